import javax.swing.JPanel;

/**
 * Plain spacer and container panel in the page colour.
 */
public class GenericPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public GenericPanel() {
		super();
		setBackground(PicturePage.color);
	}
}
