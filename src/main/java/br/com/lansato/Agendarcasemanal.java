/*
 * JPA entity keyed by codrca, shaped like Agendarca but linking Rotadiasemanal entities through
 * the AGENDA_ROTADIASEMANAL join table.
 */
package br.com.lansato;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

@Entity
public class Agendarcasemanal implements Serializable{
	
	@Transient private static final long serialVersionUID = -8844670653517949527L;
	@Id
	private Long codrca;

	/**
	 * LazyCollection FALSE makes Hibernate load this list together with its owner despite the LAZY
	 * fetch type. Because of CascadeType.ALL, removing the owner also removes each linked
	 * Rotadiasemanal.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@LazyCollection(LazyCollectionOption.FALSE)
	@JoinTable(name="AGENDA_ROTADIASEMANAL",
		joinColumns={@JoinColumn(name="codrca_id",referencedColumnName="codrca")}, 
		inverseJoinColumns={@JoinColumn(name="rota_id",referencedColumnName="id")})
	private List<Rotadiasemanal> listarotas;
	/**
	 * It carries no Transient mark, so JPA maps it as a column by default.
	 */
	private Integer sequencia;
	
	public Long getCodrca() {
		return codrca;
	}

	public void setCodrca(Long codrca) {
		this.codrca = codrca;
	}

	public List<Rotadiasemanal> getListarotas() {
		return listarotas;
	}

	public void setListarotas(List<Rotadiasemanal> listarotas) {
		this.listarotas = listarotas;
	}
}
