/*
 * Reads and writes rows of an Oracle database through the JDBC connection behind a Hibernate
 * session, mapping query rows into plain objects such as Vendedor, Filial, Carregamento and
 * Cobranca. The start date, end date and comma-separated branch list are copied from the Tela text
 * fields once, when the object is built, and the branch list feeds the IN lists of the load and
 * order-type queries. Each public method unwraps a session into the shared hibernateSession field,
 * begins its transaction, takes the connection, runs its SQL and closes the connection. Read
 * methods print or swallow errors and return what they gathered so far. The save and delete
 * methods commit, or roll back and rethrow.
 */
package br.com.dao;

import br.com.lansato.Carregamento;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.Filial;
import br.com.lansato.NotasExpFV;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;
import br.com.lansato.Vendedor;
import br.com.jalrorex.TelaConfigControl;
import br.com.welvozo.Tela;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

public class TelaDAO {

    /**
     * Replaced in the constructor by the static entity manager of BuscaDadosDAO, so every query
     * runs on that shared instance.
     */
    @PersistenceContext(unitName = "server")
    private EntityManager entityManager;
    /**
     * Shared by all methods and overwritten at the start of each one; desfazerTransacao rolls back
     * whichever session was stored last.
     */
    private org.hibernate.Session hibernateSession;
    /**
     * Field initializers run before the constructor body, so these three values are a snapshot of
     * the screen when the DAO is created. Later edits to the fields need a new TelaDAO to take
     * effect.
     */
    String dtini = Tela.tfDtInicio.getText();
    String dtfim = Tela.tfDtFim.getText();
    String filial = Tela.tfFilial.getText();
    private Config config = new Config();
    private TelaConfigControl configControl = new TelaConfigControl();

    public TelaDAO() {
        // Turns "1,2" into "1','2". codigosFilial splits on that same separator, so it gets back
        // ["1", "2"] and the codes can be bound one per placeholder.
        this.filial = this.filial.replace(",", "','");
        // Overwrites the default Config built by the field initializer with the stored
        // configuration, which getCobrancas reads.
        this.config = this.configControl.getConfiguracao();
        this.entityManager = BuscaDadosDAO.entityManager;
    }

    /**
     * Lists sellers whose tipovend is not 'I' and who have no dismissal date, ordered by code. On
     * any error the stack trace is printed and the rows read so far are returned.
     */
    public List<Vendedor> getVendedor() {
        List<Vendedor> lista = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            // The unwrap, begin and connection steps repeat in every method. The connection comes
            // from the session just unwrapped, so the SQL runs inside the transaction begun here.
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqVendedor =
                "select codvend, nome from vendedor where tipovend <> 'I' and dtdemissao is null order by codvend";
            rs = st.executeQuery(slqVendedor);
            while (rs.next()) {
                Vendedor vendedor = new Vendedor();
                vendedor.setCodVend(rs.getLong("codvend"));
                vendedor.setVendedor(rs.getString("nome"));
                lista.add(vendedor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // st is declared as Statement, so the Statement overload of fechaObjetosBanco is
            // chosen. It closes the result set, the statement and the connection in that order.
            fechaObjetosBanco(conn, rs, st);
        }
        return lista;
    }

    /**
     * Returns the TIPO of the first order header in the selected branches that belongs to the
     * given load and has type 42, 11 or 44. Returns an empty string when no row matches or the
     * query fails.
     */
    public String retornarTipoCarregamento(String numcar) {
        String tipo = "";
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            String[] codigos = codigosFilial();
            StringBuffer sql = new StringBuffer();
            // The IN list has one placeholder per branch code, followed by one more for the load
            // number. With branches "1,2" the text is "IN (?, ?)" and NUMCAR is the third
            // parameter.
            sql.append("SELECT TIPO FROM CABPED WHERE CODFILIAL IN (" + marcadores(codigos.length) + ") AND TIPO IN('42','11','44') AND CABPED.NUMCAR = ? \n");
            st = conn.prepareStatement(sql.toString());
            int indice = 1;
            for (String codigo : codigos) {
                // Parameter indexes start at 1. After the loop, indice points at the NUMCAR
                // placeholder, so it is bound without a further increment.
                st.setString(indice++, codigo);
            }
            st.setString(indice, numcar);
            rs = st.executeQuery();
            if (rs.next()) {
                tipo = rs.getString("TIPO");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
        return tipo;
    }

    /**
     * Lists every branch with its code, name and CPF/CNPJ, ordered by code. Errors are swallowed,
     * so a failure returns an empty or partial list.
     */
    public List<Filial> getFiliais() {
        List<Filial> filiais = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqFilial = "select codfilial, filial, cpfcnpj from filial order by codfilial";
            rs = st.executeQuery(slqFilial);
            while (rs.next()) {
                Filial f = new Filial();
                f.setCodFilial(rs.getString("codfilial"));
                f.setFilial(rs.getString("filial"));
                f.setCnpj(rs.getString("cpfcnpj"));
                filiais.add(f);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
        return filiais;
    }

    /**
     * Returns every NOTASEXPFV row with its branch, first and last note and NUMCX, in database
     * order.
     */
    public List<NotasExpFV> getNotasExpFiliais() {
        List<NotasExpFV> filiais = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqFilial = "SELECT * FROM NOTASEXPFV";
            rs = st.executeQuery(slqFilial);
            while (rs.next()) {
                NotasExpFV f = new NotasExpFV();
                f.setCodfilial(rs.getString("CODFILIAL"));
                f.setNotafim(rs.getString("NOTAFIM"));
                f.setNotaini(rs.getString("NOTAINI"));
                f.setNumcx(rs.getString("NUMCX"));
                filiais.add(f);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
        return filiais;
    }

    /**
     * Lists open loads (DATAMON set, DTFECHA and DTCANCEL null) that contain at least one order of
     * type 42 or 11 with TPBALCAOTLMK 'T' in the selected branches. DTFAT must fall within the
     * screen's date range, both ends inclusive. Newest assembly date comes first.
     */
    public List<Carregamento> getCarregamento() {
        List<Carregamento> carregamentos = new ArrayList();
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            String[] codigos = codigosFilial();
            String slqCarregamento =

                "SELECT NUMCAR, DATAMON, DESTINO, CODMOTORISTA, CODVEICULO \n" +
                "FROM CARREGAMENTO \n" + " WHERE NUMCAR IN(SELECT DISTINCT NUMCAR \n" +
                "FROM CABPED  \n" + " WHERE CODFILIAL IN (" + marcadores(codigos.length) +
                ")  AND TIPO IN('42','11') AND CABPED.TPBALCAOTLMK = 'T') \n" +
                "AND DATAMON IS NOT NULL \n" + "AND DTFAT >= TO_DATE(?" +
                ", 'DD/MM/YYYY') \n" + " AND DTFAT <= TO_DATE(?" + ", 'DD/MM/YYYY') \n" +
                "AND DTFECHA IS NULL \n" + "AND DTCANCEL IS NULL \n" + "ORDER BY DATAMON DESC";

            st = conn.prepareStatement(slqCarregamento);
            // Binding order must follow the placeholders in the text: the branch codes first, then
            // the start date and then the end date. With two branches the dates go to indexes 3
            // and 4.
            int indice = 1;
            for (String codigo : codigos) {
                st.setString(indice++, codigo);
            }
            // Dates are bound as text and converted by TO_DATE with the DD/MM/YYYY mask, so the
            // screen fields must hold dates in that format or the query fails. In that case an
            // empty list is returned.
            st.setString(indice++, this.dtini);
            st.setString(indice, this.dtfim);
            rs = st.executeQuery();

            while (rs.next()) {
                final Carregamento c = new Carregamento();
                // Only the load number, assembly date and destination are copied into each
                // Carregamento.
                c.setNumcar(rs.getLong("NUMCAR"));
                c.setDatamon(rs.getDate("DATAMON"));
                c.setDestino(rs.getString("DESTINO"));
                carregamentos.add(c);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return carregamentos;
    }

    /**
     * Same query and binding as getCarregamento, but only orders of type 44 qualify a load.
     */
    public List<Carregamento> getCarregamento44() {
        List<Carregamento> carregamentos = new ArrayList();
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            String[] codigos = codigosFilial();
            String slqCarregamento =

                "SELECT NUMCAR, DATAMON, DESTINO, CODMOTORISTA, CODVEICULO \n" +
                "FROM CARREGAMENTO \n" + " WHERE NUMCAR IN(SELECT DISTINCT NUMCAR \n" +
                "FROM CABPED  \n" + " WHERE CODFILIAL IN (" + marcadores(codigos.length) +
                ")  AND TIPO IN('44') AND CABPED.TPBALCAOTLMK = 'T') \n" +
                "AND DATAMON IS NOT NULL \n" + "AND DTFAT >= TO_DATE(?" +
                ", 'DD/MM/YYYY') \n" + " AND DTFAT <= TO_DATE(?" + ", 'DD/MM/YYYY') \n" +
                "AND DTFECHA IS NULL \n" + "AND DTCANCEL IS NULL \n" + "ORDER BY DATAMON DESC";

            st = conn.prepareStatement(slqCarregamento);
            int indice = 1;
            for (String codigo : codigos) {
                st.setString(indice++, codigo);
            }
            st.setString(indice++, this.dtini);
            st.setString(indice, this.dtfim);
            rs = st.executeQuery();

            while (rs.next()) {
                final Carregamento c = new Carregamento();
                c.setNumcar(rs.getLong("NUMCAR"));
                c.setDatamon(rs.getDate("DATAMON"));
                c.setDestino(rs.getString("DESTINO"));
                carregamentos.add(c);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return carregamentos;
    }

    /**
     * Lists payment methods with their surcharge percentage and permission level. When the
     * configuration's expinterna is "N" in any letter case, only rows with DISPFV 'S' are kept,
     * and a null DISPFV counts as 'N'.
     */
    public List<br.com.lansato.Cobranca> getCobrancas() {
        List<br.com.lansato.Cobranca> cobrancas = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqCobranca =

                "SELECT CODCOB, DESCRICAO, PERACRESVENDA, NIVELPERMISSAO FROM COBRANCA ";
            if (this.config.getExpinterna().equalsIgnoreCase("N")) {
                slqCobranca = 
                        slqCobranca + "WHERE NVL(DISPFV, 'N') = 'S'";
            }
            rs = st.executeQuery(slqCobranca);

            while (rs.next()) {
                final br.com.lansato.Cobranca cobranca = new br.com.lansato.Cobranca();
                cobranca.setCobrancaCodCob(rs.getString("CODCOB"));
                cobranca.setCobrancaDescricao(rs.getString("DESCRICAO"));
                cobranca.setCobrancaPerAcresVenda(rs.getDouble("PERACRESVENDA"));
                cobranca.setCobrancaNivelPermissao(rs.getInt("NIVELPERMISSAO"));
                cobrancas.add(cobranca);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return cobrancas;
    }

    /**
     * Same mapping as getCobrancas, but every COBRANCA row is returned whatever the configuration
     * says.
     */
    public List<br.com.lansato.Cobranca> getTodasCobrancas() {
        List<br.com.lansato.Cobranca> cobrancas = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqCobranca =

                "SELECT CODCOB, DESCRICAO, PERACRESVENDA, NIVELPERMISSAO FROM COBRANCA ";

            rs = st.executeQuery(slqCobranca);

            while (rs.next()) {
                final br.com.lansato.Cobranca cobranca = new br.com.lansato.Cobranca();
                cobranca.setCobrancaCodCob(rs.getString("CODCOB"));
                cobranca.setCobrancaDescricao(rs.getString("DESCRICAO"));
                cobranca.setCobrancaPerAcresVenda(rs.getDouble("PERACRESVENDA"));
                cobranca.setCobrancaNivelPermissao(rs.getInt("NIVELPERMISSAO"));
                cobrancas.add(cobranca);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return cobrancas;
    }

    /**
     * Reads back the payment codes stored by salvarCobrancaTitulos. Only CODCOB is filled.
     */
    public List<CobrancaTitulo> getCobrancasTitulo() {
        List<CobrancaTitulo> cobrancas = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqCobranca =

                "SELECT CODCOB FROM COBRANCATITULO ";

            rs = st.executeQuery(slqCobranca);

            while (rs.next()) {
                CobrancaTitulo cobranca = new CobrancaTitulo();
                cobranca.setCodcob(rs.getString("CODCOB"));
                cobrancas.add(cobranca);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return cobrancas;
    }

    /**
     * Reads back the route codes stored by salvarRotasTitulos, read as long values.
     */
    public List<RotasTitulo> getRotasTitulo() {
        List<RotasTitulo> rotas = new ArrayList();
        Connection conn = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            String slqCobranca =

                "SELECT CODROTA FROM ROTASTITULO ";

            rs = st.executeQuery(slqCobranca);

            while (rs.next()) {
                RotasTitulo r = new RotasTitulo();
                r.setCodrota(rs.getLong("CODROTA"));
                rotas.add(r);
            }
        } catch (Exception e) {
            try {
                conn.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return rotas;
    }

    /**
     * Lists each square that has at least one client once, through the GROUP BY on the join,
     * ordered by description. The query text has no parameters.
     */
    public List<Praca> getPracas(String vendedoresMarcados) {
        List<Praca> pracas = new ArrayList();
        Connection con = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            con = this.hibernateSession.connection();
            st = con.createStatement();
            String sqlpraca =
                "SELECT CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO FROM CLIENTE, PRACA WHERE CLIENTE.CODPRACA = PRACA.CODPRACA GROUP BY CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO ORDER BY PRACA.DESCRICAO";


            rs = st.executeQuery(sqlpraca);


            while (rs.next()) {
                Praca p = new Praca();
                p.setCodpraca(rs.getLong("CODPRACA"));
                p.setNumregiao(rs.getInt("NUMREGIAO"));
                p.setDescricao(rs.getString("DESCRICAO"));
                pracas.add(p);
            }
        } catch (Exception e) {
            try {
                con.close();
            } catch (Exception e1) {
            }
        } finally {
            try {
                con.close();
            } catch (Exception e) {
            }
        }

        return pracas;
    }

    /**
     * Inserts one COBRANCATITULO row per element in a single transaction, then commits. On any
     * failure it rolls back, so none of this call's rows remain, and it rethrows as
     * RuntimeException. An empty list commits without inserting anything.
     */
    public void salvarCobrancaTitulos(List<CobrancaTitulo> list) {
        Connection conn = null;
        PreparedStatement st = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            // A single prepared statement is reused for every element, and only the bound code
            // changes between executions.
            st = conn.prepareStatement("INSERT INTO COBRANCATITULO (CODCOB) VALUES (?) \n");
            for (final CobrancaTitulo c : list) {
                st.setString(1, c.getCodcob());
                st.executeUpdate();
            }
            // Flushing the entity manager before commit pushes any pending Hibernate changes into
            // the same transaction.
            this.entityManager.flush();
            this.hibernateSession.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            desfazerTransacao();
            throw new RuntimeException(e);
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Inserts one ROTASTITULO row per route in one transaction, with the same
     * commit-or-rollback-and-rethrow handling as salvarCobrancaTitulos. The route code is written
     * into the SQL text as a number.
     */
    public void salvarRotasTitulos(List<RotasTitulo> list) {
        Connection conn = null;
        Statement st = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            for (final RotasTitulo c : list) {
                StringBuffer sql = new StringBuffer();
                sql.append("INSERT INTO ROTASTITULO (CODROTA) VALUES (" + c.getCodrota() + ") \n");
                st.executeUpdate(sql.toString());
            }
            this.entityManager.flush();
            this.hibernateSession.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            desfazerTransacao();
            throw new RuntimeException(e);
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes every COBRANCATITULO row and commits. A delete followed by a save is therefore two
     * separate transactions. If the save then fails, the table stays empty.
     */
    public void deletarCobrancasTitulos() {
        Connection conn = null;
        Statement st = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            StringBuffer sql = new StringBuffer();
            sql.append("DELETE FROM COBRANCATITULO \n");
            st.executeUpdate(sql.toString());
            this.entityManager.flush();
            this.hibernateSession.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            desfazerTransacao();
            throw new RuntimeException(e);
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes every ROTASTITULO row and commits on its own, like deletarCobrancasTitulos.
     */
    public void deletarRotasTitulos() {
        Connection conn = null;
        Statement st = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            st = conn.createStatement();
            StringBuffer sql = new StringBuffer();
            sql.append("DELETE FROM ROTASTITULO \n");
            st.executeUpdate(sql.toString());
            this.entityManager.flush();
            this.hibernateSession.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            desfazerTransacao();
            throw new RuntimeException(e);
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lists the Oracle sessions of the given database user whose program is exactly 'ExpFV', with
     * built-in and sample accounts excluded. The longest idle session comes first, since
     * LAST_CALL_ET counts seconds since the last call. Errors are printed and the rows gathered so
     * far are returned.
     */
    public List<br.com.lansato.Session> retornarListaSessoes(String usernamebd) {
        final List<br.com.lansato.Session> list = new ArrayList();
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            conn = this.hibernateSession.connection();
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT \n");
            // QTFV is a subquery that is not tied to the outer row. Every row therefore carries
            // the same count of all ExpFV sessions, for any user. LIKE with no wildcard matches
            // the name exactly.
            sql.append("  SID, SERIAL#, USERNAME, OSUSER, MACHINE, PROGRAM,LOGON_TIME, LAST_CALL_ET,(SELECT COUNT(PROGRAM) FROM V$SESSION SESS WHERE SESS.PROGRAM LIKE 'ExpFV') AS QTFV \n");
            sql.append("FROM V$SESSION SESS \n");
            sql.append("WHERE SESS.USERNAME IS NOT NULL \n");
            sql.append("AND SESS.USERNAME = ? \n");
            // Oracle built-in and sample accounts are excluded
            sql.append("AND SESS.USERNAME NOT IN ('anonymous','apex_public_user','apex_030200','appqossys','bi','ctxsys','dbsnmp','dip', \n");
            sql.append("'dmsys','exfsys','flows_files','hr','ix','lbacsys','mddata','mdsys','mgmt_view', \n");
            sql.append(" 'odm','odm_mtr','oe','olapsys','oracle_ocm','orddata','ordplugins','ordsys', \n");
            sql.append("'outln','pm', 'qs_cb','scott','sh','si_informtn_schema','spatial_csw_admin_usr','spatial_wfs_admin_usr','sys', \n");
            sql.append("'sysman','system','tracesrv','tsmsys','mtssys','oaspublic','olapsys','owbsys','owbsys_audit', \n");
            sql.append("'websys','wk_proxy','wksys','wk_test','wmsys', 'xdb','xs$null','perfstat','qs_adm','wkproxy','owner', \n");
            sql.append("'sqltxplain','toad','stream','spatial_csw_admin','spatial_wfs_admin','qs','qs_cbadm','qs_cs', \n");
            sql.append("'qs_es','qs_os','qs_ws','pa_awr_user','flashback','awruser','flows_020100', \n");
            sql.append(" \n");
            // The exclusion names are listed in lower, upper and capitalised forms because the IN
            // comparison is case-sensitive.
            sql.append("'ANONYMOUS','APEX_PUBLIC_USER','APEX_030200','APPQOSSYS','BI','CTXSYS','DBSNMP','DIP', \n");
            sql.append("'DMSYS','EXFSYS','FLOWS_FILES','HR','IX','LBACSYS','MDDATA','MDSYS','MGMT_VIEW', \n");
            sql.append("'ODM','ODM_MTR','OE','OLAPSYS','ORACLE_OCM','ORDDATA','ORDPLUGINS','ORDSYS', \n");
            sql.append("'OUTLN','PM','QS_CB', 'SCOTT','SH','SI_INFORMTN_SCHEMA','SPATIAL_CSW_ADMIN_USR','SPATIAL_WFS_ADMIN_USR','SYS', \n");
            sql.append("'SYSMAN','SYSTEM','TRACESRV','TSMSYS','MTSSYS','OASPUBLIC','OLAPSYS','OWBSYS','OWBSYS_AUDIT', \n");
            sql.append("'WEBSYS','WK_PROXY','WKSYS','WK_TEST','WMSYS', 'XDB','XS$NULL','PERFSTAT','QS_ADM','WKPROXY','OWNER', \n");
            sql.append("'SQLTXPLAIN','TOAD','STREAM','SPATIAL_CSW_ADMIN','SPATIAL_WFS_ADMIN','QS','QS_CBADM','QS_CS', \n");
            sql.append("'QS_ES','QS_OS','QS_WS','PA_AWR_USER','FLASHBACK','AWRUSER','FLOWS_020100', \n");
            sql.append(" \n");
            sql.append("'Anonymous','Apex_public_user','Apex_030200','Appqossys','Bi','Ctxsys','Dbsnmp','Dip', \n");
            sql.append("'Dmsys','Exfsys','Flows_files','Hr','Ix','Lbacsys','Mddata','Mdsys','Mgmt_view', \n");
            sql.append("'Odm','Odm_mtr','Oe','Olapsys','Oracle_ocm','Orddata','Ordplugins','Ordsys', \n");
            sql.append("'Outln','Pm', 'Qs_cb', 'Scott','Sh','Si_informtn_schema','Spatial_csw_admin_usr','Spatial_wfs_admin_usr','Sys', \n");
            sql.append("'Sysman','System','Tracesrv','Tsmsys','Mtssys','Oaspublic','Olapsys','Owbsys','Owbsys_audit', \n");
            sql.append("'Websys','Wk_proxy','Wksys','Wk_test','Wmsys', 'Xdb', 'Xs$null','Perfstat','Qs_adm','Wkproxy','Owner', \n");
            sql.append("'Sqltxplain','Toad','Stream','Spatial_csw_admin','Spatial_wfs_admin','Qs','Qs_cbadm','Qs_cs', \n");
            sql.append("'Qs_es','Qs_os','Qs_ws','Pa_awr_user','Flashback','Awruser','Flows_020100' \n");
            sql.append(") \n");
            sql.append("AND SESS.PROGRAM IN ('ExpFV') \n");
            sql.append("ORDER BY LAST_CALL_ET DESC ");
            st = conn.prepareStatement(sql.toString());
            st.setString(1, usernamebd);
            rs = st.executeQuery();
            while (rs.next()) {
                final br.com.lansato.Session s = new br.com.lansato.Session();
                s.setLast_call_et(rs.getLong("LAST_CALL_ET"));
                s.setLogon_time(rs.getTimestamp("LOGON_TIME"));
                s.setMachine(rs.getString("MACHINE"));
                s.setOsuser(rs.getString("OSUSER"));
                s.setProgram(rs.getString("PROGRAM"));
                s.setSerial(rs.getString("SERIAL#"));
                s.setSid(rs.getString("SID"));
                s.setUsername(rs.getString("USERNAME"));
                s.setQtfv(rs.getInt("QTFV"));
                list.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If the query never ran, rs is still null and close throws NullPointerException.
                // Catching RuntimeException lets the connection still be closed below.
                rs.close();
            } catch (final SQLException | RuntimeException ex16) {
            }
            try {
                conn.close();
            } catch (final SQLException | RuntimeException ex17) {
            }
        }
        return list;
    }

    /**
     * Runs the given SQL text as an update statement. The caller supplies the complete command.
     * Errors are only printed.
     */
    public void killSession(String comando) {
        Connection con = null;
        PreparedStatement preparedStatement = null;
        try {
            this.hibernateSession = this.entityManager.unwrap(org.hibernate.Session.class);
            this.hibernateSession.getTransaction().begin();
            con = this.hibernateSession.connection();

            String insertTableSQL = comando;
            preparedStatement = con.prepareStatement(insertTableSQL);
            preparedStatement.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The RuntimeException catches cover a null statement or connection when an
                // earlier step failed.
                preparedStatement.close();
            } catch (final SQLException | RuntimeException ex16) {
            }
            try {
                con.close();
            } catch (final SQLException | RuntimeException ex17) {
            }
        }
    }

    /**
     * Undoes the constructor's comma replacement. The -1 limit keeps trailing empty codes, so "1,"
     * gives ["1", ""]. An empty branch field gives [""], so the array always has at least one
     * element and the IN list is never empty.
     */
    private String[] codigosFilial() {
        return this.filial.split("','", -1);
    }

    /**
     * Rolls back the current transaction, ignoring any error raised while doing so.
     */
    private void desfazerTransacao() {
        try {
            // Must run in the same method that began the transaction, before another method
            // replaces hibernateSession.
            this.hibernateSession.getTransaction().rollback();
        } catch (Exception e1) {
        }
    }

    /**
     * Builds a comma-separated run of JDBC placeholders, one per branch code. For example, 3 gives
     * "?, ?, ?" and 0 gives an empty string.
     */
    static String marcadores(int quantidade) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < quantidade; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Closes the result set, then the statement, then the connection, which is the reverse of the
     * order they were opened in. Null arguments are skipped, and each close has its own catch so
     * one failure does not stop the others.
     */
    public void fechaObjetosBanco(Connection con, ResultSet rs, PreparedStatement pstmt) {
        if (rs != null) {
            try {
                rs.close();
            } catch (final SQLException | RuntimeException ex) {
            }
        }
        if (pstmt != null) {
            try {
                pstmt.close();
            } catch (final SQLException | RuntimeException ex2) {
            }
        }
        if (con != null) {
            try {
                con.close();
            } catch (final SQLException | RuntimeException ex3) {
            }
        }
    }

    /**
     * Same steps for a plain Statement. A PreparedStatement argument whose declared type is
     * PreparedStatement selects the overload above instead.
     */
    public void fechaObjetosBanco(Connection con, ResultSet rs, Statement pstmt) {
        if (rs != null) {
            try {
                rs.close();
            } catch (final SQLException | RuntimeException ex) {
            }
        }
        if (pstmt != null) {
            try {
                pstmt.close();
            } catch (final SQLException | RuntimeException ex2) {
            }
        }
        if (con != null) {
            try {
                con.close();
            } catch (final SQLException | RuntimeException ex3) {
            }
        }
    }

}
