/*
 * Mutable holder for 25 tax-related values: a codtribut, a perbasered, text fields obs and
 * mensagem, fiscal codes, and several groups of aliq and iva figures. Each field has a matching
 * getter and setter, and none of them converts, validates or derives anything. Values that depend
 * on each other must be kept consistent by the code that fills the object.
 */
package br.com.lansato;

public class Tributacao {
	private Long codtribut;
	/**
	 * Boxed Double fields start as null, so a getter returns null until its setter runs, and using
	 * that result in arithmetic that unboxes it throws NullPointerException.
	 */
	private Double perbasered;
	private String obs;
	/**
	 * codfiscalest and codfiscalint are typed Long, while codfiscalsimpnacest_ind and
	 * codfiscalsimpnacint_ind are typed Double, so code that copies a value from one pair to the
	 * other must convert it.
	 */
	private Long codfiscalest;
	private Long codfiscalint;
	private String mensagem;
	/**
	 * aliqicms, aliqicms1, aliqicms2 and iva form a group of four that repeats with the suffix pf,
	 * then simpnac, then simpnac_ind; each member is set on its own, with no link to the others.
	 */
	private Double aliqicms;
	/**
	 * sittribut is a primitive int, unlike the boxed fields, so it starts at 0 and cannot hold
	 * null; a new object reports 0 rather than an unset value.
	 */
	private int sittribut;
	private Double aliqicms1;
	private Double aliqicms2;
	private Double iva;
	private Double aliqicmpf;
	private Double aliqicmpf1;
	private Double aliqicmpf2;
	private Double ivapf;
	private Double aliqicmsimpnac;
	private Double aliqicm1simpnac;
	private Double aliqicm2simpnac;
	private Double ivasimpnac;
	private Double aliqicmsimpnac_ind;
	private Double aliqicm1simpnac_ind;
	private Double aliqicm2simpnac_ind;
	private Double ivasimpnac_ind;
	private Double codfiscalsimpnacest_ind;
	private Double codfiscalsimpnacint_ind;
	/**
	 * Leaves every reference field null and sittribut at 0.
	 */
	public Tributacao() {
	}
	public Long getCodtribut() {
		return codtribut;
	}
	public void setCodtribut(Long codtribut) {
		this.codtribut = codtribut;
	}
	public Double getAliqicms() {
		return aliqicms;
	}
	public void setAliqicms(Double aliqicms) {
		this.aliqicms = aliqicms;
	}
	/**
	 * Returns a primitive, so callers can compare the result directly without a null check.
	 */
	public int getSittribut() {
		return sittribut;
	}
	public void setSittribut(int sittribut) {
		this.sittribut = sittribut;
	}
	public Double getPerbasered() {
		return perbasered;
	}
	public void setPerbasered(Double perbasered) {
		this.perbasered = perbasered;
	}
	public String getObs() {
		return obs;
	}
	public void setObs(String obs) {
		this.obs = obs;
	}
	public Long getCodfiscalest() {
		return codfiscalest;
	}
	public void setCodfiscalest(Long codfiscalest) {
		this.codfiscalest = codfiscalest;
	}
	public Long getCodfiscalint() {
		return codfiscalint;
	}
	public void setCodfiscalint(Long codfiscalint) {
		this.codfiscalint = codfiscalint;
	}
	public String getMensagem() {
		return mensagem;
	}
	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
	public Double getAliqicms1() {
		return aliqicms1;
	}
	public void setAliqicms1(Double aliqicms1) {
		this.aliqicms1 = aliqicms1;
	}
	public Double getAliqicms2() {
		return aliqicms2;
	}
	public void setAliqicms2(Double aliqicms2) {
		this.aliqicms2 = aliqicms2;
	}
	public Double getIva() {
		return iva;
	}
	public void setIva(Double iva) {
		this.iva = iva;
	}
	public Double getAliqicmpf() {
		return aliqicmpf;
	}
	public void setAliqicmpf(Double aliqicmpf) {
		this.aliqicmpf = aliqicmpf;
	}
	public Double getAliqicmpf1() {
		return aliqicmpf1;
	}
	public void setAliqicmpf1(Double aliqicmpf1) {
		this.aliqicmpf1 = aliqicmpf1;
	}
	public Double getAliqicmpf2() {
		return aliqicmpf2;
	}
	public void setAliqicmpf2(Double aliqicmpf2) {
		this.aliqicmpf2 = aliqicmpf2;
	}
	public Double getIvapf() {
		return ivapf;
	}
	public void setIvapf(Double ivapf) {
		this.ivapf = ivapf;
	}
	public Double getAliqicmsimpnac() {
		return aliqicmsimpnac;
	}
	public void setAliqicmsimpnac(Double aliqicmsimpnac) {
		this.aliqicmsimpnac = aliqicmsimpnac;
	}
	public Double getAliqicm1simpnac() {
		return aliqicm1simpnac;
	}
	public void setAliqicm1simpnac(Double aliqicm1simpnac) {
		this.aliqicm1simpnac = aliqicm1simpnac;
	}
	public Double getAliqicm2simpnac() {
		return aliqicm2simpnac;
	}
	public void setAliqicm2simpnac(Double aliqicm2simpnac) {
		this.aliqicm2simpnac = aliqicm2simpnac;
	}
	public Double getIvasimpnac() {
		return ivasimpnac;
	}
	public void setIvasimpnac(Double ivasimpnac) {
		this.ivasimpnac = ivasimpnac;
	}
	public Double getAliqicmsimpnac_ind() {
		return aliqicmsimpnac_ind;
	}
	public void setAliqicmsimpnac_ind(Double aliqicmsimpnac_ind) {
		this.aliqicmsimpnac_ind = aliqicmsimpnac_ind;
	}
	public Double getAliqicm1simpnac_ind() {
		return aliqicm1simpnac_ind;
	}
	public void setAliqicm1simpnac_ind(Double aliqicm1simpnac_ind) {
		this.aliqicm1simpnac_ind = aliqicm1simpnac_ind;
	}
	public Double getAliqicm2simpnac_ind() {
		return aliqicm2simpnac_ind;
	}
	public void setAliqicm2simpnac_ind(Double aliqicm2simpnac_ind) {
		this.aliqicm2simpnac_ind = aliqicm2simpnac_ind;
	}
	public Double getIvasimpnac_ind() {
		return ivasimpnac_ind;
	}
	public void setIvasimpnac_ind(Double ivasimpnac_ind) {
		this.ivasimpnac_ind = ivasimpnac_ind;
	}
	public Double getCodfiscalsimpnacest_ind() {
		return codfiscalsimpnacest_ind;
	}
	public void setCodfiscalsimpnacest_ind(Double codfiscalsimpnacest_ind) {
		this.codfiscalsimpnacest_ind = codfiscalsimpnacest_ind;
	}
	public Double getCodfiscalsimpnacint_ind() {
		return codfiscalsimpnacint_ind;
	}
	public void setCodfiscalsimpnacint_ind(Double codfiscalsimpnacint_ind) {
		this.codfiscalsimpnacint_ind = codfiscalsimpnacint_ind;
	}
}
