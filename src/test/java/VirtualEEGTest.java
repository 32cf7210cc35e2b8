import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VirtualEEGTest {

	@Test
	public void startOpensWindowWithSixTabsAndGoOnLeadsToCategories() throws Exception {
		TestApp.start();
		assertTrue(VirtualEEG.f.isShowing());
		assertEquals("Virtual EEG", VirtualEEG.f.getTitle());
		String[] names = { "Information", "Setup", "Categories", "Graphs", "Where to go next", "About This Project" };
		assertEquals(names.length, VirtualEEG.tabbedPane.getTabCount());
		for (int i=0; i<names.length; i++)
			assertEquals(names[i], VirtualEEG.tabbedPane.getTitleAt(i));
		TestApp.onEdt(() -> {
			VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.SETUP_PAGE);
			SetupPage.button.doClick();
		});
		assertEquals(VirtualEEG.PICTURE_PAGE, VirtualEEG.tabbedPane.getSelectedIndex());
	}
}
