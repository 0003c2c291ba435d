/*
 * Holds the values of one numped record: codcli, cliente, totals, plan, codcob and tipo. Nothing
 * here computes or validates them, and equality is by identity.
 */
package br.com.lansato;

import java.util.Date;

public class CabPed {

	private Long codcli;
	private String cliente;
	private Long numped;
	/**
	 * The getter hands out this same mutable Date, so a caller that changes it also changes this
	 * object.
	 */
	private Date dtemissao;
	/**
	 * The wrapper Doubles stay null until set, and unboxing a null one into double arithmetic
	 * throws NullPointerException.
	 */
	private Double vltotcont;
	private Double vltabela;
	/**
	 * codplpag and tipo are primitive ints, so an unset value reads as 0, unlike the wrapper
	 * fields, which read as null.
	 */
	private int codplpag;
	private String descplano;
	private String codcob;
	private int tipo;
	
	public Long getCodcli() {
		return codcli;
	}
	public void setCodcli(Long codcli) {
		this.codcli = codcli;
	}
	
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public Long getNumped() {
		return numped;
	}
	public void setNumped(Long numped) {
		this.numped = numped;
	}

	public Date getDtemissao() {
		return dtemissao;
	}
	public void setDtemissao(Date dtemissao) {
		this.dtemissao = dtemissao;
	}

	public Double getVltotcont() {
		return vltotcont;
	}
	public void setVltotcont(Double vltotcont) {
		this.vltotcont = vltotcont;
	}

	public Double getVltabela() {
		return vltabela;
	}
	public void setVltabela(Double vltabela) {
		this.vltabela = vltabela;
	}

	public int getCodplpag() {
		return codplpag;
	}
	public void setCodplpag(int codplpag) {
		this.codplpag = codplpag;
	}

	public String getCodcob() {
		return codcob;
	}
	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}

	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public String getDescplano() {
		return descplano;
	}
	public void setDescplano(String descplano) {
		this.descplano = descplano;
	}

}
