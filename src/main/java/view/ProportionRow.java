/*
 * Stores one cycle's population shares, a selection flag and a cycle number, all fixed at
 * construction. PopulationProportionPane reads these rows to stack colored bands, draw cycle lines
 * and lighten the cycle the user picked.
 */
package view;

/**
 * This class contains information about population proportions. Saved to create chart.
 *
 */
public class ProportionRow {
	/**
	 * The pane stacks mutated producers, producers and thieves as fractions of the panel height;
	 * the mutated-thief band fills whatever remains up to 1.
	 */
	private Double thiefs;
	private Double producers;
	private Double mutatedThiefs;
	private Double mutatedProducers;
	private Boolean selection;
	/**
	 * Compared with the pane's selected cycle to lighten this row's colors.
	 */
	private Long numberOfCycle;

	public ProportionRow(Double thiefs, Double producers, Double mutatedThiefs, Double mutatedProducers, Boolean selection, Long numberOfCycle) {
		this.thiefs = thiefs;
		this.producers = producers;
		this.mutatedThiefs = mutatedThiefs;
		this.mutatedProducers = mutatedProducers;
		this.selection = selection;
		this.numberOfCycle = numberOfCycle;
	}

	public Double getThiefs() {
		return thiefs;
	}

	public Double getProducers() {
		return producers;
	}

	public Double getMutatedThiefs() {
		return mutatedThiefs;
	}

	public Double getMutatedProducers() {
		return mutatedProducers;
	}

	@Override
	public String toString() {
		// Omits the selection flag and cycle number.
		return new StringBuilder("T: ").append(thiefs).append(" P: ").append(producers).append(" MT: ").append(mutatedThiefs).append(" MP: ").append(mutatedProducers).toString();
	}

	public Boolean isSelection() {
		return selection;
	}

	public Long getNumberOfCycle() {
		return numberOfCycle;
	}
}
