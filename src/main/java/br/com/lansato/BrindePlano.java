package br.com.lansato;

/**
 * Links a codbrinde to a codplpag; it has no equals, so duplicate pairs are not merged.
 */
public class BrindePlano {
	
	private Long codbrinde;
	private String codplpag;
	
	
	public Long getCodbrinde() {
		return codbrinde;
	}
	public void setCodbrinde(Long codbrinde) {
		this.codbrinde = codbrinde;
	}
	public String getCodplpag() {
		return codplpag;
	}
	public void setCodplpag(String codplpag) {
		this.codplpag = codplpag;
	}
	
	
}
