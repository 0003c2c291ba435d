package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Cobranca;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Picks the payment methods exported to the sales force. The codes already in
 * TelaConfig.txtCobrancas come ticked; OK writes the ticked codes joined by "," back into that
 * field, which TelaConfig's Gravar stores. The stored column holds 50 characters, so a longer
 * choice is refused.
 */
public class DialogCobrancas extends JDialog {

	private static final int MAX_CARACTERES = 50;

	private DefaultTableModel modelo;

	public DialogCobrancas() {
		setModal(true);
		setTitle("CEFASFV - Cobranças");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 360, 320);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "", "Cód.", "Cobrança" }) {
			public Class getColumnClass(int columnIndex) {
				return columnIndex == 0 ? Boolean.class : Object.class;
			}
			// only the check box column is editable
			public boolean isCellEditable(int row, int column) {
				return column == 0;
			}
		};
		List<String> marcadas = Arrays.asList(TelaConfig.txtCobrancas.getText().split(","));
		for (Cobranca c : new TelaControl().getCobrancas()) {
			modelo.addRow(new Object[] { marcadas.contains(c.getCobrancaCodCob()), c.getCobrancaCodCob(),
					c.getCobrancaDescricao() });
		}
		JTable table = new JTable(modelo);
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		table.getColumnModel().getColumn(1).setMaxWidth(60);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBounds(10, 10, 324, 220);
		getContentPane().add(scrollPane);

		JButton btnOk = new JButton("OK");
		btnOk.setBounds(244, 241, 90, 25);
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				confirmar();
			}
		});
		getContentPane().add(btnOk);
		getRootPane().setDefaultButton(btnOk);
	}

	private void confirmar() {
		List<String> codigos = new ArrayList<String>();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (Boolean.TRUE.equals(modelo.getValueAt(i, 0))) {
				codigos.add(modelo.getValueAt(i, 1).toString());
			}
		}
		String cobrancas = String.join(",", codigos);
		if (cobrancas.length() > MAX_CARACTERES) {
			JOptionPane.showMessageDialog(null, "As cobranças marcadas passam de " + MAX_CARACTERES
					+ " caracteres. Desmarque alguma!", "Atenção", JOptionPane.WARNING_MESSAGE);
			return;
		}
		TelaConfig.txtCobrancas.setText(cobrancas);
		dispose();
	}
}
