/*
 * Builds the setup tab where the user enters a graph title, six category names, start and end
 * times, a split, a statistics channel and an alpha level. Every widget is a static field, so
 * other code reads and writes the settings through the static getters and setters without holding
 * a reference to the panel. The constructor lays the widgets out and registers the panel as
 * listener for its buttons, and actionPerformed dispatches on the button text. "Go on" switches
 * the tabbed pane to the picture page, and "change" copies a predefined picture set onto one
 * category's per-picture buttons in PicturePage. The split choices enable or disable categories 3
 * to 6, and getRelevantTimeIntervals turns typed times into data point indices and stores the
 * bounds on GraphPage.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolTip;

/**
 * One instance is the ActionListener for the "Go on" button, the four split radio buttons and the
 * "change" button.
 */
public class SetupPage extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Split codes returned by getSplit and accepted by setSplit; NO_SPLIT is 0 and the others are
	 * 1 to 3.
	 */
	public static final int WOMEN=1;
	public static final int MEN = 2;
	public static final int NO_SPLIT = 0;
	public static final int GENDER = 3;
	
	public static JPanel 
	centerPanel = new JPanel(), 
	 titlePanel = new JPanel();
	
	public static MyLabel titleLabel = new MyLabel("To get started, enter a title for your Graphs: ");
	public static JTextField titleField = new JTextField("EEG Plots");
	
	public static JPanel timePanel = new JPanel(), titleTimePanel = new JPanel(), topTimePanel = new JPanel(), bottomTimePanel = new JPanel();
	
	public static MyLabel startTimeLabel = new MyLabel("Start Time for Plots    ");
	public static JTextField startField = new JTextField("-100");
	public static MyLabel endTimeLabel = new MyLabel("End Time for Plots    ");
	public static JTextField endField = new JTextField("900");
	
	public static JPanel splitPanel = new JPanel(), leftSplit = new JPanel(), rightSplit = new JPanel();
	public static MyLabel splitLabelA = new MyLabel("Choose a split based on the following categories:");
	public static MyLabel splitLabelB = new MyLabel("(new users should choose No Split)");
	public static MyLabel splitLabelC = new MyLabel("*Note that if you split the data you");
	public static MyLabel splitLabelD = new MyLabel("should use categories 1 and 2, or just 1.");
	
	
	public static JPanel superTimePanel = new JPanel();
	
	public static JPanel leftPre = new JPanel(), rightPre = new JPanel();
	public static MyLabel preDefLabel = new MyLabel("To use a predefined category as one your categories:");
	public static JButton change = new JButton("change");
	
	/**
	 * Each entry must be "Category " followed by the slot number, because setVals parses the
	 * number from character 9 onward.
	 */
	public static String[] fromStrings = { "Category 1", "Category 2", "Category 3", "Category 4", "Category 5", "Category 6" };
	public static String[] toStrings = { 
			"Animals", "People", "Man Made", "Positive", "Negative", "Neutral", "Face", "Food", "Sports"}; 
	/**
	 * Index 0 is "None", so a channel's position here is the value getChannelForStats returns and
	 * setChannelForStats expects.
	 */
	public static String[] channelStrings = { "None", "F8",  "FP1", "Fz", "F4", "F7", "F3", "FC5", "FC6", "C4", "T8", "C3", "Cz", "CP6", "T7", "POz",
	    "CP2", "CP5", "CP1", "P4", "P8", "P3", "Pz", "PO8", "P7", "PO3", "PO4", "O2", "PO7", "O1", "Oz", "F10", "FP2" };
	/**
	 * The selected items are read as Strings in actionPerformed and passed to setVals.
	 */
	public static JComboBox fromMenu = new JComboBox(fromStrings), toMenu = new JComboBox(toStrings);
	
	public static JPanel  superButtonPanel = new JPanel(), statsPanel = new JPanel(), littleStatsPanel = new JPanel(),
		smallerStatsPanel = new JPanel(), channelBoxPanel = new JPanel();
		
	public static JLabel alphaLabel = new JLabel("Alpha Level");
	public static JComboBox channelBox = new JComboBox(channelStrings);
	public static JTextField alphaText = new JTextField("0.05");
	
	public static JPanel catNamesPanel = new JPanel(), catNamesTopPanel = new JPanel(), catNamesCenterPanel = new JPanel();
	public static MyLabel catLabelA = new MyLabel("Please enter the names of the category to be used:");
	public static MyLabel catLabelB = new MyLabel("(e.g. Animals, People, or whatever rule you used");
	public static MyLabel catLabelC = new MyLabel("to assign pictures to this category)");

	public static JTextField catField1 = new JTextField("Category 1"), catField2 = new JTextField("Category 2"),
		catField3 = new JTextField("Category 3"), catField4 = new JTextField("Category 4"),
		catField5 = new JTextField("Category 5"), catField6 = new JTextField("Category 6");
	
	/**
	 * Index k holds the field for category k+1; setVals uses this mapping to write a preset's name
	 * into the slot chosen in fromMenu.
	 */
	public static JTextField [] catFields = { catField1, catField2, catField3, catField4, catField5, catField6 };
	
	public static JPanel preDefCatsPanel = new JPanel();
	
	public static JPanel northCenter = new JPanel(), southCenter = new JPanel();
	
	public static JPanel buttonPanel = new JPanel();
	/**
	 * Reassigned by each constructor call, since the anonymous subclass is created there rather
	 * than at class load.
	 */
	public static JButton button;
	
	/**
	 * A null family name makes Font use the default logical font.
	 */
	public static Font font = new Font(null, Font.PLAIN, 20), smallFont = new Font(null, Font.PLAIN, 16);
	
	public static JPanel superTitlePanel = new JPanel();
	
	public static JRadioButton noSplit = new JRadioButton("No split"), gender = new JRadioButton("Gender"), women = new JRadioButton("Women Only"), men = new JRadioButton("Men Only");
	public static ButtonGroup buttonGroup = new ButtonGroup();
	
	public static JButton changeTime = new JButton("Set timepoints");
	
	/**
	 * All child components are static, so each construction lays out the same instances again.
	 * Adding a component to a new parent moves it out of its old one in Swing.
	 */
	public SetupPage() {
		super();   
		setBackground(PicturePage.color);
		setLayout(new BorderLayout());
		
		
		// createToolTip is overridden so hovering shows a JMultiLineToolTip instead of the
		// standard tool tip. The "\n" in the text below is passed to it unchanged.
		button = new JButton("Go on") {
			
   			  public JToolTip createToolTip() {
   				  return new JMultiLineToolTip();
   			  }
   			};
		button.setToolTipText(" Go on to Setup Page\n to personalize your data ");


		// Only the row count of 7 takes effect. With rows non-zero, GridLayout computes columns as
		// (components + rows - 1) / rows, so the 11 cells added below give (11 + 6) / 7 = 2
		// columns. Each category field then sits in the left column beside a spacer.
		GridLayout gl = new GridLayout(7, 4);
		gl.setVgap(4);
		gl.setHgap(4);
		
		// Only titlePanel is added, so the title row fills the top half of this two-row grid and
		// the bottom half stays empty.
		superTitlePanel.setLayout(new GridLayout(2,1));
		
		superTitlePanel.add(titlePanel);
		
		superTitlePanel.setBackground(PicturePage.color);
		
		titlePanel.setLayout(new GridLayout());
		titlePanel.setBackground(PicturePage.color);
		
		centerPanel.setBackground(PicturePage.color);
		superButtonPanel.setBackground(PicturePage.color);
		timePanel.setBackground(PicturePage.color);
		titleTimePanel.setBackground(PicturePage.color);
		topTimePanel.setBackground(PicturePage.color);
		statsPanel.setBackground(PicturePage.color);
		smallerStatsPanel.setBackground(PicturePage.color);
		littleStatsPanel.setBackground(PicturePage.color);
		channelBoxPanel.setBackground(PicturePage.color);
		alphaLabel.setBackground(PicturePage.color);
		alphaLabel.setForeground(Color.WHITE);
		
		add(superTitlePanel, BorderLayout.NORTH);
		add(centerPanel, BorderLayout.CENTER);
		add(superButtonPanel, BorderLayout.SOUTH);
		
		timePanel.add(titleTimePanel);
		
		GenericPanel newTime = new GenericPanel();
		timePanel.add(newTime);
		newTime.setLayout(new GridLayout(1,2));
		newTime.add(topTimePanel);
		
		GenericPanel kaliPanel = new GenericPanel();
		newTime.add(kaliPanel);
		
		titlePanel.add(titleLabel);
		titlePanel.add(titleField);
		

		titleField.setFont(new Font(null, Font.PLAIN, 20));
		titleField.setColumns(30);
		
		centerPanel.setLayout(new BorderLayout());
		
		northCenter.setLayout(new BorderLayout());
		southCenter.setLayout(new BorderLayout());
		
		

		northCenter.add(catNamesPanel, BorderLayout.NORTH);
		northCenter.add(timePanel, BorderLayout.SOUTH);
		
		centerPanel.add(northCenter, BorderLayout.NORTH);
		centerPanel.add(southCenter, BorderLayout.CENTER);
		centerPanel.add(statsPanel, BorderLayout.SOUTH);
		
		southCenter.add(splitPanel, BorderLayout.CENTER);
		
		GenericPanel gp = new GenericPanel();
		gp.setPreferredSize( new Dimension(968, 10));
		gp.setSize( new Dimension(968, 10));
		System.out.println( "gp is " + this.getPreferredSize());
		southCenter.add(preDefCatsPanel, BorderLayout.SOUTH);
		southCenter.setBackground(PicturePage.color);
		
		// A no-argument GridLayout puts all children in one row, so the label block and the field
		// grid sit side by side in equal widths.
		catNamesPanel.setLayout(new GridLayout());
		catNamesPanel.add(catNamesTopPanel);
		catNamesPanel.add(catNamesCenterPanel);
		
		// The nine fixed rows with only three labels keep each label one ninth of the panel's
		// height, stacked at the top.
		catNamesTopPanel.setLayout(new GridLayout(9,1));
		
		catNamesTopPanel.add(catLabelA);
		catNamesTopPanel.add(catLabelB);
		catNamesTopPanel.add(catLabelC);
		
		catNamesTopPanel.setBackground(PicturePage.color);
		catNamesPanel.setBackground(PicturePage.color);
		
		catField1.setFont(font);
		catField2.setFont(font);
		catField3.setFont(font);
		catField4.setFont(font);
		catField5.setFont(font);
		catField6.setFont(font);
		
		catNamesCenterPanel.setBackground(PicturePage.color);
		catNamesCenterPanel.setForeground(Color.WHITE);
		catNamesCenterPanel.setLayout(gl);
		
		catNamesCenterPanel.add(catField1);
		catNamesCenterPanel.add(new GenericPanel());
		catNamesCenterPanel.add(catField2);
		catNamesCenterPanel.add(new GenericPanel());
		catNamesCenterPanel.add(catField3);
		catNamesCenterPanel.add(new GenericPanel());
		catNamesCenterPanel.add(catField4);
		catNamesCenterPanel.add(new GenericPanel());
		catNamesCenterPanel.add(catField5);
		catNamesCenterPanel.add(new GenericPanel());
		catNamesCenterPanel.add(catField6);
		
		splitPanel.setBackground(PicturePage.color);
		preDefCatsPanel.setBackground(PicturePage.color);
		
		// Set after the children were added; this is fine because a layout only places components
		// when the container is laid out.
		timePanel.setLayout(new GridLayout());
		
		GridLayout gl2 = new GridLayout(3,1);
		gl2.setVgap(4);
		gl2.setHgap(4);
		// Three rows for two fields leave an empty third row, which keeps each field a third of
		// the block's height.
		topTimePanel.setLayout( gl2 );
		
		topTimePanel.add(startField);
		startField.setFont(font);
		endField.setFont(font);

		topTimePanel.add(endField);
		
		MyLabel label1 = new MyLabel("Please enter the start and end times:");
		MyLabel label2 = new MyLabel("(These should be integers between -100 and 900)");


		
		titleTimePanel.setLayout(new GridLayout(3,1));
		titleTimePanel.add(label1);
		titleTimePanel.add(label2);
		
		
		splitPanel.setLayout(new GridLayout(1,2));
		splitPanel.add(leftSplit);
		splitPanel.add(rightSplit);
		
		leftSplit.setBackground(PicturePage.color);
		rightSplit.setBackground(PicturePage.color);
		
		leftSplit.setLayout(new GridLayout(4,1));
		// As with gl above, 9 components in 3 rows give (9 + 2) / 3 = 3 columns. Row one holds No
		// split, Gender and a spacer, row two Women Only, Men Only and a spacer, and row three
		// three spacers.
		rightSplit.setLayout(new GridLayout(3,2));
		
		GenericPanel gp1 = new GenericPanel( ), gp2 = new GenericPanel();

		leftSplit.add(gp1);
		leftSplit.add(gp2);
		
		gp1.setLayout(new GridLayout(3,1));
		gp2.setLayout(new GridLayout(3,1));

		gp1.add(splitLabelA);
		gp1.add(splitLabelB);
		
		gp2.add(splitLabelC);
		gp2.add(splitLabelD);
		
		
		
		rightSplit.add(noSplit);
		rightSplit.add(gender);
		rightSplit.add(new GenericPanel());
		rightSplit.add(women);
		rightSplit.add(men);

		rightSplit.add(new GenericPanel());
		rightSplit.add(new GenericPanel());
		rightSplit.add(new GenericPanel());
		rightSplit.add(new GenericPanel());

		
		
		// These smallFont settings are replaced by the setFont(font) calls at the end of the
		// constructor, so the radio buttons show at size 20.
		noSplit.setBackground(PicturePage.color);
		noSplit.setFont(smallFont);
		gender.setBackground(PicturePage.color);
		gender.setFont(smallFont);
		women.setBackground(PicturePage.color);
		women.setFont(smallFont);
		men.setBackground(PicturePage.color);
		men.setFont(smallFont);
		
		 
		
	    // The group allows at most one of the four to be selected, which getSplit relies on when
	    // it checks them in order.
	    buttonGroup.add(noSplit);
	    buttonGroup.add(gender);
	    buttonGroup.add(women);
	    buttonGroup.add(men);
	    
		// A default selection is needed because getSplit returns MEN when none of the other three
		// is selected.
		noSplit.setSelected( true );
	    
		
		
		
		preDefCatsPanel.setLayout(new GridLayout(1,2));
		
		preDefCatsPanel.add(leftPre);
		preDefCatsPanel.add(rightPre);
		
		leftPre.setBackground(PicturePage.color);
		rightPre.setBackground(PicturePage.color);
		
		leftPre.setLayout(new GridLayout());
		
		leftPre.add(preDefLabel);
		
		// Five components in one row make (5 + 0) / 1 = 5 equal columns, so the stated 4 columns
		// do not take effect.
		GridLayout gl3 = new GridLayout(1,4);
		gl3.setHgap(4);
		rightPre.setLayout(gl3);
		
		rightPre.add(new MyLabel("    From"));
		rightPre.add(fromMenu);
		fromMenu.setPreferredSize(new Dimension(20,20));
		rightPre.add(new MyLabel("        To"));
		rightPre.add(toMenu);
		rightPre.add(change);
		
		
		// The two spacers fill the top row, leaving the channel label and the channel and alpha
		// controls on the bottom row.
		statsPanel.setLayout(new GridLayout(2,2));
		
		
		statsPanel.add(new GenericPanel());
		statsPanel.add(new GenericPanel());
		statsPanel.add(new MyLabel("Channel for statistics\n(Try PO8, PO7, or OZ)"));
		
		statsPanel.add(littleStatsPanel);
		littleStatsPanel.setLayout(new GridLayout(1,2));
		littleStatsPanel.add(channelBoxPanel);
		littleStatsPanel.add(smallerStatsPanel);
		
		channelBoxPanel.setLayout(new GridLayout(1,3));
		channelBoxPanel.add(new GenericPanel());
		channelBoxPanel.add(channelBox);
		channelBoxPanel.add(new GenericPanel());
		
		GridLayout gl4 = new GridLayout(1,3);
		gl4.setHgap(15);
		
		smallerStatsPanel.setLayout(gl4);

		smallerStatsPanel.add(alphaLabel);
		smallerStatsPanel.add(alphaText);
		
		smallerStatsPanel.add(new GenericPanel());
		
		superButtonPanel.setLayout(new GridLayout(2,1));
		superButtonPanel.add(new GenericPanel());

		superButtonPanel.add(buttonPanel);
		
		// actionPerformed tells these sources apart only by their text, so relabelling any of them
		// breaks its handling.
		button.addActionListener(this);
		women.addActionListener(this);
		men.addActionListener(this);
		noSplit.addActionListener(this);
		gender.addActionListener(this);
		
		buttonPanel.setBackground(PicturePage.color);
		buttonPanel.add(button);
		change.addActionListener(this);
		
		
		noSplit.setFont(font);
		gender.setFont(font);
		men.setFont(font);
		women.setFont(font);
		
	}

	// builds a 256-entry preset with 1 at each given picture index
	private static int[] presetOf( int... ones ) {
		// The array is sized by PicturePage.NUM_PICS and indices are not checked. An index at or
		// beyond that length throws ArrayIndexOutOfBoundsException, and a repeated index just sets
		// the same 1 again.
		int[] vals = new int[PicturePage.NUM_PICS];
		for( int i : ones ) vals[i] = 1;
		return vals;
	}

	// keeping track of the predefined categories
	public static int[][] presetVals = {
		presetOf( 0, 9, 25, 27, 30, 51, 53, 72, 73, 74, 75, 76, 77, 78, 89, 109, 134, 139, 145, 159, 163, 175, 186, 187, 205, 214, 249 ),		//animals
		presetOf( 1, 5, 11, 17, 18, 20, 22, 23, 24, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 44, 45, 46, 47, 48, 49, 54, 55, 56, 57, 58, 59, 60,
			64, 65, 66, 67, 68, 69, 70, 71, 79, 80, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103,
			110, 111, 112, 113, 116, 118, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 135, 137, 138, 140, 142, 143, 144,
			146, 147, 148, 149, 150, 152, 153, 154, 155, 156, 160, 161, 162, 165, 168, 169, 171, 173, 174, 176, 179, 181, 185, 189, 191, 196,
			200, 201, 202, 204, 206, 207, 209, 211, 212, 216, 218, 219, 221, 222, 223, 224, 226, 227, 228, 229, 230, 231, 232, 233, 235, 236,
			237, 239, 240, 241, 242, 243, 247, 250, 252, 254, 255 ),	//people
		presetOf( 6, 7, 8, 12, 14, 17, 19, 20, 22, 26, 29, 42, 58, 75, 104, 105, 106, 107, 108, 114, 115, 117, 119, 133, 135, 137, 140, 141, 143,
			144, 146, 148, 150, 151, 152, 153, 154, 155, 156, 157, 158, 160, 161, 164, 165, 167, 168, 169, 170, 172, 174, 176, 178, 179, 180,
			182, 184, 185, 188, 189, 190, 191, 194, 195, 198, 199, 201, 203, 207, 208, 210, 212, 213, 217, 218, 220, 223, 224, 234, 238, 239,
			245, 246, 249, 253, 254 ),	//man made
		presetOf( 5, 13, 15, 16, 18, 19, 22, 24, 39, 41, 44, 45, 46, 48, 53, 55, 56, 57, 66, 74, 76, 77, 79, 80, 82, 83, 84, 85, 86, 87, 90, 91,
			92, 93, 94, 95, 96, 100, 102, 103, 110, 111, 112, 113, 116, 117, 118, 119, 121, 122, 123, 124, 138, 152, 153, 154, 156, 162, 165,
			173, 174, 179, 191, 193, 195, 196, 197, 200, 202, 204, 205, 206, 209, 211, 213, 217, 219, 222, 227, 229, 231, 232, 233, 235, 239,
			240, 241, 242, 244, 251, 255 ),	//positive
		presetOf( 8, 11, 12, 17, 20, 23, 26, 47, 58, 69, 73, 114, 115, 125, 126, 127, 128, 129, 131, 132, 134, 135, 137, 139, 140, 143, 144,
			146, 147, 148, 149, 155, 157, 159, 160, 161, 163, 168, 169, 170, 171, 175, 176, 178, 181, 184, 185, 186, 187, 189, 198, 199, 214,
			216, 221, 223, 226, 228, 230, 246, 247, 248, 249, 252, 253 ),	//negative
		presetOf( 0, 1, 2, 3, 4, 6, 7, 9, 10, 14, 21, 25, 31, 32, 33, 34, 35, 36, 37, 38, 40, 42, 43, 49, 50, 51, 52, 54, 59, 60, 61, 62, 63, 64,
			65, 67, 68, 71, 72, 75, 78, 81, 88, 89, 97, 98, 99, 101, 104, 105, 106, 107, 108, 109, 120, 130, 133, 136, 141, 142, 145, 150, 151,
			158, 164, 166, 167, 172, 177, 180, 182, 183, 188, 190, 192, 194, 201, 203, 207, 208, 210, 212, 215, 218, 220, 224, 225, 234, 236,
			237, 238, 243, 245, 250, 254 ),	//neutral
		presetOf( 17, 20, 23, 31, 32, 33, 34, 35, 36, 37, 38, 39, 41, 44, 45, 46, 47, 49, 55, 56, 57, 58, 60, 65, 66, 67, 68, 69, 70, 71, 79, 80,
			82, 83, 84, 86, 87, 88, 90, 91, 92, 93, 94, 95, 96, 97, 98, 100, 101, 102, 103, 110, 111, 112, 113, 118, 123, 124, 125, 126, 127,
			128, 129, 130, 131, 132, 135, 140, 144, 148, 152, 153, 155, 156, 169, 178, 179, 181, 182, 196, 200, 206, 219, 222, 226, 227, 231,
			242, 243, 246, 247, 252, 253, 254 ),	//faces
		presetOf( 2, 4, 21, 28, 43, 59, 70, 111, 177, 184, 210, 215, 238 ),	//food
		presetOf( 1, 22, 54, 88, 89, 99, 120, 133, 160, 189, 224, 232, 233, 235, 250, 255 ),	//sports
	};
	
	/**
	 * Clears category slot num from every picture whose button for it is selected, then selects it
	 * for each picture marked 1 in the chosen preset. The field for that slot takes the preset's
	 * name. If to matches no entry of toStrings, presets stays all zeros, so the slot is only
	 * cleared and its name is left unchanged.
	 */
	public void setVals( String from, String to ) {
	
		
		// "Category " is nine characters long, so "Category 3" gives "3" and num = 3. Text without
		// a number there throws NumberFormatException.
		int num = Integer.parseInt( from.substring(9) );
		
		int[] presets = new int[GraphPage.NUM_STIM];
		
		for( int i = 0; i < presetVals.length; i++ ) {
			if( to.equals(toStrings[i]) ) {
				// Rows of presetVals are matched to names by position in toStrings, so both arrays
				// must stay in the same order. The loop runs presetVals.length times, so a name
				// with no row at its index is never matched.
				presets = presetVals[i];
				// now, add the text
				catFields[num-1].setText(toStrings[i]);
			}
		}

		
		// presets[i] is read for every i below NUM_STIM, so each preset row must be at least
		// NUM_STIM long. presetOf makes rows of NUM_PICS.
		for( int i = 0; i < GraphPage.NUM_STIM; i++ ) {
			
			// PicturePage.buttons must already hold at least NUM_STIM panels; an unset entry fails
			// here.
			PictureButtonPanel pbp = PicturePage.buttons[i];
			
			// reset all to false
			if( pbp.buttons[num].isSelected() ) pbp.none.setSelected(true);
			
			// Runs after the clearing step, so a picture in the preset ends with slot num selected
			// whichever state it had before.
			if( presets[i] == 1 )
				pbp.buttons[num].setSelected(true);
			
		}
		
		
	}
	
	/**
	 * Unlike getStartTime and getEndTime, a failed parse does not throw out of this method. The
	 * stack trace is printed and 10000 is returned.
	 */
	public static int stringToInt( String s ) {
		
    	try{
    		return Integer.parseInt( s );
    	}
    	catch( Exception e) {
    		e.printStackTrace();
    	}
    	
    	return 10000;	
    }
    
	
    public static double[] getRelevantTimeIntervals(int begTime, int endTime){
    	
         // The limits apply to the typed times, before conversion and before the graph bounds take
         // them. Because of the else-if, a clamped start means the end is not checked in the same
         // call.
         if( begTime < -100 ) {
        	 // The dialog is modal, so the clamp and the assignments below run only after the user
        	 // dismisses it.
        	 JOptionPane.showMessageDialog( centerPanel, "Values must be integers between -100 and 900");
        	 begTime = -100;
         }
         else if( endTime > 900 ) {
        	 JOptionPane.showMessageDialog( centerPanel, "Values must be integers between -100 and 900");
        	 endTime = 900;
         }
        
    	// The bounds are stored after clamping but before conversion, in the original time units.
    	GraphPage.UPPER_BOUND = endTime;
    	GraphPage.LOWER_BOUND = begTime;
    	
    	// convert times to data point indices (4 per unit, offset by 25)
    	int begTimePt = begTime / 4 + 25;
        // Integer division truncates toward zero, so -100 gives -25 + 25 = 0 and 900 gives 225 +
        // 25 = 250. A start of -5 gives -1 + 25 = 24, while -3 gives 0 + 25 = 25.
        int endTimePt = endTime / 4 + 25;
        
         double [] begEnd = { begTimePt, endTimePt };
        
         System.out.println( "beg=" + begEnd[0] + ", end=" + begEnd[1] );
         
         return begEnd;
    }  
    
	    /**
	     * Dispatches on the source's text, which must equal a label exactly, so a source with
	     * other text falls through and nothing happens. The cast assumes every registered source
	     * is an AbstractButton, which holds for all the listeners added in the constructor.
	     */
	    public void actionPerformed( ActionEvent e ) {
	       AbstractButton b = (AbstractButton)(e.getSource());
	       System.out.println( "The button label was" + b.getText());
	       // Moves to the tab at VirtualEEG.PICTURE_PAGE, so the picture buttons can be assigned
	       // to the categories set here.
	       if(b.getText().equals("Go on") ) VirtualEEG.tabbedPane.setSelectedIndex(VirtualEEG.PICTURE_PAGE);
	       else if( b.getText().equals("change") ) {
	    	   // Both combo boxes hold only Strings, so these casts cannot fail on the built-in
	    	   // item lists.
	    	   String fromItem = ((String) fromMenu.getSelectedItem());
	    	   String toItem = ((String) toMenu.getSelectedItem());
	    	   setVals( fromItem, toItem );
	       }
	       else if( b.getText().equals("No split") || b.getText().equals("Women Only") || b.getText().equals("Men Only") ) {
	    	   // Every split choice except Gender enables categories 3 to 6.
	    	   setLast4CatsEnabled(true);
	    	   return;
	       }
	       else if( b.getText().equals("Gender") ) {
	    	   
	    	   
	    		   System.out.println( "gender was gotten" );
	    		   
	    		   // Disables the fields for categories 3 to 6 and the matching buttons on every
	    		   // picture, leaving only categories 1 and 2 usable with a gender split.
	    		   setLast4CatsEnabled(false);
	    	   
	    	   return;
	       }
	}
	    
	/**
	 * This returns an index into channelStrings, where 0 is "None" and not a channel.
	 */
	public static int getChannelForStats() { return channelBox.getSelectedIndex();   }
	/**
	 * Both throw NumberFormatException on text that is not an integer, such as an empty field.
	 */
	public static int getStartTime(){return Integer.parseInt( startField.getText() );  }
	public static int getEndTime(){  return Integer.parseInt( endField.getText() ); }
	
	/**
	 * Throws NumberFormatException when the field does not hold a number.
	 */
	public static double getAlphaLevel(){  return Double.parseDouble( alphaText.getText() );  }
	
	/**
	 * Checks the radio buttons in order and returns the first match. When none of noSplit, gender
	 * or women is selected it returns MEN, including the case where nothing is selected.
	 */
	public static int getSplit() { 
		if( noSplit.isSelected() ) return NO_SPLIT;
		
		else if( gender.isSelected() ) return GENDER;
		
		else if( women.isSelected() ) return WOMEN;
		
		else return MEN;  
	}
	
	/**
	 * Index 0 holds category 1 and index 5 holds category 6. A disabled field is still read, so
	 * categories 3 to 6 keep their text under a gender split.
	 */
	public static String[] getLabels() {
		String[] labels = new String[6];
		labels[0] = catField1.getText();
		labels[1] = catField2.getText();
		labels[2] = catField3.getText();
		labels[3] = catField4.getText();
		labels[4] = catField5.getText();
		labels[5] = catField6.getText();
		
		return labels;
		
	}
	
	  
	/**
	 * Loops over GraphPage.NUM_STIM picture panels, so PicturePage.buttons must hold at least that
	 * many entries. Categories 1 and 2 are never affected.
	 */
	public static void setLast4CatsEnabled( boolean enabled ) {
		
		catField3.setEnabled( enabled );
		catField4.setEnabled( enabled );
		catField5.setEnabled( enabled );
		catField6.setEnabled( enabled );
		
		for( int i = 0; i < GraphPage.NUM_STIM; i++ ) {	
			PicturePage.buttons[i].three.setEnabled(enabled);
			PicturePage.buttons[i].four.setEnabled(enabled);
			PicturePage.buttons[i].five.setEnabled(enabled);
			PicturePage.buttons[i].six.setEnabled(enabled);

		}
		
	}
	/**
	 * An index outside 0 to channelStrings.length - 1 makes JComboBox throw
	 * IllegalArgumentException.
	 */
	public static void setChannelForStats(int channel)
	{
	    channelBox.setSelectedIndex(channel);
	}
	/**
	 * Writes the plain decimal form, for example -100 becomes "-100", so getStartTime parses it
	 * back to the same value.
	 */
	public static void setStartTime(int start)
	{
	    startField.setText(""+start);
	}
	public static void setEndTime(int end)
	{
	    endField.setText(""+end);
	}
	
	/**
	 * The text uses Double's string form, for example 0.05 becomes "0.05", which getAlphaLevel
	 * parses back to the same value.
	 */
	public static void setAlphaLevel(double level)
	{
	    alphaText.setText(level+"");
	}
	/**
	 * Selecting through the model fires no action event, so actionPerformed does not run and
	 * categories 3 to 6 keep their current enabled state. Any value other than NO_SPLIT, GENDER or
	 * MEN falls to the last branch.
	 */
	public static void setSplit( int num )
	{
	    
	    if(num ==NO_SPLIT)
	    {
		noSplit.setSelected(true);
	    }else if(num ==GENDER)
	    {
		gender.setSelected(true);
	    }
	    else if (num== MEN)
	    {
		men.setSelected(true);
	    }
	    else
	    {
		women.setSelected(true);
	    }
	}

	/**
	 * The array must have at least six entries, or ArrayIndexOutOfBoundsException is thrown
	 * partway through, after some fields are already updated. Index k goes to category k+1,
	 * matching getLabels.
	 */
	public static void setLabels(String[] labels)
	{
	    catField1.setText(labels[0]);
	    catField2.setText(labels[1]);
	    catField3.setText(labels[2]);
	    catField4.setText(labels[3]);
	    catField5.setText(labels[4]);
	    catField6.setText(labels[5]);
	}
	   
	 
    
}
