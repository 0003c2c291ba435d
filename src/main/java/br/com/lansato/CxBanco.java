/*
 * Serializable holder for a bank-account record in which every attribute is a String set through
 * setters. Identity rests on codcxbco alone: equals and hashCode both read only that field, so two
 * instances with the same code match in sets and maps even when every other field differs.
 * toString prints the code followed by the name. Because codcxbco is mutable, changing it after an
 * instance is placed in a hash-based collection leaves the instance filed under its old hash.
 */
package br.com.lansato;

import java.io.Serializable;

public class CxBanco implements Serializable {

	/**
	 * Changing this value makes copies serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String codcxbco;
    private String nome;
    private String numbco;
    private String numag;
    private String numconta;
    private String numconvenio;
    private String numcarteira;
    private String numcarteira3;
    /**
     * Kept as text with no arithmetic here; producing a next value means parsing it, incrementing
     * it and setting it back.
     */
    private String proxnossonumbco;
    private String tipocob;
    private String variacao;
    private String codfilial;
    private String conveniounicred;
    private String filial;
    private String cpfcnpj;
    private String endereco;
    private String bairro;
    private String cidade;
    private String estado;
    private String cep;
    private String telefone;
    private String classifboleto;
    private String conveniobrural_bradesco;
    private String conveniobsafra_bradesco;
    private String codfactory;
	
	public String getCodcxbco() {
		return codcxbco;
	}
	public String getNome() {
		return nome;
	}
	public String getNumbco() {
		return numbco;
	}
	public String getNumag() {
		return numag;
	}
	public String getNumconta() {
		return numconta;
	}
	public String getNumconvenio() {
		return numconvenio;
	}
	public String getNumcarteira() {
		return numcarteira;
	}
	public String getNumcarteira3() {
		return numcarteira3;
	}
	public String getProxnossonumbco() {
		return proxnossonumbco;
	}
	public String getTipocob() {
		return tipocob;
	}
	public String getVariacao() {
		return variacao;
	}
	public String getCodfilial() {
		return codfilial;
	}
	public String getConveniounicred() {
		return conveniounicred;
	}
	public String getFilial() {
		return filial;
	}
	public String getCpfcnpj() {
		return cpfcnpj;
	}
	public String getEndereco() {
		return endereco;
	}
	public String getBairro() {
		return bairro;
	}
	public String getCidade() {
		return cidade;
	}
	public String getEstado() {
		return estado;
	}
	public String getCep() {
		return cep;
	}
	public String getTelefone() {
		return telefone;
	}
	public String getClassifboleto() {
		return classifboleto;
	}
	public String getConveniobrural_bradesco() {
		return conveniobrural_bradesco;
	}
	public String getConveniobsafra_bradesco() {
		return conveniobsafra_bradesco;
	}
	public String getCodfactory() {
		return codfactory;
	}
	public void setCodcxbco(String codcxbco) {
		this.codcxbco = codcxbco;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public void setNumbco(String numbco) {
		this.numbco = numbco;
	}
	public void setNumag(String numag) {
		this.numag = numag;
	}
	public void setNumconta(String numconta) {
		this.numconta = numconta;
	}
	public void setNumconvenio(String numconvenio) {
		this.numconvenio = numconvenio;
	}
	public void setNumcarteira(String numcarteira) {
		this.numcarteira = numcarteira;
	}
	public void setNumcarteira3(String numcarteira3) {
		this.numcarteira3 = numcarteira3;
	}
	public void setProxnossonumbco(String proxnossonumbco) {
		this.proxnossonumbco = proxnossonumbco;
	}
	public void setTipocob(String tipocob) {
		this.tipocob = tipocob;
	}
	public void setVariacao(String variacao) {
		this.variacao = variacao;
	}
	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}
	public void setConveniounicred(String conveniounicred) {
		this.conveniounicred = conveniounicred;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
	public void setCpfcnpj(String cpfcnpj) {
		this.cpfcnpj = cpfcnpj;
	}
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	public void setBairro(String bairro) {
		this.bairro = bairro;
	}
	public void setCidade(String cidade) {
		this.cidade = cidade;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public void setCep(String cep) {
		this.cep = cep;
	}
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
	public void setClassifboleto(String classifboleto) {
		this.classifboleto = classifboleto;
	}
	public void setConveniobrural_bradesco(String conveniobrural_bradesco) {
		this.conveniobrural_bradesco = conveniobrural_bradesco;
	}
	public void setConveniobsafra_bradesco(String conveniobsafra_bradesco) {
		this.conveniobsafra_bradesco = conveniobsafra_bradesco;
	}
	public void setCodfactory(String codfactory) {
		this.codfactory = codfactory;
	}
	/**
	 * String.valueOf turns a null code into the text null instead of throwing; for code 12 and
	 * name CAIXA the result is 12 - CAIXA, and a null name is appended as null too.
	 */
	@Override
	public String toString() {
		return String.valueOf(codcxbco)+" - " +nome;
	}
	/**
	 * The hash is 31 * 1 + codcxbco.hashCode(), or 31 when the code is null; it agrees with equals
	 * because both use only codcxbco.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codcxbco == null) ? 0 : codcxbco.hashCode());
		return result;
	}
	/**
	 * The getClass comparison means an instance of a subclass never equals a CxBanco, even when
	 * the codes match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CxBanco other = (CxBanco) obj;
		// Two null codes count as equal, which matches hashCode returning 31 for both.
		if (codcxbco == null) {
			if (other.codcxbco != null)
				return false;
		} else if (!codcxbco.equals(other.codcxbco))
			return false;
		return true;
	}
	
}
