/*
 * Serializable, mutable holder of six values with plain accessors and no equals or hashCode, so
 * instances compare by identity. All fields are wrappers or strings and start as null.
 */
package br.com.lansato;

import java.io.Serializable;

public class RotaDiaPeriodo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * The period bounds are plain strings with no parsing or ordering check, so datainicio may be
	 * set to a value later than datafim.
	 */
	private String datainicio;
    private String datafim;
    private Integer codRca;
    private Long codCliente;
    private Integer sequencia;
	
    public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getCodRca() {
		return codRca;
	}
	public void setCodRca(Integer codRca) {
		this.codRca = codRca;
	}
	public Long getCodCliente() {
		return codCliente;
	}
	public void setCodCliente(Long codCliente) {
		this.codCliente = codCliente;
	}
	public Integer getSequencia() {
		return sequencia;
	}
	public void setSequencia(Integer sequencia) {
		this.sequencia = sequencia;
	}
	public String getDatainicio() {
		return datainicio;
	}
	public void setDatainicio(String datainicio) {
		this.datainicio = datainicio;
	}
	public String getDatafim() {
		return datafim;
	}
	public void setDatafim(String datafim) {
		this.datafim = datafim;
	}
	
	
}
