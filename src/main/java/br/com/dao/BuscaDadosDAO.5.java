package br.com.dao;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.Produto;
import br.com.lansato.RotasTitulo;
import br.com.beldelix.Utils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

public class BuscaDadosDAO {

	@PersistenceContext(unitName="server")
	public static EntityManager entityManager; 

	private Session hibernateSession;

	private Config config = new Config();

	/*****************************************************************************
	 * PRODUTOS TROCA
	 ******************************************************************************/
	private List<Produto> produtosTroca(String filial) {

		Connection conn = null;
		List<Produto> list = new ArrayList<Produto>();

		PreparedStatement st = null;
		ResultSet rs = null;
		try {

			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			// Montar SQL PRODUTO TROCA

			String sqlProdutoTroca = "SELECT  PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, NVL(PRODUTO.CODSEC,0) AS CODSEC, PRODUTO.CODFAB, NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX ,NVL(PRODUTO.QTUNIT,1) AS QTUNIT, PRODUTO.EMBFV, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.PERIPI, PRODUTO.CODPRODPRINC,NVL(PRODUTO.CODPRODSIMILAR,0) AS CODPRODSIMILAR, TO_CHAR(PRODUTO.DTVALIDADE,'DD/MM/YYYY') AS VALIDADE,PRODUTO.PERICM, PRODUTO.NDIABLOQPRODFV, ";
			sqlProdutoTroca = sqlProdutoTroca + "ESTOQUE.CODFILIAL, ";
			sqlProdutoTroca = sqlProdutoTroca
					+ "MARCAS.DESCRICAO AS DESCMARCA, NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO,  NVL(PRODUTO.VENDAFVMULTIPLO,'S') AS VENDAFVMULTIPLO, NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC FROM PRODUTO, ESTOQUE, MARCAS ";
			// Products with a principal product (CODPRODPRINC not 0) read the stock rows of that
			// principal; products without one read their own stock rows.
			sqlProdutoTroca = sqlProdutoTroca
					+ "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			sqlProdutoTroca = sqlProdutoTroca
					+ "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL ";
			// The single placeholder binds the whole filial string as one value, so IN (?) matches
			// exactly one branch code; a comma-separated list is compared as a single literal and
			// matches nothing.
			sqlProdutoTroca = sqlProdutoTroca + "AND ESTOQUE.CODFILIAL IN (?) AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' ";
			// Throws NullPointerException if getExpinterna() returns null; any value other than
			// "N" leaves VENDA_FV unfiltered.
			if (config.getExpinterna().equalsIgnoreCase("N"))
				sqlProdutoTroca += " AND VENDA_FV = 'S' ";

			// Stock is filtered only when this setting is "Nao"; every other value lists products
			// regardless of available quantity.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				// With unified stock, availability is summed over every branch of the principal
				// product, so a product can pass with zero stock at the requested branch.
				if (config != null && config.getEstoqueUnificado() != null
						&& config.getEstoqueUnificado().equals("S")) {
					sqlProdutoTroca += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC)) > 0 \n";
				} else {
					// Available = general stock minus reserved, blocked and indemnity quantities,
					// all nulls taken as 0; e.g. 10 - 3 - 2 - 0 = 5 passes, while exactly 0 is
					// excluded.
					sqlProdutoTroca += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}
			}

			// The GROUP BY collapses duplicate rows produced by the joins; every selected
			// non-aggregate column must appear here or Oracle rejects the query.
			sqlProdutoTroca = sqlProdutoTroca
					+ "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO,PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX,PRODUTO.QTUNIT,PRODUTO.EMBFV, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL, PRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  MARCAS.DESCRICAO, PRODUTO.NDIABLOQPRODFV, PRODUTO.VERIFCMULTIPLO,PRODUTO.VENDAFVMULTIPLO,PRODUTO.ACEITAVENDAFRAC";

			System.out.println(sqlProdutoTroca);
			st = conn.prepareStatement(sqlProdutoTroca);
			st.setString(1, filial);
			rs = st.executeQuery();

			Date dataHoje = new Date();
			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);
			// Products registered within the last numDiasProdNovo() days count as new; e.g. 30
			// days before today sets the cutoff.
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

				// Both this field and QtUnit come from QTUNIT; QTUNITCX is read separately below.
				produto.setProdutoQtduncx(rs.getDouble("QTUNIT"));

				produto.setProdutoEmbFV(rs.getInt("EMBFV"));

				produto.setProdutoQtUnit(rs.getDouble("QTUNIT"));
				
				produto.setProdutoQuantidadeUnitCX(rs.getDouble("QTUNITCX"));

				produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));

				produto.setProdutoVolume(rs.getDouble("VOLUME"));

				produto.setProdutoCodBarra(rs.getString("CODBARRA"));

				produto.setProdutoPerCom(rs.getDouble("PERCOM"));

				produto.setProdutoPerIPI(rs.getDouble("PERIPI"));

				// PERICM is written through the same setter as PERCOM, so the commission value
				// read above is overwritten.
				produto.setProdutoPerCom(rs.getDouble("PERICM"));

				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));

				produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));

				produto.setMarca(rs.getString("DESCMARCA"));

				produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));

				String vendafvmultiplo = rs.getString("VENDAFVMULTIPLO");

				// Multiple checking stays "S" only when VENDAFVMULTIPLO is also "S"; any other
				// stored value keeps what VERIFCMULTIPLO returned.
				if(produto.getVerificaMultiplo() != null && produto.getVerificaMultiplo().equals("S")) {
					if(vendafvmultiplo != null && vendafvmultiplo.equals("S")) {
						produto.setVerificaMultiplo("S");
					}
					else {
						produto.setVerificaMultiplo("N");
					}					
				}
				
				produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));

				produto.setIsVendaManifesto("N");

				produto.setCodprodsimilar(rs.getLong("CODPRODSIMILAR"));

				produto.setProdutoDtvalidade(rs.getString("VALIDADE"));

				produto.setProdutoDiasBloqProd(rs.getLong("NDIABLOQPRODFV"));
				
				// Destaca produtos cadastrados depois da data limite de produto novo
				try {
					
					// A null DTCADASTRO throws inside this try, and the catch leaves the product
					// uncolored instead of aborting the listing.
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
			// This method also closes the session's connection, unlike the other queries in this
			// class.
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
	 * The conn argument is ignored and replaced by the session connection.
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
	 * As with the collection codes, the conn argument is replaced by the session connection; an
	 * empty table yields an empty list.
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
	
}
