/*
 * Drives a SimulationWindow through its real Swing controls using the Gui helpers. Each test
 * builds a window and starts the background Simulation with the Start button. It waits until the
 * proportion pane or the charts have filled, then pauses with the Stop button. Only then does it
 * check text fields, progress bars, chart series and pane rows. Private widgets are fetched by
 * name through get, and work that touches components runs on the event thread through onEdt.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.click;
import static view.Gui.get;
import static view.Gui.onEdt;
import static view.Gui.text;
import static view.Gui.waitFor;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EventListener;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JScrollBar;
import javax.swing.JTextPane;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import logic.Simulation;
import settings.Settings;

class SimulationWindowTest {

	@AfterEach
	void closeWindows() {
		// Runs after every test, so each test begins with no windows left open by the previous
		// one.
		Gui.disposeAll();
	}

	private static PopulationProportionPane pane(SimulationWindow window) {
		return get(window, "populationPercentPane");
	}

	private static int rows(SimulationWindow window) {
		// One ProportionRow is stored per round, so this is the number of rounds recorded so far.
		return pane(window).proportionRows.size();
	}

	private static XYSeries series(SimulationWindow window, String chart, String series) {
		return get(get(window, chart), series);
	}

	/** Starts the run, lets it go until the pane holds the given number of rounds, and pauses it. */
	private static void runAndPause(SimulationWindow window, int rounds) {
		click(window, "btnStart");
		waitFor(() -> rows(window) >= rounds);
		click(window, "btnStop");
		// Gives a round that was already in progress time to finish, so the state read afterwards
		// does not shift under the assertions.
		Gui.sleep(300);
	}

	@Test
	void runMeetsSelectsAndFollowsThePopulation() {
		// Builds a window with 30 thieves and 30 producers. The checks below expect cycles of 2 or
		// 3 rounds.
		SimulationWindow window = Gui.simulation(30, 30, 50, 2, 3);
		click(window, "btnStart");
		waitFor(() -> series(window, "chartPanelThief", "normalSeries").getItemCount() >= 5);
		click(window, "btnStop");
		Gui.sleep(300);

		int thiefs = Integer.parseInt(text(window, "textFieldThief"));
		// Selection changes the mix of thieves and producers, but the total stays at the starting
		// 30 + 30.
		assertEquals(60, thiefs + Integer.parseInt(text(window, "textFieldProducer")));
		assertEquals(thiefs, window.getThiefsProgressBar().getValue());
		XYSeries thiefCounts = series(window, "chartPanelThief", "normalSeries");
		XYSeries producerCounts = series(window, "chartPanelProducer", "normalSeries");
		int last = thiefCounts.getItemCount() - 1;
		assertEquals(60.0, thiefCounts.getY(last).doubleValue() + producerCounts.getY(last).doubleValue());
		// The mean chart gets one point for every point on the thief count chart.
		assertEquals(thiefCounts.getItemCount(), series(window, "chartMeanPanel", "thiefSeries").getItemCount());

		// A selection row ends each cycle, and every cycle lasts 2 or 3 rounds.
		List<ProportionRow> history = new ArrayList<>(pane(window).proportionRows);
		int previous = -1;
		for (int i = 0; i < history.size(); i++) {
			ProportionRow row = history.get(i);
			// Each row holds fractions of the population, so thieves plus producers must come to
			// 1.
			assertEquals(1.0, row.getThiefs() + row.getProducers(), 1e-9);
			if (row.isSelection()) {
				if (previous >= 0)
					assertTrue(i - previous == 2 || i - previous == 3, "cycle of " + (i - previous));
				previous = i;
			}
		}
		// Requires at least one selection row after the first row, so the loop really checked a
		// cycle.
		assertTrue(previous > 0);
	}

	@Test
	void stopPausesAndTheSameRunResumesWithTheDelay() {
		SimulationWindow window = Gui.simulation(30, 30, 50, 2, 3);
		Simulation run = get(window, "countingThread");
		runAndPause(window, 5);
		int paused = rows(window);
		Gui.sleep(300);
		// While the run is paused, no new rows may appear.
		assertEquals(paused, rows(window));
		assertFalse(run.isActive());
		assertEquals("Resume", ((JButton) get(window, "btnStop")).getText());

		// A backspace followed by 750 is typed, yet the field is expected to read 500. The next
		// check relies on that 500 ms delay.
		Gui.type(window.getDelayTextField(), "\b750");
		assertEquals("500", window.getDelayTextField().getText());
		click(window, "btnStop");
		Gui.sleep(1300);
		int added = rows(window) - paused;
		// With a 500 ms delay, 1.3 s leaves room for roughly two rounds. The range 1 to 3 allows
		// for timing jitter.
		assertTrue(added >= 1 && added <= 3, added + " rounds in 1.3 s");
		// Resume must continue the existing Simulation object rather than create a new one.
		assertSame(run, get(window, "countingThread"));
		assertTrue(run.isActive());
	}

	@Test
	void resetStartsAFreshSimulation() {
		SimulationWindow window = Gui.simulation(30, 30, 50, 2, 3);
		onEdt(() -> {
			// Arms a thief mutation before the run starts, so that mutated thieves exist by round
			// 20.
			window.mutateThief(60.0, 60.0);
			window.setThiefMutate(true);
			return null;
		});
		Simulation first = get(window, "countingThread");
		runAndPause(window, 20);
		assertTrue(Integer.parseInt(text(window, "textFieldMutatedThief")) > 0);
		click(window, "btnReset");

		// Reset must replace the Simulation and clear every chart, every row and the mutation
		// counters back to the starting population.
		assertNotSame(first, get(window, "countingThread"));
		assertEquals(0, series(window, "chartMeanPanel", "thiefSeries").getItemCount());
		assertEquals(0, series(window, "chartPanelProducer", "normalSeries").getItemCount());
		assertEquals(0, rows(window));
		assertEquals(30, window.getThiefsProgressBar().getValue());
		assertEquals(30, window.getProducersProgressBar().getValue());
		assertEquals("Introduced: 0", window.getThiefMutationAmountInfo().getText());
		assertEquals("0", text(window, "textFieldMutatedThief"));

		click(window, "btnStart");
		waitFor(() -> rows(window) > 0);
		// The fresh Simulation must be a thread that actually starts.
		assertTrue(((Simulation) get(window, "countingThread")).isAlive());
	}

	@Test
	void mutantIsIntroducedAtTheNextSelection() {
		SimulationWindow window = Gui.simulation(30, 30, 50, 2, 3);
		onEdt(() -> {
			window.mutateThief(-10.0, 60.0);
			return null;
		});
		runAndPause(window, 5);
		assertTrue(((JButton) get(window, "btnMutate")).isEnabled());
		// The answer is prepared before the click so that the dialog opened by the click gets
		// dismissed. The future yields the dialog's message.
		CompletableFuture<String> info = Gui.answer("OK");
		click(window, "btnMutate");
		assertEquals("A mutant will be introduced at the next selection.", info.join());
		assertTrue(window.isThiefMutate());

		// Resumes the run so that the next selection, where the mutant enters, can happen.
		click(window, "btnStop");
		JTextPane tries = window.getThiefMutationAmountInfo();
		waitFor(() -> onEdt(tries::getText).equals("Introduced: 1"));
		assertFalse(window.isThiefMutate());
		waitFor(() -> series(window, "chartPanelThief", "mutatedSeries").getMaxY() >= 1);
		// The list is copied first because the running simulation keeps appending to it.
		waitFor(() -> new ArrayList<>(pane(window).sortedPopulation).stream()
				.anyMatch(round -> Arrays.asList(round).contains(PopulationProportionPane.Person.MUTATED_THIEF)));
	}

	@Test
	void reportShowsTheRunAndSavesItsScreenshot() throws Exception {
		SimulationWindow window = Gui.simulation(30, 30, 50, 2, 3);
		runAndPause(window, 10);
		click(window, "btnReport");
		ResultRaport report = Gui.waitForFrame(ResultRaport.class);

		assertEquals("30", report.thiefAmountField.getText());
		assertEquals("60", report.populationAmountField.getText());
		// The report stamps today's date in day/month/year form.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), report.dayField.getText());
		assertTrue(report.timeEndField.getText().matches("\\d\\d:\\d\\d:\\d\\d\\.\\d+"));
		assertEquals("Thief loses 25.0", text(report, "bothThiefsLabel1"));
		assertEquals("Thief gains 50.0", text(report, "producerThiefLabel1"));
		assertEquals("Producer gains nothing", text(report, "thiefProducerLabel1"));
		assertEquals("Producer gains 15.0", text(report, "bothProducersLabel2"));

		File picture = new File("report-picture.jpg");
		// Removes any earlier file so that the read below sees only this save.
		picture.delete();
		AbstractButton save = Gui.find(report.getContentPane(), JButton.class,
				"<html><center>Save screenshot</center></html>");
		// Answers the file chooser opened by Save with this path. The future completes once the
		// chooser is handled.
		CompletableFuture<Void> chosen = Gui.chooseFile(picture.getAbsoluteFile());
		onEdt(() -> {
			save.doClick();
			return null;
		});
		chosen.join();
		BufferedImage saved = ImageIO.read(picture);
		// The saved image must cover the whole report frame.
		assertEquals(report.getWidth(), saved.getWidth());
		assertEquals(report.getHeight(), saved.getHeight());
	}

	@Test
	void proportionPaneDrawsBothModesResizesScrollsAndMarksTheHoveredCycle() {
		SimulationWindow window = Gui.simulation(30, 30, 50, 2, 3);
		PopulationProportionPane pane = pane(window);
		// 600 rounds are far more than the pane can show at once, which enables the scroll bar.
		runAndPause(window, 600);
		JScrollBar scroll = get(pane, "scroll");
		assertTrue(scroll.isEnabled());
		// The newest rows can be scrolled to; one more round may end after the pause.
		assertTrue(scroll.getMaximum() - scroll.getVisibleAmount() >= rows(window) - 1 - pane.getWidth());

		click(window, "rdbtnProportionMode");
		BufferedImage image = paint(pane);
		// The scroll value is the index of the leftmost visible row.
		ProportionRow first = pane.proportionRows.get(scroll.getValue());
		int height = pane.getHeight() - scroll.getHeight();
		boolean thiefsLead = first.getThiefs() >= first.getProducers();
		// Producers fill the top band and thieves the rest. The pixel checked is the middle of the
		// larger band: with height 200 and producers at 0.4, thieves lead and middle = 200 × 1.4 /
		// 2 = 140, inside the thief band from 80 to 200.
		int middle = (int) (thiefsLead ? height * (first.getProducers() + 1) / 2 : height * first.getProducers() / 2);
		assertEquals(Settings.getColor(thiefsLead ? "THIEF_COLOR_SIMULATION" : "PRODUCER_COLOR_SIMULATION"),
				new Color(image.getRGB(0, middle)));

		click(window, "rdbtnNormalMode");
		image = paint(pane);
		assertEquals(Settings.getColor("SELETION_LINE"), new Color(image.getRGB(0, 31)));

		JSpinner width = get(window, "width");
		onEdt(() -> {
			width.setValue(500);
			return null;
		});
		assertEquals(500, pane.getWidth());
		// Resizing the pane through the spinner also resizes the window around it.
		assertEquals(1830, window.getWidth());

		ChartPanel chartPanel = get(get(window, "chartPanelThief"), "chartPanel");
		XYDataset dataset = get(get(window, "chartPanelThief"), "dataset");
		// Builds a synthetic hover over item 2 of series 0 on the thief chart.
		ChartMouseEvent hover = new ChartMouseEvent(chartPanel.getChart(),
				new MouseEvent(chartPanel, MouseEvent.MOUSE_MOVED, 0, 0, 10, 10, 0, false),
				new XYItemEntity(new Rectangle(), dataset, 0, 2, null, null));
		onEdt(() -> {
			// The listeners are called directly because no real mouse moves over the chart.
			for (EventListener listener : chartPanel.getListeners(ChartMouseListener.class))
				((ChartMouseListener) listener).chartMouseMoved(hover);
			return null;
		});
		// Item index 2 is expected to select cycle 3.
		assertEquals(3, (int) get(pane, "selectedCycle"));
		int firstOfCycle = 0;
		while (pane.proportionRows.get(firstOfCycle).getNumberOfCycle() != 3)
			firstOfCycle++;
		// The pane scrolls so that the row before cycle 3's first row is leftmost.
		assertEquals(firstOfCycle - 1, scroll.getValue());
	}

	@Test
	void roundsStoredBeforeThePanesFirstPaintAreDrawn() {
		Gui.loadShippedFiles();
		SimulationWindow window = onEdt(() -> {
			SimulationWindow frame = new SimulationWindow(30, 30, -25., 15., 50., 0., 50, 2, 3, true, false);
			frame.setVisible(true);
			// Start is pressed before the window is painted, while the event thread is still busy.
			((JButton) get(frame, "btnStart")).doClick();
			// Keeps the event thread busy so the simulation stores rounds before the pane's first
			// paint.
			Thread.sleep(300);
			return frame;
		});
		waitFor(() -> (int) get(pane(window), "personsToShow") > 0);
		click(window, "btnStop");
		// Passes if painting rounds that were stored before the first paint completes without an
		// exception.
		paint(pane(window));
	}

	private static BufferedImage paint(PopulationProportionPane pane) {
		return onEdt(() -> {
			// TYPE_INT_RGB lets getRGB be compared with opaque Settings colours.
			BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
			// Painting goes straight into an off-screen image, so pixels can be checked without
			// the screen.
			pane.paintComponent(image.getGraphics());
			return image;
		});
	}
}
