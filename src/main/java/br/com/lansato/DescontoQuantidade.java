/*
 * Describes one quantity-based discount rule: a percentage tied to a product, branch and region,
 * with a quantity range and a date range. All of it is held without validation.
 */
package br.com.lansato;

public class DescontoQuantidade {

	private String codfilial;
	/**
	 * A Long, so the product code is null until set, unlike the primitive fields, which start at
	 * 0.
	 */
	private Long codprod;
	/**
	 * Nothing checks that qtdeinicio is at most qtdefim, and whether the ends are inclusive is
	 * decided by the code that reads them.
	 */
	private int qtdeinicio;
	private int qtdefim;
	private double perdesc;
	private String numregiao;
	/**
	 * Dates are kept as text exactly as set; nothing here parses them or checks them against each
	 * other.
	 */
	private String dtini;
	private String dtfim;
 
	public Long getCodprod() {
		return codprod;
	}

	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}

	public int getQtdeinicio() {
		return qtdeinicio;
	}

	public void setQtdeinicio(int qtdeinicio) {
		this.qtdeinicio = qtdeinicio;
	}

	public int getQtdefim() {
		return qtdefim;
	}

	public void setQtdefim(int qtdefim) {
		this.qtdefim = qtdefim;
	}

	public double getPerdesc() {
		return perdesc;
	}

	public void setPerdesc(double perdesc) {
		this.perdesc = perdesc;
	}

	public String getCodfilial() {
		return codfilial;
	}

	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}

	public String getNumregiao() {
		return numregiao;
	}

	public void setNumregiao(String numregiao) {
		this.numregiao = numregiao;
	}

	public String getDtini() {
		return dtini;
	}

	public void setDtini(String dtini) {
		this.dtini = dtini;
	}

	public String getDtfim() {
		return dtfim;
	}

	public void setDtfim(String dtfim) {
		this.dtfim = dtfim;
	}
	
	
}
