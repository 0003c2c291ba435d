package br.com.lansato;

/**
 * Holds price data for one product in one region. The fields are plain values with no check on
 * range or sign. Price levels two through seven exist as separate fields, parallel to the single
 * precoPreco field.
 */
public class Preco {

	private int precoCodRegiao;
	private int precoCodPro;

	/**
	 * The primitive doubles default to 0.0, so an unset price cannot be told apart from a real
	 * zero. Only ivapreco and ptabela, which are Double, can show that a value is missing.
	 */
	private double precoPreco;
	
	private double precoPreco2;
	private double precoPreco3;
	private double precoPreco4;
	private double precoPreco5;
	private double precoPreco6;
	private double precoPreco7;
	
	private double precoPerdesc;
	private double precoPerAcresMax;
	/**
	 * This is stored separately from precoCodRegiao. Nothing here ties the two values together.
	 */
	private int precoCodRegiaoPro;
	private double precoPOferta;
	private int codfilial;
	private int codTribut;
	/**
	 * These may be null. Unboxing them into a double throws a NullPointerException.
	 */
	private Double ivapreco;
	private Double ptabela;
	
	/**
	 * @return the precoCodRegiao
	 */
	public int getPrecoCodRegiao() {
		return precoCodRegiao;
	}

	/**
	 * @param precoCodRegiao the precoCodRegiao to set
	 */
	public void setPrecoCodRegiao(int precoCodRegiao) {
		this.precoCodRegiao = precoCodRegiao;
	}

	/**
	 * @return the precoCodPro
	 */
	public int getPrecoCodPro() {
		return precoCodPro;
	}

	/**
	 * @param precoCodPro the precoCodPro to set
	 */
	public void setPrecoCodPro(int precoCodPro) {
		this.precoCodPro = precoCodPro;
	}

	/**
	 * @return the precoPreco
	 */
	public double getPrecoPreco() {
		return precoPreco;
	}

	/**
	 * @param precoPreco the precoPreco to set
	 */
	public void setPrecoPreco(double precoPreco) {
		this.precoPreco = precoPreco;
	}

	/**
	 * @return the precoPreco2
	 */
	public double getPrecoPreco2() {
		return precoPreco2;
	}

	/**
	 * @param precoPreco2 the precoPreco2 to set
	 */
	public void setPrecoPreco2(double precoPreco2) {
		this.precoPreco2 = precoPreco2;
	}

	/**
	 * @return the precoPreco3
	 */
	public double getPrecoPreco3() {
		return precoPreco3;
	}

	/**
	 * @param precoPreco3 the precoPreco3 to set
	 */
	public void setPrecoPreco3(double precoPreco3) {
		this.precoPreco3 = precoPreco3;
	}

	/**
	 * @return the precoPreco4
	 */
	public double getPrecoPreco4() {
		return precoPreco4;
	}

	/**
	 * @param precoPreco4 the precoPreco4 to set
	 */
	public void setPrecoPreco4(double precoPreco4) {
		this.precoPreco4 = precoPreco4;
	}

	/**
	 * @return the precoPreco5
	 */
	public double getPrecoPreco5() {
		return precoPreco5;
	}

	/**
	 * @param precoPreco5 the precoPreco5 to set
	 */
	public void setPrecoPreco5(double precoPreco5) {
		this.precoPreco5 = precoPreco5;
	}

	/**
	 * @return the precoPreco6
	 */
	public double getPrecoPreco6() {
		return precoPreco6;
	}

	/**
	 * @param precoPreco6 the precoPreco6 to set
	 */
	public void setPrecoPreco6(double precoPreco6) {
		this.precoPreco6 = precoPreco6;
	}

	/**
	 * @return the precoPreco7
	 */
	public double getPrecoPreco7() {
		return precoPreco7;
	}

	/**
	 * @param precoPreco7 the precoPreco7 to set
	 */
	public void setPrecoPreco7(double precoPreco7) {
		this.precoPreco7 = precoPreco7;
	}

	/**
	 * @return the precoPerdesc
	 */
	public double getPrecoPerdesc() {
		return precoPerdesc;
	}

	/**
	 * @param precoPerdesc the precoPerdesc to set
	 */
	public void setPrecoPerdesc(double precoPerdesc) {
		this.precoPerdesc = precoPerdesc;
	}

	/**
	 * @return the precoPerAcresMax
	 */
	public double getPrecoPerAcresMax() {
		return precoPerAcresMax;
	}

	/**
	 * @param precoPerAcresMax the precoPerAcresMax to set
	 */
	public void setPrecoPerAcresMax(double precoPerAcresMax) {
		this.precoPerAcresMax = precoPerAcresMax;
	}

	/**
	 * @return the precoCodRegiaoPro
	 */
	public int getPrecoCodRegiaoPro() {
		return precoCodRegiaoPro;
	}

	/**
	 * @param precoCodRegiaoPro the precoCodRegiaoPro to set
	 */
	public void setPrecoCodRegiaoPro(int precoCodRegiaoPro) {
		this.precoCodRegiaoPro = precoCodRegiaoPro;
	}

	/**
	 * @return the precoPOferta
	 */
	public double getPrecoPOferta() {
		return precoPOferta;
	}

	/**
	 * @param precoPOferta the precoPOferta to set
	 */
	public void setPrecoPOferta(double precoPOferta) {
		this.precoPOferta = precoPOferta;
	}

	public int getCodfilial() {
		return codfilial;
	}

	public void setCodfilial(int codfilial) {
		this.codfilial = codfilial;
	}

	public int getCodTribut() {
		return codTribut;
	}

	public void setCodTribut(int codTribut) {
		this.codTribut = codTribut;
	}

	public Double getIvapreco() {
		return ivapreco;
	}

	public void setIvapreco(Double ivapreco) {
		this.ivapreco = ivapreco;
	}

	public Double getPtabela() {
		return ptabela;
	}

	public void setPtabela(Double ptabela) {
		this.ptabela = ptabela;
	}
}
