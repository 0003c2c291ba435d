/*
 * Bundles the results of one export pass into a single object: one Agendarca plus fifty-seven
 * lists, each with a getter that returns the stored list itself and a setter that swaps in a new
 * reference. Nothing here copies, checks or merges. Passing null to a setter makes the matching
 * getter return null. Adding to a list obtained from a getter changes what every holder of this
 * object sees. Each new instance allocates all fifty-seven empty lists up front.
 */
package br.com.lansato;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries everything one export pass reads from the database, one list per exported table. The
 * lists start empty, so a query that fails before its setter leaves an empty list rather than
 * null; the Agendarca stays null until set.
 */
public class ObjetoDados {

	/**
	 * The only member that is a single object rather than a list; getAgendarca can return null, so
	 * code that dereferences it needs a guard.
	 */
	private Agendarca agendarca;
	/**
	 * This field breaks the lista prefix the others use, and its accessors follow the field name
	 * as written: getAgendarcasemanal and setAgendarcasemanal.
	 */
	private List<AgendaRCASemanalAux> agendarcasemanal = new ArrayList<AgendaRCASemanalAux>();
	private List<BonificacaoCobranca> listaBonificacaoCobrancas = new ArrayList<BonificacaoCobranca>();
	private List<BonificacaoPlanos> listaBonificacaoPlanos = new ArrayList<BonificacaoPlanos>();
	private List<BonificacaoRCA> listaBonificacaoRCAs = new ArrayList<BonificacaoRCA>();
	/**
	 * The element type is BonificacaoValor from this package, each with a value and two double
	 * percentages.
	 */
	private List<BonificacaoValor> listaBonificacaoValor = new ArrayList<BonificacaoValor>();
	private List<BrindePlano> listaBrindePlano = new ArrayList<BrindePlano>();
	private List<BrindeC> listaBrindesC = new ArrayList<BrindeC>();
	private List<BrindeCobranca> listaBrindesCobranca = new ArrayList<BrindeCobranca>();
	/**
	 * Holds Cidades beans, whose city code is a primitive long.
	 */
	private List<Cidades> listaCidades = new ArrayList<Cidades>();
	/**
	 * listaClientes and listaClientesInativos share the element type Cliente, so the compiler
	 * cannot catch a list passed to the wrong setter.
	 */
	private List<Cliente> listaClientes = new ArrayList<Cliente>();
	private List<Cliente> listaClientesInativos = new ArrayList<Cliente>();
	private List<CobrancaTitulo> listaCobrancaTitulo = new ArrayList<CobrancaTitulo>();
	private List<Cobranca> listaCobrancas = new ArrayList<Cobranca>();
	private List<Creceber> listaCreceber = new ArrayList<Creceber>();
	/**
	 * Holds Departamento beans, whose department code is a String rather than a number.
	 */
	private List<Departamento> listaDepartamentos = new ArrayList<Departamento>();
	private List<DescontoQuantidade> listaDescontoQuantidades = new ArrayList<DescontoQuantidade>();
	/**
	 * Holds DevolucoesVend rows, even though the field name drops the Vend suffix of its type.
	 */
	private List<DevolucoesVend> listaDevolucoes = new ArrayList<DevolucoesVend>();
	private List<Embalagem> listaEmbalagem = new ArrayList<Embalagem>();
	private List<EmbalagemRegiao> listaEmbalagemRegiao = new ArrayList<EmbalagemRegiao>();
	/**
	 * listaEstoque and listaEstoqueUnificado both hold Estoque, so a swapped setter call compiles
	 * silently; only the name tells them apart.
	 */
	private List<Estoque> listaEstoque = new ArrayList<Estoque>();
	private List<Estoque> listaEstoqueUnificado = new ArrayList<Estoque>();
	private List<EstoqueVisual> listaEstoqueVisual = new ArrayList<EstoqueVisual>();
	/**
	 * The element type is Filiais, not the Filial class of this package that carries code, name
	 * and CNPJ.
	 */
	private List<Filiais> listaFiliais = new ArrayList<Filiais>();
	/**
	 * The field name and accessors say FilialExclusiva, but the elements are ProdFilialExc.
	 */
	private List<ProdFilialExc> listaFilialExclusiva = new ArrayList<ProdFilialExc>();
	/**
	 * listaHist holds Hist, while listaHistorico below holds HistoricoCliente; the two types
	 * differ despite the similar names.
	 */
	private List<Hist> listaHist = new ArrayList<Hist>();
	private List<HistoricoCliente> listaHistorico = new ArrayList<HistoricoCliente>();
	private List<Marcas> listaMarcas = new ArrayList<Marcas>();
	/**
	 * Holds MetaComDesc beans: a product code, a description and two doubles.
	 */
	private List<MetaComDesc> listaMetaComDesc = new ArrayList<MetaComDesc>();
	private List<MetaFornec> listaMetaFornec = new ArrayList<MetaFornec>();
	private List<MetaMarca> listaMetaMarca = new ArrayList<MetaMarca>();
	private List<MetaProd> listaMetaProd = new ArrayList<MetaProd>();
	/**
	 * The field name keeps only MofadosVencidos from its element type,
	 * RelatorioVendaMofadosVencidos.
	 */
	private List<RelatorioVendaMofadosVencidos> listaMofadosVencidos = new ArrayList<RelatorioVendaMofadosVencidos>();
	private List<MovimentacaoNFCE> listaMovimentacaoNFCE = new ArrayList<MovimentacaoNFCE>();
	private List<NfsaidNFCE> listaNfsaidNFCE = new ArrayList<NfsaidNFCE>();
	/**
	 * Holds Parametro beans, a flat row with more than a hundred fields.
	 */
	private List<Parametro> listaParametro = new ArrayList<Parametro>();
	private List<PlanoPagto> listaPlanoPagto = new ArrayList<PlanoPagto>();
	private List<PlanoPagtoCobranca> listaPlanoPagtoCobranca = new ArrayList<PlanoPagtoCobranca>();
	/**
	 * The name says Politicas, while the element type is PoliticaDesconto.
	 */
	private List<PoliticaDesconto> listaPoliticas = new ArrayList<PoliticaDesconto>();
	private List<Praca> listaPraca = new ArrayList<Praca>();
	private List<Preco> listaPreco = new ArrayList<Preco>();
	private List<PrecoManifesto> listaPrecoManifestos = new ArrayList<PrecoManifesto>();
	private List<PrecoOferta> listaPrecoOferta = new ArrayList<PrecoOferta>();
	private List<PrecoOfertaEmbalagem> listaPrecoOfertaEmbalagems = new ArrayList<PrecoOfertaEmbalagem>();
	private List<ProdutoManifesto> listaProdutoManifestos = new ArrayList<ProdutoManifesto>();
	private List<Produto> listaProdutos = new ArrayList<Produto>();
	/**
	 * listaRankCli holds RankCliente and listaRankProd holds RankProduto; the abbreviations run
	 * through the accessors too.
	 */
	private List<RankCliente> listaRankCli = new ArrayList<RankCliente>();
	private List<RankProduto> listaRankProd = new ArrayList<RankProduto>();
	private List<RelatorioCobrancaValor> listaRelatorioCobrancaValor = new ArrayList<RelatorioCobrancaValor>();
	private List<RelatorioCobranca> listaRelatorioCobrancas = new ArrayList<RelatorioCobranca>();
	private List<RelatorioDesenpenho> listaRelatorioDesenpenhos = new ArrayList<RelatorioDesenpenho>();
	private List<RelatorioRendimento> listaRelatorioRendimentos = new ArrayList<RelatorioRendimento>();
	private List<RelatorioVendedor> listaRelatorioVendedor = new ArrayList<RelatorioVendedor>();
	private List<ResumoVenda> listaResumoVenda = new ArrayList<ResumoVenda>();
	private List<RotaDiaPeriodo> listaRotasPeriodo = new ArrayList<RotaDiaPeriodo>();
	private List<Secoes> listaSecoes = new ArrayList<Secoes>();
	private List<TotalPeso> listaTotalPeso = new ArrayList<TotalPeso>();
	/**
	 * The last field; its name is shortened to Tribut, while its element type is Tributacao.
	 */
	private List<Tributacao> listaTribut = new ArrayList<Tributacao>();

	/**
	 * Returns whatever was last set, null included, and null if setAgendarca was never called.
	 */
	public Agendarca getAgendarca() {
		return agendarca;
	}
	/**
	 * Stores the reference as given; a later call replaces it.
	 */
	public void setAgendarca(Agendarca agendarca) {
		this.agendarca = agendarca;
	}
	public List<AgendaRCASemanalAux> getAgendarcasemanal() {
		return agendarcasemanal;
	}
	/**
	 * Replaces the list reference outright; the previous list, empty or not, is dropped, not
	 * merged with the new one.
	 */
	public void setAgendarcasemanal(List<AgendaRCASemanalAux> agendarcasemanal) {
		this.agendarcasemanal = agendarcasemanal;
	}
	public List<BonificacaoCobranca> getListaBonificacaoCobrancas() {
		return listaBonificacaoCobrancas;
	}
	public void setListaBonificacaoCobrancas(List<BonificacaoCobranca> listaBonificacaoCobrancas) {
		this.listaBonificacaoCobrancas = listaBonificacaoCobrancas;
	}
	public List<BonificacaoPlanos> getListaBonificacaoPlanos() {
		return listaBonificacaoPlanos;
	}
	public void setListaBonificacaoPlanos(List<BonificacaoPlanos> listaBonificacaoPlanos) {
		this.listaBonificacaoPlanos = listaBonificacaoPlanos;
	}
	public List<BonificacaoRCA> getListaBonificacaoRCAs() {
		return listaBonificacaoRCAs;
	}
	public void setListaBonificacaoRCAs(List<BonificacaoRCA> listaBonificacaoRCAs) {
		this.listaBonificacaoRCAs = listaBonificacaoRCAs;
	}
	/**
	 * Returns the stored list itself, so sorting or adding through it changes this object's
	 * contents.
	 */
	public List<BonificacaoValor> getListaBonificacaoValor() {
		return listaBonificacaoValor;
	}
	public void setListaBonificacaoValor(List<BonificacaoValor> listaBonificacaoValor) {
		this.listaBonificacaoValor = listaBonificacaoValor;
	}
	public List<BrindePlano> getListaBrindePlano() {
		return listaBrindePlano;
	}
	public void setListaBrindePlano(List<BrindePlano> listaBrindePlano) {
		this.listaBrindePlano = listaBrindePlano;
	}
	public List<BrindeC> getListaBrindesC() {
		return listaBrindesC;
	}
	public void setListaBrindesC(List<BrindeC> listaBrindesC) {
		this.listaBrindesC = listaBrindesC;
	}
	public List<BrindeCobranca> getListaBrindesCobranca() {
		return listaBrindesCobranca;
	}
	public void setListaBrindesCobranca(List<BrindeCobranca> listaBrindesCobranca) {
		this.listaBrindesCobranca = listaBrindesCobranca;
	}
	/**
	 * Returns the empty list created with the object until setListaCidades is called.
	 */
	public List<Cidades> getListaCidades() {
		return listaCidades;
	}
	public void setListaCidades(List<Cidades> listaCidades) {
		this.listaCidades = listaCidades;
	}
	/**
	 * Returns the live list of Cliente; callers that append to it add to this object's data
	 * directly.
	 */
	public List<Cliente> getListaClientes() {
		return listaClientes;
	}
	/**
	 * Nothing in this setter keeps listaClientes apart from listaClientesInativos; passing the
	 * same list to both makes them one shared list.
	 */
	public void setListaClientes(List<Cliente> listaClientes) {
		this.listaClientes = listaClientes;
	}
	public List<Cliente> getListaClientesInativos() {
		return listaClientesInativos;
	}
	public void setListaClientesInativos(List<Cliente> listaClientesInativos) {
		this.listaClientesInativos = listaClientesInativos;
	}
	public List<CobrancaTitulo> getListaCobrancaTitulo() {
		return listaCobrancaTitulo;
	}
	public void setListaCobrancaTitulo(List<CobrancaTitulo> listaCobrancaTitulo) {
		this.listaCobrancaTitulo = listaCobrancaTitulo;
	}
	public List<Cobranca> getListaCobrancas() {
		return listaCobrancas;
	}
	public void setListaCobrancas(List<Cobranca> listaCobrancas) {
		this.listaCobrancas = listaCobrancas;
	}
	public List<Creceber> getListaCreceber() {
		return listaCreceber;
	}
	public void setListaCreceber(List<Creceber> listaCreceber) {
		this.listaCreceber = listaCreceber;
	}
	/**
	 * Returns the department list as set; the order is whatever order the caller built it in.
	 */
	public List<Departamento> getListaDepartamentos() {
		return listaDepartamentos;
	}
	public void setListaDepartamentos(List<Departamento> listaDepartamentos) {
		this.listaDepartamentos = listaDepartamentos;
	}
	public List<DescontoQuantidade> getListaDescontoQuantidades() {
		return listaDescontoQuantidades;
	}
	public void setListaDescontoQuantidades(List<DescontoQuantidade> listaDescontoQuantidades) {
		this.listaDescontoQuantidades = listaDescontoQuantidades;
	}
	/**
	 * Returns the DevolucoesVend list; an empty list and a list that was never set look the same
	 * to callers.
	 */
	public List<DevolucoesVend> getListaDevolucoes() {
		return listaDevolucoes;
	}
	public void setListaDevolucoes(List<DevolucoesVend> listaDevolucoes) {
		this.listaDevolucoes = listaDevolucoes;
	}
	public List<Embalagem> getListaEmbalagem() {
		return listaEmbalagem;
	}
	public void setListaEmbalagem(List<Embalagem> listaEmbalagem) {
		this.listaEmbalagem = listaEmbalagem;
	}
	public List<EmbalagemRegiao> getListaEmbalagemRegiao() {
		return listaEmbalagemRegiao;
	}
	public void setListaEmbalagemRegiao(List<EmbalagemRegiao> listaEmbalagemRegiao) {
		this.listaEmbalagemRegiao = listaEmbalagemRegiao;
	}
	public List<Estoque> getListaEstoque() {
		return listaEstoque;
	}
	/**
	 * Replaces the Estoque list but leaves listaEstoqueUnificado untouched; each of the two lists
	 * has its own setter.
	 */
	public void setListaEstoque(List<Estoque> listaEstoque) {
		this.listaEstoque = listaEstoque;
	}
	public List<Estoque> getListaEstoqueUnificado() {
		return listaEstoqueUnificado;
	}
	/**
	 * Assigns the unified list only; setting it does not clear or refill listaEstoque.
	 */
	public void setListaEstoqueUnificado(List<Estoque> listaEstoqueUnificado) {
		this.listaEstoqueUnificado = listaEstoqueUnificado;
	}
	public List<EstoqueVisual> getListaEstoqueVisual() {
		return listaEstoqueVisual;
	}
	public void setListaEstoqueVisual(List<EstoqueVisual> listaEstoqueVisual) {
		this.listaEstoqueVisual = listaEstoqueVisual;
	}
	/**
	 * Returns Filiais elements; callers expecting Filial need a conversion done elsewhere.
	 */
	public List<Filiais> getListaFiliais() {
		return listaFiliais;
	}
	public void setListaFiliais(List<Filiais> listaFiliais) {
		this.listaFiliais = listaFiliais;
	}
	public List<ProdFilialExc> getListaFilialExclusiva() {
		return listaFilialExclusiva;
	}
	public void setListaFilialExclusiva(List<ProdFilialExc> listaFilialExclusiva) {
		this.listaFilialExclusiva = listaFilialExclusiva;
	}
	public List<Hist> getListaHist() {
		return listaHist;
	}
	public void setListaHist(List<Hist> listaHist) {
		this.listaHist = listaHist;
	}
	public List<HistoricoCliente> getListaHistorico() {
		return listaHistorico;
	}
	public void setListaHistorico(List<HistoricoCliente> listaHistorico) {
		this.listaHistorico = listaHistorico;
	}
	/**
	 * Returns the brand list, each entry with a primitive long code and a description.
	 */
	public List<Marcas> getListaMarcas() {
		return listaMarcas;
	}
	public void setListaMarcas(List<Marcas> listaMarcas) {
		this.listaMarcas = listaMarcas;
	}
	/**
	 * Returns the stored MetaComDesc list without copying or rounding its doubles.
	 */
	public List<MetaComDesc> getListaMetaComDesc() {
		return listaMetaComDesc;
	}
	public void setListaMetaComDesc(List<MetaComDesc> listaMetaComDesc) {
		this.listaMetaComDesc = listaMetaComDesc;
	}
	public List<MetaFornec> getListaMetaFornec() {
		return listaMetaFornec;
	}
	public void setListaMetaFornec(List<MetaFornec> listaMetaFornec) {
		this.listaMetaFornec = listaMetaFornec;
	}
	public List<MetaMarca> getListaMetaMarca() {
		return listaMetaMarca;
	}
	public void setListaMetaMarca(List<MetaMarca> listaMetaMarca) {
		this.listaMetaMarca = listaMetaMarca;
	}
	public List<MetaProd> getListaMetaProd() {
		return listaMetaProd;
	}
	public void setListaMetaProd(List<MetaProd> listaMetaProd) {
		this.listaMetaProd = listaMetaProd;
	}
	public List<RelatorioVendaMofadosVencidos> getListaMofadosVencidos() {
		return listaMofadosVencidos;
	}
	public void setListaMofadosVencidos(List<RelatorioVendaMofadosVencidos> listaMofadosVencidos) {
		this.listaMofadosVencidos = listaMofadosVencidos;
	}
	public List<MovimentacaoNFCE> getListaMovimentacaoNFCE() {
		return listaMovimentacaoNFCE;
	}
	public void setListaMovimentacaoNFCE(List<MovimentacaoNFCE> listaMovimentacaoNFCE) {
		this.listaMovimentacaoNFCE = listaMovimentacaoNFCE;
	}
	public List<NfsaidNFCE> getListaNfsaidNFCE() {
		return listaNfsaidNFCE;
	}
	public void setListaNfsaidNFCE(List<NfsaidNFCE> listaNfsaidNFCE) {
		this.listaNfsaidNFCE = listaNfsaidNFCE;
	}
	/**
	 * Elements are Parametro beans, whose usuario, maxitemnf and statusftp have no setter and
	 * therefore keep their defaults.
	 */
	public List<Parametro> getListaParametro() {
		return listaParametro;
	}
	/**
	 * Accepts null like every other setter here, after which getListaParametro returns null
	 * instead of an empty list.
	 */
	public void setListaParametro(List<Parametro> listaParametro) {
		this.listaParametro = listaParametro;
	}
	public List<PlanoPagto> getListaPlanoPagto() {
		return listaPlanoPagto;
	}
	public void setListaPlanoPagto(List<PlanoPagto> listaPlanoPagto) {
		this.listaPlanoPagto = listaPlanoPagto;
	}
	public List<PlanoPagtoCobranca> getListaPlanoPagtoCobranca() {
		return listaPlanoPagtoCobranca;
	}
	public void setListaPlanoPagtoCobranca(List<PlanoPagtoCobranca> listaPlanoPagtoCobranca) {
		this.listaPlanoPagtoCobranca = listaPlanoPagtoCobranca;
	}
	public List<PoliticaDesconto> getListaPoliticas() {
		return listaPoliticas;
	}
	public void setListaPoliticas(List<PoliticaDesconto> listaPoliticas) {
		this.listaPoliticas = listaPoliticas;
	}
	public List<Praca> getListaPraca() {
		return listaPraca;
	}
	public void setListaPraca(List<Praca> listaPraca) {
		this.listaPraca = listaPraca;
	}
	public List<Preco> getListaPreco() {
		return listaPreco;
	}
	public void setListaPreco(List<Preco> listaPreco) {
		this.listaPreco = listaPreco;
	}
	public List<PrecoManifesto> getListaPrecoManifestos() {
		return listaPrecoManifestos;
	}
	public void setListaPrecoManifestos(List<PrecoManifesto> listaPrecoManifestos) {
		this.listaPrecoManifestos = listaPrecoManifestos;
	}
	public List<PrecoOferta> getListaPrecoOferta() {
		return listaPrecoOferta;
	}
	public void setListaPrecoOferta(List<PrecoOferta> listaPrecoOferta) {
		this.listaPrecoOferta = listaPrecoOferta;
	}
	public List<PrecoOfertaEmbalagem> getListaPrecoOfertaEmbalagems() {
		return listaPrecoOfertaEmbalagems;
	}
	public void setListaPrecoOfertaEmbalagems(List<PrecoOfertaEmbalagem> listaPrecoOfertaEmbalagems) {
		this.listaPrecoOfertaEmbalagems = listaPrecoOfertaEmbalagems;
	}
	public List<ProdutoManifesto> getListaProdutoManifestos() {
		return listaProdutoManifestos;
	}
	public void setListaProdutoManifestos(List<ProdutoManifesto> listaProdutoManifestos) {
		this.listaProdutoManifestos = listaProdutoManifestos;
	}
	/**
	 * Returns the stored product list itself; no filtering or ordering is applied here.
	 */
	public List<Produto> getListaProdutos() {
		return listaProdutos;
	}
	/**
	 * Replaces the product list reference; the initial empty list is then unreachable through this
	 * object.
	 */
	public void setListaProdutos(List<Produto> listaProdutos) {
		this.listaProdutos = listaProdutos;
	}
	public List<RankCliente> getListaRankCli() {
		return listaRankCli;
	}
	public void setListaRankCli(List<RankCliente> listaRankCli) {
		this.listaRankCli = listaRankCli;
	}
	public List<RankProduto> getListaRankProd() {
		return listaRankProd;
	}
	public void setListaRankProd(List<RankProduto> listaRankProd) {
		this.listaRankProd = listaRankProd;
	}
	public List<RelatorioCobrancaValor> getListaRelatorioCobrancaValor() {
		return listaRelatorioCobrancaValor;
	}
	public void setListaRelatorioCobrancaValor(List<RelatorioCobrancaValor> listaRelatorioCobrancaValor) {
		this.listaRelatorioCobrancaValor = listaRelatorioCobrancaValor;
	}
	public List<RelatorioCobranca> getListaRelatorioCobrancas() {
		return listaRelatorioCobrancas;
	}
	public void setListaRelatorioCobrancas(List<RelatorioCobranca> listaRelatorioCobrancas) {
		this.listaRelatorioCobrancas = listaRelatorioCobrancas;
	}
	public List<RelatorioDesenpenho> getListaRelatorioDesenpenhos() {
		return listaRelatorioDesenpenhos;
	}
	public void setListaRelatorioDesenpenhos(List<RelatorioDesenpenho> listaRelatorioDesenpenhos) {
		this.listaRelatorioDesenpenhos = listaRelatorioDesenpenhos;
	}
	public List<RelatorioRendimento> getListaRelatorioRendimentos() {
		return listaRelatorioRendimentos;
	}
	public void setListaRelatorioRendimentos(List<RelatorioRendimento> listaRelatorioRendimentos) {
		this.listaRelatorioRendimentos = listaRelatorioRendimentos;
	}
	public List<RelatorioVendedor> getListaRelatorioVendedor() {
		return listaRelatorioVendedor;
	}
	public void setListaRelatorioVendedor(List<RelatorioVendedor> listaRelatorioVendedor) {
		this.listaRelatorioVendedor = listaRelatorioVendedor;
	}
	public List<ResumoVenda> getListaResumoVenda() {
		return listaResumoVenda;
	}
	public void setListaResumoVenda(List<ResumoVenda> listaResumoVenda) {
		this.listaResumoVenda = listaResumoVenda;
	}
	/**
	 * The getter name says RotasPeriodo, while the element type is RotaDiaPeriodo.
	 */
	public List<RotaDiaPeriodo> getListaRotasPeriodo() {
		return listaRotasPeriodo;
	}
	public void setListaRotasPeriodo(List<RotaDiaPeriodo> listaRotasPeriodo) {
		this.listaRotasPeriodo = listaRotasPeriodo;
	}
	public List<Secoes> getListaSecoes() {
		return listaSecoes;
	}
	public void setListaSecoes(List<Secoes> listaSecoes) {
		this.listaSecoes = listaSecoes;
	}
	public List<TotalPeso> getListaTotalPeso() {
		return listaTotalPeso;
	}
	public void setListaTotalPeso(List<TotalPeso> listaTotalPeso) {
		this.listaTotalPeso = listaTotalPeso;
	}
	/**
	 * Returns the Tributacao list; like every getter here it may return null once a caller has set
	 * null.
	 */
	public List<Tributacao> getListaTribut() {
		return listaTribut;
	}
	/**
	 * The last setter; like the others, it stores the given reference with no copy or check.
	 */
	public void setListaTribut(List<Tributacao> listaTribut) {
		this.listaTribut = listaTribut;
	}
}
