// Stand-in for the Oracle database server of the ERP, on H2: a JDBC driver for
// jdbc:oraclestandin:<H2 database file path> that opens that H2 file in Oracle mode and passes the
// program's SQL on to it, translating only what H2 cannot run (see ConexaoStandIn, TraducaoSql).
package standin.oracle;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class OracleStandInDriver implements Driver {

	static final String PREFIXO = "jdbc:oraclestandin:";

	/** ERP tables and demo data, run when the database has no table yet. */
	private static final String SCRIPT_DEMO = "/standin/erp-demo.sql";

	/** H2 databases already prepared in this JVM. */
	private static final Set<String> bancosPreparados = new HashSet<>();

	static {
		try {
			DriverManager.registerDriver(new OracleStandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String banco = url.substring(PREFIXO.length());
		String caminho = banco.split(";", 2)[0];
		if (caminho.startsWith("~")) {
			caminho = System.getProperty("user.home") + caminho.substring(1);
		}
		String urlH2 = "jdbc:h2:" + banco + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH";
		Properties usuario = new Properties();
		for (String chave : new String[] { "user", "password" }) {
			if (info != null && info.getProperty(chave) != null) {
				usuario.setProperty(chave, info.getProperty(chave));
			}
		}
		synchronized (OracleStandInDriver.class) {
			File arquivo = new File(caminho + ".mv.db");
			Connection fisica = org.h2.Driver.load().connect(urlH2, usuario);
			boolean novo = false;
			try {
				// a new database has no table yet (the file may exist while H2 is still closing it)
				try (Statement st = fisica.createStatement();
						java.sql.ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'")) {
					rs.next();
					novo = rs.getInt(1) == 0;
				}
				// Unlike an Oracle server, connecting can create data: a database with no table is
				// filled from the demo script when the script is on the classpath. If this
				// preparation fails, the new database file is deleted.
				if (novo && OracleStandInDriver.class.getResource(SCRIPT_DEMO) != null) {
					try (Statement st = fisica.createStatement()) {
						st.execute("RUNSCRIPT FROM 'classpath:" + SCRIPT_DEMO + "' CHARSET 'UTF-8'");
					}
				}
				if (!bancosPreparados.contains(urlH2)) {
					prepararBanco(fisica);
					bancosPreparados.add(urlH2);
				}
			} catch (SQLException e) {
				fisica.close();
				if (novo) {
					arquivo.delete();
				}
				throw e;
			}
			String programa = info == null ? null : info.getProperty("v$session.program");
			return ConexaoStandIn.abrir(fisica, programa != null ? programa : "JDBC Thin Client");
		}
	}

	/**
	 * The stand-in's own objects: the source table of the stored procedures (like USER_SOURCE) and
	 * V$SESSION, a view over the sessions this JVM has open (ConexaoStandIn.sessoes), so rows of an
	 * earlier run never show.
	 */
	private static void prepararBanco(Connection fisica) throws SQLException {
		try (Statement st = fisica.createStatement()) {
			st.execute("CREATE TABLE IF NOT EXISTS STANDIN_SOURCE(NAME VARCHAR2(128) PRIMARY KEY, TEXT CLOB)");
			st.execute("DROP VIEW IF EXISTS \"V$SESSION\"");
			st.execute("DROP ALIAS IF EXISTS STANDIN_SESSOES");
			st.execute("CREATE ALIAS STANDIN_SESSOES FOR '" + ConexaoStandIn.class.getName() + ".sessoes'");
			st.execute("CREATE VIEW \"V$SESSION\" AS SELECT * FROM STANDIN_SESSOES()");
			// the dictionary views Hibernate's Oracle dialect reads its sequences from (hbm2ddl)
			st.execute("CREATE OR REPLACE VIEW ALL_SEQUENCES AS SELECT SEQUENCE_NAME, SEQUENCE_SCHEMA SEQUENCE_OWNER"
					+ " FROM INFORMATION_SCHEMA.SEQUENCES");
			st.execute("CREATE OR REPLACE VIEW ALL_SYNONYMS AS SELECT SYNONYM_NAME, SYNONYM_FOR_SCHEMA TABLE_OWNER,"
					+ " SYNONYM_FOR TABLE_NAME FROM INFORMATION_SCHEMA.SYNONYMS");
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXO);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
