import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * A click on one of the small channel charts opens that chart at a readable size in its own
 * window, titled with the channel name.
 */
public class GraphListener extends MouseAdapter {

	public void mouseClicked(MouseEvent e) {
		JFreeChart chart = ((ChartPanel) e.getSource()).getChart();
		JFrame frame = new JFrame(chart.getTitle().getText());
		frame.getContentPane().add(new ChartPanel(chart));
		frame.pack();
		frame.setLocationRelativeTo(VirtualEEG.f);
		frame.setVisible(true);
	}
}
