/*
 * Loads the data a sales-force export needs from an Oracle database, using raw JDBC on the
 * connection of a Hibernate Session, and packs each result set into a list on an ObjetoDados.
 * getDados2 and getDados are the two large loaders. Each one reloads the configuration, reads
 * filter fields from the static Tela screen, begins a transaction and then runs a long series of
 * independent blocks. Every block takes a connection from the session, runs one query built as
 * text, maps its rows, attaches the list and closes the JDBC objects in finally. A failing block
 * is reported through Utils.messageException and leaves only its own list unattached. Smaller
 * public methods and private helpers serve single lookups and read the PARAMETRO flags that decide
 * which SQL variant the loaders emit.
 */
package br.com.dao;

import br.com.lansato.Cidades;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.Departamento;
import br.com.lansato.DescontoQuantidade;
import br.com.lansato.Embalagem;
import br.com.lansato.Estoque;
import br.com.lansato.EstoqueVisual;
import br.com.lansato.Filiais;
import br.com.lansato.Marcas;
import br.com.lansato.MovimentacaoNFCE;
import br.com.lansato.NfsaidNFCE;
import br.com.lansato.NotasExpFV;
import br.com.lansato.ObjetoDados;
import br.com.lansato.PrecoOfertaEmbalagem;
import br.com.lansato.ProdFilialExc;
import br.com.lansato.Produto;
import br.com.lansato.ProdutoManifesto;
import br.com.lansato.Secoes;
import br.com.lansato.Tributacao;
import br.com.jalrorex.TelaConfigControl;
import br.com.welvozo.Tela;
import br.com.beldelix.Utils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import br.com.lansato.BonificacaoCobranca;
import br.com.lansato.BonificacaoPlanos;
import br.com.lansato.BonificacaoRCA;
import br.com.lansato.BonificacaoValor;
import br.com.lansato.BrindeC;
import br.com.lansato.BrindeCobranca;
import br.com.lansato.BrindePlano;
import br.com.lansato.Cliente;
import br.com.lansato.Creceber;
import br.com.lansato.EmbalagemRegiao;
import br.com.lansato.HistoricoCliente;
import br.com.lansato.MetaComDesc;
import br.com.lansato.MetaFornec;
import br.com.lansato.MetaMarca;
import br.com.lansato.MetaProd;
import br.com.lansato.Parametro;
import br.com.lansato.PlanoPagto;
import br.com.lansato.PlanoPagtoCobranca;
import br.com.lansato.PoliticaDesconto;
import br.com.lansato.Praca;
import br.com.lansato.Preco;
import br.com.lansato.PrecoManifesto;
import br.com.lansato.PrecoOferta;
import br.com.lansato.RankCliente;
import br.com.lansato.RankProduto;
import br.com.lansato.RelatorioCobranca;
import br.com.lansato.RelatorioCobrancaValor;
import br.com.lansato.RelatorioDesenpenho;
import br.com.lansato.RelatorioRendimento;
import br.com.lansato.RelatorioVendaMofadosVencidos;
import br.com.lansato.RelatorioVendedor;
import br.com.lansato.RotasTitulo;
import br.com.lansato.TotalPeso;
import java.math.BigDecimal;
import br.com.lansato.DevolucoesVend;
import br.com.lansato.ResumoVenda;
import br.com.lansato.Agendarca;
import br.com.lansato.CabPed;
import br.com.lansato.ItemPed;
import br.com.lansato.RotaDiaPeriodo;
import java.sql.SQLException;
import java.sql.Types;
import br.com.lansato.AgendaRCASemanalAux;
import br.com.lansato.Hist;
import java.util.Iterator;

/**
 * Keeps no query results between calls: each loader creates a fresh ObjetoDados and returns it.
 * Most public entry points unwrap the Session again and begin a transaction on it before querying,
 * so one instance can serve several calls in a row. Instance state is limited to the session and
 * the configuration, and both are replaced at the start of the loaders.
 */
public class BuscaDadosDAO {

	/**
	 * Static, so every instance shares one EntityManager. The constructor calls unwrap on it
	 * straight away, so it must be non-null before any BuscaDadosDAO is built; if it is null,
	 * construction fails with a NullPointerException.
	 */
	@PersistenceContext(unitName ="server")
	public static EntityManager entityManager;
	/**
	 * Replaced by a fresh unwrap at the start of most methods. Helpers such as
	 * retornarInverterManifesto, numDiasProdNovo and ultimoDiaMesAtual do not unwrap; they take
	 * their connection from whatever Session this field holds at that moment.
	 */
	private Session hibernateSession;
	/**
	 * Starts as an empty Config and is overwritten from configControl at the start of getDados2,
	 * getDados, getEstoque, listarClientes and listarNFCe. produtosTroca reads it without
	 * reloading, so it sees the configuration loaded by the loader that called it.
	 */
	private Config config = new Config();
	/**
	 * Source of the Config object; the loaders ask it once per call, so each run uses the settings
	 * current at that moment.
	 */
	private TelaConfigControl configControl = new TelaConfigControl();
	
	/**
	 * Ties the instance to the Session behind the shared EntityManager. Methods unwrap again
	 * before use anyway, so the main effect here is that a missing EntityManager shows up at
	 * construction time.
	 */
	public BuscaDadosDAO() {
		hibernateSession = entityManager.unwrap(Session.class);
	}
	
	/**
	 * Builds the catalogue part of an export for the branches in filial: charge types,
	 * departments, quantity discounts, packaging prices, four stock views, branches, offers,
	 * products, sections, taxation, exclusive-branch stock, cities, brands and NFC-e notes. filial
	 * is pasted between quotes inside IN (...), so several branches are passed joined by ','
	 * without the outer quotes; for example 01','02 becomes IN ('01','02'). A non-empty load
	 * number on the screen switches stock and products to manifest mode, where they come from the
	 * orders of that load. The returned object holds the lists of every block that succeeded.
	 */
	public ObjetoDados getDados2(String filial, int diasInativos) {
		ObjetoDados objetoDados = new ObjetoDados();
		// Reloads the configuration so every flag tested below reflects the current settings. The
		// blocks call getters such as getExpinterna and getPrecificacao without null checks, so a
		// null value there throws inside that block's try and only that block's list is lost.
		config = configControl.getConfiguracao();
		Tela.tfDtInicio.getText();
		Tela.tfDtFim.getText();
		// An empty string selects normal mode. Any other text is treated as a load number: the
		// prepared statements below bind it as parameter 1 against CABPED.NUMCAR, and several list
		// builders change their joins and filters when it is set.
		String numcar = Tela.tfCarregamento.getText();// Caso seja especificado retornar apenas produtos do
														// carregamento selecionado
		Tela.tfDtIniHist.getText();
		Tela.tfDtFimHist.getText();
		Connection conn = null;

		// Begins a transaction on the freshly unwrapped Session. Every statement in this method is
		// a SELECT, and nothing here commits or rolls back what is begun.
		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();

		// st and rs are shared by all blocks and reassigned inside each one. Each finally passes
		// whatever they currently hold, so a block that skips its query closes the previous
		// block's objects a second time; JDBC defines close on an already closed object as having
		// no effect.
		Statement st = null;
		ResultSet rs = null;

		// ====================== INICIO COBRANCA
		// =============================================================

		List<Cobranca> listaCobrancas = new ArrayList<>();
		// Every block below has the same shape: take a connection, build and run one query, map
		// rows into a local list, attach it with a setter, report any exception and close
		// everything in finally. A failure therefore never stops the blocks that follow.
		try {

		     // The connection is taken again in each block because the finally of the previous
		     // block passed its conn to fechaObjetosBanco, which closes it.
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			// Without a WHERE clause every charge type is read. When Expinterna is "N", only rows
			// whose DISPFV is 'S' are kept, and a null DISPFV counts as 'N' through NVL.
			String sqlCob = "SELECT CODCOB, DESCRICAO, PERACRESVENDA, NIVELPERMISSAO, IMPRIMEBKFV FROM COBRANCA ";
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlCob += "WHERE NVL(DISPFV, 'N') = 'S'";
			}
			rs = st.executeQuery(sqlCob);
			while (rs.next()) {
				Cobranca cobranca = new Cobranca();
				// Caso tenha alguma cobranca especifica para mostrar
				if (config.getCobrancas() != null && !config.getCobrancas().isEmpty() && !config.getCobrancas().equals("")) {
					String codcob = rs.getString("CODCOB");
					// Verifica se o codcob esta contido na lista de cobrancas
					if (config.getCobrancas().contains(codcob)) {
						// Both branches map the same five columns; the only difference between
						// them is the whitelist test. getDouble and getInt return 0 for SQL NULL,
						// so a missing PERACRESVENDA or NIVELPERMISSAO arrives as 0.
						cobranca.setCobrancaCodCob(rs.getString("CODCOB"));
						cobranca.setCobrancaDescricao(rs.getString("DESCRICAO"));
						cobranca.setCobrancaPerAcresVenda(rs.getDouble("PERACRESVENDA"));
						cobranca.setCobrancaNivelPermissao(rs.getInt("NIVELPERMISSAO"));
						cobranca.setCobrancaImprimebkfv(rs.getString("IMPRIMEBKFV"));
						listaCobrancas.add(cobranca);
					}
				} else {
					// Joga todas as cobrancas
					cobranca.setCobrancaCodCob(rs.getString("CODCOB"));
					cobranca.setCobrancaDescricao(rs.getString("DESCRICAO"));
					cobranca.setCobrancaPerAcresVenda(rs.getDouble("PERACRESVENDA"));
					cobranca.setCobrancaNivelPermissao(rs.getInt("NIVELPERMISSAO"));
					cobranca.setCobrancaImprimebkfv(rs.getString("IMPRIMEBKFV"));
					listaCobrancas.add(cobranca);
				}
			}
			
			// Adiciona as cobrancas no objeto final
			objetoDados.setListaCobrancas(listaCobrancas);
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace goes to standard error and Utils.messageException receives a label
			// naming the block, so the report shows which list failed. The method then carries on
			// with the next block.
			Utils.messageException(e, "BuscaDados_cobranca ");
		}finally {
            // Closes the result set, the statement and then the connection, in that order,
            // ignoring any close error, so the next block starts from a connection taken afresh.
            fechaObjetosBanco(conn, rs, st);
        }

		// ====================== FIM COBRANCA
		// =====================================================================

		// Cobranca titulo do caregemtno
		// ==================================================================================

		List<CobrancaTitulo> listaCobrancaTitulos = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
	          st = conn.createStatement();
			StringBuffer sqlCobTit = new StringBuffer();
			// The inner join to COBRANCA adds each code's description; a code in COBRANCATITULO
			// with no COBRANCA row drops out of the result.
			sqlCobTit.append("SELECT COBRANCATITULO.CODCOB, COBRANCA.DESCRICAO FROM COBRANCATITULO, COBRANCA \n");
			sqlCobTit.append("WHERE COBRANCATITULO.CODCOB = COBRANCA.CODCOB \n");
			
			rs = st.executeQuery(sqlCobTit.toString());
			while (rs.next()) {
				CobrancaTitulo cobranca = new CobrancaTitulo();
				cobranca.setCodcob(rs.getString("CODCOB"));
				cobranca.setDescricao(rs.getString("DESCRICAO"));
				listaCobrancaTitulos.add(cobranca);
			}
			
			// Adiciona as cobrancas no objeto final
			objetoDados.setListaCobrancaTitulo(listaCobrancaTitulos);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_cobranca_Titulos");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ============================== Inicio Departamento
		// ===============================================================

		List<Departamento> listadepartamentos = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			// Departments whose TIPO is 'I' are left out. A null TIPO counts as 'R' and is
			// therefore kept.
			String sqldepartamento = "SELECT CODEPTO, DEPARTAMENTO FROM DEPTO WHERE NVL(TIPO,'R') <> 'I'";

			rs = st.executeQuery(sqldepartamento);
			while (rs.next()) {
				Departamento departamento = new Departamento();
				departamento.setCodDepto(rs.getString("CODEPTO"));
				departamento.setDescricao(rs.getString("DEPARTAMENTO"));
				listadepartamentos.add(departamento);
			}
			
			// Adiciona os departamentos no objeto final
			objetoDados.setListaDepartamentos(listadepartamentos);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Departamento");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ========================= Desconto por quantidade
		// ===========================================

		List<DescontoQuantidade> listaDescontoQuantidades = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			StringBuffer sqldescqt = new StringBuffer();
			sqldescqt.append(
					"SELECT CODFILIAL,CODPROD,QTDINI,QTDFIM,PERDESC,REGIAO,DTINI,DTFIM FROM DESCQTDE WHERE REGIAO IS NOT NULL \n");

			rs = st.executeQuery(sqldescqt.toString());
			while (rs.next()) {
				DescontoQuantidade descontoQuantidade = new DescontoQuantidade();
				descontoQuantidade.setCodprod(rs.getLong("CODPROD"));
				descontoQuantidade.setQtdeinicio(rs.getInt("QTDINI"));
				descontoQuantidade.setQtdefim(rs.getInt("QTDFIM"));
				descontoQuantidade.setPerdesc(rs.getDouble("PERDESC"));
				descontoQuantidade.setCodfilial(rs.getString("CODFILIAL"));
				descontoQuantidade.setNumregiao(rs.getString("REGIAO"));

				// Dates are sent as dd/MM/yyyy text. A null date is stored as the empty string
				// rather than null, a convention repeated in most lists of this class.
				DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				if (rs.getDate("DTINI") != null) {
					String dtval = df.format(rs.getDate("DTINI"));
					descontoQuantidade.setDtini(dtval);
				} else {
					descontoQuantidade.setDtini("");
				}

				if (rs.getDate("DTFIM") != null) {
					String dtval = df.format(rs.getDate("DTFIM"));
					descontoQuantidade.setDtfim(dtval);
				} else {
					descontoQuantidade.setDtfim("");
				}

				listaDescontoQuantidades.add(descontoQuantidade);
			}
			
			// Adiciona as descontos na lista
			objetoDados.setListaDescontoQuantidades(listaDescontoQuantidades);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_DescontoQuantidade");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ========================= Tabela de EMBALAGEM PRECO A PRECO
		// ==================================
		List<Embalagem> listaEmbalagem = new ArrayList<>();
		try {
			// Packaging prices are read only when the pricing mode is "E". For any other mode the
			// query is skipped and an empty list is attached.
			if (config.getPrecificacao().equals("E")) {
				conn = hibernateSession.connection();
				st = conn.createStatement();
				// Each EMBALAGEM row is paired with the stock row of the same product and branch.
				// The seven PVENDA levels, the offer price and the discount default to 0 when
				// null. Products of TIPO 'PV', with REVENDA 'N' or with an exclusion date are
				// skipped.
				String sqlemb = "SELECT " +
						"EMBALAGEM.CODPROD, EMBALAGEM.CODBARRA, EMBALAGEM.EMBALAGEM, EMBALAGEM.QTUNIT, " +
						"NVL(EMBALAGEM.PVENDA1,0)AS PVENDA1, NVL(EMBALAGEM.PVENDA2,0)AS PVENDA2, NVL(EMBALAGEM.PVENDA3,0)AS PVENDA3, " +
						"NVL(EMBALAGEM.PVENDA4,0)AS PVENDA4, NVL(EMBALAGEM.PVENDA5,0)AS PVENDA5, NVL(EMBALAGEM.PVENDA6,0)AS PVENDA6, " +
						"NVL(EMBALAGEM.PVENDA7,0)AS PVENDA7, NVL(EMBALAGEM.POFERTA,0)AS POFERTA, NVL(EMBALAGEM.PERDESCEMB,0) AS PERDESC, " +
						"ESTOQUE.CODFILIAL " +
						"FROM EMBALAGEM, PRODUTO, ESTOQUE " +
						"WHERE EMBALAGEM.CODPROD = PRODUTO.CODPROD " +
						"AND EMBALAGEM.CODPROD = ESTOQUE.CODPROD " +
						"AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' " +
						"AND NVL(PRODUTO.REVENDA, 'S') <> 'N' " +
						"AND PRODUTO.DTEXCLUSAO IS NULL " +
						"AND EMBALAGEM.CODFILIAL = ESTOQUE.CODFILIAL " +
						"AND ESTOQUE.CODFILIAL IN ('"+ filial +"')";
				if (config.getExpinterna().equalsIgnoreCase("N")) {
					sqlemb += "AND VENDA_FV = 'S' ";
				}
				rs = st.executeQuery(sqlemb);
				while (rs.next()) {
					Embalagem embalagem = new Embalagem();
					embalagem.setPrecoCodPro(rs.getLong("CODPROD"));
					// getLong returns 0 for a null CODBARRA, so a packaging without a barcode
					// arrives with barcode 0.
					embalagem.setCodBarra(rs.getLong("CODBARRA"));
					embalagem.setEmbalagem(rs.getString("EMBALAGEM"));
					embalagem.setPrecoPreco(rs.getDouble("PVENDA1"));
					embalagem.setPrecoPreco2(rs.getDouble("PVENDA2"));
					embalagem.setPrecoPreco3(rs.getDouble("PVENDA3"));
					embalagem.setPrecoPreco4(rs.getDouble("PVENDA4"));
					embalagem.setPrecoPreco5(rs.getDouble("PVENDA5"));

					embalagem.setPrecoPreco6(rs.getDouble("PVENDA6"));
					embalagem.setPrecoPreco7(rs.getDouble("PVENDA7"));

					embalagem.setPrecoPOferta(rs.getDouble("POFERTA"));
					embalagem.setPrecoPerdesc(rs.getDouble("PERDESC"));
					// CODFILIAL is read with getInt here, while several other lists keep it as
					// text, so a numeric text code such as 01 arrives as 1.
					embalagem.setCodfilial(rs.getInt("CODFILIAL"));
					embalagem.setQtunit(rs.getDouble("QTUNIT"));
					listaEmbalagem.add(embalagem);
				}
			}
			
			// Adiciona a embalagem no objeto final
			objetoDados.setListaEmbalagem(listaEmbalagem);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Embalagem ");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ============================= Estoque
		// =========================================

		List<Estoque> listaEstoque = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
			// Builds one of several stock queries. In normal mode availability is QTESTGER minus
			// QTRESERV, QTBLOQUEADA and QTINDENIZ, with nulls as 0: 100 - 10 - 5 - 0 gives 85. In
			// manifest mode availability is instead the quantity ordered on the load's orders.
			String sqlest = "SELECT ";
			sqlest += "PRODUTO.CODPROD,  ";

			// Caso seja venda manifesto e a precificacao seja via reg region pegar o CODBARRA do manifesto
			if (!numcar.equals("") && Tela.config.getPrecificacao().equals("ER")) {
				sqlest += "ITEMPED.CODBARRA,  ";
			} else {
				sqlest += "PRODUTO.CODBARRA, ";
			}
			sqlest += "ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, ESTOQUE.QTULTENT, PRODUTO.DESCRICAO, ";
			if (numcar.equals("")) {
				sqlest += "( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)   ) AS QTDISP FROM ESTOQUE, PRODUTO ";
			} else {

				// Lot stock sums QTPEDIDA, leaving one row per product, branch and barcode. The
				// GROUP BY this SUM needs is appended further down under the same EstoqueLote
				// test.
				if (config.getEstoqueLote() != null && config.getEstoqueLote().equals("S")) {// estoque por lote
					sqlest += " SUM(ITEMPED.QTPEDIDA) AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
				} else {
					sqlest += " itemped.qtpedida AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
				}
			}
			// DECODE maps a product to its main product when CODPRODPRINC is non-zero, so variants
			// read the stock row of the main code. A CODPRODPRINC of 0 means the product uses its
			// own stock row.
			sqlest += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			if (!numcar.equals("")) {
				// This is the only placeholder in the query, so the load number is bound as
				// parameter 1 once the text is complete. CABPED.TIPO is limited to the fixed
				// values 42 and 11.
				sqlest += " AND ESTOQUE.CODFILIAL = ITEMPED.CODFILIALRETIRA AND CABPED.NUMCAR = ? ";
				sqlest += "AND CABPED.TIPO IN (42,11) ";
				sqlest += "AND CABPED.NUMPED = ITEMPED.NUMPED ";
				sqlest += "AND PRODUTO.CODPROD = ITEMPED.CODPROD ";
			}
			sqlest += "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}
			// PRODFILIALEXC must be exactly 'S' in this query, so a null value excludes the row.
			// The unified and visual stock queries use NVL and treat null as 'S'.
			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' " + "AND PRODUTO.DTEXCLUSAO IS NULL "
					+ "AND ESTOQUE.PRODFILIALEXC = 'S' ";

			// The branch filter is applied only when EstFilial is "N"; with any other value, stock
			// of every branch is returned.
			if (config.getEstFilial().equals("N")) {//Se estoque por filial pega somente as filiais permitidas
				sqlest += "AND ESTOQUE.CODFILIAL IN ('" + filial + "') ";
			}

			// With EstoqueNegativo "Nao", rows whose availability is below zero are dropped. A row
			// with exactly zero is kept.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				sqlest += "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0) \n";
			}

			// Caso seja venda manifesto e a precificacao seja via reg region pegar o
			// CODBARRA do manifesto
			if (!numcar.equals("") && Tela.config.getPrecificacao().equals("ER")) {
				if (config.getEstoqueLote() != null && config.getEstoqueLote().equals("S")) {// estoque por lote
					sqlest += "GROUP BY ITEMPED.CODBARRA, PRODUTO.CODPROD,  ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, "
							+ "ESTOQUE.QTULTENT, PRODUTO.DESCRICAO \n";
				}
			} else if (!numcar.equals("")) {
				if (config.getEstoqueLote() != null && config.getEstoqueLote().equals("S")) {// estoque por lote
					sqlest += "GROUP BY PRODUTO.CODBARRA, PRODUTO.CODPROD,  ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, "
							+ "ESTOQUE.QTULTENT, PRODUTO.DESCRICAO \n";
				}
			}
			// Prints the final SQL to standard output for tracing. The text contains the branch
			// codes but not the bound load number.
			System.out.println(sqlest);
			// The prepared statement is stored in st so that the shared finally closes it as well.
			PreparedStatement ps = conn.prepareStatement(sqlest);
			st = ps;
			if (!numcar.equals("")) {
				ps.setString(1, numcar);
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				Estoque est = new Estoque();
				est.setCodprod(rs.getLong("CODPROD"));
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				est.setDtUltEnt(rs.getString("DTULTENT"));
				est.setQtUltEnt(rs.getDouble("QTULTENT"));
				// A null barcode becomes 0 through getLong.
				est.setCodbarra(rs.getLong("CODBARRA"));
				listaEstoque.add(est);
			}
			
			objetoDados.setListaEstoque(listaEstoque);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Estoque");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ===================== Estoque Unificado
		// ======================================

		List<Estoque> listaEstoqueUnificado = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
			// Sums availability per product over every branch, with no branch filter. In manifest
			// mode the sum is taken over the load's ordered quantities, and null PRODFILIALEXC
			// counts as 'S'.
			String sqlest = "SELECT ";
			sqlest += "PRODUTO.CODPROD,  ";
			sqlest += "PRODUTO.DESCRICAO, ";
			if (numcar.equals("")) {
				sqlest += "SUM(( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) "
						+ "- NVL(ESTOQUE.QTINDENIZ,0) )) AS QTDISP FROM ESTOQUE, PRODUTO ";
			} else {
				sqlest += " SUM(itemped.qtpedida) AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
			}
			sqlest += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			if (!numcar.equals("")) {
				sqlest += "AND ESTOQUE.CODFILIAL = ITEMPED.CODFILIALRETIRA AND CABPED.NUMCAR = ? ";
				sqlest += "AND CABPED.TIPO IN (42,11) ";
				sqlest += "AND CABPED.NUMPED = ITEMPED.NUMPED ";
				sqlest += "AND PRODUTO.CODPROD = ITEMPED.CODPROD ";
			}
			sqlest += "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}
			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' " + "AND PRODUTO.DTEXCLUSAO IS NULL "
					+ "AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' \n ";

			// Grouping by code and description yields one row per product. ORDER BY then returns
			// the rows in ascending product code.
			sqlest += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO \n";

			sqlest += "ORDER BY PRODUTO.CODPROD ";
			// The query text is always built, but it runs only when EstoqueUnificado is "S".
			// Otherwise an empty list is attached, and st still refers to the previous block's
			// statement, which the finally closes a second time with no effect.
			if (config != null && config.getEstoqueUnificado() != null
					&& config.getEstoqueUnificado().equals("S")) {
				System.out.println(sqlest);
				PreparedStatement ps = conn.prepareStatement(sqlest);
				st = ps;
				if (!numcar.equals("")) {
					ps.setString(1, numcar);
				}
				rs = ps.executeQuery();
				while (rs.next()) {
					Estoque est = new Estoque();
					est.setCodprod(rs.getLong("CODPROD"));
					est.setQt(rs.getDouble("QTDISP"));
					est.setDescricao(rs.getString("DESCRICAO"));
					listaEstoqueUnificado.add(est);
				}
			}
			
			objetoDados.setListaEstoqueUnificado(listaEstoqueUnificado);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Estoque_Unificado");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// =================== Estoque Visual
		// ==========================================

		List<EstoqueVisual> listaEstoqueVisual = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			// Lists availability per product and branch across all branches. Unlike the other
			// stock queries, VENDA_FV = 'S' is always required here, whatever Expinterna says.
			StringBuffer sqlestvisual = new StringBuffer();
			sqlestvisual.append(
					"SELECT PRODUTO.CODPROD,  ESTOQUE.CODFILIAL, PRODUTO.DESCRICAO, \n");
			sqlestvisual
					.append("( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  ) AS QTDISP \n");
			sqlestvisual.append("FROM ESTOQUE, PRODUTO \n");
			sqlestvisual.append("WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD \n");
			sqlestvisual.append("AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n");
			sqlestvisual.append("AND VENDA_FV = 'S' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' \n");
            sqlestvisual.append("AND PRODUTO.DTEXCLUSAO IS NULL \n");
            sqlestvisual.append("AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' \n");
            // Ordering by product and then branch places all branch rows of one product next to
            // each other in the list.
            sqlestvisual.append("ORDER BY CODPROD, CODFILIAL \n");
			System.out.println(sqlestvisual.toString());

			rs = st.executeQuery(sqlestvisual.toString());
			while (rs.next()) {
				EstoqueVisual est = new EstoqueVisual();
				est.setCodprod(rs.getLong("CODPROD"));
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				listaEstoqueVisual.add(est);
			}
			
			objetoDados.setListaEstoqueVisual(listaEstoqueVisual);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_EstoqueVisual");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ========================= Filais
		// =====================================================

		List<Filiais> listafiliais = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			// Reads the fiscal settings of every branch named in filial. APLICASTPF is changed
			// from null to the empty string; the other columns are stored exactly as read.
			StringBuffer sqlfiliais = new StringBuffer();
			sqlfiliais.append("SELECT \n");
			sqlfiliais.append(
					"FILIAL.CODFILIAL, FILIAL.FILIAL, FILIAL.CPFCNPJ, FILIAL.IE, \n");
			sqlfiliais.append(
					"FILIAL.TIPOTRIBUT, FILIAL.RAMOATIVIDADEEMP, FILIAL.TPCALCST, \n");
			sqlfiliais.append(
					"FILIAL.USAIVAROTINA36, FILIAL.APLICASTPF, FILIAL.ESTADO \n");
			sqlfiliais.append("FROM FILIAL \n");
			sqlfiliais.append("WHERE FILIAL.CODFILIAL IN ('" + filial + "') \n");

			rs = st.executeQuery(sqlfiliais.toString());
			while (rs.next()) {
				Filiais f = new Filiais();
				f.setFiliaisCodigo(rs.getString("CODFILIAL"));
				f.setFiliaisFilial(rs.getString("FILIAL"));
				f.setFiliaisCPFCNPJ(rs.getString("CPFCNPJ"));
				f.setFiliaisIE(rs.getString("IE"));
				f.setFiliaisTpTribut(rs.getString("TIPOTRIBUT"));
				f.setFiliaisRamoAtividadeEmp(rs.getString("RAMOATIVIDADEEMP"));
				f.setFiliaisTpcalcst(rs.getString("TPCALCST"));
				f.setFiliaisUsaIvaRotina36(rs.getString("USAIVAROTINA36"));
				String aplicastpf = rs.getString("APLICASTPF");
				if (aplicastpf == null) {
					aplicastpf = "";
				}
				f.setFiliaisAplicaStPF(aplicastpf);
				f.setFiliaisEstado(rs.getString("ESTADO"));
				listafiliais.add(f);
			}
			
			objetoDados.setListaFiliais(listafiliais);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Filiais");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ========================== Preco oferta Embalagem
		// ================================
		List<PrecoOfertaEmbalagem> listaPrecoOfertaEmbalagems = new ArrayList<>();
		try {
			// Offer prices come from EMBALAGEMREGIAO in pricing mode "ER" and from EMBALAGEM in
			// mode "E". The two tests exclude each other, so at most one query runs; any other
			// mode attaches an empty list.
			if (config.getPrecificacao().equals("ER")) {
				conn = hibernateSession.connection();
				st = conn.createStatement();
				String sqlprecoOfertaEmbalagem = "SELECT CODPROD, CODBARRA, CODFILIAL, NUMREGIAO, POFERTA, "
						+ "DTVALPRECO, DTINIPRECO  FROM EMBALAGEMREGIAO WHERE POFERTA > 0";
				rs = st.executeQuery(sqlprecoOfertaEmbalagem);
				while (rs.next()) {
					PrecoOfertaEmbalagem pofe = new PrecoOfertaEmbalagem();
					pofe.setCodprod(rs.getLong("CODPROD"));
					pofe.setFilial(rs.getString("CODFILIAL"));
					pofe.setNumregiao(rs.getInt("NUMREGIAO"));
					pofe.setPrecooferta(rs.getDouble("POFERTA"));
					pofe.setCodbarra(rs.getString("CODBARRA"));
					if (rs.getDate("DTVALPRECO") != null) {
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						String dtval = df.format(rs.getDate("DTVALPRECO"));
						pofe.setDtvalidadeoferta(dtval);
					} else {
						pofe.setDtvalidadeoferta("");
					}

					if (rs.getDate("DTINIPRECO") != null) {
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						String dtval = df.format(rs.getDate("DTINIPRECO"));
						pofe.setDtiniciooferta(dtval);
					} else {
						pofe.setDtiniciooferta("");
					}

					listaPrecoOfertaEmbalagems.add(pofe);
				}
			}

			if (config.getPrecificacao().equals("E")) {
				conn = hibernateSession.connection();
				st = conn.createStatement();
				// The EMBALAGEM variant has no region, so every row receives region 1 below and
				// only the end date is filled.
				String sqlprecoOfertaEmbalagem = "SELECT CODPROD, CODBARRA, CODFILIAL, POFERTA, "
						+ "DTVALPRECO  FROM EMBALAGEM WHERE POFERTA > 0";
				rs = st.executeQuery(sqlprecoOfertaEmbalagem);
				while (rs.next()) {
					PrecoOfertaEmbalagem pofe = new PrecoOfertaEmbalagem();
					pofe.setCodprod(rs.getLong("CODPROD"));
					pofe.setFilial(rs.getString("CODFILIAL"));
					pofe.setNumregiao(1);// OBS == Forcado parao region um
					pofe.setPrecooferta(rs.getDouble("POFERTA"));
					pofe.setCodbarra(rs.getString("CODBARRA"));
					if (rs.getDate("DTVALPRECO") != null) {
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						String dtval = df.format(rs.getDate("DTVALPRECO"));
						pofe.setDtvalidadeoferta(dtval);
					} else {
						pofe.setDtvalidadeoferta("");
					}
					// A precicao E nao possui campo Dtiniciooferta
					listaPrecoOfertaEmbalagems.add(pofe);
				}
			}
			
			objetoDados.setListaPrecoOfertaEmbalagems(listaPrecoOfertaEmbalagems);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_PrecoOfertaEmbalagem");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ================== Produtos
		// =========================================================

		List<Produto> listaProduto = new ArrayList<>();
		// Declared outside the try so that the catch can name the product being mapped when an
		// error occurs.
		Produto produto = null;
		try {
			conn = hibernateSession.connection();
			// Selects one row per product and stocking branch, with catalogue, tax, brand,
			// supplier, section and department data. Supplier, section, department and brand use
			// outer joins (+), so a product without them is still returned with nulls in those
			// columns.
			String sqlProduto =
					"SELECT  PRODUTO.CODPROD, \n" +
							"PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER,  \n" +
							"PRODUTO.UNIDADE, PRODUTO.CODEPTO,  \n" +
							"NVL(PRODUTO.CODSEC,0) AS CODSEC, PRODUTO.CODFAB,  \n" +
							"NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX, NVL(PRODUTO.QTUNIT,1) AS QTUNIT, PRODUTO.EMBFV, PRODUTO.PESOBRUTO,  \n" +
							"PRODUTO.VOLUME, PRODUTO.CODBARRA,  \n" +
							"PRODUTO.PERCOM, PRODUTO.PERIPI, DEPTO.DEPARTAMENTO, \n" +
							"PRODUTO.CODPRODPRINC, NVL(PRODUTO.CODPRODSIMILAR,0) AS CODPRODSIMILAR, TO_CHAR(PRODUTO.DTVALIDADE,'DD/MM/YYYY') AS VALIDADE,   \n" +
							"PRODUTO.PERICM, PRODUTO.QTMULTIPLO, PRODUTO.NDIABLOQPRODFV,  \n";
			sqlProduto += "ESTOQUE.CODFILIAL,  \n";
			sqlProduto += "MARCAS.DESCRICAO AS DESCMARCA, "
					+ " \nNVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO, NVL(PRODUTO.VENDAFVMULTIPLO,'S') AS VENDAFVMULTIPLO, NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC, PRODUTO.CODFORNECPRINC, FORNECEDOR.FORNECEDOR, SECAO.SECAO  \n";
			sqlProduto += "FROM PRODUTO, ESTOQUE, MARCAS, FORNECEDOR, SECAO, DEPTO  \n";

			// In manifest mode CABPED and ITEMPED join in and limit products to those ordered on
			// the load. The GROUP BY below collapses the duplicate rows that several order lines
			// of the same product would otherwise produce.
			if (!numcar.equals("")) {
				sqlProduto += ", CABPED, ITEMPED  \n";
			}

			// Uses the same DECODE as the stock query, so a variant is listed once for each branch
			// that stocks its main product.
			sqlProduto += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD  \n";
			sqlProduto += "AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n";
			sqlProduto += "AND PRODUTO.CODSEC = SECAO.CODSEC(+) \n";
			sqlProduto += "AND PRODUTO.CODEPTO = SECAO.CODEPTO(+) \n";
			sqlProduto += "AND PRODUTO.CODEPTO = DEPTO.CODEPTO(+) \n";
			sqlProduto += "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+)  \n"
					+ "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV'  \n" + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N'  \n"
					+ "AND PRODUTO.DTEXCLUSAO IS NULL  \n";

			// Unlike the stock query, the branch filter here is unconditional, and a null
			// PRODFILIALEXC counts as 'S'.
			sqlProduto += "AND ESTOQUE.CODFILIAL IN ('" + filial + "') AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S'  \n";

			if (!numcar.equals("")) {
				sqlProduto += "AND CABPED.NUMCAR = ? AND CABPED.NUMPED = ITEMPED.NUMPED "
						+ " AND PRODUTO.CODPROD = ITEMPED.CODPROD  \n";
			}

			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlProduto += " AND VENDA_FV = 'S' ";
			}

			// When negative stock is not allowed, products need availability strictly above zero.
			// With unified stock on, the sum over every branch is tested; otherwise only the
			// branch row is tested. A product at exactly 0 is therefore left out here, while the
			// stock list above keeps it.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				if (config != null && config.getEstoqueUnificado() != null
						&& config.getEstoqueUnificado().equals("S")) {

					sqlProduto += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE "
							+ "WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) ) > 0 \n";
				} else {

					sqlProduto += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}
			}

			// The GROUP BY lists every selected column that is not aggregated, as Oracle requires,
			// so any column added to the SELECT must be added here as well.
			sqlProduto +=
					"GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, " +
							"\nPRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX, PRODUTO.QTUNIT, PRODUTO.EMBFV, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, " +
							"PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL,  " +
							"\nPRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  " +
							"MARCAS.DESCRICAO,  " +
							"\nPRODUTO.VERIFCMULTIPLO,PRODUTO.VENDAFVMULTIPLO,PRODUTO.QTMULTIPLO ,PRODUTO.ACEITAVENDAFRAC, " +
							"PRODUTO.CODFORNECPRINC, FORNECEDOR.FORNECEDOR, SECAO.SECAO,PRODUTO.NDIABLOQPRODFV,DEPTO.DEPARTAMENTO" +
							"  \n";

			System.out.println(sqlProduto);

			// The load number is the only bind variable, and it is set only when the text contains
			// the placeholder.
			PreparedStatement ps = conn.prepareStatement(sqlProduto);
			st = ps;
			if (!numcar.equals("")) {
				ps.setString(1, numcar);
			}
			rs = ps.executeQuery();

			// The new-product cutoff is today minus numDiasProdNovo days; with 30, products
			// registered after the moment 30 days ago are flagged. If numDiasProdNovo fails it
			// returns 0, which puts the cutoff at the current moment.
			Date dataHoje = new Date();

			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);
			int numeroDiasParaSubtrair = -(numDiasProdNovo());
			calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);
			Date dataFinal = calendarData.getTime();

			new SimpleDateFormat("dd/MM/yyyy");

			while (rs.next()) {
				produto = new Produto();
				produto.setProdutoCodigo(rs.getInt("CODPROD"));
				produto.setProdutoDescricao(rs.getString("DESCRICAO"));
				produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));
				produto.setProdutoEmbalageMaster(rs.getString("EMBALAGEMASTER"));
				produto.setProdutoUnidade(rs.getString("UNIDADE"));
				produto.setProdutoCoDePto(rs.getString("CODEPTO"));
				produto.setProdutoCodSec(rs.getString("CODSEC"));

				if (rs.getString("CODFAB") != null) {
					produto.setProdutoCodFab(rs.getString("CODFAB"));
				} else {
					produto.setProdutoCodFab("");
				}

				produto.setProdutoQtduncx(rs.getDouble("QTUNIT"));
				produto.setProdutoEmbFV(rs.getInt("EMBFV"));
				produto.setProdutoQtUnit(rs.getDouble("QTUNIT"));
				produto.setProdutoQuantidadeUnitCX(rs.getDouble("QTUNITCX"));
				produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));
				produto.setProdutoVolume(rs.getDouble("VOLUME"));
				produto.setProdutoCodBarra(rs.getString("CODBARRA"));
				produto.setProdutoPerCom(rs.getDouble("PERCOM"));
				produto.setProdutoPerIPI(rs.getDouble("PERIPI"));
				produto.setProdutoPerICM(rs.getDouble("PERICM"));
				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
				produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));

				produto.setMarca(rs.getString("DESCMARCA"));
				produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));
				// VENDAFVMULTIPLO comes from NVL with default 'S', so a null value keeps
				// VERIFCMULTIPLO at 'S'.
				String vendafvmultiplo = rs.getString("VENDAFVMULTIPLO");
				// Se VERIFCMULTIPLO for 'S', so permanece 'S' quando VENDAFVMULTIPLO
				// tambem for 'S'; caso contrario passa a 'N'
				if (produto.getVerificaMultiplo() != null && produto.getVerificaMultiplo().equals("S")) {
					if (vendafvmultiplo != null && vendafvmultiplo.equals("S")) {
						produto.setVerificaMultiplo("S");
					} else {
						produto.setVerificaMultiplo("N");
					}
				}
				produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));

				produto.setProdutoDiasBloqProd(rs.getLong("NDIABLOQPRODFV"));

				produto.setProdutoDtvalidade(rs.getString("VALIDADE"));

				// Every row in this list gets the same manifest flag, taken from the load-number
				// test. Rows appended from produtosTroca always carry "N".
				if (!numcar.equals("")) {
					produto.setIsVendaManifesto("S");
				} else {
					produto.setIsVendaManifesto("N");
				}

				// CODPRODSIMILAR is already NVL'd to 0 in the SQL, so 0 means no similar product.
				produto.setCodprodsimilar(rs.getLong("CODPRODSIMILAR"));

				// Produto novo
				try {
					// Products registered after the cutoff get Cor "#1E90FF"; all others get the
					// empty string. A null DTCADASTRO makes getDate return null, the after call
					// throws, and the catch also stores the empty string.
					if (rs.getDate("DTCADASTRO").after(dataFinal) || rs.getDate("DTCADASTRO").after(dataFinal)) {
						produto.setCor("#1E90FF");
					} else {
						produto.setCor("");
					}
				} catch (Exception e) {
					produto.setCor("");
				}
				produto.setProdutoCodFornec(rs.getString("CODFORNECPRINC"));
				produto.setProdutoFornecedor(rs.getString("FORNECEDOR"));
				produto.setProdutoSecao(rs.getString("SECAO"));
				produto.setProdutoQtMultiplo(rs.getDouble("QTMULTIPLO"));
				produto.setProdutoDtvalidade(rs.getString("VALIDADE"));
				produto.setProdutoDepartamento(rs.getString("DEPARTAMENTO"));
				
				listaProduto.add(produto);
			}

			if (!numcar.equals("")) {
				// In manifest mode the rows from produtosTroca are appended after the load's
				// products. The list can therefore hold the same CODPROD twice, once from each
				// source.
				listaProduto.addAll(produtosTroca(filial));
			}

			objetoDados.setListaProdutos(listaProduto);
		} catch (Exception e) {
			e.printStackTrace();
			// The label includes the code of the product whose row was being mapped, or of the
			// previous product if reading the code itself failed, or nothing if no row was
			// reached.
			Utils.messageException(e, "BuscaDados_Produto " + (produto != null ? produto.getProdutoCodigo() : ""));
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// =============================== Produto Manifesto
		// ================================

		List<ProdutoManifesto> listaProdutoManifestos = new ArrayList<>();
		// Manifest only: without a load number this list is never built and its setter is not
		// called, so the ObjetoDados keeps its initial value for that list.
		if (!numcar.equals("")) {
			try {
				conn = hibernateSession.connection();
				// Joins stock on PRODUTO.CODPROD directly instead of through CODPRODPRINC, and
				// always requires availability above zero, whatever the EstoqueNegativo setting
				// is.
				String sqlProdutoManifesto = "SELECT \n"
						+ "PRODUTO.CODPROD, \n"
						+ "PRODUTO.DESCRICAO, \n"
						+ "PRODUTO.EMBALAGEM, \n"
						+ "PRODUTO.UNIDADE, \n"
						+ "PRODUTO.CODEPTO, \n"
						+ "NVL(PRODUTO.CODSEC,0) AS CODSEC, \n"
						+ "PRODUTO.QTUNITCX, \n"
						+ "PRODUTO.PESOBRUTO, \n"
						+ "PRODUTO.VOLUME, \n"
						+ "PRODUTO.CODBARRA, \n"
						+ "PRODUTO.PERCOM, \n"
						+ "PRODUTO.PERIPI, \n"
						+ "PRODUTO.PERICM, \n"
						+ "PRODUTO.CODPRODPAI, \n"
						+ "MARCAS.DESCRICAO AS DESCMARCA, \n"
						+ "ESTOQUE.CODFILIAL \n"
						+ "FROM PRODUTO, ESTOQUE, CABPED, ITEMPED, MARCAS \n"
						+ "WHERE PRODUTO.CODPROD = ESTOQUE.CODPROD \n"
						+ "AND CABPED.NUMCAR = ? \n"
						+ "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) \n"
						+ "AND CABPED.NUMPED = ITEMPED.NUMPED \n"
						+ "AND PRODUTO.CODPROD = ITEMPED.CODPROD \n"
						+ "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n"
						+ "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' \n"
						+ "AND PRODUTO.DTEXCLUSAO IS NULL \n"
						+ "AND VENDA_FV = 'S' \n"
						+ "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0) \n"
						+ "ORDER BY PRODUTO.CODPROD";


				PreparedStatement ps = conn.prepareStatement(sqlProdutoManifesto);
				st = ps;
				ps.setString(1, numcar);
				rs = ps.executeQuery();
				while (rs.next()) {
					ProdutoManifesto produtoManifesto = new ProdutoManifesto();
					produtoManifesto.setCodprod(rs.getLong("CODPROD"));
					produtoManifesto.setDescricao(rs.getString("DESCRICAO"));
					produtoManifesto.setEmbalagem(rs.getString("EMBALAGEM"));
					produtoManifesto.setUnidade(rs.getString("UNIDADE"));
					produtoManifesto.setCodepto(rs.getInt("CODEPTO"));
					produtoManifesto.setCodsec(rs.getInt("CODSEC"));
					produtoManifesto.setQtunitcx(rs.getDouble("QTUNITCX"));
					produtoManifesto.setPesobruto(rs.getDouble("PESOBRUTO"));
					produtoManifesto.setVolume(rs.getDouble("VOLUME"));
					produtoManifesto.setCodbarra(rs.getString("CODBARRA"));
					produtoManifesto.setPercom(rs.getDouble("PERCOM"));
					produtoManifesto.setPeripi(rs.getDouble("PERIPI"));
					produtoManifesto.setPericm(rs.getDouble("PERICM"));
					produtoManifesto.setFilial(rs.getInt("CODFILIAL"));
					listaProdutoManifestos.add(produtoManifesto);
				}
				
				objetoDados.setListaProdutoManifestos(listaProdutoManifestos);
			} catch (Exception e) {
				e.printStackTrace();
				Utils.messageException(e, "BuscaDados_ProdutoManifesto");
			}finally {
	            fechaObjetosBanco(conn, rs, st);
	        }
		} else {
			// In normal mode only this message is printed to standard output.
			System.out.println("Não usa manifesto! ProdutoManifesto");
		}

		// ========================== Secoes
		// ==========================================

		List<Secoes> listaSecoes = new ArrayList<>();
		
		try {
			conn = hibernateSession.connection();
            st = conn.createStatement();
			// Sections of departments with TIPO 'I' are dropped, using the same rule as the
			// department list, so each exported section has its department exported too.
			String sqlSecao = "SELECT \n" + "SECAO.CODSEC, \n" + "SECAO.CODEPTO, \n" + "SECAO.SECAO \n"
					+ "FROM SECAO, DEPTO \n" + "WHERE SECAO.CODEPTO = DEPTO.CODEPTO \n"
					+ "AND NVL(DEPTO.TIPO,'R') <> 'I'";

			rs = st.executeQuery(sqlSecao);
			while (rs.next()) {
				Secoes secoes = new Secoes();
				secoes.setCodepto(rs.getString("CODEPTO"));
				secoes.setCodsec(rs.getString("CODSEC"));
				secoes.setSecao(rs.getString("SECAO"));
				listaSecoes.add(secoes);
			}
			
			objetoDados.setListaSecoes(listaSecoes);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Seções");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ============================== Tributacao
		// =========================================

		List<Tributacao> listaTribut = new ArrayList<>();
		
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			StringBuffer sqlTribut = new StringBuffer();
			// Reads the whole TRIBUTACAO table with no filter. The two CODFISCALSIMPNAC..._IND
			// columns are NVL'd to 0 in SQL, and every other numeric null becomes 0 through
			// getDouble, getInt or getLong.
			sqlTribut.append("SELECT CODTRIBUT,ALIQICMS, SITTRIBUT, ALIQICMS1, ALIQICMS2, IVA, \n");
			sqlTribut.append("ALIQICMPF, ALIQICMPF1, ALIQICMPF2, IVAPF, \n");
			sqlTribut.append("ALIQICMSIMPNAC, ALIQICM1SIMPNAC, ALIQICM2SIMPNAC, IVASIMPNAC, \n");
			sqlTribut.append("ALIQICMSIMPNAC_IND, ALIQICM1SIMPNAC_IND, ALIQICM2SIMPNAC_IND, IVASIMPNAC_IND, \n");
			sqlTribut.append("PERBASERED, OBS, CODFISCALEST, CODFISCALINT, MENSAGEM, NVL(CODFISCALSIMPNACEST_IND,0) AS CODFISCALSIMPNACEST_IND, NVL(CODFISCALSIMPNACINT_IND,0) AS CODFISCALSIMPNACINT_IND \n");
			sqlTribut.append("FROM TRIBUTACAO \n");

			rs = st.executeQuery(sqlTribut.toString());
			while (rs.next()) {
				Tributacao tributacao = new Tributacao();
				tributacao.setAliqicms(rs.getDouble("ALIQICMS"));
				tributacao.setCodfiscalest(rs.getLong("CODFISCALEST"));
				tributacao.setCodfiscalint(rs.getLong("CODFISCALINT"));
				tributacao.setCodtribut(rs.getLong("CODTRIBUT"));
				tributacao.setMensagem(rs.getString("MENSAGEM"));
				tributacao.setObs(rs.getString("OBS"));
				tributacao.setPerbasered(rs.getDouble("PERBASERED"));
				tributacao.setSittribut(rs.getInt("SITTRIBUT"));

				tributacao.setAliqicm1simpnac(rs.getDouble("ALIQICM1SIMPNAC"));
				tributacao.setAliqicm1simpnac_ind(rs.getDouble("ALIQICM1SIMPNAC_IND"));
				tributacao.setAliqicm2simpnac(rs.getDouble("ALIQICM2SIMPNAC"));
				tributacao.setAliqicm2simpnac_ind(rs.getDouble("ALIQICM2SIMPNAC_IND"));
				tributacao.setAliqicmpf(rs.getDouble("ALIQICMPF"));
				tributacao.setAliqicmpf1(rs.getDouble("ALIQICMPF1"));
				tributacao.setAliqicmpf2(rs.getDouble("ALIQICMPF2"));
				tributacao.setAliqicms(rs.getDouble("ALIQICMS"));
				tributacao.setAliqicms1(rs.getDouble("ALIQICMS1"));
				tributacao.setAliqicms2(rs.getDouble("ALIQICMS2"));
				tributacao.setAliqicmsimpnac(rs.getDouble("ALIQICMSIMPNAC"));
				tributacao.setAliqicmsimpnac_ind(rs.getDouble("ALIQICMSIMPNAC_IND"));
				tributacao.setCodfiscalest(rs.getLong("CODFISCALEST"));
				tributacao.setCodfiscalint(rs.getLong("CODFISCALINT"));
				tributacao.setCodtribut(rs.getLong("CODTRIBUT"));
				tributacao.setIva(rs.getDouble("IVA"));
				tributacao.setIvapf(rs.getDouble("IVAPF"));
				tributacao.setIvasimpnac(rs.getDouble("IVASIMPNAC"));
				tributacao.setIvasimpnac_ind(rs.getDouble("IVASIMPNAC_IND"));

				tributacao.setMensagem(rs.getString("MENSAGEM"));
				tributacao.setObs(rs.getString("OBS"));
				tributacao.setPerbasered(rs.getDouble("PERBASERED"));
				tributacao.setSittribut(rs.getInt("SITTRIBUT"));
				tributacao.setCodfiscalsimpnacest_ind(rs.getDouble("CODFISCALSIMPNACEST_IND"));
				tributacao.setCodfiscalsimpnacint_ind(rs.getDouble("CODFISCALSIMPNACINT_IND"));

				listaTribut.add(tributacao);
			}
			
			objetoDados.setListaTribut(listaTribut);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Tributação");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ========================== Produto Filias Excluisuva
		// ==========================================

		List<ProdFilialExc> listaFilialExc = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			StringBuffer sqlFilialExc = new StringBuffer();
			// Lists product and branch pairs marked PRODFILIALEXC 'S', together with the branch
			// name from FILIAL.
			sqlFilialExc.append(
					"SELECT CODPROD, ESTOQUE.CODFILIAL, FILIAL FROM ESTOQUE, FILIAL WHERE PRODFILIALEXC = 'S' AND FILIAL.CODFILIAL = ESTOQUE.CODFILIAL");

			// The query runs only when FilialRetira is "S"; otherwise the text is built but not
			// executed, and an empty list is attached.
			if (config.getFilialRetira() != null && config.getFilialRetira().equals("S")) {
				rs = st.executeQuery(sqlFilialExc.toString());
				while (rs.next()) {
					ProdFilialExc filialExc = new ProdFilialExc();
					filialExc.setCodfilial(rs.getString("CODFILIAL"));
					filialExc.setCodprod(rs.getLong("CODPROD"));
					filialExc.setFilial(rs.getString("FILIAL"));
					listaFilialExc.add(filialExc);
				}
			}
			
			objetoDados.setListaFilialExclusiva(listaFilialExc);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_FilalExclusiva");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ===================== Cidades
		// ======================================================

		List<Cidades> listaCidades = new ArrayList<>();
		try {
			conn = hibernateSession.connection();
            st = conn.createStatement();
			StringBuffer sqlFilialExc = new StringBuffer();
			// Reads the whole CIDADE table with no filter.
			sqlFilialExc.append("SELECT CODCIDADE, CIDADE, ESTADO FROM CIDADE ");

			rs = st.executeQuery(sqlFilialExc.toString());
			while (rs.next()) {
				Cidades c = new Cidades();
				c.setCodcidade(rs.getLong("CODCIDADE"));
				c.setCidade(rs.getString("CIDADE"));
				c.setEstado(rs.getString("ESTADO"));
				listaCidades.add(c);
			}
			
			objetoDados.setListaCidades(listaCidades);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Cidades");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ================================= Marcas de produtos
		// =================================

		List<Marcas> listaMarcas = new ArrayList<>();
		try {
		     conn = hibernateSession.connection();
             st = conn.createStatement();
			StringBuffer sqlFilialExc = new StringBuffer();
			// Only brands with STATUS 'A' are exported.
			sqlFilialExc.append("SELECT CODIGO, DESCRICAO FROM MARCAS WHERE STATUS = 'A'");

			rs = st.executeQuery(sqlFilialExc.toString());
			while (rs.next()) {
				Marcas m = new Marcas();
				m.setCod(rs.getLong("CODIGO"));
				m.setDescricao(rs.getString("DESCRICAO"));
				listaMarcas.add(m);
			}
			
			objetoDados.setListaMarcas(listaMarcas);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Marcas");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ================================= Notas Expedicao
		// =================================

		List<NotasExpFV> listaNotasexp = new ArrayList<>();
		try {
	         conn = hibernateSession.connection();
	         st = conn.createStatement();
			StringBuffer sqlnotasexp = new StringBuffer();
			// Loads the NFC-e number ranges for the branches. This list is never attached to the
			// ObjetoDados; it only drives the note and movement queries that follow.
			sqlnotasexp.append("SELECT * FROM NOTASEXPFV WHERE CODFILIAL IN ('" + filial + "') ");

			rs = st.executeQuery(sqlnotasexp.toString());
			while (rs.next()) {
				NotasExpFV notasexp = new NotasExpFV();
				notasexp.setCodfilial(rs.getString("CODFILIAL"));
				notasexp.setNotafim(rs.getString("NOTAFIM"));
				notasexp.setNotaini(rs.getString("NOTAINI"));
				notasexp.setNumcx(rs.getString("NUMCX"));
				listaNotasexp.add(notasexp);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_notasexp");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// ================================= Cabecalho Nota NFCE
		// =================================

		List<NfsaidNFCE> listaNfce = new ArrayList<>();
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			// Runs one NFSAID query per range: notes of ESPECIE 'CE' on that NUMCX whose NUMNOTA
			// lies between NOTAINI and NOTAFIM inclusive, so 10 and 20 select notes 10 through 20.
			// When there are no ranges, the loop does nothing and an empty list is attached.
			for (NotasExpFV notas : listaNotasexp) {
				StringBuffer sqlnfsaid = new StringBuffer();
				sqlnfsaid.append(
						"SELECT NFSAID.CODFILIAL, NFSAID.NUMVENDA, NFSAID.NUMNOTA, NFSAID.ESPECIE, TO_CHAR(NFSAID.DTEMISSAO,'DD/MM/YYYY') AS DTEMISSAO, NFSAID.CODFUNC, NFSAID.CODCLI, NFSAID.TIPO, \n");
				// The WHERE clause keeps only rows with DTCANCEL null, so this DECODE always
				// yields VLTOTAL.
				sqlnfsaid.append("NFSAID.NUMCX, NFSAID.CODCOB, DECODE(NFSAID.DTCANCEL,NULL,NFSAID.VLTOTAL,NFSAID.VLCANCEL) VLTOTAL, \n");
				sqlnfsaid.append("NFSAID.CODPLPAG, PLANOPAGTO.DESCRICAO, CLIENTE.CLIENTE, \n");
				sqlnfsaid.append("NFSAID.NUMCUPOM,NFSAID.NUMPED, \n");
				sqlnfsaid.append(" NFE \n");
				sqlnfsaid.append("FROM NFSAID, CLIENTE,  PLANOPAGTO  \n");
				sqlnfsaid.append(" WHERE NFSAID.CODCLI = CLIENTE.CODCLI(+) \n");
				sqlnfsaid.append(" AND NFSAID.CODPLPAG = PLANOPAGTO.CODPLPAG(+) \n");
				sqlnfsaid.append(" AND NFSAID.CODFILIAL IN(" + notas.getCodfilial() + ") \n");
				sqlnfsaid.append(" AND NFSAID.ESPECIE = 'CE' \n");
				// NUMCX and the range limits are pasted without quotes, so those stored values
				// must be numeric text for the statement to parse.
				sqlnfsaid.append(" AND NFSAID.NUMCX = " + notas.getNumcx() + " \n");
				sqlnfsaid.append(
						" AND NFSAID.NUMNOTA >= " + notas.getNotaini() + " AND NFSAID.NUMNOTA <= " + notas.getNotafim() + " \n");
				sqlnfsaid.append(" AND NFSAID.CSTATNFE = 100 \n");
				sqlnfsaid.append(" AND DTCANCEL IS NULL \n");
				sqlnfsaid.append(" ORDER BY NFSAID.NUMNOTA, DTEMISSAO DESC \n");

				System.out.println(sqlnfsaid.toString());
				// Running the same Statement again closes the result set of the previous range, as
				// JDBC requires, so only the last rs is left for the finally to close.
				rs = st.executeQuery(sqlnfsaid.toString());
				while (rs.next()) {
					NfsaidNFCE nfce = new NfsaidNFCE();
					nfce.setCliente(rs.getString("CLIENTE"));
					nfce.setCodcli(rs.getLong("CODCLI"));
					nfce.setCodcob(rs.getString("CODCOB"));
					nfce.setCodplpag(rs.getLong("CODPLPAG"));
					nfce.setDescpgto(rs.getString("DESCRICAO"));
					nfce.setDtemissao(rs.getString("DTEMISSAO"));
					nfce.setEspecie(rs.getString("ESPECIE"));
					nfce.setNfe(rs.getString("NFE"));
					nfce.setNumcupom(rs.getLong("NUMCUPOM"));
					nfce.setNumcx(rs.getString("NUMCX"));
					nfce.setNumnota(rs.getLong("NUMNOTA"));
					nfce.setNumped(rs.getLong("NUMPED"));
					nfce.setNumvenda(rs.getLong("NUMVENDA"));
					nfce.setTipo(rs.getString("TIPO"));
					nfce.setVltotal(rs.getDouble("VLTOTAL"));
					nfce.setCodfilial(rs.getString("CODFILIAL"));
					listaNfce.add(nfce);
				}
			}
			
			objetoDados.setListaNfsaidNFCE(listaNfce);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_nfce");
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }
		
		// Movements are fetched only when at least one note was found. Their filters repeat those
		// of the note query, so every movement belongs to a note in the exported list.
		if (listaNfce != null && !listaNfce.isEmpty()) {

			// ============================= Movimentacao NFCE
			// ========================================

			List<MovimentacaoNFCE> listaMovimentacaoNfce = new ArrayList<>();
			try {
				conn = hibernateSession.connection();
				st = conn.createStatement();
				for (NotasExpFV notas : listaNotasexp) {

					StringBuffer sqlmov = new StringBuffer();
					sqlmov.append(
							"SELECT MOVIMENTACAO.NUMVENDA, MOVIMENTACAO.CODPROD, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, \n");
					sqlmov.append("PRODUTO.DESCRICAO, \n");
					sqlmov.append(
							"MOVIMENTACAO.QTCONT, MOVIMENTACAO.PUNITCONT AS PVENDA, \n");
					// SUBTOTAL rounds quantity times unit price to two decimals: 3 × 1.255 =
					// 3.765, which Oracle ROUND turns into 3.77.
					sqlmov.append(
							"ROUND((MOVIMENTACAO.QTCONT*MOVIMENTACAO.PUNITCONT),2) AS SUBTOTAL, \n");
					sqlmov.append("MOVIMENTACAO.SEQ, \n");
					sqlmov.append(" NFSAID.NUMNOTA \n");
					sqlmov.append("FROM MOVIMENTACAO, PRODUTO, NFSAID \n");
					sqlmov.append("WHERE MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
					sqlmov.append("AND MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
					sqlmov.append("AND MOVIMENTACAO.OPERACAO = 'S' \n");
					sqlmov.append(
							"AND NFSAID.NUMNOTA >= " + notas.getNotaini() + " AND NFSAID.NUMNOTA <= " + notas.getNotafim() + " \n");
					sqlmov.append("AND NFSAID.CODFILIAL = '" + notas.getCodfilial() + "' \n");
					sqlmov.append("AND NFSAID.ESPECIE = 'CE' \n");
					sqlmov.append("AND NFSAID.NUMCX = " + notas.getNumcx() + " \n");
					sqlmov.append("AND NFSAID.DTCANCEL IS NULL \n");
					sqlmov.append("AND NFSAID.CSTATNFE = 100 \n");
					sqlmov.append("ORDER BY NFSAID.NUMVENDA \n");

					System.out.println(sqlmov.toString());
					rs = st.executeQuery(sqlmov.toString());
					while (rs.next()) {
						MovimentacaoNFCE mov = new MovimentacaoNFCE();
						mov.setCodprod(rs.getLong("CODPROD"));
						mov.setDescricao(rs.getString("DESCRICAO"));
						mov.setEmbalagem(rs.getString("EMBALAGEM"));
						mov.setNumnota(rs.getLong("NUMNOTA"));
						mov.setNumvenda(rs.getLong("NUMVENDA"));
						mov.setPvenda(rs.getDouble("PVENDA"));
						mov.setQtcont(rs.getDouble("QTCONT"));
						mov.setSeq(rs.getInt("SEQ"));
						mov.setSubtot(rs.getDouble("SUBTOTAL"));
						mov.setUnidade(rs.getString("UNIDADE"));

						listaMovimentacaoNfce.add(mov);
					}
				}
				
				objetoDados.setListaMovimentacaoNFCE(listaMovimentacaoNfce);
				
				// Returning inside try still runs the finally, so the JDBC objects are closed
				// before the caller receives the object. The final return covers the cases where
				// no note was found or this block failed.
				return objetoDados;
			} catch (Exception e) {
				e.printStackTrace();
				Utils.messageException(e, "BuscaDados_Mov_nfce");
			}finally {
	            fechaObjetosBanco(conn, rs, st);
	        }
		}
		
		return objetoDados;
	}

    // Runs the queries for a sales representative and fills an ObjetoDados with clients,
    // receivables, products, prices, promotions, reports and related lists.
    public ObjetoDados getDados(String filial, Object vend, int diasInativos){		 	    	
    	// vend is pasted into many queries, sometimes quoted and sometimes bare, and later parsed
    	// with Long.parseLong(vend + "00"). It therefore has to be the numeric vendor code for the
    	// unquoted queries and the fallback order number to work.
    	ObjetoDados objetoDados = new ObjetoDados();
    	config = configControl.getConfiguracao();
  	  	// The period fields hold dd/MM/yyyy text from the screen and go straight into TO_DATE(...,
  	  	// 'DD/MM/YYYY') in the report queries. A malformed value makes each of those queries fail
  	  	// on its own, leaving the corresponding lists unattached.
  	  	String dtini = Tela.tfDtInicio.getText();
  	  	String dtfim = Tela.tfDtFim.getText();
  	  	String numcar = Tela.tfCarregamento.getText();
  	  	// The history period fields are used only when Tela.chckHistCli is not selected.
  	  	String dtiniHist = Tela.tfDtIniHist.getText();
  	  	String dtfimHist = Tela.tfDtFimHist.getText();		
  	  	Connection conn = null;	
  	  	hibernateSession= entityManager.unwrap(Session.class);
  	  	// Begins a transaction on the freshly unwrapped Session. This method only reads; nothing
  	  	// here commits or rolls back.
  	  	hibernateSession.getTransaction().begin();
  	    Statement st = null;
  	    ResultSet rs = null;
  	    

//=============================== METODO PARA OBTER DADOS DE CLIENTE ============================================= //
        List<Cliente> listaCliente = new ArrayList<Cliente>();
  	  	try {
  	  		conn = hibernateSession.connection();
	        st = conn.createStatement();
	        // VLDISP is ROUND(LIMCRED - unpaid CRECEBER - pending CABPED, 1), with each sum
	        // rounded to two decimals first and nulls treated as 0. A limit of 1000, unpaid titles
	        // of 250.456 (250.46) and orders of 100 give 649.54, stored as 649.5. Orders in
	        // POSICAO 'F' or 'O', or with STATUSPEDIDOINSERIDO other than 'N', are not subtracted.
	        String sqlCliente = 
	        	
                "SELECT CLIENTE.CODCLI, "+ 
                "CLIENTE.CLIENTE, "+ 
                "CLIENTE.FANTASIA, "+ 
                "CLIENTE.CPFCNPJ, "+
                "CLIENTE.ENDERECO, "+ 
                "CLIENTE.BAIRRO, "+ 
                "CLIENTE.CIDADE, "+ 
                "CLIENTE.ESTADO, "+ 
                "CLIENTE.CEP, "+		
                "CLIENTE.CODPRACA, "+ 
                "CLIENTE.CODCOB, "+		
                "CLIENTE.CODPLPAG, "+
                "CLIENTE.CONTATO, "+ 
                "CLIENTE.LIMCRED, "+ 
                "CLIENTE.PERDESC, "+ 
                "CLIENTE.TELEFONE, "+
                "CLIENTE.TELEFONE2, "+
                "CLIENTE.PERDESC2, "+
                "CLIENTE.PERDESC3, "+
                "CLIENTE.PERDESC4, "+
                "CLIENTE.PERDESC5, "+
                "CLIENTE.EMAIL, "+
                "CLIENTE.COBRARJURO, "+
                "CLIENTE.COBRARMULTA, "+
                "CLIENTE.LATITUDELOCALIZACAO, "+
                "CLIENTE.LONGITUDELOCALIZACAO, "+
                "NVL(CLIENTE.TIPOTRIBUT,'3') AS TIPOTRIBUT, "+
                "CLIENTE.USATRIBPF, "+
                "ROUND(( NVL(CLIENTE.LIMCRED,0) "+ 
                " - NVL(ROUND(( SELECT SUM(VALOR) FROM CRECEBER WHERE CODCLI = CLIENTE.CODCLI AND DTPAGO IS NULL ),2),0) "+
                "- NVL(ROUND(( SELECT SUM(VLTOTAL) FROM CABPED WHERE CODCLI = CLIENTE.CODCLI AND POSICAO NOT IN ('F','O') "+
                "AND NVL(CABPED.STATUSPEDIDOINSERIDO,'N') = 'N' ),2),0) ),1) AS VLDISP, "+
                "CLIENTE.BLOQ, "+		
                "CLIENTE.TIPOVENDA, "+
                "CLIENTE.DTULTCOMP, "+
                "CLIENTE.DTULTALTER, "+
                "CLIENTE.IE, "+
                " CLIENTE.TIPOFJ, "+
                "CLIENTE.VLMAXVENDAPF, "+
                "CLIENTE.OBS, "+
                "CLIENTE.INADIMPFREQ, "+
                "CLIENTE.CONSUMIDORFINAL "+
	            " FROM CLIENTE WHERE CLIENTE.DTEXCLUSAO IS NULL ";			
			
                // When Expinterna is "N", the clients are those where vend appears in any of
                // CODVEND, CODVEND2, CODVEND3 or CODVEND4. Otherwise every client without an
                // exclusion date is exported.
                if(config.getExpinterna().equalsIgnoreCase("N")){
                	sqlCliente += "AND ( (CLIENTE.CODVEND = '"+vend+"')"+ " OR (CLIENTE.CODVEND2 = '"+vend+"') "+
                			 "OR (CLIENTE.CODVEND3 = '"+vend+"') OR (CLIENTE.CODVEND4 = '"+vend+"') ) ";			
				}
	        rs = st.executeQuery(sqlCliente);
	        while(rs.next()){   
	        	System.out.println("Cliente: " + rs.getInt("CODCLI"));
	            Cliente cliente = new Cliente();
	            cliente.setClienteCodigo(rs.getInt("CODCLI"));
	            cliente.setClienteNome(rs.getString("CLIENTE"));
	            cliente.setClienteFantasia(rs.getString("FANTASIA"));
	            cliente.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
	            cliente.setClienteEndereco(rs.getString("ENDERECO"));
	            cliente.setClienteBairro(rs.getString("BAIRRO"));
	            cliente.setClienteCidade(rs.getString("CIDADE"));
	            cliente.setClienteEstado(rs.getString("ESTADO"));
	            cliente.setClienteCep(rs.getString("CEP"));
	            cliente.setClientecodpraca(rs.getLong("CODPRACA"));
	            cliente.setClienteCodCob(rs.getString("CODCOB"));
	            cliente.setClienteCodPlPag(rs.getInt("CODPLPAG"));
	            cliente.setClienteContato(rs.getString("CONTATO"));
	            cliente.setClienteLimite(rs.getDouble("LIMCRED"));
	            cliente.setClientePerDesc(rs.getDouble("PERDESC"));
	            
	            // Phone numbers are reduced to digits only: "(00) 1234-5678" becomes "0012345678".
	            // A null phone becomes the empty string.
	            String telefone = rs.getString("TELEFONE");
				if(telefone != null){
					telefone = telefone.replaceAll("[^0-9]", "");
				}
				else{
					telefone = "";
				}
	            cliente.setClienteTelefone(telefone);
	            
	            String telefone2 = rs.getString("TELEFONE2");
	            if(telefone2 != null){
	            	telefone2 = telefone2.replaceAll("[^0-9]", "");
	            }
	            else{
	            	telefone2 = "";
	            }
	            cliente.setClienteTelefone2(telefone2);
	            
	            cliente.setClientePerDesc2(rs.getDouble("PERDESC2"));
	            cliente.setClientePerDesc3(rs.getDouble("PERDESC3"));
	            cliente.setClientePerDesc4(rs.getDouble("PERDESC4"));
	            cliente.setClientePerDesc5(rs.getDouble("PERDESC5"));
				cliente.setClienteVlDisp(rs.getDouble("VLDISP"));
				// Reads Tela.config, not the config field. When VenderClienteBloq,
				// PermiteVenderSemLimite and TravarPedidoClienteBloqSemLimite are all "S", every
				// client is sent with BLOQ "N"; otherwise BLOQ is copied as stored.
				if( Tela.config.getVenderClienteBloq() != null && Tela.config.getVenderClienteBloq().equals("S") && Tela.config.getPermiteVenderSemLimite() != null && Tela.config.getPermiteVenderSemLimite().equals("S") &&
						                                  Tela.config.getTravarPedidoClienteBloqSemLimite() != null && Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
		            cliente.setClienteBloq("N");
				}else {
		            cliente.setClienteBloq(rs.getString("BLOQ"));
				}
	            cliente.setClienteObs(rs.getString("OBS"));
	            cliente.setClienteTipoVenda(rs.getInt("TIPOVENDA"));
	            // Each date is formatted on its own, and any error reading it is caught so a bad
	            // value only blanks that field instead of losing the client.
	            try{
		            if(rs.getDate("DTULTCOMP") != null){
						   DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						   String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
						   cliente.setClienteDtUltCompra(dtultcomp);
				    }else{
						   cliente.setClienteDtUltCompra("");
				    }
				}catch(Exception e){
					cliente.setClienteDtUltCompra("");
				}
	            try{
		            if(rs.getDate("DTULTALTER") != null){
						   DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
						   String dtultalter = df.format(rs.getDate("DTULTALTER"));
						   cliente.setClienteDtAtualizacao(dtultalter);
				    }else{
						   cliente.setClienteDtAtualizacao("");
				    }
				}catch(Exception e){
					cliente.setClienteDtAtualizacao("");
				}
				cliente.setClienteIE(rs.getString("IE"));
				cliente.setClienteEmail(rs.getString("EMAIL"));
				cliente.setClienteTipofj(rs.getString("TIPOFJ"));
				cliente.setClienteVlMaxVendapf(rs.getDouble("VLMAXVENDAPF"));
				// A null or empty COBRARJURO or COBRARMULTA is stored as the empty string, so
				// consumers see a single value for "not set".
				String cobrarjuro = rs.getString("COBRARJURO");
				String cobrarmulta = rs.getString("COBRARMULTA");
				if(cobrarjuro != null && !cobrarjuro.equals("")){
					cliente.setClienteCobrarjuro(cobrarjuro);
				}
				else{
					cliente.setClienteCobrarjuro("");
				}
				
				if(cobrarmulta != null && !cobrarmulta.equals("")){
					cliente.setClienteCobrarmulta(cobrarmulta);
				}
				else{
					cliente.setClienteCobrarmulta("");
				}
				
				// getDouble turns null coordinates into 0.0, so a client without a stored location
				// gets latitude and longitude 0.
				cliente.setClienteLongitude(rs.getDouble("LONGITUDELOCALIZACAO"));
				cliente.setClienteLatitude(rs.getDouble("LATITUDELOCALIZACAO"));
				cliente.setClienteTipoTribut(rs.getString("TIPOTRIBUT"));
				cliente.setClienteUsaTribPF(rs.getString("USATRIBPF"));
				cliente.setClienteInadimpfreq(rs.getString("INADIMPFREQ"));
				cliente.setClienteConsumidorFinal(rs.getString("CONSUMIDORFINAL"));
	            listaCliente.add(cliente);
	        }
	        objetoDados.setListaClientes(listaCliente);
	    } catch(Exception e){  		
  	  		e.printStackTrace();
	  		Utils.messageException(e ,"BuscaDados_Cliente");
  	  	}
  	  	finally{
            fechaObjetosBanco(conn, rs, st);
        }
//=============================== METODO PARA OBTER DADOS DE CLIENTES INATIVOS ============================================= //
	    List<Cliente> listaClienteInativos= new ArrayList<Cliente>();
  	  	try {
  	  		conn = hibernateSession.connection();
	        st = conn.createStatement();
            // Selects the same client columns minus e-mail, interest, location and tax data,
            // limited to clients whose last purchase is older than diasInativos days. A client
            // with a null DTULTCOMP never matches, because a comparison with null is not true in
            // SQL.
            String sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, CLIENTE.CODPRACA, CLIENTE.CODCOB, "+
                    "CLIENTE.CODPLPAG, CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, "+	
                    "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) FROM CRECEBER WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) "+
                    "- NVL(ROUND(( SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO NOT IN ('F','O') AND NVL(CABPED.STATUSPEDIDOINSERIDO,'N') = 'N' AND CODCLI = CLIENTE.CODCLI ),2),0) ),1) AS VLDISP, "+
                    "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE "+
                    "FROM CLIENTE WHERE CLIENTE.DTEXCLUSAO IS NULL AND CLIENTE.DTULTCOMP < SYSDATE - "+diasInativos;
                    
                    if(config.getExpinterna().equalsIgnoreCase("N")){
                    	sqlCliente+= "AND ( (CLIENTE.CODVEND = '"+vend+"') "+ "OR (CLIENTE.CODVEND2 = '"+vend+"') "+
                    			                        "OR (CLIENTE.CODVEND3 = '"+vend+"') OR (CLIENTE.CODVEND4 = '"+vend+"') )";	
    				}
    	    rs = st.executeQuery(sqlCliente);
            while(rs.next()){
            	Cliente clienteInativos = new Cliente();
            	clienteInativos.setClienteCodigo(rs.getInt("CODCLI"));
            	clienteInativos.setClienteNome(rs.getString("CLIENTE"));
            	clienteInativos.setClienteFantasia(rs.getString("FANTASIA"));
            	clienteInativos.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
            	clienteInativos.setClienteEndereco(rs.getString("ENDERECO"));
            	clienteInativos.setClienteBairro(rs.getString("BAIRRO"));
            	clienteInativos.setClienteCidade(rs.getString("CIDADE"));
            	clienteInativos.setClienteEstado(rs.getString("ESTADO"));
            	clienteInativos.setClienteCep(rs.getString("CEP"));
            	clienteInativos.setClientecodpraca(rs.getLong("CODPRACA"));
            	clienteInativos.setClienteCodCob(rs.getString("CODCOB"));
            	clienteInativos.setClienteCodPlPag(rs.getInt("CODPLPAG"));
            	clienteInativos.setClienteContato(rs.getString("CONTATO"));
            	clienteInativos.setClienteLimite(rs.getDouble("LIMCRED"));
            	clienteInativos.setClientePerDesc(rs.getDouble("PERDESC"));
            	// Phones in this list are copied as stored; they are not reduced to digits as in
            	// the active-client list.
            	clienteInativos.setClienteTelefone(rs.getString("TELEFONE"));
            	clienteInativos.setClienteTelefone2(rs.getString("TELEFONE2"));
            	clienteInativos.setClientePerDesc2(rs.getDouble("PERDESC2"));
            	clienteInativos.setClientePerDesc3(rs.getDouble("PERDESC3"));
            	clienteInativos.setClientePerDesc4(rs.getDouble("PERDESC4"));
            	clienteInativos.setClientePerDesc5(rs.getDouble("PERDESC5"));
            	clienteInativos.setClienteVlDisp(rs.getDouble("VLDISP"));
				if( Tela.config.getVenderClienteBloq() != null && Tela.config.getVenderClienteBloq().equals("S") && Tela.config.getPermiteVenderSemLimite() != null && Tela.config.getPermiteVenderSemLimite().equals("S") &&
						                                  Tela.config.getTravarPedidoClienteBloqSemLimite() != null && Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
					clienteInativos.setClienteBloq("N");
				}else {
					clienteInativos.setClienteBloq(rs.getString("BLOQ"));
				}
            	clienteInativos.setClienteTipoVenda(rs.getInt("TIPOVENDA"));
            	try{
            		if(rs.getDate("DTULTCOMP") != null){
            			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
					    String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
				    	clienteInativos.setClienteDtUltCompra(dtultcomp);
            		}else{
            			clienteInativos.setClienteDtUltCompra("");
            		}
            	}catch(Exception e){
            		clienteInativos.setClienteDtUltCompra("");
            	}
            	try{
            		if(rs.getDate("DTULTALTER") != null){
            			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
					    String dtultalter = df.format(rs.getDate("DTULTALTER"));
				    	clienteInativos.setClienteDtAtualizacao(dtultalter);
            		}else{
            			clienteInativos.setClienteDtAtualizacao("");
            		}
            	}catch(Exception e){
            		clienteInativos.setClienteDtAtualizacao("");
            	}
            	clienteInativos.setClienteIE(rs.getString("IE"));
            	
            	listaClienteInativos.add(clienteInativos);
            }
		    objetoDados.setListaClientesInativos(listaClienteInativos);
        } catch(Exception e){  		
  	  		e.printStackTrace();
            Utils.messageException(e ,"BuscaDados_ClienteInativos");
        }
  	  	finally {
            fechaObjetosBanco(conn, rs, st);		
        }
//=============================== METODO PARA OBTER DADOS DE CONTAS A RECEBER ============================================= //
        List<Creceber> listacreceber = new ArrayList<Creceber>();	
        // cobrancas becomes a quoted SQL list and rotas a numeric one: codes A and B give 'A','B';
        // routes 3 and 7 give 3,7. The trailing comma is cut at lastIndexOf.
        String cobrancas = "";
        String rotas = "";	
        // Both helpers overwrite the passed connection with one taken from a freshly unwrapped
        // Session, so the conn closed by the previous block is never used by them.
        List<CobrancaTitulo> cobrancasTitulos = getCobrancasTitulo(conn);
        List<RotasTitulo> rotasTitulos = getRotasTitulo(conn);
		
		for (CobrancaTitulo c : cobrancasTitulos) {
			cobrancas += "'" + c.getCodcob() + "',";
		}
		
		for (RotasTitulo r : rotasTitulos) {
			rotas += r.getCodrota() + ",";
		}
		
		if (cobrancas != null && !cobrancas.equals("")) {
			cobrancas = cobrancas.substring(0,cobrancas.lastIndexOf(","));
		}
		
		if (rotas != null && !rotas.equals("")) {
			rotas = rotas.substring(0,rotas.lastIndexOf(","));
		}

		try {
			// Receivables are read only when both lists are non-empty, since the query needs at
			// least one value in each IN (...). Otherwise an empty list is attached.
			if ((rotas != null && !rotas.equals(""))
					&& (cobrancas != null && !cobrancas.equals(""))) {
		
				conn = hibernateSession.connection();
		        st = conn.createStatement();
		        StringBuffer sqlCreceber = new StringBuffer();
		        sqlCreceber.append("SELECT CRECEBER.NUMNOTA, \n");
		        sqlCreceber.append("CRECEBER.NUMVENDA, \n");
				sqlCreceber.append("CRECEBER.PREST,CRECEBER.DTEMISSAO, \n");
				sqlCreceber.append("CRECEBER.DTVENC, CRECEBER.CODCOB, \n");
				sqlCreceber.append("CRECEBER.VALOR, CRECEBER.CODCLI , CLIENTE.CODPRACA,  CRECEBER.CODFILIAL  \n");
		        sqlCreceber.append("FROM CRECEBER, CLIENTE, COBRANCA, PRACA \n");
		        sqlCreceber.append("WHERE CRECEBER.CODCLI = CLIENTE.CODCLI \n");
				sqlCreceber.append("AND ( (CLIENTE.CODVEND = '" + vend + "' \n");
				sqlCreceber.append("\t\t ) OR (CLIENTE.CODVEND2 = '"+ vend + "') \n");
				sqlCreceber.append("\t\t  OR (CLIENTE.CODVEND3 = '" + vend + "' \n");
				sqlCreceber.append("\t\t) OR (CLIENTE.CODVEND4 = '" + vend + "') ) \n");
				// This appended line begins with --, so Oracle reads it as a comment up to the
				// newline and the CRECEBER.CODVEND filter does not apply. The client's four vendor
				// columns decide instead.
				sqlCreceber.append("--AND CRECEBER.CODVEND ='" + vend + "' \n");
				sqlCreceber.append("AND CRECEBER.CODCOB = COBRANCA.CODCOB \n");
				sqlCreceber.append("AND CRECEBER.CODCOB IN (" + cobrancas + ") \n");
				sqlCreceber.append("AND CLIENTE.CODPRACA IN(" + rotas + ") \n");
				sqlCreceber.append("AND CLIENTE.CODPRACA = PRACA.CODPRACA \n");
				// Only unpaid titles, with DTPAGO null, of the listed charge types and routes are
				// exported.
				sqlCreceber.append("AND CRECEBER.DTPAGO IS NULL \n");
				
				System.out.println(sqlCreceber.toString());
		        rs = st.executeQuery(sqlCreceber.toString());
		        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		        while(rs.next()){
		            Creceber creceber = new Creceber();
		            creceber.setNumnota(rs.getString("NUMNOTA"));
		            creceber.setPrest(rs.getString("PREST"));
					Date dtemissao = rs.getDate("DTEMISSAO");
					// Emission and due dates are sent as dd/MM/yyyy text, with null mapped to the
					// empty string.
					creceber.setDtemissao((dtemissao!=null?dateFormat.format(dtemissao):""));
					Date dtvenc = rs.getDate("DTVENC");
					creceber.setDtvenc((dtvenc!=null?dateFormat.format(dtvenc):""));
					creceber.setCodcob(rs.getString("CODCOB"));
					// VALOR, NUMNOTA, PREST and CODCLI are read as text, so numbers keep the
					// driver's string form instead of being converted to double.
					creceber.setValor(rs.getString("VALOR"));
					creceber.setCodcli(rs.getString("CODCLI"));
					creceber.setNumvenda(rs.getString("NUMVENDA"));
					creceber.setCodfilial(rs.getString("CODFILIAL"));
		            listacreceber.add(creceber);
		        }	
			}
		    objetoDados.setListaCreceber(listacreceber);		
		} catch(Exception e){  		
  	  		e.printStackTrace();
	  		Utils.messageException(e ,"BuscaDados_Creceber");
  	  	}
  	  	finally {
            fechaObjetosBanco(conn, rs, st);		
        }
//======================= METODO PARA OBTER FABRICANTE X VENDEDOR ====================
        Boolean temFabricVend = false;
		try{
		   conn = hibernateSession.connection();
   	       st = conn.createStatement();	
	       String sqlCount = "SELECT COUNT(CODFABRIC) AS COUNT FROM FABRICRCA " + 
		   		                   "WHERE FABRICRCA.CODVEND = " + vend;
	       rs = st.executeQuery(sqlCount);
	       if(rs.next()) {
	    	   int count = rs.getInt("COUNT");
	    	   if(count > 0) {
	    		   temFabricVend = true;
	    	   }else {
	    		   temFabricVend = false;
	    	   }
	       }
		}catch(Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "Count_fabricante_vendedor");
		}finally {
			fechaObjetosBanco(conn, rs, st);
		}
//=============================== METODO PARA OBTER DADOS DE PRODUTO ============================================= //
        List<Produto> listaProduto = new ArrayList<Produto>();
        // Products are loaded here only when UsaFabricanteVendedor is "S" and the vendor has
        // FABRICRCA rows. In every other case this method never calls setListaProdutos.
        if(config.getUsaFabricanteVendedor() != null && config.getUsaFabricanteVendedor().equals("S")) {
	        if(temFabricVend) {
			  	try {
			        conn = hibernateSession.connection();
			        st = conn.createStatement();
	                String sqlProduto = 
	                		"SELECT  PRODUTO.CODPROD, PRODUTO.CODFABRIC, \n"+
	                		"PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER,  \n"+
	                		"PRODUTO.UNIDADE, PRODUTO.CODEPTO,  \n"+
	                		"NVL(PRODUTO.CODSEC,0) AS CODSEC, PRODUTO.CODFAB, DEPTO.DEPARTAMENTO, \n"+
	                		"NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX, NVL(PRODUTO.QTUNIT,1) AS QTUNIT, PRODUTO.EMBFV, PRODUTO.PESOBRUTO,  \n"+
	                		"PRODUTO.VOLUME, PRODUTO.CODBARRA,  \n"+
	                		"PRODUTO.PERCOM, PRODUTO.PERIPI,  \n"+
	                		"PRODUTO.CODPRODPRINC, TO_CHAR(PRODUTO.DTVALIDADE,'DD/MM/YYYY') AS VALIDADE, \n"+
	                		"PRODUTO.PERICM, PRODUTO.QTMULTIPLO, PRODUTO.NDIABLOQPRODFV,   \n";
	                // FABRICRCA is listed in FROM, and its join condition is added further down
	                // under the same test that guards this whole block, so the join always applies
	                // here.
	                sqlProduto += "ESTOQUE.CODFILIAL,  FABRICRCA.CODFABRIC,\n";
				    sqlProduto += "MARCAS.DESCRICAO AS DESCMARCA,  \n"+
	                		      "NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO,  NVL(PRODUTO.VENDAFVMULTIPLO,'S') AS VENDAFVMULTIPLO, "+
	                		      "NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC, PRODUTO.CODFORNECPRINC, "+
	                			  "FORNECEDOR.FORNECEDOR, SECAO.SECAO  \n"+
	                		      "FROM PRODUTO, ESTOQUE, MARCAS,FABRICRCA, FORNECEDOR, SECAO,DEPTO  \n";
				    if(!numcar.equals("")) {
				    	sqlProduto +=", CABPED, ITEMPED  \n";
				    }
				    sqlProduto	+= "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD  \n";
				    sqlProduto += "AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n";
				    sqlProduto += "AND PRODUTO.CODSEC = SECAO.CODSEC(+) \n";
				    sqlProduto += "AND PRODUTO.CODEPTO = SECAO.CODEPTO(+) \n";
				    sqlProduto += "AND PRODUTO.CODEPTO = DEPTO.CODEPTO(+) \n";
					sqlProduto += "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+)  \n"+
							"AND NVL(PRODUTO.TIPO, 'VN') <> 'PV'  \n"+
							"AND NVL(PRODUTO.REVENDA, 'S') <> 'N'  \n"+
							"AND PRODUTO.DTEXCLUSAO IS NULL  \n";
					sqlProduto += "AND ESTOQUE.CODFILIAL IN ('" + filial + "') AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S'  \n";
					if(config.getUsaFabricanteVendedor() != null && config.getUsaFabricanteVendedor().equals("S") && temFabricVend) {
						sqlProduto += "AND PRODUTO.CODFABRIC = FABRICRCA.CODFABRIC \n";
						sqlProduto += "AND FABRICRCA.CODVEND = " + vend + " \n";
					}
					if(!numcar.equals("")) {
						// The load number is concatenated unquoted here, so it must be numeric
						// text.
						sqlProduto += "AND CABPED.NUMCAR = " + numcar + " AND CABPED.NUMPED = ITEMPED.NUMPED " +
						      	      		" AND PRODUTO.CODPROD = ITEMPED.CODPROD  \n";					
					}
					if(config.getExpinterna().equalsIgnoreCase("N")) {
						 sqlProduto += " AND VENDA_FV = 'S' ";
					}
					// Uses the same stock rule as getDados2: availability strictly above zero,
					// summed over all branches when unified stock is on.
					if(config.getEstoqueNegativo().equalsIgnoreCase("Nao")){
						if(config != null && config.getEstoqueUnificado() != null && config.getEstoqueUnificado().equals("S")){
							sqlProduto += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP " +
		                			"FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) ) > 0 \n";
		                	}
					 else{
						 sqlProduto += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
					 }
					}
					sqlProduto += 	"GROUP BY PRODUTO.CODPROD,PRODUTO.CODFABRIC, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, \n"+
	                		  "PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX, PRODUTO.QTUNIT,PRODUTO.EMBFV, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL,  \n"+
	                		  "PRODUTO.PERIPI, PRODUTO.CODPRODPRINC,PRODUTO.PERICM,  MARCAS.DESCRICAO,  \n"+
	                		  "PRODUTO.VERIFCMULTIPLO,PRODUTO.VENDAFVMULTIPLO, PRODUTO.QTMULTIPLO, PRODUTO.ACEITAVENDAFRAC,FABRICRCA.CODFABRIC,PRODUTO.CODFORNECPRINC, FORNECEDOR.FORNECEDOR, SECAO.SECAO,PRODUTO.DTVALIDADE,PRODUTO.NDIABLOQPRODFV, DEPTO.DEPARTAMENTO \n";
	 
			        rs = st.executeQuery(sqlProduto);
			        // Same new-product cutoff as in getDados2: today minus numDiasProdNovo days.
			        Date dataHoje = new Date(); // Obtenha a data de hoje
	                Calendar calendarData = Calendar.getInstance();
	                calendarData.setTime(dataHoje);
	                int numeroDiasParaSubtrair = - numDiasProdNovo();
	                calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);
	                final Date dataFinal = calendarData.getTime(); // dataFinal será a data X dias atrás
			        while(rs.next()){
			            Produto produto = new Produto();
			            produto.setProdutoCodigo(rs.getInt("CODPROD"));
			            produto.setProdutoDescricao(rs.getString("DESCRICAO"));
			            produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));
			            produto.setProdutoEmbalageMaster(rs.getString("EMBALAGEMASTER"));
			            produto.setProdutoUnidade(rs.getString("UNIDADE"));		
			            produto.setProdutoCoDePto(rs.getString("CODEPTO"));
			            produto.setProdutoCodSec(rs.getString("CODSEC"));
			            if(rs.getString("CODFAB") != null){
			            	produto.setProdutoCodFab(rs.getString("CODFAB"));
			            }else{
			            	produto.setProdutoCodFab("");
			            }
			            produto.setProdutoQtduncx(rs.getDouble("QTUNIT"));
			            produto.setProdutoEmbFV(rs.getInt("EMBFV"));
			            produto.setProdutoQtUnit(rs.getDouble("QTUNIT"));
			            produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));
			            produto.setProdutoVolume(rs.getDouble("VOLUME"));
			            produto.setProdutoCodBarra(rs.getString("CODBARRA"));
			            produto.setProdutoPerCom(rs.getDouble("PERCOM"));
			            produto.setProdutoPerIPI(rs.getDouble("PERIPI"));
			            produto.setProdutoPerICM(rs.getDouble("PERICM"));
			            produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
			            produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));	
			            produto.setMarca(rs.getString("DESCMARCA"));
			            produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));
			            String vendafvmultiplo = rs.getString("VENDAFVMULTIPLO");
			            if(produto.getVerificaMultiplo() != null && produto.getVerificaMultiplo().equals("S")){
			       		  if(vendafvmultiplo != null && vendafvmultiplo.equals("S")){
					       produto.setVerificaMultiplo("S");
			       		  }
			       		  else{
						   produto.setVerificaMultiplo("N");
					      }
			            }
			            produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));
			            if(!numcar.equals("")){
						   produto.setIsVendaManifesto("S");
					    }
					    else{
						   produto.setIsVendaManifesto("N");
					    }
						try{
							//Produtos novos
							if(rs.getDate("DTCADASTRO").after(dataFinal) || rs.getDate("DTCADASTRO").after(dataFinal)){
								produto.setCor("#1E90FF");
							}else{
								produto.setCor("");
							}
						}catch(Exception e){
							produto.setCor("");
						}
						produto.setProdutoCodFornec(rs.getString("CODFORNECPRINC"));
						produto.setProdutoFornecedor(rs.getString("FORNECEDOR"));
						produto.setProdutoSecao(rs.getString("SECAO"));
						produto.setProdutoQtMultiplo(rs.getDouble("QTMULTIPLO"));
						produto.setProdutoDtvalidade(rs.getString("VALIDADE"));
						produto.setProdutoDiasBloqProd(rs.getLong("NDIABLOQPRODFV"));
						produto.setProdutoDepartamento(rs.getString("DEPARTAMENTO"));
			            listaProduto.add(produto);
		            }
			        
                    // As in getDados2, the rows from produtosTroca are appended in manifest mode.
                    if(!numcar.equals("")){
                    	listaProduto.addAll(produtosTroca(filial));
                    }
			            
			        objetoDados.setListaProdutos(listaProduto);
			    } catch(Exception e){  		
			       e.printStackTrace();
			       Utils.messageException(e, "BuscaDados_Produto_Fabricante");
			    }
			  	finally {
			        fechaObjetosBanco(conn, rs, st);				
			  	}
	        }
        }
	    
//=============================== METODO PARA OBTER DADOS DE EMBALAGEM POR REGIAO ============================================= //
        List<EmbalagemRegiao> listaEmbalagemRegiao = new ArrayList<EmbalagemRegiao>();
	    try {
	    	// Runs only in pricing mode "ER", read from Tela.config. Exports prices per packaging
	    	// and region, paired with stock of the same branch and limited to the NUMREGIAO values
	    	// returned by the subquery over CLIENTE and PRACA filtered by vend.
	    	if(Tela.config.getPrecificacao().equals("ER")){
		        conn = hibernateSession.connection();
		        st = conn.createStatement();
	            String sqlembReg = "SELECT EMBALAGEMREGIAO.CODPROD, EMBALAGEMREGIAO.CODBARRA, EMBALAGEMREGIAO.NUMREGIAO, EMBALAGEMREGIAO.EMBALAGEM, EMBALAGEMREGIAO.QTUNIT, "+
	                "NVL(EMBALAGEMREGIAO.PVENDA1,0)AS PVENDA1, NVL(EMBALAGEMREGIAO.PVENDA2,0)AS PVENDA2, NVL(EMBALAGEMREGIAO.PVENDA3,0)AS PVENDA3, "+
	                "NVL(EMBALAGEMREGIAO.PVENDA4,0)AS PVENDA4, NVL(EMBALAGEMREGIAO.PVENDA5,0)AS PVENDA5, NVL(EMBALAGEMREGIAO.PVENDA6,0)AS PVENDA6, "+
	                "NVL(EMBALAGEMREGIAO.PVENDA7,0)AS PVENDA7, NVL(EMBALAGEMREGIAO.POFERTA,0)AS POFERTA, NVL(EMBALAGEMREGIAO.PERDESC,0)AS PERDESC, "+
	                "NVL(EMBALAGEMREGIAO.PERACRESMAX,0)AS PERACRESMAX, ESTOQUE.CODFILIAL ";
	                
	                if(!numcar.equals("")){
				       sqlembReg += "FROM EMBALAGEMREGIAO, PRODUTO, ESTOQUE, CABPED, ITEMPED ";
				    }
	                else{
				       sqlembReg += "FROM EMBALAGEMREGIAO, PRODUTO, ESTOQUE ";
				    }
	                
				    sqlembReg    +="WHERE EMBALAGEMREGIAO.CODPROD = PRODUTO.CODPROD "+
	                        "AND EMBALAGEMREGIAO.CODPROD = ESTOQUE.CODPROD "+
	                        "AND EMBALAGEMREGIAO.CODFILIAL = ESTOQUE.CODFILIAL ";
				    
				    if(!numcar.equals("")){
					   // In manifest mode only packagings whose barcode appears on an item of the
					   // load's orders are exported.
					   sqlembReg    +="AND CABPED.NUMCAR = '" + numcar + "' AND CABPED.TIPO IN (42,11) "+
	                                   "AND CABPED.NUMPED = ITEMPED.NUMPED AND PRODUTO.CODPROD = ITEMPED.CODPROD "+
	                                   "AND EMBALAGEMREGIAO.CODBARRA = ITEMPED.CODBARRA ";
	                }
			        sqlembReg    +="AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "+
	                "AND PRODUTO.DTEXCLUSAO IS NULL AND ESTOQUE.CODFILIAL IN ('"+filial+"') "+
	                "AND EMBALAGEMREGIAO.NUMREGIAO IN "+
	                "( "+
	                   "SELECT "+
	                      "PRACA.NUMREGIAO "+
	                      "FROM CLIENTE, PRACA "+
	                      "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '"+ vend + "') OR (CLIENTE.CODVEND3 = '"+  vend +"') OR (CLIENTE.CODVEND4 = '"+ vend + "') ) "+
	                      "GROUP BY PRACA.NUMREGIAO "+                 
	                      ") ";
	                if(config.getExpinterna().equalsIgnoreCase("N")){
	                	 sqlembReg += "AND VENDA_FV = 'S' ";
					}
	                sqlembReg += "ORDER BY CODPROD";
            		        
		        rs = st.executeQuery(sqlembReg);
		        while(rs.next()){
		            EmbalagemRegiao embReg = new EmbalagemRegiao();
		            embReg.setPrecoCodPro(rs.getLong("CODPROD"));
		            embReg.setCodBarra(rs.getLong("CODBARRA"));
		            embReg.setPrecoCodRegiaoPro(rs.getInt("NUMREGIAO"));
		            embReg.setEmbalagem(rs.getString("EMBALAGEM"));
		            embReg.setPrecoPreco(rs.getDouble("PVENDA1"));
		            embReg.setPrecoPreco2(rs.getDouble("PVENDA2"));
		            embReg.setPrecoPreco3(rs.getDouble("PVENDA3"));
		            embReg.setPrecoPreco4(rs.getDouble("PVENDA4"));
		            embReg.setPrecoPreco5(rs.getDouble("PVENDA5"));
		            embReg.setPrecoPreco6(rs.getDouble("PVENDA6"));
		            embReg.setPrecoPreco7(rs.getDouble("PVENDA7"));
		            embReg.setPrecoPOferta(rs.getDouble("POFERTA"));
		            embReg.setPrecoPerdesc(rs.getDouble("PERDESC"));
		            embReg.setPrecoPerAcresMax(rs.getDouble("PERACRESMAX"));
		            embReg.setCodfilial(rs.getInt("CODFILIAL"));
		            embReg.setQtunit(rs.getDouble("QTUNIT"));
		            listaEmbalagemRegiao.add(embReg);
		        }
	    	}
		    objetoDados.setListaEmbalagemRegiao(listaEmbalagemRegiao);
	    } catch(Exception e){  		
  	        e.printStackTrace();
  	        Utils.messageException(e ,"BuscaDados_Embalagem Regiao");
	    }finally {
	        fechaObjetosBanco(conn, rs, st);
	    }

//=============================== METOOD PARA OBTER DADOS DE HISTORICO CLIENTE ============================================= //
        List<HistoricoCliente> listahistorico = new ArrayList<HistoricoCliente>();            
        try {
	  	    conn = hibernateSession.connection();
	        st = conn.createStatement();
	        // PUNITVENDA is the item price minus ST plus VLICMSDES, with nulls as 0: 10.00 - 1.20
	        // + 0.30 = 9.10.
	        String sqlhist = "SELECT ITEMPED.CODPROD, PRODUTO.descricao , CABPED.CODCLI, CLIENTE.CLIENTE, CABPED.DTEMISSAO, CABPED.NUMPED, ITEMPED.QTPEDIDA, "+	
	            "(ITEMPED.PVENDA-(NVL(ITEMPED.ST,0))+(NVL(ITEMPED.VLICMSDES,0))) AS PUNITVENDA "+
	            "FROM ITEMPED, CLIENTE, CABPED, PRODUTO WHERE CABPED.CODCLI = CLIENTE.CODCLI AND "+
	            "PRODUTO.codprod = ITEMPED.codprod AND CABPED.NUMPED = ITEMPED.NUMPED "+
	            "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') "+ 
	            "OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "+
	            "AND CLIENTE.DTEXCLUSAO IS NULL ";
	        // With the checkbox unselected, the screen's history dates bound the period. When it
	        // is selected, the period runs from three months ago up to today, using
	        // calculoMes(today, -3).
	        if(!Tela.chckHistCli.isSelected()){
			   sqlhist += "AND CABPED.DTEMISSAO >= TO_DATE('" + dtiniHist + "', 'DD/MM/YYYY') "+
				          "AND CABPED.DTEMISSAO <= TO_DATE('"+dtfimHist+"', 'DD/MM/YYYY') ";	
			}
			else{
			   Date hj = new Date();
			   Date menos3meses = calculoMes(hj, -3);
			   SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			   sqlhist += "AND CABPED.DTEMISSAO >= TO_DATE('" + dateFormat.format(menos3meses) + "', 'DD/MM/YYYY') "+
					      "AND CABPED.DTEMISSAO <= TO_DATE('"+dateFormat.format(hj)+"', 'DD/MM/YYYY') ";
			}
	
	        // Newest order numbers come first, and within one order the rows are sorted by client.
	        sqlhist += " ORDER BY CABPED.NUMPED DESC, CABPED.CODCLI";	
	        
			rs = st.executeQuery(sqlhist);		    
			while(rs.next()){
			    HistoricoCliente hist = new HistoricoCliente();
			    hist.setCodprod(rs.getLong("CODPROD"));
			    hist.setCodcli(rs.getLong("CODCLI"));
			    hist.setCliente(rs.getString("CLIENTE"));
			    hist.setNumped(rs.getLong("NUMPED"));    
			    // getDate is called twice, once for the null test and once for formatting, both on
			    // the same column of the current row.
			    if(rs.getDate("DTEMISSAO") != null){
				   DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				   String dtemissao = df.format(rs.getDate("DTEMISSAO"));
				   hist.setDtemissao(dtemissao);
			    }else{
				   hist.setDtemissao("");
			    }
			    hist.setPvenda(rs.getDouble("PUNITVENDA"));
			    hist.setDescricao(rs.getString("DESCRICAO"));
			    hist.setQt(rs.getDouble("QTPEDIDA"));
			    listahistorico.add(hist);
			}			
		    objetoDados.setListaHistorico(listahistorico);		            
	    }catch(Exception e){  		
  	  	    e.printStackTrace();
  	  	    Utils.messageException(e ,"BuscaDados_HistoricoClientes");
	    } finally {
            fechaObjetosBanco(conn, rs, st);				
	    }	
	    
//============================= METODO PARA PESQUISAR A MAIOR NUMERACAO USADA ================================//
	    Long maxnumpedrca = 0L;
	    try {
	  	    conn = hibernateSession.connection();
	        st = conn.createStatement();		    
	        // Finds the highest NUMPEDRCA of the vendor among numbers that begin with the vendor's
	        // code: for vendor 15, 1523 qualifies and 2315 does not.
	        String sqlCount = "SELECT MAX(NUMPEDRCA) AS ULTIMO FROM CABPED WHERE CODVEND  = "+ vend + ""+ 
	  	            " AND NUMPEDRCA LIKE CODVEND||'%'";
	  	        rs = st.executeQuery(sqlCount);
	  	        // MAX returns one row even when nothing matches, and getLong turns its null into
	  	        // 0. Zero makes the parameter block fall back to the vendor code followed by 00.
	  	        if(rs.next()){
	  	        	maxnumpedrca = rs.getLong("ULTIMO");
	  	        }
	  	    
	    } catch(Exception e){  		
	  	    e.printStackTrace();
	  	    Utils.messageException(e ,"MAX_NUM_PED");
	    } finally {
	        fechaObjetosBanco(conn, rs, st);			
	    }

//=============================== Dados Parametro ============================================= //
        List<Parametro> listaParametro = new ArrayList<Parametro>();
        try {
        	conn = hibernateSession.connection();
        	st = conn.createStatement();
	        StringBuffer sqlpar = new StringBuffer();
	        // Joins VENDEDOR, CONFIGURACAOFV, CONTROLENUMPED with an outer join, PARAMETRO and
	        // FILIAL. The FILIAL and PARAMETRO join is not limited to filial, so one Parametro is
	        // built for every branch that has a PARAMETRO row.
	        sqlpar.append("SELECT VENDEDOR.CODVEND, VENDEDOR.NOME, VENDEDOR.EMAIL1, VENDEDOR.LOGINVEN, VENDEDOR.SENHAPALM, \n");
	        sqlpar.append("CONFIGURACAOFV.HOSTFTP, CONFIGURACAOFV.USERFTP, CONFIGURACAOFV.PASSWORDFTP, VENDEDOR.PROXNUMPED, VENDEDOR.CAMPOEXPARQ, \n");
	        sqlpar.append("CONFIGURACAOFV.HOSTSERVER, VENDEDOR.USUARIOON, VENDEDOR.SENHAON, VENDEDOR.PERDESC, VENDEDOR.PERMITEDESCITEM, VENDEDOR.PERDESCITEM, VENDEDOR.PERMITEDESCSEMSALDOFLEX,\n");
	        sqlpar.append("NVL(VENDEDOR.VLSALDO,0) AS CREDITO, NVL(VENDEDOR.VLLIMCRED,0) AS LIMCRED, VENDEDOR.USAROTA, VENDEDOR.TIPOROTA,  \n");
	        sqlpar.append("CONFIGURACAOFV.SENHACONFIG, CONFIGURACAOFV.APLICADESC, CONFIGURACAOFV.cobrancapadrao, CONFIGURACAOFV.limitepadrao, \n");
	        sqlpar.append("CONFIGURACAOFV.PLANOPAGTO, CONFIGURACAOFV.VLMINPED, CONTROLENUMPED.NUMPEDRCA, CONFIGURACAOFV.PRECIFICACAO,   \n");
	        sqlpar.append("CONFIGURACAOFV.VENDERCLIENTEBLOQ, CONFIGURACAOFV.USACONVERSAOEMB, CONFIGURACAOFV.PERMITEALTERARFATORMASTER, \n");
	        sqlpar.append("CONFIGURACAOFV.FILIALRETIRA, CONFIGURACAOFV.USAPRODUTOTROCA, PARAMETRO.VLMINIMOBOLETO, PARAMETRO.USADEBCREDRCA, PARAMETRO.USADEBPED_CREDFAT, \n");
	        sqlpar.append("CONFIGURACAOFV.PERMITEBAIXARDESDTITULOS, CONFIGURACAOFV.ALTERARPRECDESCQTD, CONFIGURACAOFV.PERMITEVENDERSEMLIMITE, CONFIGURACAOFV.NOMERELATORIO, \n");
	        sqlpar.append("CONFIGURACAOFV.REPROCESSAVALOR, CONFIGURACAOFV.PERMITEVENDERSEMESTOQUE, PARAMETRO.TXJURO, PARAMETRO.PERMULTA, PARAMETRO.NUMDIASTXJURO, CONFIGURACAOFV.BLOQUEARPRODVENCIDO,  \n");
	        sqlpar.append("CONFIGURACAOFV.USAGPS, CONFIGURACAOFV.ESTOQUEUNIFICADO, CONFIGURACAOFV.ESTOQUEUNIFICADOTIPO, CONFIGURACAOFV.USACHECKIN, PARAMETRO.USADESCMAXPERM, CONFIGURACAOFV.APRESENTASTFV, PARAMETRO.TPCALCST, \n");
	        // ESTOQUELOTE takes the CONFIGURACAOFV setting only when PARAMETRO.USALOTE is 'S';
	        // otherwise it is forced to 'N'.
	        sqlpar.append("CONFIGURACAOFV.ENVIAEMAILXML,VENDEDOR.USAMANIFESTOELETRONICO, PARAMETRO.NUMCASASDECESTOQUE, DECODE(PARAMETRO.USALOTE,'S',CONFIGURACAOFV.ESTOQUELOTE,'N') AS ESTOQUELOTE,   \n");
	        sqlpar.append("CONFIGURACAOFV.PERMITETROCARFILTP, NVL(PARAMETRO.CONTROLABANDEJA,'N') AS CONTROLABANDEJA, NVL(VENDEDOR.PERMITEIMPRIMIRNFCEFV,'N') AS PERMITEIMPRIMIRNFCEFV, \n");
	        sqlpar.append(" TROCAPOLITICADESC, RECALCULARPEDALTERAR, PARAMETRO.DESCMISTO, CONFIGURACAOFV.BNF41, CONFIGURACAOFV.EXIBIRBTPMINIMO, CONFIGURACAOFV.EMITIRBOLETOSIMPLES, VENDEDOR.PERACRESFLEX,  \n");
	        sqlpar.append("CONFIGURACAOFV.HORAENVIARDADOS, CONFIGURACAOFV.HORARECEBERDADOS, CONFIGURACAOFV.APRESPRACAVENDFILTR, PARAMETRO.GERARSALDOFLEXVENDA, CONFIGURACAOFV.USAPRODTROCAVARIA, PARAMETRO.DESCMISTO2, \n");
	        sqlpar.append("CONFIGURACAOFV.DISTANCIAMAXIMACLIENTE, CONFIGURACAOFV.USADISTANCIACLIENTE, \n");
	        sqlpar.append("CONFIGURACAOFV.USAMOTIVO, \n");
	        // In manifest mode NFSAID is joined in to supply the load's note number; NUMCAR is
	        // pasted unquoted there as well.
	        if(!numcar.equals("")){
	        	sqlpar.append(" NFSAID.numnota,  \n");
			}
	        sqlpar.append(" FILIAL.filial,  FILIAL.CODFILIAL ,  PARAMETRO.COMISSAOVENDA, CONFIGURACAOFV.TRAVARPEDCLIBLOQSEMLIM,   \n");
	        sqlpar.append("FILIAL.USADEBCRED_VERBADESCONTO, VENDEDOR.VEND_USADEBCRED_VERBADESCONTO, VENDEDOR.DESCMAXDIF_R0036, VENDEDOR.VLSALDOVERBADESCONTO, CONFIGURACAOFV.NAOEXIBIRPERCOMREL, \n");
	        sqlpar.append("VENDEDOR.USAPROCPREVENDA, CONFIGURACAOFV.NPERPEDSEMLOCCHEC, CONFIGURACAOFV.REPROCVLREPETPEDCLI  \n");
	        sqlpar.append(" FROM VENDEDOR, CONFIGURACAOFV, CONTROLENUMPED , PARAMETRO, \n");
	        if(!numcar.equals("")){
	        	sqlpar.append("NFSAID, \n");
			}
	        sqlpar.append(" FILIAL \n");
	        sqlpar.append(" WHERE VENDEDOR.CODVEND = '"+vend+"' \n");
	        if(!numcar.equals("")){
	        	sqlpar.append(" AND NFSAID.NUMCAR = "+ numcar +" AND NFSAID.TIPO IN (42,11) \n");
			}
	        
	        sqlpar.append(" AND VENDEDOR.CODVEND = CONTROLENUMPED.CODVEND(+) \n");
	        sqlpar.append(" and filial.codfilial = PARAMETRO.CODFILIAL \n");
	        System.out.println(sqlpar.toString());
	        
	        rs = st.executeQuery(sqlpar.toString());		    
	        while(rs.next()){
	    		Parametro p = new Parametro();
	    		p.setUsasaldoflex(rs.getString("USADEBCREDRCA"));
	    		p.setCodvend(rs.getLong("CODVEND"));
	    		p.setNome(rs.getString("NOME"));
	    		// Several fields come from the local Config rather than the database: e-mail,
	    		// database path, FTP and host ports, passwords, export days, backup time and sale
	    		// type.
	    		p.setEmail(config.getEmail());
	    		p.setNumped(rs.getLong("PROXNUMPED"));
	    		p.setHost_ftp(rs.getString("HOSTFTP"));
	    		p.setUsuario_ftp(rs.getString("USERFTP"));
	    		p.setSenha_ftp(rs.getString("PASSWORDFTP"));
	    		// The database path is the exclusive path when one is set, otherwise the
	    		// configured path, followed by "RCA" and the vendor code: vendor 15 gives a path
	    		// ending in RCA15.
	    		if(Tela.CAMINHO_BANCO_EXCLUSIVA != null && !Tela.CAMINHO_BANCO_EXCLUSIVA.equals("")){
	    		   p.setCaminhoarqbanco(Tela.CAMINHO_BANCO_EXCLUSIVA+"RCA"+vend);
	    	    }
	    		else{
    			   p.setCaminhoarqbanco(config.getCaminho()+"RCA"+vend);
    		    }
	    		p.setHost_on(rs.getString("HOSTSERVER"));
	    		p.setUsuario_on(config.getSenhaEmail());
	    		p.setSenha_on(rs.getString("SENHAON"));
	    		p.setCodfilial(rs.getString("CODFILIAL"));
	    		DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm");	    					
			    String dtultatualizacao = df.format(new Date());
			    p.setDtultatualizacao(dtultatualizacao);
			    p.setVllimdebcred(rs.getDouble("LIMCRED"));
			    p.setPerdesc(rs.getDouble("PERDESC"));
			    p.setPermiteDescItem(rs.getString("PERMITEDESCITEM"));
			    p.setPerDescItem(rs.getDouble("PERDESCITEM"));
			    p.setAplicadesc(rs.getString("APLICADESC"));
			    p.setCobpadrao(rs.getString("COBRANCAPADRAO"));
			    p.setLimitepadrao(rs.getLong("LIMITEPADRAO"));
			    p.setPlpagpadrao(rs.getString("PLANOPAGTO"));
			    p.setPrecoinipedido(rs.getLong("VLMINPED"));
			    if(!numcar.equals("")){
			       // Long.valueOf throws for non-numeric text. That ends the loop in the catch and
			       // leaves the parameter list unattached.
			       p.setNumcar(Long.valueOf(numcar));
			    }
			    else{
				   p.setNumcar(0L);
			    }
			    p.setVlsaldodebcred(rs.getDouble("CREDITO"));
			    // The auxiliary balance starts equal to the CREDITO balance read from the vendor.
			    p.setVlsaldodebcredaux(p.getVlsaldodebcred());
			    p.setDescautomat("N");
			    p.setDebcredrca(rs.getString("USADEBCREDRCA"));
			    p.setDescsaldoneg(rs.getString("PERMITEDESCSEMSALDOFLEX"));
			    p.setQtdiasexportacao((long)config.getDiasExp());
			    // Empty series and load fields on the screen are sent as "0" or 0L instead of
			    // empty values.
			    if(!Tela.tfSerie.getText().equals("")){
			       p.setNumseriecar(Tela.tfSerie.getText());
			    }
			    else{
				   p.setNumseriecar("0");
			    }
			    if(!Tela.tfSerie44.getText().equals("")){
			       p.setNumseriecar44(Tela.tfSerie44.getText());
			    }
			    else{
				   p.setNumseriecar44("0");
			    }
			    if(!Tela.tfCarregamento44.getText().equals("")){
				   p.setNumcar44(Long.valueOf(Tela.tfCarregamento44.getText().toString()));
			    }
			    else{
					   p.setNumcar44(0L);
				}
			    if(!numcar.equals("")){
				   p.setNumnotacar(rs.getString("numnota"));
			    }
			    else{
				   p.setNumnotacar("");
			    }
			    if(!numcar.equals("")){
				   p.setIsVendaManifesto("S");
		        }
		        else{
			       p.setIsVendaManifesto("N");
			    }
			    p.setFilial(rs.getString("FILIAL"));
			    p.setSenha(config.getSenhaAcesso());
			    p.setDiasInativo(config.getDiasInativo());
			    p.setBackup(config.getTempoBackup());
			    p.setProdentrada(config.getProdentrada());
			    p.setPortaftp(config.getPortaftp());
			    // In the exclusive-branch build, branch "02" gets the fixed port 8585 and every
			    // other branch the configured port.
			    if(Tela.FILIAL_VERSAO_EXCLUSIVA){
				   if(filial.equals("02")){
					  p.setPortahost(8585L);
				   }
				   else{
					  p.setPortahost(config.getPortahost());
				   }
			    }
			    else{
				   p.setPortahost(config.getPortahost());
			    }
			    p.setTipovenda(config.getTipovenda());
			    // Replaces the SENHAON value stored earlier in this loop, so senha_on ends up as
			    // config.getSenhaConfig().
			    p.setSenha_on(config.getSenhaConfig());
			    p.setUsaRota(rs.getString("USAROTA"));
			    p.setTiporota(rs.getString("TIPOROTA"));
			    p.setDescmisto(rs.getString("DESCMISTO"));
			    p.setBnf41(rs.getString("BNF41"));
			    p.setExibirBtPMinimo(rs.getString("EXIBIRBTPMINIMO"));
			    p.setEmitirBoletoSimples(rs.getString("EMITIRBOLETOSIMPLES"));
			    p.setUsadebped_credfat(rs.getString("USADEBPED_CREDFAT"));  
			    p.setUsadescmisto2(rs.getString("DESCMISTO2"));  
			    p.setNaoexibirpercomrel(rs.getString("NAOEXIBIRPERCOMREL"));
			    p.setNperpedsemlocchec(rs.getString("NPERPEDSEMLOCCHEC"));
			    
			    // With an earlier number, numbering continues from maxnumpedrca. Without one it
			    // starts at the vendor code followed by "00": vendor 15 starts at 1500.
			    if(maxnumpedrca >0){
			    	p.setNumpedrca(maxnumpedrca);
			    }else{
			    	p.setNumpedrca(Long.parseLong(vend.toString() + "00"));
			    }
			    p.setPrecificacao(rs.getString("PRECIFICACAO"));
			    p.setVenderClienteBloqueado(rs.getString("VENDERCLIENTEBLOQ"));
			    p.setUsaConversaoEmb(rs.getString("USACONVERSAOEMB"));
			    p.setPermiteAlterarFatorMaster(rs.getString("PERMITEALTERARFATORMASTER"));
			    p.setFilialRetira(rs.getString("FILIALRETIRA"));
			    p.setUsaProdutoTroca(rs.getString("USAPRODUTOTROCA"));
			    p.setPermiteBaixarDesdTitulos(rs.getString("PERMITEBAIXARDESDTITULOS"));
			    p.setPermiteVenderSemEstoque(rs.getString("PERMITEVENDERSEMESTOQUE"));
			    p.setVlmimbk(rs.getDouble("VLMINIMOBOLETO"));
			    p.setAlterarPrecDescQtd(rs.getString("ALTERARPRECDESCQTD"));
			    p.setPermiteVenderSemLimite(rs.getString("PERMITEVENDERSEMLIMITE"));
			    p.setNomeRelatorio(rs.getString("NOMERELATORIO"));
				p.setReprocessValor(rs.getString("REPROCESSAVALOR"));
				p.setTxjuro(rs.getDouble("TXJURO"));
				p.setPermulta(rs.getDouble("PERMULTA"));
				p.setNumdiastxjuro(rs.getDouble("NUMDIASTXJURO"));
				p.setUsaGPS(rs.getString("USAGPS"));
				p.setEstoqueUnificado(rs.getString("ESTOQUEUNIFICADO"));
				p.setEstoqueUnificadoTipo(rs.getString("ESTOQUEUNIFICADOTIPO"));
				p.setUsaCheckin(rs.getString("USACHECKIN"));
				p.setUsadescmaxperm(rs.getString("USADESCMAXPERM"));
				p.setApresentaSTFV(rs.getString("APRESENTASTFV"));
				p.setTpcalcst(rs.getString("TPCALCST"));
				p.setEnviaEmailXML(rs.getString("ENVIAEMAILXML"));
				p.setUsaManifestoEletronico(rs.getString("USAMANIFESTOELETRONICO"));
				p.setNumcasasdecestoque(rs.getDouble("NUMCASASDECESTOQUE"));
				p.setEstoquelote(rs.getString("ESTOQUELOTE"));
				p.setPermiteTrocarFilTp(rs.getString("PERMITETROCARFILTP"));
				p.setControlabandeja(rs.getString("CONTROLABANDEJA"));
				p.setPermiteimprimirnfcefv(rs.getString("PERMITEIMPRIMIRNFCEFV"));
				p.setComissaovenda(rs.getString("COMISSAOVENDA"));
				p.setTravarPedidoClienteBloqSemLimite(rs.getString("TRAVARPEDCLIBLOQSEMLIM"));
				p.setTrocaPoliticaDesc(rs.getString("TROCAPOLITICADESC"));
				p.setRecalcularPedidoAlterar(rs.getString("RECALCULARPEDALTERAR"));
				p.setPeracresflex(rs.getString("PERACRESFLEX"));
				p.setBloquearProdVencido(rs.getString("BLOQUEARPRODVENCIDO"));
				p.setHoraReceberDados(rs.getLong("HORARECEBERDADOS"));
				p.setHoraEnviarDados(rs.getLong("HORAENVIARDADOS"));
				p.setAprespracavendfiltr(rs.getString("APRESPRACAVENDFILTR"));
				p.setGerarsaldoflexvenda(rs.getString("GERARSALDOFLEXVENDA"));
				p.setUsaprodtrocavaria(rs.getString("USAPRODTROCAVARIA"));
				p.setUsadebcred_verbadesconto(rs.getString("USADEBCRED_VERBADESCONTO"));
				p.setVlsaldoverbadesconto(rs.getDouble("VLSALDOVERBADESCONTO"));
				p.setVend_usadebcred_verbadesconto(rs.getString("VEND_USADEBCRED_VERBADESCONTO"));
				p.setDescmaxdif_r0036(rs.getDouble("DESCMAXDIF_R0036"));
				p.setUsaprocprevenda(rs.getString("USAPROCPREVENDA"));
				p.setReprocessaValorPedCli(rs.getString("REPROCVLREPETPEDCLI"));
				p.setDistanciaMaximaCLiente(rs.getDouble("DISTANCIAMAXIMACLIENTE"));
				p.setUsaDistanciaCLiente(rs.getString("USADISTANCIACLIENTE"));
				p.setUsaMotivo(rs.getString("USAMOTIVO"));
				
				listaParametro.add(p);
            }
	        objetoDados.setListaParametro(listaParametro);					
        }catch(Exception e){  		
  	  	    e.printStackTrace();
  	  	    Utils.messageException(e ,"BuscaDados_Parametro");
	    } finally {
	        fechaObjetosBanco(conn, rs, st);	    
 	    }

//=============================== Aqui obtem dados de politicas de desconto ============================================= //
		List<PoliticaDesconto> listapolitica = new ArrayList<PoliticaDesconto>();
        try {	 
        	conn = hibernateSession.connection();
        	st = conn.createStatement();
	        // Reads every discount policy with no filter; product, region and client arrive as 0
	        // when null, and the validity dates as dd/MM/yyyy text.
	        String sqlpolitica = "SELECT CODPROD, NUMREGIAO, CODCLI, PERDESC, DTVALPRCPOLITDESCINI, DTVALPRCPOLITDESCFIM FROM POLITICADESCONTO";
	    
	        rs = st.executeQuery(sqlpolitica);		    
	        while(rs.next()){
		        PoliticaDesconto pol = new PoliticaDesconto();
		        pol.setPoliticaDescontoCodProd(rs.getLong("CODPROD"));
		        pol.setPoliticaDescontoNumRegiao(rs.getInt("NUMREGIAO"));
		        pol.setPoliticaDescontoCodCli(rs.getLong("CODCLI"));
		        pol.setPoliticaDescontoPerDesc(rs.getDouble("PERDESC"));
		        if(rs.getDate("DTVALPRCPOLITDESCINI") != null){
				   DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				   String dtvalini = df.format(rs.getDate("DTVALPRCPOLITDESCINI"));
				   pol.setPoliticaDescontoDtValIni(dtvalini);
				}
			    else{
				   pol.setPoliticaDescontoDtValIni("");
			    }
		        if(rs.getDate("DTVALPRCPOLITDESCFIM") != null){
				DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
					String dtvalfim = df.format(rs.getDate("DTVALPRCPOLITDESCFIM"));
					pol.setPoliticaDescontoDtValFim(dtvalfim);
				}
			    else{
				   pol.setPoliticaDescontoDtValFim("");
			    }
		        listapolitica.add(pol);			
	        }
	        objetoDados.setListaPoliticas(listapolitica);
		}catch(Exception e){
		    e.printStackTrace();
		    Utils.messageException(e ,"BuscaDados_PolicidadeDesconto");
		} finally {
			fechaObjetosBanco(conn, rs, st);
		}

//=============================== METODO PARA OBTER DADOS DE BRINDE C ============================================= //
		List<BrindeC> listaBrindeC = new ArrayList<BrindeC>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlBrindeC = new StringBuffer();
			sqlBrindeC.append("SELECT \n");
			sqlBrindeC.append("-- Dados do Produto que da direito ao Brinde \n");
			// The lines beginning with -- inside this text are SQL comments that end at their
			// newline, so they add nothing to the query.
			sqlBrindeC.append("BRINDEC.CODBRINDE, BRINDEC.CODPROD, BRINDEC.DTINICIO, BRINDEC.DTFIM, BRINDEC.QTD, BRINDEC.MULTIPLO, BRINDEC.TIPOFJ, BRINDEC.VLMINVENDA, \n");
			sqlBrindeC.append("-- Dados do Brinde \n");
			sqlBrindeC.append("BRINDEI.CODPRODFILHO AS CODPROD_BRINDE, BRINDEI.QTD AS QT_BRINDE, PRODUTO.DESCRICAO AS DESCRICAO_BRINDE, PRODUTO.CODBARRA AS CODBARRA_BRINDE \n");
			sqlBrindeC.append("FROM BRINDEI, BRINDEC, PRODUTO,  LIBBRINDE \n");
			sqlBrindeC.append("WHERE BRINDEI.CODBRINDE = BRINDEC.CODBRINDE \n");
			sqlBrindeC.append("AND BRINDEI.CODPRODPAI = BRINDEC.CODPROD \n");
			sqlBrindeC.append("AND BRINDEI.CODPRODFILHO = PRODUTO.CODPROD \n");
			sqlBrindeC.append(" AND BRINDEI.CODBRINDE = LIBBRINDE.CODBRINDE \n");
			sqlBrindeC.append("--AND NVL(BRINDEC.QTD,0) > 0 \n");
			sqlBrindeC.append(" AND LIBBRINDE.CODVEND = "+ vend +" \n");
			// Keeps only promotions that are still open: those with no end date, or with an end
			// date of today or later.
			sqlBrindeC.append(" AND (BRINDEC.DTFIM IS NULL OR BRINDEC.DTFIM >= TO_DATE(SYSDATE) ) \n");																
			
			System.out.println(sqlBrindeC.toString());
			rs = st.executeQuery(sqlBrindeC.toString());
			// With the pattern "dd/MM/yyy", SimpleDateFormat prints the full year for four-digit
			// years, giving the same text as yyyy.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy");
			while(rs.next()){
				BrindeC brinde = new BrindeC();
				brinde.setCodbarra_brinde(rs.getString("CODBARRA_BRINDE"));
				brinde.setCodbrinde(rs.getLong("CODBRINDE"));
				brinde.setCodprod(rs.getLong("CODPROD"));
				brinde.setCodprod_brinde(rs.getLong("CODPROD_BRINDE"));
				brinde.setDescricao_brinde(rs.getString("DESCRICAO_BRINDE"));
				Date dtf = rs.getDate("DTFIM");
				if(dtf != null){
					brinde.setDtfim(dateFormat.format(dtf));
				}else{
					brinde.setDtfim("");
				}	
				Date dti = rs.getDate("DTINICIO");
				if(dti != null){
					brinde.setDtinicio(dateFormat.format(dti));
				}else{
					brinde.setDtinicio("");
				}	
				brinde.setMultiplo(rs.getString("MULTIPLO"));
				brinde.setQt_brinde(rs.getDouble("QT_BRINDE"));
				brinde.setQtd(rs.getDouble("QTD"));
				brinde.setTipoFJ(rs.getString("TIPOFJ"));
				// A null TIPOFJ becomes the empty string.
				if(brinde.getTipoFJ() == null){
					brinde.setTipoFJ("");
				}
				brinde.setVlminvenda(rs.getDouble("VLMINVENDA"));
				listaBrindeC.add(brinde);
			}
			objetoDados.setListaBrindesC(listaBrindeC);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BrindeC");
		}
		finally{
		    fechaObjetosBanco(conn, rs, st);
		}	    	    

//=============================== METODO PARA OBTER DADOS DE BRINDE COBRANCA ============================================= //	    
		List<BrindeCobranca> listaBrindeCobranca = new ArrayList<BrindeCobranca>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlBrindeCobranca = new StringBuffer();
			// Lists the charge types allowed for each promotion released to vend through
			// LIBBRINDE.
			sqlBrindeCobranca.append("SELECT BRINDECOBRANCA.CODBRINDE, CODCOB FROM BRINDECOBRANCA, LIBBRINDE \n");
			sqlBrindeCobranca.append("WHERE BRINDECOBRANCA.CODBRINDE = LIBBRINDE.CODBRINDE \n");
			sqlBrindeCobranca.append("AND LIBBRINDE.CODVEND = "+ vend +"  \n");
			System.out.println(sqlBrindeCobranca.toString());
			rs = st.executeQuery(sqlBrindeCobranca.toString());
			while(rs.next()){
				BrindeCobranca brindeCobranca = new BrindeCobranca();
				brindeCobranca.setCodbrinde(rs.getLong("CODBRINDE"));
				brindeCobranca.setCodcob(rs.getString("CODCOB"));
				listaBrindeCobranca.add(brindeCobranca);
			}
			objetoDados.setListaBrindesCobranca(listaBrindeCobranca);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BrindeCobranca");
		}finally{
		    fechaObjetosBanco(conn, rs, st);
		}

//=============================== METODO PARA OBTER DADOS BRINDE PLANO ============================================= //
		List<BrindePlano> listaBrindePlano = new ArrayList<BrindePlano>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlBrindePlano = new StringBuffer();
			// Lists the payment plans allowed for each promotion released to vend through
			// LIBBRINDE.
			sqlBrindePlano.append("SELECT BRINDEPAGTO.CODBRINDE, CODPLPAG FROM BRINDEPAGTO, LIBBRINDE \n");
			sqlBrindePlano.append("WHERE BRINDEPAGTO.CODBRINDE = LIBBRINDE.CODBRINDE \n");
			sqlBrindePlano.append("\tAND LIBBRINDE.CODVEND = "+ vend +"  \n");
			System.out.println(sqlBrindePlano.toString());
			rs = st.executeQuery(sqlBrindePlano.toString());
			while(rs.next()){
				BrindePlano brindePlano = new BrindePlano();
				brindePlano.setCodbrinde(rs.getLong("CODBRINDE"));
				brindePlano.setCodplpag(rs.getString("CODPLPAG"));
				listaBrindePlano.add(brindePlano);
			}
			objetoDados.setListaBrindePlano(listaBrindePlano);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BrindePlano");
		}finally{
		    fechaObjetosBanco(conn, rs, st);
		}			

//=============================== METODO PARA OBTER DADOS DE BONIFICAÇÃO VALOR ============================================= //
		List<BonificacaoValor> listaBonificacaoValor = new ArrayList<BonificacaoValor>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlBonificacaoValor = new StringBuffer();
			sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOVALOR \n");
			System.out.println(sqlBonificacaoValor.toString());
			rs = st.executeQuery(sqlBonificacaoValor.toString());
			
			while(rs.next()){
				BonificacaoValor bonific = new BonificacaoValor();
				// Every row receives Id 1, so ids do not tell the rows apart.
				bonific.setId(Long.valueOf(1));
				bonific.setPerpfisica(rs.getDouble("PERPFISICA"));
				bonific.setPerpjuridica(rs.getDouble("PERPJURIDICA"));
				bonific.setValor(rs.getDouble("VALOR"));
				listaBonificacaoValor.add(bonific);
			}
			objetoDados.setListaBonificacaoValor(listaBonificacaoValor);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BonificacaoValor");
		}finally{
		    fechaObjetosBanco(conn, rs, st);
	    }

//=============================== METODO PARA OBTER DADOS DE BONIFICACAO RCA ============================================= //	    	    
		List<BonificacaoRCA> listaBonificacaoRCA = new ArrayList<BonificacaoRCA>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlBonificacaoValor = new StringBuffer();
			// SELECT * reads the whole table, but only CODVEND is mapped.
			sqlBonificacaoValor.append("SELECT * FROM BONIFICACAORCA \n");
			System.out.println(sqlBonificacaoValor.toString());
			rs = st.executeQuery(sqlBonificacaoValor.toString());
			while(rs.next()){
				BonificacaoRCA bonific = new BonificacaoRCA();
				bonific.setCodvend(rs.getLong("CODVEND"));
				listaBonificacaoRCA.add(bonific);
			}
			objetoDados.setListaBonificacaoRCAs(listaBonificacaoRCA);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BonificacaoRCA");
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}
			
//=============================== METODO PARA OBTER DADOS DE BONIFICACAO COBRANCA ============================================= //
		List<BonificacaoCobranca> listaBonificacaoCobranca = new ArrayList<BonificacaoCobranca>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlBonificacaoValor = new StringBuffer();
			sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOCOBRANCA \n");
			System.out.println(sqlBonificacaoValor.toString());
			rs = st.executeQuery(sqlBonificacaoValor.toString());
			while(rs.next()){
			    BonificacaoCobranca bonific = new BonificacaoCobranca();
				bonific.setCodcob(rs.getString("CODCOB"));
				listaBonificacaoCobranca.add(bonific);
			}
			objetoDados.setListaBonificacaoCobrancas(listaBonificacaoCobranca);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BonificacaoCobranca");
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}	

//=============================== METODO PARA OBTER DADOS BONFICACAO PLANOS ============================================= //	    
		List<BonificacaoPlanos> listaBonificacaoPlanos = new ArrayList<BonificacaoPlanos>();
		try{
	      conn = hibernateSession.connection();
	      st = conn.createStatement();
	      StringBuffer sqlBonificacaoValor = new StringBuffer();
	      sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOPAGTO \n");
	      System.out.println(sqlBonificacaoValor.toString());
	      rs = st.executeQuery(sqlBonificacaoValor.toString());
	      while(rs.next()){
	    	  BonificacaoPlanos bonific = new BonificacaoPlanos();
	    	  bonific.setCodplpag(rs.getString("CODPLPAG"));
	    	  listaBonificacaoPlanos.add(bonific);
			}
		  	objetoDados.setListaBonificacaoPlanos(listaBonificacaoPlanos);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_BonificacaoPlano");
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}

//=============================== Dados de PRAÇA  ============================================= //
	    List<Praca> listapraca = new ArrayList<Praca>();
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlpraca = new StringBuffer();
  	        sqlpraca.append("SELECT CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO, REGIAO.REGIAODENTROESTADO \n");
  	        sqlpraca.append("FROM CLIENTE, PRACA, REGIAO ");
  	        sqlpraca.append("WHERE CLIENTE.CODPRACA = PRACA.CODPRACA ");
			// REGIAO is an outer join, so a praça whose region has no REGIAO row still appears,
			// with a null REGIAODENTROESTADO.
			sqlpraca.append("AND PRACA.NUMREGIAO = REGIAO.NUMREGIAO(+) ");
			// Without the Aprespracavendfiltr flag, every praça that has at least one client is
			// listed; with "S", only praças of vend's clients. GROUP BY collapses the per-client
			// rows into one row per praça.
			if (config.getAprespracavendfiltr() != null && config.getAprespracavendfiltr().equals("S")) {
				sqlpraca.append("AND ( (CLIENTE.CODVEND = '" + vend + "' \n");
				sqlpraca.append(") OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') \n");
				sqlpraca.append(" OR (CLIENTE.CODVEND4 = '"+ vend+ "') ) ");
			}
			sqlpraca.append("GROUP BY CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO, REGIAO.REGIAODENTROESTADO");
			
			rs = st.executeQuery(sqlpraca.toString());
			while(rs.next()){
				Praca praca = new Praca();
				praca.setCodpraca(rs.getLong("CODPRACA"));
				praca.setNumregiao(rs.getInt("NUMREGIAO"));
				praca.setDescricao(rs.getString("DESCRICAO"));
				praca.setRegiaodentroestado(rs.getString("REGIAODENTROESTADO"));
				listapraca.add(praca);
			}
			objetoDados.setListaPraca(listapraca);
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_Praça");
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}
//=============================== Dados de precoferta ============================================= //  		
		List<PrecoOferta> listaPrecoOferta = new ArrayList<PrecoOferta>();
		try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			// Exports table offers for the vendor's regions. POFERTATAB must be above 0 and not
			// above PTABELA, and DTVALPRECO must be after today, so an offer that ends today is
			// already left out.
			String sqlprecoOferta = "SELECT PRECO.CODPROD, ESTOQUE.CODFILIAL, PRECO.NUMREGIAO, PRECO.POFERTATAB, PRECO.QTMAXVENDA, PRECO.DTVALPRECO, PRECO.DTINIPRECO "+
					  "FROM PRECO, PRODUTO, ESTOQUE WHERE PRECO.CODPROD = PRODUTO.CODPROD AND PRECO.CODPROD = ESTOQUE.CODPROD AND PRECO.POFERTATAB IS NOT NULL "+
					                               "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND VENDA_FV = 'S' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL "+
					                               "AND PRECO.POFERTATAB > 0 AND PRECO.POFERTATAB <= PRECO.PTABELA "+
					                               "AND PRECO.DTVALPRECO > TRUNC(SYSDATE) AND ESTOQUE.CODFILIAL IN ('"+filial+"') "+
					                    "AND PRECO.NUMREGIAO IN "+
					                    "( "+
					                         "SELECT "+
					                            "PRACA.NUMREGIAO "+
					                            "FROM CLIENTE, PRACA "+
					                            "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" +vend + "') "+
					                                                "OR (CLIENTE.CODVEND3 = '"+ vend +"') OR (CLIENTE.CODVEND4 = '"+  vend +"') ) "+
					                            "GROUP BY PRACA.NUMREGIAO "+
				                         	") "+
					    "ORDER BY CODPROD";
			rs = st.executeQuery(sqlprecoOferta);
			System.out.println(sqlprecoOferta.toString());
			while(rs.next()){
				PrecoOferta pof = new PrecoOferta();
				pof.setCodprod(rs.getLong("CODPROD"));
				pof.setFilial(rs.getString("CODFILIAL"));
				pof.setNumregiao(rs.getInt("NUMREGIAO"));
				pof.setPrecooferta(rs.getDouble("POFERTATAB"));
				pof.setQtmaxvenda(rs.getInt("QTMAXVENDA"));
				if(rs.getDate("DTVALPRECO") != null){
					DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
					String dtval = df.format(rs.getDate("DTVALPRECO"));
					pof.setDtvalidadeoferta(dtval);
                }else{
				    pof.setDtvalidadeoferta("");
                }
                if(rs.getDate("DTINIPRECO") != null){
				   DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				   String dtval = df.format(rs.getDate("DTINIPRECO"));
                   pof.setDtiniciooferta(dtval);
                }else{
				   pof.setDtiniciooferta("");
                }
				listaPrecoOferta.add(pof);
		    }
			objetoDados.setListaPrecoOferta(listaPrecoOferta);			
		}catch(Exception e){
			e.printStackTrace();
			Utils.messageException(e ,"BuscaDados_PrecoOferta");
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}
//=============================== Dados do preço ============================================= //
	    List<Preco> listaPreco = new ArrayList<Preco>();
	    try{
			conn = hibernateSession.connection();
			st = conn.createStatement();
			// Builds one row per product, region and stocking branch, with seven price levels,
			// offer price, discount, maximum surcharge, PTABELA and IVAPRECO, all defaulting to 0.
			String sqlpreco = "SELECT "+
                              "PRECO.CODPROD, "+ 
                              "PRECO.NUMREGIAO, "+ 
                              "PRECO.CODTRIBUT, "+      
                              "NVL(PRECO.PVENDA1,0)AS PVENDA1, "+ 
                              "NVL(PRECO.PVENDA2,0)AS PVENDA2, "+ 
                              "NVL(PRECO.PVENDA3,0)AS PVENDA3, "+ 
                              "NVL(PRECO.PVENDA4,0)AS PVENDA4, "+ 
                              "NVL(PRECO.PVENDA5,0)AS PVENDA5, "+ 
                              "NVL(PRECO.PVENDA6,0)AS PVENDA6, "+ 
                              "NVL(PRECO.PVENDA7,0)AS PVENDA7, "+ 
                              "NVL(PRECO.POFERTA,0)AS POFERTA, "+ 
                              "NVL(PRECO.PERDESC,0)AS PERDESC, "+ 
                              "NVL(PRECO.PERACRESMAX,0)AS PERACRESMAX, "+
                              "NVL(PRECO.PTABELA,0) AS PTABELA, " +
                                      "NVL(IVAPRECO,0) AS IVAPRECO, "+
                              "ESTOQUE.CODFILIAL "+
		   "FROM PRECO, PRODUTO, ESTOQUE WHERE PRECO.CODPROD = PRODUTO.CODPROD AND PRECO.CODPROD = ESTOQUE.CODPROD AND "+
		   "ESTOQUE.PRODFILIALEXC ='S' AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";
	               if(config.getExpinterna().equalsIgnoreCase("N")){
	                 sqlpreco += "AND VENDA_FV = 'S' ";
				   }
		         // The region subquery here joins CLIENTE.CODPRACA to PRACA, so only regions of
		         // praças used by vend's clients are included.
		         sqlpreco += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND ESTOQUE.CODFILIAL IN ('"+filial+"') "+
					    "AND PRECO.NUMREGIAO IN "+
					    "( "+
					       "SELECT "+
					          "PRACA.NUMREGIAO "+
					          "FROM CLIENTE, PRACA "+
					          "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '"+vend+"') "+
					                                      "OR (CLIENTE.CODVEND3 = '"+ vend +"') OR (CLIENTE.CODVEND4 = '"+  vend +"') ) "+
					          " AND CLIENTE.CODPRACA = PRACA.CODPRACA "+
					          "GROUP BY PRACA.NUMREGIAO "+
				         	  ") "+
					"ORDER BY CODPROD";
			System.out.println(sqlpreco);
			rs = st.executeQuery(sqlpreco);
			while(rs.next()){	
				Preco preco = new Preco();
				preco.setPrecoCodPro(rs.getInt("CODPROD"));
				preco.setPrecoCodRegiao(rs.getInt("NUMREGIAO"));
				preco.setCodTribut(rs.getInt("CODTRIBUT"));
				preco.setPrecoPreco(rs.getDouble("PVENDA1"));
				preco.setPrecoPreco2(rs.getDouble("PVENDA2"));
				preco.setPrecoPreco3(rs.getDouble("PVENDA3"));
				preco.setPrecoPreco4(rs.getDouble("PVENDA4"));
				preco.setPrecoPreco5(rs.getDouble("PVENDA5"));
				preco.setPrecoPreco6(rs.getDouble("PVENDA6"));
				preco.setPrecoPreco7(rs.getDouble("PVENDA7"));
				preco.setPrecoPOferta(rs.getDouble("POFERTA"));
				preco.setPrecoPerdesc(rs.getDouble("PERDESC"));
				preco.setPrecoPerAcresMax(rs.getDouble("PERACRESMAX"));
				preco.setCodfilial(rs.getInt("CODFILIAL"));
				preco.setIvapreco(rs.getDouble("IVAPRECO"));
				preco.setPtabela(rs.getDouble("PTABELA"));
				listaPreco.add(preco);
			}
			objetoDados.setListaPreco(listaPreco);
	    }catch(Exception e){
	    	e.printStackTrace();
	    	Utils.messageException(e ,"BuscaDados_Precos");
	    }finally{
	    	fechaObjetosBanco(conn, rs, st);	
	    }	        

//=============================== Rank Clientes ============================================= // 
        List<RankCliente> listarankcli = new ArrayList<RankCliente>();
        try {	        	
        	conn = hibernateSession.connection();	
    	    st = conn.createStatement();
    	    // invertermanifesto chooses between two fixed lists of excluded CABPED types. The "S"
    	    // list excludes 12 and 41 where the other excludes 11 and 42; every other value is
    	    // shared. The same switch recurs in each report below.
    	    String invertermanifesto = retornarInverterManifesto();
    	    StringBuilder sqlrankcli = new StringBuilder();
    	    sqlrankcli.append("SELECT CABPED.CODCLI, CLIENTE.CLIENTE, SUM(CABPED.VLTOTAL) AS VLTOTAL \n");
    	    sqlrankcli.append("FROM CLIENTE, CABPED WHERE CABPED.CODCLI = CLIENTE.CODCLI AND ( (CLIENTE.CODVEND = '" + vend + "') \n");
    	    sqlrankcli.append("OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '"+ vend + "') ) \n");     
    	    sqlrankcli.append("AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
    	    sqlrankcli.append("AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim +"', 'DD/MM/YYYY') ");
           	if(invertermanifesto != null && invertermanifesto.equals("S")){
		               sqlrankcli.append(" AND CABPED.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
		        }else{
		               sqlrankcli.append(" AND CABPED.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
		        }
		        // Orders duplicated by DUPLICOUTP12 'S' and cancelled orders are not counted.
		        sqlrankcli.append("AND CABPED.DUPLICOUTP12 <> 'S' AND CABPED.DTCANCEL IS NULL \n");
    	    sqlrankcli.append("GROUP BY CABPED.CODCLI, CLIENTE.CLIENTE ORDER BY VLTOTAL DESC");
    	    System.out.println(sqlrankcli.toString());
    	    rs = st.executeQuery(sqlrankcli.toString());		    
    	    // Positions follow result order, so the client with the largest VLTOTAL gets 1. Ties
    	    // still receive consecutive positions.
    	    int count = 1;
    	    while(rs.next()){
    	        RankCliente rcli = new RankCliente();
    	        rcli.setCodcli(rs.getLong("CODCLI"));
    	        rcli.setCliente(rs.getString("CLIENTE"));
    	        rcli.setValortota(rs.getDouble("VLTOTAL"));
    	        rcli.setDtinicial(dtini);
    	        rcli.setDtfim(dtfim);
    	        rcli.setPosicao(count);
    	        count++;
    	        listarankcli.add(rcli);
    	    }
    	    objetoDados.setListaRankCli(listarankcli);			
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RankCliente");
        }finally{
        	fechaObjetosBanco(conn, rs, st);		
        }
        
//=============================== Rank Produtos ============================================= //
        List<RankProduto> listarankpro = new ArrayList<RankProduto>();
        try{
        	conn = hibernateSession.connection();	
     	    st = conn.createStatement();
     	    String invertermanifesto = retornarInverterManifesto();
      	    StringBuffer sqlRankProduto = new StringBuffer();
      	    // PRECO sums the lines' unit prices, not quantity times price. The ranking is by total
      	    // quantity.
      	    sqlRankProduto.append("SELECT ITEMPED.CODPROD, PRODUTO.DESCRICAO, SUM(ITEMPED.QTPEDIDA) AS QT, SUM(ITEMPED.PVENDA) AS PRECO \n");
      	    sqlRankProduto.append(" FROM ITEMPED, PRODUTO, CABPED \n");
      	    sqlRankProduto.append(" WHERE ITEMPED.CODPROD = PRODUTO.CODPROD \n");
      	    sqlRankProduto.append(" AND CABPED.NUMPED = ITEMPED.NUMPED \n");
      	    sqlRankProduto.append(" AND CABPED.DTEMISSAO >= TO_DATE('"+dtini+"', 'DD/MM/YYYY') \n");
      	    sqlRankProduto.append(" AND CABPED.DTEMISSAO <= TO_DATE('"+dtfim+"', 'DD/MM/YYYY') \n");
      	    // When a Tipovenda list is configured, it is pasted into TIPO IN (...) on top of the
      	    // NOT IN list.
      	    if(config.getTipovenda() != null && !config.getTipovenda().isEmpty()){
      	    	  sqlRankProduto.append(" AND CABPED.TIPO IN ("+config.getTipovenda()+") \n");
      	    }
      	    if(invertermanifesto != null && invertermanifesto.equals("S")){
              	sqlRankProduto.append(" AND CABPED.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
              }else{
              	sqlRankProduto.append(" AND CABPED.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
              }
      	    sqlRankProduto.append("AND CABPED.DUPLICOUTP12 <> 'S' AND CABPED.DTCANCEL IS NULL \n");
      	    sqlRankProduto.append(" GROUP BY ITEMPED.CODPROD, PRODUTO.DESCRICAO \n");
      	    sqlRankProduto.append(" ORDER BY QT DESC \n");
      	    System.out.println(sqlRankProduto.toString());
      	    rs = st.executeQuery(sqlRankProduto.toString());
      	    int count = 1;
            while(rs.next()){
      	    	RankProduto rank = new RankProduto();
      	    	rank.setCodprod(rs.getLong("CODPROD"));
      	    	rank.setDescricao(rs.getString("DESCRICAO"));
      	    	rank.setQtd(rs.getInt("QT"));
      	    	rank.setPreco(rs.getDouble("PRECO"));
      	    	rank.setPosicao(count);
      	    	rank.setDtinicio(dtini);
      	    	rank.setDtfim(dtfim);
      	    	count++;
      	    	listarankpro.add(rank);
      	    }
            objetoDados.setListaRankProd(listarankpro);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RankProduto");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
        
//=============================== Relatorio Vendedor ============================================= //
        List<RelatorioVendedor> listaRelatorioVendedor = new ArrayList<RelatorioVendedor>();
        try{
        	// Chooses how PERCOM is computed in the vendor report.
        	String comissaovenda = retornarComissaoVenda();
      	    conn = hibernateSession.connection();	
      	    st = conn.createStatement();
      	    String invertermanifesto = retornarInverterManifesto();
      	    StringBuilder sqlRelatorioVendedor = new StringBuilder();
      	    sqlRelatorioVendedor.append("SELECT CODVEND, NOME, \n");
            sqlRelatorioVendedor.append("( SELECT SUM(VLMETA) \n");
            sqlRelatorioVendedor.append(" FROM METARCA \n");
            sqlRelatorioVendedor.append(" WHERE CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor.append("  AND DATA >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor.append("  AND DATA <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor.append("  AND CODFILIAL IN ('" + filial + "') ) AS VLMETA, \n");
            // VLVENDA adds quantity times price for 'S' and 'SB' movements and subtracts it for
            // 'ED': 500 of 'S' with 50 of 'ED' gives 450. Notes whose TIPOVENDA is DF, TR, SR or
            // TC are left out.
            sqlRelatorioVendedor.append("(SELECT   NVL(SUM(DECODE(MOVIMENTACAO.OPERACAO,'ED',0,MOVIMENTACAO.QT*MOVIMENTACAO.PUNIT)),0) -  NVL(SUM(DECODE(MOVIMENTACAO.OPERACAO,'ED',MOVIMENTACAO.QT*MOVIMENTACAO.PUNIT)),0) \n");
            sqlRelatorioVendedor.append(" FROM NFSAID, MOVIMENTACAO \n");
            sqlRelatorioVendedor.append(" WHERE MOVIMENTACAO.NUMPED = NFSAID.NUMPED \n");
		   	if(invertermanifesto != null && invertermanifesto.equals("S")){
		        sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
		    }else{
	        	sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
            }
            sqlRelatorioVendedor.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");
            sqlRelatorioVendedor.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");
            sqlRelatorioVendedor.append(" AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");
            sqlRelatorioVendedor.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");
            sqlRelatorioVendedor.append("  AND MOVIMENTACAO.CODFILIAL IN ('" + filial + "') \n");
            sqlRelatorioVendedor.append("  AND NFSAID.CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor.append(" AND MOVIMENTACAO.DTMOV >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor.append("  AND MOVIMENTACAO.DTMOV <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor.append("  AND MOVIMENTACAO.OPERACAO IN ( 'S', 'SB', 'ED' ) \n");
           	sqlRelatorioVendedor .append("  AND NVL(NFSAID.DUPLICOUTP12,'N') <> 'S' \n");
            sqlRelatorioVendedor.append("  AND NFSAID.DTCANCEL IS NULL) AS VLVENDA, \n");
            sqlRelatorioVendedor.append(" ( SELECT COUNT(NUMVENDA) \n");
            sqlRelatorioVendedor .append(" FROM NFSAID \n");
            sqlRelatorioVendedor .append(" WHERE CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append(" AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append(" AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            if(invertermanifesto != null && invertermanifesto.equals("S")){
	               sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
	        }else{
	               sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
	        }
	        sqlRelatorioVendedor.append("AND NFSAID.DUPLICOUTP12 <> 'S' AND NFSAID.DTCANCEL IS NULL \n");
            sqlRelatorioVendedor .append(" AND CODFILIAL IN ('" + filial + "')) AS QTNFS, \n");
            // QTCLI counts every non-excluded client assigned to the vendor in any of the four
            // columns, with no period. QTCLIATEND counts distinct clients with notes in the
            // period.
            sqlRelatorioVendedor .append(" ( SELECT COUNT(CODCLI) \n");
            sqlRelatorioVendedor .append(" FROM CLIENTE \n");
            sqlRelatorioVendedor .append("WHERE CLIENTE.DTEXCLUSAO IS NULL \n");
            sqlRelatorioVendedor .append(" AND (CLIENTE.CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append("  OR CLIENTE.CODVEND2 = VENDEDOR.CODVEND  \n");
            sqlRelatorioVendedor .append(" OR CLIENTE.CODVEND3 = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append(" OR CLIENTE.CODVEND4 = VENDEDOR.CODVEND) \n");
            sqlRelatorioVendedor .append(") AS QTCLI, \n");
            sqlRelatorioVendedor .append("( SELECT COUNT(DISTINCT(CODCLI)) \n");
            sqlRelatorioVendedor .append(" FROM NFSAID \n");
            sqlRelatorioVendedor .append(" WHERE CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append("  AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append("  AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
	        if(invertermanifesto != null && invertermanifesto.equals("S")){
	               sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
	        }else{
	               sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
	        }
	        sqlRelatorioVendedor.append("AND NFSAID.DUPLICOUTP12 <> 'S' AND NFSAID.DTCANCEL IS NULL \n");
            sqlRelatorioVendedor .append("  AND CODFILIAL IN ('" + filial + "') ) AS QTCLIATEND, \n");
            sqlRelatorioVendedor .append(" ( SELECT SUM(VPAGO) \n");
            sqlRelatorioVendedor .append("  FROM CRECEBER \n");
            sqlRelatorioVendedor .append("  WHERE CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append("   AND DTPAGO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append("  AND DTPAGO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append("  AND CODCOB <> 'DESD' \n");
            sqlRelatorioVendedor .append(" AND CODFILIAL IN ('" + filial + "') ) AS VLRECEBIMENTO, \n");
            sqlRelatorioVendedor .append("( SELECT SUM(VALOR) \n");
            sqlRelatorioVendedor .append(" FROM CRECEBER \n");
            sqlRelatorioVendedor .append("  WHERE CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append("  AND DTVENC >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append("  AND DTVENC <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            // VLINAD adds unpaid titles due within the period whose due date is already before
            // today.
            sqlRelatorioVendedor .append("  AND DTVENC < TRUNC(SYSDATE) \n");
            sqlRelatorioVendedor .append(" AND DTPAGO IS NULL \n");
            sqlRelatorioVendedor .append(" AND CODFILIAL IN ('" + filial + "') ) AS VLINAD, \n");
            // With COMISSAOVENDA "V", the vendor's own PERCOM is used. Otherwise it is the average
            // PERCOM of the vendor's titles issued in the period, rounded to two decimals.
            if(comissaovenda != null && comissaovenda.equals("V")){
               sqlRelatorioVendedor .append(" VENDEDOR.PERCOM, \n");
            }
            else{
               sqlRelatorioVendedor .append("ROUND(( SELECT AVG(PERCOM) \n");
               sqlRelatorioVendedor .append("FROM CRECEBER \n");
               sqlRelatorioVendedor .append(" WHERE CODVEND = VENDEDOR.CODVEND \n");
               sqlRelatorioVendedor .append("  AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
               sqlRelatorioVendedor .append("  AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
               sqlRelatorioVendedor .append(" AND CODFILIAL IN ('" + filial + "') ),2) AS PERCOM, \n");
            }
            // MIX counts the distinct products sold on the vendor's notes in the period.
            sqlRelatorioVendedor .append("( SELECT COUNT(DISTINCT(MOVIMENTACAO.CODPROD)) \n");
            sqlRelatorioVendedor .append(" FROM MOVIMENTACAO, NFSAID \n");
            sqlRelatorioVendedor .append(" WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
            sqlRelatorioVendedor .append("   AND MOVIMENTACAO.DTMOV >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append("   AND MOVIMENTACAO.DTMOV <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            sqlRelatorioVendedor .append("  AND NFSAID.CODVEND = VENDEDOR.CODVEND \n");
            sqlRelatorioVendedor .append("  AND MOVIMENTACAO.OPERACAO = 'S' \n");
	        if(invertermanifesto != null && invertermanifesto.equals("S")){
                  sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
            }else{
                  sqlRelatorioVendedor.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
            }
	        sqlRelatorioVendedor.append("AND NFSAID.DUPLICOUTP12 <> 'S' AND NFSAID.DTCANCEL IS NULL \n"); 
            sqlRelatorioVendedor .append("  AND NFSAID.CODFILIAL IN ('" + filial + "') ) AS MIX \n");
            sqlRelatorioVendedor .append("FROM VENDEDOR \n");
            sqlRelatorioVendedor .append("WHERE VENDEDOR.CODVEND = " + vend + " \n");
            
            System.out.println(sqlRelatorioVendedor.toString());
            rs = st.executeQuery(sqlRelatorioVendedor.toString());
            
            while(rs.next()){
            	RelatorioVendedor relatorioVendedor = new RelatorioVendedor();
            	relatorioVendedor.setCodvend(rs.getLong("CODVEND"));
            	relatorioVendedor.setNome(rs.getString("NOME"));
            	relatorioVendedor.setVlmeta(rs.getDouble("VLMETA"));
            	relatorioVendedor.setVlvenda(rs.getDouble("VLVENDA"));
            	relatorioVendedor.setQtnfs(rs.getLong("QTNFS"));
            	relatorioVendedor.setQtcli(rs.getLong("QTCLI"));
            	relatorioVendedor.setQtcliatend(rs.getLong("QTCLIATEND"));
            	relatorioVendedor.setVlrecebimento(rs.getDouble("VLRECEBIMENTO"));
            	relatorioVendedor.setVlinad(rs.getDouble("VLINAD"));
            	relatorioVendedor.setPercom(rs.getDouble("PERCOM"));
            	relatorioVendedor.setMix(rs.getLong("MIX"));
            	listaRelatorioVendedor.add(relatorioVendedor);
            }
            objetoDados.setListaRelatorioVendedor(listaRelatorioVendedor);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RelatorioCliente");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
//================================= Relatorio Cobranca ============================================ 

        List<RelatorioCobranca> listaRelatorioCobrancas = new ArrayList<RelatorioCobranca>();
        try{
        	conn = hibernateSession.connection();	
     	    st = conn.createStatement();
      	    String invertermanifesto = retornarInverterManifesto();
      	    StringBuilder sqlrelatoriocob = new StringBuilder();
      	    sqlrelatoriocob.append("SELECT NFSAID.CODCOB, COUNT(*) AS QT \n");
      	   	sqlrelatoriocob.append("FROM NFSAID \n");
      	   	// Counts notes per charge type for vend in the period.
      	   	sqlrelatoriocob.append("WHERE NFSAID.CODVEND = " + vend + " \n");
      	    sqlrelatoriocob.append("AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
      	    sqlrelatoriocob.append("AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
	        if(invertermanifesto != null && invertermanifesto.equals("S")){
               sqlrelatoriocob.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
            }else{
               sqlrelatoriocob.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
            }    
	        sqlrelatoriocob.append("AND NFSAID.DUPLICOUTP12 <> 'S' \n");
      	    sqlrelatoriocob.append("AND CODFILIAL IN ('" + filial + "') \n");
      	    sqlrelatoriocob.append("GROUP BY NFSAID.CODCOB \n");		
      	    System.out.println(sqlrelatoriocob.toString());
      	    rs = st.executeQuery(sqlrelatoriocob.toString());
      	    while(rs.next()){
      	    	RelatorioCobranca relatorioCobranca = new RelatorioCobranca();
      	    	relatorioCobranca.setCodcob(rs.getString("CODCOB"));
      	    	relatorioCobranca.setQt(rs.getDouble("QT"));
      	    	listaRelatorioCobrancas.add(relatorioCobranca);
      	    }
      	    objetoDados.setListaRelatorioCobrancas(listaRelatorioCobrancas);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RelatorioCobrança");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}

// ====================Relatorio Cobranca Valor================================
        List<RelatorioCobrancaValor> listaRelatorioCobrancasValor = new ArrayList<RelatorioCobrancaValor>();
        try{
        	conn = hibernateSession.connection();	
     	    st = conn.createStatement();
      	    String invertermanifesto = retornarInverterManifesto();
      	    StringBuilder sqlCobrancaValor = new StringBuilder();
      	    sqlCobrancaValor.append("SELECT NFSAID.CODCOB, SUM(NFSAID.VLTOTAL) AS VALORTOTAL \n");
      	   	sqlCobrancaValor.append("FROM NFSAID WHERE NFSAID.CODVEND = " + vend + " \n");
      	    sqlCobrancaValor.append("AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')");
	        if(invertermanifesto != null && invertermanifesto.equals("S")){
              sqlCobrancaValor.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
            }else{
              sqlCobrancaValor.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
            }  
	        sqlCobrancaValor.append("AND NFSAID.DUPLICOUTP12 <> 'S' \n");
      	    // Sums note totals per charge type, leaving out code 'MANF'.
      	    sqlCobrancaValor.append("AND CODCOB <> 'MANF' AND CODFILIAL IN ('" + filial + "') GROUP BY NFSAID.CODCOB");		
      	    System.out.println(sqlCobrancaValor.toString());
      	    rs = st.executeQuery(sqlCobrancaValor.toString());
      	    while(rs.next()){
      	    	RelatorioCobrancaValor relatorioCobrancaValor = new RelatorioCobrancaValor();
      	    	relatorioCobrancaValor.setCodcob(rs.getString("CODCOB"));
      	    	relatorioCobrancaValor.setValor(rs.getBigDecimal("VALORTOTAL"));
      	    	listaRelatorioCobrancasValor.add(relatorioCobrancaValor);
      	    }
      	    objetoDados.setListaRelatorioCobrancaValor(listaRelatorioCobrancasValor);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RelatorioCobrança");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}

//================================ Relatorio Venda Mofados Vencidos ==========================================
        List<RelatorioVendaMofadosVencidos> listaRelatorioVendaMofadosVencidos = new ArrayList<RelatorioVendaMofadosVencidos>();
        try{
        	conn = hibernateSession.connection();	
      	    st = conn.createStatement();
      	    String invertermanifesto = retornarInverterManifesto();
       	    StringBuilder sqlRelatorioVendaMofadosVencidos = new StringBuilder();
       	    // QTLIQUIDO is the total quantity ordered, from the subquery, minus the QTMOFADOS,
       	    // QTVENCIDOS and QTAVARIAS sums: 100 - 3 - 2 - 1 = 94.
       	    sqlRelatorioVendaMofadosVencidos.append("SELECT SUM(ITEMPED.QTPEDIDA) AS QTTOTALPEDIDO,  \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" SUM(PRODUTOINDENIZ.QTMOFADOS) AS QTMOFADOS, \n");
       	    sqlRelatorioVendaMofadosVencidos.append("SUM(PRODUTOINDENIZ.QTVENCIDOS)  AS QTDEVENCIDOS,  \n");
       	    sqlRelatorioVendaMofadosVencidos.append("SUM(PRODUTOINDENIZ.QTAVARIAS)  AS QTDEAVARIAS, \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" ((SELECT SUM(ITEMPED.QTPEDIDA) FROM ITEMPED, CABPED,PRODUTOINDENIZ WHERE ITEMPED.QTPEDIDA > 0 AND CABPED.CODVEND = " + vend + " \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.numped = ITEMPED.NUMPED  \n");
	        if(invertermanifesto != null && invertermanifesto.equals("S")){
                    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
            }else{
                    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
            }  
	        sqlRelatorioVendaMofadosVencidos.append("AND CABPED.DUPLICOUTP12 <> 'S' \n");
            sqlRelatorioVendaMofadosVencidos.append(" AND PRODUTOINDENIZ.NUMPED = ITEMPED.NUMPED \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY')  \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')) \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" - SUM(PRODUTOINDENIZ.QTMOFADOS) \n");
       	    sqlRelatorioVendaMofadosVencidos.append(" - SUM(PRODUTOINDENIZ.QTVENCIDOS) \n");
            sqlRelatorioVendaMofadosVencidos.append(" - SUM(PRODUTOINDENIZ.QTAVARIAS)) AS QTLIQUIDO \n"); 
       	    sqlRelatorioVendaMofadosVencidos.append("FROM ITEMPED, CABPED,PRODUTOINDENIZ WHERE ITEMPED.QTPEDIDA > 0 \n");
       	    sqlRelatorioVendaMofadosVencidos.append("AND CABPED.CODVEND = " + vend + " \n");
       	    sqlRelatorioVendaMofadosVencidos.append("AND CABPED.numped = ITEMPED.NUMPED  \n");
       	    sqlRelatorioVendaMofadosVencidos.append("AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
       	    sqlRelatorioVendaMofadosVencidos.append("AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')  \n");
       	    sqlRelatorioVendaMofadosVencidos.append("AND PRODUTOINDENIZ.NUMPED = ITEMPED.NUMPED \n");
	        if(invertermanifesto != null && invertermanifesto.equals("S")){
                    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
            }else{
                    sqlRelatorioVendaMofadosVencidos.append(" AND CABPED.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
            }  
	        sqlRelatorioVendaMofadosVencidos.append("AND CABPED.DUPLICOUTP12 <> 'S' \n");
	        sqlRelatorioVendaMofadosVencidos .append("GROUP BY CABPED.CODVEND \n");
       	    System.out.println(sqlRelatorioVendaMofadosVencidos.toString());
       	    rs = st.executeQuery(sqlRelatorioVendaMofadosVencidos.toString());
       		// Grouping by CODVEND with a single vendor gives at most one row, so only the first
       		// row is read.
       		if(rs.next()){
       			RelatorioVendaMofadosVencidos relatorio = new RelatorioVendaMofadosVencidos();
       			relatorio.setQtliquido(rs.getLong("QTLIQUIDO"));
       			relatorio.setQtmofados(rs.getLong("QTMOFADOS"));
       			relatorio.setQttotalpedido(rs.getLong("QTTOTALPEDIDO"));
       			relatorio.setQtvencidos(rs.getLong("QTDEVENCIDOS"));
       			relatorio.setQtavarias(rs.getLong("QTDEAVARIAS"));
       			listaRelatorioVendaMofadosVencidos.add(relatorio);
       		}
       	    objetoDados.setListaMofadosVencidos(listaRelatorioVendaMofadosVencidos);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RelatorioVendaMofadosVencidos");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
       
//=============================== Relatorio Desenpenho ============================================= //
        List<RelatorioDesenpenho> listaRelatorioDesenpenhos = new ArrayList<RelatorioDesenpenho>();
        try{
        	conn = hibernateSession.connection();	
      	    st = conn.createStatement();
      	    String invertermanifesto = retornarInverterManifesto();
      	    StringBuilder sqlRelatorioDesenpenho = new StringBuilder();
      	    sqlRelatorioDesenpenho.append("SELECT  CODVEND,NOME, \n");
      	    // For each vendor, NVL makes VLVENDA 0 when there are no notes in the period; COUNT
      	    // already returns 0 on its own.
      	    sqlRelatorioDesenpenho.append("NVL((SELECT SUM(VLTOTAL) \n");
      	    sqlRelatorioDesenpenho.append("FROM NFSAID \n");
      	    sqlRelatorioDesenpenho.append("WHERE CODVEND = VENDEDOR.CODVEND \n");
      	    sqlRelatorioDesenpenho.append("AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
      	    sqlRelatorioDesenpenho.append("AND DTEMISSAO <= TO_DATE('" + dtfim +"', 'DD/MM/YYYY') \n");
            if(invertermanifesto != null && invertermanifesto.equals("S")){
                    sqlRelatorioDesenpenho.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
                }else{
                    sqlRelatorioDesenpenho.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
                }  
            sqlRelatorioDesenpenho.append("AND NFSAID.DUPLICOUTP12 <> 'S' \n");
      	    sqlRelatorioDesenpenho.append("AND CODFILIAL IN ('" + filial + "') ),0) AS VLVENDA, \n");
      	    sqlRelatorioDesenpenho.append("(SELECT COUNT(*) \n");
      	    sqlRelatorioDesenpenho.append("FROM NFSAID \n");
      	    sqlRelatorioDesenpenho.append("WHERE CODVEND = VENDEDOR.CODVEND \n");
      	    sqlRelatorioDesenpenho.append("AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
      	    sqlRelatorioDesenpenho.append("AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
            if(invertermanifesto != null && invertermanifesto.equals("S")){
                    sqlRelatorioDesenpenho.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
                }else{
                    sqlRelatorioDesenpenho.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
                }  
            sqlRelatorioDesenpenho.append("AND NFSAID.DUPLICOUTP12 <> 'S' \n");
      	    sqlRelatorioDesenpenho.append("AND CODFILIAL IN ('" + filial + "') ) AS QTVENDAS \n");
      	    sqlRelatorioDesenpenho.append("FROM VENDEDOR \n");
      	    // Includes every vendor whose TIPOVEND is set and is not 'I'. A null TIPOVEND counts
      	    // as 'I' and is left out.
      	    sqlRelatorioDesenpenho.append("WHERE NVL(TIPOVEND,'I') <> 'I' \n");
      	    sqlRelatorioDesenpenho.append("ORDER BY  CODVEND");
      	    System.out.println(sqlRelatorioDesenpenho.toString());
      	    rs = st.executeQuery(sqlRelatorioDesenpenho.toString());
      	    while(rs.next()){
      	    	RelatorioDesenpenho relatorioDesenpenho = new RelatorioDesenpenho();
      	    	relatorioDesenpenho.setCodvend(rs.getLong("CODVEND"));
      	    	relatorioDesenpenho.setNome(rs.getString("NOME"));
      	    	relatorioDesenpenho.setVlvenda(rs.getDouble("VLVENDA"));
      	    	relatorioDesenpenho.setQtvendas(rs.getDouble("QTVENDAS"));
      	    	listaRelatorioDesenpenhos.add(relatorioDesenpenho);
      	    }
      	    objetoDados.setListaRelatorioDesenpenhos(listaRelatorioDesenpenhos);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RelatorioDesenpenho");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
        
//=============================== Relatorio Rendimento ============================================= //
        List<RelatorioRendimento> listaRelatorioRendimentos = new ArrayList<RelatorioRendimento>();
        try{
        	conn = hibernateSession.connection();	
      	    st = conn.createStatement();
      	    // Gives the same two figures as the performance report, but for vend only and
      	    // excluding TIPO 10 and 13 instead of the manifest-dependent lists.
      	    String sqlRelatorioRendimento = "SELECT  CODVEND,NOME, \n"+
      	    "NVL((SELECT SUM(VLTOTAL) \n"+
      	    "FROM NFSAID \n"+
      	    "WHERE CODVEND = VENDEDOR.CODVEND \n"+
      	    "AND DTEMISSAO >= TO_DATE('"+ dtini + "', 'DD/MM/YYYY') \n"+
      	    "AND DTEMISSAO <= TO_DATE('"+ dtfim +"', 'DD/MM/YYYY') \n"+
      	    "AND TIPO NOT IN (10,13) \n"+
      	    "AND CODFILIAL IN ('"+ filial +"') ),0) AS VLVENDA, \n"+
      	    "(SELECT COUNT(*) \n"+
      	    "FROM NFSAID \n"+
      	    "WHERE CODVEND = VENDEDOR.CODVEND \n"+
      	    "AND DTEMISSAO >= TO_DATE('"+ dtini + "', 'DD/MM/YYYY') \n"+
      	    "AND DTEMISSAO <= TO_DATE('"+ dtfim +"', 'DD/MM/YYYY') \n"+
      	    "AND TIPO NOT IN (10,13) \n"+
      	    "AND CODFILIAL IN ('"+ filial +"') ) AS QTVENDAS \n"+
      	    "FROM VENDEDOR \n"+
      	    "WHERE CODVEND = '" + vend +"' \n"+
      	    "ORDER by  VLVENDA DESC";
      	    System.out.println(sqlRelatorioRendimento.toString());
      	    rs = st.executeQuery(sqlRelatorioRendimento);
      	    while(rs.next()){
      	    	RelatorioRendimento relatorioRendimento = new RelatorioRendimento();
      	    	relatorioRendimento.setCodvend(rs.getLong("CODVEND"));
      	    	relatorioRendimento.setNome(rs.getString("NOME"));
      	    	relatorioRendimento.setVlvenda(rs.getDouble("VLVENDA"));
      	    	relatorioRendimento.setQtvendas(rs.getDouble("QTVENDAS"));
      	    	listaRelatorioRendimentos.add(relatorioRendimento);
      	    }
      	    objetoDados.setListaRelatorioRendimentos(listaRelatorioRendimentos);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_RelatorioRendimento");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
        
//=============================== PreçoManifesto ============================================= //
        List<PrecoManifesto> listaPrecoManifestos = new ArrayList<PrecoManifesto>();
        // Manifest only: region prices of the products ordered on the load. Without a load number,
        // only a message is printed.
        if(!numcar.equals("")){
        	try{
  	      	    conn = hibernateSession.connection();	
  	      	    st = conn.createStatement();
  	      	    String sqlPrecoManifesto = "SELECT \n"+
  	      	    "PRECO.CODPROD, \n"+
  	      	    "PRECO.NUMREGIAO, \n"+
  	      	    "PRECO.CODTRIBUT, \n"+
  	      	    "NVL(PRECO.PVENDA1,0)AS PVENDA1, \n"+
  	      	    "NVL(PRECO.PVENDA2,0)AS PVENDA2, \n"+
  	      	    "NVL(PRECO.PVENDA3,0)AS PVENDA3, \n"+
  	      	    "NVL(PRECO.PVENDA4,0)AS PVENDA4, \n"+
  	      	    "NVL(PRECO.PVENDA5,0)AS PVENDA5, \n"+
  	      	    "NVL(PRECO.PVENDA6,0)AS PVENDA6, \n"+
  	      	    "NVL(PRECO.PVENDA7,0)AS PVENDA7, \n"+
  	      	    "NVL(PRECO.POFERTA,0)AS POFERTA, \n"+
  	      	    "NVL(PRECO.PERDESC,0)AS PERDESC, \n"+
  	      	    "NVL(PRECO.PERACRESMAX,0)AS PERACRESMAX, \n"+
  	      	    "ESTOQUE.CODFILIAL \n"+
  	      	    "FROM PRECO, PRODUTO, ESTOQUE, CABPED, ITEMPED \n"+
  	      	    "WHERE PRECO.CODPROD = PRODUTO.CODPROD \n"+
  	      	    "AND CABPED.NUMCAR = " + numcar + " \n"+
  	      	    "AND CABPED.NUMPED = ITEMPED.NUMPED \n"+
  	      	    "AND PRODUTO.CODPROD = ITEMPED.CODPROD \n"+
  	      	    "AND PRECO.CODPROD = ESTOQUE.CODPROD \n"+
  	      	    "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n"+
  	      	    "AND VENDA_FV = 'S' \n"+
  	      	    "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' \n"+
  	      	    "AND PRODUTO.DTEXCLUSAO IS NULL \n"+
  	      	    "AND PRECO.NUMREGIAO IN \n"+
  	      	    "( \n"+
  	      	    "SELECT \n"+
  	      	    "PRACA.NUMREGIAO \n"+
  	      	    "FROM CLIENTE, PRACA \n"+
  	      	    "WHERE ( (CLIENTE.CODVEND = " + vend + ") OR (CLIENTE.CODVEND2 = " + vend +") OR (CLIENTE.CODVEND3 = " + vend + ") OR (CLIENTE.CODVEND4 = " + vend +") ) \n"+
  	      	    "GROUP BY PRACA.NUMREGIAO \n"+
  	      	    ") \n"+
  	      	    "ORDER BY CODPROD";
  	      	    System.out.println(sqlPrecoManifesto.toString());
  	      	    rs = st.executeQuery(sqlPrecoManifesto);
  	      	    while(rs.next()){
  	      	    	PrecoManifesto precoManifesto = new PrecoManifesto();
  	      	    	precoManifesto.setCodprod(rs.getLong("CODPROD"));
  	      	    	precoManifesto.setNumRegiao(rs.getLong("NUMREGIAO"));
  	      	    	precoManifesto.setPvenda1(rs.getDouble("PVENDA1"));
  	      	    	precoManifesto.setPvenda2(rs.getDouble("PVENDA2"));
  	      	    	precoManifesto.setPvenda3(rs.getDouble("PVENDA3"));
  	      	    	precoManifesto.setPvenda4(rs.getDouble("PVENDA4"));
  	      	    	precoManifesto.setPvenda5(rs.getDouble("PVENDA5"));
  	      	    	precoManifesto.setPvenda6(rs.getDouble("PVENDA6"));
  	      	    	precoManifesto.setPvenda7(rs.getDouble("PVENDA7"));
  	      	    	precoManifesto.setPoferta(rs.getDouble("POFERTA"));
  	      	    	precoManifesto.setPerdesc(rs.getDouble("PERDESC"));
  	      	    	precoManifesto.setPeracres(rs.getDouble("PERACRESMAX"));
  	      	    	precoManifesto.setCodfilial(rs.getInt("CODFILIAL"));
  	      	    	precoManifesto.setCodtribut(rs.getInt("CODTRIBUT"));
  	      	    	listaPrecoManifestos.add(precoManifesto);
  	      	    }
  	      	    objetoDados.setListaPrecoManifestos(listaPrecoManifestos);
            }catch(Exception e){
            	e.printStackTrace();
            	Utils.messageException(e ,"BuscaDados_PrecoManifesto");
            }finally{
     		    fechaObjetosBanco(conn, rs, st);
     		}
        }else{
        	System.out.println("Não usa manifesto! PrecoManifesto");
        }
        
//=============================== META PROD ============================================= //
        List<MetaProd> listaMetaProd = new ArrayList<MetaProd>();
        try{
        	// Runs only when MetasProduto is "S". VLVENDAPROJ is the region 1 table price times
        	// the projected quantity: 12.50 × 40 = 500.
        	if(config.getMetasProduto() != null && !config.getMetasProduto().isEmpty() && config.getMetasProduto().equals("S")){
        	conn = hibernateSession.connection();	
     	    st = conn.createStatement();
     	    String invertermanifesto = retornarInverterManifesto();
     	    StringBuffer sqlMetaProd = new StringBuffer(); 
     	    sqlMetaProd.append("SELECT METAPROD.CODFILIAL, METAPROD.CODVEND, METAPROD.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE,METAPROD.DTINI, \n");
     	    sqlMetaProd.append("METAPROD.DTFIM, METAPROD.DATA, NVL(METAPROD.QTDEPROJ,0) AS QTDEPROJ, ( NVL(PRECO.PTABELA,0) * NVL(METAPROD.QTDEPROJ,0) ) AS VLVENDAPROJ \n");
     	    sqlMetaProd.append("FROM VENDEDOR, METAPROD, PRECO, PRODUTO \n");
     	    sqlMetaProd.append("WHERE METAPROD.CODPROD = PRODUTO.CODPROD \n");  
     	    sqlMetaProd.append("AND METAPROD.codprod = PRECO.CODPROD \n");
     	    sqlMetaProd.append("AND METAPROD.CODVEND = VENDEDOR.CODVEND \n");
     	    sqlMetaProd.append("AND VENDEDOR.CODVEND = "+vend+"   \n");
     	    sqlMetaProd.append("AND PRECO.NUMREGIAO = '1'  \n");
     	    sqlMetaProd.append("AND METAPROD.CODFILIAL IN ('"+filial+"')  \n");
     	    // A goal must lie wholly inside the period: DTINI not before dtini and DTFIM not after
     	    // dtfim.
     	    sqlMetaProd.append("AND METAPROD.dtini >= TO_DATE('"+dtini+"','DD/MM/YYYY')  \n");
     	    sqlMetaProd.append("AND METAPROD.DTFIM <= TO_DATE('"+dtfim+"','DD/MM/YYYY')  \n");
     	    sqlMetaProd.append("ORDER BY METAPROD.CODPROD  \n");
     	    System.out.println(sqlMetaProd.toString());
     	    rs = st.executeQuery(sqlMetaProd.toString());
     	    // con is handed to retornarValoresFaturadosMetaProd for each goal. That helper closes
     	    // its own statement and result set but not con.
     	    Connection con = hibernateSession.connection();
     	    while(rs.next()){
     	      MetaProd meta = new MetaProd();
     	      meta.setCodfilial(rs.getString("CODFILIAL"));
     	      meta.setCodprod(rs.getLong("CODPROD"));
     	      meta.setCodvend(rs.getLong("CODVEND"));
     	      meta.setData(rs.getDate("DATA"));
     	      meta.setDtfim(rs.getDate("DTFIM"));
     	      meta.setDtini(rs.getDate("DTINI"));
     	      meta.setEmbalagem(rs.getString("EMBALAGEM"));
     	      meta.setQtdeproj(rs.getDouble("QTDEPROJ"));
     	      meta.setUnidade(rs.getString("UNIDADE"));
     	      meta.setVlvendaproj(rs.getDouble("VLVENDAPROJ"));
     	      meta.setDescricao(rs.getString("DESCRICAO"));
     	      // Adds the invoiced quantity and value for the goal's product, vendor and branch
     	      // over the same period.
     	      meta = retornarValoresFaturadosMetaProd(con, meta, dtini,dtfim, invertermanifesto);
     	      listaMetaProd.add(meta);
     	      }
        	}
     	  objetoDados.setListaMetaProd(listaMetaProd);
       }catch(Exception e){
    	e.printStackTrace();
    	Utils.messageException(e ,"BuscaDados_MetaProd");
       }finally{
  		   fechaObjetosBanco(conn, rs, st);
  		}

//=============================== META MARCA ============================================= //
        List<MetaMarca> listaMetaMarca = new ArrayList<MetaMarca>();
        try{
        	conn = hibernateSession.connection();
        	st = conn.createStatement();
        	StringBuffer sqlMetaMarca = new StringBuffer();
        	// QTDEKG sums the goal quantities per brand within the period and branches. DISTINCT
        	// removes the duplicate rows created by joining PRODUTO and MOVIMENTACAO.
        	sqlMetaMarca.append(" SELECT DISTINCT VENDEDOR.CODVEND, VENDEDOR.NOME, VENDEDOR.CODSUPERVISOR, MARCAS.DESCRICAO, METAMARCA.CODMARCA,");
        	sqlMetaMarca.append("  ( SELECT SUM(QTDEKG)");
        	sqlMetaMarca.append("    FROM METAMARCA");
        	sqlMetaMarca.append("    WHERE CODVEND = VENDEDOR.CODVEND");
        	sqlMetaMarca.append("     AND DTINI >= TO_DATE('" + dtini + "', 'DD/MM/YYYY')");
        	sqlMetaMarca.append("      AND DTFIM <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')");
        	sqlMetaMarca.append("      AND CODFILIAL IN ('"+ filial +"') ");
        	sqlMetaMarca.append("      AND codmarca = MARCAS.codigo) AS QTDEKG");
        	// Because PRODUTO and MOVIMENTACAO are inner joins, a brand appears only if one of its
        	// products has at least one MOVIMENTACAO row, in any period.
        	sqlMetaMarca.append(" FROM VENDEDOR, MARCAS, METAMARCA, PRODUTO, MOVIMENTACAO");
        	sqlMetaMarca.append(" WHERE METAMARCA.codvend = VENDEDOR.codvend");
        	sqlMetaMarca.append(" AND METAMARCA.codmarca = MARCAS.codigo");
        	sqlMetaMarca.append(" AND PRODUTO.codmarca = MARCAS.codigo");
        	sqlMetaMarca.append(" AND PRODUTO.codprod = MOVIMENTACAO.codprod");
        	sqlMetaMarca.append(" AND METAMARCA.CODVEND IN (" + vend + ") ");
        	sqlMetaMarca.append(" AND METAMARCA.DTINI >= TO_DATE('" + dtini + "', 'DD/MM/YYYY')");
        	sqlMetaMarca.append(" AND METAMARCA.DTFIM <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')"); 
        	sqlMetaMarca.append(" AND NVL(METAMARCA.QTDEKG , 0) > 0");
        	sqlMetaMarca.append(" GROUP BY METAMARCA.CODMARCA, MARCAS.CODIGO, PRODUTO.CODMARCA, MARCAS.DESCRICAO, VENDEDOR.CODSUPERVISOR, VENDEDOR.CODVEND, METAMARCA.CODVEND, VENDEDOR.NOME, PRODUTO.CODPROD, MOVIMENTACAO.CODPROD, METAMARCA.CODFILIAL");
        	sqlMetaMarca.append(" ORDER BY METAMARCA.CODMARCA");
        	System.out.println(sqlMetaMarca.toString());
        	rs = st.executeQuery(sqlMetaMarca.toString());		    
        	while(rs.next()){
	    		MetaMarca marca = new MetaMarca();
	    		marca.setCodMarca(rs.getLong("CODMARCA"));
	    		marca.setCodSupervisor(rs.getLong("CODSUPERVISOR"));
	    		marca.setCodVend(rs.getLong("CODVEND"));
	    		marca.setDescricao(rs.getString("DESCRICAO"));
	    		// Fields this query does not compute are set to 0, so the objects carry no nulls.
	    		marca.setMix(0.0);
	    		marca.setNome(rs.getString("NOME"));
	    		marca.setPercom(0.0);
	    		marca.setQtCli(0L);
	    		marca.setQtCliAtend(0L);
	    		marca.setQtdeKg(rs.getDouble("QTDEKG"));
	    		marca.setQtNfs(0L);
	    		marca.setTotPeso(0.0);
	    		marca.setVlInad(0.0);
	    		marca.setVlRecebimento(0.0);
	    		listaMetaMarca.add(marca);
            }
		    objetoDados.setListaMetaMarca(listaMetaMarca);
    	}catch(Exception e){
    	    e.printStackTrace();
    	    Utils.messageException(e ,"BuscaDados_MetaMarca");
    	    
        }finally {
 		   fechaObjetosBanco(conn, rs, st);
 	    }
        
//=============================== META FORCENEDOR ============================================= //
        List<MetaFornec> listametafornec = new ArrayList<MetaFornec>();
        try{
        	conn = hibernateSession.connection();	
     	    st = conn.createStatement();
     	    StringBuffer sqlMetaFornec = new StringBuffer();
     	    // Builds one row per supplier goal of vend in the period, with subqueries for goal,
     	    // sales, note count, clients, receipts, overdue amount, average PERCOM, mix and ED
     	    // value, each restricted to products whose main supplier is that goal's supplier.
     	    sqlMetaFornec.append("SELECT DISTINCT VENDEDOR.CODVEND, VENDEDOR.NOME, METAFORNECRCA.CODFORNEC, FORNECEDOR.FORNECEDOR, \n");
     	    sqlMetaFornec.append("--VL. META \n");
     	    sqlMetaFornec.append("( SELECT SUM(VLMETA) \n");
     	    sqlMetaFornec.append("FROM METAFORNECRCA \n");
     	    sqlMetaFornec.append("WHERE CODVEND = VENDEDOR.CODVEND \n");
     	    sqlMetaFornec.append(" AND DATA >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append(" AND DATA <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND CODFORNEC = fornecedor.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND CODFILIAL IN( '" + filial + "') ) AS VLMETA, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--VL. VENDA \n");
     	   	sqlMetaFornec.append("NVL(( SELECT SUM((MOVIMENTACAO.QT * MOVIMENTACAO.PUNIT)) AS VLVENDA \n");
     	   	sqlMetaFornec.append("FROM MOVIMENTACAO, NFSAID, PRODUTO, FORNECEDOR \n");
     	   	sqlMetaFornec.append("WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append(" AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");
     	   	sqlMetaFornec.append("  AND NFSAID.CODVEND IS NOT NULL \n");
     	   	sqlMetaFornec .append("  AND NVL(NFSAID.DUPLICOUTP12,'N') <> 'S' \n");
     	   	sqlMetaFornec.append(" AND NFSAID.CODFILIAL IN ('" + filial + "') \n");
     	   	sqlMetaFornec.append("AND NFSAID.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("  AND NFSAID.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODVEND = VENDEDOR.CODVEND \n");
     	   	sqlMetaFornec.append("GROUP BY PRODUTO.CODFORNECPRINC, FORNECEDOR.FORNECEDOR),0) AS VLVENDA, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--QT NFS \n");
     	   	sqlMetaFornec.append("\t( SELECT COUNT(DISTINCT (NFSAID.NUMVENDA)) \n");
     	   	sqlMetaFornec.append("FROM NFSAID, MOVIMENTACAO, PRODUTO, FORNECEDOR \n");
     	   	sqlMetaFornec.append("WHERE NFSAID.NUMVENDA = MOVIMENTACAO.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");
     	   	sqlMetaFornec.append("  AND NFSAID.CODVEND IS NOT NULL \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.DUPLICOUTP12,'N') <> 'S' \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODFILIAL IN ('" + filial + "') \n");
     	   	sqlMetaFornec.append(" AND NFSAID.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append(" AND NFSAID.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append(" AND NFSAID.CODVEND =  VENDEDOR.CODVEND \n");
     	   	sqlMetaFornec.append("GROUP BY PRODUTO.CODFORNECPRINC, FORNECEDOR.FORNECEDOR) AS QTNFS, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--QT CLI \n");
     	   	sqlMetaFornec.append("( SELECT COUNT(CODCLI) \n");
     	   	sqlMetaFornec.append(" FROM CLIENTE \n");
     	   	sqlMetaFornec.append(" WHERE CODVEND = VENDEDOR.CODVEND ) AS QTCLI, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("  --QT CLI ATENDIDOS \n");
     	   	sqlMetaFornec.append("(  SELECT COUNT(DISTINCT(NFSAID.CODCLI)) \n");
     	   	sqlMetaFornec.append("FROM NFSAID, MOVIMENTACAO, PRODUTO, FORNECEDOR \n");
     	   	sqlMetaFornec.append("WHERE NFSAID.NUMVENDA = MOVIMENTACAO.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
     	   	sqlMetaFornec.append("AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");
     	   	sqlMetaFornec.append("AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");
     	   	sqlMetaFornec.append("  AND NFSAID.CODVEND IS NOT NULL \n");
     	   	sqlMetaFornec .append("  AND NVL(NFSAID.DUPLICOUTP12,'N') <> 'S' \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODFILIAL IN ('" + filial + "') \n");
     	   	sqlMetaFornec.append("AND NFSAID.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND NFSAID.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODVEND = VENDEDOR.CODVEND ) AS QTCLIATEND, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--VL RECEBIDO \n");
     	   	sqlMetaFornec.append("NVL((SELECT SUM(VPAGO) \n");
     	   	sqlMetaFornec.append("FROM CRECEBER, NFSAID \n");
     	   	sqlMetaFornec.append("WHERE CRECEBER.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND (SELECT DISTINCT FORNECEDOR.CODFORNEC FROM PRODUTO, FORNECEDOR, MOVIMENTACAO \n");
     	   	sqlMetaFornec.append("\tWHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("\tAND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC ) = METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTPAGO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTPAGO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODCOB <> 'DESD' \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODFILIAL IN ('" + filial + "') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODVEND = VENDEDOR.CODVEND ),0) AS VLRECEBIMENTO, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--VL INADIMPLENCIA \n");
     	   	sqlMetaFornec.append("NVL(( SELECT SUM(VALOR) \n");
     	   	sqlMetaFornec.append("FROM CRECEBER, NFSAID \n");
     	   	sqlMetaFornec.append("WHERE CRECEBER.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND (SELECT DISTINCT FORNECEDOR.CODFORNEC FROM PRODUTO, FORNECEDOR, MOVIMENTACAO \n");
     	   	sqlMetaFornec.append("WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC ) = METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTVENC >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTVENC <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')  \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTVENC < TRUNC(SYSDATE) \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTPAGO IS NULL \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODFILIAL IN ('" + filial + "') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODVEND = VENDEDOR.CODVEND),0) AS VLINAD, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--PERCOMISSAO \n");
     	   	sqlMetaFornec.append("NVL(ROUND((  SELECT AVG(PERCOM) \n");
     	   	sqlMetaFornec.append("FROM CRECEBER, NFSAID \n");
     	   	sqlMetaFornec.append("WHERE CRECEBER.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("AND (SELECT DISTINCT FORNECEDOR.CODFORNEC FROM PRODUTO, FORNECEDOR, MOVIMENTACAO \n");
     	   	sqlMetaFornec.append("WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC ) =  METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTVENC >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTVENC <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTVENC < TRUNC(SYSDATE) \n");
     	   	sqlMetaFornec.append("AND CRECEBER.DTPAGO IS NULL \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODFILIAL IN ('" + filial + "') \n");
     	   	sqlMetaFornec.append("AND CRECEBER.CODVEND = VENDEDOR.CODVEND ),2),0) AS PERCOM, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--QTPROD \n");
     	   	sqlMetaFornec.append("( SELECT COUNT(DISTINCT(MOVIMENTACAO.CODPROD)) \n");
     	   	sqlMetaFornec.append("FROM MOVIMENTACAO, NFSAID, PRODUTO, FORNECEDOR \n");
     	   	sqlMetaFornec.append("WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC =  METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.DTMOV >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.DTMOV <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODVEND = VENDEDOR.CODVEND \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.OPERACAO = 'S' \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODFILIAL IN ('" + filial + "') ) AS MIX, \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("--VLDEVOL \n");
     	   	sqlMetaFornec.append("( SELECT \n");
     	   	sqlMetaFornec.append("ROUND((NVL(SUM(DECODE(MOVIMENTACAO.OPERACAO,'ED',MOVIMENTACAO.QT*MOVIMENTACAO.PUNIT)),0)),2) \n");
     	   	sqlMetaFornec.append("FROM MOVIMENTACAO, NFSAID, PRODUTO, FORNECEDOR \n");
     	   	// DECODE matches 'ED' movements through NUMVENDADEV and all others through NUMVENDA,
     	   	// so an ED line is tied to the note stored in NUMVENDADEV.
     	   	sqlMetaFornec.append("WHERE DECODE(MOVIMENTACAO.OPERACAO,'ED',MOVIMENTACAO.NUMVENDADEV,MOVIMENTACAO.NUMVENDA) = NFSAID.NUMVENDA \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODVEND = VENDEDOR.CODVEND \n");
     	   	sqlMetaFornec.append("\tAND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n");
     	   	sqlMetaFornec.append("AND PRODUTO.CODFORNECPRINC = METAFORNECRCA.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");
     	   	sqlMetaFornec.append("  AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");
     	   	sqlMetaFornec .append("AND NVL(NFSAID.DUPLICOUTP12,'N') <> 'S' \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.DTMOV >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND MOVIMENTACAO.DTMOV <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND NFSAID.CODFILIAL IN ('" + filial + "') ) AS VLDEVOL \n");
     	   	sqlMetaFornec.append(" \n");
     	   	sqlMetaFornec.append("FROM VENDEDOR, FORNECEDOR, METAFORNECRCA \n");
     	   	sqlMetaFornec.append("WHERE METAFORNECRCA.CODFORNEC = FORNECEDOR.CODFORNEC \n");
     	   	sqlMetaFornec.append("AND METAFORNECRCA.CODVEND = VENDEDOR.CODVEND \n");
     	   	sqlMetaFornec.append("AND FORNECEDOR.DTEXCLUSAO IS NULL \n");
     	   	sqlMetaFornec.append("AND VENDEDOR.CODVEND = " + vend + " \n");
     	   	sqlMetaFornec.append("AND VENDEDOR.DTDEMISSAO IS NULL \n");
     	    sqlMetaFornec.append("AND METAFORNECRCA.DATA >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND METAFORNECRCA.DATA <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n");
     	   	sqlMetaFornec.append("AND METAFORNECRCA.CODVEND = VENDEDOR.CODVEND \n");
     	   	sqlMetaFornec.append("ORDER BY VENDEDOR.NOME \n");
     	   	System.out.println(sqlMetaFornec);
     	   	rs = st.executeQuery(sqlMetaFornec.toString());
     	   	while(rs.next()){
     	   		MetaFornec metafornec = new MetaFornec();
     	   		metafornec.setClientesatididos(rs.getString("QTCLIATEND"));
     	   		metafornec.setCodfornec(rs.getLong("CODFORNEC"));
     	   		metafornec.setDtfimmeta(dtfim);
     	   		metafornec.setDtinimeta(dtini);
     	   		metafornec.setFornecedor(rs.getString("FORNECEDOR"));
     	   		// VLVENDA and VLDEVOL are wrapped in NVL in the SQL, so of these three values only
     	   		// VLMETA can arrive null.
     	   		BigDecimal vlmeta = rs.getBigDecimal("VLMETA");
     	   		BigDecimal vlvenda = rs.getBigDecimal("VLVENDA");
     	   		BigDecimal vldevol = rs.getBigDecimal("VLDEVOL");
     	   		// vlliq = VLVENDA - VLDEVOL; metaatendida = vlliq × 100 / VLMETA; metaatingir =
     	   		// VLMETA - vlliq. Sales of 800, ED of 50 and a goal of 1000 give 750, 75.00 and
     	   		// 250.00.
     	   		BigDecimal vlliq = new BigDecimal(vlvenda.doubleValue()-vldevol.doubleValue());
     	   		String vlmetastr = Utils.arredondarDuasCasas(vlmeta);
     	   		String vlvendastr = Utils.arredondarDuasCasas(vlvenda);
     	   		String vldevolstr = Utils.arredondarDuasCasas(vldevol);
     	   		metafornec.setVlmeta(vlmetastr);
     	   		metafornec.setVltotal(vlvendastr);
     	   		metafornec.setVldevol(vldevolstr);
     	   		metafornec.setVendaliq(Utils.arredondarDuasCasas(vlliq));
     	   		Double metaatend = (vlvenda.doubleValue()-vldevol.doubleValue()) * 100.00 / vlmeta.doubleValue();
     	   		// A zero goal makes the division NaN (for 0/0) or infinite, and then "0.0" is
     	   		// stored. Double.equals treats NaN as equal to NaN, so the first test works.
     	   		if(!metaatend.equals(Double.NaN) && !Double.isInfinite(metaatend)){
     	   			metafornec.setMetaatendida(Utils.arredondarDuasCasas(new BigDecimal(metaatend)));
     	   		}else{
     	   			metafornec.setMetaatendida("0.0");
     	   		}
        		metafornec.setMetaatingir(Utils.arredondarDuasCasas(new BigDecimal(vlmeta.doubleValue()-vlliq.doubleValue())));
     	   		listametafornec.add(metafornec);
     	   	}
     	   	objetoDados.setListaMetaFornec(listametafornec);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_MetaFornec");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
        
//=================================META COM DESCONTO ==============================================//
        List<MetaComDesc> listaMetaComDesc = new ArrayList<MetaComDesc>();
        try{
        	conn = hibernateSession.connection();
   	      	st = conn.createStatement();
   	      	StringBuffer sql = new StringBuffer();
   	      	// Net value per product and PERCOM: ROUND(SUM(QT × PUNIT), 2) over 'S' movements on
   	      	// non-cancelled notes of vend in the period. A product sold at two percentages
   	      	// produces two rows.
   	      	sql.append("SELECT M.CODPROD, (SELECT DESCRICAO  \n");
   	      	sql.append("       FROM PRODUTO  \n");
   	      	sql.append("       WHERE CODPROD = M.CODPROD) DESCRICAO, M.PERCOM,  \n");
   	      	sql.append("       ROUND (SUM (M.QT * M.PUNIT), 2) VLVENDALIQ  \n");
   	      	sql.append("    FROM MOVIMENTACAO M, NFSAID N\n");
   	      	sql.append("   WHERE M.NUMVENDA = N.NUMVENDA  \n");
   	      	sql.append("     AND N.DTCANCEL IS NULL  \n");
   	      	sql.append("     AND M.DTMOV >= TO_DATE ('" + dtini + "', 'DD/MM/YYYY')  \n");
   	      	sql.append("     AND M.DTMOV <= TO_DATE ('" + dtfim + "', 'DD/MM/YYYY')  \n");
   	      	sql.append("     AND M.OPERACAO = 'S'  \n");
   	      	sql.append("     AND N.CODFILIAL IN ('" + filial + "')  \n");
   	      	// vend is pasted into IN (...), so it is compared as a bare numeric value.
   	      	sql.append("     AND N.CODVEND IN (" + vend + ")   \n");
   	      	sql.append("GROUP BY M.CODPROD, M.PERCOM \n");
   	      	System.out.println("MetaDescCom: " + "\n" + sql.toString());
   	      	rs = st.executeQuery(sql.toString());
   	      	while(rs.next()){
   	      		MetaComDesc mcd = new MetaComDesc();
   	      		mcd.setCodprod(rs.getLong("CODPROD"));
		    	mcd.setDescricao(rs.getString("DESCRICAO"));
		    	mcd.setPercom(rs.getDouble("PERCOM"));
		    	mcd.setVlvendaliq(rs.getDouble("VLVENDALIQ"));
   	      		listaMetaComDesc.add(mcd);
   	      	}
   	      	objetoDados.setListaMetaComDesc(listaMetaComDesc);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ,"BuscaDados_MetaMarca");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
        
//=================================TOTAL PESO==============================================//
        List<TotalPeso> listaTotPeso = new ArrayList<TotalPeso>();
        try{
        	conn = hibernateSession.connection();
   	      	st = conn.createStatement();
   	      	String invertermanifesto = retornarInverterManifesto();
   	      	StringBuffer sql = new StringBuffer();
   	      	// Sums TOTPESO of the vendor's orders in POSICAO 'L' or 'P'. TRUNC drops the time of
   	      	// day, so orders on dtfim count in full.
   	      	sql.append("SELECT CABPED.CODVEND, NOME, SUM(TOTPESO) AS TOT \n");
   	      	sql.append(" FROM CABPED, VENDEDOR \n");
   	      	sql.append(" WHERE CABPED.CODVEND = VENDEDOR.CODVEND \n");
   	      	sql.append(" AND TRUNC(DTEMISSAO) >= TO_DATE ('" + dtini + "', 'DD/MM/YYYY')  \n");
   	      	sql.append(" AND TRUNC(DTEMISSAO) <= TO_DATE ('" + dtfim + "', 'DD/MM/YYYY')  \n");
   	      	sql.append(" AND POSICAO IN ('L','P')  \n");
   	      	sql.append(" AND CODFILIAL IN ('" + filial + "')  \n");
   	      	sql.append(" AND CABPED.CODVEND IN (" + vend + ")   \n");
   	      	if(invertermanifesto != null && invertermanifesto.equals("S")){
                      sql.append(" AND CABPED.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
                }else{
                	  sql.append(" AND CABPED.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
                }  
   	      	sql.append("AND CABPED.DUPLICOUTP12 <> 'S' \n");
   	      	sql.append(" GROUP BY CABPED.CODVEND,NOME \n");
   	      	System.out.println("Total Peso: " + "\n" + sql.toString());
   	      	rs = st.executeQuery(sql.toString());
   	      	while(rs.next()){
   	      		TotalPeso totpeso = new TotalPeso();
   	      		totpeso.setCodvend(rs.getLong("CODVEND"));
   	      		totpeso.setNome(rs.getString("NOME"));
   	      		totpeso.setTotpeso(rs.getDouble("TOT"));
   	      		totpeso.setDtini(dtini);
   	      		totpeso.setDtfim(dtfim);
   	      		listaTotPeso.add(totpeso);
   	      	}
   	      	objetoDados.setListaTotalPeso(listaTotPeso);
        }catch(Exception e){
        	e.printStackTrace();
        	Utils.messageException(e ," ");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}
        
        
//===============================  Dados do Plano Pagto ============================================= //
	    String planos = "";
	    List<PlanoPagto> listaplano = new ArrayList<PlanoPagto>();
    	try {	
                conn = hibernateSession.connection();
    	       	st = conn.createStatement();
    	       	StringBuffer sqlpagto = new StringBuffer();
    	        // Loads the plans linked to vend through PLANOPAGTORCA, limited to plans that are
    	        // not 'CO' (null counts as 'VV'), have VENDA_FV 'S', belong to no branch or to
    	        // filial, and are not excluded.
    	        sqlpagto.append("SELECT CODPLPAG, DESCRICAO, PRAZO1, PRAZO2, PRAZO3, \n");
    	        sqlpagto.append("PRAZO4, PRAZO5, PRAZO6, NUMDIAS, NUMPR, PERDESC, NIVELACESSO, \n");
    	        sqlpagto.append("CODCOB, VLVENDAMIN, CODFILIAL, PLANOVALIDOFERTA, VLVENDAMINPARC_FV, TIPOVENDA FROM PLANOPAGTO, PLANOPAGTORCA \n");
    	        sqlpagto.append("WHERE NVL(TIPOVENDA,'VV') <> 'CO' AND NVL(VENDA_FV, 'N')  = 'S' \n");
    	        sqlpagto.append("AND (CODFILIAL IS NULL OR CODFILIAL IN ('" + filial + "')) \n");
    	        sqlpagto.append("AND PLANOPAGTORCA.CODPLANOPGTO = PLANOPAGTO.CODPLPAG \n");
    	        sqlpagto.append("AND PLANOPAGTORCA.CODVEND = " + vend + " \n");
    	        sqlpagto.append("AND PLANOPAGTO.DTEXCLUSAO IS NULL \n");
    	        System.out.println(sqlpagto.toString());
    	        rs = st.executeQuery(sqlpagto.toString());
    	        while(rs.next()){
    	           PlanoPagto pagto = new PlanoPagto();
    	           pagto.setPlanoPagtoCodPlPag(rs.getInt("CODPLPAG"));
    			   pagto.setPlanoPagtoDescricao(rs.getString("DESCRICAO"));
    			   pagto.setPlanoPagtoPrazo1(rs.getInt("PRAZO1"));
    			   pagto.setPlanoPagtoPrazo2(rs.getInt("PRAZO2"));
    			   pagto.setPlanoPagtoPrazo3(rs.getInt("PRAZO3"));
    			   pagto.setPlanoPagtoPrazo4(rs.getInt("PRAZO4"));
    			   pagto.setPlanoPagtoPrazo5(rs.getInt("PRAZO5"));
    			   pagto.setPlanoPagtoPrazo6(rs.getInt("PRAZO6"));
    			   pagto.setPlanoPagtoNumDias(rs.getInt("NUMDIAS"));
    			   pagto.setPlanoPagtoNumPr(rs.getInt("NUMPR"));
    			   pagto.setPlanoPagtoPerDesc(rs.getDouble("PERDESC"));
    			   pagto.setPlanoPagtoNivelAcesso(rs.getInt("NIVELACESSO"));
    			   pagto.setPlanoPagtoCodCob(rs.getString("CODCOB"));
    			   pagto.setPlanoValidoOferta(rs.getString("PLANOVALIDOFERTA"));
    			   pagto.setPlanoVlvendaminparcfv(rs.getDouble("VLVENDAMINPARC_FV"));
    			   pagto.setPlanoTpVenda(rs.getString("TIPOVENDA"));
    			   String codfilial = rs.getString("CODFILIAL");
                   if(codfilial != null && !codfilial.equals("")){
    			       pagto.setPlanocodfilial(codfilial);
                   }
                   else{
    			       pagto.setPlanocodfilial("");
                   }
    			   pagto.setPlanovlvendamin(rs.getDouble("VLVENDAMIN"));
    			   // Collects each plan code followed by a comma, for the PLANOPAGTO_COBRANCA
    			   // query further down.
    			   planos +=pagto.getPlanoPagtoCodPlPag()+",";
    			   listaplano.add(pagto);
    	         }
    	         // When the vendor has no linked plans, every plan meeting the same filters is
    	         // loaded instead, this time with PRAZO1 to PRAZO24.
    	         if(listaplano == null || listaplano.isEmpty()) {  	        
    	      	   sqlpagto = new StringBuffer();
    	 	       sqlpagto.append("SELECT CODPLPAG, DESCRICAO, PRAZO1, PRAZO2, PRAZO3, \n");
    	 	       sqlpagto.append("PRAZO4, PRAZO5, PRAZO6, PRAZO7, PRAZO8, PRAZO9, PRAZO10, PRAZO11, PRAZO12, PRAZO13, PRAZO14,  \n");
    	 	       sqlpagto.append("PRAZO15, PRAZO16, PRAZO17, PRAZO18, PRAZO19, PRAZO20, PRAZO21, PRAZO22,  PRAZO23,  PRAZO24, \n");
    	 	       sqlpagto.append("NUMDIAS, NUMPR, PERDESC, NIVELACESSO,  \n");
    	 	       sqlpagto.append("CODCOB, VLVENDAMIN, CODFILIAL, PLANOVALIDOFERTA, VLVENDAMINPARC_FV, TIPOVENDA FROM PLANOPAGTO \n");
    	 	       sqlpagto.append("WHERE NVL(TIPOVENDA,'VV') <> 'CO' AND NVL(VENDA_FV, 'N')  = 'S' \n");
    	 	       sqlpagto.append("AND (CODFILIAL IS NULL OR CODFILIAL IN ('" + filial + "')) \n");
    	 	       sqlpagto.append("AND PLANOPAGTO.DTEXCLUSAO IS NULL \n");
    	           // Running the query again on the same Statement closes the empty result of the
    	           // first query.
    	           rs = st.executeQuery(sqlpagto.toString());
    	   	       while(rs.next()){
    	   	          PlanoPagto pagto = new PlanoPagto();
    	   	          pagto.setPlanoPagtoCodPlPag(rs.getInt("CODPLPAG"));
    	   	   	 pagto.setPlanoPagtoDescricao(rs.getString("DESCRICAO"));
    	   	   	 pagto.setPlanoPagtoPrazo1(rs.getInt("PRAZO1"));
    	   	   	 pagto.setPlanoPagtoPrazo2(rs.getInt("PRAZO2"));
    	   	   	 pagto.setPlanoPagtoPrazo3(rs.getInt("PRAZO3"));
    	   	   	 pagto.setPlanoPagtoPrazo4(rs.getInt("PRAZO4"));
    	   	   	 pagto.setPlanoPagtoPrazo5(rs.getInt("PRAZO5"));
    	   	   	 pagto.setPlanoPagtoPrazo6(rs.getInt("PRAZO6"));
    	   	   	 pagto.setPlanoPagtoPrazo7(rs.getInt("PRAZO7"));
    	   	   	 pagto.setPlanoPagtoPrazo8(rs.getInt("PRAZO8"));
    	   	   	 pagto.setPlanoPagtoPrazo9(rs.getInt("PRAZO9"));
    	   	   	 pagto.setPlanoPagtoPrazo10(rs.getInt("PRAZO10"));
    	   	   	 pagto.setPlanoPagtoPrazo11(rs.getInt("PRAZO11"));
    	   	   	 pagto.setPlanoPagtoPrazo12(rs.getInt("PRAZO12"));
    	   	   	 pagto.setPlanoPagtoPrazo13(rs.getInt("PRAZO13"));
    	   	   	 pagto.setPlanoPagtoPrazo14(rs.getInt("PRAZO14"));
    	   	   	 pagto.setPlanoPagtoPrazo15(rs.getInt("PRAZO15"));
    	   	   	 pagto.setPlanoPagtoPrazo16(rs.getInt("PRAZO16"));
    	   	   	 pagto.setPlanoPagtoPrazo17(rs.getInt("PRAZO17"));
    	   	   	 pagto.setPlanoPagtoPrazo18(rs.getInt("PRAZO18"));
    	   	   	 pagto.setPlanoPagtoPrazo19(rs.getInt("PRAZO19"));
    	   	   	 pagto.setPlanoPagtoPrazo20(rs.getInt("PRAZO20"));
    	   	   	 pagto.setPlanoPagtoPrazo21(rs.getInt("PRAZO21"));
    	   	   	 pagto.setPlanoPagtoPrazo22(rs.getInt("PRAZO22"));
    	   	   	 pagto.setPlanoPagtoPrazo23(rs.getInt("PRAZO23"));
    	   	   	 pagto.setPlanoPagtoPrazo24(rs.getInt("PRAZO24"));
    	   	   	 pagto.setPlanoPagtoNumDias(rs.getInt("NUMDIAS"));
    	   	   	 pagto.setPlanoPagtoNumPr(rs.getInt("NUMPR"));
    	   	   	 pagto.setPlanoPagtoPerDesc(rs.getDouble("PERDESC"));
    	   	   	 pagto.setPlanoPagtoNivelAcesso(rs.getInt("NIVELACESSO"));
    	   	   	 pagto.setPlanoPagtoCodCob(rs.getString("CODCOB"));
    	   	   	 pagto.setPlanoValidoOferta(rs.getString("PLANOVALIDOFERTA"));
    	   	   	 pagto.setPlanoVlvendaminparcfv(rs.getDouble("VLVENDAMINPARC_FV"));
    	   	   	 pagto.setPlanoTpVenda(rs.getString("TIPOVENDA"));
    	   	   	 String codfilial = rs.getString("CODFILIAL");
    	                if(codfilial != null && !codfilial.equals("")){
    	   	       pagto.setPlanocodfilial(codfilial);
    	                }
    	                else{
    	   	       pagto.setPlanocodfilial("");
    	                }
    	   	   	 pagto.setPlanovlvendamin(rs.getDouble("VLVENDAMIN"));
    	   	   	 planos +=pagto.getPlanoPagtoCodPlPag()+",";
    	   	   	 listaplano.add(pagto);
    	   	         }
    	         }
    	           objetoDados.setListaPlanoPagto(listaplano);
    	    } catch(Exception e){
    			   e.printStackTrace();
    	          Utils.messageException(e ,"BuscaDados_PlanodePagamento");
    	    }finally{
    		   fechaObjetosBanco(conn, rs, st);
    	   	    }  
  
//=============================== Dados do PlanoPagto Cobranca ============================================= //
		List<PlanoPagtoCobranca> listaPlanoCobranca = new ArrayList<PlanoPagtoCobranca>();
		// Removes the trailing comma: 3,7, becomes 3,7.
		if(planos != null && !planos.equals("")){
			planos = planos.substring(0,planos.lastIndexOf(","));
		}
        try {			
   	        conn = hibernateSession.connection();
   	        st = conn.createStatement();
   	        StringBuffer sqlpgtocob = new StringBuffer();
   	        sqlpgtocob.append("SELECT \n");
   	        sqlpgtocob.append("CODPLPAG, \n");
   	        sqlpgtocob.append("CODCOB \n");
   	        sqlpgtocob.append("FROM PLANOPAGTO_COBRANCA \n");
   	        // When no plan was loaded, planos is empty and the text ends with IN (). The database
   	        // rejects that, the catch reports it, and no list is attached.
   	        sqlpgtocob.append("WHERE CODPLPAG IN ("+ planos +") \n");
   	        System.out.println(sqlpgtocob.toString());
   	        rs = st.executeQuery(sqlpgtocob.toString());
   	        while(rs.next()){
   	    	PlanoPagtoCobranca pagto = new PlanoPagtoCobranca();
   	    	pagto.setCodplpag(rs.getLong("CODPLPAG"));
   	    	pagto.setCodcob(rs.getString("CODCOB"));
   	    	listaPlanoCobranca.add(pagto);
            }
            objetoDados.setListaPlanoPagtoCobranca(listaPlanoCobranca);
        } catch(Exception e){
     	    e.printStackTrace();
     	    Utils.messageException(e ,"BuscaDados_PlanodePagamentoCobranca");
        }finally{
 		    fechaObjetosBanco(conn, rs, st);
 		}

//================================ Resumo de Venda =================================//
  	  	if(config.getTipocomissao() != null && config.getTipocomissao().equals("V")) {
			// With Tipocomissao "V" the summary comes from notes; with any other value it comes
			// from paid titles.
			objetoDados.setListaResumoVenda(retornarResumoVenda(vend, dtini, dtfim, filial));
		}
		else {
			objetoDados.setListaResumoVenda(retornarResumoVendaLiquidez(vend, dtini, dtfim, filial));
		}
  	    // Both summary helpers and retornarDevolucoes swallow their own exceptions and return an
  	    // empty list.
  	    objetoDados.setListaDevolucoes(retornarDevolucoes(vend, dtini, dtfim, filial));
  	    // Detaches every entity the persistence context manages before the JPQL lookup in
  	    // retornarAgendaRCA.
  	    entityManager.clear();
  	    objetoDados.setAgendarca(retornarAgendaRCA(vend));
  	    objetoDados.setListaRotasPeriodo(retornarRotaDiasPeriodo(vend));
  	    // retornarAgendaSemananal and retornarHist return null on SQLException, so these two lists
  	    // can be null instead of empty.
  	    objetoDados.setAgendarcasemanal(retornarAgendaSemananal(vend));
  	  	objetoDados.setListaHist(retornarHist());
  	  	return objetoDados;
  
    }

    /**
     * Sums the vendor's notes in the period into at most one ResumoVenda: VLTOTAL with or without
     * VLST depending on USASTRECALCULOCOMISSAO, VLCOMISSAO, and the ESTCOM reversal and return
     * sums. Any exception is swallowed and leaves the list empty.
     */
    private List<ResumoVenda> retornarResumoVenda(Object vend, String dtini, String dtfim, String filial){
        PreparedStatement st = null;
        ResultSet rs = null;
        List<ResumoVenda> list = new ArrayList<ResumoVenda>();
        String usarecalculo = retornarUsaStRecalculoComissao();
        String invertermanifesto = retornarInverterManifesto();
        Connection con = hibernateSession.connection();
        try {
            StringBuilder sql = new StringBuilder();
                // The flag is pasted into a DECODE: 'S' keeps SUM(VLTOTAL), while any other value,
                // null included, subtracts SUM(VLST) from it. Totals of 1000 with ST of 60 give
                // 940.
                sql.append("SELECT VENDEDOR.CODSUPERVISOR, NFSAID.CODVEND, VENDEDOR.NOME, SUPERVISOR.PERCOMISSAO AS PERCOMSUPERVISOR, \n");                sql.append(""                        
                        + new StringBuilder()
                                .append("  DECODE('")
                                .append(usarecalculo).append("','S',SUM(NFSAID.VLTOTAL) ,(SUM(NFSAID.VLTOTAL) - SUM(NVL(NFSAID.VLST,0)))  ) AS VLTOTAL,   \n")
                                .toString());
                sql.append("  SUM(NFSAID.VLCOMISSAO) AS VLCOMISSAO, \n");                sql.append("  MAX( (SELECT NVL(SUM(ESTCOM.VLESTORNO),0) \n");                sql.append("         FROM ESTCOM \n");                sql.append("         WHERE ESTCOM.CODVEND = NFSAID.CODVEND \n");                sql.append(new StringBuilder()
                        .append(" AND ESTCOM.DTESTORNO >= TO_DATE('")
                        .append(dtini)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append("AND ESTCOM.DTESTORNO <= TO_DATE('")
                        .append(dtfim)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append("     )) AS VLESTCON, \n");                sql.append(" MAX( (SELECT NVL(SUM(ESTCOM.VLDEVOL),0) \n");                sql.append("          FROM ESTCOM \n");                sql.append("         WHERE ESTCOM.CODVEND = NFSAID.CODVEND \n");                sql.append(new StringBuilder()
                        .append("          AND ESTCOM.DTESTORNO  >= TO_DATE('")
                        .append(dtini)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND ESTCOM.DTESTORNO <= TO_DATE('")
                        .append(dtfim)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append("    )) AS VLDEVOL, \n");                sql.append("  MAX((SELECT SUM(DECODE(TPLANC,'D', VALOR, (VALOR* -1)) ) \n");                sql.append("         FROM CCORREN \n");                sql.append("         WHERE CODFUNC = NFSAID.CODVEND \n");                sql.append("           AND TPPARCEIRO IN ('V', 'R') \n");                sql.append(new StringBuilder()
                        .append("  AND NFSAID.CODFILIAL IN ('")
                        .append(filial)
                        .append("') \n").toString());                sql.append(" )) AS VLVALES \n");                sql.append(" FROM NFSAID, VENDEDOR, SUPERVISOR, CLIENTE, COBRANCA, CABPED \n");                sql.append(" WHERE NFSAID.CODVEND = VENDEDOR.CODVEND \n");                sql.append("  AND VENDEDOR.CODSUPERVISOR = SUPERVISOR.CODSUPERVISOR \n");                sql.append("  AND NFSAID.CODCLI = CLIENTE.CODCLI \n");                sql.append("  AND NFSAID.CODCOB = COBRANCA.CODCOB(+) \n");                sql.append("  AND NFSAID.NUMPED = CABPED.NUMPED(+) \n");                sql.append("  AND CABPED.DUPLICOUTP12 <> 'S' \n");                sql.append("  AND NFSAID.CODFILIAL = CABPED.CODFILIAL \n");                if(invertermanifesto != null && invertermanifesto.equals("S")){
                    // Besides the manifest-dependent pair, this list also excludes TIPO 10 and 19.
                    sql.append("AND NFSAID.TIPO NOT IN (6,7,10,12,16,17,18,19,20,24,34,36,41,44,45) \n");
                }else{
                    sql.append("AND NFSAID.TIPO NOT IN (6,7,10,11,16,17,18,19,20,24,34,36,42,44,45) \n");
                }
                sql.append(new StringBuilder()
                        .append(" AND NFSAID.CODFILIAL IN ('")
                        .append(filial)
                        .append("') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND NFSAID.DTEMISSAO >= TO_DATE(' ")
                        .append(dtini)
                        .append("','DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND NFSAID.DTEMISSAO <= TO_DATE(' ")
                        .append(dtfim)
                        .append("','DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND NFSAID.CODVEND = ")
                        .append(vend)
                        .append(" \n").toString());                sql.append(" AND NVL(COBRANCA.PAGACOMISSAO, 'S') = 'S' \n");                sql.append(" AND NFSAID.DTCANCEL IS NULL \n");                sql.append(" GROUP BY VENDEDOR.CODSUPERVISOR, SUPERVISOR.NOME, NFSAID.CODVEND, VENDEDOR.NOME, SUPERVISOR.PERCOMISSAO \n");                sql.append(" ORDER BY VENDEDOR.CODSUPERVISOR, NFSAID.CODVEND \n");
            System.out.println(sql.toString());
            st = con.prepareStatement(sql.toString());
            rs = st.executeQuery();
            // The GROUP BY is per vendor and vend is a single code, so only the first row is read.
            if(rs.next()){
                ResumoVenda resumo = new ResumoVenda();
                resumo.setVlvenda(rs.getDouble("VLTOTAL"));
                resumo.setCodvend(rs.getLong("CODVEND"));
                resumo.setVendedor(rs.getString("NOME"));
                resumo.setVlc(rs.getDouble("VLCOMISSAO"));
                resumo.setVldevol(rs.getDouble("VLDEVOL"));
                // VLLIQUIDO = VLTOTAL - VLDEVOL from ESTCOM: 1000 - 80 = 920.
                Double vliq = resumo.getVlvenda() - resumo.getVldevol();
                resumo.setVlliquido(vliq);
                resumo.setTipocomissao(config.getTipocomissao());
                list.add(resumo);
            }
        } catch (Exception e) {
        }
        return list;
    }
    
    /**
     * Summarises the vendor's titles paid within the period for charge types that pay commission,
     * leaving out codes DESD, CHDV, DESC, JUR, BNF, DEVT and DEVP. Produces one ResumoVenda at
     * most; exceptions are swallowed and give an empty list.
     */
    private List<ResumoVenda> retornarResumoVendaLiquidez(Object vend, String dtini, String dtfim, String filial){
        PreparedStatement st = null;
        Connection con = hibernateSession.connection();
        ResultSet rs = null;
        List<ResumoVenda> list = new ArrayList<ResumoVenda>();
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT \n");
            sql.append("NVL(CRECEBER.CODVEND,0) AS CODVEND, VENDEDOR.NOME, \n");
            // DECODE(0, 0, a, b) always yields a, so every sum in this query uses VALORORIG and
            // never VPAGO.
            sql.append("DECODE(0, 0, SUM(CRECEBER.VALORORIG), SUM(CRECEBER.VPAGO)) AS VALOR, \n");
            sql.append("(DECODE(0, 0, SUM(CRECEBER.VALORORIG), SUM(CRECEBER.VPAGO)) - SUM(NVL(CRECEBER.VLDESCTXCAR,0)) - SUM(NVL(CRECEBER.VLJURO,0)) ) AS VALORSEMTX, \n");
            // VLCOMSEMVLESTCOM = ROUND(SUM(VALORORIG × PERCOM / 100), 2): titles of 1000 at 3 and
            // 500 at 2 give 30 + 10 = 40.
            sql.append("ROUND(SUM((DECODE(0, 0, NVL(CRECEBER.VALORORIG,0), NVL(CRECEBER.VPAGO,0))* NVL(CRECEBER.PERCOM,0))/100),2) AS VLCOMSEMVLESTCOM, \n");
            sql.append("NVL(MAX(( SELECT SUM(NVL(VLESTORNO,0)) \n");
            sql.append("FROM ESTCOM \n");
            sql.append(" WHERE CODVEND = CRECEBER.CODVEND  \n");
            sql.append(new StringBuilder()
                    .append(" AND DTESTORNO  >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND DTESTORNO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("AND NUMVENDA IN ( SELECT CRECEBER.NUMVENDA FROM CRECEBER \n");
            sql.append(new StringBuilder()
                    .append("  WHERE CRECEBER.DTPAGO >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.DTPAGO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODFILIAL IN ('")
                    .append(filial)
                    .append("') ")
                    .toString());
            // VLESTCON sums the vendor's ESTCOM reversals in the period on sales that had a title
            // paid in the period at filial.
            sql.append(" )   )),0) AS VLESTCON, \n");
            sql.append(" MAX( (SELECT NVL(SUM(ESTCOM.VLDEVOL),0) \n");
            sql.append("          FROM ESTCOM \n");
            sql.append("         WHERE ESTCOM.CODVEND = NFSAID.CODVEND \n");
            sql.append(new StringBuilder()
                    .append("          AND ESTCOM.DTESTORNO  >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append(" AND ESTCOM.DTESTORNO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("    )) AS VLDEVOL, \n");
            sql.append("  ROUND(SUM((DECODE(0, 0, NVL(CRECEBER.VALORORIG,0), NVL(CRECEBER.VPAGO,0))*NVL(CRECEBER.PERCOM,0))/100) \n");
            sql.append("  - NVL(MAX(( SELECT SUM(NVL(VLESTORNO,0)) \n");
            sql.append("               FROM ESTCOM \n");
            sql.append("               WHERE CODVEND = CRECEBER.CODVEND \n");
            sql.append(new StringBuilder()
                    .append("AND DTESTORNO  >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND DTESTORNO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("AND NUMVENDA IN ( SELECT CRECEBER.NUMVENDA FROM CRECEBER \n");
            sql.append(new StringBuilder()
                    .append("WHERE CRECEBER.DTPAGO >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.DTPAGO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODFILIAL IN ('")
                    .append(filial)
                    .append("') \n").toString());
            // VLCOMISSAO is that commission minus the reversals, rounded to two decimals: 40 - 5 =
            // 35.
            sql.append(")    )),0),2) AS VLCOMISSAO, \n");
            sql.append("  ROUND((ROUND(SUM((DECODE(0, 0, NVL(CRECEBER.VALORORIG,0), NVL(CRECEBER.VPAGO,0))* \n");
            sql.append(" NVL(CRECEBER.PERCOM,0))/100),2) / \n");
            // PERCOMMD is commission divided by the value sum, times 100. DECODE turns a zero sum
            // into NULL so the division yields NULL instead of an error: 40 / 1500 × 100 = 2.67.
            sql.append("  DECODE(DECODE(0, 0, NVL(SUM(CRECEBER.VALORORIG),0), NVL(SUM(CRECEBER.VPAGO),0)),0,NULL, \n");
            sql.append("         DECODE(0, 0, SUM(CRECEBER.VALORORIG), SUM(CRECEBER.VPAGO)))*100),2) AS PERCOMMD, \n");
            sql.append(" 'V E N D A S - NORMAIS' AS TIPO \n");
            sql.append("  FROM CRECEBER, NFSAID, CLIENTE, VENDEDOR, SUPERVISOR, COBRANCA \n");
            sql.append(" WHERE CRECEBER.NUMVENDA = NFSAID.NUMVENDA(+) \n");
            sql.append("   AND CRECEBER.CODCLI = CLIENTE.CODCLI \n");
            sql.append("   AND CRECEBER.CODVEND = VENDEDOR.CODVEND \n");
            sql.append("   AND VENDEDOR.CODSUPERVISOR = SUPERVISOR.CODSUPERVISOR(+) \n");
            sql.append(new StringBuilder()
                    .append(" AND CRECEBER.DTPAGO >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append(" AND CRECEBER.DTPAGO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("   AND CRECEBER.VALOR > 0 \n");
            sql.append("  AND CRECEBER.DTPAGO IS NOT NULL \n");
            sql.append("   AND CRECEBER.CODCOB NOT IN ('DESD','CHDV','DESC','JUR','BNF','DEVT','DEVP') \n");
            sql.append("   AND CRECEBER.CODCOB = COBRANCA.CODCOB \n");
            sql.append("   AND NVL(COBRANCA.PAGACOMISSAO, 'S') = 'S' \n");
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODFILIAL IN ('")
                    .append(filial)
                    .append("') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODVEND = ")
                    .append(vend).append(" \n").toString());
            // Vendors with a null TIPOVEND are left out.
            sql.append("AND VENDEDOR.TIPOVEND IS NOT NULL \n");
            sql.append("GROUP BY CRECEBER.CODVEND, VENDEDOR.NOME \n");
            System.out.println(sql.toString());
            st = con.prepareStatement(sql.toString());
            rs = st.executeQuery();
            if(rs.next()){
                ResumoVenda resumo = new ResumoVenda();
                resumo.setVlvenda(rs.getDouble("VALOR"));
                resumo.setCodvend(rs.getLong("CODVEND"));
                resumo.setVendedor(rs.getString("NOME"));
                resumo.setVlc(rs.getDouble("VLCOMISSAO"));
                resumo.setVldevol(rs.getDouble("VLDEVOL"));
                Double vliq = resumo.getVlvenda() - resumo.getVldevol();
                resumo.setVlliquido(vliq);
                resumo.setTipocomissao(config.getTipocomissao());
                list.add(resumo);
            }
        } catch (Exception e) {
        }
        return list;
    }
    
    /**
     * Groups the ED movements of the vendor's notes in the period by product, with the number of
     * entry notes, distinct suppliers, quantity and value. Rows with STATUS_MOFVENC set are
     * skipped. Results come in ascending VLDEV, and any exception gives the list built so far.
     */
    public List<DevolucoesVend> retornarDevolucoes(Object vend, String dtini, String dtfim, String filial){
        PreparedStatement st = null;
        ResultSet rs = null;
        List<DevolucoesVend> list = new ArrayList<DevolucoesVend>();
        String invertermanifesto = retornarInverterManifesto();
        Connection con = hibernateSession.connection();
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT MOVIMENTACAO.CODPROD, \n");
                sql.append("  PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, NFSAID.CODVEND, \n");
            sql.append("  COUNT(DISTINCT(NFENT.NUMENT)) AS QTNFS, \n");                sql.append("  COUNT(DISTINCT(NFENT.CODFORNEC)) AS QTFORATEND, \n");                sql.append("  SUM(MOVIMENTACAO.QT) AS QTDEV, \n");                sql.append("  SUM(MOVIMENTACAO.QT * MOVIMENTACAO.PUNIT) AS VLDEV \n");                sql.append("FROM MOVIMENTACAO, NFSAID, NFENT, PRODUTO \n");                sql.append("WHERE MOVIMENTACAO.NUMENT = NFENT.NUMENT \n");                sql.append("  AND MOVIMENTACAO.NUMVENDADEV = NFSAID.NUMVENDA \n");                sql.append("  AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");                sql.append("  AND MOVIMENTACAO.OPERACAO = 'ED' -- Devoluções \n");                sql.append("  AND MOVIMENTACAO.STATUS_MOFVENC IS NULL \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");                if(invertermanifesto != null && invertermanifesto.equals("S")){
                    // This exclusion list is shorter than the report lists and swaps 11 and 12 the
                    // other way round: "S" excludes 11 here, while the report lists exclude 12.
                    sql.append("        AND NFSAID.TIPO NOT IN (11,16,17,6,7,18,20,24,34) \n");
                }else{
                    sql.append("\t\tAND NFSAID.TIPO NOT IN (12,16,17,6,7,18,20,24,34) \n");
                }
                sql.append(new StringBuilder()
                        .append("AND NFSAID.CODVEND = ")
                        .append(vend).append(" \n").toString());
                sql.append(new StringBuilder()
                        .append("  AND MOVIMENTACAO.CODFILIAL IN ('")
                        .append(filial)
                        .append("') \n").toString());
                sql.append(new StringBuilder()
                        .append("  AND MOVIMENTACAO.DTMOV >= TO_DATE('")
                        .append(dtini)
                        .append("', 'DD/MM/YYYY') \n").toString());
                sql.append(new StringBuilder()
                        .append("  AND MOVIMENTACAO.DTMOV <= TO_DATE('")
                        .append(dtfim)
                        .append("', 'DD/MM/YYYY') \n").toString());
                sql.append("GROUP BY MOVIMENTACAO.CODPROD, \n");                sql.append("  PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, NFSAID.CODVEND \n");                sql.append("ORDER BY VLDEV \n");
            System.out.println(sql.toString());
            st = con.prepareStatement(sql.toString());
            rs = st.executeQuery();
            while(rs.next()){
                DevolucoesVend dev = new DevolucoesVend();
                dev.setCodprod(rs.getLong("CODPROD"));
                dev.setDescricao(rs.getString("DESCRICAO"));
                dev.setEmbalagem(rs.getString("EMBALAGEM"));
                dev.setQtdev(rs.getDouble("QTDEV"));
                dev.setQtforaatend(rs.getInt("QTFORATEND"));
                dev.setQtnfs(rs.getInt("QTNFS"));
                dev.setUnidade(rs.getString("UNIDADE"));
                dev.setVldev(rs.getDouble("VLDEV"));
                list.add(dev);
            }
            return list;
            
        } catch (Exception e) {
        }
        return list;
    }

	/**
	 * Fills the invoiced quantity and value of one product goal and returns the same MetaProd. The
	 * caller's connection is used and left open; only the statement and result set are closed, and
	 * SQL errors propagate to the caller.
	 */
	private MetaProd retornarValoresFaturadosMetaProd(Connection conn, MetaProd meta, String dtini, String dtfim, String inverterManifesto) throws SQLException {

		Statement st = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();

		try {
			sql.append("SELECT NVL(SUM(NVL(MOVIMENTACAO.QT,0)),0) AS QTFATURADO, NVL(SUM(NVL(MOVIMENTACAO.QT,0)*NVL(MOVIMENTACAO.PUNIT,0)),0) AS VLFATURADO  \n");
			sql.append("FROM MOVIMENTACAO, NFSAID   \n");
			// Product and vendor codes are numeric getters, so concatenating them inserts only
			// digits. Branch and dates go through bind variables 1 to 3.
			sql.append("WHERE MOVIMENTACAO.CODPROD = " + meta.getCodprod() + "  \n");
			sql.append("AND NFSAID.NUMVENDA=MOVIMENTACAO.NUMVENDA  \n");
			sql.append("AND NFSAID.CODVEND= " + meta.getCodvend() + "  \n");
			sql.append("AND NFSAID.CODFILIAL = ?   \n");
			sql.append("AND NFSAID.DTCANCEL IS NULL  \n");
			if (inverterManifesto != null && inverterManifesto.equals("S")) {
				sql.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
			} else {
				sql.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
			}
			sql.append("AND NFSAID.DUPLICOUTP12 <> 'S'  \n");
			sql.append("AND NFSAID.DTCANCEL IS NULL \n");
			sql.append("AND MOVIMENTACAO.OPERACAO='S'  \n");
			sql.append("AND MOVIMENTACAO.QT > 0  \n");
			sql.append("AND MOVIMENTACAO.DTMOV >= TO_DATE(?,'DD/MM/YYYY')  \n");
			sql.append("AND MOVIMENTACAO.DTMOV <= TO_DATE(?,'DD/MM/YYYY')  \n");
			sql.append("GROUP BY MOVIMENTACAO.CODPROD  \n");
			PreparedStatement pstmt = conn.prepareStatement(sql.toString());
			st = pstmt;
			pstmt.setString(1, String.valueOf(meta.getCodfilial()));
			pstmt.setString(2, dtini);
			pstmt.setString(3, dtfim);
			rs = pstmt.executeQuery();
			// A goal with no invoiced movement gets no row back and keeps its initial QTFATURADO
			// and VLFATURADO values.
			if (rs.next()) {
				meta.setQtfaturado(rs.getDouble("QTFATURADO"));
				meta.setVlfaturado(rs.getDouble("VLFATURADO"));
			}
		} finally {
			fechaObjetosBanco(null, rs, st);
		}
		return meta;
	}

	/**
	 * Lists the client route periods of vend that have not yet ended, with dates as dd/MM/yyyy
	 * text. vend is bound with setObject. Errors are reported and the list built so far is
	 * returned; the connection is not closed here.
	 */
	private List<RotaDiaPeriodo> retornarRotaDiasPeriodo(Object vend) {
		List<RotaDiaPeriodo> listaRotas = new ArrayList<RotaDiaPeriodo>();
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			con = hibernateSession.connection();
			StringBuffer sqldias = new StringBuffer();
			
			sqldias.append("SELECT CODRCA_ID, CODCLI_ID, TO_CHAR(DATAFIM,'DD/MM/YYYY') AS DATAFIM , TO_CHAR(DATAINICIO,'DD/MM/YYYY') AS DATAINICIO, SEQUENCIA \n");
			sqldias.append("FROM ROTADIAPERIODO \n");
			sqldias.append("WHERE DATAFIM >= TO_DATE (SYSDATE  , 'DD/MM/YYYY') \n");
			sqldias.append("AND CODRCA_ID  = ? \n");
			System.out.println(sqldias.toString());
			PreparedStatement pstmt = con.prepareStatement(sqldias.toString());
			stmt = pstmt;
			pstmt.setObject(1, vend);
			rs = pstmt.executeQuery();
			
			while (rs.next()) {
				RotaDiaPeriodo rotadia = new RotaDiaPeriodo();
				rotadia.setCodRca(rs.getInt("CODRCA_ID"));
				rotadia.setDatafim(rs.getString("DATAFIM"));
				rotadia.setDatainicio(rs.getString("DATAINICIO"));
				rotadia.setCodCliente(rs.getLong("CODCLI_ID"));
				rotadia.setSequencia(rs.getInt("SEQUENCIA"));
				listaRotas.add(rotadia);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_ROTAS_DIA_PERIODO");
		} finally {
			try {
				rs.close();
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listaRotas;
	}

	/**
	 * Loads the Agendarca whose codrca equals vend through JPQL. getSingleResult throws when there
	 * is no row or more than one, and any exception yields a new empty Agendarca, so the caller
	 * never receives null.
	 */
	private Agendarca retornarAgendaRCA(Object vend) {
		Agendarca agenda = null;
		try {
			agenda = entityManager.createQuery(new StringBuilder().append("select a from ").append(Agendarca.class.getName()).append(" a where a.codrca = ?1").toString(),
					Agendarca.class).setParameter(1, vend).getSingleResult();
			if (agenda == null) {
				agenda = new Agendarca();
			}
		} catch (Exception e) {
			agenda = new Agendarca();
		}
		return agenda;
	}

	/**
	 * Reads numdiasprodnovo from the first PARAMETRO row. On any error, including an empty table,
	 * the result stays 0, which puts the new-product cutoff at the current moment.
	 */
	public int numDiasProdNovo() throws SQLException {

		int result = 0;
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			String sql = "select numdiasprodnovo from parametro";

			con = hibernateSession.connection();
			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);

			rs.next();
			result = rs.getInt("numdiasprodnovo");

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_numDiasProdNovo");
		} finally {
			try {
				rs.close();
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns up to the three most recent orders of one client, newest first, each with its plan
	 * description from a scalar subquery. It unwraps the Session, begins a transaction and closes
	 * the connection in finally.
	 */
	public List<CabPed> cabped(long codcli) {
		List<CabPed> result = new ArrayList<CabPed>();
		Connection conn = null;
		hibernateSession = (Session) entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		Statement st = null;
		ResultSet rs = null;

		try {
			st = conn.createStatement();

			   // Sorting happens inside the inline view and ROWNUM filters outside it, which is
			   // what makes the three rows the newest ones; in Oracle, ROWNUM applied at the same
			   // level as ORDER BY is assigned before sorting.
			   String sqlCabPed = "select * from (select cabped.codcli, cliente.cliente, cabped.numped, cabped.dtemissao, cabped.VLTOTAL, cabped.vltabela,"
					   +"cabped.codplpag, (select planopagto.descricao from planopagto where planopagto.codplpag = cabped.codplpag) as plano, " 
					   + "cabped.codcob, cabped.tipo FROM  cabped, cliente where cliente.codcli = " + codcli + " "
					   + " and cabped.codcli = cliente.codcli " + "ORDER BY DTEMISSAO DESC) " + "WHERE ROWNUM <= 3 ";

			rs = st.executeQuery(sqlCabPed);

			int count = 0;
			// The counter caps the list at three as well, independently of the ROWNUM limit.
			while (rs.next() && count != 3) {
				CabPed cabPed = new CabPed();
				cabPed.setCodcli(rs.getLong("CODCLI"));
				cabPed.setCliente(rs.getString("CLIENTE"));
				cabPed.setNumped(rs.getLong("NUMPED"));
				cabPed.setDtemissao(rs.getDate("DTEMISSAO"));
				cabPed.setVltotcont(rs.getDouble("VLTOTAL"));
				cabPed.setVltabela(rs.getDouble("VLTABELA"));
				cabPed.setCodplpag(rs.getInt("CODPLPAG"));
				cabPed.setCodcob(rs.getString("CODCOB"));
				cabPed.setTipo(rs.getInt("TIPO"));
				cabPed.setDescplano(rs.getString("PLANO"));
				result.add(cabPed);
				count++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_cabped");
			System.out.println(codcli);
		} finally {
			try {
				rs.close();
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * cabs is a comma-separated list of order numbers. One ? is generated per element and each
	 * element, trimmed, is bound in order: "10, 11" gives IN (?,?) bound with 10 and 11.
	 */
	public List<ItemPed> itemPed(String cabs) {
		List<ItemPed> result = new ArrayList<ItemPed>();
		Connection conn = null;
		hibernateSession = (Session) entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		Statement st = null;
		ResultSet rs = null;

		try {
			// An empty cabs still splits into one element, the empty string. Oracle treats '' as
			// NULL, so IN (NULL) matches no item and the list comes back empty.
			String[] numpeds = cabs.split(",");
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < numpeds.length; i++) {
				if (i > 0) {
					placeholders.append(",");
				}
				placeholders.append("?");
			}
			// Uses the same unit price formula as the client history: PVENDA - ST + VLICMSDES,
			// with nulls as 0.
			String sqlItemPed = "select itemped.numped, itemped.codprod, produto.descricao, itemped.qtpedida, (itemped.pvenda-nvl(itemped.st,0)+nvl(itemped.vlicmsdes,0)) as punitvenda from itemped, produto "
					+ "where itemped.numped in (" + placeholders + ")  " + "and itemped.codprod = produto.codprod ";
			PreparedStatement pstmt = conn.prepareStatement(sqlItemPed);
			st = pstmt;
			for (int i = 0; i < numpeds.length; i++) {
				pstmt.setString(i + 1, numpeds[i].trim());
			}
			rs = pstmt.executeQuery();

			while (rs.next()) {
				ItemPed itemPed = new ItemPed();
				itemPed.setCodprod(rs.getLong("CODPROD"));
				itemPed.setDescricao(rs.getString("DESCRICAO"));
				itemPed.setNumped(rs.getLong("NUMPED"));
				itemPed.setPvenda(rs.getDouble("PUNITVENDA"));
				itemPed.setQtpedida(rs.getDouble("QTPEDIDA"));
				result.add(itemPed);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_itemPed");
		} finally {
			try {
				rs.close();
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns stock per product and branch in normal mode. Negative availability is always
	 * excluded, while in getDados2 that depends on EstoqueNegativo. PRODFILIALEXC must be exactly
	 * 'S', and no barcode is read.
	 */
	public List<Estoque> getEstoque(String filial) {

		config = configControl.getConfiguracao();
		Connection conn = null;
		hibernateSession = (Session) entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		Statement st = null;
		ResultSet rs = null;

		List<Estoque> listaEstoque = new ArrayList<Estoque>();

		try {
			String sqlest = "SELECT ESTOQUE.CODPROD, ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, ESTOQUE.QTULTENT, PRODUTO.DESCRICAO, "
					+ "( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  ) AS QTDISP "
					+ "FROM ESTOQUE, PRODUTO WHERE ESTOQUE.CODPROD = PRODUTO.CODPROD " + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";

			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest = sqlest + "AND VENDA_FV = 'S' ";
			}
			sqlest = sqlest + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL  AND ESTOQUE.PRODFILIALEXC = 'S'  ";
			boolean filtraFilial = config.getEstFilial().equals("N");
			// filial has the same ',' joined form as in the loaders: "01','02" splits into 01 and
			// 02. TelaDAO.marcadores must produce as many placeholders as the loop below binds.
			String[] codigos = filial.split("','");
			// The branch placeholders are added and bound only when EstFilial is "N"; otherwise
			// stock of every branch is returned.
			if (filtraFilial) {
				sqlest = sqlest + "AND ESTOQUE.CODFILIAL IN (" + TelaDAO.marcadores(codigos.length) + ") ";
			}
			sqlest = sqlest
					+ "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0)";
			PreparedStatement pstmt = conn.prepareStatement(sqlest);
			st = pstmt;
			if (filtraFilial) {
				for (int i = 0; i < codigos.length; i++) {
					pstmt.setString(i + 1, codigos[i]);
				}
			}
			rs = pstmt.executeQuery();

			while (rs.next()) {
				Estoque est = new Estoque();
				est.setCodprod(rs.getLong("CODPROD"));
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				est.setDtUltEnt(rs.getString("DTULTENT"));
				est.setQtUltEnt(rs.getDouble("QTULTENT"));
				listaEstoque.add(est);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_getEstoque");
		} finally {
			try {
				rs.close();
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listaEstoque;
	}
	/**
	 * Records an order number for a vendor in CONTROLENUMPED in its own transaction, committing
	 * before the flush. vend is bound as text; numpedrca is a long, so pasting it into the quoted
	 * literal inserts only digits and an optional minus sign.
	 */
	public void insertNumPed(Object vend, long numpedrca) {
		
		Connection conn = null;
		try {
			hibernateSession = (Session) entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			String sql = "INSERT INTO CONTROLENUMPED (CODVEND, NUMPEDRCA) VALUES (?,'" + numpedrca
					+ "')";
			PreparedStatement st = conn.prepareStatement(sql);
			st.setString(1, String.valueOf(vend));
			st.executeUpdate();
			st.close();
			hibernateSession.getTransaction().commit();
			entityManager.flush();
		} catch (Exception e) {
			// failures are silently ignored
		}
	}

	/*****************************************************************************
	 * PRODUTOS TROCA
	 ******************************************************************************/
	private List<Produto> produtosTroca(String filial) {

		// Loads every product with stock in the given branches, in the same shape as the main
		// product query but without supplier, section, department or load joins. getDados2 and
		// getDados append these rows in manifest mode.
		Connection conn = null;
		List<Produto> list = new ArrayList<Produto>();

		PreparedStatement st = null;
		ResultSet rs = null;
		try {

			// Unwraps the Session and begins a transaction again before taking a connection. The
			// finally closes rs and st but leaves conn open.
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			// Montar SQL PRODUTO TROCA

			String sqlProdutoTroca = "SELECT  PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, NVL(PRODUTO.CODSEC,0) AS CODSEC, PRODUTO.CODFAB, NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX ,NVL(PRODUTO.QTUNIT,1) AS QTUNIT, PRODUTO.EMBFV, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.PERIPI, PRODUTO.CODPRODPRINC,NVL(PRODUTO.CODPRODSIMILAR,0) AS CODPRODSIMILAR, TO_CHAR(PRODUTO.DTVALIDADE,'DD/MM/YYYY') AS VALIDADE,PRODUTO.PERICM, PRODUTO.NDIABLOQPRODFV, ";
			sqlProdutoTroca = sqlProdutoTroca + "ESTOQUE.CODFILIAL, ";
			sqlProdutoTroca = sqlProdutoTroca
					+ "MARCAS.DESCRICAO AS DESCMARCA, NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO,  NVL(PRODUTO.VENDAFVMULTIPLO,'S') AS VENDAFVMULTIPLO, NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC FROM PRODUTO, ESTOQUE, MARCAS ";
			sqlProdutoTroca = sqlProdutoTroca
					+ "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			sqlProdutoTroca = sqlProdutoTroca
					+ "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL ";
			// Same ',' joined branch form as getEstoque; one placeholder is generated and bound
			// per branch.
			String[] codigos = filial.split("','");
			sqlProdutoTroca = sqlProdutoTroca + "AND ESTOQUE.CODFILIAL IN (" + TelaDAO.marcadores(codigos.length) + ") AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' ";
			if (config.getExpinterna().equalsIgnoreCase("N"))
				sqlProdutoTroca += " AND VENDA_FV = 'S' ";

			// Same availability rule as the main product queries: strictly above zero, summed over
			// every branch when unified stock is on.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				if (config != null && config.getEstoqueUnificado() != null
						&& config.getEstoqueUnificado().equals("S")) {
					sqlProdutoTroca += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC)) > 0 \n";
				} else {
					sqlProdutoTroca += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}
			}

			sqlProdutoTroca = sqlProdutoTroca
					+ "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO,PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX,PRODUTO.QTUNIT,PRODUTO.EMBFV, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL, PRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  MARCAS.DESCRICAO, PRODUTO.NDIABLOQPRODFV, PRODUTO.VERIFCMULTIPLO,PRODUTO.VENDAFVMULTIPLO,PRODUTO.ACEITAVENDAFRAC";

			System.out.println(sqlProdutoTroca);
			st = conn.prepareStatement(sqlProdutoTroca);
			for (int i = 0; i < codigos.length; i++) {
				st.setString(i + 1, codigos[i]);
			}
			rs = st.executeQuery();

			// Same new-product cutoff as the loaders, computed by calling numDiasProdNovo again.
			Date dataHoje = new Date();
			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);
			int numeroDiasParaSubtrair  = -this.numDiasProdNovo();
			calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);			
			Date dataFinal = calendarData.getTime();
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	
			while (rs.next()) {

				Produto produto = new Produto();
				produto.setProdutoCodigo(rs.getInt("CODPROD"));

				produto.setProdutoDescricao(rs.getString("DESCRICAO"));

				produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));

				produto.setProdutoEmbalageMaster(rs.getString("EMBALAGEMASTER"));

				produto.setProdutoUnidade(rs.getString("UNIDADE"));

				produto.setProdutoCoDePto(rs.getString("CODEPTO"));

				produto.setProdutoCodSec(rs.getString("CODSEC"));

				if (rs.getString("CODFAB") != null) {
					produto.setProdutoCodFab(rs.getString("CODFAB"));
				} else {
					produto.setProdutoCodFab("");
				}

				produto.setProdutoQtduncx(rs.getDouble("QTUNIT"));

				produto.setProdutoEmbFV(rs.getInt("EMBFV"));

				produto.setProdutoQtUnit(rs.getDouble("QTUNIT"));
				
				produto.setProdutoQuantidadeUnitCX(rs.getDouble("QTUNITCX"));

				produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));

				produto.setProdutoVolume(rs.getDouble("VOLUME"));

				produto.setProdutoCodBarra(rs.getString("CODBARRA"));

				produto.setProdutoPerCom(rs.getDouble("PERCOM"));

				produto.setProdutoPerIPI(rs.getDouble("PERIPI"));

				produto.setProdutoPerICM(rs.getDouble("PERICM"));

				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));

				produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));

				produto.setMarca(rs.getString("DESCMARCA"));

				produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));

				String vendafvmultiplo = rs.getString("VENDAFVMULTIPLO");

				if(produto.getVerificaMultiplo() != null && produto.getVerificaMultiplo().equals("S")) {
					if(vendafvmultiplo != null && vendafvmultiplo.equals("S")) {
						produto.setVerificaMultiplo("S");
					}
					else {
						produto.setVerificaMultiplo("N");
					}					
				}
				
				produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));

				// Always "N", because these rows come from branch stock and not from the load.
				produto.setIsVendaManifesto("N");

				produto.setCodprodsimilar(rs.getLong("CODPRODSIMILAR"));

				produto.setProdutoDtvalidade(rs.getString("VALIDADE"));

				produto.setProdutoDiasBloqProd(rs.getLong("NDIABLOQPRODFV"));
				
				// Destaca produtos cadastrados depois da data limite de produto novo
				try {
					
					if(rs.getDate("DTCADASTRO").after(dataFinal) || rs.getDate("DTCADASTRO").after(dataFinal))
						produto.setCor("#1E90FF");
					else
						produto.setCor("");
				
				}catch(Exception e) {
					produto.setCor("");
				}

				// Empurra na lista
				list.add(produto);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Produto_Troca");
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	
	/**
	 *************************************************************** VERIFICA SE VENDEDOR CODVEND TEM FABRICA
	 ********************************************************************************************/
	public boolean temFabricVend(Object codvend) {

		// Counts FABRICRCA rows for codvend with a bound parameter and answers whether there is at
		// least one. A null codvend is bound as SQL NULL, which matches nothing, so the answer is
		// false. Errors are reported and also give false.
		Connection conn = null;

		Boolean result = false;

		PreparedStatement st = null;
		ResultSet rs = null;
		try {

			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			// Montar SQL FABRICRCA

			String sqlProdutoTroca = "SELECT COUNT(CODFABRIC) AS COUNT FROM FABRICRCA WHERE FABRICRCA.CODVEND = ?";

			System.out.println(sqlProdutoTroca);

			st = conn.prepareStatement(sqlProdutoTroca);
			if (codvend != null)
				st.setObject(1, codvend);
			else
				st.setNull(1, Types.VARCHAR);

			rs = st.executeQuery();

			if (rs.next()) {
				int count = rs.getInt("COUNT");				
				if(count > 0)
					result = true;
				else
					result = false;						
			}
		

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "TEM_FABRIC_VEND");
		} finally {
			try {
				if (conn != null)
					conn.close();
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Reads every CODCOB in COBRANCATITULO. The conn argument is replaced by a connection from a
	 * freshly unwrapped Session before use, and only the statement and result set are closed here.
	 */
	public List<CobrancaTitulo> getCobrancasTitulo(Connection conn) {

		List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();

		ResultSet rs = null;
		Statement st = null;
		try {

			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			st = conn.createStatement();

			// Montar SQL COBRACA_TITULO

			String slqCobranca = "SELECT CODCOB FROM COBRANCATITULO ";
			
			rs = st.executeQuery(slqCobranca);

			while (rs.next()) {

				CobrancaTitulo cobranca = new CobrancaTitulo();

				cobranca.setCodcob(rs.getString("CODCOB"));

				cobrancas.add(cobranca);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "COBRANCA_TITULO");
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cobrancas;
	}

	/**
	 * Reads every CODROTA in ROTASTITULO. As in getCobrancasTitulo, the conn argument is replaced
	 * by the Session's connection, and only the statement and result set are closed.
	 */
	public List<RotasTitulo> getRotasTitulo(Connection conn) {

		List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
		Statement st = null;
		ResultSet rs = null;
		try {

			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			st = conn.createStatement();

			// Montar SQL ROTAS_TITULO

			String slqCobranca = "SELECT CODROTA FROM ROTASTITULO ";

			rs = st.executeQuery(slqCobranca);

			while (rs.next()) {

				RotasTitulo r = new RotasTitulo();

				r.setCodrota(rs.getLong("CODROTA"));

				rotas.add(r);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "ROTAS_TITULO");
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (st != null)
					st.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rotas;
	}

    /**
     * Loads only the active and inactive client lists, using one connection taken at the start.
     * The queries match those of getDados, except that the active query has no INADIMPFREQ column
     * and vend is escaped before it is pasted in.
     */
    public ObjetoDados listarClientes(String filial, Object vend, int diasInativos) {
        String sqlCliente;
        ObjetoDados objetoDados = new ObjetoDados();
        config = configControl.getConfiguracao();
        Connection conn = null;
        hibernateSession = entityManager.unwrap(Session.class);
        hibernateSession.getTransaction().begin();
        conn = hibernateSession.connection();
        Statement st = null;
        ResultSet rs = null;
        Cliente cliente = null;
        List<Cliente> listaCliente = new ArrayList<Cliente>();
        // vendor code goes into SQL literals, so single quotes are doubled
        String codVend = String.valueOf(vend).replace("'", "''");

        try {
            st = conn.createStatement();

            // VLDISP follows the same rule as in getDados: ROUND(LIMCRED - unpaid titles - pending
            // orders, 1), with each sum rounded to two decimals and nulls as 0.
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, " +
                    "CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, " +
                    "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, CLIENTE.EMAIL, CLIENTE.COBRARJURO, CLIENTE.COBRARMULTA, " +
                    "CLIENTE.LATITUDELOCALIZACAO, CLIENTE.LONGITUDELOCALIZACAO, NVL(CLIENTE.TIPOTRIBUT,'3') AS TIPOTRIBUT, CLIENTE.USATRIBPF, " +
                    "ROUND((" +
                    " NVL(CLIENTE.LIMCRED,0) -" +
                    " NVL(ROUND((" +
                    " SELECT SUM(VALOR) FROM CRECEBER" +
                    " WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " - NVL(ROUND((" +
                    " SELECT SUM(VLTOTAL) FROM CABPED" +
                    " WHERE POSICAO NOT IN ('F','O') AND NVL(CABPED.STATUSPEDIDOINSERIDO,'N') = 'N'" +
                    " AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " ),1) AS VLDISP, CLIENTE.BLOQ, " +
                    "CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE,  CLIENTE.TIPOFJ, " +
                    "CLIENTE.VLMAXVENDAPF, CLIENTE.OBS, CLIENTE.CONSUMIDORFINAL " +
                    "FROM CLIENTE WHERE CLIENTE.DTEXCLUSAO IS NULL ";

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlCliente += "AND ( (CLIENTE.CODVEND = '" + codVend + "') OR (CLIENTE.CODVEND2 = '" + codVend + "') " +
                        "OR (CLIENTE.CODVEND3 = '" + codVend + "') OR (CLIENTE.CODVEND4 = '" + codVend + "') ) ";
            }

            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                System.out.println("Cliente: " + rs.getInt("CODCLI"));
                cliente = new Cliente();
                cliente.setClienteCodigo(rs.getInt("CODCLI"));
                cliente.setClienteNome(rs.getString("CLIENTE"));
                cliente.setClienteFantasia(rs.getString("FANTASIA"));
                cliente.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                cliente.setClienteEndereco(rs.getString("ENDERECO"));
                cliente.setClienteBairro(rs.getString("BAIRRO"));
                cliente.setClienteCidade(rs.getString("CIDADE"));
                cliente.setClienteEstado(rs.getString("ESTADO"));
                cliente.setClienteCep(rs.getString("CEP"));
                cliente.setClientecodpraca(rs.getLong("CODPRACA"));
                cliente.setClienteCodCob(rs.getString("CODCOB"));
                cliente.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                cliente.setClienteContato(rs.getString("CONTATO"));
                cliente.setClienteLimite(rs.getDouble("LIMCRED"));
                cliente.setClientePerDesc(rs.getDouble("PERDESC"));

                String telefone;

                telefone = rs.getString("TELEFONE");

                if (telefone != null) {
                    telefone = telefone.replaceAll("[^0-9]", "");
                } else {
                    telefone = "";
                }

                cliente.setClienteTelefone(telefone);

                String telefone2;

                telefone2 = rs.getString("TELEFONE2");

                if (telefone2 != null) {
                    telefone2 = telefone2.replaceAll("[^0-9]", "");
                } else {
                    telefone2 = "";
                }

                cliente.setClienteTelefone2(telefone2);
                cliente.setClientePerDesc2(rs.getDouble("PERDESC2"));
                cliente.setClientePerDesc3(rs.getDouble("PERDESC3"));
                cliente.setClientePerDesc4(rs.getDouble("PERDESC4"));
                cliente.setClientePerDesc5(rs.getDouble("PERDESC5"));
                cliente.setClienteVlDisp(rs.getDouble("VLDISP"));
                if (Tela.config.getVenderClienteBloq() != null && Tela.config.getVenderClienteBloq().equals("S")
                        && Tela.config.getPermiteVenderSemLimite() != null && Tela.config.getPermiteVenderSemLimite().equals("S")
                        && Tela.config.getTravarPedidoClienteBloqSemLimite() != null && Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
                    cliente.setClienteBloq("N");
                } else {
                    cliente.setClienteBloq(rs.getString("BLOQ"));
                }
                cliente.setClienteObs(rs.getString("OBS"));
                cliente.setClienteTipoVenda(rs.getInt("TIPOVENDA"));

                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        cliente.setClienteDtUltCompra(dtultcomp);
                    } else {
                        cliente.setClienteDtUltCompra("");
                    }
                } catch (Exception e) {
                    cliente.setClienteDtUltCompra("");
                }

                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        cliente.setClienteDtAtualizacao(dtultalter);
                    } else {
                        cliente.setClienteDtAtualizacao("");
                    }
                } catch (Exception e) {
                    cliente.setClienteDtAtualizacao("");
                }

                cliente.setClienteIE(rs.getString("IE"));
                cliente.setClienteEmail(rs.getString("EMAIL"));
                cliente.setClienteTipofj(rs.getString("TIPOFJ"));
                cliente.setClienteVlMaxVendapf(rs.getDouble("VLMAXVENDAPF"));


                    String cobrarjuro = rs.getString("COBRARJURO");
                    String cobrarmulta = rs.getString("COBRARMULTA");

                if (cobrarjuro != null && !cobrarjuro.equals("")) {
                    cliente.setClienteCobrarjuro(cobrarjuro);
                } else {
                    cliente.setClienteCobrarjuro("");
                }
                if (cobrarmulta != null && !cobrarmulta.equals("")) {
                    cliente.setClienteCobrarmulta(cobrarmulta);
                } else {
                    cliente.setClienteCobrarmulta("");
                }
                cliente.setClienteLongitude(rs.getDouble("LONGITUDELOCALIZACAO"));
                cliente.setClienteLatitude(rs.getDouble("LATITUDELOCALIZACAO"));
                cliente.setClienteTipoTribut(rs.getString("TIPOTRIBUT"));
                cliente.setClienteUsaTribPF(rs.getString("USATRIBPF"));
                cliente.setClienteConsumidorFinal(rs.getString("CONSUMIDORFINAL"));
                listaCliente.add(cliente);
            }

            objetoDados.setListaClientes(listaCliente);

        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.messageException(ex, "BuscaDados_Cliente");
        }finally {
            // Closes rs and st but keeps conn open, because the inactive-client query below reuses
            // it.
            try {
                rs.close();
                st.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }

        Cliente clienteInativos = null;
        List<Cliente> listaClienteInativos = new ArrayList<Cliente>();

        try {
            st = conn.createStatement();

            // Inactive means the last purchase is older than diasInativos days; a null DTULTCOMP
            // never matches.
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, " +
                    "CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, " +
                    "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, " +
                    "ROUND((" +
                    " NVL(CLIENTE.LIMCRED,0) -" +
                    " NVL(ROUND((" +
                    " SELECT SUM(VALOR) FROM CRECEBER" +
                    " WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " - NVL(ROUND((" +
                    " SELECT SUM(VLTOTAL) FROM CABPED" +
                    " WHERE POSICAO NOT IN ('F','O') AND NVL(CABPED.STATUSPEDIDOINSERIDO,'N') = 'N'" +
                    " AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " ),1) AS VLDISP, CLIENTE.BLOQ, " +
                    "CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE FROM CLIENTE WHERE CLIENTE.DTEXCLUSAO IS NULL " +
                    "AND CLIENTE.DTULTCOMP < SYSDATE - " + diasInativos;

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlCliente += "AND ( (CLIENTE.CODVEND = '" + codVend + "') OR (CLIENTE.CODVEND2 = '" + codVend + "') " +
                        "OR (CLIENTE.CODVEND3 = '" + codVend + "') OR (CLIENTE.CODVEND4 = '" + codVend + "') )";
            }

            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                clienteInativos = new Cliente();
                clienteInativos.setClienteCodigo(rs.getInt("CODCLI"));
                clienteInativos.setClienteNome(rs.getString("CLIENTE"));
                clienteInativos.setClienteFantasia(rs.getString("FANTASIA"));
                clienteInativos.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                clienteInativos.setClienteEndereco(rs.getString("ENDERECO"));
                clienteInativos.setClienteBairro(rs.getString("BAIRRO"));
                clienteInativos.setClienteCidade(rs.getString("CIDADE"));
                clienteInativos.setClienteEstado(rs.getString("ESTADO"));
                clienteInativos.setClienteCep(rs.getString("CEP"));
                clienteInativos.setClientecodpraca(rs.getLong("CODPRACA"));
                clienteInativos.setClienteCodCob(rs.getString("CODCOB"));
                clienteInativos.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                clienteInativos.setClienteContato(rs.getString("CONTATO"));
                clienteInativos.setClienteLimite(rs.getDouble("LIMCRED"));
                clienteInativos.setClientePerDesc(rs.getDouble("PERDESC"));
                clienteInativos.setClienteTelefone(rs.getString("TELEFONE"));
                clienteInativos.setClienteTelefone2(rs.getString("TELEFONE2"));
                clienteInativos.setClientePerDesc2(rs.getDouble("PERDESC2"));
                clienteInativos.setClientePerDesc3(rs.getDouble("PERDESC3"));
                clienteInativos.setClientePerDesc4(rs.getDouble("PERDESC4"));
                clienteInativos.setClientePerDesc5(rs.getDouble("PERDESC5"));
                clienteInativos.setClienteVlDisp(rs.getDouble("VLDISP"));
                if (Tela.config.getVenderClienteBloq() != null && Tela.config.getVenderClienteBloq().equals("S")
                        && Tela.config.getPermiteVenderSemLimite() != null && Tela.config.getPermiteVenderSemLimite().equals("S")
                        && Tela.config.getTravarPedidoClienteBloqSemLimite() != null && Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
                    clienteInativos.setClienteBloq("N");
                } else {
                    clienteInativos.setClienteBloq(rs.getString("BLOQ"));
                }
                clienteInativos.setClienteTipoVenda(rs.getInt("TIPOVENDA"));

                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        clienteInativos.setClienteDtUltCompra(dtultcomp);
                    } else {
                        clienteInativos.setClienteDtUltCompra("");
                    }
                } catch (Exception e) {
                    clienteInativos.setClienteDtUltCompra("");
                }

                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        clienteInativos.setClienteDtAtualizacao(dtultalter);
                    } else {
                        clienteInativos.setClienteDtAtualizacao("");
                    }
                } catch (Exception e) {
                    clienteInativos.setClienteDtAtualizacao("");
                }

                clienteInativos.setClienteIE(rs.getString("IE"));

                listaClienteInativos.add(clienteInativos);
            }

            objetoDados.setListaClientesInativos(listaClienteInativos);

        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.messageException(ex, "BuscaDados_ClienteInativos");
        }finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }

        // The connection taken at the start is not closed by this method.
        return objetoDados;
    }

/*
 * Data-access queries that load the NFC-e export ranges, the matching sales
 * notes and their movements, plus helper lookups for parameters, weekly
 * routes, history entries and closing the database resources.
 */
	public ObjetoDados listarNFCe(String filial) {
		// Reloads the configuration and begins a transaction on a freshly unwrapped Session before
		// the three queries.
		ObjetoDados objetoDados = new ObjetoDados();
		config = configControl.getConfiguracao();
		Connection conn = null;
		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		Statement st = null;
		ResultSet rs = null;
		List<NotasExpFV> listaNotasexp = new ArrayList<NotasExpFV>();

		try {
			conn = hibernateSession.connection();
			StringBuffer sqlnotasexp = new StringBuffer();
			// Same ',' joined branch form as getEstoque; each branch code is bound to its own
			// placeholder.
			String[] codigos = filial.split("','");
			sqlnotasexp.append("SELECT * FROM NOTASEXPFV WHERE CODFILIAL IN (" + TelaDAO.marcadores(codigos.length) + ") ");

			PreparedStatement psNotasexp = conn.prepareStatement(sqlnotasexp.toString());
			st = psNotasexp;
			for (int i = 0; i < codigos.length; i++) {
				psNotasexp.setString(i + 1, codigos[i]);
			}

			rs = psNotasexp.executeQuery();

			while (rs.next()) {
				NotasExpFV notasexp = new NotasExpFV();

				notasexp.setCodfilial(rs.getString("CODFILIAL"));
				notasexp.setNotafim(rs.getString("NOTAFIM"));
				notasexp.setNotaini(rs.getString("NOTAINI"));
				notasexp.setNumcx(rs.getString("NUMCX"));

				listaNotasexp.add(notasexp);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_notasexp");
		} finally {
			// The connection is closed here, so the note query below takes a new one from the
			// Session.
			try {
				rs.close();
				st.close();
				conn.close();
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}

		List<NfsaidNFCE> listaNfce = new ArrayList<NfsaidNFCE>();

		try {

			conn = hibernateSession.connection();
			st = conn.createStatement();

			// Runs one note query per range, with the same filters as in getDados2: ESPECIE 'CE',
			// the range's NUMCX, NUMNOTA within NOTAINI to NOTAFIM inclusive, CSTATNFE 100 and not
			// cancelled.
			for (NotasExpFV notas : listaNotasexp) {
				StringBuffer sqlnfsaid = new StringBuffer();
				sqlnfsaid.append(
						"SELECT NFSAID.CODFILIAL, NFSAID.NUMVENDA, NFSAID.NUMNOTA, NFSAID.ESPECIE, TO_CHAR(NFSAID.DTEMISSAO,'DD/MM/YYYY') AS DTEMISSAO, NFSAID.CODFUNC, NFSAID.CODCLI, NFSAID.TIPO, "
								+ "\n");
				sqlnfsaid.append("NFSAID.NUMCX, NFSAID.CODCOB, DECODE(NFSAID.DTCANCEL,NULL,NFSAID.VLTOTAL,NFSAID.VLCANCEL) VLTOTAL, "
						+ "\n");
				sqlnfsaid.append("NFSAID.CODPLPAG, PLANOPAGTO.DESCRICAO, CLIENTE.CLIENTE, " + "\n");
				sqlnfsaid.append("NFSAID.NUMCUPOM,NFSAID.NUMPED, " + "\n");
				sqlnfsaid.append(" NFE " + "\n");
				sqlnfsaid.append("FROM NFSAID, CLIENTE,  PLANOPAGTO  " + "\n");
				sqlnfsaid.append(" WHERE NFSAID.CODCLI = CLIENTE.CODCLI(+) " + "\n");
				sqlnfsaid.append(" AND NFSAID.CODPLPAG = PLANOPAGTO.CODPLPAG(+) " + "\n");
				sqlnfsaid.append(" AND NFSAID.CODFILIAL IN(" + notas.getCodfilial() + ") " + "\n");
				sqlnfsaid.append(" AND NFSAID.ESPECIE = 'CE' " + "\n");
				sqlnfsaid.append(" AND NFSAID.NUMCX = " + notas.getNumcx() + " " + "\n");
				sqlnfsaid.append(" AND NFSAID.NUMNOTA >= " + notas.getNotaini() + " AND NFSAID.NUMNOTA <= "
						+ notas.getNotafim() + " " + "\n");
				sqlnfsaid.append(" AND NFSAID.CSTATNFE = 100 " + "\n");

				sqlnfsaid.append(" AND DTCANCEL IS NULL " + "\n");
				sqlnfsaid.append(" ORDER BY NFSAID.NUMNOTA, DTEMISSAO DESC " + "\n");

				System.out.println(sqlnfsaid.toString());

				rs = st.executeQuery(sqlnfsaid.toString());

				while (rs.next()) {
					NfsaidNFCE nfce = new NfsaidNFCE();
					nfce.setCliente(rs.getString("CLIENTE"));
					nfce.setCodcli(rs.getLong("CODCLI"));
					nfce.setCodcob(rs.getString("CODCOB"));
					nfce.setCodplpag(rs.getLong("CODPLPAG"));
					nfce.setDescpgto(rs.getString("DESCRICAO"));
					nfce.setDtemissao(rs.getString("DTEMISSAO"));
					nfce.setEspecie(rs.getString("ESPECIE"));
					nfce.setNfe(rs.getString("NFE"));
					nfce.setNumcupom(rs.getLong("NUMCUPOM"));
					nfce.setNumcx(rs.getString("NUMCX"));
					nfce.setNumnota(rs.getLong("NUMNOTA"));
					nfce.setNumped(rs.getLong("NUMPED"));
					nfce.setNumvenda(rs.getLong("NUMVENDA"));
					nfce.setTipo(rs.getString("TIPO"));
					nfce.setVltotal(rs.getDouble("VLTOTAL"));
					nfce.setCodfilial(rs.getString("CODFILIAL"));

					listaNfce.add(nfce);
				}

			}

			objetoDados.setListaNfsaidNFCE(listaNfce);

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_nfce");

		} finally {
			try {
				rs.close();
				st.close();
				conn.close();
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}

		// When no note was found the movement query is skipped and the object returns with the
		// note list only.
		if (listaNfce == null || listaNfce.isEmpty()) {
			return objetoDados;
		}

		List<MovimentacaoNFCE> listaMovimentacaoNfce = new ArrayList<MovimentacaoNFCE>();

		try {

			conn = hibernateSession.connection();
			st = conn.createStatement();

			// Movement filters repeat the note filters, so every movement belongs to an exported
			// note; SUBTOTAL is rounded to two decimals as in getDados2.
			for (NotasExpFV notas : listaNotasexp) {
				StringBuffer sqlmov = new StringBuffer();
				sqlmov.append(
						"SELECT MOVIMENTACAO.NUMVENDA, MOVIMENTACAO.CODPROD, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, "
								+ "\n");
				sqlmov.append("PRODUTO.DESCRICAO, " + "\n");
				sqlmov.append("MOVIMENTACAO.QTCONT, MOVIMENTACAO.PUNITCONT AS PVENDA, " + "\n");
				sqlmov.append("ROUND((MOVIMENTACAO.QTCONT*MOVIMENTACAO.PUNITCONT),2) AS SUBTOTAL, " + "\n");
				sqlmov.append("MOVIMENTACAO.SEQ, " + "\n");
				sqlmov.append(" NFSAID.NUMNOTA " + "\n");
				sqlmov.append("FROM MOVIMENTACAO, PRODUTO, NFSAID " + "\n");
				sqlmov.append("WHERE MOVIMENTACAO.CODPROD = PRODUTO.CODPROD " + "\n");
				sqlmov.append("AND MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA " + "\n");
				sqlmov.append("AND MOVIMENTACAO.OPERACAO = 'S' " + "\n");
				sqlmov.append("AND NFSAID.NUMNOTA >= " + notas.getNotaini() + " AND NFSAID.NUMNOTA <= "
						+ notas.getNotafim() + " " + "\n");
				sqlmov.append("AND NFSAID.CODFILIAL = '" + notas.getCodfilial() + "' " + "\n");
				sqlmov.append("AND NFSAID.ESPECIE = 'CE' " + "\n");
				sqlmov.append("AND NFSAID.NUMCX = " + notas.getNumcx() + " " + "\n");
				sqlmov.append("AND NFSAID.DTCANCEL IS NULL " + "\n");
				sqlmov.append("AND NFSAID.CSTATNFE = 100 " + "\n");

				sqlmov.append("ORDER BY NFSAID.NUMVENDA " + "\n");

				System.out.println(sqlmov.toString());

				rs = st.executeQuery(sqlmov.toString());

				while (rs.next()) {
					MovimentacaoNFCE mov = new MovimentacaoNFCE();

					mov.setCodprod(rs.getLong("CODPROD"));
					mov.setDescricao(rs.getString("DESCRICAO"));
					mov.setEmbalagem(rs.getString("EMBALAGEM"));
					mov.setNumnota(rs.getLong("NUMNOTA"));
					mov.setNumvenda(rs.getLong("NUMVENDA"));
					mov.setPvenda(rs.getDouble("PVENDA"));
					mov.setQtcont(rs.getDouble("QTCONT"));
					mov.setSeq(rs.getInt("SEQ"));
					mov.setSubtot(rs.getDouble("SUBTOTAL"));
					mov.setUnidade(rs.getString("UNIDADE"));

					listaMovimentacaoNfce.add(mov);
				}
			}

			objetoDados.setListaMovimentacaoNFCE(listaMovimentacaoNfce);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Mov_nfce");

		} finally {
			try {
				rs.close();
				st.close();
				conn.close();
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}

		return objetoDados;
	}

	/**
	 * Shifts a date by mes months with Calendar.add. A day that does not exist in the target month
	 * is clamped to that month's last day, so the 31st moved into a 30-day month becomes the 30th.
	 */
	public static Date calculoMes(Date data, int mes) {

		Calendar calendarData = Calendar.getInstance();
		calendarData.setTime(data);
		calendarData.add(Calendar.MONTH, mes);

		Date dataInicial = calendarData.getTime();

		return dataInicial;
	}

	/**
	 * Asks the database for the last day of the current month. It uses the current
	 * hibernateSession without unwrapping and returns null on SQLException.
	 */
	public Date ultimoDiaMesAtual() {
		Date data = null;

		Connection conn = hibernateSession.connection();

		try {
			Statement st = conn.createStatement();
			// trunc(sysdate) minus (day of month - 1) gives the first of the month;
			// add_months(..., 1) moves to the first of the next month, and - 1 steps back one day.
			// On day 15: minus 14 gives day 1, one month later, then minus one day is the last day
			// of the current month.
			String sql = "SELECT add_months(trunc(sysdate) - (to_number(to_char(sysdate,'DD')) - 1), 1) -1 as DT FROM dual";

			ResultSet rs = st.executeQuery(sql);

			if (rs.next())
				data = rs.getDate("DT");

			return data;

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads INVERTERMANIFESTO from the first PARAMETRO row. It returns the empty string when the
	 * table has no row and null on SQLException; callers only test for "S". fechaObjetosBanco
	 * closes the connection taken from the Session.
	 */
	private String retornarInverterManifesto() {
		String inverter = "";
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;

		conn = hibernateSession.connection();

		try {

			st = conn.createStatement();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT INVERTERMANIFESTO FROM PARAMETRO");

			rs = st.executeQuery(sql.toString());

			if (rs.next()) {
				inverter = rs.getString("INVERTERMANIFESTO");

			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {

			fechaObjetosBanco(conn, rs, st);

		}

		return inverter;
	}

	/**
	 * Reads COMISSAOVENDA from the first PARAMETRO row, with the same empty-string and null
	 * outcomes as retornarInverterManifesto. Only the value "V" changes the vendor report.
	 */
	private String retornarComissaoVenda() {
		String comissaovenda = "";
		Statement st = null;
		ResultSet rs = null;

		Connection conn = hibernateSession.connection();

		try {

			st = conn.createStatement();

			StringBuilder sql = new StringBuilder();

			sql.append("SELECT COMISSAOVENDA FROM PARAMETRO ");

			rs = st.executeQuery(sql.toString());

			if (rs.next()) {
				comissaovenda = rs.getString("COMISSAOVENDA");
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}

		finally {
			fechaObjetosBanco(conn, rs, st);

		}
		return comissaovenda;
	}

	/**
	 * Reads USASTRECALCULOCOMISSAO from the first PARAMETRO row. The text is pasted into the
	 * DECODE of retornarResumoVenda, where only 'S' keeps the ST amount in the total.
	 */
	private String retornarUsaStRecalculoComissao() {
		String usarec = "";
		Statement st = null;
		ResultSet rs = null;

		Connection conn = hibernateSession.connection();

		try {
			st = conn.createStatement();
			StringBuilder sql = new StringBuilder();

			sql.append("SELECT USASTRECALCULOCOMISSAO FROM PARAMETRO");

			rs = st.executeQuery(sql.toString());

			if (rs.next()) {
				usarec = rs.getString("USASTRECALCULOCOMISSAO");
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {
			fechaObjetosBanco(conn, rs, st);
		}

		return usarec;
	}

	/**
	 * Lists client, route, sequence and day of the weekly routes assigned to codvend through
	 * AGENDA_ROTADIASEMANAL. codvend is pasted bare. Returns null rather than an empty list on
	 * SQLException.
	 */
	private List<AgendaRCASemanalAux> retornarAgendaSemananal(Object codvend) {

		List<AgendaRCASemanalAux> agendasemanal = new ArrayList<AgendaRCASemanalAux>();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = hibernateSession.connection();

		try {

			st = conn.createStatement();

			StringBuilder sql = new StringBuilder();
			sql.append("SELECT ROTADIASEMANAL_CLIENTE.CLI_ID,ROTADIASEMANAL.ID ,ROTADIASEMANAL_CLIENTE.SEQUENCE,ROTADIASEMANAL.DIA "
					+ "\n");
			sql.append("FROM  ROTADIASEMANAL, ROTADIASEMANAL_CLIENTE, AGENDA_ROTADIASEMANAL " + "\n");
			sql.append("WHERE ROTADIASEMANAL_CLIENTE.ID_ROTA = ROTADIASEMANAL.ID " + "\n");
			sql.append("AND ROTADIASEMANAL_CLIENTE.ID_ROTA = AGENDA_ROTADIASEMANAL.ROTA_ID " + "\n");
			sql.append("AND AGENDA_ROTADIASEMANAL.CODRCA_ID = " + codvend + " " + "\n");

			rs = st.executeQuery(sql.toString());

			while (rs.next()) {
				AgendaRCASemanalAux agenda = new AgendaRCASemanalAux();
				agenda.setCodcli(rs.getLong("CLI_ID"));
				agenda.setDia(rs.getString("DIA"));
				agenda.setIdrota(rs.getLong("ID"));
				agenda.setSequencia(rs.getInt("SEQUENCE"));

				agendasemanal.add(agenda);
			}

			return agendasemanal;

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {
			fechaObjetosBanco(conn, rs, st);
		}

	}

	/**
	 * Loads HIST entries of TIPO 'F' only when CONFIGURACAOFV.USAMOTIVO is 'S'. The flag is
	 * fetched for each row by a scalar subquery, so the outcome is either all entries or none.
	 * Returns null on SQLException.
	 */
	private List<Hist> retornarHist() {
		List<Hist> listaHist = new ArrayList<Hist>();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = hibernateSession.connection();

		try {

			st = conn.createStatement();

			StringBuilder sql = new StringBuilder();
			sql.append(
					"SELECT (SELECT CONFIGURACAOFV.USAMOTIVO FROM CONFIGURACAOFV) AS USAMOTIVO, HIST.CODHIST,HIST.HISTORICO,HIST.TIPO "
							+ "\n");
			sql.append("FROM HIST " + "\n");
			sql.append("WHERE HIST.TIPO = 'F' " + "\n");

			rs = st.executeQuery(sql.toString());

			while (rs.next()) {
				Hist hist = new Hist();
				String usaMotivo = rs.getString("USAMOTIVO");
				// The null and empty checks come before equals("S"), so a missing flag skips the
				// row without an exception.
				if (usaMotivo != null && !usaMotivo.equals("") && usaMotivo.equals("S")) {
					hist.setCodhist(rs.getLong("CODHIST"));
					hist.setHistorico(rs.getString("HISTORICO"));
					hist.setTipohist(rs.getString("TIPO"));

					listaHist.add(hist);
				}

			}

			return listaHist;

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {
			fechaObjetosBanco(conn, rs, st);
		}
	}

	/**
	 * Closes the result set, then the statement, then the connection, skipping nulls and
	 * swallowing SQLException and RuntimeException so one failing close never prevents the others.
	 * Java picks this overload when the argument's static type is PreparedStatement; its behaviour
	 * matches the Statement version.
	 */
	public void fechaObjetosBanco(Connection con, ResultSet rs, PreparedStatement pstmt) {

		if (rs != null)
			try {
				rs.close();
			} catch (SQLException | RuntimeException rt) {
			}
		if (pstmt != null)
			try {
				pstmt.close();
			} catch (SQLException | RuntimeException rt) {
			}
		if (con != null)
			try {
				con.close();
			} catch (SQLException | RuntimeException rt) {
			}

	}

	/**
	 * The overload the loaders use, because their st variable is declared as Statement even when
	 * it holds a PreparedStatement. Passing null for the connection, as
	 * retornarValoresFaturadosMetaProd does, closes only the result set and the statement.
	 */
	public void fechaObjetosBanco(Connection con, ResultSet rs, Statement pstmt) {

		if (rs != null)
			try {
				rs.close();
			} catch (SQLException | RuntimeException rt) {
			}
		if (pstmt != null)
			try {
				pstmt.close();
			} catch (SQLException | RuntimeException rt) {
			}
		if (con != null)
			try {
				con.close();
			} catch (SQLException | RuntimeException rt) {
			}

	}

}
