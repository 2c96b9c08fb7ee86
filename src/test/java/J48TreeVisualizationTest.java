/*
 * Runs J48TreeVisualization.main end to end: one test gives it Weka's bundled iris ARFF and
 * expects a titled frame showing a TreeVisualizer, the other gives a missing path and expects an
 * error dialog, both found by title and then disposed.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import weka.gui.treevisualizer.TreeVisualizer;

public class J48TreeVisualizationTest {
	@Test
	public void showsTreeOfArffFile() throws Exception {
		File arff = File.createTempFile("iris", ".arff");
		arff.deleteOnExit();
		// main takes a file path, so the classpath resource is copied to a real temporary file
		// first.
		Files.copy(TreeVisualizer.class.getResourceAsStream("/weka/gui/beans/templates/iris.arff"), arff.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		J48TreeVisualization.main(new String[] { arff.getPath() });
		// The empty task flushes the event queue, so window setup queued by main finishes before
		// the lookup.
		SwingUtilities.invokeAndWait(() -> {
		});
		JFrame frame = (JFrame) find("J48 Decision Tree");
		JScrollPane pane = (JScrollPane) frame.getContentPane().getComponent(0);
		assertTrue(pane.getViewport().getView() instanceof TreeVisualizer);
		// The tree is fitted to the screen-sized frame, not to an unshown frame's 0x0.
		assertTrue(frame.getWidth() > 400);
		frame.dispose();
	}

	@Test
	public void missingFileShowsLoadingError() throws Exception {
		// main runs on its own thread so this thread stays free to poll.
		new Thread(() -> J48TreeVisualization.main(new String[] { "no-such-file.arff" })).start();
		Window dialog = null;
		// Polls up to 100 times at 100 ms, about ten seconds.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			dialog = find("Data Loading Error");
		}
		assertTrue(dialog instanceof JDialog);
		dialog.dispose();
	}

	/**
	 * Returns the first visible JFrame or JDialog whose title matches exactly, or null.
	 */
	private static Window find(String title) {
		for (Window window : Window.getWindows()) {
			String t = window instanceof JFrame ? ((JFrame) window).getTitle()
					: window instanceof JDialog ? ((JDialog) window).getTitle() : null;
			if (window.isVisible() && title.equals(t)) {
				return window;
			}
		}
		return null;
	}
}
