/*
 * Plain, unannotated holder of idrota, codcli, dia and sequencia values; unlike the Agenda
 * entities, it is not mapped to any table.
 */
package br.com.lansato;

public class AgendaRCASemanalAux {
	
	private Long idrota;
	private Long codcli;
	private String dia;
	/**
	 * Integer, so it stays null until set.
	 */
	private Integer sequencia;

	public Long getIdrota() {
		return idrota;
	}

	public void setIdrota(Long idrota) {
		this.idrota = idrota;
	}

	public Long getCodcli() {
		return codcli;
	}

	public void setCodcli(Long codcli) {
		this.codcli = codcli;
	}

	public String getDia() {
		return dia;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}

	public Integer getSequencia() {
		return sequencia;
	}

	public void setSequencia(Integer sequencia) {
		this.sequencia = sequencia;
	}
}
