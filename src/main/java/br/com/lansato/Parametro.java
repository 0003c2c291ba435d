/*
 * Holds one seller's configuration in 107 private fields with matching accessors, each setter
 * assigning its value as given and each getter returning it unchanged. The fields mix Strings,
 * doubles, primitive longs and ints, and four Long wrappers (numcar, numpedrca, portahost and
 * numcar44), which are the only numeric fields that can be null. The three fields without a setter
 * keep their Java defaults. Nothing here validates, converts or links one field to another, so
 * related values stay consistent only if callers set them together.
 */
package br.com.lansato;

/**
 * Flat export bean for one ParametroDB row: the seller's settings joined with CONFIGURACAOFV,
 * PARAMETRO and FILIAL. The fields follow the column order of that row; usuario, maxitemnf and
 * statusftp have no setter, so they are exported as their defaults.
 */
public class Parametro {

	/**
	 * A primitive long, so a seller code that was never set reads 0, which looks the same as a
	 * real 0.
	 */
	private long codvend;
	private String nome;
	private String email;
	/**
	 * A primitive long, unlike numpedrca further down, which is a nullable Long.
	 */
	private long numped;
	/**
	 * Read only by getUsuario; no setter or constructor writes it, so every instance holds null
	 * here.
	 */
	private String usuario;
	/**
	 * Held as a plain String and returned unchanged by getSenha.
	 */
	private String senha;
	/**
	 * Because of the underscores, the JavaBeans properties are named host_ftp, usuario_ftp and
	 * senha_ftp, exactly as written.
	 */
	private String host_ftp;
	private String usuario_ftp;
	private String senha_ftp;
	private String caminhoarqbanco;
	/**
	 * The _on fields form a second host, user and password triple, kept apart from the _ftp triple
	 * above; each has its own setter.
	 */
	private String host_on;
	private String usuario_on;
	private String senha_on;
	/**
	 * The branch code is a String, the same type as Filial.getCodFilial, so the two compare
	 * directly with equals.
	 */
	private String codfilial;
	private String filial;
	/**
	 * An int with no setter, so it reads 0 in every instance.
	 */
	private int maxitemnf;
	/**
	 * Kept as double with no rounding; vlsaldodebcred and vlsaldodebcredaux further down are
	 * separate fields.
	 */
	private double vllimdebcred;
	private double vlsaldodebcred;
	/**
	 * A date kept as a String; this class neither parses nor formats it.
	 */
	private String dtultatualizacao;
	private String descautomat;
	/**
	 * A String with no setter, so getStatusftp always returns null.
	 */
	private String statusftp;
	private String debcredrca;
	private String descsaldoneg;
	/**
	 * The casing differs between perdesc and perDescItem, and each property name follows its
	 * accessors as written.
	 */
	private double perdesc;
	private String permiteDescItem;
	private double perDescItem;
	/**
	 * A primitive long; a missing value reads 0.
	 */
	private long qtdiasexportacao;
	/**
	 * A Long wrapper that accepts null; numcar44 further down is a separate Long and is not
	 * derived from it.
	 */
	private Long numcar;
	private long limitepadrao;
	private String cobpadrao;
	private String plpagpadrao;
	private String aplicadesc;
	private String numnotacar;
	private String numseriecar;
	/**
	 * Stored as a primitive long even though other numeric settings use double.
	 */
	private long precoinipedido;
	/**
	 * Three int settings; each defaults to 0 when never set.
	 */
	private int diasInativo;
	private int backup;
	private int prodentrada;
	/**
	 * Nullable, unlike numped above, so code reading it must handle null before unboxing.
	 */
	private Long numpedrca;
	/**
	 * The FTP port is a primitive int and reads 0 if never set, while portahost below is a Long
	 * that can be null.
	 */
	private int portaftp;
	private Long portahost;
	private String tipovenda;
	private String precificacao;
	private String venderClienteBloqueado;
	private String usaConversaoEmb;
	private String filialRetira;
	private String usaProdutoTroca;
	private double vlmimbk;
	private Long numcar44;
	private String numseriecar44;
	/**
	 * A String despite the is prefix, so its getter is getIsVendaManifesto and the property is
	 * named isVendaManifesto.
	 */
	private String isVendaManifesto;
	private String permiteBaixarDesdTitulos;
	private String usasaldoflex;
	private String alterarPrecDescQtd;
	private String usaRota;
	private String tiporota;
	private String permiteVenderSemLimite;
	private String nomeRelatorio;
	private String reprocessValor;
	private String permiteVenderSemEstoque;
	/**
	 * Kept as doubles, with no rounding or range check.
	 */
	private double txjuro;
	private double permulta;
	/**
	 * Also a double, so fractional values pass through unchanged.
	 */
	private double numdiastxjuro;
	private String permiteAlterarFatorMaster;
	private String usaGPS;
	private String estoqueUnificado;
	private String usaCheckin;
	private String usadescmaxperm;
	/**
	 * Independent of vlsaldodebcred; setting one never updates the other.
	 */
	private double vlsaldodebcredaux;
	private String apresentaSTFV;
	private String tpcalcst;
	private String enviaEmailXML;
	private String usaManifestoEletronico;
	/**
	 * Stored as double, so any whole-number use needs a cast by the reader.
	 */
	private double numcasasdecestoque;
	private String estoqueUnificadoTipo;
	private String estoquelote;
	private String permiteTrocarFilTp;
	private String controlabandeja;
	private String permiteimprimirnfcefv;
	private String comissaovenda;
	private String travarPedidoClienteBloqSemLimite;
	private String trocaPoliticaDesc;
	private String recalcularPedidoAlterar;
	private String descmisto;
	private String bnf41;
	private String exibirBtPMinimo;
	private String emitirBoletoSimples;
	private String usadebped_credfat;
	private String peracresflex;
	private String bloquearProdVencido;
	/**
	 * Two primitive longs; unset values read 0.
	 */
	private long horaReceberDados;
	private long horaEnviarDados;
	private String aprespracavendfiltr;
	private String gerarsaldoflexvenda;
	private String usaprodtrocavaria;
	private String usadescmisto2;
	private String usadebcred_verbadesconto;
	/**
	 * A double kept apart from the String fields around it, with no link between them here.
	 */
	private double vlsaldoverbadesconto;
	/**
	 * A separate String from usadebcred_verbadesconto above; the two are set independently.
	 */
	private String vend_usadebcred_verbadesconto;
	private double descmaxdif_r0036;
	private String naoexibirpercomrel;
	private String usaprocprevenda;
	private String nperpedsemlocchec;
	private String reprocessaValorPedCli;
	/**
	 * A double; the capital L in CLiente carries into both accessors and the property name.
	 */
	private double distanciaMaximaCLiente;
	private String usaDistanciaCLiente;
	/**
	 * The last field, with a getter and setter like most of the others.
	 */
	private String usaMotivo;

	public long getCodvend() {
		return codvend;
	}
	public void setCodvend(long codvend) {
		this.codvend = codvend;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public long getNumped() {
		return numped;
	}
	public void setNumped(long numped) {
		this.numped = numped;
	}
	/**
	 * Returns usuario, which no code in this class assigns, so the result is null.
	 */
	public String getUsuario() {
		return usuario;
	}
	public String getSenha() {
		return senha;
	}
	/**
	 * Stores the password text as given, null included.
	 */
	public void setSenha(String senha) {
		this.senha = senha;
	}
	public String getHost_ftp() {
		return host_ftp;
	}
	public void setHost_ftp(String host_ftp) {
		this.host_ftp = host_ftp;
	}
	public String getUsuario_ftp() {
		return usuario_ftp;
	}
	public void setUsuario_ftp(String usuario_ftp) {
		this.usuario_ftp = usuario_ftp;
	}
	public String getSenha_ftp() {
		return senha_ftp;
	}
	public void setSenha_ftp(String senha_ftp) {
		this.senha_ftp = senha_ftp;
	}
	public String getCaminhoarqbanco() {
		return caminhoarqbanco;
	}
	public void setCaminhoarqbanco(String caminhoarqbanco) {
		this.caminhoarqbanco = caminhoarqbanco;
	}
	public String getHost_on() {
		return host_on;
	}
	public void setHost_on(String host_on) {
		this.host_on = host_on;
	}
	public String getUsuario_on() {
		return usuario_on;
	}
	public void setUsuario_on(String usuario_on) {
		this.usuario_on = usuario_on;
	}
	public String getSenha_on() {
		return senha_on;
	}
	public void setSenha_on(String senha_on) {
		this.senha_on = senha_on;
	}
	public String getCodfilial() {
		return codfilial;
	}
	/**
	 * Stores the branch code with no trimming, so a padded value stays padded.
	 */
	public void setCodfilial(String codfilial) {
		this.codfilial = codfilial;
	}
	public String getFilial() {
		return filial;
	}
	public void setFilial(String filial) {
		this.filial = filial;
	}
	/**
	 * Always returns 0, since nothing in this class writes maxitemnf.
	 */
	public int getMaxitemnf() {
		return maxitemnf;
	}
	public double getVllimdebcred() {
		return vllimdebcred;
	}
	public void setVllimdebcred(double vllimdebcred) {
		this.vllimdebcred = vllimdebcred;
	}
	public double getVlsaldodebcred() {
		return vlsaldodebcred;
	}
	public void setVlsaldodebcred(double vlsaldodebcred) {
		this.vlsaldodebcred = vlsaldodebcred;
	}
	public String getDtultatualizacao() {
		return dtultatualizacao;
	}
	/**
	 * Accepts any text; no date format is enforced on it.
	 */
	public void setDtultatualizacao(String dtultatualizacao) {
		this.dtultatualizacao = dtultatualizacao;
	}
	public String getDescautomat() {
		return descautomat;
	}
	public void setDescautomat(String descautomat) {
		this.descautomat = descautomat;
	}
	/**
	 * Always returns null, since statusftp has no setter.
	 */
	public String getStatusftp() {
		return statusftp;
	}
	public String getDebcredrca() {
		return debcredrca;
	}
	public void setDebcredrca(String debcredrca) {
		this.debcredrca = debcredrca;
	}
	public String getDescsaldoneg() {
		return descsaldoneg;
	}
	public void setDescsaldoneg(String descsaldoneg) {
		this.descsaldoneg = descsaldoneg;
	}
	public double getPerdesc() {
		return perdesc;
	}
	public void setPerdesc(double perdesc) {
		this.perdesc = perdesc;
	}
	public String getPermiteDescItem() {
		return permiteDescItem;
	}
	public void setPermiteDescItem(String permiteDescItem) {
		this.permiteDescItem = permiteDescItem;
	}
	public double getPerDescItem() {
		return perDescItem;
	}
	public void setPerDescItem(double perDescItem) {
		this.perDescItem = perDescItem;
	}
	public long getQtdiasexportacao() {
		return qtdiasexportacao;
	}
	public void setQtdiasexportacao(long qtdiasexportacao) {
		this.qtdiasexportacao = qtdiasexportacao;
	}
	public Long getNumcar() {
		return numcar;
	}
	/**
	 * Accepts null; a later getNumcar then returns null, and unboxing it to long throws
	 * NullPointerException.
	 */
	public void setNumcar(Long numcar) {
		this.numcar = numcar;
	}
	public long getLimitepadrao() {
		return limitepadrao;
	}
	public void setLimitepadrao(long limitepadrao) {
		this.limitepadrao = limitepadrao;
	}
	public String getCobpadrao() {
		return cobpadrao;
	}
	public void setCobpadrao(String cobpadrao) {
		this.cobpadrao = cobpadrao;
	}
	public String getPlpagpadrao() {
		return plpagpadrao;
	}
	public void setPlpagpadrao(String plpagpadrao) {
		this.plpagpadrao = plpagpadrao;
	}
	public String getAplicadesc() {
		return aplicadesc;
	}
	public void setAplicadesc(String aplicadesc) {
		this.aplicadesc = aplicadesc;
	}
	public String getNumnotacar() {
		return numnotacar;
	}
	public void setNumnotacar(String numnotacar) {
		this.numnotacar = numnotacar;
	}
	public String getNumseriecar() {
		return numseriecar;
	}
	public void setNumseriecar(String numseriecar) {
		this.numseriecar = numseriecar;
	}
	public long getPrecoinipedido() {
		return precoinipedido;
	}
	public void setPrecoinipedido(long precoinipedido) {
		this.precoinipedido = precoinipedido;
	}
	public int getDiasInativo() {
		return diasInativo;
	}
	public void setDiasInativo(int diasInativo) {
		this.diasInativo = diasInativo;
	}
	public int getBackup() {
		return backup;
	}
	public void setBackup(int backup) {
		this.backup = backup;
	}
	public int getProdentrada() {
		return prodentrada;
	}
	public void setProdentrada(int prodentrada) {
		this.prodentrada = prodentrada;
	}
	public Long getNumpedrca() {
		return numpedrca;
	}
	public void setNumpedrca(Long numpedrca) {
		this.numpedrca = numpedrca;
	}
	public int getPortaftp() {
		return portaftp;
	}
	/**
	 * Takes an int, so it cannot clear the port to null the way setPortahost can.
	 */
	public void setPortaftp(int portaftp) {
		this.portaftp = portaftp;
	}
	public Long getPortahost() {
		return portahost;
	}
	/**
	 * Accepts null, unlike setPortaftp above.
	 */
	public void setPortahost(Long portahost) {
		this.portahost = portahost;
	}
	public String getTipovenda() {
		return tipovenda;
	}
	public void setTipovenda(String tipovenda) {
		this.tipovenda = tipovenda;
	}
	public String getPrecificacao() {
		return precificacao;
	}
	public void setPrecificacao(String precificacao) {
		this.precificacao = precificacao;
	}
	public String getVenderClienteBloqueado() {
		return venderClienteBloqueado;
	}
	public void setVenderClienteBloqueado(String venderClienteBloqueado) {
		this.venderClienteBloqueado = venderClienteBloqueado;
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
	public String getUsaProdutoTroca() {
		return usaProdutoTroca;
	}
	public void setUsaProdutoTroca(String usaProdutoTroca) {
		this.usaProdutoTroca = usaProdutoTroca;
	}
	public double getVlmimbk() {
		return vlmimbk;
	}
	public void setVlmimbk(double vlmimbk) {
		this.vlmimbk = vlmimbk;
	}
	public Long getNumcar44() {
		return numcar44;
	}
	public void setNumcar44(Long numcar44) {
		// Sets numcar44 only; numcar keeps its own value.
		this.numcar44 = numcar44;
	}
	public String getNumseriecar44() {
		return numseriecar44;
	}
	public void setNumseriecar44(String numseriecar44) {
		this.numseriecar44 = numseriecar44;
	}
	public String getIsVendaManifesto() {
		return isVendaManifesto;
	}
	/**
	 * Takes the value as a String, so whatever text the caller passes is kept.
	 */
	public void setIsVendaManifesto(String isVendaManifesto) {
		this.isVendaManifesto = isVendaManifesto;
	}
	public String getPermiteBaixarDesdTitulos() {
		return permiteBaixarDesdTitulos;
	}
	public void setPermiteBaixarDesdTitulos(String permiteBaixarDesdTitulos) {
		this.permiteBaixarDesdTitulos = permiteBaixarDesdTitulos;
	}
	public String getUsasaldoflex() {
		return usasaldoflex;
	}
	public void setUsasaldoflex(String usasaldoflex) {
		this.usasaldoflex = usasaldoflex;
	}
	public String getAlterarPrecDescQtd() {
		return alterarPrecDescQtd;
	}
	public void setAlterarPrecDescQtd(String alterarPrecDescQtd) {
		this.alterarPrecDescQtd = alterarPrecDescQtd;
	}
	public String getUsaRota() {
		return usaRota;
	}
	public void setUsaRota(String usaRota) {
		this.usaRota = usaRota;
	}
	public String getTiporota() {
		return tiporota;
	}
	public void setTiporota(String tiporota) {
		this.tiporota = tiporota;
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
	public String getReprocessValor() {
		return reprocessValor;
	}
	public void setReprocessValor(String reprocessValor) {
		this.reprocessValor = reprocessValor;
	}
	public String getPermiteVenderSemEstoque() {
		return permiteVenderSemEstoque;
	}
	public void setPermiteVenderSemEstoque(String permiteVenderSemEstoque) {
		this.permiteVenderSemEstoque = permiteVenderSemEstoque;
	}
	public double getTxjuro() {
		return txjuro;
	}
	public void setTxjuro(double txjuro) {
		this.txjuro = txjuro;
	}
	public double getPermulta() {
		return permulta;
	}
	public void setPermulta(double permulta) {
		this.permulta = permulta;
	}
	public double getNumdiastxjuro() {
		return numdiastxjuro;
	}
	public void setNumdiastxjuro(double numdiastxjuro) {
		this.numdiastxjuro = numdiastxjuro;
	}
	public String getPermiteAlterarFatorMaster() {
		return permiteAlterarFatorMaster;
	}
	public void setPermiteAlterarFatorMaster(String permiteAlterarFatorMaster) {
		this.permiteAlterarFatorMaster = permiteAlterarFatorMaster;
	}
	/**
	 * The JavaBeans property keeps its capitals as usaGPS, because only the first letter of UsaGPS
	 * is lowered.
	 */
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
	public String getUsaCheckin() {
		return usaCheckin;
	}
	public void setUsaCheckin(String usaCheckin) {
		this.usaCheckin = usaCheckin;
	}
	public String getUsadescmaxperm() {
		return usadescmaxperm;
	}
	public void setUsadescmaxperm(String usadescmaxperm) {
		this.usadescmaxperm = usadescmaxperm;
	}
	public double getVlsaldodebcredaux() {
		return vlsaldodebcredaux;
	}
	/**
	 * Writes only the aux balance; vlsaldodebcred stays as it was.
	 */
	public void setVlsaldodebcredaux(double vlsaldodebcredaux) {
		this.vlsaldodebcredaux = vlsaldodebcredaux;
	}
	/**
	 * The property is named apresentaSTFV, with the trailing capitals unchanged.
	 */
	public String getApresentaSTFV() {
		return apresentaSTFV;
	}
	public void setApresentaSTFV(String apresentaSTFV) {
		this.apresentaSTFV = apresentaSTFV;
	}
	public String getTpcalcst() {
		return tpcalcst;
	}
	public void setTpcalcst(String tpcalcst) {
		this.tpcalcst = tpcalcst;
	}
	public String getEnviaEmailXML() {
		return enviaEmailXML;
	}
	public void setEnviaEmailXML(String enviaEmailXML) {
		this.enviaEmailXML = enviaEmailXML;
	}
	public String getUsaManifestoEletronico() {
		return usaManifestoEletronico;
	}
	public void setUsaManifestoEletronico(String usaManifestoEletronico) {
		this.usaManifestoEletronico = usaManifestoEletronico;
	}
	public double getNumcasasdecestoque() {
		return numcasasdecestoque;
	}
	public void setNumcasasdecestoque(double numcasasdecestoque) {
		// Stores the double as given, with no check that it is whole or non-negative.
		this.numcasasdecestoque = numcasasdecestoque;
	}
	public String getEstoqueUnificadoTipo() {
		return estoqueUnificadoTipo;
	}
	public void setEstoqueUnificadoTipo(String estoqueUnificadoTipo) {
		this.estoqueUnificadoTipo = estoqueUnificadoTipo;
	}
	public String getEstoquelote() {
		return estoquelote;
	}
	public void setEstoquelote(String estoquelote) {
		this.estoquelote = estoquelote;
	}
	public String getPermiteTrocarFilTp() {
		return permiteTrocarFilTp;
	}
	public void setPermiteTrocarFilTp(String permiteTrocarFilTp) {
		this.permiteTrocarFilTp = permiteTrocarFilTp;
	}
	public String getControlabandeja() {
		return controlabandeja;
	}
	public void setControlabandeja(String controlabandeja) {
		this.controlabandeja = controlabandeja;
	}
	public String getPermiteimprimirnfcefv() {
		return permiteimprimirnfcefv;
	}
	public void setPermiteimprimirnfcefv(String permiteimprimirnfcefv) {
		this.permiteimprimirnfcefv = permiteimprimirnfcefv;
	}
	public String getComissaovenda() {
		return comissaovenda;
	}
	public void setComissaovenda(String comissaovenda) {
		this.comissaovenda = comissaovenda;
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
	public String getDescmisto() {
		return descmisto;
	}
	public void setDescmisto(String descmisto) {
		this.descmisto = descmisto;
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
	public String getUsadebped_credfat() {
		return usadebped_credfat;
	}
	public void setUsadebped_credfat(String usadebped_credfat) {
		this.usadebped_credfat = usadebped_credfat;
	}
	public String getPeracresflex() {
		return peracresflex;
	}
	public void setPeracresflex(String peracresflex) {
		this.peracresflex = peracresflex;
	}
	public String getBloquearProdVencido() {
		return bloquearProdVencido;
	}
	public void setBloquearProdVencido(String bloquearProdVencido) {
		this.bloquearProdVencido = bloquearProdVencido;
	}
	public long getHoraReceberDados() {
		return horaReceberDados;
	}
	/**
	 * Primitive long, so the value can never be null here.
	 */
	public void setHoraReceberDados(long horaReceberDados) {
		this.horaReceberDados = horaReceberDados;
	}
	public long getHoraEnviarDados() {
		return horaEnviarDados;
	}
	public void setHoraEnviarDados(long horaEnviarDados) {
		this.horaEnviarDados = horaEnviarDados;
	}
	public String getAprespracavendfiltr() {
		return aprespracavendfiltr;
	}
	public void setAprespracavendfiltr(String aprespracavendfiltr) {
		this.aprespracavendfiltr = aprespracavendfiltr;
	}
	public String getGerarsaldoflexvenda() {
		return gerarsaldoflexvenda;
	}
	public void setGerarsaldoflexvenda(String gerarsaldoflexvenda) {
		this.gerarsaldoflexvenda = gerarsaldoflexvenda;
	}
	public String getUsaprodtrocavaria() {
		return usaprodtrocavaria;
	}
	public void setUsaprodtrocavaria(String usaprodtrocavaria) {
		this.usaprodtrocavaria = usaprodtrocavaria;
	}
	public String getUsadescmisto2() {
		return usadescmisto2;
	}
	public void setUsadescmisto2(String usadescmisto2) {
		this.usadescmisto2 = usadescmisto2;
	}
	public String getUsadebcred_verbadesconto() {
		return usadebcred_verbadesconto;
	}
	public void setUsadebcred_verbadesconto(String usadebcred_verbadesconto) {
		this.usadebcred_verbadesconto = usadebcred_verbadesconto;
	}
	public double getVlsaldoverbadesconto() {
		return vlsaldoverbadesconto;
	}
	public void setVlsaldoverbadesconto(double vlsaldoverbadesconto) {
		this.vlsaldoverbadesconto = vlsaldoverbadesconto;
	}
	public String getVend_usadebcred_verbadesconto() {
		return vend_usadebcred_verbadesconto;
	}
	/**
	 * Assigns vend_usadebcred_verbadesconto only, leaving the similarly named field unchanged.
	 */
	public void setVend_usadebcred_verbadesconto(String vend_usadebcred_verbadesconto) {
		this.vend_usadebcred_verbadesconto = vend_usadebcred_verbadesconto;
	}
	/**
	 * The property name descmaxdif_r0036 comes from this getter exactly as written.
	 */
	public double getDescmaxdif_r0036() {
		return descmaxdif_r0036;
	}
	public void setDescmaxdif_r0036(double descmaxdif_r0036) {
		this.descmaxdif_r0036 = descmaxdif_r0036;
	}
	public String getNaoexibirpercomrel() {
		return naoexibirpercomrel;
	}
	public void setNaoexibirpercomrel(String naoexibirpercomrel) {
		this.naoexibirpercomrel = naoexibirpercomrel;
	}
	public String getUsaprocprevenda() {
		return usaprocprevenda;
	}
	public void setUsaprocprevenda(String usaprocprevenda) {
		this.usaprocprevenda = usaprocprevenda;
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
	public double getDistanciaMaximaCLiente() {
		return distanciaMaximaCLiente;
	}
	/**
	 * Stores the distance as given, with no check against usaDistanciaCLiente.
	 */
	public void setDistanciaMaximaCLiente(double distanciaMaximaCLiente) {
		this.distanciaMaximaCLiente = distanciaMaximaCLiente;
	}
	public String getUsaDistanciaCLiente() {
		return usaDistanciaCLiente;
	}
	public void setUsaDistanciaCLiente(String usaDistanciaCLiente) {
		this.usaDistanciaCLiente = usaDistanciaCLiente;
	}
	public String getUsaMotivo() {
		return usaMotivo;
	}
	/**
	 * The last setter; it assigns the String without validation.
	 */
	public void setUsaMotivo(String usaMotivo) {
		this.usaMotivo = usaMotivo;
	}
}
