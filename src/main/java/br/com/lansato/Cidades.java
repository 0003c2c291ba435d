/*
 * Keeps a city's numeric code and its two text fields behind get/set pairs; the code is a
 * primitive long, so an unset code reads 0, not null.
 */
package br.com.lansato;

/**
 * Plain holder for one city: code, name and state.
 */
public class Cidades {

	private long codcidade;
	private String cidade;
	private String estado;

	public long getCodcidade() {
		return codcidade;
	}
	public void setCodcidade(long codcidade) {
		this.codcidade = codcidade;
	}
	public String getCidade() {
		return cidade;
	}
	public void setCidade(String cidade) {
		this.cidade = cidade;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
}
