package br.com.welvozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import br.com.beldelix.Utils;

/** Loading the first base, as main does at start, on the Oracle stand-in. */
public class CarregarTest {

	@Test
	public void carregarListaOsRcasAtivosEFechaASessaoAntigaDoExpFV() throws Exception {
		Ambiente.preparar();
		// an ExpFV session of this user and machine left open by an earlier window
		Properties p = new Properties();
		p.setProperty("user", "CEFAS");
		p.setProperty("password", "cefas");
		p.setProperty("v$session.program", "ExpFV");
		// Tagged with program ExpFV, like a session the exporter leaves open.
		Connection antiga = DriverManager.getConnection("jdbc:oraclestandin:./erp/erp", p);
		// Pause before Carregar runs, so this session has been idle for a while.
		Thread.sleep(1500);

		Tela t = Ambiente.carregar();

		JTable table = t.getTable();
		List<Object> codigos = new ArrayList<>();
		for (int i = 0; i < table.getRowCount(); i++) {
			codigos.add(table.getValueAt(i, 1));
			// Every listed row comes ticked.
			assertEquals(true, table.getValueAt(i, 0));
		}
		assertEquals(List.of(12L, 15L, 20L), codigos);
		// the shown table is the one whose clicks open DialogNumPedRCA
		assertTrue(table.isShowing());
		// The mouse listener is an anonymous class of Tela.
		assertTrue(java.util.Arrays.stream(table.getMouseListeners()).anyMatch(l -> l.getClass().getName().startsWith("br.com.welvozo.Tela$")));
		assertTrue(((AbstractButton) Ambiente.campo(t, "btnExportar")).isEnabled());
		assertTrue(Tela.btnRotas.isVisible());
		assertEquals("01", Tela.tfFilial.getText());

		// fecharSessoes: the idle session is disconnected, the program's own one stays
		assertThrows(Exception.class, () -> antiga.createStatement().executeQuery("SELECT 1 FROM DUAL"));
		Connection outra = DriverManager.getConnection("jdbc:oraclestandin:./erp/erp", "CEFAS", "cefas");
		ResultSet rs = outra.createStatement().executeQuery(
				"SELECT COUNT(*) FROM V$SESSION WHERE PROGRAM = 'ExpFV' AND USERNAME = '" + Utils.base + "'");
		rs.next();
		assertEquals(1, rs.getInt(1));
		outra.close();
		assertFalse(new br.com.jalrorex.TelaControl().listarVendedor().isEmpty());
		t.frameTela.dispose();
	}
}
