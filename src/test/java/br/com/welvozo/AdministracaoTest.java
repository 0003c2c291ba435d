/*
 * Drives the main window's administration buttons through Swing and checks what they leave in the
 * SQLite files, the FTP folder, the image folder and the ERP database. Each test gets a fresh
 * window from Ambiente.carregar with the message list emptied, and the window is disposed
 * afterwards with Ambiente.senha reset. Tests set Ambiente.senha before each password-guarded
 * action. Buttons that open a modal dialog are clicked later through clicar and the dialog is then
 * found with janela. Other actions run synchronously through Ambiente.naEdt. Tests that change
 * shared rows or folders put them back in finally blocks, so later tests start from the same data.
 */
package br.com.welvozo;

import static br.com.welvozo.ConfiguracaoTest.clicar;
import static br.com.welvozo.ConfiguracaoTest.janela;
import static br.com.welvozo.ConfiguracaoTest.sql;
import static br.com.welvozo.ConfiguracaoTest.texto;
import static br.com.welvozo.ConfiguracaoTest.ultima;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.hibernate.Session;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import br.com.beldelix.Utils;
import br.com.dao.BuscaDadosDAO;

/** The administration jobs of the main window: Criar DB3*, Atual. Procedures, Exp. Imagens, NUMPEDRCA, NFC-e notes. */
public class AdministracaoTest {

	/**
	 * Shared FROM/WHERE tail for the three procedure rows. It is prefixed with DELETE, SELECT NAME
	 * or SELECT NAME || TEXT, so the cleanup and the checks always target the same three names.
	 */
	static final String PROCEDURES = " FROM STANDIN_SOURCE WHERE NAME IN ('INSERIRCABPEDFV', 'INSERIRITEMPEDIDOFV', 'LIBERARBLOQUEARPEDIDOFV')";
	/**
	 * The main window of the current test, replaced by abrir before every test.
	 */
	Tela t;

	@BeforeEach
	void abrir() throws Exception {
		t = Ambiente.carregar();
		// Emptied so that ultima() and the contains checks only see messages raised by this test.
		Ambiente.mensagens.clear();
	}

	@AfterEach
	void fechar() throws Exception {
		// Reset so the next test does not start with this test's password answer.
		Ambiente.senha = "";
		Ambiente.naEdt(t.frameTela::dispose);
	}

	/**
	 * Sets the password answer before the click, so it is already in place when the button's
	 * action runs. The named field must be an AbstractButton of the main window.
	 */
	void botao(String campo, String senha) throws Exception {
		Ambiente.senha = senha;
		Ambiente.naEdt(((AbstractButton) Ambiente.campo(t, campo))::doClick);
	}

	/** The first column of the rows. */
	static List<String> lista(String url, String sql) throws Exception {
		List<String> l = new ArrayList<>();
		// Both the connection and the result set are closed by try-with-resources. Only column 1
		// of every row is kept, and a query with no rows gives an empty list.
		try (Connection c = DriverManager.getConnection(url, "CEFAS", "cefas"); ResultSet rs = c.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				l.add(rs.getString(1));
			}
		}
		return l;
	}

	@Test
	public void criarDb3RecriaAs63TabelasVaziasNosDoisBancos() throws Exception {
		// the fixed file and the one under CAMINHO C:\Android\cefas_android\ (joined with another backslash)
		File padrao = new File("C:\\Android\\cefas_android\\cefas_erp.db3"), caminho = new File("C:\\Android\\cefas_android\\\\cefas_erp.db3");
		// Deleted first, so the existence check after the wrong password proves that nothing was
		// created.
		caminho.delete();
		botao("btnCriaBanco", "senha");
		assertEquals("Senha Inválida", ultima());
		assertFalse(caminho.exists());

		// A table holding one row is planted in the fixed file, so the checks below show that the
		// job recreates the tables empty instead of keeping old data.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + padrao.getPath())) {
			c.createStatement().execute("CREATE TABLE IF NOT EXISTS ClientesDB (CODCLI)");
			c.createStatement().execute("INSERT INTO ClientesDB (CODCLI) VALUES (1)");
		}
		botao("btnCriaBanco", "SENHA_ACESSO");
		// The job finishes asynchronously, so the test polls up to 30 seconds for the success
		// message.
		Ambiente.esperar(() -> Ambiente.mensagens.contains("Banco criado com sucesso"), 30000);
		for (File f : new File[] { padrao, caminho }) {
			List<String> tabelas = lista("jdbc:sqlite:" + f.getPath(), "SELECT name FROM sqlite_master WHERE type = 'table'");
			// Both files must end with exactly 63 tables. Each table name is wrapped in brackets
			// so any name is accepted by SQLite, and the name becomes the assertion message.
			assertEquals(63, tabelas.size());
			for (String n : tabelas) {
				assertEquals("0", lista("jdbc:sqlite:" + f.getPath(), "SELECT COUNT(*) FROM [" + n + "]").get(0), n);
			}
		}
	}

	@Test
	public void atualProceduresGravaOsTresTextosEUmaFalhaNaoEhSucesso() throws Exception {
		// Cleared first, so the wrong-password check can expect an empty list of names.
		sql("DELETE" + PROCEDURES);
		try {
			// The lowercase spelling of the accepted password is rejected, so the check is
			// case-sensitive.
			botao("btnAtualProcedures", "senha_acesso");
			assertEquals("Senha Inválida", ultima());
			assertEquals(List.of(), lista(ConfiguracaoTest.ERP, "SELECT NAME" + PROCEDURES));

			botao("btnAtualProcedures", "SENHA_ACESSO");
			Ambiente.esperar(() -> Ambiente.mensagens.contains("Procedures Atualizadas com sucesso"), 30000);
			// each one's CREATE OR REPLACE text under its name
			List<String> textos = lista(ConfiguracaoTest.ERP, "SELECT NAME || ' ' || TEXT" + PROCEDURES + " ORDER BY NAME");
			assertEquals(3, textos.size());
			for (String n : List.of("INSERIRCABPEDFV", "INSERIRITEMPEDIDOFV", "LIBERARBLOQUEARPEDIDOFV")) {
				// (?s) lets . cross line breaks. Each row must be its name, a space, optional
				// whitespace, then CREATE OR REPLACE PROCEDURE with the same name as a whole word.
				// It must end with END; followed only by characters that are not semicolons. For
				// example, "INSERIRCABPEDFV CREATE OR REPLACE PROCEDURE INSERIRCABPEDFV ... END;"
				// matches.
				assertTrue(textos.remove(0).matches("(?s)" + n + " \\s*CREATE OR REPLACE PROCEDURE " + n + "\\b.*END;[^;]*"), n);
			}

			// the database connection lost: the error shows, not the success
			Ambiente.mensagens.clear();
			((Session) BuscaDadosDAO.entityManager.unwrap(Session.class)).doWork(c -> c.close());
			botao("btnAtualProcedures", "SENHA_ACESSO");
			// Waits for more than one message, then sleeps a second so that a late success message
			// would still be caught by the next assertion.
			Ambiente.esperar(() -> Ambiente.mensagens.size() > 1, 30000);
			Thread.sleep(1000);
			assertFalse(Ambiente.mensagens.contains("Procedures Atualizadas com sucesso"));
			assertTrue(ultima().contains("closed"), ultima());
		} finally {
			Utils.alterarProperties("DEMO");
			sql("DELETE" + PROCEDURES);
		}
	}

	@Test
	public void expImagensCopiaCompactaEEnvia() throws Exception {
		// The uploaded zip is looked for under the folder returned by Ambiente.ftp(), and the
		// copied images under C:/Android/Imagens.
		File ftp = new File(Ambiente.ftp(), "Android/imagens.zip"), pasta = new File("C:/Android/Imagens");
		ftp.delete();
		// a machine without C:/Android yet: the image folder is made with its parents
		File android = new File("C:/Android"), guardada = new File("C:/Android.guardada");
		// The existing C:/Android is moved aside so the job must create the folder with its
		// parents. It is moved back in the finally block.
		assertTrue(android.renameTo(guardada));
		try {
			// A temporary folder under the working directory holds the two source images. The
			// upper-case .PNG extension checks that extensions are matched regardless of case.
			File origem = Files.createTempDirectory(Path.of("").toAbsolutePath(), "imagens").toFile();
			File jpg = new File(origem, "a.jpg"), png = new File(origem, "b.PNG");
			Files.write(jpg.toPath(), new byte[] { 1, 2, 3 });
			Files.write(png.toPath(), new byte[] { 4, 5 });

			clicar(Ambiente.campo(t, "btImagens"));
			DialogImagens d = janela(DialogImagens.class);
			clicar(Ambiente.botao(d.getContentPane(), "Escolher Imagens"));
			// The file chooser is found by polling for a showing JDialog that contains a
			// JFileChooser.
			JFileChooser escolha = Ambiente.achar((JDialog) janela(w -> w instanceof JDialog && Ambiente.achar((JDialog) w, JFileChooser.class) != null),
					JFileChooser.class);
			// Selecting and approving run together on the EDT, just as a user's choice would.
			Ambiente.naEdt(() -> {
				escolha.setSelectedFiles(new File[] { jpg, png });
				escolha.approveSelection();
			});
			// The list shows each chosen name followed by a newline, in selection order. By then
			// the bytes have been copied into C:/Android/Imagens.
			Ambiente.esperar(() -> d.tfImagens.getText().equals("a.jpg\nb.PNG\n"), 10000);
			assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(pasta, "a.jpg").toPath()));

			clicar(Ambiente.botao(d.getContentPane(), "Enviar Imagens"));
			Ambiente.esperar(() -> Ambiente.mensagens.contains("Imagens Enviadas com sucesso"), 30000);
			// The zip sent over FTP must match byte for byte the one built in C:/Android.
			assertArrayEquals(Files.readAllBytes(new File("C:/Android/imagens.zip").toPath()), Files.readAllBytes(ftp.toPath()));
			try (ZipFile z = new ZipFile(ftp)) {
				// Entry names are sorted, so the order of entries inside the zip does not matter.
				assertEquals(List.of("a.jpg", "b.PNG"), z.stream().map(e -> e.getName()).sorted().toList());
			}

			// an entry that can't be read: the error shows and no zip is sent
			assertTrue(new File(pasta, "c.jpg").mkdir());
			ftp.delete();
			Ambiente.mensagens.clear();
			clicar(Ambiente.botao(d.getContentPane(), "Enviar Imagens"));
			Ambiente.esperar(() -> !Ambiente.mensagens.isEmpty(), 30000);
			Thread.sleep(1000);
			// After the one-second wait, exactly one message must exist: the error naming c.jpg,
			// with no success message after it.
			assertEquals(1, Ambiente.mensagens.size());
			assertTrue(ultima().contains("c.jpg"), ultima());
			assertFalse(ftp.exists());
			Ambiente.naEdt(d::dispose);
		} finally {
			// The created tree is removed before the original folder is renamed back.
			Ambiente.apagar(android);
			guardada.renameTo(android);
		}
	}

	/** Clicks the name of the table's row as the mouse does. */
	void clicarLinha(int linha) {
		JTable tabela = t.getTable();
		// Column 2 holds the name. The cell rectangle is taken with the spacing included, and the
		// events hit 2 pixels inside its top-left corner.
		Rectangle r = tabela.getCellRect(linha, 2, true);
		// Posted with invokeLater because the click opens a modal dialog, which would block the
		// test thread. Pressed, released and clicked are sent in that order with button 1 and a
		// click count of 1.
		SwingUtilities.invokeLater(() -> {
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
				tabela.dispatchEvent(new MouseEvent(tabela, id, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	@Test
	public void numPedRcaDaLinhaClicadaGravaSoComASenha() throws Exception {
		try {
			clicarLinha(1);
			DialogNumPedRCA d = janela(DialogNumPedRCA.class);
			// Row 1 belongs to representative 15, whose stored number is shown in the dialog.
			assertEquals("1500010", texto(d, "txNumPed"));
			JTextComponent num = Ambiente.campo(d, "txNumPed");
			// Alterar has to run before the edit so the field accepts text, and the whole sequence
			// runs in one EDT task.
			Ambiente.naEdt(() -> {
				Ambiente.botao(d.getContentPane(), "Alterar").doClick();
				num.setText("1500099");
				Ambiente.senha = "Android123";
				Ambiente.botao(d.getContentPane(), "Salvar").doClick();
			});
			// The rejected save leaves the stored number unchanged, as the query on the next line
			// confirms.
			assertEquals("Senha Inválida", ultima());
			assertEquals(1500010L, ((Number) sql("SELECT NUMPEDRCA FROM CONTROLENUMPED WHERE CODVEND = 15")).longValue());
			Ambiente.senha = "android123";
			Ambiente.naEdt(Ambiente.botao(d.getContentPane(), "Salvar")::doClick);
			assertEquals("Salvo com sucesso", ultima());
			assertEquals(1500099L, ((Number) sql("SELECT NUMPEDRCA FROM CONTROLENUMPED WHERE CODVEND = 15")).longValue());
			// A successful save closes the dialog.
			assertFalse(d.isDisplayable());

			// a representative with no number yet
			sql("DELETE FROM CONTROLENUMPED WHERE CODVEND = 20");
			clicarLinha(2);
			Ambiente.esperar(() -> ultima().equals("NUMPEDRCA vazio, exporte para o RCA antes de tentar alterar"), 10000);
		} finally {
			// Restores representative 15's number and recreates representative 20's row, so the
			// starting data is the same for every run.
			sql("UPDATE CONTROLENUMPED SET NUMPEDRCA = 1500010 WHERE CODVEND = 15");
			sql("DELETE FROM CONTROLENUMPED WHERE CODVEND = 20");
			sql("INSERT INTO CONTROLENUMPED (CODVEND, NUMPEDRCA) VALUES (20, 2000010)");
		}
	}

	/** DialogFilial (the list button of the main window) → Notas Exp. for branch 02. */
	DialogNotasExp notas() throws Exception {
		DialogFilial f = janela(DialogFilial.class);
		// Row index 1 of the branch list is branch 02, and it is selected before Notas Exp. is
		// pressed.
		Ambiente.naEdt(() -> Ambiente.achar(f.getContentPane(), JTable.class).setRowSelectionInterval(1, 1));
		clicar(Ambiente.botao(f.getContentPane(), "Notas Exp."));
		return janela(DialogNotasExp.class);
	}

	void salvar(DialogNotasExp d, String... v) throws Exception {
		// The fields are looked up outside the EDT task. The values in v fill the start note, end
		// note and box number, in that order, so v needs at least three entries.
		JTextComponent[] c = { Ambiente.campo(d, "txNumIni"), Ambiente.campo(d, "txNumFim"), Ambiente.campo(d, "txNumCx") };
		Ambiente.naEdt(() -> {
			Ambiente.botao(d.getContentPane(), "Alterar").doClick();
			for (int i = 0; i < 3; i++) {
				c[i].setText(v[i]);
			}
			Ambiente.botao(d.getContentPane(), "Salvar").doClick();
		});
	}

	@Test
	public void notasExpDaFilialCriaAlteraERemove() throws Exception {
		String linha = "SELECT NOTAINI || '-' || NOTAFIM || '/' || NUMCX FROM NOTASEXPFV WHERE CODFILIAL = '02'";
		// Opens DialogFilial later on the EDT, because it is modal. notas() then works inside it.
		clicar(Ambiente.campo(t, "btnNewButton_1"));
		try {
			DialogNotasExp d = notas();
			assertEquals("", texto(d, "txNumIni") + texto(d, "txNumFim") + texto(d, "txNumCx"));
			// With no stored row for the branch, Excluir is hidden.
			assertFalse(Ambiente.botao(d.getContentPane(), "Excluir").isVisible());
			salvar(d, "7001", "7100", "");
			assertEquals("Insira um número de Caixa!", ultima());
			salvar(d, "", "7100", "2");
			assertEquals("Insira um número de nota!", ultima());
			// a box number longer than the column: the insert fails and the user is told so
			salvar(d, "7001", "7100", "1234");
			assertTrue(ultima().startsWith("Erro: "), ultima());
			// sql returns null because the query found no row, so the failed insert stored
			// nothing.
			assertNull(sql(linha));
			salvar(d, "7001", "7100", "2");
			assertEquals("Salvo com sucesso", ultima());
			assertEquals("7001-7100/2", sql(linha));

			// Reopening the dialog loads the stored row into the three fields.
			d = notas();
			assertEquals("7001 7100 2", texto(d, "txNumIni") + " " + texto(d, "txNumFim") + " " + texto(d, "txNumCx"));
			salvar(d, "7001", "7200", "3");
			assertEquals("7001-7200/3", sql(linha));
			// Branch 01's row is untouched by the edits to branch 02.
			assertEquals("5001-5100/1", sql(linha.replace("'02'", "'01'")));

			// Excluir asks for confirmation, and that question is recorded as the last message.
			// The row is then gone.
			Ambiente.naEdt(Ambiente.botao(notas().getContentPane(), "Excluir")::doClick);
			assertEquals("Tem certeza que deseja excluir?", ultima());
			assertNull(sql(linha));
		} finally {
			sql("DELETE FROM NOTASEXPFV WHERE CODFILIAL = '02'");
			// DialogFilial is still open behind the closed notes dialog and is disposed here.
			Ambiente.naEdt(janela(DialogFilial.class)::dispose);
		}
	}
}
