package br.com.beldelix;

/**
 * Uma base de dados do arquivo de bases (bases.properties); o nome e o que o combo mostra e o que
 * Utils.alterarProperties recebe.
 */
public class Base {

	/**
	 * toString returns this unchanged, so the combo label and the key prefix later passed to
	 * Utils.alterarProperties are the same text.
	 */
	private String nome;

	public Base(String nome) {
		this.nome = nome;
	}

	@Override
	public String toString() {
		return nome;
	}
}
