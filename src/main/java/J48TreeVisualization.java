/*
 * Loads a dataset from the path given as the first argument, trains an unpruned J48 decision tree
 * on it, and shows the tree in a maximized, scrollable window. Training runs on the calling
 * thread, and only the window is built on the Swing event thread. Loading and training errors, and
 * rendering errors, each get their own dialog and stack trace.
 */
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import weka.classifiers.trees.J48;
import weka.core.Instances;
import weka.core.converters.ConverterUtils;
import weka.gui.treevisualizer.PlaceNode2;
import weka.gui.treevisualizer.TreeVisualizer;

public class J48TreeVisualization {
	public static void main(String[] args) {
		if (args.length < 1) {
			JOptionPane.showMessageDialog(null,
					"Please provide the path to the ARFF file as a command-line argument.", "Argument Error",
					JOptionPane.ERROR_MESSAGE);
			// Exit here so that args[0] is never read from an empty array.
			System.exit(1);
		}

		String path = args[0];
		try {

			ConverterUtils.DataSource source = new ConverterUtils.DataSource(path);
			Instances dataSet = source.getDataSet();

			// Use the last attribute as the class when none is set
			if (dataSet.classIndex() == -1) {
				dataSet.setClassIndex(dataSet.numAttributes() - 1);
			}
			J48 tree = new J48();
			// Build an unpruned tree
			tree.setOptions(new String[] { "-U" });
			tree.buildClassifier(dataSet);

			// The tree is fully built before this task is queued, so graph() reads a finished
			// model.
			SwingUtilities.invokeLater(() -> {
				try {
					String graphString = tree.graph();
					TreeVisualizer visualizer = new TreeVisualizer(null, graphString, new PlaceNode2());

					JFrame frame = new JFrame("J48 Decision Tree");
					frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
					frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
					JScrollPane pane = new JScrollPane(visualizer);
					frame.getContentPane().add(pane);
					// Size the visualizer to the screen first, because fitToScreen scales the tree
					// to the component's current size.
					frame.setSize(frame.getToolkit().getScreenSize());
					visualizer.setSize(frame.getSize());
					visualizer.fitToScreen();
					frame.setLocationRelativeTo(null);
					frame.setVisible(true);
				} catch (Exception visualizeEx) {
					JOptionPane.showMessageDialog(null, "Error creating visualization: " + visualizeEx.getMessage(),
							"Visualization Error", JOptionPane.ERROR_MESSAGE);
					visualizeEx.printStackTrace();
				}
			});

		} catch (Exception loadEx) {
			JOptionPane.showMessageDialog(null, "Error loading data: " + loadEx.getMessage(), "Data Loading Error",
					JOptionPane.ERROR_MESSAGE);
			loadEx.printStackTrace();

		}
	}
}
