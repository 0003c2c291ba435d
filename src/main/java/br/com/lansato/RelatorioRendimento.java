/*
 * Mutable holder of codvend, nome, vlvenda and qtvendas with plain accessors, using the same four
 * fields and types as RelatorioDesenpenho; each starts as null and is stored as given.
 */
package br.com.lansato;

public class RelatorioRendimento {


	private Long codvend;
	private String nome;
	private Double vlvenda;
	private Double qtvendas;
	
	public Long getCodvend() {
		return codvend;
	}
	public void setCodvend(Long codvend) {
		this.codvend = codvend;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public Double getVlvenda() {
		return vlvenda;
	}
	public void setVlvenda(Double vlvenda) {
		this.vlvenda = vlvenda;
	}
	public Double getQtvendas() {
		return qtvendas;
	}
	public void setQtvendas(Double qtvendas) {
		this.qtvendas = qtvendas;
	}
	
	
}
