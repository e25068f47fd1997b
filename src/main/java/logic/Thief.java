/*
 * Plain thief member, scored with the window's thief payoffs and labelled "Thief" with its points.
 */
package logic;

public class Thief extends PopulationMember {

	public Thief(Double thiefVsThief, Double thiefVsProducer) {
		super(thiefVsThief, thiefVsProducer);
	}

	public String toString() {
		return new StringBuilder("Thief ").append(points).toString();
	}

}
