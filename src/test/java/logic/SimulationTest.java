/*
 * Checks the simulation core apart from its run loop: the payoff one fight adds, the selection
 * step that replaces low scorers, bringing in a requested mutant, the drawing of a cycle length
 * and the averaged report. Each test opens a SimulationWindow through Gui.simulation, which loads
 * the shipped files and passes the payoffs -25, 15, 50 and 0. It then reaches the window's
 * Simulation through its private countingThread field and calls private steps by name with a
 * population built by hand. Windows are disposed after each test, and their runs stopped, so
 * nothing outlives a test.
 */
package logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import view.Gui;
import view.ResultRaport;
import view.SimulationWindow;

class SimulationTest {

	@AfterEach
	void closeWindows() {
		Gui.disposeAll();
	}

	private static Simulation simulation(SimulationWindow window) {
		return Gui.get(window, "countingThread");
	}

	/**
	 * Returns the same member, so a scored population can be built inline inside Arrays.asList.
	 */
	private static PopulationMember scored(PopulationMember member, double points) {
		member.setPoints(points);
		return member;
	}

	/**
	 * Compares the exact class, so a MutatedThief is not counted as a Thief; the mutant test
	 * relies on this to tell the one plain thief from the one mutant.
	 */
	private static long count(List<PopulationMember> population, Class<?> kind) {
		return population.stream().filter(member -> member.getClass() == kind).count();
	}

	@Test
	void fightAddsOnlyTheOwnPayoffAgainstTheOpponentsKind() {
		// The first argument is the payoff against thieves and the second the payoff against
		// producers, as the mutant test's vsThief and vsProducer checks show.
		Thief thief = new Thief(-25.0, 50.0);
		Producer producer = new Producer(15.0, 2.0);
		MutatedThief mutatedThief = new MutatedThief(-10.0, 60.0);
		MutatedProducer mutatedProducer = new MutatedProducer(20.0, 5.0);

		// Trace from 100 points each: the thief adds its payoff against producers, 100 + 50 = 150,
		// and the producer stays at 100; a mutated thief counts as a thief (150 - 25 = 125); the
		// producer gains 2 + 15 = 117; mutated kinds meet as their base kinds (100 + 5); a plain
		// PopulationMember opponent adds nothing.
		thief.fight(producer);
		assertEquals(150.0, thief.points);
		assertEquals(100.0, producer.points);
		thief.fight(mutatedThief);
		assertEquals(125.0, thief.points);
		producer.fight(thief);
		producer.fight(mutatedProducer);
		assertEquals(117.0, producer.points);
		mutatedProducer.fight(mutatedThief);
		assertEquals(105.0, mutatedProducer.points);
		mutatedThief.fight(new PopulationMember(1.0, 1.0));
		assertEquals(100.0, mutatedThief.points);
	}

	@Test
	void selectionReplacesTheLowestScorersByFreshCopiesOfTheSurvivors() {
		SimulationWindow window = Gui.simulation(2, 2, 50, 1, 1);
		Thief best = (Thief) scored(new Thief(-1.0, 1.0), 300);
		Producer second = (Producer) scored(new Producer(15.0, 0.0), 200);
		ArrayList<PopulationMember> population = new ArrayList<>(Arrays.asList(scored(new Thief(-25.0, 50.0), 10),
				best, scored(new Producer(15.0, 0.0), 5), second));

		// Strength 50 over four members: sorted ascending the scores are 5, 10, 200, 300, the two
		// lowest are replaced, the survivors end at the top two places and one copy of each kind
		// fills the bottom two.
		Gui.call(simulation(window), "selectionAndDuplication", population);

		assertSame(second, population.get(2));
		assertSame(best, population.get(3));
		assertEquals(1, count(population.subList(0, 2), Thief.class));
		assertEquals(1, count(population.subList(0, 2), Producer.class));
		for (PopulationMember member : population)
			assertEquals(100.0, member.points);
		// The copy has vsProducer 50, the window's thief-versus-producer payoff, not best's own
		// 1.0, so a copy is a new member of the survivor's kind built from the window's payoffs;
		// every member is back at 100 points.
		PopulationMember copy = population.get(0) instanceof Thief ? population.get(0) : population.get(1);
		assertNotSame(best, copy);
		assertEquals(50.0, copy.vsProducer);
	}

	@Test
	void survivorsAreCopiedAgainWhenMoreDieThanSurvive() {
		// With strength 25 only producers remain: both thieves, the lowest scorers, are replaced
		// by producer copies, so a survivor can be copied more than once.
		SimulationWindow window = Gui.simulation(2, 2, 25, 1, 1);
		ArrayList<PopulationMember> population = new ArrayList<>(Arrays.asList(scored(new Thief(-25.0, 50.0), 10),
				scored(new Thief(-25.0, 50.0), 20), scored(new Producer(15.0, 0.0), 30),
				scored(new Producer(15.0, 0.0), 40)));

		Gui.call(simulation(window), "selectionAndDuplication", population);

		assertEquals(4, count(population, Producer.class));
	}

	@Test
	void requestedMutantReplacesOneThiefWithTheMutantPayoffs() {
		// Strength 100 and all points at their start value; the mutant payoffs are set on the
		// event thread, then the request flag is raised for the next selection step.
		SimulationWindow window = Gui.simulation(2, 2, 100, 1, 1);
		Gui.onEdt(() -> {
			window.mutateThief(-10.0, 60.0);
			return null;
		});
		window.setThiefMutate(true);
		ArrayList<PopulationMember> population = new ArrayList<>(Arrays.asList(new Thief(-25.0, 50.0),
				new Thief(-25.0, 50.0), new Producer(15.0, 0.0), new Producer(15.0, 0.0)));

		Gui.call(simulation(window), "selectionAndDuplication", population);

		// One of the two thieves becomes the mutant and no producer mutates; the request is
		// cleared so it acts once, and the label counts the introduced mutants.
		assertEquals(1, count(population, MutatedThief.class));
		assertEquals(1, count(population, Thief.class));
		assertEquals(0, count(population, MutatedProducer.class));
		PopulationMember mutant = population.stream().filter(m -> m instanceof MutatedThief).findFirst().get();
		assertEquals(-10.0, mutant.vsThief);
		assertEquals(60.0, mutant.vsProducer);
		assertFalse(window.isThiefMutate());
		assertEquals("Introduced: 1", window.getThiefMutationAmountInfo().getText());
	}

	@Test
	void cycleLengthIsDrawnFromTheWholeRange() {
		Simulation simulation = simulation(Gui.simulation(2, 2, 50, 2, 4));
		Set<Integer> lengths = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			// Range 2 to 4 over 300 draws: both ends must come up, so the range is inclusive; if
			// the draw is uniform, missing one of three values in 300 tries has a chance of about
			// (2/3)^300.
			simulation.calculateNewSelectionDayFrequency();
			lengths.add(simulation.lengthOfCycle);
		}
		assertEquals(Set.of(2, 3, 4), lengths);
	}

	@Test
	void reportAveragesTheCountsAndTakesExtremesOnlyWithoutMutants() {
		SimulationWindow window = Gui.simulation(4, 6, 50, 1, 1);
		Simulation simulation = simulation(window);
		ArrayList<PopulationMember> population = new ArrayList<>();
		for (int i = 0; i < 10; i++)
			population.add(i < 2 ? new Thief(-25.0, 50.0) : new Producer(15.0, 0.0));
		Gui.call(simulation, "calculateResult", population);
		population.set(0, new MutatedThief(-10.0, 60.0));
		Gui.call(simulation, "calculateResult", population);

		// The records are the window's start of 4 thieves and 6 producers, then 2 and 8, then 1
		// plain thief beside the mutant and 8 producers. Averages 7/3 and 22/3 show as 2 and 7;
		// the thief percent is (40 + 20 + 10) / 3 = 70/3, with producers as its complement. The
		// extremes 4/2 and 8/6 and the minimum thief percent of 20 come only from the two records
		// without a mutant; otherwise the minimum would be 1 thief and 10 percent.
		ResultRaport report = Gui.onEdt(() -> new ResultRaport(1));
		simulation.raportToFrame(report);

		assertEquals("2", report.thiefBothRatioField.getText());
		assertEquals("7", report.producersBothRatioField.getText());
		assertEquals(String.format("%.2f", 70 / 3.0), report.percentBothThiefsField.getText());
		assertEquals(String.format("%.2f", 100 - 70 / 3.0), report.percentBothProducersField.getText());
		assertEquals("4", report.thiefMaxRatioField.getText());
		assertEquals("2", report.thiefMinRatioField.getText());
		assertEquals("8", report.producersMaxRatioField.getText());
		assertEquals("6", report.producersMinRatioField.getText());
		assertEquals(String.format("%.2f", 20.0), report.percentMinThiefField.getText());
		// Shows the thief-versus-producer payoff that Gui.simulation passed, 50.
		assertEquals("50.0", report.thiefProducerValue2.getText());
	}
}
