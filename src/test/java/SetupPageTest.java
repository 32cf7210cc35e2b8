/*
 * Checks Setup controls on the running window: filling a category from a predefined one, enabling
 * categories by split, and clamping typed start and end times with a warning dialog. setUp starts
 * the shared program once and clicks No split before each test, so a gender choice from one test
 * does not leave categories 3 to 6 disabled for the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SetupPageTest {

	@Before
	public void setUp() throws Exception {
		TestApp.start();
		TestApp.onEdt(() -> SetupPage.noSplit.doClick());
	}

	@Test
	public void changeFillsCategoryWithPredefinedPictures() throws Exception {
		// picture 0 is an animal, not a face: it must leave category 2
		TestApp.onEdt(() -> {
			PicturePage.buttons[0].setSelectedButton(2);
			SetupPage.fromMenu.setSelectedItem("Category 2");
			SetupPage.toMenu.setSelectedItem("Face");
			SetupPage.change.doClick();
		});
		assertEquals("Face", SetupPage.catField2.getText());
		// Row 6 of presetVals is read as the Face preset, with 1 marking a member; every member
		// must now be in category 2 and every other picture, picture 0 included, back at None.
		int[] face = SetupPage.presetVals[6];
		for (int i=0; i<PicturePage.NUM_PICS; i++)
			assertEquals("picture " + i, face[i] == 1 ? 2 : 0, PicturePage.buttons[i].getSelectedButton());
	}

	@Test
	public void genderDisablesCategoriesThreeToSixAndNoSplitEnablesThem() throws Exception {
		TestApp.onEdt(() -> SetupPage.gender.doClick());
		assertFalse(SetupPage.catField3.isEnabled());
		assertFalse(SetupPage.catField6.isEnabled());
		assertTrue(SetupPage.catField2.isEnabled());
		for (PictureButtonPanel p : PicturePage.buttons) {
			assertFalse(p.three.isEnabled() || p.four.isEnabled() || p.five.isEnabled() || p.six.isEnabled());
			assertTrue(p.buttons[2].isEnabled());
		}
		TestApp.onEdt(() -> SetupPage.noSplit.doClick());
		assertTrue(SetupPage.catField3.isEnabled() && SetupPage.catField6.isEnabled());
		assertTrue(PicturePage.buttons[100].three.isEnabled() && PicturePage.buttons[100].six.isEnabled());
	}

	@Test
	public void typedTimesOutsideTheDataAreClampedWithAWarning() throws Exception {
		// The results go into an array because the lambdas below cannot assign to a local
		// variable.
		double[][] result = new double[2][];
		// -300 lies before the first sample, so it is clamped to -100, which gives sample index 0.
		TestApp.withDialog(() -> result[0] = SetupPage.getRelevantTimeIntervals(-300, 500), d -> TestApp.press(d, "OK"));
		assertEquals(0, result[0][0], 0);
		assertEquals(-100, GraphPage.LOWER_BOUND);
		// 1000 is clamped to 900, which gives sample index (900 + 100) / 4 = 250.
		TestApp.withDialog(() -> result[1] = SetupPage.getRelevantTimeIntervals(0, 1000), d -> TestApp.press(d, "OK"));
		assertEquals(250, result[1][1], 0);
		assertEquals(900, GraphPage.UPPER_BOUND);
	}
}
