package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

import logic.MutatedProducer;
import logic.MutatedThief;
import logic.PopulationMember;
import logic.Producer;
import logic.Thief;

import settings.Dictionary;
import settings.Settings;

/**
 * This class contains component for drawing proportions and population changes in charts.
 *
 */
public class PopulationProportionPane extends JPanel {
	/**
	 * Describe who is represented by pixel.
	 */
	public enum Person {THIEF, PRODUCER, MUTATED_THIEF, MUTATED_PRODUCER}

	private JScrollBar scroll;
	private JLabel title;
	private int sizeX, sizeY;
	private int width = 100;
	private int firstElement;
	private int personsToShow = 0;

	private int selectedCycle = 0;
	private boolean run = false;
	private boolean proportionMode = false; //true- proportion, false- population
	private int howMuchSelect = 0;
	/*

	Lists with proportion data and with population member data.

	 */
	List<ProportionRow> proportionRows = new ArrayList<>();
	List<Person[]> sortedPopulation = new ArrayList<>();


	/*

	Default constructor. Contains title and scroll bar

	 */
	PopulationProportionPane() {
		// The size is zero until the panel is laid out; the paint methods read it again.
		sizeX = (int) this.getSize().getWidth();
		sizeY = (int) this.getSize().getHeight();
		setBackground(Settings.getColor("CHARTS_COLOR"));

		//Main title
		title = new JLabel(new StringBuilder("<html><p width=\"200\"><center>").append(Dictionary.getText("POPULATION_PROPORTION_TITLE"))
				.append("</center></p></html>").toString());
		title.setFont(new Font("Tahoma", Font.BOLD, 40));
		title.setHorizontalAlignment(SwingConstants.CENTER);
		title.setForeground(Settings.getColor("SIMULATION_WINDOW_FONT"));
		this.setLayout(new BorderLayout());
		// With BorderLayout this goes to the centre, and it is shown only while there is no data
		// to chart.
		add(title);

		//Scroll bar
		scroll = new JScrollBar(JScrollBar.HORIZONTAL);
		scroll.setBorder(null);
		scroll.addAdjustmentListener(new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				repaint();

			}
		});

		scroll.setBackground(Settings.getColor("SCROLLS_SIMULATION"));
		add(scroll, BorderLayout.SOUTH);

	}

	/*

	Set proportion mode.

	 */
	public void setProportionMode(boolean mode) {
		proportionMode = mode;
		this.repaint();
	}

	/*

	Put row in proportion list.

	 */
	public void putProportionRow(ProportionRow record) {
		proportionRows.add(record);
	}

	/*

	Save population of current cycle in sorted population list.

	 */
	public void putSortedPopulation(List<PopulationMember> populationIn) {
		// Capped at the panel height last stored in sizeY, so before the first paint this is zero
		// and the stored array is empty.
		personsToShow = sizeY < populationIn.size() ? sizeY : populationIn.size();
		Person[] populationTmp = new Person[personsToShow];
		// Copies the list backwards, so index 0 holds the last member and the top pixel row shows
		// it.
		for (int i = 0; i < populationIn.size() && i < personsToShow; i++) {
			// Mutated types are tested before their plain types, so a member matching both is
			// classified as mutated.
			if (populationIn.get(populationIn.size() - 1 - i) instanceof MutatedThief) {
				populationTmp[i] = Person.MUTATED_THIEF;
			} else if (populationIn.get(populationIn.size() - 1 - i) instanceof Thief) {
				populationTmp[i] = Person.THIEF;
			} else if (populationIn.get(populationIn.size() - 1 - i) instanceof MutatedProducer) {
				populationTmp[i] = Person.MUTATED_PRODUCER;
			} else if (populationIn.get(populationIn.size() - 1 - i) instanceof Producer) {
				populationTmp[i] = Person.PRODUCER;
			}
		}
		sortedPopulation.add(populationTmp);
	}

	public void clearList() {
		proportionRows.clear();
		sortedPopulation.clear();
		this.repaint();
	}

	/*

	Handle scroll.

	 */
	public void lockScroll(boolean lock) {
		scroll.setEnabled(!lock);
		if (!lock) {
			// The thumb's extent is added so the highest value reachable is the size minus width.
			if (this.proportionRows.size() > width) {
				scroll.setMaximum(this.proportionRows.size() - width + scroll.getVisibleAmount());
			} else {
				scroll.setMaximum(0);
			}
			// JScrollBar clamps this into its range, so a negative difference becomes 0.
			scroll.setValue(this.proportionRows.size() - width);
		}
	}

	/*

	Calculate first element to paint in the charts.

	 */
	private void setFirstElement() {
		if (scroll.isEnabled()) {
			firstElement = scroll.getValue();
		} else {
			// Follows the newest data. For example, with 350 rows and width 300, painting starts
			// at row 50.
			if (this.proportionRows.size() > width) {
				firstElement = this.proportionRows.size() - width;
			} else {
				firstElement = 0;
			}
		}
	}

	/*

	Draw proportion mode chart.

	 */
	private void paintProportion(Graphics g) {
		Map<Integer, Long> selectionLines = new HashMap<>();

		Graphics2D g2d = (Graphics2D) g;
		sizeX = (int) this.getSize().getWidth();
		sizeY = (int) this.getSize().getHeight();

		sizeY -= (int) scroll.getSize().getHeight();
		width = sizeX;
		title.setVisible(proportionRows.size() == 0);
		setFirstElement();
		//j- current element of data population
		//i- current pixel line
		for (int i = 0, j = firstElement; i < width && j < proportionRows.size(); i++, j++) {

			//four levels of proportions
			double lvl0 = 0, lvl1 = lvl0 + proportionRows.get(j).getMutatedProducers(), lvl2 = lvl1 + proportionRows.get(j).getProducers(), lvl3 = lvl2 + proportionRows.get(j).getThiefs(), lvl4 = 1;
			//four lines represent proportion levels
			Line2D mutatedThiefsLine = new Line2D.Double(i, sizeY * lvl4, i, sizeY * lvl3);
			Line2D thiefsLine = new Line2D.Double(i, sizeY * lvl3, i, sizeY * lvl2);
			Line2D producerLine = new Line2D.Double(i, sizeY * lvl2, i, sizeY * lvl1);
			Line2D mutatedProducersLine = new Line2D.Double(i, sizeY * lvl1, i, sizeY * lvl0);

			//painting small proportion charts
			g.setColor(getColor(Settings.getColor("MUTATED_THIEF_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
			g2d.draw(mutatedThiefsLine);
			g.setColor(getColor(Settings.getColor("THIEF_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
			g2d.draw(thiefsLine);
			g.setColor(getColor(Settings.getColor("PRODUCER_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
			g2d.draw(producerLine);
			g.setColor(getColor(Settings.getColor("MUTATED_PRODUCER_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
			g2d.draw(mutatedProducersLine);

			//If current element is made after selection:
			if (proportionRows.get(j).isSelection()) {
				//Paint cycle line.
				g.setColor(Settings.getColor("CYCLE_LINE"));
				g2d.draw(new Line2D.Double(i + 1, sizeY, i + 1, 0));
				//Save number of selection cycle, skip one pixel line.
				selectionLines.put(i + 2, proportionRows.get(j).getNumberOfCycle());
				// The extra column is taken from the width, so each selection row shifts later
				// rows one pixel right and fewer rows fit.
				i++;
			}
		}
		g.setColor(Settings.getColor("SELETION_TEXT"));
		g.setFont(new Font("Tahoma", Font.BOLD, 15));
		//Add selection number on line
		for (Iterator<Map.Entry<Integer, Long>> iterator = selectionLines.entrySet().iterator(); iterator.hasNext(); ) {
			Map.Entry<Integer, Long> selectionLine = iterator.next();
			g2d.drawString(selectionLine.getValue().toString(), selectionLine.getKey(), sizeY);
			iterator.remove();
		}

	}

	/*

	Get color for cycle. When cycle is selected by user, color becomes lighter.

	 */
	private Color getColor(Color color, Long numberOfCycle) {
		int lighten = 150;
		// Each channel is raised by 150 and clamped at 255. For example, (100, 200, 50) becomes
		// (250, 255, 200).
		int r = color.getRed() + lighten;
		if (r > 255) {
			r = 255;
		}
		int g = color.getGreen() + lighten;
		if (g > 255) {
			g = 255;
		}
		int b = color.getBlue() + lighten;
		if (b > 255) {
			b = 255;
		}
		// This returns the lightened colour only when the row's cycle equals selectedCycle. The
		// Long is unboxed for the comparison.
		if (numberOfCycle == selectedCycle) {

			return new Color(r, g, b);
		} else {
			return color;
		}
	}


	/*

	Paint population chart.

	 */
	protected void paintPopulation(Graphics g) {
		Map<Integer, Long> selectionLines = new HashMap<>();

		Graphics2D g2d = (Graphics2D) g;
		// One pixel
		Line2D pixel = new Line2D.Double();
		sizeX = (int) this.getSize().getWidth();
		sizeY = (int) this.getSize().getHeight();

		sizeY -= (int) scroll.getSize().getHeight();
		width = sizeX;
		title.setVisible(sortedPopulation.size() == 0);
		setFirstElement();
		//j- current element of data population
		//i- current pixel line
		for (int i = 0, j = firstElement; i < width && j < sortedPopulation.size(); i++, j++) {
			int m = 0;
			// A round stored before the panel was painted may hold fewer members than are shown now.
			for (int k = 0; k < sortedPopulation.get(j).length && m < personsToShow; k++, m++) {
				switch (sortedPopulation.get(j)[k]) {
					case THIEF:
						g.setColor(getColor(Settings.getColor("THIEF_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
						break;
					case PRODUCER:
						g.setColor(getColor(Settings.getColor("PRODUCER_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
						break;
					case MUTATED_THIEF:
						g.setColor(getColor(Settings.getColor("MUTATED_THIEF_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
						break;
					case MUTATED_PRODUCER:
						g.setColor(getColor(Settings.getColor("MUTATED_PRODUCER_COLOR_SIMULATION"), proportionRows.get(j).getNumberOfCycle()));
						break;
				}
				//Painting one pixel.
				pixel.setLine(i, m, i, m);
				g2d.draw(pixel);
				//If line is selected:
				if (k == howMuchSelect) {
					g.setColor(Settings.getColor("SELETION_LINE"));
					//Increase m variable and draw one pixel.
					m++;
					g2d.draw(new Line2D.Double(i, m, i, m));
				}
			}
			//If current element is made after selection:
			if (proportionRows.get(j).isSelection()) {
				int lineY;
				//Find lowest value
				if (sizeY > personsToShow) {
					lineY = personsToShow;
				} else {
					lineY = sizeY;
				}
				//Paint cycle line.
				g.setColor(Settings.getColor("CYCLE_LINE"));
				g2d.draw(new Line2D.Double(i + 1, lineY, i + 1, 0));

				//Save number of selection cycle, skip one pixel line.
				selectionLines.put(i + 2, proportionRows.get(j).getNumberOfCycle());
				i++;
			}
		}


		//Add selection number on line
		g.setColor(Settings.getColor("SELETION_TEXT"));
		g.setFont(new Font("Tahoma", Font.BOLD, 15));
		for (Iterator<Map.Entry<Integer, Long>> iterator = selectionLines.entrySet().iterator(); iterator.hasNext(); ) {
			Map.Entry<Integer, Long> selectionLine = iterator.next();
			g2d.drawString(selectionLine.getValue().toString(), selectionLine.getKey(), personsToShow);
			iterator.remove();
		}
		g.setFont(new Font("Tahoma", Font.BOLD, 25));
		g2d.drawString(Dictionary.getText("SELECTION_LINE_TEXT"), 0, howMuchSelect);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Clears to the background colour before drawing the chart.
		super.paintComponent(g);
		if (proportionMode) {
			paintProportion(g);
		} else {
			paintPopulation(g);
		}

	}

	/*

	Set from which line of pixels highlight starts.

	 */

	public void setHowMuchSelect(int howMuchSelect) {
		this.howMuchSelect = howMuchSelect;
	}

	public void markCycle(int number) {
		// The stored value is one above the argument. While not running, the scroll moves to one
		// row before the first matching row.
		selectedCycle = number + 1;
		if (!run) {
			for (int i = 0; i < proportionRows.size(); i++) {
				if (proportionRows.get(i).getNumberOfCycle() == selectedCycle) {
					scroll.setValue(i == 0 ? 0 : i - 1);
					break;
				}
			}
		}
		this.repaint();

	}

	public boolean isRun() {
		return run;
	}

	public void setRun(boolean run) {
		this.run = run;
		// Zero matches no highlighted cycle unless a row carries cycle number 0.
		selectedCycle = 0;
	}
}
