import javax.swing.JToolTip;

/**
 * Tooltip that shows each "\n"-separated line of its text on a line of its own.
 */
public class JMultiLineToolTip extends JToolTip {

	private static final long serialVersionUID = 1L;

	public void setTipText(String tipText) {
		// Swing tooltips render HTML, so each break becomes a <br>.
		super.setTipText(tipText == null ? null : "<html>" + tipText.replace("\n", "<br>") + "</html>");
	}
}
