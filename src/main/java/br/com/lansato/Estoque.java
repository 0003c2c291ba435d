/*
 * Holds stock data for one product at one branch and adds last-entry details and a barcode to the
 * four fields EstoqueVisual carries; it has no behaviour beyond getters and setters.
 */
package br.com.lansato;

public class Estoque {

	/**
	 * A primitive long, so an unset product code reads as 0 rather than null.
	 */
	private long codprod;
	private String codfilial;
	private double qt;
	private String descricao;
	/**
	 * The last entry date is text exactly as set, so its format depends on whoever fills it.
	 */
	private String dtUltEnt;
	private double qtUltEnt;
	/**
	 * The barcode is a Long that stays null when no barcode is set, and leading zeros are not
	 * kept.
	 */
	private Long codbarra;
	
	public long getCodprod() {
		return codprod;
	}
	public void setCodprod(long codprod) {
		this.codprod = codprod;
	}
	public String getCodfilial() {
		return codfilial;
	}
	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}
	public double getQt() {
		return qt;
	}
	public void setQt(double qt) {
		this.qt = qt;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getDtUltEnt() {
		return dtUltEnt;
	}
	public void setDtUltEnt(String dtUltEnt) {
		this.dtUltEnt = dtUltEnt;
	}
	public double getQtUltEnt() {
		return qtUltEnt;
	}
	public void setQtUltEnt(double qtUltEnt) {
		this.qtUltEnt = qtUltEnt;
	}
	public Long getCodbarra() {
		return codbarra;
	}
	public void setCodbarra(Long codbarra) {
		this.codbarra = codbarra;
	}
	
}
