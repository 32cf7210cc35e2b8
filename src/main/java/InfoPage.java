/*
 * Shows a block of fixed text in a read-only JTextArea, white on the page colour in an 18-point
 * plain font. The public constructor supplies the Information tab's text and chains to the
 * protected one, which NextPage and CreditsPage call with their own text. The area is created
 * without line wrapping, so the text breaks only where it holds a "\n".
 */
import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

/**
 * "Information" tab: what the program shows and the steps to use it. NextPage and CreditsPage
 * show their own text the same way.
 */
public class InfoPage extends GenericPanel {

	private static final long serialVersionUID = 1L;

	public InfoPage() {
		// The times and counts in this text are typed out and not read from GraphPage, so they
		// must be edited here by hand if those values change.
		this("Virtual EEG\n\n"
			+ "While a person looks at pictures, electrodes on the scalp record the brain's electrical\n"
			+ "activity, the EEG. Averaging the recordings of many pictures of one kind gives an\n"
			+ "event-related potential (ERP): the typical response in microvolts, from 100 ms before a\n"
			+ "picture appears until 900 ms after it. Here you sort 256 pictures into categories of\n"
			+ "your own and see the ERP of each category on 32 electrodes, laid out as on the head.\n\n"
			+ "1. Setup: give your graphs a title, name up to six categories (a predefined category\n"
			+ "   can fill one of them at once), choose a split of the viewers, the start and end\n"
			+ "   times to plot, and a channel and alpha level for the statistics.\n"
			+ "2. Categories: put each picture in a category, or leave it on None. Press Plot when\n"
			+ "   you are done; Reset clears your choices and the category names.\n"
			+ "3. Graphs: one chart per electrode, one line per category. On the channel chosen for\n"
			+ "   statistics, white bands mark the times where the categories differ significantly.\n"
			+ "   Click a chart to see it large.\n"
			+ "4. The File menu on the Graphs page saves your experiment and loads it again.");
	}

	protected InfoPage(String text) {
		super();
		JTextArea area = new JTextArea(text);
		// A null family name gives Java's "Default" logical font, so only the size and style are
		// chosen here.
		area.setFont(new Font(null, Font.PLAIN, 18));
		area.setForeground(Color.WHITE);
		area.setBackground(PicturePage.color);
		area.setEditable(false);
		add(area);
	}
}
