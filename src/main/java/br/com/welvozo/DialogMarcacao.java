package br.com.welvozo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Base of the pickers that tick codes in a table (branches, routes, charge types): a tick column,
 * the code and its description. The button hands the ticked codes to confirmar.
 */
public abstract class DialogMarcacao extends JDialog {

	protected JTable table;
	protected DefaultTableModel modelo;

	/**
	 * descricao becomes the third column's header; botao becomes the confirm button's label.
	 */
	protected DialogMarcacao(String titulo, String descricao, String botao) {
		setModal(true);
		setTitle(titulo);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 360, 320);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "", "Cód.", descricao }) {
			// Declaring Boolean makes JTable draw and edit column 0 as a check box.
			public Class getColumnClass(int columnIndex) {
				return columnIndex == 0 ? Boolean.class : Object.class;
			}
			// only the check box column is editable
			public boolean isCellEditable(int row, int column) {
				return column == 0;
			}
		};
		table = new JTable(modelo);
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		table.getColumnModel().getColumn(1).setMaxWidth(60);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBounds(10, 10, 324, 220);
		getContentPane().add(scrollPane);

		JButton btnConfirmar = new JButton(botao);
		btnConfirmar.setBounds(244, 241, 90, 25);
		btnConfirmar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ticks are read at click time. Each subclass decides whether to close, so a
				// refused choice keeps the dialog open.
				confirmar(marcados());
			}
		});
		getContentPane().add(btnConfirmar);
		// Enter confirms as well.
		getRootPane().setDefaultButton(btnConfirmar);
	}

	protected void adicionar(boolean marcado, Object codigo, String descricao) {
		// marcado is boxed to Boolean, which is the value marcados compares with Boolean.TRUE.
		modelo.addRow(new Object[] { marcado, codigo, descricao });
	}

	/** The codes of the ticked rows, as text, in the table's order. */
	private List<String> marcados() {
		List<String> codigos = new ArrayList<String>();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			// A null or non-Boolean cell counts as unticked, with no exception.
			if (Boolean.TRUE.equals(modelo.getValueAt(i, 0))) {
				codigos.add(modelo.getValueAt(i, 1).toString());
			}
		}
		return codigos;
	}

	/**
	 * Receives the ticked codes, possibly none. To close the dialog, the implementation must call
	 * dispose itself.
	 */
	protected abstract void confirmar(List<String> codigos);
}
