/**
 * "Where to go next" tab: what to try after a first plot.
 */
public class NextPage extends InfoPage {

	private static final long serialVersionUID = 1L;

	public NextPage() {
		// The channel names and split names below are plain text, not read from SetupPage or
		// GraphPage, so renaming a channel or a split option elsewhere leaves this page out of
		// step. The Gender line matches the split that keeps only categories 1 and 2.
		super("Where to go next\n\n"
			+ "- Try the predefined categories on Setup: compare Face with Food, or Negative with\n"
			+ "  Neutral, and look for where and when the lines part.\n"
			+ "- Use the channels that Setup suggests for statistics, PO8, PO7 and Oz, where pictures\n"
			+ "  are first seen and recognised. Look for the N170 near 170 ms at PO8.\n"
			+ "- Compare Cz and Pz with the frontal channels between 400 and 700 ms, where later\n"
			+ "  decisions show.\n"
			+ "- Split the data: Women Only and Men Only show one group of viewers; Gender shows both\n"
			+ "  and tests their difference in categories 1 and 2.\n"
			+ "- Narrow the start and end times to the part you care about, and try other alpha levels.\n"
			+ "- Save your experiment from the File menu, then load it later and go on from there.");
	}
}
