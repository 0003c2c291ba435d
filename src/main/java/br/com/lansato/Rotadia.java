package br.com.lansato;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.LazyCollection;
import org.hibernate.annotations.LazyCollectionOption;

/**
 * A dated route whose clients are kept in the join table ROTADIA_CLIENTE, keyed by id_rota and the
 * client's codcli.
 */
@Entity
public class Rotadia implements Serializable{
	/**
	 * Static fields are never persisted, so this annotation has no effect on the mapping.
	 */
	@Transient
	private static final long serialVersionUID = 4368179523202983173L;

	@Id
	@GeneratedValue( strategy = GenerationType.AUTO )
	private Long id;

	/**
	 * Only the date part is stored; any time of day in the Date is dropped.
	 */
	@Temporal( TemporalType.DATE )
	private Date dia;

	/**
	 * Removal is not cascaded, so deleting a Rotadia deletes only the links, not the linked
	 * ClienteEntity rows.
	 */
	@ManyToMany( fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH } )
	@JoinTable( name = "ROTADIA_CLIENTE", joinColumns = @JoinColumn( name = "id_rota", referencedColumnName = "id" ), inverseJoinColumns = @JoinColumn( name = "cli_id", referencedColumnName = "codcli" ) )
	@LazyCollection( LazyCollectionOption.FALSE )
	private List<ClienteEntity> listaCodigos;

	/**
	 * Nullable Integer; a route may have no sequence set.
	 */
	private Integer sequencia;

	public Rotadia() {
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId( Long id ) {
		this.id = id;
	}

	/**
	 * @return the dia
	 */
	public Date getDia() {
		return dia;
	}

	/**
	 * @param dia the dia to set
	 */
	public void setDia( Date dia ) {
		this.dia = dia;
	}

	/**
	 * @return the listaCodigos
	 */
	public List<ClienteEntity> getListaCodigos() {
		return listaCodigos;
	}

	/**
	 * @param listaCodigos the listaCodigos to set
	 */
	public void setListaCodigos( List<ClienteEntity> listaCodigos ) {
		this.listaCodigos = listaCodigos;
	}

	public Integer getSequencia() {
		return sequencia;
	}

	public void setSequencia( Integer sequencia ) {
		this.sequencia = sequencia;
	}

}
