/*
 * Holds a Long code and two text fields as a plain getter/setter record, with no validation or
 * identity rules.
 */
package br.com.lansato;

public class Hist {


	/**
	 * Boxed type, so it reads null until set.
	 */
	private Long codhist;
	private String historico;
	private String tipohist;


	public Long getCodhist() {
		return codhist;
	}

	public void setCodhist(Long codhist) {
		this.codhist = codhist;
	}

	public String getHistorico() {
		return historico;
	}

	public void setHistorico(String historico) {
		this.historico = historico;
	}

	public String getTipohist() {
		return tipohist;
	}

	public void setTipohist(String tipohist) {
		this.tipohist = tipohist;
	}


}
