/*
 * Mutable pair of a codcob string and a Double qt with plain accessors; both stay null until set.
 */
package br.com.lansato;

public class RelatorioCobranca {
	
	private String codcob;
	private Double qt;
	
	public String getCodcob() {
		return codcob;
	}
	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}
	public Double getQt() {
		return qt;
	}
	public void setQt(Double qt) {
		this.qt = qt;
	}
	

}
