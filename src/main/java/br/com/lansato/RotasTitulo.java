/*
 * Maps the RotasTitulo table as an entity that holds only its primary key, codrota.
 */
package br.com.lansato;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/*==============================================================*/
/* Table: ROTASTITULO                                           */
/*==============================================================*/
@Entity
@Table( name = "RotasTitulo" )
public class RotasTitulo {

	public RotasTitulo() {
	}

	public RotasTitulo( Long codrota ) {
		this.codrota = codrota;
	}

	/**
	 * No generator is declared, so codrota must be set, for example through the one-argument
	 * constructor, before the entity is persisted.
	 */
	@Id
	private Long codrota;

	public Long getCodrota() {
		return codrota;
	}

	public void setCodrota( Long codrota ) {
		this.codrota = codrota;
	}
}
