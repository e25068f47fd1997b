/*
 * Runs simulations with logging on and checks the files written under numbered report folders:
 * per-round population reports, the log, and their removal when closing the main window is
 * answered with No. Two tests go through the main window as a user would, and the last calls
 * makeRaport directly. Each test writes settings.txt with log = yes and restores it afterwards.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static view.Gui.click;
import static view.Gui.get;
import static view.Gui.waitFor;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JSpinner;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import logic.Params;
import logic.PopulationMember;
import logic.Producer;
import logic.Simulation;
import logic.Thief;

/** With "log = yes" in settings.txt. */
class LoggingTest {

	@AfterEach
	void closeWindows() {
		Gui.disposeAll();
	}

	/**
	 * Reads a member's score as the text after the last space of a report line.
	 */
	private static double points(String line) {
		return Double.parseDouble(line.substring(line.lastIndexOf(' ') + 1));
	}

	@Test
	void runWritesARoundReportAndLogAndClosingWithNoDeletesThem() throws Exception {
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang = eng\nlog = yes\n")) {
			MainWindow main = Gui.startFresh();
			// Typing first selects all, so the backspace clears the field before 20 is typed.
			Gui.type(get(main, "populationAmount"), "\b20");
			JSpinner to = get(main, "lengthOfCycleTo");
			Gui.onEdt(() -> {
				to.setValue(3);
				return null;
			});
			click(main, "btnStartSimulation");
			SimulationWindow simulation = Gui.waitForFrame(SimulationWindow.class);
			Gui.waitForFirstPaint(simulation);
			click(simulation, "btnStart");
			// Waits until a later round's file exists; Stop followed by a pause lets the running
			// thread finish before files are read.
			waitFor(() -> new File("ReportNo1/PopulationRoundNo5.txt").exists());
			click(simulation, "btnStop");
			Gui.sleep(300);

			List<String> round = Files.readAllLines(Path.of("ReportNo1/PopulationRoundNo0.txt"));
			// 20 members plus one separator line: the separator splits the first ten from the last
			// ten, and scores do not fall across it.
			assertEquals(21, round.size());
			assertEquals(Params.SELECTION_SEPARATOR, round.get(10));
			assertTrue(round.get(0).startsWith("0  =  "));
			assertTrue(points(round.get(9)) <= points(round.get(11)));
			assertTrue(Files.readString(Path.of("ReportNo1/logs.txt")).contains("SGM: (TvT: "));

			// The dismiss future is started before close, because close waits on the event thread
			// while the modal question is open; closing the dialog by its title bar keeps the
			// reports.
			CompletableFuture<Void> dismissed = Gui.dismiss();
			Gui.close(main);
			dismissed.join();
			assertTrue(new File("ReportNo1/logs.txt").exists());

			// Answering No removes ReportNo1 and the log inside it.
			CompletableFuture<String> question = Gui.answer("No");
			Gui.close(main);
			assertEquals("Keep the reports written by this session's simulations? No deletes them.",
					question.join());
			assertFalse(new File("ReportNo1").exists());
		}
	}

	@Test
	void eachSimulationWindowWritesIntoItsOwnReportFolder() throws Exception {
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang = eng\nlog = yes\n")) {
			MainWindow main = Gui.startFresh();
			Gui.type(get(main, "populationAmount"), "\b20");
			click(main, "btnStartSimulation");
			SimulationWindow first = Gui.waitForFrame(SimulationWindow.class);
			// The second window is opened but never started, so only the first writes, into
			// ReportNo1, and no ReportNo2 appears; the report frame's title carries that folder
			// number.
			click(main, "btnStartSimulation");
			waitFor(() -> Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f != first)
					.anyMatch(SimulationWindow.class::isInstance));
			Gui.waitForFirstPaint(first);
			click(first, "btnStart");
			waitFor(() -> new File("ReportNo1/logs.txt").exists());
			click(first, "btnStop");
			Gui.sleep(300);

			assertTrue(new File("ReportNo1/PopulationRoundNo0.txt").exists());
			assertFalse(new File("ReportNo2").exists());
			click(first, "btnReport");
			assertEquals("Report (1)", Gui.waitForFrame(ResultRaport.class).getTitle());
			CompletableFuture<String> question = Gui.answer("No");
			Gui.close(main);
			question.join();
		}
	}

	@Test
	void roundReportHasNoSeparatorWhenNoneDie() throws Exception {
		try (AutoCloseable settings = Gui.replaceFile("settings.txt", "lang = eng\nlog = yes\n")) {
			SimulationWindow window = Gui.simulation(2, 2, 100, 1, 1);
			// The folder is made here because makeRaport is called outside a run; its name uses
			// the current dirCounter.
			File dir = new File(Params.DIR_NAME + MainWindow.dirCounter);
			dir.mkdir();
			ArrayList<PopulationMember> population = new ArrayList<>(Arrays.asList(new Thief(-25.0, 50.0),
					new Thief(-25.0, 50.0), new Producer(15.0, 0.0), new Producer(15.0, 0.0)));

			((Simulation) get(window, "countingThread")).makeRaport(population, 0);

			// Strength 100 lets none die, so the file holds just the four members and no
			// separator.
			List<String> round = Files.readAllLines(new File(dir, Params.FILE_NAME + "0.txt").toPath());
			assertEquals(4, round.size());
			assertFalse(round.contains(Params.SELECTION_SEPARATOR));
			// Removes the folder again so later tests find no leftover report.
			Simulation.deleteDir(dir);
			dir.delete();
		}
	}
}
