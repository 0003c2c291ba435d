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

public class BuscaDadosDAO {

	@PersistenceContext(unitName ="server")
	public static EntityManager entityManager;
	private Session hibernateSession;
	private Config config = new Config();
	private TelaConfigControl configControl = new TelaConfigControl();
	
	public BuscaDadosDAO() {
		hibernateSession = entityManager.unwrap(Session.class);
	}
	
	public ObjetoDados getDados2(String filial, int diasInativos) {
		ObjetoDados objetoDados = new ObjetoDados();
		config = configControl.getConfiguracao();
		Tela.tfDtInicio.getText();
		Tela.tfDtFim.getText();
		String numcar = Tela.tfCarregamento.getText();// Caso seja especificado retornar apenas produtos do
														// carregamento selecionado
		Tela.tfDtIniHist.getText();
		Tela.tfDtFimHist.getText();
		Connection conn = null;

		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();

		Statement st = null;
		ResultSet rs = null;

		// ====================== INICIO COBRANCA
		// =============================================================

		List<Cobranca> listaCobrancas = new ArrayList<>();
		try {

		     conn = hibernateSession.connection();
             st = conn.createStatement();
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
			Utils.messageException(e, "BuscaDados_cobranca ");
		}finally {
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
			if (config.getPrecificacao().equals("E")) {
				conn = hibernateSession.connection();
				st = conn.createStatement();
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

				if (config.getEstoqueLote() != null && config.getEstoqueLote().equals("S")) {// estoque por lote
					sqlest += " SUM(ITEMPED.QTPEDIDA) AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
				} else {
					sqlest += " itemped.qtpedida AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
				}
			}
			sqlest += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			if (!numcar.equals("")) {
				sqlest += " AND ESTOQUE.CODFILIAL = ITEMPED.CODFILIALRETIRA AND CABPED.NUMCAR = ? ";
				sqlest += "AND CABPED.TIPO IN (42,11) ";
				sqlest += "AND CABPED.NUMPED = ITEMPED.NUMPED ";
				sqlest += "AND PRODUTO.CODPROD = ITEMPED.CODPROD ";
			}
			sqlest += "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}
			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' " + "AND PRODUTO.DTEXCLUSAO IS NULL "
					+ "AND ESTOQUE.PRODFILIALEXC = 'S' ";

			if (config.getEstFilial().equals("N")) {//Se estoque por filial pega somente as filiais permitidas
				sqlest += "AND ESTOQUE.CODFILIAL IN ('" + filial + "') ";
			}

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
			} else {
				if (config.getEstoqueLote() != null && config.getEstoqueLote().equals("S")) {// estoque por lote
					sqlest += "GROUP BY PRODUTO.CODBARRA, PRODUTO.CODPROD,  ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, "
							+ "ESTOQUE.QTULTENT, PRODUTO.DESCRICAO \n";
				}
			}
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
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				est.setDtUltEnt(rs.getString("DTULTENT"));
				est.setQtUltEnt(rs.getDouble("QTULTENT"));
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

			sqlest += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO \n";

			sqlest += "ORDER BY PRODUTO.CODPROD ";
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
		Produto produto = null;
		try {
			conn = hibernateSession.connection();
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

			if (!numcar.equals("")) {
				sqlProduto += ", CABPED, ITEMPED  \n";
			}

			sqlProduto += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD  \n";
			sqlProduto += "AND PRODUTO.CODFORNECPRINC = FORNECEDOR.CODFORNEC(+) \n";
			sqlProduto += "AND PRODUTO.CODSEC = SECAO.CODSEC(+) \n";
			sqlProduto += "AND PRODUTO.CODEPTO = SECAO.CODEPTO(+) \n";
			sqlProduto += "AND PRODUTO.CODEPTO = DEPTO.CODEPTO(+) \n";
			sqlProduto += "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+)  \n"
					+ "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV'  \n" + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N'  \n"
					+ "AND PRODUTO.DTEXCLUSAO IS NULL  \n";

			sqlProduto += "AND ESTOQUE.CODFILIAL IN ('" + filial + "') AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S'  \n";

			if (!numcar.equals("")) {
				sqlProduto += "AND CABPED.NUMCAR = ? AND CABPED.NUMPED = ITEMPED.NUMPED "
						+ " AND PRODUTO.CODPROD = ITEMPED.CODPROD  \n";
			}

			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlProduto += " AND VENDA_FV = 'S' ";
			}

			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				if (config != null && config.getEstoqueUnificado() != null
						&& config.getEstoqueUnificado().equals("S")) {

					sqlProduto += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE "
							+ "WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) ) > 0 \n";
				} else {

					sqlProduto += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}
			}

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

			PreparedStatement ps = conn.prepareStatement(sqlProduto);
			st = ps;
			if (!numcar.equals("")) {
				ps.setString(1, numcar);
			}
			rs = ps.executeQuery();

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
				produto.setProdutoPerCom(rs.getDouble("PERICM"));
				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
				produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));

				produto.setMarca(rs.getString("DESCMARCA"));
				produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));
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

				if (!numcar.equals("")) {
					produto.setIsVendaManifesto("S");
				} else {
					produto.setIsVendaManifesto("N");
				}

				produto.setCodprodsimilar(rs.getLong("CODPRODSIMILAR"));

				// Produto novo
				try {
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
				listaProduto.addAll(produtosTroca(filial));
			}

			objetoDados.setListaProdutos(listaProduto);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Produto " + (produto != null ? produto.getProdutoCodigo() : ""));
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }

		// =============================== Produto Manifesto
		// ================================

		List<ProdutoManifesto> listaProdutoManifestos = new ArrayList<>();
		if (!numcar.equals("")) {
			try {
				conn = hibernateSession.connection();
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
			System.out.println("Não usa manifesto! ProdutoManifesto");
		}

		// ========================== Secoes
		// ==========================================

		List<Secoes> listaSecoes = new ArrayList<>();
		
		try {
			conn = hibernateSession.connection();
            st = conn.createStatement();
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
			sqlFilialExc.append(
					"SELECT CODPROD, ESTOQUE.CODFILIAL, FILIAL FROM ESTOQUE, FILIAL WHERE PRODFILIALEXC = 'S' AND FILIAL.CODFILIAL = ESTOQUE.CODFILIAL");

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
			for (NotasExpFV notas : listaNotasexp) {
				StringBuffer sqlnfsaid = new StringBuffer();
				sqlnfsaid.append(
						"SELECT NFSAID.CODFILIAL, NFSAID.NUMVENDA, NFSAID.NUMNOTA, NFSAID.ESPECIE, TO_CHAR(NFSAID.DTEMISSAO,'DD/MM/YYYY') AS DTEMISSAO, NFSAID.CODFUNC, NFSAID.CODCLI, NFSAID.TIPO, \n");
				sqlnfsaid.append("NFSAID.NUMCX, NFSAID.CODCOB, DECODE(NFSAID.DTCANCEL,NULL,NFSAID.VLTOTAL,NFSAID.VLCANCEL) VLTOTAL, \n");
				sqlnfsaid.append("NFSAID.CODPLPAG, PLANOPAGTO.DESCRICAO, CLIENTE.CLIENTE, \n");
				sqlnfsaid.append("NFSAID.NUMCUPOM,NFSAID.NUMPED, \n");
				sqlnfsaid.append(" NFE \n");
				sqlnfsaid.append("FROM NFSAID, CLIENTE,  PLANOPAGTO  \n");
				sqlnfsaid.append(" WHERE NFSAID.CODCLI = CLIENTE.CODCLI(+) \n");
				sqlnfsaid.append(" AND NFSAID.CODPLPAG = PLANOPAGTO.CODPLPAG(+) \n");
				sqlnfsaid.append(" AND NFSAID.CODFILIAL IN(" + notas.getCodfilial() + ") \n");
				sqlnfsaid.append(" AND NFSAID.ESPECIE = 'CE' \n");
				sqlnfsaid.append(" AND NFSAID.NUMCX = " + notas.getNumcx() + " \n");
				sqlnfsaid.append(
						" AND NFSAID.NUMNOTA >= " + notas.getNotaini() + " AND NFSAID.NUMNOTA <= " + notas.getNotafim() + " \n");
				sqlnfsaid.append(" AND NFSAID.CSTATNFE = 100 \n");
				sqlnfsaid.append(" AND DTCANCEL IS NULL \n");
				sqlnfsaid.append(" ORDER BY NFSAID.NUMNOTA, DTEMISSAO DESC \n");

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
		}finally {
            fechaObjetosBanco(conn, rs, st);
        }
		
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

}
