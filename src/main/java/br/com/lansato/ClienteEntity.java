/*
 * JPA entity mapped to table CLIENTE, keyed by codcli and carrying two nullable coordinate values.
 */
package br.com.lansato;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CLIENTE")
public class ClienteEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private long codcli;
	
	private Double longitudeLocalizacao;
	private Double latitudeLocalizacao;
	
	/**
	 * No-argument constructor that JPA providers need to instantiate the entity.
	 */
	public ClienteEntity() {
		super();
	}

	/**
	 * Declares CODCLI as unique and non-null, with up to 6 digits and scale 0.
	 */
	@Id
	@Column(name = "CODCLI", unique = true, nullable = false, precision = 6, scale = 0)
	public long getCodcli() {
		return this.codcli;
	}

	public void setCodcli(long codcli) {
		this.codcli = codcli;
	}

	public Double getLongitudeLocalizacao() {
		return longitudeLocalizacao;
	}

	public void setLongitudeLocalizacao(Double longitudeLocalizacao) {
		this.longitudeLocalizacao = longitudeLocalizacao;
	}

	public Double getLatitudeLocalizacao() {
		return latitudeLocalizacao;
	}

	public void setLatitudeLocalizacao(Double latitudeLocalizacao) {
		this.latitudeLocalizacao = latitudeLocalizacao;
	}
	
}
