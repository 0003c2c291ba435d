/*
 * Each test opens a picker dialog on the Swing event thread and reads its JTable model. It ticks
 * rows and clicks a button, then checks what was written to Tela's or TelaConfig's static fields,
 * to TelaConfigControl or to TelaControl. The window in t is loaded once for the class and
 * disposed at the end. Tests that change saved data set it back in finally, so the next test sees
 * the same starting rows.
 */
package br.com.welvozo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import br.com.jalrorex.TelaConfigControl;
import br.com.jalrorex.TelaControl;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.RotasTitulo;

/** The pickers of the main window on the stand-in's rows, and what they write for their readers. */
public class SeletoresTest {

	static Tela t;

	@BeforeAll
	static void carregar() throws Exception {
		t = Ambiente.carregar();
	}

	@AfterAll
	static void fechar() {
		t.frameTela.dispose();
	}

	/**
	 * The lambda cannot assign a local, so the built dialog is passed out through a list; d.get(0)
	 * relies on naEdt having run the lambda before it returns.
	 */
	static <D extends JDialog> D abrir(Supplier<D> dialogo) throws Exception {
		List<D> d = new ArrayList<>();
		Ambiente.naEdt(() -> d.add(dialogo.get()));
		return d.get(0);
	}

	/**
	 * Uses the first JTable that Ambiente.achar finds in the content pane; the cast assumes its
	 * model is a DefaultTableModel.
	 */
	static DefaultTableModel modelo(JDialog d) {
		return (DefaultTableModel) Ambiente.achar(d.getContentPane(), JTable.class).getModel();
	}

	static List<String> coluna(JDialog d, int c) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < modelo(d).getRowCount(); i++) {
			// String.valueOf turns a null cell into "null" instead of throwing.
			l.add(String.valueOf(modelo(d).getValueAt(i, c)));
		}
		return l;
	}

	/** The codes (column 1) of the ticked rows, sorted. */
	static List<String> marcados(JDialog d) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < modelo(d).getRowCount(); i++) {
			if (Boolean.TRUE.equals(modelo(d).getValueAt(i, 0))) {
				l.add(String.valueOf(modelo(d).getValueAt(i, 1)));
			}
		}
		l.sort(null);
		return l;
	}

	/**
	 * Sorts in place and returns the same list, so callers pass a list they own.
	 */
	static List<String> ordenada(List<String> l) {
		l.sort(null);
		return l;
	}

	/** Ticks exactly the rows whose code (column 1) is listed, then clicks the button. */
	static void marcar(JDialog d, String botao, String... codigos) throws Exception {
		Ambiente.naEdt(() -> {
			for (int i = 0; i < modelo(d).getRowCount(); i++) {
				// Each row is set to true or false, so rows not listed are unticked. For example,
				// with codes "01","02" and saved "01", both rows end up ticked.
				modelo(d).setValueAt(List.of(codigos).contains(String.valueOf(modelo(d).getValueAt(i, 1))), i, 0);
			}
			Ambiente.botao(d.getContentPane(), botao).doClick();
		});
	}

	@Test
	public void filiaisMarcadasVaoParaATelaEParaAConfiguracao() throws Exception {
		DialogFilial d = abrir(DialogFilial::new);
		// The dialog starts with the saved branch "01" ticked.
		assertEquals(List.of("01", "02"), ordenada(coluna(d, 1)));
		assertEquals(List.of("01"), marcados(d));
		try {
			marcar(d, "OK", "01", "02");
			assertEquals("01,02", Tela.tfFilial.getText());
			assertEquals("01,02", new TelaConfigControl().getFilais());
		} finally {
			// Puts back the single saved branch and the field text that the other tests expect.
			new TelaConfigControl().gravaFiliais("01");
			Tela.tfFilial.setText("01");
		}
	}

	@Test
	public void carregamentosDoPeriodoPorTipo() throws Exception {
		DialogCarregamento d = abrir(DialogCarregamento::new);
		assertEquals(List.of("501", "502"), ordenada(coluna(d, 0)));
		Ambiente.naEdt(() -> {
			JTable tabela = Ambiente.achar(d.getContentPane(), JTable.class);
			// Selects the row by its position in column 0, since the row order is not asserted.
			tabela.setRowSelectionInterval(coluna(d, 0).indexOf("502"), coluna(d, 0).indexOf("502"));
			Ambiente.botao(d.getContentPane(), "Selecionar").doClick();
		});
		assertEquals("502", Tela.tfCarregamento.getText());

		DialogCarregamento44 d44 = abrir(DialogCarregamento44::new);
		assertEquals(List.of("503"), coluna(d44, 0));

		// a period with no load lists none
		String inicio = Tela.tfDtInicio.getText();
		try {
			Tela.tfDtInicio.setText("01/01/2000");
			Tela.tfDtFim.setText("31/01/2000");
			// A period in January 2000 holds no load, so the table is empty.
			assertEquals(0, modelo(abrir(DialogCarregamento::new)).getRowCount());
		} finally {
			Tela.tfDtInicio.setText(inicio);
			// tfDtFim is not set back here; the window is disposed and loaded again instead.
			t.frameTela.dispose();
			t = Ambiente.carregar();
		}
	}

	@Test
	public void rotasECobrancasDosTitulosSubstituemAsGravadas() throws Exception {
		TelaControl controle = new TelaControl();
		try {
			DialogRotas r = abrir(() -> new DialogRotas("12,15"));
			assertEquals(List.of("1", "2", "3", "4"), ordenada(coluna(r, 1)));
			assertEquals(List.of("1", "2", "3", "4"), marcados(r));
			marcar(r, "Salvar", "1", "3");
			assertEquals(List.of("1", "3"), ordenada(new ArrayList<>(List.of(Tela.tfRotas.getText().split(",")))));
			// Reopening the dialog shows the saved routes 1 and 3 ticked, not the ones passed in.
			assertEquals(List.of("1", "3"), marcados(abrir(() -> new DialogRotas("12"))));
			List<Long> rotas = new ArrayList<>();
			for (RotasTitulo rt : controle.getRotasTitulo()) {
				rotas.add(rt.getCodrota());
			}
			// The routes are compared in the order getRotasTitulo returns them, without sorting.
			assertEquals(List.of(1L, 3L), rotas);

			DialogCobrancasTitulos c = abrir(DialogCobrancasTitulos::new);
			assertEquals(List.of("BK", "CH", "D", "DESD", "MANF"), ordenada(coluna(c, 1)));
			marcar(c, "Salvar", "D", "DESD");
			assertEquals(List.of("D", "DESD"), codigos(controle.getCobrancasTitulo()));
		} finally {
			// Restores all four routes and the single charge BK as the saved state.
			List<RotasTitulo> todas = new ArrayList<>();
			for (long p = 1; p <= 4; p++) {
				todas.add(new RotasTitulo(p));
			}
			controle.inserirRotasTitulos(todas);
			controle.inserirCobrancasTitulos(List.of(new CobrancaTitulo("BK")));
		}
	}

	static List<String> codigos(List<CobrancaTitulo> l) {
		List<String> c = new ArrayList<>();
		for (CobrancaTitulo ct : l) {
			c.add(ct.getCodcob());
		}
		c.sort(null);
		return c;
	}

	@Test
	public void cobrancasDaConfiguracaoSoAsDisponiveisNoFV() throws Exception {
		// A new field holding "BK" makes the dialog start with BK ticked; it lists only three
		// charges, fewer than DialogCobrancasTitulos.
		TelaConfig.txtCobrancas = new JTextField("BK");
		DialogCobrancas d = abrir(DialogCobrancas::new);
		assertEquals(List.of("BK", "CH", "D"), ordenada(coluna(d, 1)));
		assertEquals(List.of("BK"), marcados(d));
		marcar(d, "OK", "D", "CH");
		assertEquals(List.of("CH", "D"), ordenada(new ArrayList<>(List.of(TelaConfig.txtCobrancas.getText().split(",")))));
	}
}
