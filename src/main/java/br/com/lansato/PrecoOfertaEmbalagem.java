/*
 * Mutable holder of seven values with one plain getter and setter each, and no constructor logic
 * or validation. The object fields start as null, while numregiao and precooferta start at zero,
 * so a caller cannot tell an unset price from a price of zero.
 */
package br.com.lansato;

public class PrecoOfertaEmbalagem {

	private Long codprod;
	private String filial;
	private int numregiao;
	private double precooferta;
	/**
	 * Dates are kept as raw strings with no parsing or format check, so any text that is set comes
	 * back unchanged.
	 */
	private String dtvalidadeoferta;
	private String codbarra;
	
	private String dtiniciooferta;
	
	
	
	public Long getCodprod() {
		return codprod;
	}
	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}
	public String getFilial() {
		return filial;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
	public int getNumregiao() {
		return numregiao;
	}
	public void setNumregiao(int numregiao) {
		this.numregiao = numregiao;
	}
	public double getPrecooferta() {
		return precooferta;
	}
	public void setPrecooferta(double precooferta) {
		this.precooferta = precooferta;
	}
	public String getDtvalidadeoferta() {
		return dtvalidadeoferta;
	}
	public void setDtvalidadeoferta(String dtvalidadeoferta) {
		this.dtvalidadeoferta = dtvalidadeoferta;
	}
	public String getCodbarra() {
		return codbarra;
	}
	public void setCodbarra(String codbarra) {
		this.codbarra = codbarra;
	}
	public String getDtiniciooferta() {
		return dtiniciooferta;
	}
	public void setDtiniciooferta(String dtiniciooferta) {
		this.dtiniciooferta = dtiniciooferta;
	}
	
	
	
}
