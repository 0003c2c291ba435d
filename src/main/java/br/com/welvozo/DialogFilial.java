package br.com.welvozo;

import br.com.jalrorex.TelaConfigControl;
import br.com.lansato.Filial;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Picks the branches to export. The branches already in Tela.tfFilial come ticked; OK writes the
 * ticked codes joined by "," with no spaces (for example 01,02) into Tela.tfFilial and stores them
 * in the configuration. Notas Exp. opens the note range of the selected row's branch.
 */
public class DialogFilial extends DialogMarcacao {

	TelaConfigControl configControl;

	public DialogFilial() {
		super("CEFASFV - Filiais", "Filial", "OK");
		configControl = new TelaConfigControl();
		// The field must have no spaces to match the join in confirmar. With "01, 02" the entry "
		// 02" matches nothing, so 02 comes unticked.
		List<String> marcadas = Arrays.asList(Tela.tfFilial.getText().split(","));
		for (Filial f : configControl.listarFiliais()) {
			adicionar(marcadas.contains(f.getCodFilial()), f.getCodFilial(), f.getFilial());
		}

		JButton btnNotas = new JButton("Notas Exp.");
		btnNotas.setBounds(10, 241, 110, 25);
		btnNotas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Acts on the highlighted row, not on the ticked ones; column 1 holds the branch
				// code.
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
	}

	protected void confirmar(List<String> codigos) {
		// At least one branch must stay ticked, so neither the field nor the stored configuration
		// is ever emptied.
		if (codigos.isEmpty()) {
			JOptionPane.showMessageDialog(null, "Selecione ao menos uma filial!");
			return;
		}
		String filiais = String.join(",", codigos);
		// The screen field and the configuration receive the same string.
		Tela.tfFilial.setText(filiais);
		configControl.gravaFiliais(filiais);
		dispose();
	}
}
