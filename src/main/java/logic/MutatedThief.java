/*
 * Mutant thief member, scored with mutation payoffs and kept distinct from Thief in instanceof
 * checks.
 */
package logic;

public class MutatedThief extends PopulationMember {

	public MutatedThief(Double thiefVsThief, Double thiefVsProducer) {
		super(thiefVsThief, thiefVsProducer);
	}
	
	public String toString() {
		return new StringBuilder("Mutated thief ").append(points).toString();
	}

}
