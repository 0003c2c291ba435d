/*
 * Holds one cobranca code with its descricao, percent and permission values. Its equals, hashCode
 * and toString all come from cobrancaCodCob alone.
 */
package br.com.lansato;

public class Cobranca {
	
	private String cobrancaCodCob;
	private String cobrancaDescricao;
	private double cobrancaPerAcresVenda; 
	private int cobrancaNivelPermissao; 
	private String cobrancaImprimebkfv;

	public String getCobrancaCodCob() {
		return cobrancaCodCob;
	}
	public void setCobrancaCodCob(String cobrancaCodCob) {
		this.cobrancaCodCob = cobrancaCodCob;
	}
	public String getCobrancaDescricao() {
		return cobrancaDescricao;
	}
	public void setCobrancaDescricao(String cobrancaDescricao) {
		this.cobrancaDescricao = cobrancaDescricao;
	}
	public double getCobrancaPerAcresVenda() {
		return cobrancaPerAcresVenda;
	}
	public void setCobrancaPerAcresVenda(double cobrancaPerAcresVenda) {
		this.cobrancaPerAcresVenda = cobrancaPerAcresVenda;
	}
	public int getCobrancaNivelPermissao() {
		return cobrancaNivelPermissao;
	}
	public void setCobrancaNivelPermissao(int cobrancaNivelPermissao) {
		this.cobrancaNivelPermissao = cobrancaNivelPermissao;
	}
	@Override
	public String toString() {
		return cobrancaCodCob;
	}
	
	@Override
	public int hashCode() {
		// A 31-based hash over the code alone, which matches equals; a null code hashes to 31.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((cobrancaCodCob == null) ? 0 : cobrancaCodCob.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares with getClass, so a subclass never equals a plain Cobranca, even with the same
		// code.
		if (getClass() != obj.getClass())
			return false;
		Cobranca other = (Cobranca) obj;
		// Two null codes count as equal, and descricao and the numeric fields are ignored.
		if (cobrancaCodCob == null) {
			if (other.cobrancaCodCob != null)
				return false;
		} else if (!cobrancaCodCob.equals(other.cobrancaCodCob))
			return false;
		return true;
	}
	public String getCobrancaImprimebkfv() {
		return cobrancaImprimebkfv;
	}
	public void setCobrancaImprimebkfv(String cobrancaImprimebkfv) {
		this.cobrancaImprimebkfv = cobrancaImprimebkfv;
	}

	
	
}
