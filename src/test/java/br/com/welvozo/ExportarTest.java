/*
 * Tests Tela's three export buttons, its automatic jobs and log-off against the local ERP
 * database, the Windows folder layout and the FTP server that Ambiente starts. Each test starts
 * from a new window with the first base loaded and with the representatives' FTP folder emptied.
 * It ticks representatives, clicks a button, and waits for the job's last log line and for the
 * Progress window to close. It then opens what arrived and compares rows with fixed values or with
 * the ERP's own rows: the cefas_erp.db3 inside cefas_erp.zip through SQLite, or the text files of
 * the other zips. The ERP database lasts for the whole run, so tests that change its settings
 * restore them in finally.
 */
package br.com.welvozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.LongStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import br.com.jalrorex.ExportacaoControl;

/**
 * The export jobs of the main window on the stand-ins: the ERP, the Windows layout with sqlite3,
 * and the FTP server, where each representative's files are opened and checked.
 */
public class ExportarTest {

	/**
	 * Logged for RCA 12 at the end of a data export, so waited for as its end marker.
	 */
	private static final String INFO12 = "RCA 12:InformacoesVersaoDB.txt exportado com sucesso!";
	private static final String ESTOQUE = "SELECT CODPROD, CODFILIAL, QTDISP FROM EstoqueDB ORDER BY CODPROD, CODFILIAL";
	/**
	 * Holds one RCA<code> folder per representative that received files.
	 */
	private File ftp;
	private Tela t;

	@BeforeEach
	public void abrir() throws Exception {
		Ambiente.preparar();
		ftp = new File(Ambiente.ftp(), "Android/cefas_android");
		if (!new File("C:\\Android\\cefas_android\\cefas_erp.db3").exists()) {
			standin.windows.CriarTemplate.main(null);
		}
		// Reverse order deletes children before their folders; the root is kept, so an RCA folder
		// exists only if this test exported to it.
		try (Stream<Path> s = Files.walk(ftp.toPath())) {
			s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(ftp.toPath())).forEach(p -> p.toFile().delete());
		}
		// Cleared before loading, so every later box belongs to this test.
		Ambiente.mensagens.clear();
		t = Ambiente.carregar();
	}

	@AfterEach
	public void fechar() throws Exception {
		// Disposed on the EDT, since Swing components must be touched there.
		Ambiente.naEdt(t.frameTela::dispose);
	}

	@Test
	public void exportarDadosEnviaOBancoDeCadaRcaMarcado() throws Exception {
		marcar(12, 15);
		// RCA 15 is exported after 12, so its last line marks the end of the whole job.
		exportar("btnExportar", "RCA 15:InformacoesVersaoDB.txt exportado com sucesso!");
		assertTrue(Tela.txtLog.getText().contains("RCA 12:cefas_erp.zip exportado com sucesso!"));
		assertTrue(new File(ftp, "RCA12/InformacoesVersaoDB.txt").exists());
		// The unticked representative gets no folder, which the cleanup in abrir makes checkable.
		assertFalse(new File(ftp, "RCA20").exists());
		// each one's own clients, receivables, prices and routes
		assertEquals(List.of("1", "1001", "1002", "1003", "1004", "1031"), db3(12, "SELECT CODCLI FROM ClientesDB ORDER BY CODCLI"));
		assertEquals(List.of("1003", "1011", "1012", "1013", "1014"), db3(15, "SELECT CODCLI FROM ClientesDB ORDER BY CODCLI"));
		assertEquals(List.of("1004"), db3(12, "SELECT CODCLI FROM ClientesInativosDB"));
		assertEquals(List.of("1001", "1002"), db3(12, "SELECT DISTINCT CODCLI FROM CreceberDB ORDER BY 1"));
		assertEquals(List.of("1011", "1012"), db3(15, "SELECT DISTINCT CODCLI FROM CreceberDB ORDER BY 1"));
		assertEquals(List.of("1"), db3(12, "SELECT DISTINCT NUMREGIAO FROM PrecosDB ORDER BY 1"));
		assertEquals(List.of("1", "2"), db3(15, "SELECT DISTINCT NUMREGIAO FROM PrecosDB ORDER BY 1"));
		assertEquals(List.of("1001", "1002", "1003"), db3(12, "SELECT CODCLI FROM RotaDB ORDER BY 1"));
		assertEquals(List.of("1011", "1012", "1013"), db3(15, "SELECT CODCLI FROM RotaDB ORDER BY 1"));
		// the sales summary and the returns of the month (their lookups must not spend the query's connection)
		assertFalse(db3(12, "SELECT CODVEND FROM ResumoVendaDB").isEmpty());
		assertFalse(db3(12, "SELECT CODPROD FROM DevolucaoVendDB").isEmpty());
		// Both active and inactive clients must carry the ERP's purchase and change dates.
		datasDoErp(db3(12, "SELECT CODCLI, DTULTCOMP, DTULTALTER FROM ClientesDB UNION ALL SELECT CODCLI, DTULTCOMP, DTULTALTER FROM ClientesInativosDB"));
		for (long v : new long[] {12, 15}) {
			// the shared ones: products (107 has no brand, supplier or section), stock, charge types
			assertEquals(List.of("101", "102", "103", "104", "105", "106", "107"), db3(v, "SELECT CODPROD FROM ProdutosDB ORDER BY 1"));
			// With ORDER BY CODPROD, the first row is product 101 (3.0;18.0) and the second is 107
			// (2.0;18.0). CAST to REAL makes the text the same whatever type SQLite stored.
			assertEquals(List.of("3.0;18.0", "2.0;18.0"), db3(v, "SELECT CAST(PERCOM AS REAL), CAST(PERICM AS REAL) FROM ProdutosDB WHERE CODPROD IN (?, ?) ORDER BY CODPROD", 101, 107));
			assertEquals(7, db3(v, ESTOQUE).size());
			assertEquals(List.of("101;01;480.0"), db3(v, ESTOQUE.replace("ORDER", "WHERE CODPROD = ? ORDER"), 101));
			assertEquals(List.of("BK", "CH", "D"), db3(v, "SELECT CODCOB FROM CobrancaDB ORDER BY 1"));
		}
		// None of the exports may show a message box.
		assertEquals(List.of(), Ambiente.mensagens);
	}

	@Test
	public void vendaManifestoExportaOCarregamento() throws Exception {
		marcar(12);
		Ambiente.naEdt(() -> {
			Tela.chckbxManifesto.setSelected(true);
			// A manifest sale with two branches.
			Tela.tfFilial.setText("01,02");
		});
		// One load, 501 series 1, with no type-44 load.
		manifesto("501", "1", "", "");
		exportar("btnExportar", INFO12);
		// The empty type-44 fields arrive as 0.
		assertEquals(List.of("501;1;0;0"), db3(12, "SELECT NUMCAR, NUMSERIECAR, NUMCAR44, NUMSERIECAR44 FROM ParametroDB"));
		assertEquals(List.of("101", "104"), db3(12, "SELECT DISTINCT CODPROD FROM ProdutosDB WHERE VENDAMANIFESTO = ? ORDER BY 1", "S"));
		// The stock holds only the load's products and quantities, instead of the 7 branch rows.
		assertEquals(List.of("101;01;50.0", "104;01;60.0"), db3(12, ESTOQUE));
		// the products for exchange come from both branches
		assertEquals(List.of("4.0;18.0"), db3(12, "SELECT CAST(PERCOM AS REAL), CAST(PERICM AS REAL) FROM ProdutosDB WHERE VENDAMANIFESTO = ? AND CODPROD = ? AND FILIAL = ?", "N", 103, "2"));

		// A load plus a type-44 load; the stock changes to other products and quantities.
		manifesto("502", "1", "503", "2");
		exportar("btnExportar", INFO12);
		assertEquals(List.of("502;1;503;2"), db3(12, "SELECT NUMCAR, NUMSERIECAR, NUMCAR44, NUMSERIECAR44 FROM ParametroDB"));
		assertEquals(List.of("102;01;40.0", "106;01;48.0"), db3(12, ESTOQUE));
		assertEquals(List.of(), Ambiente.mensagens);
	}

	@Test
	public void estoquePorLote() throws Exception {
		String lote = "Todos os produtos do carregamento devem conter lote. Corrija e tente novamente!\n Carregamento nº 501";
		// Saved in one query each, so finally can put them back.
		String usaLote = erp("SELECT USALOTE FROM PARAMETRO").get(0), estoqueLote = erp("SELECT ESTOQUELOTE FROM CONFIGURACAOFV").get(0);
		String item = "UPDATE ITEMPED SET NUMLOTE = ? WHERE NUMPED = ? AND CODPROD = ?";
		erp("UPDATE PARAMETRO SET USALOTE = ?", "S");
		erp("UPDATE CONFIGURACAOFV SET ESTOQUELOTE = ?", "S");
		// Clearing the lot of product 104 on order 10031 leaves load 501 with an item without a
		// lot.
		erp(item, null, 10031, 104);
		try {
			marcar(12);
			Ambiente.naEdt(() -> Tela.chckbxManifesto.setSelected(true));
			manifesto("501", "1", "", "");
			// With lots required, the export is refused before it starts.
			recusa("btnExportar", lote);
			erp(item, "L2402", 10031, 104);
			exportar("btnExportar", INFO12);
			// With the lot restored, the same load exports.
			assertEquals(List.of("101;01;50.0", "104;01;60.0"), db3(12, ESTOQUE));
			// without a load: the branch's stock
			Ambiente.naEdt(() -> Tela.chckbxManifesto.setSelected(false));
			exportar("btnExportar", INFO12);
			assertEquals(7, db3(12, ESTOQUE).size());
		} finally {
			erp("UPDATE PARAMETRO SET USALOTE = ?", usaLote);
			erp("UPDATE CONFIGURACAOFV SET ESTOQUELOTE = ?", estoqueLote);
			erp(item, "L2402", 10031, 104);
		}
		assertEquals(List.of(lote), Ambiente.mensagens);
	}

	@Test
	public void produtosDosFabricantesDoRca() throws Exception {
		String antes = erp("SELECT USAFABRICANTEVENDEDOR FROM CONFIGURACAOFV").get(0);
		// With this setting, RCA 12 gets only products 101 to 105, against the 7 of a plain
		// export.
		erp("UPDATE CONFIGURACAOFV SET USAFABRICANTEVENDEDOR = ?", "S");
		try {
			marcar(12);
			exportar("btnExportar", INFO12);
		} finally {
			erp("UPDATE CONFIGURACAOFV SET USAFABRICANTEVENDEDOR = ?", antes);
		}
		assertEquals(List.of("101;3.0;18.0", "102;3.0;18.0", "103;4.0;18.0", "104;2.0;18.0", "105;2.0;18.0"),
				db3(12, "SELECT CODPROD, CAST(PERCOM AS REAL), CAST(PERICM AS REAL) FROM ProdutosDB ORDER BY 1"));
	}

	@Test
	public void entradasRecusadas() throws Exception {
		Ambiente.naEdt(() -> Tela.tfFilial.setText(""));
		// An empty branch field is refused by all three buttons.
		recusa("btnExportar", "Selecione uma filial");
		recusa("btnExportarClientes", "Selecione uma filial");
		recusa("btnExportarXML", "Selecione uma filial");
		Ambiente.naEdt(() -> {
			Tela.tfFilial.setText("01");
			Tela.chckbxManifesto.setSelected(true);
		});
		// The manifest checks come in this order: missing load, missing series, wrong type (503 is
		// neither 11 nor 42), and a type-44 field holding a non-44 load (501).
		recusa("btnExportar", "Insira um Carregamento!");
		manifesto("501", "", "", "");
		recusa("btnExportar", "Insira uma Série para o Carregamento!");
		manifesto("503", "1", "", "");
		recusa("btnExportar", "Tipo do carregamento deverá ser (11 ou 42)!");
		manifesto("502", "1", "501", "1");
		recusa("btnExportar", "Tipo do carregamento deverá ser (44)!");
		// An empty log shows that no refused click started a job.
		assertEquals("", Tela.txtLog.getText());
	}

	@Test
	public void exportarClientes() throws Exception {
		marcar(12, 15);
		exportar("btnExportarClientes", "RCA 15:clientes.zip exportado com sucesso!");
		Map<String, List<String>> z12 = zip(12, "clientes.zip"), z15 = zip(15, "clientes.zip");
		// The TreeMap in zip gives the entry names in sorted order.
		assertEquals(List.of("ClientesExpDB.txt", "ClientesInativosExpDB.txt"), new ArrayList<>(z12.keySet()));
		assertEquals(List.of("1", "1001", "1002", "1003", "1004", "1031"), campos(z12.get("ClientesExpDB.txt"), 0));
		assertEquals(List.of("1003", "1011", "1012", "1013", "1014"), campos(z15.get("ClientesExpDB.txt"), 0));
		assertEquals(List.of("1004"), campos(z12.get("ClientesInativosExpDB.txt"), 0));
		assertEquals(List.of("1014"), campos(z15.get("ClientesInativosExpDB.txt"), 0));
		for (String arq : z12.keySet()) {
			// Columns 0, 18 and 19 of each line are compared with the ERP's client code and two
			// dates.
			datasDoErp(z12.get(arq).stream().map(l -> l.split(";")).map(c -> c[0] + ";" + c[18] + ";" + c[19]).collect(Collectors.toList()));
		}
		assertEquals(List.of(), Ambiente.mensagens);
	}

	@Test
	public void exportarNFCeDeDuasFiliais() throws Exception {
		// right after start nothing has loaded the export configuration yet
		Field config = ExportacaoControl.class.getDeclaredField("config");
		config.setAccessible(true);
		config.set(null, null);
		marcar(12, 15);
		Ambiente.naEdt(() -> Tela.tfFilial.setText("01,02"));
		exportar("btnExportarXML", "RCA 15:nfce.zip exportado com sucesso!");
		for (long v : new long[] {12, 15}) {
			Map<String, List<String>> z = zip(v, "nfce.zip");
			// Each representative gets the invoices of both branches; invoice 20041 has two
			// movement lines.
			assertEquals(List.of("20041", "20042"), campos(z.get("NfsaidNfceDB.txt"), 0));
			assertEquals(List.of("20041", "20041", "20042"), campos(z.get("MovimentacaoNfceDB.txt"), 0));
		}
		assertEquals(List.of(), Ambiente.mensagens);
		String nfce = "UPDATE VENDEDOR SET PERMITEIMPRIMIRNFCEFV = ? WHERE CODVEND = ?";
		// Taking the permission from RCA 12 alone refuses the whole export, and finally gives it
		// back.
		erp(nfce, "N", 12);
		try {
			recusa("btnExportarXML", "Vendedor(es) sem permissão para exportar NFC-e!");
		} finally {
			erp(nfce, "S", 12);
		}
	}

	@Test
	public void exportacaoAutomaticaRodaLogoENoTimer() throws Exception {
		JTextField min = Ambiente.campo(t, "tfMin");
		marcar(12);
		// 19 minutes is refused; 20 is the lowest accepted.
		Ambiente.naEdt(() -> min.setText("19"));
		recusa("btnTeste", "Tempo Minimo de 20 minutos");
		Ambiente.naEdt(() -> min.setText("20"));
		try {
			// The automatic export runs once right away, then on the timer.
			exportar("btnTeste", INFO12);
		} finally {
			((TimerTask) Ambiente.campo(t, "task")).cancel();
		}
		assertTrue(new File(ftp, "RCA12/cefas_erp.zip").exists());
		assertEquals(List.of("Tempo Minimo de 20 minutos"), Ambiente.mensagens);
	}

	@Test
	public void estoqueAutomaticoDeDuasFiliaisParaCadaRca() throws Exception {
		// The two columns come joined by ";" from linhas and are split back apart, which requires
		// that neither value contains ";".
		String[] antes = erp("SELECT USAAUTESTOQUE, CAMINHO FROM CONFIGURACAOFV").get(0).split(";");
		erp("UPDATE CONFIGURACAOFV SET USAAUTESTOQUE = ?", "S");
		try {
			marcar(12, 15);
			Ambiente.naEdt(() -> Tela.tfFilial.setText("01,02"));
			exportar("btnExportar", "RCA 15:ATUALIZAESTOQUEDB.txt exportado com sucesso!");
			for (long v : new long[] {12, 15}) {
				List<String> est = Files.readAllLines(new File(ftp, "RCA" + v + "/ATUALIZAESTOQUEDB.txt").toPath());
				// 13 stock lines per representative, covering both branches.
				assertEquals(13, est.size());
				assertEquals(List.of("01", "02"), campos(est, 2).stream().distinct().collect(Collectors.toList()));
			}
			// with another CAMINHO the file is sent from where it is written
			erp("UPDATE CONFIGURACAOFV SET CAMINHO = ?", "C:\\Android\\cefas_android\\X\\");
			new File("C:\\Android\\cefas_android\\X\\RCA12").mkdirs();
			new File(ftp, "X").mkdirs();
			marcar(12);
			Ambiente.naEdt(() -> Tela.txtLog.setText(""));
			// Runs the stock job on its own thread, as the timer would, without waiting for the
			// schedule.
			new Thread(t::acaoExpEstoque).start(); // the timer's next run
			esperarFim("RCA 12:ATUALIZAESTOQUEDB.txt exportado com sucesso!");
			assertEquals(13, Files.readAllLines(new File(ftp, "X/RCA12/ATUALIZAESTOQUEDB.txt").toPath()).size());
		} finally {
			// The cast passes the array as the varargs values instead of as a single value.
			erp("UPDATE CONFIGURACAOFV SET USAAUTESTOQUE = ?, CAMINHO = ?", (Object[]) antes);
			((TimerTask) Ambiente.campo(t, "task2")).cancel();
		}
		assertEquals(List.of(), Ambiente.mensagens);
	}

	@Test
	public void logOffCancelaAsTarefasDaJanelaAntiga() throws Exception {
		// Turns on the automatic stock job, so log-off has a second scheduled task to cancel.
		erp("UPDATE CONFIGURACAOFV SET USAAUTESTOQUE = ?", "S");
		// Windows before log-off; the window log-off opens is the one not in this list.
		List<Window> antes = Arrays.asList(Window.getWindows());
		List<Boolean> agendadas = new ArrayList<>();
		try {
			JTextField min = Ambiente.campo(t, "tfMin");
			marcar(12);
			Ambiente.naEdt(() -> min.setText("20"));
			// btnTeste schedules the export task, and the stock task runs with it; the stock file
			// is logged last.
			exportar("btnTeste", "RCA 12:ATUALIZAESTOQUEDB.txt exportado com sucesso!");
			clicar("btnLogOff");
			Ambiente.esperar(() -> !t.frameTela.isDisplayable(), 10000);
		} finally {
			erp("UPDATE CONFIGURACAOFV SET USAAUTESTOQUE = ?", "N");
			// TimerTask.cancel returns true only when the call stops a scheduled run, so four
			// falses show that log-off had already cancelled every task.
			for (String tarefa : new String[] {"task", "task2", "taskData", "taskVersao"}) {
				agendadas.add(((TimerTask) Ambiente.campo(t, tarefa)).cancel());
			}
			Ambiente.esperar(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> !antes.contains(w) && w.isShowing()), 10000);
			// Disposes the window opened by log-off, so it does not stay around for later tests.
			Ambiente.naEdt(() -> Arrays.stream(Window.getWindows()).filter(w -> !antes.contains(w)).forEach(Window::dispose));
		}
		assertEquals(List.of(false, false, false, false), agendadas);
	}

	@Test
	public void apagaBackupsDeMaisDeTresDias() throws Exception {
		File backup = new File(ftp, "RCA12/backup"), velho = new File(backup, "velho.zip"), recente = new File(backup, "recente.zip");
		backup.mkdirs();
		velho.createNewFile();
		recente.createNewFile();
		// 86400000 ms is one day: the backups are 4 and 2 days old, against a 3-day limit.
		velho.setLastModified(System.currentTimeMillis() - 4 * 86400000L);
		recente.setLastModified(System.currentTimeMillis() - 2 * 86400000L);
		marcar(12);
		exportar("btnExportar", INFO12);
		// The old backup may be removed after the job's log line, so the test waits for it.
		Ambiente.esperar(() -> !velho.exists(), 10000);
		assertTrue(recente.exists());
	}

	/** Ticks the given representatives only. */
	private void marcar(long... rcas) throws Exception {
		JTable table = t.getTable();
		Ambiente.naEdt(() -> {
			for (int i = 0; i < table.getRowCount(); i++) {
				long v = (Long) table.getValueAt(i, 1);
				// Each row is ticked only if its code, in column 1, is among the given ones; every
				// other row is unticked.
				table.setValueAt(LongStream.of(rcas).anyMatch(r -> r == v), i, 0);
			}
		});
	}

	private static void manifesto(String car, String serie, String car44, String serie44) throws Exception {
		Ambiente.naEdt(() -> {
			Tela.tfCarregamento.setText(car);
			Tela.tfSerie.setText(serie);
			Tela.tfCarregamento44.setText(car44);
			Tela.tfSerie44.setText(serie44);
		});
	}

	private void clicar(String botao) throws Exception {
		AbstractButton b = Ambiente.campo(t, botao);
		// Queued on the EDT rather than run with invokeAndWait, so a modal box opened by the click
		// cannot block the test thread.
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Clicks and waits for the log line and the end of the job (its progress window closed). */
	private void exportar(String botao, String linha) throws Exception {
		// Cleared first, so the awaited line must come from this run.
		Ambiente.naEdt(() -> Tela.txtLog.setText(""));
		clicar(botao);
		esperarFim(linha);
	}

	private static void esperarFim(String linha) throws Exception {
		Ambiente.esperar(() -> Tela.txtLog.getText().contains(linha), 60000);
		// The log line can come before the job ends; the Progress window closes only at its end.
		Ambiente.esperar(() -> Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof Progress && w.isVisible()), 20000);
	}

	/** Clicks and checks the message the click shows. */
	private void recusa(String botao, String mensagem) throws Exception {
		// The count before the click locates the click's first message, even when earlier boxes
		// are in the list.
		int n = Ambiente.mensagens.size();
		clicar(botao);
		Ambiente.esperar(() -> Ambiente.mensagens.size() > n, 10000);
		assertEquals(mensagem, Ambiente.mensagens.get(n));
	}

	/** Each "client;last purchase;last change" as the ERP has it. */
	private static void datasDoErp(List<String> clientes) throws Exception {
		// An empty list would pass the loop without checking anything.
		assertFalse(clientes.isEmpty());
		for (String c : clientes) {
			// The ERP's dates are formatted DD/MM/YYYY to match the exported text.
			assertEquals(List.of(c), erp("SELECT CODCLI, TO_CHAR(DTULTCOMP, 'DD/MM/YYYY'), TO_CHAR(DTULTALTER, 'DD/MM/YYYY') FROM CLIENTE WHERE CODCLI = ?", c.split(";")[0]));
		}
	}

	private static List<String> campos(List<String> linhas, int i) {
		return linhas.stream().map(l -> l.split(";")[i]).collect(Collectors.toList());
	}

	/** The text files of a zip that arrived for the representative, by name. */
	private Map<String, List<String>> zip(long rca, String nome) throws Exception {
		Map<String, List<String>> m = new TreeMap<>();
		try (ZipFile z = new ZipFile(new File(ftp, "RCA" + rca + "/" + nome))) {
			for (ZipEntry e : Collections.list(z.entries())) {
				// Each entry is read whole and split into lines under its name.
				m.put(e.getName(), new String(z.getInputStream(e).readAllBytes()).lines().collect(Collectors.toList()));
			}
		}
		return m;
	}

	/** Rows of a query on the cefas_erp.db3 that arrived in the representative's cefas_erp.zip. */
	private List<String> db3(long rca, String sql, Object... valores) throws Exception {
		// SQLite needs a real file, so the db3 entry is copied out of the zip into a temporary
		// file in the working directory.
		File db = File.createTempFile("rca" + rca, ".db3", new File("").getAbsoluteFile());
		try (ZipFile z = new ZipFile(new File(ftp, "RCA" + rca + "/cefas_erp.zip"))) {
			Files.copy(z.getInputStream(z.getEntry("cefas_erp.db3")), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return linhas(DriverManager.getConnection("jdbc:sqlite:" + db), sql, valores);
	}

	/** Rows of a statement on the ERP stand-in (none for an update). */
	private static List<String> erp(String sql, Object... valores) throws Exception {
		// A new connection for each statement; linhas closes it.
		return linhas(DriverManager.getConnection("jdbc:oraclestandin:./erp/erp", "CEFAS", "cefas"), sql, valores);
	}

	private static List<String> linhas(Connection c, String sql, Object... valores) throws Exception {
		List<String> r = new ArrayList<>();
		// The passed connection is also a resource here, so it is closed along with the statement.
		try (c; PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			// execute returns false for an update, which then gives an empty list.
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				while (rs.next()) {
					StringJoiner j = new StringJoiner(";");
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
						// A NULL column is joined as the text "null".
						j.add(rs.getString(i));
					}
					r.add(j.toString());
				}
			}
		}
		return r;
	}
}
