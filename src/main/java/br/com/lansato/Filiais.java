/*
 * Holds one record of text fields, each reached only through a getter and setter that store and
 * return the value unchanged. Equality and hashing both depend only on filiaisCodigo, so two
 * instances with the same code count as the same object in sets and as map keys, however their
 * other fields differ. toString returns filiaisFilial, so that is the text shown wherever an
 * instance is printed or listed.
 */
package br.com.lansato;

public class Filiais {

	/**
	 * Sole identity key, since equals and hashCode read only this field. Changing it while the
	 * instance sits in a HashSet or is a HashMap key leaves the instance in a stale bucket, where
	 * lookups no longer find it.
	 */
	private String filiaisCodigo;
	/**
	 * toString returns this field as-is, so it returns null while this field is unset.
	 */
	private String filiaisFilial;
	private String filiaisCPFCNPJ;
	private String filiaisIE;
	/**
	 * Like every field except filiaisCodigo, it takes part in neither equals nor hashCode, and its
	 * setter stores any string, including null or empty, without checking its format.
	 */
	private String filiaisTpTribut;
	private String filiaisRamoAtividadeEmp;
	private String filiaisTpcalcst;
	private String filiaisUsaIvaRotina36;
	private String filiaisAplicaStPF;
	private String filiaisNomeFantasia;
	private String filiaisEndereco;
	private String filiaisComplemento;
	private String filiaisNumero;
	private String filiaisBairro;
	private String filiaisCidade;
	private String filiaisEstado;
	private String filiaisCEP;
	private String filiaisTelefone;
	private String filiaisContato;
	private String filiaisFAX;
	private String filiaisEmail;
	private String filiaisSite;

	public String getFiliaisCodigo() {
		return filiaisCodigo;
	}

	public void setFiliaisCodigo(String filiaisCodigo) {
		this.filiaisCodigo = filiaisCodigo;
	}

	public String getFiliaisFilial() {
		return filiaisFilial;
	}

	public void setFiliaisFilial(String filiaisFilial) {
		this.filiaisFilial = filiaisFilial;
	}

	public String getFiliaisNomeFantasia() {
		return filiaisNomeFantasia;
	}

	public void setFiliaisNomeFantasia(String filiaisNomeFantasia) {
		this.filiaisNomeFantasia = filiaisNomeFantasia;
	}

	public String getFiliaisCPFCNPJ() {
		return filiaisCPFCNPJ;
	}

	public void setFiliaisCPFCNPJ(String filiaisCPFCNPJ) {
		this.filiaisCPFCNPJ = filiaisCPFCNPJ;
	}

	public String getFiliaisIE() {
		return filiaisIE;
	}

	public void setFiliaisIE(String filiaisIE) {
		this.filiaisIE = filiaisIE;
	}

	public String getFiliaisEndereco() {
		return filiaisEndereco;
	}

	public void setFiliaisEndereco(String filiaisEndereco) {
		this.filiaisEndereco = filiaisEndereco;
	}

	public String getFiliaisComplemento() {
		return filiaisComplemento;
	}

	public void setFiliaisComplemento(String filiaisComplemento) {
		this.filiaisComplemento = filiaisComplemento;
	}

	public String getFiliaisNumero() {
		return filiaisNumero;
	}

	public void setFiliaisNumero(String filiaisNumero) {
		this.filiaisNumero = filiaisNumero;
	}

	public String getFiliaisBairro() {
		return filiaisBairro;
	}

	public void setFiliaisBairro(String filiaisBairro) {
		this.filiaisBairro = filiaisBairro;
	}

	public String getFiliaisCidade() {
		return filiaisCidade;
	}

	public void setFiliaisCidade(String filiaisCidade) {
		this.filiaisCidade = filiaisCidade;
	}

	public String getFiliaisEstado() {
		return filiaisEstado;
	}

	public void setFiliaisEstado(String filiaisEstado) {
		this.filiaisEstado = filiaisEstado;
	}

	public String getFiliaisCEP() {
		return filiaisCEP;
	}

	public void setFiliaisCEP(String filiaisCEP) {
		this.filiaisCEP = filiaisCEP;
	}

	public String getFiliaisTelefone() {
		return filiaisTelefone;
	}

	public void setFiliaisTelefone(String filiaisTelefone) {
		this.filiaisTelefone = filiaisTelefone;
	}

	public String getFiliaisContato() {
		return filiaisContato;
	}

	public void setFiliaisContato(String filiaisContato) {
		this.filiaisContato = filiaisContato;
	}

	public String getFiliaisFAX() {
		return filiaisFAX;
	}

	public void setFiliaisFAX(String filiaisFAX) {
		this.filiaisFAX = filiaisFAX;
	}

	public String getFiliaisEmail() {
		return filiaisEmail;
	}

	public void setFiliaisEmail(String filiaisEmail) {
		this.filiaisEmail = filiaisEmail;
	}

	public String getFiliaisSite() {
		return filiaisSite;
	}

	public void setFiliaisSite(String filiaisSite) {
		this.filiaisSite = filiaisSite;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier form over the one key field. A null code gives 31*1+0 = 31,
		// and the code "1" gives 31*1+49 = 80, because "1".hashCode() is 49. Equal codes therefore
		// give equal hashes, which matches equals.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((filiaisCodigo == null) ? 0 : filiaisCodigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Returns early for the same reference, before any field is read.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a Filiais even with
		// the same code, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		final Filiais other = (Filiais) obj;
		// Compares the codes in a null-safe way. Two instances whose codes are both null are
		// equal, and a null code never equals a non-null one.
		if (filiaisCodigo == null) {
			if (other.filiaisCodigo != null)
				return false;
		} else if (!filiaisCodigo.equals(other.filiaisCodigo))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Shows only the filiaisFilial text; the code and the other fields do not appear.
		return this.filiaisFilial;
	}

	public String getFiliaisTpTribut() {
		return filiaisTpTribut;
	}

	public void setFiliaisTpTribut(String filiaisTpTribut) {
		this.filiaisTpTribut = filiaisTpTribut;
	}

	public String getFiliaisRamoAtividadeEmp() {
		return filiaisRamoAtividadeEmp;
	}

	public void setFiliaisRamoAtividadeEmp(String filiaisRamoAtividadeEmp) {
		this.filiaisRamoAtividadeEmp = filiaisRamoAtividadeEmp;
	}

	public String getFiliaisTpcalcst() {
		return filiaisTpcalcst;
	}

	public void setFiliaisTpcalcst(String filiaisTpcalcst) {
		this.filiaisTpcalcst = filiaisTpcalcst;
	}

	public String getFiliaisUsaIvaRotina36() {
		return filiaisUsaIvaRotina36;
	}

	public void setFiliaisUsaIvaRotina36(String filiaisUsaIvaRotina36) {
		this.filiaisUsaIvaRotina36 = filiaisUsaIvaRotina36;
	}

	public String getFiliaisAplicaStPF() {
		return filiaisAplicaStPF;
	}

	public void setFiliaisAplicaStPF(String filiaisAplicaStPF) {
		this.filiaisAplicaStPF = filiaisAplicaStPF;
	}
	
	
}
