/*
 * Carries one discount rule as a mutable bean: a product code and a customer code as boxed Longs,
 * an int politicaDescontoNumRegiao, a double percentage and two dates kept as Strings. It declares
 * no equals or hashCode, so instances compare by identity.
 */
package br.com.lansato;

public class PoliticaDesconto {
	/**
	 * The Long codes are null until set, while the int region and the double percentage start at 0
	 * and 0.0, so callers must null-check before unboxing the codes.
	 */
	private Long		politicaDescontoCodProd;
	private int			politicaDescontoNumRegiao;
	private Long		politicaDescontoCodCli;

	private double 		politicaDescontoPerDesc;

	/**
	 * Dates are stored as plain Strings with no parsing or format check; any ordering or range
	 * test over them is left to callers.
	 */
	private String 		politicaDescontoDtValIni;
	private String 		politicaDescontoDtValFim;

	public Long getPoliticaDescontoCodProd() {
		return politicaDescontoCodProd;
	}

	public void setPoliticaDescontoCodProd(Long politicaDescontoCodProd) {
		this.politicaDescontoCodProd = politicaDescontoCodProd;
	}

	public int getPoliticaDescontoNumRegiao() {
		return politicaDescontoNumRegiao;
	}

	public void setPoliticaDescontoNumRegiao(int politicaDescontoNumRegiao) {
		this.politicaDescontoNumRegiao = politicaDescontoNumRegiao;
	}

	public Long getPoliticaDescontoCodCli() {
		return politicaDescontoCodCli;
	}

	public void setPoliticaDescontoCodCli(Long politicaDescontoCodCli) {
		this.politicaDescontoCodCli = politicaDescontoCodCli;
	}

	public double getPoliticaDescontoPerDesc() {
		return politicaDescontoPerDesc;
	}

	public void setPoliticaDescontoPerDesc(double politicaDescontoPerDesc) {
		this.politicaDescontoPerDesc = politicaDescontoPerDesc;
	}

	public String getPoliticaDescontoDtValIni() {
		return politicaDescontoDtValIni;
	}

	public void setPoliticaDescontoDtValIni(String politicaDescontoDtValIni) {
		this.politicaDescontoDtValIni = politicaDescontoDtValIni;
	}

	public String getPoliticaDescontoDtValFim() {
		return politicaDescontoDtValFim;
	}

	public void setPoliticaDescontoDtValFim(String politicaDescontoDtValFim) {
		this.politicaDescontoDtValFim = politicaDescontoDtValFim;
	}
}
