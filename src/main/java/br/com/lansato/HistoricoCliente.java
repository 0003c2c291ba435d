/*
 * Carries one row of product, customer and order values through plain getters and setters, with no
 * logic linking the fields.
 */
package br.com.lansato;

public class HistoricoCliente {
	
	private Long codprod;
	private Long codcli;
	private String cliente;
	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	private String dtemissao;
	/**
	 * Primitive double, unlike the Long codes, so it reads 0.0 before any set and can never hold
	 * null.
	 */
	private double pvenda;
	private String descricao;
	/**
	 * Has the same primitive default of 0.0; nothing here multiplies it by pvenda.
	 */
	private double qt;
	private Long numped;
	
	public Long getCodprod() {
		return codprod;
	}
	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}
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
	public String getDtemissao() {
		return dtemissao;
	}
	public void setDtemissao(String dtemissao) {
		this.dtemissao = dtemissao;
	}
	public double getPvenda() {
		return pvenda;
	}
	public void setPvenda(double pvenda) {
		this.pvenda = pvenda;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public double getQt() {
		return qt;
	}
	public void setQt(double qt) {
		this.qt = qt;
	}
	public Long getNumped() {
		return numped;
	}
	public void setNumped(Long numped) {
		this.numped = numped;
	}
	

	
}
