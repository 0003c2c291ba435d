package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Picks the payment methods (cobranças) whose open titles are exported. The stored ones come
 * ticked; Salvar replaces them with the ticked ones and shows their codes in Tela.tfCobrancas.
 */
public class DialogCobrancasTitulos extends DialogMarcacao {

	/**
	 * One controller both loads the stored charges in the constructor and saves them in confirmar.
	 */
	TelaControl controle;

	public DialogCobrancasTitulos() {
		super("CEFASFV - Cobranças", "Cobrança", "Salvar");
		controle = new TelaControl();
		List<String> marcadas = new ArrayList<String>();
		for (CobrancaTitulo c : controle.getCobrancasTitulo()) {
			marcadas.add(c.getCodcob());
		}
		for (Cobranca c : controle.getTodasCobrancas()) {
			adicionar(marcadas.contains(c.getCobrancaCodCob()), c.getCobrancaCodCob(), c.getCobrancaDescricao());
		}
	}

	protected void confirmar(List<String> codigos) {
		List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();
		for (String codcob : codigos) {
			cobrancas.add(new CobrancaTitulo(codcob));
		}
		try {
			// There is no empty-choice check here, unlike DialogFilial; an empty list is passed on
			// as it is.
			controle.inserirCobrancasTitulos(cobrancas);
			// Updated only after the save returns, so a failed save leaves the field unchanged.
			Tela.tfCobrancas.setText(String.join(",", codigos));
			JOptionPane.showMessageDialog(null, "Salvo com sucesso");
			dispose();
		} catch (Exception e) {
			// On failure the dialog stays open, keeping the ticks for another attempt.
			JOptionPane.showMessageDialog(null, "Erro: " + e);
		}
	}
}
