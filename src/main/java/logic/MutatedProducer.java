/*
 * Mutant producer member; like Producer, it reorders producer-first payoffs into the base's
 * thief-first order.
 */
package logic;

public class MutatedProducer extends PopulationMember {

	public MutatedProducer(Double producerVsProducer, Double producerVsThief) {
		super(producerVsThief, producerVsProducer);
	}
	
	public String toString() {
		return new StringBuilder("Mutated producer ").append(points).toString();
	}

}
