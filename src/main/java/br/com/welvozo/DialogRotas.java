package br.com.welvozo;

import br.com.jalrorex.TelaControl;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Picks the routes (praças) whose customers' open titles are exported. The stored routes come
 * ticked; Salvar replaces them with the ticked ones and shows their codes in Tela.tfRotas.
 */
public class DialogRotas extends DialogMarcacao {

	TelaControl controle;

	public DialogRotas(String vendedores) {
		super("CEFASFV - Rotas", "Praça", "Salvar");
		controle = new TelaControl();
		// Codes of the stored routes; a praça comes ticked only when its code is among them.
		List<Long> marcadas = new ArrayList<Long>();
		for (RotasTitulo r : controle.getRotasTitulo()) {
			marcadas.add(r.getCodrota());
		}
		for (Praca p : controle.getPracas(vendedores)) {
			adicionar(marcadas.contains(p.getCodpraca()), p.getCodpraca(), p.getDescricao());
		}
	}

	protected void confirmar(List<String> codigos) {
		List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
		for (String codpraca : codigos) {
			// Codes come back as the strings given to adicionar; a non-numeric one throws here,
			// before the try below.
			rotas.add(new RotasTitulo(Long.valueOf(codpraca)));
		}
		try {
			controle.inserirRotasTitulos(rotas);
			// The field changes only after the insert succeeded; on failure the dialog stays open
			// and shows the error.
			Tela.tfRotas.setText(String.join(",", codigos));
			JOptionPane.showMessageDialog(null, "Salvo com sucesso");
			dispose();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro: " + e);
		}
	}
}
