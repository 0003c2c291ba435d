/*
 * A plain holder with no logic: each field is read and written only through its own getter and
 * setter, with no checks or derived values, so posicao and the text dates keep whatever the caller
 * sets.
 */
package br.com.lansato;

/**
 * Ranking entry for one product over a period; the period bounds are the screen dates as text.
 */
public class RankProduto {

	private long codprod;
	private String descricao;
	private int qtd;
	/**
	 * Held as a double, so any rounding of the price happens wherever it is filled or shown, not
	 * here.
	 */
	private double preco;
	/**
	 * Stored as given; nothing here keeps it in step with qtd.
	 */
	private int posicao;
	private String dtinicio;
	private String dtfim;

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
	public int getQtd() {
		return qtd;
	}
	public void setQtd(int qtd) {
		this.qtd = qtd;
	}
	public double getPreco() {
		return preco;
	}
	public void setPreco(double preco) {
		this.preco = preco;
	}
	public int getPosicao() {
		return posicao;
	}
	public void setPosicao(int posicao) {
		this.posicao = posicao;
	}
	public String getDtinicio() {
		return dtinicio;
	}
	public void setDtinicio(String dtinicio) {
		this.dtinicio = dtinicio;
	}
	public String getDtfim() {
		return dtfim;
	}
	public void setDtfim(String dtfim) {
		this.dtfim = dtfim;
	}
}
