/*
 * Bundles a supplier code, a name, a date range and several figures as a plain getter/setter
 * record. Every value except codfornec is a String, so the dates and amounts are held as text and
 * nothing here parses, compares or totals them.
 */
package br.com.lansato;

public class MetaFornec {
	
	/**
	 * Boxed Long, so it reads null until set.
	 */
	private Long codfornec;
	private String fornecedor;
	/**
	 * Start and end are independent strings; nothing checks that dtinimeta comes before dtfimmeta.
	 */
	private String dtinimeta;
	private String dtfimmeta;
	/**
	 * Amounts are held as text, so callers that need arithmetic must parse them. vendaliq is
	 * stored as given, not derived from vltotal and vldevol.
	 */
	private String vlmeta;
	private String vltotal;
	private String vldevol;
	private String vendaliq;
	private String metaatendida;
	private String metaatingir;
	private String clientesatididos;
	
	
	
	public Long getCodfornec() {
		return codfornec;
	}
	public void setCodfornec(Long codfornec) {
		this.codfornec = codfornec;
	}
	public String getFornecedor() {
		return fornecedor;
	}
	public void setFornecedor(String fornecedor) {
		this.fornecedor = fornecedor;
	}
	public String getDtinimeta() {
		return dtinimeta;
	}
	public void setDtinimeta(String dtinimeta) {
		this.dtinimeta = dtinimeta;
	}
	public String getDtfimmeta() {
		return dtfimmeta;
	}
	public void setDtfimmeta(String dtfimmeta) {
		this.dtfimmeta = dtfimmeta;
	}
	public String getVlmeta() {
		return vlmeta;
	}
	public void setVlmeta(String vlmeta) {
		this.vlmeta = vlmeta;
	}
	public String getVltotal() {
		return vltotal;
	}
	public void setVltotal(String vltotal) {
		this.vltotal = vltotal;
	}
	public String getVldevol() {
		return vldevol;
	}
	public void setVldevol(String vldevol) {
		this.vldevol = vldevol;
	}
	public String getVendaliq() {
		return vendaliq;
	}
	public void setVendaliq(String vendaliq) {
		this.vendaliq = vendaliq;
	}
	public String getMetaatendida() {
		return metaatendida;
	}
	public void setMetaatendida(String metaatendida) {
		this.metaatendida = metaatendida;
	}
	public String getMetaatingir() {
		return metaatingir;
	}
	public void setMetaatingir(String metaatingir) {
		this.metaatingir = metaatingir;
	}
	public String getClientesatididos() {
		return clientesatididos;
	}
	public void setClientesatididos(String clientesatididos) {
		this.clientesatididos = clientesatididos;
	}

	
}
