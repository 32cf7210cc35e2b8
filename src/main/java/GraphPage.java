/*
 * Builds the results screen: one small line chart per EEG channel, placed at fixed pixel positions
 * over a background image, with a File menu that saves and loads an experiment's settings.
 * graphEmAll drives each run. It clears every chart back to a one-point placeholder and reads the
 * setup fields. It then loads the data file that matches the chosen gender split into shared
 * static arrays, averages each answer category's stimuli per channel and time point, and adds one
 * series per category to every chart. For one selected channel it marks significant time points:
 * by a one-way ANOVA F-test when the data is not split by gender, and by bootstrap resampling of
 * the men-minus-women difference when it is. Nearly all state is static and shared, so the order
 * of calls inside graphEmAll matters.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.apache.commons.math.distribution.DistributionFactory;
import org.apache.commons.math.distribution.FDistribution;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.annotations.XYTitleAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;

public class GraphPage extends JPanel implements ActionListener{
	//This class manages the graphs
	
	private boolean laidOut = false;

	private static final long serialVersionUID = 1L;

	//Constants for size of program
	public static final int WIDTH = 1000;
	public static final int HEIGHT = 800;
	public static final int OFFSET = 0;
	public static final int NUM_CATS = 6;
	public static final int NUM_ITS_FOR_CHECK = 1000;
	/**
	 * Sets how many bootstrap rounds fill the differences array; it starts equal to
	 * NUM_ITS_FOR_CHECK, the count used by the borderline second pass.
	 */
	public static int NUM_ITS = NUM_ITS_FOR_CHECK;
	public static int NUM_CURR_CATS = 6;
	public static int NUM_CAT_MEMBERS = 0;
	/**
	 * Width and height in pixels of every chart panel; alignCharts pairs them with each channel's
	 * top-left corner from xCoords and yCoords.
	 */
	public static int xWidth = 90;
	public static int yWidth = 70;
	public static int NUM_CHANNELS = 32;
	public static int NUM_STIM = 256;
	/**
	 * Inclusive index window into the time points that addAnotherSeries keeps; the defaults 0 and
	 * 249 keep all 250, from -100 to 896 ms. setTimePoints overwrites both before each run.
	 */
	public static int START_INDEX = 0;
	public static int END_INDEX = 249;
	public static int NUM_TIME_PTS = 250; 
	/**
	 * Time span in ms that setAxisLines uses to size every domain axis, padded on each side by 5%
	 * of the span.
	 */
	public static int UPPER_BOUND = 900;
	public static int LOWER_BOUND = -100;
	
	//Constants indicative of subject gender
	public static int WOMEN = 0;
	public static int MEN = 1;
	public static int GENDER = 2;
	public static int NO_SPLIT = 3;
	
    public static int currentProgressValue = 0;

    
	//Graph structure
	public static JFreeChart chart;				//holds chart
	public static ChartPanel chartPanel;		//displays chart
	public static JFreeChart[] charts = new JFreeChart[NUM_CHANNELS];		//all charts
	public static ChartPanel[] chartPanels = new ChartPanel[NUM_CHANNELS];	//all displayer-panels 
	public static JPanel leftPanel = new JPanel();	//left half of application
	public static JPanel rightPanel = new JPanel(); //right half of application
	public static JPanel topPanel = new JPanel();	//top of application
	public static JLabel titleLabel = new JLabel("Here are your results ");		//label at top of application
	
	//0-100, 1000-1100	X,Y Coords of each image before translation
	public static double[] xCo = {
		0.331189027, 0.128242053, -1.22515E-17, 0.166228598, -0.331189027, 
		-0.166228598, -0.276151456, 0.276151456, 0.2, 0.4,  -0.2, 0, 0.276151456,
		-0.4, 5.51317E-17, 0.090536146, -0.276151456, -0.090536146,
		0.166228598, 0.331189027, -0.166228598, 3.67545E-17, 0.232298457,
		-0.331189027, -0.11987411, 0.11987411, 0.128242053, -0.232298457,
		-0.128242053, 7.35089E-17, 0.413986283, 0.128242053
	};
	
	/**
	 * Paired by channel index with xCo as coordinates in a unit square centred on 0. The
	 * constructor maps them through transYVals, which flips the axis for screen pixels:
	 * 0.245066988 becomes 800 - 0.745066988*800 = 203.95.
	 */
	public static double[] yCo = {
		0.245066988, 0.394688454, 0.2, 0.212762903, 0.245066988, 0.212762903,
		0.117219339, 0.117219339, 2.4503E-17, 4.90059E-17, 0, 0, -0.117219339, 
		0, -0.3, -0.104149922, -0.117219339, -0.104149922, -0.212762903,
		-0.245066988,-0.212762903,-0.2, -0.331756578, -0.245066988, -0.296698833,
		-0.296698833, -0.394688454, -0.331756578, -0.394688454, -0.4, 0.306333735,
		0.394688454
	};
	
	//chart positions for large screens
	public static double[] xCoordsBig = {
		874.3079292, 368.9337421, 510, 692.8514582, 145.6920708, 327.1485418,
		206.2333984, 813.7666016, 730, 950, 290, 510, 813.7666016, 70, 510,
		609.5897606, 206.2333984, 410.4102394, 692.8514582, 874.3079292,
		327.1485418, 510, 765.5283024, 145.6920708, 378.1384791, 641.8615209,
		651.0662579, 254.4716976, 368.9337421, 510, 965.3849115, 651.0662579
	};
	
	/**
	 * Top-left pixel y of each chart on screens of at least 1150 by 900. The constructor copies
	 * these and xCoordsBig into xCoords and yCoords, and alignCharts reads only that pair.
	 */
	public static double[] yCoordsBig = {
		203.9464095, 84.24923659, 240, 229.7896772, 203.9464095, 229.7896772,
		306.2245292, 306.2245292, 400, 400, 400, 400, 493.7754708, 400, 640, 
		483.3199377, 493.7754708, 483.3199377, 570.2103228, 596.0535905,
		570.2103228, 560, 665.4052623, 596.0535905, 637.3590668, 637.3590668,
		715.7507634, 665.4052623, 715.7507634, 720, 154.9330119, 84.24923659
	}; 

	//chart positions for small screens
	public static double[] xCoords = {
		778.5141909, 328.5114364, 454.1217391, 616.9390376, 129.7292874,
		291.3044407, 183.6373913, 724.606087, 650.0173913, 845.9130435,
		258.226087, 454.1217391, 724.606087, 62.33043478, 454.1217391, 
		542.799926, 183.6373913, 365.4435523, 616.9390376, 778.5141909, 
		291.3044407, 454.1217391, 681.6530275, 129.7292874, 
		336.7076544, 571.5358238, 579.7320418, 226.5904507, 328.5114364,
		454.1217391, 859.6123038, 579.7320418
	};
	
	/**
	 * Default small-screen y positions, indexed in the same channel order as titles and tooltips.
	 */
	public static double[] yCoords = {
		181.6009768, 75.01845067, 213.7043478, 204.6127213, 181.6009768,
		204.6127213, 272.6729721, 272.6729721, 356.173913, 356.173913,
		356.173913, 356.173913, 439.674854, 356.173913, 569.8782609,
		430.3648837, 439.674854, 430.3648837, 507.7351048, 530.7468493,
		507.7351048, 498.6434783, 592.4999901, 530.7468493, 567.5266821,
		567.5266821, 637.3293754, 592.4999901, 637.3293754, 641.1130435,
		137.9577428, 75.01845067
	}; 
	
	
	//tooltips for each channel
	String[] tooltips = {"Frontal electrodes like F8 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"Frontal electrodes like FP1 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"Frontal electrodes like Fz represent late decisional processing, especially for activity in the 400-700 ms region. Look for the VPP at 170 ms here.", 
			"Frontal electrodes like F4 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"Frontal electrodes like F7 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"Frontal electrodes like F3 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"Frontal electrodes like FC5 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"Frontal electrodes like FC6 represent late decisional processing, especially for activity in the 400-700 ms region.", 
			"C4 tends to reflect more decisional processes, especially for components around 300-400 ms.", 
			"T8 reflects lateralized activity, especially auditory responding and some motor activity.", 
			"C3 tends to reflect more decisional processes, especially for components around 300-400 ms.", 
			"Cz is known for its P300 component, which reflects context updating and shifts in arousal.", 
			"CP6 tends to reflect more decisional processes, especially for components around 300-400 ms.", 
			"T7 reflects lateralized activity, especially auditory responding and some motor activity.", 
			"POz reflects visual attention processing in experments that manipulate attention (which this did not). ", 
			"CP2 tends to reflect more decisional processes, especially for components around 300-400 ms.", 
			"CP5 tends to reflect more decisional processes, especially for components around 300-400 ms.", 
			"CP1 tends to reflect more decisional processes, especially for components around 300-400 ms.", 
			"P4 tends to represent late perceptual processing, but look to PO8 for larger responses.", 
			"P8 tends to represent late perceptual processing, but look to PO8 for larger responses.", 
			"P3 tends to represent late perceptual processing, but look to PO7 for larger responses.", 
			"Pz tends to record from parietal regions of the brain which may include some attentional effects.", 
			"PO8 tends to record from neurons that perform complex perceptual processing, especially face recognition. Look for the N170 component here. Also known as T6.", 
			"P7 is similar to P07, but P07 tends to give a larger response.", 
			"P03 tends to represent intermediate visual processing stages.", 
			"P04 tends to represent intermediate visual processing stages.", 
			"O2 tends to record from neurons that perform the initial stages of visual processing. Important components include the P1 (or P100) and the N1.", 
			"PO7 tends to record from neurons that perform more complex perceptual tasks such as object or scene recognition. Also known as T7.", 
			"O1 tends to record from neurons that perform the initial stages of visual processing. Important components include the P1 (or P100) and the N1.", 
			"OZ tends to record from neurons that perform the initial stages of visual processing. Important components include the P1 (or P100) and the N1.", 
			"F10 tends to measure eye gaze shifts. Differences here suggest that subjects move their eyes differently in the different conditions", 
			"Frontal electrodes like FP2 represent late decisional processing, especially for activity in the 400-700 ms region."
	};
	
	//names of channels
	public static String[] annotTitles = {
		"F8", "FP1", "Fz", "F4", "F7", "F3", "FC5", "FC6", "C4", "T8", "C3", 
		"Cz","CP6", "T7", "POz", "CP2", "CP5", "CP1", "P4", "P8", "P3", "Pz", 
		"PO8", "P7", "PO3", "PO4", "O2", "PO7", "O1", "Oz", "F10", "FP2" 
	};
	
	public static BufferedImage background;	//image
	
	//filenames of image files
	public static String filename = new String("smallBackground.jpg");
	public static String filenameBig = new String("background.jpg");
	public static URL url;	//url
	public static ImageIcon icon; //icon
	public static Image image; //the background image

	//names of each channel (from F8 to FP2)
	public static String[] titles = {		
			"F8", "FP1", "Fz", "F4", "F7", "F3", "FC5", "FC6", "C4", "T8", "C3", 
			"Cz","CP6", "T7", "POz", "CP2", "CP5", "CP1", "P4", "P8", "P3", "Pz", 
			"PO8", "P7", "PO3", "PO4", "O2", "PO7", "O1", "Oz", "F10", "FP2"
	};
	
	/**
	 * The layout depends on the split. After organizeData handles a GENDER run it holds
	 * [gender][channel][timePt][stimulus] instead, with womenData and menData pointing into it.
	 */
	public static double[][][][] allData;	//all loaded data, [channel][timePt][stimulus][gender] as read from file
	public static double[][][] data; //data currently being used [channel][timePt][stimulus]
	/**
	 * Set only in the GENDER branch of organizeData; they are read by the GENDER path of
	 * createDatasets and by both bootstrap methods.
	 */
	public static double[][][] womenData; //pointer to allData[0]
	public static double[][][] menData; //pointer to allData[1]
	public static double[] timePoints; //time spanned by data
	
	/**
	 * Every entry is an XYSeriesCollection built by createLineDataset. makeDataset2,
	 * makeDatasetsForGenderSplit and removeEmptyInitialSeries cast to that type, so storing any
	 * other XYDataset here makes them throw.
	 */
	public static XYDataset[] allDatasets = new XYDataset[NUM_CHANNELS]; //each channel's dataset
	
	
	
	//Menu items
	public JMenuBar menuBar = new JMenuBar();	//main menu bar
	public JMenu file = new JMenu("File");		//File menu bar item
	public JMenuItem save = new JMenuItem("Save Experiment");	//save button
	public JMenuItem load = new JMenuItem("Load Experiment");	//load button
	
	/**
	 * Six series names. In GENDER mode indices 0-2 are the women series and 3-5 the men series,
	 * matching the catNum that createDatasets passes to makeDatasetsForGenderSplit.
	 */
	public static String[] labels = new String[NUM_CATS];	//labels for categories
	
	//data of each chart, for all channels
	public static double[][][][] currentGraphedData = new double[NUM_CHANNELS][][][]; //[channel][timePt][group][member]
	
	/**
	 * Replaced from the setup text field on each graphEmAll run; isSignificant and both bootstrap
	 * methods compare against it.
	 */
	public static double alphaLevel = 0.05;		//alpha level
	/**
	 * Filled by isSignificant with one F value per time index, and only for the channel tested
	 * last.
	 */
	public static double[] timePointsFValues = new double[NUM_TIME_PTS]; //fValues for each timePt
	
	public static boolean useAllData = false;	//whether currently displaying all data
	public static final double[][][] ARRAYS = new double [2][2][2];
	
	public static String[] progs = {
		"Setting time points",
		"Setting alpha level",
		"Organizing data",
		"Gathering data",
		"Classifying data",
		"Creating graphs",
		"Setting range and domain",
		"Rendering graphs",
		"Reorganizing data",
		"Setting channel",
		"Computing statistics",
		"Completing graphs",
		"Drawing graphs"
	};
	
	public static int progress = 0;
	
	//Colors of the lines
	public static Color[] colors = {
		new Color(255, 0 ,0),
		new Color(0, 0, 255),
		new Color(0, 0, 0),
		new Color(198, 0, 255),
		new Color(0, 255, 255),
		new Color(42, 255 ,0)
	};
	
	public static Color[] genderColors = {
		new Color(255, 0, 0),
		new Color(0, 0, 255),
		Color.BLACK,
		new Color(198, 0, 255),
		new Color(0, 0, 0)
	};
		
	/**
	 * Build order matters here: chart panels are added and given bounds while the layout is null,
	 * and BorderLayout is installed only afterwards for the surrounding panels.
	 */
	public GraphPage(){
		//Constructor
		setLayout(null);
		
		//Use big background if you can
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// On large screens the big positions and background replace the small ones before anything
		// reads them, so xCoords then refers to the same array as xCoordsBig.
		if (dim.width >= 1150 && dim.height >= 900){
			xCoords = xCoordsBig;
			yCoords = yCoordsBig;
			filename = filenameBig;
		}
		
		//load image to be displayed as background
		this.url = getClass().getResource("EEG.jpg");
		this.icon = new ImageIcon(getClass().getResource(filename));
		this.image = icon.getImage();
		initializeLabels();
		
		// xCo and yCo are replaced by their pixel versions; alignCharts positions the panels from
		// xCoords and yCoords, not from these.
		xCo = transXVals(xCo, WIDTH, OFFSET);
		yCo = transYVals(yCo, HEIGHT, OFFSET);
		
		titleLabel.setFont(new Font(null, Font.PLAIN, 40));
		titleLabel.setForeground(Color.WHITE);
		titleLabel.setBackground(PicturePage.color);
		topPanel.add(titleLabel);
		
		// Holds 250 time stamps from -100 ms in 4 ms steps, kept on the shared timePoints field.
		this.timePoints = createTimePoints(NUM_TIME_PTS);
		
		// createCharts adds each ChartPanel while there is no layout manager, so the setBounds
		// values from alignCharts stick. BorderLayout, installed later, never registers these
		// panels and leaves them where they are. It positions only the panels added below with
		// border constraints.
		createCharts();
		alignCharts();
		
		setLayout(new BorderLayout());

		
		topPanel.setBackground(PicturePage.color);
		leftPanel.setBackground(PicturePage.color);
		rightPanel.setBackground(PicturePage.color);

		
		leftPanel.setLayout(new BorderLayout());
		rightPanel.setLayout(new BorderLayout());
		
		
		
		//add save and load buttons
		menuBar.add(file);
		file.add(save);
		file.add(load);
		
		save.addActionListener(this);
		load.addActionListener(this);
		
		

		
		//add all elements to screen
		GenericPanel gp2 = new GenericPanel();
		gp2.setLayout(new BorderLayout());
		gp2.add(menuBar, BorderLayout.NORTH);
		gp2.add(topPanel, BorderLayout.CENTER);
	
		//add subpanels
		add(leftPanel, BorderLayout.WEST);
		add(rightPanel, BorderLayout.EAST);
		add(gp2, BorderLayout.NORTH);
		
		
	}
	
	
	/**
	 * Pairs times[i] with freqs[i] for every freq, so times must be at least as long as freqs. The
	 * title argument is not used, and the single series is keyed by the empty string. createCharts
	 * and clear call this with the one point (0, 0), which gives each chart the placeholder series
	 * that removeEmptyInitialSeries later deletes.
	 */
	public static XYDataset createLineDataset(String title, double[] times, double[] freqs){
		//returns a dataset with the given freqs
		
		XYSeries lineSeries = new XYSeries("");
		
		//add series
		for (int i=0; i<freqs.length; i++){
			lineSeries.add(times[i], freqs[i]);
		}
		
		XYDataset xyDataset = new XYSeriesCollection(lineSeries);
		
		return xyDataset;
	}
	
	/**
	 * Rebuilds the 250 time stamps on each call and adds only indices START_INDEX to END_INDEX
	 * inclusive. For example, START_INDEX 25 and END_INDEX 100 keep 76 points, from 0 ms to 300
	 * ms. A window that reaches past the ends of freqs just yields fewer points, or none.
	 */
	public static XYSeries addAnotherSeries(String title, double[] freqs){
		//builds a series from the given freqs, limited to the selected time window
	
		double[] times = createTimePoints(NUM_TIME_PTS);
		
		XYSeries lineSeries = new XYSeries(title);
		
		//utilizing modification of "createLineDataset()"
		for (int i=0; i<freqs.length; i++){
			if (i >= START_INDEX && i <= END_INDEX)
				lineSeries.add(times[i], freqs[i]);
		}
		
		return lineSeries;
	}

	/**
	 * Each call adds one more legend annotation to every plot; graphEmAll calls clear first, whose
	 * clearAnnotations keeps the count at one. The LegendTitle takes its items from the plot, so
	 * it lists whatever series the plot holds when it is drawn.
	 */
	public static void setLegends(){
		//adds legend to all charts
		
		for (int i=0; i<charts.length; i++){
		
			XYPlot plot = (XYPlot)charts[i].getPlot();
			
			LegendTitle lt = new LegendTitle(plot);
			
			lt.setItemFont(new Font("Dialog", Font.PLAIN, 12));
			
			lt.setBackgroundPaint(Color.WHITE);
			
			lt.setPosition(RectangleEdge.TOP);
			
			// This second background paint replaces the white one set above.
			lt.setBackgroundPaint(new Color(204, 204, 255));
			
		    // The position is relative to the data area: 98% across and 80% up. The legend's
		    // bottom-right corner sits at that point, and its width is capped at 40% of the plot.
		    XYTitleAnnotation ta = new XYTitleAnnotation(0.98, 0.80, 
		    		  lt, RectangleAnchor.BOTTOM_RIGHT);
		    ta.setMaxWidth(0.40);
		    plot.addAnnotation(ta);
		}
	}
	
	/**
	 * In GENDER mode only the first three category fields are read, so a field 0 text of "Happy"
	 * gives labels[0] = "Happy, Women" and labels[3] = "Happy, Men". Otherwise all six labels copy
	 * the six fields, so SetupPage.catFields needs at least labels.length entries.
	 */
	public static void updateLabels(int dataType){
		//updates labels array with the given labels
		//takes dataType in case it is GENDER

		System.out.println("updatelabels was called");
		
		if (dataType == GENDER){
			for (int i=0; i<3; i++){
				labels[i] = SetupPage.catFields[i].getText()+", Women";
				labels[i+3] = SetupPage.catFields[i].getText()+", Men";
			}
			
			return;
		}
		
		for (int i=0; i<labels.length; i++){
			labels[i] = SetupPage.catFields[i].getText();
		}
	}
	
	/**
	 * Builds the plot by hand with a lines-only renderer. The chart is stored in the shared static
	 * chart field as well as returned, and setAxisLines fixes its domain range and onset line. The
	 * title argument is not used; createCharts replaces the chart title afterwards.
	 */
	public static JFreeChart createLineChart(String title, XYDataset datasets){
		//creates a line chart from a XYSeriesCollection
		
		NumberAxis x = new NumberAxis("Time since picture appeared (ms)");
		NumberAxis y = new NumberAxis("Voltage (uV)");
		
		
		XYPlot plot = new XYPlot();
		
		//make line renderer without shapes
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
		plot.setRenderer(renderer);	
		
		plot.setDomainAxis(x);
		plot.setRangeAxis(y);
		
		plot.setDataset(datasets);
		
		plot.getRangeAxis().setTickLabelsVisible(true);
		plot.getDomainAxis().setTickLabelsVisible(true);
		
		chart = new JFreeChart("Title", new Font("SanSerif", Font.PLAIN, 14), plot, true);
		
		setAxisLines(chart);
		
		return chart;
	}

	public static void setAxisLines(){
		//sets the domain and axis lines of all charts
		
		for (int i=0; i<NUM_CHANNELS; i++){
			setAxisLines(charts[i]);
		}
	}
	
	/**
	 * Worked with the defaults: the span is 900 - (-100) = 1000, the padded span is 1100, and so
	 * the axis runs from -150 to 950 ms. The thin marker from -1 to 1 ms draws the picture-onset
	 * line in the foreground. Each call adds another marker, and clear removes them with
	 * clearDomainMarkers before calling this again.
	 */
	public static void setAxisLines(JFreeChart chart){
		//sets domain and axis lines of a specific chart
		
		XYPlot plot = (XYPlot)chart.getPlot();
		
		
		ValueAxis domainAxis = plot.getDomainAxis();
		//set line at y=0
		plot.setRangeZeroBaselineVisible(true);
		
		//setting line at x=0
        IntervalMarker domainAxisMarker = new IntervalMarker(-1, 1);
        domainAxisMarker.setPaint(Color.BLACK);
        
        //update domain according to end points
        int range = UPPER_BOUND-LOWER_BOUND;
		int graphRange = (int)(range*1.1);
		
		
		int lowerBound = (int)(LOWER_BOUND-.5*(graphRange-range));
		int upperBound = (int)(UPPER_BOUND+.5*(graphRange-range));
		
		domainAxis.setUpperBound(upperBound);
		domainAxis.setLowerBound(lowerBound);
		
        plot.addDomainMarker(domainAxisMarker, Layer.FOREGROUND);
	}
	
	/**
	 * Gives every chart the single-point placeholder dataset, wraps it in a ChartPanel with a
	 * GraphListener, sets the channel-name title and tooltip, and adds the panel to this container
	 * without constraints. Index i ties together charts, chartPanels, allDatasets, titles and
	 * tooltips, so those arrays must stay in the same channel order.
	 */
	public void createCharts(){
		//creates & adds all charts
		for (int i=0; i<NUM_CHANNELS; i++){
			
			//default & insignificant data
			double[] times = {0};
			double[] freqs = {0};
			
			allDatasets[i] = createLineDataset("data", times, freqs);
			
			charts[i] = createLineChart("Chart "+i, allDatasets[i]);
			
			((XYPlot)charts[i].getPlot()).getRangeAxis().setAxisLineVisible(true);
			((XYPlot)charts[i].getPlot()).getRangeAxis().setAxisLinePaint(Color.BLACK);
			
			((XYPlot)charts[i].getPlot()).getDomainAxis().setAxisLineVisible(true);
			((XYPlot)charts[i].getPlot()).getDomainAxis().setAxisLinePaint(Color.BLACK);
			
			//add chart to displayer
			chartPanels[i] = new ChartPanel(charts[i]);
			chartPanels[i].addMouseListener(new GraphListener());
			
			// create a title with the channel name
	        MyTextTitle t = new MyTextTitle(titles[i]);
	        t.setFont(new Font(null, Font.PLAIN, 50));
	        t.setPaint(Color.WHITE);
	        t.setToolTipText(tooltips[i]);
	        
	        charts[i].setTitle(t);
	        charts[i].removeLegend();
	        chartPanels[i].setToolTipText("hello world");

			XYPlot plot = (XYPlot)chart.getPlot();
			plot.setBackgroundPaint(new Color(204, 204, 255));
			plot.setFixedLegendItems(null);
			
			charts[i].setBackgroundPaint(PicturePage.color);
			
			
			
			
			System.out.println("Tooltip should be set");
			
			add(chartPanels[i]);
			
		}
		
	}
	
	/**
	 * Replaces the plot's automatic legend with two fixed entries. The first takes its text from
	 * the first category field and its colour from series 0's paint.
	 */
	public static void setLegends(JFreeChart chart){
		//sets fixed legend items on one chart
		
        XYPlot plot = (XYPlot)chart.getPlot();
        XYItemRenderer renderer = plot.getRenderer();

		LegendItemCollection chartLegend = new LegendItemCollection();

		Shape shape = new Rectangle(10, 10);

		chartLegend.add(new LegendItem(SetupPage.catField1.getText(), null, null, 
		  null, shape, renderer.getSeriesPaint(0)));
		
		chartLegend.add(new LegendItem("label2", null, null, 
				  null, shape, Color.blue));
				  
		plot.setFixedLegendItems(chartLegend);
		
		
	}
	
	/**
	 * Reinstalls each allDatasets entry into its chart; graphEmAll runs this after createDatasets
	 * has filled the collections.
	 */
	public static void setCharts(){
		//sets all chartPanels to their specific datasets
		for (int i=0; i<allDatasets.length; i++){
			setDataset(charts[i], allDatasets[i]);	
		}
	}
	
	public static void setDataset(JFreeChart chart, XYDataset set){
		//sets one chart
		XYPlot plot = (XYPlot)chart.getPlot();
		
		
		ValueAxis yAxis = plot.getRangeAxis();
		yAxis.setAxisLineVisible(true);
		
		ValueAxis xAxis = plot.getDomainAxis();
		xAxis.setAxisLineVisible(true);
		
		plot.setDataset(set);
	}
	
	public static void setDataset(JFreeChart chart, XYDataset set, int x){
		//sets the dataset at index x of one chart
		XYPlot plot = (XYPlot)chart.getPlot();
		
	    plot.setDataset(x, set);
	}
	

	/**
	 * min and max start at 0, so the returned range always includes 0: if every average lies
	 * between 2 and 5, the result is {0, 5}. They are taken over all NUM_TIME_PTS averages, not
	 * only the START_INDEX to END_INDEX window that is drawn. Empty categories are skipped and add
	 * no series.
	 */
	public static double[] createDatasets(int[][] lists, int dataType){
		//For each category....
		//creates a series from the given list
		//returns minimum and maximum for the range of all datasets
		
		double min = 0;
		double max = 0;
		double[] minMax = {0, 0};
		
		int numCats = lists.length;
		
		System.out.println("Numcats is "+numCats);
		
		// GENDER mode reads only the first two categories. For category i the women average is
		// added as catNum i and the men average as i+3, matching the labels set by updateLabels.
		// Series therefore land in the order women 1, men 1, women 2, men 2.
		if (dataType == GENDER){
			for (int i=0; i<Math.min(lists.length, 2); i++){
				if (lists[i].length == 0)
					continue;
				
				double[][] averagedDataMen = getAverageFromIndices(lists[i], MEN);
				double[][] averagedDataWomen = getAverageFromIndices(lists[i], WOMEN);
				
				for (int j=0; j<averagedDataMen.length; j++){
					double tempMin = getMinimum(averagedDataMen[j]);
					double tempMax = getMaximum(averagedDataMen[j]);

					if (tempMin < min)
						min = tempMin;

					if (tempMax > max)
						max = tempMax;

				}
				
				for (int j=0; j<averagedDataMen.length; j++){
					double tempMin = getMinimum(averagedDataWomen[j]);
					double tempMax = getMaximum(averagedDataWomen[j]);

					if (tempMin < min)
						min = tempMin;

					if (tempMax > max)
						max = tempMax;
				}
				System.out.println("Make datasets2 is working");
				makeDatasetsForGenderSplit(averagedDataWomen, i);
				makeDatasetsForGenderSplit(averagedDataMen, i+3);
			}
		}
		else{
			for (int i=0; i<lists.length; i++){	
				if (lists[i].length == 0)
					continue;
				
				double[][] averagedData = getAverageFromIndices(lists[i], NO_SPLIT);

				for (int j=0; j<averagedData.length; j++){
					double tempMin = getMinimum(averagedData[j]);
					double tempMax = getMaximum(averagedData[j]);

					if (tempMin < min)
						min = tempMin;

					if (tempMax > max)
						max = tempMax;

				}
				makeDataset2(averagedData, i);
			}
		}
		
		// Drops series 0, the placeholder that clear installs. This assumes clear ran before this
		// call; otherwise a real series would be removed.
		removeEmptyInitialSeries();

		// Paint follows each series' position once the placeholder is gone, and it overrides what
		// makeDataset2 set by category. If only lists 0 and 2 are non-empty, list 2's series sits
		// at position 1 and is drawn with colors[1], blue, not colors[2]. In GENDER mode the four
		// series get red, blue, black and purple, in the order women 1, men 1, women 2, men 2.
		for (int i=0; i<NUM_CHANNELS; i++){
			for (int j=0; j<allDatasets[i].getSeriesCount(); j++){
				XYItemRenderer renderer = ((XYPlot)charts[i].getPlot()).getRenderer();
				renderer.setSeriesPaint(j, colors[j]);
			}
		}
		
	minMax[0] = min;
	minMax[1] = max;
		
		return minMax;
	}
	
	/**
	 * Worked: groups {1,2,3} and {4,5,6} give SSB 13.5 over dfB 1 and SSW 4 over dfW 4, so MSB is
	 * 13.5, MSW is 1, and F = 13.5.
	 */
	public static double FValue(double[][] data){
		  double MSB = meanSquareBetween(data); //SSB/dfB
		  double MSW = meanSquareWithin(data); //SSW/dfW
		  return MSB/MSW;
		}
	
	  public static double meanSquareBetween(double[][] data){
		  //SSB/dfB
		  
		  double dfB = getDFB(data);
		  double ssb = SSB(data);
		  		  
		  return ssb/dfB; 
	  }
	  
	  /**
	   * Counts only non-empty groups, so the six-category layout with two answered categories
	   * gives dfB = 1.
	   */
	  public static double getDFB(double[][] data){
		  //dfB = #non-empty cats-1
		  
		  int sum = 0;
		  
		  for (int i=0; i<data.length; i++){
			  if (data[i].length != 0){
				  sum++;
			  }
		  }
		  
		  double dfB = sum-1;
			  
		  return dfB;
	  }
	
	/**
	 * Computes the same quantity as SSB in separate passes. Empty groups add nothing to either
	 * term, and if every group is empty the final division is 0/0 = NaN.
	 */
	public static double sumOfSquaresBetween(double[][] data){
		double numGroups = 0;
		double grandTotal = 0;
		double totalScores = 0;
		double ssb = 0;
		
		for (int i=0; i<data.length; i++){
			if (data[i].length != 0){
				numGroups++;
				totalScores += data[i].length;
			}
		}
		
		for (int i=0; i<data.length; i++){
			for (int j=0; j<data[i].length; j++){
				grandTotal += data[i][j];
			}
		}
		
		for (int i=0; i<data.length; i++){
			if (data[i].length == 0)
				continue;
			
			double sum = 0;
			
			for (int j=0; j<data[i].length; j++){
				sum += data[i][j];
			}
			
			ssb += sum*sum/data[i].length;
		}
		
		/*
		 Strategy:
		 ----
		 Sum of Squares between = SUM(SUM(cat members)^2)/#cat members 
									- (grandTotal^2)/totalScores
		 */
		
		return ssb - grandTotal * grandTotal / totalScores;
		
	}
	
	public static double sum(double[] data){
		double sum = 0;
		for (int i=0; i<data.length; i++){
			sum += data[i];
		}
		return sum;
	}
	
	public static double sumOfSums(double[][] data){
		double sum = 0;
		for (int i=0; i<data.length; i++){
			sum += sum(data[i]);
		}
		return sum;
	}
	
	public static double meanSquareWithin(double[][] data){
		double dfW = getDFW(data);
		double sumOfSquaresWithin = SSW(data);
		
		return sumOfSquaresWithin/dfW;

	}
	
	/**
	 * Uses the raw-score shortcut instead of subtracting means. For {1,2,3} and {4,5,6} the
	 * squares sum to 91 and the group terms to 36/3 + 225/3 = 87, so SSW = 4. Empty groups are
	 * skipped in the second pass, which avoids 0/0.
	 */
	public static double SSW(double[][] data){
		//Strategy:
		//---
		//SSW (Sum of Squares within) = SUM(sumOfSquares(X_i)),
		//Where X_i = all members of cat i
		
		//sumOfSquares(X_i) = norm(X_i - mean(X_i))^2
		
		//SUM(X_i.^2) - SUM(X_i)^2/numMembersInCat
		
		double sum = 0;
		
		for (int i=0; i<data.length; i++){
			for (int j=0; j<data[i].length; j++){
				sum += data[i][j]*data[i][j];
			}
		}
		
		double groupSum = 0;
		
		for (int i=0; i<data.length; i++){
			if (data[i].length == 0)
				continue;
			
			double sum2 = sum(data[i]);
			double length = data[i].length;
			
			groupSum += sum2*sum2/length;
			
		}
		
		return sum-groupSum;
	}
	
	/**
	 * For the same example, the group terms total 87 and 21*21/6 = 73.5 is subtracted, giving SSB
	 * = 13.5. If every group is empty, lengths stays 0 and the result is NaN.
	 */
	public static double SSB(double[][] data){
		/*
		Sum_of_Squares_between = 
		(Sum of each group^2)/(numCats in group)
		-
		(Sum of all groups)^2/(total numCats in all groups)
		*/
		
		double groupSum = 0;
		double total = 0;
		double lengths = 0;
		
		for (int i=0; i<data.length; i++){
			if (data[i].length == 0)
				continue;
			
			double sum = sum(data[i]);
			total += sum;
			double length = data[i].length;
			
			groupSum += sum*sum/length;
			lengths += length;
			
		}
		
		System.out.println("ssb is "+(groupSum-(total*total/lengths)));
		
		return groupSum-(total*total/lengths);

	}
	
	/**
	 * For two groups of three members, N = 6 and J = 2, so dfW = 4.
	 */
	public static double getDFW(double[][] data){
		//dfW = #members - #non-empty cats
		double N = 0;
		double J = 0;
		
		for (int i=0; i<data.length; i++){
			if (data[i].length != 0){
				J++;
			}
		}
		
		for (int i=0; i<data.length; i++){
			N += data[i].length;
		}
		
		return N - J;
		
	}
	
	/**
	 * Gives the same value as SSW, but sums the squared deviations from each group's own mean.
	 */
	public static double sumOfSquaresWithin(double[][] data){
		double sum = 0;
		for (int i=0; i<data.length; i++){
			sum += sumOfSquares(data[i]);
		}
		
		return sum;
	}
	
	/**
	 * An empty array gives 0 because the loop never runs, even though its mean is NaN.
	 */
	public static double sumOfSquares(double[] data){
		double mean = getMean(data);
		
		double sum = 0;
		
		for (int i=0; i<data.length; i++){
			double square = (data[i]-mean)*(data[i]-mean);
			sum += square;
		}
		
		return sum;
	}
	
	/**
	 * Applies the range from createDatasets to every range axis, but only when min < max. When
	 * every average is 0, both are 0 and each axis keeps its previous range. The domain is not
	 * touched here; setAxisLines sets it.
	 */
	public static void setRangeAndDomain(double[] minMax){
		//sets the range of all charts
		
		for (int i=0; i<NUM_CHANNELS; i++){
			XYPlot plot = (XYPlot)charts[i].getPlot();
			ValueAxis rangeAxis = plot.getRangeAxis();
			if (minMax[0] < minMax[1])
				rangeAxis.setRange(minMax[0], minMax[1]);
		}
		
	}
	
	/**
	 * Starts below every finite double. NaN never compares greater, so an all-NaN array returns
	 * -Double.MAX_VALUE. The rows that createDatasets passes in have NUM_TIME_PTS entries each.
	 */
	static double getMaximum(double[] values) {
        if ((values == null) || (values.length < 1)) {
            throw new IllegalArgumentException(
                "Null or zero length 'values' argument."
            );
        }
        double max = -Double.MAX_VALUE;
        for (int i = 0; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }
	
	/**
	 * Mirror of getMaximum: an all-NaN array returns Double.MAX_VALUE.
	 */
	static double getMinimum(double[] values) {
        if ((values == null) || (values.length < 1)) {
            throw new IllegalArgumentException(
                "Null or zero length 'values' argument.");
        }
        double min = Double.MAX_VALUE;
        for (int i = 0; i < values.length; i++) {
            if (values[i] < min) {
                min = values[i];
            }
        }
        return min;
    }
	

	/**
	 * Plots stimulus 0 of channel 0 over all time points; data must already be filled by
	 * organizeData.
	 */
	public static XYDataset testDataset(){
		
		double[] times = createTimePoints(NUM_TIME_PTS);
		
		double[] freqs = new double[NUM_TIME_PTS];
		
		//take channel 0, stimulus 0
		for (int i=0; i<NUM_TIME_PTS; i++){
			freqs[i] = data[0][i][0];
		}
		
		XYDataset set = createLineDataset("", times, freqs);
		
		return set;
	}

	/**
	 * Takes the column-wise mean across rows, so [[1, 2], [3, 4]] gives [2, 3]. The width comes
	 * from row 0, so an empty outer array throws, and a shorter row throws once j passes its end.
	 */
	public static double[] averageGroup(double[][] array){
		//averages the group of given data points
		
		double[] sums = new double[array[0].length];
		
		for (int i=0; i<array.length; i++){
			for (int j=0; j<array[0].length; j++){
				sums[j] += array[i][j];
			}
		}
		
		for (int i=0; i<sums.length; i++){
			sums[i] /= array.length;
		}
		
		return sums;
	}
	
	/**
	 * Builds one single-series dataset per channel from row data[i], each paired with freshly
	 * built time stamps.
	 */
	public static XYDataset[] makeDataset(double[][] data){
		//init array
		XYDataset[] dataset = new XYDataset[NUM_CHANNELS];
		
		for (int i=0; i<NUM_CHANNELS; i++){
			dataset[i] = GraphPage.createLineDataset("Data", createTimePoints(NUM_TIME_PTS), data[i]);

		}
		
		return dataset;
		
	}
	
	/**
	 * Appends one series per channel, named labels[catNum] and holding dat[channel] over the
	 * current time window. The paint set here is indexed by catNum while the placeholder is still
	 * series 0, and createDatasets repaints every series by position afterwards.
	 */
	public static void makeDataset2(double[][] dat, int catNum){
		//Makes a new series with the given category number & data

		
		for (int i=0; i<NUM_CHANNELS; i++){
			XYItemRenderer renderer = ((XYPlot)charts[i].getPlot()).getRenderer();
			
			//sets paints
				renderer.setSeriesPaint(catNum, colors[catNum]);
				((XYSeriesCollection)allDatasets[i]).addSeries(addAnotherSeries(labels[catNum], dat[i]));

				
				if (i == 31){
					System.out.println("CatNum ="+catNum+" and its color is"+renderer.getSeriesPaint(catNum));
				}

		}
	}
	
	/**
	 * Works like makeDataset2 but sets no paint; catNum only picks the label, 0-2 for women and
	 * 3-5 for men.
	 */
	public static void makeDatasetsForGenderSplit(double[][] dat, int catNum){
		//Makes a new series with the given category number & data

		
		for (int i=0; i<NUM_CHANNELS; i++){
			XYItemRenderer renderer = ((XYPlot)charts[i].getPlot()).getRenderer();
			
				((XYSeriesCollection)allDatasets[i]).addSeries(addAnotherSeries(labels[catNum], dat[i]));

				
				if (i == 31){
					System.out.println("CatNum ="+catNum+" and its color is "+renderer.getSeriesPaint(catNum));
					System.out.println("label is "+labels[catNum]);
				}

		}
	}
	
	/**
	 * Categories 2 and 5, and any value outside 0-5, leave the renderer's paint unchanged.
	 */
	public static void setPaint(XYItemRenderer renderer, int category){
		//Just sets the paint of a series
		if (category == 0){
			renderer.setSeriesPaint(category, new Color(255, 0, 0));
			System.out.println("Color was set");
		}
		
		else if (category == 1)
			renderer.setSeriesPaint(category, new Color(0, 0, 0));

		
		else if (category == 2)
			System.out.println("Didn't think this would happen.");
		
		else if (category == 3){
			renderer.setSeriesPaint(category, new Color(0, 0, 255));
			System.out.println("Color was set");
		}

		
		else if (category == 4)
			renderer.setSeriesPaint(category, new Color(198, 0, 255));

		else if (category == 5)
			System.out.println("Didn't think this would happen.");
		
	}
	
	/**
	 * Removes whatever series sits at index 0 of each channel; that series is the placeholder only
	 * on the first call after clear.
	 */
	public static void removeEmptyInitialSeries(){
		for (int i=0; i<NUM_CHANNELS; i++){
			((XYSeriesCollection)allDatasets[i]).removeSeries(0);
		}
	}
	
	/**
	 * These default names stay in use until updateLabels copies the setup fields.
	 */
	public static void initializeLabels(){
		labels[0] = "Category One";
		labels[1] = "Category Two";
		labels[2] = "Category Three";
		labels[3] = "Category Four";
		labels[4] = "Category Five";
		labels[5] = "Category Six";
	}
	
	/**
	 * Only points later than 50 ms are kept (index 38 and up, the first being 52 ms). Each
	 * kept point costs up to two rounds of 1000 resamples.
	 */
	public static double[] getSignificantTimePointsSplit(int channel, int[] listA, int[] listB){
		/*
		 * Returns an array of all of the significant time points
		 * for this channel
		 */
		Vector sigTimePts = new Vector();
		double[] times = createTimePoints(NUM_TIME_PTS);
		
		for (int i=0; i<NUM_TIME_PTS; i++){
			// bootstrap runs before the time check, so all 250 indices are resampled even though
			// the first 38 can never be kept.
			if (bootstrap(listA, listB, channel, i)){
				if (times[i] > 50){
					sigTimePts.add(new Double(times[i]));
				}
			}
		}
		
		// Copies the boxed Doubles into a primitive array, in time order.
		double[] sigs = new double[sigTimePts.size()];
		for (int i=0; i<sigTimePts.size(); i++){
			sigs[i] = ((Double)sigTimePts.get(i)).doubleValue();
		}
		
		return sigs;
	}
	
	/**
	 * Single-category variant: a time point counts when the resampled mean men-minus-women
	 * difference for these stimuli stays on one side of zero. The same cut-off above 50 ms
	 * applies, keeping index 38 (52 ms) and later.
	 */
	public static double[] getSignificantTimePointsSplit(int channel, int[] list){
		/*
		 * Returns an array of all of the significant time points
		 * for this channel
		 */
		Vector sigTimePts = new Vector();
		double[] times = createTimePoints(NUM_TIME_PTS);
		
		for (int i=0; i<NUM_TIME_PTS; i++){

			if (bootstrap(list, channel, i)){
				if (times[i] > 50){
					sigTimePts.add(new Double(times[i]));
				}
			}
		}
		
		double[] sigs = new double[sigTimePts.size()];
		for (int i=0; i<sigTimePts.size(); i++){
			sigs[i] = ((Double)sigTimePts.get(i)).doubleValue();
		}
		
		return sigs;
	}
	
	/**
	 * ANOVA variant for unsplit data. It reads currentGraphedData[channel], so
	 * getDataForAllChannelsTimePts must first have filled it from the same categories. Only
	 * indices whose time is above 50 ms are returned.
	 */
	public static double[] getSignificantTimePoints(int channel){
		/*
		 * Returns an array of all of the significant time points
		 * for this channel
		 */
		Vector sigTimePts = new Vector();
		double[] times = createTimePoints(NUM_TIME_PTS);
		
		for (int i=0; i<NUM_TIME_PTS; i++){

			if (isSignificant(channel, i)){
				if (times[i] > 50){
					sigTimePts.add(new Double(times[i]));
				}
			}
		}
		
		double[] sigs = new double[sigTimePts.size()];
		for (int i=0; i<sigTimePts.size(); i++){
			sigs[i] = ((Double)sigTimePts.get(i)).doubleValue();
		}
		
		return sigs;
	}
	
	public static boolean isSignificant(int channel, int timePoint){
		
		// Holds one row per category, each with that category's stimulus values at this channel
		// and time index.
		double[][] relevantData = currentGraphedData[channel][timePoint];
		
		double fValue = FValue(relevantData);
		
		timePointsFValues[timePoint] = fValue;
		
		
		//testing mark
		int tmpt = timePoint*4-100;
		
		System.out.println("FValue is "+fValue+" at timepoint "+tmpt);
		
		//testing mark
		for (int i=0; i<relevantData.length; i++){
			for (int j=0; j<relevantData[i].length; j++){
				double d = timePoint*4-100;
			}
		}
		
		double dfB = getDFB(relevantData);
		double dfW = getDFW(relevantData);
		DistributionFactory factory = DistributionFactory.newInstance();
        
        // With one non-empty group, or one member per group, a degree of freedom is 0 and the
        // distribution can't be made, so p stays 0 and nothing is significant.
        double p = 0;
        
        try{
        	FDistribution fDist = factory.createFDistribution(dfB, dfW);
        	p = fDist.cumulativeProbability(fValue);
        }
        catch (Exception e){ 
        	e.printStackTrace();
        }
		
		// p is the F distribution's cumulative probability, so 1 - p is the chance of an F at
		// least this large. With alpha 0.05 the point is significant when that upper tail is 5% or
		// less.
		if (1-p<=alphaLevel){
			return true;
		}
			
		else
			return false;
	}
	
	/**
	 * The result has the shape [channel][timePt][group][member]. With six categories sized 10, 5,
	 * 0, 0, 0 and 0, every [channel][timePt] entry has six rows of those lengths. It reads data,
	 * so organizeData must run first.
	 */
	public static double[][][][] getDataForAllChannelsTimePts(int[][] groupIndices){
		//[channel][timePt][group][member]
		//gets answerGroups of data for each time point
		
		double[][][][] allChannelsData = new double[NUM_CHANNELS][][][];
		
		for (int i=0; i<NUM_CHANNELS; i++){
			allChannelsData[i] = getDataForAllTimePoints(groupIndices, i);
		}
		
		return allChannelsData;
		
	}
	
	public static double[][][] getDataForAllTimePoints(int[][] groupIndices, int channel){
		//gets answerGroups of data for each time point
		
		double[][][] allTimePtsData = new double[NUM_TIME_PTS][][];
		
		for (int i=0; i<NUM_TIME_PTS; i++){
			allTimePtsData[i] = getGroupMembersForTimePtAndChannel(groupIndices, i, channel);
		}
		
		return allTimePtsData;
		
	}
	
	public static double[][] getGroupMembersForTimePtAndChannel(int[][] groupIndices, int timePoint, int channel){
		//gets category members for each group at this time point and channel
		
		double[][] groups = new double[groupIndices.length][]; 
		
		for (int i=0; i<groupIndices.length; i++){
			groups[i] = getCatMembersForTimePtAndChannel(groupIndices[i], timePoint ,channel);
		}
		
		return groups;
		
	}
	
	public static double[] getCatMembersForTimePtAndChannel(int[] indices, int timePoint, int channel){
		//gets all category members at this time point and channel
		
		double[] individuals = new double[indices.length];
		
		for (int i=0; i<indices.length; i++){
			// The indices are stimulus numbers and must be below the stimulus length of data.
			individuals[i] = data[channel][timePoint][indices[i]];
		}
		
		return individuals;
		
	}

	/**
	 * Sums every stimulus k whose number appears in ints, then divides by ints.length. Membership
	 * is tested with isIn for each of the NUM_CHANNELS x NUM_TIME_PTS x NUM_STIM cells (32 x 250 x
	 * 256 with the defaults), scanning ints each time. An empty ints gives 0/0 = NaN everywhere,
	 * which is why createDatasets skips empty lists before calling.
	 */
	public static double[][] getAverageFromIndices(int[] ints, int dataType){
		/*
		 * Averages the data over the given stimuli
		 * for every channel and time point
		 */
		
		double[][] results = new double[NUM_CHANNELS][NUM_TIME_PTS];
		
		// WOMEN and MEN read the arrays set by the GENDER branch of organizeData; any other code
		// falls through to data.
		if (dataType == WOMEN){
			for (int i=0; i<NUM_CHANNELS; i++){
				for (int j=0; j<NUM_TIME_PTS; j++){
					double sum = 0;
					for (int k=0; k<NUM_STIM; k++){
						if (isIn(k, ints)){
							sum += womenData[i][j][k];
						}
					}

					double average = sum/(ints.length);

					results[i][j] =  average;
				}
			}
			
			return results;
		}
		else if (dataType == MEN){
			for (int i=0; i<NUM_CHANNELS; i++){
				for (int j=0; j<NUM_TIME_PTS; j++){
					double sum = 0;
					for (int k=0; k<NUM_STIM; k++){
						if (isIn(k, ints)){
							sum += menData[i][j][k];
						}
					}

					double average = sum/(ints.length);

					results[i][j] =  average;
				}
			}
			
			return results;
		}
		
		for (int i=0; i<NUM_CHANNELS; i++){
			for (int j=0; j<NUM_TIME_PTS; j++){
				double sum = 0;
				for (int k=0; k<NUM_STIM; k++){
					if (isIn(k, ints)){
						sum += data[i][j][k];
					}
				}

				double average = sum/(ints.length);

				results[i][j] =  average;
			}
		}
		
		return results;
	}
	
	/**
	 * An empty array gives 0/0 = NaN.
	 */
	public static double getMean(double[] arr){
		double sum = 0;
		for (int i=0; i<arr.length; i++){
			sum += arr[i];
		}
		
		return sum/arr.length;
	}
	
	public static void setTitles(){
		XYSeriesCollection xysc = (XYSeriesCollection)allDatasets[0];
		
		for (int x=xysc.getSeriesCount(), i=0; i<x; i++){
		}
	}
	
	public static boolean isIn(int x, int[] ints){
		for (int i=0; i<ints.length; i++){
			if (ints[i] == x)
				return true;
		}
		return false;
	}
	
	/**
	 * For each channel, gathers every listed stimulus's time series and takes their column-wise
	 * mean with averageGroup, giving one averaged curve per channel. An empty list makes
	 * averageGroup throw.
	 */
	public double[][] averageChannels(int[] list){
		
		
		double[][] averaged = new double[NUM_CHANNELS][NUM_TIME_PTS];
		
		for (int i=0; i<NUM_CHANNELS; i++){
			double[][] temp = new double[list.length][];
			for (int j=0; j<list.length; j++){
				temp[j] = getDataPoints(i, list[j]);
			}
			averaged[i] = averageGroup(temp);
		}
		
		return averaged;
	}
	
	public double[][] averageChannels2(int[] list){
		double[][][] big = new double[list.length][][];

		double[][] averaged = new double[NUM_CHANNELS][NUM_TIME_PTS];
		
		for (int i=0; i<big.length; i++){
			big[i] = getAllChannelsData(list[i]);
		}
		
		for (int i=0; i<NUM_CHANNELS; i++){
			for (int j=0; j<NUM_TIME_PTS; j++){
				
				double[][] temp = new double[big.length][];

				
				for (int k=0; k<big.length; k++){
					temp[k] = big[k][i];
				}
				
				averaged[i] = averageGroup(temp);
			
			}
		}
		
		return averaged;
	}
	

	
	
	
	/**
	 * Reads one selection per stimulus; classifyAnswers maps selections 1 to 6 onto categories 0
	 * to 5 and ignores any other value.
	 */
	public static int[] getAnswers(){
		int[] answers = new int[NUM_STIM];
		for (int i=0; i<NUM_STIM; i++){
			PictureButtonPanel pbp = PicturePage.buttons[i];
			answers[i] = pbp.getSelectedButton();
		}
		
		return answers;
	}
	
	/**
	 * Inverse of getAnswers, used by Load Experiment to restore selections in stimulus order.
	 */
	public static void setAnswers(int[] answers){
		for (int i=0; i<answers.length; i++){
			PictureButtonPanel pbp = PicturePage.buttons[i];
			pbp.setSelectedButton(answers[i]);
		}
	}
	
	/**
	 * Resets each channel to a fresh one-point placeholder dataset and removes all domain markers
	 * and annotations, which clears significance bands, the onset line and legends. setAxisLines
	 * then restores the onset line and domain range. createDatasets depends on the placeholder
	 * sitting at series 0.
	 */
	public static void clear(){
		//clears all graphs
		progress = 0;
		
		for (int i=0; i<NUM_CHANNELS; i++){
			//default & insignificant data
			double[] times = {0};
			double[] freqs = {0};
			
			allDatasets[i] = createLineDataset("data", times, freqs);
			
			XYPlot plot = (XYPlot)charts[i].getPlot();
			
			plot.setDataset(allDatasets[i]);
			
			plot.clearDomainMarkers();
			plot.clearAnnotations();
			
			setAxisLines(charts[i]);
		}
		
		useAllData = false;
	}
	
	/**
	 * Only answers 1 and 2 are used. When one of them is empty, the result has a single row
	 * holding the other, so callers see classLength 1 and can no longer tell which category it
	 * was. When both are empty, the result is one empty row.
	 */
	public static int[][] classifyAnswersForGender(int[] list){
		int[][] results = new int[2][];
		
		int ind1=0;
		int ind2=0;
		
		for (int i=0; i<results.length; i++){
			results[i] = new int[getCount(i+1, list)];
		}
		
		for (int i=0; i<NUM_STIM; i++){
			if (list[i] == 1){
				results[0][ind1] = i;
				ind1++;
			}
			else if (list[i] == 2){
				results[1][ind2] = i;
				ind2++;
			}
		}
		
		if (ind1 == 0){
			//first category is empty

			int[][] resultsA = new int[1][];
			
			resultsA[0] = results[1];
			
			return resultsA;
		}
		
		if (ind2 == 0){
			//second category is empty

			int[][] resultsB = new int[1][];
			
			resultsB[0] = results[0];
			
			return resultsB;
		}
		
		return results;
	}
	
	/**
	 * Works in two passes: getCount sizes each row, then stimulus numbers are written in ascending
	 * order. For example, answers 1, 2, 1, 0 for stimuli 0-3 give row 0 = {0, 2}, row 1 = {1} and
	 * four empty rows; values outside 1-6 are dropped. list must hold at least NUM_STIM entries.
	 */
	public static int[][] classifyAnswers(int[] list){
		int[][] results = new int[NUM_CATS][];
		
		int ind1=0;
		int ind2=0;
		int ind3=0;
		int ind4=0;
		int ind5=0;
		int ind6=0;
		
		for (int i=0; i<results.length; i++){
			results[i] = new int[getCount(i+1, list)];
		}
		
		for (int i=0; i<NUM_STIM; i++){
			if (list[i] == 1){
				results[0][ind1] = i;
				ind1++;
			}
			else if (list[i] == 2){
				results[1][ind2] = i;
				ind2++;
			}
			else if (list[i] == 3){
				results[2][ind3] = i;
				ind3++;
			}
			else if (list[i] == 4){
				results[3][ind4] = i;
				ind4++;
			}
			else if (list[i] == 5){
				results[4][ind5] = i;
				ind5++;
			}
			else if (list[i] == 6){
				results[5][ind6] = i;
				ind6++;
			}
		}
		
		return results;
	}
	
	public static int getCount(int x, int[] list){
		int sum = 0;
		for (int i=0; i<list.length; i++){
			if (list[i]== x)
				sum++;
		}
		return sum;
	}
	

	/**
	 * Places chart i at (xCoords[i], yCoords[i]) with size xWidth by yWidth. The guard makes
	 * repeated calls do nothing unless laidOut is reset.
	 */
	public void alignCharts(){
		//places all charts at their coordinates, once
		if (!laidOut){
			transXVals(xCo, WIDTH, OFFSET);
			transYVals(yCo, HEIGHT, OFFSET);
			
			for (int i=0; i<chartPanels.length; i++){
				chartPanels[i].setBounds(
						(int)xCoords[i], (int)yCoords[i], xWidth, yWidth);
			}
			
			laidOut = true;
		}
	}

	/**
	 * Maps -0.5 to 0.5 onto 0 to 1000 pixels and subtracts offset, so with offset 0, -0.4 becomes
	 * 100.
	 */
	public double[] transXVals(double[] arr, int pixels, int offset){
		double[] xVals = new double[arr.length];
		
		for (int i=0; i<arr.length; i++){
			xVals[i] = (arr[i]+.5)*1000 - offset;
		}
		return xVals;
	}
	
	/**
	 * Flips and scales onto an 800-pixel height: 0.4 becomes 800 - 0.9*800 = 80, and -0.4 becomes
	 * 720.
	 */
	public double[] transYVals(double[] arr, int pixels, int offset){
		double[] yVals = new double[arr.length];
		
		for (int i=0; i<arr.length; i++){
			yVals[i] = 800-(arr[i]+.5)*800;
		}
		
		return yVals;
	}
	
	/**
	 * Draws only the background image, at the origin and at its own size; the chart panels are
	 * child components and are painted over it.
	 */
	public void paintComponent(Graphics g){
		
		g.drawImage(image, 0, 0, null);
			
	}
	
	/**
	 * Picks the gender file whenever any gender option is selected. A failed read is only printed,
	 * and allData keeps its previous value.
	 */
	public static void initializeData(){
		try{
			if (SetupPage.women.isSelected() || SetupPage.men.isSelected() || SetupPage.gender.isSelected()){
				allData = ArrayReaderWriter.read4DArray("DataForWebByGender.dat");
			}
			else{
				allData = ArrayReaderWriter.read4DArray("DataForWeb.dat");
			} 
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the first top-level slice itself, not a copy.
	 */
	public static double[][][] create3DArray(double[][][][] array){
		return array[0];
	}
	
	public static double[] createTimePoints(int numPts){
		double[] timePts = new double[numPts];
		
		double range = 1000;
		double beg = -100;
		
		for (int i=0; i<numPts; i++){
			// With the fixed span of 1000 and 250 points, each step is 1000/250 = 4 ms. Index 0 is
			// -100 ms, index 25 is 0 ms and index 249 is 896 ms.
			timePts[i] = (beg+(i)*(range)/(numPts));
		}
		return timePts;
	}
	
	/**
	 * Bands sit on the background layer so the series lines stay visible over them. Each call adds
	 * more, and only clear removes them.
	 */
	public static void setSigMarkers(double[] sigTimePts, int channel){
		//sets significant timePoints for any given channel
		Vector markers = new Vector(0);

			
			for (int i=0; i<sigTimePts.length; i++){
				// Each band is 4.2 ms wide. That is a little more than the 4 ms step, so bands
				// for neighbouring significant samples overlap and show as one solid stretch.
				IntervalMarker marker = new IntervalMarker(sigTimePts[i]-2.1, sigTimePts[i]+2.1);
				marker.setPaint(Color.WHITE);
				marker.setOutlinePaint(Color.WHITE);
				markers.add(marker);
			}

			for (int i=0; i<markers.size(); i++){
				XYPlot plot = (XYPlot)charts[channel].getPlot();
				plot.addDomainMarker((IntervalMarker)markers.get(i), Layer.BACKGROUND);
			}
			
	}
	
	/**
	 * Reads the data file that matches the selected split into allData, then fills the arrays the
	 * graphing path reads: data for no split or a single gender, and womenData and menData for
	 * GENDER. The branches are checked in the order noSplit, women or men, gender. A read failure
	 * is printed, and allData keeps its earlier contents.
	 */
	public static void organizeData(){
		//organizes data into 3D array
		
		//if don't split, easy!
		if (SetupPage.noSplit.isSelected()){
			try{
				allData = ArrayReaderWriter.read4DArray("DataForWeb.dat");
	
			}
			catch (IOException e){
				e.printStackTrace();
			}
			
			data = allData[0];
		}
		else if (SetupPage.women.isSelected() || SetupPage.men.isSelected()){
			
			try{
				allData = ArrayReaderWriter.read4DArray("DataForWebByGender.dat");
	
			}
			catch (IOException e){
				e.printStackTrace();
			}
			
			// Single-gender mode copies that gender's column out of the last dimension into a new
			// 3D data array; womenData and menData are not refreshed here.
			int num = WOMEN;
			
			if (SetupPage.men.isSelected()){
				num = MEN;
			}

			data = new double[NUM_CHANNELS][NUM_TIME_PTS][NUM_STIM];
			
			System.out.println(
					"data is "+data.length+" by "+data[0].length+" by "+data[0][0].length);
			System.out.println(
					"allData is "+allData.length+" by "+allData[0].length+" by "+allData[0][0].length+" by "+allData[0][0][0].length);
			//(i,j,k,gender#) becomes (i,j,k)
			for (int chan=0; chan<NUM_CHANNELS; chan++){
				for (int timePt=0; timePt<NUM_TIME_PTS; timePt++){
					for (int stim=0; stim<NUM_STIM; stim++){
						data[chan][timePt][stim] = allData[chan][timePt][stim][num];
					}
				}
			}

		}
		else if (SetupPage.gender.isSelected()){
			
			try{
				allData = ArrayReaderWriter.read4DArray("DataForWebByGender.dat");
	
			}
			catch (IOException e){
				e.printStackTrace();
			}
			

			// GENDER mode moves the gender index to the front, so that allData[WOMEN] and
			// allData[MEN] are whole [channel][timePt][stimulus] arrays. data is left as it was.
			double[][][][] temp = allData;
			
			allData = new double[2][NUM_CHANNELS][NUM_TIME_PTS][NUM_STIM];
			
			//(i,j,k,gender#) becomes (gender#,i,j,k)
			for (int chan=0; chan<NUM_CHANNELS; chan++){
				for (int timePt=0; timePt<NUM_TIME_PTS; timePt++){
					for (int stim=0; stim<NUM_STIM; stim++){
						for (int gen=0; gen<2; gen++){
							allData[gen][chan][timePt][stim] = temp[chan][timePt][stim][gen];
						}
					}
				}
			}
			
			womenData = allData[WOMEN];
			menData = allData[MEN];
			
			
		}

		
	}
	
	/**
	 * If several options are selected, GENDER wins over MEN and MEN over WOMEN; with none of them
	 * selected the result is NO_SPLIT.
	 */
	public static int getDataType(){
		
		if (SetupPage.gender.isSelected())
			return GENDER;
		
		if (SetupPage.men.isSelected())
			return MEN;
		
		if (SetupPage.women.isSelected())
			return WOMEN;
		
		return NO_SPLIT;
	}
	
	/**
	 * Zeros and NaN count as neither positive nor negative.
	 */
	public static int countPositive(double[] dubs){
		int count = 0;
		for (int i=0; i<dubs.length; i++){
			if (dubs[i] > 0)
				count++;
		}
		return count;
	}
	
	public static int countNegative(double[] dubs){
		int count = 0;
		for (int i=0; i<dubs.length; i++){
			if (dubs[i] < 0)
				count++;
		}
		return count;
	}
	
	/**
	 * An empty list gives 0/0 = NaN, which countPositive and countNegative then skip.
	 */
	public static double averageList(double[] list){
		double sum = 0;
		for (int i=0; i<list.length; i++){
			sum += list[i];
		}
		return sum/list.length;
	}
	
	/**
	 * Each round resamples both stimulus lists with replacement, takes the men-minus-women
	 * difference for each drawn stimulus, and records mean(A) minus mean(B). With alpha 0.05 and
	 * 1000 rounds, critical is 50: the point is significant when fewer than 50 of the 1000 values
	 * are negative, or fewer than 50 are positive. Counts from 50 to 99 trigger a fresh pass that
	 * decides.
	 */
	public static boolean bootstrap(int[] listA, int[] listB, int channel, int timePoint){
		//listA is category A
		//listB is category B
		//channel is the channel
		//timePoint is the index of the timePoint
		
		/*
		 * Returns whether the answers are significant
		 */
		
		//Calculates males - females at each timePoint
		double[] diffs = new double[NUM_ITS];
		// These arrays are reused across rounds; each resample has its list's own length, so every
		// entry is overwritten in every round.
		double[] diffAs = new double[listA.length];
		double[] diffBs = new double[listB.length];
		
		for (int i=0; i<NUM_ITS; i++){
			int[] a = randomizeWithReplacement(listA);
			int[] b = randomizeWithReplacement(listB);
			for (int stim=0; stim<a.length; stim++){
				diffAs[stim] = menData[channel][timePoint][a[stim]]-womenData[channel][timePoint][a[stim]];
			}
			for (int stim=0; stim<b.length; stim++){
				diffBs[stim] = menData[channel][timePoint][b[stim]]-womenData[channel][timePoint][b[stim]];
			}
			
			// A positive value means the men-minus-women difference is larger in category A than
			// in category B.
			diffs[i] = averageList(diffAs) - averageList(diffBs);
		}
		
		
		//1-alpha quantile
		double critical = alphaLevel*NUM_ITS;
		// Twice critical, which is 100 with the defaults. A count below this but not below
		// critical is borderline: for example, 70 negatives fails the first test but is under 100,
		// so the data is resampled.
		double quasiCritical = alphaLevel*NUM_ITS*2; //2*alpha
		
		
		int neg = countNegative(diffs);
		
		int pos = countPositive(diffs);
	
		//Significant
		if (neg < critical || pos < critical){
			return true;
		}
		
		//Close to significant: resample and check again
		else if (neg < quasiCritical || pos < quasiCritical){
			// The borderline pass redraws NUM_ITS_FOR_CHECK samples into the same diffs array and
			// recounts against the same critical value. It replaces all of diffs only while NUM_ITS
			// is NUM_ITS_FOR_CHECK.
			for (int i=0; i<NUM_ITS_FOR_CHECK; i++){
				int[] a = randomizeWithReplacement(listA);
				int[] b = randomizeWithReplacement(listB);
				for (int stim=0; stim<a.length; stim++){
					diffAs[stim] = menData[channel][timePoint][a[stim]]-womenData[channel][timePoint][a[stim]];
				}
				for (int stim=0; stim<b.length; stim++){
					diffBs[stim] = menData[channel][timePoint][b[stim]]-womenData[channel][timePoint][b[stim]];
				}
				
				diffs[i] = averageList(diffAs) - averageList(diffBs);
			}
			
			neg = countNegative(diffs);
			
			pos = countPositive(diffs);
		
			//Significant
			if (neg < critical || pos < critical){
				return true;
			}
			else
				return false;
		}
		
		else
			return false;
	}
	
	/**
	 * One-list variant: each round records the mean men-minus-women difference over a resample of
	 * list, so the test asks whether that mean stays on one side of zero. The thresholds and the
	 * borderline second pass work as in the two-list version.
	 */
	public static boolean bootstrap(int[] list, int channel, int timePoint){
		//list is category list
		//channel is the channel
		//timePoint is the index of the timePoint
		
		/*
		 * Returns whether the answers are significant
		 */
		
		//Calculates males - females at each timePoint
		double[] allDiffs = new double[NUM_ITS];
		double[] indDiffs = new double[list.length];
		
		for (int i=0; i<NUM_ITS; i++){
			int[] randomized = randomizeWithReplacement(list);

			for (int j=0; j<indDiffs.length; j++){
				indDiffs[j] = menData[channel][timePoint][randomized[j]]-
				womenData[channel][timePoint][randomized[j]];
			}

			
			allDiffs[i] = averageList(indDiffs);
		}
		
		
		//1-alpha quantile
		double critical = alphaLevel*NUM_ITS;
		double quasiCritical = alphaLevel*NUM_ITS*2; //2*alpha
		
		
		int neg = countNegative(allDiffs);
		
		int pos = countPositive(allDiffs);
	
		//Significant
		if (neg < critical || pos < critical){
			return true;
		}
		
		//Close to significant: resample and check again
		else if (neg < quasiCritical || pos < quasiCritical){
			for (int i=0; i<NUM_ITS_FOR_CHECK; i++){
				int[] randomized = randomizeWithReplacement(list);

				for (int j=0; j<indDiffs.length; j++){
					indDiffs[j] = menData[channel][timePoint][randomized[j]]-
					womenData[channel][timePoint][randomized[j]];
				}

				
				allDiffs[i] = averageList(indDiffs);
			}
			
			neg = countNegative(allDiffs);
			
			pos = countPositive(allDiffs);
		
			//Significant
			if (neg < critical || pos < critical){
				return true;
			}
			else
				return false;
		}
		
		else
			return false;
	}
	
	public static int[] randomizeWithReplacement(int[] list){
		int length = list.length;
		
		int[] d = new int[length];
		
		int num = 0;
		
		for (int i=0; i<length; i++){
			// Math.random() lies in [0, 1), so num runs from 0 to length-1. The same stimulus can
			// be drawn several times and another not at all, and an empty list returns an empty
			// array.
			num = (int)(Math.random()*(length));
			d[i] = list[num];
		}
		
		return d;
	}

	
	/**
	 * Call order matters. clear comes before createDatasets, so that series 0 is the placeholder
	 * removeEmptyInitialSeries deletes. setTimePoints also comes before createDatasets, because
	 * addAnotherSeries reads START_INDEX and END_INDEX. organizeData runs before anything that
	 * reads data, womenData or menData. clear comes before setLegends, so each plot ends up with a
	 * single legend.
	 */
	public static void graphEmAll(){
		System.gc();

		
		clear();
		
		titleLabel.setText(SetupPage.titleField.getText());
		
		setTimePoints();
		
		// Double.parseDouble throws NumberFormatException for text that is not a number. Nothing
		// here catches it, so the run stops with the charts already cleared.
		alphaLevel = Double.parseDouble(SetupPage.alphaText.getText());
		
		setAxisLines();
		
		organizeData();
		
			int[][] classified;
			int classLength = 0;
			double[] minMax;
			
			
			int dataType = getDataType();
			
			updateLabels(dataType);
			setLegends();
			
			if (dataType == GENDER){
				int[] answers = getAnswers();
				// classified keeps the two-category gender grouping for the significance tests,
				// while the series are built from the full six-category classification, of which
				// createDatasets reads only the first two.
				classified = classifyAnswersForGender(answers);
				classLength = classified.length;
				System.out.println(classified.length+" is classified length");
				minMax = createDatasets(classifyAnswers(answers), GENDER);
			}
			else{
				int[] answers = getAnswers();
				classified = classifyAnswers(answers);
				
				
				if (dataType == WOMEN){
					minMax = createDatasets(classified, WOMEN);
				}
				else if (dataType == MEN){
					minMax = createDatasets(classified, MEN);
				}
				else{
					minMax = createDatasets(classified, NO_SPLIT);

				}
				
			}
			
			setRangeAndDomain(minMax);

			setCharts();
			
			if (dataType != GENDER){
				// Significance data is rebuilt only outside GENDER mode. The ANOVA receives every
				// category row, empty ones included, and getDFB and getDFW skip the empty rows.
				currentGraphedData = getDataForAllChannelsTimePts(classified);
				
				
				String selectedChannel = (String)SetupPage.channelBox.getSelectedItem();

				
				if (selectedChannel != "None"){
					
					int channelIndex = 0;
					
					// Finds the selected channel's index in titles; when nothing matches, channel
					// 0 is used.
					for (int j=0; j<NUM_CHANNELS; j++){
						if (titles[j] == selectedChannel){
							channelIndex = j;
							break;
						}
					}
					
					double[] sigTimePts = getSignificantTimePoints(channelIndex);
					setSigMarkers(sigTimePts, channelIndex);

				}

			}
			else{
				
				// classLength 2 means categories 1 and 2 both have answers, and their
				// men-minus-women differences are compared. classLength 1 means the one remaining
				// category is tested against zero.
				if (classLength == 2){
					//both categories present
					int[] catA = classified[0];
					int[] catB = classified[1];
					//compare the two
					//for all timepoints
					
					String selectedChannel = (String)SetupPage.channelBox.getSelectedItem();

					
					if (selectedChannel != "None"){
						
						int channelIndex = 0;
						
						for (int j=0; j<NUM_CHANNELS; j++){
							if (titles[j] == selectedChannel){
								channelIndex = j;
								break;
							}
						}
						
						double[] sigTimePts = getSignificantTimePointsSplit(channelIndex, catA, catB);
						
						setSigMarkers(sigTimePts, channelIndex);

					}
				}
				else if (classLength == 1){
					
					int[] cat = classified[0];
					//compare the one
					//for all timepoints
					
					String selectedChannel = (String)SetupPage.channelBox.getSelectedItem();

					
					if (selectedChannel != "None"){
						
						int channelIndex = 0;
						
						for (int j=0; j<NUM_CHANNELS; j++){
							if (titles[j] == selectedChannel){
								channelIndex = j;
								break;
							}
						}
						
						double[] sigTimePts = getSignificantTimePointsSplit(channelIndex, cat);
						
						setSigMarkers(sigTimePts, channelIndex);

					}
				}

			}

		// Charts are rendered at least 450 by 300 and then scaled down into the smaller panels, so
		// fonts and lines are drawn at that larger size first.
		for (int i=0; i<chartPanels.length; i++){
			chartPanels[i].setMinimumDrawHeight(300);
			chartPanels[i].setMinimumDrawWidth(450);
		}
	}
	
	public static void setPaints(){
		for (int i=0; i<charts.length; i++){
			XYPlot plot = (XYPlot)charts[i].getPlot();
			
			XYDataset dataset = plot.getDataset();
			
			for (int j=0; j<dataset.getSeriesCount(); j++){
			}
			
		}
		
	}
	
	/**
	 * Walks the time dimension of data for one channel and stimulus, giving one curve of
	 * NUM_TIME_PTS points.
	 */
	public double[] getDataPoints(int channel, int stimNum){
		//time series of one stimulus on one channel
		
		double[] tmPoints = new double[NUM_TIME_PTS];
		
		for (int i=0; i<NUM_TIME_PTS; i++){
			tmPoints[i] = data[channel][i][stimNum];
		}
		
		return tmPoints;
	}
	
	public double[][] getAllChannelsData(int stimNum){
		//time series of one stimulus on all channels

		double[][] allChannels = new double[NUM_CHANNELS][NUM_TIME_PTS];
		
		for (int i=0; i<NUM_CHANNELS; i++){
			allChannels[i] = getDataPoints(i, stimNum);
		}
		
		return allChannels;
		
	}
	
	/**
	 * START_INDEX and END_INDEX are set from the first two entries of
	 * SetupPage.getRelevantTimeIntervals for the typed start and end times, truncated to int.
	 */
	public static void setTimePoints(){
		//sets start and end indices from the setup fields

		int beg = SetupPage.stringToInt(SetupPage.startField.getText());
		int end = SetupPage.stringToInt(SetupPage.endField.getText());
		
		double[] d = SetupPage.getRelevantTimeIntervals(beg, end);
		
		START_INDEX = (int)d[0];
		END_INDEX = (int)d[1];
		
		System.out.println(START_INDEX+" is start, "+END_INDEX+" is finish");
	}
	
	
	/**
	 * A source that is not a button leaves text empty and nothing is done. Dispatch depends on the
	 * exact item captions.
	 */
	public void actionPerformed(ActionEvent e){
		
		String text = "";
		
		try{
			AbstractButton item = (AbstractButton)e.getSource();
			text = item.getText();
		}
		catch (Exception ee){ }
		
		
		if (text.equals("Save Experiment")){

			try{

				JFileChooser chooser = new JFileChooser();
				int saved = chooser.showSaveDialog(this);
				
				if (saved == chooser.APPROVE_OPTION){

					String toSave = chooser.getSelectedFile().getAbsolutePath();
					
					FileOutputStream fileOut =
					new FileOutputStream(new File(toSave));
					
					ObjectOutputStream objectOut =
						new ObjectOutputStream(fileOut);
					
					// Save writes four objects in a fixed order: answers, labels, the four ints
					// for channel, split, start and end, and alpha in a one-element array. Load
					// reads them back in this order with matching casts, so the two sequences must
					// change together.
					int[] answers = getAnswers();
					String[] labels = SetupPage.getLabels();
					int[] channelSplitStartEnd = new int[] {
							SetupPage.getChannelForStats(), SetupPage.getSplit(), 
							SetupPage.getStartTime(), SetupPage.getEndTime()
					};
					double[] alpha = new double[] {SetupPage.getAlphaLevel()};
					
					objectOut.writeObject(answers);
					objectOut.writeObject(labels);
					objectOut.writeObject(channelSplitStartEnd);
					objectOut.writeObject(alpha);
					objectOut.close();

					
				}
			}
			catch (IOException ioe){
				ioe.printStackTrace();

			}

		}
		else if (text.equals("Load Experiment")){
			JFileChooser chooser = new JFileChooser();
			int chosen = chooser.showOpenDialog(this);
			
			if (chosen == chooser.APPROVE_OPTION){
				
				String toOpen = chooser.getSelectedFile().getAbsolutePath();
				
				try(FileInputStream fileIn = 
					new FileInputStream(new File(toOpen));

					ObjectInputStream objectIn = new ObjectInputStream(fileIn)){
					// The filter is set before the first readObject, so it applies to all four
					// reads.
					objectIn.setObjectInputFilter(
							ObjectInputFilter.Config.createFilter("java.lang.String;!*"));
					
					// clear runs before anything is read, so a file that fails to read still
					// leaves the charts emptied.
					clear();
					
					int[] answers = (int[])objectIn.readObject();
					String[] labels = (String[])objectIn.readObject();
					int[] channelSplitStartEnd = (int[])objectIn.readObject();
					double[] alpha = (double[])objectIn.readObject();
					
					SetupPage.setLabels(labels);
					SetupPage.setChannelForStats(channelSplitStartEnd[0]);
					SetupPage.setSplit(channelSplitStartEnd[1]);
					SetupPage.setStartTime(channelSplitStartEnd[2]);
					SetupPage.setEndTime(channelSplitStartEnd[3]);
					SetupPage.setAlphaLevel(alpha[0]);
					
					System.out.println(channelSplitStartEnd[1]+" is the split");
					setAnswers(answers);

					//only categories 1 and 2 are used in the gender split
					if (channelSplitStartEnd[1] == SetupPage.GENDER){
						SetupPage.setLast4CatsEnabled(false);
					}
					else{
						SetupPage.setLast4CatsEnabled(true);
					}
					
					// Switches to the setup tab; the graphs are not redrawn here.
					VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.SETUP_PAGE);
					
				}
				
				catch (Exception ex){
					ex.printStackTrace();
				}
			}
		}
		else if (text.equals("Clear")){
			clear();
			System.out.println("clear");
		}

		
	}
	
}
