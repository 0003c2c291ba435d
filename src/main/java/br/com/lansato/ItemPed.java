/*
 * Holds one order line (order number, product code and text, quantity and price), each behind a
 * get/set pair that stores the value as given.
 */
package br.com.lansato;

/**
 * One item of an order (ITEMPED); the item counterpart of CabPed for the last-deal export.
 */
public class ItemPed {

	/**
	 * A primitive long, so an item whose order number was never set reads 0 rather than null.
	 */
	private long numped;
	private long codprod;
	private String descricao;
	/**
	 * Quantity and price are both double and are never multiplied here, so any line total is
	 * computed by the reader.
	 */
	private double qtpedida;
	private double pvenda;

	public long getNumped() {
		return numped;
	}
	public void setNumped(long numped) {
		this.numped = numped;
	}
	public long getCodprod() {
		return codprod;
	}
	public void setCodprod(long codprod) {
		this.codprod = codprod;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public double getQtpedida() {
		return qtpedida;
	}
	public void setQtpedida(double qtpedida) {
		this.qtpedida = qtpedida;
	}
	public double getPvenda() {
		return pvenda;
	}
	public void setPvenda(double pvenda) {
		this.pvenda = pvenda;
	}
}
