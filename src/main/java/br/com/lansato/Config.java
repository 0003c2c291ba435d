/*
 * Maps one row of the ConfiguracaoFV table as a JPA entity keyed by the integer id. The row holds
 * connection settings, credentials, file paths, timing values and many single-character option
 * columns. Each persisted value is a private field with a plain getter and setter, with no
 * validation, conversion or side effects, so whatever a caller sets is what the persistence
 * provider writes. Five fields are marked @Transient and live only in memory on the object.
 * Equality and hashing look at a fixed subset of twelve fields rather than every column, so two
 * objects can be equal while differing in most of their settings.
 */
package br.com.lansato;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "ConfiguracaoFV")
public class Config implements Serializable{
	/**
	 * JPA never maps static fields, so this annotation changes nothing; the constant only serves
	 * Java serialization, which the Serializable interface enables.
	 */
	@Transient
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key as a primitive int with no generation strategy, so a new object starts with id 0
	 * and keeps whatever value the caller sets before persisting.
	 */
	@Id
	@Column(name = "id")
	private int id;
	/**
	 * FTP connection settings: host here, user and password below, and port in portaftp further
	 * down, all stored exactly as given.
	 */
	@Column(name = "hostFTP")
	private String hostFTP;
	@Column(name = "userFTP")
	private String userFTP;
	@Column(name = "passwordFTP")
	private String passwordFTP;
	@Column(name = "hostServer")
	private String hostServer;
	/**
	 * The columnDefinition text only matters when the provider generates the schema, where it sets
	 * a database default. A Config built in Java still starts with null here, so the 'N' default
	 * reaches only rows inserted without this column; the same holds for every columnDefinition
	 * default in this class.
	 */
	@Column(name = "precificacao", columnDefinition = "varchar2(2) default 'N'")
	private String precificacao;
	@Column(name = "estoqueNegativo", columnDefinition = "varchar2(10) default 'Nao'")
	private String estoqueNegativo;
	/**
	 * Primitive int columns such as diasExp and diasInativo cannot hold null in Java and start at
	 * 0 on a new object.
	 */
	@Column(name = "diasExp")
	private int diasExp;
	@Column(name = "filiais", columnDefinition = "varchar2(20) default '01'")
	private String filiais;
	/**
	 * Fifty characters wide and, unlike the neighbouring string options, with no database default.
	 */
	@Column(name = "cobrancas",  columnDefinition = "varchar2(50) ")
	private String cobrancas;
	@Column(name = "diasInativo")
	private  int diasInativo;
	@Column(name = "expinterna", columnDefinition = "varchar2(1) default 'N'")
	private String expinterna;
	/**
	 * Both password columns allow 20 characters. The class does no length check, so a longer value
	 * reaches the database unchanged.
	 */
	@Column(name = "senhaConfig", columnDefinition = "varchar2(20) default 'CHANGE_ME'")
	private String senhaConfig;
	@Column( name = "senhaAcesso", columnDefinition = "varchar2(20) default 'CHANGE_ME'")
	private String senhaAcesso;
	/**
	 * Each doubled backslash in the Java literal becomes one backslash in the emitted DDL, so the
	 * default path holds single backslashes.
	 */
	@Column(name = "caminho", columnDefinition = "varchar2(200) default 'C:\\Android\\cefas_android\\'")
	private String caminho;
	@Transient
	private String manifesto;
	@Transient
	private Long carregamento;
	@Transient
	private String serie;
	@Transient
	private Long carregamento44;
	@Transient
	private String serie44;
	/**
	 * These six fields carry no mapping annotation yet are still persistent by JPA default, each
	 * stored in a column named after the field with a type chosen by the provider.
	 */
	private String aplicaDesc;
	private String estFilial;
	private Long planoPagto;
	private String cobrancaPadrao;
	private Double limitePadrao;
	private Double vlMinPed;
	/**
	 * Unlike the one-letter flag columns, this one defaults to a word and allows up to 20
	 * characters.
	 */
	@Column(name = "paramCodFilial", columnDefinition = "varchar2(20) default 'Estoque'")
	private String paramCodFilial;
	
	/**
	 * Mail address and password are plain strings with no declared width, so the provider chooses
	 * the column size.
	 */
	@Column(name = "Email")
	private String email;
	@Column(name = "SenhaEmail")
	private String senhaEmail;
	
	@Column(name = "UsaCodPrinc")
	private String usaCodPrinc;
	
	@Column(name = "UsaAutEstoque")
	private String usaAutEstoque;
	
	/**
	 * Database default 60, but the Java field starts at 0 on a new object. The same split holds
	 * for tempoBackup, prodentrada and portaftp below, whose DDL defaults are 60, 5 and 21.
	 */
	@Column(name="TempoAutEstoque", columnDefinition = "number default '60'")
	private int tempoAutEstoque;
	
	@Column(name="TempoBackup", columnDefinition = "number default '60'")
	private int tempoBackup;
	
	@Column(name="ProdEntrada", columnDefinition = "number default '5'")
	private int prodentrada;
	
	@Column(name="Portaftp", columnDefinition = "number default '21'")
	private int portaftp;
	
	@Column
	private Long portahost;
	@Column
	private String tipovenda;
	/**
	 * This flag and most of the String options after it are one-character columns defaulting to
	 * 'N' or 'S'. Nothing here limits values to those letters, and a newly built object holds
	 * null, so callers comparing them must allow for null.
	 */
	@Column(name = "venderClienteBloq", columnDefinition = "varchar2(1) default 'N'")
	private String venderClienteBloq;
	
	@Column (name = "usaConversaoEmb", columnDefinition = "varchar2(1) default 'N'" ) 
	private String usaConversaoEmb;
	
	@Column (name = "permiteAlterarFatorMaster", columnDefinition = "varchar2(1) default 'N'" ) 
	private String permiteAlterarFatorMaster;
	
	@Column (name = "filialRetira", columnDefinition = "varchar2(1) default 'N'" ) 
	private String filialRetira;
	
	@Column (name = "metasProduto", columnDefinition = "varchar2(1) default 'N'" ) 
	private String metasProduto;
	
	@Column (name = "USAPRODUTOTROCA", columnDefinition = "varchar2(1) default 'N'" ) 
	private String usaProdutoTroca;
	
	@Column (name = "PERMITEBAIXARDESDTITULOS", columnDefinition = "varchar2(1) default 'N'" ) 
	private String permiteBaixarDesdTitulos;
	
	@Column (name = "USAFABRICANTEVENDEDOR", columnDefinition = "varchar2(1) default 'N'" ) 
	private String usaFabricanteVendedor;
	
	@Column (name = "ALTERARPRECDESCQTD", columnDefinition = "varchar2(1) default 'N'" ) 
	private String alterarPrecDescQtd;
	
	@Column (name = "PERMITEVENDERSEMLIMITE", columnDefinition = "varchar2(1) default 'N'" ) 
	private String permiteVenderSemLimite;
	
	/**
	 * Fifteen characters and no default, so a new row may hold NULL here.
	 */
	@Column (name = "NOMERELATORIO", columnDefinition = "varchar2(15)" ) 
	private String nomeRelatorio;
	
	@Column (name = "REPROCESSAVALOR", columnDefinition = "varchar2(1) default 'N'" ) 
	private String reprocessaValor;
	
	@Column (name = "PERMITEVENDERSEMESTOQUE", columnDefinition = "varchar2(1) default 'N'" ) 
	private String permiteVenderSemEstoque;
	
	@Column (name = "USAGPS", columnDefinition = "varchar2(1) default 'N'" )
	private String usaGPS;
	
	@Column (name = "ESTOQUEUNIFICADO", columnDefinition = "varchar2(1) default 'N'" )
	private String estoqueUnificado;
	
	@Column (name = "ESTOQUEUNIFICADOTIPO", columnDefinition = "varchar2(1) default 'N'" )
	private String estoqueUnificadoTipo;
	
	@Column (name = "USACHECKIN", columnDefinition = "varchar2(1) default 'N'" )
	private String usacheckin;
			
	@Column  (name = "APRESENTASTFV", columnDefinition = "varchar2(1) default 'N'" )
	private String apresentaSTFV;
	
	/**
	 * Two characters wide and declared with varchar rather than varchar2, unlike the one-character
	 * flags around it.
	 */
	@Column  (name = "ENVIAEMAILXML", columnDefinition = "varchar(2) default 'N'" )
	private String enviaEmailXML;
	
	@Column (name = "BANCOPADRAOFV", columnDefinition = "varchar2(10)")
	private String bancoPadraoFv;
	
	/**
	 * ACEITE, CIP, ESPECIE and LOCALPAGAMENTO get text defaults other than 'N' in the DDL. As
	 * elsewhere, the Java fields stay null until set or loaded.
	 */
	@Column(name = "ACEITE", columnDefinition = "VARCHAR2(10) default 'S'")
	private String aceite;
	
	@Column(name = "CIP", columnDefinition = "VARCHAR2(10) default '263'")
	private String cip;
	
	@Column(name = "COBRAJUROMORA", columnDefinition = "VARCHAR2(1) default 'N'")
	private String cobrajuromora;
	
	@Column(name = "ESPECIE", columnDefinition = "VARCHAR2(10) default 'DM'")
	private String especie;
	
	/**
	 * At 320 characters this is the widest column in the class. As with every field, no length
	 * check happens before the database sees the value.
	 */
	@Column(name = "INSTRUCOESCEDENTE", columnDefinition = "VARCHAR2(320)")
	private String instrucoescedente;
	
	@Column(name = "LOCALPAGAMENTO", columnDefinition = "VARCHAR2(120) default 'PAGAVEL EM QUALQUER AGENCIA BANCARIA, APOS O VENCIMENTO NAS AGENCIAS BANCO DO BRASIL.'")
	private String localPagamento;
	
	@Column(name = "ESTOQUELOTE", columnDefinition = "VARCHAR2(1) default 'N'")
	private String estoqueLote;
	
	@Column (name = "PERMITETROCARFILTP", columnDefinition = "VARCHAR2(1) default 'N'")
	private String permiteTrocarFilTp;
	
	@Column (name = "TRAVARPEDCLIBLOQSEMLIM", columnDefinition = "VARCHAR2(1) default 'N'")
	private String travarPedidoClienteBloqSemLimite;
	
	@Column (name = "TROCAPOLITICADESC", columnDefinition = "VARCHAR2(1) default 'N'")
	private String trocaPoliticaDesc;
	
	@Column (name = "RECALCULARPEDALTERAR", columnDefinition = "VARCHAR2(1) default 'S'")
	private String recalcularPedidoAlterar;
	
	@Column (name = "TIPOCOMISSAO", columnDefinition = "VARCHAR2(1) default 'V'")
	private String tipocomissao;
	
	@Column (name = "BNF41", columnDefinition = "VARCHAR2(1) DEFAULT 'N'")
	private String bnf41;
	
	@Column (name = "EXIBIRBTPMINIMO", columnDefinition = "VARCHAR2(1) DEFAULT 'S' ")
	private String exibirBtPMinimo;
	
	@Column (name = "EMITIRBOLETOSIMPLES", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String emitirBoletoSimples;
	
	/**
	 * A boxed Integer with no columnDefinition, so it can be null, and unboxing it into an int
	 * throws NullPointerException.
	 */
	@Column (name = "DVENCPROD")
	private Integer diasVencProd;
	
	@Column (name = "ENVIARDANFEEMAIL", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String enviarDanfeEmail;
	
	@Column (name = "ENVIARBOLETOEMAIL", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String enviarBoletoEmail;
	
	@Column (name = "BLOQUEARPRODVENCIDO", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String bloquearProdVencido;
	
	@Column (name = "USAPRODTROCAVARIA", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String usaprodtrocavaria;
	
	/**
	 * NUMBER(2) allows at most two digits, so the database refuses values outside -99 to 99. The
	 * Long field itself accepts any value, and the same limit applies to horaEnviarDados below.
	 */
	@Column (name = "HORARECEBERDADOS", columnDefinition = "NUMBER(2)")
	private Long horaReceberDados;
	
	@Column (name = "HORAENVIARDADOS", columnDefinition = "NUMBER(2)")
	private Long horaEnviarDados;
	
	@Column (name = "APRESPRACAVENDFILTR", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String aprespracavendfiltr;
	
	/**
	 * A two-digit column defaulting to 20 in the DDL. The field is boxed, so it stays null on
	 * objects that were neither loaded nor set.
	 */
	@Column (name = "EXPAUTOMINUTOS", columnDefinition = "NUMBER(2) DEFAULT 20")
	private Integer expAutoMinutos;

	@Column (name = "UTILEXPAUTO", columnDefinition = "VARCHAR2(1) DEFAULT 'N'")
	private String utilExpAuto;
	
	@Column (name = "ULTVERSAO", columnDefinition = "VARCHAR2(255)")
	private String ultVersao;
	
	@Column (name = "NAOEXIBIRPERCOMREL", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String naoexibirpercomrel;
	
	@Column (name = "NPERPEDSEMLOCCHEC", columnDefinition = "VARCHAR2(1) DEFAULT 'N' ")
	private String nperpedsemlocchec;
	
	@Column (name = "REPROCVLREPETPEDCLI", columnDefinition = "VARCHAR2(1) DEFAULT 'N'")
	private String reprocessaValorPedCli;
	
	@Column (name = "USADISTANCIACLIENTE", columnDefinition = "VARCHAR2(1) DEFAULT 'N'")
	private String usaDistanciaCLiente;
	
	/**
	 * A boxed Double with no columnDefinition, so the provider picks the numeric column type, and
	 * null is possible.
	 */
	@Column (name = "DISTANCIAMAXIMACLIENTE")
	private Double distanciaMaximaCLiente;
	
	@Column(name = "USAMOTIVO", columnDefinition = "VARCHAR2(1) DEFAULT 'N'")
	private String usaMotivo;
	
	public int getId() {
		return id;
	}
	/**
	 * id takes part in equals and hashCode. Changing it on an object already held in a HashSet or
	 * used as a HashMap key leaves the object filed under its old hash.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public String getHostFTP() {
		return hostFTP;
	}
	/**
	 * hostFTP is one of the twelve fields in equals and hashCode, so the same caution applies as
	 * for setId when the object is held in a hash-based collection.
	 */
	public void setHostFTP(String hostFTP) {
		this.hostFTP = hostFTP;
	}
	public String getUserFTP() {
		return userFTP;
	}
	public void setUserFTP(String userFTP) {
		this.userFTP = userFTP;
	}
	public String getPasswordFTP() {
		return passwordFTP;
	}
	/**
	 * The FTP password also feeds equals and hashCode, so changing it changes the object's
	 * identity in hash-based collections.
	 */
	public void setPasswordFTP(String passwordFTP) {
		this.passwordFTP = passwordFTP;
	}
	public String getHostServer() {
		return hostServer;
	}
	public void setHostServer(String hostServer) {
		this.hostServer = hostServer;
	}
	public String getPrecificacao() {
		return precificacao;
	}
	public void setPrecificacao(String precificacao) {
		this.precificacao = precificacao;
	}
	public String getEstoqueNegativo() {
		return estoqueNegativo;
	}
	public void setEstoqueNegativo(String estoqueNegativo) {
		this.estoqueNegativo = estoqueNegativo;
	}
	public int getDiasExp() {
		return diasExp;
	}
	public void setDiasExp(int diasExp) {
		this.diasExp = diasExp;
	}
	public String getFiliais() {
		return filiais;
	}
	public void setFiliais(String filiais) {
		this.filiais = filiais;
	}
	public int getDiasInativo() {
		return diasInativo;
	}
	public void setDiasInativo(int diasInativo) {
		this.diasInativo = diasInativo;
	}
	public String getExpinterna() {
		return expinterna;
	}
	public void setExpinterna(String expinterna) {
		this.expinterna = expinterna;
	}
	public String getSenhaConfig() {
		return senhaConfig;
	}
	/**
	 * senhaConfig is part of equals and hashCode, while senhaAcesso is not, so only a change to
	 * this password alters equality.
	 */
	public void setSenhaConfig(String senhaConfig) {
		this.senhaConfig = senhaConfig;
	}
	/**
	 * A Config freshly loaded from the table returns null here because the field is transient; the
	 * getter returns only what a caller last set on this object.
	 */
	public String getManifesto() {
		return manifesto;
	}
	public void setManifesto(String manifesto) {
		this.manifesto = manifesto;
	}
	public Long getCarregamento() {
		return carregamento;
	}
	public void setCarregamento(Long carregamento) {
		this.carregamento = carregamento;
	}
	public String getAplicaDesc() {
		return aplicaDesc;
	}
	public void setAplicaDesc(String aplicaDesc) {
		this.aplicaDesc = aplicaDesc;
	}
	public String getEstFilial() {
		return estFilial;
	}
	public void setEstFilial(String estFilial) {
		this.estFilial = estFilial;
	}
	/**
	 * The boxed getter returns null when the column is empty, and unboxing the result into a long
	 * throws NullPointerException.
	 */
	public Long getPlanoPagto() {
		return planoPagto;
	}
	public void setPlanoPagto(Long planoPagto) {
		this.planoPagto = planoPagto;
	}
	public String getCobrancaPadrao() {
		return cobrancaPadrao;
	}
	public void setCobrancaPadrao(String cobrancaPadrao) {
		this.cobrancaPadrao = cobrancaPadrao;
	}
	public Double getLimitePadrao() {
		return limitePadrao;
	}
	public void setLimitePadrao(Double limitePadrao) {
		this.limitePadrao = limitePadrao;
	}
	public Double getVlMinPed() {
		return vlMinPed;
	}
	public void setVlMinPed(Double vlMinPed) {
		this.vlMinPed = vlMinPed;
	}
	public String getCaminho() {
		return caminho;
	}
	public void setCaminho(String caminho) {
		this.caminho = caminho;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSenhaEmail() {
		return senhaEmail;
	}
	public void setSenhaEmail(String senhaEmail) {
		this.senhaEmail = senhaEmail;
	}
	public String getParamCodFilial() {
		return paramCodFilial;
	}
	public void setParamCodFilial(String paramCodFilial) {
		this.paramCodFilial = paramCodFilial;
	}
	/**
	 * Folds the same twelve fields that equals compares. Each step multiplies the running value by
	 * 31 and adds the field's hash, and a null string counts as 0. With diasExp 2 and diasInativo
	 * 3 the value goes 1, 33, 1026 before the string fields. int arithmetic wraps silently on
	 * overflow, so results can be negative, and fields outside the twelve never affect the hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + diasExp;
		result = prime * result + diasInativo;
		result = prime * result
				+ ((estoqueNegativo == null) ? 0 : estoqueNegativo.hashCode());
		result = prime * result
				+ ((expinterna == null) ? 0 : expinterna.hashCode());
		result = prime * result + ((filiais == null) ? 0 : filiais.hashCode());
		result = prime * result
				+ ((hostFTP == null) ? 0 : hostFTP.hashCode());
		result = prime * result
				+ ((hostServer == null) ? 0 : hostServer.hashCode());
		result = prime * result + id;
		result = prime * result
				+ ((passwordFTP == null) ? 0 : passwordFTP.hashCode());
		result = prime * result
				+ ((precificacao == null) ? 0 : precificacao.hashCode());
		result = prime * result
				+ ((senhaConfig == null) ? 0 : senhaConfig.hashCode());
		result = prime * result
				+ ((userFTP == null) ? 0 : userFTP.hashCode());
		return result;
	}
	/**
	 * Compares the same twelve fields as hashCode, which keeps equal objects on equal hashes. Two
	 * configs differing only in, say, caminho or email are equal here.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match, so an instance of any subclass never equals a plain Config, even
		// with identical field values.
		if (getClass() != obj.getClass())
			return false;
		Config other = (Config) obj;
		if (diasExp != other.diasExp)
			return false;
		if (diasInativo != other.diasInativo)
			return false;
		// A null-safe string check: both null counts as a match, and exactly one null counts as a
		// mismatch. The same pattern repeats for each String field below.
		if (estoqueNegativo == null) {
			if (other.estoqueNegativo != null)
				return false;
		} else if (!estoqueNegativo.equals(other.estoqueNegativo))
			return false;
		if (expinterna == null) {
			if (other.expinterna != null)
				return false;
		} else if (!expinterna.equals(other.expinterna))
			return false;
		if (filiais == null) {
			if (other.filiais != null)
				return false;
		} else if (!filiais.equals(other.filiais))
			return false;
		if (hostFTP == null) {
			if (other.hostFTP != null)
				return false;
		} else if (!hostFTP.equals(other.hostFTP))
			return false;
		if (hostServer == null) {
			if (other.hostServer != null)
				return false;
		} else if (!hostServer.equals(other.hostServer))
			return false;
		// The primary key is checked in the middle of the other fields, not first, so two objects
		// with the same id but different hostFTP are unequal.
		if (id != other.id)
			return false;
		if (passwordFTP == null) {
			if (other.passwordFTP != null)
				return false;
		} else if (!passwordFTP.equals(other.passwordFTP))
			return false;
		if (precificacao == null) {
			if (other.precificacao != null)
				return false;
		} else if (!precificacao.equals(other.precificacao))
			return false;
		if (senhaConfig == null) {
			if (other.senhaConfig != null)
				return false;
		} else if (!senhaConfig.equals(other.senhaConfig))
			return false;
		if (userFTP == null) {
			if (other.userFTP != null)
				return false;
		} else if (!userFTP.equals(other.userFTP))
			return false;
		// Reached only when every one of the twelve compared fields matches.
		return true;
	}
	public String getUsaCodPrinc() {
		return usaCodPrinc;
	}
	public void setUsaCodPrinc(String usaCodPrinc) {
		this.usaCodPrinc = usaCodPrinc;
	}
	public String getUsaAutEstoque() {
		return usaAutEstoque;
	}
	public void setUsaAutEstoque(String usaAutEstoque) {
		this.usaAutEstoque = usaAutEstoque;
	}
	/**
	 * A primitive int, so this getter cannot report a NULL column value.
	 */
	public int getTempoAutEstoque() {
		return tempoAutEstoque;
	}
	/**
	 * Writes the same field as setTempoAutEstoque further down, so either setter name has the same
	 * effect.
	 */
	public void setTempoAltEstoque(int tempoAutEstoque) {
		this.tempoAutEstoque = tempoAutEstoque;
	}
	public int getTempoBackup() {
		return tempoBackup;
	}
	public void setTempoBackup(int tempoBackup) {
		this.tempoBackup = tempoBackup;
	}
	public int getProdentrada() {
		return prodentrada;
	}
	public void setProdentrada(int prodentrada) {
		this.prodentrada = prodentrada;
	}
	public int getPortaftp() {
		return portaftp;
	}
	public void setPortaftp(int portaftp) {
		this.portaftp = portaftp;
	}
	public Long getPortahost() {
		return portahost;
	}
	public void setPortahost(Long portahost) {
		this.portahost = portahost;
	}
	public String getTipovenda() {
		return tipovenda;
	}
	public void setTipovenda(String tipovenda) {
		this.tipovenda = tipovenda;
	}
	public String getSenhaAcesso() {
		return senhaAcesso;
	}
	public void setSenhaAcesso(String senhaAcesso) {
		this.senhaAcesso = senhaAcesso;
	}
	public String getVenderClienteBloq() {
		return venderClienteBloq;
	}
	public void setVenderClienteBloq(String venderClienteBloq) {
		this.venderClienteBloq = venderClienteBloq;
	}
	
	/**
	 * A second setter for tempoAutEstoque whose name matches the getter, with the same effect as
	 * setTempoAltEstoque.
	 */
	public void setTempoAutEstoque(int tempoAutEstoque) {
		this.tempoAutEstoque = tempoAutEstoque;
	}
	
	public String getUsaConversaoEmb() {
		return usaConversaoEmb;
	}
	public void setUsaConversaoEmb(String usaConversaoEmb) {
		this.usaConversaoEmb = usaConversaoEmb;
	}
	public String getFilialRetira() {
		return filialRetira;
	}
	public void setFilialRetira(String filialRetira) {
		this.filialRetira = filialRetira;
	}
	public String getMetasProduto() {
		return metasProduto;
	}
	public void setMetasProduto(String metasProduto) {
		this.metasProduto = metasProduto;
	}
	public String getUsaProdutoTroca() {
		return usaProdutoTroca;
	}
	public void setUsaProdutoTroca(String usaProdutoTroca) {
		this.usaProdutoTroca = usaProdutoTroca;
	}
	/**
	 * serie, carregamento44 and serie44 are transient like manifesto, so they hold only what was
	 * set on this object in memory.
	 */
	public String getSerie() {
		return serie;
	}
	public void setSerie(String serie) {
		this.serie = serie;
	}
	public Long getCarregamento44() {
		return carregamento44;
	}
	public void setCarregamento44(Long carregamento44) {
		this.carregamento44 = carregamento44;
	}
	public String getSerie44() {
		return serie44;
	}
	public void setSerie44(String serie44) {
		this.serie44 = serie44;
	}
	public String getCobrancas() {
		return cobrancas;
	}
	public void setCobrancas(String cobrancas) {
		this.cobrancas = cobrancas;
	}
	public String getPermiteBaixarDesdTitulos() {
		return permiteBaixarDesdTitulos;
	}
	public void setPermiteBaixarDesdTitulos(String permiteBaixarDesdTitulos) {
		this.permiteBaixarDesdTitulos = permiteBaixarDesdTitulos;
	}
	public String getUsaFabricanteVendedor() {
		return usaFabricanteVendedor;
	}
	public void setUsaFabricanteVendedor(String usaFabricanteVendedor) {
		this.usaFabricanteVendedor = usaFabricanteVendedor;
	}
	public String getAlterarPrecDescQtd() {
		return alterarPrecDescQtd;
	}
	public void setAlterarPrecDescQtd(String alterarPrecDescQtd) {
		this.alterarPrecDescQtd = alterarPrecDescQtd;
	}
	public String getPermiteVenderSemLimite() {
		return permiteVenderSemLimite;
	}
	public void setPermiteVenderSemLimite(String permiteVenderSemLimite) {
		this.permiteVenderSemLimite = permiteVenderSemLimite;
	}
	public String getNomeRelatorio() {
		return nomeRelatorio;
	}
	public void setNomeRelatorio(String nomeRelatorio) {
		this.nomeRelatorio = nomeRelatorio;
	}
	public String getReprocessaValor() {
		return reprocessaValor;
	}
	public void setReprocessaValor(String reprocessaValor) {
		this.reprocessaValor = reprocessaValor;
	}
	public String getPermiteVenderSemEstoque() {
		return permiteVenderSemEstoque;
	}
	public void setPermiteVenderSemEstoque(String permiteVenderSemEstoque) {
		this.permiteVenderSemEstoque = permiteVenderSemEstoque;
	}
	public String getPermiteAlterarFatorMaster() {
		return permiteAlterarFatorMaster;
	}
	public void setPermiteAlterarFatorMaster(String permiteAlterarFatorMaster) {
		this.permiteAlterarFatorMaster = permiteAlterarFatorMaster;
	}
	public String getUsaGPS() {
		return usaGPS;
	}
	public void setUsaGPS(String usaGPS) {
		this.usaGPS = usaGPS;
	}
	public String getEstoqueUnificado() {
		return estoqueUnificado;
	}
	public void setEstoqueUnificado(String estoqueUnificado) {
		this.estoqueUnificado = estoqueUnificado;
	}
	public String getUsacheckin() {
		return usacheckin;
	}
	public void setUsacheckin(String usacheckin) {
		this.usacheckin = usacheckin;
	}
	public String getApresentaSTFV() {
		return apresentaSTFV;
	}
	public void setApresentaSTFV(String apresentaSTFV) {
		this.apresentaSTFV = apresentaSTFV;
	}
	public String getEnviaEmailXML() {
		return enviaEmailXML;
	}
	public void setEnviaEmailXML(String enviaEmailXML) {
		this.enviaEmailXML = enviaEmailXML;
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
	public String getEstoqueUnificadoTipo() {
		return estoqueUnificadoTipo;
	}
	public void setEstoqueUnificadoTipo(String estoqueUnificadoTipo) {
		this.estoqueUnificadoTipo = estoqueUnificadoTipo;
	}
	public String getEstoqueLote() {
		return estoqueLote;
	}
	public void setEstoqueLote(String estoqueLote) {
		this.estoqueLote = estoqueLote;
	}
	public String getPermiteTrocarFilTp() {
		return permiteTrocarFilTp;
	}
	public void setPermiteTrocarFilTp(String permiteTrocarFilTp) {
		this.permiteTrocarFilTp = permiteTrocarFilTp;
	}
	public String getTravarPedidoClienteBloqSemLimite() {
		return travarPedidoClienteBloqSemLimite;
	}
	public void setTravarPedidoClienteBloqSemLimite(String travarPedidoClienteBloqSemLimite) {
		this.travarPedidoClienteBloqSemLimite = travarPedidoClienteBloqSemLimite;
	}
	public String getTrocaPoliticaDesc() {
		return trocaPoliticaDesc;
	}
	public void setTrocaPoliticaDesc(String trocaPoliticaDesc) {
		this.trocaPoliticaDesc = trocaPoliticaDesc;
	}
	public String getRecalcularPedidoAlterar() {
		return recalcularPedidoAlterar;
	}
	public void setRecalcularPedidoAlterar(String recalcularPedidoAlterar) {
		this.recalcularPedidoAlterar = recalcularPedidoAlterar;
	}
	public String getTipocomissao() {
		return tipocomissao;
	}
	public void setTipocomissao(String tipocomissao) {
		this.tipocomissao = tipocomissao;
	}
	public String getBnf41() {
		return bnf41;
	}
	public void setBnf41(String bnf41) {
		this.bnf41 = bnf41;
	}
	public String getExibirBtPMinimo() {
		return exibirBtPMinimo;
	}
	public void setExibirBtPMinimo(String exibirBtPMinimo) {
		this.exibirBtPMinimo = exibirBtPMinimo;
	}
	public String getEmitirBoletoSimples() {
		return emitirBoletoSimples;
	}
	public void setEmitirBoletoSimples(String emitirBoletoSimples) {
		this.emitirBoletoSimples = emitirBoletoSimples;
	}
	/**
	 * May return null, since the field is boxed and its column has no default.
	 */
	public Integer getDiasVencProd() {
		return diasVencProd;
	}
	public void setDiasVencProd(Integer diasVencProd) {
		this.diasVencProd = diasVencProd;
	}
	public String getEnviarDanfeEmail() {
		return enviarDanfeEmail;
	}
	public void setEnviarDanfeEmail(String enviarDanfeEmail) {
		this.enviarDanfeEmail = enviarDanfeEmail;
	}
	public String getEnviarBoletoEmail() {
		return enviarBoletoEmail;
	}
	public void setEnviarBoletoEmail(String enviarBoletoEmail) {
		this.enviarBoletoEmail = enviarBoletoEmail;
	}
	public String getBloquearProdVencido() {
		return bloquearProdVencido;
	}
	public void setBloquearProdVencido(String bloquearProdVencido) {
		this.bloquearProdVencido = bloquearProdVencido;
	}
	/**
	 * Returns the stored value as is; this class never checks its range, so any Long set by a
	 * caller comes back unchanged.
	 */
	public Long getHoraReceberDados() {
		return horaReceberDados;
	}
	public void setHoraReceberDados(Long horaReceberDados) {
		this.horaReceberDados = horaReceberDados;
	}
	public Long getHoraEnviarDados() {
		return horaEnviarDados;
	}
	public void setHoraEnviarDados(Long horaEnviarDados) {
		this.horaEnviarDados = horaEnviarDados;
	}
	public String getAprespracavendfiltr() {
		return aprespracavendfiltr;
	}
	public void setAprespracavendfiltr(String aprespracavendfiltr) {
		this.aprespracavendfiltr = aprespracavendfiltr;
	}
	/**
	 * Can return null on an object that was never loaded from the table, because the DDL default
	 * of 20 lives only in the database.
	 */
	public Integer getExpAutoMinutos() {
		return expAutoMinutos;
	}
	public void setExpAutoMinutos(Integer expAutoMinutos) {
		this.expAutoMinutos = expAutoMinutos;
	}
	public String getUtilExpAuto() {
		return utilExpAuto;
	}
	public void setUtilExpAuto(String utilExpAuto) {
		this.utilExpAuto = utilExpAuto;
	}
	public String getUltVersao() {
		return ultVersao;
	}
	public void setUltVersao(String ultVersao) {
		this.ultVersao = ultVersao;
	}
	public String getUsaprodtrocavaria() {
		return usaprodtrocavaria;
	}
	public void setUsaprodtrocavaria(String usaprodtrocavaria) {
		this.usaprodtrocavaria = usaprodtrocavaria;
	}
	public String getNaoexibirpercomrel() {
		return naoexibirpercomrel;
	}
	public void setNaoexibirpercomrel(String naoexibirpercomrel) {
		this.naoexibirpercomrel = naoexibirpercomrel;
	}
	public String getNperpedsemlocchec() {
		return nperpedsemlocchec;
	}
	public void setNperpedsemlocchec(String nperpedsemlocchec) {
		this.nperpedsemlocchec = nperpedsemlocchec;
	}
	public String getReprocessaValorPedCli() {
		return reprocessaValorPedCli;
	}
	public void setReprocessaValorPedCli(String reprocessaValorPedCli) {
		this.reprocessaValorPedCli = reprocessaValorPedCli;
	}
	public String getUsaDistanciaCLiente() {
		return usaDistanciaCLiente;
	}
	public void setUsaDistanciaCLiente(String usaDistanciaCLiente) {
		this.usaDistanciaCLiente = usaDistanciaCLiente;
	}
	/**
	 * May return null. This class does not link the value to the usaDistanciaCLiente flag.
	 */
	public Double getDistanciaMaximaCLiente() {
		return distanciaMaximaCLiente;
	}
	public void setDistanciaMaximaCLiente(Double distanciaMaximaCLiente) {
		this.distanciaMaximaCLiente = distanciaMaximaCLiente;
	}
	public String getUsaMotivo() {
		return usaMotivo;
	}
	/**
	 * Like every setter here, stores the argument without validation, so null or any string is
	 * accepted.
	 */
	public void setUsaMotivo(String usaMotivo) {
		this.usaMotivo = usaMotivo;
	}
	
	
}
