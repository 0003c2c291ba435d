package br.com.lansato;

/**
 * One FILIAL row (code, name and CNPJ) as listed for the branch choices; the CNPJ is kept
 * as stored, with or without punctuation.
 */
public class Filial {

	/**
	 * Code held as text, as Parametro.codfilial also is.
	 */
	private String codFilial;
	private String filial;
	private String cnpj;

	public String getCodFilial() {
		return codFilial;
	}
	public void setCodFilial(String codFilial) {
		this.codFilial = codFilial;
	}
	public String getFilial() {
		return filial;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
	public String getCnpj() {
		return cnpj;
	}
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
}
