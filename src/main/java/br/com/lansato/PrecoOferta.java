/*
 * Records one offer price for a product, with its filial, numregiao, price, qtmaxvenda and two
 * date strings, and it is Serializable under a fixed serialVersionUID. Equality and hashing key on
 * codprod alone, so offers for the same product in different regions or filials count as equal and
 * collapse to one entry in a HashSet or as a HashMap key.
 */
package br.com.lansato;

import java.io.Serializable;

public class PrecoOferta implements Serializable {

	private static final long serialVersionUID = -2305994516450061286L;

	private Long codprod;

	private String filial;

	private int numregiao;

	private double precooferta;

	private int qtmaxvenda;

	private String dtvalidadeoferta;

	private String dtiniciooferta;

	public Long getCodprod() {
		return codprod;
	}

	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}

	public String getFilial() {
		return filial;
	}

	public void setFilial(String filial) {
		this.filial = filial;
	}

	public int getNumregiao() {
		return numregiao;
	}

	public void setNumregiao(int numregiao) {
		this.numregiao = numregiao;
	}

	public double getPrecooferta() {
		return precooferta;
	}

	public void setPrecooferta(double precooferta) {
		this.precooferta = precooferta;
	}

	public int getQtmaxvenda() {
		return qtmaxvenda;
	}

	public void setQtmaxvenda(int qtmaxvenda) {
		this.qtmaxvenda = qtmaxvenda;
	}

	public String getDtvalidadeoferta() {
		return dtvalidadeoferta;
	}

	public void setDtvalidadeoferta(String dtvalidadeoferta) {
		this.dtvalidadeoferta = dtvalidadeoferta;
	}

	/**
	 * The hash is 31 * 1 plus codprod's hash, with null counting as 0: codprod 7L gives 31 + 7 =
	 * 38, and a null codprod gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codprod == null) ? 0 : codprod.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PrecoOferta other = (PrecoOferta) obj;
		// Two null codprod values count as equal, which matches the hash of 31 that hashCode gives
		// for null.
		if (codprod == null) {
			if (other.codprod != null)
				return false;
		} else if (!codprod.equals(other.codprod))
			return false;
		return true;
	}

	public String getDtiniciooferta() {
		return dtiniciooferta;
	}

	public void setDtiniciooferta(String dtiniciooferta) {
		this.dtiniciooferta = dtiniciooferta;
	}
}
