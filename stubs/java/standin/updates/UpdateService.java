/*
 * Stand-in (not part of the program) for the maker's update and web services, which cannot be
 * reached here. It answers, with the versions it is given, what Tela and ExportacaoControl ask:
 *  - http://updates.example/PortalCefasWebService/rest/service/versaoAtualExp      (newest exporter)
 *  - http://updates.example/PortalCefasWebService/rest/service/versaoAtualWS/<v>   (WS the exporter needs)
 *  - http://portal.example/WebService/rest/service/versaoAtualFV/<v>               (sales-force app)
 *  - http://<HOSTSERVER>:<PORTAHOST>/CEFASWebService/rest/service/versaows         (installed WS)
 *  - ftp://ftp.updates.example (user/password written in Tela), /CEFASANDROID/EXP/<v>/ExpCEFASFV v<v>.jar
 * Each HTTP answer is the version as a JSON string (read with Gson.fromJson(json, String.class));
 * a version set to null answers 404. When stopped, nothing answers (connection refused).
 * The host names reach this machine through -Djdk.net.hosts.file=stubs/hosts.
 * Manual run: UpdateService <versaoExp> <versaoWSExigida> <versaoFV> <versaoWSInstalada> [pastaFtp]
 */
package standin.updates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.Supplier;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.ftplet.FtpException;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UpdateService {

	// as written in Tela
	public static final String USUARIO_FTP = "USUARIO_FTP";
	public static final String SENHA_FTP = "SENHA_FTP";
	public static final String PASTA_EXP = "CEFASANDROID/EXP/";

	private static final String SERVICO_PORTAL = "/PortalCefasWebService/rest/service/";
	private static final String SERVICO_FV = "/WebService/rest/service/versaoAtualFV/";
	private static final String SERVICO_WS = "/CEFASWebService/rest/service/versaows";

	private volatile String versaoExp;
	private volatile String versaoWSExigida;
	private volatile String versaoFV;
	private volatile String versaoWSInstalada;

	private final int portaHttp;
	private final int portaWS;
	private final int portaFtp;
	private final File pastaFtp;

	private HttpServer servidorUpdates;
	private HttpServer servidorWS;
	private FtpServer servidorFtp;

	private final Gson gson = new Gson();

	/**
	 * @param portaHttp port of updates.example and portal.example (80 in the code)
	 * @param portaWS port of the installed web service (PORTAHOST of the configuration)
	 * @param portaFtp port of ftp.updates.example (21 in the code)
	 * @param pastaFtp FTP home; null: a new temporary folder
	 */
	public UpdateService(String versaoExp, String versaoWSExigida, String versaoFV, String versaoWSInstalada,
			int portaHttp, int portaWS, int portaFtp, File pastaFtp) throws IOException {
		this.versaoWSExigida = versaoWSExigida;
		this.versaoFV = versaoFV;
		this.versaoWSInstalada = versaoWSInstalada;
		this.portaHttp = portaHttp;
		this.portaWS = portaWS;
		this.portaFtp = portaFtp;
		this.pastaFtp = pastaFtp != null ? pastaFtp : Files.createTempDirectory("ftp-updates").toFile();
		setVersaoExp(versaoExp);
	}

	public static UpdateService start(String versaoExp, String versaoWSExigida, String versaoFV, String versaoWSInstalada,
			int portaHttp, int portaWS, int portaFtp, File pastaFtp) throws IOException, FtpException {
		final UpdateService servico = new UpdateService(versaoExp, versaoWSExigida, versaoFV, versaoWSInstalada,
				portaHttp, portaWS, portaFtp, pastaFtp);
		servico.start();
		return servico;
	}

	public void start() throws IOException, FtpException {
		final InetAddress local = InetAddress.getLoopbackAddress();
		servidorUpdates = HttpServer.create(new InetSocketAddress(local, portaHttp), 0);
		servidorUpdates.createContext(SERVICO_PORTAL + "versaoAtualExp", t -> responder(t, SERVICO_PORTAL + "versaoAtualExp", () -> versaoExp));
		servidorUpdates.createContext(SERVICO_PORTAL + "versaoAtualWS/", t -> responder(t, SERVICO_PORTAL + "versaoAtualWS/", () -> versaoWSExigida));
		servidorUpdates.createContext(SERVICO_FV, t -> responder(t, SERVICO_FV, () -> versaoFV));
		servidorUpdates.start();

		servidorWS = HttpServer.create(new InetSocketAddress(local, portaWS), 0);
		servidorWS.createContext(SERVICO_WS, t -> responder(t, SERVICO_WS, () -> versaoWSInstalada));
		servidorWS.start();

		servidorFtp = standin.ftp.LocalFtpServer.start(portaFtp, pastaFtp, USUARIO_FTP, SENHA_FTP);
	}

	public void stop() {
		if (servidorUpdates != null)
			servidorUpdates.stop(0);
		if (servidorWS != null)
			servidorWS.stop(0);
		if (servidorFtp != null)
			servidorFtp.stop();
		servidorUpdates = null;
		servidorWS = null;
		servidorFtp = null;
	}

	// The contexts match by prefix: an exact path, or a prefix ending in '/' followed by one version.
	private void responder(HttpExchange troca, String caminho, Supplier<String> versao) throws IOException {
		final String pedido = troca.getRequestURI().getPath();
		final String resto = pedido.substring(caminho.length());
		final boolean valido = caminho.endsWith("/") ? !resto.isEmpty() && !resto.contains("/") : resto.isEmpty();
		final String valor = versao.get();
		if (!valido || valor == null) {
			troca.sendResponseHeaders(404, -1);
			troca.close();
			return;
		}
		final byte[] corpo = gson.toJson(valor).getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		troca.sendResponseHeaders(200, corpo.length);
		try (OutputStream out = troca.getResponseBody()) {
			out.write(corpo);
		}
	}

	private File getArquivoExp(String versao) {
		return new File(pastaFtp, PASTA_EXP + versao + "/ExpCEFASFV v" + versao + ".jar");
	}

	// Creates the exporter jar of this version in the FTP home unless one is already there.
	public void setVersaoExp(String versaoExp) throws IOException {
		this.versaoExp = versaoExp;
		if (versaoExp == null)
			return;
		final File jar = getArquivoExp(versaoExp);
		if (jar.exists())
			return;
		jar.getParentFile().mkdirs();
		final Manifest manifesto = new Manifest();
		manifesto.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifesto.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, versaoExp);
		// some hundred KB that do not compress, so the download progress shows
		final byte[] dados = new byte[300 * 1024];
		new Random(versaoExp.hashCode()).nextBytes(dados);
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifesto)) {
			out.putNextEntry(new ZipEntry("dados.bin"));
			out.write(dados);
			out.closeEntry();
		}
	}

	public void setVersaoWSExigida(String versaoWSExigida) {
		this.versaoWSExigida = versaoWSExigida;
	}

	public void setVersaoFV(String versaoFV) {
		this.versaoFV = versaoFV;
	}

	public void setVersaoWSInstalada(String versaoWSInstalada) {
		this.versaoWSInstalada = versaoWSInstalada;
	}

	public File getPastaFtp() {
		return pastaFtp;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.err.println("UpdateService <versaoExp> <versaoWSExigida> <versaoFV> <versaoWSInstalada> [pastaFtp]");
			System.exit(1);
		}
		final File pasta = args.length > 4 ? new File(args[4]) : null;
		final UpdateService servico = start(args[0], args[1], args[2], args[3], 80, 8585, 21, pasta);
		System.out.println("UpdateService: http :80 and :8585, ftp :21, FTP home " + servico.getPastaFtp().getAbsolutePath());
	}
}
