/*
 * Builds and runs the Swing window for one thief/producer population simulation. The constructor
 * places progress bars, counters, three charts and a proportion pane at fixed coordinates, creates
 * a Simulation tied to this window, and wires the buttons. Start, Stop/Restart, Reset, Report and
 * Mutate move the window between idle, running and paused states by switching controls on and off
 * and setting the Simulation's active flag. The Simulation is handed this window, and the getters
 * expose the starting amounts, interaction values, mutation values, flags, bars and fields. Reset
 * replaces the Simulation with a new one and puts the counters, bars and charts back to the
 * starting amounts.
 */
package view;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import logic.PopulationMember;
import logic.Simulation;

import settings.Dictionary;
import settings.Settings;

/**
 * One frame per simulation run. Each new window increments the shared MainWindow.dirCounter, so
 * windows are numbered 1, 2, 3 in the order they are created.
 */
public class SimulationWindow extends JFrame {

    /**
     * The simulation driven by this window. Reset replaces it with a new Simulation, so later
     * handlers always reach the current one through this field, and closing the window clears its
     * flag.
     */
    private Simulation countingThread;
    private int thiefsAmount;
    private int producersAmount;
    /**
     * Stored as the constructor received them. frequencyFrom and frequencyTo fill the cycle-length
     * label, and all three are exposed through getters.
     */
    private int strengthSelection, frequencyFrom, frequencyTo;
    // The number in this window's title; its simulation and reports use ReportNo<windowNumber>.
    private int windowNumber;
    /**
     * Thieves plus producers at the start. It is the maximum of all four progress bars and is
     * passed to every chart, so the bars show each group's share of the starting population.
     */
    int populationAmount;

    /**
     * Mutation requests. The Mutate button sets them only for a kind whose constructor switch was
     * on, and Reset clears them. They start false, whatever the constructor switches say.
     */
    private boolean thiefMutate, producerMutate;


    /**
     * Interaction values, stored exactly as passed to the constructor and exposed through getters
     * and setters.
     */
    private Double thiefVsThief;
    private Double producerVsProducer;
    private Double thiefVsProducer;
    private Double producerVsThief;

    /**
     * Mutation values start at 0. The Start, Stop and Reset handlers treat all four being 0. as no
     * mutation configured. Their != 0. tests unbox the Double and compare values, so a null set
     * here would throw a NullPointerException when those handlers run.
     */
    private Double mutateThiefVsThief = 0.;
    private Double mutateProducerVsProducer = 0.;
    private Double mutateThiefVsProducer = 0.;
    private Double mutateProducerVsThief = 0.;


    /**
     * The frame's content panel. Its layout is null, so every child below is placed by setBounds.
     */
    private JPanel contentPane;

    private JProgressBar thiefsProgressBar, producersProgressBar;
    private JProgressBar mutatedThiefsProgressBar, mutatedProducersProgressBar;
    private JTextField textFieldThief, textFieldProducer, textFieldMutatedThief, textFieldMutatedProducer;
    private JTextField delayTextField, txtStartThiefsValue, txtStartProducersValue;
    private JTextField txtThiefs;
    private JTextField txtProducers;
    private JTextField txtMutatedThiefs;
    private JTextField txtMutatedProducers;

    private JTextPane thiefsMutationAmountInfo, producersMutationAmountInfo;

    private JTextPane txtDelay;
    private PopulationProportionPane populationPercentPane;
    private JSpinner width;
    private JLabel widthLbl, lblProportionGraph, lblBaseInfo;



    private JLabel lblTitle;

    private JLabel lblMs;

    private JLabel lblLengthOfCycle;

    private JButton btnMutate, btnStop, btnStart, btnReset, btnReport;

    private JRadioButton rdbtnProportionMode;
    private JRadioButton rdbtnNormalMode;
    private ButtonGroup modeChooser;
    /**
     * The mean chart sits bottom left, the thief chart bottom middle and the producer chart top
     * middle. All three receive populationAmount and share the proportion pane.
     */
    private Chart chartMeanPanel;
    private Chart chartPanelThief;
    private Chart chartPanelProducer;

    /**
     * A window with empty populations, zero interaction values and both mutation switches on.
     * populationAmount is then 0, so every progress bar gets a maximum of 0.
     */
    public SimulationWindow() {
        this(0, 0, 0., 0., 0., 0., 0, 0, 0, true, true);
    }

    /**
     * mutatedThiefsOn and mutatedProducersOn are not kept in fields. The Mutate button's listener
     * captures them, and they only decide which mutation flag that button may set.
     */
    public SimulationWindow(int thiefsAmount, int producersAmount, Double thiefVsThief, Double producerVsProducer,
                            Double thiefVsProducer, Double producerVsThief, int strengthSelection,
                            int frequencyFrom, int frequencyTo, boolean mutatedThiefsOn, boolean mutatedProducersOn) {

        // super must be the first statement, so the title number is worked out as dirCounter + 1
        // before the next line increments the counter. The title and windowNumber then agree: with
        // dirCounter at 2, the title ends in (3) and windowNumber becomes 3.
        super(Dictionary.getText("SIMULATION") + " (" + (MainWindow.dirCounter + 1) + ")");
        MainWindow.dirCounter++;
        this.windowNumber = MainWindow.dirCounter;

        // Computed before any bar or chart is built, because all of them take it as their maximum
        // or scale.
        this.populationAmount = thiefsAmount + producersAmount;

        this.thiefsAmount = thiefsAmount;
        this.producersAmount = producersAmount;
        this.thiefVsThief = thiefVsThief;
        this.producerVsProducer = producerVsProducer;
        this.thiefVsProducer = thiefVsProducer;
        this.producerVsThief = producerVsThief;
        this.strengthSelection = strengthSelection;
        this.frequencyFrom = frequencyFrom;
        this.frequencyTo = frequencyTo;

        this.thiefMutate = false;
        this.producerMutate = false;

        // DISPOSE_ON_CLOSE disposes only this frame, so other windows keep running.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(100, 100, 1679, ViewConsts.SIMULATION_WINDOW_HEIGHT);
        this.setResizable(false);
        contentPane = new JPanel();
        contentPane.setBackground(Settings.getColor("BACKGROUND_SIMULATION"));
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        // With a null layout, moving or resizing a component means editing its setBounds numbers
        // by hand. Only the width spinner's listener resizes anything afterwards.
        contentPane.setLayout(null);
        this.setContentPane(contentPane);
        ImageIcon img = new ImageIcon(ViewConsts.ICON_PATH);
        setIconImage(img.getImage());
        thiefsProgressBar = new JProgressBar();
        thiefsProgressBar.setBorderPainted(false);
        thiefsProgressBar.setBorder(null);

        thiefsProgressBar.setBackground(Settings.getColor("SCROLLS_SIMULATION"));
        thiefsProgressBar.setForeground(Settings.getColor("THIEF_COLOR_SIMULATION"));

        thiefsProgressBar.setBounds(146, 110, 358, 29);

        thiefsProgressBar.setStringPainted(true);
        // The maximum is the starting total. For example, 30 thieves out of 120 paints 25% on the
        // bar.
        thiefsProgressBar.setMaximum(populationAmount);
        thiefsProgressBar.setValue(thiefsAmount);
        contentPane.add(thiefsProgressBar);

        producersProgressBar = new JProgressBar();
        producersProgressBar.setBorderPainted(false);
        producersProgressBar.setBorder(null);

        producersProgressBar.setBackground(Settings.getColor("SCROLLS_SIMULATION"));
        producersProgressBar.setForeground(Settings.getColor("PRODUCER_COLOR_SIMULATION"));

        producersProgressBar.setStringPainted(true);
        producersProgressBar.setBounds(146, 177, 358, 29);
        producersProgressBar.setMaximum(populationAmount);
        producersProgressBar.setValue(producersAmount);


        contentPane.add(producersProgressBar);

        mutatedThiefsProgressBar = new JProgressBar();
        mutatedThiefsProgressBar.setBorderPainted(false);
        mutatedThiefsProgressBar.setBorder(null);

        mutatedThiefsProgressBar.setBackground(Settings.getColor("SCROLLS_SIMULATION"));
        mutatedThiefsProgressBar.setForeground(Settings.getColor("MUTATED_THIEF_COLOR_SIMULATION"));

        // No value is set, so the mutated bars begin at JProgressBar's default of 0, which Reset
        // also restores.
        mutatedThiefsProgressBar.setStringPainted(true);
        mutatedThiefsProgressBar.setBounds(146, 244, 358, 29);
        mutatedThiefsProgressBar.setMaximum(populationAmount);
        contentPane.add(mutatedThiefsProgressBar);

        mutatedProducersProgressBar = new JProgressBar();
        mutatedProducersProgressBar.setBorderPainted(false);
        mutatedProducersProgressBar.setBorder(null);

        mutatedProducersProgressBar.setBackground(Settings.getColor("SCROLLS_SIMULATION"));
        mutatedProducersProgressBar.setForeground(Settings.getColor("MUTATED_PRODUCER_COLOR_SIMULATION"));

        mutatedProducersProgressBar.setStringPainted(true);
        mutatedProducersProgressBar.setBounds(146, 314, 358, 29);
        mutatedProducersProgressBar.setMaximum(populationAmount);
        contentPane.add(mutatedProducersProgressBar);



        // These disabled text fields act as row labels. setDisabledTextColor chooses their text
        // colour, because a disabled field would otherwise draw its text in the look-and-feel's
        // greyed colour.
        txtThiefs = new JTextField();
        txtThiefs.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtThiefs.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));

        txtThiefs.setEnabled(false);
        txtThiefs.setHorizontalAlignment(SwingConstants.CENTER);
        txtThiefs.setFont(new Font("Tahoma", Font.PLAIN, 17));

        txtThiefs.setText(Dictionary.getText("THIEFS"));
        txtThiefs.setBounds(20, 110, 116, 29);
        contentPane.add(txtThiefs);
        txtThiefs.setColumns(10);

        txtProducers = new JTextField();
        txtProducers.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtProducers.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        txtProducers.setEnabled(false);
        txtProducers.setFont(new Font("Tahoma", Font.PLAIN, 17));
        txtProducers.setHorizontalAlignment(SwingConstants.CENTER);

        txtProducers.setText(Dictionary.getText("PRODUCERS"));
        txtProducers.setColumns(10);
        txtProducers.setBounds(20, 177, 116, 29);
        contentPane.add(txtProducers);

        txtMutatedThiefs = new JTextField();
        txtMutatedThiefs.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtMutatedThiefs.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));

        txtMutatedThiefs.setEnabled(false);
        txtMutatedThiefs.setFont(new Font("Tahoma", Font.PLAIN, 12));
        txtMutatedThiefs.setHorizontalAlignment(SwingConstants.CENTER);

        txtMutatedThiefs.setText(Dictionary.getText("MUTATED_THIEFS"));
        txtMutatedThiefs.setColumns(10);
        txtMutatedThiefs.setBounds(20, 244, 116, 29);
        contentPane.add(txtMutatedThiefs);

        txtMutatedProducers = new JTextField();
        txtMutatedProducers.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtMutatedProducers.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        txtMutatedProducers.setEnabled(false);
        txtMutatedProducers.setFont(new Font("Tahoma", Font.PLAIN, 12));

        txtMutatedProducers.setText(Dictionary.getText("MUTATED_PRODUCERS"));
        txtMutatedProducers.setHorizontalAlignment(SwingConstants.CENTER);
        txtMutatedProducers.setColumns(10);
        txtMutatedProducers.setBounds(20, 314, 116, 29);
        contentPane.add(txtMutatedProducers);

        // Read after the increment above, so the heading number matches both the frame title and
        // windowNumber.
        lblTitle = new JLabel(Dictionary.getText("TITLE_SIMULATION") + " (" + MainWindow.dirCounter + ")");
        lblTitle.setBorder(null);
        lblTitle.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitle.setFont(new Font("Tahoma", Font.BOLD, 32));
        lblTitle.setBounds(10, 10, 1639, 47);
        contentPane.add(lblTitle);

        btnStop = new JButton(Dictionary.getText("STOP"));
        btnStop.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        btnStop.setBackground(Settings.getColor("BUTTON_STOP_COLOR"));
        btnStop.setFont(new Font("Tahoma", Font.PLAIN, 20));
        btnStop.setBounds(185, 427, 154, 29);
        // Stop starts disabled. Start enables it, and Reset disables it again.
        btnStop.setEnabled(false);
        contentPane.add(btnStop);
        // The tooltip is wrapped in an HTML paragraph of width 100 so that long dictionary text
        // wraps instead of forming one wide line.
        btnStop.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("STOP_BUTTON_INFO") + "</p></html>");

        btnStart = new JButton(Dictionary.getText("START"));
        btnStart.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        btnStart.setBackground(Settings.getColor("BUTTON_START_COLOR"));
        btnStart.setFont(new Font("Tahoma", Font.PLAIN, 20));
        btnStart.setBounds(20, 427, 154, 29);
        contentPane.add(btnStart);
        btnStart.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("RESTART_BUTTON_INFO") + "</p></html>");

        btnReset = new JButton(Dictionary.getText("RESET"));

        // Reset is only offered once a run has been stopped. Stop enables it, and Start and resume
        // disable it.
        btnReset.setEnabled(false);

        btnReset.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        btnReset.setFont(new Font("Tahoma", Font.PLAIN, 20));
        btnReset.setBackground(Settings.getColor("BUTTON_RESET_COLOR"));
        btnReset.setBounds(350, 427, 154, 29);
        contentPane.add(btnReset);
        btnReset.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("RESET_BUTTON_INFO") + "</p></html>");

        btnMutate = new JButton(Dictionary.getText("INTROUDCE_MUTATE"));
        btnMutate.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        btnMutate.setBackground(Settings.getColor("BUTTON_MUTATE_COLOR"));
        btnMutate.setFont(new Font("Tahoma", Font.PLAIN, 15));
        btnMutate.setBounds(267, 467, 237, 29);

        btnMutate.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("MUTATION_BUTTON_INFO") + "</p></html>");

        this.contentPane.add(btnMutate);
        // Mutate starts disabled. mutateThief and mutateProducer enable it, and so do Stop and
        // Reset when any mutation value is non-zero.
        btnMutate.setEnabled(false);
        textFieldThief = new JTextField();
        textFieldThief.setBorder(null);
        textFieldThief.setBackground(Settings.getColor("FIELDS_WITH_NUMBERS"));
        textFieldThief.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        textFieldThief.setFont(new Font("Tahoma", Font.PLAIN, 20));
        textFieldThief.setEnabled(false);
        textFieldThief.setBounds(529, 110, 89, 29);
        // The counters start at the constructor amounts and are shown as plain numbers.
        textFieldThief.setText("" + thiefsAmount);
        contentPane.add(textFieldThief);
        textFieldThief.setColumns(10);

        textFieldProducer = new JTextField();
        textFieldProducer.setBorder(null);
        textFieldProducer.setBackground(Settings.getColor("FIELDS_WITH_NUMBERS"));
        textFieldProducer.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        textFieldProducer.setFont(new Font("Tahoma", Font.PLAIN, 20));
        textFieldProducer.setEnabled(false);
        textFieldProducer.setColumns(10);
        textFieldProducer.setBounds(529, 177, 89, 29);
        textFieldProducer.setText("" + producersAmount);
        contentPane.add(textFieldProducer);
        textFieldMutatedThief = new JTextField();
        textFieldMutatedThief.setBorder(null);
        textFieldMutatedThief.setBackground(Settings.getColor("FIELDS_WITH_NUMBERS"));
        textFieldMutatedThief.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        textFieldMutatedThief.setText("0");
        textFieldMutatedThief.setEnabled(false);
        textFieldMutatedThief.setFont(new Font("Tahoma", Font.PLAIN, 20));
        textFieldMutatedThief.setColumns(10);
        textFieldMutatedThief.setBounds(529, 244, 89, 29);
        contentPane.add(textFieldMutatedThief);
        textFieldMutatedProducer = new JTextField();
        textFieldMutatedProducer.setBorder(null);
        textFieldMutatedProducer.setBackground(Settings.getColor("FIELDS_WITH_NUMBERS"));
        textFieldMutatedProducer.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        textFieldMutatedProducer.setText("0");
        textFieldMutatedProducer.setEnabled(false);
        textFieldMutatedProducer.setFont(new Font("Tahoma", Font.PLAIN, 20));
        textFieldMutatedProducer.setColumns(10);
        textFieldMutatedProducer.setBounds(529, 314, 89, 29);
        contentPane.add(textFieldMutatedProducer);

        // The mean chart takes four series names and no colours. The thief and producer charts
        // below take two names, their two colours and an icon.
        chartMeanPanel = new Chart(Dictionary.getText("AVG_THIEFS"), Dictionary.getText("AVG_PRODUCERS"),
                Dictionary.getText("AVG_M_THIEFS"), Dictionary.getText("AVG_M_PRODUCERS"), populationAmount,
                Dictionary.getText("GRAPH_AVG_VAL"));
        chartMeanPanel.setBounds(0, 507, 650, 440);
        contentPane.add(chartMeanPanel);

        chartPanelThief = new Chart(Dictionary.getText("THIEFS"), Dictionary.getText("MUTATED_THIEFS"),
                Settings.getColor("THIEF_COLOR_SIMULATION"), Settings.getColor("MUTATED_THIEF_COLOR_SIMULATION"),
                populationAmount, ViewConsts.THIEF_ICON48, Dictionary.getText("GRAPH_THIEFS"));
        chartPanelThief.setBounds(649, 507, 650, 440);
        contentPane.add(chartPanelThief);

        chartPanelProducer = new Chart(Dictionary.getText("PRODUCERS"), Dictionary.getText("MUTATED_PRODUCERS"),
                Settings.getColor("PRODUCER_COLOR_SIMULATION"), Settings.getColor("MUTATED_PRODUCER_COLOR_SIMULATION"),
                populationAmount, ViewConsts.PRODUCER_ICON48, Dictionary.getText("GRAPH_PRODUCERS"));
        chartPanelProducer.setBounds(649, 67, 650, 440);
        contentPane.add(chartPanelProducer);

        txtDelay = new JTextPane();
        txtDelay.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));

        txtDelay.setText(Dictionary.getText("DELAY"));
        txtDelay.setFont(new Font("Tahoma", Font.PLAIN, 14));
        txtDelay.setEditable(false);
        txtDelay.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtDelay.setBounds(525, 427, 93, 41);
        contentPane.add(txtDelay);

        // The delay starts at "0" and stays editable while idle. Start and resume disable it, and
        // pause enables it again. integerAmountWrapper further down limits it to digits and a
        // range of 0 to 500.
        delayTextField = new JTextField();
        delayTextField.setBorder(null);
        delayTextField.setBackground(Settings.getColor("FIELDS_WITH_NUMBERS"));
        delayTextField.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        delayTextField.setText("0");
        delayTextField.setHorizontalAlignment(SwingConstants.CENTER);
        delayTextField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        delayTextField.setColumns(10);
        delayTextField.setBounds(525, 479, 54, 17);
        contentPane.add(delayTextField);

        lblMs = new JLabel(Dictionary.getText("ms"));
        lblMs.setBorder(null);
        lblMs.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        lblMs.setHorizontalAlignment(SwingConstants.CENTER);
        lblMs.setFont(new Font("Tahoma", Font.PLAIN, 12));
        lblMs.setBounds(583, 479, 35, 17);
        contentPane.add(lblMs);

        txtStartThiefsValue = new JTextField();
        txtStartThiefsValue.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtStartThiefsValue.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));

        txtStartThiefsValue.setEnabled(false);
        txtStartThiefsValue.setHorizontalAlignment(SwingConstants.CENTER);

        // Multiplying populationAmount by 1.0 forces floating-point division. For 30 thieves out
        // of 120 this gives 0.25 × 100 = 25.0, shown as "…:30(25.0)%".
        txtStartThiefsValue.setText(Dictionary.getText("START") + ":" + thiefsAmount
                + String.format("(%.1f)%%", (thiefsAmount / (populationAmount * (1.0))) * 100));
        txtStartThiefsValue.setBounds(20, 137, 116, 29);
        contentPane.add(txtStartThiefsValue);
        txtStartThiefsValue.setColumns(10);

        txtStartProducersValue = new JTextField();
        txtStartProducersValue.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        txtStartProducersValue.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        txtStartProducersValue.setEnabled(false);
        txtStartProducersValue.setHorizontalAlignment(SwingConstants.CENTER);

        // The producer share is 100 minus the thief share, not producersAmount divided by the
        // total. With 30 thieves and 90 producers it shows 100 − 25.0 = 75.0.
        txtStartProducersValue.setText(Dictionary.getText("START") + ":" + producersAmount + String.format("(%.1f)%%",
                (100 - (thiefsAmount / (populationAmount * (1.0))) * 100)));

        txtStartProducersValue.setColumns(10);
        txtStartProducersValue.setBounds(20, 204, 116, 29);
        contentPane.add(txtStartProducersValue);


        thiefsMutationAmountInfo = new JTextPane();
        thiefsMutationAmountInfo.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        thiefsMutationAmountInfo.setEnabled(false);

        thiefsMutationAmountInfo.setForeground(UIManager.getColor("Label.foreground"));
        thiefsMutationAmountInfo.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        thiefsMutationAmountInfo.setFont(new Font("Tahoma", Font.PLAIN, 13));

        // Both mutation info panes start at ART_INTRO followed by " 0". Reset writes the same text
        // back.
        thiefsMutationAmountInfo.setText(Dictionary.getText("ART_INTRO") + " 0");
        thiefsMutationAmountInfo.setBounds(20, 273, 116, 30);
        contentPane.add(thiefsMutationAmountInfo);

        producersMutationAmountInfo = new JTextPane();
        producersMutationAmountInfo.setDisabledTextColor(Settings.getColor("SIMULATION_WINDOW_FONT"));
        producersMutationAmountInfo.setEnabled(false);

        producersMutationAmountInfo.setForeground(UIManager.getColor("Label.foreground"));
        producersMutationAmountInfo.setBackground(Settings.getColor("FILEDS_WITH_TEXTS"));
        producersMutationAmountInfo.setFont(new Font("Tahoma", Font.PLAIN, 13));
        producersMutationAmountInfo.setText(Dictionary.getText("ART_INTRO") + " 0");
        producersMutationAmountInfo.setBounds(20, 343, 116, 30);
        contentPane.add(producersMutationAmountInfo);


        btnReport = new JButton(Dictionary.getText("SHOW_REPORT"));
        btnReport.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("RAPORT_BUTTON_INFO") + "</p></html>");
        btnReport.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        btnReport.setFont(new Font("Tahoma", Font.PLAIN, 15));
        // Report is available only while a run is paused, which is set by the Stop branch that
        // clears the active flag.
        btnReport.setEnabled(false);
        btnReport.setBackground(Settings.getColor("BUTTON_SHOW_REPORT_COLOR"));
        btnReport.setBounds(20, 467, 237, 29);
        contentPane.add(btnReport);

        // One proportion pane is shared by all three charts through setProportionPane.
        // preparePopulationProportionPane also feeds it rows and population data.
        this.populationPercentPane = new PopulationProportionPane();
        this.populationPercentPane.setBounds(1299, 109, 350, 771);
        contentPane.add(populationPercentPane);

        chartMeanPanel.setProportionPane(this.populationPercentPane);
        chartPanelThief.setProportionPane(this.populationPercentPane);
        chartPanelProducer.setProportionPane(this.populationPercentPane);

        width = new JSpinner();
        width.setBounds(1379, 922, 54, 25);
        // The spinner starts at the pane's current width, 350 from the setBounds above, and is
        // limited to 300–900 in steps of 10. That range matches the label's tooltip.
        width.setModel(new SpinnerNumberModel(this.populationPercentPane.getWidth(), 300, 900, 10));
        width.setBackground(Settings.getColor("FIELDS_WITH_NUMBERS"));
        width.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        width.setFont(new Font("Tahoma", Font.PLAIN, 10));
        contentPane.add(width);

        widthLbl = new JLabel(Dictionary.getText("WIDTH"));
        widthLbl.setHorizontalAlignment(SwingConstants.LEFT);
        widthLbl.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        widthLbl.setBounds(1309, 922, 64, 25);
        widthLbl.setToolTipText("300 - 900");
        contentPane.add(widthLbl);

        // Scrolling in the proportion pane stays locked except while a run is paused.
        populationPercentPane.lockScroll(true);

        lblProportionGraph = new JLabel(Dictionary.getText("GRAPH_PROPORTION"));
        lblProportionGraph.setHorizontalAlignment(SwingConstants.CENTER);
        lblProportionGraph.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        lblProportionGraph.setFont(new Font("Tahoma", Font.BOLD, 30));
        lblProportionGraph.setBounds(1299, 68, 352, 36);

        contentPane.add(lblProportionGraph);
        lblBaseInfo = new JLabel(Dictionary.getText("BASE_INFORMATION_ABOUT_SIMULATION"));

        lblBaseInfo.setHorizontalAlignment(SwingConstants.CENTER);
        lblBaseInfo.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        lblBaseInfo.setFont(new Font("Tahoma", Font.BOLD, 30));
        lblBaseInfo.setBounds(10, 68, 640, 36);

        contentPane.add(lblBaseInfo);
        contentPane.add(btnMutate);

        // The cycle-length text is built once, from the frequencies stored a few statements
        // earlier, and is not updated afterwards.
        this.lblLengthOfCycle = new JLabel(Dictionary.getText("LENGTH_OF_CYCLE_LBL") + " "
                + Dictionary.getText("LENGTH_OF_CYCLE_FROM").toLowerCase() + " " + this.getFrequencyFrom() + " "
                + Dictionary.getText("LENGTH_OF_CYCLE_TO").toLowerCase() + " " + this.getFrequencyTo() + " "
                + Dictionary.getText("LENGTH_OF_CYCLE_ROUND"));
        this.lblLengthOfCycle.setBounds(20, 384, 484, 32);
        lblLengthOfCycle.setHorizontalAlignment(SwingConstants.LEFT);
        lblLengthOfCycle.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        lblLengthOfCycle.setFont(new Font("Tahoma", Font.PLAIN, 20));
        contentPane.add(lblLengthOfCycle);

        this.rdbtnProportionMode = new JRadioButton(Dictionary.getText("PROPORTION_MODE"));
        this.rdbtnProportionMode.setBounds(1461, 887, 150, 23);
        this.rdbtnProportionMode.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        this.rdbtnProportionMode.setBackground(Settings.getColor("BACKGROUND_SIMULATION"));

        this.rdbtnProportionMode.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("PROPORTION_MODE_INFO") + "</p></html>");
        contentPane.add(rdbtnProportionMode);

        this.rdbtnNormalMode = new JRadioButton(Dictionary.getText("NORMAL_MODE"));
        this.rdbtnNormalMode.setBounds(1309, 887, 150, 23);
        this.rdbtnNormalMode.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
        this.rdbtnNormalMode.setBackground(Settings.getColor("BACKGROUND_SIMULATION"));
        this.rdbtnNormalMode.setToolTipText("<html><p width=\"100\">" + Dictionary.getText("NORMAL_MODE_INFO") + "</p></html>");
        this.rdbtnNormalMode.setSelected(true);
        contentPane.add(rdbtnNormalMode);

        // The group lets only one of the two modes be selected. Normal is selected at start.
        this.modeChooser = new ButtonGroup();
        this.modeChooser.add(this.rdbtnProportionMode);
        this.modeChooser.add(this.rdbtnNormalMode);
        // Created after every component exists and given this window, which is the object the
        // simulation is linked to.
        this.countingThread = new Simulation(this);

        // Each handler sets the pane's mode from its own button's selected state. Because the
        // group keeps one button selected, clicking Normal sets proportion mode false and clicking
        // Proportion sets it true.
        this.rdbtnNormalMode.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (rdbtnNormalMode.isSelected())
                    populationPercentPane.setProportionMode(false);
                else populationPercentPane.setProportionMode(true);
            }
        });

        this.rdbtnProportionMode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (rdbtnProportionMode.isSelected())
                    populationPercentPane.setProportionMode(true);
                else populationPercentPane.setProportionMode(false);
            }
        });
        // Start begins a run from the idle state. It calls start() on the Simulation when
        // isActive() already reports true, and otherwise only raises the active flag.
        btnStart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                if (countingThread.isActive()) countingThread.start();
                else countingThread.setActive(true);
                // While running, Start and Reset are disabled and Stop is the only way to pause.
                btnStart.setEnabled(false);
                btnReset.setEnabled(false);
                if (mutateThiefVsThief != 0. || mutateThiefVsProducer != 0. || mutateProducerVsProducer != 0.
                        || mutateProducerVsThief != 0.)
                    btnMutate.setEnabled(true);
                btnStop.setEnabled(true);

                btnMutate.setEnabled(false);
                // Delay, report and width are frozen for the whole run and are enabled again only
                // by pause or Reset.
                delayTextField.setEnabled(false);
                btnReport.setEnabled(false);
                width.setEnabled(false);
                // The three charts are handed to the simulation each time Start is pressed. The
                // proportion pane is locked and put into its running state.
                countingThread.startCharting(chartMeanPanel, chartPanelThief, chartPanelProducer);
                populationPercentPane.lockScroll(true);
                populationPercentPane.setRun(true);

            }
        });
        // Reset first clears the current Simulation's active flag, then replaces it with a new
        // Simulation bound to this window. The next Start therefore works on a new object, not the
        // paused one.
        btnReset.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {

                btnStart.setEnabled(true);
                btnStop.setEnabled(false);
                btnReport.setEnabled(false);

                btnMutate.setEnabled(true);
                btnReset.setEnabled(false);
                btnReport.setEnabled(false);
                width.setEnabled(true);
                countingThread.setActive(false);
                // SimulationWindow.this is needed because a plain this inside the anonymous
                // listener refers to the listener.
                countingThread = new Simulation(SimulationWindow.this);

                // The charts are cleared before the counters are written back, so the displays
                // show only the starting state.
                chartMeanPanel.clear();
                chartPanelThief.clear();
                chartPanelProducer.clear();

                // These use the current thiefsAmount and producersAmount fields. If a setter
                // changed them, Reset shows the new numbers, while the bar maxima stay at the
                // original populationAmount.
                thiefsProgressBar.setValue(thiefsAmount);
                producersProgressBar.setValue(producersAmount);
                mutatedThiefsProgressBar.setValue(0);
                mutatedProducersProgressBar.setValue(0);

                thiefsMutationAmountInfo.setText(Dictionary.getText("ART_INTRO") + " 0");
                producersMutationAmountInfo.setText(Dictionary.getText("ART_INTRO") + " 0");

                textFieldThief.setText("" + thiefsAmount);
                textFieldProducer.setText("" + producersAmount);
                textFieldMutatedThief.setText("0");
                textFieldMutatedProducer.setText("0");
                // Puts back the Stop label that a pause had changed to Restart.
                btnStop.setText(Dictionary.getText("STOP"));

                // Pending mutation requests are dropped, so a new run starts without mutation
                // until Mutate is pressed again.
                thiefMutate = false;
                producerMutate = false;
                // Reset calls the same clearing method that other code can call to empty the
                // proportion pane's stored rows.
                clearHistoryOfPopulationStructure();
                populationPercentPane.lockScroll(true);
                populationPercentPane.setRun(false);
                // After Reset, Mutate is enabled only when at least one mutation value is
                // non-zero, which overrides the unconditional enable earlier in this handler.
                if (mutateThiefVsThief == 0. && mutateThiefVsProducer == 0. && mutateProducerVsProducer == 0.
                        && mutateProducerVsThief == 0.)
                    btnMutate.setEnabled(false);
                else
                    btnMutate.setEnabled(true);
                repaint();
            }

        });
        // Stop doubles as Restart. While the simulation is active, it pauses the run, relabels
        // itself RESTART, and frees the delay, report, width and pane scrolling. Otherwise it
        // resumes the same Simulation and locks them again. Reset is enabled on every click, and
        // the resume branch disables it again.
        btnStop.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                btnReset.setEnabled(true);
                if (countingThread.isActive()) {
                    countingThread.setActive(false);
                    btnStop.setText(Dictionary.getText("RESTART"));

                    // On pause, Mutate is offered only when some mutation value is non-zero, so a
                    // run without mutation settings never shows it.
                    if (mutateThiefVsThief != 0. || mutateThiefVsProducer != 0. || mutateProducerVsProducer != 0.
                            || mutateProducerVsThief != 0.)
                        btnMutate.setEnabled(true);
                    delayTextField.setEnabled(true);
                    btnReport.setEnabled(true);
                    populationPercentPane.lockScroll(false);
                    populationPercentPane.setRun(false);
                    width.setEnabled(true);

                } else {
                    // Resume keeps the paused Simulation and its chart history, unlike Reset,
                    // which replaces it.
                    countingThread.setActive(true);
                    btnStop.setText(Dictionary.getText("STOP"));
                    btnMutate.setEnabled(false);
                    btnReport.setEnabled(false);
                    btnReset.setEnabled(false);
                    delayTextField.setEnabled(false);
                    populationPercentPane.lockScroll(true);
                    populationPercentPane.setRun(true);
                    width.setEnabled(false);

                }

            }
        });

        // Opens a ResultRaport numbered by windowNumber. It is made visible, then filled by the
        // simulation through raportToFrame, then parseStrings runs. Any exception in those steps
        // is printed as a stack trace, and this window carries on.
        btnReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    ResultRaport raport = new ResultRaport(windowNumber);
                    raport.setVisible(true);
                    countingThread.raportToFrame(raport);
                    raport.parseStrings();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Only the kinds whose constructor switch was on get their flag set. With both switches
        // off, the click only shows the information dialog. A null parent centres the dialog on
        // the screen.
        btnMutate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (mutatedThiefsOn) thiefMutate = true;
                if (mutatedProducersOn) producerMutate = true;
                JOptionPane.showMessageDialog(null, Dictionary.getText("INTRODUCE_MUTATE_INFO"));

            }
        });

        // windowClosing runs before DISPOSE_ON_CLOSE disposes the frame. It clears the
        // Simulation's public flag field, reaching whichever Simulation the field holds at that
        // moment.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent windowEvent) {

                countingThread.flag = false;


            }
        });

        // A click on empty background moves focus to the content pane. This takes focus away from
        // the delay field, so its focusLost normalisation runs.
        contentPane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                super.mouseReleased(e);
                getContentPane().grabFocus();

            }
        });

        // Limits the delay to whole numbers from 0 to 500.
        this.integerAmountWrapper(delayTextField, 0, 500);

        // The frame width becomes SIMULATION_WINDOW_WIDTH plus the spinner value, and the pane,
        // its heading and the title stretch with it. At 350 the title width is 1289 + 350 = 1639,
        // the same width the constructor gave it.
        width.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                setSize(ViewConsts.SIMULATION_WINDOW_WIDTH + (int) width.getValue(), ViewConsts.SIMULATION_WINDOW_HEIGHT);
                populationPercentPane.setSize((int) width.getValue(), populationPercentPane.getHeight());
                lblProportionGraph.setSize((int) width.getValue(), lblProportionGraph.getHeight());
                lblTitle.setSize(1289 + (int) width.getValue(), lblTitle.getHeight());
            }
        });

    }


    /**
     * Returns the value stored by the constructor. Nothing in this window changes it.
     */
    public int getStrengthSelection() {
        return strengthSelection;
    }

    /**
     * Adds key and focus listeners that keep txtField holding a whole number. keyTyped blocks
     * non-digits, keyPressed caps the length, keyReleased clamps to maxValue and collapses leading
     * zeros, and focusLost fills empty text. minValue is never enforced as a lower bound: with
     * minValue 5, typing 3 leaves "3". Each pass posts an ActionEvent so the field's action
     * listeners see the result.
     */
    public void integerAmountWrapper(JTextField txtField, final int minValue, final int maxValue) {
        txtField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent e) {

                char c = e.getKeyChar();
                // Only digits and the backspace and delete characters get through, so editing keys
                // still work. Anything else beeps and is dropped.
                if (!((c >= '0') && (c <= '9') || (c == KeyEvent.VK_BACK_SPACE) || (c == KeyEvent.VK_DELETE))) {
                    getToolkit().beep();
                    e.consume();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {

                // Only digits get through keyTyped, and keyPressed stops at six characters, so the
                // parse fits in an int; pasted text that is not all digits becomes minValue. Text
                // at or above maxValue is cut down to it, for example 750 becomes 500.
                if (!txtField.getText().matches("\\d*"))
                    txtField.setText(String.valueOf(minValue));
                // Empty text is skipped because Integer.valueOf("") would throw a
                // NumberFormatException.
                if (!txtField.getText().isEmpty())
                    if (Integer.valueOf(txtField.getText()) >= maxValue) {
                        txtField.setText(String.valueOf(maxValue));
                    }
                // Any leading zero collapses the whole text to "0", so typing 07 leaves "0" rather
                // than "7".
                if (txtField.getText().startsWith("0")) {

                    txtField.setText("0");
                }
                // Fired after every key release, even when nothing changed.
                txtField.postActionEvent();

            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Once the text is already six or more characters, the key is consumed and the
                // text becomes maxValue. For example, pasting "1234567" and pressing any key
                // leaves "500" for the delay field.
                if (txtField.getText().length() >= 6) {
                    e.consume();
                    txtField.setText(String.valueOf(maxValue));
                }
            }

        });

        txtField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent evt) {

                // Selecting everything on focus makes the next digits typed replace the old value.
                txtField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent e) {

                // Empty text becomes minValue. Text starting with 0, including "0" itself, also
                // becomes minValue, so with minValue 0 both cases end as "0".
                if (txtField.getText().isEmpty()) {
                    txtField.setText(String.valueOf(minValue));
                }
                if (txtField.getText().startsWith("0")) {
                    txtField.setText(String.valueOf(minValue));
                }
                txtField.postActionEvent();
            }

        });
    }

    /**
     * Stores the thief mutation values and enables Mutate unconditionally, even during a run and
     * even when both values are zero. The Start, Stop and Reset handlers then decide again from
     * these values whether Mutate stays enabled.
     */
    public void mutateThief(Double mutateThiefVsThief, Double mutateThiefVsProducer) {
        this.mutateThiefVsThief = mutateThiefVsThief;
        this.mutateThiefVsProducer = mutateThiefVsProducer;

        btnMutate.setEnabled(true);

    }

    /**
     * Same as mutateThief, for the producer pair, and it also enables Mutate unconditionally.
     */
    public void mutateProducer(Double mutatedProducerVsProducer, Double mutatedProducerVsThief) {
        this.mutateProducerVsProducer = mutatedProducerVsProducer;
        this.mutateProducerVsThief = mutatedProducerVsThief;

        btnMutate.setEnabled(true);

    }

    public JProgressBar getThiefsProgressBar() {
        return thiefsProgressBar;
    }

    /**
     * Only replaces the field reference. The new bar is not added to contentPane, and the bar
     * already on screen stays where it is, so the Reset handler and the getter switch to the new
     * one.
     */
    public void setThiefsProgressBar(JProgressBar thiefsProgressBar) {
        this.thiefsProgressBar = thiefsProgressBar;
    }

    public JProgressBar getProducersProgressBar() {
        return producersProgressBar;
    }

    public void setProducersProgressBar(JProgressBar producersProgressBar) {
        this.producersProgressBar = producersProgressBar;
    }

    public JProgressBar getMutatedThiefsProgressBar() {
        return mutatedThiefsProgressBar;
    }

    public void setMutatedThiefsProgressBar(JProgressBar mutatedThiefsProgressBar) {
        this.mutatedThiefsProgressBar = mutatedThiefsProgressBar;
    }

    public JProgressBar getMutatedProducersProgressBar() {
        return mutatedProducersProgressBar;
    }

    public void setMutatedProducersProgressBar(JProgressBar mutatedProducersProgressBar) {
        this.mutatedProducersProgressBar = mutatedProducersProgressBar;
    }

    public JTextField getTextFieldThief() {
        return textFieldThief;
    }

    /**
     * As with the bar setters, the replacement field is not placed on the window. The displayed
     * field only stays in use if nothing calls this.
     */
    public void setTextFieldThief(JTextField textFieldThief) {
        this.textFieldThief = textFieldThief;
    }

    public JTextField getTextFieldProducer() {
        return textFieldProducer;
    }

    public void setTextFieldProducer(JTextField textFieldProducer) {
        this.textFieldProducer = textFieldProducer;
    }

    public JTextField getTextFieldMutatedThief() {
        return textFieldMutatedThief;
    }

    public void setTextFieldMutatedThief(JTextField textFieldMutatedThief) {
        this.textFieldMutatedThief = textFieldMutatedThief;
    }

    public JTextField getTextFieldMutatedProducer() {
        return textFieldMutatedProducer;
    }

    public void setTextFieldMutatedProducer(JTextField textFieldMutatedProducer) {
        this.textFieldMutatedProducer = textFieldMutatedProducer;
    }

    public int getThiefsAmount() {
        return thiefsAmount;
    }

    /**
     * Changes what Reset writes back to the thief bar and counter, but not populationAmount, the
     * bar maxima or the start-value text.
     */
    public void setThiefsAmount(int thiefsAmount) {
        this.thiefsAmount = thiefsAmount;
    }

    public Double getThiefVsThief() {
        return thiefVsThief;
    }

    public void setThiefVsThief(Double thiefVsThief) {
        this.thiefVsThief = thiefVsThief;
    }

    public Double getProducerVsProducer() {
        return producerVsProducer;
    }

    public void setProducerVsProducer(Double producerVsProducer) {
        this.producerVsProducer = producerVsProducer;
    }

    public Double getThiefVsProducer() {
        return thiefVsProducer;
    }

    public void setThiefVsProducer(Double thiefVsProducer) {
        this.thiefVsProducer = thiefVsProducer;
    }

    public Double getProducerVsThief() {
        return producerVsThief;
    }

    public void setProducerVsThief(Double producerVsThief) {
        this.producerVsThief = producerVsThief;
    }

    public int getProducersAmount() {
        return producersAmount;
    }

    /**
     * Like setThiefsAmount, this only affects what Reset restores for producers.
     */
    public void setProducersAmount(int producersAmount) {
        this.producersAmount = producersAmount;
    }

    public Double getMutateThiefVsThief() {
        return mutateThiefVsThief;
    }

    /**
     * Unlike mutateThief, these setters do not touch the Mutate button. The handlers only see the
     * new value when they next test whether all four values are 0.
     */
    public void setMutateThiefVsThief(Double mutateThiefVsThief) {
        this.mutateThiefVsThief = mutateThiefVsThief;
    }

    public Double getMutateProducerVsProducer() {
        return mutateProducerVsProducer;
    }

    public void setMutateProducerVsProducer(Double mutatedProducerVsProducer) {
        this.mutateProducerVsProducer = mutatedProducerVsProducer;
    }

    public Double getMutateThiefVsProducer() {
        return mutateThiefVsProducer;
    }

    public void setMutateThiefVsProducer(Double mutateThiefVsProducer) {
        this.mutateThiefVsProducer = mutateThiefVsProducer;
    }

    public Double getMutateProducerVsThief() {
        return mutateProducerVsThief;
    }

    public void setMutateProducerVsThief(Double mutatedProducerVsThief) {
        this.mutateProducerVsThief = mutatedProducerVsThief;
    }

    public boolean isThiefMutate() {
        return thiefMutate;
    }

    /**
     * Lets other code clear or set the thief mutation request directly. Reset sets it to false.
     */
    public void setThiefMutate(boolean mutated) {
        this.thiefMutate = mutated;
    }

    public boolean isProducerMutate() {
        return producerMutate;
    }

    public void setProducerMutate(boolean mutated) {
        this.producerMutate = mutated;
    }

    /**
     * The delay field whose text integerAmountWrapper keeps between 0 and 500.
     */
    public JTextField getDelayTextField() {
        return delayTextField;
    }

    public JTextField getTxtStartThiefsValue() {
        return txtStartThiefsValue;
    }

    public JTextField getTxtStartProducersValue() {
        return txtStartProducersValue;
    }

    public JTextPane getThiefMutationAmountInfo() {
        return thiefsMutationAmountInfo;
    }

    public JTextPane getProducerMutationAmountInfo() {
        return producersMutationAmountInfo;
    }

    /**
     * Narrows JFrame's return type to JPanel and returns the same panel installed with
     * setContentPane, which the background click listener focuses.
     */
    public JPanel getContentPane() {
        return contentPane;
    }

    public int getFrequencyFrom() {
        return frequencyFrom;
    }

    public int getFrequencyTo() {
        return frequencyTo;
    }

    /**
     * The number shared by the frame title, the heading and the reports opened from this window.
     */
    public int getWindowNumber() {
        return windowNumber;
    }

    /**
     * Passes the row, the population list and the selection count to the shared proportion pane,
     * in that order.
     */
    public void preparePopulationProportionPane(ProportionRow structure, ArrayList<PopulationMember> population, int howMuchSelect) {
        populationPercentPane.putProportionRow(structure);
        populationPercentPane.putSortedPopulation(population);
        populationPercentPane.setHowMuchSelect(howMuchSelect);
    }

    /**
     * Empties the proportion pane's stored rows. Reset calls it so a new run starts with an empty
     * history.
     */
    public void clearHistoryOfPopulationStructure() {
        populationPercentPane.clearList();
    }
}
