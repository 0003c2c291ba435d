package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Picks the payment methods (cobranças) whose open titles are exported. The stored ones come
 * ticked; Salvar replaces them with the ticked ones and shows their codes in Tela.tfCobrancas.
 */
public class DialogCobrancasTitulos extends JDialog {

	private DefaultTableModel modelo;
	TelaControl controle;

	public DialogCobrancasTitulos() {
		setModal(true);
		setTitle("CEFASFV - Cobranças");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 360, 320);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		controle = new TelaControl();

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "", "Cód.", "Cobrança" }) {
			public Class getColumnClass(int columnIndex) {
				return columnIndex == 0 ? Boolean.class : Object.class;
			}
			// only the check box column is editable
			public boolean isCellEditable(int row, int column) {
				return column == 0;
			}
		};
		List<String> marcadas = new ArrayList<String>();
		for (CobrancaTitulo c : controle.getCobrancasTitulo()) {
			marcadas.add(c.getCodcob());
		}
		for (Cobranca c : controle.getTodasCobrancas()) {
			modelo.addRow(new Object[] { marcadas.contains(c.getCobrancaCodCob()), c.getCobrancaCodCob(),
					c.getCobrancaDescricao() });
		}
		JTable table = new JTable(modelo);
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		table.getColumnModel().getColumn(1).setMaxWidth(60);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBounds(10, 10, 324, 220);
		getContentPane().add(scrollPane);

		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(244, 241, 90, 25);
		btnSalvar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				salvar();
			}
		});
		getContentPane().add(btnSalvar);
		getRootPane().setDefaultButton(btnSalvar);
	}

	private void salvar() {
		List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();
		List<String> codigos = new ArrayList<String>();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (Boolean.TRUE.equals(modelo.getValueAt(i, 0))) {
				String codcob = modelo.getValueAt(i, 1).toString();
				cobrancas.add(new CobrancaTitulo(codcob));
				codigos.add(codcob);
			}
		}
		try {
			controle.inserirCobrancasTitulos(cobrancas);
			Tela.tfCobrancas.setText(String.join(",", codigos));
			JOptionPane.showMessageDialog(null, "Salvo com sucesso");
			dispose();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro: " + e);
		}
	}
}
