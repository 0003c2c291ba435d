package br.com.lansato;

/**
 * One active seller (VENDEDOR code and name) as shown in the export table.
 */
public class Vendedor {

	private long codVend;
	/**
	 * The seller's name, despite sharing the class's name; the code is codVend.
	 */
	private String vendedor;

	public long getCodVend() {
		return codVend;
	}
	public void setCodVend(long codVend) {
		this.codVend = codVend;
	}
	public String getVendedor() {
		return vendedor;
	}
	public void setVendedor(String vendedor) {
		this.vendedor = vendedor;
	}
}
