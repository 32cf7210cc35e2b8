/**
 * "About This Project" tab.
 */
public class CreditsPage extends InfoPage {

	private static final long serialVersionUID = 1L;

	public CreditsPage() {
		// Hands the text to InfoPage(String), which shows it unwrapped in a read-only white text
		// area, so each "\n" in this string is where a line ends on screen.
		super("About This Project\n\n"
			+ "Virtual EEG lets students run an ERP experiment of their own: sort pictures by any rule,\n"
			+ "average the brain responses to each group and test where the groups differ.\n\n"
			+ "The pictures and EEG data shipped with this copy are placeholders. The pictures are\n"
			+ "blank, and the EEG data are synthetic: made to show typical ERP components, a few\n"
			+ "category effects and a small difference between women and men, not recorded from people.\n\n"
			+ "Charts are drawn with JFreeChart; the statistics use Apache Commons Math.");
	}
}
