package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;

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
 * Picks the routes (praças) whose customers' open titles are exported. The stored routes come
 * ticked; Salvar replaces them with the ticked ones and shows their codes in Tela.tfRotas.
 */
public class DialogRotas extends JDialog {

	private DefaultTableModel modelo;
	TelaControl controle;

	public DialogRotas(String vendedores) {
		setModal(true);
		setTitle("CEFASFV - Rotas");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 360, 320);
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		controle = new TelaControl();

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "", "Cód.", "Praça" }) {
			public Class getColumnClass(int columnIndex) {
				return columnIndex == 0 ? Boolean.class : Object.class;
			}
			// only the check box column is editable
			public boolean isCellEditable(int row, int column) {
				return column == 0;
			}
		};
		List<Long> marcadas = new ArrayList<Long>();
		for (RotasTitulo r : controle.getRotasTitulo()) {
			marcadas.add(r.getCodrota());
		}
		for (Praca p : controle.getPracas(vendedores)) {
			modelo.addRow(new Object[] { marcadas.contains(p.getCodpraca()), p.getCodpraca(), p.getDescricao() });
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
		List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
		List<String> codigos = new ArrayList<String>();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (Boolean.TRUE.equals(modelo.getValueAt(i, 0))) {
				Long codpraca = (Long) modelo.getValueAt(i, 1);
				rotas.add(new RotasTitulo(codpraca));
				codigos.add(String.valueOf(codpraca));
			}
		}
		try {
			controle.inserirRotasTitulos(rotas);
			Tela.tfRotas.setText(String.join(",", codigos));
			JOptionPane.showMessageDialog(null, "Salvo com sucesso");
			dispose();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro: " + e);
		}
	}
}
