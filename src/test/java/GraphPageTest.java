/*
 * Drives the running program through its Setup and Categories controls and checks what GraphPage
 * plots: one series per category on each channel chart, background interval markers where the
 * statistics on the chosen channel are significant, and the reach of the lines and time axis.
 * Other tests call GraphPage's static helpers directly with small hand-built arrays and worked
 * numbers. TestApp.start opens the window once, and GraphPage and SetupPage keep their state in
 * static fields, so tests set the values they rely on instead of assuming a fresh start.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JRadioButton;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphPageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The index of a channel is its position in GraphPage.titles; an unknown name gives -1, and
	 * the chart lookup below would then throw.
	 */
	private static int channel(String name) {
		return Arrays.asList(GraphPage.titles).indexOf(name);
	}

	private static XYPlot plot(String name) {
		return (XYPlot) GraphPage.charts[channel(name)].getPlot();
	}

	private static XYSeriesCollection lines(String name) {
		return (XYSeriesCollection) plot(name).getDataset();
	}

	/**
	 * Significance bands are IntervalMarkers in the background layer, and a time on either edge of
	 * a band counts as inside it. JFreeChart returns null, not an empty list, when a layer has no
	 * markers.
	 */
	private static boolean bandAt(String name, double time) {
		Collection<?> markers = plot(name).getDomainMarkers(Layer.BACKGROUND);
		if (markers != null) {
			for (Object m : markers) {
				IntervalMarker band = (IntervalMarker) m;
				if (band.getStartValue() <= time && time <= band.getEndValue())
					return true;
			}
		}
		return false;
	}

	/**
	 * Series keys in dataset order, so the asserts check both the legend names and their order.
	 */
	private static List<Object> keys(String name) {
		List<Object> keys = new ArrayList<>();
		for (Object s : lines(name).getSeries())
			keys.add(((XYSeries) s).getKey());
		return keys;
	}

	/**
	 * Face in category 1 and Food in category 2, as the "change" button puts them, then Plot.
	 */
	private static void plotFaceAndFood(JRadioButton split, String statsChannel, String start, String end) throws Exception {
		TestApp.start();
		TestApp.onEdt(() -> {
			// The split is chosen first, because the gender split disables categories 3 to 6 on
			// the picture buttons.
			split.doClick();
			// Clears every picture to None, so choices left by an earlier test do not enter the
			// two categories.
			for (PictureButtonPanel p : PicturePage.buttons)
				p.none.setSelected(true);
			SetupPage.fromMenu.setSelectedItem("Category 1");
			SetupPage.toMenu.setSelectedItem("Face");
			// Change fills the category named in fromMenu with the predefined pictures and renames
			// that category, which is why the series keys below are Face and Food.
			SetupPage.change.doClick();
			SetupPage.fromMenu.setSelectedItem("Category 2");
			SetupPage.toMenu.setSelectedItem("Food");
			SetupPage.change.doClick();
			SetupPage.channelBox.setSelectedItem(statsChannel);
			SetupPage.startField.setText(start);
			SetupPage.endField.setText(end);
			SetupPage.alphaText.setText("0.05");
			VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.SETUP_PAGE);
			// All these steps run in one invokeAndWait, so the assertions after this call read the
			// charts after Plot's listeners have run.
			PicturePage.submit.doClick();
		});
	}

	/**
	 * The plotted line of category 1 at PO8 must be the mean of its pictures in the given slice.
	 */
	private static void assertFaceLineIsMeanOf(double[][][] slice) {
		int[] answers = GraphPage.getAnswers();
		int c = channel("PO8");
		XYSeries face = lines("PO8").getSeries(0);
		// Checks every 50th sample. The series index equals the sample index only because these
		// callers plot from -100 to 900, the whole range.
		for (int i=0; i<GraphPage.NUM_TIME_PTS; i += 50) {
			double sum = 0;
			int n = 0;
			for (int p=0; p<answers.length; p++) {
				if (answers[p] == 1) {
					sum += slice[c][i][p];
					n++;
				}
			}
			// Assumes the Face preset has at least one picture; with n at zero the expected value
			// would be NaN.
			assertEquals(sum / n, face.getY(i).doubleValue(), 1e-9);
		}
	}

	@Test
	public void plotWithoutSplitDrawsEachCategoryAndAnovaBandsOnTheChosenChannel() throws Exception {
		plotFaceAndFood(SetupPage.noSplit, "PO8", "-100", "900");
		assertEquals(VirtualEEG.GRAPH_PAGE, VirtualEEG.tabbedPane.getSelectedIndex());
		for (String name : GraphPage.titles) {
			assertEquals(Arrays.asList("Face", "Food"), keys(name));
			ValueAxis y = plot(name).getRangeAxis();
			for (Object s : lines(name).getSeries()) {
				assertTrue(y.getLowerBound() <= ((XYSeries) s).getMinY());
				assertTrue(y.getUpperBound() >= ((XYSeries) s).getMaxY());
			}
		}
		// The no-split line is checked against element 0 of the DataForWeb.dat array, indexed
		// [channel][time][picture].
		assertFaceLineIsMeanOf(ArrayReaderWriter.read4DArray("DataForWeb.dat")[0]);
		assertTrue(bandAt("PO8", 170));
		assertFalse(bandAt("PO8", 0));
		// PO7 has no band at 170 ms because only the channel chosen for statistics gets bands.
		assertFalse(bandAt("PO7", 170));
	}

	@Test
	public void womenOnlyAndMenOnlyPlotThatGendersSlice() throws Exception {
		// Indexed [channel][time][picture][gender]; gender 0 is matched with the Women Only button
		// below and 1 with Men Only.
		double[][][][] byGender = ArrayReaderWriter.read4DArray("DataForWebByGender.dat");
		for (int gender=0; gender<2; gender++) {
			double[][][] slice = new double[GraphPage.NUM_CHANNELS][GraphPage.NUM_TIME_PTS][GraphPage.NUM_STIM];
			for (int c=0; c<slice.length; c++)
				for (int i=0; i<slice[c].length; i++)
					for (int p=0; p<slice[c][i].length; p++)
						slice[c][i][p] = byGender[c][i][p][gender];
			plotFaceAndFood(gender == 0 ? SetupPage.women : SetupPage.men, "PO8", "-100", "900");
			assertEquals(Arrays.asList("Face", "Food"), keys("Oz"));
			assertFaceLineIsMeanOf(slice);
			assertTrue(bandAt("PO8", 170));
		}
	}

	@Test
	public void genderSplitPlotsWomenAndMenAndBootstrapsOneOrTwoCategories() throws Exception {
		// men's N170 to faces is smaller, so the gender difference differs between the categories
		plotFaceAndFood(SetupPage.gender, "PO8", "-100", "900");
		// With the gender split each category gets two series, women before men, keyed by category
		// name and gender.
		assertEquals(Arrays.asList("Face, Women", "Face, Men", "Food, Women", "Food, Men"), keys("PO8"));
		assertTrue(bandAt("PO8", 170));
		assertFalse(bandAt("PO8", 0));

		// with category 2 emptied, the one-list bootstrap marks the same gender difference
		TestApp.onEdt(() -> {
			for (PictureButtonPanel p : PicturePage.buttons)
				if (p.getSelectedButton() == 2)
					p.none.setSelected(true);
			// graphEmAll is called directly, so the charts are redrawn with the new answers
			// without pressing Plot.
			GraphPage.graphEmAll();
		});
		assertEquals(Arrays.asList("Face, Women", "Face, Men"), keys("PO8"));
		assertTrue(bandAt("PO8", 170));

		// with only category 2 answered, its lines keep category 2's name
		TestApp.onEdt(() -> {
			// Moves every category 1 picture to category 2, leaving category 1 empty; the series
			// must then be named after category 2.
			for (PictureButtonPanel p : PicturePage.buttons)
				if (p.getSelectedButton() == 1)
					p.buttons[2].setSelected(true);
			GraphPage.graphEmAll();
		});
		assertEquals(Arrays.asList("Food, Women", "Food, Men"), keys("PO8"));
	}

	@Test
	public void anovaWithOneCategoryMarksNothing() throws Exception {
		plotFaceAndFood(SetupPage.noSplit, "PO8", "-100", "900");
		TestApp.onEdt(() -> {
			for (PictureButtonPanel p : PicturePage.buttons)
				if (p.getSelectedButton() == 2)
					p.none.setSelected(true);
			GraphPage.graphEmAll();
		});
		assertEquals(Arrays.asList("Face"), keys("PO8"));
		// With a single category left there is nothing to compare, so no band may appear even
		// where the two-category plot had one.
		assertFalse(bandAt("PO8", 170));
	}

	@Test
	public void startAndEndTimesLimitTheLinesAndTheTimeAxis() throws Exception {
		// Channel "None" for statistics, so this test checks only the lines and axis.
		plotFaceAndFood(SetupPage.noSplit, "None", "0", "500");
		XYSeries face = lines("Cz").getSeries(0);
		assertEquals(0, face.getMinX(), 0.5);
		// Samples fall on 4 ms steps from -100, so 0 ms is sample 25 and 500 ms is sample 150.
		assertEquals(500, face.getMaxX(), 1);
		ValueAxis x = plot("Cz").getDomainAxis();
		// -25 and 525 lie 25 ms beyond each end, 5% of the 500 ms span.
		assertEquals(-25, x.getLowerBound(), 1e-9);
		assertEquals(525, x.getUpperBound(), 1e-9);
	}

	/**
	 * approveSelection closes the chooser as if its approve button had been pressed, so the save
	 * or load goes on with this file.
	 */
	private void choose(JFileChooser chooser, File file) {
		chooser.setSelectedFile(file);
		chooser.approveSelection();
	}

	@Test
	public void saveThenLoadRestoresTheExperimentAndIgnoresOtherFiles() throws Exception {
		TestApp.start();
		GraphPage page = (GraphPage) VirtualEEG.graphPage;
		File saved = tmp.newFile("experiment");
		String[] labels = { "A", "B", "C", "D", "E", "F" };
		int[] answers = new int[GraphPage.NUM_STIM];
		answers[3] = 1;
		answers[7] = 2;
		TestApp.onEdt(() -> {
			// The gender split is saved, so the load below must restore it together with the
			// categories it disables.
			SetupPage.gender.doClick();
			GraphPage.setAnswers(answers);
			SetupPage.setLabels(labels);
			SetupPage.channelBox.setSelectedItem("Pz");
			SetupPage.setStartTime(0);
			SetupPage.setEndTime(600);
			SetupPage.setAlphaLevel(0.01);
		});
		TestApp.withDialog(() -> page.save.doClick(), d -> choose(TestApp.find(d, JFileChooser.class), saved));

		// Every saved value is changed here, so the asserts after loading can tell a restored
		// value from one left in place.
		TestApp.onEdt(() -> {
			SetupPage.noSplit.doClick();
			GraphPage.setAnswers(new int[GraphPage.NUM_STIM]);
			SetupPage.setLabels(SetupPage.fromStrings);
			SetupPage.setChannelForStats(0);
			SetupPage.setStartTime(-100);
			SetupPage.setEndTime(900);
			SetupPage.setAlphaLevel(0.05);
			VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.INFO_PAGE);
		});
		TestApp.withDialog(() -> page.load.doClick(), d -> choose(TestApp.find(d, JFileChooser.class), saved));
		assertArrayEquals(answers, GraphPage.getAnswers());
		assertArrayEquals(labels, SetupPage.getLabels());
		assertEquals("Pz", SetupPage.channelBox.getSelectedItem());
		assertEquals(SetupPage.GENDER, SetupPage.getSplit());
		assertEquals(0, SetupPage.getStartTime());
		assertEquals(600, SetupPage.getEndTime());
		assertEquals(0.01, SetupPage.getAlphaLevel(), 0);
		assertFalse(SetupPage.catField3.isEnabled());
		assertFalse(PicturePage.buttons[0].six.isEnabled());
		// Loading switches to the Setup tab, although the Information tab was selected before.
		assertEquals(VirtualEEG.SETUP_PAGE, VirtualEEG.tabbedPane.getSelectedIndex());

		// A file that is not an experiment; loading it must leave the labels, split and answers as
		// they were.
		File other = tmp.newFile("notes.txt");
		Files.write(other.toPath(), "not an experiment".getBytes());
		TestApp.withDialog(() -> page.load.doClick(), d -> choose(TestApp.find(d, JFileChooser.class), other));
		assertArrayEquals(labels, SetupPage.getLabels());
		assertEquals(SetupPage.GENDER, SetupPage.getSplit());
		assertArrayEquals(answers, GraphPage.getAnswers());
	}

	@Test
	public void graphsShowTheTitleTypedOnSetup() throws Exception {
		TestApp.start();
		TestApp.onEdt(() -> SetupPage.titleField.setText("My ERPs"));
		plotFaceAndFood(SetupPage.noSplit, "None", "-100", "900");
		assertEquals("My ERPs", GraphPage.titleLabel.getText());
		// isShowing is true only once the Graphs tab is selected and the title label lies inside
		// it.
		assertTrue(GraphPage.titleLabel.isShowing());
	}

	@Test
	public void samplesFallOnFourMillisecondSteps() {
		double[] times = GraphPage.createTimePoints(GraphPage.NUM_TIME_PTS);
		for (int i=0; i<times.length; i++)
			assertEquals(-100 + 4 * i, times[i], 1e-9);
	}

	@Test
	public void fValueFollowsTheWorkedExampleAndIsSignificantAtOrBelowAlpha() {
		// Worked example: means 2 and 5, grand mean 3.5; between-groups SS = 3·1.5² + 3·1.5² =
		// 13.5 over 1 df; within SS = 2 + 2 = 4 over 4 df, mean square 1; F = 13.5. The empty
		// group counts neither as a group nor in the degrees of freedom.
		double[][] groups = { { 1, 2, 3 }, {}, { 4, 5, 6 } };
		assertEquals(13.5, GraphPage.FValue(groups), 1e-9);
		// isSignificant reads its groups from currentGraphedData[channel][time], so only [0][30]
		// needs filling.
		GraphPage.currentGraphedData = new double[GraphPage.NUM_CHANNELS][GraphPage.NUM_TIME_PTS][][];
		GraphPage.currentGraphedData[0][30] = groups;
		// F(1, 4) = 13.5 has p = 0.021
		GraphPage.alphaLevel = 0.05;
		assertTrue(GraphPage.isSignificant(0, 30));
		GraphPage.alphaLevel = 0.01;
		// 0.021 is at most 0.05 but above 0.01, so the result flips between the two alpha levels.
		assertFalse(GraphPage.isSignificant(0, 30));
	}

	@Test
	public void bootstrapMarksOnlyAConsistentDifference() {
		// Women's values stay zero. Men's pictures 0 to 3 are 1.0, 1.1, 1.2 and 1.3, a difference
		// that is always positive; pictures 4 to 7 alternate 1, -1, 1, -1 and average zero.
		GraphPage.womenData = new double[1][1][8];
		GraphPage.menData = new double[1][1][8];
		for (int p=0; p<8; p++)
			GraphPage.menData[0][0][p] = p < 4 ? 1 + 0.1 * p : (p % 2 == 0 ? 1 : -1);
		int[] steady = { 0, 1, 2, 3 };
		int[] mixed = { 4, 5, 6, 7 };
		GraphPage.alphaLevel = 0.05;
		assertTrue(GraphPage.bootstrap(steady, 0, 0));
		assertFalse(GraphPage.bootstrap(mixed, 0, 0));
		assertTrue(GraphPage.bootstrap(steady, mixed, 0, 0));
		assertFalse(GraphPage.bootstrap(mixed, mixed, 0, 0));
	}

	@Test
	public void answersAreGroupedByCategory() {
		int[] answers = new int[GraphPage.NUM_STIM];
		answers[0] = 1;
		answers[5] = 1;
		answers[2] = 2;
		answers[7] = 3;
		answers[9] = 6;
		// One array per category 1 to 6, each listing its picture indices in ascending order;
		// pictures at 0, None, appear in none of them.
		int[][] groups = GraphPage.classifyAnswers(answers);
		assertArrayEquals(new int[][] { { 0, 5 }, { 2 }, { 7 }, {}, {}, { 9 } }, groups);
		// the gender split takes categories 1 and 2 only, and drops an empty one
		assertArrayEquals(new int[][] { { 0, 5 }, { 2 } }, GraphPage.classifyAnswersForGender(answers));
		answers[2] = 0;
		assertArrayEquals(new int[][] { { 0, 5 } }, GraphPage.classifyAnswersForGender(answers));
		answers[0] = answers[5] = 0;
		answers[2] = 2;
		assertArrayEquals(new int[][] { { 2 } }, GraphPage.classifyAnswersForGender(answers));
	}

	@Test
	public void averagesReadTheSliceOfTheirSplit() {
		// Each value depends only on the picture p: p for all viewers, 2p for women and 3p for
		// men, so any channel and time give the same mean.
		double[][][] all = new double[GraphPage.NUM_CHANNELS][GraphPage.NUM_TIME_PTS][GraphPage.NUM_STIM];
		double[][][] women = new double[all.length][all[0].length][all[0][0].length];
		double[][][] men = new double[all.length][all[0].length][all[0][0].length];
		for (int c=0; c<all.length; c++)
			for (int i=0; i<all[c].length; i++)
				for (int p=0; p<all[c][i].length; p++) {
					all[c][i][p] = p;
					women[c][i][p] = 2 * p;
					men[c][i][p] = 3 * p;
				}
		GraphPage.data = all;
		GraphPage.womenData = women;
		GraphPage.menData = men;
		int[] pictures = { 1, 4 };
		// Pictures 1 and 4 average (1 + 4) / 2 = 2.5; the women's slice gives 5 and the men's 7.5.
		assertEquals(2.5, GraphPage.getAverageFromIndices(pictures, GraphPage.NO_SPLIT)[31][249], 0);
		assertEquals(5, GraphPage.getAverageFromIndices(pictures, GraphPage.WOMEN)[0][0], 0);
		assertEquals(7.5, GraphPage.getAverageFromIndices(pictures, GraphPage.MEN)[10][100], 0);
	}
}
