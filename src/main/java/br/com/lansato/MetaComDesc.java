/*
 * Pairs a product code and description with two double figures, each behind an unchecked get/set
 * pair.
 */
package br.com.lansato;

/**
 * Commission goal of one product: commission percentage and net sales value.
 */
public class MetaComDesc {

	private long codprod;
	private String descricao;
	/**
	 * Kept as double with no rounding; the setters store the given precision unchanged and allow
	 * negative values.
	 */
	private double percom;
	private double vlvendaliq;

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
	public double getPercom() {
		return percom;
	}
	public void setPercom(double percom) {
		this.percom = percom;
	}
	public double getVlvendaliq() {
		return vlvendaliq;
	}
	public void setVlvendaliq(double vlvendaliq) {
		this.vlvendaliq = vlvendaliq;
	}
}
