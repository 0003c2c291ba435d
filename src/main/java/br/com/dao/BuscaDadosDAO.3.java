package br.com.dao;

import br.com.lansato.Config;
import br.com.lansato.DevolucoesVend;
import br.com.lansato.ResumoVenda;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

public class BuscaDadosDAO {

    private Session hibernateSession;
    private Config config = new Config();

    private List<ResumoVenda> retornarResumoVenda(Object vend, String dtini, String dtfim, String filial){
        PreparedStatement st = null;
        Connection con = hibernateSession.connection();
        ResultSet rs = null;
        List<ResumoVenda> list = new ArrayList<ResumoVenda>();
        String usarecalculo = retornarUsaStRecalculoComissao();
        String invertermanifesto = retornarInverterManifesto();
        try {
            StringBuilder sql = new StringBuilder();
                sql.append("SELECT VENDEDOR.CODSUPERVISOR, NFSAID.CODVEND, VENDEDOR.NOME, SUPERVISOR.PERCOMISSAO AS PERCOMSUPERVISOR, \n");                sql.append(""                        
                        + new StringBuilder()
                                .append("  DECODE('")
                                .append(usarecalculo).append("','S',SUM(NFSAID.VLTOTAL) ,(SUM(NFSAID.VLTOTAL) - SUM(NVL(NFSAID.VLST,0)))  ) AS VLTOTAL,   \n")
                                .toString());
                sql.append("  SUM(NFSAID.VLCOMISSAO) AS VLCOMISSAO, \n");                sql.append("  MAX( (SELECT NVL(SUM(ESTCOM.VLESTORNO),0) \n");                sql.append("         FROM ESTCOM \n");                sql.append("         WHERE ESTCOM.CODVEND = NFSAID.CODVEND \n");                sql.append(new StringBuilder()
                        .append(" AND ESTCOM.DTESTORNO >= TO_DATE('")
                        .append(dtini)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append("AND ESTCOM.DTESTORNO <= TO_DATE('")
                        .append(dtfim)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append("     )) AS VLESTCON, \n");                sql.append(" MAX( (SELECT NVL(SUM(ESTCOM.VLDEVOL),0) \n");                sql.append("          FROM ESTCOM \n");                sql.append("         WHERE ESTCOM.CODVEND = NFSAID.CODVEND \n");                sql.append(new StringBuilder()
                        .append("          AND ESTCOM.DTESTORNO  >= TO_DATE('")
                        .append(dtini)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND ESTCOM.DTESTORNO <= TO_DATE('")
                        .append(dtfim)
                        .append("', 'DD/MM/YYYY') \n").toString());                sql.append("    )) AS VLDEVOL, \n");                sql.append("  MAX((SELECT SUM(DECODE(TPLANC,'D', VALOR, (VALOR* -1)) ) \n");                sql.append("         FROM CCORREN \n");                sql.append("         WHERE CODFUNC = NFSAID.CODVEND \n");                sql.append("           AND TPPARCEIRO IN ('V', 'R') \n");                sql.append(new StringBuilder()
                        .append("  AND NFSAID.CODFILIAL IN ('")
                        .append(filial)
                        .append("') \n").toString());                sql.append(" )) AS VLVALES \n");                sql.append(" FROM NFSAID, VENDEDOR, SUPERVISOR, CLIENTE, COBRANCA, CABPED \n");                sql.append(" WHERE NFSAID.CODVEND = VENDEDOR.CODVEND \n");                sql.append("  AND VENDEDOR.CODSUPERVISOR = SUPERVISOR.CODSUPERVISOR \n");                sql.append("  AND NFSAID.CODCLI = CLIENTE.CODCLI \n");                sql.append("  AND NFSAID.CODCOB = COBRANCA.CODCOB(+) \n");                sql.append("  AND NFSAID.NUMPED = CABPED.NUMPED(+) \n");                sql.append("  AND CABPED.DUPLICOUTP12 <> 'S' \n");                sql.append("  AND NFSAID.CODFILIAL = CABPED.CODFILIAL \n");                if(invertermanifesto != null && invertermanifesto.equals("S")){
                    sql.append("AND NFSAID.TIPO NOT IN (6,7,10,12,16,17,18,19,20,24,34,36,41,44,45) \n");
                }else{
                    sql.append("AND NFSAID.TIPO NOT IN (6,7,10,11,16,17,18,19,20,24,34,36,42,44,45) \n");
                }
                sql.append(new StringBuilder()
                        .append(" AND NFSAID.CODFILIAL IN ('")
                        .append(filial)
                        .append("') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND NFSAID.DTEMISSAO >= TO_DATE(' ")
                        .append(dtini)
                        .append("','DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND NFSAID.DTEMISSAO <= TO_DATE(' ")
                        .append(dtfim)
                        .append("','DD/MM/YYYY') \n").toString());                sql.append(new StringBuilder()
                        .append(" AND NFSAID.CODVEND = ")
                        .append(vend)
                        .append(" \n").toString());                sql.append(" AND NVL(COBRANCA.PAGACOMISSAO, 'S') = 'S' \n");                sql.append(" AND NFSAID.DTCANCEL IS NULL \n");                sql.append(" GROUP BY VENDEDOR.CODSUPERVISOR, SUPERVISOR.NOME, NFSAID.CODVEND, VENDEDOR.NOME, SUPERVISOR.PERCOMISSAO \n");                sql.append(" ORDER BY VENDEDOR.CODSUPERVISOR, NFSAID.CODVEND \n");
            System.out.println(sql.toString());
            st = con.prepareStatement(sql.toString());
            rs = st.executeQuery();
            if(rs.next()){
                ResumoVenda resumo = new ResumoVenda();
                resumo.setVlvenda(rs.getDouble("VLTOTAL"));
                resumo.setCodvend(rs.getLong("CODVEND"));
                resumo.setVendedor(rs.getString("NOME"));
                resumo.setVlc(rs.getDouble("VLCOMISSAO"));
                resumo.setVldevol(rs.getDouble("VLDEVOL"));
                Double vliq = resumo.getVlvenda() - resumo.getVldevol();
                resumo.setVlliquido(vliq);
                resumo.setTipocomissao(config.getTipocomissao());
                list.add(resumo);
            }
        } catch (Exception e) {
        }
        return list;
    }
    
    private List<ResumoVenda> retornarResumoVendaLiquidez(Object vend, String dtini, String dtfim, String filial){
        PreparedStatement st = null;
        Connection con = hibernateSession.connection();
        ResultSet rs = null;
        List<ResumoVenda> list = new ArrayList<ResumoVenda>();
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT \n");
            sql.append("NVL(CRECEBER.CODVEND,0) AS CODVEND, VENDEDOR.NOME, \n");
            sql.append("DECODE(0, 0, SUM(CRECEBER.VALORORIG), SUM(CRECEBER.VPAGO)) AS VALOR, \n");
            sql.append("(DECODE(0, 0, SUM(CRECEBER.VALORORIG), SUM(CRECEBER.VPAGO)) - SUM(NVL(CRECEBER.VLDESCTXCAR,0)) - SUM(NVL(CRECEBER.VLJURO,0)) ) AS VALORSEMTX, \n");
            sql.append("ROUND(SUM((DECODE(0, 0, NVL(CRECEBER.VALORORIG,0), NVL(CRECEBER.VPAGO,0))* NVL(CRECEBER.PERCOM,0))/100),2) AS VLCOMSEMVLESTCOM, \n");
            sql.append("NVL(MAX(( SELECT SUM(NVL(VLESTORNO,0)) \n");
            sql.append("FROM ESTCOM \n");
            sql.append(" WHERE CODVEND = CRECEBER.CODVEND  \n");
            sql.append(new StringBuilder()
                    .append(" AND DTESTORNO  >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND DTESTORNO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("AND NUMVENDA IN ( SELECT CRECEBER.NUMVENDA FROM CRECEBER \n");
            sql.append(new StringBuilder()
                    .append("  WHERE CRECEBER.DTPAGO >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.DTPAGO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODFILIAL IN ('")
                    .append(filial)
                    .append("') ")
                    .toString());
            sql.append(" )   )),0) AS VLESTCON, \n");
            sql.append(" MAX( (SELECT NVL(SUM(ESTCOM.VLDEVOL),0) \n");
            sql.append("          FROM ESTCOM \n");
            sql.append("         WHERE ESTCOM.CODVEND = NFSAID.CODVEND \n");
            sql.append(new StringBuilder()
                    .append("          AND ESTCOM.DTESTORNO  >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append(" AND ESTCOM.DTESTORNO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("    )) AS VLDEVOL, \n");
            sql.append("  ROUND(SUM((DECODE(0, 0, NVL(CRECEBER.VALORORIG,0), NVL(CRECEBER.VPAGO,0))*NVL(CRECEBER.PERCOM,0))/100) \n");
            sql.append("  - NVL(MAX(( SELECT SUM(NVL(VLESTORNO,0)) \n");
            sql.append("               FROM ESTCOM \n");
            sql.append("               WHERE CODVEND = CRECEBER.CODVEND \n");
            sql.append(new StringBuilder()
                    .append("AND DTESTORNO  >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND DTESTORNO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("AND NUMVENDA IN ( SELECT CRECEBER.NUMVENDA FROM CRECEBER \n");
            sql.append(new StringBuilder()
                    .append("WHERE CRECEBER.DTPAGO >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.DTPAGO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODFILIAL IN ('")
                    .append(filial)
                    .append("') \n").toString());
            sql.append(")    )),0),2) AS VLCOMISSAO, \n");
            sql.append("  ROUND((ROUND(SUM((DECODE(0, 0, NVL(CRECEBER.VALORORIG,0), NVL(CRECEBER.VPAGO,0))* \n");
            sql.append(" NVL(CRECEBER.PERCOM,0))/100),2) / \n");
            sql.append("  DECODE(DECODE(0, 0, NVL(SUM(CRECEBER.VALORORIG),0), NVL(SUM(CRECEBER.VPAGO),0)),0,NULL, \n");
            sql.append("         DECODE(0, 0, SUM(CRECEBER.VALORORIG), SUM(CRECEBER.VPAGO)))*100),2) AS PERCOMMD, \n");
            sql.append(" 'V E N D A S - NORMAIS' AS TIPO \n");
            sql.append("  FROM CRECEBER, NFSAID, CLIENTE, VENDEDOR, SUPERVISOR, COBRANCA \n");
            sql.append(" WHERE CRECEBER.NUMVENDA = NFSAID.NUMVENDA(+) \n");
            sql.append("   AND CRECEBER.CODCLI = CLIENTE.CODCLI \n");
            sql.append("   AND CRECEBER.CODVEND = VENDEDOR.CODVEND \n");
            sql.append("   AND VENDEDOR.CODSUPERVISOR = SUPERVISOR.CODSUPERVISOR(+) \n");
            sql.append(new StringBuilder()
                    .append(" AND CRECEBER.DTPAGO >= TO_DATE('")
                    .append(dtini)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append(new StringBuilder()
                    .append(" AND CRECEBER.DTPAGO <= TO_DATE('")
                    .append(dtfim)
                    .append("', 'DD/MM/YYYY') \n").toString());
            sql.append("   AND CRECEBER.VALOR > 0 \n");
            sql.append("  AND CRECEBER.DTPAGO IS NOT NULL \n");
            sql.append("   AND CRECEBER.CODCOB NOT IN ('DESD','CHDV','DESC','JUR','BNF','DEVT','DEVP') \n");
            sql.append("   AND CRECEBER.CODCOB = COBRANCA.CODCOB \n");
            sql.append("   AND NVL(COBRANCA.PAGACOMISSAO, 'S') = 'S' \n");
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODFILIAL IN ('")
                    .append(filial)
                    .append("') \n").toString());
            sql.append(new StringBuilder()
                    .append("AND CRECEBER.CODVEND = ")
                    .append(vend).append(" \n").toString());
            sql.append("AND VENDEDOR.TIPOVEND IS NOT NULL \n");
            sql.append("GROUP BY CRECEBER.CODVEND, VENDEDOR.NOME \n");
            System.out.println(sql.toString());
            st = con.prepareStatement(sql.toString());
            rs = st.executeQuery();
            if(rs.next()){
                ResumoVenda resumo = new ResumoVenda();
                resumo.setVlvenda(rs.getDouble("VALOR"));
                resumo.setCodvend(rs.getLong("CODVEND"));
                resumo.setVendedor(rs.getString("NOME"));
                resumo.setVlc(rs.getDouble("VLCOMISSAO"));
                resumo.setVldevol(rs.getDouble("VLDEVOL"));
                Double vliq = resumo.getVlvenda() - resumo.getVldevol();
                resumo.setVlliquido(vliq);
                resumo.setTipocomissao(config.getTipocomissao());
                list.add(resumo);
            }
        } catch (Exception e) {
        }
        return list;
    }
    
    public List<DevolucoesVend> retornarDevolucoes(Object vend, String dtini, String dtfim, String filial){
        PreparedStatement st = null;
        Connection con = hibernateSession.connection();
        ResultSet rs = null;
        List<DevolucoesVend> list = new ArrayList<DevolucoesVend>();
        String invertermanifesto = retornarInverterManifesto();
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT MOVIMENTACAO.CODPROD, \n");
                sql.append("  PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, NFSAID.CODVEND, \n");
            sql.append("  COUNT(DISTINCT(NFENT.NUMENT)) AS QTNFS, \n");                sql.append("  COUNT(DISTINCT(NFENT.CODFORNEC)) AS QTFORATEND, \n");                sql.append("  SUM(MOVIMENTACAO.QT) AS QTDEV, \n");                sql.append("  SUM(MOVIMENTACAO.QT * MOVIMENTACAO.PUNIT) AS VLDEV \n");                sql.append("FROM MOVIMENTACAO, NFSAID, NFENT, PRODUTO \n");                sql.append("WHERE MOVIMENTACAO.NUMENT = NFENT.NUMENT \n");                sql.append("  AND MOVIMENTACAO.NUMVENDADEV = NFSAID.NUMVENDA \n");                sql.append("  AND MOVIMENTACAO.CODPROD = PRODUTO.CODPROD \n");                sql.append("  AND MOVIMENTACAO.OPERACAO = 'ED' -- Devoluções \n");                sql.append("  AND MOVIMENTACAO.STATUS_MOFVENC IS NULL \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'DF' \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TR' \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'SR' \n");                sql.append("         AND NVL(NFSAID.TIPOVENDA, ' ') <> 'TC' \n");                if(invertermanifesto != null && invertermanifesto.equals("S")){
                    sql.append("        AND NFSAID.TIPO NOT IN (11,16,17,6,7,18,20,24,34) \n");
                }else{
                    sql.append("\t\tAND NFSAID.TIPO NOT IN (12,16,17,6,7,18,20,24,34) \n");
                }
                sql.append(new StringBuilder()
                        .append("AND NFSAID.CODVEND = ")
                        .append(vend).append(" \n").toString());
                sql.append(new StringBuilder()
                        .append("  AND MOVIMENTACAO.CODFILIAL IN ('")
                        .append(filial)
                        .append("') \n").toString());
                sql.append(new StringBuilder()
                        .append("  AND MOVIMENTACAO.DTMOV >= TO_DATE('")
                        .append(dtini)
                        .append("', 'DD/MM/YYYY') \n").toString());
                sql.append(new StringBuilder()
                        .append("  AND MOVIMENTACAO.DTMOV <= TO_DATE('")
                        .append(dtfim)
                        .append("', 'DD/MM/YYYY') \n").toString());
                sql.append("GROUP BY MOVIMENTACAO.CODPROD, \n");                sql.append("  PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, NFSAID.CODVEND \n");                sql.append("ORDER BY VLDEV \n");
            System.out.println(sql.toString());
            st = con.prepareStatement(sql.toString());
            rs = st.executeQuery();
            while(rs.next()){
                DevolucoesVend dev = new DevolucoesVend();
                dev.setCodprod(rs.getLong("CODPROD"));
                dev.setDescricao(rs.getString("DESCRICAO"));
                dev.setEmbalagem(rs.getString("EMBALAGEM"));
                dev.setQtdev(rs.getDouble("QTDEV"));
                dev.setQtforaatend(rs.getInt("QTFORATEND"));
                dev.setQtnfs(rs.getInt("QTNFS"));
                dev.setUnidade(rs.getString("UNIDADE"));
                dev.setVldev(rs.getDouble("VLDEV"));
                list.add(dev);
            }
            return list;
            
        } catch (Exception e) {
        }
        return list;
    }
    
}
