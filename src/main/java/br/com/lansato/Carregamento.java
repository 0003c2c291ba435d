/*
 * Plain holder of numcar, datamon and destino.
 */
package br.com.lansato;

import java.util.Date;

public class Carregamento {

	private Long numcar;
	/**
	 * Stored and returned as the same mutable Date instance, so changes made by callers show up
	 * here.
	 */
	private Date datamon;
	private String destino;
	
	public Long getNumcar() {
		return numcar;
	}
	
	public void setNumcar(Long numcar) {
		this.numcar = numcar;
	}
	
	public Date getDatamon() {
		return datamon;
	}
	public void setDatamon(Date datamon) {
		this.datamon = datamon;
	}
	
	public String getDestino() {
		return destino;
	}
	
	public void setDestino(String destino) {
		this.destino = destino;
	}
}
