/*
 * JPA entity for table CobrancaTitulo, keyed by an assigned codcob string.
 */
package br.com.lansato;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="CobrancaTitulo")
public class CobrancaTitulo {
	
	@Id
	private String codcob;
	
	/**
	 * Transient, so it is not stored and is null on a loaded entity until set.
	 */
	@Transient
	private String descricao;
	
	/**
	 * No-argument constructor that JPA needs.
	 */
	public CobrancaTitulo(){};
	
	public CobrancaTitulo(String codcob){
		this.codcob = codcob;
	};

	public String getCodcob() {
		return codcob;
	}

	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
