/*
 * Runs the population model on its own thread, with settings read live from a SimulationWindow.
 * run builds thieves and producers. Each round it shuffles and pairs members to score them, sorts
 * them by points, writes a per-round report and shows the surviving proportions. After
 * lengthOfCycle rounds, selectionAndDuplication replaces the lowest scorers with new members of
 * random survivors' types and can inject one mutant, and calculateResult records counts for the
 * charts and the final report. The volatile active and flag fields let other threads pause or stop
 * the loop, and files are written only when Settings.isLog() is on.
 */
package logic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.OptionalDouble;
import java.util.Random;

import settings.Settings;

import view.Chart;
import view.ProportionRow;
import view.ResultRaport;
import view.SimulationWindow;

public class Simulation extends Thread {
	private int populationAmount;
	private int thiefsAmount;
	private int producersAmount;
	private int mutatedThiefsAmount;
	private int mutatedProducersAmount;
	/**
	 * Counts of mutations injected so far for each side; each injection increments one and writes
	 * it into the window's mutation label.
	 */
	private int thiefsMutationTries;
	private int producerMutationTries;

	/**
	 * Pause switch: while false, the loop idles in 100 ms sleeps without advancing rounds; it is
	 * volatile so a change made on another thread is seen by run.
	 */
	private volatile boolean active;
	/**
	 * Setting this false ends the run loop after the current pass; it is volatile for the same
	 * cross-thread reason.
	 */
	public volatile boolean flag;

	private SimulationWindow window;

	/**
	 * Number of the next per-round report file; it advances on each makeRaport call that passes
	 * the logging check, including calls past the 3500 cap.
	 */
	private int fileCounter;

	/**
	 * Rounds until the next selection; it is redrawn after each selection, and round counts up to
	 * it.
	 */
	public int lengthOfCycle;
	/**
	 * Extremes of the plain thief and producer counts; they start at the window's initial counts
	 * and are updated only from cycles with no mutants present.
	 */
	private long thiefsMaxValue;
	private long producersMaxValue;
	private long thiefsMinValue;
	private long producersMinValue;
	/**
	 * Also serves as the x value for every chart point; calculateResult increments it on each
	 * call.
	 */
	private long numberOfCycle = 0; // w ilu cyklach odbyla sie symulacja

	private Calendar startTime;
	private Calendar stopTime;

	private Chart meanChart;
	private Chart chartThief;
	private Chart chartProducers;

	/**
	 * Means of all counts in the lists below, recomputed in calculateResult.
	 */
	private OptionalDouble averageThiefs;
	private OptionalDouble averageProducers;
	private OptionalDouble averageMutatedThiefs;
	private OptionalDouble averageMutatedProducers;

	/**
	 * The constructor seeds each list with the initial counts, and each calculateResult call
	 * appends the current ones.
	 */
	private ArrayList<Integer> thiefsAmountList;
	private ArrayList<Integer> producersAmountList;
	private ArrayList<Integer> thiefsMutatedAmountList;
	private ArrayList<Integer> producersMutatedAmountList;

	private Random generator;
	/**
	 * Log buffer that is never cleared, so each save writes the whole log so far.
	 */
	private StringBuilder loger;
	private int logCount;
	/**
	 * Rounds completed in the current cycle; reset to 0 after selection.
	 */
	private int round;

	public Simulation(SimulationWindow simulationWindow) {
		generator = new Random();
		loger = new StringBuilder();
		logCount = 0;
		round = 0;
		window = simulationWindow;
		active = true;
		flag = true;
		thiefsAmountList = new ArrayList<Integer>();
		producersAmountList = new ArrayList<Integer>();
		thiefsMutatedAmountList = new ArrayList<Integer>();
		producersMutatedAmountList = new ArrayList<Integer>();

		// Counts are read from the window once, here; populationAmount stays fixed because
		// selection replaces members in place rather than removing them.
		populationAmount = window.getThiefsAmount() + window.getProducersAmount();
		thiefsAmount = window.getThiefsAmount();
		producersAmount = window.getProducersAmount();
		thiefsMaxValue = thiefsAmount;
		producersMaxValue = producersAmount;
		thiefsMinValue = thiefsAmount;
		producersMinValue = producersAmount;
		thiefsAmountList.add(thiefsAmount);
		producersAmountList.add(producersAmount);

		thiefsMutatedAmountList.add(0);
		producersMutatedAmountList.add(0);

		startTime = Calendar.getInstance();
	}

	public void calculateNewSelectionDayFrequency() {
		// Draws the cycle length uniformly from the window's inclusive range: for from 5 and to 8,
		// nextInt(4) yields 0 to 3, giving 5 to 8. The range needs to >= from, or nextInt throws.
		lengthOfCycle = generator.nextInt(window.getFrequencyTo() - window.getFrequencyFrom() + 1) + window.getFrequencyFrom();
	}

	public void run() {
		// The report directory is recreated only when logging is on; makeRaport and saveLog write
		// into it.
		if (Settings.isLog()) {
			createDir();
		}
		ArrayList<PopulationMember> population = new ArrayList<PopulationMember>(populationAmount);

		for (int i = 0; i < thiefsAmount; ++i)
			population.add(new Thief(window.getThiefVsThief(), window.getThiefVsProducer()));

		for (int i = 0; i < producersAmount; ++i)
			population.add(new Producer(window.getProducerVsProducer(), window.getProducerVsThief()));

		calculateNewSelectionDayFrequency();

		// Each pass with active true plays one round; otherwise it sleeps 100 ms and checks again.
		while (flag) {
			if (active) {
				// Pierwsza iteracja - liczenie wyników
				if (numberOfCycle == 0) {
					// Liczymy procent populacji itd.
					calculateResult(population);
				}
				// Wszystkie SGM
				singleGameMeeting(population);
				// Number of members replaced at selection: with 200 members and strength 90, 200 ×
				// 0.01 × 10 gives 20 lowest scorers. calculatePopulationStructure and
				// selectionAndDuplication use the same formula.
				int howMuchDying = (int) (population.size() * 0.01d * (100 - window.getStrengthSelection()));
				// Ascending by points, so the lowest scorers come first and the report's separator
				// falls after the members below the cut.
				Collections.sort(population); /* Posortowanie populacji */
				makeRaport(population, howMuchDying);
				// Passing round + 1 lets the last round of a cycle report itself as the cycle end,
				// because round is incremented only afterwards.
				calculatePopulationStructure(population, round + 1);

				try {
					// The delay field must hold a whole number of milliseconds; other text makes
					// Long.valueOf throw NumberFormatException, which ends run.
					Thread.sleep(Long.valueOf(window.getDelayTextField().getText()));
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				} /* Usypianie programu symulacji do kolejnej iteracji */

				round++;

				// Cykl dobiegl końca, robimy selekcję, sprawdzamy liczebność populacji
				if (round == lengthOfCycle) {

					// Selection ranks members by the points gathered over the whole cycle, because
					// points are reset only inside this call.
					selectionAndDuplication(population);
					// Recounts after selection and mutation, so the charts and the min and max
					// reflect the new generation.
					calculateResult(population);
					calculateNewSelectionDayFrequency();
					round = 0;
				}
			} else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

	private void calculateResult(ArrayList<PopulationMember> population) {

		// Exact class checks keep the four counts disjoint, since the mutated classes extend
		// PopulationMember directly rather than Thief or Producer.
		thiefsAmount = (int) population.parallelStream().filter(member -> member instanceof Thief).count();
		producersAmount = (int) population.parallelStream().filter(member -> member instanceof Producer).count();
		mutatedThiefsAmount = (int) population.parallelStream().filter(member -> member instanceof MutatedThief).count();
		mutatedProducersAmount = (int) population.parallelStream().filter(member -> member instanceof MutatedProducer).count();

		thiefsAmountList.add(thiefsAmount);
		producersAmountList.add(producersAmount);
		thiefsMutatedAmountList.add(mutatedThiefsAmount);
		producersMutatedAmountList.add(mutatedProducersAmount);

		// The averages are never empty because the constructor seeded each list, so getAsDouble
		// below has a value.
		averageThiefs = thiefsAmountList.stream().mapToDouble(a -> a).average();
		averageProducers = producersAmountList.stream().mapToDouble(a -> a).average();
		averageMutatedThiefs = thiefsMutatedAmountList.stream().mapToDouble(a -> a).average();
		averageMutatedProducers = producersMutatedAmountList.stream().mapToDouble(a -> a).average();

		// The charts stay null until startCharting, so cycles recorded before that call are not
		// plotted.
		if (meanChart != null) {
			meanChart.addThiefValue(numberOfCycle, averageThiefs.getAsDouble());
		}
		if (chartThief != null) {
			chartThief.addNormalValue(numberOfCycle, thiefsAmount);
		}
		if (meanChart != null) {
			meanChart.addProducerValue(numberOfCycle, averageProducers.getAsDouble());
		}
		if (chartProducers != null) {
			chartProducers.addNormalValue(numberOfCycle, producersAmount);
		}
		if (meanChart != null) {
			meanChart.addMutatedThiefValue(numberOfCycle, averageMutatedThiefs.getAsDouble());
		}
		if (chartThief != null) {
			// A small nonzero mutant count is raised to the minimum visible value: with 1000
			// members, 3 mutated thieves plot as 10, while 0 stays 0.
			if (mutatedThiefsAmount > 0 && mutatedThiefsAmount < getMinimumAmountOfMutatedToShow()) {
				chartThief.addMutatedValue(numberOfCycle, getMinimumAmountOfMutatedToShow());
			} else {
				chartThief.addMutatedValue(numberOfCycle, mutatedThiefsAmount);
			}
		}
		if (meanChart != null) {
			meanChart.addMutatedProducerValue(numberOfCycle, averageMutatedProducers.getAsDouble());
		}
		if (chartProducers != null) {
			if (mutatedProducersAmount > 0 && mutatedProducersAmount < getMinimumAmountOfMutatedToShow()) {
				chartProducers.addMutatedValue(numberOfCycle, getMinimumAmountOfMutatedToShow());
			} else {
				chartProducers.addMutatedValue(numberOfCycle, mutatedProducersAmount);
			}
		}
		writeLog(new StringBuilder("STATUS: (P: ").append(population.size()).append(" T: ").append(thiefsAmount).append(" P: ").append(producersAmount).append(" MT: ").append(mutatedThiefsAmount).append(" MP: ").append(mutatedProducersAmount).append(")").toString());
		// Incremented after plotting, so the first recorded cycle sits at x 0.
		numberOfCycle++;
		// The extremes track only cycles without mutants, so mutant runs do not shift the reported
		// min and max.
		if (mutatedThiefsAmount == 0 && mutatedProducersAmount == 0) {
			if (thiefsAmount > thiefsMaxValue)
				thiefsMaxValue = thiefsAmount;
			if (thiefsAmount < thiefsMinValue)
				thiefsMinValue = thiefsAmount;
			if (producersAmount > producersMaxValue)
				producersMaxValue = producersAmount;
			if (producersAmount < producersMinValue)
				producersMinValue = producersAmount;
		}

	}

	/**
	 * A population over 100 gives one hundredth of it (1000 gives 10, 150 gives 1); smaller
	 * populations give 1.
	 */
	private int getMinimumAmountOfMutatedToShow() {
		if (populationAmount > 100)
			return populationAmount / 100; // ta wartosc zalezy od tego ile mamy populacji - dzielimy tak, zeby miec ok 100
		else
			return 1;

	}

	private void singleGameMeeting(ArrayList<PopulationMember> population) {
		// The bars show the counts from the last calculateResult, not anything from the current
		// round.
		paintProgressBars();
		int tvt = 0;
		int pvp = 0;
		int pvt = 0;
		// Random pairing: after the shuffle, neighbours at i and i + 1 meet; with an odd
		// populationAmount the last member plays no game this round.
		Collections.shuffle(population);
		for (int i = 0; i < populationAmount - 1; i += 2) {
			// Both sides score, each by its own payoff against the other's type.
			population.get(i).fight(population.get(i + 1));
			population.get(i + 1).fight(population.get(i));
			// Only plain Thief and Producer pairs count as TvT or PvP; any pair involving a mutant
			// is logged as PvT.
			if (population.get(i) instanceof Thief && population.get(i + 1) instanceof Thief)
				tvt++;
			else if (population.get(i) instanceof Producer && population.get(i + 1) instanceof Producer)
				pvp++;
			else
				pvt++;
		}
		writeLog(new StringBuilder("SGM: (TvT: ").append(tvt).append(" PvP: ").append(pvp).append(" PvT: ").append(pvt).append(")").toString());
	}

	private void paintProgressBars() {
		window.getThiefsProgressBar().setValue(thiefsAmount);
		window.getProducersProgressBar().setValue(producersAmount);
		window.getTextFieldThief().setText(String.valueOf(thiefsAmount));
		window.getTextFieldProducer().setText(String.valueOf(producersAmount));
		window.getMutatedThiefsProgressBar().setValue(mutatedThiefsAmount);
		window.getMutatedProducersProgressBar().setValue(mutatedProducersAmount);
		window.getTextFieldMutatedThief().setText(String.valueOf(mutatedThiefsAmount));
		window.getTextFieldMutatedProducer().setText(String.valueOf(mutatedProducersAmount));
		window.repaint();
	}

	private void calculatePopulationStructure(ArrayList<PopulationMember> population, int round) {
		int howMuchDying = (int) (population.size() * 0.01d * (100 - window.getStrengthSelection()));
		Collections.sort(population);
		// Survivors are the members from index howMuchDying onward, and the proportions below are
		// fractions of them: cutting 20 from 200 leaves 180, and 90 plain thieves among them give
		// 0.5.
		ArrayList<PopulationMember> clone = new ArrayList<PopulationMember>(
				population.subList(howMuchDying, population.size()));

		int thiefAmmount = 0;
		int producerAmmount = 0;
		int mutatedThiefAmmount = 0;
		int mutatedProducersAmmount = 0;
		for (PopulationMember person : clone) {
			if (person instanceof MutatedThief) {
				mutatedThiefAmmount++;
			}
			else if (person instanceof Thief) {
				thiefAmmount++;
			}
			else if (person instanceof MutatedProducer) {
				mutatedProducersAmmount++;
			}
			else if (person instanceof Producer) {
				producerAmmount++;
			}
		}

		// The flag is true when this round ends a cycle; the window also receives the sorted
		// population and the survivor count.
		window.preparePopulationProportionPane(
				new ProportionRow(
						(double) thiefAmmount / clone.size(),
						(double) producerAmmount / clone.size(),
						(double) mutatedThiefAmmount / clone.size(),
						(double) mutatedProducersAmmount / clone.size(), round == lengthOfCycle, numberOfCycle),
				population, population.size() - howMuchDying);
	}

	private void selectionAndDuplication(ArrayList<PopulationMember> population) {
		int howMuchDying = (int) (population.size() * 0.01d * (100 - window.getStrengthSelection()));
		// The sort must come before the points reset, because the order depends on the scores
		// earned during the cycle.
		Collections.sort(population);

		// Every member, survivor or not, starts the next cycle at STARTING_SPECIES_POINTS.
		for (PopulationMember mem : population) {
			mem.setPoints(Params.STARTING_SPECIES_POINTS); // Przywracanie do stanu wjsciowego poziomu PV
		}

		// Survivor references are copied before the low end of population is overwritten, so the
		// refill types come only from survivors.
		ArrayList<PopulationMember> clone = new ArrayList<PopulationMember>(
				population.subList(howMuchDying, population.size()));

		// Shuffling makes each replacement's type random among the survivors, so types reproduce
		// in proportion to their surviving share.
		Collections.shuffle(clone);
		int tempCnt = 0;
		PopulationMember temp = null;

		// If there are fewer survivors than dying members, the iterator restarts and cycles
		// through the survivors again: 10 survivors and 25 slots take two full passes and then
		// five more.
		while (tempCnt < howMuchDying) {
			Iterator<PopulationMember> itr = clone.iterator();

			while (itr.hasNext() && tempCnt != howMuchDying) {
				temp = itr.next();
				if (temp instanceof Thief) {
					// Replacements are new objects built with the window's current payoffs, so
					// changed settings apply to newborns.
					population.set(tempCnt, new Thief(window.getThiefVsThief(), window.getThiefVsProducer()));
				} else if (temp instanceof Producer) {
					population.set(tempCnt, new Producer(window.getProducerVsProducer(), window.getProducerVsThief()));

				} else if (temp instanceof MutatedThief) {
					population.set(tempCnt,
							// Wartosci trzeba pobierac z okienka mutacji!
							new MutatedThief(window.getMutateThiefVsThief(), window.getMutateThiefVsProducer()));
				} else if (temp instanceof MutatedProducer) {
					population.set(tempCnt,
							new MutatedProducer(window.getMutateProducerVsProducer(), window.getMutateProducerVsThief()));
				}
				tempCnt++;
			}
		}
		// A pending thief mutation turns the lowest-index Thief into a MutatedThief; it is skipped
		// when the last count found no plain thieves.
		if (window.isThiefMutate() && thiefsAmount != 0) {
			for (int i = 0; i < population.size(); ++i) {
				if (population.get(i) instanceof Thief) {
					population.set(i,
							new MutatedThief(window.getMutateThiefVsThief(), window.getMutateThiefVsProducer()));
					break;
				}

			}

			// Clears the request so one request injects one mutant. The label then loses all its
			// digits and gets the new attempt count appended, so "Tries: 2" becomes "Tries: 3".
			window.setThiefMutate(false);
			window.getThiefMutationAmountInfo()
					.setText(new StringBuilder(window.getThiefMutationAmountInfo().getText().replaceAll("\\d+", ""))
							.append(String.valueOf(++thiefsMutationTries)).toString());
			// Set directly, although the calculateResult call that follows in run recounts it.
			mutatedThiefsAmount = 1;
		}
		if (window.isProducerMutate() && producersAmount != 0) {

			for (int i = 0; i < population.size(); ++i) {
				if (population.get(i) instanceof Producer) {
					population.set(i,
							new MutatedProducer(window.getMutateProducerVsProducer(), window.getMutateProducerVsThief()));
					break;
				}

			}

			window.setProducerMutate(false);
			window.getProducerMutationAmountInfo().setText(new StringBuilder(
					window.getProducerMutationAmountInfo().getText().replaceAll("\\d+", "")).append(String.valueOf(++producerMutationTries)).toString());
			mutatedProducersAmount = 1;
		}

	}

	public void makeRaport(ArrayList<PopulationMember> population, int howMuchDying) {

		// When logging is off this returns at once, without advancing fileCounter.
		if (!Settings.isLog())
			return;

		StringBuilder builder = new StringBuilder();
		// One line per member in sorted order; the separator follows index howMuchDying - 1 and
		// marks the members below the selection cut.
		for (int i = 0; i < populationAmount; ++i) {
			builder.append(i).append("  =  ").append(population.get(i).toString()).append(System.getProperty("line.separator"));
			if (i == howMuchDying - 1) {
				builder.append(Params.SELECTION_SEPARATOR).append(System.getProperty("line.separator"));
			}
		}
		FileOutputStream file;
		PrintWriter writer = null;
		File result;

		// Each call targets a new file, numbered by fileCounter, inside the window's report
		// directory.
		String path = new StringBuilder(Params.DIR_NAME).append(window.getWindowNumber()).append("/")
				.append(Params.FILE_NAME).append(fileCounter).append(".txt")
				.toString();

		result = new File(path);

		// Once fileCounter reaches 3500 no more report files are written, though the counter keeps
		// rising.
		if (fileCounter < 3500) {
			try {
				// Append mode, so an existing file of that name keeps its content; createDir
				// empties the directory when run starts.
				file = new FileOutputStream(result, true);

				writer = new PrintWriter(file);
				writer.append(builder.toString());

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closing flushes the PrintWriter; PrintWriter reports write errors only through
				// checkError, so only opening the stream can reach the catch.
				if (writer != null) {
					writer.close();
				}
			}
		}

		fileCounter++;
	}

	private void createDir() {
		File dir = new File(new StringBuilder(Params.DIR_NAME).append(window.getWindowNumber()).toString());
		if (dir.exists())
		{
			// Existing report files are removed first, so this run does not append to files left
			// from an earlier run in the same directory.
			deleteDir(dir);
		}
		// If the directory survived, mkdir leaves the emptied directory in place, since deleteDir
		// removes only its contents.
		dir.mkdir();
	}

	/**
	 * Recursively deletes the contents of dir but not dir itself; listFiles returns null when dir
	 * is not a directory or cannot be read, and that ends the call.
	 */
	static public void deleteDir(File dir) {
		File[] files = dir.listFiles();

		if (files == null) {
			return;
		}

		for (File myFile : files) {
			if (myFile.isDirectory()) {
				// Subdirectories are emptied first because File.delete fails on a non-empty
				// directory.
				deleteDir(myFile);
			}
			myFile.delete();
		}

	}

	/**
	 * Until this is called, calculateResult skips all plotting.
	 */
	public void startCharting(Chart chart, Chart chartThief, Chart chartProducer) {
		meanChart = chart;
		this.chartThief = chartThief;
		this.chartProducers = chartProducer;
	}

	public void raportToFrame(ResultRaport raport) {

		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		stopTime = Calendar.getInstance();
		raport.dayField.setText(dateFormat.format(stopTime.getTime()));

		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SS");
		raport.timeStartField.setText(timeFormat.format(startTime.getTime()));
		stopTime = Calendar.getInstance();
		raport.timeEndField.setText(timeFormat.format(stopTime.getTime()));

		raport.thiefAmountField.setText(String.valueOf(window.getThiefsAmount()));
		raport.producerAmountField.setText(String.valueOf(window.getProducersAmount()));
		raport.populationAmountField
				.setText(String.valueOf(window.getThiefsAmount() + window.getProducersAmount()));

		// Mean counts over every recorded cycle, truncated to int.
		raport.thiefBothRatioField.setText(String
				.valueOf((int) thiefsAmountList.stream().mapToDouble(a -> a).average().getAsDouble()));
		raport.producersBothRatioField.setText(String
				.valueOf((int) producersAmountList.stream().mapToDouble(a -> a).average().getAsDouble()));

		raport.percentBothThiefsField.setText(String.format("%.2f",
				thiefsAmountList.stream().mapToDouble(a -> a).average().getAsDouble() / populationAmount * 100));
		// The producer share is 100 minus the thief share, so mutants count toward producers here:
		// a mean of 40 thieves in 100 gives 40.00 and 60.00.
		raport.percentBothProducersField.setText(String.format("%.2f",
				100.0d - (thiefsAmountList.stream().mapToDouble(a -> a).average().getAsDouble() / populationAmount * 100)));

		raport.thiefMaxRatioField.setText(String.valueOf(thiefsMaxValue));
		raport.producersMaxRatioField.setText(String.valueOf(producersMaxValue));

		raport.thiefMinRatioField.setText(String.valueOf(thiefsMinValue));
		raport.producersMinRatioField.setText(String.valueOf(producersMinValue));

		// Percentages are of the fixed populationAmount, so a max of 55 out of 200 shows 27.50.
		raport.percentMaxThiefField
				.setText(String.format("%.2f", ((((double) thiefsMaxValue) / populationAmount) * 100)));
		raport.percentMinThiefField
				.setText(String.format("%.2f", ((((double) thiefsMinValue) / populationAmount) * 100)));
		raport.percentMaxProducersField
				.setText(String.format("%.2f", ((((double) producersMaxValue) / populationAmount) * 100)));
		raport.percentMinProducersField
				.setText(String.format("%.2f", ((((double) producersMinValue) / populationAmount) * 100)));

		// Payoffs are shown as they stand in the window now, not as they were when the run
		// started.
		raport.thiefThiefValue1.setText(String.valueOf(window.getThiefVsThief()));
		raport.thiefThiefValue2.setText(String.valueOf(window.getThiefVsThief()));

		raport.producerProducerValue1.setText(String.valueOf(window.getProducerVsProducer()));
		raport.producerProducerValue2.setText(String.valueOf(window.getProducerVsProducer()));

		raport.producerThiefValue1.setText(String.valueOf(window.getThiefVsProducer()));
		raport.producerThiefValue2.setText(String.valueOf(window.getProducerVsThief()));

		raport.thiefProducerValue1.setText(String.valueOf(window.getProducerVsThief()));
		raport.thiefProducerValue2.setText(String.valueOf(window.getThiefVsProducer()));
	}

	/**
	 * Called from another thread to pause or resume; the loop reads it at the top of each pass.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	private void writeLog(String log)
	{
		if (!Settings.isLog())
			return;

		ZonedDateTime time = ZonedDateTime.now();

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm");

		// Each line starts with the 12-hour clock time, the cycle number and the round within the
		// cycle.
		loger.append(time.format(formatter)).append(" ").append(numberOfCycle).append(":").append(round).append(" ");

		loger.append(log);

		loger.append(System.getProperty("line.separator"));

		logCount++;

		// The buffer is saved every 500 entries and when the last round of a cycle logs its games.
		if (logCount >= 500 || round == lengthOfCycle - 1)
		{
			logCount = 0;
			saveLog();
		}
	}

	private void saveLog()
	{
		PrintWriter writer = null;

		String path = new StringBuilder(Params.DIR_NAME).append(window.getWindowNumber()).append("/").append(Params.LOG_FILE_NAME).toString();

		try
		{
			// false overwrites the file; since loger keeps everything, each save rewrites the full
			// log.
			writer = new PrintWriter(new FileOutputStream(new File(path), false));
			writer.append(loger.toString());

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (writer != null)
			{
				writer.close();
			}
		}
	}
}
