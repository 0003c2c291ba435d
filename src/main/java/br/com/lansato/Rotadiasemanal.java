package br.com.lansato;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Weekly route of Agendarcasemanal: dia is the weekday label, not a date (the dated counterpart is
 * Rotadia). Its clients are the ROTADIASEMANAL_CLIENTE rows keyed by id. Hibernate fills the
 * fields directly, so only the id has a getter.
 */
@Entity
@Table(name = "ROTADIASEMANAL")
public class Rotadiasemanal implements Serializable{

	@Transient
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	private Long id;

	@Column(name = "DIA")
	private String dia;

	/**
	 * JPA needs this no-argument constructor to build the entity when it loads rows.
	 */
	public Rotadiasemanal() {
	}

	public Long getId() {
		return id;
	}
}
