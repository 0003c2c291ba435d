/*
 * Mutable holder of fourteen product fields with a plain getter and setter for each. It has no
 * equals, hashCode or validation, so two instances compare by identity. The numeric fields mix
 * primitive ints, which default to zero, with Double or Long wrappers, which default to null.
 */
package br.com.lansato;

public class ProdutoManifesto {
	private Long codprod;
	private String descricao;
	private String embalagem;
	private String unidade;
	private int codepto;
	private int codsec;
	/**
	 * The Double fields return null until set, so arithmetic that unboxes a getter result throws
	 * NullPointerException when the value was never filled.
	 */
	private Double qtunitcx;
	private Double pesobruto;
	private Double volume;
	private String codbarra;
	private Double percom;
	/**
	 * filial is a primitive int, so an unset value reads as 0 and cannot be told apart from a
	 * stored 0.
	 */
	private int filial;
	private Double pericm;
	private Double peripi;
	
	
	
	public Long getCodprod() {
		return codprod;
	}
	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getEmbalagem() {
		return embalagem;
	}
	public void setEmbalagem(String embalagem) {
		this.embalagem = embalagem;
	}
	public String getUnidade() {
		return unidade;
	}
	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}
	public int getCodepto() {
		return codepto;
	}
	public void setCodepto(int codepto) {
		this.codepto = codepto;
	}
	public int getCodsec() {
		return codsec;
	}
	public void setCodsec(int codsec) {
		this.codsec = codsec;
	}
	public Double getQtunitcx() {
		return qtunitcx;
	}
	public void setQtunitcx(Double qtunitcx) {
		this.qtunitcx = qtunitcx;
	}
	public Double getPesobruto() {
		return pesobruto;
	}
	public void setPesobruto(Double pesobruto) {
		this.pesobruto = pesobruto;
	}
	public Double getVolume() {
		return volume;
	}
	public void setVolume(Double volume) {
		this.volume = volume;
	}
	public String getCodbarra() {
		return codbarra;
	}
	public void setCodbarra(String codbarra) {
		this.codbarra = codbarra;
	}
	public Double getPercom() {
		return percom;
	}
	public void setPercom(Double percom) {
		this.percom = percom;
	}
	public int getFilial() {
		return filial;
	}
	public void setFilial(int filial) {
		this.filial = filial;
	}
	public Double getPericm() {
		return pericm;
	}
	public void setPericm(Double pericm) {
		this.pericm = pericm;
	}
	public Double getPeripi() {
		return peripi;
	}
	public void setPeripi(Double peripi) {
		this.peripi = peripi;
	}

}
