/*
 * Drives the main window as a user would, through Gui helpers: typing keys, moving scrollbars,
 * clicking buttons and answering dialogs, then reading the fields back on the event thread. It
 * checks the shipped words and colours, the linked payoff fields and their descriptions, and the
 * bounds of the count and payoff fields. It also checks how mutant payoffs follow a percent, the
 * values handed to a new SimulationWindow, and those remembered in default.properties. Most tests
 * use startFresh so remembered settings do not leak from one test into the next.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.click;
import static view.Gui.get;
import static view.Gui.onEdt;
import static view.Gui.slide;
import static view.Gui.text;
import static view.Gui.type;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainWindowTest {

	@AfterEach
	void closeWindows() {
		Gui.disposeAll();
	}

	private static JTextField field(MainWindow window, String name) {
		return get(window, name);
	}

	private static boolean selected(MainWindow window, String radio) {
		JRadioButton button = get(window, radio);
		// Reads the selection state on the event thread.
		return onEdt(button::isSelected);
	}

	@Test
	void startShowsTheLabelsInWordsAndColours() {
		// The expected texts and colours come from the shipped English dictionary and colour
		// files.
		MainWindow window = Gui.startFresh();
		JLabel title = get(window, "lblMainTitle");
		assertEquals("Small evolution", window.getTitle());
		assertEquals("Small evolution: thieves and producers", title.getText());
		assertEquals(new Color(0x1F2933), title.getForeground());
		assertEquals(new Color(0xF2A7A7), field(window, "tabThief1").getBackground());
		assertEquals("Thief loses 25.0", text(window, "tabThiefThief1"));
	}

	@Test
	void typedPayoffGoesToItsTwinAndBothDescriptions() {
		MainWindow window = Gui.startFresh();
		// Each payoff has two fields, one on each side of the matrix; typing into one copies the
		// text to its twin and rewrites both descriptions.
		type(field(window, "tabThiefProducerValue2"), "\b-30");
		assertEquals("-30", text(window, "tabThiefProducerValue1"));
		assertEquals("Thief loses 30.0", text(window, "tabThiefProducer1"));
		assertEquals("Thief loses 30.0", text(window, "tabThiefProducer2"));
	}

	@Test
	void descriptionsFollowTheSignOfThePayoff() {
		MainWindow window = Gui.startFresh();
		// Zero reads as "gains nothing", and a positive value as "gains" followed by the value
		// with one decimal.
		type(field(window, "tabProducerProducerValue1"), "\b0");
		assertEquals("Producer gains nothing", text(window, "tabProducerProducer2"));
		type(field(window, "tabProducerProducerValue1"), "\b7");
		assertEquals("Producer gains 7.0", text(window, "tabProducerProducer2"));
	}

	@Test
	void defaultValuesRestoreTheMatrixAndSwitchMutationOff() {
		MainWindow window = Gui.startFresh();
		type(field(window, "tabThiefThiefValue1"), "\b5");
		type(field(window, "tabProducerThiefValue1"), "\b9");
		click(window, "rdbtnMutateThief");
		type(field(window, "mutateThiefValue"), "\b40");

		// The default payoffs -25, 0, 50 and 15 return, and the thief mutation percent drops to 1,
		// giving -25 + 1% of 25 = -24.75; the mutation radio is cleared and the mutant cells are
		// hidden.
		click(window, "btnSetDefaultValue");

		assertEquals("-25.0", text(window, "tabThiefThiefValue2"));
		assertEquals("0.0", text(window, "tabProducerThiefValue2"));
		assertEquals("50.0", text(window, "tabThiefProducerValue1"));
		assertEquals("15.0", text(window, "tabProducerProducerValue1"));
		assertEquals("Thief loses 25.0", text(window, "tabThiefThief1"));
		assertEquals("Producer gains nothing", text(window, "tabProducerThief1"));
		assertEquals("1", text(window, "mutateThiefValue"));
		assertEquals("-24.75", text(window, "tabMutateThiefThiefValue"));
		assertFalse(selected(window, "rdbtnMutateThief"));
		assertFalse(field(window, "tabMutateThiefThiefValue").isVisible());
	}

	@Test
	void populationCountsAndTotalStayInStep() {
		MainWindow window = Gui.startFresh();
		Scrollbar thiefs = get(window, "thiefsScrollBar");
		Scrollbar producers = get(window, "producersScrollBar");

		// Producers start at 300, so 200 thieves give 500 in total.
		slide(window, "thiefsScrollBar", 200);
		assertEquals("200", text(window, "thiefsAmount"));
		assertEquals("500", text(window, "populationAmount"));

		// The text field moves the scrollbar too, and the total becomes 1500 + 300 = 1800.
		type(field(window, "thiefsAmount"), "\b1500");
		assertEquals(1500, thiefs.getValue());
		assertEquals("1800", text(window, "populationAmount"));

		// Typing a total splits it between the kinds: 601 gives 300 thieves and 301 producers,
		// with the odd one going to producers.
		type(field(window, "populationAmount"), "\b601");
		assertEquals("300", text(window, "thiefsAmount"));
		assertEquals("301", text(window, "producersAmount"));
		assertEquals(300, thiefs.getValue());
		assertEquals(301, producers.getValue());
	}

	@Test
	void countFieldsKeepTheirBounds() {
		MainWindow window = Gui.startFresh();
		// 6000 is cut to the upper bound of 5000.
		type(field(window, "producersAmount"), "\b6000");
		assertEquals("5000", text(window, "producersAmount"));

		JTextField population = field(window, "populationAmount");
		// The letter is refused, so the field stays empty while focused; on leaving, it falls to
		// the minimum total of 2, one of each kind.
		type(population, "\bx");
		assertEquals("", text(window, "populationAmount"));
		Gui.leave(population);
		assertEquals("2", text(window, "populationAmount"));
		assertEquals("1", text(window, "thiefsAmount"));
		assertEquals("1", text(window, "producersAmount"));
	}

	@Test
	void payoffFieldsKeepTheirBounds() {
		MainWindow window = Gui.startFresh();
		// A value beyond 200 either way is replaced by that bound with two decimals, in both
		// twins.
		type(field(window, "tabThiefThiefValue1"), "\b250");
		assertEquals("200.00", text(window, "tabThiefThiefValue1"));
		assertEquals("200.00", text(window, "tabThiefThiefValue2"));
		type(field(window, "tabProducerProducerValue2"), "\b-250");
		assertEquals("-200.00", text(window, "tabProducerProducerValue2"));
		type(field(window, "tabProducerProducerValue2"), "\b-5");
		assertEquals("-5", text(window, "tabProducerProducerValue1"));
		JTextField value = field(window, "tabThiefProducerValue1");
		// The letter e is refused after 1; an emptied field that is left becomes -200.00, the
		// lower bound.
		type(value, "\b1e");
		assertEquals("1", text(window, "tabThiefProducerValue1"));
		type(value, "\b");
		Gui.leave(value);
		assertEquals("-200.00", text(window, "tabThiefProducerValue1"));
	}

	@Test
	void mutationByPercentComputesAndManualModeOpensTheCells() {
		MainWindow window = Gui.startFresh();
		click(window, "rdbtnMutateThief");
		// A mutant payoff is the payoff plus the percent of its magnitude: -25 + 2.5 = -22.50 and
		// 50 + 5 = 55.00. In percent mode the cells show but stay disabled.
		type(field(window, "mutateThiefValue"), "\b10");
		assertEquals("-22.50", text(window, "tabMutateThiefThiefValue"));
		assertEquals("55.00", text(window, "tabMutateThiefProducerValue"));
		assertTrue(field(window, "tabMutateThiefThiefValue").isVisible());
		assertFalse(field(window, "tabMutateThiefThiefValue").isEnabled());
		// An emptied payoff leaves the mutant payoffs and the percent as they were.
		type(field(window, "tabThiefThiefValue1"), "\b\n");
		assertEquals("-22.50", text(window, "tabMutateThiefThiefValue"));
		assertEquals("10", text(window, "mutateThiefValue"));

		click(window, "rdbtnMutateProducer");
		type(field(window, "tabProducerProducerValue1"), "\b\n");
		// With the producer mutation at its default of 1 percent, 15 + 0.15 = 15.15, and emptying
		// the payoff leaves it as it was.
		assertEquals("15.15", text(window, "tabMutateProducerProducerValue"));
		// Manual and percent mode exclude each other: the percent radio clears, the mutant cell
		// opens and the percent field locks.
		click(window, "rdbtnMutateProducerWithTextFields");
		assertFalse(selected(window, "rdbtnMutateProducer"));
		assertTrue(field(window, "tabMutateProducerProducerValue").isEnabled());
		assertFalse(field(window, "mutateProducerValue").isEnabled());
	}

	@Test
	void selectionStrengthAndCycleRangeGoIntoTheSimulation() {
		MainWindow window = Gui.startFresh();
		slide(window, "strengthSelectionScrollbar", 70);
		assertEquals("70", text(window, "strengthSelectionText"));
		setCycleRange(window, 10, 5);
		// The answer future waits in the background because the click blocks on the event thread
		// while the modal error is open.
		CompletableFuture<String> error = Gui.answer("OK");
		click(window, "btnStartSimulation");
		assertEquals("The cycle length \"from\" must not be greater than \"to\".", error.join());
		// Gives a window that should not open time to appear before checking that none is showing.
		Gui.sleep(300);
		for (Frame frame : Frame.getFrames())
			assertFalse(frame instanceof SimulationWindow && frame.isShowing());

		setCycleRange(window, 5, 8);
		click(window, "btnStartSimulation");
		SimulationWindow simulation = Gui.waitForFrame(SimulationWindow.class);
		// The slider value and the spinner range reach the new window unchanged.
		assertEquals(70, simulation.getStrengthSelection());
		assertEquals(5, simulation.getFrequencyFrom());
		assertEquals(8, simulation.getFrequencyTo());
	}

	private static void setCycleRange(MainWindow window, int from, int to) {
		JSpinner fromSpinner = get(window, "lengthOfCycleFrom");
		JSpinner toSpinner = get(window, "lengthOfCycleTo");
		onEdt(() -> {
			fromSpinner.setValue(from);
			toSpinner.setValue(to);
			return null;
		});
	}

	@Test
	void startOpensASimulationWithTheChosenValues() {
		MainWindow window = Gui.startFresh();
		type(field(window, "tabProducerThiefValue2"), "\b3");
		click(window, "rdbtnMutateThief");
		click(window, "btnStartSimulation");
		SimulationWindow simulation = Gui.waitForFrame(SimulationWindow.class);
		// Counts default to 300 each. Only the thief mutation is on, so its payoffs come from 1
		// percent (-24.75 and 50.5), and the producer's mutant payoff stays 0.0.
		assertEquals(300, simulation.getThiefsAmount());
		assertEquals(300, simulation.getProducersAmount());
		assertEquals(-25.0, simulation.getThiefVsThief());
		assertEquals(15.0, simulation.getProducerVsProducer());
		assertEquals(50.0, simulation.getThiefVsProducer());
		assertEquals(3.0, simulation.getProducerVsThief());
		assertEquals(-24.75, simulation.getMutateThiefVsThief());
		assertEquals(50.5, simulation.getMutateThiefVsProducer());
		assertEquals(0.0, simulation.getMutateProducerVsProducer());
	}

	@Test
	void closingRemembersTheSettingsForTheNextStart() throws Exception {
		MainWindow window = Gui.startFresh();
		type(field(window, "thiefsAmount"), "\b120");
		click(window, "rdbtnMutateProducer");
		setCycleRange(window, 3, 40);
		// Closing writes default.properties; disposeAll then clears the windows so that start, not
		// startFresh, reads the file back.
		Gui.close(window);
		assertTrue(Files.readString(Path.of("default.properties")).contains("THIEFSAMOUNT=120"));
		Gui.disposeAll();

		MainWindow next = Gui.start();
		assertEquals("120", text(next, "thiefsAmount"));
		assertEquals(120, ((Scrollbar) get(next, "thiefsScrollBar")).getValue());
		assertTrue(selected(next, "rdbtnMutateProducer"));
		assertEquals(3, next.getLengthOfCycleFrom());
		assertEquals(40, next.getLengthOfCycleTo());
	}

	@Test
	void rememberedMutationPercentsSetTheMutantPayoffs() throws Exception {
		// The properties are written by hand, with percent mode on for both kinds.
		Files.writeString(Path.of("default.properties"), String.join("\n", "THIEFSAMOUNT=300",
				"PRODUCERSAMOUNT=300", "THIEFS_MUTATE_PERCENT=10", "PRODUCERS_MUTATE_PERCENT=20",
				"PERCENT_THIEF_MUTATE_BOOL=true", "PERCENT_PRODUCER_MUTATE_BOOL=true",
				"MANUALLY_THIEF_MUTATE_BOOL=false", "MANUALLY_PRODUCER_MUTATE_BOOL=false", "ROUND_FROM=1",
				"ROUND_TO=1000"));
		MainWindow window = Gui.start();
		// At startup the remembered percents are applied: 10 percent for thieves gives -22.50 and
		// 55.00, and 20 percent for producers gives 15 + 3 = 18.00, while 0 stays 0.00.
		assertEquals("-22.50", text(window, "tabMutateThiefThiefValue"));
		assertEquals("55.00", text(window, "tabMutateThiefProducerValue"));
		assertEquals("18.00", text(window, "tabMutateProducerProducerValue"));
		assertEquals("0.00", text(window, "tabMutateProducerThiefValue"));
	}
}
