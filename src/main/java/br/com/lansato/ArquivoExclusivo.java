/*
 * Plain holder pairing a filial string with a caminho string, with no checks on either value.
 */
package br.com.lansato;

public class ArquivoExclusivo {

	private String filial;
	private String caminho;

	public String getFilial() {
		return filial;
	}

	public void setFilial(String filial) {
		this.filial = filial;
	}

	public String getCaminho() {
		return caminho;
	}

	public void setCaminho(String caminho) {
		this.caminho = caminho;
	}
	
	
}
