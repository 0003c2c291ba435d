/*
 * Plain holder for a single codplpag string, with no validation.
 */
package br.com.lansato;

public class BonificacaoPlanos {
	
	private String codplpag;

	public String getCodplpag() {
		return codplpag;
	}

	public void setCodplpag(String codplpag) {
		this.codplpag = codplpag;
	}
	
}
