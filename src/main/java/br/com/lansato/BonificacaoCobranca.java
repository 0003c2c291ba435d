/*
 * Plain holder for a single codcob string, with no validation.
 */
package br.com.lansato;

public class BonificacaoCobranca {
	
	private String codcob;

	public String getCodcob() {
		return codcob;
	}

	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}
	
}
