import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * White label for the blue pages. It keeps a font of its own, because most of SetupPage's static
 * labels are built before SetupPage.font is assigned.
 */
public class MyLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public MyLabel(String text) {
		super(text);
		setFont(new Font(null, Font.PLAIN, 16));
		setForeground(Color.WHITE);
		setBackground(PicturePage.color);
	}
}
