/*
 * Carries one line of product data with sale and note numbers as a Serializable getter/setter
 * record. It has no equals, no hashCode and no derived values.
 */
package br.com.lansato;

import java.io.Serializable;

public class MovimentacaoNFCE implements Serializable {

	/**
	 * Fixed stream version. Deserialization compares it with the value in the stream, so it must
	 * stay 1L for previously serialized objects to load.
	 */
	private static final long serialVersionUID = 1L;

	private Long numvenda;
	private Long codprod;
	private String embalagem;
	private String unidade;
	private String descricao;
	private Double qtcont;
	private Double pvenda;
	/**
	 * Stored as given, not computed from qtcont and pvenda, so the three can disagree when set
	 * separately.
	 */
	private Double subtot;
	/**
	 * Boxed Integer, so it reads null until set.
	 */
	private Integer seq;
	private Long numnota;

	public Long getNumvenda() {
		return numvenda;
	}

	public void setNumvenda(Long numvenda) {
		this.numvenda = numvenda;
	}

	public Long getCodprod() {
		return codprod;
	}

	public void setCodprod(Long codprod) {
		this.codprod = codprod;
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

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Double getQtcont() {
		return qtcont;
	}

	public void setQtcont(Double qtcont) {
		this.qtcont = qtcont;
	}

	public Double getPvenda() {
		return pvenda;
	}

	public void setPvenda(Double pvenda) {
		this.pvenda = pvenda;
	}

	public Double getSubtot() {
		return subtot;
	}

	public void setSubtot(Double subtot) {
		this.subtot = subtot;
	}

	public Integer getSeq() {
		return seq;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public Long getNumnota() {
		return numnota;
	}

	public void setNumnota(Long numnota) {
		this.numnota = numnota;
	}




}
