/*
 * Maps the ROTADIASEMANAL_CLIENTE table as a JPA entity keyed by a composite of id_rota and
 * cli_id, plus a sequence value. The public constructor takes the id of a Rotadiasemanal and the
 * code of a Cliente and writes them into the embedded key. The protected no-argument constructor
 * leaves the key fields and the sequence null for the persistence provider to fill.
 */
package br.com.lansato;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity(name = "RotaDiaSemanal_Cliente")
@Table(name = "ROTADIASEMANAL_CLIENTE")
public class RotaDiaSemanal_Cliente {

	@EmbeddedId
	public RotaDiaSemanal_ClienteId rotaDiaSemanal_ClienteId = new RotaDiaSemanal_ClienteId();

	public Integer sequence;

	@Embeddable
	public static class RotaDiaSemanal_ClienteId implements Serializable {

		public Long id_rota;

		public Long cli_id;

		/**
		 * Two keys are equal only when both id_rota and cli_id match through Objects.equals, so a
		 * null part matches only another null part; hashCode hashes the same two fields, so equal
		 * keys always get equal hashes.
		 */
		@Override
		public boolean equals( Object o ) {
			if ( this == o ) {
				return true;
			}
			if ( o == null || getClass() != o.getClass() ) {
				return false;
			}
			RotaDiaSemanal_ClienteId that = (RotaDiaSemanal_ClienteId) o;
			if ( Objects.equals( id_rota, that.id_rota ) && Objects.equals( cli_id, that.cli_id ) ) {
				return true;
			}
			return false;
		}

		@Override
		public int hashCode() {
			return Objects.hash( id_rota, cli_id );
		}

		public Long getId_rota() {
			return id_rota;
		}

		public void setId_rota( Long id_rota ) {
			this.id_rota = id_rota;
		}

		public Long getCli_id() {
			return cli_id;
		}

		public void setCli_id( Long cli_id ) {
			this.cli_id = cli_id;
		}

	}

	public RotaDiaSemanal_Cliente( Rotadiasemanal rotadiasemanal, Cliente cliente, Integer sequence ) {
		this.rotaDiaSemanal_ClienteId.id_rota = rotadiasemanal.getId();
		// The cast turns the client code into a primitive long so it can be boxed into the Long
		// key field.
		this.rotaDiaSemanal_ClienteId.cli_id = (long) cliente.getClienteCodigo();
		this.sequence = sequence;
	}

	protected RotaDiaSemanal_Cliente() {
	}

	public RotaDiaSemanal_ClienteId getRotaDiaSemanal_ClienteId() {
		return rotaDiaSemanal_ClienteId;
	}

	public void setRotaDiaSemanal_ClienteId( RotaDiaSemanal_ClienteId rotaDiaSemanal_ClienteId ) {
		this.rotaDiaSemanal_ClienteId = rotaDiaSemanal_ClienteId;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence( Integer sequence ) {
		this.sequence = sequence;
	}

}
