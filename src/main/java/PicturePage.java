/*
 * Builds a page that lists the pictures in a two-column grid, each image beside its own
 * PictureButtonPanel, with an instruction text above and Plot and Reset buttons below. The
 * constructor must call initializePics before makePanels, because makePanels reads the static urls
 * and buttons arrays that initializePics fills. Plot switches the tabbed pane to the graph tab and
 * calls GraphPage.graphEmAll. Reset asks for confirmation, then clears every picture's choice and
 * restores the six category names on SetupPage.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * One instance listens to both bottom buttons, so actionPerformed must tell them apart by their
 * label text.
 */
public class PicturePage extends JPanel implements ActionListener{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Sizes both arrays and bounds every loop here; picturesFiles must have at least this many
	 * entries, or initializePics throws partway through and leaves the remaining slots null.
	 */
	public static final int NUM_PICS = 256;
	/**
	 * Slot i holds the resource for picturesFiles[i] and pairs with buttons[i] in grid row i; a
	 * file that is not found leaves null here.
	 */
	public static URL[] urls = new URL[NUM_PICS];
	public static PictureButtonPanel[] buttons = new PictureButtonPanel[NUM_PICS];
	public static JPanel instructionsPanel = new JPanel();
	public static JPanel picturePanel = new JPanel();
	public static JPanel submitPanel = new JPanel();
	public static JTextArea info = new JTextArea("Once you've categorized your pictures, click on the \"Plot\" button at the bottom of the page.");
	public static JButton submit = new JButton("Plot");
	public static JButton reset = new JButton("Reset");
	public static Color color = new Color(102,153,204);
	
	String[] files = {"1.jpg","2.jpg","3.jpg","4.jpg","5.jpg",
					"6.jpg","7.jpg","8.jpg","9.jpg","10.jpg"};
	
	/**
	 * Resource names resolved relative to this class by getResource; position i decides which grid
	 * row the picture appears in.
	 */
	static String[] picturesFiles = {
		"31151.jpg",
		"311.jpg",
		"30808.jpg",
		"30721.jpg",
		"30613.jpg",
		"30310.jpg",
		"33030.jpg",
		"32849.jpg",
		"32776.jpg",
		"32772.jpg",
		"32745.jpg",
		"32672.jpg",
		"37196.jpg",
		"36678.jpg",
		"36663.jpg",
		"35179.jpg",
		"57814.jpg",
		"56568.jpg",
		"56293.jpg",
		"7313041_1.jpg",
		"7302153.jpg",
		"27182.jpg",
		"2040.jpg",	
		"7319595_1.jpg",
		"35021.jpg",
		"34095.jpg",
		"33959.jpg",			
		"33943.jpg",
		"33916.jpg",
		"33712.jpg",
		"7333360.jpg",
		"7302085_1.jpg",
		"Cluster25Exemplar19.jpg",
		"Cluster25Exemplar17.jpg",
		"Cluster22Exemplar10.jpg",
		"Cluster176Exemplar2.jpg",
		"Cluster176Exemplar14.jpg",
		"Cluster176Exemplar10_1.jpg",
		"Cluster176Exemplar10.jpg",
		"978.jpg",
		"969.jpg",
		"742.jpg",
		"7382806_1.jpg",
		"7379468.jpg",
		"7377891.jpg",
		"7377444.jpg",
		"7376658.jpg",
		"7375602.jpg",
		"7374078.jpg",
		"7372377_1.jpg",
		"7369467_1.jpg",
		"7369029.jpg",
		"7368206_1.jpg",
		"7368126.jpg",
		"7365576.jpg",
		"7365139.jpg",
		"7365071.jpg",
		"7365026.jpg",
		"7364202_1.jpg",
		"7361761.jpg",
		"7360133_1.jpg",
		"7355556.jpg",
		"7355515.jpg",
		"7355476.jpg",
		"7354849.jpg",
		"7354203_1.jpg",
		"7352322.jpg",
		"7352043_1.jpg",
		"7350742.jpg",
		"7350403.jpg",
		"7349712.jpg",
		"7349574_3.jpg",
		"7336520.jpg",
		"7336479_1.jpg",
		"7335238_1.jpg",
		"7335034.jpg",
		"7334365_1.jpg",
		"7333969_1.jpg",
		"7333421.jpg",
		"7285310.jpg",
		"7281792_1.jpg",
		"7277917_1.jpg",
		"7274994_1.jpg",
		"7274516.jpg",
		"7273604.jpg",
		"7267808_1.jpg",
		"7267325_1.jpg",
		"7267142_1.jpg",
		"7265717.jpg",
		"7265578_1.jpg",
		"7262328.jpg",
		"7259419.jpg",
		"7255120.jpg",
		"7254297.jpg",
		"7248993_1.jpg",
		"7248959_1.jpg",
		"7248925_1.jpg",
		"7244546.jpg",
		"7244393.jpg",
		"7244349_1.jpg",
		"7243484.jpg",
		"7243355.jpg",
		"7243128.jpg",
		"7243002.jpg",
		"7233522.jpg",
		"7232464.jpg",
		"7232400.jpg",
		"7232375.jpg",
		"7232292.jpg",
		"66724.jpg",
		"655.jpg",
		"63933.jpg",
		"63772.jpg",
		"63297.jpg",
		"62855.jpg",
		"62251.jpg",
		"61403.jpg",
		"60962.jpg",
		"606.jpg",
		"60445.jpg",
		"60206.jpg",
		"60091.jpg",
		"58783.jpg",
		"58492.jpg",
		"58299.jpg",
		"IMAGE6GY.jpg",
		"IMAGE5GY.jpg",
		"IMAGE4GY.jpg",
		"IMAGE3GY.jpg",
		"IMAGE2GY.jpg",
		"IMAGE1GY.jpg",
		"Cluster26Exemplar4_1.jpg",
		"Cluster26Exemplar4.jpg",
		"52228.jpg",
		"52197.jpg",
		"51372.jpg",
		"50658.jpg",
		"50538.jpg",
		"50175.jpg",
		"49574.jpg",
		"49412.jpg",
		"49338.jpg",
		"49161.jpg",
		"7299298_1.jpg",
		"7311329_1.jpg",
		"28553.jpg",
		"28438.jpg",
		"28128.jpg",
		"27756.jpg",
		"27715.jpg",
		"27673.jpg",
		"7320953_1.jpg",
		"27616.jpg",
		"27615.jpg",
		"27554.jpg",
		"27508.jpg",
		"27491.jpg",
		"27292.jpg",
		"46458.jpg",
		"46046.jpg",
		"45596.jpg",
		"45402.jpg",
		"45185.jpg",
		"45084.jpg",
		"44654.jpg",
		"44537.jpg",
		"29998.jpg",
		"29777.jpg",
		"29771.jpg",
		"29671.jpg",
		"33960.jpg",
		"7324125_1.jpg",
		"32433.jpg",
		"32340.jpg",
		"32328.jpg",
		"32261.jpg",
		"31705.jpg",
		"31668.jpg",
		"7311424_1.jpg",
		"7317776_1.jpg",
		"7311810_1.jpg",
		"31659.jpg",
		"31599.jpg",
		"31388.jpg",
		"31266.jpg",
		"31233.jpg",
		"31225.jpg",
		"1399.jpg",
		"1677.jpg",
		"42424.jpg",
		"40197.jpg",
		"39675.jpg",
		"39455.jpg",
		"39259.jpg",
		"38506.jpg",
		"38429.jpg",
		"37930.jpg",
		"37792.jpg",
		"37705.jpg",
		"37697.jpg",
		"37584.jpg",
		"37296.jpg",
		"37295.jpg",
		"7296534.jpg",
		"48902.jpg",
		"48101.jpg",
		"47798.jpg",
		"47576.jpg",
		"47414.jpg",
		"47361.jpg",
		"47148.jpg",
		"46791.jpg",
		"44514.jpg",
		"44455.jpg",
		"44141.jpg",
		"43980.jpg",
		"43320.jpg",
		"42908.jpg",
		"42577.jpg",
		"42450.jpg",
		"56149.jpg",
		"54673.jpg",
		"54560.jpg",
		"53466.jpg",
		"53295.jpg",
		"53200.jpg",
		"53160.jpg",
		"52993.jpg",
		"52957.jpg",
		"52334.jpg",
		"52300.jpg",
		"7291505.jpg",
		"29486.jpg",
		"293.jpg",
		"29299.jpg",
		"29118.jpg",
		"28841.jpg",
		"28840.jpg",
		"7323450_1.jpg",
		"7307299_2.jpg",
		"7322370.jpg",
		"7319209.jpg",
		"7319783_1.jpg",
		"1680.jpg",
		"1603.jpg",
		"1216.jpg",
		"1690.jpg",
		"7302605.jpg",
		"1807.jpg",
		"1728.jpg",
		"1007.jpg",
		"1169.jpg",
		"7292341.jpg",
		"1689.jpg",
		"13.jpg",
		"1379.jpg"};
	
	/**
	 * Lays the page out as instructions on top, pictures in the centre and buttons at the bottom.
	 */
	public PicturePage() {
		
		super();
		this.setLayout(new BorderLayout());
		this.setBackground(color);
		// Must come before makePanels, which reads urls[i] and buttons[i] for every row.
		initializePics();
		makePanels();
		this.add(instructionsPanel,BorderLayout.NORTH);
		this.add(picturePanel,BorderLayout.CENTER);
		this.add(submitPanel,BorderLayout.SOUTH);	
		
		
		
	}
	/**
	 * Adds components and listeners to the shared static panels on each call, so the constructor
	 * is its only caller here.
	 */
	public void makePanels() {
		
		// If any step throws, for example makeLogoLabel, the trace is printed and later rows and
		// the submit panel are not built.
		try {	
			//initialize instructionsPanel
			info.setFont(new Font(null,Font.PLAIN,20));
			info.setForeground(Color.WHITE);
			info.setBackground(color);
			info.setEditable(false);
			
			instructionsPanel.setBackground(color);
			picturePanel.setBackground(color);
	
			//add stuff to instructionsPanel
			instructionsPanel.add(info);
			
			//add stuff to picturePanel
			GridLayout gl = new GridLayout(NUM_PICS, 2);
			// GridLayout(NUM_PICS, 2) gives 256 rows of two cells, filled left to right, so each
			// label and button panel share one row, 12 pixels apart vertically.
			gl.setVgap(12);
			picturePanel.setLayout(gl);
			// The label is added before its button panel so the picture lands in column 0 and its
			// choices in column 1.
			for (int i=0;i<NUM_PICS;i++) {
				picturePanel.add(makeLogoLabel(urls[i]));
				picturePanel.add(buttons[i]);
				buttons[i].setAlignmentY(Component.BOTTOM_ALIGNMENT);
			}
			
			//initialize and add stuff to submitPanel
			submit.addActionListener(this);
			submitPanel.setBackground(color);
			submitPanel.add(submit);
			submitPanel.add(reset);
			reset.addActionListener(this);
			submitPanel.add(reset);
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Fills urls and buttons in step for indices 0 to NUM_PICS - 1.
	 */
	public void initializePics() {
		try {
			for (int i=0;i<NUM_PICS;i++) {
				// getResource returns null rather than throwing when the file is absent.
				urls[i] = this.getClass().getResource(picturesFiles[i]);
				buttons[i] = new PictureButtonPanel();
			}
		} catch (Exception e) {
			// Only the exception text is printed; slots not yet filled stay null.
			System.out.println(""+e);
		}
	}
	/**
	 * ImageIcon waits for the image to finish loading, so building all rows waits for every
	 * picture.
	 */
	public static JLabel makeLogoLabel(URL url) throws Exception {
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		ImageIcon logo = new ImageIcon(image);
		JLabel logoLabel = new JLabel(logo);
		//use the image URL as the accessible name
		logoLabel.getAccessibleContext().setAccessibleName(""+url);
		logoLabel.setBackground(color);
		return logoLabel;
	}
	/**
	 * Selects the none choice in every PictureButtonPanel, then renames the first six
	 * SetupPage.catFields, for example index 0 becomes "Category 1" and index 5 "Category 6";
	 * catFields needs at least six entries.
	 */
	public void reset()
	{
		for (int i=0;i<NUM_PICS;i++) 
		{
			PictureButtonPanel pbp = buttons[i];
			pbp.none.setSelected(true);
		}
		for (int i=0;i<6;i++) 
		{
			int categoryNumber = i+1;
			SetupPage.catFields[i].setText("Category "+categoryNumber);
		}
	}
	public void actionPerformed(ActionEvent e)
	{
		// Both registered sources are JButtons, so the cast to AbstractButton gives access to
		// their label text.
		AbstractButton b = (AbstractButton) e.getSource();
		if (b.getText().equals("Plot")) 
		{
			// If the graph tab was not already selected, its change listener runs graphEmAll as
			// well, before the call below.
			VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.GRAPH_PAGE);
			// The explicit call also draws the graphs when the graph tab was already selected,
			// since setSelectedIndex fires no change event then.
			GraphPage.graphEmAll();
		}
		//the reset button!
		else if (b.getText().equals("Reset")) 
		{	
			// f is set only by main; when running as an applet it is null and JOptionPane falls
			// back to a default frame.
			final Component parent = VirtualEEG.f;
			//ask for confirmation before resetting
			int response = JOptionPane.showConfirmDialog(parent, "Clear data and reset?","Reset?",JOptionPane.OK_CANCEL_OPTION);
			//if the user clicks OK --> do it
			if (response == JOptionPane.OK_OPTION) {reset();}
			
		}
		
	}
	
}
