/*
 * Carries one product package's price and packaging data for a branch, with no behaviour beyond
 * getters and setters. Values that can be absent use wrapper types and stay null until set. The
 * price and percentage fields are primitives that start at 0.0, so an unset price can't be told
 * apart from a real zero.
 */
package br.com.lansato;

public class Embalagem {

	/**
	 * A Long, so the product code is null until set, and unboxing it to a long before that throws
	 * NullPointerException.
	 */
	private Long precoCodPro;
	/**
	 * The seven price fields are independent doubles; none is derived from another or from the
	 * percentage fields, and as floating point values such as 0.1 are stored only approximately.
	 */
	private double precoPreco;
	private double precoPreco2;
	private double precoPreco3;
	private double precoPreco4;
	private double precoPreco5;
	private double precoPreco6;
	private double precoPreco7;
	/**
	 * Percentages are stored as given, so the scale (for example 5 against 0.05) is set by whoever
	 * fills and reads them.
	 */
	private double precoPerdesc;
	private double precoPerAcresMax;
	private int precoCodRegiaoPro;
	private double precoPOferta;
	/**
	 * The branch code is an int here, while Estoque, Creceber and ConfigBanco hold it as a String,
	 * so a code such as 01 becomes 1 when converted into this field.
	 */
	private int codfilial;
	private String embalagem;
	/**
	 * The barcode is a Long, so any leading zeros are lost, and null means none was set.
	 */
	private Long codBarra;
	/**
	 * qtunit may be null; assigning it to a double unboxes it and throws NullPointerException when
	 * it is unset.
	 */
	private Double qtunit;
	
	public Long getPrecoCodPro() {
		return precoCodPro;
	}

	public void setPrecoCodPro(Long precoCodPro) {
		this.precoCodPro = precoCodPro;
	}

	public double getPrecoPreco() {
		return precoPreco;
	}

	public void setPrecoPreco(double precoPreco) {
		this.precoPreco = precoPreco;
	}

	public double getPrecoPreco2() {
		return precoPreco2;
	}

	public void setPrecoPreco2(double precoPreco2) {
		this.precoPreco2 = precoPreco2;
	}

	public double getPrecoPreco3() {
		return precoPreco3;
	}

	public void setPrecoPreco3(double precoPreco3) {
		this.precoPreco3 = precoPreco3;
	}

	public double getPrecoPreco4() {
		return precoPreco4;
	}

	public void setPrecoPreco4(double precoPreco4) {
		this.precoPreco4 = precoPreco4;
	}

	public double getPrecoPreco5() {
		return precoPreco5;
	}

	public void setPrecoPreco5(double precoPreco5) {
		this.precoPreco5 = precoPreco5;
	}

	public double getPrecoPreco6() {
		return precoPreco6;
	}

	public void setPrecoPreco6(double precoPreco6) {
		this.precoPreco6 = precoPreco6;
	}

	public double getPrecoPreco7() {
		return precoPreco7;
	}

	public void setPrecoPreco7(double precoPreco7) {
		this.precoPreco7 = precoPreco7;
	}

	public double getPrecoPerdesc() {
		return precoPerdesc;
	}

	public void setPrecoPerdesc(double precoPerdesc) {
		this.precoPerdesc = precoPerdesc;
	}

	public double getPrecoPerAcresMax() {
		return precoPerAcresMax;
	}

	public void setPrecoPerAcresMax(double precoPerAcresMax) {
		this.precoPerAcresMax = precoPerAcresMax;
	}

	public int getPrecoCodRegiaoPro() {
		return precoCodRegiaoPro;
	}

	public void setPrecoCodRegiaoPro(int precoCodRegiaoPro) {
		this.precoCodRegiaoPro = precoCodRegiaoPro;
	}

	public double getPrecoPOferta() {
		return precoPOferta;
	}

	public void setPrecoPOferta(double precoPOferta) {
		this.precoPOferta = precoPOferta;
	}

	public int getCodfilial() {
		return codfilial;
	}

	public void setCodfilial(int codfilial) {
		this.codfilial = codfilial;
	}

	public String getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(String embalagem) {
		this.embalagem = embalagem;
	}

	public Long getCodBarra() {
		return codBarra;
	}

	public void setCodBarra(Long codBarra) {
		this.codBarra = codBarra;
	}

	public Double getQtunit() {
		return qtunit;
	}

	public void setQtunit(Double qtunit) {
		this.qtunit = qtunit;
	}

	
	
}
