/*
 * Serializable holder that pairs a codvend and a nome with a totpeso total and a dtini to dtfim
 * range, set and read only through accessors.
 */
package br.com.lansato;

import java.io.Serializable;

public class TotalPeso implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long codvend;
    private String nome;
    private Double totpeso;
	/**
	 * The range bounds are kept as strings, so no parsing or format check takes place; they keep
	 * whatever text the caller sets.
	 */
	private String dtini;
	private String dtfim;

	public void setCodvend( Long codvend ) {
		this.codvend = codvend;
	}

	public Long getCodvend() {
		return codvend;
	}

	public void setNome( String nome ) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public void setTotpeso( Double totpeso ) {
		this.totpeso = totpeso;
	}

	public Double getTotpeso() {
		return totpeso;
	}

	public void setDtini( String dtini ) {
		this.dtini = dtini;
	}

	public String getDtini() {
		return dtini;
	}

	public void setDtfim( String dtfim ) {
		this.dtfim = dtfim;
	}

	public String getDtfim() {
		return dtfim;
	}
}
