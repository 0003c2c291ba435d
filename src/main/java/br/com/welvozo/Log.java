/*
 * Opens a dialog that shows the given export log text in an AWT TextArea filling the window, in
 * bold italic yellow on black.
 */
package br.com.welvozo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.TextArea;

import javax.swing.JDialog;

public class Log extends JDialog {

	/**
	 * Create the dialog.
	 */
	public Log(String line) {
		setTitle("Logs Exporta\u00E7\u00E3o");		
		setBounds(100, 100, 426, 455);
		getContentPane().setLayout(new BorderLayout());
		
		// The text is set only here; the area is not kept in a field, so later log lines need a
		// new dialog.
		TextArea textArea = new TextArea(line);
		textArea.setForeground(new Color(255, 255, 0));
		textArea.setBackground(Color.BLACK);
		textArea.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 13));
		getContentPane().add(textArea,BorderLayout.CENTER);
		
		
	}
	

}
