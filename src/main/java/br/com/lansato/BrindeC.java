/*
 * Holds the fields of one codbrinde entry. Equality and hash depend on codprod alone, so
 * hash-based collections keep only one entry per codprod.
 */
package br.com.lansato;

public class BrindeC {
	
	private Long codbrinde;
	private Long codprod;
	/**
	 * Both dates are kept as raw strings: nothing here parses or checks them, and no order between
	 * them is enforced.
	 */
	private String dtinicio;
	private String dtfim;
	private Double qtd;
	private String multiplo;
	private String tipoFJ;
	private Double vlminvenda;
	private Long codprod_brinde;
	private Double qt_brinde;
	private String descricao_brinde;
	private String codbarra_brinde;
	
	public Long getCodbrinde() {
		return codbrinde;
	}
	
	public void setCodbrinde(Long codbrinde) {
		this.codbrinde = codbrinde;
	}
	
	public Long getCodprod() {
		return codprod;
	}
	
	public void setCodprod(Long codprod) {
		this.codprod = codprod;
	}
	
	public Double getQtd() {
		return qtd;
	}
	
	public void setQtd(Double qtd) {
		this.qtd = qtd;
	}
	
	public String getMultiplo() {
		return multiplo;
	}
	
	public void setMultiplo(String multiplo) {
		this.multiplo = multiplo;
	}
	
	public String getTipoFJ() {
		return tipoFJ;
	}
	
	public void setTipoFJ(String tipoFJ) {
		this.tipoFJ = tipoFJ;
	}
	
	public Double getVlminvenda() {
		return vlminvenda;
	}
	
	public void setVlminvenda(Double vlminvenda) {
		this.vlminvenda = vlminvenda;
	}

	public String getDtinicio() {
		return dtinicio;
	}

	public void setDtinicio(String dtinicio) {
		this.dtinicio = dtinicio;
	}

	public String getDtfim() {
		return dtfim;
	}

	public void setDtfim(String dtfim) {
		this.dtfim = dtfim;
	}

	public Long getCodprod_brinde() {
		return codprod_brinde;
	}

	public void setCodprod_brinde(Long codprod_brinde) {
		this.codprod_brinde = codprod_brinde;
	}

	public String getDescricao_brinde() {
		return descricao_brinde;
	}

	public void setDescricao_brinde(String descricao_brinde) {
		this.descricao_brinde = descricao_brinde;
	}

	public String getCodbarra_brinde() {
		return codbarra_brinde;
	}

	public void setCodbarra_brinde(String codbarra_brinde) {
		this.codbarra_brinde = codbarra_brinde;
	}

	public Double getQt_brinde() {
		return qt_brinde;
	}

	public void setQt_brinde(Double qt_brinde) {
		this.qt_brinde = qt_brinde;
	}

	@Override
	public int hashCode() {
		// Standard 31-based hash over codprod only: codprod 10 gives 31*1 + 10 = 41, and a null
		// codprod gives 31. Changing codprod after the object is placed in a HashSet or used as a
		// HashMap key leaves the entry in the wrong bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codprod == null) ? 0 : codprod.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses instanceof rather than getClass, so a subclass instance can equal a BrindeC that
		// has the same codprod.
		if (!(obj instanceof BrindeC))
			return false;
		BrindeC other = (BrindeC) obj;
		// Two null codprod values count as equal. Entries with different codbrinde, dates or
		// quantities but the same codprod also compare equal.
		if (codprod == null) {
			if (other.codprod != null)
				return false;
		} else if (!codprod.equals(other.codprod))
			return false;
		return true;
	}

	
}
