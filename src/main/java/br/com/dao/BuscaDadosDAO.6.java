package br.com.dao;
import br.com.lansato.Cliente;
import br.com.lansato.Config;
import br.com.lansato.ObjetoDados;
import br.com.jalrorex.TelaConfigControl;
import br.com.welvozo.Tela;
import br.com.beldelix.Utils;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

public class BuscaDadosDAO {

    @PersistenceContext(unitName = "server")
    public static EntityManager entityManager;
    private Session hibernateSession;
    private Config config = new Config();
    private TelaConfigControl configControl = new TelaConfigControl();

    /**
     * Builds one result holding two lists: all non-deleted clients and the subset inactive for
     * more than diasInativos days, both limited to the vendor when the vendor filter is on. Errors
     * are reported per query and the method still returns the result object.
     */
    public ObjetoDados listarClientes(String filial, Object vend, int diasInativos) {
        String sqlCliente;
        ObjetoDados objetoDados = new ObjetoDados();
        // Configuration is reloaded on every call, so a change to the vendor filter flag takes
        // effect on the next listing.
        config = configControl.getConfiguracao();
        Connection conn = null;
        // The JDBC connection is taken from the Hibernate session behind the shared EntityManager,
        // so both queries run inside the transaction begun here.
        hibernateSession = entityManager.unwrap(Session.class);
        hibernateSession.getTransaction().begin();
        conn = hibernateSession.connection();
        Statement st = null;
        ResultSet rs = null;
        Cliente cliente = null;
        List<Cliente> listaCliente = new ArrayList<Cliente>();
        // vendor code goes into SQL literals, so single quotes are doubled
        String codVend = String.valueOf(vend).replace("'", "''");

        try {
            st = conn.createStatement();

            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, " +
                    "CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, " +
                    "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, CLIENTE.EMAIL, CLIENTE.COBRARJURO, CLIENTE.COBRARMULTA, " +
                    "CLIENTE.LATITUDELOCALIZACAO, CLIENTE.LONGITUDELOCALIZACAO, NVL(CLIENTE.TIPOTRIBUT,'3') AS TIPOTRIBUT, CLIENTE.USATRIBPF, " +
                    "ROUND((" +
                    " NVL(CLIENTE.LIMCRED,0) -" +
                    " NVL(ROUND((" +
                    " SELECT SUM(VALOR) FROM CRECEBER" +
                    " WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " - NVL(ROUND((" +
                    " SELECT SUM(VLTOTAL) FROM CABPED" +
                    " WHERE POSICAO NOT IN ('F','O') AND NVL(CABPED.STATUSPEDIDOINSERIDO,'N') = 'N'" +
                    " AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " ),1) AS VLDISP, CLIENTE.BLOQ, " +
                    "CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE,  CLIENTE.TIPOFJ, " +
                    "CLIENTE.VLMAXVENDAPF, CLIENTE.OBS, CLIENTE.CONSUMIDORFINAL " +
                    "FROM CLIENTE WHERE CLIENTE.DTEXCLUSAO IS NULL ";

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                // Vendor filtering applies only when the config flag is "N"; any other value
                // returns every non-deleted client regardless of which of the four vendor columns
                // holds the code. A client matches if the vendor appears in any one of them.
                sqlCliente += "AND ( (CLIENTE.CODVEND = '" + codVend + "') OR (CLIENTE.CODVEND2 = '" + codVend + "') " +
                        "OR (CLIENTE.CODVEND3 = '" + codVend + "') OR (CLIENTE.CODVEND4 = '" + codVend + "') ) ";
            }

            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                System.out.println("Cliente: " + rs.getInt("CODCLI"));
                cliente = new Cliente();
                cliente.setClienteCodigo(rs.getInt("CODCLI"));
                cliente.setClienteNome(rs.getString("CLIENTE"));
                cliente.setClienteFantasia(rs.getString("FANTASIA"));
                cliente.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                cliente.setClienteEndereco(rs.getString("ENDERECO"));
                cliente.setClienteBairro(rs.getString("BAIRRO"));
                cliente.setClienteCidade(rs.getString("CIDADE"));
                cliente.setClienteEstado(rs.getString("ESTADO"));
                cliente.setClienteCep(rs.getString("CEP"));
                cliente.setClientecodpraca(rs.getLong("CODPRACA"));
                cliente.setClienteCodCob(rs.getString("CODCOB"));
                cliente.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                cliente.setClienteContato(rs.getString("CONTATO"));
                cliente.setClienteLimite(rs.getDouble("LIMCRED"));
                cliente.setClientePerDesc(rs.getDouble("PERDESC"));

                String telefone;

                telefone = rs.getString("TELEFONE");

                if (telefone != null) {
                    // Phones keep digits only, so "(11) 9876-5432" becomes "1198765432"; a null
                    // phone becomes an empty string rather than null.
                    telefone = telefone.replaceAll("[^0-9]", "");
                } else {
                    telefone = "";
                }

                cliente.setClienteTelefone(telefone);

                String telefone2;

                telefone2 = rs.getString("TELEFONE2");

                if (telefone2 != null) {
                    telefone2 = telefone2.replaceAll("[^0-9]", "");
                } else {
                    telefone2 = "";
                }

                cliente.setClienteTelefone2(telefone2);
                cliente.setClientePerDesc2(rs.getDouble("PERDESC2"));
                cliente.setClientePerDesc3(rs.getDouble("PERDESC3"));
                cliente.setClientePerDesc4(rs.getDouble("PERDESC4"));
                cliente.setClientePerDesc5(rs.getDouble("PERDESC5"));
                cliente.setClienteVlDisp(rs.getDouble("VLDISP"));
                // When selling to blocked clients, selling without limit and locking such orders
                // are all enabled ("S"), every client is sent as unblocked ("N") and the stored
                // BLOQ is ignored. A null or any other value for any of the three keeps the
                // database flag.
                if (Tela.config.getVenderClienteBloq() != null && Tela.config.getVenderClienteBloq().equals("S")
                        && Tela.config.getPermiteVenderSemLimite() != null && Tela.config.getPermiteVenderSemLimite().equals("S")
                        && Tela.config.getTravarPedidoClienteBloqSemLimite() != null && Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
                    cliente.setClienteBloq("N");
                } else {
                    cliente.setClienteBloq(rs.getString("BLOQ"));
                }
                cliente.setClienteObs(rs.getString("OBS"));
                cliente.setClienteTipoVenda(rs.getInt("TIPOVENDA"));

                // A missing or unreadable last-purchase date yields "" instead of failing the row,
                // so one bad date does not drop the client.
                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        // A new formatter is built per row because SimpleDateFormat keeps mutable
                        // state.
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        cliente.setClienteDtUltCompra(dtultcomp);
                    } else {
                        cliente.setClienteDtUltCompra("");
                    }
                } catch (Exception e) {
                    cliente.setClienteDtUltCompra("");
                }

                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        cliente.setClienteDtAtualizacao(dtultalter);
                    } else {
                        cliente.setClienteDtAtualizacao("");
                    }
                } catch (Exception e) {
                    cliente.setClienteDtAtualizacao("");
                }

                cliente.setClienteIE(rs.getString("IE"));
                cliente.setClienteEmail(rs.getString("EMAIL"));
                cliente.setClienteTipofj(rs.getString("TIPOFJ"));
                cliente.setClienteVlMaxVendapf(rs.getDouble("VLMAXVENDAPF"));


                    String cobrarjuro = rs.getString("COBRARJURO");
                    String cobrarmulta = rs.getString("COBRARMULTA");

                // Empty and null interest/fine flags are both normalised to "".
                if (cobrarjuro != null && !cobrarjuro.equals("")) {
                    cliente.setClienteCobrarjuro(cobrarjuro);
                } else {
                    cliente.setClienteCobrarjuro("");
                }
                if (cobrarmulta != null && !cobrarmulta.equals("")) {
                    cliente.setClienteCobrarmulta(cobrarmulta);
                } else {
                    cliente.setClienteCobrarmulta("");
                }
                cliente.setClienteLongitude(rs.getDouble("LONGITUDELOCALIZACAO"));
                cliente.setClienteLatitude(rs.getDouble("LATITUDELOCALIZACAO"));
                cliente.setClienteTipoTribut(rs.getString("TIPOTRIBUT"));
                cliente.setClienteUsaTribPF(rs.getString("USATRIBPF"));
                cliente.setClienteConsumidorFinal(rs.getString("CONSUMIDORFINAL"));
                listaCliente.add(cliente);
            }

            objetoDados.setListaClientes(listaCliente);

        } catch (Exception ex) {
            // Any failure here is reported and leaves the active list unset on the result; the
            // inactive query below still runs on the same connection.
            ex.printStackTrace();
            Utils.messageException(ex, "BuscaDados_Cliente");
        }finally {
            try {
                // The result set and statement are reused by the second query, so they are closed
                // before it opens new ones.
                rs.close();
                st.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }

        Cliente clienteInativos = null;
        List<Cliente> listaClienteInativos = new ArrayList<Cliente>();

        try {
            st = conn.createStatement();

            // The inactive-client query selects fewer columns than the active one; only those
            // columns may be read in the loop below.
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, " +
                    "CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, " +
                    "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, " +
                    "ROUND((" +
                    " NVL(CLIENTE.LIMCRED,0) -" +
                    " NVL(ROUND((" +
                    " SELECT SUM(VALOR) FROM CRECEBER" +
                    " WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " - NVL(ROUND((" +
                    " SELECT SUM(VLTOTAL) FROM CABPED" +
                    " WHERE POSICAO NOT IN ('F','O') AND NVL(CABPED.STATUSPEDIDOINSERIDO,'N') = 'N'" +
                    " AND CODCLI = CLIENTE.CODCLI" +
                    " ),2),0)" +
                    " ),1) AS VLDISP, CLIENTE.BLOQ, " +
                    "CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE FROM CLIENTE WHERE CLIENTE.DTEXCLUSAO IS NULL " +
                    "AND CLIENTE.DTULTCOMP < SYSDATE - " + diasInativos;

            // Same vendor restriction as the active query, applied under the same config flag.
            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlCliente += "AND ( (CLIENTE.CODVEND = '" + codVend + "') OR (CLIENTE.CODVEND2 = '" + codVend + "') " +
                        "OR (CLIENTE.CODVEND3 = '" + codVend + "') OR (CLIENTE.CODVEND4 = '" + codVend + "') )";
            }

            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                clienteInativos = new Cliente();
                clienteInativos.setClienteCodigo(rs.getInt("CODCLI"));
                clienteInativos.setClienteNome(rs.getString("CLIENTE"));
                clienteInativos.setClienteFantasia(rs.getString("FANTASIA"));
                clienteInativos.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                clienteInativos.setClienteEndereco(rs.getString("ENDERECO"));
                clienteInativos.setClienteBairro(rs.getString("BAIRRO"));
                clienteInativos.setClienteCidade(rs.getString("CIDADE"));
                clienteInativos.setClienteEstado(rs.getString("ESTADO"));
                clienteInativos.setClienteCep(rs.getString("CEP"));
                clienteInativos.setClientecodpraca(rs.getLong("CODPRACA"));
                clienteInativos.setClienteCodCob(rs.getString("CODCOB"));
                clienteInativos.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                clienteInativos.setClienteContato(rs.getString("CONTATO"));
                clienteInativos.setClienteLimite(rs.getDouble("LIMCRED"));
                clienteInativos.setClientePerDesc(rs.getDouble("PERDESC"));
                // Unlike the active list, inactive phones are passed through unchanged and may be
                // null.
                clienteInativos.setClienteTelefone(rs.getString("TELEFONE"));
                clienteInativos.setClienteTelefone2(rs.getString("TELEFONE2"));
                clienteInativos.setClientePerDesc2(rs.getDouble("PERDESC2"));
                clienteInativos.setClientePerDesc3(rs.getDouble("PERDESC3"));
                clienteInativos.setClientePerDesc4(rs.getDouble("PERDESC4"));
                clienteInativos.setClientePerDesc5(rs.getDouble("PERDESC5"));
                clienteInativos.setClienteVlDisp(rs.getDouble("VLDISP"));
                // Same block override as for active clients, so both lists agree on BLOQ.
                if (Tela.config.getVenderClienteBloq() != null && Tela.config.getVenderClienteBloq().equals("S")
                        && Tela.config.getPermiteVenderSemLimite() != null && Tela.config.getPermiteVenderSemLimite().equals("S")
                        && Tela.config.getTravarPedidoClienteBloqSemLimite() != null && Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
                    clienteInativos.setClienteBloq("N");
                } else {
                    clienteInativos.setClienteBloq(rs.getString("BLOQ"));
                }
                clienteInativos.setClienteTipoVenda(rs.getInt("TIPOVENDA"));

                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        clienteInativos.setClienteDtUltCompra(dtultcomp);
                    } else {
                        clienteInativos.setClienteDtUltCompra("");
                    }
                } catch (Exception e) {
                    clienteInativos.setClienteDtUltCompra("");
                }

                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        clienteInativos.setClienteDtAtualizacao(dtultalter);
                    } else {
                        clienteInativos.setClienteDtAtualizacao("");
                    }
                } catch (Exception e) {
                    clienteInativos.setClienteDtAtualizacao("");
                }

                clienteInativos.setClienteIE(rs.getString("IE"));

                listaClienteInativos.add(clienteInativos);
            }

            // Set only on success; on failure the inactive list stays unset while the active list,
            // if already loaded, is still returned.
            objetoDados.setListaClientesInativos(listaClienteInativos);

        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.messageException(ex, "BuscaDados_ClienteInativos");
        }finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }

        return objetoDados;
    }

}
