/*
 * Builds the start window of a two-kind simulation, in which the user enters the payoff matrix for
 * thieves and producers, the population counts, optional mutant bonuses, the selection strength
 * and a range of cycle lengths, and then opens a SimulationWindow with those values. The
 * constructor places every component at fixed bounds. It then loads or creates a properties file
 * and attaches input filters through doubleAmountWrapper and integerAmountWrapper. Finally it
 * wires listeners that keep the two copies of each payoff, the count scrollbars, the count text
 * fields and the descriptive matrix texts in step. main must load Settings and Dictionary before
 * the frame exists, because the constructor reads colours and texts from them. Closing goes
 * through WindowEventHandler, which saves the properties and can delete result directories counted
 * by dirCounter.
 */
package view;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.text.NumberFormatter;

import logic.Params;
import logic.Simulation;

import settings.Dictionary;
import settings.Settings;

public class MainWindow extends JFrame {

	/**
	 * Matches a full decimal or hexadecimal floating-point literal, with optional surrounding
	 * whitespace, an optional sign, NaN or Infinity, an optional exponent and an optional f/F/d/D
	 * suffix. keyReleased in doubleAmountWrapper uses it as its last check, so any payoff text
	 * that still fails it is replaced by the field's minimum.
	 */
	private static final Pattern DOUBLE_PATTERN = Pattern
			.compile("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)" +
					"([eE][+-]?(\\p{Digit}+))?)|(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?)|" +
					"(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))" +
					"[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*");
	/**
	 * Shared across all windows and reset to zero by each new MainWindow. When the user answers No
	 * on closing, WindowEventHandler counts it down and deletes one directory named
	 * Params.DIR_NAME plus the counter for each step.
	 */
	public static int dirCounter = 0;

	private JPanel contentPane;
	private JPanel producerPane;
	
	private JPanel populationPane;

	private JPanel thiefPane;
	
	private JPanel mutationPane;

	private JPanel otherSettingsPane;

	private JButton btnSetDefaultValue;
	private JButton btnStartSimulation;
	private JButton instructionButton;
	private JButton moreInfoButton;
	private JPanel matrix;
	/**
	 * Disabled header cells of the example matrix. The "1" fields head the two columns (top edge,
	 * x 329 and 722) and the "2" fields head the two rows (left edge, y 134 and 213).
	 */
	private JTextField tabThief1;
	private JTextField tabProducer1;
	private JTextField tabThief2;
	private JTextField tabProducer2;
	/**
	 * Disabled description cells, 218 pixels wide, to the left of each editable value. Their text
	 * always comes from parseMyText applied to the matching value field, so each cell reads as
	 * "who earns or loses how much".
	 */
	private JTextField tabThiefThief1;
	private JTextField tabThiefProducer2;
	private JTextField tabThiefProducer1;
	private JTextField tabProducerThief1;
	private JTextField tabProducerProducer1;
	private JTextField tabProducerProducer2;
	private JTextField tabThiefThief2;
	private JTextField tabProducerThief2;
	/**
	 * Editable payoffs, two stacked in every matrix cell. The same payoff appears twice, once in
	 * each mirrored position, and the action listeners copy each field into its partner. For
	 * example, tabThiefProducerValue1 (thief column, producer row) and tabThiefProducerValue2
	 * (producer column, thief row) always end up equal.
	 */
	private JTextField tabThiefThiefValue1;
	private JTextField tabThiefThiefValue2;
	private JTextField tabProducerThiefValue1;
	private JTextField tabThiefProducerValue1;
	private JTextField tabThiefProducerValue2;
	private JTextField tabProducerThiefValue2;
	private JTextField tabProducerProducerValue1;
	private JTextField tabProducerProducerValue2;
	/**
	 * Mutant payoffs shown beside each row. They are computed from the payoffs and the mutation
	 * percent in percent mode, or typed by hand in manual mode, and hidden while neither mode is
	 * chosen for that kind.
	 */
	private JTextField tabMutateThiefThiefValue;
	private JTextField tabMutateThiefProducerValue;
	private JTextField tabMutateProducerThiefValue;
	private JTextField tabMutateProducerProducerValue;
	/**
	 * Count and percent inputs that are filtered by integerAmountWrapper. The scrollbars, not
	 * thiefsAmount and producersAmount, supply the counts that are passed to SimulationWindow.
	 */
	private JTextField thiefsAmount;
	private JTextField producersAmount;
	private JTextField populationAmount;
	private JTextField mutateThiefValue;
	private JTextField mutateProducerValue;
	private JTextField txtMutatedThief;
	private JTextField txtMutatedProducer;
	private JTextField strengthSelectionText;


	/**
	 * These four buttons are not in a ButtonGroup. The listeners make the percent and manual
	 * buttons of one kind exclude each other, while still allowing both to be off.
	 */
	private JRadioButton rdbtnMutateThief;
	private JRadioButton rdbtnMutateProducer;
	private JRadioButton rdbtnMutateThiefWithTextFields;
	private JRadioButton rdbtnMutateProducerWithTextFields;

	/**
	 * AWT scrollbars whose value can reach at most maximum − 1, because AWT raises a visible
	 * amount of 0 to 1. With minimum 1 and maximum 1000, dragging covers 1 to 999, and the
	 * listeners below raise the maximum for larger typed counts.
	 */
	private Scrollbar thiefsScrollBar;
	private Scrollbar producersScrollBar;
	private Scrollbar strengthSelectionScrollbar;


	private JLabel matrixTitle;
	private JLabel lblMainTitle;
	private JLabel lblAuthors;
	private JLabel percent;

	private JPanel lengthOfCyclePane;

	private JLabel lblFrequency;

	private JLabel lengthOfCycleFromLbl;
	private JLabel lengthOfCycleToLbl;

	private JLabel lblMutation;
	private JLabel labelPercent1;
	private JLabel labelPercent2;
	private JLabel lblOthersettingslabel;
	private JLabel populationTitle;
	private JLabel lblThiefAmount;
	private JLabel lblProducersAmount;
	private JLabel lblPopulationAmount;
	private JLabel strengthSelection;
	private JLabel lengthOfCycle;

	/**
	 * Inclusive start and end of the cycle-length range. Their models are set in
	 * prepareLengthOfCycleSpinners, and start is refused when "from" exceeds "to".
	 */
	private JSpinner lengthOfCycleFrom;
	private JSpinner lengthOfCycleTo;
	/**
	 * Settings and the Dictionary are loaded first because every colour and label in the
	 * constructor is looked up from them.
	 */
	public static void main(String[] args) {
		Settings.loadParams();
		Settings.loadPalette();
		Settings.loadColors();
		Dictionary.loadDictionary();

		// The frame is built and shown on the event-dispatch thread. Any exception during
		// construction is only printed, and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MainWindow frame = new MainWindow();
					frame.setVisible(true);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public MainWindow() {
		super(Dictionary.getText("SMALL_EVOLUTION"));
		// Opening a new main window forgets any directory count left by an earlier one.
		dirCounter = 0;
		setBackground(new Color(255, 255, 0));
		// Closing does nothing by default so that WindowEventHandler can decide. It switches to
		// EXIT_ON_CLOSE only for a confirmed close, and JFrame then applies that mode after the
		// listener returns.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);	
		setBounds(100, 100, 1175, 892);
		contentPane = new JPanel();
		contentPane.setBackground(Settings.getColor("BACKGROUND"));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout every component keeps the exact bounds given below. The frame is made
		// non-resizable so that these fixed positions stay valid.
		contentPane.setLayout(null);

		setResizable(false);

		ImageIcon img = new ImageIcon(ViewConsts.ICON_PATH);
		setIconImage(img.getImage());

		lblMainTitle = new JLabel(Dictionary.getText("TITLE"));
		lblMainTitle.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lblMainTitle.setBackground(Color.WHITE);
		lblMainTitle.setFont(new Font("Tahoma", Font.BOLD, 36));
		lblMainTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lblMainTitle.setBounds(10, 11, 1135, 43);
		contentPane.add(lblMainTitle);
		
		
		
		//--------------------Macierz przykładowa
		
		matrix = new JPanel();
		matrix.setBackground(Settings.getColor("MATRIX_COLOR"));
		matrix.setBounds(20, 139, 1135, 296);
		contentPane.add(matrix);
		matrix.setLayout(null);
		
		matrixTitle = new JLabel(Dictionary.getText("MATRIX"));
		matrixTitle.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		matrixTitle.setFont(new Font("Tahoma", Font.BOLD, 30));
		matrixTitle.setHorizontalAlignment(SwingConstants.CENTER);
		matrixTitle.setBounds(20, 11, 1090, 36);
		matrix.add(matrixTitle);
		
		tabThief1 = new JTextField();
		// A MatteBorder built from an icon tiles that icon inside a 72-pixel right border, so the
		// kind's picture sits at the right edge of the header cell.
		tabThief1.setBorder(new MatteBorder(0, 0, 0, 72, new ImageIcon(ViewConsts.THIEF_ICON72_V2)));
		tabThief1.setToolTipText("");
		tabThief1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThief1.setFont(new Font("Tahoma", Font.PLAIN, 24));
		tabThief1.setHorizontalAlignment(SwingConstants.CENTER);
		tabThief1.setText(Dictionary.getText("THIEF"));
		tabThief1.setBounds(329, 58, 288, 72);
		// Disabling makes the header read-only. setDisabledTextColor keeps the disabled text in
		// the normal font colour instead of greyed out.
		tabThief1.setEnabled(false);
		matrix.add(tabThief1);
		tabThief1.setColumns(10);
		tabThief1.setBackground(Settings.getColor("THIEF_COLOR"));
		
		tabProducer1 = new JTextField();
		tabProducer1.setBorder(new MatteBorder(0, 0, 0, 72, new ImageIcon(ViewConsts.PRODUCER_ICON72_V2)));
		tabProducer1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducer1.setFont(new Font("Tahoma", Font.PLAIN, 24));
		tabProducer1.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducer1.setText(Dictionary.getText("PRODUCER"));
		tabProducer1.setBounds(722, 58, 288, 72);
		tabProducer1.setEnabled(false);
		matrix.add(tabProducer1);
		tabProducer1.setColumns(10);
		tabProducer1.setBackground(Settings.getColor("PRODUCER_COLOR"));

		tabThief2 = new JTextField();
		tabThief2.setBorder(new MatteBorder(0, 0, 0, 72, new ImageIcon(ViewConsts.THIEF_ICON72_V2)));
		tabThief2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThief2.setFont(new Font("Tahoma", Font.PLAIN, 24));
		tabThief2.setHorizontalAlignment(SwingConstants.CENTER);
		tabThief2.setText(Dictionary.getText("THIEF"));
		tabThief2.setColumns(10);
		tabThief2.setBounds(31, 134, 288, 72);
		tabThief2.setEnabled(false);
		matrix.add(tabThief2);
		tabThief2.setBackground(Settings.getColor("THIEF_COLOR"));


		tabProducer2 = new JTextField();
		tabProducer2.setBorder(new MatteBorder(0, 0, 0, 72, new ImageIcon(ViewConsts.PRODUCER_ICON72_V2)));
		tabProducer2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducer2.setFont(new Font("Tahoma", Font.PLAIN, 24));
		tabProducer2.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducer2.setText(Dictionary.getText("PRODUCER"));
		tabProducer2.setColumns(10);
		tabProducer2.setBounds(31, 213, 288, 72);
		tabProducer2.setEnabled(false);
		matrix.add(tabProducer2);
		tabProducer2.setBackground(Settings.getColor("PRODUCER_COLOR"));
		

		
		// Thief-column values sit at x 551 and producer-column values at x 944. In each column the
		// upper pair (y 134/172) belongs to the thief row and the lower pair (y 213/251) to the
		// producer row.
		tabThiefThiefValue1 = new JTextField();
		tabThiefThiefValue1.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefThiefValue1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefThiefValue1.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabThiefThiefValue1.setHorizontalAlignment(SwingConstants.CENTER);
		tabThiefThiefValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFTHIEF));
		tabThiefThiefValue1.setBounds(551, 134, 66, 34);
		matrix.add(tabThiefThiefValue1);
		tabThiefThiefValue1.setColumns(10);
		
		tabThiefThiefValue2 = new JTextField();
		tabThiefThiefValue2.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefThiefValue2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefThiefValue2.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabThiefThiefValue2.setHorizontalAlignment(SwingConstants.CENTER);
		tabThiefThiefValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFTHIEF));
		tabThiefThiefValue2.setBounds(551, 172, 66, 34);
		matrix.add(tabThiefThiefValue2);
		tabThiefThiefValue2.setColumns(10);

		tabProducerThiefValue1 = new JTextField();
		tabProducerThiefValue1.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerThiefValue1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerThiefValue1.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabProducerThiefValue1.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerThiefValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERTHIEF));
		tabProducerThiefValue1.setColumns(10);
		tabProducerThiefValue1.setBounds(551, 213, 66, 34);
		matrix.add(tabProducerThiefValue1);

		
		// Lowest value in the thief column. Its mirror, tabThiefProducerValue2, is the top value
		// in the producer column.
		tabThiefProducerValue1 = new JTextField();
		tabThiefProducerValue1.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefProducerValue1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefProducerValue1.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabThiefProducerValue1.setHorizontalAlignment(SwingConstants.CENTER);
		tabThiefProducerValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFPRODUCER));
		tabThiefProducerValue1.setColumns(10);
		tabThiefProducerValue1.setBounds(551, 251, 66, 34);
		matrix.add(tabThiefProducerValue1);
		
		
		
		tabThiefProducerValue2 = new JTextField();
		tabThiefProducerValue2.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefProducerValue2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefProducerValue2.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabThiefProducerValue2.setHorizontalAlignment(SwingConstants.CENTER);
		tabThiefProducerValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFPRODUCER));
		tabThiefProducerValue2.setColumns(10);
		tabThiefProducerValue2.setBounds(944, 134, 66, 34);
		matrix.add(tabThiefProducerValue2);
		
		tabProducerThiefValue2 = new JTextField();
		tabProducerThiefValue2.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerThiefValue2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerThiefValue2.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabProducerThiefValue2.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerThiefValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERTHIEF));
		tabProducerThiefValue2.setColumns(10);
		tabProducerThiefValue2.setBounds(944, 172, 66, 34);
		matrix.add(tabProducerThiefValue2);
		
		tabProducerProducerValue1 = new JTextField();
		tabProducerProducerValue1.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerProducerValue1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerProducerValue1.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabProducerProducerValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERPRODUCER));
		tabProducerProducerValue1.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerProducerValue1.setColumns(10);
		tabProducerProducerValue1.setBounds(944, 213, 66, 34);
		matrix.add(tabProducerProducerValue1);
		
		tabProducerProducerValue2 = new JTextField();
		tabProducerProducerValue2.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerProducerValue2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerProducerValue2.setFont(new Font("Tahoma", Font.PLAIN, 15));
		tabProducerProducerValue2.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerProducerValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERPRODUCER));
		tabProducerProducerValue2.setColumns(10);
		tabProducerProducerValue2.setBounds(944, 251, 66, 34);
		matrix.add(tabProducerProducerValue2);

		tabThiefThief1 = new JTextField();
		tabThiefThief1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefThief1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabThiefThief1.setHorizontalAlignment(SwingConstants.CENTER);
		// The description cells are created after all value fields because their initial text is
		// parsed from those fields. At the defaults parseMyText therefore receives a numeric
		// string.
		tabThiefThief1.setText(parseMyText(Dictionary.getText("THIEF3"), tabThiefThiefValue1.getText()));
		tabThiefThief1.setBounds(329, 134, 218, 34);
		tabThiefThief1.setEnabled(false);
		matrix.add(tabThiefThief1);
		tabThiefThief1.setColumns(10);

		tabThiefProducer2 = new JTextField();
		tabThiefProducer2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefProducer2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabThiefProducer2.setHorizontalAlignment(SwingConstants.CENTER);
		// tabThiefProducer2 and tabThiefProducer1 both describe the thief's payoff against a
		// producer, one in each mirrored cell, and both are built from tabThiefProducerValue1.
		tabThiefProducer2.setText(parseMyText(Dictionary.getText("THIEF3"), tabThiefProducerValue1.getText()));
		tabThiefProducer2.setColumns(10);
		tabThiefProducer2.setBounds(329, 251, 218, 34);
		tabThiefProducer2.setEnabled(false);
		matrix.add(tabThiefProducer2);

		tabThiefProducer1 = new JTextField();
		tabThiefProducer1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefProducer1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabThiefProducer1.setHorizontalAlignment(SwingConstants.CENTER);
		tabThiefProducer1.setText(parseMyText(Dictionary.getText("THIEF3"), tabThiefProducerValue1.getText()));
		tabThiefProducer1.setColumns(10);
		tabThiefProducer1.setBounds(722, 134, 218, 34);
		tabThiefProducer1.setEnabled(false);
		matrix.add(tabThiefProducer1);

		tabProducerThief1 = new JTextField();
		tabProducerThief1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerThief1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabProducerThief1.setHorizontalAlignment(SwingConstants.CENTER);
		// The producer's payoff against a thief is described in the two cells tabProducerThief1
		// and tabProducerThief2, both built from tabProducerThiefValue1.
		tabProducerThief1.setText(parseMyText(Dictionary.getText("PRODUCER3"), tabProducerThiefValue1.getText()));
		tabProducerThief1.setColumns(10);
		tabProducerThief1.setBounds(722, 173, 218, 34);
		tabProducerThief1.setEnabled(false);
		matrix.add(tabProducerThief1);

		tabProducerProducer1 = new JTextField();
		tabProducerProducer1.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerProducer1.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabProducerProducer1.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerProducer1.setText(parseMyText(Dictionary.getText("PRODUCER3"), tabProducerProducerValue1.getText()));
		tabProducerProducer1.setColumns(10);
		tabProducerProducer1.setBounds(722, 213, 218, 34);
		tabProducerProducer1.setEnabled(false);
		matrix.add(tabProducerProducer1);

		tabProducerProducer2 = new JTextField();
		tabProducerProducer2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerProducer2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabProducerProducer2.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerProducer2.setText(parseMyText(Dictionary.getText("PRODUCER3"), tabProducerProducerValue1.getText()));
		tabProducerProducer2.setColumns(10);
		tabProducerProducer2.setBounds(722, 251, 218, 34);
		tabProducerProducer2.setEnabled(false);
		matrix.add(tabProducerProducer2);

		tabThiefThief2 = new JTextField();
		tabThiefThief2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabThiefThief2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabThiefThief2.setHorizontalAlignment(SwingConstants.CENTER);
		tabThiefThief2.setText(parseMyText(Dictionary.getText("THIEF3"), tabThiefThiefValue1.getText()));
		tabThiefThief2.setColumns(10);
		tabThiefThief2.setBounds(329, 172, 218, 34);
		tabThiefThief2.setEnabled(false);
		matrix.add(tabThiefThief2);
		
		tabProducerThief2 = new JTextField();
		tabProducerThief2.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabProducerThief2.setFont(new Font("Tahoma", Font.PLAIN, 16));
		tabProducerThief2.setHorizontalAlignment(SwingConstants.CENTER);
		tabProducerThief2.setText(parseMyText(Dictionary.getText("PRODUCER3"), tabProducerThiefValue1.getText()));
		tabProducerThief2.setColumns(10);
		tabProducerThief2.setBounds(329, 213, 218, 34);
		tabProducerThief2.setEnabled(false);
		matrix.add(tabProducerThief2);


		tabMutateThiefThiefValue = new JTextField();
		tabMutateThiefThiefValue.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabMutateThiefThiefValue.setEnabled(false);
		tabMutateThiefThiefValue.setHorizontalAlignment(SwingConstants.CENTER);
		tabMutateThiefThiefValue.setFont(new Font("Tahoma", Font.PLAIN, 20));
		tabMutateThiefThiefValue.setColumns(10);
		tabMutateThiefThiefValue.setBounds(627, 134, 85, 72);
		// Hidden and disabled until a thief mutation mode is chosen. Percent mode shows the field
		// read-only, and manual mode also enables it for typing.
		tabMutateThiefThiefValue.setVisible(false);
		matrix.add(tabMutateThiefThiefValue);

		tabMutateThiefProducerValue = new JTextField();
		tabMutateThiefProducerValue.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabMutateThiefProducerValue.setEnabled(false);
		tabMutateThiefProducerValue.setHorizontalAlignment(SwingConstants.CENTER);
		tabMutateThiefProducerValue.setFont(new Font("Tahoma", Font.PLAIN, 20));
		tabMutateThiefProducerValue.setColumns(10);
		tabMutateThiefProducerValue.setBounds(627, 213, 85, 72);
		tabMutateThiefProducerValue.setVisible(false);
		matrix.add(tabMutateThiefProducerValue);

		tabMutateProducerThiefValue = new JTextField();
		tabMutateProducerThiefValue.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabMutateProducerThiefValue.setEnabled(false);
		tabMutateProducerThiefValue.setHorizontalAlignment(SwingConstants.CENTER);
		tabMutateProducerThiefValue.setFont(new Font("Tahoma", Font.PLAIN, 20));
		tabMutateProducerThiefValue.setColumns(10);
		tabMutateProducerThiefValue.setBounds(1020, 134, 85, 72);
		tabMutateProducerThiefValue.setVisible(false);
		matrix.add(tabMutateProducerThiefValue);

		tabMutateProducerProducerValue = new JTextField();
		tabMutateProducerProducerValue.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		tabMutateProducerProducerValue.setEnabled(false);
		tabMutateProducerProducerValue.setHorizontalAlignment(SwingConstants.CENTER);
		tabMutateProducerProducerValue.setFont(new Font("Tahoma", Font.PLAIN, 20));
		tabMutateProducerProducerValue.setColumns(10);
		tabMutateProducerProducerValue.setBounds(1020, 213, 85, 72);
		tabMutateProducerProducerValue.setVisible(false);
		matrix.add(tabMutateProducerProducerValue);
		// Run only once all payoff fields and mutant fields exist, since these calls read the
		// former and write the latter. At the defaults they fill the hidden mutant fields so that
		// the values are ready when a mode is chosen.
		calculateMutateThiefBonus(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		calculateMutateProducerBonus(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		txtMutatedThief = new JTextField();
		txtMutatedThief.setBorder(null);
		txtMutatedThief.setToolTipText(Dictionary.getText("MUTATED_THIEF"));
		txtMutatedThief.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		txtMutatedThief.setText(Dictionary.getText("MUTATED_THIEF_SHORT"));
		txtMutatedThief.setHorizontalAlignment(SwingConstants.CENTER);
		txtMutatedThief.setFont(new Font("Tahoma", Font.PLAIN, 24));
		txtMutatedThief.setEnabled(false);
		txtMutatedThief.setColumns(10);
		// The mutant thief header sits between the two columns at x 628, level with the column
		// headers. The mutant producer header sits at the far right at x 1020.
		txtMutatedThief.setBounds(628, 58, 85, 72);
		txtMutatedThief.setVisible(false);
		matrix.add(txtMutatedThief);
		txtMutatedThief.setBackground(Settings.getColor("MUTATED_THIEF_COLOR"));
		
		txtMutatedProducer = new JTextField();
		txtMutatedProducer.setBorder(null);
		txtMutatedProducer.setToolTipText(Dictionary.getText("MUTATED_PRODUCER"));
		txtMutatedProducer.setDisabledTextColor(Settings.getColor("MAIN_WINDOW_FONT"));
		txtMutatedProducer.setText(Dictionary.getText("MUTATED_PRODUCER_SHORT"));
		txtMutatedProducer.setHorizontalAlignment(SwingConstants.CENTER);
		txtMutatedProducer.setFont(new Font("Tahoma", Font.PLAIN, 24));
		txtMutatedProducer.setEnabled(false);
		txtMutatedProducer.setColumns(10);
		txtMutatedProducer.setBounds(1020, 58, 85, 72);
		txtMutatedProducer.setVisible(false);
		matrix.add(txtMutatedProducer);

		txtMutatedProducer.setBackground(Settings.getColor("MUTATED_PRODUCER_COLOR"));
		
		btnSetDefaultValue = new JButton(Dictionary.getText("DEFAULT_VALUES"));
		btnSetDefaultValue.setFont(new Font("Tahoma", Font.BOLD, 12));
		btnSetDefaultValue.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		btnSetDefaultValue.setBackground(Settings.getColor("DEFAULT_VALUES_COLOR"));
		btnSetDefaultValue.setBounds(31, 58, 288, 72);
		// Wrapping the tooltip in HTML with a paragraph width makes Swing break long dictionary
		// texts into narrow lines.
		btnSetDefaultValue.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("DEFAULT_VALUES_INFO")+"</p></html>");
		matrix.add(btnSetDefaultValue);
		
		
		//-------------------------end of sample matrix
		
		
		
		//-------------------POPULATION PANEL------------------
		
		populationPane = new JPanel();
		populationPane.setBounds(20, 444, 1135, 162);
		populationPane.setBackground(Settings.getColor("POPULATION_COLOR"));
		contentPane.add(populationPane);

		// thiefPane and producerPane are added before populationPane gets its null layout. Once
		// that layout is set, the bounds given here hold.
		thiefPane = new JPanel();
		thiefPane.setBounds(10, 52, 841, 43);
		populationPane.add(thiefPane);
		thiefPane.setBackground(new Color(220, 220, 220)); //Gainsboro
		thiefPane.setLayout(null);
		// This Settings colour replaces the grey set just above it. The same happens for
		// producerPane.
		thiefPane.setBackground(Settings.getColor("THIEF_PANE_COLOR"));
		
		producerPane = new JPanel(); //gainsboro
		producerPane.setBackground(new Color(220, 220, 220));
		producerPane.setBounds(10, 106, 841, 43);
		populationPane.add(producerPane);
		producerPane.setLayout(null);
		producerPane.setBackground(Settings.getColor("PRODUCER_PANE_COLOR"));
		
		//-------------------MUTATION PANEL-------------------
		
		mutationPane = new JPanel();
		mutationPane.setBounds(20, 611, 483, 140);
		contentPane.add(mutationPane);
		mutationPane.setLayout(null);
		mutationPane.setBackground(Settings.getColor("MUTATION_COLOR"));
		
		//------------------OTHER SETTINGS PANEL -------------------
		
		otherSettingsPane = new JPanel();
		otherSettingsPane.setBounds(513, 611, 367, 140);
		contentPane.add(otherSettingsPane);
		otherSettingsPane.setLayout(null);
		otherSettingsPane.setBackground(Settings.getColor("SELECTION_STRENGTH_COLOR"));
		
		
		//------------------POPULATION INNER PANE-------------------
		
		populationTitle = new JLabel(Dictionary.getText("POPULATION"));
		populationTitle.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		populationTitle.setHorizontalAlignment(SwingConstants.CENTER);
		populationTitle.setFont(new Font("Tahoma", Font.BOLD, 30));
		populationTitle.setSize(1115, 36);
		populationTitle.setLocation(10, 5);
		// The null layout is set here, after the two inner panes were added, so that the absolute
		// bounds of the title and both panes are used.
		populationPane.setLayout(null);
		populationPane.add(populationTitle);	
		
		thiefsAmount = new JTextField();
		thiefsAmount.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		thiefsAmount.setBackground(Settings.getColor("THIEFS_AMMOUNT_FIELD"));
		thiefsAmount.setFont(new Font("Tahoma", Font.PLAIN, 23));
		thiefsAmount.setHorizontalAlignment(SwingConstants.CENTER);
		// Both counts start at ViewConsts.DEF_VALUE_SPECIES_AMOUNT, and readProperties may replace
		// them later in the constructor.
		thiefsAmount.setText(String.valueOf(ViewConsts.DEF_VALUE_SPECIES_AMOUNT));
		thiefsAmount.setBounds(689, 7, 142, 29);
		thiefPane.add(thiefsAmount);
		thiefsAmount.setColumns(10);
		
		
		producersAmount = new JTextField();
		producersAmount.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		producersAmount.setBackground(Settings.getColor("PRODUCERS_AMMOUNT_FIELD"));
		producersAmount.setFont(new Font("Tahoma", Font.PLAIN, 23));
		producersAmount.setHorizontalAlignment(SwingConstants.CENTER);
		producersAmount.setText(String.valueOf(ViewConsts.DEF_VALUE_SPECIES_AMOUNT));
		producersAmount.setColumns(10);
		producersAmount.setBounds(689, 7, 142, 29);
		producerPane.add(producersAmount);

		thiefsScrollBar = new Scrollbar();
		thiefsScrollBar.setBackground(Settings.getColor("SCROLLS"));
		thiefsScrollBar.setVisibleAmount(0);
		thiefsScrollBar.setMinimum(1);
		thiefsScrollBar.setMaximum(1000);
		thiefsScrollBar.setOrientation(Scrollbar.HORIZONTAL);
		thiefsScrollBar.setBounds(167, 7, 516, 29);
		// The scrollbar starts from the text field's default. A value outside 1–999 would be
		// clamped into that range here.
		thiefsScrollBar.setValue(Integer.valueOf(thiefsAmount.getText()));
		thiefPane.add(thiefsScrollBar);

		producersScrollBar = new Scrollbar();
		producersScrollBar.setBackground(Settings.getColor("SCROLLS"));

		producersScrollBar.setVisibleAmount(0);
		producersScrollBar.setMinimum(1);
		producersScrollBar.setMaximum(1000);
		producersScrollBar.setOrientation(Scrollbar.HORIZONTAL);
		producersScrollBar.setBounds(167, 7, 516, 29);
		producersScrollBar.setValue(Integer.valueOf(producersAmount.getText()));
		producerPane.add(producersScrollBar);
		
		lblThiefAmount = new JLabel(Dictionary.getText("THIEFS_AMOUNT"));
		lblThiefAmount.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lblThiefAmount.setBackground(new Color(240, 255, 240));
		lblThiefAmount.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblThiefAmount.setHorizontalAlignment(SwingConstants.CENTER);
		lblThiefAmount.setBounds(10, 7, 151, 29);
		thiefPane.add(lblThiefAmount);
		

		lblProducersAmount = new JLabel(Dictionary.getText("PRODUCERS_AMOUNT"));
		lblProducersAmount.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lblProducersAmount.setHorizontalAlignment(SwingConstants.CENTER);
		lblProducersAmount.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblProducersAmount.setBounds(10, 7, 151, 29);
		producerPane.add(lblProducersAmount);
		
		
		populationAmount = new JTextField();
		populationAmount.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		populationAmount.setBackground(Settings.getColor("POPULATION_AMMOUNT_FIELD"));
		populationAmount.setFont(new Font("Tahoma", Font.PLAIN, 25));
		// The population field starts as the sum of both scrollbar values. Every listener that
		// changes a count recomputes it the same way.
		populationAmount.setText(String.valueOf(producersScrollBar.getValue()+thiefsScrollBar.getValue()));
		populationAmount.setHorizontalAlignment(SwingConstants.CENTER);
		populationAmount.setBounds(874, 115, 251, 36);
		populationPane.add(populationAmount);
		populationAmount.setColumns(10);

		lblPopulationAmount = new JLabel(Dictionary.getText("POPULATION_AMOUNT"));
		lblPopulationAmount.setFont(new Font("Tahoma", Font.PLAIN, 24));
		lblPopulationAmount.setHorizontalAlignment(SwingConstants.CENTER);
		lblPopulationAmount.setBounds(874, 52, 251, 52);
		lblPopulationAmount.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		populationPane.add(lblPopulationAmount);
		

		
		lblMutation = new JLabel(Dictionary.getText("MUTATION_LBL"));
		lblMutation.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lblMutation.setFont(new Font("Tahoma", Font.BOLD, 30));

		lblMutation.setHorizontalAlignment(SwingConstants.CENTER);
		lblMutation.setBounds(10, 5, 437, 36);
		lblMutation.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("MUTANT_INFO")+"</p></html>");
		mutationPane.add(lblMutation);
		
		mutateThiefValue = new JTextField();
		mutateThiefValue.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		// The percent fields stay disabled until their percent radio button is selected, because
		// in manual mode the percent plays no part.
		mutateThiefValue.setEnabled(false);
		mutateThiefValue.setText(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		mutateThiefValue.setHorizontalAlignment(SwingConstants.CENTER);
		mutateThiefValue.setFont(new Font("Tahoma", Font.PLAIN, 15));
		mutateThiefValue.setColumns(10);
		mutateThiefValue.setBounds(176, 48, 55, 35);
		mutationPane.add(mutateThiefValue);
		
		mutateProducerValue = new JTextField();
		mutateProducerValue.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		mutateProducerValue.setEnabled(false);
		mutateProducerValue.setText(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		mutateProducerValue.setHorizontalAlignment(SwingConstants.CENTER);
		mutateProducerValue.setFont(new Font("Tahoma", Font.PLAIN, 15));
		mutateProducerValue.setColumns(10);
		mutateProducerValue.setBounds(176, 96, 55, 35);
		mutationPane.add(mutateProducerValue);
		
		rdbtnMutateThief = new JRadioButton(Dictionary.getText("RDB_THIEF_PERCENT"));
		rdbtnMutateThief.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		rdbtnMutateThief.setBounds(10, 48, 160, 35);
		mutationPane.add(rdbtnMutateThief);
		rdbtnMutateThief.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("RDB_THIEF_INFO_TXTPN")+"</p></html>");
		rdbtnMutateThief.setBackground(Settings.getColor("MUTATION_COLOR"));

		rdbtnMutateProducer = new JRadioButton(Dictionary.getText("RDB_PRODUCER_PERCENT"));
		rdbtnMutateProducer.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		rdbtnMutateProducer.setBounds(10, 96, 160, 35);
		mutationPane.add(rdbtnMutateProducer);
		rdbtnMutateProducer.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("RDB_PRODUCER_INFO_TXTPN")+"</p></html>");
		rdbtnMutateProducer.setBackground(Settings.getColor("MUTATION_COLOR"));

		rdbtnMutateThiefWithTextFields = new JRadioButton(Dictionary.getText("RDB_THIEF_MANUALLY"));
		rdbtnMutateThiefWithTextFields.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		rdbtnMutateThiefWithTextFields.setBounds(268, 48, 209, 35);
		mutationPane.add(rdbtnMutateThiefWithTextFields);
		rdbtnMutateThiefWithTextFields.setBackground(Settings.getColor("MUTATION_COLOR"));


		rdbtnMutateThiefWithTextFields.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("RDB_THIEF_MANUALY_INFO_TXTPN")+"</p></html>");
		rdbtnMutateProducerWithTextFields = new JRadioButton(Dictionary.getText("RDB_PRODUCER_MANUALLY"));
		rdbtnMutateProducerWithTextFields.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		rdbtnMutateProducerWithTextFields.setBounds(268, 96, 209, 35);
		mutationPane.add(rdbtnMutateProducerWithTextFields);
		rdbtnMutateProducerWithTextFields.setBackground(Settings.getColor("MUTATION_COLOR"));

		rdbtnMutateProducerWithTextFields.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("RDB_PRODUCER_MANUALY_INFO_TXTPN")+"</p></html>");

		labelPercent1 = new JLabel("%");
		labelPercent1.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		labelPercent1.setFont(new Font("Tahoma", Font.PLAIN, 20));
		labelPercent1.setHorizontalAlignment(SwingConstants.CENTER);
		labelPercent1.setBounds(235, 48, 27, 35);
		mutationPane.add(labelPercent1);
		
		labelPercent2 = new JLabel("%");
		labelPercent2.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		labelPercent2.setHorizontalAlignment(SwingConstants.CENTER);
		labelPercent2.setFont(new Font("Tahoma", Font.PLAIN, 20));
		labelPercent2.setBounds(235, 96, 27, 35);
		mutationPane.add(labelPercent2);
		

		//--------------------OTHER SETTINGS LABEL-----------------
		
		lblOthersettingslabel = new JLabel(Dictionary.getText("SELECTION_STRENGTH"));
		lblOthersettingslabel.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lblOthersettingslabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblOthersettingslabel.setFont(new Font("Tahoma", Font.BOLD, 30));
		lblOthersettingslabel.setBounds(10, 5, 349, 36);
		otherSettingsPane.add(lblOthersettingslabel);
		
		//---------------------------simulation start button--------
		
		btnStartSimulation = new JButton(Dictionary.getText("SIMULATION_START"));
		btnStartSimulation.setBounds(890, 611, 265, 230);
		contentPane.add(btnStartSimulation);
		btnStartSimulation.setBackground(Settings.getColor("START_COLOR"));
		btnStartSimulation.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		btnStartSimulation.setFont(new Font("Tahoma", Font.BOLD, 22));
		btnStartSimulation.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("SIMULATION_INFO")+"</p></html>");
		
		//-----------------------Instruction button------------------
		instructionButton = new JButton(Dictionary.getText("INSTRUCTION"));
		instructionButton.setBounds(20, 74, 314, 54);
		contentPane.add(instructionButton);
		instructionButton.setFont(new Font("Tahoma", Font.BOLD, 14));
		instructionButton.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		instructionButton.setBackground(Settings.getColor("INSTRUCTION_COLOR"));
		
		
		//-----------------------Author info label---------------------
		
		lblAuthors = new JLabel("<html><center>"+Dictionary.getText("AUTHOR")+" Piotr Nowak "+Dictionary.getText("IMPLEMENTATION")+" Anna Lis, Marek Wolski</center></html>");
		lblAuthors.setForeground(new Color(192, 192, 192)); // Silver
		lblAuthors.setHorizontalAlignment(SwingConstants.RIGHT);
		lblAuthors.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblAuthors.setBounds(20, 837, 1135, 26);
		contentPane.add(lblAuthors);
		

		//----------------------------More Info Button -----------------
		
		moreInfoButton = new JButton("");
		moreInfoButton.setIcon(new ImageIcon(ViewConsts.HEADER_PATH+Dictionary.getLang()+".jpg"));
		moreInfoButton.setBorderPainted(false);
		moreInfoButton.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		moreInfoButton.setFont(new Font("Tahoma", Font.BOLD, 14));
		moreInfoButton.setBackground(new Color(248, 248, 255));
		moreInfoButton.setBounds(344, 74, 646, 54);
		contentPane.add(moreInfoButton);

		//-----------------------strength selection --------------------

		strengthSelectionText = new JTextField();
		strengthSelectionText.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		strengthSelectionText.setBackground(SystemColor.window);
		strengthSelectionText.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("HOW_MUCH_DIE_INFO")+"</p></html>");
		strengthSelectionText.setText("50");
		strengthSelectionText.setHorizontalAlignment(SwingConstants.CENTER);
		strengthSelectionText.setFont(new Font("Tahoma", Font.PLAIN, 12));
		strengthSelectionText.setColumns(10);
		strengthSelectionText.setBounds(270, 77, 51, 30);
		otherSettingsPane.add(strengthSelectionText);
		strengthSelectionText.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("HOW_MUCH_DIE_INFO")+"</p></html>");

		
		strengthSelectionScrollbar = new Scrollbar();
		strengthSelectionScrollbar.setVisibleAmount(0);
		// setValue runs while the scrollbar still has its default range, and the value 50 survives
		// the later range change. The reachable values are then 1 to 99, while the text field
		// beside it accepts up to 100 and is the value that start reads.
		strengthSelectionScrollbar.setValue(50);
		strengthSelectionScrollbar.setOrientation(Scrollbar.HORIZONTAL);
		strengthSelectionScrollbar.setMinimum(1);
		strengthSelectionScrollbar.setMaximum(100);
		strengthSelectionScrollbar.setBounds(10, 113, 349, 17);
		strengthSelectionScrollbar.setBackground(Settings.getColor("SCROLLS"));
		otherSettingsPane.add(strengthSelectionScrollbar);	
		
		strengthSelection = new JLabel();
		strengthSelection.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		strengthSelection.setHorizontalAlignment(SwingConstants.RIGHT);
		strengthSelection.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("HOW_MUCH_DIE_INFO")+"</p></html>");
		strengthSelection.setText(Dictionary.getText("HOW_MUCH_DIE"));
		strengthSelection.setFont(new Font("Tahoma", Font.PLAIN, 14));
		strengthSelection.setBackground(SystemColor.menu);
		strengthSelection.setBounds(10, 77, 250, 30);
		
		otherSettingsPane.add(strengthSelection);
		// After this line the strength text matches the scrollbar's starting value of 50.
		strengthSelectionText.setText(String.valueOf(strengthSelectionScrollbar.getValue()));
		

		percent = new JLabel("%");
		percent.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		percent.setHorizontalAlignment(SwingConstants.CENTER);
		percent.setFont(new Font("Tahoma", Font.PLAIN, 20));
		percent.setBounds(330, 77, 27, 30);
		otherSettingsPane.add(percent);

		lengthOfCyclePane = new JPanel();
		lengthOfCyclePane.setBounds(20, 762, 860, 79);
		lengthOfCyclePane.setBackground(Settings.getColor("LENGTH_OF_CYCLE_PANE_COLOR"));
		contentPane.add(lengthOfCyclePane);
		lengthOfCyclePane.setLayout(null);
		
		lblFrequency = new JLabel(Dictionary.getText("LENGTH_OF_CYCLE_LBL"));
		lblFrequency.setBounds(10, 10, 361, 59);
		lblFrequency.setToolTipText("<html><p width=\"100\">"+Dictionary.getText("LENGTH_OF_CYCLE_INFO")+"</p></html>");
		lblFrequency.setHorizontalAlignment(SwingConstants.CENTER);
		lblFrequency.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lblFrequency.setFont(new Font("Tahoma", Font.BOLD, 30));
		lengthOfCyclePane.add(lblFrequency);
		
		lengthOfCycleFromLbl = new JLabel(Dictionary.getText("LENGTH_OF_CYCLE_FROM"));
		lengthOfCycleFromLbl.setHorizontalAlignment(SwingConstants.CENTER);
		lengthOfCycleFromLbl.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lengthOfCycleFromLbl.setFont(new Font("Tahoma", Font.PLAIN, 24));
		lengthOfCycleFromLbl.setBounds(386, 10, 98, 59);
		lengthOfCyclePane.add(lengthOfCycleFromLbl);
		
		lengthOfCycleToLbl = new JLabel(Dictionary.getText("LENGTH_OF_CYCLE_TO"));
		lengthOfCycleToLbl.setHorizontalAlignment(SwingConstants.CENTER);
		lengthOfCycleToLbl.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lengthOfCycleToLbl.setFont(new Font("Tahoma", Font.PLAIN, 24));
		lengthOfCycleToLbl.setBounds(592, 10, 52, 59);
		lengthOfCyclePane.add(lengthOfCycleToLbl);
		
		lengthOfCycleFrom = new JSpinner();
		lengthOfCycleFrom.setBounds(494, 14, 88, 50);
		lengthOfCycleFrom.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lengthOfCycleFrom.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lengthOfCyclePane.add(lengthOfCycleFrom);
		
		lengthOfCycleTo = new JSpinner();
		lengthOfCycleTo.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lengthOfCycleTo.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lengthOfCycleTo.setBounds(654, 14, 88, 50);
		lengthOfCyclePane.add(lengthOfCycleTo);
		
		lengthOfCycle = new JLabel(Dictionary.getText("LENGTH_OF_CYCLE_ROUND"));
		lengthOfCycle.setHorizontalAlignment(SwingConstants.CENTER);
		lengthOfCycle.setForeground(Settings.getColor("MAIN_WINDOW_FONT"));
		lengthOfCycle.setFont(new Font("Tahoma", Font.PLAIN, 24));
		lengthOfCycle.setBounds(752, 10, 98, 59);
		lengthOfCyclePane.add(lengthOfCycle);
		
		// The spinner models must exist before readProperties, because that method sets the
		// spinners to Integer values that have to fit these models.
		prepareLengthOfCycleSpinners();
		//-------------------------other buttons and labels------------
		
		File propertiesFile = new File(ViewConsts.FILE_PROPERTIES_NAME);
		// On the first run no properties file exists, so one is written from the widgets' current
		// defaults. Later runs restore the saved counts, mutation settings and cycle range
		// instead.
		if(!propertiesFile.exists()){
			try {
				makeDefaultProperties();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}else{
			readProperties();
		}
		// Accepted ranges: payoffs ±200, mutation percent 1–100, population 2–9999, producers
		// 1–5000, thieves 1–4999 (4999 + 5000 = 9999), selection strength 1–100.
		doubleAmountWrapper(tabThiefThiefValue1, -200.0, 200.0);
		doubleAmountWrapper(tabThiefThiefValue2, -200.0, 200.0);
		doubleAmountWrapper(tabThiefProducerValue1, -200.0, 200.0);
		doubleAmountWrapper(tabThiefProducerValue2, -200.0, 200.0);
		doubleAmountWrapper(tabProducerThiefValue1, -200.0, 200.0);
		doubleAmountWrapper(tabProducerThiefValue2, -200.0, 200.0);
		doubleAmountWrapper(tabProducerProducerValue1, -200.0, 200.0);
		doubleAmountWrapper(tabProducerProducerValue2, -200.0, 200.0);
		doubleAmountWrapper(tabMutateThiefThiefValue, -200.0, 200.0);
		doubleAmountWrapper(tabMutateThiefProducerValue, -200.0, 200.0);
		doubleAmountWrapper(tabMutateProducerProducerValue, -200.0, 200.0);
		doubleAmountWrapper(tabMutateProducerThiefValue, -200.0, 200.0);
		integerAmountWrapper(mutateThiefValue, 1, 100);
		integerAmountWrapper(mutateProducerValue, 1, 100);

		integerAmountWrapper(populationAmount, 2, 9999);
		integerAmountWrapper(producersAmount, 1, 5000);
		integerAmountWrapper(thiefsAmount, 1, 4999);
		integerAmountWrapper(strengthSelectionText, 1, 100);
		// Fixed logo next to the header button, drawn opaque so that its own background colour
		// shows around the icon.
		JLabel gplLogo = new JLabel();
		gplLogo.setOpaque(true);
		gplLogo.setIcon(new ImageIcon(ViewConsts.LOGO));
		gplLogo.setBackground(new Color(248, 248, 255));
		gplLogo.setBounds(1000, 74, 155, 54);
		contentPane.add(gplLogo);
		
		
		

		//
		//ACTIONS ###########################################
		//
		

		//setDefaultValues button properties 
		btnSetDefaultValue.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The default-values button resets only the payoffs and the mutation settings.
				// Counts, selection strength and the cycle range keep their current values.
				setDefaultValues();
			}
		});

		instructionButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// Desktop.browse opens the page in the system browser. A failure to launch it, or
            	// a malformed address, is only printed to the console.
            	try {
					if (Dictionary.getLang().equals("pol")) {
						Desktop.getDesktop().browse(new URL("http://www.simulation-site.example/dict/mala_ewolucja.html#sk_instrukcja_obslugi_programu").toURI());
					} else {
						Desktop.getDesktop().browse(new URL("http://www.simulation-site.example/dict/mala_ewolucja.html#sk_instrukcja_obslugi_programu").toURI());					
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
            }
        });
		
		moreInfoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	try {
					// The language code from the Dictionary chooses which information page opens.
					if (Dictionary.getLang().equals("pol")) {
						Desktop.getDesktop().browse(new URL("http://simulation-site.example/dict/mala_ewolucja.html").toURI()); 
					} else {
						Desktop.getDesktop().browse(new URL("http://www.simulation-site.example/dict/small_evolution.html").toURI());					
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
            }
        });

		//start simulation action listener

		btnStartSimulation.addActionListener(new ActionListener(){ 
			@Override
			public void actionPerformed(ActionEvent e) {
				// Building the simulation window is deferred to a later turn of the event queue,
				// so that the button press finishes first.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						try {
							// A range whose start exceeds its end is refused with an error dialog,
							// and no window opens. Equal bounds, such as 5 to 5, are accepted.
							if(getLengthOfCycleFrom()>(getLengthOfCycleTo())){
			            		
							    JOptionPane.showMessageDialog(null, Dictionary.getText("START_ERROR_MESSAGE"), Dictionary.getText("START_ERROR_TITLE"), JOptionPane.ERROR_MESSAGE);
			            		return;
			            	}
							// Counts come from the scrollbars, and the payoffs come from one copy
							// of each pair, which matches its partner after mirroring.
							// Double.valueOf or Integer.valueOf throws on empty or partial text
							// such as "-", and the catch below only prints it, so nothing opens. A
							// kind mutates when either of its two modes is selected.
							SimulationWindow frame = new SimulationWindow(
									thiefsScrollBar.getValue(),
									producersScrollBar.getValue(), 
									Double.valueOf(tabThiefThiefValue1.getText()), 
									Double.valueOf(tabProducerProducerValue1.getText()), 
									Double.valueOf(tabThiefProducerValue1.getText()), 
									Double.valueOf(tabProducerThiefValue2.getText()),
									Integer.valueOf(strengthSelectionText.getText()),
									getLengthOfCycleFrom(),
									getLengthOfCycleTo(),
									rdbtnMutateThief.isSelected() || rdbtnMutateThiefWithTextFields.isSelected(), 
									rdbtnMutateProducer.isSelected() || rdbtnMutateProducerWithTextFields.isSelected());

							// The mutant payoffs are always read from the mutant fields. In
							// percent mode they hold the computed values, and in manual mode they
							// hold the user's own entries.
							if(rdbtnMutateThief.isSelected() || rdbtnMutateThiefWithTextFields.isSelected()){
								frame.mutateThief(Double.valueOf(tabMutateThiefThiefValue.getText()), Double.valueOf(tabMutateThiefProducerValue.getText()));
							}	
							if(rdbtnMutateProducer.isSelected() || rdbtnMutateProducerWithTextFields.isSelected()){
								frame.mutateProducer(Double.valueOf(tabMutateProducerProducerValue.getText()), Double.valueOf(tabMutateProducerThiefValue.getText()));
							}
							frame.setVisible(true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}}
						);
			}});



		strengthSelectionScrollbar.addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Moving the strength scrollbar writes its value into the text field. The text
				// field's listener below writes the other way.
				strengthSelectionText.setText(String.valueOf(strengthSelectionScrollbar.getValue()));
			}
		});



		strengthSelectionText.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Scrollbar.setValue clamps out-of-range numbers into the scrollbar's range. Empty
				// text, while it is retyped, is left alone.
				if(!strengthSelectionText.getText().isEmpty())
					strengthSelectionScrollbar.setValue(Integer.valueOf(strengthSelectionText.getText()));

			}
		});
		
		rdbtnMutateThief.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The mutant values are recomputed before the selection is checked, so they are
				// current whichever way the button was toggled.
				calculateMutateThiefBonus(mutateThiefValue.getText());
				// Choosing percent mode clears manual mode, shows the mutant fields read-only
				// because their values are computed, and enables the percent entry.
				if (rdbtnMutateThief.isSelected()) {
					rdbtnMutateThiefWithTextFields.setSelected(false);
					setVisibleMutateThiefValues(true);
					mutateThiefValue.setEnabled(true);
					setEnabledMutateThiefValues(false);
				} else {
					mutateThiefValue.setEnabled(false);
					if (!rdbtnMutateThiefWithTextFields.isSelected()) {
						setVisibleMutateThiefValues(false);
					}
				}
			}
		});

		rdbtnMutateProducer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				calculateMutateProducerBonus(mutateProducerValue.getText());
				if (rdbtnMutateProducer.isSelected()) {
					rdbtnMutateProducerWithTextFields.setSelected(false);
					setVisibleMutateProducerValues(true);
					mutateProducerValue.setEnabled(true);
					setEnabledMutateProducerValues(false);
				} else {
					mutateProducerValue.setEnabled(false);
					if (!rdbtnMutateProducerWithTextFields.isSelected()) {
						setVisibleMutateProducerValues(false);
					}
				}
			}
		});


		rdbtnMutateThiefWithTextFields.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Manual mode shows the mutant fields and makes them editable, starting from
				// whatever values they last held, and locks the percent entry.
				if (rdbtnMutateThiefWithTextFields.isSelected()) {
					setVisibleMutateThiefValues(true);
					rdbtnMutateThief.setSelected(false);
					mutateThiefValue.setEnabled(false);
					setEnabledMutateThiefValues(true);
				} else {
					if (!rdbtnMutateThief.isSelected()) {
						setVisibleMutateThiefValues(false);
					}
				}
			}
		});
		
		rdbtnMutateProducerWithTextFields.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (rdbtnMutateProducerWithTextFields.isSelected()) {
					setVisibleMutateProducerValues(true);
					rdbtnMutateProducer.setSelected(false);
					mutateProducerValue.setEnabled(false);
					setEnabledMutateProducerValues(true);
				} else {
					if (!rdbtnMutateProducer.isSelected()) {
						setVisibleMutateProducerValues(false);
					}
				}
			}
		});


		mutateThiefValue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Text of five or more digits is cut back to "99", for example "12345" becomes
				// "99". Empty text, which occurs while retyping, does not trigger a recomputation.
				if(mutateThiefValue.getText().length()>=5){
					mutateThiefValue.setText("99");
				}
				if(!mutateThiefValue.getText().isEmpty()){
					calculateMutateThiefBonus(mutateThiefValue.getText());
				}
			}
		});

		mutateProducerValue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(mutateProducerValue.getText().length()>=5){
					mutateProducerValue.setText("99");
				}
				if(!mutateProducerValue.getText().isEmpty()){
					calculateMutateProducerBonus(mutateProducerValue.getText());
				}
			}
		});


		tabThiefThiefValue1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
					// A lone "-" or "." becomes "0.0", and any text of eight or more characters,
					// whatever its sign, becomes "200.0". Only then is the value copied to its
					// mirror and turned into description text.
					if(tabThiefThiefValue1.getText().equals("-") || tabThiefThiefValue1.getText().equals(".")) {tabThiefThiefValue1.setText("0.0");}
					if(tabThiefThiefValue1.getText().length()>=8){
						tabThiefThiefValue1.setText("200.0");
					}
					if(!tabThiefThiefValue1.getText().isEmpty() && ! tabThiefThiefValue1.getText().equals("-")){
						// The copy goes to the mirrored field, and both description cells are
						// rebuilt from the same text, so the two positions in the matrix never
						// disagree.
						tabThiefThiefValue2.setText(tabThiefThiefValue1.getText());

						tabThiefThief1.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefThiefValue1.getText()));

						tabThiefThief2.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefThiefValue1.getText()));												
					}
					// Mutant values are recomputed only in percent mode. In manual mode the user's
					// own mutant payoffs are left untouched.
					if(rdbtnMutateThief.isSelected()){
						calculateMutateThiefBonus(mutateThiefValue.getText());
					}
				
			}
		});

		tabThiefThiefValue2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(tabThiefThiefValue2.getText().equals("-") || tabThiefThiefValue2.getText().equals(".")) {tabThiefThiefValue2.setText("0.0");}
				if(tabThiefThiefValue2.getText().length()>=8){
					tabThiefThiefValue2.setText("200.0");
				}
				if(!tabThiefThiefValue2.getText().isEmpty()  && ! tabThiefThiefValue2.getText().equals("-")){
					tabThiefThiefValue1.setText(tabThiefThiefValue2.getText());
					tabThiefThief1.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefThiefValue2.getText()));


					tabThiefThief2.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefThiefValue2.getText()));						
				}
				if(rdbtnMutateThief.isSelected()){
					calculateMutateThiefBonus(mutateThiefValue.getText());
				}
			}
		});


		tabThiefProducerValue2.addActionListener(new ActionListener() {	//double way bonding in the polarization matrix
			public void actionPerformed(ActionEvent e) {
				// Same normalisation as the other payoff fields. This copy then overwrites
				// tabThiefProducerValue1, which the thief mutant calculation reads.
				if(tabThiefProducerValue2.getText().equals("-") || tabThiefProducerValue2.getText().equals(".")) {tabThiefProducerValue2.setText("0.0");}
				if(tabThiefProducerValue2.getText().length()>=8){
					tabThiefProducerValue2.setText("200.0");
				}
				if(!tabThiefProducerValue2.getText().isEmpty() && ! tabThiefProducerValue2.getText().equals("-")){
					tabThiefProducerValue1.setText(tabThiefProducerValue2.getText());

					tabThiefProducer1.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefProducerValue2.getText()));

					tabThiefProducer2.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefProducerValue2.getText()));																
				}
				if(rdbtnMutateThief.isSelected()){
					calculateMutateThiefBonus(mutateThiefValue.getText());
				}
			}
		});



		tabProducerThiefValue2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(tabProducerThiefValue2.getText().equals("-") || tabProducerThiefValue2.getText().equals(".")) {tabProducerThiefValue2.setText("0.0");}
				if(tabProducerThiefValue2.getText().length()>=8){
					tabProducerThiefValue2.setText("200.0");
				}
				if(!tabProducerThiefValue2.getText().isEmpty() && ! tabProducerThiefValue2.getText().equals("-")){
					// Mirroring first matters here, because calculateMutateProducerBonus reads
					// tabProducerThiefValue2. Editing either copy therefore leaves that field
					// current before the recomputation.
					tabProducerThiefValue1.setText(tabProducerThiefValue2.getText());

					tabProducerThief1.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerThiefValue2.getText()));
			
					tabProducerThief2.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerThiefValue2.getText()));
					
				}

				if(rdbtnMutateProducer.isSelected()){
					calculateMutateProducerBonus(mutateProducerValue.getText());
				}
			}
		});

		tabProducerProducerValue1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(tabProducerProducerValue1.getText().equals("-") || tabProducerProducerValue1.getText().equals(".")) {tabProducerProducerValue1.setText("0.0");}
				if(tabProducerProducerValue1.getText().length()>=8){
					tabProducerProducerValue1.setText("200.0");
				}
				if(!tabProducerProducerValue1.getText().isEmpty()&& ! tabProducerProducerValue1.getText().equals("-")){
					tabProducerProducerValue2.setText(tabProducerProducerValue1.getText());												

					tabProducerProducer1.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerProducerValue1.getText()));

					tabProducerProducer2.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerProducerValue1.getText()));
				}
				if(rdbtnMutateProducer.isSelected()){
					calculateMutateProducerBonus(mutateProducerValue.getText());
				}
			}
		});




		tabProducerProducerValue2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(tabProducerProducerValue2.getText().equals("-") || tabProducerProducerValue2.getText().equals(".")) {tabProducerProducerValue2.setText("0.0");}
				if(tabProducerProducerValue2.getText().length()>=8){
					tabProducerProducerValue2.setText("200.0");
				}
				if(!tabProducerProducerValue2.getText().isEmpty()&& ! tabProducerProducerValue2.getText().equals("-")){
					tabProducerProducerValue1.setText(tabProducerProducerValue2.getText());

					tabProducerProducer1.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerProducerValue2.getText()));

					tabProducerProducer2.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerProducerValue2.getText()));
				}
				if(rdbtnMutateProducer.isSelected()){
					calculateMutateProducerBonus(mutateProducerValue.getText());
				}
			}
		});

		tabProducerThiefValue1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(tabProducerThiefValue1.getText().equals("-") || tabProducerThiefValue1.getText().equals(".")) {tabProducerThiefValue1.setText("0.0");}
				if(tabProducerThiefValue1.getText().length()>=8){
					tabProducerThiefValue1.setText("200.0");
				}
				if(!tabProducerThiefValue1.getText().isEmpty() && ! tabProducerThiefValue1.getText().equals("-")){												
					if(!tabProducerThiefValue1.getText().isEmpty()){
						// Only this field also replaces text that starts with anything other than
						// a digit or "-". For example, ".5" becomes "0.0" before it is mirrored.
						if(!tabProducerThiefValue1.getText().substring(0, 1).matches("[-0-9]")){
							tabProducerThiefValue1.setText("0.0");
						} 
					}
					tabProducerThiefValue2.setText(tabProducerThiefValue1.getText());

					tabProducerThief2.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerThiefValue1.getText()));

					tabProducerThief1.setText(parseMyText(Dictionary.getText("PRODUCER3"),tabProducerThiefValue1.getText()));
				}

				if(rdbtnMutateProducer.isSelected()){
					calculateMutateProducerBonus(mutateProducerValue.getText());
				}

			}
		});


		tabThiefProducerValue1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(tabThiefProducerValue1.getText().equals("-") || tabThiefProducerValue1.getText().equals(".")) {tabThiefProducerValue1.setText("0.0");}
				if(tabThiefProducerValue1.getText().length()>=8){
					tabThiefProducerValue1.setText("200.0");
				}
				if(!tabThiefProducerValue1.getText().isEmpty()  && ! tabThiefProducerValue1.getText().equals("-")){
					tabThiefProducerValue2.setText(tabThiefProducerValue1.getText());
					tabThiefProducer2.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefProducerValue1.getText()));												
					tabThiefProducer1.setText(parseMyText(Dictionary.getText("THIEF3"),tabThiefProducerValue1.getText()));
				}

				if(rdbtnMutateThief.isSelected()){
					calculateMutateThiefBonus(mutateThiefValue.getText());
				}
			}
		});




		thiefsScrollBar.addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// A drag updates the count text and the population total from both scrollbars, so
				// the total always equals the sum of the two slider values.
				thiefsAmount.setText(String.valueOf(thiefsScrollBar.getValue()));
				populationAmount.setText(String.valueOf(thiefsScrollBar.getValue()+producersScrollBar.getValue()));
			}
		}); 



		producersScrollBar.addAdjustmentListener(new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				producersAmount.setText(String.valueOf(producersScrollBar.getValue()));
				populationAmount.setText(String.valueOf(thiefsScrollBar.getValue()+producersScrollBar.getValue()));
			}
		});

		thiefsAmount.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Five or more characters become 4999, which together with at most 5000 producers
				// keeps the total within the population's 9999.
				if(thiefsAmount.getText().length()>=5){
					thiefsAmount.setText("4999");
				}
				// The population total is built from both text fields, not from the scrollbars.
				// The producers field must therefore hold a number too.
				if(!thiefsAmount.getText().isEmpty()){thiefsScrollBar.setValue(Integer.valueOf(thiefsAmount.getText()));
				populationAmount.setText(String.valueOf(Integer.valueOf(thiefsAmount.getText())+Integer.valueOf(producersAmount.getText())));

				// A count at or above the current maximum raises it to one above the count, since
				// the scrollbar caps its value at maximum − 1. setValue is repeated because the
				// first call was clamped to the old range.
				if(thiefsScrollBar.getMaximum()<=Integer.valueOf(thiefsAmount.getText())){
					// Example: with maximum 1000, typing 1500 is first clamped to 999, the maximum
					// is then raised to 1501, and the second setValue stores 1500.
					thiefsScrollBar.setMaximum(Integer.valueOf(thiefsAmount.getText())+1);
					thiefsScrollBar.setValue(Integer.valueOf(thiefsAmount.getText()));	
				}
				}
			}});



		producersAmount.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Five or more characters become 5000, the upper bound that integerAmountWrapper
				// also uses for this field.
				if(producersAmount.getText().length()>=5){
					producersAmount.setText("5000");
				}
				if(!producersAmount.getText().isEmpty()){
					producersScrollBar.setValue(Integer.valueOf(producersAmount.getText()));
					populationAmount.setText(String.valueOf(Integer.valueOf(thiefsAmount.getText())+Integer.valueOf(producersAmount.getText())));
					if(producersScrollBar.getMaximum()<=Integer.valueOf(producersAmount.getText())){
						producersScrollBar.setMaximum(Integer.valueOf(producersAmount.getText())+1);
						producersScrollBar.setValue(Integer.valueOf(producersAmount.getText()));	
					}


				}}
		});




		populationAmount.addActionListener(new ActionListener() {	//populations amount binding after ENTER was been pushed
			public void actionPerformed(ActionEvent e) {
				// Five or more characters become 9999, the largest total that the two count limits
				// allow.
				if(populationAmount.getText().length()>=5){
					populationAmount.setText("9999");
				}

				if(!populationAmount.getText().isEmpty()){
					// The total is split with the odd one going to producers. For example, 7 gives
					// 3 thieves (floor of 3.5) and 4 producers (ceil of 3.5).
					Double temp = Math.floor(Double.valueOf(populationAmount.getText())/2);
					int parser = temp.intValue();

					thiefsAmount.setText(String.valueOf(parser));
					// Each maximum is set to exactly count + 1, so the slider's top becomes the
					// new count. For example, a total of 10 gives both sliders the range 1 to 5.
					thiefsScrollBar.setMaximum(parser+1);
					thiefsScrollBar.setValue(parser);
					repaint();

					temp=Math.ceil(Double.valueOf(populationAmount.getText())/2);
					parser = temp.intValue();

					producersAmount.setText(String.valueOf(parser));
					producersScrollBar.setMaximum(parser+1);
					producersScrollBar.setValue(parser);
					repaint();	
				}

			}
		});

		contentPane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				super.mouseReleased(e);
				// A click on empty background moves focus to the content pane. The text field that
				// loses focus then runs its focusLost normalisation and posts its action event.
				getContentPane().grabFocus();
			}
		});

		// This listener is what saves the settings and decides whether the window may close.
		addWindowListener(new WindowEventHandler());
	}

	private void prepareLengthOfCycleSpinners(){
		// "From" starts at 1 and "to" at 1000, both bounded by the ViewConsts cycle limits.
		// setModel installs a new NumberEditor, which makes the casts below valid.
		lengthOfCycleFrom.setModel(new SpinnerNumberModel(1, ViewConsts.MIN_CYCLE_LENGTH, ViewConsts.MAX_CYCLE_LENGTH, 1));
		lengthOfCycleTo.setModel(new SpinnerNumberModel(1000, ViewConsts.MIN_CYCLE_LENGTH, ViewConsts.MAX_CYCLE_LENGTH, 1));
		
		// With invalid edits disallowed, the editor's formatter rejects keystrokes that would not
		// parse or would leave the model's bounds. The spinners can therefore never hold an
		// out-of-range value.
		final JFormattedTextField txtFrom = ((JSpinner.NumberEditor)lengthOfCycleFrom.getEditor()).getTextField();
		((NumberFormatter)txtFrom.getFormatter()).setAllowsInvalid(false);

		final JFormattedTextField txtTo = ((JSpinner.NumberEditor)lengthOfCycleTo.getEditor()).getTextField();
		((NumberFormatter)txtTo.getFormatter()).setAllowsInvalid(false);
	}

	/**
	 * Turns a plain text field into a bounded decimal entry. keyTyped rejects characters,
	 * keyPressed caps the length, keyReleased repairs the text and clamps it to the bounds, and
	 * focusLost completes partial numbers. After each key release and focus loss, postActionEvent
	 * runs the field's own ActionListeners, so mirroring and mutant recalculation follow each
	 * change. Every caller passes −200 and 200.
	 */
	public void doubleAmountWrapper(final JTextField txtField, final Double minValue, final Double maxValue){
		txtField.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				// Only digits, Backspace, Delete, "-" and "." may be typed. Anything else beeps
				// and is dropped.
				if (!((c >= '0') && (c <= '9') ||
						(c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE) || (c == '-') || (c == '.'))) {
					getToolkit().beep();
					e.consume();
				}
				// A minus sign is refused when the minimum is positive, since no negative value
				// could then be valid.
				if(c == '-' && minValue.compareTo(0.0)>0) {
					getToolkit().beep();
					e.consume();
				}
				// A minus sign is only allowed at the very start of the text.
				if(c == '-' && txtField.getCaretPosition() != 0) {
					getToolkit().beep();
					e.consume();
				}
				// A decimal point may not come first, or straight after a leading minus, so "."
				// and "-." cannot be typed.
				if(c == '.' && (txtField.getCaretPosition() == 0 || (txtField.getCaretPosition() == 1 && txtField.getText().startsWith("-")))) {
					getToolkit().beep();
					e.consume();
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				char c = e.getKeyChar();
				// A lone "-" is left alone so that the user can go on typing a negative number.
				// Backspace also skips the repairs, so partial text can be deleted freely.
				if(c=='-' && txtField.getText().length()==1)	return;
				if (c == KeyEvent.VK_BACK_SPACE) return;
				// When more than one dot is present, the text is cut just after the first one. For
				// example, "1.2.3" becomes "1.".
				if(txtField.getText().replace(".","").length()<txtField.getText().length()-1) {
					int index = txtField.getText().indexOf(".");
					String tmp = txtField.getText().substring(0, index+1);
					txtField.setText(tmp);
				}
				// When more than one minus is present, the text is cut just after the first one.
				// For example, "-5-" becomes "-".
				if(txtField.getText().replace("-","").length()<txtField.getText().length()-1) {
					int index = txtField.getText().indexOf("-");
					String tmp = txtField.getText().substring(0, index+1);
					txtField.setText(tmp);
				}
				// A value at or above the maximum is replaced by it with two decimals, for example
				// "250" becomes "200.00". The comma is replaced because %.2f uses the default
				// locale, which may write a decimal comma.
				if(!txtField.getText().isEmpty() && !(txtField.getText().startsWith(".") || txtField.getText().startsWith("-")) && Double.valueOf(txtField.getText())>=maxValue){
					txtField.setText(String.format("%.2f", maxValue).replace(',', '.'));
				}
				// A negative value at or below the minimum becomes the minimum. For example,
				// "-300" becomes "-200.00".
				if(!txtField.getText().isEmpty()  && txtField.getText().startsWith("-") && txtField.getText().length()>1 && Double.valueOf(txtField.getText())<=minValue){
					System.out.println(String.format("%.2f", minValue).replace(',', '.'));
					txtField.setText(String.format("%.2f", minValue).replace(',', '.'));
				}
				// Any remaining text that is not a valid floating-point literal falls back to the
				// minimum.
				if(!txtField.getText().isEmpty()  && !DOUBLE_PATTERN.matcher(txtField.getText()).matches()){
					txtField.setText(String.format("%.2f", minValue).replace(',', '.'));
				}
				
				// Posting an action event makes each keystroke act like pressing Enter, so the
				// paired field and the description texts update as the user types.
				txtField.postActionEvent();
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// keyPressed runs before the character is inserted. A digit, '-' or '.' typed into
				// six or more unselected characters is swallowed and the text becomes the bound of
				// its sign, e.g. "200.0" or "-200.0". Other keys, Backspace among them, pass.
				if (txtField.getText().length() >= 6 && txtField.getSelectedText() == null && "0123456789-.".indexOf(e.getKeyChar()) >= 0){
					e.consume();
					txtField.setText(String.valueOf(txtField.getText().startsWith("-") ? minValue : maxValue));}
				// A doubled trailing dot left by the key handling is reduced to one.
				if(txtField.getText().endsWith("..")) {
					txtField.setText(txtField.getText().substring(0, txtField.getText().length()-1));
				}
			}
		});
		txtField.addFocusListener(new FocusAdapter() {
			@Override	//max selection after focus gained
			public void focusGained(FocusEvent evt) {
				// Selecting all on focus means the first typed character replaces the whole value.
				txtField.selectAll();
			}
			@Override
			public void focusLost(FocusEvent e) {
				// An emptied field becomes the minimum, "-200.00", when focus leaves.
				if(txtField.getText().isEmpty()){
					txtField.setText(String.format("%.2f", minValue).replace(',', '.'));
				}
				// With several dots, only the part after the first dot survives, with its other
				// dots removed. For example, "1.2.3" becomes "23".
				if(txtField.getText().replace(".","").length()<txtField.getText().length()-1) {
					int index = txtField.getText().indexOf(".");
					String tmp = txtField.getText().substring(index+1);
					tmp=tmp.replace(".", "");
					txtField.setText(tmp);
				}
				// Partial numbers are completed. For example, "5." becomes "5.0" and ".5" becomes
				// "0.5".
				if(txtField.getText().endsWith(".")) {
					txtField.setText(txtField.getText()+"0");
				}
				if(txtField.getText().startsWith(".")) {
					txtField.setText("0"+txtField.getText());
				}
				
				txtField.postActionEvent();
			}
		});
		
	}

	/**
	 * Turns a text field into a bounded whole-number entry in the same way as doubleAmountWrapper,
	 * using digits only, clamping to the maximum on key release and falling back to the minimum on
	 * focus loss. Each key release and focus loss posts an action event, so the field's own
	 * listener (scrollbar sync, population split or mutant recalculation) runs at once.
	 */
	public void integerAmountWrapper( final JTextField txtField, final int minValue, final int maxValue){
		txtField.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (!((c >= '0') && (c <= '9') ||
						(c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
					getToolkit().beep();
					e.consume();
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Pasted text that is not all digits becomes minValue before it is parsed.
				if(!txtField.getText().matches("\\d*")){
					txtField.setText(String.valueOf(minValue));
				}
				// A value at or above the maximum becomes the maximum. For example, 120 in the
				// strength field (maximum 100) becomes "100".
				if(!txtField.getText().isEmpty()&& Integer.valueOf(txtField.getText())>=maxValue){
					txtField.setText(String.valueOf(maxValue));
				}

				// A leading zero collapses the text to "0", so "07" becomes "0". The focus-lost
				// handler then turns that "0" into the minimum.
				if(txtField.getText().startsWith("0")){
					txtField.setText("0");
				}
				txtField.postActionEvent();
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// When the text already has six or more characters, any pressed key is swallowed
				// and the text becomes the maximum.
				if (txtField.getText().length() >= 6 ){
					e.consume();
					txtField.setText(String.valueOf(maxValue));}
			}
		});
		txtField.addFocusListener(new FocusAdapter() {
			@Override	//selection after focus gained
			public void focusGained(FocusEvent evt) {
				txtField.selectAll();
			}
			@Override
			public void focusLost(FocusEvent e) {
				// An empty field or one starting with zero becomes the minimum when focus leaves.
				// For example, an emptied population field becomes "2".
				if(txtField.getText().isEmpty()){
					txtField.setText(String.valueOf(minValue));
				}
				if(txtField.getText().startsWith("0")){
					txtField.setText(String.valueOf(minValue));
				}
				txtField.postActionEvent();
			}
		});
		
	}
	
	
	/**
	 * Restores the state that makeDefaultProperties saves. The counts go into the text fields
	 * first, the scrollbar maxima are raised, and then the values are applied. The percents and
	 * the mode radio buttons follow, setting visibility and enabled state as the listeners would,
	 * and the spinners come last. A missing key gives null, and Integer.valueOf(null) throws, so
	 * reading stops there and the remaining widgets keep their defaults. Any such exception is
	 * only printed.
	 */
	private void readProperties(){
		try (FileReader reader = new FileReader(ViewConsts.FILE_PROPERTIES_NAME)) {
			Properties prop = new Properties();
			prop.load(reader);

			thiefsAmount.setText(prop.getProperty("THIEFSAMOUNT"));
			producersAmount.setText(prop.getProperty("PRODUCERSAMOUNT"));
			// The population total is rebuilt from the restored counts, in the same way as the
			// count listeners do it.
			populationAmount.setText(String.valueOf(Integer.valueOf(thiefsAmount.getText())+Integer.valueOf(producersAmount.getText())));

			// The maxima are raised above the stored counts before setValue, so counts of 1000 and
			// more are not clamped.
			if(producersScrollBar.getMaximum()<=Integer.valueOf(producersAmount.getText())){
				producersScrollBar.setMaximum(Integer.valueOf(producersAmount.getText())+1);
			}
			if(thiefsScrollBar.getMaximum()<=Integer.valueOf(thiefsAmount.getText())){
				thiefsScrollBar.setMaximum(Integer.valueOf(thiefsAmount.getText())+1);
			}

			thiefsScrollBar.setValue(Integer.valueOf(prop.getProperty("THIEFSAMOUNT")));
			producersScrollBar.setValue(Integer.valueOf(prop.getProperty("PRODUCERSAMOUNT")));

			mutateThiefValue.setText(prop.getProperty("THIEFS_MUTATE_PERCENT"));
			mutateProducerValue.setText(prop.getProperty("PRODUCERS_MUTATE_PERCENT"));
			// The mutant values are recomputed from the restored percents even when no mode is
			// active, so they are ready if a mode is chosen later.
			calculateMutateThiefBonus(mutateThiefValue.getText());
			calculateMutateProducerBonus(mutateProducerValue.getText());
			// Boolean.valueOf returns false for a missing or non-"true" value, so an absent flag
			// leaves its mode off.
			if(Boolean.valueOf(prop.getProperty("PERCENT_THIEF_MUTATE_BOOL"))){
				rdbtnMutateThief.setSelected(true);	
				mutateThiefValue.setEnabled(true);
				setVisibleMutateThiefValues(true);
			}
			if(Boolean.valueOf(prop.getProperty("PERCENT_PRODUCER_MUTATE_BOOL"))){
				rdbtnMutateProducer.setSelected(true);	
				mutateProducerValue.setEnabled(true);
				setVisibleMutateProducerValues(true);
			}	
			
			if(Boolean.valueOf(prop.getProperty("MANUALLY_THIEF_MUTATE_BOOL"))){
				rdbtnMutateThiefWithTextFields.setSelected(true);	//Ręczna mutacja zlodziei aktywna
				setVisibleMutateThiefValues(true);
				setEnabledMutateThiefValues(true);
			}
			if(Boolean.valueOf(prop.getProperty("MANUALLY_PRODUCER_MUTATE_BOOL"))){
				rdbtnMutateProducerWithTextFields.setSelected(true);
				setVisibleMutateProducerValues(true);
				setEnabledMutateProducerValues(true);
			}	
			// A saved value outside the spinner model's bounds makes setValue throw. The catch
			// below then leaves that spinner at its default.
			lengthOfCycleFrom.setValue(Integer.valueOf(prop.getProperty("ROUND_FROM")));
			lengthOfCycleTo.setValue(Integer.valueOf(prop.getProperty("ROUND_TO")));

		} catch (Exception e) {
			System.err.println("Exception: " + e);
		}
	}


	/**
	 * Writes the current counts, mutation percents, the four mode flags and the cycle range as
	 * key=value lines under the names that readProperties expects. Payoffs and selection strength
	 * are not saved, so they start from ViewConsts defaults and 50 on every run. The old file is
	 * deleted first, so the append-mode writer produces the whole file afresh.
	 */
	private void makeDefaultProperties() throws IOException{
		deleteProperties();
		File file = new File(ViewConsts.FILE_PROPERTIES_NAME);
		String defaultData = null;
		
		file.createNewFile();

		// Each entry ends with the platform line separator except the last, which Properties.load
		// reads just the same.
		defaultData = "THIEFSAMOUNT="+thiefsAmount.getText()+System.getProperty("line.separator");
		defaultData += "PRODUCERSAMOUNT="+producersAmount.getText()+System.getProperty("line.separator");

		defaultData += "THIEFS_MUTATE_PERCENT="+mutateThiefValue.getText()+System.getProperty("line.separator");
		defaultData += "PRODUCERS_MUTATE_PERCENT="+mutateProducerValue.getText()+System.getProperty("line.separator");

		defaultData += "PERCENT_THIEF_MUTATE_BOOL="+rdbtnMutateThief.isSelected()+System.getProperty("line.separator");
		defaultData += "PERCENT_PRODUCER_MUTATE_BOOL="+rdbtnMutateProducer.isSelected()+System.getProperty("line.separator");
		defaultData += "MANUALLY_THIEF_MUTATE_BOOL="+rdbtnMutateThiefWithTextFields.isSelected()+System.getProperty("line.separator");
		defaultData += "MANUALLY_PRODUCER_MUTATE_BOOL="+rdbtnMutateProducerWithTextFields.isSelected()+System.getProperty("line.separator");
		defaultData += "ROUND_FROM="+lengthOfCycleFrom.getValue()+System.getProperty("line.separator");
		defaultData += "ROUND_TO="+lengthOfCycleTo.getValue();

		FileWriter fileWritter = new FileWriter(file.getName(),true);
		BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
		bufferWritter.write(defaultData);
		bufferWritter.close();
	}

	private void deleteProperties(){
		File file = new File(ViewConsts.FILE_PROPERTIES_NAME);
		file.delete();
	}
	

	/**
	 * Builds a matrix description from a label and a payoff. For example, "0" gives label plus the
	 * not-earn text, "-3.5" gives label plus the lose text plus "3.5", and "2" gives label plus
	 * the earn text plus "2.0", because a Double prints with a decimal. The value must parse as a
	 * double, and callers keep lone "-" and empty texts away from it.
	 */
	private String parseMyText(String who, String value){
		Double i = Double.valueOf(value);

		// Double.valueOf gives negative zero for "-0", and it also compares equal to 0, so it
		// counts as not earning.
		if(i==0){
			return who + Dictionary.getText("STRING_PARSING_NOT_EARN");
		}
		if(i<0){
			return who + Dictionary.getText("STRING_PARSING_LOOSE")+String.valueOf(i*-1);
		}

		return who + Dictionary.getText("STRING_PARSING_EARN")+i;
	}
	
	/**
	 * Fills the two thief mutant fields from the thief payoffs and a percent p. A non-negative
	 * payoff is multiplied by (1 + p/100) and a negative one by (1 − p/100), so the mutant gains
	 * more and loses less. For example, with p = 10 a payoff of 4 gives "4.40" and −4 gives
	 * "-3.60". Results are formatted to two decimals, with a comma from the default locale turned
	 * into a dot.
	 */
	private void calculateMutateThiefBonus(String thiefBonus){
		try {
			// While a lone "-" is being typed, or a payoff is emptied, the previous mutant values stay
			// in place.
			if (tabThiefThiefValue1.getText().equals("-") || tabThiefProducerValue1.getText().equals("-")
					|| tabThiefThiefValue1.getText().isEmpty() || tabThiefProducerValue1.getText().isEmpty())
				return;
			if (Double.valueOf(tabThiefThiefValue1.getText()) >= 0) {
				tabMutateThiefThiefValue.setText(
						String.format("%.2f", (1 + Double.valueOf(thiefBonus) * 0.01)
								* Double.valueOf(tabThiefThiefValue1.getText())).replace(',', '.'));
			} else {
				tabMutateThiefThiefValue.setText(
						String.format("%.2f", (1 - Double.valueOf(thiefBonus) * 0.01)
								* Double.valueOf(tabThiefThiefValue1.getText())).replace(',', '.'));
			}
			if (Double.valueOf(tabThiefProducerValue1.getText()) >= 0) {
				tabMutateThiefProducerValue.setText(
						String.format("%.2f", (1 + Double.valueOf(thiefBonus) * 0.01)
								* Double.valueOf(tabThiefProducerValue1.getText())).replace(',', '.'));
			} else {
				tabMutateThiefProducerValue.setText(
						String.format("%.2f", (1 - Double.valueOf(thiefBonus) * 0.01)
								* Double.valueOf(tabThiefProducerValue1.getText())).replace(',', '.'));
			}
		} catch (NumberFormatException ex){
			// When parsing fails, for example because the percent text is empty, the percent field
			// is reset to "1" and the values are recomputed with 1 percent.
			mutateThiefValue.setText("1");
			calculateMutateThiefBonus("1");
		}
	}


	/**
	 * Producer counterpart of calculateMutateThiefBonus, using the same scaling. It reads
	 * tabProducerProducerValue1 and tabProducerThiefValue2, which the payoff listeners keep equal
	 * to their partners.
	 */
	private void calculateMutateProducerBonus(String producerBonus){
		try{
			if(tabProducerProducerValue1.getText().equals("-") || tabProducerThiefValue2.getText().equals("-")
					|| tabProducerProducerValue1.getText().isEmpty() || tabProducerThiefValue2.getText().isEmpty())return;
			if(Double.valueOf(tabProducerProducerValue1.getText()) >=0){
				tabMutateProducerProducerValue.setText(String.format("%.2f",(1+Double.valueOf(producerBonus)*0.01)*Double.valueOf(tabProducerProducerValue1.getText())).replace(',', '.'));
			} else {
				tabMutateProducerProducerValue.setText(String.format("%.2f",(1-Double.valueOf(producerBonus)*0.01)*Double.valueOf(tabProducerProducerValue1.getText())).replace(',', '.'));
			}

			if(Double.valueOf(tabProducerThiefValue2.getText()) >=0){	
				tabMutateProducerThiefValue.setText(String.format("%.2f",(1+Double.valueOf(producerBonus)*0.01)*Double.valueOf(tabProducerThiefValue2.getText())).replace(',', '.'));	
			} else {
				tabMutateProducerThiefValue.setText(String.format("%.2f",(1-Double.valueOf(producerBonus)*0.01)*Double.valueOf(tabProducerThiefValue2.getText())).replace(',', '.'));	
			}
		} catch (NumberFormatException ex){
			mutateProducerValue.setText("1");
			calculateMutateProducerBonus("1");
		}
	}


	/**
	 * Puts both copies of every payoff and both mutation percents back to the ViewConsts defaults,
	 * and recomputes the mutant values. It then clears all four mode buttons and hides the mutant
	 * fields.
	 */
	private void setDefaultValues(){
		tabThiefThiefValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFTHIEF));
		tabThiefThiefValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFTHIEF));
		tabProducerThiefValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERTHIEF));
		tabThiefProducerValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFPRODUCER));
		tabThiefProducerValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_THIEFPRODUCER));
		tabProducerThiefValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERTHIEF));
		tabProducerProducerValue1.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERPRODUCER));
		tabProducerProducerValue2.setText(String.valueOf(ViewConsts.DEF_VALUE_PRODUCERPRODUCER));

		mutateThiefValue.setText(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		mutateProducerValue.setText(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		calculateMutateThiefBonus(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));
		calculateMutateProducerBonus(String.valueOf(ViewConsts.DEF_VALUE_PERCENT_MUTATION));

		// Posting an action event on one copy of each pair runs its listener, which re-mirrors the
		// partner field and rebuilds both description texts from the new defaults.
		tabThiefThiefValue1.postActionEvent();
		tabThiefProducerValue1.postActionEvent();
		tabProducerThiefValue1.postActionEvent();
		tabProducerProducerValue1.postActionEvent();

		// The radio buttons are cleared only after the posted events, so a listener that still
		// sees percent mode recomputes from the same defaults.
		rdbtnMutateThief.setSelected(false);
		rdbtnMutateThiefWithTextFields.setSelected(false);
		rdbtnMutateProducer.setSelected(false);
		rdbtnMutateProducerWithTextFields.setSelected(false);

		setVisibleMutateProducerValues(false);
		setVisibleMutateThiefValues(false);
	}


	/**
	 * Shows or hides the two thief mutant values together with their column header, so the three
	 * always appear as one group.
	 */
	private void setVisibleMutateThiefValues(boolean b){
		tabMutateThiefThiefValue.setVisible(b);
		tabMutateThiefProducerValue.setVisible(b);
		txtMutatedThief.setVisible(b);
	}

	/**
	 * Producer counterpart of setVisibleMutateThiefValues, switching the two producer mutant
	 * values and their header together.
	 */
	private void setVisibleMutateProducerValues (boolean b){
		tabMutateProducerThiefValue.setVisible(b);
		tabMutateProducerProducerValue.setVisible(b);
		txtMutatedProducer.setVisible(b);
	}

	/**
	 * Enabled only in manual mode, so the mutant thief values can be typed instead of computed.
	 */
	private void setEnabledMutateThiefValues(boolean b){
		tabMutateThiefThiefValue.setEnabled(b);
		tabMutateThiefProducerValue.setEnabled(b);
	}

	/**
	 * Producer counterpart of setEnabledMutateThiefValues, making the producer mutant values
	 * editable in manual mode.
	 */
	private void setEnabledMutateProducerValues (boolean b){
		tabMutateProducerThiefValue.setEnabled(b);
		tabMutateProducerProducerValue.setEnabled(b);
	}
	
	/**
	 * Decides what happens on the window's close request. Without logging, it saves the properties
	 * and exits. With logging, it asks whether to keep the results: Yes keeps the result
	 * directories and No deletes them, and both then save and exit. Dismissing the dialog in any
	 * other way returns without saving, so the window stays open under DO_NOTHING_ON_CLOSE.
	 * Setting EXIT_ON_CLOSE inside this handler works because JFrame applies its close mode after
	 * the window listeners have run.
	 */
	class WindowEventHandler extends WindowAdapter {
        public void windowClosing(WindowEvent ev) {
            if (!Settings.isLog()) {
                setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    			try {
					makeDefaultProperties();
				} catch (IOException e) {
					e.printStackTrace();
				}
                return;
            }
            Object[] options = {Dictionary.getText("YES"), Dictionary.getText("NO")};	
            // These UIManager entries change the defaults for every later option pane and panel,
            // not just this dialog.
            UIManager.put("OptionPane.background", Settings.getColor("BACKGROUND"));
            UIManager.put("Panel.background", Settings.getColor("BACKGROUND"));
            //Yes,no
            int dialogResult = JOptionPane.showOptionDialog(getContentPane(),
                    Dictionary.getText("EXIT_QUESTION"),
                    Dictionary.getText("REPORT"),
                    JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, null);
            if (dialogResult == JOptionPane.YES_OPTION) {
                System.out.println("Yes option");
            } else if (dialogResult == JOptionPane.NO_OPTION) {
                while (dirCounter > 0) {
                    // The post-decrement visits dirCounter, then each lower number down to 1. For
                    // example, 3 deletes directories 3, 2 and 1 and leaves the counter at 0.
                    // Simulation.deleteDir receives each directory before the directory itself is
                    // deleted.
                    File dir = new File(Params.DIR_NAME + dirCounter--);
                    Simulation.deleteDir(dir);
                    dir.delete();
                }
            }
            if (dialogResult == JOptionPane.YES_OPTION || dialogResult == JOptionPane.NO_OPTION) {
                setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            } else {
                return;
            }
			// The settings are saved only after a Yes or No answer, since any other result has
			// already returned above.
			try {
				makeDefaultProperties();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
    }

	public JLabel getStrengthSelection(){
		return strengthSelection;
	}
	
	/**
	 * Overridden to return the JPanel set in the constructor, so callers such as the mouse
	 * listener and the exit dialog get the panel type without a cast.
	 */
	@Override
	public JPanel getContentPane() {
		return contentPane;
	}
	
	/**
	 * The cast holds because both spinner models are built from int values in
	 * prepareLengthOfCycleSpinners, so their values stay Integer.
	 */
	public Integer getLengthOfCycleFrom(){
		return (Integer) lengthOfCycleFrom.getValue();
	}
	public Integer getLengthOfCycleTo(){
		return (Integer) lengthOfCycleTo.getValue();
	}
}
