package view;

/**
 * This interface contains default values of composition matrix, mutation and species amount,
 * cycle length limits, paths, links and simulation window sizes.
 */
public interface ViewConsts {
	////////////////////////////////
	/////COMPOSITION MATRIX
	////////////////////////////////
	/**
	 * Default value of field in repicrocal power matrix: thief vs. thief
	 */
	public static final Double DEF_VALUE_THIEFTHIEF = -25.0;
	/**
	 * Default value of field in repicrocal power matrix: producer vs. producer
	 */
	public static final Double DEF_VALUE_PRODUCERPRODUCER = 15.0;
	/**
	 * Default value of field in repicrocal power matrix: producer vs. thief
	 */
	public static final Double DEF_VALUE_PRODUCERTHIEF = 0.0;
	/**
	 * Default value of field in repicrocal power matrix: thief vs. producer
	 */
	public static final Double DEF_VALUE_THIEFPRODUCER = 50.0;
////////////////////////////////
	/////MUTATION AND SPECIES AMOUNT
	////////////////////////////////
	/**
	 *
	 * Percentage value of default mutation.
	 */
	public final static int DEF_VALUE_PERCENT_MUTATION = 1;
	/**
	 * Default value of species amount.
	 */
	public final static int DEF_VALUE_SPECIES_AMOUNT = 300;

	//////////////////////////////
	/*INSTRUCTION*/
	//////////////////////////////
	/**
	 * Path to instruction file.
	 */
	public static final String INSTRUCTION_PATH = "instruction.html";
	/////////////////////////////
	/*BOARD CONFIGURATION*/
	////////////////////////////
	/**
	 * Maximum cycle length of simulation step.
	 */
	int MAX_CYCLE_LENGTH = 2000;
	/**
	 * Minimum cycle length of simulation step.
	 */
	int MIN_CYCLE_LENGTH = 1;

	/////////////////////////////////
	/*CONFIGURATION PROPERTIES*/
	/////////////////////////////////

	/**
	 * File properties name
	 */
	final String FILE_PROPERTIES_NAME = "default.properties";
	//////////////////////////////
	/*PATHS*/
	//////////////////////////////
	/**
	 * Path to icon file
	 */
	final String ICON_PATH = "pic/icon.png";
	/**
	 * Path to header
	 */
	final String HEADER_PATH = "pic//header-";
	/**
	 * Path to producers icon 48x48
	 */
	final String PRODUCER_ICON48 = "pic/producer48.png";
	/**
	 * Path to thieves icon 48x48
	 */
	final String THIEF_ICON48 = "pic/thief48.png";
	/**
	 * Path to producers icon 72x72
	 */
	final String PRODUCER_ICON72 = "pic/producer72.png";
	/**
	 * Path to thieves icon 72x72
	 */
	final String THIEF_ICON72 = "pic/thief72.png";
	/**
	 * Path to producers icon v2 72x72
	 */
	final String PRODUCER_ICON72_V2 = "pic/producer72v2.png";
	/**
	 * Path to thieves icon v2 72x72
	 */
	final String THIEF_ICON72_V2 = "pic/thief72v2.png";
	/**
	 * Path to logo icon
	 */
	final String LOGO = "pic/logo.png";
	//////////////////////////////
	/*Links*/
	//////////////////////////////
	/**
	 * Link to instruction in polish language.
	 */
	String INSTRUCTION_POL = "http://www.lifesim.example/dict/mala_ewolucja.html#sk_instrukcja_obslugi_programu";
	/**
	 * Link to instruction in english language.
	 */
	String INSTRUCTION_ENG = "http://www.lifesim.example/dict/mala_ewolucja.html#sk_instrukcja_obslugi_programu";
	/**
	 * Link to small evolution article in polish language.
	 */
	String SMALL_EVOLUTION_POL = "http://lifesim.example/dict/mala_ewolucja.html";
	/**
	 * Link to small evolution article in english language.
	 */
	String SMALL_EVOLUTION_ENG = "http://www.lifesim.example/dict/small_evolution.html";
	//////////////////////////////
	/*FRAME SIZES*/
	//////////////////////////////
	/**
	 * Width of simulation window without the population proportion pane.
	 */
	int SIMULATION_WINDOW_WIDTH = 1330;
	/**
	 * Height of simulation window.
	 */
	int SIMULATION_WINDOW_HEIGHT = 1000;

}
