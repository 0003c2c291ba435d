/*
 * JPA entity keyed by codrca that owns a list of Rotadia entities through the AGENDA_ROTADIA join
 * table.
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
public class Agendarca implements Serializable{
	
	@Transient private static final long serialVersionUID = 670472127213061166L;
	@Id
	private Long codrca;

	/**
	 * Hibernate's LazyCollection FALSE overrides the LAZY fetch type, so the list loads together
	 * with its owner. CascadeType.ALL carries persist, merge and remove through to each linked
	 * Rotadia.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@LazyCollection(LazyCollectionOption.FALSE)
	@JoinTable(name="AGENDA_ROTADIA",
		joinColumns={@JoinColumn(name="codrca_id",referencedColumnName="codrca")}, 
		inverseJoinColumns={@JoinColumn(name="rota_id",referencedColumnName="id")})
	private List<Rotadia> listarotas;

	public Long getCodrca() {
		return codrca;
	}

	public void setCodrca(Long codrca) {
		this.codrca = codrca;
	}

	public List<Rotadia> getListarotas() {
		return listarotas;
	}

	public void setListarotas(List<Rotadia> listarotas) {
		this.listarotas = listarotas;
	}
	
}
