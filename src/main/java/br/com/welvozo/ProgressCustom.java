package br.com.welvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Progress window of the exporter download (Tela, "Baixar"). It starts as an indeterminate bar with
 * the info label hidden; Tela turns on the label and switches the bar to percentages while the file
 * arrives. Cancelar, or closing the window, marks the download as cancelled and cancels Tela.w; the
 * worker's done() then disposes this window and the catch blocks delete the partial file without
 * an error message.
 */
public class ProgressCustom extends JDialog {

	private JLabel lblInfo;
	private JProgressBar progress;

	public ProgressCustom() {
		setTitle("CEFASFV - Download");
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		setBounds(100, 100, 420, 140);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		lblInfo = new JLabel("");
		lblInfo.setBounds(10, 10, 384, 14);
		// Hidden until Tela switches the bar to percentages and turns the label on.
		lblInfo.setVisible(false);
		getContentPane().add(lblInfo);

		progress = new JProgressBar();
		progress.setIndeterminate(true);
		progress.setBounds(10, 32, 384, 20);
		getContentPane().add(progress);

		JButton btnCancelar = new JButton("Cancelar");
		btnCancelar.setBounds(294, 65, 100, 25);
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelar();
			}
		});
		getContentPane().add(btnCancelar);

		// The default close does nothing, so closing the window goes through cancelar just like
		// the button.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				cancelar();
			}
		});
	}

	/**
	 * Without a running worker there is nothing to cancel and no done() to close the window (nor to
	 * reset isCancelado), so it just closes itself.
	 */
	private void cancelar() {
		if (Tela.w != null && !Tela.w.isDone()) {
			// Set before cancel(true), so the worker's catch blocks, woken by the interrupt,
			// already see the download as cancelled.
			Tela.isCancelado = true;
			Tela.w.cancel(true);
		} else {
			dispose();
		}
	}

	public JLabel getLblInfo() {
		return lblInfo;
	}

	public JProgressBar getProgress() {
		return progress;
	}
}
