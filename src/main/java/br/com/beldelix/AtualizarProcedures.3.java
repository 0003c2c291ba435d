package br.com.beldelix;

public class AtualizarProcedures {
    /**
     * Builds the full CREATE OR REPLACE text for the INSERIRCABPEDFV procedure and returns it
     * without running it. Each call starts a new buffer, so the result always holds exactly one
     * procedure definition.
     */
    public StringBuffer inserirCabPedFV(){
        //Esse objeto receberá toda a procedure
        StringBuffer sql = new StringBuffer();

        // Every appended piece ends in a newline. PL/SQL "--" comments run to the end of the line,
        // so dropping a newline after a "--" comment would comment out whatever is appended next.
        sql.append("CREATE OR REPLACE PROCEDURE INSERIRCABPEDFV \n");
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
        // The dates arrive as text and are always parsed with the mask 'YYYY-DD-MM': year first,
        // then day, then month. A caller that sends year-month-day gets day and month swapped, or
        // a conversion error once the month value goes past 12.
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
        sql.append("pnNUMPED   OUT NUMBER, \n");

        sql.append("pvMENSAGEM OUT VARCHAR2 ) \n");
        sql.append("  \n");
        sql.append("IS \n");
        sql.append("  \n");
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
        sql.append("vnSTRINGTIPO         VARCHAR(200); \n");
        sql.append("vnSTRINGTIPOVENDA         varchar(4); \n");
        sql.append("vsSTATUSPEDIDO       PARAMETRO.BLOQPEDIMPORTFV%TYPE; \n");
        sql.append("vsPOSICAOPEDIDO           PARAMETRO.BLOQPEDIMPORTFV%TYPE; \n");
        sql.append("vnIDLOGENVIO NUMBER; \n");
        sql.append("vnCODMTPARAMETRO VARCHAR2(10); --Tarefa#3499  \n");
        sql.append("vnOBS3 VARCHAR(1000); --Tarefa#3499  \n");
        sql.append("vnCONSUMIDORFINAL CLIENTE.CONSUMIDORFINAL%TYPE; --Tarefa#7272 \n");
        sql.append("vnISPREVENDA BOOLEAN; --Tarefa#7272 \n");
        sql.append("vnUSAPREVENDA VARCHAR2(1); --Tarefa#7272 \n");
        sql.append("vnTPBALCAOTLMK VARCHAR2(1); --Tarefa#7272 \n");
        sql.append("  \n");
        sql.append(" --#2667  \n");
        // This cursor finds an order header that already exists for the same RCA order number,
        // client, payment plan and emission day. When it finds one, that NUMPED is reused and no
        // new CABPED row is inserted, so sending the same order again does not create a second
        // header.
        sql.append("CURSOR cNFSAID IS (SELECT NUMPED FROM CABPED WHERE TRUNC(DTEMISSAO) = TRUNC(TO_DATE(pvDTPEDIDO, 'YYYY-DD-MM')) AND NUMPEDRCA =  pnNUMPEDRCA \n");
        sql.append("         AND CODCLI = pnCODCLI \n");
        sql.append("         AND CODPLPAG = pnCODPLPAG); \n");
        sql.append("  \n");
        sql.append("vNFSAID cNFSAID%ROWTYPE; \n");
        sql.append("  \n");
        sql.append("-- Declare program variables as shown above  \n");
        sql.append("BEGIN \n");
        sql.append("  \n");
        sql.append("vnMAXIDRET := 0; \n");
        sql.append("vnNUMPEDAUX := pnNUMPEDRCA; \n");
        // The work in this inner block is committed before the header is inserted, at the COMMIT
        // just before END. The RETORNO row and the first log row therefore survive if a later step
        // fails, because the ROLLBACK in the handler only undoes work done after this commit.
        sql.append("BEGIN \n");
        sql.append("  \n");
        sql.append("vnISPREVENDA := FALSE; \n");
        sql.append("vnUSAPREVENDA := 'N'; \n");
        sql.append("  \n");
        // SELECT INTO raises an error when the client or seller does not exist. That error reaches
        // the handler at the end of the procedure.
        sql.append("SELECT NVL(CONSUMIDORFINAL,'N') INTO vnCONSUMIDORFINAL FROM CLIENTE WHERE CODCLI = pnCODCLI; \n");
        sql.append("  \n");
        sql.append("SELECT NVL(USAPROCPREVENDA, 'N') INTO vnUSAPREVENDA FROM VENDEDOR WHERE CODVEND = pnCODVEND; \n");
        sql.append("  \n");
        // An order counts as pre-sale only when all three conditions hold: the client is a final
        // consumer, the type is '53' and the seller uses the pre-sale process. A missing flag
        // counts as 'N' because of the NVL.
        sql.append("IF(vnCONSUMIDORFINAL = 'S' AND pvTIPO = '53' AND vnUSAPREVENDA = 'S') THEN \n");
        sql.append("    vnISPREVENDA := TRUE; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        // Types 4, 22 and 5 are bonus orders. They get a fixed note naming the seller, and the
        // collection code 'BNF' replaces pvCODCOB.
        sql.append("IF(pvTIPO = '4' OR pvTIPO = '22'  OR pvTIPO = '5') then \n");
        sql.append("vnSTRINGTIPO := 'Pedido Bonificado do RCA: ' ||pnCODVEND; \n");
        sql.append("vnSTRINGTIPOVENDA := 'BNF'; \n");
        sql.append("ELSE \n");
        sql.append("vnSTRINGTIPO := pvOBS; \n");
        sql.append("vnSTRINGTIPOVENDA := pvCODCOB; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("  \n");
        // Gift orders (pnISBRINDE = 'S') skip the lookup and always count as having no RETORNO row
        // yet, so they always get a new RETORNO row inserted.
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
        // pvMENSAGEM is set to a step marker ('1' to '5') as the procedure moves along. When an
        // error occurs, the handler appends this marker to the error text, which shows the last
        // step that was reached.
        sql.append("pvMENSAGEM := '1'; \n");
        sql.append("  \n");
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
        sql.append("SELECT NVL(max(id), 0) into vnMAXIDRET FROM RETORNO; \n");
        sql.append("  \n");
        // When no RETORNO row exists yet for this RCA order, seller and day, one is inserted with
        // status 'P'. Otherwise the existing row is pointed at the resolved NUMPED and its message
        // is prefixed with 'update'.
        sql.append("IF(vnPEDIDORETORNO = 0) THEN \n");
        sql.append("  \n");
        sql.append("INSERT INTO RETORNO(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID, DATA,STATUS) \n");
        // The new ID is one above the current highest ID, and 0 + 1 = 1 when the table is empty.
        sql.append("VALUES (vnNUMPED_NOVO,('OK'||vnSTRINGTIPO), (vnMAXIDRET + 1), pnCODVEND,'RETORNO ITENS:', pnNUMPEDRCA,TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),'P'); \n");
        sql.append("ELSE \n");
        sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = ('update'||vnSTRINGTIPO) \n");
        sql.append("WHERE RETORNO.numpedandroid = pnNUMPEDRCA AND RETORNO.rca = pnCODVEND AND TRUNC(DATA) = TO_DATE(pvDTPEDIDO,'YYYY-DD-MM'); \n");
        sql.append("  \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("--LOG ENVIO  \n");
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
        // PARAMETRO is read with SELECT INTO, so the query must return exactly one row.
        sql.append("SELECT PERINDICETV2, BLOQPEDIMPORTFV \n");
        sql.append("INTO vnPERINDICETV2, vsSTATUSPEDIDO \n");
        sql.append("FROM PARAMETRO; \n");
        sql.append("  \n");
        sql.append("vnCODMTPARAMETRO := ''; \n");
        sql.append("  \n");
        // Pre-sale orders always get position 'P'. Other orders get 'P' when BLOQPEDIMPORTFV is
        // 'N' or the type is 11, 12, 41, 42 or 44. Otherwise they get 'L' together with the
        // BLQTLMKFV block code and its note.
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
        // TPBALCAOTLMK is 'P' for pre-sale orders and 'T' for all others. In the insert, types 12
        // and 41 override this value with 'A'.
        sql.append("IF(vnISPREVENDA) THEN \n");
        sql.append("    vnTPBALCAOTLMK := 'P'; \n");
        sql.append("ELSE \n");
        sql.append(" vnTPBALCAOTLMK := 'T'; \n");
        sql.append("\tEND IF; \n");
        sql.append("  \n");
        sql.append("  \n");
        sql.append("SELECT CODPRACA, CODVEND \n");
        sql.append("INTO vnCODPRACA, vnCODVEND \n");
        sql.append("FROM CLIENTE \n");
        sql.append("WHERE CODCLI = pnCODCLI; \n");
        sql.append("  \n");
        sql.append("--  \n");
        // A seller code of 0 means "use the client's own seller", which was read just above.
        sql.append("IF pnCODVEND <> 0 THEN \n");
        sql.append("vnCODVEND := pnCODVEND; \n");
        sql.append("END IF; \n");
        sql.append("  \n");
        sql.append("-- 3.  \n");
        sql.append("pvMENSAGEM := '3'; \n");
        sql.append("  \n");
        // The twelve term fields and NUMDIAS are copied from the payment plan into the header. The
        // query raises an error when the plan does not exist.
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
        // The default index is 100. Types 53, 5 and 41 use 0, and type 2 uses PERINDICETV2 from
        // PARAMETRO.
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
        // The cursor opened in the inner block is still open here, so %NOTFOUND still reflects
        // that first fetch. CABPED is inserted only when no matching header was found.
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
        sql.append("( vnNUMPED_NOVO, pnCODCLI, pnCODPLPAG, pvCODFILIAL, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')), TRUNC(TO_DATE(pvDTENT,'YYYY-DD-MM')), \n");
        sql.append("pvTIPO, vnSTRINGTIPO, pnCODFUNC, 0, 0, 0, 0, \n");
        sql.append("0, 0, 0, 0, 0,vsPOSICAOPEDIDO, '', \n");
        // A null cargo number is stored as 0.
        sql.append("0, '',  nvl(pnNUMCAR, 0), vnCODPRACA, 0, vnINDICE, 0, vnCODVEND, \n");
        sql.append("pvOBS2, pnTIPOFRETE, vnSTRINGTIPOVENDA, pnNUMPEDRCA, vnPRAZO1, vnPRAZO2, vnPRAZO3, vnPRAZO4, \n");
        sql.append("vnPRAZO5, vnPRAZO6, vnPRAZO7, vnPRAZO8, vnPRAZO9, vnPRAZO10, vnPRAZO11, vnPRAZO12, vnPRAZOMD, 0, \n");
        // A merge origin of 0 is stored as an empty value in both NUMPEDORIG and NUMPEDMESCLAR.
        // HORA and MINUTO hold the database clock at the time of the insert.
        sql.append("DECODE(pvTIPO,12,'A',41,'A',vnTPBALCAOTLMK), 0, 0, TO_CHAR(SYSDATE, 'HH24'), TO_CHAR(SYSDATE, 'MI'), 0, 0, pnINFORMANOTA, pnNUMNOTA,pnNUMCAR44, DECODE(pnNUMPEDORIGMESCLAR,0,'',pnNUMPEDORIGMESCLAR), DECODE(pnNUMPEDORIGMESCLAR,0,'',pnNUMPEDORIGMESCLAR), \n");
        sql.append("'S',pnNUMBANDEJAS, vnCODMTPARAMETRO, vnOBS3, SYSDATE, pnNOMECONSUMIDOR, pnCPFCNPJCONSUMIDOR); --Tarefa #1650  \n");
        sql.append("  \n");
        sql.append(" END IF; \n");
        sql.append("  \n");
        sql.append("--LOG ENVIO  \n");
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
        // The OUT number is the reused NUMPED or the new one from CABPED_SEQ, so it is set even
        // when no new header was inserted.
        sql.append("pnNUMPED := vnNUMPED_NOVO; \n");
        // Types 4 and 5 get the bonus note added after 'OK'. All other types get plain 'OK'.
        sql.append("IF(pvTIPO = '4' OR pvTIPO = '5')then \n");
        sql.append("pvMENSAGEM := 'OK - ' || vnSTRINGTIPO ; \n");
        sql.append("else \n");
        sql.append("pvMENSAGEM := 'OK'; \n");
        sql.append("end if; \n");
        sql.append("  \n");
        // The final message is written back to the RETORNO row that matches both the device order
        // number and the resolved NUMPED.
        sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX AND RETORNO.NUMPED = vnNUMPED_NOVO; \n");
        sql.append("COMMIT WORK; \n");
        sql.append("  \n");
        // Any error undoes all uncommitted work. The handler then stores "SQLCODE-SQLERRM->step"
        // in pvMENSAGEM, copies it to RETORNO, logs it and commits.
        sql.append("EXCEPTION \n");
        sql.append("WHEN OTHERS THEN \n");
        sql.append("  \n");
        sql.append("ROLLBACK ; \n");
        sql.append("pvMENSAGEM := SQLCODE||'-'||SQLERRM||'->'||pvMENSAGEM ; \n");
        sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX AND RETORNO.NUMPED = vnNUMPED_NOVO; \n");
        sql.append("  \n");
        sql.append("--LOG ENVIO  \n");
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


        return sql;
    }

}
