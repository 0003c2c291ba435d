/*
 * Reduced stock record holding only product code, branch, quantity and description, the same first
 * four fields as Estoque; the two classes share no supertype.
 */
package br.com.lansato;

public class EstoqueVisual {

	private long codprod;
	private String codfilial;
	/**
	 * The quantity is a double, so fractional stock amounts such as 2.5 are kept, and an unset
	 * quantity reads as 0.0.
	 */
	private double qt;
	private String descricao;
	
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
	
}
