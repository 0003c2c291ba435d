/*
 * Mutable holder of seven values with plain accessors and no logic; each field is a wrapper or
 * String and starts as null.
 */
package br.com.lansato;

public class ResumoVenda {
	
	
	private Long codvend;
	private String vendedor;
	private Double vlvenda;
	private Double vldevol;
	/**
	 * vlliquido is stored as set, not derived here from vlvenda and vldevol, so a caller that
	 * changes either of those must also set this field to keep the three consistent.
	 */
	private Double vlliquido;
	private Double vlc;
	private String tipocomissao;
	
	public Long getCodvend() {
		return codvend;
	}
	public void setCodvend(Long codvend) {
		this.codvend = codvend;
	}
	public String getVendedor() {
		return vendedor;
	}
	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}
	public Double getVlvenda() {
		return vlvenda;
	}
	public void setVlvenda(Double vlvenda) {
		this.vlvenda = vlvenda;
	}
	public Double getVldevol() {
		return vldevol;
	}
	public void setVldevol(Double vldevol) {
		this.vldevol = vldevol;
	}
	public Double getVlliquido() {
		return vlliquido;
	}
	public void setVlliquido(Double vlliquido) {
		this.vlliquido = vlliquido;
	}
	public Double getVlc() {
		return vlc;
	}
	public void setVlc(Double vlc) {
		this.vlc = vlc;
	}
	public String getTipocomissao() {
		return tipocomissao;
	}
	public void setTipocomissao(String tipocomissao) {
		this.tipocomissao = tipocomissao;
	}
	

}
