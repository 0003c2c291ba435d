/*
 * Stand-in (not part of the program) for the Windows install step that leaves the empty SQLite
 * template in place. It makes the template the way the program does, with new CriaBanco(): with
 * Tela.config null only the default jdbc:sqlite:C:\Android\cefas_android\cefas_erp.db3 is made,
 * which on Linux is the file 'C:\Android\cefas_android\cefas_erp.db3' in the working directory,
 * the very file ExportacaoControl.copiarArquivo reads for CAMINHO C:\Android\cefas_android\.
 * Run it with the run directory (stubs/windows-layout.sh) as working directory.
 */
package standin.windows;

import br.com.beldelix.CriaBanco;

public class CriarTemplate {

	public static void main(String[] args) throws Exception {
		new CriaBanco();
	}
}
