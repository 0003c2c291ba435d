/*
 * Rebuilds three Oracle stored procedures used by the sales-force order flow. INSERIRCABPEDFV
 * creates an order header. INSERIRITEMPEDIDOFV adds or merges one order item with pricing, tax,
 * flex balance and stock reservation. LIBERARBLOQUEARPEDIDOFV releases or blocks a finished order.
 * Each builder method returns the full CREATE OR REPLACE text as a StringBuffer built only from
 * literals. atualizar takes the JDBC connection behind the Hibernate session of a shared
 * EntityManager and sends the three texts, in that order, through one Statement. The procedures
 * coordinate through the tables CABPED, ITEMPED, RETORNO, RETORNOITEM and LOGENVIOFV, writing
 * progress and errors there as well as into their OUT message parameters.
 */
package br.com.beldelix;

import br.com.dao.BuscaDadosDAO;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.swing.JOptionPane;

import org.hibernate.Session;

/**
 * Holds no state besides the two persistence handles below. The three builder methods only
 * assemble text and touch no database, so they can be called on their own to obtain a procedure's
 * source. Only atualizar sends anything to the database.
 */
public class AtualizarProcedures {

	/**
	 * The initializer copies the static BuscaDadosDAO.entityManager when the object is created
	 * with new, so every instance shares that one EntityManager. If that static field is still
	 * null at that moment, the unwrap call in the next initializer throws NullPointerException and
	 * construction fails before the constructor body runs.
	 */
	@PersistenceContext(unitName = "server")
	private EntityManager entityManager = BuscaDadosDAO.entityManager;
	/**
	 * Field initializers run before the constructor body, so this unwrap happens before atualizar
	 * is first called. atualizar unwraps again on each call, so the session obtained here is
	 * replaced before it is ever used for the connection.
	 */
	private Session hibernateSession = entityManager.unwrap(Session.class);

	/**
	 * Construction itself does the work, so every new call reissues all three CREATE OR REPLACE
	 * statements. Code that only wants a procedure's text should not expect an instance to be a
	 * cheap object.
	 */
	public AtualizarProcedures() throws SQLException, ClassNotFoundException {

		// Creating an instance immediately rebuilds the procedures. A failure reaches the caller,
		// which reports it instead of a success.
		this.atualizar();

	}

	/**
	 * Recria no banco as procedures usadas pelo forca de vendas.
	 */
	public void atualizar() throws SQLException {
		
		// Declared outside the try so the whole method can see it. It is the Hibernate session's
		// own JDBC connection, and this method never closes it, leaving its lifetime to the
		// session.
		Connection conn = null;
		
		// Everything that can fail sits in one try. The first failing statement skips the
		// remaining procedures, the statement close and the flush, and goes straight to the catch.
		try {
			
			// Informação de conexão
            hibernateSession = entityManager.unwrap(Session.class);
            // The transaction is begun on the session, but Oracle commits implicitly around every
            // DDL statement. Each CREATE OR REPLACE below is therefore permanent as soon as it
            // runs, whatever later happens to this transaction.
            hibernateSession.getTransaction().begin();

              // Session.connection() gives the raw JDBC connection the session uses. That lets
              // plain DDL text run outside the JPA query API, and the Statement is created from it
              // right after.
              conn = hibernateSession.connection();

			// Execução de SQL sendo preparada através da conexão

			Statement st = conn.createStatement();

			StringBuffer sql = new StringBuffer();
			
			// The header procedure is installed first, then the item procedure, then the release
			// procedure. If one throws, the later ones are never sent, but the earlier ones stay
			// replaced in the database because their DDL has already committed.
			sql = inserirCabPedFV();			

			// The whole CREATE OR REPLACE text, embedded PL/SQL comments included, goes as one
			// statement. For DDL executeUpdate returns 0 and the value is ignored. The text holds
			// no bind markers, only literal SQL, so a plain Statement is enough.
			st.executeUpdate(sql.toString());

			sql = new StringBuffer();
			
			sql = inserirItemPedidoFV();			

			// Replaces INSERIRITEMPEDIDOFV. It is reached only if the header procedure was
			// accepted without an exception.
			st.executeUpdate(sql.toString());
			
			sql = new StringBuffer();
			
			sql = liberarBloquearPedidoFV();			

			// Replaces LIBERARBLOQUEARPEDIDOFV, the last of the three. A failure here leaves the
			// other two already replaced.
			st.executeUpdate(sql.toString());

			 
			 // Releases the Statement's driver resources. The connection it came from stays open
			 // with the session.
			 st.close();
			 // Pushes any pending entity changes of the shared EntityManager to the database. The
			 // procedures are unaffected, since each was stored when its DDL ran.
			 entityManager.flush();

		} catch (Exception e) {
			
			// Writes the stack trace to standard error before the rethrow, so the failure shows
			// even if the caller swallows it. The try block can only throw SQLException or
			// unchecked exceptions, so Java's precise rethrow lets this catch of Exception rethrow
			// while the method declares only SQLException.
			e.printStackTrace();
			
			// The error goes on to the caller, so a failed rebuild is not reported as a success.
			throw e;
			
		}

	}
	
	
	
	  /**
	   * Monta o script de criacao da procedure INSERIRITEMPEDIDOFV.
	   */
	  public StringBuffer inserirItemPedidoFV() {

			// Every appended fragment ends with a newline because the procedure text carries
			// PL/SQL line comments, which run to the end of the line. A fragment without its
			// newline would turn the start of the next fragment into comment text and silently
			// change or break the stored procedure.
			StringBuffer sql = new StringBuffer();

			// CREATE OR REPLACE swaps the body while keeping existing grants on the procedure. The
			// text has no trailing slash because it reaches the database as a single JDBC
			// statement, not through a script runner.
			sql.append("CREATE OR REPLACE PROCEDURE INSERIRITEMPEDIDOFV \n");
			// Fourteen IN parameters and one OUT message, bound by position. In order they are the
			// order, product, withdrawal branch, quantity, unit price, item note pvOBS,
			// pvMENSAGEMATUAL, the seller code pnRCA (matched against VENDEDOR.CODVEND),
			// pnNUMPEDANDROID and the barcode, then four flags compared with 'S' or 'N'. Every
			// caller must follow this order whenever the signature changes.
			sql.append("(pnNUMPED     IN NUMBER, \n");
			sql.append("pnCODPROD      IN NUMBER, \n");
			sql.append("pvCODFILIALRETIRA  IN VARCHAR2, \n");
			sql.append("pnQT       IN NUMBER, \n");
			sql.append("pnPVENDA       IN NUMBER, \n");
			sql.append(" pvOBS              IN VARCHAR2, \n");
			sql.append("pvMENSAGEMATUAL    IN VARCHAR2, \n");
			sql.append("pnRCA              IN NUMBER, \n");
			sql.append("pnNUMPEDANDROID    IN NUMBER, \n");
			sql.append("pnCODBARRA     IN NUMBER, \n");
			sql.append("pnUSAFATORMASTER  IN VARCHAR2, \n");
			sql.append("pnGERARSALDOFLEX in VARCHAR2, \n");
			sql.append("pnUSAVERBA_CRED IN VARCHAR2, \n");
			sql.append("pnUSAVERBA_DEB  IN VARCHAR2, \n");
			// pvMENSAGEM is set to '1.' on entry and to 'ERRO' only in the outer handler, so a
			// caller detects failure by 'ERRO'. The detailed per-item outcome goes to
			// RETORNOITEM.MENSAGEM instead. REPROCITEMPEDSTPI also receives this parameter in the
			// ST-PI step.
			sql.append("pvMENSAGEM        OUT NVARCHAR2) \n");
			sql.append("IS \n");
			// From here down to the declarations the text is PL/SQL comment. It is stored with the
			// procedure source and has no effect on execution.
			sql.append("-- ========================================================================== -- \n");
			sql.append("-- Anasile feita por.: Analista Um \n");
			sql.append("-- Criada por........: Analista Um             Data de Criação: 12/06/2002 \n");
			sql.append("-- Versão Atual .....: 02.21a \n");
			sql.append("-- \n");
			sql.append("-- ------------------------ \n");
			sql.append("-- HISTORICO DE ALTERACOES \n");
			sql.append("-- ------------------------ \n");
			sql.append("-- \n");
			sql.append("-- DATA        TAREFA   DESENV    CLIENTE              COMENTARIO \n");
			sql.append("-- ----------  ------  ---------- -------------------- ------------------------------------------------- \n");
			sql.append("-- 12/07/2007  000001  Dev Dois   Empresa Alfa                  Implementacao do uso de caixa ou unidade no FV. \n");
			sql.append("-- 11/09/2015  1727    Dev Tres   Empresa Alfa                  Implementacao do desconto de ICMS \n");
			sql.append("-- 21/10/2015  0000    Dev Tres   Empresa Alfa                  Alterado round pvenda icms \n");
			sql.append("-- 09/11/2015  1832    Dev Tres   Empresa Alfa                  calculo de ST \n");
			sql.append("-- 21/01/2016  276     Dev Tres   Empresa Alfa                  PROCESSO DE USAFATORMASTER \n");
			sql.append("-- 21/01/2016  211     Dev Tres   Empresa Alfa                  AJUSTE DESCONTO QUANTIDADE PARA RESPEITAR A FILIAL \n");
			sql.append("-- 12/02/2016  1302    Dev Tres   Empresa Alfa                  REPROCESSAR ITENS ST-PI \n");
			sql.append("-- 16/02/2016  380     Dev Tres   Empresa Alfa                  FORCA DE VENDAS CORRECAO DE ERROS PRECO DE OFERTA ... \n");
			sql.append("-- 07/06/2016  733     Dev Tres   Empresa Alfa                  UNIFICAR PRODUTOS DE TODAS AS FILIAIS \n");
			sql.append("-- 27/07/2016  999     Dev Tres   Cliente Beta                  ERRO AO ENVIAR DETERMINADOS PRODUTOS PARA O SERVIDOR \n");
			sql.append("-- 12/08/2016  1037    Dev Tres   Cliente Gama                  ESTOQUE UNIFICADO - EMBALAGEM REGIAO \n");
			sql.append("-- 24/08/2016  1125    Dev Tres   Empresa Alfa                  AJUSTAR GRAVAÇÃO VALORES VENDA TIPO 53 \n");
			sql.append("-- 13/09/2016  1197    Dev Tres   Cliente Delta                 FV NAO ESTA ENVIANDO PEDIDOS TP 53 \n");
			sql.append("-- 19/01/2017  1291    Dev Tres   Cliente Epsilon               ERRO FORCA DE VENDAS (SALDO FLEX) \n");
			sql.append("-- 16/02/2017  1623    Dev Tres   Cliente Beta                  FV USAR TABELA EMBALAGEM AO INVES DE EMBALAGEMREGIAO QUANDO PARAMETRIZADO PARA ISSO \n");
			sql.append("-- 21/02/2017  1623    Dev Tres   Cliente Beta                  Retirar mudanças referentes a embalagem \n");
			sql.append("-- 23/03/2017  1880    Dev Tres   Cliente Zeta                  AJUSTE PRECO COM ST \n");
			sql.append("-- 18/05/2017  2168    Dev Tres   Cliente Eta                   AJUSTE DE PROCEDURE. \n");
			sql.append("-- 19/05/2017  2177    Dev Tres   Cliente Teta                  ERRO NO PERCENTUAL DE DESCONTO. \n");
			sql.append("-- 07/06/2017  1640    Dev Tres   Cliente Iota                  Inserir tipo 41 para nao atualizar estoque pendente \n");
			sql.append("-- 19/06/2017  2294    Dev Tres   Cliente Beta                  PEDIDOS INCOMPLETOS \n");
			sql.append("-- 04/10/2017  2736    Dev Tres   Cliente Kapa                  Modificação nos parametros da calcular impostos \n");
			sql.append("-- 30/10/2017  2667    Dev Tres   Cliente Delta                 FV CORRIGIR ERROS \n");
			sql.append("-- 28/11/2017  2806    Dev Tres   Cliente Kapa                  FV TER OPCAO DE UTILIZAR TIPO 6 NO DANFE SIMPLIFICADO \n");
			sql.append("-- 07/12/2017  2933    Dev Tres   Cliente Lambda                FV VERIFICAR DATA DE INíCIO P. OFERTA (CONTINUAçãO TAREFA 2900) \n");
			sql.append("-- 22/03/2018  3397    Dev Tres   Cliente Mi                    ERRO AO DAR DESCONTO \n");
			sql.append("-- 16/04/2018  3499    Dev Tres   Cliente Epsilon               PROCESSO DE MELHORIA PARA GRAVAR STATUS DE MOTIVO CABPED \n");
			sql.append("-- 26/04/2018  3611    Dev Tres   Cliente Ni                    RETIRAR OS CARACTERES QUANDO é FEITO BLOQ.PARâMETRO FV  \n");
			sql.append("-- 30/05/2018  3773    Dev Tres   Cliente Xi                    ERRO NO PREço DO ST \n");
			sql.append("-- 05/06/2018  3610    Dev Tres   Empresa Alfa                  NOTA 4.0 \n");
			sql.append("-- 05/10/2018  4226    Dev Tres   Empresa Alfa                  NAO ESTA VALIDANDO DESCONTO POR QUANTIDADE QUANDO DTFIM \n");
			sql.append("-- 07/05/2019  5243    Dev Tres   Empresa Alfa                  PROJETO SALDO FLEX \n");
			sql.append("-- 12/11/2019  5726    Dev Tres   Cliente Omicron               CLIENTE USA COMISS POR DESC E USA FLEX CRIAR PARAMETRO ROTINA 2 \n");
			sql.append("-- 31/01/2020  6371    Dev Tres   Cliente Pi                    REJEIçãO 564   \n");
			sql.append("-- 31/01/2020  6289    Dev Tres   Cliente Ro                    PROCESSO NOVO OPCAO IMPRESSO   \n");
			sql.append("-- 29/04/2020  6752    Dev Tres   Cliente Sigma                 AO INSERIR PRODUTO COM DESCONTO POR QUANTIDADE DEVE IGNORAR O FLEX   \n");
			sql.append("-- 05/06/2020  6906    Dev Tres   Cliente Epsilon               VERBA FLEX \n");
			sql.append("-- 21/07/2020  6873    Dev Tres   Cliente Beta                  CORRIGIR ERRO AO LIBERAR PEDIDO \n");
			sql.append("-- 08/02/2021  7874    Dev Sete   Empresa Alfa                  CORRIGIR ERRO AO SOMAR IPI \n");
			sql.append("-- ========================================================================== -- \n");
			sql.append("-- MODIFICATION HISTORY \n");
			sql.append("-- Person       Date    Comments \n");
			sql.append("-- ---------        ------  ------------------------------------------- \n");
			sql.append(" \n");
			sql.append(" \n");
			// vsTIPO is VARCHAR2 but is compared with numbers further down, as in NOT IN (6,20,12)
			// and = 53. Oracle converts the string to a number for those tests, so a non-numeric
			// CABPED.TIPO would raise an invalid-number error into the enclosing handler.
			sql.append("vsPOSICAO        VARCHAR2(1); \n");
			sql.append("vsTIPO       VARCHAR2(2); \n");
			sql.append("vnQTESTGER       NUMBER; \n");
			sql.append("vnQTEST          NUMBER; \n");
			sql.append("vnQTRESERV       NUMBER; \n");
			sql.append("vnQTBLOQUEADA    NUMBER; \n");
			sql.append("vnQTPEDIDA       NUMBER; \n");
			sql.append("vnQTPENDENTE     NUMBER; \n");
			sql.append("vnQTDISP         NUMBER; \n");
			sql.append("vnQT             NUMBER; \n");
			// Variables anchored with %TYPE follow the column definitions of PARAMETRO, PRACA,
			// CABPED, CLIENTE and the other tables, so widening one of those columns needs no
			// change to this text. The plain NUMBER and VARCHAR2 declarations do not adapt that
			// way.
			sql.append("vsACEITAVENDASEMEST  PARAMETRO.ACEITAVENDASEMEST%TYPE; \n");
			sql.append("vsBLOQPEDIDOABAIXOPTABELA  PARAMETRO.BLOQPEDIDOABAIXOPTABELA%TYPE; \n");
			sql.append(" vsTPCALCST           PARAMETRO.TPCALCST%TYPE; \n");
			sql.append("vsTPCALCIPI          PARAMETRO.TPCALCIPI%TYPE; \n");
			sql.append("vsUSACODBARRA        PARAMETRO.USACODBARRA%TYPE; \n");
			sql.append("vnNUMREGIAO      PRACA.NUMREGIAO%TYPE; \n");
			sql.append("vsTPBALCAOTLMK   CABPED.TPBALCAOTLMK%TYPE; \n");
			sql.append("vnINDICE     CABPED.INDICE%TYPE; \n");
			sql.append("vsCODFILIAL      CABPED.CODFILIAL%TYPE; \n");
			sql.append("vnNUMPR      PLANOPAGTO.NUMPR%TYPE; \n");
			sql.append("vnPERTXFIN           PLANOPAGTO.PERTXFIN%TYPE; \n");
			sql.append("vsISENTOICM      CLIENTE.ISENTOICM%TYPE; \n");
			sql.append("vsSUFRAMA        CLIENTE.SUFRAMA%TYPE; \n");
			sql.append("vsTIPOFJ     CLIENTE.TIPOFJ%TYPE; \n");
			sql.append("vnPERCOMCLI      CLIENTE.PERCOMCLI%TYPE; \n");
			sql.append("vsESTADOENT      CLIENTE.ESTADOENT%TYPE; \n");
			sql.append("vsTIPOVEND       VENDEDOR.TIPOVEND%TYPE; \n");
			sql.append("vnPERCOMVEND     VENDEDOR.PERCOM%TYPE; \n");
			sql.append("--   vnPESO     PRODUTO.PESO%TYPE; \n");
			sql.append("vnPESOBRUTO              PRODUTO.PESOBRUTO%TYPE; \n");
			sql.append("vnPESOLIQ                PRODUTO.PESOLIQ%TYPE; \n");
			sql.append("vnFATORCONVBAIXAESTOQUE  PRODUTO.FATORCONVBAIXAESTOQUE%TYPE; \n");
			sql.append("vsPESOQUANT          PRODUTO.PESOQUANTIDADE%TYPE; \n");
			sql.append("vnCODPRODPRINC       PRODUTO.CODPRODPRINC%TYPE; \n");
			sql.append("vnVOLUME     PRODUTO.VOLUME%TYPE; \n");
			sql.append("vsUFFILIAL       FILIAL.ESTADO%TYPE; \n");
			sql.append("vnPTABELA        NUMBER; \n");
			sql.append("vnPTABELA_AUX    NUMBER; \n");
			sql.append("vnPTABELA_AUX2    NUMBER; \n");
			sql.append("vnPTABELA_AUX_53    NUMBER; \n");
			sql.append("vnPVENDAMIN      NUMBER; \n");
			sql.append("vnPVENDA     NUMBER; \n");
			sql.append("vnPVENDA_AUX  NUMBER; \n");
			sql.append("vnVLBASEST       NUMBER; \n");
			sql.append("vnVLST       NUMBER; \n");
			sql.append("vnVLBASEICM      NUMBER; \n");
			sql.append("vnVLICM      NUMBER; \n");
			sql.append("vnPERICM     NUMBER; \n");
			sql.append("vnVLBASEIPI      NUMBER; \n");
			sql.append("vnVLIPI      NUMBER; \n");
			sql.append("vnPERIPI     NUMBER; \n");
			sql.append("vnVLISENTO       NUMBER; \n");
			sql.append("vnVLOUTRAS       NUMBER; \n");
			sql.append("vnCODFISCAL      NUMBER; \n");
			sql.append("vnCODTRIBUT      NUMBER; \n");
			sql.append("vsSITTRIBUT      VARCHAR2(2); \n");
			sql.append("vnPERCOM         NUMBER; \n");
			sql.append("vnCUSTOFIN       NUMBER; \n");
			sql.append("vnCUSTOREAL      NUMBER; \n");
			sql.append("vnCUSTOCONT      NUMBER; \n");
			sql.append("vnST             NUMBER; \n");
			sql.append("vnTOTST              NUMBER; \n");
			sql.append("vnTOTIPI             NUMBER; \n");
			sql.append("vnPROXSEQ            NUMBER; \n");
			sql.append("vnPERDESC            NUMBER; \n");
			sql.append("vnCODCLI             NUMBER; \n");
			sql.append("vnCODPRODPOLIDESC NUMBER; \n");
			sql.append("vnNUMREGIAOPOLIDESC NUMBER; \n");
			sql.append("vnCODCLIPOLIDESC NUMBER; \n");
			sql.append("vnPERDESCPOLIDESC NUMBER; \n");
			sql.append("vnPERDESCCLI NUMBER; \n");
			sql.append("vnPERDESCQTD NUMBER; \n");
			sql.append("vnNUMPROD           NUMBER; \n");
			sql.append("vsUNIDADE           VARCHAR2(2); \n");
			sql.append("vsUNIDADEMASTER     PRODUTO.UNIDADEMASTER%TYPE; \n");
			sql.append("vnNUMREGIAOPOLIDESC NUMBER; \n");
			sql.append("vnCODCLIPOLIDESC NUMBER; \n");
			// vsMENSAGEMITEM serves both as the stage marker ('2.', '3.', and so on) and as the
			// error text the handlers build, so an error message carries the stage that was
			// running. Like the other message buffers it holds at most 4000 characters, and a
			// longer concatenation raises VALUE_ERROR.
			sql.append("vsMENSAGEMITEM VARCHAR2(4000); \n");
			// vsMENSAGEMITEMAUX holds the RETORNOITEM message already stored for this item key.
			// Every later write to that row puts the new text after it instead of replacing what
			// earlier calls wrote.
			sql.append("vsMENSAGEMITEMAUX VARCHAR2(4000); \n");
			sql.append("vnCODBARRA          NUMBER; \n");
			sql.append("vsEMBALAGEM         VARCHAR2(12); \n");
			sql.append("vsEMBALAGEMASTER    PRODUTO.EMBALAGEMASTER%TYPE; \n");
			sql.append("vnPOFERTA           NUMBER; \n");
			sql.append("vnPERDESCITEM       NUMBER; \n");
			sql.append("vsPERMITEDESCITEM   VARCHAR2(1); \n");
			sql.append("vnQTUNIT            NUMBER; \n");
			sql.append("vsTPENTREGAITEM     VARCHAR2(1); \n");
			sql.append("vnQTUNITPROD            NUMBER; \n");
			sql.append("vsUSAPOLITICADESCONTO VARCHAR(1); \n");
			sql.append("vnDATE DATE; \n");
			sql.append("vnDATEINI DATE; \n");
			sql.append("vnNUMPEDTROCA NUMBER; \n");
			sql.append("vsEXISTEITEMNOPEDIDO VARCHAR2(1); \n");
			sql.append("vnEXISTENOPEDIDO   VARCHAR2(1); \n");
			sql.append("vnQTUNITCX NUMBER; \n");
			sql.append("vsICMSPRODUTO VARCHAR2(1); \n");
			sql.append("vnPERICMS        NUMBER; \n");
			sql.append("vnNUMCASASDECVENDA        NUMBER; \n");
			sql.append("vnNUMCASASDESCCUSTO        NUMBER; \n");
			sql.append("vnPVENDA2        NUMBER; \n");
			sql.append("vnVLDESCICMITEM  NUMBER; \n");
			sql.append("vnVLDESCICMSTOT  NUMBER; \n");
			sql.append("vsVERIFICA VARCHAR2(1); \n");
			sql.append("vnENTRAREGRASTPI NUMBER; \n");
			sql.append("vnUSADEBCREDRCA VARCHAR2(1); \n");
			sql.append("vnDTEMISSAO DATE; \n");
			sql.append("vnIDLOGENVIO NUMBER; \n");
			sql.append("vnPVENDA_AUX_ST NUMBER; \n");
			// Set to 'S' only when the order's position is 'M' or 'F'. The outer handler then
			// closes the RETORNO row with status 'F' instead of blocking the order header.
			sql.append("vnISMONTADO VARCHAR2(1); --#2667 \n");
			sql.append("vnOBS3 CABPED.OBS3%TYPE; --#3499 \n");
			sql.append("vnCODMTESTOQUE CABPED.CODMTESTOQUE%TYPE; --#3499 \n");
			sql.append("vnCODMTPMINIMO CABPED.CODMTPMINIMO %TYPE; --#3499 \n");
			// Collects the stock and minimum-price warnings that do not stop the item from being
			// written. It is attached to the success text in RETORNOITEM at the end and is also
			// copied into the error text of the price warning.
			sql.append("vsMENSAGEMITEMERROS VARCHAR2(4000);  --#3499 \n");
			// Raised for hard failures: a disallowed position, a stock lookup that is not 'OK', or
			// a tax calculation that is not 'OK'. No handler names it, so the enclosing block's
			// WHEN OTHERS catches it, adds error text and re-raises it to the outer handler.
			sql.append("ERRO_INSERIRITEM EXCEPTION; \n");
			sql.append(" \n");
			sql.append("--NFE 4.0 \n");
			sql.append("vnVLFCP NUMBER; \n");
			sql.append("vnPERFCP NUMBER; \n");
			sql.append("vnVLBASEFCPST NUMBER; \n");
			sql.append("vnVLBASEFCP NUMBER; \n");
			sql.append("vnPERFCPST  NUMBER; \n");
			sql.append("vnVLFCPST NUMBER; \n");
			sql.append("vnVLBASEFCPSTRET NUMBER; \n");
			sql.append("vnPSTRET NUMBER; \n");
			sql.append("vnVLFCPSTRET NUMBER; \n");
			sql.append("vnPERFCPSTRET NUMBER; \n");
			sql.append("vnDTINIDESCQTDE DATE; --#4226 \n");
			sql.append("vnDTFIMDESCQTDE DATE; --#4226 \n");
			sql.append("vnPERDESCQTDAUX NUMBER; --#4226 \n");
			sql.append("vnUSADEBPED_CREDFAT VARCHAR2(2); \n");
			sql.append("vnPERACRESSALDO NUMBER; \n");
			sql.append("vnPERDESCAUX NUMBER; \n");
			// The PARAMETRO switch GERARSALDOFLEXVENDA and the per-item pnGERARSALDOFLEX together
			// decide vnINSEREFLEX, the switch that allows ATUALIZAFLEXRCA to be called after an
			// insert.
			sql.append("vnPARAMETROGERARSALDOFLEX PARAMETRO.GERARSALDOFLEXVENDA%TYPE; --5726 \n");
			sql.append("vnINSEREFLEX BOOLEAN; --5726 \n");
			sql.append("vnUTILPROCIMPRESSO FILIAL.UTILPROCIMPRESSO%TYPE; \n");
			sql.append("vnPROCIMPRESSO PRODUTO.PROCIMPRESSO%TYPE; \n");
			sql.append("vnCLIFANTASIA CLIENTE.FANTASIA%TYPE; \n");
			sql.append("vnDESCPROD PRODUTO.DESCRICAO%TYPE; \n");
			// VNUSOUDESCQTD becomes 'S' only when a dated quantity discount actually applies in
			// step 5. It is stored in both USADESCQTDE_DESCMISTO columns and turns the flex
			// posting off when PARAMETRO.DESCMISTO2 is 'N'.
			sql.append("VNUSOUDESCQTD               VARCHAR2 (1); \n");
			sql.append("VNUSADESCMISTO2             VARCHAR2 (1); \n");
			sql.append(" \n");
			sql.append("--PROCESSO VERBA \n");
			// Verba variables. vnUSAVERBA is 'S' only when both the branch and the seller enable
			// it. The discount bounds and credit or debit values are filled in step 10 and passed
			// to ATUALIZAFLEXVERBA and to columns 35 to 40 of the insert.
			sql.append("vnUSAVERBAAUX VARCHAR2(1); \n");
			sql.append("vnUSAVERBA VARCHAR2(1); \n");
			sql.append("vnPERDESCINIVERBA NUMBER(10,2); \n");
			sql.append("vnPERDESCFIMVERBA NUMBER(10,2); \n");
			sql.append("vnVLVERBAFLEX_CRED NUMBER(10,2); \n");
			sql.append("vnVLVERBAFLEX_DEB NUMBER(10,2); \n");
			sql.append("vnPERDESC36 NUMBER(5,2); \n");
			sql.append("vnPTABELA36 NUMBER(18,6); \n");
			sql.append("vnDESCECONOMIZADO NUMBER(5,2); \n");
			sql.append("vnVLECONOMIZADO NUMBER(18,6); \n");
			sql.append("vnPERDESCVERBAAUX NUMBER; \n");
			sql.append("vnPERDESCMAXVERBA NUMBER; \n");
			sql.append("vnSTATUSVERBA VARCHAR2(5); \n");
			sql.append("vnUSAVERBA_CRED VARCHAR2(1); \n");
			sql.append("vnUSAVERBA_DEB  VARCHAR2(1); \n");
			sql.append(" \n");
			sql.append("--TAREFA RETORNO \n");
			sql.append("vnPEDIDORETORNOITEM number; \n");
			sql.append("vnIDRETORNOITEM NUMBER; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- Declare program variables as shown above \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("BEGIN \n");
			sql.append("-- 1. \n");
			// pvMENSAGEM gets its first value before any query, so even an early failure returns a
			// defined message. The running totals, the ST-free base and the discount start at 0 so
			// that later arithmetic never starts from NULL.
			sql.append("pvMENSAGEM := '1.'; \n");
			sql.append("vsEXISTEITEMNOPEDIDO := 'N'; \n");
			sql.append("vnTOTST := 0; \n");
			sql.append("vnTOTIPI := 0; \n");
			sql.append("vnPTABELA_AUX := 0; \n");
			sql.append("vnPVENDA_AUX_ST := 0; \n");
			sql.append("vnPERDESC := 0; --Tarefa#3397 \n");
			sql.append("vnPERDESCAUX := 0; \n");
			sql.append("vnCODMTESTOQUE := ''; --#3499 \n");
			sql.append("vnOBS3 := ''; --#3499 \n");
			sql.append("vnCODMTPMINIMO := ''; --#3499 \n");
			sql.append("vsMENSAGEMITEMERROS := ''; --#3499 \n");
			sql.append("VNUSOUDESCQTD := 'N'; --#6752 \n");
			sql.append("vnUSAVERBA := 'N'; \n");
			sql.append("vnPERDESCINIVERBA := NULL; \n");
			sql.append("vnPERDESCFIMVERBA := NULL; \n");
			sql.append("vnVLVERBAFLEX_CRED := NULL; \n");
			sql.append("vnVLVERBAFLEX_DEB := NULL; \n");
			sql.append(" \n");
			// The verba flags are copied from the parameters so step 10 can clear the copies when
			// the seller does not use verba. The insert stores the copies, not the parameters.
			sql.append("vnUSAVERBA_CRED := pnUSAVERBA_CRED; \n");
			sql.append("vnUSAVERBA_DEB := pnUSAVERBA_DEB; \n");
			sql.append(" \n");
			// Block 1 registers the item in RETORNOITEM and reads the global parameters. Its
			// handler blocks the order and re-raises, so any failure here ends in the outer
			// handler.
			sql.append("BEGIN \n");
			sql.append("-- \n");
			sql.append(" \n");
			sql.append(" \n");
			// A RETORNOITEM row is keyed by the Android order number, seller, order, product and
			// barcode. The same five-column filter is repeated in every update of that table below
			// and must stay identical everywhere, or messages end up on different rows.
			sql.append(" SELECT COUNT(NUMPED) INTO vnPEDIDORETORNOITEM \n");
			sql.append("    FROM RETORNOITEM \n");
			sql.append("WHERE RETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append(" \n");
			// The new id is the current maximum plus one, with NVL so that an empty table starts
			// at 1. For a current maximum of 41 the new row gets 42.
			sql.append("SELECT NVL(max(id), 0) into vnIDRETORNOITEM FROM RETORNOITEM; \n");
			sql.append(" \n");
			// A key not seen before is inserted with an empty message and committed at once. The
			// row therefore survives the ROLLBACK of any later failure, and every handler has a
			// row to write its message to.
			sql.append("IF(vnPEDIDORETORNOITEM = 0) THEN \n");
			sql.append("    INSERT INTO RETORNOITEM(ID, MENSAGEM, NUMPED, NUMPEDANDROID, RCA, CODPROD, CODBARRA) \n");
			sql.append("    VALUES((vnIDRETORNOITEM + 1),'',pnNUMPED, pnNUMPEDANDROID, pnRCA, pnCODPROD, pnCODBARRA); \n");
			sql.append("    COMMIT WORK; \n");
			sql.append("ELSE \n");
			// For a key seen before, the stored message is read so later writes add to it. The key
			// must match exactly one row, or SELECT INTO raises into the handler.
			sql.append("    SELECT MENSAGEM INTO vsMENSAGEMITEMAUX FROM RETORNOITEM WHERE \n");
			sql.append("    RETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("    and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append(" \n");
			sql.append("\tEND IF; \n");
			// Reads global switches from PARAMETRO joined to FILIAL on CODFILIAL. As a SELECT INTO
			// it needs exactly one row; none raises NO_DATA_FOUND and several raise TOO_MANY_ROWS,
			// both into the handler below. The USACODBARRA value read here drives the pack-size
			// branches throughout the procedure.
			sql.append("SELECT PARAMETRO.ACEITAVENDASEMEST, FILIAL.ESTADO, PARAMETRO.BLOQPEDIDOABAIXOPTABELA, \n");
			sql.append("PARAMETRO.USACODBARRA, PARAMETRO.APLICARDESCICMSPRODUTO, PARAMETRO.NUMCASASDECVENDA, PARAMETRO.NUMCASASDECCUSTO, PARAMETRO.USADEBCREDRCA, PARAMETRO.USADEBPED_CREDFAT, PARAMETRO.GERARSALDOFLEXVENDA, FILIAL.UTILPROCIMPRESSO, PARAMETRO.DESCMISTO2  \n");
			sql.append("INTO vsACEITAVENDASEMEST, vsUFFILIAL, vsBLOQPEDIDOABAIXOPTABELA, vsUSACODBARRA,vsICMSPRODUTO, vnNUMCASASDECVENDA, vnNUMCASASDESCCUSTO, vnUSADEBCREDRCA, vnUSADEBPED_CREDFAT, vnPARAMETROGERARSALDOFLEX, vnUTILPROCIMPRESSO, VNUSADESCMISTO2 \n");
			sql.append("FROM FILIAL, PARAMETRO \n");
			sql.append("WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL; \n");
			sql.append(" \n");
			sql.append(" \n");
			// vsMENSAGEMITEM has not been assigned yet, and Oracle's || treats NULL as empty, so
			// the message starts with SQLCODE and SQLERRM. The order header is flagged PEDFVBLOQ =
			// 'S' before RAISE passes the error on.
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM||'->'||'1.Erro na Selecao dos Parametros'; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
			sql.append("-- pnCODPROD, pnNUMPEDANDROID); \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			// The SQL literal breaks across two Java lines, so the stored message gets a line
			// break and two tabs between the old text and the new error. The same form repeats in
			// the later handlers.
			sql.append("UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = (vsMENSAGEMITEMAUX||' \n");
			sql.append("\t\t'||vsMENSAGEMITEM) WHERE RETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("\t\t    and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append("RAISE; \n");
			sql.append("END; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- 2. \n");
			// Each stage sets vsMENSAGEMITEM to its number before it runs, so the handlers'
			// messages show which stage failed.
			sql.append("vsMENSAGEMITEM := '2.'; \n");
			// Block 2 loads the order context and checks the position. Its handler writes the
			// error to RETORNOITEM and re-raises. ERRO_INSERIRITEM raised inside it also passes
			// through that handler on its way out.
			sql.append("BEGIN \n");
			sql.append("-- \n");
			// One row per order: CABPED joined to PRACA, PLANOPAGTO and CLIENTE. NVL supplies
			// defaults: index 0, price plan 1, the client's state when there is no delivery state,
			// and 0 for commissions, financial rate, item discount and flex increase.
			sql.append("SELECT \n");
			sql.append("CABPED.POSICAO, \n");
			sql.append("CABPED.TIPO, \n");
			sql.append("CABPED.CODFILIAL, \n");
			sql.append("CABPED.TPBALCAOTLMK, \n");
			sql.append("NVL(CABPED.INDICE,0), \n");
			sql.append("PRACA.NUMREGIAO, \n");
			sql.append("NVL(PLANOPAGTO.NUMPR,1), \n");
			sql.append("NVL(CLIENTE.ESTADOENT,CLIENTE.ESTADO), \n");
			sql.append("CLIENTE.ISENTOICM, \n");
			sql.append("CLIENTE.SUFRAMA, \n");
			sql.append("CLIENTE.TIPOFJ, \n");
			sql.append("NVL(CLIENTE.PERCOMCLI,0), \n");
			sql.append("VENDEDOR.TIPOVEND, \n");
			sql.append("NVL(VENDEDOR.PERCOM,0), \n");
			sql.append("NVL(PLANOPAGTO.PERTXFIN,0), \n");
			sql.append("CLIENTE.CODCLI, \n");
			sql.append("CABPED.NUMPROD, \n");
			sql.append("NVL(VENDEDOR.PERDESCITEM,0), \n");
			sql.append("VENDEDOR.PERMITEDESCITEM, \n");
			sql.append("CABPED.DTEMISSAO, \n");
			sql.append("CABPED.OBS3, \n");
			sql.append("NVL(CABPED.CODMTESTOQUE,''), \n");
			sql.append("NVL(CABPED.CODMTPMINIMO,''), \n");
			sql.append("NVL(VENDEDOR.PERACRESFLEX,0), \n");
			sql.append("NVL(CLIENTE.FANTASIA,'') \n");
			sql.append("INTO \n");
			sql.append("vsPOSICAO, \n");
			sql.append("vsTIPO, \n");
			sql.append("vsCODFILIAL, \n");
			sql.append("vsTPBALCAOTLMK, \n");
			sql.append("vnINDICE, \n");
			sql.append("vnNUMREGIAO, \n");
			sql.append("vnNUMPR, \n");
			sql.append("vsESTADOENT, \n");
			sql.append("vsISENTOICM, \n");
			sql.append("vsSUFRAMA, \n");
			sql.append("vsTIPOFJ, \n");
			sql.append("vnPERCOMCLI, \n");
			sql.append("vsTIPOVEND, \n");
			sql.append("vnPERCOMVEND, \n");
			sql.append("vnPERTXFIN, \n");
			sql.append("vnCODCLI, \n");
			sql.append("vnNUMPROD, \n");
			sql.append("vnPERDESCITEM, \n");
			sql.append("vsPERMITEDESCITEM, \n");
			sql.append("vnDTEMISSAO, \n");
			sql.append("vnOBS3, \n");
			sql.append("vnCODMTESTOQUE, \n");
			sql.append("vnCODMTPMINIMO, \n");
			sql.append("vnPERACRESSALDO, \n");
			sql.append("vnCLIFANTASIA \n");
			sql.append("FROM CABPED, PRACA, PLANOPAGTO, CLIENTE, VENDEDOR \n");
			sql.append("WHERE CABPED.CODPRACA = PRACA.CODPRACA \n");
			sql.append("AND CABPED.CODPLPAG = PLANOPAGTO.CODPLPAG \n");
			sql.append("AND CABPED.CODCLI = CLIENTE.CODCLI \n");
			// The (+) makes VENDEDOR an outer join, so an order whose seller code has no VENDEDOR
			// row still returns, with the seller columns NULL.
			sql.append("AND CABPED.CODVEND = VENDEDOR.CODVEND(+) \n");
			sql.append("AND CABPED.NUMPED = pnNUMPED; \n");
			sql.append(" \n");
			sql.append(" \n");
			// Verba applies only when the order's branch enables it and USACODBARRA is not '3'.
			// The seller is looked up by pnRCA, and a missing seller raises NO_DATA_FOUND into the
			// handler. Otherwise vnUSAVERBA keeps its initial 'N'.
			sql.append("SELECT NVL(FILIAL.USADEBCRED_VERBADESCONTO,'N') INTO vnUSAVERBAAUX  FROM FILIAL WHERE CODFILIAL = vsCODFILIAL; \n");
			sql.append(" \n");
			sql.append("IF((vnUSAVERBAAUX IS NOT NULL AND vnUSAVERBAAUX = 'S') AND vsUSACODBARRA <> '3') THEN \n");
			sql.append(" \n");
			sql.append("    SELECT NVL(VENDEDOR.VEND_USADEBCRED_VERBADESCONTO,'N'), VENDEDOR.descmaxdif_r0036 INTO vnUSAVERBA, vnPERDESCMAXVERBA FROM VENDEDOR WHERE CODVEND = pnRCA;   \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			// Each log entry takes MAX(ID) + 1 as its id and carries type 'I' with a stage
			// message. The same pattern repeats at each logged stage below.
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append(" \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ENTROU INSERIR ITEMPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- Tarefa#1880 \n");
			// Tax calculation types come from the order's branch first. Each one still null
			// afterwards is read from PARAMETRO instead.
			sql.append("SELECT FILIAL.TPCALCST, FILIAL.TPCALCIPI \n");
			sql.append("INTO vsTPCALCST, vsTPCALCIPI \n");
			sql.append("FROM FILIAL \n");
			sql.append("WHERE FILIAL.CODFILIAL = vsCODFILIAL; \n");
			sql.append(" \n");
			sql.append(" \n");
			// PROCIMPRESSO and the product description feed the DESCALT column of the insert. A
			// product code with no PRODUTO row raises NO_DATA_FOUND here, inside block 2.
			sql.append("SELECT PROCIMPRESSO, NVL(PRODUTO.DESCRICAO,'') INTO vnPROCIMPRESSO,vnDESCPROD FROM PRODUTO WHERE CODPROD = pnCODPROD; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- Tarefa#1880 \n");
			sql.append("IF(vsTPCALCST IS NULL OR vsTPCALCST = '') THEN \n");
			sql.append("SELECT PARAMETRO.TPCALCST \n");
			sql.append("INTO vsTPCALCST \n");
			sql.append("FROM PARAMETRO, FILIAL WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("-- Tarefa#1880 \n");
			sql.append("IF(vsTPCALCIPI IS NULL OR vsTPCALCIPI = '') THEN \n");
			sql.append("SELECT PARAMETRO.TPCALCIPI \n");
			sql.append("INTO vsTPCALCIPI \n");
			sql.append("FROM PARAMETRO, FILIAL WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			// With USACODBARRA 3, the pack size comes from EMBALAGEMREGIAO for this barcode,
			// region and withdrawal branch. DISTINCT collapses identical rows, but differing ones
			// raise TOO_MANY_ROWS. vnQTUNIT is filled later in step 5. Otherwise PRODUTO supplies
			// all three values, with NVL defaulting the unit count to 1.
			sql.append("IF(vsUSACODBARRA = 3) THEN \n");
			sql.append("SELECT DISTINCT QTUNIT INTO vnQTUNITCX FROM EMBALAGEMREGIAO WHERE CODBARRA =  pnCODBARRA AND NUMREGIAO = vnNUMREGIAO AND CODFILIAL = pvCODFILIALRETIRA; --#Tarefa 999 \n");
			sql.append("SELECT NVL(QTUNIT,1) INTO vnQTUNITPROD FROM PRODUTO WHERE CODPROD =  pnCODPROD; \n");
			sql.append("ELSE \n");
			sql.append("SELECT QTUNITCX,NVL(QTUNIT,1),NVL(QTUNIT,1)--Tarefa #276 \n");
			sql.append("INTO vnQTUNITCX,vnQTUNIT,vnQTUNITPROD \n");
			sql.append("FROM PRODUTO WHERE CODPROD =  pnCODPROD; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			// The following blocks are PL/SQL comments only and do not run.
			sql.append("--IF(vsUSACODBARRA <> '2' AND vsUSACODBARRA <> '3') THEN -- Tarefa#1623 \n");
			sql.append("--SELECT QTUNITCX,NVL(QTUNIT,1),NVL(QTUNIT,1)--Tarefa #276 \n");
			sql.append("-- INTO vnQTUNITCX,vnQTUNIT,vnQTUNITPROD \n");
			sql.append(" --FROM PRODUTO WHERE CODPROD =  pnCODPROD; \n");
			sql.append("--END IF; \n");
			sql.append(" \n");
			sql.append("--IF(vsUSACODBARRA = 3) THEN-- Tarefa#1623 \n");
			sql.append("-- SELECT DISTINCT QTUNIT INTO vnQTUNITCX FROM EMBALAGEMREGIAO WHERE CODBARRA =  pnCODBARRA AND NUMREGIAO = vnNUMREGIAO AND CODFILIAL = pvCODFILIALRETIRA; --#Tarefa 999 \n");
			sql.append("--END IF; \n");
			sql.append(" \n");
			sql.append("--IF(vsUSACODBARRA = 2) THEN-- Tarefa#1623 \n");
			sql.append(" --SELECT DISTINCT QTUNIT INTO vnQTUNITCX FROM EMBALAGEM WHERE CODBARRA =  pnCODBARRA  AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append("--END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			// Under the master factor the sent quantity is converted to units and the sent price
			// to a unit price. For example, pnQT 2 and pnPVENDA 60 with vnQTUNITPROD 12 give vnQT
			// 24 and vnPVENDA 5. ROUND(pnQT,3) keeps three decimals before multiplying.
			sql.append("IF (pnUSAFATORMASTER = 'S') THEN --Tarefa #276 \n");
			sql.append("--vnQT := pnQT * vnQTUNITCX; --QUANDO USAVA QTUNITCX \n");
			sql.append("--vnPVENDA := pnPVENDA / vnQTUNITCX;--QUANDO USAVA QTUNITCX \n");
			sql.append("vnQT := ROUND(pnQT,3) * vnQTUNITPROD; --#6371 \n");
			sql.append("vnPVENDA := pnPVENDA / vnQTUNITPROD; \n");
			sql.append("ELSE \n");
			sql.append("vnQT := pnQT; \n");
			sql.append("vnPVENDA := pnPVENDA; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			// Items may be added only at positions L, P and O. Any other position records the
			// reason and raises. A NULL position makes every comparison NULL, so this IF is false
			// and the item goes on.
			sql.append(" IF (vsPOSICAO <> 'L') and (vsPOSICAO <> 'P') and (vsPOSICAO <> 'O') THEN \n");
			sql.append("    vsMENSAGEMITEM := vsMENSAGEMITEM||'-Inclusao de Item nao Permitido - Posicao :'||vsPOSICAO; \n");
			// Positions M and F also set vnISMONTADO, so the outer handler closes the RETORNO row
			// instead of blocking the header.
			sql.append("     IF (vsPOSICAO = 'M') OR (vsPOSICAO = 'F') THEN --#2667 \n");
			sql.append("        vnISMONTADO := 'S'; \n");
			sql.append("     END IF; \n");
			sql.append("    RAISE ERRO_INSERIRITEM; \n");
			sql.append("    END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			// Any failure in block 2, the position check included, lands here. The message gets
			// two leading spaces and the order number, is stored after the existing RETORNOITEM
			// text, and is re-raised to the outer handler.
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("vsMENSAGEMITEM := '  '||vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM||'->'||'1.Erro na Selecao do Pedido N.: '||pnNUMPED; \n");
			sql.append("-- INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
			sql.append("        -- pnCODPROD, pnNUMPEDANDROID); \n");
			sql.append("UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = (vsMENSAGEMITEMAUX||' \n");
			sql.append("\t\t'||vsMENSAGEMITEM) WHERE RETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("\t\t    and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append(" \n");
			sql.append("RAISE; \n");
			sql.append("END; \n");
			sql.append(" \n");
			sql.append(" \n");
			// For a negative quantity, the highest order number with this client, product and
			// seller goes into vnNUMPEDTROCA. An aggregate over no rows yields NULL rather than
			// NO_DATA_FOUND. This statement sits outside the inner blocks, so its errors go
			// straight to the outer handler.
			sql.append("if (vnQT < 0) THEN \n");
			sql.append("SELECT DISTINCT MAX(CABPED.NUMPED) INTO vnNUMPEDTROCA FROM CABPED, ITEMPED \n");
			sql.append("WHERE CABPED.NUMPED = ITEMPED.numped \n");
			sql.append("AND CABPED.CODCLI = vnCODCLI \n");
			sql.append("AND ITEMPED.CODPROD = pnCODPROD \n");
			sql.append("AND CABPED.CODVEND = pnRCA \n");
			sql.append("ORDER BY CABPED.NUMPED; \n");
			sql.append("END IF; \n");
			// Resend guard. An ITEMPED row of this order with the same product, barcode and
			// quantity marks the item as already present. The update, insert, header totals, stock
			// reservation and OK message below are then all skipped.
			sql.append("BEGIN \n");
			sql.append("BEGIN \n");
			// COUNT always returns one row, so this SELECT INTO cannot raise NO_DATA_FOUND. The
			// inner handler still sets the count to 0 on any other error.
			sql.append("SELECT COUNT(CODPROD) INTO vnEXISTENOPEDIDO \n");
			sql.append("FROM ITEMPED \n");
			sql.append("WHERE NUMPED = pnNUMPED AND CODPROD = pnCODPROD \n");
			sql.append("AND CODBARRA = pnCODBARRA AND QTPEDIDA = vnQT; \n");
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("vnEXISTENOPEDIDO := 0; \n");
			sql.append("END; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("IF(vnEXISTENOPEDIDO <> 0) THEN \n");
			sql.append("vsEXISTEITEMNOPEDIDO:= 'S'; \n");
			sql.append("END IF; \n");
			// Any error here is swallowed and the item is treated as not present, so a failed
			// check can never stop the insert.
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("vsEXISTEITEMNOPEDIDO:= 'N'; \n");
			sql.append("--RAISE; \n");
			sql.append("END; \n");
			sql.append("-- 3. \n");
			sql.append("vsMENSAGEMITEM := '3.'; \n");
			// Step 3 checks stock only for positive quantities. BUSCARQTDEESTOQUE returns the
			// stock figures for the withdrawal branch and puts its status into vsMENSAGEMITEM.
			// This BEGIN opens block 3, which runs through step 8.
			sql.append("BEGIN \n");
			sql.append("IF(vnQT > 0) THEN \n");
			sql.append("-- Verificar Estoque Disponivel \n");
			sql.append("BUSCARQTDEESTOQUE ( pnCODPROD, pvCODFILIALRETIRA, \n");
			sql.append("vnQTESTGER, vnQTEST, vnQTRESERV, vnQTBLOQUEADA, vnQTPEDIDA, \n");
			sql.append("vnQTPENDENTE, vnQTDISP, vsMENSAGEMITEM ); \n");
			// Any status other than 'OK' blocks the order header and raises, so a failed stock
			// lookup stops the item.
			sql.append("IF vsMENSAGEMITEM <> 'OK' THEN \n");
			sql.append("UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			sql.append("RAISE ERRO_INSERIRITEM; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- 4. \n");
			sql.append("vsMENSAGEMITEM := '4.'; \n");
			// Step 4 only warns. The check applies to types other than 6, 20 and 12, positive
			// quantities, positions that are neither O nor P, and branches that do not accept
			// sales without stock. There, a quantity above availability, say 10 ordered with 4
			// available, records BLQEST and the OBS3 reason without raising. vsMENSAGEMITEM is
			// reset at step 5, so only vsMENSAGEMITEMERROS carries this text onward.
			sql.append("IF vsTIPO NOT IN (6,20,12)  AND vnQT > 0 THEN \n");
			sql.append("IF vsPOSICAO <> 'O' THEN \n");
			sql.append("IF vsACEITAVENDASEMEST = 'N' THEN \n");
			sql.append("IF vnQT > vnQTDISP THEN \n");
			sql.append("IF vsPOSICAO <> 'P' THEN \n");
			sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||'Codigo do Produto :'||pnCODPROD||' *-> Qtde Disponivel : '||vnQTDISP; \n");
			sql.append("--#3499 \n");
			// The NOT LIKE test keeps the reason from being added to OBS3 twice when several items
			// are short. Reasons from different checks are joined with commas.
			sql.append("IF(vnOBS3 IS NULL OR vnOBS3 = '') THEN \n");
			sql.append("vnOBS3 := 'BLOQ POR ESTOQUE INSUFICIENTE'; \n");
			sql.append("ELSE \n");
			sql.append("IF(vnOBS3 NOT LIKE '%BLOQ POR ESTOQUE INSUFICIENTE%') THEN \n");
			sql.append("vnOBS3 := vnOBS3 || ',' || 'BLOQ POR ESTOQUE INSUFICIENTE'; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("vnCODMTESTOQUE := 'BLQEST'; \n");
			sql.append("vsMENSAGEMITEMERROS := 'Estoque Insuficiente! Qtde disponivel : '||vnQTDISP; \n");
			sql.append("-- fim #3499 \n");
			sql.append("--UPDATE CABPED SET PEDFVBLOQ = 'S', CODMTESTOQUE = vnCODMTESTOQUE, OBS3 = vnOBS3  WHERE NUMPED = pnNUMPED; \n");
			sql.append("--RAISE ERRO_INSERIRITEM; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- Regiao do Cliente o Balcao 1 \n");
			// Balcão orders ('B') are priced with region 1 from here on. The pack lookup in block
			// 2 had already run with the order's own region.
			sql.append("IF vsTPBALCAOTLMK = 'B' THEN \n");
			sql.append("vnNUMREGIAO := 1; \n");
			sql.append("END IF; \n");
			sql.append("-- 5. \n");
			sql.append("vsMENSAGEMITEM := '5.'; \n");
			sql.append("-- TAREFA 5008 \n");
			// Step 5 finds the table price and the minimum price. For USACODBARRA other than '3',
			// BUSCAPVENDAMINIMO supplies both. The minimum is then overridden by the first rule
			// that applies, in this order: an active offer, a client discount policy, the client's
			// own discount, a quantity discount, then the seller's item discount.
			sql.append("if (vsUSACODBARRA <> '3' ) THEN \n");
			sql.append("-- Consistir Preco Minimo \n");
			sql.append("BUSCAPVENDAMINIMO ( pnCODPROD, vnNUMREGIAO, vnNUMPR, \n");
			sql.append("vnPTABELA, vnPVENDAMIN, vsMENSAGEMITEM ); \n");
			sql.append(" \n");
			sql.append(" \n");
			// COUNT queries never raise, so they test for rows before the SELECT INTO statements
			// that would fail on none or many. This inner block has no handler of its own, so its
			// errors go to the handler of block 3.
			sql.append("begin \n");
			sql.append("SELECT COUNT(POLITICADESCONTO.perdesc) \n");
			sql.append("INTO vnPERDESCPOLIDESC \n");
			sql.append("FROM POLITICADESCONTO WHERE CODPROD = pnCODPROD AND CODCLI = vnCODCLI AND NUMREGIAO = vnNUMREGIAO; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("SELECT CLIENTE.perdesc \n");
			sql.append("INTO vnPERDESCCLI \n");
			sql.append("FROM CLIENTE WHERE CODCLI = vnCODCLI; \n");
			sql.append(" \n");
			sql.append(" \n");
			// Counts quantity-discount bands whose quantity range contains vnQT for this product
			// and withdrawal branch. The bounds are inclusive at both ends, so a quantity equal to
			// qtdini or qtdfim matches.
			sql.append("SELECT COUNT(DESCQTDE.perdesc) \n");
			sql.append("INTO vnPERDESCQTD \n");
			sql.append("FROM  DESCQTDE WHERE CODPROD = pnCODPROD AND (vnQT >= DESCQTDE.qtdini AND vnQT <= DESCQTDE.qtdfim)   AND CODFILIAL = pvCODFILIALRETIRA; --Tarefa #211 \n");
			sql.append(" \n");
			sql.append(" \n");
			// PRECO must have exactly one row for the product and region, or SELECT INTO raises.
			// The offer price defaults to 0, and the validity and start dates decide whether the
			// offer is active.
			sql.append("SELECT NVL(PRECO.poferta,0), PRECO.dtvalpreco, PRECO.dtinipreco \n");
			sql.append("INTO vnPOFERTA, vnDATE, vnDATEINI \n");
			sql.append("FROM PRECO WHERE PRECO.CODPROD = pnCODPROD AND PRECO.numregiao = vnNUMREGIAO; \n");
			sql.append(" \n");
			sql.append(" \n");
			// An offer counts only when it is positive and today lies between its start and
			// validity dates. A NULL date makes the test NULL and the offer is skipped. The offer
			// rounded to two places becomes the minimum; for example, 9.499 gives 9.5.
			sql.append("if(vnPOFERTA > 0 AND sysdate <= vnDATE AND vnDATEINI <=  sysdate ) THEN \n");
			sql.append("vnPVENDAMIN := Round(vnPOFERTA,2); \n");
			// vnPERDESCPOLIDESC first held the row count and is now overwritten with the policy
			// percentage itself. For example, a table price of 50 with a 10 percent policy gives a
			// minimum of 45.
			sql.append("ELSE IF(vnPERDESCPOLIDESC > 0 ) THEN \n");
			sql.append("SELECT POLITICADESCONTO.perdesc \n");
			sql.append("INTO vnPERDESCPOLIDESC \n");
			sql.append("FROM POLITICADESCONTO WHERE CODPROD = pnCODPROD AND CODCLI = vnCODCLI AND NUMREGIAO = vnNUMREGIAO; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCPOLIDESC/100)),2); \n");
			// The client's own discount applies only when neither an offer nor a policy applies. A
			// NULL CLIENTE.PERDESC makes the test NULL, so the chain falls through to the quantity
			// rule.
			sql.append("ELSE IF(vnPERDESCCLI > 0) THEN \n");
			sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCCLI/100)),2); \n");
			// The quantity discount is reset to 0 and then re-read. With several matching bands
			// the SELECT INTO raises TOO_MANY_ROWS to the handler of block 3.
			sql.append("ELSE IF (vnPERDESCQTD >0) THEN \n");
			sql.append("vnPERDESCQTD := 0; \n");
			sql.append("SELECT DESCQTDE.perdesc, DESCQTDE.DTINI, DESCQTDE.DTFIM \n");
			sql.append("INTO vnPERDESCQTDAUX, vnDTINIDESCQTDE, vnDTFIMDESCQTDE \n");
			sql.append("FROM  DESCQTDE WHERE CODPROD = pnCODPROD AND (vnQT >= DESCQTDE.qtdini AND vnQT <= DESCQTDE.qtdfim)  AND CODFILIAL = pvCODFILIALRETIRA; --Tarefa #211 \n");
			// With a start date, the discount needs the start reached and either no end date or an
			// end not yet passed. Without a start date, it needs an end date not yet passed, so a
			// band with neither date never applies. Each applied case sets VNUSOUDESCQTD.
			sql.append("IF(vnDTINIDESCQTDE IS NOT NULL) THEN  --#4226 \n");
			sql.append("    IF(vnDTINIDESCQTDE <= SYSDATE) THEN \n");
			sql.append("     IF(vnDTFIMDESCQTDE IS NOT NULL) THEN \n");
			sql.append("        IF(sysdate <= vnDTFIMDESCQTDE) THEN \n");
			sql.append("             vnPERDESCQTD := vnPERDESCQTDAUX; \n");
			sql.append("\t\t\t VNUSOUDESCQTD := 'S'; --#6752 \n");
			sql.append("       END IF; \n");
			sql.append(" \n");
			sql.append("     ELSE \n");
			sql.append("        vnPERDESCQTD := vnPERDESCQTDAUX; \n");
			sql.append("\t\tVNUSOUDESCQTD := 'S'; --#6752 \n");
			sql.append("     END IF; \n");
			sql.append("    END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("ELSE \n");
			sql.append(" \n");
			sql.append("    IF(vnDTFIMDESCQTDE IS NOT NULL) THEN \n");
			sql.append("         IF(sysdate <= vnDTFIMDESCQTDE) THEN \n");
			sql.append("             vnPERDESCQTD := vnPERDESCQTDAUX; \n");
			sql.append("\t\t\t VNUSOUDESCQTD := 'S'; --#6752 \n");
			sql.append("        END IF; \n");
			sql.append(" \n");
			sql.append("    END IF; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			// With the dates met, a table price of 20 and 5 percent give a minimum of 19. With the
			// dates failing, vnPERDESCQTD stays 0 and the minimum is the rounded table price.
			sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCQTD/100)),2); \n");
			// The seller's item discount is the last rule in the chain. It applies only when
			// PERMITEDESCITEM is not 'S' and its percentage exceeds vnPERDESC. A NULL
			// PERMITEDESCITEM makes the test NULL and skips it.
			sql.append("ELSE IF (vsPERMITEDESCITEM <> 'S') AND (vnPERDESCITEM > vnPERDESC) THEN \n");
			sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCITEM/100)),2); \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END; \n");
			sql.append(" \n");
			sql.append(" \n");
			// With USACODBARRA '3', prices come from EMBALAGEMREGIAO for this product, barcode,
			// region and branch. The table price is the PVENDA column chosen by plan number 1 to
			// 6, so plan 2 picks PVENDA2 and any other plan gives 0. The pack's discount, offer
			// and unit count are read with defaults.
			sql.append("ELSE IF(vsUSACODBARRA = '3') THEN \n");
			sql.append("-- TAREFA 5008 \n");
			sql.append("SELECT \n");
			sql.append("NVL(DECODE(vnNUMPR, 1, EMBALAGEMREGIAO.PVENDA1, 2, EMBALAGEMREGIAO.PVENDA2, 3, EMBALAGEMREGIAO.PVENDA3, \n");
			sql.append("4, EMBALAGEMREGIAO.PVENDA4, 5, EMBALAGEMREGIAO.PVENDA5, 6, EMBALAGEMREGIAO.PVENDA6, 0),0), \n");
			sql.append("NVL(EMBALAGEMREGIAO.PERDESC,0), \n");
			sql.append("NVL(EMBALAGEMREGIAO.POFERTA,0), \n");
			sql.append("NVL(EMBALAGEMREGIAO.QTUNIT,1) \n");
			sql.append("INTO vnPTABELA, \n");
			sql.append("vnPERDESC, \n");
			sql.append("vnPOFERTA, \n");
			sql.append("vnQTUNIT \n");
			sql.append("FROM EMBALAGEMREGIAO \n");
			sql.append("WHERE CODPROD = pnCODPROD \n");
			sql.append("AND CODBARRA = pnCODBARRA \n");
			sql.append("AND NUMREGIAO = vnNUMREGIAO \n");
			sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append(" --ELSE IF(vsUSACODBARRA = '2') THEN  -- Tarefa#1623 \n");
			sql.append(" --SELECT \n");
			sql.append(" --NVL(DECODE(vnNUMPR, 1, EMBALAGEM.PVENDA1, 2, EMBALAGEM.PVENDA2, 3, EMBALAGEM.PVENDA3, \n");
			sql.append(" --4, EMBALAGEM.PVENDA4, 5, EMBALAGEM.PVENDA5, 6, EMBALAGEM.PVENDA6, 0),0), \n");
			sql.append(" --NVL(EMBALAGEM.PERDESCEMB,0), \n");
			sql.append("-- NVL(EMBALAGEM.POFERTA,0), \n");
			sql.append(" --NVL(EMBALAGEM.QTUNIT,1) \n");
			sql.append(" --INTO vnPTABELA, \n");
			sql.append(" --vnPERDESC, \n");
			sql.append(" --vnPOFERTA, \n");
			sql.append(" --vnQTUNIT \n");
			sql.append(" --FROM EMBALAGEM \n");
			sql.append(" --WHERE CODPROD = pnCODPROD \n");
			sql.append(" --AND CODBARRA = pnCODBARRA \n");
			sql.append("-- AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- \n");
			// The minimum is the pack price less the pack discount. For example, 30 with 10
			// percent gives 27.
			sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESC/100)),2); \n");
			sql.append("-- vnPVENDAMIN := (vnPVENDAMIN-0.01); \n");
			sql.append("-- \n");
			// A positive pack offer replaces both the table price and the minimum, regardless of
			// dates; an offer of 25 makes both 25.
			sql.append("IF vnPOFERTA > 0 THEN \n");
			sql.append("-- \n");
			sql.append("vnPTABELA := vnPOFERTA; \n");
			sql.append("vnPVENDAMIN := vnPOFERTA; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("--END IF; \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			// This check runs after both pricing branches and can replace any minimum set above,
			// an offer included. For example, table 40 with an item discount of 15 and vnPERDESC 5
			// gives a minimum of 34.
			sql.append("IF (vsPERMITEDESCITEM <> 'S') AND (vnPERDESCITEM > vnPERDESC) THEN \n");
			sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCITEM/100)),2); \n");
			sql.append("END IF; \n");

			sql.append("-- 6. \n");
			sql.append("vsMENSAGEMITEM := '6.'; \n");
			// Step 6 adds the payment plan's financial rate to the table price. For example, 100
			// with PERTXFIN 2 becomes 102. The minimum was computed earlier, so it stays based on
			// the plain price.
			sql.append("vnPTABELA := (vnPTABELA + \n");
			sql.append("(vnPTABELA * vnPERTXFIN / 100)); \n");
			sql.append(" \n");
			sql.append(" \n");
			// A price below the minimum is only a warning here. It needs no positive offer price,
			// a type outside 4, 5, 6, 20, 12, 18 and 10, a position that is neither O nor P, and
			// no discount policy row for this product, region and client. It then records
			// BLQPMINIMO and the OBS3 reason without raising.
			sql.append("IF  vnPOFERTA <= 0 THEN --Tarefa #380 \n");
			sql.append("          IF vsTIPO NOT IN (4,5,6,20,12,18) THEN \n");
			sql.append("            IF vsPOSICAO <> 'O' THEN \n");
			sql.append("              IF vsTIPO NOT IN (10) THEN \n");
			sql.append("                IF vnPVENDA < vnPVENDAMIN THEN \n");
			sql.append("                  IF vsPOSICAO <> 'P' THEN \n");
			sql.append("                    -- 6.1 \n");
			sql.append("                    vsMENSAGEMITEM := '6.1'; \n");
			sql.append("                    -- Tarefa  - Dev Cinco - 26/11/2007 \n");
			// Counts policy rows for this product, region and client. A client with its own policy
			// is never warned here, whatever the price.
			sql.append("                    SELECT COUNT(*) \n");
			sql.append("                    INTO vnCODPRODPOLIDESC \n");
			sql.append("                    FROM POLITICADESCONTO \n");
			sql.append("                    WHERE CODPROD = pnCODPROD \n");
			sql.append("                    AND NUMREGIAO = vnNUMREGIAO \n");
			sql.append("                    AND CODCLI = vnCODCLI; \n");
			sql.append("                      IF NVL(vnCODPRODPOLIDESC,0) = 0 THEN \n");
			sql.append("                      -- Fim Tarefa  - Dev Cinco - 26/11/2007 \n");
			// The message literal spans two Java lines, so the stored text contains a line break.
			// Both prices are shown rounded to two places, sent price first and minimum second.
			sql.append("                      vsMENSAGEMITEM := vsMENSAGEMITEM||'Codigo do Produto : '||pnCODPROD||' \n");
			sql.append("                      * -> Preco Abaixo do Minimo : ('||Round(vnPVENDA,2)||'*<->*'||round(vnPVENDAMIN,2)||' )' ; \n");
			sql.append("                      IF(vnOBS3 IS NULL OR vnOBS3 = '') THEN \n");
			sql.append("                        vnOBS3 := 'BLOQ POR PRECO ABAIXO DO MINIMO'; \n");
			sql.append("                        ELSE \n");
			sql.append("                        IF(vnOBS3 NOT LIKE '%BLOQ POR PRECO ABAIXO DO MINIMO%') THEN \n");
			sql.append("                        vnOBS3 := vnOBS3 || ',' || 'BLOQ POR PRECO ABAIXO DO MINIMO'; \n");
			sql.append("                        END IF; \n");
			sql.append("                      END IF; \n");
			sql.append("                      vnCODMTPMINIMO := 'BLQPMINIMO'; \n");
			sql.append(" \n");
			// The first warning takes the whole message. Later ones are appended after ';' in a
			// shorter form.
			sql.append("                      IF(vsMENSAGEMITEMERROS IS NULL OR vsMENSAGEMITEMERROS = '') THEN \n");
			sql.append("                      vsMENSAGEMITEMERROS := vsMENSAGEMITEM; \n");
			sql.append("                      ELSE vsMENSAGEMITEMERROS := vsMENSAGEMITEMERROS || ';' || 'Preco Abaixo do Minimo :('||Round(vnPVENDA,2)||'*<->*'||round(vnPVENDAMIN,2)||' )'; \n");
			sql.append("                      END IF; \n");
			sql.append(" \n");
			sql.append("        --            UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			sql.append("        --            RAISE ERRO_INSERIRITEM; \n");
			sql.append("                      END IF; \n");
			sql.append("                  END IF; \n");
			sql.append("                END IF; \n");
			sql.append("              END IF; \n");
			sql.append("            END IF; \n");
			sql.append("          END IF; \n");
			sql.append("        END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- Calcular Impostos \n");
			sql.append("-- 7. \n");
			sql.append("vsMENSAGEMITEM := '7.'; \n");
			// Step 7 works out an ST-free sale price, only when TPCALCST is '1'. The unadjusted
			// table price is read into vnPTABELA_AUX from PRECO or from EMBALAGEMREGIAO, depending
			// on USACODBARRA.
			sql.append("IF vsTPCALCST = '1' THEN \n");
			sql.append(" if (vsUSACODBARRA <> '3' ) THEN \n");
			sql.append(" --SELECT \n");
			sql.append("   -- NVL(DECODE(vnNUMPR, 1, PRECO.PVENDA1, 2, PRECO.PVENDA2, 3, PRECO.PVENDA3, \n");
			sql.append("     -- 4, PRECO.PVENDA4, 5, PRECO.PVENDA5, 6, PRECO.PVENDA6, 0),0) \n");
			sql.append("   SELECT \n");
			sql.append("    NVL(PRECO.PTABELA,0) \n");
			sql.append("   INTO vnPTABELA_AUX \n");
			sql.append("  FROM PRECO \n");
			sql.append("  WHERE CODPROD = pnCODPROD \n");
			sql.append("AND NUMREGIAO = vnNUMREGIAO; \n");
			sql.append("ELSE IF(vsUSACODBARRA = '3') THEN \n");
			sql.append("SELECT \n");
			sql.append("EMBALAGEMREGIAO.PTABELA \n");
			sql.append("INTO vnPTABELA_AUX \n");
			sql.append("FROM EMBALAGEMREGIAO \n");
			sql.append("WHERE CODPROD = pnCODPROD \n");
			sql.append("AND CODBARRA = pnCODBARRA \n");
			sql.append("AND NUMREGIAO = vnNUMREGIAO \n");
			sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append("--ELSE IF (vsUSACODBARRA = '2') THEN  -- Tarefa#1623 \n");
			sql.append("--SELECT \n");
			sql.append("--EMBALAGEM.PTABELA \n");
			sql.append("--INTO vnPTABELA_AUX \n");
			sql.append("--FROM EMBALAGEM \n");
			sql.append("--WHERE CODPROD = pnCODPROD \n");
			sql.append("--AND CODBARRA = pnCODBARRA \n");
			sql.append("--AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append("--END IF; \n");
			sql.append("END IF; \n");
			// Keeps a copy of the table price before CALCULAR_IMPOSTOS receives vnPTABELA_AUX, so
			// it can be put back afterwards.
			sql.append("vnPTABELA_AUX_53 := vnPTABELA_AUX; --Tarefa #1197 \n");
			sql.append(" \n");
			// The first CALCULAR_IMPOSTOS call uses the table price as its base to obtain the ST,
			// IPI and FCP-ST amounts that are then taken out of the sale price. Its message is not
			// checked.
			sql.append(" CALCULAR_IMPOSTOS( \n");
			sql.append("pnCODPROD, \n");
			sql.append("vnNUMREGIAO, \n");
			sql.append("vnPTABELA_AUX, --PVENDA \n");
			sql.append("vsTPCALCST, \n");
			sql.append("vsISENTOICM, \n");
			sql.append("vsSUFRAMA, \n");
			sql.append("vsTIPOFJ, \n");
			sql.append("vnINDICE, \n");
			sql.append("vsTIPO, \n");
			sql.append("vsESTADOENT, \n");
			sql.append("vsUFFILIAL, \n");
			sql.append("0, \n");
			sql.append("0, \n");
			sql.append("vnQT, \n");
			sql.append("vsTIPOVEND, \n");
			sql.append("vnPERCOMVEND, \n");
			sql.append("vnPERCOMCLI, \n");
			sql.append("pvCODFILIALRETIRA, \n");
			sql.append("0, \n");
			sql.append("vsTPBALCAOTLMK, \n");
			sql.append("vnPTABELA, \n");
			sql.append("vnPVENDA, \n");
			sql.append("-- pnNUMPED, -- 6153 \n");
			sql.append("vnCODCLI, -- 6153 \n");
			sql.append("pnCODBARRA, -- 6312 \n");
			sql.append("vnVLBASEST, \n");
			sql.append("vnST, \n");
			sql.append("vnVLBASEICM, \n");
			sql.append("vnVLICM, \n");
			sql.append("vnPERICM, \n");
			sql.append("vnVLBASEIPI, \n");
			sql.append("vnVLIPI, \n");
			sql.append("vnPERIPI, \n");
			sql.append("vnVLISENTO, \n");
			sql.append("vnVLOUTRAS, \n");
			sql.append("vnCODFISCAL, \n");
			sql.append("vnCODTRIBUT, \n");
			sql.append("vsSITTRIBUT, \n");
			sql.append("vnPERCOM, \n");
			sql.append("vnCUSTOFIN, \n");
			sql.append("vnCUSTOREAL, \n");
			sql.append("vnCUSTOCONT, \n");
			sql.append("vnVLFCP, \n");
			sql.append("vnPERFCP, \n");
			sql.append("vnVLBASEFCPST, \n");
			sql.append("vnVLBASEFCP, \n");
			sql.append("vnPERFCPST, \n");
			sql.append("vnVLFCPST, \n");
			sql.append("vnVLBASEFCPSTRET, \n");
			sql.append("vnPSTRET, \n");
			sql.append("vnVLFCPSTRET, \n");
			sql.append("vnPERFCPSTRET, \n");
			sql.append("vsMENSAGEMITEM); \n");
			sql.append(" \n");
			// If vnPTABELA_AUX is 0 after the call, the saved copy is restored. Should both be 0,
			// the divisions below raise ZERO_DIVIDE into the handler of block 3.
			sql.append("IF vnPTABELA_AUX = 0 THEN   --Tarefa #1197 \n");
			sql.append(" \n");
			sql.append("vnPTABELA_AUX := vnPTABELA_AUX_53; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("IF vsTPCALCIPI = '1' THEN \n");
			sql.append(" \n");
			sql.append("vnPVENDA_AUX_ST := ((vnPVENDA - ((vnPVENDA / vnPTABELA_AUX ) * NVL(vnVLIPI,0)))); \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			// The sale price loses the ST and FCP-ST shares, scaled by sale price over table
			// price. For example, sale 110, table 100, ST 8 and FCP-ST 2 give 110 − 1.1 × 8 =
			// 101.2, then 101.2 − 1.1 × 2 = 99.
			sql.append("vnPVENDA_AUX_ST := ((vnPVENDA - ((vnPVENDA / vnPTABELA_AUX ) * NVL(vnST,0)))); \n");
			sql.append("vnPVENDA_AUX_ST := ((vnPVENDA_AUX_ST - ((vnPVENDA / vnPTABELA_AUX ) * NVL(vnVLFCPST,0)))); \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			// When no reduction was computed, because TPCALCST is not '1' or the result is exactly
			// 0, the full sale price becomes the base for the second calculation.
			sql.append("IF(vnPVENDA_AUX_ST = 0) THEN \n");
			sql.append("    vnPVENDA_AUX_ST := vnPVENDA; \n");
			sql.append(" END IF; \n");
			sql.append(" \n");
			// The second CALCULAR_IMPOSTOS call, on the ST-free base, produces the taxes, costs,
			// fiscal codes and commission stored on the item.
			sql.append("CALCULAR_IMPOSTOS( \n");
			sql.append("pnCODPROD, \n");
			sql.append("vnNUMREGIAO, \n");
			sql.append("vnPVENDA_AUX_ST, \n");
			sql.append("vsTPCALCST, \n");
			sql.append("vsISENTOICM, \n");
			sql.append("vsSUFRAMA, \n");
			sql.append("vsTIPOFJ, \n");
			sql.append("vnINDICE, \n");
			sql.append("vsTIPO, \n");
			sql.append("vsESTADOENT, \n");
			sql.append("vsUFFILIAL, \n");
			sql.append("0, \n");
			sql.append("0, \n");
			sql.append("vnQT, \n");
			sql.append("vsTIPOVEND, \n");
			sql.append("vnPERCOMVEND, \n");
			sql.append("vnPERCOMCLI, \n");
			sql.append("pvCODFILIALRETIRA, \n");
			sql.append("0, \n");
			sql.append("vsTPBALCAOTLMK, \n");
			sql.append("vnPTABELA, \n");
			sql.append("vnPVENDA, \n");
			sql.append("-- pnNUMPED, -- 6153 \n");
			sql.append("vnCODCLI, -- 6153 \n");
			sql.append("pnCODBARRA, -- 6312 \n");
			sql.append("vnVLBASEST, \n");
			sql.append("vnST, \n");
			sql.append("vnVLBASEICM, \n");
			sql.append("vnVLICM, \n");
			sql.append("vnPERICM, \n");
			sql.append("vnVLBASEIPI, \n");
			sql.append("vnVLIPI, \n");
			sql.append(" vnPERIPI, \n");
			sql.append("vnVLISENTO, \n");
			sql.append("vnVLOUTRAS, \n");
			sql.append("vnCODFISCAL, \n");
			sql.append("vnCODTRIBUT, \n");
			sql.append("vsSITTRIBUT, \n");
			sql.append("vnPERCOM, \n");
			sql.append("vnCUSTOFIN, \n");
			sql.append("vnCUSTOREAL, \n");
			sql.append("vnCUSTOCONT, \n");
			sql.append("vnVLFCP, \n");
			sql.append("vnPERFCP, \n");
			sql.append("vnVLBASEFCPST, \n");
			sql.append("vnVLBASEFCP, \n");
			sql.append("vnPERFCPST, \n");
			sql.append("vnVLFCPST, \n");
			sql.append("vnVLBASEFCPSTRET, \n");
			sql.append("vnPSTRET, \n");
			sql.append("vnVLFCPSTRET, \n");
			sql.append("vnPERFCPSTRET, \n");
			sql.append("vsMENSAGEMITEM); \n");
			// Unlike the first call, a message other than 'OK' here blocks the order and raises
			// ERRO_INSERIRITEM.
			sql.append("IF vsMENSAGEMITEM <> 'OK' THEN \n");
			sql.append("UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			sql.append("RAISE ERRO_INSERIRITEM; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("-- 7874 \n");
			// With TPCALCIPI '1' the item keeps the gross sale price. Otherwise the ST-free base
			// becomes the sale price from here on.
			sql.append("IF vsTPCALCIPI = '1'\n");
			sql.append("THEN\n");
			sql.append("\tvnPVENDA := vnPVENDA;\n");
			sql.append("ELSE\n");
			sql.append("\tvnPVENDA := vnPVENDA_AUX_ST;\n");
			sql.append("END IF;\n");
			sql.append(" \n");
			sql.append(" --Tarefa #1125 \n");
			// A zero price falls back to the price the handheld sent, divided by the unit count
			// under the master factor. For example, 60 with 12 units gives 5.
			sql.append("IF vnPVENDA = 0 THEN \n");
			sql.append(" \n");
			sql.append("IF (pnUSAFATORMASTER = 'S') THEN --Tarefa #2168 \n");
			sql.append(" \n");
			sql.append("vnPVENDA := pnPVENDA / vnQTUNITPROD; \n");
			sql.append(" \n");
			sql.append("ELSE \n");
			sql.append(" \n");
			sql.append("vnPVENDA := pnPVENDA; \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("END IF; \n");

			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append(" \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED CALCULAR IMPOSTOS','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append("-- 8. \n");
			sql.append("vsMENSAGEMITEM := '8.'; \n");
			sql.append("-- Calcular o Peso e Volume \n");
			// Step 8 reads weight, volume, stock conversion factor, main product and packaging
			// from PRODUTO. PESOQUANTIDADE defaults to 'N' and the conversion factor to 0.
			sql.append("SELECT NVL(PESOBRUTO,0), NVL(PESOLIQ,0), NVL(VOLUME,0), NVL(PESOQUANTIDADE,'N') AS PESOQUANTIDADE, \n");
			sql.append("CODPRODPRINC, NVL(FATORCONVBAIXAESTOQUE,0) AS FATORCONVBAIXAESTOQUE, \n");
			sql.append("CODBARRA, EMBALAGEM, EMBALAGEMASTER, UNIDADE, UNIDADEMASTER \n");
			sql.append("INTO vnPESOBRUTO, vnPESOLIQ, vnVOLUME, vsPESOQUANT, \n");
			sql.append("vnCODPRODPRINC, vnFATORCONVBAIXAESTOQUE, \n");
			sql.append("vnCODBARRA, vsEMBALAGEM, vsEMBALAGEMASTER, vsUNIDADE, vsUNIDADEMASTER \n");
			sql.append("FROM PRODUTO \n");
			sql.append("WHERE CODPROD = pnCODPROD; \n");
			sql.append(" \n");
			sql.append("--IF(vsUSACODBARRA = '2') THEN -- Tarefa#1623 \n");
			sql.append(" \n");
			sql.append("--SELECT EMBALAGEM.EMBALAGEM, EMBALAGEM.UNIDADE \n");
			sql.append("--INTO vsEMBALAGEM,vsUNIDADE \n");
			sql.append("--FROM EMBALAGEM \n");
			sql.append("--WHERE CODPROD = pnCODPROD \n");
			sql.append("--AND CODBARRA = pnCODBARRA \n");
			sql.append("--AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append(" \n");
			// For USACODBARRA '3', the pack's own packaging and unit replace the product's. The
			// pack row must exist once for this barcode, region and branch.
			sql.append(" IF (vsUSACODBARRA = '3') THEN \n");
			sql.append(" \n");
			sql.append("SELECT EMBALAGEMREGIAO.EMBALAGEM, EMBALAGEMREGIAO.UNIDADE \n");
			sql.append("INTO vsEMBALAGEM,vsUNIDADE \n");
			sql.append("FROM EMBALAGEMREGIAO \n");
			sql.append("WHERE CODPROD = pnCODPROD \n");
			sql.append("AND CODBARRA = pnCODBARRA \n");
			sql.append("AND NUMREGIAO = vnNUMREGIAO \n");
			sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append(" \n");
			sql.append("--END IF; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			// The handler of block 3 adds the order, product and pvMENSAGEM to the message, puts
			// it after the stored RETORNOITEM text, logs it, blocks the header and re-raises. The
			// outer ROLLBACK later undoes these uncommitted writes and writes the message again.
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM||'->'||'. \n");
			sql.append("Erro na Selecao dos Dados para Inclusao do Pedido, Pedido N.: '||pnNUMPED|| \n");
			sql.append("' - Produto : '||pnCODPROD||pvMENSAGEM; \n");
			sql.append("--  INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
			sql.append("-- pnCODPROD, pnNUMPEDANDROID); \n");
			sql.append("UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = (vsMENSAGEMITEMAUX||' \n");
			sql.append("\t\t'||vsMENSAGEMITEM) WHERE RETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("\t\t    and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("       vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append(" \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ERRO INSERIR ITEMPED - '||vsMENSAGEMITEM,'I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append("UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			sql.append("RAISE; \n");
			sql.append("END; \n");
			sql.append("-- 9. \n");
			sql.append("vsMENSAGEMITEM := '9'; \n");
			// Block 4 writes the item, the header totals and the stock. Its handler logs the
			// error, blocks the order and re-raises.
			sql.append("BEGIN \n");
			sql.append("-- \n");
			// The next sequence number is the highest SEQ plus one, or 1 for an empty order,
			// because MAX over no rows is NULL. The delivery type copies the highest TPENTREGAITEM
			// among existing items and is NULL for the first item.
			sql.append("SELECT NVL((MAX(NVL(ITEMPED.SEQ,0))+1),1) AS PROXSEQ, MAX(TPENTREGAITEM) AS TPENTREGAITEM \n");
			sql.append("INTO vnPROXSEQ, vsTPENTREGAITEM \n");
			sql.append("FROM ITEMPED \n");
			sql.append("WHERE NUMPED = pnNUMPED; \n");
			// The stored discount percentage compares the sale price, rounded to NUMCASASDECVENDA
			// places, with the rate-adjusted table price. A zero table price gives 0 instead of
			// dividing. For example, table 102 and price 91.8 give 10.
			sql.append("IF vnPTABELA <> 0 THEN \n");
			sql.append("--if(pnUSAFATORMASTER = 'N') THEN \n");
			sql.append("vnPERDESC := Round((((vnPTABELA-(ROUND(vnPVENDA, vnNUMCASASDECVENDA)))/vnPTABELA)*100),2); \n");
			sql.append("--ELSE \n");
			sql.append("--   vnPERDESC := Round((((vnPTABELA-vnPVENDA)/vnPTABELA)*100),2); \n");
			sql.append("--END IF; \n");
			sql.append("ELSE \n");
			sql.append("vnPERDESC := 0; \n");
			sql.append("END IF; \n");
			// The percentage is clamped to the range −999.99 to 999.99. A price far above a small
			// table price, say 50 against 2, gives −2400 and is stored as −999.99.
			sql.append("IF vnPERDESC < -999.99 THEN \n");
			sql.append("vnPERDESC := -999.99; \n");
			sql.append("END IF; \n");
			sql.append("IF vnPERDESC > 999.99 THEN \n");
			sql.append("vnPERDESC := 999.99; \n");
			sql.append("END IF; \n");
			sql.append("-- 10. \n");
			sql.append("vsMENSAGEMITEM := '10'; \n");
			sql.append("vnTOTST := vnTOTST + vnST; \n");
			sql.append("vnTOTIPI := vnTOTIPI + vnVLIPI; \n");
			sql.append("-- \n");
			sql.append("--PROCESSO VERBA \n");
			sql.append(" \n");
			// Verba is computed per item. Its four results are cleared first so values from this
			// call never mix with leftovers.
			sql.append("IF(vnUSAVERBA IS NOT NULL AND vnUSAVERBA = 'S') THEN \n");
			sql.append("    vnPERDESCINIVERBA := NULL; \n");
			sql.append("    vnPERDESCFIMVERBA := NULL; \n");
			sql.append("   vnVLVERBAFLEX_CRED := NULL; \n");
			sql.append("    vnVLVERBAFLEX_DEB := NULL; \n");
			sql.append(" \n");
			// PRECO's table price and allowed discount for the product and region are the verba
			// base. vnPERDESCVERBAAUX is the item's discount with NULL taken as 0.
			sql.append("SELECT NVL(PRECO.PTABELA,0), PRECO.PERDESC \n");
			sql.append("INTO vnPTABELA36, vnPERDESC36 \n");
			sql.append("FROM PRECO WHERE PRECO.CODPROD = pnCODPROD AND PRECO.numregiao = vnNUMREGIAO;  \n");
			sql.append(" \n");
			sql.append("IF(vnPERDESC IS NULL) THEN \n");
			sql.append("    vnPERDESCVERBAAUX := 0; \n");
			sql.append("    ELSE  \n");
			sql.append("        vnPERDESCVERBAAUX := vnPERDESC; \n");
			sql.append("\tEND IF; \n");
			sql.append(" \n");
			// A credit records the unused discount, allowed minus given. For example, allowed 10,
			// given 4 and table 50 give 6 percent, a value of 3. The status becomes 'VC'.
			sql.append("if(pnUSAVERBA_CRED IS NOT NULL AND pnUSAVERBA_CRED = 'S') THEN  \n");
			sql.append(" \n");
			sql.append("    vnDESCECONOMIZADO := vnPERDESC36 - vnPERDESCVERBAAUX; \n");
			sql.append("     vnVLECONOMIZADO := (vnPTABELA36*vnDESCECONOMIZADO)/100; \n");
			sql.append("  \n");
			sql.append("    vnPERDESCINIVERBA := vnPERDESC36; \n");
			sql.append("     vnPERDESCFIMVERBA := vnPERDESCVERBAAUX; \n");
			sql.append("     vnVLVERBAFLEX_CRED := vnVLECONOMIZADO; \n");
			sql.append("  \n");
			sql.append("     vnSTATUSVERBA := 'VC'; \n");
			sql.append("  \n");
			sql.append("  \n");
			sql.append(" END IF; \n");
			sql.append("  \n");
			// The debit reverses the subtraction. When both flags are 'S' both values are set, and
			// because this runs second the status ends as 'VCD'.
			sql.append(" IF(pnUSAVERBA_DEB IS NOT NULL AND pnUSAVERBA_DEB = 'S') THEN  \n");
			sql.append("  \n");
			sql.append("     vnDESCECONOMIZADO := vnPERDESCVERBAAUX -vnPERDESC36 ; \n");
			sql.append("     vnVLECONOMIZADO := (vnPTABELA36*vnDESCECONOMIZADO)/100; \n");
			sql.append("      \n");
			sql.append("     vnPERDESCINIVERBA := vnPERDESC36; \n");
			sql.append("     vnPERDESCFIMVERBA :=vnPERDESCVERBAAUX; \n");
			sql.append("     vnVLVERBAFLEX_DEB := vnVLECONOMIZADO; \n");
			sql.append("      \n");
			sql.append("     vnSTATUSVERBA := 'VCD'; \n");
			sql.append("  \n");
			sql.append(" END IF; \n");
			sql.append("  \n");
			// Without verba the stored flags are cleared, so the item records no verba use.
			sql.append(" ELSE \n");
			sql.append(" vnUSAVERBA_CRED := ''; \n");
			sql.append(" vnUSAVERBA_DEB := ''; \n");
			sql.append("  \n");
			sql.append(" END IF; \n");
			sql.append("  \n");
			// An item is merged into an existing row only when its note is none of BRINDE, AVARIA
			// PALM, LOTE AUT or TROCA PROD and it is not a resend. A NULL note makes the test
			// NULL, so such items skip the merge and are inserted in step 11.
			sql.append("IF ( ((pvOBS <> 'BRINDE') AND (pvOBS <> 'AVARIA PALM') AND (pvOBS <> 'LOTE AUT') AND (pvOBS <> 'TROCA PROD')) AND (vsEXISTEITEMNOPEDIDO <> 'S')) THEN \n");
			sql.append("-- Alterar Item \n");
			sql.append("--1037 \n");
			// The sale price is rounded to NUMCASASDECVENDA places before it is stored, so the
			// header total and later steps use the stored value.
			sql.append("vnPVENDA :=ROUND(vnPVENDA, vnNUMCASASDECVENDA); \n");
			sql.append("UPDATE ITEMPED SET \n");
			// Quantities accumulate onto the existing row. Under USACODBARRA '3' they are
			// multiplied by the pack units and the prices divided by them; for example, 5 stored
			// plus 2 packs of 6 gives 17. QTORIG adds the unconverted quantity.
			sql.append("QTPEDIDA = NVL(QTPEDIDA,0) + DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT), \n");
			sql.append("QTORIG = NVL(QTORIG,0) + vnQT, \n");
			sql.append("PTABELA = DECODE(vsUSACODBARRA,'3', (vnPTABELA / vnQTUNIT), vnPTABELA), \n");
			sql.append("PVENDA = (DECODE(vsUSACODBARRA,'3', (vnPVENDA / vnQTUNIT), vnPVENDA)),--5 \n");
			sql.append("PVENDAORIG = vnPVENDA, \n");
			sql.append("PERDESC = vnPERDESC, \n");
			sql.append("VLCUSTOFIN = DECODE(vsTIPO,6,0, ROUND(vnCUSTOFIN,vnNUMCASASDESCCUSTO)), \n");
			sql.append("VLCUSTOREAL = DECODE(vsTIPO,6,0, ROUND(vnCUSTOREAL,vnNUMCASASDESCCUSTO)), \n");
			sql.append("PERCOM = vnPERCOM, \n");
			sql.append("ST = vnST, \n");
			sql.append("VLIPI = vnVLIPI, \n");
			sql.append("TPENTREGAITEM = vsTPENTREGAITEM, \n");
			// PVENDAEMB is the sale price itself when TPCALCST is '1'. Otherwise ST and IPI are
			// added to it, with NULL taxes counted as 0.
			sql.append("PVENDAEMB = (DECODE(vsTPCALCST,'1',vnPVENDA,(vnPVENDA+NVL(vnST,0)+NVL(vnVLIPI,0)))), \n");
			sql.append("GERARSALDOFLEXVENDA = pnGERARSALDOFLEX \n");
			sql.append("WHERE NUMPED = pnNUMPED \n");
			sql.append("AND CODPROD = pnCODPROD \n");
			sql.append("AND CODFILIALRETIRA = pvCODFILIALRETIRA \n");
			// Both DECODE branches return pnCODBARRA, so the row must carry exactly this barcode.
			// ROWNUM = 1 limits the change to one matching row.
			sql.append("AND CODBARRA = DECODE(pnCODBARRA,0,pnCODBARRA,pnCODBARRA) \n");
			sql.append("AND ROWNUM = 1; \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append("-- 11. \n");
			sql.append("vsMENSAGEMITEM := '11'; \n");
			// Step 11 inserts when the merge changed no row, or when the note is one of the four
			// markers or NULL, provided the item is not a resend. Marker items therefore always
			// get their own row.
			sql.append("IF ( (SQL%ROWCOUNT = 0) OR (pvOBS = 'BRINDE') OR (pvOBS = 'AVARIA PALM') OR (pvOBS = 'LOTE AUT') OR (pvOBS = 'TROCA PROD') OR (pvOBS IS NULL) ) THEN \n");
			sql.append("IF(vsEXISTEITEMNOPEDIDO <> 'S') THEN \n");
			sql.append("vnPVENDA :=ROUND(vnPVENDA, vnNUMCASASDECVENDA); \n");
			// Forty columns, numbered in the comments of both lists. The VALUES entries are
			// matched by position and must stay in the same order as the column names.
			sql.append("INSERT INTO ITEMPED \n");
			sql.append("( \n");
			sql.append("NUMPED, --1 \n");
			sql.append("CODPROD, --2 \n");
			sql.append("QTPEDIDA, --3 \n");
			sql.append("PTABELA,--4 \n");
			sql.append("PVENDA,--5 \n");
			sql.append("PVENDAORIG,--6 \n");
			sql.append("PERDESC, --7 \n");
			sql.append("VLCUSTOFIN, --8 \n");
			sql.append("VLCUSTOREAL, --9 \n");
			sql.append("VLCUSTOCONT, --10 \n");
			sql.append("PERCOM, --11 \n");
			sql.append("ST, --12 \n");
			sql.append("VLIPI, --13 \n");
			sql.append("STORIG, --14 \n");
			sql.append("VLIPIORIG,--15 \n");
			sql.append("SEQ, --16 \n");
			sql.append("CODFILIALRETIRA, --17 \n");
			sql.append("OBS, --18 \n");
			sql.append("QTPEDIDAPCA, --19 \n");
			sql.append("QTORIG, --20 \n");
			sql.append("TPENTREGAITEM,--21 \n");
			sql.append("CODBARRA, --22 \n");
			sql.append("EMBALAGEMORIG,--23 \n");
			sql.append("UNORIG, --24 \n");
			sql.append("PVENDAEMB, --25 \n");
			sql.append("QTUNITCX, --26 \n");
			sql.append("USAFATORMASTER, --27 \n");
			sql.append("VLFCPST, --28 \n");
			sql.append("FCPSTORIG, --29 \n");
			sql.append("QTPEDIDAORIG, --30 \n");
			sql.append("GERARSALDOFLEXVENDA, --31 \n");
			sql.append("DESCALT, --32 \n");
			sql.append("USADESCQTDE_DESCMISTO2, --33  \n ");
			sql.append("USADESCQTDE_DESCMISTO3, --34 \n");
			sql.append("BASE_VERBAFLEX_PERDESCINI, --35 \n");
			sql.append("BASE_VERBAFLEX_PERDESCFINAL, --36 \n");
			sql.append("VLVERBAFLEX_CREDITO, --37 \n");
			sql.append("VLVERBAFLEX_DEBITO, --38  \n");
			sql.append("USAVERBAFLEX_CREDITO, --39 \n");
			sql.append("USAVERBAFLEX_DEBITO --40 \n");
			sql.append(") \n");
			sql.append("VALUES                                    -- \n");
			// Each value carries the same number as its column, which is the quick way to check
			// the alignment after editing either list.
			sql.append("( pnNUMPED, --1 --numped \n");
			sql.append("pnCODPROD, --2 --codprod \n");
			sql.append("-- Qt.Pedida \n");
			// Quantity and table price use the same pack conversion as the merge. PVENDAORIG keeps
			// the unconverted sale price.
			sql.append("DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT), --3 \n");
			sql.append("-- Ptabela \n");
			sql.append("DECODE(vsUSACODBARRA,'3', (vnPTABELA / vnQTUNIT), vnPTABELA),--4 \n");
			sql.append("-- pvenda \n");
			sql.append("(DECODE(vsUSACODBARRA,'3', (vnPVENDA / vnQTUNIT), vnPVENDA)),--5 \n");
			sql.append("-- pvendaorig \n");
			sql.append("vnPVENDA,--6 \n");
			sql.append("vnPERDESC, --7 \n");
			// Costs are zeroed for type 6 and otherwise rounded to NUMCASASDECCUSTO places. IPI is
			// rounded the same way while ST is stored as computed, and both are copied into their
			// ORIG columns.
			sql.append("DECODE(vsTIPO,6,0,ROUND(vnCUSTOFIN,vnNUMCASASDESCCUSTO)), --8 \n");
			sql.append("DECODE(vsTIPO,6,0,ROUND(vnCUSTOREAL,vnNUMCASASDESCCUSTO)),--9 \n");
			sql.append("vnCUSTOCONT,--10 \n");
			sql.append("vnPERCOM,--11 \n");
			sql.append("vnST, --12 \n");
			sql.append("ROUND(vnVLIPI,vnNUMCASASDESCCUSTO), --13 \n");
			sql.append("vnST, --14 \n");
			sql.append("ROUND(vnVLIPI,vnNUMCASASDESCCUSTO),--15 \n");
			sql.append("vnPROXSEQ, --16 \n");
			sql.append("pvCODFILIALRETIRA,--17 \n");
			sql.append("pvOBS, --18 \n");
			// QTPEDIDAPCA is 1 only for a BRINDE note and 0 for any other note, NULL included.
			sql.append("DECODE(NVL(pvOBS,''),'BRINDE',1,0),--19 \n");
			sql.append("vnQT, --20 \n");
			sql.append("vsTPENTREGAITEM, --21 \n");
			// A zero barcode stores the product's own CODBARRA instead.
			sql.append("DECODE(pnCODBARRA,0,vnCODBARRA,pnCODBARRA), --22 \n");
			// The master flag chooses the master packaging and unit. The stored unit count is the
			// product's under the master factor and vnQTUNIT otherwise.
			sql.append("DECODE(pnUSAFATORMASTER,'S',vsEMBALAGEMASTER,vsEMBALAGEM), --23 \n");
			sql.append("DECODE(pnUSAFATORMASTER,'S',vsUNIDADEMASTER,vsUNIDADE),--24 \n");
			sql.append("(DECODE(vsTPCALCST,'1',vnPVENDA,(vnPVENDA+NVL(vnST,0)+NVL(vnVLIPI,0)))), --25 \n");
			sql.append("DECODE(pnUSAFATORMASTER,'S',vnQTUNITPROD,vnQTUNIT), --26 \n");
			sql.append("pnUSAFATORMASTER, --27  -- TAREFA 6490 \n");
			sql.append("vnVLFCPST, --28 \n");
			sql.append("vnVLFCPST, --29 \n");
			sql.append("DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT), --30 \n");
			sql.append("pnGERARSALDOFLEX, --31 \n");
			// DESCALT gets the product description and the client's trade name only when both the
			// branch's UTILPROCIMPRESSO and the product's PROCIMPRESSO are 'S'.
			sql.append("DECODE(vnUTILPROCIMPRESSO,'S',DECODE(vnPROCIMPRESSO,'S',vnDESCPROD||' '||vnCLIFANTASIA,''),''), --32 \n");
			// The same quantity-discount flag fills both DESCMISTO columns. Columns 35 to 40 carry
			// the verba figures from step 10.
			sql.append("VNUSOUDESCQTD, --33 \n");
			sql.append("VNUSOUDESCQTD, --34 \n");
			sql.append("vnPERDESCINIVERBA, --35 \n");
			sql.append("vnPERDESCFIMVERBA, --36 \n");
			sql.append("vnVLVERBAFLEX_CRED, --37 \n");
			sql.append("vnVLVERBAFLEX_DEB, --38 \n");
			sql.append("vnUSAVERBA_CRED, --39 \n");
			sql.append("vnUSAVERBA_DEB --40 \n");
			sql.append("); \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO, pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA, 'INSERIR ITEMPED - INSERIU ITEMPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			// Flex is considered only when USADEBCREDRCA is 'S' or 'P'. It is skipped when both
			// the parameter and the item say not to generate flex. It is also skipped when
			// DESCMISTO2 is 'N' and a quantity discount was used.
			sql.append("IF (vnUSADEBCREDRCA IS NOT NULL AND (vnUSADEBCREDRCA = 'S' OR vnUSADEBCREDRCA = 'P')) THEN --Tarefa#1291 \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append(" vnINSEREFLEX := TRUE; --5726 \n");
			sql.append(" \n");
			sql.append(" IF(vnPARAMETROGERARSALDOFLEX IS NULL OR vnPARAMETROGERARSALDOFLEX = 'N') THEN \n");
			sql.append("    IF(pnGERARSALDOFLEX IS NOT NULL AND pnGERARSALDOFLEX = 'N') THEN \n");
			sql.append("         vnINSEREFLEX := FALSE; \n");
			sql.append("    END IF; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("IF (VNINSEREFLEX) \n");
			sql.append("THEN \n");
			sql.append("   IF (VNUSADESCMISTO2 = 'N') \n");
			sql.append("   THEN \n");
			sql.append("      IF (VNUSOUDESCQTD = 'S') \n");
			sql.append("      THEN \n");
			sql.append("         VNINSEREFLEX := FALSE; \n");
			sql.append("      ELSE \n");
			sql.append("         VNINSEREFLEX := TRUE; \n");
			sql.append("      END IF; \n");
			sql.append("   END IF; \n");
			sql.append(" END IF; \n");
			sql.append(" \n");
			sql.append("IF(vnINSEREFLEX) THEN \n");
			// Types 1, 53 and 21 post a sale ('V') under 'PP'. The log entry after these branches
			// is written whether or not a posting was made.
			sql.append("IF(vsTIPO = 1 OR vsTIPO = 53 or vsTIPO = 21) THEN \n");
			sql.append("    IF(vnUSADEBPED_CREDFAT IS NOT NULL AND(vnUSADEBPED_CREDFAT = 'PP')) THEN \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("            ATUALIZAFLEXRCA \n");
			sql.append("            (pnRCA, \n");
			sql.append("            vnPVENDA, \n");
			sql.append("            vnQT, \n");
			sql.append("            vnPTABELA, \n");
			sql.append("            pnNUMPED, \n");
			sql.append("            'VENDA - FV', \n");
			sql.append("            'V', \n");
			sql.append("             vsMENSAGEMITEM); \n");
			sql.append(" \n");
			// Under 'PF', the sale is posted only when the item has a positive discount.
			sql.append("     ELSE IF(vnUSADEBPED_CREDFAT = 'PF' AND vnPERDESC > 0) THEN \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("              ATUALIZAFLEXRCA \n");
			sql.append("             (pnRCA, \n");
			sql.append("             vnPVENDA, \n");
			sql.append("             vnQT, \n");
			sql.append("             vnPTABELA, \n");
			sql.append("             pnNUMPED, \n");
			sql.append("             'VENDA - FV', \n");
			sql.append("             'V', \n");
			sql.append("             vsMENSAGEMITEM); \n");
			sql.append(" \n");
			sql.append("      END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("     END IF; \n");
			sql.append(" \n");
			// Types 4 and 5 post a bonus ('B'), each with its own description. Other types post
			// nothing.
			sql.append("     ELSE IF(vsTIPO = 4 OR vsTIPO = 5) THEN \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("\t\t\t\t\tIF(vsTIPO = 4) THEN \n");
			sql.append("\t\t\t\t\t        ATUALIZAFLEXRCA \n");
			sql.append("\t\t\t\t\t        (pnRCA, \n");
			sql.append("\t\t\t\t\t        vnPVENDA, \n");
			sql.append("\t\t\t\t\t        vnQT, \n");
			sql.append("\t\t\t\t\t        vnPTABELA, \n");
			sql.append("\t\t\t\t\t        pnNUMPED, \n");
			sql.append("\t\t\t\t\t        'BNF - FV', \n");
			sql.append("\t\t\t\t\t        'B', \n");
			sql.append("\t\t\t\t\t        vsMENSAGEMITEM); \n");
			sql.append("\t\t\t\t\t    ELSE IF(vsTIPO = 5) THEN \n");
			sql.append("\t\t\t\t\t        ATUALIZAFLEXRCA \n");
			sql.append("\t\t\t\t\t        (pnRCA, \n");
			sql.append("\t\t\t\t\t        vnPVENDA, \n");
			sql.append("\t\t\t\t\t        vnQT, \n");
			sql.append("\t\t\t\t\t        vnPTABELA, \n");
			sql.append("\t\t\t\t\t        pnNUMPED, \n");
			sql.append("\t\t\t\t\t        'BNF Ñ CONSOL - FV', \n");
			sql.append("\t\t\t\t\t        'B', \n");
			sql.append("\t\t\t\t\t        vsMENSAGEMITEM); \n");
			sql.append("\t\t\t\t\t    END IF; \n");
			sql.append("\t\t\t\t\tEND IF; \n");
			sql.append("               END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("     END IF; \n");
			sql.append(" \n");
			sql.append("    END IF; \n");
			sql.append(" \n");
			sql.append(" --LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append(" \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED - ATUALIZOU SALDOFLEX','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append(" END IF; \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			// ATUALIZAFLEXVERBA runs whenever the seller uses verba, after the item step, with
			// PRECO's table price and the status from step 10.
			sql.append("IF(vnUSAVERBA IS NOT NULL AND vnUSAVERBA = 'S') THEN \n");
			sql.append(" \n");
			sql.append(" ATUALIZAFLEXVERBA( \n");
			sql.append(" pnRCA, \n");
			sql.append(" vnPVENDA, \n");
			sql.append(" vnQT, \n");
			sql.append(" vnPTABELA36, \n");
			sql.append("  pnNUMPED, \n");
			sql.append("  'VENDA - FV',  \n");
			sql.append("  vnSTATUSVERBA,  \n");
			sql.append(" vnPERDESCINIVERBA, \n");
			sql.append(" vnPERDESCFIMVERBA, \n");
			sql.append("  pnCODPROD, \n");
			sql.append(" vsMENSAGEMITEM \n");
			sql.append(" ); \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- TAREFA 1302 - REPROCESSAR ITENS ST-PI \n");
			// Counts the order's items whose tax row in this region has a nonzero VLBASEINDFPI.
			sql.append(" SELECT \n");
			sql.append("COUNT(*) \n");
			sql.append("INTO vnENTRAREGRASTPI \n");
			sql.append("FROM TRIBUTACAO, ITEMPED, PRECO \n");
			sql.append("WHERE ITEMPED.CODPROD=PRECO.CODPROD \n");
			sql.append("AND PRECO.codtribut=TRIBUTACAO.codtribut \n");
			sql.append("AND PRECO.numregiao=vnNUMREGIAO \n");
			sql.append("AND ITEMPED.NUMPED = pnNUMPED \n");
			sql.append("AND NVL(TRIBUTACAO.VLBASEINDFPI,0) <> 0; \n");
			sql.append(" \n");
			// When any such item exists, REPROCITEMPEDSTPI reprocesses the order's items. vnPVENDA
			// is then reloaded from this item's row, so the header total below uses the
			// reprocessed price.
			sql.append("IF vnENTRAREGRASTPI <> 0 THEN \n");
			sql.append(" \n");
			sql.append("      REPROCITEMPEDSTPI( pnNUMPED,vnNUMREGIAO, pvMENSAGEM ); \n");
			sql.append(" \n");
			sql.append("SELECT ITEMPED.PVENDA INTO vnPVENDA FROM ITEMPED WHERE NUMPED = pnNUMPED \n");
			sql.append("AND CODPROD = pnCODPROD \n");
			sql.append("AND CODFILIALRETIRA = pvCODFILIALRETIRA \n");
			sql.append("AND CODBARRA = DECODE(pnCODBARRA,0,pnCODBARRA,pnCODBARRA) \n");
			sql.append("AND ROWNUM = 1; \n");
			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED - REPROCITEMPEDSTPI','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append("END IF; \n");
			sql.append("-- TAREFA 1302 - REPROCESSAR ITENS ST-PI \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append(" \n");
			sql.append("-- 12. \n");
			sql.append("vsMENSAGEMITEM := '12'; \n");
			// Step 12 adds this item to the header and is skipped for resends. In an UPDATE every
			// right-hand column reads the old row, so VLTOTALORIG is also set from the old
			// VLTOTAL. For example, VLTOTAL 100 plus 3 × 9.99 gives 129.97 in both columns.
			sql.append("IF(vsEXISTEITEMNOPEDIDO <> 'S') THEN \n");
			sql.append("-- Atualizar Cabecalho \n");
			sql.append("UPDATE CABPED SET \n");
			sql.append("VLTOTAL = NVL(VLTOTAL,0) +ROUND((NVL(vnQT,0)*NVL(vnPVENDA,0)),2), \n");
			sql.append("VLTOTALORIG = NVL(VLTOTAL,0) +ROUND((NVL(vnQT,0)*NVL(vnPVENDA,0)),2), \n");
			sql.append("VLTABELA = NVL(VLTABELA,0) + (NVL(vnQT,0)*NVL(vnPTABELA,0)), \n");
			// Cost, weight and volume use the pack-converted quantity, while the value totals
			// above use vnQT. OBS3 and the two motive codes write back the values read in step 2,
			// with any reasons this call added.
			sql.append("VLCUSTOREAL = NVL(VLCUSTOREAL,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT) *NVL(vnCUSTOREAL,0)), \n");
			sql.append("VLCUSTOFIN = NVL(VLCUSTOFIN,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT)*NVL(vnCUSTOFIN,0)), \n");
			sql.append("TOTPESO = NVL(TOTPESO,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT) *NVL(vnPESOBRUTO,0)), \n");
			sql.append("TOTPESOLIQ = NVL(TOTPESOLIQ,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT) *NVL(vnPESOLIQ,0)), \n");
			sql.append("QTVOL = NVL(QTVOL,0) + DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT), \n");
			sql.append("TOTVOLUME = NVL(TOTVOLUME,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT)*NVL(vnVOLUME,0)), \n");
			sql.append("NUMITENS = NVL(NUMITENS,0) + 1, OBS3 = vnOBS3, CODMTESTOQUE = vnCODMTESTOQUE, CODMTPMINIMO = vnCODMTPMINIMO \n");
			sql.append("WHERE NUMPED = pnNUMPED; \n");
			sql.append("-- Caso Manifesto \n");
			// Types 11 and 6 always end with a zero header total.
			sql.append("IF vsTIPO = 11 OR vsTIPO = 6 THEN \n");
			sql.append("UPDATE CABPED SET VLTOTAL = 0 \n");
			sql.append("WHERE NUMPED = pnNUMPED; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED - UPDATE VALORES CABPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append("-- 13. \n");
			sql.append("vsMENSAGEMITEM := '13'; \n");
			sql.append("-- Reserver Mercadoria \n");
			sql.append("-- IF vsPESOQUANT = 'S' THEN \n");
			// A nonzero stock conversion factor replaces the net weight in the weighted
			// reservation below.
			sql.append("IF vnFATORCONVBAIXAESTOQUE <> 0 THEN \n");
			sql.append("vnPESOLIQ := vnFATORCONVBAIXAESTOQUE; \n");
			sql.append("END IF; \n");
			sql.append("-- END IF; \n");
			// Stock moves only for types outside 6, 20, 12 and 41, positive quantities, and
			// positions other than O. A main product code redirects the update to that product's
			// row.
			sql.append("IF vsTIPO NOT IN (6,20,12,41) AND vnQT > 0 THEN \n");
			sql.append("IF vsPOSICAO <> 'O' THEN \n");
			sql.append("-- \n");
			// Position L adds to QTRESERV. Weighted products add weight × quantity, and GREATEST
			// keeps the result at 0 or above. For example, 5 plus 3 gives 8, or 6.5 with a weight
			// of 0.5.
			sql.append("IF vsPOSICAO = 'L' THEN \n");
			sql.append("UPDATE ESTOQUE SET QTRESERV = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTRESERV,0) + \n");
			sql.append("vnQT),0), \n");
			sql.append("GREATEST((NVL(QTRESERV,0) + \n");
			sql.append("(vnPESOLIQ*vnQT)),0)) \n");
			sql.append("WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0),0,pnCODPROD,vnCODPRODPRINC) \n");
			sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append("ELSE \n");
			// Any other position adds to QTPENDENTE instead, with the same weighting and floor at
			// 0.
			sql.append("UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTPENDENTE,0) + \n");
			// An AVARIA PALM note subtracts the quantity from pending stock instead of adding it.
			sql.append("        DECODE(pvOBS, 'AVARIA PALM',-vnQT,vnQT)),0), \n");
			sql.append("GREATEST((NVL(QTPENDENTE,0) + \n");
			sql.append("(vnPESOLIQ*DECODE(pvOBS, 'AVARIA PALM',-vnQT,vnQT))),0)) \n");
			sql.append("                        WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0),0,pnCODPROD,vnCODPRODPRINC) \n");
			sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("end if; \n");
			// Handler of block 4: appends the order number to the stage marker, logs the error,
			// blocks the order and re-raises.
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||'.Erro ao Atualizar os valores do Pedido N.:'||pnNUMPED; \n");
			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ERRO INSERIR ITEMPED - '||vsMENSAGEMITEM,'I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			sql.append("UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			sql.append("RAISE; \n");
			sql.append("END; \n");
			// This commit makes the item, header and stock changes permanent. The ICMS step below
			// runs after it, so a later failure cannot undo them.
			sql.append("COMMIT WORK; \n");
			sql.append("IF(vsEXISTEITEMNOPEDIDO <> 'S') THEN \n");
			sql.append("--733 \n");
			// The success text is the product code, 'OK' and the branch, for example '123 - OK -
			// 1'.
			sql.append("vsMENSAGEMITEM := pnCODPROD ||' - OK'||' - '||pvCODFILIALRETIRA; \n");
			sql.append("--INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
			sql.append("--pnCODPROD, pnNUMPEDANDROID); \n");
			// The success text goes after '#' on the stored message, followed by the collected
			// warnings. It is committed at once.
			sql.append("UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = (vsMENSAGEMITEMAUX||'#'||vsMENSAGEMITEM||' - '||vsMENSAGEMITEMERROS) \n");
			sql.append("\t\tWHERE RETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("\t\t    and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append("COMMIT WORK; \n");
			sql.append("end if; \n");
			sql.append("-- Desconto ICMS #1727 \n");
			// ICMS discount, only when APLICARDESCICMSPRODUTO is 'S'. The product's nonzero
			// ALIQICMSPROD for the region must exist as exactly one row, or the SELECT INTO error
			// reaches the outer handler after the commit above. The step works from the sent
			// pnPVENDA and pnQT.
			sql.append("BEGIN \n");
			sql.append("IF vsICMSPRODUTO = 'S' THEN \n");
			sql.append("SELECT NVL(TRIBUTACAO.ALIQICMSPROD,0) AS PERICM \n");
			sql.append("INTO vnPERICMS \n");
			sql.append("FROM PRECO, TRIBUTACAO \n");
			sql.append("WHERE PRECO.CODTRIBUT = TRIBUTACAO.CODTRIBUT \n");
			sql.append("AND PRECO.CODPROD = pnCODPROD \n");
			sql.append("AND NVL(TRIBUTACAO.ALIQICMSPROD,0) <> 0 \n");
			sql.append("AND PRECO.NUMREGIAO = vnNUMREGIAO ; \n");
			sql.append("if vnPERICMS <> 0 THEN \n");
			// For example, price 10, quantity 3 and 12 percent give a discount of 3.60.
			sql.append("vnVLDESCICMITEM := round((((pnPVENDA*pnQT)*vnPERICMS)/100),2); \n");
			sql.append("vnVLDESCICMSTOT := round(vnVLDESCICMSTOT + vnVLDESCICMITEM, 2); \n");
			// Continuing the example, the new unit price is 10 − 3.6 / 3 = 8.8. A zero pnQT raises
			// ZERO_DIVIDE at this division; the DECODE guards in the next statement only cover the
			// item columns.
			sql.append("vnPVENDA := round(pnPVENDA - ( vnVLDESCICMITEM / pnQT ),6); \n");
			sql.append("UPDATE ITEMPED SET ITEMPED.pvenda=  vnPVENDA, \n");
			sql.append("ITEMPED.VLDESCONTO = ( vnVLDESCICMITEM / DECODE(pnQT,0,NULL,pnQT) ), \n");
			sql.append("ITEMPED.VLDESCONTOICMS = ( vnVLDESCICMITEM / DECODE(pnQT,0,NULL,pnQT) ), --tarefa #2177 \n");
			sql.append("ITEMPED.PERICM = vnPERICMS \n");
			sql.append("WHERE ITEMPED.NUMPED = pnNUMPED AND ITEMPED.CODPROD = pnCODPROD; \n");
			sql.append("BEGIN \n");
			// The header total drops by the discount and VLDESCONTO rises by the same amount, both
			// committed at once.
			sql.append("UPDATE CABPED SET VLTOTAL = NVL(VLTOTAL,0) - vnVLDESCICMITEM, \n");
			sql.append("VLDESCONTO = (NVL(VLDESCONTO,0) + vnVLDESCICMITEM) \n");
			sql.append("WHERE NUMPED = pnNUMPED; \n");
			sql.append("COMMIT WORK; \n");
			sql.append("END; \n");
			sql.append("END IF; \n");
			sql.append("END IF; \n");
			sql.append("END; \n");
			sql.append("COMMIT WORK; \n");
			// Outer handler. ROLLBACK undoes whatever was not yet committed, pvMENSAGEM becomes
			// 'ERRO', and the error is written to RETORNOITEM. It does not re-raise, so the
			// calling session sees a normal return and must read pvMENSAGEM.
			sql.append("EXCEPTION \n");
			sql.append("WHEN OTHERS THEN \n");
			sql.append("ROLLBACK ; \n");
			sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM; \n");
			sql.append("pvMENSAGEM := 'ERRO'; \n");
			sql.append("-- INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
			sql.append("-- pnCODPROD, pnNUMPEDANDROID); \n");
			sql.append("UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = (vsMENSAGEMITEMAUX||'#'||vsMENSAGEMITEM) WHERE \n");
			sql.append("\t\tRETORNOITEM.numpedandroid = pnNUMPEDANDROID \n");
			sql.append("\t\t    and RETORNOITEM.rca = pnRCA AND RETORNOITEM.NUMPED = pnNUMPED AND RETORNOITEM.CODPROD = pnCODPROD AND RETORNOITEM.CODBARRA = pnCODBARRA; \n");
			sql.append(" \n");
			// Orders at position M or F get their RETORNO row closed with status 'F'. All other
			// orders are blocked with PEDFVBLOQ 'S'.
			sql.append(" IF(vnISMONTADO = 'S') THEN --#2667 \n");
			sql.append(" UPDATE RETORNO SET STATUS = 'F' WHERE RETORNO.NUMPED = pnNUMPED AND RETORNO.NUMPEDANDROID = pnNUMPEDANDROID AND RETORNO.RCA = pnRCA; \n");
			sql.append("ELSE \n");
			sql.append("UPDATE CABPED SET PEDFVBLOQ = 'S' WHERE NUMPED = pnNUMPED; \n");
			sql.append("END IF; \n");
			sql.append(" \n");
			sql.append("--LOG ENVIO \n");
			sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
			sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
			sql.append("        vnIDLOGENVIO := 0; \n");
			sql.append("    END IF; \n");
			sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
			sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA,DTCAD) \n");
			sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ERRO INSERIR ITEMPED '||vsMENSAGEMITEM,'I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
			sql.append(" \n");
			// The final commit keeps the handler's message, block flag and log entry.
			sql.append("COMMIT WORK; \n");
			sql.append("END; -- Procedure\n");

		// Each call builds a fresh buffer, so repeated calls never share or append to earlier
		// text.
		return sql;

	}

/*
 * Holds the PL/SQL source of stored procedures as Java text, so the procedure's behaviour can only
 * be changed by editing the string literals in this class.
 */
    // Builds the SQL text of the LIBERARBLOQUEARPEDIDOFV procedure, which releases or blocks a sales order.
    public StringBuffer liberarBloquearPedidoFV() {
        // LIBERARBLOQUEARPEDIDOFV takes the order number and two series strings and returns a
        // message. It reads PARAMETRO, the header, the client's tax flags and CONFIGURACAOFV, then
        // logs and commits its entry. An order read at 'L' has each item's quantity moved from
        // reserved to pending stock, its totals recounted, its credit checked, and its position
        // set to 'P'. Clients with ISENTOICM 'S' and a SUFRAMA value also get an ICMS discount per
        // item. An order read at 'P' is checked for credit limit, client block, client credit,
        // minimum price and stock, item by item.
        StringBuffer sql = new StringBuffer();
        // In the stock check for a 'P' order, the branch may refuse sales without stock while an
        // item of a type other than 12, 41, 9 or 6 is short. The item is then cut to what is
        // available, floored at 0, when TRAVAVENSEMESTOQPALM is 'S' or TPBALCAOTLMK is 'P', the
        // pre-sale value INSERIRCABPEDFV sets. For example, 10 ordered with 4 available keeps 4
        // and records 6 in FALTA. Verba and flex are returned for the 6, an item left at 0 is
        // deleted, and so is an order with no items left. Otherwise the order is blocked with
        // BLQEST.
        sql.append("CREATE OR REPLACE PROCEDURE LIBERARBLOQUEARPEDIDOFV \n" +
                "( pnNUMPED     IN NUMBER, \n" +
                "pnNUMSERIE   IN VARCHAR2,--Tarefa #1650 \n" +
                "pnNUMSERIE44 IN VARCHAR2, --Tarefa #1640 \n" +
                " --     vnCODFUNC    IN NUMBER, \n" +
                "pvMENSAGEM   OUT VARCHAR2) \n" +
                "IS \n" +
                "-- ========================================================================== -- \n" +
                "-- Anasile feita por.: Dev Alfa \n" +
                "-- Criada por........: Dev Alfa                      Data de Criação: 12/06/2002 \n" +
                "-- Versão Atual .....: 08.20b \n" +
                "-- \n" +
                "-- ------------------------ \n" +
                "-- HISTORICO DE ALTERACOES \n" +
                "-- ------------------------ \n" +
                "-- \n" +
                "-- DATA        TAREFA   DESENV    CLIENTE                          COMENTARIO \n" +
                "-- ----------  ------  ---------- --------------------             ------------------------------------------------- \n" +
                "-- 26/10/2016  1402     Dev Beta  Cliente Alfa                     AO ENVIAR VENDAS COM PEDIDOS MAIOR QUE O LIMITE DE CRéDITO GRAVAR INFORMAçãO \n" +
                "-- 20/12/2016  1650     Dev Beta  Empresa Exemplo                  MANIFESTO - TIPO 12 \n" +
                "-- 31/03/2017  1990     Dev Beta  Cliente Beta                     CORTE AUTOMáTICO NO SISTEMA \n" +
                "-- 30/05/2017  1640     Dev Beta  Cliente Gama                     CRIAR PROCESSO DANFE SIMPLIFICADO PARA VENDAS EXTERNAS \n" +
                "-- 19/06/2017  2294     Dev Beta  Cliente Delta                    PEDIDOS INCOMPLETOS \n" +
                "-- 14/07/2017  2367     Dev Beta  Cliente Epsilon                  AJUSTES DANFE SIMPLIFICADO \n" +
                "-- 10/08/2017  2482     Dev Beta  Cliente Epsilon                  NOTAS TIPO 12 NAO PODE IR OS ITENS NEGATIVO \n" +
                "-- 04/10/2017  2736     Dev Beta  Cliente Epsilon                  GRAVAR INDICE 0 QUANDO TP FOR 41 \n" +
                "-- 30/10/2017  2667     Dev Beta  Cliente Zeta                     FV CORRIGIR ERROS \n" +
                "-- 30/10/2017  2695     Dev Beta  Cliente Epsilon                  FV DUPLICANDO PEDIDOS \n" +
                "-- 03/11/2017  #2829    DX/DY     Cliente Eta                      ERRO NA MOVIMENTACAO DO ESTOQUE \n" +
                "-- 17/11/2017  #2907    DX/DY     Cliente Eta                      AJUSTE NO DANFE \n" +
                "-- 28/11/2017  2806     Dev Beta  Cliente Epsilon                  FV TER OPCAO DE UTILIZAR TIPO 6 NO DANFE SIMPLIFICADO \n" +
                "-- 07/12/2017  2667     Dev Beta  Vários                           ERROS FV \n" +
                "-- 11/01/2018  3119     Dev Beta  Cliente Epsilon                  AJUSTAR PROCEDURE LIBERARBLOQUEARFV \n" +
                "-- 16/04/2018  3499     Dev Beta  Cliente Alfa                     PROCESSO DE MELHORIA PARA GRAVAR STATUS DE MOTIVO CABPED \n" +
                "-- 26/04/2018  3611     Dev Beta  Cliente Teta                     RETIRAR OS CARACTERES QUANDO é FEITO BLOQ.PARâMETRO FV  \n" +
                "-- 11/05/2018  3629     Dev Beta  Cliente Teta                     VENDEDOR CONSEGUE PASSAR PEDIDO COM O CLIENTE BLOQUEADO E SEM LIMETE DE CREDITO  \n" +
                "-- 24/05/2018  3710     Dev Beta  Cliente Beta                     SISTEMA DEVE APRESENTAR NOME DO PRODUTO NO RETORNO \n" +
                "-- 05/06/2018  3610     Dev Beta  Empresa Exemplo                  NOTA 4.0 \n" +
                "-- 28/06/2018  3812     Dev Beta  Cliente Iota                     CRIAR PRAMETRO FV BLOQUEAR PEDIDO AO INSERIR PEDIDO NO ORACLE E CLIENTE TIVER CREDITO \n" +
                "-- 21/09/2018  4162     Dev Beta  Cliente Kapa                     DESCONTO MISTO \n" +
                "-- 05/10/2018  4226     Dev Beta  Empresa Exemplo                  NAO ESTA VALIDANDO DESCONTO POR QUANTIDADE QUANDO DTFIM \n" +
                "-- 28/11/2018  4201     Dev Beta  Cliente Lambda                   NO PALM NAS VENDAS TIPO41 TER OPCAO BNF \n" +
                "-- 12/02/2018  xxxx     Dev Beta  Cliente Zeta                     AJUSTE TIPO 5 \n" +
                "-- 20/02/2019  4879     Dev Beta  Cliente Zeta                     201 CORRIGIR ESTOQUE RESERVADO \n" +
                "-- 12/03/2019 5015/5007 Dev Gama  Cliente Zeta                     Ajustado para salvar o NUMPEDRCA na tabela falta e salvar o novo campo FALTA.CODFUNCFALTA \n" +
                "-- 07/05/2019  5243     Dev Beta  Empresa Exemplo                  PROJETO SALDO FLEX \n" +
                "-- 09/07/2019  5577     Dev Beta  Cliente Mu                       AJUSTAR O TIPO 41 \n" +
                "-- 12/11/2019  5726     Dev Beta  Cliente Nu                       CLIENTE USA COMISS POR DESC E USA FLEX CRIAR PARAMETRO ROTINA 2 \n" +
                "-- 20/01/2020  6413     Dev Beta  Cliente Xi                       SUFRAMA FV \n" +
                "-- 17/03/2020  6629     Dev Beta  Cliente Delta                    ERRO NOS PEDIDOS  \n" +
                "-- 29/04/2020  6752     Dev Beta  Cliente Kapa                     AO INSERIR PRODUTO COM DESCONTO POR QUANTIDADE DEVE IGNORAR O FLEX   \n" +
                "-- 05/06/2020  6906     Dev Beta  Cliente Alfa                     VERBA FLEX \n" +
                "-- 21/07/2020  6873     Dev Beta  Cliente Delta                    CORRIGIR ERRO AO LIBERAR PEDIDO \n" +
                "-- 14/08/2020  7272     Dev Beta  Empresa Exemplo                  ADICIONAR PROCESSO DE PRE-VENDA  \n" +
                "-- 25/08/2020  7325     Dev Beta  Cliente Delta                    ERRO NO CORTE \n" +
                " \n" +
                "-- ========================================================================== -- \n" +
                "-- MODIFICATION HISTORY \n" +
                "-- Person       Date    Comments \n" +
                "        -- ---------        ------  ------------------------------------------- \n" +
                " \n" +
                "vsPOSICAO    CABPED.POSICAO%TYPE; \n" +
                "vsTPBALCAOTLMK CABPED.TPBALCAOTLMK%TYPE; \n" +
                " \n" +
                "-- DEV DELTA \n" +
                "vsCODCOB     CABPED.CODCOB%TYPE; \n" +
                " vnPRAZOMD    CABPED.PRAZOMD%TYPE; \n" +
                " \n" +
                "-- FIM \n" +
                " \n" +
                "--DEV EPSILON - INICIO \n" +
                "vnPESOLIQ       NUMBER; \n" +
                "vsPESOQUANT     VARCHAR(1); \n" +
                "vnCODPRODPRINC  NUMBER; \n" +
                " \n" +
                "--DEV EPSILON - FIM \n" +
                " \n" +
                "vnQTESTGER   NUMBER; \n" +
                "vnQTEST      NUMBER; \n" +
                "vnQTRESERV   NUMBER; \n" +
                "vnQTBLOQUEADA NUMBER; \n" +
                "vnQTPEDIDA    NUMBER; \n" +
                " vnQTPENDENTE  NUMBER; \n" +
                "vnQTDISP      NUMBER; \n" +
                "vsSTATUS      VARCHAR2(2000); \n" +
                "vsACEITAVENDASEMEST VARCHAR2(1); \n" +
                "vnCODCLI     NUMBER; \n" +
                "vnVLDISP     NUMBER; \n" +
                "vsBLOQ       VARCHAR2(1); \n" +
                "vsOBS        VARCHAR2(100); \n" +
                "vsSTATUS_PED VARCHAR2(100); \n" +
                " vsCODFILIAL  VARCHAR2(2); \n" +
                "vnQTATEND    NUMBER; \n" +
                "vnQTFALTA    NUMBER; \n" +
                "vnCODVEND    NUMBER; \n" +
                "vnQTCONT     NUMBER; \n" +
                " \n" +
                "vnVLTOTAL     NUMBER; \n" +
                "vnVLTOTALORIG NUMBER; \n" +
                "vnVLTABELA    NUMBER; \n" +
                "vnVLCUSTOREAL NUMBER; \n" +
                "vnVLCUSTOFIN  NUMBER; \n" +
                "vnTOTPESOBRUTO NUMBER; \n" +
                "vnTOTPESOLIQ  NUMBER; \n" +
                "vnTOTVOLUME   NUMBER; \n" +
                "vnQTITENS     NUMBER; \n" +
                "vnNUMREGIAO   NUMBER; \n" +
                "vsTRAVAVENSEMESTOQPALM VARCHAR2(1); \n" +
                "vsBLOQPEDIDOABAIXOPTABELA VARCHAR2(1); \n" +
                "vnNUMPR       NUMBER; \n" +
                "vnPVENDAMIN   NUMBER; \n" +
                "vnPEDIDORETORNO    NUMBER; \n" +
                "vnMAXIDRET         NUMBER; \n" +
                "vsTIPO       VARCHAR2(2); \n" +
                "vnNUMPEDRCA NUMBER; \n" +
                " \n" +
                "pnCODVEND NUMBER; \n" +
                " \n" +
                "vsBLOQPEDTP45AFV VARCHAR(1); \n" +
                " \n" +
                "vsITENSMENSAGEM VARCHAR (4000); \n" +
                " \n" +
                "vnTOTALNOTA    NUMBER; \n" +
                " \n" +
                "vnBOLETO    NUMBER; \n" +
                "vnCODPLPAG NUMBER; \n" +
                "vnNUMCAR  NUMBER;--Tarefa #1650 \n" +
                "vnNUMCAR44  NUMBER; \n" +
                "vnCODROTA NUMBER;--Tarefa #1650 \n" +
                "vnNUMNOTATP12 NUMBER;--Tarefa #1650 \n" +
                "vnINFORMANOTA VARCHAR2(1);--Tarefa #1650 \n" +
                "vnNUMPED_NOVO  NUMBER; \n" +
                "vnMENSAGEMDUPLICA  VARCHAR2(4000); \n" +
                "  vnQTCODRCAEMPREGADO  NUMBER;--Tarefa #1650 \n" +
                "  vnCODRCAEMPREGADO  NUMBER;--Tarefa #1650 \n" +
                " \n" +
                "vsBOLETOABAIXOCEM VARCHAR(1); \n" +
                " \n" +
                "vnVLMINIMOBOLETO PARAMETRO.VLMINIMOBOLETO%TYPE; \n" +
                "vnPERDESCQTD NUMBER; \n" +
                "vnRETORNO VARCHAR(50); \n" +
                "vnUSACODBARRA VARCHAR(1); \n" +
                "vnOBS3 VARCHAR(1000); \n" +
                "vsUSAMANIFESTOELETRONICO VARCHAR(1); \n" +
                "vsGRAVARNUMNOTATIPO6 VARCHAR(1); \n" +
                "vsGEROUTP12 VARCHAR(1); \n" +
                "vsGRAVARETORNOTP12 VARCHAR(1); \n" +
                "vnDTEMISSAO DATE; \n" +
                "vnIDLOGENVIO NUMBER; \n" +
                "vnQTITENSNEG NUMBER; --#2482 \n" +
                "vnESTOQUEUNIFICADO VARCHAR2(1); --#2667 \n" +
                "vnESTOQUEUNIFICADOTIPO VARCHAR2(1); --#2667 \n" +
                "vnBLOQUEIAPEDIDOESTUNIFICADO VARCHAR2(1); --#2667 \n" +
                "vnQTNFSAID NUMBER; --#2695 \n" +
                "vnQTCABPED NUMBER; --#2695 \n" +
                "vnBLOQRETORNO VARCHAR2(1); \n" +
                "vnCODMTLIMCRED CABPED.CODMTLIMCRED%TYPE; --#3499 \n" +
                "vnCODMTESTOQUE CABPED.CODMTESTOQUE%TYPE; --#3499 \n" +
                "vnCODMTPMINIMO CABPED.CODMTPMINIMO%TYPE; --#3499 \n" +
                "vnBLOQUEIAPED VARCHAR2(1); --#3499 \n" +
                "vnBLOQUEIAPEDLIMITE VARCHAR2(1); --#3499 \n" +
                "vnMENSAGEMERRORETORNO VARCHAR2(1000); --#3499 \n" +
                "vnDELETOUCABPED VARCHAR2(1); --#3499 \n" +
                "vnTRAVARPEDCLIBLOQSEMLIM CONFIGURACAOFV.TRAVARPEDCLIBLOQSEMLIM%TYPE; \n" +
                "vnDESCPROD PRODUTO.DESCRICAO%TYPE; --3710  \n" +
                "vnCONTDESCPROD NUMBER; --3710  \n" +
                "vnBLOQPEDCREDITOCLIENTE PARAMETRO.BLOQPEDCREDITOCLIENTE%TYPE; \n" +
                "vnCREDITOCLIENTE NUMBER; \n" +
                "vnDESCMISTO PARAMETRO.DESCMISTO%TYPE; \n" +
                "vnPERDESCCLI CLIENTE.PERDESC%TYPE; \n" +
                "vnVLDECTOTAL CABPED.vldesconto%TYPE; \n" +
                "vnTOTALFINAL CABPED.VLTOTAL%TYPE; \n" +
                "vnDTINIDESCQTDE DATE; --#4226 \n" +
                "vnDTFIMDESCQTDE DATE; --#4226 \n" +
                "vnPERDESCQTDAUX NUMBER; --#4226 \n" +
                "vnHABILITARTP41 VARCHAR2(1); --#4201\n" +
                "vnPASSOUHABILITAR41 VARCHAR2(1); \n" +
                "vnPOSICAOAUX VARCHAR2(1); --#4879 \n" +
                "vnQTPEDIDAORIG NUMBER; --#4879\n" +
                " \n" +
                "-- TAREFA - 5015/5007 - DG\n" +
                "vnCODFUNC   NUMBER;\n" +
                "vnCTCODFUNC NUMBER;\n" +
                "vnUSADEBCREDRCA VARCHAR2(1); \n" +
                "vnUSADEBPED_CREDFAT VARCHAR2(2); \n" +
                "vnPERDESC NUMBER; \n" +
                "vnNUMCASASDECVENDA        NUMBER;  \n" +
                "vsMENSAGEMITEM VARCHAR2(4000); \n" +
                "vnTP12GERADO NUMBER; \n" +
                "vnPARAMETROGERARSALDOFLEX PARAMETRO.GERARSALDOFLEXVENDA%TYPE; --5726 \n" +
                "vnINSEREFLEX BOOLEAN; --5726 \n" +
                "vnSUFRAMA VARCHAR2(20); --#6413 \n" +
                "vnISENTOICM VARCHAR2(1); --#6413 \n" +
                "vnPERICM NUMBER; --#6413 \n" +
                "vnVLDESCICM NUMBER; --#6413 \n" +
                "vnVLDESCICMSTOT NUMBER; --#6413 \n" +
                "VNUSADESCMISTO2 PARAMETRO.DESCMISTO2%TYPE; --#6752 \n" +
                "vnUSAVERBAAUX VARCHAR2(1); \n" +
                "vnUSAVERBA VARCHAR2(1); \n" +
                "vnPERDESCMAXVERBA NUMBER; \n" +
                "vnPTABELA36  NUMBER; \n" +
                "vnTEMMSGRETORNO  NUMBER; \n" +
                " \n" +
                "--Tarefa#1640 \n" +
                "CURSOR cNFSAID IS (SELECT NUMPED, NUMNOTA, CODCLI, DTEMISSAO, CODFILIAL, NUMVENDA FROM NFSAID \n" +
                "                    WHERE NUMPED = vnNUMPED_NOVO AND CODFILIAL = vsCODFILIAL); \n" +
                " \n" +
                "vNFSAID cNFSAID%ROWTYPE; \n" +
                " \n" +
                " \n" +
                "ERRO_        EXCEPTION; \n" +
                "-- Declare program variables as shown above \n" +
                "BEGIN \n" +
                " \n" +
                "vsITENSMENSAGEM := ''; \n" +
                " \n" +
                "vsGEROUTP12 := 'N'; \n" +
                " \n" +
                "vsGRAVARETORNOTP12 := 'N'; \n" +
                " \n" +
                "vnBLOQUEIAPEDIDOESTUNIFICADO := 'N'; \n" +
                " \n" +
                "vnQTNFSAID :=0; \n" +
                " \n" +
                "vnQTCABPED :=0; \n" +
                " \n" +
                "vnDESCPROD := ''; --3710  \n" +
                "  \n" +
                "vnCONTDESCPROD := 0; --3710  \n" +
                " \n" +
                "-- 1. \n" +
                "pvMENSAGEM := '1'; \n" +
                " \n" +
                "vnCODMTESTOQUE := ''; --#3499 \n" +
                "vnCODMTLIMCRED := ''; --#3499 \n" +
                "vnCODMTPMINIMO := ''; --#3499 \n" +
                "vnOBS3 := ''; --#3499 \n" +
                " \n" +
                "vnBLOQUEIAPED := 'N'; --#3499 \n" +
                "vnBLOQUEIAPEDLIMITE := 'N'; --#3499 \n" +
                "vnMENSAGEMERRORETORNO := ''; --#3499 \n" +
                "vnDELETOUCABPED := 'N'; --#3499 \n" +
                "vnPASSOUHABILITAR41 := ''; \n" +
                "vnISENTOICM := ''; \n" +
                "vnVLDESCICMSTOT := 0; \n" +
                "vnVLDESCICM := 0; \n" +
                " \n" +
                "SELECT BLOQPEDTP45AFV, NVL(BLOQPEDIDOABAIXOPTABELA,'N'), NVL(TRAVAVENSEMESTOQPALM,'N'), BLOQBOLETOMENORCEM,USACODBARRA, GRAVARNUMNOTATIPO6, NVL(BLOQPEDCREDITOCLIENTE,'N'), NVL(PARAMETRO.DESCMISTO,'N'), \n" +
                "PARAMETRO.USADEBCREDRCA, PARAMETRO.USADEBPED_CREDFAT,PARAMETRO.NUMCASASDECVENDA ,PARAMETRO.GERARSALDOFLEXVENDA, PARAMETRO.DESCMISTO2 \n" +
                "INTO vsBLOQPEDTP45AFV, vsBLOQPEDIDOABAIXOPTABELA, vsTRAVAVENSEMESTOQPALM, vsBOLETOABAIXOCEM,vnUSACODBARRA, vsGRAVARNUMNOTATIPO6,vnBLOQPEDCREDITOCLIENTE,vnDESCMISTO, \n" +
                "vnUSADEBCREDRCA, vnUSADEBPED_CREDFAT, vnNUMCASASDECVENDA , vnPARAMETROGERARSALDOFLEX, VNUSADESCMISTO2 \n" +
                "FROM PARAMETRO; \n" +
                " \n" +
                " \n" +
                "BEGIN \n" +
                "-- \n" +
                " \n" +
                "SELECT CABPED.TPBALCAOTLMK, CABPED.POSICAO, CABPED.CODCLI, CABPED.CODCOB, CABPED.PRAZOMD, CABPED.TIPO, CABPED.CODFILIAL, CABPED.CODVEND, \n" +
                "PRACA.NUMREGIAO, PLANOPAGTO.NUMPR, CABPED.numpedrca, CABPED.vltotal, CABPED.codplpag, NUMCAR,CABPED.NUMNOTATP12, \n" +
                "PRACA.CODROTA, NVL(CABPED.INFORMANOTA, 'N') AS INFORMANOTA,NUMCAR44,CABPED.DTEMISSAO, OBS3, NVL(CABPED.CODMTLIMCRED,''), NVL(CABPED.CODMTESTOQUE,''), NVL(CABPED.CODMTPMINIMO,'')  --Tarefa #1650 \n" +
                "INTO vsTPBALCAOTLMK, vsPOSICAO, vnCODCLI, vsCODCOB, vnPRAZOMD, vsTIPO, vsCODFILIAL, vnCODVEND, vnNUMREGIAO, vnNUMPR, vnNUMPEDRCA, vnBOLETO,vnCODPLPAG,vnNUMCAR, \n" +
                "         vnNUMNOTATP12,  vnCODROTA, vnINFORMANOTA, vnNUMCAR44, vnDTEMISSAO,vnOBS3, vnCODMTLIMCRED, vnCODMTESTOQUE, vnCODMTPMINIMO --Tarefa #1650 \n" +
                "FROM CABPED, PRACA, PLANOPAGTO \n" +
                "WHERE CABPED.CODPRACA = PRACA.CODPRACA \n" +
                "AND CABPED.CODPLPAG = PLANOPAGTO.CODPLPAG \n" +
                "AND CABPED.NUMPED = pnNUMPED; \n" +
                " \n" +
                "SELECT SUFRAMA, ISENTOICM INTO vnSUFRAMA, vnISENTOICM FROM CLIENTE WHERE CODCLI = vnCODCLI; --#6413 \n" +
                " \n" +
                "SELECT NVL(FILIAL.USADEBCRED_VERBADESCONTO,'N') INTO vnUSAVERBAAUX  FROM FILIAL WHERE CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                "IF(vnUSAVERBAAUX IS NOT NULL AND vnUSAVERBAAUX = 'S') THEN \n" +
                "     \n" +
                "    SELECT NVL(VENDEDOR.VEND_USADEBCRED_VERBADESCONTO,'N'), VENDEDOR.descmaxdif_r0036 INTO vnUSAVERBA, vnPERDESCMAXVERBA FROM VENDEDOR WHERE CODVEND = vnCODVEND; \n" +
                "     \n" +
                "END IF; \n" +
                "-- TAREFA - 5015/5007 - DG\n" +
                "SELECT COUNT(CODFUNC) INTO vnCTCODFUNC FROM EMPREGADO WHERE CODVEND = vnCODVEND;\n" +
                "IF vnCTCODFUNC = 1 THEN\n" +
                "    SELECT NULLIF(EMPREGADO.CODFUNC, 0)\n" +
                "    INTO vnCODFUNC\n" +
                "    FROM EMPREGADO WHERE EMPREGADO.CODVEND = vnCODVEND;\n" +
                "ELSE\n" +
                "    vnCODFUNC := 0;\n" +
                "END\n" +
                "IF;\n" +
                "--\n" +
                " \n" +
                "SELECT USAMANIFESTOELETRONICO INTO vsUSAMANIFESTOELETRONICO FROM VENDEDOR WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "SELECT NVL(ESTOQUEUNIFICADO,'N'), NVL(ESTOQUEUNIFICADOTIPO,'N'), NVL(TRAVARPEDCLIBLOQSEMLIM,'N'), NVL(BNF41,'N') INTO vnESTOQUEUNIFICADO,vnESTOQUEUNIFICADOTIPO,vnTRAVARPEDCLIBLOQSEMLIM, vnHABILITARTP41 FROM CONFIGURACAOFV; \n" +
                " \n" +
                "--LOG ENVIO \n" +
                "    SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n" +
                "        IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n" +
                "            vnIDLOGENVIO := 0; \n" +
                "        END IF; \n" +
                "            vnIDLOGENVIO := vnIDLOGENVIO + 1; \n" +
                " \n" +
                "    INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n" +
                "    VALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'ENTROU LIBERARBLOQUEARPEDIDO','L', SYSDATE); \n" +
                " \n" +
                "     COMMIT WORK; \n" +
                " \n" +
                "--Tarefa#1990 \n" +
                "SELECT ACEITAVENDASEMEST INTO vsACEITAVENDASEMEST FROM FILIAL WHERE CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                "IF(vsACEITAVENDASEMEST IS NULL OR vsACEITAVENDASEMEST = '') THEN \n" +
                "SELECT PARAMETRO.ACEITAVENDASEMEST \n" +
                "INTO vsACEITAVENDASEMEST \n" +
                "FROM PARAMETRO; \n" +
                "END IF; \n" +
                "--Fim Tarefa#1990 \n" +
                " \n" +
                " \n" +
                "IF vsTIPO = '6' OR vsTIPO = '12' OR vsTIPO = '41' OR vsTIPO = '9' THEN \n" +
                "\t    IF(vnDESCMISTO = 'S') THEN \n" +
                "\t        SELECT NVL(PERDESC,0) INTO vnPERDESCCLI FROM CLIENTE WHERE CODCLI = vnCODCLI; \n" +
                " \n" +
                "\t        IF(vnPERDESCCLI > 0) THEN \n" +
                "\t          SELECT CABPED.VLTOTAL INTO vnTOTALFINAL FROM CABPED WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                " \n" +
                "\t            vnVLDECTOTAL := (vnTOTALFINAL * vnPERDESCCLI)/100; \n" +
                "\t             UPDATE CABPED SET VLDESCONTO = vnVLDECTOTAL WHERE NUMPED = pnNUMPED; \n" +
                "\t     END IF; \n" +
                " \n" +
                "\t    END IF; \n" +
                "\tEND IF; \n" +
                " \n" +
                "IF vnUSACODBARRA <> '3' THEN \n" +
                "manutencao_pedido(pnNUMPED,vnCODPLPAG, vnRETORNO); \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "SELECT NVL(COUNT(NUMPED), 0) \n" +
                "INTO vnPEDIDORETORNO \n" +
                "FROM LOGS \n" +
                " WHERE LOGS.numpedandroid = vnNUMPEDRCA \n" +
                "and LOGS.rca = vnCODVEND; \n" +
                " \n" +
                " \n" +
                " \n" +
                " \n" +
                "SELECT NVL(max(id), 0) into vnMAXIDRET FROM LOGS; \n" +
                " \n" +
                "vnPOSICAOAUX := vsPOSICAO; \n" +
                "-- Pedido Liberado passado para Pendente \n" +
                " \n" +
                "IF vsPOSICAO = 'L' THEN \n" +
                " \n" +
                "-- 2. \n" +
                "pvMENSAGEM := '2'; \n" +
                " \n" +
                "FOR ITEMPED1 IN \n" +
                "( SELECT NVL(ITEMPED.CODFILIALRETIRA,CABPED.CODFILIAL) AS CODFILIALRETIRA, ITEMPED.CODPROD, ITEMPED.QTPEDIDA, ITEMPED.GERARSALDOFLEXVENDA,ITEMPED.USADESCQTDE_DESCMISTO2  \n" +
                "FROM ITEMPED, CABPED \n" +
                "WHERE ITEMPED.NUMPED = CABPED.NUMPED \n" +
                "AND ITEMPED.NUMPED = pnNUMPED ) \n" +
                "LOOP \n" +
                " \n" +
                "--Dev Epsilon - Ini. \n" +
                "SELECT PESOLIQ, NVL(PESOQUANTIDADE, 'N') AS PESOQUANTIDADE, CODPRODPRINC \n" +
                "INTO vnPESOLIQ, vsPESOQUANT, vnCODPRODPRINC \n" +
                "FROM PRODUTO \n" +
                "WHERE CODPROD = ITEMPED1.CODPROD; \n" +
                "--Dev Epsilon - Fim. \n" +
                " \n" +
                "-- 3. \n" +
                "pvMENSAGEM := '3'; \n" +
                " \n" +
                " \n" +
                " \n" +
                "IF(ITEMPED1.QTPEDIDA > 0) THEN  --#2829 \n" +
                "UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', (NVL(QTPENDENTE,0)+ITEMPED1.QTPEDIDA), \n" +
                "(NVL(QTPENDENTE,0)+ (vnPESOLIQ*ITEMPED1.QTPEDIDA))), \n" +
                "QTRESERV = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTRESERV,0)-ITEMPED1.QTPEDIDA),0), \n" +
                "GREATEST((NVL(QTRESERV,0)-(vnPESOLIQ*ITEMPED1.QTPEDIDA)),0)) \n" +
                "WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0), 0, ITEMPED1.CODPROD, vnCODPRODPRINC) \n" +
                "AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "SELECT \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTAL, \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTALORIG,  \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PTABELA,0)),2)) AS VLTABELA,  \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOREAL,0)) AS VLCUSTOREAL,  \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOFIN,0)) AS VLCUSTOFIN,  \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOBRUTO,0)) AS PESOBRUTO,  \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOLIQ,0)) AS PESOLIQ,  \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.VOLUME,0)) AS VOLUME,  \n" +
                "COUNT(ITEMPED.CODPROD) AS NUMITENS  \n" +
                "INTO  \n" +
                "vnVLTOTAL,  \n" +
                "vnVLTOTALORIG,  \n" +
                "vnVLTABELA,  \n" +
                "vnVLCUSTOREAL,  \n" +
                "vnVLCUSTOFIN,  \n" +
                "vnTOTPESOBRUTO,  \n" +
                "vnTOTPESOLIQ,  \n" +
                "vnTOTVOLUME,  \n" +
                "vnQTITENS  \n" +
                "FROM ITEMPED, PRODUTO \n" +
                "WHERE ITEMPED.CODPROD = PRODUTO.CODPROD \n" +
                "AND ITEMPED.NUMPED = pnNUMPED;  \n" +
                " \n" +
                "UPDATE CABPED SET VLTOTAL = DECODE(TIPO,6,0,vnVLTOTAL), VLTOTALORIG = vnVLTOTALORIG, \n" +
                "VLTABELA = vnVLTABELA, VLCUSTOREAL = vnVLCUSTOREAL, VLCUSTOFIN = vnVLCUSTOFIN,  \n" +
                "TOTPESO = vnTOTPESOBRUTO, TOTPESOLIQ = vnTOTPESOLIQ, TOTVOLUME = vnTOTVOLUME,  \n" +
                "NUMITENS = vnQTITENS  \n" +
                "WHERE NUMPED = pnNUMPED;  \n" +
                " \n" +
                "END LOOP; \n" +
                " \n" +
                "LIMITEBLOQCLIENTE(vnCODCLI, vnVLDISP, vsBLOQ, vsOBS, vsSTATUS_PED); --TAREFA #1402 \n" +
                " \n" +
                " \n" +
                " \n" +
                "IF (((vsCODCOB <> 'D') AND (vnPRAZOMD <> 0)) OR vnTRAVARPEDCLIBLOQSEMLIM = 'S') AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' AND vsTIPO <> '6' THEN \n" +
                "-- Limite Insuficiente \n" +
                "IF vnVLDISP < 0 THEN \n" +
                " \n" +
                "vnCODMTLIMCRED := 'BLQLC'; \n" +
                "IF vnOBS3 IS NULL OR vnOBS3 = '' THEN \n" +
                "vnOBS3 := 'BLOQ POR FALTA DE LIMITE CREDITO'; --TAREFA #1402 \n" +
                "ELSE vnOBS3 := vnOBS3 || ',' || 'BLOQ POR FALTA DE LIMITE CREDITO'; \n" +
                "END IF; \n" +
                " \n" +
                "vnMENSAGEMERRORETORNO := 'Cliente com Limite Insuficiente. Pedido Bloqueado'; \n" +
                " \n" +
                "vnBLOQRETORNO := 'N'; \n" +
                "vnBLOQUEIAPED := 'S'; \n" +
                "vnBLOQUEIAPEDLIMITE := 'S'; \n" +
                " \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "UPDATE CABPED SET POSICAO = 'P', \n" +
                "OBS3 = vnOBS3, CODMTLIMCRED = vnCODMTLIMCRED --TAREFA #1402 \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "vnPOSICAOAUX := 'P'; \n" +
                " \n" +
                "IF(vnISENTOICM = 'S' AND vnSUFRAMA IS NOT NULL) THEN \n" +
                "FOR ITEMPED3 IN \n" +
                " ( SELECT  ITEMPED.CODPROD, ITEMPED.QTPEDIDA, \n" +
                "  ITEMPED.PVENDA \n" +
                " FROM ITEMPED, CABPED, CLIENTE \n" +
                "   WHERE ITEMPED.NUMPED = CABPED.NUMPED \n" +
                "    AND CABPED.CODCLI = CLIENTE.CODCLI \n" +
                "  AND ITEMPED.NUMPED = pnNUMPED ) \n" +
                "  LOOP \n" +
                " \n" +
                "  \tSELECT NVL(TRIBUTACAO.ALIQICMS,0) AS PERICM \n" +
                "  \tINTO vnPERICM \n" +
                "    FROM PRECO, TRIBUTACAO \n" +
                "    WHERE PRECO.CODTRIBUT = TRIBUTACAO.CODTRIBUT \n" +
                "   AND PRECO.CODPROD = ITEMPED3.CODPROD \n" +
                "   AND PRECO.NUMREGIAO = vnNUMREGIAO; \n" +
                " \n" +
                "\tvnVLDESCICM := ((ITEMPED3.PVENDA * vnPERICM / 100) * ITEMPED3.QTPEDIDA); \n" +
                " \n" +
                "\tvnVLDESCICMSTOT := vnVLDESCICMSTOT + vnVLDESCICM; \n" +
                " \n" +
                "      \tIF(vnVLDESCICM > 0) THEN \n" +
                " \n" +
                "\t        UPDATE ITEMPED SET PVENDA = PVENDA - ( (vnVLDESCICM) / DECODE(QTPEDIDA,0,NULL,QTPEDIDA) ), \n" +
                "\t\t\tVLICMSDES = ( (vnVLDESCICM) / DECODE(QTPEDIDA,0,NULL,QTPEDIDA) ) \n" +
                "      \t\tWHERE NUMPED = pnNUMPED \n" +
                "\t        AND CODPROD = ITEMPED3.CODPROD; \n" +
                " \n" +
                "      \tEND IF; \n" +
                " \n" +
                "END LOOP; \n" +
                " \n" +
                " UPDATE CABPED SET VLICMSDES = NVL(VLICMSDES,0) + \n" +
                "   vnVLDESCICMSTOT, VLTOTAL = NVL(VLTOTAL,0) - vnVLDESCICMSTOT \n" +
                " -- VLTOTCONT = NVL(VLTOTCONT,0) - vnVLDESCICMSTOT \n" +
                " WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "-- Pedido Pendente a ser Liberado \n" +
                " \n" +
                "IF vsPOSICAO = 'P' THEN \n" +
                "-- 3. \n" +
                "pvMENSAGEM := '3'; \n" +
                " \n" +
                "LIMITEBLOQCLIENTE(vnCODCLI, vnVLDISP, vsBLOQ, vsOBS, vsSTATUS_PED); \n" +
                " \n" +
                "IF (((vsCODCOB <> 'D') AND (vnPRAZOMD <> 0)) OR vnTRAVARPEDCLIBLOQSEMLIM = 'S') AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' AND vsTIPO <> '6' AND vsTPBALCAOTLMK <> 'P' THEN \n" +
                "-- Limite Insuficiente \n" +
                "IF vnVLDISP < 0 THEN \n" +
                "pvMENSAGEM := 'Cliente com Limite Insuficiente. Pedido Bloqueado'; \n" +
                "--vnOBS3 := 'BLOQ POR FALTA DE LIMITE CREDITO'; --TAREFA #1402 \n" +
                "vnCODMTLIMCRED := 'BLQLC'; \n" +
                "IF vnOBS3 IS NULL OR vnOBS3 = '' THEN \n" +
                "vnOBS3 := 'BLOQ POR FALTA DE LIMITE CREDITO'; --TAREFA #1402 \n" +
                "ELSE vnOBS3 := vnOBS3 || ',' || 'BLOQ POR FALTA DE LIMITE CREDITO'; \n" +
                "END IF; \n" +
                " \n" +
                "vnMENSAGEMERRORETORNO := pvMENSAGEM; \n" +
                " \n" +
                "UPDATE CABPED SET \n" +
                "OBS3 = vnOBS3, CODMTLIMCRED = vnCODMTLIMCRED --TAREFA #1402 \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "COMMIT WORK; \n" +
                " \n" +
                "vnBLOQRETORNO := 'N'; \n" +
                "vnBLOQUEIAPED := 'S'; \n" +
                "vnBLOQUEIAPEDLIMITE := 'S'; \n" +
                "--RAISE ERRO_; \n" +
                "END IF; \n" +
                " \n" +
                "-- Cliente Bloqueado Bloqueado \n" +
                "IF vsBLOQ = 'S' AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' AND vsTIPO <> '6' AND vsTPBALCAOTLMK <> 'P' THEN  \n" +
                "pvMENSAGEM := 'Cliente Bloqueado - '||vsOBS || '. Pedido Bloqueado'; \n" +
                "vnBLOQRETORNO := 'N'; \n" +
                "vnMENSAGEMERRORETORNO := pvMENSAGEM; \n" +
                "vnBLOQUEIAPED := 'S'; \n" +
                "--RAISE ERRO_; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnBLOQPEDCREDITOCLIENTE = 'S' AND vsTPBALCAOTLMK <> 'P') THEN  \n" +
                " \n" +
                "   SELECT SUM(VALOR) AS TOTCREDITO \n" +
                "   INTO vnCREDITOCLIENTE \n" +
                "   FROM CREDITOCLIENTE \n" +
                "   WHERE CODCLI = vnCODCLI \n" +
                "   AND DTDESCONTO IS NULL; \n" +
                " \n" +
                "   IF ((vsCODCOB <> 'D') AND (vnPRAZOMD <> 0))  AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' AND vsTIPO <> '6' THEN \n" +
                " \n" +
                "    IF vnCREDITOCLIENTE > 0 THEN \n" +
                " \n" +
                "        IF vnOBS3 IS NULL OR vnOBS3 = '' THEN \n" +
                "            vnOBS3 := 'BLOQ POR TER CRÉDITO DE CLIENTE'; \n" +
                "            ELSE vnOBS3 := vnOBS3 || ',' || 'BLOQ POR TER CRÉDITO DE CLIENTE'; \n" +
                "        END IF; \n" +
                " \n" +
                "        vnMENSAGEMERRORETORNO :='Cliente tem crédito na casa para ser usado. Pedido Bloqueado'; \n" +
                " \n" +
                "        UPDATE CABPED SET \n" +
                "        OBS3 = vnOBS3 \n" +
                "        WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "        COMMIT WORK; \n" +
                " \n" +
                "        vnBLOQRETORNO := 'N'; \n" +
                "        vnBLOQUEIAPED := 'S'; \n" +
                "        vnBLOQUEIAPEDLIMITE := 'S'; \n" +
                " \n" +
                " \n" +
                "    END IF; \n" +
                " \n" +
                "   END IF; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "FOR ITEMPED1 IN \n" +
                "( SELECT NVL(ITEMPED.CODFILIALRETIRA,CABPED.CODFILIAL) AS CODFILIALRETIRA, ITEMPED.CODPROD, ITEMPED.QTPEDIDA, ITEMPED.CODBARRA, \n" +
                "ITEMPED.PVENDA, ITEMPED.SEQ, ITEMPED.PTABELA, CLIENTE.PERDESC, ITEMPED.GERARSALDOFLEXVENDA,ITEMPED.USADESCQTDE_DESCMISTO2,  \n" +
                " ITEMPED.USAVERBAFLEX_CREDITO,  ITEMPED.USAVERBAFLEX_DEBITO, ITEMPED.BASE_VERBAFLEX_PERDESCINI, ITEMPED.BASE_VERBAFLEX_PERDESCFINAL \n" +
                "FROM ITEMPED, CABPED, CLIENTE \n" +
                "WHERE ITEMPED.NUMPED = CABPED.NUMPED \n" +
                "AND CABPED.CODCLI = CLIENTE.CODCLI \n" +
                "AND ITEMPED.NUMPED = pnNUMPED ) \n" +
                "LOOP \n" +
                " \n" +
                "SELECT COUNT(ID) INTO vnTEMMSGRETORNO FROM RETORNOITEM \n" +
                "WHERE RETORNOITEM.numpedandroid = vnNUMPEDRCA  \n" +
                "and RETORNOITEM.rca = vnCODVEND AND RETORNOITEM.NUMPED = pnNUMPED \n" +
                "AND RETORNOITEM.CODPROD = ITEMPED1.CODPROD AND RETORNOITEM.CODBARRA = ITEMPED1.CODBARRA; \n" +
                " \n" +
                "IF(vnTEMMSGRETORNO > 0) THEN \n" +
                "SELECT MENSAGEM INTO vsITENSMENSAGEM FROM RETORNOITEM \n" +
                "WHERE RETORNOITEM.numpedandroid = vnNUMPEDRCA  \n" +
                "and RETORNOITEM.rca = vnCODVEND AND RETORNOITEM.NUMPED = pnNUMPED \n" +
                "AND RETORNOITEM.CODPROD = ITEMPED1.CODPROD AND RETORNOITEM.CODBARRA = ITEMPED1.CODBARRA; \n" +
                "END IF; \n" +
                " \n" +
                "IF vsBLOQPEDIDOABAIXOPTABELA = 'S' THEN \n" +
                " \n" +
                "BUSCAPVENDAMINIMO ( \n" +
                "ITEMPED1.CODPROD, \n" +
                "vnNUMREGIAO, \n" +
                "vnNUMPR, \n" +
                "ITEMPED1.PTABELA, \n" +
                "vnPVENDAMIN, \n" +
                "pvMENSAGEM ); \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "-- USA %DESCONTO NO CLIENTE \n" +
                "IF NVL(ITEMPED1.PERDESC,0) > 0 THEN \n" +
                " \n" +
                "vnPVENDAMIN := ROUND((ITEMPED1.PTABELA - ((ITEMPED1.PTABELA*ITEMPED1.PERDESC)/100)),2); \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "IF ( (vsTIPO NOT IN ('6','20','10','12','41','18')) AND (vsPOSICAO <> 'O') AND (ITEMPED1.PVENDA < vnPVENDAMIN) ) THEN \n" +
                " \n" +
                "-- Dev Zeta - Desconto por quantidade \n" +
                "SELECT COUNT(DESCQTDE.perdesc) \n" +
                "INTO vnPERDESCQTD \n" +
                "FROM  DESCQTDE WHERE CODPROD = ITEMPED1.CODPROD AND (ITEMPED1.QTPEDIDA >= DESCQTDE.qtdini AND ITEMPED1.QTPEDIDA <= DESCQTDE.qtdfim)   AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n" +
                " \n" +
                "IF (vnPERDESCQTD >0) THEN \n" +
                " \n" +
                "vnPERDESCQTD := 0; \n" +
                "SELECT DESCQTDE.perdesc, DESCQTDE.DTINI, DESCQTDE.DTFIM \n" +
                "INTO vnPERDESCQTDAUX, vnDTINIDESCQTDE, vnDTFIMDESCQTDE \n" +
                "FROM  DESCQTDE WHERE CODPROD = ITEMPED1.CODPROD AND (ITEMPED1.QTPEDIDA >= DESCQTDE.qtdini AND ITEMPED1.QTPEDIDA <= DESCQTDE.qtdfim)  AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; --Tarefa #211  \n" +
                "IF(vnDTINIDESCQTDE IS NOT NULL) THEN  --#4226  \n" +
                "    IF(vnDTINIDESCQTDE <= SYSDATE) THEN  \n" +
                "     IF(vnDTFIMDESCQTDE IS NOT NULL) THEN \n" +
                "        IF(sysdate <= vnDTFIMDESCQTDE) THEN  \n" +
                "             vnPERDESCQTD := vnPERDESCQTDAUX; \n" +
                "       END IF;  \n" +
                " \n" +
                "\t\t     ELSE \n" +
                "        vnPERDESCQTD := vnPERDESCQTDAUX;  \n" +
                "     END IF; \n" +
                "    END IF; \n" +
                " \n" +
                " \n" +
                "ELSE \n" +
                " \n" +
                "    IF(vnDTFIMDESCQTDE IS NOT NULL) THEN \n" +
                "         IF(sysdate <= vnDTFIMDESCQTDE) THEN \n" +
                "             vnPERDESCQTD := vnPERDESCQTDAUX; \n" +
                "        END IF;  \n" +
                " \n" +
                "    END IF;  \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "vnPVENDAMIN := Round((ITEMPED1.PTABELA -(ITEMPED1.PTABELA*vnPERDESCQTD/100)),2); \n" +
                "-- Fim desconto por quantidade \n" +
                " \n" +
                "ELSE \n" +
                "IF( vsTPBALCAOTLMK <> 'P') THEN \n" +
                "pvMENSAGEM := pvMENSAGEM||'Codigo do Produto : '||ITEMPED1.CODPROD||' *-> Preco Abaixo do Minimo : ( \n" +
                "'||Round(ITEMPED1.PVENDA,2)||'*<->*'||round(vnPVENDAMIN,2)||' )' ; \n" +
                "vnBLOQRETORNO := 'N'; \n" +
                "vnBLOQUEIAPED := 'S'; \n" +
                " \n" +
                "vnCODMTPMINIMO:= 'BLQPMINIMO'; \n" +
                "IF vnOBS3 IS NULL OR vnOBS3 = '' THEN \n" +
                "vnOBS3 := 'BLOQ POR PRECO ABAIXO DO MINIMO'; --TAREFA #1402 \n" +
                "ELSE \n" +
                "IF(vnOBS3 NOT LIKE '%BLOQ POR PRECO ABAIXO DO MINIMO%') THEN \n" +
                "vnOBS3 := vnOBS3 || ',' || 'BLOQ POR PRECO ABAIXO DO MINIMO'; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "vsITENSMENSAGEM := vsITENSMENSAGEM || ';' || 'Preco Abaixo do Minimo :('||Round(ITEMPED1.PVENDA,2)||'*<->*'||round(vnPVENDAMIN,2)||' )'; \n" +
                " \n" +
                "UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = vsITENSMENSAGEM \n" +
                "\t\tWHERE RETORNOITEM.numpedandroid = vnNUMPEDRCA \n" +
                "\t\tand RETORNOITEM.rca = vnCODVEND AND RETORNOITEM.NUMPED = pnNUMPED \n" +
                "\t\tAND RETORNOITEM.CODPROD = ITEMPED1.CODPROD AND RETORNOITEM.CODBARRA = ITEMPED1.CODBARRA; \n" +
                " \n" +
                "UPDATE CABPED SET \n" +
                "OBS3 = vnOBS3, CODMTPMINIMO = vnCODMTPMINIMO --TAREFA #1402 \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "END IF; \n" +
                "--RAISE ERRO_; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "--Dev Epsilon - Ini. \n" +
                "SELECT PESOLIQ, NVL(PESOQUANTIDADE, 'N') AS PESOQUANTIDADE, CODPRODPRINC \n" +
                "INTO vnPESOLIQ, vsPESOQUANT, vnCODPRODPRINC \n" +
                "FROM PRODUTO \n" +
                "WHERE CODPROD = ITEMPED1.CODPROD; \n" +
                "--Dev Epsilon - Fim. \n" +
                " \n" +
                "-- 4. \n" +
                "pvMENSAGEM := '4'; \n" +
                " \n" +
                "BUSCARQTDEESTOQUE \n" +
                "( ITEMPED1.CODPROD, \n" +
                "ITEMPED1.CODFILIALRETIRA, \n" +
                "vnQTESTGER, \n" +
                "vnQTEST, \n" +
                "vnQTRESERV, \n" +
                "vnQTBLOQUEADA, \n" +
                "vnQTPEDIDA, \n" +
                "vnQTPENDENTE, \n" +
                "vnQTDISP, \n" +
                "vsSTATUS ); \n" +
                " \n" +
                "-- 5. \n" +
                "pvMENSAGEM := '5'; \n" +
                " \n" +
                "vnQTATEND := ITEMPED1.QTPEDIDA; \n" +
                "vnQTITENS := 1; \n" +
                " \n" +
                " \n" +
                "  \n" +
                "SELECT   \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTAL,  \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTALORIG,   \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PTABELA,0)),2)) AS VLTABELA,   \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOREAL,0)) AS VLCUSTOREAL,   \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOFIN,0)) AS VLCUSTOFIN,   \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOBRUTO,0)) AS PESOBRUTO,   \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOLIQ,0)) AS PESOLIQ,   \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.VOLUME,0)) AS VOLUME,   \n" +
                "COUNT(ITEMPED.CODPROD) AS NUMITENS   \n" +
                "INTO   \n" +
                "vnVLTOTAL,   \n" +
                "vnVLTOTALORIG,   \n" +
                "vnVLTABELA,   \n" +
                "vnVLCUSTOREAL,   \n" +
                "vnVLCUSTOFIN,   \n" +
                "vnTOTPESOBRUTO,   \n" +
                "vnTOTPESOLIQ,   \n" +
                "vnTOTVOLUME,   \n" +
                "vnQTITENS   \n" +
                "FROM ITEMPED, PRODUTO  \n" +
                "WHERE ITEMPED.CODPROD = PRODUTO.CODPROD  \n" +
                "AND ITEMPED.NUMPED = pnNUMPED;   \n" +
                " \n" +
                "UPDATE CABPED SET VLTOTAL = DECODE(TIPO,6,0,vnVLTOTAL), VLTOTALORIG = vnVLTOTALORIG,  \n" +
                "VLTABELA = vnVLTABELA, VLCUSTOREAL = vnVLCUSTOREAL, VLCUSTOFIN = vnVLCUSTOFIN,   \n" +
                "TOTPESO = vnTOTPESOBRUTO, TOTPESOLIQ = vnTOTPESOLIQ, TOTVOLUME = vnTOTVOLUME,   \n" +
                "NUMITENS = vnQTITENS   \n" +
                "WHERE NUMPED = pnNUMPED;   \n" +
                "  \n" +
                "IF vsACEITAVENDASEMEST = 'N' THEN \n" +
                " \n" +
                "IF vnQTDISP < ITEMPED1.QTPEDIDA AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' AND vsTIPO <> '6' THEN \n" +
                " \n" +
                "IF (vsTRAVAVENSEMESTOQPALM = 'S' OR vsTPBALCAOTLMK = 'P') THEN  \n" +
                " \n" +
                " \n" +
                "vnQTATEND := vnQTDISP; \n" +
                " \n" +
                "IF vnQTATEND < 0 THEN \n" +
                " \n" +
                "vnQTATEND := 0; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "vnQTFALTA := ITEMPED1.QTPEDIDA - vnQTATEND; \n" +
                " \n" +
                "INSERT INTO FALTA \n" +
                "( NUMPED, CODFILIAL, DATA, CODVEND, CODCLI, CODPROD, \n" +
                "CODFILIALRETIRA, NUMSEQ, QT, PVENDA, NUMPEDRCA, CODFUNCFALTA ) \n" +
                "VALUES \n" +
                "( pnNUMPED, vsCODFILIAL, SYSDATE, vnCODVEND, vnCODCLI, ITEMPED1.CODPROD, \n" +
                "ITEMPED1.CODFILIALRETIRA, ITEMPED1.SEQ, vnQTFALTA, ITEMPED1.PVENDA, vnNUMPEDRCA, vnCODFUNC ); \n" +
                " \n" +
                "UPDATE ITEMPED SET QTPEDIDA = vnQTATEND,  QTORIG = DECODE(vnUSACODBARRA,3,(vnQTATEND / QTUNITCX),vnQTATEND), QTFALTA = vnQTFALTA --#7325 \n" +
                "WHERE NUMPED = pnNUMPED \n" +
                "AND CODPROD = ITEMPED1.CODPROD \n" +
                "AND SEQ = ITEMPED1.SEQ; \n" +
                " \n" +
                "--PROCESSO DEVOLVER VERBA QUANDO TIVER FALTA \n" +
                "IF(vnUSAVERBA IS NOT NULL AND vnUSAVERBA = 'S') THEN \n" +
                "        SELECT NVL(PRECO.PTABELA,0) \n" +
                "        INTO vnPTABELA36 \n" +
                "        FROM PRECO WHERE PRECO.CODPROD = ITEMPED1.CODPROD AND PRECO.numregiao = vnNUMREGIAO;  \n" +
                "    IF(ITEMPED1.USAVERBAFLEX_CREDITO IS NOT NULL AND ITEMPED1.USAVERBAFLEX_CREDITO = 'S') THEN \n" +
                "     \n" +
                "       ATUALIZAFLEXVERBA( \n" +
                "         vnCODVEND, \n" +
                "         ITEMPED1.PVENDA, \n" +
                " vnQTFALTA, \n" +
                " vnPTABELA36, \n" +
                " pnNUMPED, \n" +
                " 'CORTE - FV',  \n" +
                " 'CC',  \n" +
                " ITEMPED1.BASE_VERBAFLEX_PERDESCINI, \n" +
                " ITEMPED1.BASE_VERBAFLEX_PERDESCFINAL, \n" +
                " ITEMPED1.CODPROD, \n" +
                " vsMENSAGEMITEM \n" +
                " ); \n" +
                " END IF; \n" +
                " \n" +
                " IF(ITEMPED1.USAVERBAFLEX_DEBITO IS NOT NULL AND ITEMPED1.USAVERBAFLEX_DEBITO = 'S') THEN \n" +
                " \n" +
                "ATUALIZAFLEXVERBA( \n" +
                "         vnCODVEND, \n" +
                "         ITEMPED1.PVENDA, \n" +
                "         vnQTFALTA, \n" +
                "         vnPTABELA36, \n" +
                "         pnNUMPED, \n" +
                "         'CORTE - FV',  \n" +
                "         'CCD',  \n" +
                "         ITEMPED1.BASE_VERBAFLEX_PERDESCINI, \n" +
                "         ITEMPED1.BASE_VERBAFLEX_PERDESCFINAL, \n" +
                "         ITEMPED1.CODPROD, \n" +
                "         vsMENSAGEMITEM \n" +
                "        ); \n" +
                " \t\tEND IF; \n" +
                " \t\tEND IF; \n" +
                " \t\t\n" +
                "--processo para devolver o saldo flex quando tiver falta \n" +
                "IF (vnUSADEBCREDRCA IS NOT NULL AND (vnUSADEBCREDRCA = 'S' OR vnUSADEBCREDRCA = 'P')) THEN \n" +
                " \n" +
                "IF(vsTIPO = 1 OR vsTIPO = 53 OR vsTIPO = 21) THEN \n" +
                " \n" +
                "vnPERDESC := Round((((ITEMPED1.PTABELA-(ROUND(ITEMPED1.PVENDA, vnNUMCASASDECVENDA)))/ITEMPED1.PTABELA)*100),2) * ITEMPED1.QTPEDIDA; \n" +
                " \n" +
                "    IF(vnUSADEBPED_CREDFAT IS NOT NULL AND(vnUSADEBPED_CREDFAT = 'PP')) THEN \n" +
                " \n" +
                "vnINSEREFLEX := TRUE; \n" +
                " \n" +
                "IF(vnPARAMETROGERARSALDOFLEX IS NULL OR vnPARAMETROGERARSALDOFLEX = 'N') THEN \n" +
                "    IF(ITEMPED1.GERARSALDOFLEXVENDA IS NOT NULL AND ITEMPED1.GERARSALDOFLEXVENDA = 'N') THEN \n" +
                "         vnINSEREFLEX := FALSE; \n" +
                "    END IF; \n" +
                " END IF; \n" +
                " \n" +
                "IF (VNINSEREFLEX) \n" +
                " THEN \n" +
                "   IF (VNUSADESCMISTO2 = 'N') \n" +
                "   THEN \n" +
                "      IF (ITEMPED1.USADESCQTDE_DESCMISTO2 = 'S') \n" +
                "       THEN \n" +
                "         VNINSEREFLEX := FALSE; \n" +
                "       ELSE \n" +
                "         VNINSEREFLEX := TRUE; \n" +
                "      END IF; \n" +
                "   END IF; \n" +
                " END IF; \n" +
                " \n" +
                " IF(vnINSEREFLEX) THEN \n" +
                "         ATUALIZAFLEXRCA \n" +
                "            (vnCODVEND, \n" +
                "            ITEMPED1.PVENDA, \n" +
                "            vnQTFALTA, \n" +
                "            ITEMPED1.PTABELA, \n" +
                "            pnNUMPED, \n" +
                "            'CORTE - FV', \n" +
                "            'C', \n" +
                "             vsMENSAGEMITEM); \n" +
                " \n" +
                "     ELSE IF(vnUSADEBPED_CREDFAT = 'PF' AND vnPERDESC > 0) THEN \n" +
                "       ATUALIZAFLEXRCA \n" +
                "            (vnCODVEND, \n" +
                "            ITEMPED1.PVENDA, \n" +
                "            vnQTFALTA, \n" +
                "            ITEMPED1.PTABELA, \n" +
                "            pnNUMPED, \n" +
                "            'CORTE - FV', \n" +
                "            'C', \n" +
                "             vsMENSAGEMITEM); \n" +
                "     END IF; \n" +
                " \n" +
                "   END IF; \n" +
                " \n" +
                " \n" +
                "    ELSE IF(vsTIPO = 4 OR vsTIPO = 5) THEN \n" +
                "\t\t\t     IF(vsTIPO = 4) THEN \n" +
                "\t\t\t        ATUALIZAFLEXRCA \n" +
                "\t\t\t        (vnCODVEND, \n" +
                "\t\t\t        ITEMPED1.PVENDA, \n" +
                "\t\t\t        vnQTFALTA, \n" +
                "\t\t\t        ITEMPED1.PTABELA, \n" +
                "\t\t\t        pnNUMPED, \n" +
                "\t\t\t        'CORTE BNF - FV', \n" +
                "\t\t\t        'BC', \n" +
                "\t\t\t        vsMENSAGEMITEM); \n" +
                " \n" +
                "\t\t\t     ELSE IF(vsTIPO = 5) THEN \n" +
                "\t\t\t        ATUALIZAFLEXRCA \n" +
                "\t\t\t            (vnCODVEND, \n" +
                "\t\t\t            ITEMPED1.PVENDA, \n" +
                "\t\t\t            vnQTFALTA, \n" +
                "\t\t\t            ITEMPED1.PTABELA, \n" +
                "\t\t\t            pnNUMPED, \n" +
                "\t\t\t            'CORTE BNF Ñ CONSOL  - FV', \n" +
                "\t\t\t            'BC', \n" +
                "\t\t\t\t         vsMENSAGEMITEM); \n" +
                " \n" +
                "\t\t\t     END IF; \n" +
                " \n" +
                "\t\t\t     END IF; \n" +
                "    END IF; \n" +
                " \n" +
                "    END IF; \n" +
                " END IF; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "--Tarefa#3710  \n" +
                "vnDESCPROD := ''; \n" +
                "  \n" +
                "SELECT COUNT(CODPROD) INTO vnCONTDESCPROD FROM PRODUTO WHERE PRODUTO.CODPROD = ITEMPED1.CODPROD; \n" +
                "  \n" +
                "IF(vnCONTDESCPROD > 0) THEN \n" +
                "SELECT NVL(PRODUTO.DESCRICAO,'') INTO vnDESCPROD FROM PRODUTO WHERE PRODUTO.CODPROD = ITEMPED1.CODPROD; \n" +
                "END IF; \n" +
                "  \n" +
                "vsITENSMENSAGEM := (vsITENSMENSAGEM||' [ Produto ' || \n" +
                "        ITEMPED1.CODPROD ||'-'||vnDESCPROD||' foi cortado.  Itens atendidos: '||vnQTATEND||'. Gerada falta de '||vnQTFALTA||' itens]') ; \n" +
                "  \n" +
                "UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = vsITENSMENSAGEM \n" +
                "WHERE RETORNOITEM.numpedandroid = vnNUMPEDRCA \n" +
                "and RETORNOITEM.rca = vnCODVEND AND RETORNOITEM.NUMPED = pnNUMPED \n" +
                "AND RETORNOITEM.CODPROD = ITEMPED1.CODPROD AND RETORNOITEM.CODBARRA = ITEMPED1.CODBARRA; \n" +
                " \n" +
                "--  vsITENSMENSAGEM := vsITENSMENSAGEM || \n" +
                " \n" +
                " \n" +
                "SELECT \n" +
                "COUNT(*), MAX(NVL(QTPEDIDAORIG,0))  \n" +
                "INTO \n" +
                "vnQTCONT, \n" +
                "vnQTPEDIDAORIG \n" +
                "FROM ITEMPED \n" +
                "WHERE NUMPED = pnNUMPED \n" +
                "AND CODPROD = ITEMPED1.CODPROD \n" +
                "AND SEQ = ITEMPED1.SEQ \n" +
                "AND QTPEDIDA = 0; \n" +
                " \n" +
                " \n" +
                " \n" +
                "IF vnQTCONT > 0 THEN \n" +
                " \n" +
                "DELETE FROM ITEMPED \n" +
                "WHERE NUMPED = pnNUMPED \n" +
                "AND CODPROD = ITEMPED1.CODPROD \n" +
                "AND SEQ = ITEMPED1.SEQ \n" +
                "AND QTPEDIDA = 0; \n" +
                " \n" +
                "UPDATE ESTOQUE SET QTPENDENTE = (QTPENDENTE - vnQTPEDIDAORIG)  \n" +
                "        WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0), 0, ITEMPED1.CODPROD, vnCODPRODPRINC) \n" +
                "        AND CODFILIAL = ITEMPED1.CODFILIALRETIRA;  \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "SELECT \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTAL, \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTALORIG, \n" +
                "SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PTABELA,0)),2)) AS VLTABELA, \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOREAL,0)) AS VLCUSTOREAL, \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOFIN,0)) AS VLCUSTOFIN, \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOBRUTO,0)) AS PESOBRUTO, \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOLIQ,0)) AS PESOLIQ, \n" +
                "SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.VOLUME,0)) AS VOLUME, \n" +
                "COUNT(ITEMPED.CODPROD) AS NUMITENS \n" +
                "INTO \n" +
                "vnVLTOTAL, \n" +
                "vnVLTOTALORIG, \n" +
                "vnVLTABELA, \n" +
                "vnVLCUSTOREAL, \n" +
                "vnVLCUSTOFIN, \n" +
                "vnTOTPESOBRUTO, \n" +
                "vnTOTPESOLIQ, \n" +
                "vnTOTVOLUME, \n" +
                "vnQTITENS \n" +
                "FROM ITEMPED, PRODUTO \n" +
                "WHERE ITEMPED.CODPROD = PRODUTO.CODPROD \n" +
                "AND ITEMPED.NUMPED = pnNUMPED; \n" +
                " \n" +
                "UPDATE CABPED SET VLTOTAL = DECODE(TIPO,6,0,vnVLTOTAL), VLTOTALORIG = vnVLTOTALORIG, \n" +
                "VLTABELA = vnVLTABELA, VLCUSTOREAL = vnVLCUSTOREAL, VLCUSTOFIN = vnVLCUSTOFIN, \n" +
                "TOTPESO = vnTOTPESOBRUTO, TOTPESOLIQ = vnTOTPESOLIQ, TOTVOLUME = vnTOTVOLUME, \n" +
                "NUMITENS = vnQTITENS \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "IF vnQTITENS = 0 THEN \n" +
                " \n" +
                "DELETE FROM CABPED WHERE NUMPED = pnNUMPED; \n" +
                "vnDELETOUCABPED := 'S'; \n" +
                " \n" +
                "pvMENSAGEM := ' Pedido '||pnNUMPED|| ' n?o possui itens de produtos validos. Pedido n?o inserido!'; \n" +
                "END IF; \n" +
                " \n" +
                "ELSE \n" +
                " \n" +
                "pvMENSAGEM := 'Estoque Insuficiente Produto : '||ITEMPED1.CODPROD; \n" +
                "vnBLOQRETORNO := 'N'; \n" +
                " \n" +
                "pvMENSAGEM := 'Estoque Insuficiente Produto : '||ITEMPED1.CODPROD; \n" +
                "vnBLOQRETORNO := 'N'; \n" +
                " \n" +
                "vnCODMTESTOQUE := 'BLQEST'; \n" +
                "IF vnOBS3 IS NULL OR vnOBS3 = '' THEN \n" +
                "vnOBS3 := 'BLOQ POR ESTOQUE INSUFICIENTE'; \n" +
                "ELSE \n" +
                "IF(vnOBS3 NOT LIKE '%BLOQ POR ESTOQUE INSUFICIENTE%') THEN \n" +
                "vnOBS3 := vnOBS3 || ',' || 'BLOQ POR ESTOQUE INSUFICIENTE'; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "vsITENSMENSAGEM := vsITENSMENSAGEM || ';' || 'Estoque Insuficiente Produto : '||ITEMPED1.CODPROD; \n" +
                " \n" +
                "UPDATE RETORNOITEM SET RETORNOITEM.MENSAGEM = vsITENSMENSAGEM \n" +
                "\t\tWHERE RETORNOITEM.numpedandroid = vnNUMPEDRCA \n" +
                "\t\tand RETORNOITEM.rca = vnCODVEND AND RETORNOITEM.NUMPED = pnNUMPED \n" +
                "\t\tAND RETORNOITEM.CODPROD = ITEMPED1.CODPROD AND RETORNOITEM.CODBARRA = ITEMPED1.CODBARRA; \n" +
                " \n" +
                "UPDATE CABPED SET \n" +
                "OBS3 = vnOBS3, CODMTESTOQUE = vnCODMTESTOQUE --TAREFA #1402 \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "vnBLOQUEIAPED := 'S'; \n" +
                " \n" +
                "--RAISE ERRO_; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " ELSE \n" +
                "        IF vnQTDISP < ITEMPED1.QTPEDIDA AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' AND vsTIPO <> '6' AND vsTPBALCAOTLMK <> 'P' THEN  \n" +
                "     IF(vnESTOQUEUNIFICADO = 'S') THEN \n" +
                "        IF(vnESTOQUEUNIFICADOTIPO = 'N') THEN \n" +
                "        vnBLOQUEIAPEDIDOESTUNIFICADO := 'S'; \n" +
                "        END IF; \n" +
                " \n" +
                "      END IF; \n" +
                " \n" +
                "    END IF; \n" +
                " \n" +
                "     END IF; \n" +
                " \n" +
                " \n" +
                "END LOOP; \n" +
                " \n" +
                " \n" +
                "IF vnQTITENS > 0 THEN \n" +
                " \n" +
                "IF(vnISENTOICM = 'S' AND vnSUFRAMA IS NOT NULL) THEN \n" +
                " FOR ITEMPED3 IN \n" +
                "  ( SELECT  ITEMPED.CODPROD, ITEMPED.QTPEDIDA, \n" +
                " ITEMPED.PVENDA \n" +
                "FROM ITEMPED, CABPED, CLIENTE \n" +
                "WHERE ITEMPED.NUMPED = CABPED.NUMPED \n" +
                " AND CABPED.CODCLI = CLIENTE.CODCLI \n" +
                "  AND ITEMPED.NUMPED = pnNUMPED ) \n" +
                "  LOOP \n" +
                " \n" +
                "  \tSELECT NVL(TRIBUTACAO.ALIQICMS,0) AS PERICM \n" +
                "  \tINTO vnPERICM \n" +
                "     FROM PRECO, TRIBUTACAO \n" +
                "    WHERE PRECO.CODTRIBUT = TRIBUTACAO.CODTRIBUT \n" +
                "    AND PRECO.CODPROD = ITEMPED3.CODPROD \n" +
                "    AND PRECO.NUMREGIAO = vnNUMREGIAO; \n" +
                " \n" +
                "\tvnVLDESCICM := ((ITEMPED3.PVENDA * vnPERICM / 100) * ITEMPED3.QTPEDIDA); \n" +
                " \n" +
                "\tvnVLDESCICMSTOT := vnVLDESCICMSTOT + vnVLDESCICM; \n" +
                " \n" +
                "     \tIF(vnVLDESCICM > 0) THEN \n" +
                " \n" +
                "\t        UPDATE ITEMPED SET PVENDA = PVENDA - ( (vnVLDESCICM) / DECODE(QTPEDIDA,0,NULL,QTPEDIDA) ), \n" +
                "\t\t\tVLICMSDES = ( (vnVLDESCICM) / DECODE(QTPEDIDA,0,NULL,QTPEDIDA) ) \n" +
                "    \t\tWHERE NUMPED = pnNUMPED \n" +
                "\t        AND CODPROD = ITEMPED3.CODPROD; \n" +
                " \n" +
                "      \tEND IF; \n" +
                " \n" +
                "END LOOP; \n" +
                " \n" +
                "UPDATE CABPED SET VLICMSDES = NVL(VLICMSDES,0) + \n" +
                "vnVLDESCICMSTOT, VLTOTAL = NVL(VLTOTAL,0) - vnVLDESCICMSTOT \n" +
                "-- VLTOTCONT = NVL(VLTOTCONT,0) - vnVLDESCICMSTOT \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnBLOQUEIAPED <> 'S') THEN \n" +
                "IF vsTIPO = 4 OR vsTIPO = 5 THEN \n" +
                "IF vsBLOQPEDTP45AFV = 'S' THEN \n" +
                "UPDATE CABPED SET POSICAO = 'P' \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                "vnPOSICAOAUX := 'P'; \n" +
                "ELSE \n" +
                "UPDATE CABPED SET POSICAO = 'L' \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                "vnPOSICAOAUX := 'L'; \n" +
                "END IF; \n" +
                "ELSE \n" +
                "UPDATE CABPED SET POSICAO = 'L' \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                "vnPOSICAOAUX := 'L'; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnBLOQUEIAPEDIDOESTUNIFICADO = 'S') THEN \n" +
                "vnCODMTESTOQUE := 'BLQEST'; \n" +
                "IF vnOBS3 IS NULL OR vnOBS3 = '' THEN \n" +
                "vnOBS3 := 'BLOQ POR ESTOQUE INSUFICIENTE'; \n" +
                "ELSE \n" +
                "IF(vnOBS3 NOT LIKE '%BLOQ POR ESTOQUE INSUFICIENTE%') THEN \n" +
                "vnOBS3 := vnOBS3 || ',' || 'BLOQ POR ESTOQUE INSUFICIENTE'; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "UPDATE CABPED SET POSICAO = 'P', CODMTESTOQUE = vnCODMTESTOQUE, OBS3 = vnOBS3 \n" +
                "WHERE NUMPED = pnNUMPED; \n" +
                "vnPOSICAOAUX := 'P'; \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnPOSICAOAUX = 'L') THEN \n" +
                " FOR ITEMPED2 IN  \n" +
                "     ( SELECT NVL(ITEMPED.CODFILIALRETIRA,CABPED.CODFILIAL) AS CODFILIALRETIRA, ITEMPED.CODPROD, ITEMPED.QTPEDIDA,  ITEMPED.QTPEDIDAORIG, \n" +
                "    ITEMPED.PVENDA, ITEMPED.SEQ, ITEMPED.PTABELA, CLIENTE.PERDESC, ITEMPED.GERARSALDOFLEXVENDA,ITEMPED.USADESCQTDE_DESCMISTO2  \n" +
                "    FROM ITEMPED, CABPED, CLIENTE  \n" +
                "    WHERE ITEMPED.NUMPED = CABPED.NUMPED  \n" +
                "    AND CABPED.CODCLI = CLIENTE.CODCLI \n" +
                "    AND ITEMPED.NUMPED = pnNUMPED ) \n" +
                "    LOOP \n" +
                " \n" +
                "    SELECT PESOLIQ, NVL(PESOQUANTIDADE, 'N') AS PESOQUANTIDADE, CODPRODPRINC  \n" +
                "    INTO vnPESOLIQ, vsPESOQUANT, vnCODPRODPRINC  \n" +
                "    FROM PRODUTO \n" +
                "     WHERE CODPROD = ITEMPED2.CODPROD; \n" +
                " \n" +
                " \n" +
                "    IF vsTIPO <> '6' AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN  \n" +
                " \n" +
                "    IF(ITEMPED2.QTPEDIDA > 0) THEN --#2829 \n" +
                "    IF(vnBLOQUEIAPED <> 'S' AND vnBLOQUEIAPEDIDOESTUNIFICADO <> 'S') THEN \n" +
                "     UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTPENDENTE,0)-DECODE(NVL(ITEMPED2.QTPEDIDAORIG,0),0,ITEMPED2.QTPEDIDA, ITEMPED2.QTPEDIDAORIG)),0), \n" +
                "    GREATEST((NVL(QTPENDENTE,0)-(vnPESOLIQ*DECODE(NVL(ITEMPED2.QTPEDIDAORIG,0),0,ITEMPED2.QTPEDIDA, ITEMPED2.QTPEDIDAORIG))),0)), \n" +
                "    QTRESERV = DECODE(vsPESOQUANT, 'N', (NVL(QTRESERV,0)+ITEMPED2.QTPEDIDA), \n" +
                "    (NVL(QTRESERV,0)+(vnPESOLIQ*ITEMPED2.QTPEDIDA))) \n" +
                " \n" +
                "    WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0), 0, ITEMPED2.CODPROD, vnCODPRODPRINC) \n" +
                "     AND CODFILIAL = ITEMPED2.CODFILIALRETIRA; \n" +
                " \n" +
                "    END IF; \n" +
                "     END IF; \n" +
                "END IF;  \n" +
                " \n" +
                "END LOOP; \n" +
                "END IF; \n" +
                " \n" +
                "--QUANDO FOR VENDA TP 12 \n" +
                "IF vsTIPO = '12' THEN --Tarefa #1650 \n" +
                " \n" +
                "vsGEROUTP12 := 'N'; \n" +
                "vsGRAVARETORNOTP12 := 'N'; \n" +
                " \n" +
                "    SELECT COUNT(CODVEND) INTO vnQTCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "        IF vnQTCODRCAEMPREGADO = 1 THEN \n" +
                "            SELECT CODFUNC INTO vnCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "        ELSE \n" +
                "            vnCODRCAEMPREGADO := 8888; \n" +
                "        END IF; \n" +
                " \n" +
                "SELECT COUNT(*) INTO vnQTNFSAID FROM NFSAID WHERE NUMPED = pnNUMPED AND NUMCAR = vnNUMCAR AND CODCLI = vnCODCLI AND CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                "IF(vnQTNFSAID <= 0) THEN \n" +
                "      MONTARPEDIDOBALCAO( vnNUMCAR, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,pnNUMPED ,pvMENSAGEM); \n" +
                " \n" +
                "      IF (vsUSAMANIFESTOELETRONICO = 'S') THEN --Tarefa#1640 \n" +
                "        BUSCARPROXNUMNOTA(vsCODFILIAL,vnNUMNOTATP12); \n" +
                "      END IF; \n" +
                " \n" +
                " \n" +
                "    FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n" +
                "    ,vnNUMNOTATP12 ,pnNUMSERIE , \n" +
                "    pvMENSAGEM); \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "     IF((pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') OR vnQTNFSAID > 0) THEN \n" +
                "        vsGEROUTP12 := 'S'; \n" +
                "        vsGRAVARETORNOTP12 := 'N'; \n" +
                "        vnNUMPED_NOVO := pnNUMPED; \n" +
                "     END IF; \n" +
                " \n" +
                " \n" +
                " END IF; \n" +
                " \n" +
                "--QUANDO FOR TIPO 6 \n" +
                "IF vsTIPO = '6' THEN \n" +
                " \n" +
                "vsGEROUTP12 := 'N'; \n" +
                "vsGRAVARETORNOTP12 := 'N'; \n" +
                " \n" +
                " \n" +
                "  UPDATE CABPED SET VLTOTAL = 0, VLTABELA = 0, VLCUSTOREAL = 0, VLCUSTOFIN = 0 WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                " SELECT COUNT(CODVEND) INTO vnQTCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "IF vnQTCODRCAEMPREGADO = 1 THEN \n" +
                "SELECT CODFUNC INTO vnCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "ELSE \n" +
                "vnCODRCAEMPREGADO := 8888; \n" +
                "  END IF; \n" +
                " \n" +
                "SELECT COUNT(*) INTO vnQTNFSAID FROM NFSAID WHERE NUMPED = pnNUMPED AND NUMCAR = vnNUMCAR AND CODCLI = vnCODCLI AND CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                "IF(vnQTNFSAID <= 0) THEN \n" +
                " MONTARPEDIDOBALCAO( vnNUMCAR, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,pnNUMPED ,pvMENSAGEM); \n" +
                " \n" +
                " --IF (vsUSAMANIFESTOELETRONICO = 'S') THEN --Tarefa#1640 \n" +
                " --BUSCARPROXNUMNOTA(vsCODFILIAL,vnNUMNOTATP12); \n" +
                " --END IF; \n" +
                " \n" +
                " \n" +
                " FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n" +
                ",pnNUMPED ,pnNUMSERIE , \n" +
                " pvMENSAGEM); \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " IF((pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') OR vnQTNFSAID > 0) THEN \n" +
                "  vsGEROUTP12 := 'S'; \n" +
                "  vsGRAVARETORNOTP12 := 'N'; \n" +
                " vnNUMPED_NOVO := pnNUMPED; \n" +
                " END IF; \n" +
                " \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                " --Quando venda for tp41 \n" +
                " IF vsTIPO = '41' THEN --Tarefa#1640 \n" +
                " \n" +
                " \n" +
                "IF( vsCODCOB = 'BNF' AND vnHABILITARTP41 = 'S') THEN --#4201 \n" +
                " UPDATE CABPED SET TIPO = '5' WHERE NUMPED = pnNUMPED; \n" +
                "vsTIPO := '5'; \n" +
                "vnPASSOUHABILITAR41 := 'S'; \n" +
                " END IF; \n" +
                " \n" +
                " vsGEROUTP12 := 'N'; \n" +
                " vsGRAVARETORNOTP12 := 'N'; \n" +
                " \n" +
                " SELECT COUNT(CODVEND) INTO vnQTCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "        IF vnQTCODRCAEMPREGADO = 1 THEN \n" +
                "            SELECT CODFUNC INTO vnCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n" +
                " \n" +
                "         ELSE \n" +
                "             vnCODRCAEMPREGADO := 8888; \n" +
                "         END IF; \n" +
                " \n" +
                "        UPDATE CABPED SET INDICE = 0 WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                " SELECT COUNT(*) INTO vnQTNFSAID FROM NFSAID WHERE NUMPED = pnNUMPED AND NUMCAR = vnNUMCAR AND CODCLI = vnCODCLI AND CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                "  IF(vnQTNFSAID <= 0) THEN \n" +
                "  MONTARPEDIDOBALCAO( vnNUMCAR, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,pnNUMPED ,pvMENSAGEM); \n" +
                " \n" +
                " IF(vnNUMNOTATP12 IS NULL OR vnNUMNOTATP12 = 0) THEN \n" +
                " vnNUMNOTATP12 := pnNUMPED; \n" +
                " END IF; \n" +
                " \n" +
                " \n" +
                " FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n" +
                " ,vnNUMNOTATP12 ,pnNUMSERIE , \n" +
                " pvMENSAGEM); \n" +
                "END IF; \n" +
                " \n" +
                " vnQTNFSAID := 0; \n" +
                " \n" +
                " IF(vnINFORMANOTA = 'S') THEN \n" +
                " \n" +
                " SELECT NVL(COUNT(CODPROD),0) --#2482 \n" +
                " INTO vnQTITENSNEG \n" +
                " FROM ITEMPED \n" +
                " WHERE QTPEDIDA < 0 \n" +
                " AND NUMPED = pnNUMPED; \n" +
                " \n" +
                " IF(vnQTITENSNEG > 0) THEN --#2482 \n" +
                "    UPDATE CABPED SET TEMTROCA = 'S' WHERE NUMPED = pnNUMPED; \n" +
                " END IF; \n" +
                " \n" +
                " SELECT COUNT(*) INTO vnQTCABPED FROM CABPED WHERE NUMPEDORIG = pnNUMPED AND CODFILIAL = vsCODFILIAL AND NUMCAR = vnNUMCAR44; \n" +
                " \n" +
                " IF(vnQTCABPED = NULL OR vnQTCABPED <= 0)THEN \n" +
                " DUPLICARPEDIDO_ATUAL(pnNUMPED, '12', vsCODFILIAL, vnNUMPED_NOVO, vnMENSAGEMDUPLICA); \n" +
                " manutencao_pedido(vnNUMPED_NOVO,vnCODPLPAG, vnRETORNO); \n" +
                "  vnQTCABPED := 0; \n" +
                "  END IF; \n" +
                " \n" +
                "IF(vnQTCABPED > 0) THEN \n" +
                "SELECT NUMPED INTO vnQTCABPED FROM CABPED WHERE NUMPEDORIG = pnNUMPED AND CODFILIAL = vsCODFILIAL AND NUMCAR = vnNUMCAR44; \n" +
                "ELSE vnQTCABPED := vnNUMPED_NOVO; \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                "SELECT COUNT(*) INTO vnQTNFSAID FROM NFSAID WHERE NUMPED = vnQTCABPED AND NUMCAR = vnNUMCAR44 AND CODCLI = vnCODCLI AND CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                " IF(vnQTNFSAID <= 0) THEN \n" +
                " MONTARPEDIDOBALCAO(vnNUMCAR44, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,vnNUMPED_NOVO ,pvMENSAGEM); \n" +
                " \n" +
                " IF (vsUSAMANIFESTOELETRONICO = 'S') THEN --Tarefa#1640 \n" +
                " BUSCARPROXNUMNOTA(vsCODFILIAL,vnNUMNOTATP12); \n" +
                "END IF; \n" +
                " \n" +
                " UPDATE CABPED SET DUPLICOUTP12 = 'S' WHERE NUMPED = vnNUMPED_NOVO; \n" +
                " \n" +
                " FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR44,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n" +
                " ,vnNUMNOTATP12 ,pnNUMSERIE44 , \n" +
                " pvMENSAGEM); \n" +
                " \n" +
                " END IF; \n" +
                "  IF((pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') OR vnQTNFSAID > 0) THEN \n" +
                "    vsGEROUTP12 := 'S'; \n" +
                "    vsGRAVARETORNOTP12 := 'S'; \n" +
                "END IF; \n" +
                " \n" +
                " \n" +
                " END IF; \n" +
                " \n" +
                " END IF; \n" +
                " \n" +
                " \n" +
                " \n" +
                " END IF; \n" +
                "-- Tarefa 1356 - Dev Eta - 07/08/2007 \n" +
                "--        UPDATE CABPED SET CODFUNCLIB = vnCODFUNC \n" +
                "--        WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "EXCEPTION \n" +
                "WHEN OTHERS THEN \n" +
                "pvMENSAGEM := pvMENSAGEM; \n" +
                "RAISE; \n" +
                "END; \n" +
                " \n" +
                "SELECT PARAMETRO.VLMINIMOBOLETO \n" +
                "INTO vnVLMINIMOBOLETO \n" +
                "FROM PARAMETRO; \n" +
                " \n" +
                "if(vsBOLETOABAIXOCEM = 'S' AND vnBOLETO < vnVLMINIMOBOLETO AND vsCODCOB = 'BK') then \n" +
                " \n" +
                "--DELETE FROM CABPED WHERE NUMPED = pnNUMPED; \n" +
                "--DELETE FROM ITEMPED WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "pvMENSAGEM := 'PEDIDO COM COBRANCA BOLETO MENOS QUE '||vnVLMINIMOBOLETO||' REAIS! PEDIDO NAO INSERIDO'; \n" +
                "RAISE ERRO_; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnDELETOUCABPED <> 'S') THEN \n" +
                "SELECT CABPED.vltotal INTO vnTOTALNOTA \n" +
                "FROM CABPED WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "if(vsCODCOB <> 'BNF') THEN \n" +
                "pvMENSAGEM := 'OK - Vl. Total Nota: ' || vnTOTALNOTA; \n" +
                "ELSE \n" +
                "pvMENSAGEM := 'Pedido Troca RCA ' || vnCODVEND; \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnBLOQUEIAPED = 'S' AND vnBLOQUEIAPEDLIMITE = 'S') THEN \n" +
                "pvMENSAGEM := vnMENSAGEMERRORETORNO; \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM, RETORNO.STATUS = 'F' \n" +
                "WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA AND RETORNO.NUMPED = pnNUMPED AND RETORNO.RCA = vnCODVEND; \n" +
                " \n" +
                "--LOG ENVIO \n" +
                "SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n" +
                "    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n" +
                "        vnIDLOGENVIO := 0; \n" +
                "    END IF; \n" +
                "        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n" +
                " \n" +
                "    INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n" +
                "    VALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'LIBERARBLOQUEARPEDIDO - UPDATE RETORNO: '||pvMENSAGEM,'L', SYSDATE); \n" +
                " \n" +
                "IF(vsGEROUTP12 = 'S') THEN --Tarefa#1640 \n" +
                " \n" +
                " OPEN cNFSAID; \n" +
                "  FETCH cNFSAID INTO vNFSAID; \n" +
                " \n" +
                "  IF cNFSAID%FOUND THEN \n" +
                " \n" +
                "  IF vsGRAVARETORNOTP12 = 'S' THEN \n" +
                "     INSERT INTO RETORNOFVTP12 (NUMPED, NUMNOTA, CODCLI, DTEMISSAO, CODFILIAL, NUMPED41,RCA) \n" +
                "     VALUES (vNFSAID.NUMPED, vNFSAID.NUMNOTA, vNFSAID.CODCLI, vNFSAID.DTEMISSAO, vNFSAID.CODFILIAL, pnNUMPED,vnCODVEND); \n" +
                " \n" +
                " IF(vsGRAVARNUMNOTATIPO6 = 'S') THEN --Tarefa#2367 \n" +
                "    UPDATE CRECEBER SET NUMNOTA = vNFSAID.NUMNOTA WHERE NUMPED = pnNUMPED AND CODFILIAL = vNFSAID.CODFILIAL; \n" +
                " END IF; \n" +
                " \n" +
                "  END IF; \n" +
                " \n" +
                "  UPDATE NFSAID SET INDPRES = 5 WHERE NUMNOTA = vNFSAID.NUMNOTA AND CODFILIAL = vNFSAID.CODFILIAL AND NUMPED = vNFSAID.NUMPED; \n" +
                " \n" +
                "   UPDATE CABPED SET NUMPEDMESCLAR = NUMPEDORIG WHERE NUMPED = vNFSAID.NUMPED; --#2907 \n" +
                " \n" +
                "  IF(vsGRAVARNUMNOTATIPO6 = 'S') AND (vsTIPO = '6') THEN --Tarefa#2367 \n" +
                " \n" +
                "   SELECT NUMPEDMESCLAR INTO vnNUMPED_NOVO FROM CABPED WHERE NUMPED = vNFSAID.NUMPED; \n" +
                "    UPDATE CRECEBER SET NUMNOTA = vNFSAID.NUMNOTA WHERE NUMPED = vnNUMPED_NOVO; \n" +
                " END IF; \n" +
                " \n" +
                "  END IF; \n" +
                " \n" +
                " CLOSE cNFSAID; \n" +
                " \n" +
                "END IF;\t\n" +
                " \n" +
                "IF(vsTIPO = '41' AND vnINFORMANOTA = 'S') THEN \n" +
                " \n" +
                " SELECT COUNT(NUMPED) INTO vnTP12GERADO FROM CABPED WHERE NUMPEDORIG = pnNUMPED AND CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                " IF(vnTP12GERADO <= 0) THEN \n" +
                "    SELECT NVL(COUNT(CODPROD),0) --#2482 \n" +
                "    INTO vnQTITENSNEG \n" +
                "    FROM ITEMPED \n" +
                "     WHERE QTPEDIDA < 0 \n" +
                "    AND NUMPED = pnNUMPED; \n" +
                " \n" +
                "    IF(vnQTITENSNEG > 0) THEN --#2482 \n" +
                "         UPDATE CABPED SET TEMTROCA = 'S' WHERE NUMPED = pnNUMPED; \n" +
                "    END IF; \n" +
                " \n" +
                "    SELECT COUNT(*) INTO vnQTCABPED FROM CABPED WHERE NUMPEDORIG = pnNUMPED AND CODFILIAL = vsCODFILIAL AND NUMCAR = vnNUMCAR44; \n" +
                " \n" +
                "    IF(vnQTCABPED = NULL OR vnQTCABPED <= 0)THEN \n" +
                "        DUPLICARPEDIDO_ATUAL(pnNUMPED, '12', vsCODFILIAL, vnNUMPED_NOVO, vnMENSAGEMDUPLICA); \n" +
                "        manutencao_pedido(vnNUMPED_NOVO,vnCODPLPAG, vnRETORNO); \n" +
                "        vnQTCABPED := 0; \n" +
                "   END IF; \n" +
                " \n" +
                "   IF(vnQTCABPED > 0) THEN \n" +
                "        SELECT NUMPED INTO vnQTCABPED FROM CABPED WHERE NUMPEDORIG = pnNUMPED AND CODFILIAL = vsCODFILIAL AND NUMCAR = vnNUMCAR44; \n" +
                "        ELSE vnQTCABPED := vnNUMPED_NOVO; \n" +
                "    END IF; \n" +
                " \n" +
                " \n" +
                "    SELECT COUNT(*) INTO vnQTNFSAID FROM NFSAID WHERE NUMPED = vnQTCABPED AND NUMCAR = vnNUMCAR44 AND CODCLI = vnCODCLI AND CODFILIAL = vsCODFILIAL; \n" +
                " \n" +
                "     IF(vnQTNFSAID <= 0) THEN \n" +
                "        MONTARPEDIDOBALCAO(vnNUMCAR44, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,vnNUMPED_NOVO ,pvMENSAGEM); \n" +
                " \n" +
                "    IF (vsUSAMANIFESTOELETRONICO = 'S') THEN --Tarefa#1640 \n" +
                "        BUSCARPROXNUMNOTA(vsCODFILIAL,vnNUMNOTATP12); \n" +
                "    END IF; \n" +
                " \n" +
                "    UPDATE CABPED SET DUPLICOUTP12 = 'S' WHERE NUMPED = vnNUMPED_NOVO; \n" +
                " \n" +
                "    FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR44,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n" +
                "    ,vnNUMNOTATP12 ,pnNUMSERIE44 , \n" +
                "    pvMENSAGEM); \n" +
                " \n" +
                "   END IF; \n" +
                "     IF((pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') OR vnQTNFSAID > 0) THEN \n" +
                "         vsGEROUTP12 := 'S'; \n" +
                "         vsGRAVARETORNOTP12 := 'S'; \n" +
                "    END IF; \n" +
                "  END IF; \n" +
                " \n" +
                " \n" +
                "IF(vsGEROUTP12 = 'S') THEN --Tarefa#1640 \n" +
                " \n" +
                " OPEN cNFSAID; \n" +
                "  FETCH cNFSAID INTO vNFSAID; \n" +
                " \n" +
                " IF cNFSAID%FOUND THEN \n" +
                " \n" +
                "  IF vsGRAVARETORNOTP12 = 'S' THEN \n" +
                "     INSERT INTO RETORNOFVTP12 (NUMPED, NUMNOTA, CODCLI, DTEMISSAO, CODFILIAL, NUMPED41,RCA) \n" +
                "     VALUES (vNFSAID.NUMPED, vNFSAID.NUMNOTA, vNFSAID.CODCLI, vNFSAID.DTEMISSAO, vNFSAID.CODFILIAL, pnNUMPED,vnCODVEND); \n" +
                " \n" +
                " IF(vsGRAVARNUMNOTATIPO6 = 'S') THEN --Tarefa#2367 \n" +
                "    UPDATE CRECEBER SET NUMNOTA = vNFSAID.NUMNOTA WHERE NUMPED = pnNUMPED AND CODFILIAL = vNFSAID.CODFILIAL; \n" +
                " END IF; \n" +
                " \n" +
                "  END IF; \n" +
                " \n" +
                "  UPDATE NFSAID SET INDPRES = 5 WHERE NUMNOTA = vNFSAID.NUMNOTA AND CODFILIAL = vNFSAID.CODFILIAL AND NUMPED = vNFSAID.NUMPED; \n" +
                " \n" +
                "   UPDATE CABPED SET NUMPEDMESCLAR = NUMPEDORIG WHERE NUMPED = vNFSAID.NUMPED; --#2907 \n" +
                " \n" +
                "  IF(vsGRAVARNUMNOTATIPO6 = 'S') AND (vsTIPO = '6') THEN --Tarefa#2367 \n" +
                " \n" +
                "   SELECT NUMPEDMESCLAR INTO vnNUMPED_NOVO FROM CABPED WHERE NUMPED = vNFSAID.NUMPED; \n" +
                "    UPDATE CRECEBER SET NUMNOTA = vNFSAID.NUMNOTA WHERE NUMPED = vnNUMPED_NOVO; \n" +
                " END IF; \n" +
                " \n" +
                "  END IF; \n" +
                " \n" +
                " CLOSE cNFSAID; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "END IF; \n" +
                "COMMIT WORK; \n" +
                " \n" +
                "IF vsTIPO <> '6' AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n" +
                " IF(vnDESCMISTO = 'S') THEN \n" +
                "    SELECT NVL(PERDESC,0) INTO vnPERDESCCLI FROM CLIENTE WHERE CODCLI = vnCODCLI; \n" +
                " \n" +
                "    IF(vnPERDESCCLI > 0) THEN \n" +
                "      SELECT CABPED.VLTOTAL INTO vnTOTALFINAL FROM CABPED WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                " \n" +
                "        vnVLDECTOTAL := (vnTOTALFINAL * vnPERDESCCLI)/100; \n" +
                "         UPDATE CABPED SET VLDESCONTO = vnVLDECTOTAL WHERE NUMPED = pnNUMPED; \n" +
                " END IF; \n" +
                " \n" +
                "END IF; \n" +
                "END IF; \n" +
                " \n" +
                "IF vnUSACODBARRA <> '3' THEN \n" +
                "manutencao_pedido(pnNUMPED,vnCODPLPAG, vnRETORNO); \n" +
                "END IF; \n" +
                " \n" +
                "--QUANDO FOR TIPO 5 ZERA VL TOTAL \n" +
                "IF(vsTIPO = '5' AND vnPASSOUHABILITAR41 = 'S') THEN --#4201  \n" +
                " \n" +
                "       UPDATE CABPED SET \n" +
                "       VLTOTCONT = VLTOTAL, \n" +
                "       VLTOTAL = 0, \n" +
                "       CODFILIALRETIRA = vsCODFILIAL, \n" +
                "       CODDIG = vnCODVEND, \n" +
                "       NUMCX = 1 \n" +
                "       WHERE NUMPED = pnNUMPED; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "IF(vnPEDIDORETORNO = 0) THEN \n" +
                " \n" +
                "INSERT INTO LOGS(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID, DATAENVIO) \n" +
                "VALUES (pnNUMPED, pvMENSAGEM, (vnMAXIDRET + 1), vnCODVEND, vsITENSMENSAGEM, vnNUMPEDRCA, SYSDATE); \n" +
                "ELSE \n" +
                "UPDATE LOGS SET LOGS.NUMPED = pnNUMPED, LOGS.MENSAGEM = pvMENSAGEM, LOGS.RCA = vnCODVEND \n" +
                "WHERE LOGS.NUMPEDANDROID = vnNUMPEDRCA AND LOGS.rca = vnCODVEND; \n" +
                "END IF; \n" +
                " \n" +
                "COMMIT WORK; \n" +
                " \n" +
                " \n" +
                "EXCEPTION \n" +
                "WHEN OTHERS THEN \n" +
                "ROLLBACK ; \n" +
                "pvMENSAGEM := '>> '||pvMENSAGEM ; \n" +
                "BEGIN \n" +
                " \n" +
                " \n" +
                "IF(vnBLOQRETORNO <> 'S') THEN \n" +
                "UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM, STATUS = 'F' \n" +
                "WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA AND RETORNO.NUMPED = pnNUMPED AND RETORNO.RCA = vnCODVEND; \n" +
                "ELSE \n" +
                "UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM, STATUS = 'E' \n" +
                "  WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA AND RETORNO.NUMPED = pnNUMPED AND RETORNO.RCA = vnCODVEND; \n" +
                "END IF; \n" +
                " \n" +
                "--LOG ENVIO \n" +
                "SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n" +
                "    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n" +
                "        vnIDLOGENVIO := 0; \n" +
                "    END IF; \n" +
                "        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n" +
                " \n" +
                "    INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n" +
                "    VALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'LIBERARBLOQUEARPEDIDO : '||pvMENSAGEM,'L', SYSDATE); \n" +
                " \n" +
                "IF(vnPEDIDORETORNO = 0) THEN \n" +
                " \n" +
                "INSERT INTO LOGS(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID, DATAENVIO) \n" +
                "VALUES (pnNUMPED, pvMENSAGEM, (vnMAXIDRET + 1), vnCODVEND, vsITENSMENSAGEM, vnNUMPEDRCA, SYSDATE); \n" +
                "ELSE \n" +
                "UPDATE LOGS SET LOGS.NUMPED = pnNUMPED, LOGS.MENSAGEM = pvMENSAGEM, LOGS.RCA = vnCODVEND \n" +
                "WHERE LOGS.NUMPEDANDROID = vnNUMPEDRCA AND LOGS.rca = vnCODVEND; \n" +
                " \n" +
                "END IF; \n" +
                " \n" +
                "COMMIT WORK; \n" +
                "END; \n" +
                "END; -- Procedure\n");
        // Unblocked orders become 'L', or 'P' for types 4 and 5 when BLOQPEDTP45AFV is 'S'. Types
        // 12, 6 and 41 are assembled and invoiced through MONTARPEDIDOBALCAO and FATURARPEDIDO
        // unless NFSAID already holds a note. A 'BK' order below VLMINIMOBOLETO raises ERRO_ when
        // BLOQBOLETOMENORCEM is 'S'. The final message goes to RETORNO with status 'F' and to
        // LOGS. The handler rolls back, prefixes '>> ', and sets status 'F' when vnBLOQRETORNO is
        // 'N' and 'E' otherwise.
        return sql;
    }

    /**
     * Builds INSERIRCABPEDFV, which creates the order header for the seller's order number
     * pnNUMPEDRCA, or reuses one already created for it, and returns the header number in
     * pnNUMPED. The item and release procedures then work on that number.
     */
    public StringBuffer inserirCabPedFV(){
        //Esse objeto receberá toda a procedure
        StringBuffer sql = new StringBuffer();

        // The text starts at CREATE OR REPLACE, so sending it replaces any existing
        // INSERIRCABPEDFV in one step.
        sql.append("CREATE OR REPLACE PROCEDURE INSERIRCABPEDFV \n");
        // Twenty-two inputs and two outputs, bound by position. pnNOMECONSUMIDOR and
        // pnCPFCNPJCONSUMIDOR have no mode, which PL/SQL treats as IN.
        sql.append(" (pnNUMPEDRCA IN NUMBER, \n");
        sql.append(" pvTIPO      IN VARCHAR2, \n");
        sql.append("pvCODFILIAL IN VARCHAR2, \n");
        sql.append("pnCODCLI    IN NUMBER, \n");
        sql.append("pnCODPLPAG  IN NUMBER, \n");
        sql.append("pvOBS   IN VARCHAR2, \n");
        sql.append("pvOBS2  IN VARCHAR2, \n");
        sql.append("pnCODFUNC   IN NUMBER, \n");
        sql.append("pvCODCOB    IN VARCHAR2, \n");
        sql.append("pnCODVEND   IN NUMBER, \n");
        // Dates arrive as text and are read with the mask 'YYYY-DD-MM', so the second field is the
        // day and the third the month. A string in another field order either fails to convert or
        // yields a different date.
        sql.append("pvDTPEDIDO   IN VARCHAR2, \n");
        sql.append("pvDTENT   IN VARCHAR2, --Tarefa #729  \n");
        sql.append("pnNUMCAR  IN NUMBER, --Tarefa #1650  \n");
        sql.append("pnINFORMANOTA IN VARCHAR2,--Tarefa #1650  \n");
        sql.append("pnNUMNOTA IN NUMBER,--Tarefa #1650  \n");
        sql.append("pnNUMCAR44 IN NUMBER, \n");
        sql.append("pnNUMPEDORIGMESCLAR IN NUMBER, \n");
        sql.append("pnISBRINDE IN VARCHAR2, \n");
        sql.append("pnNUMBANDEJAS IN NUMBER, \n");
        sql.append("pnTIPOFRETE IN VARCHAR2, --Tarefa #6396 \n");
        sql.append("pnNOMECONSUMIDOR VARCHAR2, \n");
        sql.append("pnCPFCNPJCONSUMIDOR VARCHAR2, \n");
        // pnNUMPED returns the header number used, new or reused. pvMENSAGEM returns 'OK', 'OK - '
        // with the bonus text for types 4 and 5, or the error text built in the handler.
        sql.append("pnNUMPED   OUT NUMBER, \n");

        sql.append("pvMENSAGEM OUT VARCHAR2 ) \n");
        sql.append("  \n");
        sql.append("IS \n");
        sql.append("  \n");
        // Comment lines stored with the procedure source. They do not run.
        sql.append("-- ========================================================================== --  \n");
        sql.append("-- Vers\u00e3o Atual... 08.20a  \n");
        sql.append("--  \n");
        sql.append("-- ------------------------  \n");
        sql.append("-- HISTORICO DE ALTERACOES  \n");
        sql.append("-- ------------------------  \n");
        sql.append("--  \n");
        sql.append("-- DATA        TAREFA   DESENV    CLIENTE              \t\t\tCOMENTARIO  \n");
        sql.append("-- ----------  ------  ---------- -------------------- \t\t\t-------------------------------------------------  \n");
        sql.append("-- 20/05/2016  729     Joana      Empresa Alfa         \t\t\tDATA DE PREVISAO DE ENTREGA NAO FUNCIONA  \n");
        sql.append("-- 01/06/2017  1640    Joana      Cliente Beta         \t\t\tCRIAR PROCESSO DANFE SIMPLIFICADO PARA VENDAS EXTERNAS  \n");
        sql.append("-- 19/06/2017  2294    Joana      Cliente Gama                  PEDIDOS INCOMPLETOS  \n");
        sql.append("-- 30/10/2017  2667    Joana      Cliente Delta                 FV CORRIGIR ERROS  \n");
        sql.append("-- 28/11/2017  2806    Joana      Cliente Epsilon               FV TER OPCAO DE UTILIZAR TIPO 6 NO DANFE SIMPLIFICADO  \n");
        sql.append("-- 07/12/2017  2667    Joana      V\u00e1rios                        ERROS FV  \n");
        sql.append("-- 16/04/2018  3499    Joana      Cliente Zeta                  PROCESSO DE MELHORIA PARA GRAVAR STATUS DE MOTIVO CABPED \n");
        sql.append("-- 26/04/2018  3611    Joana      Cliente Eta                   RETIRAR OS CARACTERES QUANDO \u00e9 FEITO BLOQ.PAR\u00e2METRO FV   \n");
        sql.append("-- 05/06/2018  3610    Joana      Empresa Alfa                  NOTA 4.0 \n");
        sql.append("-- 04/10/2018  4239    Joana      Cliente Epsilon               EXPORTADOR - AJUSTAR PROCEDURE INSERIRCABPEDFV PARA QUE AS VENDA TIPO 41 N\u00e3O GERE ST \n");
        sql.append("-- 05/12/2019  6202    Joana      Cliente Teta                  ADICIONAR DATA E HORA DE ENVIO NA CABPED.DTENVIOFV \n");
        sql.append("-- 17/01/2020  6396    Joana      Cliente Teta                  ADICIONAR A FLAG TIPO DE FRETE CIF/FOB. \n");
        sql.append("-- 08/06/2020  6853    Pedro      Empresa Alfa                  MUDAR DESCRI\u00c7\u00c3O DO BLOQUEIO R0002  - BLQTLMKFV \n");
        sql.append("-- 14/08/2020  7272    Joana      Empresa Alfa                  ADICIONAR PROCESSO DE PRE-VENDA  \n");
        sql.append("-- ========================================================================== --  \n");
        sql.append("-- MODIFICATION HISTORY  \n");
        sql.append("-- Person       Date    Comments  \n");
        sql.append("-- ---------        ------  -------------------------------------------  \n");
        sql.append("  \n");
        sql.append("--  \n");
        sql.append("-- To modify this template, edit file PROC.TXT in TEMPLATE  \n");
        sql.append("-- directory of SQL Navigator  \n");
        sql.append("--  \n");
        sql.append("-- Purpose: Briefly explain the functionality of the procedure  \n");
        sql.append("--  \n");
        sql.append("-- MODIFICATION HISTORY  \n");
        sql.append("-- Person      Date    Comments  \n");
        sql.append("\t\t-- ---------   ------  -------------------------------------------  \n");
        // vnPRAZO1 to vnPRAZO12 and vnPRAZOMD copy the payment plan's terms into the header.
        sql.append("vnNUMPED_NOVO    NUMBER; \n");
        sql.append("vnCODPRACA       NUMBER; \n");
        sql.append("vnPRAZO1     NUMBER; \n");
        sql.append("vnPRAZO2     NUMBER; \n");
        sql.append("vnPRAZO3     NUMBER; \n");
        sql.append("vnPRAZO4     NUMBER; \n");
        sql.append("vnPRAZO5     NUMBER; \n");
        sql.append("vnPRAZO6     NUMBER; \n");
        sql.append("vnPRAZO7     NUMBER; \n");
        sql.append("vnPRAZO8     NUMBER; \n");
        sql.append("vnPRAZO9     NUMBER; \n");
        sql.append("vnPRAZO10        NUMBER; \n");
        sql.append("vnPRAZO11        NUMBER; \n");
        sql.append("vnPRAZO12        NUMBER; \n");
        sql.append("vnPRAZOMD        NUMBER; \n");
        sql.append("vnCODVEND        NUMBER; \n");
        sql.append("vnINDICE     NUMBER; \n");
        sql.append("vnPERINDICETV2       PARAMETRO.PERINDICETV2%TYPE; \n");
        sql.append("vnNUMPEDAUX NUMBER; \n");
        sql.append("vsVERIFICARETORNO  VARCHAR2(1); \n");
        sql.append("vnPEDIDORETORNO    NUMBER; \n");
        sql.append("vnMAXIDRET         NUMBER; \n");
        // vnSTRINGTIPO receives pvOBS, and vnSTRINGTIPOVENDA receives pvCODCOB, for ordinary
        // types. A note over 200 characters or a charging code over 4 raises VALUE_ERROR into the
        // handler.
        sql.append("vnSTRINGTIPO         VARCHAR(200); \n");
        sql.append("vnSTRINGTIPOVENDA         varchar(4); \n");
        // Both the status switch and the chosen position are typed after
        // PARAMETRO.BLOQPEDIMPORTFV.
        sql.append("vsSTATUSPEDIDO       PARAMETRO.BLOQPEDIMPORTFV%TYPE; \n");
        sql.append("vsPOSICAOPEDIDO           PARAMETRO.BLOQPEDIMPORTFV%TYPE; \n");
        sql.append("vnIDLOGENVIO NUMBER; \n");
        sql.append("vnCODMTPARAMETRO VARCHAR2(10); --Tarefa#3499  \n");
        sql.append("vnOBS3 VARCHAR(1000); --Tarefa#3499  \n");
        sql.append("vnCONSUMIDORFINAL CLIENTE.CONSUMIDORFINAL%TYPE; --Tarefa#7272 \n");
        // Pre-sale state. It becomes TRUE only for a final-consumer client on a type 53 order
        // whose seller uses the pre-sale process.
        sql.append("vnISPREVENDA BOOLEAN; --Tarefa#7272 \n");
        sql.append("vnUSAPREVENDA VARCHAR2(1); --Tarefa#7272 \n");
        sql.append("vnTPBALCAOTLMK VARCHAR2(1); --Tarefa#7272 \n");
        sql.append("  \n");
        sql.append(" --#2667  \n");
        // Finds a header already created for the same seller order number, client, payment plan
        // and emission day, so a resent order reuses its number instead of getting a new one. The
        // cursor stays open after the first fetch, so the later %NOTFOUND test still reports that
        // fetch.
        sql.append("CURSOR cNFSAID IS (SELECT NUMPED FROM CABPED WHERE TRUNC(DTEMISSAO) = TRUNC(TO_DATE(pvDTPEDIDO, 'YYYY-DD-MM')) AND NUMPEDRCA =  pnNUMPEDRCA \n");
        sql.append("         AND CODCLI = pnCODCLI \n");
        sql.append("         AND CODPLPAG = pnCODPLPAG); \n");
        sql.append("  \n");
        sql.append("vNFSAID cNFSAID%ROWTYPE; \n");
        sql.append("  \n");
        sql.append("-- Declare program variables as shown above  \n");
        sql.append("BEGIN \n");
        sql.append("  \n");
        // vnNUMPEDAUX keeps the seller's order number for the final RETORNO updates, including the
        // one in the handler.
        sql.append("vnMAXIDRET := 0; \n");
        sql.append("vnNUMPEDAUX := pnNUMPEDRCA; \n");
        // This inner block has no handler. A failure in it goes to the outer handler, which rolls
        // back and reports.
        sql.append("BEGIN \n");
        sql.append("  \n");
        sql.append("vnISPREVENDA := FALSE; \n");
        sql.append("vnUSAPREVENDA := 'N'; \n");
        sql.append("  \n");
        // Both SELECT INTO calls need the client and the seller to exist; a missing one raises
        // NO_DATA_FOUND. NVL makes a NULL flag count as 'N'.
        sql.append("SELECT NVL(CONSUMIDORFINAL,'N') INTO vnCONSUMIDORFINAL FROM CLIENTE WHERE CODCLI = pnCODCLI; \n");
        sql.append("  \n");
        sql.append("SELECT NVL(USAPROCPREVENDA, 'N') INTO vnUSAPREVENDA FROM VENDEDOR WHERE CODVEND = pnCODVEND; \n");
        sql.append("  \n");
        // All three conditions must hold; any NULL or other value leaves the order as an ordinary
        // sale.
        sql.append("IF(vnCONSUMIDORFINAL = 'S' AND pvTIPO = '53' AND vnUSAPREVENDA = 'S') THEN \n");
        sql.append("    vnISPREVENDA := TRUE; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        // Types 4, 22 and 5 store a bonus note naming the seller and charging code 'BNF'. Other
        // types keep the note and code that were sent.
        sql.append("IF(pvTIPO = '4' OR pvTIPO = '22'  OR pvTIPO = '5') then \n");
        sql.append("vnSTRINGTIPO := 'Pedido Bonificado do RCA: ' ||pnCODVEND; \n");
        sql.append("vnSTRINGTIPOVENDA := 'BNF'; \n");
        sql.append("ELSE \n");
        sql.append("vnSTRINGTIPO := pvOBS; \n");
        sql.append("vnSTRINGTIPOVENDA := pvCODCOB; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("  \n");
        // A gift order (pnISBRINDE 'S') treats RETORNO as empty. A NULL flag makes the test NULL
        // and takes the same branch. Otherwise the RETORNO rows for this seller order number and
        // day are counted.
        sql.append("IF(pnISBRINDE <> 'S') THEN \n");
        sql.append("SELECT COUNT(NUMPED) INTO vnPEDIDORETORNO \n");
        sql.append("FROM RETORNO \n");
        sql.append("WHERE RETORNO.numpedandroid = pnNUMPEDRCA \n");
        sql.append("and retorno.rca = pnCODVEND AND TRUNC(DATA) = TO_DATE(pvDTPEDIDO,'YYYY-DD-MM'); \n");
        sql.append("ELSE \n");
        sql.append("vnPEDIDORETORNO := 0; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("  \n");
        sql.append("-- 1.  \n");
        sql.append("  \n");
        sql.append("pvMENSAGEM := '1'; \n");
        sql.append("  \n");
        // The fetch decides reuse. No row means a new number from CABPED_SEQ; a row means its
        // NUMPED is taken.
        sql.append("OPEN cNFSAID; \n");
        sql.append("FETCH cNFSAID INTO vNFSAID; \n");
        sql.append("  \n");
        sql.append("IF cNFSAID%NOTFOUND THEN \n");
        sql.append("SELECT CABPED_SEQ.NEXTVAL \n");
        sql.append("INTO vnNUMPED_NOVO \n");
        sql.append("FROM DUAL; \n");
        sql.append("  \n");
        sql.append("ELSE \n");
        sql.append("  \n");
        sql.append("vnNUMPED_NOVO := vNFSAID.NUMPED; \n");
        sql.append("  \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        // The RETORNO id is the maximum plus one, with NVL so an empty table gives 1.
        sql.append("SELECT NVL(max(id), 0) into vnMAXIDRET FROM RETORNO; \n");
        sql.append("  \n");
        // With no earlier RETORNO row, a new one is inserted with status 'P' and the message 'OK'
        // plus the note. Otherwise the existing rows get the new number and an 'update' message.
        sql.append("IF(vnPEDIDORETORNO = 0) THEN \n");
        sql.append("  \n");
        sql.append("INSERT INTO RETORNO(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID, DATA,STATUS) \n");
        sql.append("VALUES (vnNUMPED_NOVO,('OK'||vnSTRINGTIPO), (vnMAXIDRET + 1), pnCODVEND,'RETORNO ITENS:', pnNUMPEDRCA,TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),'P'); \n");
        sql.append("ELSE \n");
        sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = ('update'||vnSTRINGTIPO) \n");
        sql.append("WHERE RETORNO.numpedandroid = pnNUMPEDRCA AND RETORNO.rca = pnCODVEND AND TRUNC(DATA) = TO_DATE(pvDTPEDIDO,'YYYY-DD-MM'); \n");
        sql.append("  \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("--LOG ENVIO  \n");
        // NVL lets an empty log table start at id 1. The entry and the RETORNO row are committed
        // before the header exists, so they remain even if the header insert fails.
        sql.append("SELECT NVL(MAX(ID),0) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
        sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
        sql.append("        vnIDLOGENVIO := 0; \n");
        sql.append("    END IF; \n");
        sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
        sql.append("         \n");
        sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
        sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'ENTROU INSERIR CABPED','P', SYSDATE); \n");
        sql.append("  \n");
        sql.append("  \n");
        sql.append("COMMIT WORK; \n");
        sql.append("END; \n");
        sql.append("  \n");
        sql.append("--  \n");
        // PARAMETRO is read without a filter and must hold exactly one row for this SELECT INTO.
        sql.append("SELECT PERINDICETV2, BLOQPEDIMPORTFV \n");
        sql.append("INTO vnPERINDICETV2, vsSTATUSPEDIDO \n");
        sql.append("FROM PARAMETRO; \n");
        sql.append("  \n");
        sql.append("vnCODMTPARAMETRO := ''; \n");
        sql.append("  \n");
        // Pre-sale orders, orders with BLOQPEDIMPORTFV 'N', and types 11, 12, 41, 42 and 44 start
        // at position 'P'. Other orders start at 'L' with motive BLQTLMKFV and a matching OBS3
        // note.
        sql.append(" IF(vnISPREVENDA = FALSE) THEN \n");
        sql.append("   IF( vsSTATUSPEDIDO = 'N' OR pvTIPO IN (11,12, 41, 42 , 44)) THEN \n");
        sql.append("   vsPOSICAOPEDIDO := 'P'; \n");
        sql.append(" ELSE \n");
        sql.append("    vsPOSICAOPEDIDO := 'L'; \n");
        sql.append(" IF(pvTIPO NOT IN (11,12, 41, 42 , 44)) THEN \n");
        sql.append(" vnCODMTPARAMETRO := 'BLQTLMKFV'; \n");
        sql.append("  vnOBS3 := 'BLOQ. PELOS PARAMETROS R 0002 BLOQ PEDIDO DO PALM'; --#6853 \n");
        sql.append("  END IF; \n");
        sql.append(" END IF; \n");
        sql.append("ELSE \n");
        sql.append("  vsPOSICAOPEDIDO := 'P'; \n");
        sql.append("\tEND IF; \n");
        sql.append("pvMENSAGEM := '2'; \n");
        sql.append("  \n");
        // TPBALCAOTLMK is 'P' for pre-sale and 'T' otherwise. At insert, types 12 and 41 override
        // it with 'A'.
        sql.append("IF(vnISPREVENDA) THEN \n");
        sql.append("    vnTPBALCAOTLMK := 'P'; \n");
        sql.append("ELSE \n");
        sql.append(" vnTPBALCAOTLMK := 'T'; \n");
        sql.append("\tEND IF; \n");
        sql.append("  \n");
        sql.append("  \n");
        // Reads the client's CODPRACA and its own seller. A missing client raises NO_DATA_FOUND
        // here.
        sql.append("SELECT CODPRACA, CODVEND \n");
        sql.append("INTO vnCODPRACA, vnCODVEND \n");
        sql.append("FROM CLIENTE \n");
        sql.append("WHERE CODCLI = pnCODCLI; \n");
        sql.append("  \n");
        sql.append("--  \n");
        // A nonzero pnCODVEND replaces the client's seller. 0 or NULL keep the client's, because
        // NULL <> 0 is not true.
        sql.append("IF pnCODVEND <> 0 THEN \n");
        sql.append("vnCODVEND := pnCODVEND; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("-- 3.  \n");
        sql.append("pvMENSAGEM := '3'; \n");
        sql.append("  \n");
        // The twelve terms and NUMDIAS of the payment plan are copied, with NUMDIAS going to
        // PRAZOMD. The plan must exist.
        sql.append("SELECT PRAZO1, PRAZO2, PRAZO3, PRAZO4, PRAZO5, PRAZO6, \n");
        sql.append("PRAZO7, PRAZO8, PRAZO9, PRAZO10, PRAZO11, PRAZO12, NUMDIAS \n");
        sql.append("INTO \n");
        sql.append("vnPRAZO1, vnPRAZO2, vnPRAZO3, vnPRAZO4, vnPRAZO5, vnPRAZO6, \n");
        sql.append("vnPRAZO7, vnPRAZO8, vnPRAZO9, vnPRAZO10, vnPRAZO11, vnPRAZO12, vnPRAZOMD \n");
        sql.append("FROM PLANOPAGTO \n");
        sql.append("WHERE CODPLPAG = pnCODPLPAG; \n");
        sql.append("  \n");
        sql.append("-- 4.  \n");
        sql.append("pvMENSAGEM := '4'; \n");
        sql.append("  \n");
        // INDICE defaults to 100. It is 0 for types 53, 5 and 41, and PERINDICETV2 for type 2.
        sql.append("vnINDICE := 100; \n");
        sql.append("  \n");
        sql.append("  \n");
        sql.append("IF pvTIPO = '53' OR pvTIPO = '5' OR pvTIPO = '41' THEN \n");
        sql.append("vnINDICE := 0; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("  \n");
        sql.append("IF pvTIPO = '2' THEN \n");
        sql.append("vnINDICE := vnPERINDICETV2; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("-- 5.  \n");
        sql.append("pvMENSAGEM := '5'; \n");
        sql.append("  \n");
        // Only a new number inserts a header. A reused one keeps its existing row untouched.
        sql.append("IF cNFSAID%NOTFOUND THEN \n");
        sql.append("  \n");
        sql.append("INSERT INTO CABPED \n");
        sql.append("( NUMPED, CODCLI, CODPLPAG, CODFILIAL, DTEMISSAO, DTPREVENT, \n");
        sql.append("TIPO, OBS, CODFUNC, TOTPESO, TOTVOLUME, VLCOMISSAO,VLCUSTOREAL, \n");
        sql.append("VLFRETE, VLDESCONTO, VLOUTRAS, VLTABELA, VLTOTAL,POSICAO, TPENTREGA, \n");
        sql.append("NUMITENS, POSICAOENT, NUMCAR, CODPRACA,CODFORNEC, INDICE, CODFUNCLIB, CODVEND, \n");
        sql.append("OBS2, FRETEDESPACHO, CODCOB, NUMPEDRCA, PRAZO1,PRAZO2, PRAZO3, PRAZO4, \n");
        sql.append("PRAZO5, PRAZO6, PRAZO7, PRAZO8, PRAZO9, PRAZO10,PRAZO11, PRAZO12, PRAZOMD, QTVOL, \n");
        sql.append("TPBALCAOTLMK, VLOUTRASDESP, VLCUSTOFIN, HORA,MINUTO, PERDESC, VLTOTALORIG, INFORMANOTA, NUMNOTATP12,NUMCAR44,NUMPEDORIG, NUMPEDMESCLAR, \n");
        sql.append("PEDFVBLOQ,QTDEBANDEJARECOLHER,CODMTPARAMETRO,OBS3,DTENVIOFV, CLIENTE, CPFCNPJ )--Tarefa #1650  \n");
        sql.append("VALUES \n");
        // The VALUES list matches the column list by position. Emission and delivery dates are
        // truncated to the day, totals start at 0, and NUMCAR defaults to 0 when NULL.
        sql.append("( vnNUMPED_NOVO, pnCODCLI, pnCODPLPAG, pvCODFILIAL, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')), TRUNC(TO_DATE(pvDTENT,'YYYY-DD-MM')), \n");
        sql.append("pvTIPO, vnSTRINGTIPO, pnCODFUNC, 0, 0, 0, 0, \n");
        sql.append("0, 0, 0, 0, 0,vsPOSICAOPEDIDO, '', \n");
        sql.append("0, '',  nvl(pnNUMCAR, 0), vnCODPRACA, 0, vnINDICE, 0, vnCODVEND, \n");
        sql.append("pvOBS2, pnTIPOFRETE, vnSTRINGTIPOVENDA, pnNUMPEDRCA, vnPRAZO1, vnPRAZO2, vnPRAZO3, vnPRAZO4, \n");
        sql.append("vnPRAZO5, vnPRAZO6, vnPRAZO7, vnPRAZO8, vnPRAZO9, vnPRAZO10, vnPRAZO11, vnPRAZO12, vnPRAZOMD, 0, \n");
        // HORA and MINUTO come from the database clock. NUMPEDORIG and NUMPEDMESCLAR both take
        // pnNUMPEDORIGMESCLAR when it is not 0.
        sql.append("DECODE(pvTIPO,12,'A',41,'A',vnTPBALCAOTLMK), 0, 0, TO_CHAR(SYSDATE, 'HH24'), TO_CHAR(SYSDATE, 'MI'), 0, 0, pnINFORMANOTA, pnNUMNOTA,pnNUMCAR44, DECODE(pnNUMPEDORIGMESCLAR,0,'',pnNUMPEDORIGMESCLAR), DECODE(pnNUMPEDORIGMESCLAR,0,'',pnNUMPEDORIGMESCLAR), \n");
        // Every new header starts with PEDFVBLOQ 'S'. The consumer name and document go to CLIENTE
        // and CPFCNPJ, and DTENVIOFV records the insert time.
        sql.append("'S',pnNUMBANDEJAS, vnCODMTPARAMETRO, vnOBS3, SYSDATE, pnNOMECONSUMIDOR, pnCPFCNPJCONSUMIDOR); --Tarefa #1650  \n");
        sql.append("  \n");
        sql.append(" END IF; \n");
        sql.append("  \n");
        sql.append("--LOG ENVIO  \n");
        // The second log entry is committed together with the header.
        sql.append("SELECT NVL(MAX(ID),0) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
        sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
        sql.append("        vnIDLOGENVIO := 0; \n");
        sql.append("    END IF; \n");
        sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
        sql.append("         \n");
        sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
        sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'INSERIU CABPED','P', SYSDATE); \n");
        sql.append("  \n");
        sql.append("COMMIT WORK; \n");
        sql.append("  \n");
        // pnNUMPED is set only after that commit, so a failure before it leaves the OUT number
        // unset.
        sql.append("pnNUMPED := vnNUMPED_NOVO; \n");
        // Only types 4 and 5 add the bonus text to 'OK'. Type 22 returns plain 'OK'.
        sql.append("IF(pvTIPO = '4' OR pvTIPO = '5')then \n");
        sql.append("pvMENSAGEM := 'OK - ' || vnSTRINGTIPO ; \n");
        sql.append("else \n");
        sql.append("pvMENSAGEM := 'OK'; \n");
        sql.append("end if; \n");
        sql.append("  \n");
        // Rewrites the RETORNO message, matching on the seller order number and the header number,
        // and commits.
        sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX AND RETORNO.NUMPED = vnNUMPED_NOVO; \n");
        sql.append("COMMIT WORK; \n");
        sql.append("  \n");
        // Outer handler. ROLLBACK undoes only work done since the last commit, so a failure after
        // the early commit keeps the RETORNO row and the first log entry.
        sql.append("EXCEPTION \n");
        sql.append("WHEN OTHERS THEN \n");
        sql.append("  \n");
        sql.append("ROLLBACK ; \n");
        // pvMENSAGEM held the step number, so the text shows both the error and the step. For
        // example, '-1-ORA-00001: ...->5' means a failure in step 5.
        sql.append("pvMENSAGEM := SQLCODE||'-'||SQLERRM||'->'||pvMENSAGEM ; \n");
        sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX AND RETORNO.NUMPED = vnNUMPED_NOVO; \n");
        sql.append("  \n");
        sql.append("--LOG ENVIO  \n");
        // The error log entry and the RETORNO message are committed. The handler does not
        // re-raise, so callers read the outcome from pvMENSAGEM.
        sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
        sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
        sql.append("        vnIDLOGENVIO := 0; \n");
        sql.append("    END IF; \n");
        sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
        sql.append("  \n");
        sql.append("INSERT INTO LOGENVIOFV(NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
        sql.append("VALUES(vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'ERRO AO INSERIR PEDIDO - '||pvMENSAGEM,'P', SYSDATE); \n");
        sql.append("  \n");
        sql.append("COMMIT WORK; \n");
        sql.append("  \n");
        sql.append("END; -- Procedure \n");
        sql.append(" \n");


        // Returns a new buffer on each call, holding the complete procedure text ready for
        // executeUpdate.
        return sql;
    }

}
