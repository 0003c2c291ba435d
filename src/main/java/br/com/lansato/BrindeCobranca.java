package br.com.lansato;

/**
 * Links a codbrinde to a codcob; it has no equals, so duplicate pairs are not merged.
 */
public class BrindeCobranca {
	
	private Long codbrinde;
	private String codcob;
	
	
	public Long getCodbrinde() {
		return codbrinde;
	}
	public void setCodbrinde(Long codbrinde) {
		this.codbrinde = codbrinde;
	}
	public String getCodcob() {
		return codcob;
	}
	public void setCodcob(String codcob) {
		this.codcob = codcob;
	}
	
	
}
