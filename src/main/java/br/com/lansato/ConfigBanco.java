/*
 * Maps the ConfiguracaoBancoFV table to a JPA entity with one row per branch code, and reads and
 * writes every setting as a String through getters and setters. Several columns carry a DEFAULT
 * clause inside columnDefinition. Instances implement Serializable with a fixed serialVersionUID.
 */
package br.com.lansato;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The entity maps to ConfiguracaoBancoFV rather than to a table named after the class, so renaming
 * the class leaves the mapping unchanged.
 */
@Entity
@Table(name="ConfiguracaoBancoFV")
public class ConfigBanco implements Serializable{
	
	/**
	 * Changing this value makes copies serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * codfilial is the primary key, so the table holds at most one configuration row per branch
	 * code, and the column definition limits that code to two characters.
	 */
	@Id
	@Column(name = "CODFILIAL", columnDefinition = "varchar2(2)")
	private String codfilial;
	@Column(name="BANCOPADRAOFV",columnDefinition = "varchar2(10)")
	private String bancoPadraoFv;
	/**
	 * The DEFAULT in columnDefinition only reaches DDL generated from these annotations; in Java
	 * this field starts as null, like every other field here.
	 */
	@Column(name="ACEITE",columnDefinition = "VARCHAR2(10) default 'S'")
	private String aceite;
	@Column(name="CIP",columnDefinition = "VARCHAR2(10) default '263'")
	private String cip;
	/**
	 * A one-character column: the database rejects longer values on write, and the same width
	 * applies to the two flag columns below.
	 */
	@Column(name="COBRAJUROMORA",columnDefinition = "VARCHAR2(1) default 'N'")
	private String cobrajuromora;
	@Column(name="ESPECIE",columnDefinition = "VARCHAR2(10) default 'DM'")
	private String especie;
	/**
	 * Free text of up to 320 characters; nothing in Java checks the length before the database
	 * does.
	 */
	@Column(name="INSTRUCOESCEDENTE",columnDefinition = "VARCHAR2(320)")
	private String instrucoescedente;
	/**
	 * The default literal has to fit within the 120 characters declared for the same column.
	 */
	@Column(name="LOCALPAGAMENTO",columnDefinition = "VARCHAR2(120) default 'PAGAVEL EM QUALQUER AGENCIA BANCARIA, APOS O VENCIMENTO NAS AGENCIAS BANCO DO BRASIL.'")
	private String localPagamento;
	@Column(name = "EMITIRBOLETOSIMPLES", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String emitirBoletoSimples;
	@Column(name = "ENVIARBOLETOEMAIL", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String enviarBoletoEmail;
	
	
	public String getCodfilial() {
		return codfilial;
	}
	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}
	public String getBancoPadraoFv() {
		return bancoPadraoFv;
	}
	public void setBancoPadraoFv(String bancoPadraoFv) {
		this.bancoPadraoFv = bancoPadraoFv;
	}
	public String getAceite() {
		return aceite;
	}
	public void setAceite(String aceite) {
		this.aceite = aceite;
	}
	public String getCip() {
		return cip;
	}
	public void setCip(String cip) {
		this.cip = cip;
	}
	public String getCobrajuromora() {
		return cobrajuromora;
	}
	public void setCobrajuromora(String cobrajuromora) {
		this.cobrajuromora = cobrajuromora;
	}
	public String getEspecie() {
		return especie;
	}
	public void setEspecie(String especie) {
		this.especie = especie;
	}
	public String getInstrucoescedente() {
		return instrucoescedente;
	}
	public void setInstrucoescedente(String instrucoescedente) {
		this.instrucoescedente = instrucoescedente;
	}
	public String getLocalPagamento() {
		return localPagamento;
	}
	public void setLocalPagamento(String localPagamento) {
		this.localPagamento = localPagamento;
	}
	public String getEmitirBoletoSimples() {
		return emitirBoletoSimples;
	}
	public void setEmitirBoletoSimples(String emitirBoletoSimples) {
		this.emitirBoletoSimples = emitirBoletoSimples;
	}
	public String getEnviarBoletoEmail() {
		return enviarBoletoEmail;
	}
	public void setEnviarBoletoEmail(String enviarBoletoEmail) {
		this.enviarBoletoEmail = enviarBoletoEmail;
	}

}
