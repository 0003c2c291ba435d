/*
 * Groups per-seller figures, counts and codes into a plain getter/setter record with no derived
 * values. Every numeric field uses a wrapper type, so each reads null until set, and callers must
 * handle null before doing arithmetic.
 */
package br.com.lansato;

public class MetaMarca {

	/**
	 * Boxed Double. Unboxing it while null, for example computing percom * 2 before setPercom
	 * runs, throws NullPointerException.
	 */
	private Double percom;
	private Double mix;
	private Long codVend;
	private String nome;
	private Long codSupervisor;
	private Double qtdeKg;
	private String descricao;
	private Double totPeso;
	/**
	 * The counts are Long rather than long, so an unset count reads null, not 0.
	 */
	private Long qtNfs;
	private Long qtCli;
	/**
	 * Stored independently of qtCli; nothing here keeps qtCliAtend at or below qtCli or computes a
	 * ratio between them.
	 */
	private Long qtCliAtend;
	/**
	 * vlRecebimento and vlInad are doubles in wrappers, so the amounts carry binary floating-point
	 * rounding.
	 */
	private Double vlRecebimento;
	private Double vlInad;
	private Long codMarca;
	
	public Double getPercom() {
		return percom;
	}
	public void setPercom(Double percom) {
		this.percom = percom;
	}
	public Double getMix() {
		return mix;
	}
	public void setMix(Double mix) {
		this.mix = mix;
	}
	public Long getCodVend() {
		return codVend;
	}
	public void setCodVend(Long codVend) {
		this.codVend = codVend;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public Long getCodSupervisor() {
		return codSupervisor;
	}
	public void setCodSupervisor(Long codSupervisor) {
		this.codSupervisor = codSupervisor;
	}
	public Double getQtdeKg() {
		return qtdeKg;
	}
	public void setQtdeKg(Double qtdeKg) {
		this.qtdeKg = qtdeKg;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public Double getTotPeso() {
		return totPeso;
	}
	public void setTotPeso(Double totPeso) {
		this.totPeso = totPeso;
	}
	public Long getQtNfs() {
		return qtNfs;
	}
	public void setQtNfs(Long qtNfs) {
		this.qtNfs = qtNfs;
	}
	public Long getQtCli() {
		return qtCli;
	}
	public void setQtCli(Long qtCli) {
		this.qtCli = qtCli;
	}
	public Long getQtCliAtend() {
		return qtCliAtend;
	}
	public void setQtCliAtend(Long qtCliAtend) {
		this.qtCliAtend = qtCliAtend;
	}
	public Double getVlRecebimento() {
		return vlRecebimento;
	}
	public void setVlRecebimento(Double vlRecebimento) {
		this.vlRecebimento = vlRecebimento;
	}
	public Double getVlInad() {
		return vlInad;
	}
	public void setVlInad(Double vlInad) {
		this.vlInad = vlInad;
	}
	public Long getCodMarca() {
		return codMarca;
	}
	public void setCodMarca(Long codMarca) {
		this.codMarca = codMarca;
	}
	
	
}
