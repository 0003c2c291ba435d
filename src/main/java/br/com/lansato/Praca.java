/*
 * Holds a place record with a boxed code, an int numregiao and two strings, and it implements
 * Serializable; toString returns descricao, and with no equals override instances compare by
 * identity.
 */
package br.com.lansato;

import java.io.Serializable;

public class Praca implements Serializable{

	/**
	 * Fixed so serialized forms stay readable while the field layout stays compatible; changing it
	 * makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1906010061259943575L;

	private Long codpraca;
	private int numregiao;
	private String descricao;
	private String regiaodentroestado;

	public int getNumregiao() {
		return numregiao;
	}
	public void setNumregiao(int numregiao) {
		this.numregiao = numregiao;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	@Override
	public String toString() {
		return this.descricao;
	}
	public Long getCodpraca() {
		return codpraca;
	}
	public void setCodpraca(Long codpraca) {
		this.codpraca = codpraca;
	}
	public String getRegiaodentroestado() {
		return regiaodentroestado;
	}
	public void setRegiaodentroestado(String regiaodentroestado) {
		this.regiaodentroestado = regiaodentroestado;
	}
}
