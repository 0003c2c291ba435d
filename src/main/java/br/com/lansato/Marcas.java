package br.com.lansato;

/**
 * Plain holder for one product brand: code and description.
 */
public class Marcas {

	/**
	 * Primitive long, so a code that was never set reads 0.
	 */
	private long cod;
	private String descricao;

	public long getCod() {
		return cod;
	}
	public void setCod(long cod) {
		this.cod = cod;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
