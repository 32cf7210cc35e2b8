/*
 * Checks the main window's tabs and layout, reusing the one window that TestApp.start opens. The
 * small-screen test starts a separate JVM that runs this class's main under xvfb-run on a 1024 by
 * 768 virtual screen, then reads the preferred size that main prints for the window's first
 * content component.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class VirtualEEGTest {

	@Test
	public void startOpensWindowWithSixTabsAndGoOnLeadsToCategories() throws Exception {
		TestApp.start();
		assertTrue(VirtualEEG.f.isShowing());
		assertEquals("Virtual EEG", VirtualEEG.f.getTitle());
		// The order must match the page index constants such as SETUP_PAGE and PICTURE_PAGE, which
		// the tests use to select tabs.
		String[] names = { "Information", "Setup", "Categories", "Graphs", "Where to go next", "About This Project" };
		assertEquals(names.length, VirtualEEG.tabbedPane.getTabCount());
		for (int i=0; i<names.length; i++)
			assertEquals(names[i], VirtualEEG.tabbedPane.getTitleAt(i));
		TestApp.onEdt(() -> {
			VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.SETUP_PAGE);
			// The Setup page's go-on button must move the tabs on to Categories.
			SetupPage.button.doClick();
		});
		assertEquals(VirtualEEG.PICTURE_PAGE, VirtualEEG.tabbedPane.getSelectedIndex());
	}

	@Test
	public void setupAndTextPagesSitInTheirScrollPanes() throws Exception {
		TestApp.start();
		// The Setup tab holds setupPanel, and the scroller inside it shows setupPage.
		assertSame(VirtualEEG.setupPanel, VirtualEEG.tabbedPane.getComponentAt(VirtualEEG.SETUP_PAGE));
		assertSame(VirtualEEG.setupPage, VirtualEEG.setupPageScroller.getViewport().getView());
		assertSame(VirtualEEG.nextPage, VirtualEEG.nextPageScroller.getViewport().getView());
		assertSame(VirtualEEG.creditsPanel, VirtualEEG.tabbedPane.getComponentAt(VirtualEEG.CREDITS_PAGE));
	}

	@Test
	public void smallScreenGetsTheSmallWindow() throws Exception {
		// runs main below on a 1024 by 768 screen of its own
		Process p = new ProcessBuilder("xvfb-run", "-a", "-s", "-screen 0 1024x768x24",
				System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "VirtualEEGTest")
				.redirectErrorStream(true).start();
		// readAllBytes returns only once the child closes its output, normally when it exits.
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor(2, TimeUnit.MINUTES);
		// The output is the failure message, so a failed run shows what the child printed.
		assertTrue(out, out.contains("applet 1024x768"));
	}

	public static void main(String[] args) throws Exception {
		TestApp.start();
		Dimension d = VirtualEEG.f.getContentPane().getComponent(0).getPreferredSize();
		System.out.println("applet " + d.width + "x" + d.height);
		// exit is needed because the open Swing window would otherwise keep this JVM, and the
		// waiting test, running.
		System.exit(0);
	}
}
