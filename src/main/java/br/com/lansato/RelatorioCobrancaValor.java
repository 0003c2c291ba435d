/*
 * Mutable pair of a codcob string and a BigDecimal valor, both null until set; BigDecimal keeps
 * decimal amounts exact instead of rounding them to binary.
 */
package br.com.lansato;

import java.math.BigDecimal;

public class RelatorioCobrancaValor {
	
	private String codcob;
	private BigDecimal valor;
	
	public String getCodcob() {
		return codcob;
	}
	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}
	public BigDecimal getValor() {
		return valor;
	}
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	

}
