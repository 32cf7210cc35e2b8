import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Starts the program once, as VirtualEEG.main does, and answers the dialogs that it opens.
 */
public class TestApp {

	public static void start() throws Exception {
		if (VirtualEEG.f == null)
			SwingUtilities.invokeAndWait(() -> VirtualEEG.main(new String[0]));
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Runs action on the event thread and hands the modal dialog it opens to answer.
	 */
	public static void withDialog(Runnable action, Consumer<JDialog> answer) throws Exception {
		SwingUtilities.invokeLater(action);
		JDialog dialog = null;
		for (int i=0; i<400 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
			}
		}
		if (dialog == null)
			throw new AssertionError("no dialog opened");
		final JDialog d = dialog;
		onEdt(() -> answer.accept(d));
		onEdt(() -> { });
	}

	/**
	 * Clicks the button with this text inside c.
	 */
	public static void press(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
				((JButton) child).doClick();
			else if (child instanceof Container)
				press((Container) child, text);
		}
	}

	public static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
