/*
 * Immutable record of one cycle: its length and the thief and worker counts at its start and end,
 * all set in the constructor and read only through getters.
 */
package logic;

public class Cycle {
	
	private int length;
	private int startThiefs;
	private int startWorkers;
	private int endThiefs;
	private int endWorkers;
	
	
	public Cycle(int length, int startThiefs, int startWorkers, int endThiefs, int endWorkers) {
		super();
		this.length = length;
		this.startThiefs = startThiefs;
		this.startWorkers = startWorkers;
		this.endThiefs = endThiefs;
		this.endWorkers = endWorkers;
	}


	public int getLength() {
		return length;
	}


	public int getStartThiefs() {
		return startThiefs;
	}


	public int getStartWorkers() {
		return startWorkers;
	}


	public int getEndThiefs() {
		return endThiefs;
	}


	public int getEndWorkers() {
		return endWorkers;
	}
}
