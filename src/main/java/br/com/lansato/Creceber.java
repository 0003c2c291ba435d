/*
 * Plain holder for one record in which every field, amounts and dates included, is a String; no
 * parsing, formatting or validation happens here, so callers convert the values themselves.
 */
package br.com.lansato;

public class Creceber {

	private String numnota;
	private String numvenda;
	private String prest;
	/**
	 * Dates are kept as text exactly as set, so their format depends on whoever fills them, and
	 * comparing two of them compares characters rather than dates.
	 */
	private String dtemissao;
	private String dtvenc;
	private String codcob;
	/**
	 * valor is text, so an amount such as 10.50 stays exactly as supplied, decimal separator
	 * included, and must be parsed before any arithmetic.
	 */
	private String valor;
	private String codcli;
	/**
	 * codfilial is a String here, like in ConfigBanco, so a code such as 01 keeps its leading
	 * zero.
	 */
	private String codfilial;

	
	public String getNumnota() {
		return numnota;
	}
	public void setNumnota(String numnota) {
		this.numnota = numnota;
	}
	public String getPrest() {
		return prest;
	}
	public void setPrest(String prest) {
		this.prest = prest;
	}
	public String getDtemissao() {
		return dtemissao;
	}
	public void setDtemissao(String dtemissao) {
		this.dtemissao = dtemissao;
	}
	public String getDtvenc() {
		return dtvenc;
	}
	public void setDtvenc(String dtvenc) {
		this.dtvenc = dtvenc;
	}
	public String getCodcob() {
		return codcob;
	}
	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	public String getCodcli() {
		return codcli;
	}
	public void setCodcli(String codcli) {
		this.codcli = codcli;
	}
	public String getNumvenda() {
		return numvenda;
	}
	public void setNumvenda(String numvenda) {
		this.numvenda = numvenda;
	}
	public String getCodfilial() {
		return codfilial;
	}
	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}
	
	

}
