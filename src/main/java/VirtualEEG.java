/*
 * Starts the program either as an applet through init or as a desktop window through main, and
 * assembles six pages into one tabbed pane. Every page is created in static fields when the class
 * loads, so all pages exist before init runs. Each page except the graph page is wrapped in a
 * scroll pane inside a BorderLayout panel painted PicturePage.color. A change listener redraws the
 * graphs each time the graph tab becomes selected.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VirtualEEG extends JApplet implements ChangeListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * These indices must match the addTab order in initializeApplet.
	 */
	public static final int INFO_PAGE = 0;
	public static final int SETUP_PAGE = 1;
	public static final int PICTURE_PAGE = 2;
	/**
	 * Also read by PicturePage to jump to the graphs after Plot.
	 */
	public static final int GRAPH_PAGE = 3;
	public static final int NEXT_PAGE = 4;
	public static final int CREDITS_PAGE = 5;
	public static JTabbedPane tabbedPane = new JTabbedPane();
	/**
	 * Built during class initialization, so PicturePage loads all its pictures before init is
	 * called.
	 */
	public static JPanel infoPage = new InfoPage();
	public static JPanel setupPage = new SetupPage();
	public static JPanel picturePage = new PicturePage();
	public static JPanel nextPage = new NextPage();
	public static JPanel creditsPage = new CreditsPage();
	public static JScrollPane creditsPageScroller = new JScrollPane(creditsPage);
	public static JScrollPane nextPageScroller = new JScrollPane(nextPage);
	public static JScrollPane picturePageScroller = new JScrollPane(picturePage);
	public static JScrollPane setupPageScroller = new JScrollPane(setupPage);
	public static JScrollPane infoPageScroller = new JScrollPane(infoPage);
	public static JPanel picturePanel = new JPanel();
	public static JPanel creditsPanel = new JPanel();
	public static JPanel setupPanel = new JPanel();
	public static JPanel infoPanel = new JPanel();
	public static JPanel nextPanel = new JPanel();
	/**
	 * Added to the tabbed pane directly, without a scroll pane.
	 */
	public static JPanel graphPage = new GraphPage();
	//the customizable font
	public static Font font = new Font("SansSerif", Font.PLAIN, 14);
	/**
	 * Stays null when running as an applet; PicturePage uses it as the dialog parent.
	 */
	public static JFrame f;
	/**
	 * Stays "small" unless init finds a big screen.
	 */
	public static String size = "small";
	public static boolean readyToDraw = false;
	public ChangeListener changeListener;
	
	/**
	 * The screen check chooses the preferred size: 1150 by 900 on a big screen, else 1024 by 768.
	 */
	public void init() 
	{
		//figure out if the resolution is eligible for a big screen
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Both sides must fit: a 1280 by 1024 screen counts as big, while 1366 by 768 does not,
		// because its height is below 900.
		if ( (dim.width >= 1150) && (dim.height >= 900) )
		{
			setPreferredSize(new Dimension(1150, 900));
			size = "big";
		}
		else
		{
			//for smaller computers
			setPreferredSize(new Dimension(1024, 768));
		}
		
		initializeApplet();
		
	}
	
	/**
	 * The five scrolled pages follow one pattern: BorderLayout, shared colour, scroll pane in the
	 * centre.
	 */
	public void initializeApplet()
	{
		
		JPanel graphPanel = new JPanel();
		picturePanel.setLayout(new BorderLayout());
		picturePanel.setBackground(PicturePage.color);
		picturePanel.add(picturePageScroller,BorderLayout.CENTER);
		
		setupPanel.setLayout(new BorderLayout());
		setupPanel.setBackground(PicturePage.color);
		setupPanel.add(setupPageScroller,BorderLayout.CENTER);
		
		infoPanel.setLayout(new BorderLayout());
		infoPanel.setBackground(PicturePage.color);
		infoPanel.add(infoPageScroller,BorderLayout.CENTER);
		
		nextPanel.setLayout(new BorderLayout());
		nextPanel.setBackground(PicturePage.color);
		nextPanel.add(nextPageScroller,BorderLayout.CENTER);
		
		creditsPanel.setLayout(new BorderLayout());
		creditsPanel.setBackground(PicturePage.color);
		creditsPanel.add(creditsPageScroller,BorderLayout.CENTER);
		
		// The order of these addTab calls fixes the tab indices that the page constants rely on.
		tabbedPane.addTab("Information",infoPanel);
		System.out.println("info");
		tabbedPane.addTab("Setup",setupPanel);
		System.out.println("setup");
		tabbedPane.addTab("Categories",picturePanel);
		System.out.println("ratings");
		tabbedPane.addTab("Graphs",graphPage);
		System.out.println("graphs");
		tabbedPane.addTab("Where to go next",nextPanel);
		tabbedPane.addTab("About This Project",creditsPanel);

		getContentPane().add(tabbedPane);
		
		// Registered after the tabs are added, so selecting the first tab while building fires no
		// redraw.
		tabbedPane.addChangeListener(this);
	}

    /**
     * f is assigned before init, so it is ready before any dialog needs it.
     */
    public static void main(String[] args) {
    	
        VirtualEEG veeg = new VirtualEEG();
        f =
            new JFrame("Virtual EEG");
        // No applet container calls init here, so main calls it directly.
        veeg.init();		
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.getContentPane().add("Center", veeg);	
        // pack sizes the frame to the preferred size chosen in init.
        f.pack();	
        f.setVisible(true);
    }
	void createTabListener() {
		
	}
	//mouse event handlers (currently empty)
		
	public void mouseClicked(MouseEvent arg0) 
	{
	}
	public void mousePressed(MouseEvent arg0)
	{
	}
	public void mouseReleased(MouseEvent arg0) 
	{
	}
	public void mouseEntered(MouseEvent arg0) 
	{
	}
	public void mouseExited(MouseEvent arg0) 
	{
	}
	
	
	//CHANGE LISTENER

	public void stateChanged(ChangeEvent e)
	{
		//when we enter the graph page...
		JTabbedPane tab = (JTabbedPane) e.getSource();
		// Runs on every tab change, including changes made by PicturePage through
		// setSelectedIndex.
		int index = tab.getSelectedIndex();
		// The graphs are redrawn every time that tab becomes selected.
		if (index == GRAPH_PAGE) 
		{
			GraphPage.graphEmAll();
		}
		
	}
}
