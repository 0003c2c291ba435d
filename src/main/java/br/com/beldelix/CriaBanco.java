/*
 * Builds the SQLite schema the program uses by dropping and recreating a fixed list of tables,
 * which leaves each table empty. The constructor opens a connection to a fixed database file,
 * stores a Statement for it in the stm field and runs criaDB. criaDB sends every DROP/CREATE pair
 * through whatever Statement stm holds at the moment of the call. When Tela.config supplies a
 * non-empty path, the constructor points stm at a second connection to a cefas_erp.db3 file under
 * that path and runs criaDB again, so both files get the same tables. Each table has its own try
 * block, so one failing table prints a stack trace and the rest are still attempted.
 */
package br.com.beldelix;

import br.com.welvozo.Tela;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds one connection and one Statement as fields. criaDB reads the stm field rather than taking
 * a parameter, so stm must be assigned before each call.
 */
public class CriaBanco{
	/**
	 * Connection to the fixed file opened by the constructor. It stays referenced here even after
	 * stm has moved to the second database.
	 */
	private Connection conn;
	/**
	 * The Statement criaDB runs every DDL command through, so it decides which file gets rebuilt.
	 * After a constructor run with a configured path, it belongs to the second connection, and a
	 * later direct call to criaDB rebuilds that file rather than the first.
	 */
	private Statement stm;

	// Recreates the tables in the default database and, when a path is configured, also in that path's database
	public CriaBanco() throws SQLException, ClassNotFoundException{
		// Loads the SQLite JDBC driver class so DriverManager can resolve jdbc:sqlite URLs. If the
		// driver is not on the classpath, this throws ClassNotFoundException before any database
		// is touched.
		Class.forName("org.sqlite.JDBC");
		// The Java escapes produce a single-backslash Windows path, so the URL names cefas_erp.db3
		// inside the cefas_android folder on drive C. SQLite creates the file if it is missing but
		// not the folder, so a missing folder makes getConnection throw SQLException out of the
		// constructor.
		conn = DriverManager.getConnection("jdbc:sqlite:C:\\Android\\cefas_android\\cefas_erp.db3");
		// Must be assigned before criaDB runs, because criaDB reads the field directly.
		stm = conn.createStatement();
		// First rebuild: every table in the fixed file is dropped and recreated empty.
		criaDB();
		
		// The null checks come before equals, so equals is never called on a null path. The second
		// rebuild is skipped only when config is null or the path is null or empty; a path made
		// only of spaces passes and is used as is.
		if(Tela.config!=null && Tela.config.getCaminho()!=null && !Tela.config.getCaminho().equals("")){

			// Printed before the second connection is attempted, so the message appears even if
			// that connection then fails.
			System.out.println("Criou banco DB3...");	
			// A backslash and the same file name are appended to the configured path. For a path
			// of D:\dados the URL becomes jdbc:sqlite:D:\dados\cefas_erp.db3.
			Connection conn2 = DriverManager.getConnection("jdbc:sqlite:"+Tela.config.getCaminho()+"\\cefas_erp.db3");
			// Replacing the field is what redirects the next criaDB call. From here on stm no
			// longer refers to the first file's Statement.
			stm = conn2.createStatement();
			// Second rebuild, running the same DROP/CREATE sequence against the file under the
			// configured path.
			criaDB();
		}

	}

	/**
	 * Runs DROP TABLE IF EXISTS followed by CREATE TABLE for each table in a fixed order, all
	 * through stm, so any rows a table held are lost on every call. Each block catches and prints
	 * its own failure and the method returns normally, so callers cannot tell which tables exist
	 * afterwards. SQLite accepts these Oracle-style type names and picks an affinity by substring:
	 * INT gives INTEGER, CHAR gives TEXT, FLOA gives REAL, and names like NUMBER or DATE give
	 * NUMERIC. Declared lengths and precisions are parsed but not enforced.
	 */
	public void criaDB(){


		// CODCLI is the only constrained column, and both its NOT NULL and UNIQUE use ON CONFLICT
		// ROLLBACK. A row with a repeated code or no code therefore aborts the statement and rolls
		// back any open transaction; the existing row is not replaced. An INSERT without a column
		// list must follow this column order.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS ClientesDB");
			stm.executeUpdate("CREATE TABLE [ClientesDB] "+
					"([CODCLI] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [CLIENTE_PK] UNIQUE ON CONFLICT ROLLBACK,"+
					"[CLIENTE] VARCHAR2(40),"+
					"[FANTASIA] VARCHAR2(40), "+
					"[CPFCNPJ] VARCHAR2(18), "+
					"[ENDERECO] VARCHAR2(40), "+
					"[BAIRRO] VARCHAR2(40), "+
					"[CIDADE] VARCHAR2(40), "+
					"[ESTADO] VARCHAR2(2), "+
					"[CEP] VARCHAR2(10), "+
					"[CODPRACA] INTEGER(4),"+
					"[CODCOB] VARCHAR2(4), "+
					"[CODPLPAG] INTEGER(4), "+
					"[CONTATO] VARCHAR2(40), "+
					"[LIMCRED] FLOAT(12, 2), "+
					"[VLDISP] FLOAT(12, 2), "+
					"[PERDESC] FLOAT(5, 2), "+
					"[BLOQ] VARCHAR2(1), "+
					"[TPVENDA] VARCHAR2(1), "+
					"[DTULTCOMP] VARCHAR2(15), "+
					"[DTULTALTER] VARCHAR2(15), "+
					"[TELEFONE] VARCHAR2(15), "+
					"[TELEFONE2] VARCHAR2(15), "+
					"[PERDESC2] FLOAT(5, 2), "+
					"[PERDESC3] FLOAT(5, 2), "+
					"[PERDESC4] FLOAT(5, 2), "+
					"[PERDESC5] FLOAT(5, 2), "+
					"[IE] VARCHAR2(15), "+
					"[EMAIL] VARCHAR2(60), "+
					"[VLMAXVENDAPF] FLOAT(12, 2), "+
					"[TIPOFJ] VARCHAR2(2), "+
					"[OBS] VARCHAR2(60),"+
					"[COBRARJURO] VARCHAR2(2), "+
					"[COBRARMULTA] VARCHAR2(2), "+
					"[LATITUDELOCALIZACAO] NUMBER, "+
					"[LONGITUDELOCALIZACAO] NUMBER,"+
					"[TIPOTRIBUT] VARCHAR2(10),"+
					"[USATRIBPF] VARCHAR2(10),"+
					"[INADIMPFREQ] VARCHAR2(1),"+
					"[CONSUMIDORFINAL] VARCHAR2(1));");
		}catch (SQLException e) {
			// If the DROP succeeded but the CREATE failed, ClientesDB is left absent, yet the
			// blocks below still run.
			e.printStackTrace();
		}
		
		// Shares its first 26 columns with ClientesDB, in the same order from CODCLI through
		// PERDESC5, and ends there. CODCLI keeps the same rollback-on-conflict key.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS ClientesInativosDB");
			stm.executeUpdate("CREATE TABLE [ClientesInativosDB] "+
					"([CODCLI] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [CLIENTE_PK] UNIQUE ON CONFLICT ROLLBACK,"+
					"[CLIENTE] VARCHAR2(40),"+
					"[FANTASIA] VARCHAR2(40), "+
					"[CPFCNPJ] VARCHAR2(18), "+
					"[ENDERECO] VARCHAR2(40), "+
					"[BAIRRO] VARCHAR2(40), "+
					"[CIDADE] VARCHAR2(40), "+
					"[ESTADO] VARCHAR2(2), "+
					"[CEP] VARCHAR2(10), "+
					"[CODPRACA] INTEGER(4),"+
					"[CODCOB] VARCHAR2(4), "+
					"[CODPLPAG] INTEGER(4), "+
					"[CONTATO] VARCHAR2(40), "+
					"[LIMCRED] FLOAT(12, 2), "+
					"[VLDISP] FLOAT(12, 2), "+
					"[PERDESC] FLOAT(5, 2), "+
					"[BLOQ] VARCHAR2(1), "+
					"[TPVENDA] VARCHAR2(1), "+
					"[DTULTCOMP] VARCHAR2(15), "+
					"[DTULTALTER] VARCHAR2(15), "+
					"[TELEFONE] VARCHAR2(15), "+
					"[TELEFONE2] VARCHAR2(15), "+
					"[PERDESC2] FLOAT(5, 2), "+
					"[PERDESC3] FLOAT(5, 2), "+
					"[PERDESC4] FLOAT(5, 2), "+
					"[PERDESC5] FLOAT(5, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODCOB is a text key here, as it is in ClientesDB and CreceberDB. Codes such as 001
		// therefore keep their leading zeros when matched across those tables.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS CobrancaDB");
			stm.executeUpdate("CREATE TABLE [CobrancaDB] "+
					"([CODCOB] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [COBRANCADB_PK] UNIQUE ON CONFLICT ROLLBACK,"+
					"[COBRANCA] VARCHAR2(40), "+
					"[PERACRES] FLOAT(5, 2), "+
					"[NIVELPERMISSAO] INTEGER(2), "+
					"[IMPRIMEBKFV] VARCHAR2(1));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		 
		
		// No unique constraint is declared, so the same NUMNOTA, NUMVENDA and PREST combination
		// may be stored more than once. Only those three columns reject NULL, and a NULL in one of
		// them rolls back rather than skipping the row.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS CreceberDB");
			stm.executeUpdate("CREATE TABLE [CreceberDB] "+
					"([NUMNOTA] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[NUMVENDA] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[PREST] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DTEMISSAO] VARCHAR2(15),"+
					"[DTVENC] VARCHAR2(15),"+
					"[CODCOB] VARCHAR2(4),"+
					"[VALOR] FLOAT(12, 2),"+
					"[CODCLI] INTEGER(10),"+	
					"[ISBAIXADO] VARCHAR2(1), "+
					"[ISDESDOBRADO] VARCHAR2(1),"+
					"[ISENVIADO] VARCHAR2(1),"+
					"[NUMNOTAORIGINAL] INTEGER(10),"+
					"[NUMVENDAORIGINAL] INTEGER(10), "+
					"[PRESTORIGINAL] VARCHAR2(4),"+
					"[CODFILIAL] VARCHAR2(4));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODEPTO is the unique, non-null key. SecoesDB and ProdutosDB hold department codes with
		// the same VARCHAR2(4) type, though no foreign key links the tables.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS DepartamentoDB");
			stm.executeUpdate("CREATE TABLE [DepartamentoDB] "+
					"([CODEPTO] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [DEPARTAMENTODB_PK] UNIQUE ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Quantity bands are a QTDEINICIO/QTDEFIM pair with no check that the start is below the
		// end. The dates are text, so comparisons on them are string comparisons.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS DescontoQtdeDB");
			stm.executeUpdate("CREATE TABLE [DescontoQtdeDB] "+
					"([CODPROD] NUMBER(10),"+
					"[QTDEINICIO] NUMBER(10),"+
					"[QTDEFIM] NUMBER(10),"+
					"[PERDESC] NUMBER(5, 2),"+
					"[CODFILIAL] VARCHAR2(2),"+
					"[NUMREGIAO] VARCHAR2(20),"+
					"[DTINI] VARCHAR2(20),"+
					"[DTFIM] VARCHAR2(20));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODBARRA is declared NUMBER, so it has NUMERIC affinity: a barcode inserted as the text
		// 0789 is stored as the integer 789. CODPROD is NOT NULL without an ON CONFLICT clause, so
		// the default ABORT applies and only the failing statement is undone.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS EmbalagemDB");
			stm.executeUpdate("CREATE TABLE [EmbalagemDB] "+
					"([CODPROD] INTEGER(10) NOT NULL,"+
					"[CODFILIAL] VARCHAR2(2),"+
					"[CODBARRA] NUMBER(14),"+
					"[EMBALAGEM] VARCHAR2(12),"+		
					"[PVENDA1] FLOAT(12, 2),"+
					"[PVENDA2] FLOAT(12, 2),"+
					"[PVENDA3] FLOAT(12, 2),"+
					"[PVENDA4] FLOAT(12, 2),"+
					"[PVENDA5] FLOAT(12, 2),"+
					"[PVENDA6] FLOAT(12, 2),"+
					"[PVENDA7] FLOAT(12, 2),"+			
					"[POFERTA] FLOAT(12, 2),"+		
					"[PERDESC] FLOAT(5, 2),"+	
					"[PERACRES] FLOAT(5, 2),"+		
					"[QTUNIT] FLOAT(12, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Same price columns as EmbalagemDB, with NUMREGIAO added after CODPROD. From CODFILIAL
		// onward, every column sits one position later than in that table.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS EmbalagemRegiaoDB");
			stm.executeUpdate("CREATE TABLE [EmbalagemRegiaoDB] "+
					"([CODPROD] INTEGER(10) NOT NULL,"+			
					
					"[NUMREGIAO] INTEGER(4) NOT NULL,"+     
					"[CODFILIAL] VARCHAR2(2),"+
					"[CODBARRA] NUMBER(14),"+
					"[EMBALAGEM] VARCHAR2(12),"+		
					"[PVENDA1] FLOAT(12, 2),"+
					"[PVENDA2] FLOAT(12, 2),"+
					"[PVENDA3] FLOAT(12, 2),"+
					"[PVENDA4] FLOAT(12, 2),"+
					"[PVENDA5] FLOAT(12, 2),"+
					"[PVENDA6] FLOAT(12, 2),"+
					"[PVENDA7] FLOAT(12, 2),"+			
					"[POFERTA] FLOAT(12, 2),"+		
					"[PERDESC] FLOAT(5, 2),"+	
					"[PERACRES] FLOAT(5, 2),"+		
					"[QTUNIT] FLOAT(12, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// The unique key spans CODPROD, CODFILIAL and CODBARRA. SQLite treats NULLs as distinct in
		// a UNIQUE constraint, so two rows with the same product and branch and a NULL barcode are
		// both accepted. A repeat with the same non-null barcode rolls back.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS EstoqueDB");
			stm.executeUpdate("CREATE TABLE [EstoqueDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40),"+
					"[CODFILIAL] VARCHAR2(2) NOT NULL ON CONFLICT ROLLBACK,"+
					"[QTDISP] FLOAT(18, 6),"+
					"[DTULTENT] DATE,"+
					"[QTULTENT] VARCHAR2(40),"+
					"[QTDISPAUX] VARCHAR2(40),"+
					"[QTAUX] VARCHAR2(40),"+
					"[CODBARRA] INTEGER(14), "+
					"CONSTRAINT [ESTOQUEDB_PK] UNIQUE([CODPROD], [CODFILIAL], [CODBARRA]) ON CONFLICT ROLLBACK);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
	
		// Has no branch column and no unique key, so a product can have several rows. The NOT NULL
		// on CODPROD only rejects a missing code.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS EstoqueUnificadoDB");
			stm.executeUpdate("CREATE TABLE [EstoqueUnificadoDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40),"+					
					"[QTDISP] FLOAT(18, 6),"+
					"[QTDISPAUX] VARCHAR2(40),"+
					"[QTAUX] VARCHAR2(40) );");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Keyed on CODPROD and CODFILIAL only, and both are NOT NULL. Unlike EstoqueDB, a second
		// row for the same product and branch is always rejected with a rollback.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS EstoqueVisualDB");
			stm.executeUpdate("CREATE TABLE [EstoqueVisualDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40),"+
					"[CODFILIAL] VARCHAR2(2) NOT NULL ON CONFLICT ROLLBACK,"+
					"[QTDISP] FLOAT(18, 6),"+					
					"CONSTRAINT [ESTOQUEDB_PK] UNIQUE([CODPROD], [CODFILIAL]) ON CONFLICT ROLLBACK);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// No column is constrained, so duplicate or NULL CODFILIAL values are accepted.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS FiliaisDB");
			stm.executeUpdate("CREATE TABLE [FiliaisDB] "+
					"([CODFILIAL] VARCHAR2(2),"+
					"[FILIAL] VARCHAR2(40),"+
					"[CPFCNPJ] VARCHAR2(18),"+
					"[IE] VARCHAR2(15),"+
					"[TIPOTRIBUT] VARCHAR2(10),"+
					"[RAMOATIVIDADEEMP] VARCHAR2(10),"+
					"[TPCALCST] VARCHAR2(10),"+
					"[USAIVAROTINA36] VARCHAR2(1),"+
					"[APLICASTPF] VARCHAR2(10),"+
					"[UF] VARCHAR2(5));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// DTEMISSAO declares 12 characters, but a longer string is stored unchanged because SQLite
		// does not enforce lengths.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS HistoricoClienteDB");
			stm.executeUpdate("CREATE TABLE [HistoricoClienteDB] "+
					"([CODPROD] NUMBER(10),"+
					"[CODCLI] NUMBER(10),"+
					"[CLIENTE] VARCHAR2(70),"+
					"[DESCRICAO] VARCHAR2(70),"+
					"[QT] NUMBER(10, 4),"+
					"[DTEMISSAO] VARCHAR2(12),"+
					"[PVENDA] NUMBER(18, 6),"+
					"[NUMPED] NUMBER);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// The single INT column gets INTEGER affinity.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MensagemDB");
			stm.executeUpdate("CREATE TABLE [MensagemDB] "+
					"([ID] INT);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		try{

			stm.executeUpdate("DROP TABLE IF EXISTS ParametroDB");
			// Settings table with no key, so nothing limits it to a single row. DEBCREDRCA and
			// DESCSALDONEG are declared as bare varchar2 with no length, and they still get TEXT
			// affinity because the name contains CHAR. With this many columns, an INSERT without a
			// column list must supply every value in exactly this order.
			stm.executeUpdate("CREATE TABLE [ParametroDB] "+
					"([CODVEND] INTEGER(4),"+
					"[NOME] VARCHAR2(40),"+
					"[EMAIL] VARCHAR2(60),"+
					"[NUMPED] INTEGER(10),"+
					"[USUARIO] VARCHAR2(40),"+
					"[SENHA] VARCHAR2(40),"+
					"[HOST_FTP] VARCHAR2(40),"+
					"[USUARIO_FTP] VARCHAR2(40),"+
					"[SENHA_FTP] VARCHAR2(40),"+
					"[CAMINHOARQBANCO] VARCHAR2(40),"+
					"[HOST_ON] VARCHAR2(40),"+
					"[USUARIO_ON] VARCHAR2(40),"+
					"[SENHA_ON] VARCHAR2(40),"+
					"[CODFILIAL] VARCHAR2(2),"+
					"[FILIAL] VARCHAR2(40),"+
					"[MAXITEMNF] INTEGER(4),"+
					"[VLLIMDEBCRED] FLOAT(12, 2),"+
					"[VLSALDODEBCRED] FLOAT(12, 2),"+
					"[DTULTATUALIZACAO] VARCHAR2(15),"+
					"[DESCAUTOMAT] VARCHAR2(1),"+
					"[STATUSFTP] VARCHAR2(1),"+
					"[DEBCREDRCA] varchar2,"+
					"[DESCSALDONEG] varchar2,"+
					"[PERDESC] FLOAT(5, 2),"+
					"[PERMITEDESCITEM] VARCHAR2(1),"+
					"[PERDESCITEM] FLOAT(5, 2),"+
					"[QTDEDIASEXPORTACAO] NUMBER(5, 2),"+
					"[NUMCAR] NUMBER(10),"+
					"[LIMITEPADRAO] NUMBER(5, 2),"+
					"[COBPADRAO] VARCHAR2(10),"+
					"[PLPAGPADRAO] VARCHAR2(10),"+
					"[APLICADESC] VARCHAR2(1),"+
					"[NUMNOTACAR] NUMBER(10),"+
					"[NUMSERIECAR] VARCHAR2(10),"+
					"[PRECOINIPEDIDO] NUMBER(12, 2),"+
					"[DIASINATIVOS] NUMBER(10),"+
					"[BACKUP] NUMBER(10),"+
					"[PRODENTRADA] NUMBER(10),"+
					"[NUMPEDRCA] NUMBER(38),"+
					"[PORTAFTP] NUMBER(10),"+
					"[PORTAHOST] NUMBER(10),"+
					"[TIPOVENDA] VARCHAR2(20),"+
					"[PRECIFICACAO] VARCHAR2(2),"+
					"[VENDERCLIENTEBLOQ] VARCHAR2(1),"+
					"[USACONVERSAOEMB] VARCHAR2(1),"+
					"[FILIALRETIRA] VARCHAR2(1),"+
					"[USAPRODUTOTROCA] VARCHAR2(1),"+
					"[VLMINBK] NUMBER(10),"+
					"[NUMCAR44] NUMBER(10),"+
					"[NUMSERIECAR44] VARCHAR2(10),"+
					"[VENDAMANIFESTO] VARCHAR2(1),"+
					"[PERMITEBAIXARDESDTITULOS] VARCHAR2(1),"+
					"[USASALDOFLEX] VARCHAR2(1),"+
					"[ALTERARPRECDESCQTD] VARCHAR2(1),"+
					"[USAROTA] VARCHAR2(5),"+
					"[TIPOROTA] VARCHAR2(5),"+
					"[PERMITEVENDERSEMLIMITE] VARCHAR2(1),"+
					"[NOMERELATORIO] VARCHAR2(15),"+
					"[REPROCESSAVALOR] VARCHAR(1),"+
					"[PERMITEVENDERSEMESTOQUE] VARCHAR2(1), "+
					"[TXJURO] NUMBER(10), "+
					"[PERMULTA] NUMBER(10), "+
					"[NUMDIASTXJURO] NUMBER(10), "+
					"[PERMITEALTERARFATOR] VARCHAR2(1), "+
					"[USAGPS] VARCHAR2(1), "+
					"[LIBERADOPORTAL] VARCHAR(1), "+
					"[APLICATIVOLIBERADO] VARCHAR(1), "+
					"[ESTOQUEUNIFICADO] VARCHAR(1), "+
					"[USACHEKIN] VARCHAR(1), "+
					"[USADESCMAXPERM] VARCHAR(1), "+
					"[VLSALDODEBCREDAUX] FLOAT(12, 2),"+
					"[APRESENTAFVST] VARCHAR2(1),"+
					"[TPCALCST] VARCHAR2(1),"+
					"[ENVIAXMLEMAIL] VARCHAR2(1),"+
					"[USAMANIFESTOELETRONICO] VARCHAR2(1),"+
					"[NUMCASASDECESTOQUE] NUMBER,"+
					"[IMPRESSORA] VARCHAR2(10),"+
					"[ESTOQUEUNIFICADOTIPO] VARCHAR(1),"+
					"[ESTOQUELOTE] VARCHAR2(1),"+
					"[PERMITETROCARFILTP] VARCHAR2(1),"+
					"[CONTROLABANDEJA] VARCHAR2(1),"+
					"[PERMITEIMPRIMIRNFCEFV] VARCHAR2(1),"+
					"[COMISSAOVENDA] VARCHAR2(2),"+
					"[TRAVARPEDCLIBLOQSEMLIM] VARCHAR2(1),"+
					"[FILIALPADRAO] VARCHAR2(10),"+	
					"[PESQUISADINPROD] VARCHAR2(1),"+
					"[PROCTROCAPOLDESC] VARCHAR2(1),"+
					"[RECALCULARPEDALTERAR] VARCHAR2(1),"+
					"[DESCMISTO] VARCHAR2(1),"+
					"[BNF41] VARCHAR2(1),"+
					"[EXIBIRBTPMINIMO] VARCHAR2(1),"+
					"[EMITIRBOLETOSIMPLES] VARCHAR2(1),"+
					"[USADEBPEDCREDFAT] VARCHAR2(1),"+
					"[PERACRESFLEX] NUMBER(12,2),"+
					"[BLOQUEARPRODVENCIDO] VARCHAR2(1),"+
					"[HORARECEBERDADOS] VARCHAR2(10),"+
					"[HORAENVIARDADOS] VARCHAR2(10),"+
					"[APRESPRACAVENDFILTR] VARCHAR2(1),"+
					"[GERARSALDOFLEXVENDA] VARCHAR2(1),"+
					"[USAPRODTROCAAVARIA] VARCHAR2(1),"+
					"[USADESCMISTO2] VARCHAR2(1),"+
					"[USADEBCREDVERBADESCONTO] VARCHAR2(1),"+
					"[VLSALDOVERBADESCONTO] NUMBER(12,2),"+
					"[VENDUSAVERBA] VARCHAR2(1),"+
					"[DESCMAXVERBA] NUMBER(5,2),"+
					"[NAOEXIBIRPERCOMREL] VARCHAR2(1),"+
					"[USAPROCPREVENDA] VARCHAR2(1),"+
					"[NPERPEDSEMLOCCHEC] VARCHAR2(1),"+
					"[REPROCVLREPETPEDCLI] VARCHAR2(1),"+
					"[DISTANCIAMAXIMACLIENTE] FLOAT(22, 2),"+
					"[USADISTANCIACLIENTE] VARCHAR2(1),"+
					"[USAMOTIVO] VARCHAR2(1));");

		}catch (SQLException e) {
			// A failure here leaves no parameter table at all, since the DROP has already run.
			e.printStackTrace();
		}
		
		
		// PRAZO1 to PRAZO6 come before NUMDIAS, while PRAZO7 to PRAZO24 sit at the end after
		// TPVENDA. The term columns are therefore not contiguous by position, and code that reads
		// them by index has to skip the gap.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PlanoPagtoDB");
			stm.executeUpdate("CREATE TABLE [PlanoPagtoDB] "+
					"([CODPLPAG] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [PLANOPAGTODB_PK] UNIQUE ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40),"+
					"[PRAZO1] INTEGER(4),"+
					"[PRAZO2] INTEGER(4),"+
					"[PRAZO3] INTEGER(4),"+
					"[PRAZO4] INTEGER(4),"+
					"[PRAZO5] INTEGER(4),"+
					"[PRAZO6] INTEGER(4),"+
					"[NUMDIAS] INTEGER(4),"+
					"[NUMPR] INTEGER(2),"+
					"[PERDESC] FLOAT(5, 2),"+
					"[NIVELACESSO] INTEGER(2),"+
					"[CODCOB] VARCHAR2(5),"+
					"[VLVENDAMIN] FLOAT(5,2),"+
					"[CODFILIAL] VARCHAR2(2),"+
					"[PLANOVALIDOFERTA] VARCHAR2(2),"+
					"[VLMINPARCELA] NUMBER(12,6),"+
					"[TPVENDA] VARCHAR2(2),"+
					"[PRAZO7] INTEGER(4),"+
					"[PRAZO8] INTEGER(4),"+
					"[PRAZO9] INTEGER(4),"+
					"[PRAZO10] INTEGER(4),"+
					"[PRAZO11] INTEGER(4),"+
					"[PRAZO12] INTEGER(4),"+
					"[PRAZO13] INTEGER(4),"+
					"[PRAZO14] INTEGER(4),"+
					"[PRAZO15] INTEGER(4),"+
					"[PRAZO16] INTEGER(4),"+
					"[PRAZO17] INTEGER(4),"+
					"[PRAZO18] INTEGER(4),"+
					"[PRAZO19] INTEGER(4),"+
					"[PRAZO20] INTEGER(4),"+
					"[PRAZO21] INTEGER(4),"+
					"[PRAZO22] INTEGER(4),"+
					"[PRAZO23] INTEGER(4),"+
					"[PRAZO24] INTEGER(4));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		

		// Pairs payment plans with charge codes. Without a key, the same pair can be stored twice.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PlanoPagtoCobrancaDB");
			stm.executeUpdate("CREATE TABLE [PlanoPagtoCobrancaDB] "+
					"([CODPLPAG] INTEGER(4),"+
					"[CODCOB] VARCHAR2(40));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// No constraints at all. The validity window is a pair of text dates compared as strings.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PoliticaDescontoDB");
			stm.executeUpdate("CREATE TABLE [PoliticaDescontoDB] "+
					"([CODPROD] NUMBER(10),"+
					"[NUMREGIAO] NUMBER(10),"+
					"[CODCLI] NUMBER(10),"+
					"[PERDESC] NUMBER(5, 2),"+
					"[DTINICIO] VARCHAR2(20),"+
					"[DTFIM] VARCHAR2(20));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Composite key on CODPRACA and NUMREGIAO, so a CODPRACA may repeat across regions but not
		// within one region.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PracaDB");
			stm.executeUpdate("CREATE TABLE [PracaDB] "+
					"([CODPRACA] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"+
					"[NUMREGIAO] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHA2(40),"+
					"[REGIAODENTROESTADO] VARCHAR2(1),"+
					"CONSTRAINT [PRACADB_PK] UNIQUE([CODPRACA], [NUMREGIAO]) ON CONFLICT ROLLBACK);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// PVENDA1 is FLOAT, which gives REAL affinity, while PVENDA2 to PVENDA7 are NUMBER, which
		// gives NUMERIC affinity. Inserting 10.0 keeps 10.0 in PVENDA1 but stores the integer 10
		// in PVENDA2.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PrecoManifestoDB");
			stm.executeUpdate("CREATE TABLE [PrecoManifestoDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[NUMREGIAO] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"+
					"[PVENDA1] FLOAT,"+
					"[PVENDA2] NUMBER(12, 2),"+
					"[PVENDA3] NUMBER(12, 2),"+
					"[PVENDA4] NUMBER(12, 2),"+
					"[PVENDA5] NUMBER(12, 2),"+
					"[PVENDA6] NUMBER(12, 2),"+
					"[PVENDA7] NUMBER(12, 2),"+
					"[POFERTA] NUMBER(12, 2),"+
					"[PERDESC] NUMBER(5, 2),"+
					"[PERACRES] NUMBER(5, 2),"+	
					"[CODFILIAL] VARCHAR2(2) NOT NULL,"+	
					"[CODTRIBUT] NUMBER(2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// The branch column is called FILIAL here, where most other price tables use CODFILIAL.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PrecoOfertaDB");
			stm.executeUpdate("CREATE TABLE [PrecoOfertaDB] "+
					"([CODPROD] NUMBER(10),"+
					"[FILIAL] VARCHAR2(2),"+
					"[NUMREGIAO] NUMBER(4),"+
					"[PRECOOFERTA] NUMBER(18, 6),"+
					"[QTMAXVENDA] NUMBER(10),"+
					"[DTVALIDADEOFERTA] VARCHAR2(20),"+
					"[DTINIOFERTA] VARCHAR2(20));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Same layout as PrecoManifestoDB plus IVAPRECO and PTABELA at the end. Neither table has
		// a unique key, so the NOT NULL ROLLBACK clauses only reject a missing product or region.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PrecosDB");
			stm.executeUpdate("CREATE TABLE [PrecosDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[NUMREGIAO] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"+
					"[PVENDA1] FLOAT,"+
					"[PVENDA2] NUMBER(12, 2),"+
					"[PVENDA3] NUMBER(12, 2),"+
					"[PVENDA4] NUMBER(12, 2),"+
					"[PVENDA5] NUMBER(12, 2),"+
					"[PVENDA6] NUMBER(12, 2),"+
					"[PVENDA7] NUMBER(12, 2),"+
					"[POFERTA] NUMBER(12, 2),"+
					"[PERDESC] NUMBER(5, 2),"+
					"[PERACRES] NUMBER(5, 2),"+		
					"[CODFILIAL] VARCHAR2(2) NOT NULL,"+	
					"[CODTRIBUT] NUMBER(2),"+	
					"[IVAPRECO] NUMBER(5,2),"+
					"[PTABELA] NUMBER(12,2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Holds a subset of ProdutosDB's columns. ProdutosDB inserts EMBALAGEMASTER and CODFAB, so
		// the same column sits at different positions in the two tables.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS ProdutoManifestoDB");
			stm.executeUpdate("CREATE TABLE [ProdutoManifestoDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40),"+
					"[EMBALAGEM] VARCHAR2(12),"+
					"[UNIDADE] VARCHAR2(2),"+
					"[CODEPTO] VARCHR2(4),"+
					"[CODSEC] VARCHAR2(6),"+					
					"[QTUNITCX] FLOAT(12, 2),"+
					"[PESOBRUTO] FLOAT(18, 6),"+
					"[VOLUME] FLOAT(18, 6),"+
					"[CODBARRA] INTEGER(14),"+
					"[PERCOM] FLOAT(5, 2),"+			
					"[FILIAL] VARCHAR2(2),"+
					"[PERICM] NUMBER(5, 2),"+
					"[PERIPI] NUMBER(5, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODPROD rejects NULL but is not unique, so a lookup by product code alone may return
		// several rows.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS ProdutosDB");
			stm.executeUpdate("CREATE TABLE [ProdutosDB] "+
					"([CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"+
					"[DESCRICAO] VARCHAR2(40),"+
					"[EMBALAGEM] VARCHAR2(12),"+
					"[EMBALAGEMASTER] VARCHAR2(12),"+
					"[UNIDADE] VARCHAR2(2),"+
					"[CODEPTO] VARCHAR2(4),"+
					"[CODSEC] VARCHAR2(6),"+
					"[CODFAB] VARCHAR2(10),"+
					"[QTUNITCX] FLOAT(12, 2),"+
					"[PESOBRUTO] FLOAT(18, 6),"+
					"[VOLUME] FLOAT(18, 6),"+
					"[CODBARRA] INTEGER(14),"+
					"[PERCOM] FLOAT(5, 2),"+
					"[FILIAL] VARCHAR2(2),"+
					"[PERICM] NUMBER(5, 2),"+
					"[PERIPI] NUMBER(5, 2),"+
					"[CODPRODPAI] INTEGER(10),"+
					"[MARCA] VARCHAR2(40),"+
					"[COR] VARCHAR2(10),"+
					"[VERIFICAMULTIPLO] VARCHAR2(1),"+
					"[ACEITAVENDAFRAC] VARCHAR2(1),"+
					"[VENDAMANIFESTO] VARHCAR2(1), "+
					"[CODPRODSIMILAR] NUMBER(10),"+
					"[QTUNIT] FLOAT(12, 2),"+
					"[QUANTIDADEUNITCX] FLOAT(12,2),"+
					"[DTVALIDADE] VARCHAR(10),"+					
					"[EMBFV] FLOAT(12,2),"+
					"[FORNECEDOR] VARCHAR2(60),"+
					"[CODFORNEC] VARCHAR2(6),"+
					"[SECAO] VARCHAR2(40),"+
					"[QTMULTIPLO] NUMBER(18),"+
					"[DIASBLOQPROD] NUMBER(4),"+
					"[DEPARTAMENTO] VARCHAR2(30));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Each ranking row carries its own date range, so results for different periods can sit
		// side by side until the next rebuild.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RankclienteDB");
			stm.executeUpdate("CREATE TABLE [RankclienteDB] "+
					"([CODCLI] NUMBER(10),"+
					"[CLIENTE] VARCHAR2(70),"+
					"[DTINICIAL] VARCHAR2(20),"+
					"[DTFIM] VARCHAR2(20),"+
					"[POSICAO] NUMBER(10),"+
					"[VLTOTAL] NUMBER(18, 6));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// POSICAO has no uniqueness constraint, so two products may hold the same rank within one
		// date range.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RankProdutoDB");
			stm.executeUpdate("CREATE TABLE [RankProdutoDB] "+
					"([CODPROD] NUMBER(10),"+
					"[DESCRICAO] VARBINARY(70),"+				
					"[QT] NUMBER(10, 2),"+
					"[PRECO] NUMBER(18, 6),"+
					"[POSICAO] NUMBER(10),"+
					"[DTINICIO] VARCHAR2(20),"+
					"[DTFIM] VARCHAR2(20));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Same column list as RelatorioVendedorDB below, so a row built for one fits the other.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioClienteDB");
			stm.executeUpdate("CREATE TABLE [RelatorioClienteDB] "+
					"([CODVEND] NUMBER(10),"+
					"[NOME] VARCHAR2(40),"+
					"[VLMETA] NUMBER(12, 2),"+
					"[VLVENDA] NUMBER(12, 2),"+
					"[QTNFS] NUMBER(10),"+
					"[QTCLI] NUMBER(10),"+
					"[QTCLIATEND] NUMBER(10),"+
					"[VLRECEBIMENTO] NUMBER(12, 2),"+
					"[VLINAD] NUMBER(12, 2),"+
					"[PERCOM] NUMBER(12, 2),"+
					"[MIX] NUMBER(12, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// One count per charge code. The matching values go in the separate table that follows.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioCobrancaDB");
			stm.executeUpdate("CREATE TABLE [RelatorioCobrancaDB] "+
					"([CODCOB] VARCHAR2(4),"+
					"[QT] INTEGER);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Value per charge code. With no key, several rows for one code can coexist and must be
		// summed by the reader.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioCobrancaValorDB");
			stm.executeUpdate("CREATE TABLE [RelatorioCobrancaValorDB] "+
					"([CODCOB] VARCHAR2(4),"+
					"[VALOR] NUMBER(12, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Five quantity columns with no link to any order or product column.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioVendaMofadosVencidosDB");
			stm.executeUpdate("CREATE TABLE [RelatorioVendaMofadosVencidosDB] "+
					"([QTTOTALPEDIDO] NUMBER(10),"+
					"[QTMOFADOS] NUMBER(10),"+
					"[QTDEVENCIDOS] NUMBER(10),"+
					"[QTLIQUIDO] NUMBER(10),"+
					"[QTAVARIAS] NUMBER(10));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// RelatorioDesempenhoDB and the RelatorioRendimentoDB table after it have identical
		// columns.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioDesempenhoDB");
			stm.executeUpdate("CREATE TABLE [RelatorioDesempenhoDB] "+
					"([CODVEND] NUMBER(10),"+
					"[NOME] VARCHAR2(40),"+
					"[VLVENDA] NUMBER(12, 2),"+
					"[QTVENDAS] NUMBER(10));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioRendimentoDB");
			stm.executeUpdate("CREATE TABLE [RelatorioRendimentoDB] "+
					"([CODVEND] NUMBER(10),"+
					"[NOME] VARCHAR2(40),"+
					"[VLVENDA] NUMBER(12, 2),"+
					"[QTVENDAS] NUMBER(10));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioVendedorDB");
			stm.executeUpdate("CREATE TABLE [RelatorioVendedorDB] "+
					"([CODVEND] NUMBER(10),"+
					"[NOME] VARCHAR2(40),"+
					"[VLMETA] NUMBER(12, 2),"+
					"[VLVENDA] NUMBER(12, 2),"+
					"[QTNFS] NUMBER(10),"+
					"[QTCLI] NUMBER(10),"+
					"[QTCLIATEND] NUMBER(10),"+
					"[VLRECEBIMENTO] NUMBER(12, 2),"+
					"[VLINAD] NUMBER(12, 2),"+
					"[PERCOM] NUMBER(12, 2),"+
					"[MIX] NUMBER(12, 2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Keyed on CODSEC and CODEPTO together, so the same section code may appear under
		// different departments.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS SecoesDB");
			stm.executeUpdate("CREATE TABLE [SecoesDB] "+
					"([CODSEC] VARCHAR2(6) NOT NULL ON CONFLICT ROLLBACK,"+
					"[CODEPTO] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK,"+
					"[SECAO] VARCHAR2(40),"+
					"CONSTRAINT [SECOESDB_PK] UNIQUE([CODSEC], [CODEPTO]) ON CONFLICT ROLLBACK);");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODTRIBUT matches the column of that name in the price tables, but it is not declared
		// unique here, so a code can be stored twice. PERBASERED is the only rate declared with
		// four decimals.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS TributacaoDB");
			stm.executeUpdate("CREATE TABLE [TributacaoDB] "+
					"([CODTRIBUT] NUMBER(2),"+
					"[ALIQICMS] NUMBER(5, 2),"+
					"[SITTRIBUT] VARCHAR2(2),"+
					"[PERBASERED] NUMBER(8, 4),"+
					"[OBS] VARCHAR2(40),"+
					"[CODFISCALEST] NUMBER(4),"+
					"[CODFISCALINT] NUMBER(4),"+
					"[MENSAGEM] VARCHAR2(200),"+
					"[ALIQICMS1] NUMBER(5,2),"+
					"[ALIQICMS2] NUMBER(5,2),"+
					"[IVA] NUMBER(5,2),"+
					"[ALIQICMPF] NUMBER(5,2),"+
					"[ALIQICMPF1] NUMBER(5,2),"+
					"[ALIQICMPF2] NUMBER(5,2),"+
					"[IVAPF] NUMBER(5,2),"+
					"[ALIQICMSIMPNAC] NUMBER(5,2),"+
					"[ALIQICM1SIMPNAC] NUMBER(5,2),"+
					"[ALIQICM2SIMPNAC] NUMBER(5,2),"+
					"[IVASIMPNAC] NUMBER(5,2),"+
					"[ALIQICMSIMPNAC_IND] NUMBER(5,2),"+  
					"[ALIQICM1SIMPNAC_IND] NUMBER(5,2),"+
					"[ALIQICM2SIMPNAC_IND] NUMBER(5,2),"+
					"[IVASIMPNAC_IND] NUMBER(5,2),"+ 
					"[CODFISCALSIMPNACEST_IND] NUMBER(4),"+
					"[CODFISCALSIMPNACINT_IND] NUMBER(4));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// DTEMISSAO is declared DATE, which gives NUMERIC affinity: a text date that is not a
		// well-formed number stays text, while a numeric timestamp is stored as a number.
		// NUMBER(100) is accepted because SQLite ignores the precision.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS UltimaNegociacaoDB");
			stm.executeUpdate("CREATE TABLE [UltimaNegociacaoDB] " +
					"([CODCLI] NUMBER(100)," +
					"[CLIENTE] VARCHAR2(200)," +
					"[NUMPED] NUMBER(100)," +
					"[DTEMISSAO] DATE," +
					"[VLTOTCONT] NUMBER(18, 6)," +
					"[VLTABELA] NUMBER(18, 6)," +
					"[CODPLPAG] NUMBER(10)," +
					"[CODCOB] VARCHAR2(10)," +
					"[TIPO] NUMBER(5)," +
					"[DESCPLANO] VARCHAR2(30));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Item rows for the negotiations above, linked to them only through a matching NUMPED
		// value.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS UltimaNegociacaoItemDB");
			stm.executeUpdate("CREATE TABLE [UltimaNegociacaoItemDB] " +
					"([NUMPED] NUMBER(100)," +
					"[CODPROD] NUMBER(100)," +
					"[DESCRICAO] VARCHAR2(200)," +
					"[QTPEDIDA] NUMBER(100)," +
					"[PVENDA] NUMBER(18, 6));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Same columns as PrecoOfertaDB except that CODBARRA replaces QTMAXVENDA, so offers can be
		// set per package barcode.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS PrecoOfertaEmbalagemDB");
			stm.executeUpdate("CREATE TABLE [PrecoOfertaEmbalagemDB] " +
					"([CODPROD] NUMBER(10)," +
					"[FILIAL] VARCHAR2(2)," +
					"[NUMREGIAO] NUMBER(4)," +
					"[PRECOOFERTA] NUMBER(18, 6)," +
					"[CODBARRA] INTEGER(14)," +
					"[DTVALIDADEOFERTA] VARCHAR2(20)," +
					"[DTINIOFERTA] VARCHAR2(20));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// No key, so the same product and branch pair may be listed more than once.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS ProdFilialExcDB");
			stm.executeUpdate("CREATE TABLE [ProdFilialExcDB] " +
					"([CODPROD] NUMBER(10)," +
					"[CODFILIAL] VARCHAR2(2)," +
					"[FILIAL] VARCHAR2(50));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// DATA, DTFIM and DTINI are DATE with NUMERIC affinity, while EMBALAGEM and UNIDADE use
		// plain VARCHAR.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MetaProdDB");
			stm.executeUpdate("CREATE TABLE [MetaProdDB] " +
					"([CODFILIAL] VARCHAR(2)," +
					"[DATA] DATE," +
					"[CODPROD] NUMBER(100)," +
					"[CODVEND] NUMBER(10)," +
					"[QTDEPROJ] NUMBER(100)," +
					"[VLVENDAPROJ] NUMBER(100)," +
					"[DTFIM] DATE," +
					"[DTINI] DATE," +
					"[EMBALAGEM] VARCHAR(12)," +
					"[UNIDADE] VARCHAR(2)," +
					"[QTFATURADO] NUMBER(100)," +
					"[VLFATURADO] NUMBER(100)," +
					"[DESCRICAO] VARCHAR(100));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODBARRA_BRINDE is VARCHAR and so has TEXT affinity, unlike the numeric barcode columns
		// elsewhere; a barcode 0789 keeps its leading zero here. DTINICIO and DTFIM declare 7
		// characters, which is not enforced.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BrindeCDB");
			stm.executeUpdate("CREATE TABLE [BrindeCDB] " +
					"([CODBRINDE] NUMBER(10)," +
					"[CODPROD] NUMBER(10)," +
					"[DTINICIO] VARCHAR(7)," +
					"[DTFIM] VARCHAR(7)," +
					"[QTD] NUMBER(18)," +
					"[MULTIPLO] VARCHAR(1)," +
					"[TIPOFJ] VARCHAR(1)," +
					"[VLMINVENDA] NUMBER(12)," +
					"[CODPROD_BRINDE] NUMBER(10)," +
					"[QT_BRINDE] NUMBER(18)," +
					"[DESCRICAO_BRINDE] VARCHAR(60)," +
					"[CODBARRA_BRINDE] VARCHAR(14));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Links a gift rule to charge codes through CODBRINDE, one row per code.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BrindeCobrancaDB");
			stm.executeUpdate("CREATE TABLE [BrindeCobrancaDB] " +
					"([CODBRINDE] NUMBER(10)," +
					"[CODCOB] VARCHAR(30));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// CODPLPAG is text here but has INTEGER affinity in PlanoPagtoDB. In a comparison between
		// the two, SQLite applies numeric affinity to the text side, so '5' still matches 5.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BrindePlanoDB");
			stm.executeUpdate("CREATE TABLE [BrindePlanoDB] " +
					"([CODBRINDE] NUMBER(10)," +
					"[CODPLPAG] VARCHAR(30));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Holds a value with separate percentages for individuals and companies, keyed by ID only
		// by convention.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoValorDB");
			stm.executeUpdate("CREATE TABLE [BonificacaoValorDB] " +
					"([ID] NUMBER(10)," +
					"[VALOR] NUMBER(10,2), " +
					"[PERPFISICA] NUMBER(10,2), " +
					"[PERPJURIDICA] NUMBER(10,2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Single-column lists of charge codes, plans and sellers, with no link to a specific bonus
		// row.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoCobrancaDB");
			stm.executeUpdate("CREATE TABLE [BonificacaoCobrancaDB] " +
					"([CODCOB] VARCHAR(6));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// VARCHAR(4) here, where CODPLPAG is text of up to 30 declared characters in
		// BrindePlanoDB.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoPlanoDB");
			stm.executeUpdate("CREATE TABLE [BonificacaoPlanoDB] " +
					"([CODPLPAG] VARCHAR(4));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Seller codes as NUMBER, which gives NUMERIC affinity.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoRCADB");
			stm.executeUpdate("CREATE TABLE [BonificacaoRCADB] " +
					"([CODVEND] NUMBER(10));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		// Flag columns are one-character VARCHAR, and COD is not constrained, so several rows may
		// exist.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS InformacoesVersaoDB");
			stm.executeUpdate("CREATE TABLE [InformacoesVersaoDB] " +
					"([COD] NUMBER(10)," +
					"[VERSAOFV] VARCHAR(10)," +
					"[VERSAOEXP] VARCHAR(10)," +
					"[VERSAOWS] VARCHAR(10)," +
					"[TRAVAAPK] VARCHAR(1)," +
					"[NOVAVERSAO] VARCHAR(1)," +
					"[ISINSTALACAO] VARCHAR(1)," +
					"[DESCOMPACTARDB] VARCHAR(1));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// City list with a two-character state column. The length is not enforced.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS CidadesDB");
			stm.executeUpdate("CREATE TABLE [CidadesDB] " +
					"([COD] NUMBER(10)," +
					"[CIDADE] VARCHAR(50)," +
					"[ESTADO] VARCHAR(2));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Brand codes and names with no uniqueness on COD.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MarcasDB");
			stm.executeUpdate("CREATE TABLE [MarcasDB] " +
					"([COD] NUMBER(10)," +
					"[DESCRICAO] VARCHAR(50));");
		}catch (SQLException e) {
			e.printStackTrace();
		}
		

		// RotaDB and the RotasemanalDB table after it have identical columns, so route rows can be
		// moved between them positionally.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RotaDB");
			stm.executeUpdate("CREATE TABLE [RotaDB] " +
					"([ID] NUMBER(10)," +
					"[DIA] VARCHAR2(20),"+
					"[CODCLI] NUMBER,"+
					"[SEQ] NUMBER);");
		}
		catch (SQLException e) {
			e.printStackTrace();
		}

		// Same layout as RotaDB: ID, DIA, CODCLI and SEQ.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RotasemanalDB");

			stm.executeUpdate("CREATE TABLE [RotasemanalDB] " +
					"([ID] NUMBER(10)," +
					"[DIA] VARCHAR2(20),"+
					"[CODCLI] NUMBER,"+
					"[SEQ] NUMBER);");
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Repeats the first two columns of CobrancaDB, but CODCOB is not unique here.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS CobrancaTituloDB");

			stm.executeUpdate("CREATE TABLE [CobrancaTituloDB] " +
					"([CODCOB] VARCHAR2(4),"+
					"[COBRANCA] VARCHAR2(40)); ");
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Stores client visit sequences valid for a text date range of up to 10 declared
		// characters.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS RotaDiaPeriodoDB");

			stm.executeUpdate("CREATE TABLE [RotaDiaPeriodoDB] " +
					"([CODCLI] NUMBER,"+
					"[DTINICIO] VARCHAR2(10),"+
					"[DTFIM] VARCHAR2(10),"+
					"[SEQUENCIA] NUMBER); ");
		}
		catch (SQLException e) {
			e.printStackTrace();
		}


		// This block and several after it catch Exception instead of SQLException. An unchecked
		// exception here is printed and the following tables are still built, whereas in an
		// SQLException-only block it would leave criaDB and skip every later table.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS NfsaidNfceDB");
			stm.executeUpdate("CREATE TABLE [NfsaidNfceDB] " +
					"([NUMVENDA] NUMBER," +
					"[NUMNOTA] NUMBER," +
					"[ESPECIE] VARCHAR2(10),"+  
					"[DTEMISSAO] VARCHAR2(10),"+ 
					"[CODCLI] NUMBER,"+
					"[TIPO] VARCHAR2(3),"+ 
					"[NUMCX] VARHCAR2(5),"+  
					"[CODCOB] VARCHAR2(4),"+ 
					"[VLTOTAL] NUMBER,"+
					"[CODPLPAG] NUMBER(4),"+
					"[DESCPGTO] VARCHAR2(40),"+
					"[CLIENTE] VARHCAR2(100),"+
					"[NUMCUPOM] NUMBER,"+
					"[NUMPED] NUMBER,"+
					"[NFE] VARCHAR2(60),"+
					"[CODFILIAL] VARCHAR2(5),"+
					"[IMPRESSO] VARCHAR2(1));");
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Line items are tied to their sale through NUMVENDA and NUMNOTA, and SEQ orders them.
		// Nothing enforces uniqueness of SEQ per sale.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MovimentacaoNfceDB");
			stm.executeUpdate("CREATE TABLE [MovimentacaoNfceDB] " +
					"([NUMVENDA] NUMBER," +
					"[CODPROD] NUMBER,"+
					"[EMBALAGEM] VARCHAR2(10),"+
					"[UNIDADE] VARCHAR2(10),"+
					"[DESCRICAO] VARCHAR2(60),"+
					"[QTCONT] NUMBER,"+
					"[PVENDA] NUMBER,"+
					"[SUBTOT] NUMBER,"+
					"[SEQ] NUMBER,"+ 
					"[NUMNOTA] NUMBER);");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// NOME and DESCRIPCAO are bare VARCHAR2, so they have TEXT affinity with no declared
		// length.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MetaMarcaDB");
			stm.executeUpdate("CREATE TABLE [MetaMarcaDB] " +
					"([PERCOM] NUMBER(10,2)," +				       					    
					"[MIX] NUMBER(10,2)," +
					"[CODVEND] NUMBER," +
					"[NOME] VARCHAR2," +
					"[CODSUPERVISOR] NUMBER," +
					"[QTDEKG] NUMBER(10,2)," +
					"[DESCRICAO] VARCHAR2," +
					"[TOTPESO] NUMBER(10,2),"+
					"[QTNFS] NUMBER,"+
					"[QTCLI] NUMBER,"+
					"[QTCLIATEND] NUMBER,"+
					"[VLRECEBIMENTO] NUMBER(10,2),"+
					"[VLINAD] NUMBER(10,2),"+
					"[CODMARCA] NUMBER);");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// The monetary columns are VARCHAR2 and so have TEXT affinity: comparing or ordering them
		// works on strings, so '100' sorts before '20'.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MetaFornecDB");
			stm.executeUpdate("CREATE TABLE [MetaFornecDB] " +
					"([DTINI] VARCHAR2(10),"+
					"[DTFIM] VARCHAR2(10),"+
					"[CODFORNEC] NUMBER,"+
					"[FORNECEDOR] VARCHAR2(60),"+
					"[VLMETA] VARCHAR2(60),"+
					"[VLTOTAL] VARCHAR2(60),"+
				    "[VLDEVOL] VARCHAR2(60),"+
                    "[VLVENDALIQ] VARCHAR2(60),"+
                    "[METAATEND] VARCHAR2(60),"+
                    "[VLFALTAATINGIR] VARCHAR2(60),"+
                    "[CLIATEND] VARCHAR2(10));");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Both drops share one try block: the table named MetaComDesc is removed and not
		// recreated. If that first drop fails, the MetaComDescDB drop and create are skipped too.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS MetaComDesc");
			stm.executeUpdate("DROP TABLE IF EXISTS MetaComDescDB");
			stm.executeUpdate("CREATE TABLE [MetaComDescDB] " +
					"([CODPROD] NUMBER,"+
					"[PERCOM] NUMBER(10,2),"+
					"[DESCRICAO] VARCHAR2,"+
					"[VLVENDALIQ] NUMBER(10,2));");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// The date range is bare VARCHAR2 text, so comparisons on it are string comparisons.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS TotalPesoDB");
			stm.executeUpdate("CREATE TABLE [TotalPesoDB] " +
					"([CODVEND] NUMBER,"+
					"[NOME] VARCHAR2,"+
					"[TOTPESO] NUMBER(10,2),"+
					"[DTINI] VARCHAR2,"+
					"[DTFIM] VARCHAR2);");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// VLVENDA, VLDEVOL, VLLIQ and VLC declare two decimals. NUMERIC affinity still stores a
		// whole value such as 150.0 as the integer 150.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS ResumoVendaDB");
			stm.executeUpdate("CREATE TABLE [ResumoVendaDB] " +
					"([CODVEND] NUMBER,"+
					"[NOME] VARCHAR2,"+
					"[VLVENDA] NUMBER(20,2)," +
					"[VLDEVOL] NUMBER(20,2)," +
					"[VLLIQ] NUMBER(20,2)," +
					"[VLC] NUMBER(20,2)," +
					"[TPCOMISSAO] VARCHAR2(1));");
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Quantity and value columns for returns per product, with no key on CODPROD.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS DevolucaoVendDB");
			stm.executeUpdate("CREATE TABLE [DevolucaoVendDB] " +
					"([CODPROD] NUMBER,"+
					"[DESCRICAO] VARCHAR2,"+
					"[EMBALAGEM] VARCHAR2," +
					"[UNIDADE] VARCHAR2," +
					"[QTNFS] NUMBER," +
					"[QTFORATEND] NUMBER," +
					"[QTDEV] NUMBER," +
					"[VLDEV] NUMBER(20,2));");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// The last table, and its block goes back to catching only SQLException.
		try{
			stm.executeUpdate("DROP TABLE IF EXISTS HistDB");
			stm.executeUpdate("CREATE TABLE [HistDB] " +
					"([CODHIST] NUMBER,"+				
					"[HISTORICO] VARCHAR2(40)," +
					"[TIPO] VARCHAR2(1));");
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		
	}

}
