/*
 * Tests Tela's version checks against a local UpdateService. Covered are the new-version notice at
 * opening and in the periodic task, the password-guarded download of a newer exporter jar into a
 * chosen folder, cancelling that download, and the web-service version gate on the three export
 * buttons. The service is started once for the class, and each test raises a version and then puts
 * it back in finally, restarting the service if it stopped it, so the next test starts from the
 * base versions. Message boxes are answered by Ambiente's listener and the folder chooser by
 * ESCOLHER; both are registered on the AWT toolkit and so see every window.
 */
package br.com.welvozo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import java.util.TimerTask;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.updates.UpdateService;

/**
 * The update checks against the update service stand-in (the code's ports 80 and 21, the installed
 * web service on PORTAHOST 8585); the harmful case of each job is the service not running.
 */
public class AtualizacaoTest {

	/**
	 * Prefix of the box shown when the required web service is newer than the installed one; tests
	 * append the required version and compare the whole text, so any change to the program's
	 * message must be copied here.
	 */
	static final String AVISO_WS = "Há uma nova versão do Cefas WebService! Por favor entre em contato com a Suporte Exemplo para atualização! \n Versão disponível v.";
	/**
	 * Absolute, so the file the chooser is given and the files the tests read name the same path.
	 */
	static final File PASTA = new File("baixados").getAbsoluteFile();
	/**
	 * Shared by every test; tests change its versions and stop and start it.
	 */
	static UpdateService servico;
	// the folder chooser of Baixar Versão: PASTA chosen and approved
	static final AWTEventListener ESCOLHER = e -> {
		// Only dialogs that hold a JFileChooser are handled; message boxes also open as JDialogs,
		// and Ambiente answers them.
		if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
			JFileChooser c = Ambiente.achar((JDialog) e.getSource(), JFileChooser.class);
			if (c != null) {
				// Deferred onto the EDT so that selection and approval come after the open event
				// is handled; approving ends the chooser's modal loop.
				SwingUtilities.invokeLater(() -> {
					c.setSelectedFile(PASTA);
					c.approveSelection();
				});
			}
		}
	};

	@BeforeAll
	static void iniciar() throws Exception {
		Ambiente.preparar();
		// Started before any Tela opens; at these versions opening shows no update notice, which
		// the first test checks.
		servico = UpdateService.start("19.3.0", "19.3.0", "19.3.1", "19.3.0", 80, 8585, 21, new File("updates"));
		Toolkit.getDefaultToolkit().addAWTEventListener(ESCOLHER, AWTEvent.WINDOW_EVENT_MASK);
		// The chosen folder must exist for the jar to be written there.
		PASTA.mkdirs();
	}

	@AfterAll
	static void parar() {
		// Removed first, so choosers of later test classes are not approved automatically.
		Toolkit.getDefaultToolkit().removeAWTEventListener(ESCOLHER);
		servico.stop();
	}

	@Test
	public void avisaDaVersaoNovaNaAberturaENoTimer() throws Exception {
		Tela t = Ambiente.abrir();
		JLabel aviso = Ambiente.campo(t, "lblVersao");
		AbstractButton baixar = Ambiente.campo(t, "btnBaixarVersao");
		assertFalse(aviso.isVisible() || baixar.isVisible());
		// The new version is offered only after the window has opened, so it is the timer task,
		// run here directly on the test thread, that must find it.
		servico.setVersaoExp("19.4.0");
		((TimerTask) Ambiente.campo(t, "taskVersao")).run();
		assertTrue(aviso.isVisible() && baixar.isVisible());
		assertEquals("Há uma versão mais recente do exportador disponível!", aviso.getText().trim());
		// The button text carries the offered version.
		assertEquals("Baixar Versão 19.4.0", baixar.getText());
		t.frameTela.dispose();
		// With the service stopped, a new window must still open and show no notice.
		servico.stop();
		try {
			Tela u = Ambiente.abrir();
			assertTrue(u.frameTela.isShowing());
			assertFalse(((JLabel) Ambiente.campo(u, "lblVersao")).isVisible());
			u.frameTela.dispose();
		} finally {
			// Restarted here even when an assertion failed, since the other tests need the
			// service.
			servico.start();
			servico.setVersaoExp("19.3.0");
		}
	}

	@Test
	public void baixarVersaoPedeASenhaEGravaOJarNaPastaEscolhida() throws Exception {
		servico.setVersaoExp("19.4.0");
		File jar = new File(PASTA, "ExpCEFASFV v19.4.0.jar");
		// Removed, so the byte comparison below checks this download and not an earlier one.
		jar.delete();
		Tela t = Ambiente.carregar();
		AbstractButton baixar = Ambiente.campo(t, "btnBaixarVersao");
		// Cleared after carregar, so only the download's boxes are recorded.
		Ambiente.mensagens.clear();
		try {
			Ambiente.senha = "1234";
			// A wrong password ends on the EDT with two boxes (the prompt, then the refusal), so
			// invokeAndWait returns after both.
			Ambiente.naEdt(baixar::doClick);
			assertEquals(List.of("Senha:", "Senha Inválida"), Ambiente.mensagens);
			Ambiente.senha = "SENHA_ACESSO";
			// Declining the last question keeps the downloaded jar from being opened.
			Ambiente.resposta = JOptionPane.NO_OPTION;
			// the new version needs a newer web service than the installed one: told before the question
			servico.setVersaoWSExigida("19.5.0");
			// The right password starts a background download, so the click is queued and the test
			// polls. Five boxes in total: two from the first attempt, then the prompt (2), the
			// web-service notice (3) and the question (4).
			SwingUtilities.invokeLater(baixar::doClick);
			Ambiente.esperar(() -> Ambiente.mensagens.size() == 5, 30000);
			assertEquals(AVISO_WS + "19.5.0", Ambiente.mensagens.get(3));
			assertEquals("Deseja Abrir a nova versão do exportador?", Ambiente.mensagens.get(4).trim());
			assertArrayEquals(Files.readAllBytes(new File(servico.getPastaFtp(), UpdateService.PASTA_EXP + "19.4.0/" + jar.getName()).toPath()),
					Files.readAllBytes(jar.toPath()));
			// The bar reached 100 and the progress window closed.
			assertEquals(100, t.progressBar.getProgress().getValue());
			assertFalse(t.progressBar.isShowing());
		} finally {
			Ambiente.senha = "";
			Ambiente.resposta = JOptionPane.YES_OPTION;
			t.frameTela.dispose();
			servico.setVersaoExp("19.3.0");
			servico.setVersaoWSExigida("19.3.0");
		}
	}

	@Test
	public void cancelarOuServicoForaNaoDeixaArquivo() throws Exception {
		// a big jar (sparse) so that Cancelar comes mid-download
		File grande = new File(servico.getPastaFtp(), UpdateService.PASTA_EXP + "19.5.0/ExpCEFASFV v19.5.0.jar");
		grande.getParentFile().mkdirs();
		// Setting the length creates a sparse file: 512L << 20 = 536870912 bytes = 524288 KB, the
		// total the label regex below expects.
		try (RandomAccessFile r = new RandomAccessFile(grande, "rw")) {
			r.setLength(512L << 20);
		}
		servico.setVersaoExp("19.5.0");
		File jar = new File(PASTA, grande.getName());
		Ambiente.mensagens.clear();
		Tela t = Ambiente.abrir();
		AbstractButton baixar = Ambiente.campo(t, "btnBaixarVersao");
		Ambiente.senha = "SENHA_ACESSO";
		try {
			SwingUtilities.invokeLater(baixar::doClick);
			// Waits until bytes have arrived and the label has switched to the percentage text, so
			// Cancelar comes during the transfer.
			Ambiente.esperar(() -> jar.length() > 0 && t.progressBar.getLblInfo().getText().matches("Tempo Restante: .* Kb recebidos de 524288 Kb \\)"), 30000);
			Ambiente.naEdt(() -> Ambiente.botao(t.progressBar, "Cancelar").doClick());
			// Cancelling must delete the partial file and show no box.
			Ambiente.esperar(() -> !jar.exists(), 30000);
			assertFalse(t.progressBar.isShowing());
			// the service down: the code's error, no file
			servico.stop();
			SwingUtilities.invokeLater(baixar::doClick);
			Ambiente.esperar(() -> Ambiente.mensagens.size() == 3, 30000);
			// Cleared before both attempts: one prompt per click, with only the error from the
			// second, so the cancel added no message.
			assertEquals(List.of("Senha:", "Senha:", "Erro ao fazer download do exportador 19.5.0"), Ambiente.mensagens);
			Ambiente.esperar(() -> !t.progressBar.isShowing(), 30000);
			assertFalse(jar.exists());
		} finally {
			Ambiente.senha = "";
			t.frameTela.dispose();
			servico.start();
			servico.setVersaoExp("19.3.0");
		}
	}

	@Test
	public void exportacoesBloqueadasPeloWebServiceELevamAVersaoDoFV() throws Exception {
		File ftp = Ambiente.ftp();
		// Exports need the Windows template; it is built only when it is missing.
		if (!new File("C:\\Android\\cefas_android\\cefas_erp.db3").exists()) {
			standin.windows.CriarTemplate.main(null);
		}
		File versoes = new File(ftp, "Android/cefas_android/RCA12/InformacoesVersaoDB.txt");
		Tela t = Ambiente.carregar();
		JTable table = t.getTable();
		Ambiente.naEdt(() -> {
			// Rows 1 and 2 are unticked, leaving only the first representative, whose RCA12 folder
			// is checked.
			table.setValueAt(false, 1, 0);
			table.setValueAt(false, 2, 0);
		});
		String[] botoes = { "btnExportar", "btnExportarClientes", "btnExportarXML" };
		Ambiente.mensagens.clear();
		// A required version above the installed one must block all three buttons, each with the
		// same notice.
		servico.setVersaoWSExigida("19.4.0");
		try {
			String antes = estado(ftp);
			for (String b : botoes) {
				AbstractButton botao = Ambiente.campo(t, b);
				Ambiente.naEdt(botao::doClick);
			}
			assertEquals(List.of(AVISO_WS + "19.4.0", AVISO_WS + "19.4.0", AVISO_WS + "19.4.0"), Ambiente.mensagens);
			// An unchanged FTP tree shows nothing was uploaded.
			assertEquals(antes, estado(ftp));
			// equal versions: the exports run, the sales-force version goes into InformacoesVersaoDB.txt
			servico.setVersaoWSExigida("19.3.0");
			versoes.delete();
			for (String b : botoes) {
				AbstractButton botao = Ambiente.campo(t, b);
				Ambiente.naEdt(botao::doClick);
			}
			// Still 3, so the successful exports added no box.
			assertEquals(3, Ambiente.mensagens.size());
			for (String arq : new String[] { "cefas_erp.zip", "InformacoesVersaoDB.txt", "clientes.zip", "nfce.zip" }) {
				assertTrue(Tela.txtLog.getText().contains("RCA 12:" + arq + " exportado com sucesso"), arq);
			}
			assertEquals("19.3.0;19.3.1", Files.readString(versoes.toPath()).trim());
			// the service down: not blocked, no sales-force version
			servico.stop();
			versoes.delete();
			Ambiente.naEdt(((AbstractButton) Ambiente.campo(t, "btnExportar"))::doClick);
			assertEquals(3, Ambiente.mensagens.size());
			// With the service down the exports still run and show no box, and only the first
			// field of the version file is filled.
			assertEquals("19.3.0;", Files.readString(versoes.toPath()).trim());
		} finally {
			t.frameTela.dispose();
			// Here the service may be running or stopped, depending on where the body ended;
			// stopping and then starting brings it to one known running state.
			servico.stop();
			servico.start();
			servico.setVersaoWSExigida("19.3.0");
		}
	}

	/**
	 * One line per path with size and modification time, sorted, so two snapshots differ if a file
	 * was added, removed, or written with another size or time.
	 */
	private static String estado(File pasta) throws Exception {
		try (Stream<java.nio.file.Path> s = Files.walk(pasta.toPath())) {
			return s.map(p -> p + ":" + p.toFile().length() + ":" + p.toFile().lastModified()).sorted().collect(Collectors.joining("\n"));
		}
	}
}
