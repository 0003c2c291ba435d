/*
 * Mutable, serializable holder of about thirty product fields, each reached through a getter and
 * setter that store and return the value unchanged. Equality and hashing rest on just two fields,
 * produtoCodigo and produtoCodBarra, so two objects that differ in every other field still count
 * as equal. Two setters come in int and double versions that write the same double field.
 */
package br.com.lansato;

import java.io.Serializable;

public class Produto implements Serializable  {

	/**
	 * A fixed version number lets earlier serialized streams still be read after fields are added
	 * or removed; fields missing from the stream come back at their default values.
	 */
	private static final long serialVersionUID = 1L;

	private int produtoCodigo;
	private String produtoDescricao;
	private String produtoEmbalagem;
	private String produtoEmbalageMaster;

	private String produtoUnidade;
	private String produtoCoDePto;
	private String produtoCodSec;
	private String produtoCodFab;
	/**
	 * This field is reached by two setters, one taking an int and one taking a double; the int is
	 * widened, so setProdutoQtduncx(12) and setProdutoQtduncx(12.0) both store 12.0.
	 */
	private double produtoQtduncx;
	private double produtoPeso;
	private double produtoVolume;
	private String produtoCodBarra;
	private double produtoPerCom;
	private double produtoPerIPI;
	private double produtoPerICM;
	private int    produtoCodfilial;
	private String marca;
	private String cor;
	private long produtocodprodpai;
	private String verificaMultiplo;
	private String aceitavendafrac;
	private String isVendaManifesto;
	/**
	 * codprodsimilar and produtoDiasBloqProd are Long objects that start as null, unlike the long
	 * and int fields, which start at zero; callers that unbox them must handle null.
	 */
	private Long codprodsimilar;
	/**
	 * Like produtoQtduncx, this field has an int setter and a double setter, and both store the
	 * same double value.
	 */
	private double produtoQtUnit;
	private double produtoQuantidadeUnitCX;
	private String produtoDtvalidade;
	private int produtoEmbFV;
	private String produtoFornecedor;
	private String produtoCodFornec;
	private String produtoSecao;
	private double produtoQtMultiplo;
	private Long produtoDiasBloqProd;
	private String produtoDepartamento;
	
	public int getProdutoCodigo() {
		return produtoCodigo;
	}

	public void setProdutoCodigo(int produtoCodigo) {
		this.produtoCodigo = produtoCodigo;
	}

	public String getProdutoDescricao() {
		return produtoDescricao;
	}

	public void setProdutoDescricao(String produtoDescricao) {
		this.produtoDescricao = produtoDescricao;
	}

	public String getProdutoEmbalagem() {
		return produtoEmbalagem;
	}

	public void setProdutoEmbalagem(String produtoEmbalagem) {
		this.produtoEmbalagem = produtoEmbalagem;
	}

	public String getProdutoUnidade() {
		return produtoUnidade;
	}

	public void setProdutoUnidade(String produtoUnidade) {
		this.produtoUnidade = produtoUnidade;
	}

	public String getProdutoCoDePto() {
		return produtoCoDePto;
	}

	public void setProdutoCoDePto(String produtoCoDePto) {
		this.produtoCoDePto = produtoCoDePto;
	}

	public String getProdutoCodSec() {
		return produtoCodSec;
	}

	public void setProdutoCodSec(String produtoCodSec) {
		this.produtoCodSec = produtoCodSec;
	}

	public String getProdutoCodFab() {
		return produtoCodFab;
	}

	public void setProdutoCodFab(String produtoCodFab) {
		this.produtoCodFab = produtoCodFab;
	}

	/**
	 * Java picks this overload for int arguments and the one at 398 for doubles, but both write
	 * the same field, so the choice does not change the stored value.
	 */
	public void setProdutoQtduncx(int produtoQtduncx) {
		this.produtoQtduncx = produtoQtduncx;
	}

	public double getProdutoPeso() {
		return produtoPeso;
	}

	public void setProdutoPeso(double produtoPeso) {
		this.produtoPeso = produtoPeso;
	}

	public double getProdutoVolume() {
		return produtoVolume;
	}

	public void setProdutoVolume(double produtoVolume) {
		this.produtoVolume = produtoVolume;
	}

	public String getProdutoCodBarra() {
		return produtoCodBarra;
	}

	public void setProdutoCodBarra(String produtoCodBarra) {
		this.produtoCodBarra = produtoCodBarra;
	}

	public double getProdutoPerCom() {
		return produtoPerCom;
	}

	public void setProdutoPerCom(double produtoPerCom) {
		this.produtoPerCom = produtoPerCom;
	}

	public double getProdutoPerIPI() {
		return produtoPerIPI;
	}

	public void setProdutoPerIPI(double produtoPerIPI) {
		this.produtoPerIPI = produtoPerIPI;
	}

	public double getProdutoPerICM() {
		return produtoPerICM;
	}

	public void setProdutoPerICM(double produtoPerICM) {
		this.produtoPerICM = produtoPerICM;
	}

	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public long getProdutocodprodpai() {
		return produtocodprodpai;
	}

	public void setProdutocodprodpai(long produtocodprodpai) {
		this.produtocodprodpai = produtocodprodpai;
	}

	public String getVerificaMultiplo() {
		return verificaMultiplo;
	}

	public void setVerificaMultiplo(String verificaMultiplo) {
		this.verificaMultiplo = verificaMultiplo;
	}

	public String getAceitavendafrac() {
		return aceitavendafrac;
	}

	public void setAceitavendafrac(String aceitavendafrac) {
		this.aceitavendafrac = aceitavendafrac;
	}
	/**
	 * Combines the barcode and the code in the usual 31-multiplier form; with a null barcode and
	 * code 5, the result is 31*(31*1+0)+5 = 966. It hashes exactly the fields that equals
	 * compares, which keeps equal objects on equal hash codes. Changing either field while the
	 * object is in a HashSet or is a HashMap key leaves it filed under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((produtoCodBarra == null) ? 0 : produtoCodBarra.hashCode());
		result = prime * result + produtoCodigo;
		return result;
	}

	/**
	 * Two objects are equal only when both are exactly Produto, because the getClass check rejects
	 * subclasses, their barcodes are both null or equal strings, and their produtoCodigo values
	 * match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Produto other = (Produto) obj;
		// A null barcode matches only another null barcode, so neither side's missing barcode
		// causes a NullPointerException.
		if (produtoCodBarra == null) {
			if (other.produtoCodBarra != null)
				return false;
		} else if (!produtoCodBarra.equals(other.produtoCodBarra))
			return false;
		if (produtoCodigo != other.produtoCodigo)
			return false;
		return true;
	}

	public String getProdutoEmbalageMaster() {
		return produtoEmbalageMaster;
	}

	public void setProdutoEmbalageMaster(String produtoEmbalageMaster) {
		this.produtoEmbalageMaster = produtoEmbalageMaster;
	}

	public String getIsVendaManifesto() {
		return isVendaManifesto;
	}

	public void setIsVendaManifesto(String isVendaManifesto) {
		this.isVendaManifesto = isVendaManifesto;
	}

	public int getProdutoCodfilial() {
		return produtoCodfilial;
	}

	public void setProdutoCodfilial(int produtoCodfilial) {
		this.produtoCodfilial = produtoCodfilial;
	}

	public Long getCodprodsimilar() {
		return codprodsimilar;
	}

	public void setCodprodsimilar(Long codprodsimilar) {
		this.codprodsimilar = codprodsimilar;
	}
	/**
	 * Int overload of the setter at 386; the argument is widened to double before it is stored.
	 */
	public void setProdutoQtUnit(int produtoQtUnit) {
		this.produtoQtUnit = produtoQtUnit;
	}

	public String getProdutoDtvalidade() {
		return produtoDtvalidade;
	}

	public void setProdutoDtvalidade(String produtoDtvalidade) {
		this.produtoDtvalidade = produtoDtvalidade;
	}

	public int getProdutoEmbFV() {
		return produtoEmbFV;
	}

	public void setProdutoEmbFV(int produtoEmbFV) {
		this.produtoEmbFV = produtoEmbFV;
	}

	public String getProdutoFornecedor() {
		return produtoFornecedor;
	}

	public void setProdutoFornecedor(String produtoFornecedor) {
		this.produtoFornecedor = produtoFornecedor;
	}

	public String getProdutoCodFornec() {
		return produtoCodFornec;
	}

	public void setProdutoCodFornec(String produtoCodFornec) {
		this.produtoCodFornec = produtoCodFornec;
	}

	public String getProdutoSecao() {
		return produtoSecao;
	}

	public void setProdutoSecao(String produtoSecao) {
		this.produtoSecao = produtoSecao;
	}

	public double getProdutoQtMultiplo() {
		return produtoQtMultiplo;
	}

	public void setProdutoQtMultiplo(double produtoQtMultiplo) {
		this.produtoQtMultiplo = produtoQtMultiplo;
	}

	public Long getProdutoDiasBloqProd() {
		return produtoDiasBloqProd;
	}

	public void setProdutoDiasBloqProd(Long produtoDiasBloqProd) {
		this.produtoDiasBloqProd = produtoDiasBloqProd;
	}

	public String getProdutoDepartamento() {
		return produtoDepartamento;
	}

	public void setProdutoDepartamento(String produtoDepartamento) {
		this.produtoDepartamento = produtoDepartamento;
	}
	

	public double getProdutoQtUnit() {
		return produtoQtUnit;
	}

	public void setProdutoQtUnit(double produtoQtUnit) {
		this.produtoQtUnit = produtoQtUnit;
	}

	public double getProdutoQuantidadeUnitCX() {
		return produtoQuantidadeUnitCX;
	}

	public void setProdutoQuantidadeUnitCX(double produtoQuantidadeUnitCX) {
		this.produtoQuantidadeUnitCX = produtoQuantidadeUnitCX;
	}

	public void setProdutoQtduncx(double produtoQtduncx) {
		this.produtoQtduncx = produtoQtduncx;
	}

	public double getProdutoQtduncx() {
		return produtoQtduncx;
	}	
	
	
	
}
