/*
 * The no-argument constructor loads the loads through TelaControl and targets Tela.tfCarregamento,
 * while the protected one lets a subclass pass its own title, list and target field. Rows go into
 * a read-only model, and selecionar copies the number in column 0 of the selected row into the
 * field and closes.
 */
package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Carregamento;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the open loads (types 42/11) of the screen's period and branches. Choosing one, with the
 * button or a double click, puts its number into Tela.tfCarregamento; the series is typed by the
 * user.
 */
public class DialogCarregamento extends JDialog {

	private JTable table;
	private DefaultTableModel modelo;
	private JTextField campo;

	public DialogCarregamento() {
		// A new TelaControl reads the period and branches currently on the screen.
		this("CEFASFV - Carregamentos", new TelaControl().getCarregamentos(), Tela.tfCarregamento);
	}

	/**
	 * DialogCarregamento44 reuses the whole dialog through this constructor, with its own title,
	 * list and field.
	 */
	protected DialogCarregamento(String titulo, List<Carregamento> carregamentos, JTextField campo) {
		this.campo = campo;
		// Being modal, setVisible blocks the caller until a load is chosen or the window closes.
		setModal(true);
		setTitle(titulo);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 420, 320);
		// With a null layout, each component is placed only by its setBounds call.
		getContentPane().setLayout(null);
		setLocationRelativeTo(null);

		modelo = new DefaultTableModel(new Object[][] {}, new String[] { "Número", "Data", "Destino" }) {
			// With no editable cell, a double click reaches mouseClicked instead of starting an
			// edit.
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		for (Carregamento c : carregamentos) {
			// A load with a null datamon still gets a row, with an empty date cell.
			modelo.addRow(new Object[] { c.getNumcar(),
					c.getDatamon() != null ? formato.format(c.getDatamon()) : "", c.getDestino() });
		}
		table = new JTable(modelo);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getColumnModel().getColumn(0).setMaxWidth(80);
		table.getColumnModel().getColumn(1).setMaxWidth(90);
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					selecionar();
				}
			}
		});
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBounds(10, 10, 384, 220);
		getContentPane().add(scrollPane);

		JButton btnSelecionar = new JButton("Selecionar");
		btnSelecionar.setBounds(284, 241, 110, 25);
		btnSelecionar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selecionar();
			}
		});
		getContentPane().add(btnSelecionar);
		getRootPane().setDefaultButton(btnSelecionar);
	}

	private void selecionar() {
		int linha = table.getSelectedRow();
		// getSelectedRow returns -1 when nothing is selected, so the user is warned and the dialog
		// stays open.
		if (linha < 0) {
			JOptionPane.showMessageDialog(null, "Selecione um carregamento!");
			return;
		}
		// No row sorter is set, so the selected view row is also the model row.
		campo.setText(modelo.getValueAt(linha, 0).toString());
		dispose();
	}
}
