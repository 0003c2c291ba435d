// Stand-in for the Oracle database server of the ERP, on H2: one session of the server. It wraps
// the H2 connection and its statements, translates the program's SQL (TraducaoSql), runs itself
// the server commands H2 has no counterpart for (CREATE OR REPLACE PROCEDURE, ALTER SYSTEM
// DISCONNECT SESSION) and lists the open sessions as V$SESSION.
package standin.oracle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

public final class ConexaoStandIn implements InvocationHandler {

	private static final Pattern PROCEDURE = Pattern.compile(
			"\\s*CREATE\\s+OR\\s+REPLACE\\s+PROCEDURE\\s+(?:[\\w$#]+\\.)?(\"[^\"]+\"|[\\w$#]+)",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern DISCONNECT = Pattern.compile(
			"\\s*ALTER\\s+SYSTEM\\s+DISCONNECT\\s+SESSION\\s+'\\s*(\\d+)\\s*,\\s*(\\d+)\\s*'\\s*(?:IMMEDIATE|POST_TRANSACTION)?\\s*;?\\s*",
			Pattern.CASE_INSENSITIVE);

	/** The sessions open in this JVM: the rows of V$SESSION. */
	private static final List<ConexaoStandIn> sessoes = new CopyOnWriteArrayList<>();
	private static final AtomicInteger seriais = new AtomicInteger();
	private static String maquina;

	private final Connection fisica;
	private final int sid;
	private final int serial = seriais.incrementAndGet();
	private final String usuario;
	private final String programa;
	private final Timestamp logon = new Timestamp(System.currentTimeMillis() / 1000 * 1000);
	private volatile long ultimaChamada = System.currentTimeMillis();
	private Connection proxy;

	private ConexaoStandIn(Connection fisica, int sid, String usuario, String programa) {
		this.fisica = fisica;
		this.sid = sid;
		this.usuario = usuario;
		this.programa = programa;
	}

	static Connection abrir(Connection fisica, String programa) throws SQLException {
		int sid;
		String usuario;
		try (Statement st = fisica.createStatement();
				ResultSet rs = st.executeQuery("SELECT SESSION_ID(), USER FROM DUAL")) {
			rs.next();
			sid = rs.getInt(1);
			usuario = rs.getString(2);
		}
		ConexaoStandIn sessao = new ConexaoStandIn(fisica, sid, usuario, programa);
		sessao.proxy = (Connection) Proxy.newProxyInstance(ConexaoStandIn.class.getClassLoader(),
				new Class<?>[] { Connection.class }, sessao);
		sessoes.add(sessao);
		return sessao.proxy;
	}

	/**
	 * Rows of V$SESSION (H2 alias STANDIN_SESSOES): LAST_CALL_ET is worked out at reading time from
	 * each session's last statement.
	 */
	public static ResultSet sessoes() {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("SID", Types.INTEGER, 10, 0);
		rs.addColumn("SERIAL#", Types.INTEGER, 10, 0);
		rs.addColumn("USERNAME", Types.VARCHAR, 128, 0);
		rs.addColumn("OSUSER", Types.VARCHAR, 128, 0);
		rs.addColumn("MACHINE", Types.VARCHAR, 64, 0);
		rs.addColumn("PROGRAM", Types.VARCHAR, 64, 0);
		rs.addColumn("LOGON_TIME", Types.TIMESTAMP, 0, 0);
		rs.addColumn("LAST_CALL_ET", Types.INTEGER, 10, 0);
		long agora = System.currentTimeMillis();
		// Oracle's V$SESSION covers every session of the instance, background ones included, and
		// each row's OSUSER and MACHINE are that client's. Here only the connections opened
		// through this driver in this JVM appear, all with this process's user and host.
		for (ConexaoStandIn s : sessoes) {
			rs.addRow(s.sid, s.serial, s.usuario, System.getProperty("user.name"), maquina(), s.programa, s.logon,
					(int) ((agora - s.ultimaChamada) / 1000));
		}
		return rs;
	}

	/** This host's name, as the program reads it to recognise its own sessions. */
	private static synchronized String maquina() {
		if (maquina == null) {
			try {
				maquina = InetAddress.getLocalHost().getHostName();
			} catch (Exception e) {
				// a client always reports a machine; an empty text would be NULL here, as in Oracle
				maquina = "localhost";
			}
		}
		return maquina;
	}

	@Override
	public Object invoke(Object p, Method m, Object[] a) throws Throwable {
		switch (m.getName()) {
		case "equals":
			return p == a[0];
		case "hashCode":
			return System.identityHashCode(p);
		case "close":
			sessoes.remove(this);
			break;
		case "createStatement":
			return comando((Statement) invocar(fisica, m, a), m.getReturnType());
		case "prepareStatement":
		case "prepareCall":
			String sql = (String) a[0];
			if (PROCEDURE.matcher(sql).lookingAt() || DISCONNECT.matcher(sql).matches()) {
				return comandoLocal(sql, m.getReturnType());
			}
			a[0] = TraducaoSql.traduzir(sql);
			return comando((Statement) invocar(fisica, m, a), m.getReturnType());
		default:
		}
		return invocar(fisica, m, a);
	}

	/** The H2 statement, its SQL translated and the session's last call noted. */
	private Object comando(Statement st, Class<?> tipo) {
		return Proxy.newProxyInstance(ConexaoStandIn.class.getClassLoader(), new Class<?>[] { tipo }, (p, m, a) -> {
			String nome = m.getName();
			if (nome.startsWith("execute")) {
				ultimaChamada = System.currentTimeMillis();
				if (a != null && a.length > 0 && a[0] instanceof String) {
					if (executarLocal((String) a[0])) {
						return padrao(m.getReturnType());
					}
					a[0] = TraducaoSql.traduzir((String) a[0]);
				}
			} else if (nome.equals("addBatch") && a != null && a[0] instanceof String) {
				a[0] = TraducaoSql.traduzir((String) a[0]);
			} else if (nome.equals("getConnection")) {
				return proxy;
			} else if (nome.equals("equals")) {
				return p == a[0];
			} else if (nome.equals("hashCode")) {
				return System.identityHashCode(p);
			}
			return invocar(st, m, a);
		});
	}

	/** A prepared server command the stand-in runs itself when it is executed. */
	private Object comandoLocal(String sql, Class<?> tipo) {
		return Proxy.newProxyInstance(ConexaoStandIn.class.getClassLoader(), new Class<?>[] { tipo }, (p, m, a) -> {
			if (m.getName().startsWith("execute")) {
				ultimaChamada = System.currentTimeMillis();
				executarLocal(sql);
			} else if (m.getName().equals("getConnection")) {
				return proxy;
			}
			return padrao(m.getReturnType());
		});
	}

	/** Runs the server commands H2 has no counterpart for; false for any other text. */
	private boolean executarLocal(String sql) throws SQLException {
		Matcher procedure = PROCEDURE.matcher(sql);
		if (procedure.lookingAt()) {
			String nome = procedure.group(1);
			nome = nome.startsWith("\"") ? nome.substring(1, nome.length() - 1) : nome.toUpperCase();
			// H2 cannot compile PL/SQL: the text is kept as Oracle keeps it in USER_SOURCE, and
			// like any Oracle DDL it commits.
			try (PreparedStatement ps = fisica.prepareStatement("MERGE INTO STANDIN_SOURCE(NAME, TEXT) KEY(NAME) VALUES (?, ?)")) {
				ps.setString(1, nome);
				ps.setString(2, sql);
				ps.executeUpdate();
			}
			if (!fisica.getAutoCommit()) {
				fisica.commit();
			}
			return true;
		}
		Matcher disconnect = DISCONNECT.matcher(sql);
		if (disconnect.matches()) {
			int sidAlvo = Integer.parseInt(disconnect.group(1));
			int serialAlvo = Integer.parseInt(disconnect.group(2));
			for (ConexaoStandIn s : sessoes) {
				if (s.sid == sidAlvo && s.serial == serialAlvo) {
					if (s == this) {
						throw new SQLException("ORA-00027: cannot kill current session", "72000", 27);
					}
					sessoes.remove(s);
					// Oracle reports the disconnect to that client on its next call with an ORA-
					// error. Here its H2 connection is closed at once, so its next statement fails
					// with H2's closed-connection error instead.
					s.fisica.close();
					return true;
				}
			}
			throw new SQLException("ORA-00030: User session ID does not exist.", "72000", 30);
		}
		return false;
	}

	private static Object padrao(Class<?> tipo) {
		if (tipo == boolean.class) {
			return false;
		}
		if (tipo == int.class) {
			return 0;
		}
		if (tipo == long.class) {
			return 0L;
		}
		return null;
	}

	private static Object invocar(Object alvo, Method m, Object[] a) throws Throwable {
		try {
			return m.invoke(alvo, a);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
