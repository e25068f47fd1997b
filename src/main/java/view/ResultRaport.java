/*
 * Builds a fixed-size window that reports one simulation run. It shows the date, the start and end
 * times, and the thief, producer and total counts. Below those come a payoff matrix and, for the
 * average, max and min groups, win percentages and counts for thieves and producers. The
 * constructor places every component at absolute pixel positions on two null-layout panels and
 * gives each read-only field its first text; the value fields are public so other code can write
 * the run's figures into them. Once the matrix value fields that parseStrings reads hold numeric
 * text, parseStrings turns them into sentences in the matrix label fields through parseMyText. A
 * button paints the whole frame into an image and writes it as a JPEG to a file chosen in a save
 * dialog.
 */
package view;

import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import settings.Dictionary;
import settings.Settings;

/**
 * 
 * Otwierane w nowym oknie podsumowanie przeprowadzonej symulacji
 * 
 */
public class ResultRaport extends JFrame {

	/**
	 * contentPane holds the whole report. matrixPane is a child panel inside it whose top-left
	 * corner sits at (24, 260), so the bounds of every matrix component are measured from that
	 * corner, not from the frame.
	 */
	private JPanel contentPane, matrixPane;
	/**
	 * Points at this frame. The screenshot listener reads this field because inside the anonymous
	 * listener class `this` names the listener, not the frame. The field is set in the constructor
	 * before the listener is attached, so it already holds the frame when any click is handled.
	 */
	private JFrame reference;
	// The number of the simulation window that opened this report.
	private int windowNumber;
	/**
	 * Pole tekstowe z liczba zlodziei
	 */
	public JTextField thiefAmountField;
	/**
	 * Pole tekstowe z liczba producentow
	 */
	public JTextField producerAmountField;
	/**
	 * Pole tekstowe z liczba wszystkich zwierzat
	 */
	public JTextField populationAmountField;
	/**
	 * Pole tekstowe z czasem startu symulacji
	 */
	public JTextField timeStartField;
	/**
	 * Pole tekstowe z czasem konca symulacji
	 */
	public JTextField timeEndField;
	/**
	 * Pole tekstowe z data symulacji
	 */
	public JTextField dayField;
	/**
	 * Pole tekstowe z procentem ostatniego pokolenia zlodziei w sumie ktore
	 * wygralo z przeciwnikiem
	 */
	public JTextField percentBothThiefsField;
	/**
	 * Pole tekstowe ze stosunkiem zlodziei w ostatnim pokoleniu z przeciwnikiem
	 */
	public JTextField thiefBothRatioField;
	/**
	 * Pole tekstowe z procentem ostatniego pokolenia producentow w sumie ktore
	 * wygralo z przeciwnikiem
	 */
	public JTextField percentBothProducersField;
	/**
	 * Pole tekstowe ze stosunkiem producentow w ostatnim pokoleniu z
	 * przeciwnikiem
	 */
	public JTextField producersBothRatioField;

	/**
	 * Pole tekstowe z procentem drugiego najlepszego pokolenia zlodziei w sumie
	 * ktore wygralo z przeciwnikiem
	 */
	public JTextField percentMaxThiefField;
	/**
	 * Pole tekstowe z procentem najgorszego pokolenia producentow w sumie ktore
	 * wygralo z przeciwnikiem
	 */
	public JTextField percentMinProducersField;

	/**
	 * Pole tekstowe ze stosunkiem drugiego najlepszego pokolenia zlodziei w
	 * przeciwnikiem
	 */
	public JTextField thiefMaxRatioField;
	/**
	 * Pole tekstowe ze stosunkiem najgorszego pokolenia producentow z
	 * przeciwnikiem
	 */
	public JTextField producersMinRatioField;

	/**
	 * Pole tekstowe z procentem najgorszego pokolenia zlodziei w sumie ktore
	 * wygralo z przeciwnikiem
	 */
	public JTextField percentMinThiefField;
	/**
	 * Pole tekstowe z procentem drugiego najlepszego pokolenia producentow w
	 * sumie ktore wygralo z przeciwnikiem
	 */
	public JTextField percentMaxProducersField;

	/**
	 * Pole tekstowe ze stosunkiem najgorszego pokolenia zlodziei z
	 * przeciwnikiem
	 */
	public JTextField thiefMinRatioField;
	/**
	 * Pole tekstowe ze stosunkiem drugiego najlepszego pokolenia producentow z
	 * przeciwnikiem
	 */
	public JTextField producersMaxRatioField;
	
	/**
	 * Payoff matrix values, two per cell. Each Value1 field is drawn on the upper line of its cell
	 * and its Value2 partner 26 pixels lower, in the same cell. Every field that parseStrings
	 * reads must hold text that Double.valueOf accepts when it runs.
	 */
	public JTextField thiefThiefValue1;
	public JTextField producerProducerValue1;
	public JTextField thiefProducerValue1;
	public JTextField producerThiefValue1;
	
	/**
	 * Lower line of the thief-row, thief-column cell, under thiefThiefValue1.
	 */
	public JTextField thiefThiefValue2;

	public JTextField producerProducerValue2;

	public JTextField thiefProducerValue2;

	public JTextField producerThiefValue2;
	/**
	 * Empty disabled field that fills the top-left corner of the matrix grid, above the row
	 * headers and left of the column headers.
	 */
	private JTextField nothing;
	/**
	 * Headers of the matrix grid. thiefTextField and producerTextField label the two columns at
	 * the top, and the fields ending in 2 label the two rows on the left.
	 */
	private JTextField thiefTextField;
	private JTextField producerTextField;
	private JTextField thiefTextField2;
	private JTextField producerTextField2;
	/**
	 * Sentence fields shown left of each matrix value. They start with the dictionary texts TXT_1
	 * to TXT_4, and parseStrings overwrites all eight of them.
	 */
	private JTextField bothThiefsLabel1;
	private JTextField thiefProducerLabel2;
	private JTextField producerThiefLabel1;
	private JTextField producerThiefLabel2;
	private JTextField bothProducersLabel1;
	private JTextField bothProducersLabel2;
	private JTextField bothThiefsLabel2;
	private JTextField thiefProducerLabel1;

	/**
	 * Create the frame.
	 */
	public ResultRaport(int windowNumber) {
		// The title and the default screenshot name carry the number of the simulation window.
		super(Dictionary.getText("REPORT") + " (" + windowNumber + ")");
		this.windowNumber = windowNumber;
		// Closing the report disposes only this frame rather than exiting the application.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The frame opens at (100, 100) with a size of 1042 by 685 pixels. Every absolute position
		// below is chosen to fit inside that size.
		setBounds(100, 100, 1042, 685);
		contentPane = new JPanel();
		contentPane.setForeground(SystemColor.activeCaptionText);
		contentPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, a component gets size and position only from its own setBounds
		// call. A component added without one would have zero size and would not be seen.
		contentPane.setLayout(null);
		// Absolute positions fit only the fixed frame size. Resizing would add empty space on a
		// larger frame or cut off the bottom rows on a smaller one.
		setResizable(false);

		// The window icon is loaded from the path held in ViewConsts.ICON_PATH.
		ImageIcon img = new ImageIcon(ViewConsts.ICON_PATH);
		this.setIconImage(img.getImage());

		// Title centered in a 298-pixel-wide label across the top, at y=11.
		JLabel lblRaport = new JLabel(Dictionary.getText("REPORT"));
		lblRaport.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		lblRaport.setHorizontalAlignment(SwingConstants.CENTER);
		lblRaport.setFont(new Font("Tahoma", Font.BOLD, 35));
		lblRaport.setBounds(338, 11, 298, 59);
		contentPane.add(lblRaport);

		// Disabling a JTextPane makes it read-only. Without setDisabledTextColor its text would be
		// painted in the look and feel's grey disabled color instead of the report font color. The
		// same pattern repeats for every read-only caption and field below.
		JTextPane dateOfSimulation = new JTextPane();
		dateOfSimulation.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		dateOfSimulation.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		dateOfSimulation.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		dateOfSimulation.setEnabled(false);
		dateOfSimulation.setFont(new Font("Tahoma", Font.PLAIN, 24));
		dateOfSimulation.setText(Dictionary.getText("DATE"));
		dateOfSimulation.setBounds(24, 73, 508, 35);
		contentPane.add(dateOfSimulation);

		// Row at y=119: start-time caption at x=24 with its value field at x=228, then the
		// end-time caption at x=396 with its value field at x=602.
		JTextPane startTime = new JTextPane();
		startTime.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		startTime.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		startTime.setEnabled(false);
		startTime.setFont(new Font("Tahoma", Font.PLAIN, 24));
		startTime.setText(Dictionary.getText("BEGIN_TIME"));
		startTime.setBounds(24, 119, 194, 35);
		contentPane.add(startTime);

		JTextPane endTime = new JTextPane();
		endTime.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		endTime.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		endTime.setEnabled(false);
		endTime.setText(Dictionary.getText("END_TIME"));
		endTime.setFont(new Font("Tahoma", Font.PLAIN, 24));
		endTime.setBounds(396, 119, 199, 35);
		contentPane.add(endTime);

		// Rows at y=165 and y=211. The population caption is at x=24, the thief count at x=295
		// next to the THIEFS2 caption, and the TOGETHER caption at x=517 with the total at x=602.
		// The producer caption and count sit directly under the thief ones.
		JTextPane populationAmmount = new JTextPane();
		populationAmmount.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		populationAmmount.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		populationAmmount.setEnabled(false);
		populationAmmount.setText(Dictionary.getText("POPULATION_AMOUNT_INFO"));
		populationAmmount.setFont(new Font("Tahoma", Font.PLAIN, 24));
		populationAmmount.setBounds(24, 165, 261, 35);
		contentPane.add(populationAmmount);

		JTextPane thiefsTextPane = new JTextPane();
		thiefsTextPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		thiefsTextPane.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefsTextPane.setEnabled(false);
		thiefsTextPane.setText(Dictionary.getText("THIEFS2"));
		thiefsTextPane.setFont(new Font("Tahoma", Font.PLAIN, 24));
		thiefsTextPane.setBounds(396, 165, 111, 35);
		contentPane.add(thiefsTextPane);

		JTextPane producersTextPane = new JTextPane();
		producersTextPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		producersTextPane.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producersTextPane.setEnabled(false);
		producersTextPane.setText(Dictionary.getText("PRODUCERS2"));
		producersTextPane.setFont(new Font("Tahoma", Font.PLAIN, 24));
		producersTextPane.setBounds(396, 211, 111, 35);
		contentPane.add(producersTextPane);

		JTextPane populationTextPane = new JTextPane();
		populationTextPane.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		populationTextPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		populationTextPane.setEnabled(false);
		populationTextPane.setText(" " + Dictionary.getText("TOGETHER"));
		populationTextPane.setFont(new Font("Tahoma", Font.PLAIN, 24));
		populationTextPane.setBounds(517, 165, 78, 35);
		contentPane.add(populationTextPane);

		// Public field, so the code that opens the report can replace the count. It keeps this
		// first text until then.
		thiefAmountField = new JTextField();
		thiefAmountField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		thiefAmountField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefAmountField.setEnabled(false);
		thiefAmountField.setHorizontalAlignment(SwingConstants.CENTER);
		thiefAmountField.setText("500");
		thiefAmountField.setFont(new Font("Tahoma", Font.PLAIN, 20));
		thiefAmountField.setBounds(295, 165, 92, 35);
		contentPane.add(thiefAmountField);
		thiefAmountField.setColumns(10);

		producerAmountField = new JTextField();
		producerAmountField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		producerAmountField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerAmountField.setEnabled(false);
		producerAmountField.setText("500");
		producerAmountField.setHorizontalAlignment(SwingConstants.CENTER);
		producerAmountField.setFont(new Font("Tahoma", Font.PLAIN, 20));
		producerAmountField.setColumns(10);
		producerAmountField.setBounds(295, 211, 92, 35);
		contentPane.add(producerAmountField);

		populationAmountField = new JTextField();
		populationAmountField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		populationAmountField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		populationAmountField.setEnabled(false);
		// The first total of 1000 equals the two first counts, 500 + 500. Nothing in this class
		// keeps the three fields in step, so each one has to be set on its own.
		populationAmountField.setText("1000");
		populationAmountField.setHorizontalAlignment(SwingConstants.CENTER);
		populationAmountField.setFont(new Font("Tahoma", Font.PLAIN, 20));
		populationAmountField.setColumns(10);
		populationAmountField.setBounds(602, 165, 158, 35);
		contentPane.add(populationAmountField);

		timeStartField = new JTextField();
		timeStartField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		timeStartField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		timeStartField.setSelectionColor(Settings.getColor("REPORT_WINDOW_FONT"));
		timeStartField.setEnabled(false);
		timeStartField.setText("HH:mm:ss.SS");
		timeStartField.setHorizontalAlignment(SwingConstants.CENTER);
		timeStartField.setFont(new Font("Tahoma", Font.PLAIN, 20));
		timeStartField.setColumns(10);
		timeStartField.setBounds(228, 119, 158, 35);
		contentPane.add(timeStartField);

		timeEndField = new JTextField();
		timeEndField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		timeEndField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		timeEndField.setEnabled(false);
		timeEndField.setText("HH:mm:ss.SS");
		timeEndField.setHorizontalAlignment(SwingConstants.CENTER);
		timeEndField.setFont(new Font("Tahoma", Font.PLAIN, 20));
		timeEndField.setColumns(10);
		timeEndField.setBounds(602, 119, 158, 35);
		contentPane.add(timeEndField);

		// Date field at (602, 73), level with the date caption and left of the screenshot button.
		dayField = new JTextField();
		dayField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		dayField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		dayField.setEnabled(false);
		dayField.setText("dd/MM/yyyy");
		dayField.setHorizontalAlignment(SwingConstants.CENTER);
		dayField.setFont(new Font("Tahoma", Font.PLAIN, 20));
		dayField.setColumns(10);
		dayField.setBounds(602, 73, 158, 35);
		contentPane.add(dayField);

		// The bottom of the report has three column groups: average under AVG_TTOW from x=20, max
		// under MAX_TTOW from x=432, and min under MIN_TTOW from x=742. Each group has a caption
		// at y=527, a percent row at y=573 and a count row at y=610.
		JTextPane averageTTowTextPane = new JTextPane();
		averageTTowTextPane.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		averageTTowTextPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		averageTTowTextPane.setEnabled(false);
		averageTTowTextPane.setText(Dictionary.getText("AVG_TTOW"));
		averageTTowTextPane.setFont(new Font("Tahoma", Font.PLAIN, 24));
		averageTTowTextPane.setBounds(20, 527, 402, 35);
		contentPane.add(averageTTowTextPane);

		// Average group, percent row: the thief percent at x=105 and the producer percent at
		// x=262. A "/" label at x=238 separates them, and each is followed by a "%" label.
		percentBothThiefsField = new JTextField();
		percentBothThiefsField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		percentBothThiefsField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		percentBothThiefsField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		percentBothThiefsField.setHorizontalAlignment(SwingConstants.CENTER);
		percentBothThiefsField.setText("100");
		percentBothThiefsField.setEnabled(false);
		percentBothThiefsField.setBounds(105, 573, 111, 35);
		contentPane.add(percentBothThiefsField);
		percentBothThiefsField.setColumns(10);

		// Average group, count row: thief count at x=105, producer count at x=226.
		thiefBothRatioField = new JTextField();
		thiefBothRatioField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		thiefBothRatioField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefBothRatioField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		thiefBothRatioField.setHorizontalAlignment(SwingConstants.CENTER);
		thiefBothRatioField.setText("1000");
		thiefBothRatioField.setEnabled(false);
		thiefBothRatioField.setColumns(10);
		thiefBothRatioField.setBounds(105, 610, 111, 35);
		contentPane.add(thiefBothRatioField);

		percentBothProducersField = new JTextField();
		percentBothProducersField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		percentBothProducersField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		percentBothProducersField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		percentBothProducersField.setHorizontalAlignment(SwingConstants.CENTER);
		percentBothProducersField.setText("100");
		percentBothProducersField.setEnabled(false);
		percentBothProducersField.setColumns(10);
		percentBothProducersField.setBounds(262, 573, 111, 35);
		contentPane.add(percentBothProducersField);

		producersBothRatioField = new JTextField();
		producersBothRatioField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		producersBothRatioField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producersBothRatioField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		producersBothRatioField.setHorizontalAlignment(SwingConstants.CENTER);
		producersBothRatioField.setText("1000");
		producersBothRatioField.setEnabled(false);
		producersBothRatioField.setColumns(10);
		producersBothRatioField.setBounds(226, 610, 111, 35);
		contentPane.add(producersBothRatioField);

		// The first "%" label at x=212 overlaps the right edge of the thief percent field, which
		// ends at x=216, by a few pixels.
		JLabel lblProcent1 = new JLabel("%");
		lblProcent1.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		lblProcent1.setFont(new Font("Tahoma", Font.PLAIN, 25));
		lblProcent1.setHorizontalAlignment(SwingConstants.CENTER);
		lblProcent1.setBounds(212, 573, 40, 35);
		contentPane.add(lblProcent1);

		JLabel lblProcent2 = new JLabel("%");
		lblProcent2.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		lblProcent2.setHorizontalAlignment(SwingConstants.CENTER);
		lblProcent2.setFont(new Font("Tahoma", Font.PLAIN, 25));
		lblProcent2.setBounds(372, 573, 40, 35);
		contentPane.add(lblProcent2);

		JLabel lblBullet1 = new JLabel("/");
		lblBullet1.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		lblBullet1.setHorizontalAlignment(SwingConstants.CENTER);
		lblBullet1.setFont(new Font("Tahoma", Font.PLAIN, 25));
		lblBullet1.setBounds(238, 573, 40, 35);
		contentPane.add(lblBullet1);

		JLabel lblBullet2 = new JLabel("/");
		lblBullet2.setEnabled(false);
		lblBullet2.setHorizontalAlignment(SwingConstants.CENTER);
		lblBullet2.setFont(new Font("Tahoma", Font.PLAIN, 25));
		lblBullet2.setBounds(191, 566, 40, 35);
		contentPane.add(lblBullet2);

		// Row captions NUMBER at y=611 and PERCENT at y=574 sit at x=10, to the left of the
		// average group only. The max and min groups reuse the same rows without captions.
		JLabel lblLiczba = new JLabel(Dictionary.getText("NUMBER"));
		lblLiczba.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		lblLiczba.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		lblLiczba.setFont(new Font("Tahoma", Font.PLAIN, 24));
		lblLiczba.setHorizontalAlignment(SwingConstants.CENTER);
		lblLiczba.setBounds(10, 611, 85, 32);
		contentPane.add(lblLiczba);

		JLabel lblProcent3 = new JLabel(Dictionary.getText("PERCENT"));
		lblProcent3.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		lblProcent3.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		lblProcent3.setHorizontalAlignment(SwingConstants.CENTER);
		lblProcent3.setFont(new Font("Tahoma", Font.PLAIN, 24));
		lblProcent3.setBounds(10, 574, 85, 32);
		contentPane.add(lblProcent3);

		JTextPane maxTTowTextPane = new JTextPane();
		maxTTowTextPane.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		maxTTowTextPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		maxTTowTextPane.setEnabled(false);
		maxTTowTextPane.setText(Dictionary.getText("MAX_TTOW"));
		maxTTowTextPane.setFont(new Font("Tahoma", Font.PLAIN, 24));
		maxTTowTextPane.setBounds(432, 527, 292, 35);
		contentPane.add(maxTTowTextPane);

		// Max group, percent row: percentMaxThiefField at x=431 is paired with
		// percentMinProducersField at x=593. A "%" label follows each one and a "/" at x=566
		// separates them.
		percentMaxThiefField = new JTextField();
		percentMaxThiefField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		percentMaxThiefField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		percentMaxThiefField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		percentMaxThiefField.setHorizontalAlignment(SwingConstants.CENTER);
		percentMaxThiefField.setText("100");
		percentMaxThiefField.setEnabled(false);
		percentMaxThiefField.setColumns(10);
		percentMaxThiefField.setBounds(431, 573, 111, 35);
		contentPane.add(percentMaxThiefField);

		JLabel percent3 = new JLabel("%");
		percent3.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		percent3.setHorizontalAlignment(SwingConstants.CENTER);
		percent3.setFont(new Font("Tahoma", Font.PLAIN, 25));
		percent3.setBounds(540, 573, 40, 35);
		contentPane.add(percent3);

		JLabel slash3 = new JLabel("/");
		slash3.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		slash3.setHorizontalAlignment(SwingConstants.CENTER);
		slash3.setFont(new Font("Tahoma", Font.PLAIN, 25));
		slash3.setBounds(566, 573, 40, 35);
		contentPane.add(slash3);

		percentMinProducersField = new JTextField();
		percentMinProducersField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		percentMinProducersField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		percentMinProducersField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		percentMinProducersField.setHorizontalAlignment(SwingConstants.CENTER);
		percentMinProducersField.setText("100");
		percentMinProducersField.setEnabled(false);
		percentMinProducersField.setColumns(10);
		percentMinProducersField.setBounds(593, 573, 111, 35);
		contentPane.add(percentMinProducersField);

		JLabel percent4 = new JLabel("%");
		percent4.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		percent4.setHorizontalAlignment(SwingConstants.CENTER);
		percent4.setFont(new Font("Tahoma", Font.PLAIN, 25));
		percent4.setBounds(700, 573, 40, 35);
		contentPane.add(percent4);

		// Max group, count row: thiefMaxRatioField at x=432 and producersMinRatioField at x=561,
		// with a "/" at x=529 between them.
		thiefMaxRatioField = new JTextField();
		thiefMaxRatioField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		thiefMaxRatioField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefMaxRatioField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		thiefMaxRatioField.setHorizontalAlignment(SwingConstants.CENTER);
		thiefMaxRatioField.setText("1000");
		thiefMaxRatioField.setEnabled(false);
		thiefMaxRatioField.setColumns(10);
		thiefMaxRatioField.setBounds(432, 610, 111, 35);
		contentPane.add(thiefMaxRatioField);

		JLabel slash4 = new JLabel("/");
		slash4.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		slash4.setHorizontalAlignment(SwingConstants.CENTER);
		slash4.setFont(new Font("Tahoma", Font.PLAIN, 25));
		slash4.setBounds(529, 610, 40, 35);
		contentPane.add(slash4);

		producersMinRatioField = new JTextField();
		producersMinRatioField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		producersMinRatioField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producersMinRatioField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		producersMinRatioField.setHorizontalAlignment(SwingConstants.CENTER);
		producersMinRatioField.setText("1000");
		producersMinRatioField.setEnabled(false);
		producersMinRatioField.setColumns(10);
		producersMinRatioField.setBounds(561, 610, 111, 35);
		contentPane.add(producersMinRatioField);

		// Min group, percent row: percentMinThiefField at x=742 is paired with
		// percentMaxProducersField at x=901, with "%" at x=851 and "/" at x=877.
		percentMinThiefField = new JTextField();
		percentMinThiefField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		percentMinThiefField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		percentMinThiefField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		percentMinThiefField.setHorizontalAlignment(SwingConstants.CENTER);
		percentMinThiefField.setText("100");
		percentMinThiefField.setEnabled(false);
		percentMinThiefField.setColumns(10);
		percentMinThiefField.setBounds(742, 573, 111, 35);
		contentPane.add(percentMinThiefField);

		JLabel percent5 = new JLabel("%");
		percent5.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		percent5.setHorizontalAlignment(SwingConstants.CENTER);
		percent5.setFont(new Font("Tahoma", Font.PLAIN, 25));
		percent5.setBounds(851, 573, 40, 35);
		contentPane.add(percent5);

		JLabel slash5 = new JLabel("/");
		slash5.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		slash5.setHorizontalAlignment(SwingConstants.CENTER);
		slash5.setFont(new Font("Tahoma", Font.PLAIN, 25));
		slash5.setBounds(877, 573, 40, 35);
		contentPane.add(slash5);

		percentMaxProducersField = new JTextField();
		percentMaxProducersField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		percentMaxProducersField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		percentMaxProducersField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		percentMaxProducersField.setHorizontalAlignment(SwingConstants.CENTER);
		percentMaxProducersField.setText("100");
		percentMaxProducersField.setEnabled(false);
		percentMaxProducersField.setColumns(10);
		percentMaxProducersField.setBounds(901, 573, 111, 35);
		contentPane.add(percentMaxProducersField);

		// Min group, count row: thiefMinRatioField at x=742 and producersMaxRatioField at x=872,
		// with a "/" at x=840.
		thiefMinRatioField = new JTextField();
		thiefMinRatioField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		thiefMinRatioField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefMinRatioField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		thiefMinRatioField.setHorizontalAlignment(SwingConstants.CENTER);
		thiefMinRatioField.setText("1000");
		thiefMinRatioField.setEnabled(false);
		thiefMinRatioField.setColumns(10);
		thiefMinRatioField.setBounds(742, 610, 111, 35);
		contentPane.add(thiefMinRatioField);

		JLabel slash6 = new JLabel("/");
		slash6.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		slash6.setHorizontalAlignment(SwingConstants.CENTER);
		slash6.setFont(new Font("Tahoma", Font.PLAIN, 25));
		slash6.setBounds(840, 610, 40, 35);
		contentPane.add(slash6);

		producersMaxRatioField = new JTextField();
		producersMaxRatioField.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		producersMaxRatioField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producersMaxRatioField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		producersMaxRatioField.setHorizontalAlignment(SwingConstants.CENTER);
		producersMaxRatioField.setText("1000");
		producersMaxRatioField.setEnabled(false);
		producersMaxRatioField.setColumns(10);
		producersMaxRatioField.setBounds(872, 610, 111, 35);
		contentPane.add(producersMaxRatioField);

		// Matrix panel, 960 by 243 pixels at (24, 260) of contentPane, with its own null layout.
		// Its color key differs from the report background so the matrix stands out as a block.
		matrixPane = new JPanel();
		matrixPane.setLayout(null);
		matrixPane.setBackground(Settings.getColor("PAYOFF_MATRIX_REPORT_COLOR"));
		matrixPane.setBounds(24, 260, 960, 243);
		contentPane.add(matrixPane);
		
		// Matrix title across the panel's top, from x=10 to x=918.
		JLabel matrixTitle = new JLabel(Dictionary.getText("MATRIX"));
		matrixTitle.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		matrixTitle.setHorizontalAlignment(SwingConstants.CENTER);
		matrixTitle.setFont(new Font("Tahoma", Font.BOLD, 30));
		matrixTitle.setBounds(10, 10, 908, 36);
		matrixPane.add(matrixTitle);
		
		// Grid geometry: a header row at y=55 and two data rows at y=117 and y=179, each 50 pixels
		// high. The first column, at x=10, holds the row headers and is 305 pixels wide. The data
		// columns start at x=331 and x=646.
		nothing = new JTextField();
		nothing.setBorder(null);
		nothing.setBackground(Settings.getColor("PAYOFF_MATRIX_REPORT_FIELDS_COLOR"));
		nothing.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		nothing.setEnabled(false);
		nothing.setColumns(10);
		nothing.setBounds(10, 55, 305, 50);
		matrixPane.add(nothing);
		
		// Column header for the thief column, starting at x=331.
		thiefTextField = new JTextField();
		thiefTextField.setBorder(null);
		thiefTextField.setBackground(Settings.getColor("PAYOFF_MATRIX_REPORT_FIELDS_COLOR"));
		thiefTextField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefTextField.setText(Dictionary.getText("THIEF"));
		thiefTextField.setHorizontalAlignment(SwingConstants.CENTER);
		thiefTextField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		thiefTextField.setEnabled(false);
		thiefTextField.setColumns(10);
		thiefTextField.setBounds(331, 55, 305, 50);
		matrixPane.add(thiefTextField);
		
		producerTextField = new JTextField();
		producerTextField.setBorder(null);
		producerTextField.setBackground(Settings.getColor("PAYOFF_MATRIX_REPORT_FIELDS_COLOR"));
		producerTextField.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerTextField.setText(Dictionary.getText("PRODUCER"));
		producerTextField.setHorizontalAlignment(SwingConstants.CENTER);
		producerTextField.setFont(new Font("Tahoma", Font.PLAIN, 24));
		producerTextField.setEnabled(false);
		producerTextField.setColumns(10);
		producerTextField.setBounds(646, 55, 302, 50);
		matrixPane.add(producerTextField);
		
		// Row header for the thief row at y=117. The producer row header below is at y=179.
		thiefTextField2 = new JTextField();
		thiefTextField2.setBorder(null);
		thiefTextField2.setBackground(Settings.getColor("PAYOFF_MATRIX_REPORT_FIELDS_COLOR"));
		thiefTextField2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefTextField2.setText(Dictionary.getText("THIEF"));
		thiefTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		thiefTextField2.setFont(new Font("Tahoma", Font.PLAIN, 24));
		thiefTextField2.setEnabled(false);
		thiefTextField2.setColumns(10);
		thiefTextField2.setBounds(10, 117, 305, 50);
		matrixPane.add(thiefTextField2);
		
		producerTextField2 = new JTextField();
		producerTextField2.setBorder(null);
		producerTextField2.setBackground(Settings.getColor("PAYOFF_MATRIX_REPORT_FIELDS_COLOR"));
		producerTextField2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerTextField2.setText(Dictionary.getText("PRODUCER"));
		producerTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		producerTextField2.setFont(new Font("Tahoma", Font.PLAIN, 24));
		producerTextField2.setEnabled(false);
		producerTextField2.setColumns(10);
		producerTextField2.setBounds(10, 179, 305, 50);
		matrixPane.add(producerTextField2);
		
		// Each 50-pixel data cell is split into two 24-pixel lines at y and y+26. Each line holds
		// a 235-pixel label and a 66-pixel value field to its right. bothThiefsLabel1 and
		// thiefThiefValue1 form the upper line of the thief-row, thief-column cell.
		bothThiefsLabel1 = new JTextField();
		bothThiefsLabel1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		bothThiefsLabel1.setText(Dictionary.getText("TXT_1"));
		bothThiefsLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		bothThiefsLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		bothThiefsLabel1.setEnabled(false);
		bothThiefsLabel1.setColumns(10);
		bothThiefsLabel1.setBounds(331, 117, 235, 24);
		matrixPane.add(bothThiefsLabel1);
		
		// Value fields use a 16-point font and the labels a 14-point one.
		thiefThiefValue1 = new JTextField();
		thiefThiefValue1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefThiefValue1.setEnabled(false);
		thiefThiefValue1.setText("-25");
		thiefThiefValue1.setHorizontalAlignment(SwingConstants.CENTER);
		thiefThiefValue1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		thiefThiefValue1.setColumns(10);
		thiefThiefValue1.setBounds(570, 117, 66, 24);
		matrixPane.add(thiefThiefValue1);
		
		thiefThiefValue2 = new JTextField();
		thiefThiefValue2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefThiefValue2.setEnabled(false);
		thiefThiefValue2.setText("-25");
		thiefThiefValue2.setHorizontalAlignment(SwingConstants.CENTER);
		thiefThiefValue2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		thiefThiefValue2.setColumns(10);
		thiefThiefValue2.setBounds(570, 143, 66, 24);
		matrixPane.add(thiefThiefValue2);
		
		// Lower line of the producer-row, thief-column cell at y=205, beside thiefProducerValue2.
		thiefProducerLabel2 = new JTextField();
		thiefProducerLabel2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefProducerLabel2.setText(Dictionary.getText("TXT_2"));
		thiefProducerLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		thiefProducerLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));
		thiefProducerLabel2.setEnabled(false);
		thiefProducerLabel2.setColumns(10);
		thiefProducerLabel2.setBounds(331, 205, 235, 24);
		matrixPane.add(thiefProducerLabel2);
		
		// Upper line of the producer-row, thief-column cell at y=179, to the right of
		// thiefProducerLabel1, which is created later. With a null layout, the order in which
		// components are created and added does not change where they appear; only their bounds
		// do.
		thiefProducerValue1 = new JTextField();
		thiefProducerValue1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefProducerValue1.setEnabled(false);
		thiefProducerValue1.setText("0");
		thiefProducerValue1.setHorizontalAlignment(SwingConstants.CENTER);
		thiefProducerValue1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		thiefProducerValue1.setColumns(10);
		thiefProducerValue1.setBounds(570, 179, 66, 24);
		matrixPane.add(thiefProducerValue1);
		
		thiefProducerValue2 = new JTextField();		
		thiefProducerValue2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefProducerValue2.setEnabled(false);
		thiefProducerValue2.setText("50");
		thiefProducerValue2.setHorizontalAlignment(SwingConstants.CENTER);
		thiefProducerValue2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		thiefProducerValue2.setColumns(10);
		thiefProducerValue2.setBounds(570, 205, 66, 24);
		matrixPane.add(thiefProducerValue2);
		
		// Thief row of the producer column, at x=646. The labels start with TXT_2 and TXT_3, and
		// the values at x=882 start with 50 on the upper line and 0 on the lower.
		producerThiefLabel1 = new JTextField();
		producerThiefLabel1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerThiefLabel1.setText(Dictionary.getText("TXT_2"));
		producerThiefLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		producerThiefLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		producerThiefLabel1.setEnabled(false);
		producerThiefLabel1.setColumns(10);
		producerThiefLabel1.setBounds(646, 117, 235, 24);
		matrixPane.add(producerThiefLabel1);
		
		producerThiefLabel2 = new JTextField();
		producerThiefLabel2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerThiefLabel2.setText(Dictionary.getText("TXT_3"));
		producerThiefLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		producerThiefLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));
		producerThiefLabel2.setEnabled(false);
		producerThiefLabel2.setColumns(10);
		producerThiefLabel2.setBounds(646, 143, 235, 24);
		matrixPane.add(producerThiefLabel2);
		
		// Producer row of the producer column, lines at y=179 and y=205. Both labels start with
		// TXT_4.
		bothProducersLabel1 = new JTextField();
		bothProducersLabel1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		bothProducersLabel1.setText(Dictionary.getText("TXT_4"));
		bothProducersLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		bothProducersLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		bothProducersLabel1.setEnabled(false);
		bothProducersLabel1.setColumns(10);
		bothProducersLabel1.setBounds(646, 179, 235, 24);
		matrixPane.add(bothProducersLabel1);
		
		bothProducersLabel2 = new JTextField();
		bothProducersLabel2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		bothProducersLabel2.setText(Dictionary.getText("TXT_4"));
		bothProducersLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		bothProducersLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));
		bothProducersLabel2.setEnabled(false);
		bothProducersLabel2.setColumns(10);
		bothProducersLabel2.setBounds(646, 205, 235, 24);
		matrixPane.add(bothProducersLabel2);
		
		// Value fields of the producer column all sit at x=882, 1 pixel right of their 235-pixel
		// labels, which end at x=881.
		producerThiefValue1 = new JTextField();
		producerThiefValue1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerThiefValue1.setEnabled(false);
		producerThiefValue1.setText("50");
		producerThiefValue1.setHorizontalAlignment(SwingConstants.CENTER);
		producerThiefValue1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		producerThiefValue1.setColumns(10);
		producerThiefValue1.setBounds(882, 117, 66, 24);
		matrixPane.add(producerThiefValue1);
		
		producerThiefValue2 = new JTextField();
		producerThiefValue2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerThiefValue2.setEnabled(false);
		producerThiefValue2.setText("0");
		producerThiefValue2.setHorizontalAlignment(SwingConstants.CENTER);
		producerThiefValue2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		producerThiefValue2.setColumns(10);
		producerThiefValue2.setBounds(882, 143, 66, 24);
		matrixPane.add(producerThiefValue2);
		
		producerProducerValue1 = new JTextField();
		producerProducerValue1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerProducerValue1.setEnabled(false);
		producerProducerValue1.setText("15");
		producerProducerValue1.setHorizontalAlignment(SwingConstants.CENTER);
		producerProducerValue1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		producerProducerValue1.setColumns(10);
		producerProducerValue1.setBounds(882, 179, 66, 24);
		matrixPane.add(producerProducerValue1);
		
		producerProducerValue2 = new JTextField();
		producerProducerValue2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		producerProducerValue2.setEnabled(false);
		producerProducerValue2.setText("15");
		producerProducerValue2.setHorizontalAlignment(SwingConstants.CENTER);
		producerProducerValue2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		producerProducerValue2.setColumns(10);
		producerProducerValue2.setBounds(882, 205, 66, 24);
		matrixPane.add(producerProducerValue2);
		
		// Lower line of the thief-row, thief-column cell at y=143, beside thiefThiefValue2.
		bothThiefsLabel2 = new JTextField();
		bothThiefsLabel2.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		bothThiefsLabel2.setText(Dictionary.getText("TXT_1"));
		bothThiefsLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		bothThiefsLabel2.setFont(new Font("Tahoma", Font.PLAIN, 14));
		bothThiefsLabel2.setEnabled(false);
		bothThiefsLabel2.setColumns(10);
		bothThiefsLabel2.setBounds(331, 143, 235, 24);
		matrixPane.add(bothThiefsLabel2);
		
		// Upper line of the producer-row, thief-column cell at y=179, beside thiefProducerValue1.
		thiefProducerLabel1 = new JTextField();
		thiefProducerLabel1.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		thiefProducerLabel1.setText(Dictionary.getText("TXT_3"));
		thiefProducerLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		thiefProducerLabel1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		thiefProducerLabel1.setEnabled(false);
		thiefProducerLabel1.setColumns(10);
		thiefProducerLabel1.setBounds(331, 179, 235, 24);
		matrixPane.add(thiefProducerLabel1);

		// Caption of the min group, at x=742 on the same y=527 line as the other two group
		// captions.
		JTextPane minTTowTextPane = new JTextPane();
		minTTowTextPane.setDisabledTextColor(Settings.getColor("REPORT_WINDOW_FONT"));
		minTTowTextPane.setBackground(Settings.getColor("BACKGROUND_REPORT"));
		minTTowTextPane.setEnabled(false);
		minTTowTextPane.setText(Dictionary.getText("MIN_TTOW"));
		minTTowTextPane.setFont(new Font("Tahoma", Font.PLAIN, 24));
		minTTowTextPane.setBounds(742, 527, 292, 35);
		contentPane.add(minTTowTextPane);

		reference = this;
		// Wrapping the caption in HTML lets Swing break it over several centered lines inside the
		// 203 by 125 pixel button. Plain button text would stay on one line.
		JButton btnScreenshot = new JButton(
				"<html><center>" + Dictionary.getText("SAVE_SS") + "</center></html>");
		// Sets the look and feel's default button border on this button explicitly.
		btnScreenshot.setBorder(UIManager.getBorder("Button.border"));
		btnScreenshot.setForeground(Settings.getColor("REPORT_WINDOW_FONT"));
		btnScreenshot.setBackground(Settings.getColor("SAVE_SS_BUTTON_COLOR"));
		btnScreenshot.setFont(new Font("Tahoma", Font.PLAIN, 20));
		btnScreenshot.setBounds(780, 73, 203, 125);
		contentPane.add(btnScreenshot);
		
		// On each click: capture the frame, let the user pick a target file, then write the image.
		// Cancelling the dialog writes nothing, and an IOException from the write is reported
		// without closing the report.
		btnScreenshot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The image is captured before the file chooser opens, so the dialog is never part
				// of the picture.
				BufferedImage bi = getScreenShot(reference);
				try {
					JFileChooser chooser = new JFileChooser();
					// The filter only controls which existing files the chooser lists. The image
					// itself is always encoded as JPEG, whatever name the user picks.
					FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG & GIF Images", "jpg", "gif");
					chooser.setFileFilter(filter);
					// Proposed file name; for window number 3 it is raportImage3.jpg, shown in the
					// chooser's starting directory.
					chooser.setSelectedFile(new File("raportImage" + windowNumber + ".jpg"));
					// The clicked button is the dialog's parent, so the dialog opens over the
					// report window. The return value is APPROVE_OPTION only when the user
					// confirms a file.
					int choice = chooser.showSaveDialog((Component) e.getSource());
					if (choice == JFileChooser.APPROVE_OPTION) {
						// The path is used exactly as chosen, with no extension added. A name
						// typed without .jpg gives a file without that extension whose content is
						// still JPEG.
						String path = chooser.getSelectedFile().getPath();
						// ImageIO.write can throw IOException, for example when the target
						// directory can't be written; the catch below handles it.
						ImageIO.write(bi, "jpg", new File(path));
					}
				} catch (IOException ex) {
					// A failed write is printed to standard error and shown to the user, and the
					// report window stays open.
					ex.printStackTrace();
					JOptionPane.showMessageDialog(reference, ex.getMessage(), Dictionary.getText("SAVE_SS"), JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	/**
	 * Creates an off-screen RGB image the size of the frame, 1042 by 685 pixels with the bounds
	 * set in the constructor, then asks the frame to paint itself into the image's graphics. The
	 * image has no alpha channel, which suits JPEG output. BufferedImage rejects a width or height
	 * of 0, so this needs a frame that already has a size.
	 */
	private BufferedImage getScreenShot(JFrame frame) {
		BufferedImage bi = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
		// save to the buffer

		frame.paint(bi.getGraphics());

		// The returned image holds the frame as painted at the moment of the call. Later changes
		// to the fields do not appear in it.
		return bi;
	}

	/**
	 * Turns the text of one matrix value into a phrase that starts with a space, ready to append
	 * after the THIEF3 or PRODUCER3 text. Double.valueOf throws NumberFormatException on empty or
	 * non-numeric text, and that exception passes up through parseStrings.
	 */
	private String parseMyText(String s) {
		// Accepts integer and decimal text alike, so "15" and "15.5" are both read as numbers.
		Double amount = Double.valueOf(s);
		
		// The Double is unboxed for the comparison. "0", "0.0" and "-0" all take this branch,
		// because -0.0 == 0 is true.
		if (amount == 0) return " " + Dictionary.getText("QVO");
		
		// A negative amount is shown without its sign by multiplying it by -1: "-25" gives a
		// space, the LOSES text, a space and "25.0". Any other value takes the else branch: "15"
		// gives the GAINS text followed by "15.0", because a Double always prints with a decimal
		// point. Text "NaN" also reaches the else branch, since both comparisons with NaN are
		// false.
		if (amount < 0) return " " + Dictionary.getText("LOSES") + " " + String.valueOf(amount*(-1));
		else return " " + Dictionary.getText("GAINS") + " " + amount;
		
	}
	
	/**
	 * Rebuilds all eight matrix sentences from the current value texts. Call it after the value
	 * fields are filled, and again whenever they change, because nothing else updates the labels.
	 * Each call overwrites the previous texts, so repeated calls are harmless.
	 */
	public void parseStrings () {
		// Example: thiefThiefValue1 holding "-25" gives the THIEF3 text followed by the LOSES text
		// and "25.0".
		bothThiefsLabel1.setText(Dictionary.getText("THIEF3") + parseMyText(thiefThiefValue1.getText()));
		// The lower line of the same cell is built the same way from thiefThiefValue2.
		bothThiefsLabel2.setText(Dictionary.getText("THIEF3") + parseMyText(thiefThiefValue2.getText()));
		// Example: producerProducerValue1 holding "15" gives the PRODUCER3 text followed by the
		// GAINS text and "15.0".
		bothProducersLabel1.setText(Dictionary.getText("PRODUCER3") + parseMyText(producerProducerValue1.getText()));
		bothProducersLabel2.setText(Dictionary.getText("PRODUCER3") + parseMyText(producerProducerValue2.getText()));
		thiefProducerLabel1.setText(Dictionary.getText("PRODUCER3") + parseMyText(thiefProducerValue1.getText()));
		thiefProducerLabel2.setText(Dictionary.getText("THIEF3") + parseMyText(producerThiefValue1.getText()));
		producerThiefLabel1.setText(Dictionary.getText("THIEF3") + parseMyText(producerThiefValue1.getText()));
		producerThiefLabel2.setText(Dictionary.getText("PRODUCER3") + parseMyText(thiefProducerValue1.getText()));
	}
}
