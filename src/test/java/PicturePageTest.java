/*
 * Checks that Reset asks before it acts: Cancel keeps picture 5 in category 3 and the typed
 * category name, while OK sets that picture back to None and the first category field back to
 * "Category 1".
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PicturePageTest {

	@Test
	public void resetAsksThenClearsChoicesAndNames() throws Exception {
		TestApp.start();
		TestApp.onEdt(() -> {
			PicturePage.buttons[5].setSelectedButton(3);
			SetupPage.catField1.setText("Animals");
		});
		TestApp.withDialog(() -> PicturePage.reset.doClick(), d -> TestApp.press(d, "Cancel"));
		assertEquals(3, PicturePage.buttons[5].getSelectedButton());
		assertEquals("Animals", SetupPage.catField1.getText());

		TestApp.withDialog(() -> PicturePage.reset.doClick(), d -> TestApp.press(d, "OK"));
		assertEquals(0, PicturePage.buttons[5].getSelectedButton());
		assertEquals("Category 1", SetupPage.catField1.getText());
	}
}
