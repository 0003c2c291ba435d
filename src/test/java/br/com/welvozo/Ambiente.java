package br.com.welvozo;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: the run directory laid out as on the Windows host (stubs/windows-layout.sh, the
 * JVM's working directory), the demo base of the Oracle stand-in (stubs/bases.properties, a fresh
 * database per test run), and the program's message boxes answered and recorded.
 */
public class Ambiente {

	/**
	 * Root taken from the expfv.raiz system property; the stubs folder is read from under it.
	 */
	public static final File RAIZ = new File(System.getProperty("expfv.raiz"));
	/** Texts of the message boxes shown so far. */
	public static final List<String> mensagens = new CopyOnWriteArrayList<>();
	/** What the next password prompt gets. */
	public static volatile String senha = "";
	/** Answer of confirm boxes (JOptionPane.YES_OPTION unless a test says otherwise). */
	public static volatile int resposta = JOptionPane.YES_OPTION;
	/**
	 * Guarded by the class lock of preparar.
	 */
	private static boolean preparado;
	private static File ftp;

	/** Deletes the folder with all it holds, if it is there. */
	public static void apagar(File pasta) throws Exception {
		if (pasta.exists()) {
			try (Stream<Path> s = Files.walk(pasta.toPath())) {
				// Reverse order deletes children before their folder; a failed delete is ignored.
				s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	public static synchronized void preparar() throws Exception {
		// Once per JVM: the layout script, the hosts file and the listener run only on the first
		// call.
		if (preparado) {
			return;
		}
		System.setProperty("expfv.bases", new File(RAIZ, "stubs/bases.properties").getPath());
		// The erp folder is removed, so every run starts from a new database.
		apagar(new File("erp"));
		Process p = new ProcessBuilder(new File(RAIZ, "stubs/windows-layout.sh").getPath(), new File("").getAbsolutePath())
				.inheritIO().start();
		// A nonzero exit of the script stops the whole setup.
		if (p.waitFor() != 0) {
			throw new IllegalStateException("windows-layout.sh");
		}
		// the hosts file of the JVM (-Djdk.net.hosts.file=hosts): the stand-in names and this machine's own
		Files.writeString(Path.of("hosts"), Files.readString(new File(RAIZ, "stubs/hosts").toPath())
				+ "127.0.0.1\t" + Files.readString(Path.of("/proc/sys/kernel/hostname")).trim() + "\n");
		// Every dialog holding a JOptionPane gets answered; invokeLater lets the dialog finish
		// opening before setValue closes it.
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
				JOptionPane pane = achar((JDialog) e.getSource(), JOptionPane.class);
				if (pane != null) {
					SwingUtilities.invokeLater(() -> responder(pane));
				}
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
		preparado = true;
	}

	private static void responder(JOptionPane pane) {
		// Recorded before answering, so a test sees the text even of a box that fails to close.
		mensagens.add(texto(pane.getMessage()));
		// A password field nested inside a custom message.
		JPasswordField pw = pane.getMessage() instanceof Container ? achar((Container) pane.getMessage(), JPasswordField.class) : null;
		if (pw != null) {
			pw.setText(senha);
		}
		// Input boxes get the password as their value too.
		if (pane.getWantsInput()) {
			pane.setInputValue(senha);
		}
		// Setting the value closes the box with that answer.
		pane.setValue(resposta);
	}

	private static String texto(Object m) {
		// Text fields give their text, other containers their children's texts joined by spaces,
		// and anything else String.valueOf, so null becomes "null".
		if (m instanceof Container && !(m instanceof JTextComponent)) {
			StringBuilder sb = new StringBuilder();
			for (Component c : ((Container) m).getComponents()) {
				sb.append(c instanceof JLabel ? ((JLabel) c).getText() : texto(c)).append(' ');
			}
			return sb.toString().trim();
		}
		return m instanceof JTextComponent ? ((JTextComponent) m).getText() : String.valueOf(m);
	}

	/** The FTP host of the demo configuration (localhost:2121, expfv/expfv), started once; its home. */
	public static synchronized File ftp() throws Exception {
		if (ftp == null) {
			ftp = new File("ftp").getAbsoluteFile();
			// Started once on port 2121, serving this folder.
			standin.ftp.LocalFtpServer.start(2121, ftp, "expfv", "expfv");
		}
		return ftp;
	}

	@SuppressWarnings("unchecked")
	public static <T> T achar(Container c, Class<T> tipo) {
		return (T) achar(c, tipo::isInstance);
	}

	/** The button whose text is the given one, anywhere in the container. */
	public static AbstractButton botao(Container c, String texto) {
		return (AbstractButton) achar(c, f -> f instanceof AbstractButton && texto.equals(((AbstractButton) f).getText()));
	}

	private static Component achar(Container c, Predicate<Component> condicao) {
		for (Component f : c.getComponents()) {
			// Depth first in component order; the first match wins and null means none.
			Component achado = condicao.test(f) ? f : f instanceof Container ? achar((Container) f, condicao) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T campo(Object o, String nome) throws Exception {
		// Only fields declared by the object's own class, not inherited ones.
		Field f = o.getClass().getDeclaredField(nome);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	public static void naEdt(Runnable r) throws Exception {
		// Blocks until r has run; SwingUtilities throws if this is called from the EDT itself.
		SwingUtilities.invokeAndWait(r);
	}

	public static void esperar(BooleanSupplier condicao, long ms) throws InterruptedException {
		long fim = System.currentTimeMillis() + ms;
		while (!condicao.getAsBoolean()) {
			// Checked every 100 ms; past the deadline the test fails with "timeout".
			if (System.currentTimeMillis() > fim) {
				throw new AssertionError("timeout");
			}
			Thread.sleep(100);
		}
	}

	/** Tela as main builds it, before the automatic click on Carregar. */
	public static Tela abrir() throws Exception {
		preparar();
		// The array carries the window out of the lambda.
		Tela[] t = new Tela[1];
		naEdt(() -> {
			t[0] = new Tela();
			t[0].frameTela.setVisible(true);
		});
		return t[0];
	}

	/** Tela as main starts it: the first base loaded. */
	public static Tela carregar() throws Exception {
		Tela t = abrir();
		AbstractButton carregar = campo(t, "btnCarregar");
		naEdt(carregar::doClick);
		return t;
	}
}
