package logic;

/**
 * Shared constants. DIR_NAME followed by the simulation window's number forms the report directory
 * name.
 */
public interface Params
{
	/**
	 * Every member starts with this score and is reset to it at each selection.
	 */
	public Double STARTING_SPECIES_POINTS = 100.0;
	public final String DIR_NAME = "ReportNo";
	public final String FILE_NAME = "PopulationRoundNo";
	/**
	 * Written in a report right after the last member that will be replaced at selection.
	 */
	public final String SELECTION_SEPARATOR = "=================ABOVE MEMBERS DYING========================";
	public final String LOG_FILE_NAME = "logs.txt";
}
