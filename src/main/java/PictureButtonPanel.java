import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * The category choice of one picture: none, or one of categories 1 to 6.
 */
public class PictureButtonPanel extends GenericPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Indexed by category number, so buttons[0] is none and buttons[1] to buttons[6] are the
	 * categories.
	 */
	public JRadioButton[] buttons = new JRadioButton[7];
	public JRadioButton none, three, four, five, six;

	public PictureButtonPanel() {
		super();
		ButtonGroup group = new ButtonGroup();
		for (int i=0; i<buttons.length; i++) {
			buttons[i] = new JRadioButton(i == 0 ? "None" : ""+i);
			buttons[i].setBackground(PicturePage.color);
			buttons[i].setForeground(Color.WHITE);
			group.add(buttons[i]);
			add(buttons[i]);
		}
		none = buttons[0];
		three = buttons[3];
		four = buttons[4];
		five = buttons[5];
		six = buttons[6];
		none.setSelected(true);
	}

	/**
	 * 0 for none, else the category number 1 to 6.
	 */
	public int getSelectedButton() {
		for (int i=0; i<buttons.length; i++) {
			if (buttons[i].isSelected())
				return i;
		}
		return 0;
	}

	public void setSelectedButton(int category) {
		buttons[category].setSelected(true);
	}
}
