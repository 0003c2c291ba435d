/*
 * Opens the main window through Ambiente.abrir, checks it is showing with the expected title and a
 * base combo holding only DEMO, then disposes it.
 */
package br.com.welvozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class TelaTest {

	@Test
	public void abreAJanelaComAsBasesDoArquivo() throws Exception {
		Tela t = Ambiente.abrir();
		assertTrue(t.frameTela.isShowing());
		assertEquals("CEFAS - Exportação Força de Vendas - 19.3.0", t.frameTela.getTitle());
		assertEquals(1, t.comboBase.getItemCount());
		assertEquals("DEMO", t.comboBase.getItemAt(0).toString());
		t.frameTela.dispose();
	}
}
