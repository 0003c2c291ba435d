/*
 * Exports ERP data for one branch to each seller's (RCA) folder and uploads the results by FTP.
 * ExportarDados writes branch-wide tables once through ExportacaotxtDAO and then, for each seller,
 * writes that seller's tables and runs a fixed pipeline: copy the base SQLite file, generate and
 * run a batch of sqlite3 imports into that copy, zip the copy, then upload it. The smaller exports
 * (clients, NFC-e, stock) skip the database steps and upload only text files or their zips. The
 * static config, the objDados fields, the exp field and the retry counter count are shared by
 * every method, so the pipeline steps must run in the order ExportarDados calls them.
 */
package br.com.jalrorex;

import br.com.lansato.Config;
import br.com.lansato.Estoque;
import br.com.lansato.ObjetoDados;
import br.com.dao.BuscaDadosDAO;
import br.com.dao.ExportacaotxtDAO;
import br.com.dao.TelaConfigDAO;
import br.com.welvozo.Log;
import br.com.welvozo.Tela;
import br.com.beldelix.Utils;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class ExportacaoControl {
    
    /**
     * Source of every query in this class; each export method reads its lists from here before
     * writing any file.
     */
    BuscaDadosDAO buscaDAO = new BuscaDadosDAO();
    /**
     * Holds the current seller's data; it is replaced on each pass of the seller loop in
     * ExportarDados.
     */
    private ObjetoDados objDados = new ObjetoDados();
    /**
     * Holds branch-wide data loaded once per ExportarDados run; it stays alive through the seller
     * loop because its product list is the fallback for sellers without their own.
     */
    private ObjetoDados objDados2 = new ObjetoDados();
    private TelaConfigDAO configDAO = new TelaConfigDAO();
    private ExportacaotxtDAO exp;
    /**
     * Static, so it is shared across instances; ExportarDados, exportarClientes, exportarNFCe and
     * ExportarEstoque reload it at their start, and enviarFileFTP reloads it on every upload
     * attempt.
     */
    private static Config config;

    /**
     * Counts failed FTP attempts for enviarFileFTP's retry logic; only ExportarDados resets it,
     * once per seller.
     */
    int count = 0;
    /**
     * Used both as the byte-array size and as the BufferedInputStream size in compactarParaZip, so
     * each read moves at most 6000 bytes.
     */
    static final int TAMANHO_BUFFER = 6000; // 6kb

    /**
     * Runs in two phases. First, tables that do not depend on the seller are written once from
     * getDados2. Then, for each seller, the per-seller tables are written and the copy, batch, zip
     * and upload pipeline runs.
     */
    public void ExportarDados(final String filial, final List<Object> listaVendedores) throws ClassNotFoundException, SQLException, IOException {
        config = configDAO.getConfiguracao();
        exp = new ExportacaotxtDAO(); 
        
        // The inactivity-days setting from config is passed so the branch query can apply it; the
        // same value is reused for every seller query below.
        objDados2 = buscaDAO.getDados2(filial, config.getDiasInativo());
        exp.polulartxtCobranca(objDados2.getListaCobrancas());
        exp.populartxtDepartamento(objDados2.getListaDepartamentos());
        exp.populartxtDescontoQtde(objDados2.getListaDescontoQuantidades());
        exp.populartxtEmbalagem(objDados2.getListaEmbalagem());
        exp.populartxtEstoque(objDados2.getListaEstoque());
        exp.populartxtEstoqueUnificado(objDados2.getListaEstoqueUnificado());
        exp.populartxtEstoqueVisual(objDados2.getListaEstoqueVisual());
        exp.populartxtFiliais(objDados2.getListaFiliais());
        exp.populartxtPrecoOfertaEmbalagem(objDados2.getListaPrecoOfertaEmbalagems());
        exp.polulartxtCidades(objDados2.getListaCidades());
        exp.polulartxtMarcas(objDados2.getListaMarcas());
        exp.polulartxtCobrancaTitulos(objDados2.getListaCobrancaTitulo());
        
        // Products are written here once for the whole branch only when the
        // manufacturer-per-seller flag is null, empty or "N". When it is "S", products are written
        // per seller inside the loop. Any other value writes no product list at all.
        if(config.getUsaFabricanteVendedor() == null || config.getUsaFabricanteVendedor().equals("") || config.getUsaFabricanteVendedor().equals("N")) {
            exp.polulartxtProduto(objDados2.getListaProdutos());
        }
        
        exp.populartxtProdutoManifesto(objDados2.getListaProdutoManifestos());
        exp.populartxtSecoes(objDados2.getListaSecoes());
        exp.populartxtTributacao(objDados2.getListaTribut());        
        exp.populartxtFilialExclusiva(objDados2.getListaFilialExclusiva());
        exp.popularTxtNfsaidNFCE(objDados2.getListaNfsaidNFCE());
        exp.popularTxtMovimentacaoNFCE(objDados2.getListaMovimentacaoNFCE());
        
        // Fetched once before the loop so every seller gets the same version value; it is an empty
        // string when the version service cannot be read.
        String versaofv = retornarVersaoFV();
       
        for (Object v : listaVendedores) {
            // Each call replaces objDados, so every write below in this iteration uses only this
            // seller's lists.
            objDados = buscaDAO.getDados(filial, v, config.getDiasInativo());
            exp.polulartxtCliente(objDados.getListaClientes());

            exp.polulartxtClienteInativo(objDados.getListaClientesInativos());
            exp.polulartxtCreceber(objDados.getListaCreceber());
            exp.populartxtEmbalagemRegiao(objDados.getListaEmbalagemRegiao());
            exp.populartxtHistoricoCliente(objDados.getListaHistorico());
            exp.populartxtPoliticaDesc(objDados.getListaPoliticas());
            exp.populartxtPraca(objDados.getListaPraca());
            exp.populartxtPrecoOferta(objDados.getListaPrecoOferta());
            exp.populartxtPreco(objDados.getListaPreco());
            exp.populartxtRankCliente(objDados.getListaRankCli());

            exp.populartxtRankProduto(objDados.getListaRankProd());
            exp.populartxtRelatorioVendedor(objDados.getListaRelatorioVendedor());
            exp.populartxtRelatorioCobranca(objDados.getListaRelatorioCobrancas());
            exp.populartxtRelatorioCobrancaValor(objDados.getListaRelatorioCobrancaValor());            
            exp.populartxtRelatorioVendaMofadosVencidos(objDados.getListaMofadosVencidos());
            exp.populartxtRelatorioDesenpenho(objDados.getListaRelatorioDesenpenhos());            
            exp.populartxtAgendaRCA(objDados.getAgendarca());
            exp.populartxtAgendaSemanalRCA(objDados.getAgendarcasemanal());            
            exp.populartxtRotaDiaPeriodo(objDados.getListaRotasPeriodo());
            exp.polulartxtTotalPeso(objDados.getListaTotalPeso());
            exp.populartxtPlanoPagto(objDados.getListaPlanoPagto());
            
            exp.populartxtPlanoPagtoCobranca(objDados.getListaPlanoPagtoCobranca());
            exp.polulartxtResumoVenda(objDados.getListaResumoVenda());
            exp.polulartxtDevolucao(objDados.getListaDevolucoes()); 
            exp.populartxtMetaFornec(objDados.getListaMetaFornec());
            
            // With the flag set to "S", a seller linked to manufacturers gets its own product
            // list. Otherwise the branch list held in objDados2 is used.
            if(config.getUsaFabricanteVendedor() != null && config.getUsaFabricanteVendedor().equals("S")) {
                if (buscaDAO.temFabricVend(v)) {
                    exp.polulartxtProduto(objDados.getListaProdutos());
                } else {
                    exp.polulartxtProduto(objDados2.getListaProdutos());
                }
            }
            exp.populartxtPrecoManifesto(objDados.getListaPrecoManifestos());
            exp.populartxtParametro(objDados.getListaParametro());            
            // The order-header table is built from the same client list written above, not from a
            // separate query.
            exp.populartxtCabPed(objDados.getListaClientes());
            exp.populartxtRelatorioRendimento(objDados.getListaRelatorioRendimentos());
            exp.populartxtMetaProd(objDados.getListaMetaProd());            
            exp.populartxtBrinde(objDados.getListaBrindesC());
            exp.populartxtBrindeCobranca(objDados.getListaBrindesCobranca());
            exp.populartxtBrindePlano(objDados.getListaBrindePlano());
            exp.populartxtBonificacaoValor(objDados.getListaBonificacaoValor());
            exp.populartxtBonificacaoCobranca(objDados.getListaBonificacaoCobrancas());
            exp.populartxtBonificacaoPlano(objDados.getListaBonificacaoPlanos());
            exp.populartxtBonificacaoRca(objDados.getListaBonificacaoRCAs());            
            exp.populartxtMetaMarca(objDados.getListaMetaMarca());
            exp.populartxtMetaComDesc(objDados.getListaMetaComDesc());
            // The version row takes the seller, the fetched version, the fixed version string and
            // the base path; the DB variant below gets the same two version values.
            exp.populartxtInformacoesVersoes(v, versaofv, "19.3.0", config.getCaminho());
            exp.populartxtInformacoesVersoesDB(versaofv, "19.3.0");
            exp.populartxtHist(objDados.getListaHist());
            // The order matters. criarBat imports into the copy made here, compactarParaZip zips
            // that imported copy, and the upload sends the zip. Running any step early would ship
            // an empty or stale database.
            copiarArquivo(v);
            criarBat(v);
            compactarParaZip(v);
            // Reset so each seller gets a fresh retry budget. The two uploads below share it, so
            // failures on the first file reduce the retries left for the second.
            count =0;
            enviarFileFTP(v,"cefas_erp.zip");
            enviarFileFTP(v,"InformacoesVersaoDB.txt");
 
        }
    }

    /**
     * For each seller, runs a fresh client query, writes the client and inactive-client text files
     * into that seller's folder, zips them (which deletes the text files) and uploads
     * clientes.zip.
     */
    public void exportarClientes(final String filial, final List<Object> listaVendedores) throws ClassNotFoundException, SQLException, IOException{

        config = configDAO.getConfiguracao();
        
        for (Object v : listaVendedores) {
         ObjetoDados objetoDados = buscaDAO.listarClientes(filial, v, config.getDiasInativo());
            ExportacaotxtDAO exp = new ExportacaotxtDAO();
            exp.populartxtClientesExp(objetoDados.getListaClientes(),config.getCaminho(),v);
            exp.populartxtClientesInativosExp(objetoDados.getListaClientesInativos(),config.getCaminho(),v);
            compactarClientesParaZip(v);
            enviarFileFTP(v,"clientes.zip");
        }
    }

    /**
     * The NFC-e data is queried once for the branch, so every seller receives the same two lists,
     * each zipped into that seller's nfce.zip and uploaded.
     */
    public void exportarNFCe(final String filial, final List<Object> listaVendedores) throws ClassNotFoundException, SQLException, IOException{
        config = configDAO.getConfiguracao();
        ObjetoDados objetoDados = buscaDAO.listarNFCe(filial);
        
        for (Object v : listaVendedores) {
         
            ExportacaotxtDAO exp = new ExportacaotxtDAO();
            exp.popularTxtNfsaidNFCEExp(objetoDados.getListaNfsaidNFCE(),config.getCaminho(),v);
            exp.popularTxtMovimentacaoNFCEExp(objetoDados.getListaMovimentacaoNFCE(),config.getCaminho(),v);            
            compactarNFCEParaZip(v);
            enviarFileFTP(v,"nfce.zip");
         
        }
    }
    
    /**
     * Stock is queried once for the branch and written into a per-seller update file, which is
     * uploaded directly without zipping.
     */
    public void ExportarEstoque(final String filial, final List<Object> listaVendedores) throws ClassNotFoundException, SQLException, IOException{
        config = configDAO.getConfiguracao();
        exp = new ExportacaotxtDAO();
        List<Estoque> estoques = new ArrayList<>();
        
        estoques = buscaDAO.getEstoque(filial);
        
        for (Object v : listaVendedores) {
            exp.populartxtEstoqueAutomatico(v,estoques,config.getCaminho());
            enviarFileFTP(v,"ATUALIZAESTOQUEDB.txt");
        }
    }    
    
    /**
     * Makes a fresh per-seller copy of the base cefas_erp.db3. The paths are built by plain
     * concatenation, so the configured path must end with a separator. For example, "C:/cefas/"
     * and seller 12 give "C:/cefas/RCA12/cefas_erp.db3".
     */
    public static void copiarArquivo(final Object v) throws IOException{
        // Refreshes Tela's shared config, which criarBat, the zip methods and compactarParaZip
        // read afterwards; that makes this call a precondition for them.
        Tela.config = Tela.telaConfigControl.getConfiguracao();
        File dir = new File(Tela.config.getCaminho() + "RCA" +v);
        // mkdir creates only the last folder level, so the base path itself must already exist.
        if(!dir.exists()){
            dir.mkdir();
        }
        File origem  = new File(Tela.config.getCaminho() + "cefas_erp.db3");
        File destino = new File(Tela.config.getCaminho() + "RCA" + v + "/cefas_erp.db3");

        if (destino.exists())
            destino.delete();    

        FileChannel origemChannel = null;
        FileChannel destinoChannel = null;

        try {
            origemChannel = new FileInputStream(origem).getChannel();
            destinoChannel = new FileOutputStream(destino).getChannel();
            // Copies the whole source from offset 0 in one transferTo call straight between the
            // file channels.
            origemChannel.transferTo(0, origemChannel.size(), destinoChannel);
        } finally {
          if(origemChannel != null && origemChannel.isOpen()) 
            origemChannel.close();
          if(destinoChannel != null && destinoChannel.isOpen()) 
            destinoChannel.close();
        }
     }

    
     /**
      * Writes a batch file named after the seller in a fixed folder. Each line runs sqlite3
      * against that seller's database copy, feeding it one import script. It then runs the batch,
      * logs its output and shows any error lines. It relies on Tela.config having been set by
      * copiarArquivo.
      */
     public void criarBat(final Object v) throws IOException{
         
      File arquivo = new File("C:/Android/cefas_txt/" +v + ".bat");
        try {
            // Creating and then deleting the file means the append-mode FileWriter below always
            // starts from an empty file; any failure from createNewFile is ignored.
            arquivo.createNewFile();
        } catch (Exception ex) {
        }
      arquivo.delete();
      FileWriter fw = new FileWriter(arquivo,true);
      BufferedWriter bw = new BufferedWriter(fw);
      bw.newLine();
      // The database path is quoted so a configured path containing spaces still reaches sqlite3
      // as one argument; the script name is relative to the working directory set below.
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < CobrancaDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PLANOPAGTODB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < DEPARTAMENTODB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < SECOESDB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < FILIAISDB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRODUTOSDB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < ESTOQUEDB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < ESTOQUEVISUALDB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < ESTOQUEUNIFICADODB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < POLITICADESCONTODB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < DESCONTOQTDEDB.sql");
      bw.newLine();          
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < HISTORICOCLIENTEDB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < CLIENTESDB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < CRECEBERDB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRACADB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRECOSDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < TRIBUTACAODB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PARAMETRODB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < EMBALAGEMREGIAODB.sql");
      bw.newLine();     
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < EMBALAGEMDB.sql");
      bw.newLine(); 
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIOCOBRANCADB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIOCOBRANCAVALORDB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIOVENDAMOFADOSVENCIDOSDB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIOVENDEDORDB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIORENDIMENTODB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIOCLIENTEDB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RELATORIODESEMPENHODB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RANKCLIENTEDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RANKPRODUTODB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < CLIENTESINATIVOSDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRECOOFERTADB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRECOOFERTAEMBALAGEMDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRODUTOMANIFESTODB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRECOMANIFESTODB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < ULTIMANEGOCIACAODB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < ULTIMANEGOCIACAOITEMDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PRODFILIALEXCDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < METAPRODDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BRINDECDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BRINDECOBRANCADB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BONIFICACAOVALORDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BRINDEPLANODB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BONIFICACAOCOBRANCADB.sql");      
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BONIFICACAORCADB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < BONIFICACAOPLANODB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < PLANOPAGTOCOBRANCADB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < INFORMACOESVERSAODB.sql");      
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < CIDADESDB.sql");      
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < MARCASDB.sql");      
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RotaDB.sql");      
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RotasemanalDB.sql");      
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < CobrancaTituloDB.sql"); 
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < RotaDiaPeriodoDB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < NfsaidNfceDB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < MovimentacaoNfceDB.sql");
      bw.newLine();    
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < MetaMarcaDB.sql");
      bw.newLine();  
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < MetaComDescDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < TotalPesoDB.sql");
      bw.newLine();      
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < ResumoVendaDB.sql");
      bw.newLine();  
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < DevolucaoVendDB.sql");
      bw.newLine();  
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < MetaFornecDB.sql");
      bw.newLine();
      bw.write("sqlite3 \""+Tela.config.getCaminho()+ "RCA" + v + "/cefas_erp.db3\""+" < HistDB.sql");
      bw.newLine();      
      bw.close();  
      fw.close(); 
      
      // The working directory is the batch folder, so each "< script.sql" resolves there; merging
      // stderr into stdout lets the single reader below capture sqlite3 error messages too.
      ProcessBuilder process = new ProcessBuilder("C:/Android/cefas_txt/" +v + ".bat");
        process.directory(new File("C:/Android/cefas_txt/"));
        process.redirectErrorStream(true);
        try {
            String logs = "";
            Process p = process.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = null;
                
                new File("C:/Android/Logs/").mkdir();
                // The log name carries only the date, so every run on the same day targets the
                // same file name.
                String data = Utils.formataData_yyyy_mm_dd2(new Date());
                File logtxt = new File("C:/Android/Logs/Log_exportação_" + data + ".txt");
                
                try {
                   logtxt.createNewFile();
                } catch (Exception ex) {
                }
                    
                // limpa os logs existentes na pasta
                File folder = new File("C:/Android/Logs/");
                // This also removes the log file created just above, but the append-mode
                // FileWriter in the read loop recreates it, so only this run's output remains.
                if(folder.isDirectory()){
                    File[] arquivosPasta = folder.listFiles();
                    for(File toDelete : arquivosPasta){
                        toDelete.delete();
                    }
                }
            // Reads until the batch process closes its output. Each line is appended by reopening
            // and closing the log file, so the lines written so far are already on disk even if a
            // later write fails.
            while ((line = reader.readLine()) != null) {
                
                FileWriter fw2 = new FileWriter(logtxt,true);
                BufferedWriter bw2 = new BufferedWriter(fw2);
                bw2.write(line);

                // The match is case-sensitive; only lines containing exactly "Error" are echoed to
                // the console and gathered for the popup.
                if (line.contains("Error")) {
                    System.out.println(line);      
                    logs += line;
                    logs += "\n";
                }
                bw2.newLine();      
                bw2.close();  
                fw2.close();                 
            }
            
                    

            // The log window stays open for 10 seconds while the calling thread sleeps, then
            // closes; with no error lines no window appears.
            if(!logs.equals("")){
               Log log = new Log(logs);
               log.setVisible(true);
                Thread.sleep(10000);
               log.dispose();
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
      
     }
    

    /**
     * Zips only the two client text files from the seller folder into clientes.zip there, deleting
     * each text file once its entry is written. If the folder is missing, listFiles returns null
     * and the loop throws NullPointerException.
     */
    private void compactarClientesParaZip(final Object v) throws IOException {          

        File file = new File(Tela.config.getCaminho() + "RCA" + v);

        File[] arquivos = file.listFiles();

        String arquivoDeSaida = Tela.config.getCaminho() + "RCA" + v + "/clientes.zip";

        byte buf[] = new byte[1024];

        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(arquivoDeSaida));

            // Other files in the folder are skipped. If neither name is present, the zip is still
            // created but holds no entries.
            for (int i = 0; i < arquivos.length; i++) {
                if (arquivos[i].getName().equals("ClientesInativosExpDB.txt") || arquivos[i].getName().equals("ClientesExpDB.txt")) {
                    FileInputStream in = new FileInputStream(arquivos[i].getPath());
 
                    out.putNextEntry(new ZipEntry(arquivos[i].getName()));
                    int len;

                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                    out.closeEntry();
                    in.close();

                    // The source is deleted only after its full content has been copied and its
                    // entry closed, so a read error leaves the file in place.
                    File f = new File(arquivos[i].getPath());
                    if (f.exists())
                        f.delete();
                        
                }
            }
            out.close();
        } catch (IOException e) {
            throw e;
        }

    }

    /**
     * Same steps as compactarClientesParaZip, but it picks the two NFC-e text files and writes
     * nfce.zip.
     */
    private void compactarNFCEParaZip(final Object v) throws IOException {          

        File file = new File(Tela.config.getCaminho() + "RCA" + v);

        File[] arquivos = file.listFiles();

        String arquivoDeSaida = Tela.config.getCaminho() + "RCA" + v + "/nfce.zip";

        byte buf[] = new byte[1024];

        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(arquivoDeSaida));

            for (int i = 0; i < arquivos.length; i++) {
                if (arquivos[i].getName().equals("MovimentacaoNfceDB.txt") || arquivos[i].getName().equals("NfsaidNfceDB.txt")) {
                    FileInputStream in = new FileInputStream(arquivos[i].getPath());
 
                    out.putNextEntry(new ZipEntry(arquivos[i].getName()));
                    int len;

                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                    out.closeEntry();
                    in.close();

                    File f = new File(arquivos[i].getPath());
                    if (f.exists())
                        f.delete();
                        
                }
            }
            out.close();
        } catch (IOException e) {
            throw e;
        }

    }    
        
    /**
     * Compresses the seller's imported database into cefas_erp.zip in the same folder, as one
     * entry named cefas_erp.db3 at the archive root.
     */
    public static void  compactarParaZip(final Object v) throws IOException { 
        String arqEntrada = Tela.config.getCaminho() + "RCA" + v + "/cefas_erp.db3";
        String arqSaida = Tela.config.getCaminho() + "RCA" + v + "/cefas_erp.zip";

        byte[] dados = new byte[TAMANHO_BUFFER];
        BufferedInputStream origem = null;
        FileInputStream streamDeEntrada = null;
        FileOutputStream destino = null;
        ZipOutputStream saida = null;
        ZipEntry entry = null;
        try {

            destino = new FileOutputStream(new File(arqSaida));
            saida = new ZipOutputStream(new BufferedOutputStream(destino));
            File file = new File(arqEntrada);
            streamDeEntrada = new FileInputStream(file);
            origem = new BufferedInputStream(streamDeEntrada, TAMANHO_BUFFER);
            entry = new ZipEntry(file.getName());
            saida.putNextEntry(entry);
            int cont;
            // Each pass reads up to 6000 bytes and writes exactly the count returned; -1 marks the
            // end of the file.
            while ((cont = origem.read(dados, 0, TAMANHO_BUFFER)) != -1) {
                saida.write(dados, 0, cont);
            }

            origem.close();
            // Closing the zip stream writes the archive's central directory and closes the
            // buffered and file streams beneath it; without this the zip would be unreadable.
            saida.close();

        } catch (IOException e) {
            // The new exception carries only the original message text, not the original exception
            // as its cause.
            throw new IOException(e.getMessage());
        }
    }
    
    /**
     * Uploads one file from the seller's local folder into a matching folder on the FTP server.
     * Connection, login and upload failures are reported in dialogs, while I/O exceptions trigger
     * the delayed retry in the catch block.
     */
    public void enviarFileFTP(final Object v, final String nomeArq){
        config = configDAO.getConfiguracao();
        FTPClient ftp = new FTPClient();
        String host = config.getHostFTP();
        String user = config.getUserFTP();
        String pswd = config.getPasswordFTP();
        // The remote folder mirrors the local path without the drive letter. For example,
        // "C:\cefas\" with seller 7 becomes "C:/cefas/", then "/cefas/", then "/cefas/RCA7".
        String diretorio = config.getCaminho().replace("\\", "/");
        diretorio = diretorio.replace("C:", "").replaceAll("c:", "") + "RCA" + v;
        try {
            ftp.setDefaultPort(config.getPortaftp());
            ftp.connect(host);
            // The connect reply code is checked before login; a negative reply shows a dialog and
            // skips the upload.
            if (FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                // Passive mode makes the client open the data connection, which the later
                // storeFile call uses.
                ftp.enterLocalPassiveMode();
                if(ftp.login(user, pswd)) {
                    String path = config.getCaminho() + "RCA"+ v + "/" +nomeArq;
                    File file = new File(path);
                    // Made relative to the server's login directory. For example, "/home/u" plus
                    // "/cefas/RCA7" gives "/home/u/cefas/RCA7". The results of makeDirectory and
                    // changeWorkingDirectory are not checked.
                    diretorio = ftp.printWorkingDirectory() + diretorio;
                    ftp.makeDirectory(diretorio);
                    ftp.changeWorkingDirectory(diretorio);
                    InputStream is = new BufferedInputStream(new FileInputStream(file));
                    try {
                    //gravar arquivo para envio
                    ftp.setFileType(FTP.BINARY_FILE_TYPE);
                    if (!ftp.storeFile(nomeArq, is)) {
                        JOptionPane.showMessageDialog(null,"Falha ao enviar o arquivo!","Error", JOptionPane.ERROR_MESSAGE);
                    } else {
                        // The time comes from the Date hour, minute and second getters without
                        // padding, so 9:05:03 appears as "9:5:3"; the caret then moves to the end
                        // so the newest line is visible.
                        Tela.txtLog.append("RCA " + v + ":"+ nomeArq + " exportado com sucesso! " + new Date().getHours() + ":" + new Date().getMinutes()+ ":" + new Date().getSeconds() +"\n");
                        Tela.txtLog.setCaretPosition(Tela.txtLog.getText().length());
                    }
                    } finally {
                        is.close();
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Falha de autenticação!","Error", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Falha de conexão!","Error", JOptionPane.ERROR_MESSAGE);
            }
            // Reached only when no I/O exception was thrown; the retry path leaves this client
            // object behind and the recursive call builds a new one.
            ftp.disconnect();
        } catch (IOException ioe) {
            try {
                // Retry trace: the first failure sets count to 1 and the second to 2, and each
                // waits 30 seconds and calls again. The third failure sets it to 3 and shows the
                // error instead, allowing at most three attempts per reset.
                count++;
                if (count > 2) {
                    JOptionPane.showMessageDialog(null, ioe,"Error", JOptionPane.ERROR_MESSAGE);
                } else {
                    // The 30-second wait blocks the calling thread, so the export stops for that
                    // time on each retry.
                    Thread.sleep(30000);
                    enviarFileFTP(v, nomeArq);
                }
            } catch (InterruptedException e) {
                JOptionPane.showMessageDialog(null, e,"Error", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Issues a GET to the fixed version service with 5-second connect and read timeouts and
     * returns the whole response body as a string. A timeout or HTTP error surfaces as an
     * IOException.
     */
    public String readUrl() throws IOException {
        BufferedReader reader = null;
        try {
            URL url = new URL("http://portal.example/WebService/rest/service/versaoAtualFV/19.3.0");
            URLConnection urlConnect = url.openConnection();
            urlConnect.setReadTimeout(5000);
            urlConnect.setConnectTimeout(5000);
            InputStream in = urlConnect.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer buffer = new StringBuffer();
            int read;
            char[] chars = new char[1024];
            // Reads in chunks of up to 1024 characters until end of stream, appending only the
            // characters actually read.
            while ((read = reader.read(chars)) != -1) {
                buffer.append(chars, 0, read); 
            }

            return buffer.toString();
        } finally {

            // The reader is closed whether reading succeeds or throws, which also closes the
            // connection's input stream beneath it.
            if (reader != null) {
                reader.close();
            }

        }
    }
    
    
    /**
     * Parses the response body as a JSON string literal, so a body such as "\"abc\"" yields abc
     * without quotes. An I/O failure yields an empty string. Gson returns null for an empty body,
     * and a body that is not a JSON string raises an unchecked exception that is not caught here.
     */
    private String retornarVersaoFV() {
        String versao = "";
        try {
            String json = readUrl();
            Gson gson = new Gson();
            versao  = gson.fromJson(json, String.class);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        
        return versao;
        
    }      

}
