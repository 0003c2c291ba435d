package br.com.beldelix;

import br.com.dao.BuscaDadosDAO;
import br.com.lansato.ArquivoExclusivo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JOptionPane;

/**
 * Funcoes de apoio do exportador: bases de dados e conexao (unidade JPA "server"), datas, textos
 * exportados e mensagens de erro.
 */
public class Utils {

	/** Usuario do banco conectado, como o banco o mostra (V$SESSION.USERNAME). */
	public static String base;

	/**
	 * Only one factory is kept, and alterarProperties closes the old one before opening the next.
	 */
	private static EntityManagerFactory factory;

	/**
	 * Le o arquivo de bases: o indicado pela propriedade de sistema expfv.bases, senao o
	 * bases.properties que acompanha o programa.
	 */
	private static Properties lerBases() {
		Properties bases = new Properties();
		String arquivo = System.getProperty("expfv.bases");
		// A missing file or resource ends in the catch below, so the caller gets empty Properties
		// instead of an exception.
		try (InputStream in = arquivo != null ? new FileInputStream(arquivo) : Utils.class.getResourceAsStream("/bases.properties")) {
			// Read as UTF-8, so base names and values with accents load as written.
			bases.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bases;
	}

	/** Lista as bases do arquivo de bases, na ordem da chave "bases"; a primeira e a padrao. */
	public static List<Base> getUsers() {
		List<Base> list = new ArrayList<Base>();
		// Blank entries are skipped, so "a, ,b" gives a and b. A missing "bases" key gives an
		// empty list.
		for (String nome : lerBases().getProperty("bases", "").split(",")) {
			if (!nome.trim().isEmpty()) {
				list.add(new Base(nome.trim()));
			}
		}
		return list;
	}

	/** Conecta a unidade "server" na base escolhida e guarda o usuario do banco em Utils.base. */
	public static void alterarProperties(String nomeBase) {
		Properties bases = lerBases();
		Map<String, String> props = new HashMap<String, String>();
		props.put("hibernate.connection.driver_class", bases.getProperty(nomeBase + ".driver"));
		props.put("hibernate.connection.url", bases.getProperty(nomeBase + ".url"));
		props.put("hibernate.connection.username", bases.getProperty(nomeBase + ".usuario"));
		props.put("hibernate.connection.password", bases.getProperty(nomeBase + ".senha"));
		// O driver Oracle identifica o programa em V$SESSION.PROGRAM (TelaControl.fecharSessoes)
		props.put("hibernate.connection.v$session.program", "ExpFV");
		try {
			// Closed before the new one opens, so only one factory stays open.
			// BuscaDadosDAO.entityManager is then replaced from the new factory.
			if (factory != null && factory.isOpen()) {
				factory.close();
			}
			factory = Persistence.createEntityManagerFactory("server", props);
			BuscaDadosDAO.entityManager = factory.createEntityManager();
			base = BuscaDadosDAO.entityManager.createNativeQuery("SELECT USER FROM DUAL").getSingleResult().toString();
		} catch (Exception e) {
			e.printStackTrace();
			messageException(e, "Utils_alterarProperties");
		}
	}

	/** Mostra no console o endereco local da maquina. */
	public static void logIpLocal() {
		try {
			System.out.println("IP local: " + InetAddress.getLocalHost().getHostAddress());
		} catch (Exception e) {
			System.out.println("IP local: " + e.getMessage());
		}
	}

	/** Le o arquivo filial.ini (filial=, caminho=) da versao exclusiva; null quando nao existe. */
	public static ArquivoExclusivo getFilialIni() {
		// Relative path, resolved against the working directory.
		File ini = new File("filial.ini");
		if (!ini.exists()) {
			return null;
		}
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(ini)) {
			// Properties.load with a stream reads ISO-8859-1, unlike the UTF-8 bases file. A
			// missing key leaves that field null.
			p.load(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		ArquivoExclusivo arq = new ArquivoExclusivo();
		arq.setFilial(p.getProperty("filial"));
		arq.setCaminho(p.getProperty("caminho"));
		return arq;
	}

	/** Data no formato dd/MM/yyyy, o que as consultas leem com TO_DATE(...,'DD/MM/YYYY'). */
	public static String formataData_yyyy_mm_dd(Date data) {
		// A new formatter on each call, since a SimpleDateFormat keeps state and must not be
		// shared between threads.
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}

	/** Data para nome de arquivo (yyyy_MM_dd). */
	public static String formataData_yyyy_mm_dd2(Date data) {
		return new SimpleDateFormat("yyyy_MM_dd").format(data);
	}

	/** Valor com duas casas decimais e ponto como separador. */
	public static String arredondarDuasCasas(BigDecimal valor) {
		// HALF_UP rounds 2.345 to "2.35", 2.344 to "2.34" and -2.345 to "-2.35". The result is
		// never in exponent form.
		return valor.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Retira de um texto exportado os caracteres ' " , ; e as quebras de linha. */
	public static String verificaCaracter(String texto) {
		if (texto == null) {
			return null;
		}
		// Example: a;b,"c" becomes abc.
		return texto.replaceAll("['\",;\r\n]", "");
	}

	public static String retirarAcentos(String texto) {
		// NFD splits each accented letter into a letter plus a mark, and the marks are then
		// dropped, so "ação" becomes "acao". Unlike verificaCaracter, null input throws.
		return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Informa o erro com a sua identificacao e segue. */
	public static void messageException(Exception e, String tag) {
		// Logged first, because the dialog below is modal and holds the caller until it is closed.
		System.err.println(tag + ": " + e);
		JOptionPane.showMessageDialog(null, tag + "\n" + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
	}
}
