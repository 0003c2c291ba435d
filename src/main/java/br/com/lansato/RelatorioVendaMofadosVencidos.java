/*
 * Mutable holder of five Long quantities with plain accessors and no logic, each starting as null.
 * Nothing here relates the values to each other: qtliquido is not computed from qttotalpedido and
 * the others, but holds whatever the caller sets.
 */
package br.com.lansato;

public class RelatorioVendaMofadosVencidos {
	
	private Long qttotalpedido;
	private Long qtmofados;
	private Long qtvencidos;
	private Long qtliquido;
	private Long qtavarias;
	
	
	
	public Long getQttotalpedido() {
		return qttotalpedido;
	}
	public void setQttotalpedido(Long qttotalpedido) {
		this.qttotalpedido = qttotalpedido;
	}
	public Long getQtmofados() {
		return qtmofados;
	}
	public void setQtmofados(Long qtmofados) {
		this.qtmofados = qtmofados;
	}
	public Long getQtvencidos() {
		return qtvencidos;
	}
	public void setQtvencidos(Long qtvencidos) {
		this.qtvencidos = qtvencidos;
	}
	public Long getQtliquido() {
		return qtliquido;
	}
	public void setQtliquido(Long qtliquido) {
		this.qtliquido = qtliquido;
	}
	public Long getQtavarias() {
		return qtavarias;
	}
	public void setQtavarias(Long qtavarias) {
		this.qtavarias = qtavarias;
	}
	
	

}
