package br.com.dao;

import br.com.lansato.AgendaRCASemanalAux;
import br.com.lansato.Config;
import br.com.lansato.Hist;
import br.com.lansato.MovimentacaoNFCE;
import br.com.lansato.NfsaidNFCE;
import br.com.lansato.NotasExpFV;
import br.com.lansato.ObjetoDados;
import br.com.jalrorex.TelaConfigControl;
import br.com.beldelix.Utils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

/**
 * Data-access queries that load the NFC-e export ranges, the matching sales
 * notes and their movements, plus helper lookups for parameters, weekly
 * routes, history entries and closing the database resources.
 */
public class BuscaDadosDAO {

	/**
	 * Shared by all instances because the field is static. Every query here goes through the
	 * Hibernate Session unwrapped from it.
	 */
	@PersistenceContext(unitName = "server")
	public static EntityManager entityManager;

	private Session hibernateSession;

	private Config config = new Config();

	private TelaConfigControl configControl = new TelaConfigControl();

	/**
	 * Builds the NFC-e export in three steps: the configured note ranges for the branch, then the
	 * authorised and uncancelled 'CE' notes inside each range, then their sale movements. A
	 * failure in a step is reported and the method goes on, so that step's list is simply not set
	 * on the result.
	 */
	public ObjetoDados listarNFCe(String filial) {
		ObjetoDados objetoDados = new ObjetoDados();
		// The configuration is reloaded on every call.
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
			// The branch is bound as one value, so IN (?) matches a single code only. A
			// comma-separated list would be compared as one literal string.
			sqlnotasexp.append("SELECT * FROM NOTASEXPFV WHERE CODFILIAL IN (?) ");

			PreparedStatement psNotasexp = conn.prepareStatement(sqlnotasexp.toString());
			st = psNotasexp;
			psNotasexp.setString(1, filial);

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

			// A new connection is taken from the session because the previous block closed the one
			// it used.
			conn = hibernateSession.connection();
			st = conn.createStatement();

			for (NotasExpFV notas : listaNotasexp) {
				StringBuffer sqlnfsaid = new StringBuffer();
				sqlnfsaid.append(
						"SELECT NFSAID.CODFILIAL, NFSAID.NUMVENDA, NFSAID.NUMNOTA, NFSAID.ESPECIE, TO_CHAR(NFSAID.DTEMISSAO,'DD/MM/YYYY') AS DTEMISSAO, NFSAID.CODFUNC, NFSAID.CODCLI, NFSAID.TIPO, "
								+ "\n");
				// Shows VLCANCEL for cancelled notes and VLTOTAL otherwise. The DTCANCEL IS NULL
				// filter below keeps only uncancelled notes, so VLTOTAL is what actually comes
				// back.
				sqlnfsaid.append("NFSAID.NUMCX, NFSAID.CODCOB, DECODE(NFSAID.DTCANCEL,NULL,NFSAID.VLTOTAL,NFSAID.VLCANCEL) VLTOTAL, "
						+ "\n");
				sqlnfsaid.append("NFSAID.CODPLPAG, PLANOPAGTO.DESCRICAO, CLIENTE.CLIENTE, " + "\n");
				sqlnfsaid.append("NFSAID.NUMCUPOM,NFSAID.NUMPED, " + "\n");
				sqlnfsaid.append(" NFE " + "\n");
				sqlnfsaid.append("FROM NFSAID, CLIENTE,  PLANOPAGTO  " + "\n");
				sqlnfsaid.append(" WHERE NFSAID.CODCLI = CLIENTE.CODCLI(+) " + "\n");
				sqlnfsaid.append(" AND NFSAID.CODPLPAG = PLANOPAGTO.CODPLPAG(+) " + "\n");
				// Here the branch code is inserted into IN(...) unquoted. The movement query below
				// wraps it in quotes, so both queries rely on the stored code comparing equal
				// either way.
				sqlnfsaid.append(" AND NFSAID.CODFILIAL IN(" + notas.getCodfilial() + ") " + "\n");
				sqlnfsaid.append(" AND NFSAID.ESPECIE = 'CE' " + "\n");
				sqlnfsaid.append(" AND NFSAID.NUMCX = " + notas.getNumcx() + " " + "\n");
				// The range is inclusive at both ends. NOTAINI 10 and NOTAFIM 12 select notes 10,
				// 11 and 12.
				sqlnfsaid.append(" AND NFSAID.NUMNOTA >= " + notas.getNotaini() + " AND NFSAID.NUMNOTA <= "
						+ notas.getNotafim() + " " + "\n");
				sqlnfsaid.append(" AND NFSAID.CSTATNFE = 100 " + "\n");

				sqlnfsaid.append(" AND DTCANCEL IS NULL " + "\n");
				// Sorted by note number, so notes from one range are added in ascending order.
				// Ranges are processed in the order NOTASEXPFV returned them.
				sqlnfsaid.append(" ORDER BY NFSAID.NUMNOTA, DTEMISSAO DESC " + "\n");

				// The generated SQL is printed to standard output for every range.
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

		// No notes means no movements, so the third query is skipped and the result carries only
		// the (possibly empty) note list.
		if (listaNfce == null || listaNfce.isEmpty()) {
			return objetoDados;
		}

		List<MovimentacaoNFCE> listaMovimentacaoNfce = new ArrayList<MovimentacaoNFCE>();

		try {

			conn = hibernateSession.connection();
			st = conn.createStatement();

			for (NotasExpFV notas : listaNotasexp) {
				StringBuffer sqlmov = new StringBuffer();
				sqlmov.append(
						"SELECT MOVIMENTACAO.NUMVENDA, MOVIMENTACAO.CODPROD, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, "
								+ "\n");
				sqlmov.append("PRODUTO.DESCRICAO, " + "\n");
				sqlmov.append("MOVIMENTACAO.QTCONT, MOVIMENTACAO.PUNITCONT AS PVENDA, " + "\n");
				// The subtotal is rounded to 2 decimals in the database. For example, 3 × 1.335 =
				// 4.005, which rounds to 4.01.
				sqlmov.append("ROUND((MOVIMENTACAO.QTCONT*MOVIMENTACAO.PUNITCONT),2) AS SUBTOTAL, " + "\n");
				sqlmov.append("MOVIMENTACAO.SEQ, " + "\n");
				sqlmov.append(" NFSAID.NUMNOTA " + "\n");
				sqlmov.append("FROM MOVIMENTACAO, PRODUTO, NFSAID " + "\n");
				sqlmov.append("WHERE MOVIMENTACAO.CODPROD = PRODUTO.CODPROD " + "\n");
				sqlmov.append("AND MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA " + "\n");
				// Only movements with operation 'S' are read. The NFSAID filters repeat the note
				// query's filters so that the movements line up with the same notes.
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
	 * A negative mes moves the date back. Calendar clamps the day to the month's length, so 31
	 * January plus 1 gives the last day of February.
	 */
	public static Date calculoMes(Date data, int mes) {

		Calendar calendarData = Calendar.getInstance();
		calendarData.setTime(data);
		calendarData.add(Calendar.MONTH, mes);

		Date dataInicial = calendarData.getTime();

		return dataInicial;
	}

	public Date ultimoDiaMesAtual() {
		Date data = null;

		Connection conn = hibernateSession.connection();

		try {
			Statement st = conn.createStatement();
			// Subtracting (day - 1) gives the 1st of the current month, adding one month gives the
			// next 1st, and the final -1 gives the last day. For example, on the 15th of a 30-day
			// month: 15 - 14 = the 1st, then the next 1st, then the 30th.
			String sql = "SELECT add_months(trunc(sysdate) - (to_number(to_char(sysdate,'DD')) - 1), 1) -1 as DT FROM dual";

			ResultSet rs = st.executeQuery(sql);

			// Returns null when no row comes back.
			if (rs.next())
				data = rs.getDate("DT");

			return data;

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the first PARAMETRO row only. It returns "" when the table is empty and null on an SQL
	 * error, so callers must tell these two cases apart.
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
	 * Same contract as the other PARAMETRO lookups: first row, "" when there are no rows, null on
	 * error.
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
	 * Same contract as the other PARAMETRO lookups: first row, "" when there are no rows, null on
	 * error.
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
	 * codvend is written into the SQL through its string form exactly as it is, so it must render
	 * as the value CODRCA_ID expects. Returns an empty list when there is no route and null on an
	 * SQL error.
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

	private List<Hist> retornarHist() {
		List<Hist> listaHist = new ArrayList<Hist>();
		Statement st = null;
		ResultSet rs = null;
		Connection conn = hibernateSession.connection();

		try {

			st = conn.createStatement();

			StringBuilder sql = new StringBuilder();
			// USAMOTIVO comes from a scalar subquery, so it is the same on every row.
			// CONFIGURACAOFV must hold at most one row for the query to run.
			sql.append(
					"SELECT (SELECT CONFIGURACAOFV.USAMOTIVO FROM CONFIGURACAOFV) AS USAMOTIVO, HIST.CODHIST,HIST.HISTORICO,HIST.TIPO "
							+ "\n");
			sql.append("FROM HIST " + "\n");
			sql.append("WHERE HIST.TIPO = 'F' " + "\n");

			rs = st.executeQuery(sql.toString());

			while (rs.next()) {
				Hist hist = new Hist();
				String usaMotivo = rs.getString("USAMOTIVO");
				// History entries are kept only when USAMOTIVO is 'S'. Any other value, including
				// null, yields an empty list.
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
	 * Closes in the order result set, statement, connection. Null arguments are skipped, and each
	 * failure is swallowed so that the later objects still get a close attempt.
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
	 * Overload for plain Statements, with the same order and the same error swallowing as the
	 * PreparedStatement version.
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
