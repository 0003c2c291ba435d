package br.com.welvozo;

import br.com.jalrorex.TelaConfigControl;
import br.com.lansato.Filial;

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
 * Picks the branches to export. The branches already in Tela.tfFilial come ticked; OK writes the
 * ticked codes joined by "," with no spaces (for example 01,02) into Tela.tfFilial and stores them
 * in the configuration. Notas Exp. opens the note range of the selected row's branch.
 */
public class DialogFilial extends JDialog {

	private JTable table;
	private DefaultTableModel modelo;
	TelaConfigControl configControl;

	public DialogFilial() {
		setModal(true);
		setTitle("CEFASFV - Filiais");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 360, 320);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		configControl = new TelaConfigControl();

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "", "Cód.", "Filial" }) {
			public Class getColumnClass(int columnIndex) {
				return columnIndex == 0 ? Boolean.class : Object.class;
			}
			// only the check box column is editable
			public boolean isCellEditable(int row, int column) {
				return column == 0;
			}
		};
		List<String> marcadas = Arrays.asList(Tela.tfFilial.getText().split(","));
		for (Filial f : configControl.listarFiliais()) {
			modelo.addRow(new Object[] { marcadas.contains(f.getCodFilial()), f.getCodFilial(), f.getFilial() });
		}
		table = new JTable(modelo);
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		table.getColumnModel().getColumn(1).setMaxWidth(50);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBounds(10, 10, 324, 220);
		getContentPane().add(scrollPane);

		JButton btnNotas = new JButton("Notas Exp.");
		btnNotas.setBounds(10, 241, 110, 25);
		btnNotas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int linha = table.getSelectedRow();
				if (linha < 0) {
					JOptionPane.showMessageDialog(null, "Selecione uma filial!");
					return;
				}
				// Modal as well, otherwise this modal dialog would block it.
				DialogNotasExp notas = new DialogNotasExp(modelo.getValueAt(linha, 1).toString());
				notas.setModal(true);
				notas.setVisible(true);
			}
		});
		getContentPane().add(btnNotas);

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
		if (codigos.isEmpty()) {
			JOptionPane.showMessageDialog(null, "Selecione ao menos uma filial!");
			return;
		}
		String filiais = String.join(",", codigos);
		Tela.tfFilial.setText(filiais);
		configControl.gravaFiliais(filiais);
		dispose();
	}
}
