package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Cobranca;

import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Picks the payment methods exported to the sales force. The codes already in
 * TelaConfig.txtCobrancas come ticked; OK writes the ticked codes joined by "," back into that
 * field, which TelaConfig's Gravar stores. The stored column holds 50 characters, so a longer
 * choice is refused.
 */
public class DialogCobrancas extends DialogMarcacao {

	private static final int MAX_CARACTERES = 50;

	public DialogCobrancas() {
		super("CEFASFV - Cobranças", "Cobrança", "OK");
		// Splitting on "," undoes the join in confirmar, so codes must not contain a comma.
		List<String> marcadas = Arrays.asList(TelaConfig.txtCobrancas.getText().split(","));
		for (Cobranca c : new TelaControl().getCobrancas()) {
			adicionar(marcadas.contains(c.getCobrancaCodCob()), c.getCobrancaCodCob(), c.getCobrancaDescricao());
		}
	}

	protected void confirmar(List<String> codigos) {
		String cobrancas = String.join(",", codigos);
		// The length includes the commas. For example, codes D, BK and CH give D,BK,CH: 8
		// characters.
		if (cobrancas.length() > MAX_CARACTERES) {
			JOptionPane.showMessageDialog(null, "As cobranças marcadas passam de " + MAX_CARACTERES
					+ " caracteres. Desmarque alguma!", "Atenção", JOptionPane.WARNING_MESSAGE);
			// The dialog stays open with its ticks, so the user can untick some and retry.
			return;
		}
		TelaConfig.txtCobrancas.setText(cobrancas);
		dispose();
	}
}
