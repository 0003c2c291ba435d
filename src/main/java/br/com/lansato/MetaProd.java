/*
 * Holds a product row as a plain getter/setter record. It has a branch code, a seller code, three
 * java.util.Date values, and paired quantity and value fields: qtdeproj/vlvendaproj and
 * qtfaturado/vlfaturado. No field is derived from another.
 */
package br.com.lansato;

import java.util.Date;

public class MetaProd {
	
	private String codfilial;
	/**
	 * java.util.Date is mutable, and the setters store the reference they receive. A caller that
	 * later changes its Date object therefore changes this record too, and the getters hand out
	 * the stored object itself.
	 */
	private Date data;
	private Long codprod;
	private Long codvend;
	private Double qtdeproj;
	private Double vlvendaproj;
	/**
	 * dtfim and dtini are set separately; nothing checks their order or that data falls between
	 * them.
	 */
	private Date dtfim;
	private Date dtini;
	private String embalagem;
	private String unidade;
	/**
	 * Wrapper type, so it reads null until set; no rule ties it to qtdeproj.
	 */
	private Double qtfaturado;
	private Double vlfaturado;
	private String descricao;
	
	
	public String getCodfilial() {
		return codfilial;
	}
	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public Long getCodprod() {
		return codprod;
	}
	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}
	public Long getCodvend() {
		return codvend;
	}
	public void setCodvend(Long codvend) {
		this.codvend = codvend;
	}
	public Double getQtdeproj() {
		return qtdeproj;
	}
	public void setQtdeproj(Double qtdeproj) {
		this.qtdeproj = qtdeproj;
	}
	public Double getVlvendaproj() {
		return vlvendaproj;
	}
	public void setVlvendaproj(Double vlvendaproj) {
		this.vlvendaproj = vlvendaproj;
	}
	public Date getDtfim() {
		return dtfim;
	}
	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}
	public Date getDtini() {
		return dtini;
	}
	public void setDtini(Date dtini) {
		this.dtini = dtini;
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
	public Double getQtfaturado() {
		return qtfaturado;
	}
	public void setQtfaturado(Double qtfaturado) {
		this.qtfaturado = qtfaturado;
	}
	public Double getVlfaturado() {
		return vlfaturado;
	}
	public void setVlfaturado(Double vlfaturado) {
		this.vlfaturado = vlfaturado;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
