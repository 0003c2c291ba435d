/*
 * Carries one header record with sale, note, coupon and order numbers plus client, payment and
 * branch fields, as a Serializable getter/setter record. It defines no equals or hashCode, so two
 * instances are equal only when they are the same object. Every field is a reference type and
 * reads null until set.
 */
package br.com.lansato;

import java.io.Serializable;

public class NfsaidNFCE implements Serializable {

	/**
	 * Must stay 1L so that objects already serialized with this class can still be read back.
	 */
	private static final long serialVersionUID = 1L;

	private Long numvenda;
	private Long numnota;
	private String especie;
	/**
	 * Held as a String, so no date parsing or format check happens here.
	 */
	private String dtemissao;
	private Long codcli;
	private String tipo;
	private String numcx;
	private String codcob;
	/**
	 * Boxed Double stored as given. Nothing in this class totals or checks it, and unboxing it
	 * while null throws NullPointerException.
	 */
	private Double vltotal;
	private Long codplpag;
	private String descpgto;
	private String cliente;
	private Long numcupom;
	private Long numped;
	private String nfe;
	/**
	 * Plain text, like the other codes numcx, codcob and nfe; no length or format limit applies
	 * here.
	 */
	private String codfilial;

	public Long getNumvenda() {
		return numvenda;
	}

	public void setNumvenda(Long numvenda) {
		this.numvenda = numvenda;
	}

	public Long getNumnota() {
		return numnota;
	}

	public void setNumnota(Long numnota) {
		this.numnota = numnota;
	}

	public String getEspecie() {
		return especie;
	}

	public void setEspecie(String especie) {
		this.especie = especie;
	}

	public String getDtemissao() {
		return dtemissao;
	}

	public void setDtemissao(String dtemissao) {
		this.dtemissao = dtemissao;
	}

	public Long getCodcli() {
		return codcli;
	}

	public void setCodcli(Long codcli) {
		this.codcli = codcli;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNumcx() {
		return numcx;
	}

	public void setNumcx(String numcx) {
		this.numcx = numcx;
	}

	public String getCodcob() {
		return codcob;
	}

	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}

	public Double getVltotal() {
		return vltotal;
	}

	public void setVltotal(Double vltotal) {
		this.vltotal = vltotal;
	}

	public Long getCodplpag() {
		return codplpag;
	}

	public void setCodplpag(Long codplpag) {
		this.codplpag = codplpag;
	}

	public String getDescpgto() {
		return descpgto;
	}

	public void setDescpgto(String descpgto) {
		this.descpgto = descpgto;
	}

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public Long getNumcupom() {
		return numcupom;
	}

	public void setNumcupom(Long numcupom) {
		this.numcupom = numcupom;
	}

	public Long getNumped() {
		return numped;
	}

	public void setNumped(Long numped) {
		this.numped = numped;
	}

	public String getNfe() {
		return nfe;
	}

	public void setNfe(String nfe) {
		this.nfe = nfe;
	}

	public String getCodfilial() {
		return codfilial;
	}

	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}

	
}
