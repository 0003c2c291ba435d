/*
 * Stores a bonus value and two percentages as doubles behind get/set pairs. The setters keep any
 * value as given, including negative values or values over 100.
 */
package br.com.lansato;

/**
 * Bonus value with its percentages for individuals and companies.
 */
public class BonificacaoValor {

	/**
	 * A Long wrapper, so an id that was never set stays null, unlike the doubles, which read 0.
	 */
	private Long id;
	private double valor;
	private double perpfisica;
	private double perpjuridica;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public double getValor() {
		return valor;
	}
	public void setValor(double valor) {
		this.valor = valor;
	}
	public double getPerpfisica() {
		return perpfisica;
	}
	public void setPerpfisica(double perpfisica) {
		this.perpfisica = perpfisica;
	}
	public double getPerpjuridica() {
		return perpjuridica;
	}
	public void setPerpjuridica(double perpjuridica) {
		this.perpjuridica = perpjuridica;
	}
}
