/*
 * Holds one payment-plan record as a mutable bean: an int code, a description, twenty-four
 * separate int slots planoPagtoPrazo1 to planoPagtoPrazo24, and assorted counts, percentages,
 * flags and codes, each reached only through its own getter and setter with no validation.
 * Identity rests on planoPagtoCodPlPag alone: equals and hashCode both read only that field, so
 * two objects with the same code are interchangeable in sets and maps whatever their other fields
 * hold. toString yields the description, so the object can be shown directly wherever its String
 * form is taken.
 */
package br.com.lansato;

public class PlanoPagto {

	/**
	 * Sole key for equals and hashCode; it defaults to 0, so every freshly built instance equals
	 * every other until this is set. Do not change it while the object sits in a hash-based
	 * collection, or later lookups will miss it.
	 */
	private int planoPagtoCodPlPag;
	private String planoPagtoDescricao;

	/**
	 * The twenty-four planoPagtoPrazo fields are independent ints rather than an array, each
	 * starting at 0; nothing checks their values or their order, so callers must read and set each
	 * slot by its own name.
	 */
	private int planoPagtoPrazo1;
	private int planoPagtoPrazo2;
	private int planoPagtoPrazo3;
	private int planoPagtoPrazo4;
	private int planoPagtoPrazo5;
	private int planoPagtoPrazo6;
	private int planoPagtoPrazo7;
	private int planoPagtoPrazo8;
	private int planoPagtoPrazo9;
	private int planoPagtoPrazo10;
	private int planoPagtoPrazo11;
	private int planoPagtoPrazo12;
	private int planoPagtoPrazo13;
	private int planoPagtoPrazo14;
	private int planoPagtoPrazo15;
	private int planoPagtoPrazo16;
	private int planoPagtoPrazo17;
	private int planoPagtoPrazo18;
	private int planoPagtoPrazo19;
	private int planoPagtoPrazo20;
	private int planoPagtoPrazo21;
	private int planoPagtoPrazo22;
	private int planoPagtoPrazo23;
	private int planoPagtoPrazo24;

	/**
	 * The numeric fields below start at 0 or 0.0 and the String fields at null until a setter
	 * runs; no setter rejects negative or out-of-range values.
	 */
	private int planoPagtoNumDias;
	private int planoPagtoNumPr;
	private double planoPagtoPerTxFin;
	private double planoPagtoPerDesc;
	private int planoPagtoNivelAcesso;
	/**
	 * planoPagtoTipoVenda and planoTpVenda are separate fields with separate accessors, so writing
	 * one leaves the other unchanged; code that reads one must be fed through its matching setter.
	 */
	private String planoPagtoTipoVenda;
	/**
	 * Likewise planoPagtoValidoOferta and planoValidoOferta are two distinct fields;
	 * setPlanoValidoOferta does not update this one.
	 */
	private String planoPagtoValidoOferta;
	private String planoPagtoCodCob;
	private String planocodfilial;

	/**
	 * planovlvendamin and planoVlvendaminparcfv are independent doubles defaulting to 0.0; their
	 * getters and setters sit after equals, further down the class.
	 */
	private double planovlvendamin;

	private String planoValidoOferta;

	private double planoVlvendaminparcfv;

	private String planoTpVenda;

	public int getPlanoPagtoCodPlPag() {
		return planoPagtoCodPlPag;
	}

	public void setPlanoPagtoCodPlPag(int planoPagtoCodPlPag) {
		this.planoPagtoCodPlPag = planoPagtoCodPlPag;
	}

	public String getPlanoPagtoDescricao() {
		return planoPagtoDescricao;
	}

	public void setPlanoPagtoDescricao(String planoPagtoDescricao) {
		this.planoPagtoDescricao = planoPagtoDescricao;
	}

	public int getPlanoPagtoPrazo1() {
		return planoPagtoPrazo1;
	}

	public void setPlanoPagtoPrazo1(int planoPagtoPrazo1) {
		this.planoPagtoPrazo1 = planoPagtoPrazo1;
	}

	public int getPlanoPagtoPrazo2() {
		return planoPagtoPrazo2;
	}

	public void setPlanoPagtoPrazo2(int planoPagtoPrazo2) {
		this.planoPagtoPrazo2 = planoPagtoPrazo2;
	}

	public int getPlanoPagtoPrazo3() {
		return planoPagtoPrazo3;
	}

	public void setPlanoPagtoPrazo3(int planoPagtoPrazo3) {
		this.planoPagtoPrazo3 = planoPagtoPrazo3;
	}

	public int getPlanoPagtoPrazo4() {
		return planoPagtoPrazo4;
	}

	public void setPlanoPagtoPrazo4(int planoPagtoPrazo4) {
		this.planoPagtoPrazo4 = planoPagtoPrazo4;
	}

	public int getPlanoPagtoPrazo5() {
		return planoPagtoPrazo5;
	}

	public void setPlanoPagtoPrazo5(int planoPagtoPrazo5) {
		this.planoPagtoPrazo5 = planoPagtoPrazo5;
	}

	public int getPlanoPagtoPrazo6() {
		return planoPagtoPrazo6;
	}

	public void setPlanoPagtoPrazo6(int planoPagtoPrazo6) {
		this.planoPagtoPrazo6 = planoPagtoPrazo6;
	}

	public int getPlanoPagtoNumDias() {
		return planoPagtoNumDias;
	}

	public void setPlanoPagtoNumDias(int planoPagtoNumDias) {
		this.planoPagtoNumDias = planoPagtoNumDias;
	}

	public int getPlanoPagtoNumPr() {
		return planoPagtoNumPr;
	}

	public void setPlanoPagtoNumPr(int planoPagtoNumPr) {
		this.planoPagtoNumPr = planoPagtoNumPr;
	}

	public double getPlanoPagtoPerTxFin() {
		return planoPagtoPerTxFin;
	}

	public void setPlanoPagtoPerTxFin(double planoPagtoPerTxFin) {
		this.planoPagtoPerTxFin = planoPagtoPerTxFin;
	}

	public double getPlanoPagtoPerDesc() {
		return planoPagtoPerDesc;
	}

	public void setPlanoPagtoPerDesc(double planoPagtoPerDesc) {
		this.planoPagtoPerDesc = planoPagtoPerDesc;
	}

	public int getPlanoPagtoNivelAcesso() {
		return planoPagtoNivelAcesso;
	}

	public void setPlanoPagtoNivelAcesso(int planoPagtoNivelAcesso) {
		this.planoPagtoNivelAcesso = planoPagtoNivelAcesso;
	}

	public String getPlanoPagtoTipoVenda() {
		return planoPagtoTipoVenda;
	}

	public void setPlanoPagtoTipoVenda(String planoPagtoTipoVenda) {
		this.planoPagtoTipoVenda = planoPagtoTipoVenda;
	}

	public String getPlanoPagtoValidoOferta() {
		return planoPagtoValidoOferta;
	}

	public void setPlanoPagtoValidoOferta(String planoPagtoValidoOferta) {
		this.planoPagtoValidoOferta = planoPagtoValidoOferta;
	}

	public String getPlanoPagtoCodCob() {
		return planoPagtoCodCob;
	}

	public void setPlanoPagtoCodCob(String planoPagtoCodCob) {
		this.planoPagtoCodCob = planoPagtoCodCob;
	}

	public String getPlanocodfilial() {
		return planocodfilial;
	}

	public void setPlanocodfilial(String planocodfilial) {
		this.planocodfilial = planocodfilial;
	}

	/**
	 * Returns the description field as is, so a plan whose description was never set yields null
	 * here; set it before relying on this for display.
	 */
	@Override
	public String toString() {
		return this.planoPagtoDescricao;
	}

	/**
	 * The hash comes from the code alone so it agrees with equals: result = 31 * 1 + code, so code
	 * 5 gives 36 and code 0 gives 31, with ordinary int wraparound for codes near
	 * Integer.MAX_VALUE.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + planoPagtoCodPlPag;
		return result;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
	 * PlanoPagto even with the same code; null and other types return false before the cast below.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PlanoPagto other = (PlanoPagto) obj;
		// Only the code is compared; description, prazo slots, rates and strings are ignored, so
		// plans differing only in those compare equal.
		if (planoPagtoCodPlPag != other.planoPagtoCodPlPag)
			return false;
		return true;
	}

	public double getPlanovlvendamin() {
		return planovlvendamin;
	}

	public void setPlanovlvendamin(double planovlvendamin) {
		this.planovlvendamin = planovlvendamin;
	}

	public String getPlanoValidoOferta() {
		return planoValidoOferta;
	}

	public void setPlanoValidoOferta(String planoValidoOferta) {
		this.planoValidoOferta = planoValidoOferta;
	}

	public double getPlanoVlvendaminparcfv() {
		return planoVlvendaminparcfv;
	}

	public void setPlanoVlvendaminparcfv(double planoVlvendaminparcfv) {
		this.planoVlvendaminparcfv = planoVlvendaminparcfv;
	}

	public String getPlanoTpVenda() {
		return planoTpVenda;
	}

	public void setPlanoTpVenda(String planoTpVenda) {
		this.planoTpVenda = planoTpVenda;
	}

	/**
	 * The getters and setters for planoPagtoPrazo7 through planoPagtoPrazo24 follow here, apart
	 * from those for slots 1 to 6 above; each pair touches only its own field.
	 */
	public int getPlanoPagtoPrazo7() {
		return planoPagtoPrazo7;
	}

	public void setPlanoPagtoPrazo7(int planoPagtoPrazo7) {
		this.planoPagtoPrazo7 = planoPagtoPrazo7;
	}

	public int getPlanoPagtoPrazo8() {
		return planoPagtoPrazo8;
	}

	public void setPlanoPagtoPrazo8(int planoPagtoPrazo8) {
		this.planoPagtoPrazo8 = planoPagtoPrazo8;
	}

	public int getPlanoPagtoPrazo9() {
		return planoPagtoPrazo9;
	}

	public void setPlanoPagtoPrazo9(int planoPagtoPrazo9) {
		this.planoPagtoPrazo9 = planoPagtoPrazo9;
	}

	public int getPlanoPagtoPrazo10() {
		return planoPagtoPrazo10;
	}

	public void setPlanoPagtoPrazo10(int planoPagtoPrazo10) {
		this.planoPagtoPrazo10 = planoPagtoPrazo10;
	}

	public int getPlanoPagtoPrazo11() {
		return planoPagtoPrazo11;
	}

	public void setPlanoPagtoPrazo11(int planoPagtoPrazo11) {
		this.planoPagtoPrazo11 = planoPagtoPrazo11;
	}

	public int getPlanoPagtoPrazo12() {
		return planoPagtoPrazo12;
	}

	public void setPlanoPagtoPrazo12(int planoPagtoPrazo12) {
		this.planoPagtoPrazo12 = planoPagtoPrazo12;
	}

	public int getPlanoPagtoPrazo13() {
		return planoPagtoPrazo13;
	}

	public void setPlanoPagtoPrazo13(int planoPagtoPrazo13) {
		this.planoPagtoPrazo13 = planoPagtoPrazo13;
	}

	public int getPlanoPagtoPrazo14() {
		return planoPagtoPrazo14;
	}

	public void setPlanoPagtoPrazo14(int planoPagtoPrazo14) {
		this.planoPagtoPrazo14 = planoPagtoPrazo14;
	}

	public int getPlanoPagtoPrazo15() {
		return planoPagtoPrazo15;
	}

	public void setPlanoPagtoPrazo15(int planoPagtoPrazo15) {
		this.planoPagtoPrazo15 = planoPagtoPrazo15;
	}

	public int getPlanoPagtoPrazo16() {
		return planoPagtoPrazo16;
	}

	public void setPlanoPagtoPrazo16(int planoPagtoPrazo16) {
		this.planoPagtoPrazo16 = planoPagtoPrazo16;
	}

	public int getPlanoPagtoPrazo17() {
		return planoPagtoPrazo17;
	}

	public void setPlanoPagtoPrazo17(int planoPagtoPrazo17) {
		this.planoPagtoPrazo17 = planoPagtoPrazo17;
	}

	public int getPlanoPagtoPrazo18() {
		return planoPagtoPrazo18;
	}

	public void setPlanoPagtoPrazo18(int planoPagtoPrazo18) {
		this.planoPagtoPrazo18 = planoPagtoPrazo18;
	}

	public int getPlanoPagtoPrazo19() {
		return planoPagtoPrazo19;
	}

	public void setPlanoPagtoPrazo19(int planoPagtoPrazo19) {
		this.planoPagtoPrazo19 = planoPagtoPrazo19;
	}

	public int getPlanoPagtoPrazo20() {
		return planoPagtoPrazo20;
	}

	public void setPlanoPagtoPrazo20(int planoPagtoPrazo20) {
		this.planoPagtoPrazo20 = planoPagtoPrazo20;
	}

	public int getPlanoPagtoPrazo21() {
		return planoPagtoPrazo21;
	}

	public void setPlanoPagtoPrazo21(int planoPagtoPrazo21) {
		this.planoPagtoPrazo21 = planoPagtoPrazo21;
	}

	public int getPlanoPagtoPrazo22() {
		return planoPagtoPrazo22;
	}

	public void setPlanoPagtoPrazo22(int planoPagtoPrazo22) {
		this.planoPagtoPrazo22 = planoPagtoPrazo22;
	}

	public int getPlanoPagtoPrazo23() {
		return planoPagtoPrazo23;
	}

	public void setPlanoPagtoPrazo23(int planoPagtoPrazo23) {
		this.planoPagtoPrazo23 = planoPagtoPrazo23;
	}

	public int getPlanoPagtoPrazo24() {
		return planoPagtoPrazo24;
	}

	public void setPlanoPagtoPrazo24(int planoPagtoPrazo24) {
		this.planoPagtoPrazo24 = planoPagtoPrazo24;
	}
}
