// Stand-in for the Oracle database server of the ERP, on H2: turns the program's Oracle SQL into
// SQL that H2 in MODE=Oracle runs, changing only what H2 cannot run: the Oracle outer joins
// "a.x = b.y(+)" and TO_DATE(SYSDATE [, 'format']).
package standin.oracle;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TraducaoSql {

	private static final String NOME = "(\"[^\"]+\"|[A-Za-z_][\\w$#]*)";
	private static final Pattern MAIS = Pattern.compile("\\(\\s*\\+\\s*\\)");
	private static final Pattern TO_DATE_SYSDATE = Pattern.compile(
			"(?<![\\w$#])TO_DATE\\s*\\(\\s*SYSDATE\\s*(?:,\\s*'[^']*'\\s*)?\\)", Pattern.CASE_INSENSITIVE);
	private static final Pattern SELECT = Pattern.compile("(?<![\\w$#.])SELECT(?![\\w$#])", Pattern.CASE_INSENSITIVE);
	/** A FROM item: table, schema.table, either with an alias. */
	private static final Pattern ITEM = Pattern.compile(NOME + "(?:\\." + NOME + ")?(?:\\s+" + NOME + ")?");
	/** The one (+) shape: preserved.column = optional.column(+). */
	private static final Pattern JUNCAO = Pattern.compile(
			NOME + "\\." + NOME + "\\s*=\\s*" + NOME + "\\." + NOME + "\\s*\\(\\s*\\+\\s*\\)");
	private static final Set<String> FIM_DO_WHERE = Set.of("GROUP", "HAVING", "ORDER", "CONNECT", "START", "UNION",
			"INTERSECT", "MINUS", "EXCEPT", "FOR", "FETCH", "OFFSET");

	private TraducaoSql() {
	}

	static String traduzir(String sql) throws SQLException {
		if (sql == null || (sql.indexOf('+') < 0 && !sql.toUpperCase().contains("SYSDATE"))) {
			return sql;
		}
		String mascara = mascarar(sql, true);
		// TO_DATE(SYSDATE) is Oracle's implicit TO_CHAR/TO_DATE round trip through the session's
		// date format: today's date, time cut off. H2 cannot parse its own SYSDATE text back.
		Matcher m = TO_DATE_SYSDATE.matcher(mascara);
		if (m.find()) {
			StringBuilder novo = new StringBuilder();
			int fim = 0;
			do {
				// Any format argument is dropped, and the result is always today at midnight
				// whatever the session's date format is, although Oracle's result depends on that
				// format.
				novo.append(sql, fim, m.start()).append("TRUNC(SYSDATE)");
				fim = m.end();
			} while (m.find());
			sql = novo.append(sql.substring(fim)).toString();
			mascara = mascarar(sql, true);
		}
		if (MAIS.matcher(mascara).find()) {
			sql = juncoesExternas(sql);
		}
		return sql;
	}

	/**
	 * Rewrites each query block with (+) conditions, innermost first, as FROM <other tables joined
	 * by CROSS JOIN> LEFT JOIN <optional table> ON <its (+) conditions>, the other conditions staying
	 * in WHERE (where Oracle evaluates them after the outer join). Comments are blanked out.
	 */
	private static String juncoesExternas(String sql) throws SQLException {
		String texto = mascarar(sql, false);
		List<Integer> selects = new ArrayList<>();
		Matcher m = SELECT.matcher(mascarar(texto, true));
		while (m.find()) {
			selects.add(m.start());
		}
		// A block only changes the text after its own SELECT, so the earlier positions hold.
		for (int k = selects.size() - 1; k >= 0; k--) {
			texto = bloco(texto, selects.get(k), sql);
		}
		if (MAIS.matcher(mascarar(texto, true)).find()) {
			throw recusa(sql, "(+) fora das condições AND do WHERE");
		}
		return texto;
	}

	private static String bloco(String texto, int inicio, String sql) throws SQLException {
		String m = mascarar(texto, true);
		int prof = 0;
		int de = -1;
		int onde = -1;
		int fim = m.length();
		for (int i = inicio + 6; i < m.length(); i++) {
			char c = m.charAt(i);
			if (c == '(') {
				prof++;
			} else if (c == ')') {
				if (prof-- == 0) {
					fim = i;
					break;
				}
			} else if (prof == 0 && inicioDePalavra(m, i)) {
				int f = fimDaPalavra(m, i);
				String p = m.substring(i, f).toUpperCase();
				if (de < 0) {
					if (p.equals("FROM")) {
						de = i;
					}
				} else if (onde < 0 && p.equals("WHERE")) {
					onde = i;
				} else if (FIM_DO_WHERE.contains(p)) {
					fim = i;
					break;
				}
				i = f - 1;
			}
		}
		if (onde < 0) {
			return texto;
		}

		// WHERE conditions joined by AND at this level (the AND of a BETWEEN is not a separator)
		List<int[]> partes = new ArrayList<>();
		boolean entre = false;
		boolean ou = false;
		boolean temMais = false;
		int ini = onde + 5;
		prof = 0;
		for (int i = ini; i < fim; i++) {
			char c = m.charAt(i);
			if (c == '(') {
				prof++;
			} else if (c == ')') {
				prof--;
			} else if (prof == 0 && inicioDePalavra(m, i)) {
				int f = fimDaPalavra(m, i);
				String p = m.substring(i, f).toUpperCase();
				if (p.equals("BETWEEN")) {
					entre = true;
				} else if (p.equals("OR")) {
					ou = true;
				} else if (p.equals("AND")) {
					if (entre) {
						entre = false;
					} else {
						partes.add(new int[] { ini, i });
						ini = f;
					}
				}
				i = f - 1;
			}
		}
		partes.add(new int[] { ini, fim });
		for (int[] p : partes) {
			temMais |= MAIS.matcher(m.substring(p[0], p[1])).find();
		}
		if (!temMais) {
			return texto;
		}
		if (ou) {
			throw recusa(sql, "OR no mesmo nível de uma condição (+)");
		}

		// FROM items: plain tables, at most with an alias
		List<String> itens = new ArrayList<>();
		List<String> chaves = new ArrayList<>();
		prof = 0;
		ini = de + 4;
		for (int i = ini; i <= onde; i++) {
			char c = i < onde ? m.charAt(i) : ',';
			if (c == '(') {
				prof++;
			} else if (c == ')') {
				prof--;
			} else if (c == ',' && prof == 0) {
				String item = texto.substring(ini, i).trim();
				Matcher mi = ITEM.matcher(item);
				if (!mi.matches()) {
					// Oracle also outer-joins subqueries and other FROM items. Here anything
					// beyond a table or schema.table, with an optional alias, is refused.
					throw recusa(sql, "item do FROM " + item);
				}
				itens.add(item);
				chaves.add(chave(mi.group(3) != null ? mi.group(3) : mi.group(2) != null ? mi.group(2) : mi.group(1)));
				ini = i + 1;
			}
		}
		if (new HashSet<>(chaves).size() != chaves.size()) {
			throw recusa(sql, "tabela repetida no FROM");
		}

		Map<Integer, List<String>> condicoes = new LinkedHashMap<>();
		List<Integer> preservadas = new ArrayList<>();
		List<String> resto = new ArrayList<>();
		for (int[] p : partes) {
			String condicao = texto.substring(p[0], p[1]).trim();
			if (!MAIS.matcher(m.substring(p[0], p[1])).find()) {
				resto.add(condicao);
				continue;
			}
			Matcher j = JUNCAO.matcher(condicao);
			if (!j.matches()) {
				// Oracle also accepts (+) on the left-hand column or against a constant. Only
				// preserved.column = optional.column(+) passes here.
				throw recusa(sql, condicao);
			}
			int preservada = chaves.indexOf(chave(j.group(1)));
			int opcional = chaves.indexOf(chave(j.group(3)));
			if (preservada < 0 || opcional < 0 || preservada == opcional) {
				throw recusa(sql, condicao);
			}
			condicoes.computeIfAbsent(opcional, k -> new ArrayList<>())
					.add(j.group(1) + "." + j.group(2) + " = " + j.group(3) + "." + j.group(4));
			preservadas.add(preservada);
		}
		for (int preservada : preservadas) {
			if (condicoes.containsKey(preservada)) {
				// Oracle allows chains such as a.x = b.y(+) AND b.z = c.w(+). Here a table joined
				// as optional cannot also be the preserved side of another (+) condition, so such
				// a query is refused.
				throw recusa(sql, "junção externa encadeada em " + itens.get(preservada));
			}
		}

		StringBuilder novo = new StringBuilder(texto.substring(0, de + 4));
		String separador = " ";
		for (int i = 0; i < itens.size(); i++) {
			if (!condicoes.containsKey(i)) {
				novo.append(separador).append(itens.get(i));
				separador = " CROSS JOIN ";
			}
		}
		for (Map.Entry<Integer, List<String>> e : condicoes.entrySet()) {
			novo.append("\nLEFT JOIN ").append(itens.get(e.getKey())).append(" ON ").append(String.join(" AND ", e.getValue()));
		}
		if (!resto.isEmpty()) {
			novo.append("\nWHERE ").append(String.join(" AND ", resto));
		}
		return novo.append(' ').append(texto.substring(fim)).toString();
	}

	/**
	 * Same text with comments blanked out and, if asked, the inside of quoted literals and
	 * identifiers too, so that the structure can be read from it at the same positions.
	 */
	private static String mascarar(String sql, boolean literais) {
		char[] c = sql.toCharArray();
		int n = c.length;
		int i = 0;
		while (i < n) {
			char ch = sql.charAt(i);
			if (ch == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
				while (i < n && sql.charAt(i) != '\n' && sql.charAt(i) != '\r') {
					c[i++] = ' ';
				}
			} else if (ch == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
				int f = sql.indexOf("*/", i + 2);
				f = f < 0 ? n : f + 2;
				for (; i < f; i++) {
					if (c[i] != '\n') {
						c[i] = ' ';
					}
				}
			} else if (ch == '\'' || ch == '"') {
				int j = i + 1;
				while (j < n && (sql.charAt(j) != ch || (j + 1 < n && sql.charAt(j + 1) == ch))) {
					// a doubled quote stands for the quote itself
					j += sql.charAt(j) == ch ? 2 : 1;
				}
				if (literais) {
					for (int k = i + 1; k < j && k < n; k++) {
						c[k] = ' ';
					}
				}
				i = j + 1;
			} else {
				i++;
			}
		}
		return new String(c);
	}

	private static boolean inicioDePalavra(String m, int i) {
		char c = m.charAt(i);
		return (Character.isLetter(c) || c == '_') && (i == 0 || !parteDeNome(m.charAt(i - 1)));
	}

	private static int fimDaPalavra(String m, int i) {
		while (i < m.length() && parteDeNome(m.charAt(i))) {
			i++;
		}
		return i;
	}

	private static boolean parteDeNome(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
	}

	private static String chave(String nome) {
		return nome.startsWith("\"") ? nome.substring(1, nome.length() - 1) : nome.toUpperCase();
	}

	private static SQLException recusa(String sql, String motivo) {
		return new SQLException("Oracle stand-in: (+) outer join outside the supported shapes (" + motivo + "): " + sql,
				"42000");
	}
}
