package br.com.welvozo;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Busy window shown while a SwingWorker runs. It does not show itself: the caller sets it modal,
 * starts the worker, then calls setVisible(true), and the worker's done() hides it. It cannot be
 * closed by the user, since closing would not stop the work.
 */
public class Progress extends JDialog {

	public Progress() {
		setTitle("CEFASFV - Processando");
		// Closing is ignored: the window goes away only when the worker's done() hides it.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setBounds(100, 100, 300, 110);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		JLabel lblAguarde = new JLabel("Aguarde...");
		lblAguarde.setBounds(10, 10, 264, 14);
		getContentPane().add(lblAguarde);

		JProgressBar progress = new JProgressBar();
		// No value is ever set on this bar; it only animates.
		progress.setIndeterminate(true);
		progress.setBounds(10, 32, 264, 20);
		getContentPane().add(progress);
	}
}
