/*
 * Mutable holder of eleven values, all wrapper types or String, with a plain getter and setter
 * each and no logic. Every field starts as null, so a row that was not fully filled returns null
 * rather than zero, and callers that unbox must check first.
 */
package br.com.lansato;

public class RelatorioCliente {
	
	private Long codvend;
	private String nome;
	/**
	 * The Double amounts are binary floating point, so sums built from them can carry rounding
	 * error, unlike the BigDecimal used in RelatorioCobrancaValor.
	 */
	private Double vlmeta;
	private Double vlvenda;
	private Long qtnfs;
	private Long qtcli;
	private Long qtcliatend;
	private Double vlrecebimento;
	private Double vlinad;
	private Double percom;
	private Long mix;

	
	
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
	public Double getVlmeta() {
		return vlmeta;
	}
	public void setVlmeta(Double vlmeta) {
		this.vlmeta = vlmeta;
	}
	public Double getVlvenda() {
		return vlvenda;
	}
	public void setVlvenda(Double vlvenda) {
		this.vlvenda = vlvenda;
	}
	public Long getQtnfs() {
		return qtnfs;
	}
	public void setQtnfs(Long qtnfs) {
		this.qtnfs = qtnfs;
	}
	public Long getQtcli() {
		return qtcli;
	}
	public void setQtcli(Long qtcli) {
		this.qtcli = qtcli;
	}
	public Long getQtcliatend() {
		return qtcliatend;
	}
	public void setQtcliatend(Long qtcliatend) {
		this.qtcliatend = qtcliatend;
	}
	public Double getVlrecebimento() {
		return vlrecebimento;
	}
	public void setVlrecebimento(Double vlrecebimento) {
		this.vlrecebimento = vlrecebimento;
	}
	public Double getVlinad() {
		return vlinad;
	}
	public void setVlinad(Double vlinad) {
		this.vlinad = vlinad;
	}
	public Double getPercom() {
		return percom;
	}
	public void setPercom(Double percom) {
		this.percom = percom;
	}
	public Long getMix() {
		return mix;
	}
	public void setMix(Long mix) {
		this.mix = mix;
	}
	
	
}
