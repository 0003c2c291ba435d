package br.com.beldelix;

/**
 * Holds the PL/SQL source of stored procedures as Java text, so the procedure's behaviour can only
 * be changed by editing the string literals in this class.
 */
public class AtualizarProcedures {

    // Builds the SQL text of the LIBERARBLOQUEARPEDIDOFV procedure, which releases or blocks a sales order.
    public StringBuffer liberarBloquearPedidoFV() {
        // A new buffer is built on each call, so callers can append to or run the returned text
        // without affecting later calls.
        StringBuffer sql = new StringBuffer();
        // The whole literal is one CREATE OR REPLACE statement, so running it replaces any
        // existing LIBERARBLOQUEARPEDIDOFV in the target schema with exactly this text.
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
                "FROM  DESCQTDE WHERE CODPROD = ITEMPED1.CODPROD AND (ITEMPED1.QTPEDIDA >= DESCQTDE.qtdini AND ITEMPED1.QTPEDIDA <= DESCQTDE.qtdfim)  AND CODFILIAL = vsCODFILIAL; --Tarefa #211  \n" +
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
                " IF(vnNUMNOTATP12 = NULL OR vnNUMNOTATP12 = 0) THEN \n" +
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
        // The caller receives the text unexecuted and is responsible for running it against the
        // database.
        return sql;
    }
}
