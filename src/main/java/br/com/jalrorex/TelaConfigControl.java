/*
 * A thin controller between the configuration screen and TelaConfigDAO, where nearly every method
 * forwards to a single DAO call. A few methods add logic: the Config and ConfigBanco saves try an
 * update first and insert only when it reports zero rows, the bank lookup never returns null, and
 * the lot-stock export check consults two flags in turn. The object also holds state between
 * calls: a supervisor flag that verificaSupervisor fills and isSup reads, and the lists that
 * listarPlPgto and listarCob fetched last.
 */
package br.com.jalrorex;

import br.com.lansato.Cobranca;
import br.com.lansato.Config;
import br.com.lansato.ConfigBanco;
import br.com.lansato.CxBanco;
import br.com.lansato.Filial;
import br.com.lansato.NotasExpFV;
import br.com.lansato.PlanoPagto;
import br.com.dao.TelaConfigDAO;

import java.util.ArrayList;
import java.util.List;

public class TelaConfigControl {
	
    /**
     * One DAO instance per controller, shared by every method here.
     */
    TelaConfigDAO telaConfigDAO = new TelaConfigDAO(); 
    /**
     * Stays false until verificaSupervisor or setSup assigns it, so isSup only reflects a password
     * check after verificaSupervisor has run.
     */
    boolean sup;
    /**
     * Holds whatever the last listarPlPgto call returned; it is null before the first call and
     * public, so other code can read or replace it directly.
     */
    public  List<PlanoPagto> listarPlPgtos;
    public  List<Cobranca> listarCobs;

	public TelaConfigControl() {
		super();
	}

	public void GravarConfig(Config config) {
        
        
            // Works as an upsert: an update result of 0 means no row was changed, so an insert
            // follows, while any other count (for example 1) skips the insert.
            if(telaConfigDAO.atualizarConfig(config) == 0)
                telaConfigDAO.inserirConfig(config);
        
    }
    
    public void GravarConfigBco(ConfigBanco config) {
        
        
            // Same update-then-insert pattern as GravarConfig, but through the "2" DAO variants;
            // inserirConfigBanco and atualizarConfigBanco below call the other variants directly,
            // with no fallback between them.
            if(telaConfigDAO.atualizarConfigBco2(config) == 0)
                telaConfigDAO.inserirConfigBco2(config);
        
    }
    
    public void inserirConfigBanco(ConfigBanco configcbo){
        telaConfigDAO.inserirConfigBco(configcbo);
    }
    
    public void atualizarConfigBanco(ConfigBanco configbco) {
        telaConfigDAO.atualizarConfigBco(configbco);
    }
    
    public void salvarNumPed(long numped, int codvend) {
        telaConfigDAO.salvarNumPed(numped, codvend);
    }
    
    public void salvarNotasExp(NotasExpFV notas) {
        telaConfigDAO.salvarNotasExp(notas);
    }
    
    public void alterarNotasExp(NotasExpFV notas) {
        telaConfigDAO.alterarNotasExp(notas);
    }
    
    public void removerNotaExp(String codfilial) {
        telaConfigDAO.removerNotaExp(codfilial);
    }
    
    public boolean existeNotaExp(String codfilial) {
        return telaConfigDAO.existeNotaExp(codfilial);
    }   
    
    public boolean permiteExportarNFCE() {
        return telaConfigDAO.permiteExportarNFCE();
    }    
    
    public NotasExpFV retornarNota(String codfilial) {
        return telaConfigDAO.retornarNota(codfilial);
    }
    
    public Config getConfiguracao() {
        
        
            Config config = telaConfigDAO.getConfiguracao();
            return config;
       
    }
    
    public ConfigBanco getConfiguracaoBanco(String codfilial) {
        
            ConfigBanco config = telaConfigDAO.getConfiguracaoBanco(codfilial);
            // When the filial has no stored row, a fresh ConfigBanco is returned instead of null,
            // so callers can read its fields without a null check.
            if(config == null)
                config = new ConfigBanco();
            return config;
       
    }
    
    public String retornarUsaManifestoEletronico() {
        String usa = "";
        
        usa = telaConfigDAO.retornarParametroUsaManifestoEletronico();
        
        return usa;
    }
    
    public String retornarUsaLoteEstoque() {
        String usa = "";
        
        usa = telaConfigDAO.retornarUsaLoteEstoque();
        
        return usa;
    }
    
    public String retornarUsaEstoqueLoteExportacao() {
        String usa = "";
        
        // A two-step check: the config-level lot flag is consulted only when the first flag is
        // "S". For example, "S" then "N" returns "N", while a first value of "N" or null is
        // returned as it is.
        usa = telaConfigDAO.retornarUsaLoteEstoque();
        // The null test comes before equals, so a missing first flag is returned as null instead
        // of throwing.
        if(usa != null && usa.equals("S"))
            usa = telaConfigDAO.retornarUsaLoteEstoqueConfig();
        return usa;
    }
    
    public int itensSemLote(String tipo, String numcar) {
        int qt = 0;
        
        qt = telaConfigDAO.itensSemLote(tipo, numcar);
        
        return qt;
    }
    
    public Long getNumPedRCA(int vend) {
        return telaConfigDAO.getNumPedRCA( vend);
    }
    
    public String getFilais(){
        
            String s = telaConfigDAO.getFilaisS();
            return s;
        
    }
    
    public void gravaFiliais(String filial){
            telaConfigDAO.insertFilial(filial);
        
    }
    
    public void gravaCobrancas(String cobrancas){
        
            telaConfigDAO.insertCobrancas(cobrancas);
        
    }
    
    public List<PlanoPagto> listarPlPgto(){
        
            // Each call overwrites the cached field, so getListarPlPgtos returns the result of the
            // latest fetch.
            listarPlPgtos =  telaConfigDAO.getPlPgto();
      
       return listarPlPgtos;
    }
    
    
    
    public List<Cobranca> listarCob(){
        
            listarCobs =  telaConfigDAO.getCob();
       
       return listarCobs;
    }
    
    public List<CxBanco> listarBancos(){
    	List<CxBanco> list = new ArrayList<CxBanco>();
    	// The empty list built above is replaced at once, so the caller receives exactly what the
    	// DAO returned.
    	list =  telaConfigDAO.getBancos();
       return list;
    }
    
    public List<Filial> listarFiliais(){
    	List<Filial> list = new ArrayList<Filial>();
    	list =  telaConfigDAO.getFiliais();
       return list;
    }
    
    public void verificaSupervisor(String nome, String senha){
        // The check result is stored instead of returned; callers read it afterwards through
        // isSup.
        sup = telaConfigDAO.senhaSupervisor(nome, senha);
    }
    
    public void alterarSenhaConfig(String senhaConfig) {
    	telaConfigDAO.alterarSenhaConfig(senhaConfig);
    }

	public boolean isSup() {
		return sup;
	}

	public void setSup(boolean sup) {
		this.sup = sup;
	}

	public List<PlanoPagto> getListarPlPgtos() {
		return listarPlPgtos;
	}

	public void setListarPlPgtos(List<PlanoPagto> listarPlPgtos) {
		this.listarPlPgtos = listarPlPgtos;
	}

	public List<Cobranca> getListarCobs() {
		return listarCobs;
	}

	public void setListarCobs(List<Cobranca> listarCobs) {
		this.listarCobs = listarCobs;
	}
  
}
