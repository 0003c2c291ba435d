package br.com.lansato;

/**
 * A product tied to one branch (code and name), for the exclusive-branch export.
 */
public class ProdFilialExc {

	private long codprod;
	/**
	 * The branch code is kept as text, so a code such as 01 keeps its leading zero.
	 */
	private String codfilial;
	private String filial;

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
	public String getFilial() {
		return filial;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
}
