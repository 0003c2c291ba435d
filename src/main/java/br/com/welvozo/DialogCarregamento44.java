package br.com.welvozo;

import br.com.jalrorex.TelaControl;

/**
 * Lists the open loads of type 44 of the screen's period and branches. Choosing one, with the
 * button or a double click, puts its number into Tela.tfCarregamento44; the series is typed by the
 * user.
 */
public class DialogCarregamento44 extends DialogCarregamento {

	public DialogCarregamento44() {
		// Reuses the base dialog; only the title, the type-44 list and the target field differ.
		super("CEFASFV - Carregamentos (44)", new TelaControl().getCarregamentos44(), Tela.tfCarregamento44);
	}
}
