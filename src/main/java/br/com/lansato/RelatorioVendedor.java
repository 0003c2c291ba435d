/*
 * Mutable holder with the same eleven fields and types as RelatorioCliente, each with a plain
 * getter and setter and no logic. All fields are wrappers or String and start as null, so a getter
 * result must be checked before it is unboxed.
 */
package br.com.lansato;

public class RelatorioVendedor {

	private Long codvend;
	private String nome;
	private Double vlmeta;
	private Double vlvenda;
	/**
	 * The Long counts (qtnfs, qtcli, qtcliatend, mix) and the Double amounts are independent of
	 * one another; nothing here derives one from another, such as qtcliatend from qtcli.
	 */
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
