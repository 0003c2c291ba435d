package br.com.lansato;

/**
 * Unlike Preco, the price and percentage fields here are Double wrappers, so each one may be null
 * when not loaded. Any arithmetic or unboxing must check for null first.
 */
public class PrecoManifesto {

	private Long codprod;
	
	/**
	 * This is a Long here but an int in Preco and PrecoOferta, so copying between those classes
	 * needs a conversion and a null check.
	 */
	private Long numRegiao;

	private Double pvenda1;

	private Double pvenda2;

	private Double pvenda3;

	private Double pvenda4;

	private Double pvenda5;

	private Double pvenda6;

	private Double pvenda7;
	
	private Double poferta;

	private Double perdesc;

	private Double peracres;
	
	/**
	 * These are primitive ints, so they are never null and default to 0 when unset.
	 */
	private int codfilial;
	
	private int codtribut;

	/**
	 * @return the codprod
	 */
	public Long getCodprod() {
		return codprod;
	}

	/**
	 * @param codprod the codprod to set
	 */
	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}

	/**
	 * @return the numRegiao
	 */
	public Long getNumRegiao() {
		return numRegiao;
	}

	/**
	 * @param numRegiao the numRegiao to set
	 */
	public void setNumRegiao(Long numRegiao) {
		this.numRegiao = numRegiao;
	}

	/**
	 * @return the pvenda1
	 */
	public Double getPvenda1() {
		return pvenda1;
	}

	/**
	 * @param pvenda1 the pvenda1 to set
	 */
	public void setPvenda1(Double pvenda1) {
		this.pvenda1 = pvenda1;
	}

	/**
	 * @return the pvenda2
	 */
	public Double getPvenda2() {
		return pvenda2;
	}

	/**
	 * @param pvenda2 the pvenda2 to set
	 */
	public void setPvenda2(Double pvenda2) {
		this.pvenda2 = pvenda2;
	}

	/**
	 * @return the pvenda3
	 */
	public Double getPvenda3() {
		return pvenda3;
	}

	/**
	 * @param pvenda3 the pvenda3 to set
	 */
	public void setPvenda3(Double pvenda3) {
		this.pvenda3 = pvenda3;
	}

	/**
	 * @return the pvenda4
	 */
	public Double getPvenda4() {
		return pvenda4;
	}

	/**
	 * @param pvenda4 the pvenda4 to set
	 */
	public void setPvenda4(Double pvenda4) {
		this.pvenda4 = pvenda4;
	}

	/**
	 * @return the pvenda5
	 */
	public Double getPvenda5() {
		return pvenda5;
	}

	/**
	 * @param pvenda5 the pvenda5 to set
	 */
	public void setPvenda5(Double pvenda5) {
		this.pvenda5 = pvenda5;
	}

	/**
	 * @return the pvenda6
	 */
	public Double getPvenda6() {
		return pvenda6;
	}

	/**
	 * @param pvenda6 the pvenda6 to set
	 */
	public void setPvenda6(Double pvenda6) {
		this.pvenda6 = pvenda6;
	}

	/**
	 * @return the pvenda7
	 */
	public Double getPvenda7() {
		return pvenda7;
	}

	/**
	 * @param pvenda7 the pvenda7 to set
	 */
	public void setPvenda7(Double pvenda7) {
		this.pvenda7 = pvenda7;
	}

	/**
	 * @return the poferta
	 */
	public Double getPoferta() {
		return poferta;
	}

	/**
	 * @param poferta the poferta to set
	 */
	public void setPoferta(Double poferta) {
		this.poferta = poferta;
	}

	/**
	 * @return the perdesc
	 */
	public Double getPerdesc() {
		return perdesc;
	}

	/**
	 * @param perdesc the perdesc to set
	 */
	public void setPerdesc(Double perdesc) {
		this.perdesc = perdesc;
	}

	/**
	 * @return the peracres
	 */
	public Double getPeracres() {
		return peracres;
	}

	/**
	 * @param peracres the peracres to set
	 */
	public void setPeracres(Double peracres) {
		this.peracres = peracres;
	}

	public int getCodfilial() {
		return codfilial;
	}

	public void setCodfilial(int codfilial) {
		this.codfilial = codfilial;
	}

	public int getCodtribut() {
		return codtribut;
	}

	public void setCodtribut(int codtribut) {
		this.codtribut = codtribut;
	}

}
