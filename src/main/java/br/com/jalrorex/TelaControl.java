/*
 * A controller for the main screen that sits over TelaDAO. Most methods forward list lookups
 * (vendors, branches, loads, billings, routes, squares) straight to the DAO. Saving title billings
 * or routes replaces the stored set by deleting first and then inserting. fecharSessoes
 * disconnects surplus database sessions of the export program that run from this machine, keeping
 * one alive.
 */
package br.com.jalrorex;

import br.com.lansato.Carregamento;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Filial;
import br.com.lansato.NotasExpFV;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;
import br.com.lansato.Session;
import br.com.lansato.Vendedor;
import br.com.dao.TelaDAO;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class TelaControl {
    
    /**
     * Replaced on every listarVendedor call; it keeps the latest vendor list for this controller.
     */
    private List<Vendedor> listaVendedor = new ArrayList<Vendedor>();
    private TelaDAO dao = new TelaDAO();

    public TelaControl() {
        
    }

    public List<Vendedor> listarVendedor() {

        listaVendedor = dao.getVendedor();

        return listaVendedor;
    }
    
    
    public String retornarTipoCarregamento(String numcar) {
        String tipo = "";
        // A local TelaDAO shadows the shared field, so this lookup uses its own DAO instance.
        TelaDAO dao = new TelaDAO();
        tipo = dao.retornarTipoCarregamento(numcar);
        dao = null;
        return tipo;
    }
    
    public List<Filial> getFiliais() {
        List<Filial> filiais = new ArrayList<Filial>();
        
        filiais = dao.getFiliais();
        
        return filiais;
    }
    
    public void fecharSessoes(String usernamedb) {
        // Session rows for the given database user; the count read from the first row seeds how
        // many export sessions may still be closed.
        List<Session> lista = dao.retornarListaSessoes(usernamedb);
        Integer qtfv = 0;
        
        // With an empty list, qtfv stays 0, so the loop below disconnects nothing.
        if(lista != null && lista.size() > 0)
            qtfv = lista.get(0).getQtfv();

        for(Session session : lista) {
            // A session is closed only if its program name contains "ExpFV", it runs from this
            // host, and more than one such session remains by the count.
            if(session.getProgram() != null && session.getProgram().contains("ExpFV") && qtfv > 1 && session.getMachine().equals(machineName())){
                // Builds an Oracle disconnect statement from the sid and serial, for example
                // 'ALTER SYSTEM DISCONNECT SESSION '12,345' IMMEDIATE'.
                String comando = "ALTER SYSTEM DISCONNECT SESSION '"+session.getSid()+","+session.getSerial()+"' IMMEDIATE";
                dao.killSession(comando);
                // Decrementing after each disconnect keeps one session alive: with qtfv 3 and
                // three matching sessions, the first two are closed and the third is kept once
                // qtfv reaches 1.
                qtfv--;
            }
        }
    }
    
    /**
     * Returns the local host name, or an empty string if the lookup throws; an empty name matches
     * no session machine in fecharSessoes.
     */
    private String machineName() {
        String hostname = "Unknown";

        try {
            InetAddress addr;
            addr = InetAddress.getLocalHost();
            hostname = addr.getHostName();
            return hostname;
        } catch (UnknownHostException ex) {
            
        } catch (Exception e) {
            
        }
        return "";
    }
    
    public List<NotasExpFV> getNotasFiliais() {
        List<NotasExpFV> filiais = new ArrayList<NotasExpFV>();
        
        filiais = dao.getNotasExpFiliais();
        
        return filiais;
    }
    
    public List<Carregamento> getCarregamentos() {
        List<Carregamento> carregamentos = new ArrayList<Carregamento>();
        
        carregamentos = dao.getCarregamento();
        return carregamentos;
    }
    
    public List<Carregamento> getCarregamentos44() {
        List<Carregamento> carregamentos = new ArrayList<Carregamento>();
        
        carregamentos = dao.getCarregamento44();
        return carregamentos;
    }
    
    public List<Cobranca> getCobrancas() {
        List<Cobranca> cobrancas = new ArrayList<Cobranca>();
        
        cobrancas = dao.getCobrancas();
        
        return cobrancas;
    }
    
    public List<Cobranca> getTodasCobrancas() {
        List<Cobranca> cobrancas = new ArrayList<Cobranca>();
        
        cobrancas = dao.getTodasCobrancas();
        
        return cobrancas;
    }
    
    public List<CobrancaTitulo> getCobrancasTitulo() {
        List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();
        
        cobrancas = dao.getCobrancasTitulo();
        
        return cobrancas;
    }
    
    public List<RotasTitulo> getRotasTitulo() {
        List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
        
        rotas = dao.getRotasTitulo();
        
        return rotas;
    }
    
    public List<Praca> getPracas(String vendedoresMarcados) {
        List<Praca> pracas = new ArrayList<Praca>();
        
        pracas = dao.getPracas(vendedoresMarcados);
        
        return pracas;
    }
    
    public void inserirCobrancasTitulos(List<CobrancaTitulo> cobrancas) {
        // Deleting before saving replaces the whole stored set, so passing an empty list leaves no
        // title billings stored.
        dao.deletarCobrancasTitulos();
        dao.salvarCobrancaTitulos(cobrancas);
    }
    
    public void inserirRotasTitulos(List<RotasTitulo> rotas) {
        dao.deletarRotasTitulos();
        dao.salvarRotasTitulos(rotas);
    }
}
