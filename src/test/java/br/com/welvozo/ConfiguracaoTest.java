/*
 * Tests the Configurações window and the Exp. Automática minutes field, and holds the helpers that
 * AdministracaoTest imports statically. linha runs one prepared statement against ERP and returns
 * the first row as an ordered column-to-value map; sql reduces that map to its first value. mudou
 * compares two such rows, and repor writes a saved row back, which the finally blocks use to undo
 * the tests' changes. janela polls the open windows until one matches, clicar posts a click for
 * buttons that open modal windows, and ultima reads the newest entry of Ambiente.mensagens.
 */
package br.com.welvozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** Configurações (TelaConfig) and the minutes of Exp. Automática, from the main window. */
public class ConfiguracaoTest {

	/**
	 * JDBC URL shared by every database helper here. Each call opens its own connection as CEFAS.
	 */
	static final String ERP = "jdbc:oraclestandin:./erp/erp";

	/** Runs the statement on the stand-in; the first column of the first row, or the update count. */
	static Object sql(String sql, Object... p) throws Exception {
		// For a query this is the first column of the first row, or null when there is no row. For
		// an update it is the count, stored under the key "".
		return linha(sql, p).values().stream().findFirst().orElse(null);
	}

	static Map<String, Object> linha(String sql, Object... p) throws Exception {
		// A LinkedHashMap keeps the column order, which both sql and repor rely on.
		Map<String, Object> m = new LinkedHashMap<>();
		try (Connection c = DriverManager.getConnection(ERP, "CEFAS", "cefas");
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < p.length; i++) {
				// JDBC parameters start at 1, so p[0] binds the first ?.
				ps.setObject(i + 1, p[i]);
			}
			if (!ps.execute()) {
				m.put("", ps.getUpdateCount());
			} else if (ps.getResultSet().next()) {
				ResultSet rs = ps.getResultSet();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					m.put(rs.getMetaData().getColumnName(i), rs.getObject(i));
				}
			}
		}
		return m;
	}

	/** Puts back a row read with linha; the first column is its key. */
	static void repor(String tabela, Map<String, Object> m) throws Exception {
		List<Object> v = new ArrayList<>(m.values());
		// The first column's value is appended for the WHERE clause. For example, {ID=1, A=x}
		// becomes "UPDATE T SET ID = ?, A = ? WHERE ID = ?" with the parameters 1, x, 1.
		v.add(v.get(0));
		sql("UPDATE " + tabela + " SET " + String.join(" = ?, ", m.keySet()) + " = ? WHERE "
				+ m.keySet().iterator().next() + " = ?", v.toArray());
	}

	static Map<String, Object> mudou(Map<String, Object> antes, Map<String, Object> depois) {
		Map<String, Object> m = new LinkedHashMap<>(depois);
		// Keeps only the entries of depois whose value differs from the same column in antes,
		// compared through valor.
		m.entrySet().removeIf(e -> valor(e.getValue()).equals(valor(antes.get(e.getKey()))));
		return m;
	}

	static String valor(Object v) {
		// BigDecimal values are normalised, so 1.50 and 1.5 both give "1.5". null gives "null", so
		// a column that is null in both rows counts as unchanged.
		return v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : String.valueOf(v);
	}

	/** Clicks later on the EDT: for buttons that open a modal window. */
	static void clicar(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	static Window janela(Predicate<Window> p) throws Exception {
		// The one-element array lets the lambda hand the found window back to this method.
		Window[] w = new Window[1];
		// Polls for up to 10 seconds for the first showing window that passes the predicate.
		Ambiente.esperar(() -> (w[0] = Arrays.stream(Window.getWindows()).filter(x -> x.isShowing() && p.test(x)).findFirst()
				.orElse(null)) != null, 10000);
		return w[0];
	}

	static <W extends Window> W janela(Class<W> tipo) throws Exception {
		return tipo.cast(janela(tipo::isInstance));
	}

	static String texto(Object o, String campo) throws Exception {
		return ((JTextComponent) Ambiente.campo(o, campo)).getText();
	}

	static String ultima() {
		// There must be at least one message; with an empty list, get throws.
		return Ambiente.mensagens.get(Ambiente.mensagens.size() - 1);
	}

	static TelaConfig abrirConfig(Tela t) throws Exception {
		// Clicked synchronously, unlike clicar, before janela looks for the window.
		Ambiente.naEdt(((AbstractButton) Ambiente.campo(t, "btnConfiguracao"))::doClick);
		return janela(TelaConfig.class);
	}

	static List<String> abas(TelaConfig c) throws Exception {
		JTabbedPane aba = Ambiente.campo(c, "aba");
		List<String> l = new ArrayList<>();
		for (int i = 0; i < aba.getTabCount(); i++) {
			l.add(aba.getTitleAt(i));
		}
		return l;
	}

	static void gravar(TelaConfig c) throws Exception {
		Ambiente.naEdt(Ambiente.botao(c.getContentPane(), "Gravar")::doClick);
	}

	@Test
	public void configuracoesMostraGravaEReabreOQueFoiGravado() throws Exception {
		Tela t = Ambiente.carregar();
		// Both rows are read before any change, so the finally block can write them back with
		// repor.
		Map<String, Object> cfg = linha("SELECT * FROM CONFIGURACAOFV WHERE ID = 1");
		Map<String, Object> bco = linha("SELECT * FROM CONFIGURACAOBANCOFV WHERE CODFILIAL = '01'");
		try {
			TelaConfig c = abrirConfig(t);
			assertEquals(List.of("Configurações", "Parâmetros", "Banco"), abas(c));
			assertEquals("localhost expfv expfv 2121 localhost 8585 1,5 C:\\Android\\cefas_android\\ DM 263",
					String.join(" ", texto(c, "tfHostFTP"), texto(c, "tfUser"), texto(c, "tfPassword"), texto(c, "txPorta"),
							texto(c, "tfServer"), texto(c, "tfPortaHost"), texto(c, "tfTipoVenda"), texto(c, "txtCaminho"),
							texto(c, "txtEspecie"), texto(c, "txtCip")));

			// a starred field emptied: the code's message and nothing stored
			JTextComponent server = Ambiente.campo(c, "tfServer");
			JTextComponent tipoVenda = Ambiente.campo(c, "tfTipoVenda");
			Ambiente.naEdt(() -> server.setText(""));
			gravar(c);
			assertEquals("Campos com (*) são Obrigatórios", ultima());
			// The stored host is still the old value.
			assertEquals("localhost", sql("SELECT HOSTSERVER FROM CONFIGURACAOFV"));
			// The window stays open after the refused save.
			assertTrue(c.isShowing());

			// Tipo Venda* unlocks only after the right password
			Ambiente.senha = "ANDROID123";
			Ambiente.naEdt(Ambiente.botao(c.getContentPane(), "Tipo Venda*")::doClick);
			assertEquals("Senha Inválida", ultima());
			assertFalse(tipoVenda.isEditable());
			Ambiente.senha = "android123";
			Ambiente.naEdt(Ambiente.botao(c.getContentPane(), "Tipo Venda*")::doClick);
			assertTrue(tipoVenda.isEditable() && tipoVenda.isEnabled());

			// the Cobranças choice is saved with the rest
			clicar(Ambiente.campo(c, "btnCobrancas"));
			DialogCobrancas d = janela(DialogCobrancas.class);
			Ambiente.naEdt(() -> {
				JTable tabela = Ambiente.achar(d.getContentPane(), JTable.class);
				for (int i = 0; i < tabela.getRowCount(); i++) {
					// Column 0 is checked only for rows whose code in column 1 is BK or D.
					tabela.setValueAt(List.of("BK", "D").contains(tabela.getValueAt(i, 1)), i, 0);
				}
				Ambiente.botao(d.getContentPane(), "OK").doClick();
			});
			assertEquals("D,BK", TelaConfig.txtCobrancas.getText());

			AbstractButton nao = Ambiente.campo(c, "rdPermiteBaixarDesdNao");
			JTextComponent especie = Ambiente.campo(c, "txtEspecie");
			Ambiente.naEdt(() -> {
				server.setText("localhost");
				// Typed with spaces, the value is stored as "1,5,7", as the assertion below shows.
				tipoVenda.setText("1, 5, 7");
				nao.setSelected(true);
				especie.setText("DS");
			});
			gravar(c);
			assertEquals("Configuração Gravada com Sucesso", ultima());
			// stored: what was changed, the rest as it was
			assertEquals("{COBRANCAS=D,BK, TIPOVENDA=1,5,7, PERMITEBAIXARDESDTITULOS=N} {ESPECIE=DS}",
					mudou(cfg, linha("SELECT * FROM CONFIGURACAOFV WHERE ID = 1")) + " "
							+ mudou(bco, linha("SELECT * FROM CONFIGURACAOBANCOFV WHERE CODFILIAL = '01'")));
			// A successful save closes the window and hides both Rotas and Cobranças in the main
			// window.
			assertFalse(c.isDisplayable());
			assertFalse(Tela.btnRotas.isVisible() || Tela.btnCobrancas.isVisible());

			// reopening shows what was saved; Permite Baixar/Desd. back on shows Rotas/Cobranças again
			TelaConfig c2 = abrirConfig(t);
			assertEquals("1,5,7 D,BK DS", String.join(" ", texto(c2, "tfTipoVenda"), TelaConfig.txtCobrancas.getText(),
					texto(c2, "txtEspecie")));
			AbstractButton sim = Ambiente.campo(c2, "rdPermiteBaixarDesdSim");
			assertTrue(((AbstractButton) Ambiente.campo(c2, "rdPermiteBaixarDesdNao")).isSelected());
			// the optional FTP port and hour left empty: the standard port 21 and no hour are stored
			JTextComponent porta = Ambiente.campo(c2, "txPorta"), hora = Ambiente.campo(c2, "txtHoraReceberDados");
			Ambiente.naEdt(() -> {
				sim.setSelected(true);
				porta.setText("");
				hora.setText("");
			});
			gravar(c2);
			// The empty port is stored as 21 and the empty hour as null, with Permite Baixar/Desd.
			// back to S.
			assertEquals("[S, 21, null]",
					linha("SELECT PERMITEBAIXARDESDTITULOS, PORTAFTP, HORARECEBERDADOS FROM CONFIGURACAOFV WHERE ID = 1").values().toString());
			assertTrue(Tela.btnRotas.isVisible() && Tela.btnCobrancas.isEnabled());

			// no active representative on the electronic manifest: no Banco tab
			sql("UPDATE VENDEDOR SET USAMANIFESTOELETRONICO = 'N' WHERE CODVEND = 12");
			TelaConfig c3 = abrirConfig(t);
			assertEquals(List.of("Configurações", "Parâmetros"), abas(c3));
			Ambiente.naEdt(c3::dispose);
		} finally {
			Ambiente.senha = "";
			// Undoes every change in the opposite direction: the representative flag, then both
			// configuration rows as read at the start.
			sql("UPDATE VENDEDOR SET USAMANIFESTOELETRONICO = 'S' WHERE CODVEND = 12");
			repor("CONFIGURACAOFV", cfg);
			repor("CONFIGURACAOBANCOFV", bco);
			Ambiente.naEdt(t.frameTela::dispose);
		}
	}

	@Test
	public void minutosDaExpAutomaticaEntre20E99() throws Exception {
		Tela t = Ambiente.carregar();
		javax.swing.JTextField min = Ambiente.campo(t, "tfMin");
		AbstractButton ok = Ambiente.campo(t, "btnAttMin");
		try {
			// The field starts at 30, the value the finally block writes back.
			assertEquals("30", min.getText());
			Ambiente.naEdt(() -> {
				min.setText("45");
				ok.doClick();
			});
			assertEquals("Parâmetro 'Minutos' da Exp. Automática atualizado com sucesso!", ultima());
			assertEquals(45, ((Number) sql("SELECT EXPAUTOMINUTOS FROM CONFIGURACAOFV")).intValue());
			Ambiente.naEdt(() -> {
				min.setText("100");
				ok.doClick();
			});
			assertEquals("O campo de Minutos da Exp. Automática deve ter estar entre 20 e 99", ultima());
			// The out-of-range value 100 is refused, and the stored 45 stays.
			assertEquals(45, ((Number) sql("SELECT EXPAUTOMINUTOS FROM CONFIGURACAOFV")).intValue());
		} finally {
			sql("UPDATE CONFIGURACAOFV SET EXPAUTOMINUTOS = 30");
			Ambiente.naEdt(t.frameTela::dispose);
		}
	}
}
