/*
 * Pairs a boxed Long codplpag with a String codcob; both stay null until set, and instances
 * compare by identity.
 */
package br.com.lansato;

public class PlanoPagtoCobranca {

	private Long codplpag;

	private String codcob;

	public Long getCodplpag() {
		return codplpag;
	}

	public void setCodplpag(Long codplpag) {
		this.codplpag = codplpag;
	}

	public String getCodcob() {
		return codcob;
	}

	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}

}
