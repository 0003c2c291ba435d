package br.com.dao;
import br.com.lansato.Agendarca;
import br.com.lansato.CabPed;
import br.com.lansato.Config;
import br.com.lansato.Estoque;
import br.com.lansato.ItemPed;
import br.com.lansato.MetaProd;
import br.com.lansato.RotaDiaPeriodo;
import br.com.jalrorex.TelaConfigControl;
import br.com.beldelix.Utils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

public class BuscaDadosDAO {
   

	@PersistenceContext(unitName = "server")
	public static EntityManager entityManager;
	private Session hibernateSession;
	private Config config = new Config();
	private TelaConfigControl configControl = new TelaConfigControl();

	private MetaProd retornarValoresFaturadosMetaProd(Connection conn, MetaProd meta, String dtini, String dtfim, String inverterManifesto) throws SQLException {

		Statement st = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();

		try {
			sql.append("SELECT NVL(SUM(NVL(MOVIMENTACAO.QT,0)),0) AS QTFATURADO, NVL(SUM(NVL(MOVIMENTACAO.QT,0)*NVL(MOVIMENTACAO.PUNIT,0)),0) AS VLFATURADO  \n");
			sql.append("FROM MOVIMENTACAO, NFSAID   \n");
			sql.append("WHERE MOVIMENTACAO.CODPROD = " + meta.getCodprod() + "  \n");
			sql.append("AND NFSAID.NUMVENDA=MOVIMENTACAO.NUMVENDA  \n");
			sql.append("AND NFSAID.CODVEND= " + meta.getCodvend() + "  \n");
			sql.append("AND NFSAID.CODFILIAL = ?   \n");
			sql.append("AND NFSAID.DTCANCEL IS NULL  \n");
			if (inverterManifesto != null && inverterManifesto.equals("S")) {
				// Two TIPO exclusion lists differ only in codes 11/12 and 41/42; the "S" flag
				// swaps which of each pair is counted as billed.
				sql.append(" AND NFSAID.TIPO NOT IN (6,7,12,16,17,18,20,24,34,36,41,44,45) \n");
			} else {
				sql.append(" AND NFSAID.TIPO NOT IN (6,7,11,16,17,18,20,24,34,36,42,44,45) \n");
			}
			sql.append("AND NFSAID.DUPLICOUTP12 <> 'S'  \n");
			sql.append("AND NFSAID.DTCANCEL IS NULL \n");
			sql.append("AND MOVIMENTACAO.OPERACAO='S'  \n");
			sql.append("AND MOVIMENTACAO.QT > 0  \n");
			// Dates must be 'DD/MM/YYYY' strings; both bounds are inclusive, e.g. "01/03/2024" to
			// "31/03/2024" covers the whole month.
			sql.append("AND MOVIMENTACAO.DTMOV >= TO_DATE(?,'DD/MM/YYYY')  \n");
			sql.append("AND MOVIMENTACAO.DTMOV <= TO_DATE(?,'DD/MM/YYYY')  \n");
			sql.append("GROUP BY MOVIMENTACAO.CODPROD  \n");
			// CODPROD and CODVEND are concatenated into the SQL text; only filial and the two
			// dates are bound, so the setString indexes run 1..3 in that order.
			PreparedStatement pstmt = conn.prepareStatement(sql.toString());
			st = pstmt;
			pstmt.setString(1, String.valueOf(meta.getCodfilial()));
			pstmt.setString(2, dtini);
			pstmt.setString(3, dtfim);
			rs = pstmt.executeQuery();
			// GROUP BY on a single CODPROD yields at most one row; with no matching sales there is
			// no row at all and meta keeps its previous faturado values.
			if (rs.next()) {
				meta.setQtfaturado(rs.getDouble("QTFATURADO"));
				meta.setVlfaturado(rs.getDouble("VLFATURADO"));
			}
		} finally {
			// Only rs and st are closed here; the caller owns conn.
			fechaObjetosBanco(null, rs, st);
		}
		return meta;
	}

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
			// Only routes whose end date is today or later are returned.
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
				// If the connection or prepare step failed, rs or stmt is still null and this
				// close throws NullPointerException out of finally.
				rs.close();
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listaRotas;
	}

	private Agendarca retornarAgendaRCA(Object vend) {
		Agendarca agenda = null;
		// getSingleResult throws when no row or more than one row matches codrca; the catch turns
		// both into an empty Agendarca, so callers never receive null.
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

	public int numDiasProdNovo() throws SQLException {

		int result = 0;
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			String sql = "select numdiasprodnovo from parametro";

			// Uses whatever hibernateSession was last unwrapped by a public method on this
			// instance; calling this first leaves it null and the catch returns 0.
			con = hibernateSession.connection();
			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);

			// Assumes PARAMETRO has a row; if empty, getInt fails and 0 is returned.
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

	public List<CabPed> cabped(Long codcli) {
		List<CabPed> result = new ArrayList<CabPed>();
		Connection conn = null;
		// Each public query unwraps the session and begins a transaction before using its JDBC
		// connection; only insertNumPed commits it.
		hibernateSession = (Session) entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		Statement st = null;
		ResultSet rs = null;

		try {
			st = conn.createStatement();

			   String sqlCabPed = "select * from (select cabped.codcli, cliente.cliente, cabped.numped, cabped.dtemissao, cabped.VLTOTAL, cabped.vltabela,"
					   +"cabped.codplpag, (select planopagto.descricao from planopagto where planopagto.codplpag = cabped.codplpag) as plano, " 
					   + "cabped.codcob, cabped.tipo FROM  cabped, cliente where cliente.codcli = " + codcli + " "
					   + " and cabped.codcli = cliente.codcli " + "ORDER BY DTEMISSAO DESC) " + "WHERE ROWNUM <= 3 ";

			rs = st.executeQuery(sqlCabPed);

			int count = 0;
			// The count check repeats the ROWNUM limit, capping the list at 3 even if the SQL
			// changes.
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
				// The connection is closed before its statement.
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public List<ItemPed> itemPed(String cabs) {
		List<ItemPed> result = new ArrayList<ItemPed>();
		Connection conn = null;
		hibernateSession = (Session) entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		Statement st = null;
		ResultSet rs = null;

		try {
			// cabs is a comma-separated list of order numbers, e.g. "101, 102" gives two ?
			// placeholders bound as "101" and "102" after trimming. An empty string still yields
			// one placeholder bound to "".
			String[] numpeds = cabs.split(",");
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < numpeds.length; i++) {
				if (i > 0) {
					placeholders.append(",");
				}
				placeholders.append("?");
			}
			// Unit price is sale price minus ST plus ICMS relief, nulls as 0; e.g. 10.00 - 1.20 +
			// 0.50 = 9.30.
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

			// getExpinterna and getEstFilial are dereferenced directly, so a config with either
			// unset throws and an empty list is returned.
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest = sqlest + "AND VENDA_FV = 'S' ";
			}
			sqlest = sqlest + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL  AND ESTOQUE.PRODFILIALEXC = 'S'  ";
			boolean filtraFilial = config.getEstFilial().equals("N");
			// With EstFilial "N" stock is limited to the given filial; otherwise all branches are
			// listed and filial is ignored.
			if (filtraFilial) {
				sqlest = sqlest + "AND ESTOQUE.CODFILIAL IN (?) ";
			}
			sqlest = sqlest
					+ "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0)";
			PreparedStatement pstmt = conn.prepareStatement(sqlest);
			st = pstmt;
			if (filtraFilial) {
				pstmt.setString(1, filial);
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
	public void insertNumPed(Object vend, long numpedrca) {
		
		Connection conn = null;
		try {
			hibernateSession = (Session) entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			// numpedrca is a long written into the SQL as a quoted literal; only CODVEND is bound.
			String sql = "INSERT INTO CONTROLENUMPED (CODVEND, NUMPEDRCA) VALUES (?,'" + numpedrca
					+ "')";
			PreparedStatement st = conn.prepareStatement(sql);
			st.setString(1, String.valueOf(vend));
			st.executeUpdate();
			st.close();
			// Commit runs only if the insert succeeded; any exception leaves the transaction begun
			// and uncommitted, and the caller is not told.
			hibernateSession.getTransaction().commit();
			entityManager.flush();
		} catch (Exception e) {
			// failures are silently ignored
		}
	}

}
