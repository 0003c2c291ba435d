/*
 * Plain holder for one codvend, a Long that stays null until set.
 */
package br.com.lansato;

public class BonificacaoRCA {

	private Long codvend;

	public Long getCodvend() {
		return codvend;
	}

	public void setCodvend(Long codvend) {
		this.codvend = codvend;
	}
	
}
