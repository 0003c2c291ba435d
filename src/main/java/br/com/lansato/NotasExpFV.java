/*
 * Maps a JPA entity keyed by branch code, one row per codfilial. Each row stores two 14-character
 * bounds, notaini and notafim, and a 3-character numcx. Equality and hashing follow the id only.
 */
package br.com.lansato;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class NotasExpFV implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key with no generator, so it must be set before persisting; the one-argument
	 * constructor fills it.
	 */
	@Id
	private String codfilial;
	/**
	 * The column length caps the schema width at 14 characters; nothing here trims longer values.
	 */
	@Column(length=14)
	private String notaini;
	@Column(length=14)
	private String notafim;
	@Column(length=3)
	private String numcx;
	
	/**
	 * No-argument constructor, which JPA needs in order to instantiate the entity when loading
	 * rows.
	 */
	public NotasExpFV() {
		super();
	}

	public NotasExpFV(String codfilial) {
		super();
		this.codfilial= codfilial;
	}
	
	public String getCodfilial() {
		return codfilial;
	}

	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}

	public String getNotaini() {
		return notaini;
	}

	public void setNotaini(String notaini) {
		this.notaini = notaini;
	}

	public String getNotafim() {
		return notafim;
	}

	public void setNotafim(String notafim) {
		this.notafim = notafim;
	}
	
	public String getNumcx() {
		return numcx;
	}

	public void setNumcx(String numcx) {
		this.numcx = numcx;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codfilial == null) ? 0 : codfilial.hashCode());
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
		NotasExpFV other = (NotasExpFV) obj;
		if (codfilial == null) {
			if (other.codfilial != null)
				return false;
		} else if (!codfilial.equals(other.codfilial))
			return false;
		return true;
	}
	
}
