/*
 * Carries one product's return totals in fields filled through setters and read back through
 * getters, with no checks and no derived values. Every number is primitive, so a total that was
 * never set reads 0.
 */
package br.com.lansato;

/**
 * Returns of one product for a seller over the screen period: note counts, quantity and value.
 */
public class DevolucoesVend {

	private long codprod;
	private String descricao;
	private String embalagem;
	private String unidade;
	/**
	 * The two note counts are int, while the quantity and value below are double, so only the
	 * latter can hold fractions.
	 */
	private int qtnfs;
	private int qtforaatend;
	private double qtdev;
	/**
	 * Stored as given with no rounding; formatting to two decimals is left to whoever reads it.
	 */
	private double vldev;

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
	public String getEmbalagem() {
		return embalagem;
	}
	public void setEmbalagem(String embalagem) {
		this.embalagem = embalagem;
	}
	public String getUnidade() {
		return unidade;
	}
	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}
	public int getQtnfs() {
		return qtnfs;
	}
	public void setQtnfs(int qtnfs) {
		this.qtnfs = qtnfs;
	}
	public int getQtforaatend() {
		return qtforaatend;
	}
	public void setQtforaatend(int qtforaatend) {
		this.qtforaatend = qtforaatend;
	}
	public double getQtdev() {
		return qtdev;
	}
	public void setQtdev(double qtdev) {
		this.qtdev = qtdev;
	}
	public double getVldev() {
		return vldev;
	}
	public void setVldev(double vldev) {
		this.vldev = vldev;
	}
}
