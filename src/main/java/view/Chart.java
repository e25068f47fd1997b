/*
 * Draws population counts per turn as a JFreeChart line chart inside a panel laid out by absolute
 * positions. One constructor builds four series for thieves, producers and their mutated forms;
 * the other builds two series, normal and mutated, with three icons beside the plot. Callers
 * append points through the add methods that match the constructor they used, and the series feed
 * the shared dataset, so the chart redraws from them. Colours come from Settings and texts from
 * Dictionary. Hovering over a data point passes its index to a PopulationProportionPane that must
 * be set through setProportionPane beforehand.
 */
package view;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import settings.Dictionary;
import settings.Settings;

public class Chart extends JPanel {

    /**
     * Each constructor creates only its own series, so the fields for the other constructor stay
     * null.
     */
    private XYSeries thiefSeries;
    private XYSeries producerSeries;
    private XYSeries mutatedThiefSeries;
    private XYSeries mutatedProducerSeries;
    private XYSeries normalSeries;
    private XYSeries mutatedSeries;
    private JFreeChart theChart;
    private final XYSeriesCollection dataset;
    private final ChartPanel chartPanel;
    private PopulationProportionPane proportionPane;
    private JLabel image1 = new JLabel();
    private JLabel image2 = new JLabel();
    private JLabel image3 = new JLabel();

    /**
     * Series are added to the dataset in a fixed order, and that order gives the renderer indices
     * 0 to 3 that the paint calls below rely on.
     */
    public Chart(String thiefSeriesName, String producerSeriesName, String mutatedThiefSeriesName, String mutatedProducerSeriesName, int populationAmount, String title) {

        // The two true flags make the series keep points sorted by turn and accept repeated turns.
        this.thiefSeries = new XYSeries(thiefSeriesName, true, true);
        this.producerSeries = new XYSeries(producerSeriesName, true, true);
        this.mutatedThiefSeries = new XYSeries(mutatedThiefSeriesName, true, true);
        this.mutatedProducerSeries = new XYSeries(mutatedProducerSeriesName, true, true);


        this.dataset = new XYSeriesCollection(thiefSeries);
        this.dataset.addSeries(producerSeries);
        this.dataset.addSeries(mutatedThiefSeries);
        this.dataset.addSeries(mutatedProducerSeries);

        theChart = createChart(dataset);
        chartPanel = new ChartPanel(theChart);

        // The listener dereferences proportionPane when the pointer reaches a data point, so
        // setProportionPane has to be called before the chart is shown.
        addMouseListener();

        setLayout(null);
        add(chartPanel);
        chartPanel.setLocation(25, 0);
        chartPanel.setSize(600, 440);

        XYPlot plot = (XYPlot) theChart.getPlot();

        setColors(theChart);
        setTitle(title, theChart);

        plot.getRenderer().setSeriesPaint(0, Settings.getColor("THIEF_COLOR_SIMULATION"));
        plot.getRenderer().setSeriesPaint(1, Settings.getColor("PRODUCER_COLOR_SIMULATION"));
        plot.getRenderer().setSeriesPaint(2, Settings.getColor("MUTATED_THIEF_COLOR_SIMULATION"));
        plot.getRenderer().setSeriesPaint(3, Settings.getColor("MUTATED_PRODUCER_COLOR_SIMULATION"));
        plot.setNoDataMessage(Dictionary.getText("MEAN_CHART_MESSAGE"));
        plot.setNoDataMessageFont(new Font("Tahoma",Font.BOLD,40));
        plot.setNoDataMessagePaint(Settings.getColor("SIMULATION_WINDOW_FONT") );
        // Integer division sets the lower bound, so a population of 100 gives a range from -5 to
        // 105, and 30 gives -1 to 31.5.
        theChart.getXYPlot().getRangeAxis().setRange(new Range(-populationAmount/20,1.05*populationAmount)); //Ustawienie zakresu osi wartości w zależności od liczebności populacji


    }

    //Obsługa wybierania punktów na wykresie
    private void addMouseListener() {
        this.chartPanel.addChartMouseListener(new ChartMouseListener() {
            @Override
            public void chartMouseMoved(ChartMouseEvent event) {
                // Hovering does nothing until every series holds at least one point.
                for(int i = 0; i < dataset.getSeriesCount(); i++) {
                    if (((XYSeries) dataset.getSeries().get(i)).isEmpty())
                        return;
                }


                ChartEntity entity = event.getEntity();

                if (entity == null)
                    return;
                if (!(entity instanceof XYItemEntity))
                    return;

                // The index is the point's position within its series, which is sorted by turn
                // number.
                int item = ((XYItemEntity)entity).getItem();

                proportionPane.markCycle(item);
            }

            @Override
            public void chartMouseClicked(ChartMouseEvent event) {
                // A click sends -1 to the proportion pane instead of a point index.
                proportionPane.markCycle(-1);
            }
        });
    }

    private void setTitle(String name, JFreeChart theChart) {
        theChart.setTitle(name);
        theChart.getTitle().setFont(new Font("Tahoma", Font.BOLD, 30));
        theChart.getTitle().setPaint(Settings.getColor(("SIMULATION_WINDOW_FONT")));
    }

    /**
     * Settings.getColor returns gray for codes absent from the colour file, so every element still
     * gets a paint.
     */
    public void setColors(JFreeChart theChart) {
        theChart.getPlot().setBackgroundPaint(Settings.getColor("CHARTS_COLOR"));

        XYPlot plot = (XYPlot) theChart.getPlot();

        plot.getDomainAxis().setTickLabelPaint(Settings.getColor("SIMULATION_WINDOW_FONT"));
        plot.getRangeAxis().setTickLabelPaint(Settings.getColor("SIMULATION_WINDOW_FONT"));

        plot.getDomainAxis().setLabelPaint(Settings.getColor("SIMULATION_WINDOW_FONT"));
        plot.getRangeAxis().setLabelPaint(Settings.getColor("SIMULATION_WINDOW_FONT"));

        // Paints the panel behind the chart, which shows in the 25 pixel strip left of the chart
        // panel in the four-series layout.
        setBackground(Settings.getColor("BACKGROUND_SIMULATION"));
    }

    public Chart(String normalSeriesName, String mutatedSeriesName, Color colorNormal, Color colorMutated, int populationAmount, String icon, String title) {

        // The same icon file is shown three times, stacked at a 58 pixel pitch: 48 pixels of
        // height plus a 10 pixel gap.
        image1.setIcon(new ImageIcon(icon));
        image2.setIcon(new ImageIcon(icon));
        image3.setIcon(new ImageIcon(icon));

        this.normalSeries = new XYSeries(normalSeriesName, true, true);
        this.mutatedSeries = new XYSeries(mutatedSeriesName, true, true);


        this.dataset = new XYSeriesCollection(normalSeries);
        this.dataset.addSeries(mutatedSeries);


        theChart = createChart(dataset);
        chartPanel = new ChartPanel(theChart);

        addMouseListener();

        setLayout(null);

        // The icons are added before the chart panel, so under the null layout they are painted
        // above it where they overlap its right edge at x 595.
        add(image1);
        image1.setSize(48, 48);
        image1.setLocation(595, 45);

        add(image2);
        image2.setSize(48, 48);
        image2.setLocation(595, 103);

        add(image3);
        image3.setSize(48, 48);
        image3.setLocation(595, 161);

        add(chartPanel);

        chartPanel.setSize(600, 440);
        chartPanel.setLocation(0,0);

        XYPlot plot = (XYPlot) theChart.getPlot();

        setColors(theChart);
        setTitle(title, theChart);

        plot.getRenderer().setSeriesPaint(0, colorNormal);
        plot.getRenderer().setSeriesPaint(1, colorMutated);

        // Dictionary.getText returns the key itself when no dictionary is loaded, so the message
        // falls back to the code name.
        plot.setNoDataMessage(Dictionary.getText("TEMPORARY_CHART_MESSAGE"));

        plot.setNoDataMessageFont(new Font("Tahoma",Font.BOLD,40));
        plot.setNoDataMessagePaint(Settings.getColor("SIMULATION_WINDOW_FONT") );
        theChart.getXYPlot().getRangeAxis().setRange(new Range(-populationAmount/20,1.05*populationAmount)); //Ustawienie zakresu osi wartości w zależności od liczebności populacji
    }

    private JFreeChart createChart(final XYDataset dataset) {
        // The single-space title is replaced by setTitle; the flags turn on the legend and
        // tooltips and leave URLs off.
        final JFreeChart result = ChartFactory.createXYLineChart(" ", Dictionary.getText("X_AXIS_NAME"), Dictionary.getText("Y_AXIS_NAME"), dataset, PlotOrientation.VERTICAL, true, true, false);
        result.setBackgroundPaint(Settings.getColor("BACKGROUND_SIMULATION"));
        return result;
    }

    /**
     * Only the add methods matching the constructor used have a series behind them.
     */
    public void addThiefValue(long turnNr, double value) {
        thiefSeries.add(turnNr, value);
    }

    public void addProducerValue(long turnNr, double value){
        producerSeries.add(turnNr, value);
    }

    public void addMutatedThiefValue(long turnNr, double value) {
        mutatedThiefSeries.add(turnNr, value);
    }

    public void addMutatedProducerValue(long turnNr, double value){
        mutatedProducerSeries.add(turnNr, value);
    }

    public void addNormalValue(long turnNr, double value) {
        normalSeries.add(turnNr, value);
    }

    public void addMutatedValue(long turnNr, double value) {
        mutatedSeries.add(turnNr, value);
    }

    /**
     * The null checks let one clear method serve both constructors, since each leaves the other's
     * series null.
     */
    public void clear(){
        if(thiefSeries!=null)
            thiefSeries.clear();
        if(producerSeries!=null)
            producerSeries.clear();
        if(mutatedThiefSeries!=null)
            mutatedThiefSeries.clear();
        if(mutatedProducerSeries!=null)
            mutatedProducerSeries.clear();
        if(normalSeries!=null)
            normalSeries.clear();
        if(mutatedSeries!=null)
            mutatedSeries.clear();
    }

    public PopulationProportionPane getProportionPane() {
        return proportionPane;
    }

    public void setProportionPane(PopulationProportionPane proportionPane) {
        this.proportionPane = proportionPane;
    }
}
