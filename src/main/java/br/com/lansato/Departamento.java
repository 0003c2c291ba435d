package br.com.lansato;

/**
 * Plain holder for one department; the code is kept as text.
 */
public class Departamento {

	/**
	 * Text, unlike the numeric codes in Cidades and Marcas.
	 */
	private String codDepto;
	private String descricao;

	public String getCodDepto() {
		return codDepto;
	}
	public void setCodDepto(String codDepto) {
		this.codDepto = codDepto;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
