/*
 * Mutable holder of six values with plain accessors and no logic. The Long codcli starts as null,
 * the two date strings are stored without parsing, and the int posicao and the double valortota
 * both start at zero.
 */
package br.com.lansato;

public class RankCliente {

	private Long codcli;
	private String cliente;
	private String dtinicial;
	private String dtfim;
	private int posicao;
	private double valortota;
	
	public Long getCodcli() {
		return codcli;
	}
	public void setCodcli(Long codcli) {
		this.codcli = codcli;
	}
	
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getDtinicial() {
		return dtinicial;
	}
	public void setDtinicial(String dtinicial) {
		this.dtinicial = dtinicial;
	}
	public String getDtfim() {
		return dtfim;
	}
	public void setDtfim(String dtfim) {
		this.dtfim = dtfim;
	}
	public int getPosicao() {
		return posicao;
	}
	public void setPosicao(int posicao) {
		this.posicao = posicao;
	}
	public double getValortota() {
		return valortota;
	}
	public void setValortota(double valortota) {
		this.valortota = valortota;
	}
	
	
}
