import org.jfree.chart.title.TextTitle;

/**
 * The channel-name title of one chart.
 */
public class MyTextTitle extends TextTitle {

	private static final long serialVersionUID = 1L;

	public MyTextTitle(String text) {
		super(text);
	}
}
