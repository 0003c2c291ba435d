/*
 * Mutable holder for three string values, codsec, codepto and secao, each with a getter and a
 * setter and no mapping or checks.
 */
package br.com.lansato;

public class Secoes {
	private String codsec;
	private String codepto;
	private String secao;
	public String getCodsec() {
		return codsec;
	}
	public void setCodsec(String codsec) {
		this.codsec = codsec;
	}
	public String getCodepto() {
		return codepto;
	}
	public void setCodepto(String codepto) {
		this.codepto = codepto;
	}
	public String getSecao() {
		return secao;
	}
	public void setSecao(String secao) {
		this.secao = secao;
	}
}
