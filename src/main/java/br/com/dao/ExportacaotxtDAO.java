/*
 * Exports lists of domain objects into semicolon-separated text files, one file per table, mostly
 * under the fixed folder C:/Android/cefas_txt/. For most tables it also writes a companion .sql
 * script through criaSQL, which loads the text file into a table of the same name with the SQLite
 * command-line shell. Most writers follow the same steps: build the File, create and then delete
 * it so the append-mode FileWriter starts empty, write one line per object with fields in a fixed
 * column order, close the writers, then call criaSQL. A second group writes into a per-RCA folder
 * under a caller-supplied caminho and skips the script. populartxtCabPed and populartxtItemPed
 * share open writers and fetch pedidos and items through BuscaDadosDAO.
 */
package br.com.dao;

import br.com.lansato.AgendaRCASemanalAux;
import br.com.lansato.Agendarca;
import br.com.lansato.BonificacaoCobranca;
import br.com.lansato.BonificacaoPlanos;
import br.com.lansato.BonificacaoRCA;
import br.com.lansato.BonificacaoValor;
import br.com.lansato.BrindeC;
import br.com.lansato.BrindeCobranca;
import br.com.lansato.BrindePlano;
import br.com.lansato.CabPed;
import br.com.lansato.Cidades;
import br.com.lansato.Cliente;
import br.com.lansato.ClienteEntity;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Creceber;
import br.com.lansato.Departamento;
import br.com.lansato.DescontoQuantidade;
import br.com.lansato.DevolucoesVend;
import br.com.lansato.Embalagem;
import br.com.lansato.EmbalagemRegiao;
import br.com.lansato.Estoque;
import br.com.lansato.EstoqueVisual;
import br.com.lansato.Filiais;
import br.com.lansato.Hist;
import br.com.lansato.HistoricoCliente;
import br.com.lansato.ItemPed;
import br.com.lansato.Marcas;
import br.com.lansato.MetaComDesc;
import br.com.lansato.MetaFornec;
import br.com.lansato.MetaMarca;
import br.com.lansato.MetaProd;
import br.com.lansato.MovimentacaoNFCE;
import br.com.lansato.NfsaidNFCE;
import br.com.lansato.Parametro;
import br.com.lansato.PlanoPagto;
import br.com.lansato.PlanoPagtoCobranca;
import br.com.lansato.PoliticaDesconto;
import br.com.lansato.Praca;
import br.com.lansato.Preco;
import br.com.lansato.PrecoManifesto;
import br.com.lansato.PrecoOferta;
import br.com.lansato.PrecoOfertaEmbalagem;
import br.com.lansato.ProdFilialExc;
import br.com.lansato.Produto;
import br.com.lansato.ProdutoManifesto;
import br.com.lansato.RankCliente;
import br.com.lansato.RankProduto;
import br.com.lansato.RelatorioCobranca;
import br.com.lansato.RelatorioCobrancaValor;
import br.com.lansato.RelatorioDesenpenho;
import br.com.lansato.RelatorioRendimento;
import br.com.lansato.RelatorioVendaMofadosVencidos;
import br.com.lansato.RelatorioVendedor;
import br.com.lansato.ResumoVenda;
import br.com.lansato.RotaDiaPeriodo;
import br.com.lansato.Rotadia;
import br.com.lansato.Secoes;
import br.com.lansato.TotalPeso;
import br.com.lansato.Tributacao;
import br.com.welvozo.Tela;
import br.com.beldelix.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from str, every path, File and writer is a local of the method that uses it, so the
 * methods can run in any order and a repeated call simply replaces its earlier output. The one
 * coupling between methods is populartxtCabPed, which opens the item writer, hands it to
 * populartxtItemPed for each client with pedidos, and closes it itself.
 */
public class ExportacaotxtDAO {

    /**
     * mkdirs creates every missing directory level, so C:/Android is also created when it does
     * not exist yet.
     */
    public ExportacaotxtDAO() {
    	// The same folder literal is repeated as a local in nearly every method, so moving the
    	// export folder means changing each copy. Methods that take caminho write elsewhere and
    	// rely on this folder only if caminho points to it.
    	String SAVEPATH = "C:/Android/cefas_txt/";
    	
        new File(SAVEPATH).mkdirs();
    }

    /**
     * A regular-expression character class matching one apostrophe, double quote, comma or
     * semicolon.
     */
    String str = "['\",;]";

    /**
     * Writes one line of 33 fields per Produto into ProdutosDB.txt. Only descricao, embalagem,
     * embalagem master, unidade and marca pass through Utils.verificaCaracter; the other values
     * are concatenated as they are, so a null getter result appears as the text null. An empty
     * list still produces an empty ProdutosDB.txt and its script, which replaces the previous
     * export.
     */
    public void polulartxtProduto(List<Produto> listaproduto) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";
    	
        File arquivo = new File(SAVEPATH + "ProdutosDB.txt");
        try {
            // createNewFile is attempted only to be undone by the delete that follows, and any
            // failure is swallowed. A problem such as a missing folder therefore surfaces as an
            // IOException from the FileWriter instead.
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        // The delete must happen before the writer opens. FileWriter is in append mode, so if the
        // old file survived, this run's rows would land after the previous run's rows and the
        // import would load both.
        arquivo.delete();
        // Appending to a file that no longer exists behaves like writing a new file, so each run
        // starts from zero bytes.
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Produto produto : listaproduto) {
            // Values are joined with bare semicolons and no quoting. A semicolon inside any value
            // would therefore split it into two columns and shift every later column on that line.
            // The order of this expression is the column order the .import in criaSQL loads into.
            bw.write(produto.getProdutoCodigo() + ";" + Utils.verificaCaracter(produto.getProdutoDescricao()) + ";"
                    + Utils.verificaCaracter(produto.getProdutoEmbalagem()) + ";" + Utils.verificaCaracter(produto.getProdutoEmbalageMaster()) + ";" + Utils.verificaCaracter(produto.getProdutoUnidade()) + ";" + produto.getProdutoCoDePto() + ";"
                    + produto.getProdutoCodSec() + ";" + produto.getProdutoCodFab() + ";" + produto.getProdutoQtduncx() + ";" + produto.getProdutoPeso() + ";" + produto.getProdutoVolume() + ";" + produto.getProdutoCodBarra() + ";"
                    + produto.getProdutoPerCom() + ";" + produto.getProdutoCodfilial() + ";" + produto.getProdutoPerICM() + ";" + produto.getProdutoPerIPI() + ";" + produto.getProdutocodprodpai() + ";"
                    + Utils.verificaCaracter(produto.getMarca()) + ";" + produto.getCor() + ";" + produto.getVerificaMultiplo() + ";" + produto.getAceitavendafrac() + ";" + produto.getIsVendaManifesto() + ";" + produto.getCodprodsimilar()
            		+ ";" + produto.getProdutoQtUnit() + ";" + produto.getProdutoQuantidadeUnitCX() + ";" + produto.getProdutoDtvalidade() + ";" + produto.getProdutoEmbFV() + ";" + produto.getProdutoFornecedor() + ";" 
            		+ produto.getProdutoCodFornec() + ";" + produto.getProdutoSecao()+";"+produto.getProdutoQtMultiplo()+";"+produto.getProdutoDiasBloqProd()+";"+produto.getProdutoDepartamento());
            // newLine writes the platform line separator, so on Windows each row ends with a
            // carriage return and a line feed.
            bw.newLine();
        }

        // Closing the BufferedWriter flushes its buffer into fw and closes fw too. Without this
        // close, the last buffered rows would be lost. The fw.close that follows repeats a close
        // that has no further effect.
        bw.close();
        fw.close();
        // This is reached only if every write succeeded. On an IOException above, the exception
        // propagates to the caller and criaSQL is not run for this table in that call.
        criaSQL("ProdutosDB");
    }

    /**
     * Writes 39 fields per Cliente into ClientesDB.txt. Nome, fantasia, endereco, bairro, cidade,
     * estado, contato and email pass through Utils.verificaCaracter; obs, phones, codes and flags
     * are written raw. The first 26 columns match polulartxtClienteInativo and the first 37 match
     * populartxtClientesExp, so the three layouts differ only at their tails.
     */
    public void polulartxtCliente(List<Cliente> listacliente) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";
    	
        File arquivo = new File(SAVEPATH + "ClientesDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Cliente cliente : listacliente) {
            // The last two columns, inadimpfreq and consumidorfinal, are the ones
            // populartxtClientesExp does not write. A column inserted before them would also have
            // to be added to the Exp variant to keep the shared prefix aligned.
            bw.write(cliente.getClienteCodigo() + ";" + Utils.verificaCaracter(cliente.getClienteNome()) + ";" + Utils.verificaCaracter(cliente.getClienteFantasia() ) + ";" + cliente.getClienteCpfcnpj() + ";" + Utils.verificaCaracter(cliente.getClienteEndereco()) + ";"
                    + Utils.verificaCaracter(cliente.getClienteBairro()) + ";" + Utils.verificaCaracter(cliente.getClienteCidade()) + ";" + Utils.verificaCaracter(cliente.getClienteEstado()) + ";" + cliente.getClienteCep() + ";" + cliente.getClientecodpraca() + ";"
                    + cliente.getClienteCodCob() + ";" + cliente.getClienteCodPlPag() + ";" + Utils.verificaCaracter(cliente.getClienteContato()) + ";" + cliente.getClienteLimite() + ";" + cliente.getClienteVlDisp() + ";" + cliente.getClientePerDesc() + ";"
                    + cliente.getClienteBloq() + ";" + cliente.getClienteTipoVenda() + ";" + cliente.getClienteDtUltCompra() + ";" + cliente.getClienteDtAtualizacao() + ";" + cliente.getClienteTelefone() + ";" +
                    cliente.getClienteTelefone2() + ";" + cliente.getClientePerDesc2() + ";" + cliente.getClientePerDesc3() + ";" + cliente.getClientePerDesc4() + ";" + cliente.getClientePerDesc5() + ";" +
                    cliente.getClienteIE() + ";"+ Utils.verificaCaracter(cliente.getClienteEmail())+";"+cliente.getClienteVlMaxVendapf()+";"+cliente.getClienteTipofj()+";"+cliente.getClienteObs()+";"
            		+cliente.getClienteCobrarjuro()+";"+cliente.getClienteCobrarmulta()+";"+cliente.getClienteLatitude()+";"+cliente.getClienteLongitude()+";"+cliente.getClienteTipoTribut()
            		+";"+cliente.getClienteUsaTribPF()+";"+cliente.getClienteInadimpfreq()+";"+cliente.getClienteConsumidorFinal());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("ClientesDB");
    }
    
    /**
     * Unlike most writers, this one catches exceptions itself: a failure to create, open or write
     * prints a stack trace and returns normally, so the caller cannot tell that the export failed.
     * On success it writes 26 fields per Cliente into ClientesInativosDB.txt. These are the same
     * leading columns as ClientesDB, ending at perdesc5.
     */
    public void polulartxtClienteInativo(List<Cliente> listaclienteinativo) {
    	String SAVEPATH = "C:/Android/cefas_txt/";
    	
        File arquivo = new File(SAVEPATH + "ClientesInativosDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
            // This only logs the error; the delete and the FileWriter below still run.
            e.printStackTrace();
        }

        arquivo.delete();
        try {
            FileWriter fw = new FileWriter(arquivo, true);
            BufferedWriter bw = new BufferedWriter(fw);
            for (Cliente cliente : listaclienteinativo) {
                bw.write(cliente.getClienteCodigo() + ";" + Utils.verificaCaracter(cliente.getClienteNome()) + ";" + Utils.verificaCaracter(cliente.getClienteFantasia()) + ";" + cliente.getClienteCpfcnpj() + ";" + Utils.verificaCaracter(cliente.getClienteEndereco()) + ";"
                        + Utils.verificaCaracter(cliente.getClienteBairro()) + ";" + Utils.verificaCaracter(cliente.getClienteCidade()) + ";" + Utils.verificaCaracter(cliente.getClienteEstado()) + ";" + cliente.getClienteCep() + ";" + cliente.getClientecodpraca() + ";"
                        + cliente.getClienteCodCob() + ";" + cliente.getClienteCodPlPag() + ";" + Utils.verificaCaracter(cliente.getClienteContato()) + ";" + cliente.getClienteLimite() + ";" + cliente.getClienteVlDisp() + ";" + cliente.getClientePerDesc() + ";"
                        + cliente.getClienteBloq() + ";" + cliente.getClienteTipoVenda() + ";" + cliente.getClienteDtUltCompra() + ";" + cliente.getClienteDtAtualizacao() + ";" + cliente.getClienteTelefone() + ";" +
                        cliente.getClienteTelefone2() + ";" + cliente.getClientePerDesc2() + ";" + cliente.getClientePerDesc3() + ";" + cliente.getClientePerDesc4() + ";" + cliente.getClientePerDesc5());
                bw.newLine();
            }
            bw.close();
            fw.close();
            // criaSQL sits inside the try, so a write failure also skips the script. An
            // IOException from criaSQL itself is printed, like the others.
            criaSQL("ClientesInativosDB");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Five fields per Cobranca: codcob, the checked descricao, PerAcresVenda, NivelPermissao and
     * Imprimebkfv. The row is written to the CobrancaDB table.
     */
    public void polulartxtCobranca(List<Cobranca> listacobranca) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";
    	
        File arquivo = new File(SAVEPATH + "CobrancaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Cobranca cobranca : listacobranca) {
            bw.write(cobranca.getCobrancaCodCob() + ";" + Utils.verificaCaracter(cobranca.getCobrancaDescricao()) + ";" + cobranca.getCobrancaPerAcresVenda()+";"
                    + cobranca.getCobrancaNivelPermissao()+";"+ cobranca.getCobrancaImprimebkfv());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("CobrancaDB");
    }
    
    /**
     * Two fields per CobrancaTitulo: codcob and the checked descricao. They go to their own table,
     * CobrancaTituloDB, separate from CobrancaDB.
     */
    public void polulartxtCobrancaTitulos(List<CobrancaTitulo> listacobranca) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";
    	
        File arquivo = new File(SAVEPATH + "CobrancaTituloDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (CobrancaTitulo cobranca : listacobranca) {
            bw.write(cobranca.getCodcob() + ";" +  Utils.verificaCaracter( cobranca.getDescricao() ) );
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("CobrancaTituloDB");
    }
    
    /**
     * Five fields per TotalPeso: codvend, the checked nome, totpeso, dtini and dtfim. The dates
     * are written with whatever toString their type produces, so their text format is set by the
     * TotalPeso getters, not here.
     */
    public void polulartxtTotalPeso(List<TotalPeso> listaTotPeso) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "TotalPesoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (TotalPeso tot : listaTotPeso) {
            bw.write(tot.getCodvend() + ";" + Utils.verificaCaracter(tot.getNome()) + ";" + tot.getTotpeso() + ";" + tot.getDtini()+";"+tot.getDtfim());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("TotalPesoDB");
    }
    
    /**
     * Seven fields per ResumoVenda: codvend, the checked vendedor, vlvenda, vldevol, vlliquido,
     * vlc and tipocomissao. The value columns are written in whatever numeric format their
     * toString gives.
     */
    public void polulartxtResumoVenda(List<ResumoVenda> listaResumoVenda) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "ResumoVendaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (ResumoVenda tot : listaResumoVenda) {
            bw.write(tot.getCodvend() + ";" + Utils.verificaCaracter(tot.getVendedor()) + ";" + tot.getVlvenda() + ";" + tot.getVldevol()+";"+tot.getVlliquido()+";"+tot.getVlc()+";"+tot.getTipocomissao());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("ResumoVendaDB");
    }
    
    /**
     * Eight fields per DevolucoesVend: codprod, then descricao, embalagem and unidade (all three
     * checked), then qtnfs, qtforaatend, qtdev and vldev.
     */
    public void polulartxtDevolucao(List<DevolucoesVend> listadevolucao) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "DevolucaoVendDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (DevolucoesVend tot : listadevolucao) {
            bw.write(tot.getCodprod() + ";" + Utils.verificaCaracter(tot.getDescricao()) + ";" + Utils.verificaCaracter(tot.getEmbalagem()) + ";" + Utils.verificaCaracter(tot.getUnidade())+";"+tot.getQtnfs()+";"+tot.getQtforaatend()+";"+tot.getQtdev()+";"+tot.getVldev());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("DevolucaoVendDB");
    }
    
    /**
     * Three fields per Cidades: codcidade, cidade and estado. cidade and estado go out raw,
     * without Utils.verificaCaracter, so a semicolon in either would split the row into an extra
     * column.
     */
    public void polulartxtCidades(List<Cidades> listaCidades)throws IOException{
    	  String SAVEPATH = "C:/Android/cefas_txt/";   
    	
    	File arquivo = new File(SAVEPATH + "CidadesDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for(Cidades c : listaCidades){
        	bw.write(c.getCodcidade() + ";" + c.getCidade()+";"+c.getEstado());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("CidadesDB");
    }
    
    /**
     * Two fields per Marcas: cod and descricao. descricao is written raw, so a null arrives as the
     * text null and any semicolon in it shifts the line.
     */
    public void polulartxtMarcas(List<Marcas> listaMarcas)throws IOException{
  	  String SAVEPATH = "C:/Android/cefas_txt/";   
  	
  	File arquivo = new File(SAVEPATH + "MarcasDB.txt");
      try {
          arquivo.createNewFile();
      } catch (Exception e) {
      }
      arquivo.delete();
      FileWriter fw = new FileWriter(arquivo, true);
      BufferedWriter bw = new BufferedWriter(fw);
      for(Marcas c : listaMarcas)
      {
      	bw.write(c.getCod() + ";" + c.getDescricao()  );  
          bw.newLine();
      }
      bw.close();
      fw.close();
      criaSQL("MarcasDB");
  }

    /**
     * Fifteen fields per Creceber into CReceberDB.txt. The first eight come from the object; the
     * rest are fixed: three N flags, three empty columns, then codfilial. The receivable rows
     * therefore always load with those flags set to N and the middle columns empty.
     */
    public void polulartxtCreceber(List<Creceber> listacreceber) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "CReceberDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Creceber creceber : listacreceber) {
            // Trace of the tail: after codcli comes ;N;N;N followed by four semicolons and
            // codfilial. For codcli 5 and codfilial 1 this gives 5;N;N;N;;;;1, that is three empty
            // fields between the last N and the filial code.
            bw.write(creceber.getNumnota() + ";" + creceber.getNumvenda() + ";" + creceber.getPrest() + ";" + creceber.getDtemissao() + ";" + creceber.getDtvenc() + ";" + creceber.getCodcob() + ";"
                    + creceber.getValor() + ";" + creceber.getCodcli() + ";" + "N" + ";" + "N" + ";" + "N" + ";" + ";" + ";" + ";" + creceber.getCodfilial());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("CReceberDB");
    }

    /**
     * Two fields per Departamento: codDepto and the checked descricao.
     */
    public void populartxtDepartamento(List<Departamento> listaDepartamentos) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "DepartamentoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Departamento departamento : listaDepartamentos) {
            bw.write(departamento.getCodDepto() + ";" + Utils.verificaCaracter(departamento.getDescricao()));
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("DepartamentoDB");

    }

    /**
     * Eight fields per DescontoQuantidade: codprod, qtdeinicio, qtdefim, perdesc, codfilial,
     * numregiao, dtini and dtfim. The quantity range comes first and the validity dates come last.
     */
    public void populartxtDescontoQtde(List<DescontoQuantidade> listadesc) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "DescontoQtdeDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (DescontoQuantidade desc : listadesc) {
            bw.write(desc.getCodprod() + ";" + desc.getQtdeinicio() + ";" + desc.getQtdefim() + ";" +
                    desc.getPerdesc() + ";" + desc.getCodfilial() + ";" + desc.getNumregiao()+";"+desc.getDtini()+";"+desc.getDtfim());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("DescontoQtdeDB");

    }

    /**
     * Fifteen fields per Embalagem: precoCodPro, codfilial, codbarra, the checked embalagem, the
     * seven preco columns, POferta, perdesc, PerAcresMax and qtunit. codbarra is written raw.
     */
    public void populartxtEmbalagem(List<Embalagem> listaemb) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "EmbalagemDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Embalagem emb : listaemb) {
            bw.write(emb.getPrecoCodPro() + ";" + emb.getCodfilial() + ";" + emb.getCodBarra() + ";" + Utils.verificaCaracter(emb.getEmbalagem()) + ";" +
                    emb.getPrecoPreco() + ";" + emb.getPrecoPreco2() + ";" + emb.getPrecoPreco3() + ";" +
                    emb.getPrecoPreco4() + ";" + emb.getPrecoPreco5() + ";" + emb.getPrecoPreco6() + ";" +
                    emb.getPrecoPreco7() + ";" + emb.getPrecoPOferta() + ";" + emb.getPrecoPerdesc() + ";" + emb.getPrecoPerAcresMax()+";"+emb.getQtunit());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("EmbalagemDB");

    }

    /**
     * Same layout as populartxtEmbalagem, with PrecoCodRegiaoPro inserted as the second field, for
     * 16 fields per row. A column change in one of the two methods does not carry over to the
     * other.
     */
    public void populartxtEmbalagemRegiao(List<EmbalagemRegiao> listaembreg) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "EmbalagemRegiaoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (EmbalagemRegiao embreg : listaembreg) {
            bw.write(embreg.getPrecoCodPro() + ";" + embreg.getPrecoCodRegiaoPro() + ";" + embreg.getCodfilial() + ";" + embreg.getCodBarra() + ";" + Utils.verificaCaracter(embreg.getEmbalagem()) + ";" +
                    embreg.getPrecoPreco() + ";" + embreg.getPrecoPreco2() + ";" + embreg.getPrecoPreco3() + ";" +
                    embreg.getPrecoPreco4() + ";" + embreg.getPrecoPreco5() + ";" + embreg.getPrecoPreco6() + ";" +
                    embreg.getPrecoPreco7() + ";" + embreg.getPrecoPOferta() + ";" + embreg.getPrecoPerdesc() + ";" + embreg.getPrecoPerAcresMax()+";"+embreg.getQtunit());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("EmbalagemRegiaoDB");


    }

    /**
     * Nine fields per Estoque: codprod, descricao, codfilial, qt, dtUltEnt, qtUltEnt, two constant
     * 0.0 columns, then codbarra. The constants fill two table columns this export has no source
     * data for.
     */
    public void populartxtEstoque(List<Estoque> listaest) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "EstoqueDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Estoque est : listaest) {
            // A null description becomes an empty field instead of the text "null". "&AMP;" is
            // turned back into "&" after verificaCaracter runs. The replace has to stay after that
            // call so that it acts on the converted text.
            bw.write(est.getCodprod() + ";" + (est.getDescricao() == null ? "" :
                    Utils.verificaCaracter(est.getDescricao()).replace("&AMP;", "&")) + ";" + est.getCodfilial() + ";" + est.getQt() + ";" + est.getDtUltEnt() + ";" +
                    est.getQtUltEnt() + ";0.0;0.0;"+est.getCodbarra());
            // One line per Estoque. An empty list leaves an empty EstoqueDB.txt, so the import
            // clears earlier stock rows instead of keeping them.
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("EstoqueDB");

    }

    /**
     * Five fields per Estoque into EstoqueUnificadoDB.txt: codprod, descricao, qt and two constant
     * 0.0 columns. It writes no filial or barcode column, so one table row carries one quantity
     * per product code as it arrives in the list.
     */
    public void populartxtEstoqueUnificado(List<Estoque> listaest) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "EstoqueUnificadoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Estoque est : listaest) {
            bw.write(est.getCodprod() + ";" + (est.getDescricao() == null ? "" :
                    Utils.verificaCaracter(est.getDescricao()).replace("&AMP;", "&")) + ";" + est.getQt() + ";" + "0.0;0.0");
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("EstoqueUnificadoDB");

    }

    /**
     * Four fields per EstoqueVisual: codprod, descricao with the same null and &AMP; handling as
     * populartxtEstoque, codfilial and qt.
     */
    public void populartxtEstoqueVisual(List<EstoqueVisual> listaest) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "EstoqueVisualDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (EstoqueVisual est : listaest) {
            bw.write(est.getCodprod() + ";" + (est.getDescricao() == null ? "" :
                    Utils.verificaCaracter(est.getDescricao()).replace("&AMP;", "&")) + ";" + est.getCodfilial() + ";" + est.getQt());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("EstoqueVisualDB");

    }

    /**
     * This writes straight into the per-RCA folder under caminho, where enviarFileFTP reads it,
     * and does not generate a criaSQL script. The folder is not created here, so the FileWriter
     * fails with an IOException if the RCA directory does not already exist. The "&AMP;"
     * replacement used by the other stock exports is not applied here.
     */
    public void populartxtEstoqueAutomatico(Object codigoRca, List<Estoque> listaest, String caminho) throws IOException {
        // codigoRca is turned into text by concatenation. With caminho ending in a separator and
        // codigoRca equal to 7, the file is caminho followed by RCA7/ATUALIZAESTOQUEDB.txt.
        // Without the trailing separator, RCA would be glued onto the last folder name of caminho.
        File arquivo = new File(caminho + "RCA" + codigoRca + "/ATUALIZAESTOQUEDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Estoque est : listaest) {
            // Six fields: the same first six columns as EstoqueDB, without the two 0.0 columns and
            // codbarra. A null descricao becomes an empty field.
            bw.write(est.getCodprod() + ";" + (est.getDescricao() == null ? "" :
                    Utils.verificaCaracter(est.getDescricao())) + ";" + est.getCodfilial() + ";" + est.getQt() + ";" +
                    est.getDtUltEnt() + ";" + est.getQtUltEnt());
            bw.newLine();
        }
        bw.close();
        fw.close();
    }

    /**
     * Ten fields per Filiais: codigo, filial, CPFCNPJ, IE, TpTribut, RamoAtividadeEmp, Tpcalcst,
     * UsaIvaRotina36, AplicaStPF and estado. Only the CPFCNPJ value passes through
     * Utils.verificaCaracter; the filial name is written raw.
     */
    public void populartxtFiliais(List<Filiais> listafiliais) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "FiliaisDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Filiais f : listafiliais) {
            bw.write(f.getFiliaisCodigo() + ";" + f.getFiliaisFilial() + ";" +
                    Utils.verificaCaracter(f.getFiliaisCPFCNPJ()) + ";" + f.getFiliaisIE() + ";" +
                    f.getFiliaisTpTribut() + ";" + f.getFiliaisRamoAtividadeEmp()+";"
            				+ f.getFiliaisTpcalcst()+ ";" + f.getFiliaisUsaIvaRotina36()+";"
            				+ f.getFiliaisAplicaStPF()+ ";" + f.getFiliaisEstado());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("FiliaisDB");

    }

    /**
     * Eight fields per HistoricoCliente: codprod, codcli, the checked cliente and descricao, qt,
     * dtemissao, pvenda and numped.
     */
    public void populartxtHistoricoCliente(List<HistoricoCliente> listaHist) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "HistoricoClienteDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (HistoricoCliente h : listaHist) {
            bw.write(h.getCodprod() + ";" + h.getCodcli() + ";" + Utils.verificaCaracter(h.getCliente()) + ";" + Utils.verificaCaracter(h.getDescricao()) + ";" + h.getQt() + ";"
                    + h.getDtemissao() + ";" + h.getPvenda()+";"+h.getNumped());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("HistoricoClienteDB");
    }

    /**
     * Thirty-six fields per PlanoPagto. prazo1 to prazo6 sit right after descricao, but prazo7 to
     * prazo24 come only after codcob, vlvendamin, codfilial, ValidoOferta, vlvendaminparcfv and
     * TpVenda. The prazo columns are therefore not contiguous in the table, and a new column has
     * to go at the exact position the table defines.
     */
    public void populartxtPlanoPagto(List<PlanoPagto> listapgto) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "PlanoPagtoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (PlanoPagto pagto : listapgto) {
            bw.write(pagto.getPlanoPagtoCodPlPag() + ";" + Utils.verificaCaracter(pagto.getPlanoPagtoDescricao()) + ";" +
                    pagto.getPlanoPagtoPrazo1() + ";" + pagto.getPlanoPagtoPrazo2() + ";" +
                    pagto.getPlanoPagtoPrazo3() + ";" + pagto.getPlanoPagtoPrazo4() + ";" + pagto.getPlanoPagtoPrazo5() + ";" +
                    pagto.getPlanoPagtoPrazo6() + ";" + pagto.getPlanoPagtoNumDias() + ";" + pagto.getPlanoPagtoNumPr() + ";" + pagto.getPlanoPagtoPerDesc() + ";" + pagto.getPlanoPagtoNivelAcesso() + ";" +pagto.getPlanoPagtoCodCob()+";"+pagto.getPlanovlvendamin()+";"+pagto.getPlanocodfilial()+";"
            					  +pagto.getPlanoValidoOferta()+";"+pagto.getPlanoVlvendaminparcfv()+";"+pagto.getPlanoTpVenda()+";"
            					  + pagto.getPlanoPagtoPrazo7() + ";" +
                                  pagto.getPlanoPagtoPrazo8() + ";" + pagto.getPlanoPagtoPrazo9() + ";"+
                                  pagto.getPlanoPagtoPrazo10()+";"
            					  + pagto.getPlanoPagtoPrazo11() + ";" +
                                  pagto.getPlanoPagtoPrazo12() + ";" + pagto.getPlanoPagtoPrazo13() + ";"+
                                  pagto.getPlanoPagtoPrazo14()+";"
            					  + pagto.getPlanoPagtoPrazo15() + ";" +
                                  pagto.getPlanoPagtoPrazo16() + ";" + pagto.getPlanoPagtoPrazo17() + ";"+
                                  pagto.getPlanoPagtoPrazo18()+";"
            					  + pagto.getPlanoPagtoPrazo19() + ";" +
                                  pagto.getPlanoPagtoPrazo20() + ";" + pagto.getPlanoPagtoPrazo21() + ";"+
                                  pagto.getPlanoPagtoPrazo22()+";"
            					  + pagto.getPlanoPagtoPrazo23() + ";" +
                                  pagto.getPlanoPagtoPrazo24()
                    );
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PlanoPagtoDB");
    }

    /**
     * Two fields per PlanoPagtoCobranca: codplpag and codcob. The row links a payment plan to a
     * cobranca code.
     */
    public void populartxtPlanoPagtoCobranca(List<PlanoPagtoCobranca> listapgto) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "PlanoPagtoCobrancaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (PlanoPagtoCobranca pagto : listapgto) {
            // replaceAll removes every semicolon from codcob, so a value such as A;B is written as
            // AB and stays in one column. A null codcob throws NullPointerException, which stops
            // the export partway with the file half written and no script generated.
            bw.write(pagto.getCodplpag() + ";" + pagto.getCodcob().replaceAll(";", ""));
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PlanoPagtoCobrancaDB");
    }

    /**
     * Six fields per PoliticaDesconto: codprod, numregiao, codcli, perdesc, DtValIni and DtValFim.
     */
    public void populartxtPoliticaDesc(List<PoliticaDesconto> listapolitica) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "PoliticaDescontoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (PoliticaDesconto pol : listapolitica) {
            bw.write(pol.getPoliticaDescontoCodProd() + ";" + pol.getPoliticaDescontoNumRegiao() + ";" +
                    pol.getPoliticaDescontoCodCli() + ";" + pol.getPoliticaDescontoPerDesc() + ";" + pol.getPoliticaDescontoDtValIni() + ";" +
                    pol.getPoliticaDescontoDtValFim());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PoliticaDescontoDB");
    }

    /**
     * Four fields per Praca: codpraca, numregiao, the checked descricao and regiaodentroestado.
     */
    public void populartxtPraca(List<Praca> listapraca) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "PracaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Praca praca : listapraca) {
            bw.write(praca.getCodpraca() + ";" + praca.getNumregiao() + ";" +
                    Utils.verificaCaracter(praca.getDescricao())+";"+praca.getRegiaodentroestado());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PracaDB");
    }

    /**
     * Seven fields per PrecoOferta: codprod, filial, numregiao, precooferta, qtmaxvenda,
     * dtvalidadeoferta and dtiniciooferta. The validity end date comes before the start date, so
     * the column order must not be read as start then end.
     */
    public void populartxtPrecoOferta(List<PrecoOferta> listaprecoOf) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "PrecoOfertaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (PrecoOferta p : listaprecoOf) {
            bw.write(p.getCodprod() + ";" + p.getFilial() + ";" + p.getNumregiao() + ";"
                    + p.getPrecooferta() + ";" + p.getQtmaxvenda() + ";"+p.getDtvalidadeoferta()+";"+p.getDtiniciooferta());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PrecoOfertaDB");
    }

    /**
     * Same shape as populartxtPrecoOferta, except the fifth field is codbarra instead of
     * qtmaxvenda. The end date again comes before the start date.
     */
    public void populartxtPrecoOfertaEmbalagem(List<PrecoOfertaEmbalagem> listaprecoOfEmb) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "PrecoOfertaEmbalagemDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (PrecoOfertaEmbalagem pemb : listaprecoOfEmb) {
            bw.write(pemb.getCodprod() + ";" + pemb.getFilial() + ";" + pemb.getNumregiao() + ";"
                    + pemb.getPrecooferta() + ";" + pemb.getCodbarra() + ";" + pemb.getDtvalidadeoferta()+";"+pemb.getDtiniciooferta());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PrecoOfertaEmbalagemDB");
    }

    /**
     * Sixteen fields per Preco: codpro, codregiao, the seven preco columns, POferta, perdesc,
     * PerAcresMax, codfilial, codTribut, ivapreco and ptabela.
     */
    public void populartxtPreco(List<Preco> listapreco) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "PrecosDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Preco preco : listapreco) {
            bw.write(preco.getPrecoCodPro() + ";" + preco.getPrecoCodRegiao() + ";" +
                    preco.getPrecoPreco() + ";" + preco.getPrecoPreco2() + ";" +
                    preco.getPrecoPreco3() + ";" + preco.getPrecoPreco4() + ";" + preco.getPrecoPreco5() + ";" +
                    preco.getPrecoPreco6() + ";" + preco.getPrecoPreco7() + ";" + preco.getPrecoPOferta() + ";" +
                    preco.getPrecoPerdesc() + ";" + preco.getPrecoPerAcresMax() + ";" + preco.getCodfilial()+";"+preco.getCodTribut()
            						+ ";" + preco.getIvapreco()+";"+preco.getPtabela());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PrecosDB");
    }

    /**
     * Six fields per RankCliente: codcli, the checked cliente, dtinicial, dtfim, posicao and
     * valortota.
     */
    public void populartxtRankCliente(List<RankCliente> listarankcli) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RankClienteDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (RankCliente rcli : listarankcli) {
            bw.write(rcli.getCodcli() + ";" + Utils.verificaCaracter(rcli.getCliente()) + ";" + rcli.getDtinicial() + ";"
                    + rcli.getDtfim() + ";" + rcli.getPosicao() + ";" + rcli.getValortota());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("RankClienteDB");
    }

    /**
     * Seven fields per RankProduto: codprod, the checked descricao, qtd, preco, posicao, dtinicio
     * and dtfim.
     */
    public void populartxtRankProduto(List<RankProduto> listarankpro) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RankProdutoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (RankProduto rpro : listarankpro) {
            bw.write(rpro.getCodprod() + ";" + Utils.verificaCaracter(rpro.getDescricao()) + ";" + rpro.getQtd() + ";"
                    + rpro.getPreco() + ";" + rpro.getPosicao() + ";" + rpro.getDtinicio() + ";" + rpro.getDtfim());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("RankProdutoDB");
    }


    /**
     * Eleven fields per RelatorioVendedor: codvend, the checked nome, vlmeta, vlvenda, qtnfs,
     * qtcli, qtcliatend, vlrecebimento, vlinad, percom and mix.
     */
    public void populartxtRelatorioVendedor(List<RelatorioVendedor> listaRelatorioVendedor) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RelatorioVendedorDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for (RelatorioVendedor relatorioVendedor : listaRelatorioVendedor) {
            bw.write(relatorioVendedor.getCodvend() + ";" + Utils.verificaCaracter(relatorioVendedor.getNome())+ ";" + relatorioVendedor.getVlmeta()
                    + ";" + relatorioVendedor.getVlvenda() + ";" + relatorioVendedor.getQtnfs()  + ";" + relatorioVendedor.getQtcli()
                    + ";" + relatorioVendedor.getQtcliatend() + ";" + relatorioVendedor.getVlrecebimento() + ";" + relatorioVendedor.getVlinad()
                    + ";" + relatorioVendedor.getPercom() + ";" + relatorioVendedor.getMix());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("RelatorioVendedorDB");
    }

    /**
     * Two fields per RelatorioCobranca: codcob and qt. populartxtRelatorioCobrancaValor writes the
     * same code with a valor column to a separate table.
     */
    public void populartxtRelatorioCobranca(List<RelatorioCobranca> listaRelatorioCobrancas) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RelatorioCobrancaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for (RelatorioCobranca relatorioCobranca : listaRelatorioCobrancas) {
            bw.write(relatorioCobranca.getCodcob() + ";" + relatorioCobranca.getQt());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("RelatorioCobrancaDB");
    }

    /**
     * Five quantity fields per RelatorioVendaMofadosVencidos: qttotalpedido, qtmofados,
     * qtvencidos, qtliquido and qtavarias. There is no key column, so rows are told apart only by
     * their position in the list.
     */
    public void populartxtRelatorioVendaMofadosVencidos(List<RelatorioVendaMofadosVencidos> listaRelatorioMofadosVencidos) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RelatorioVendaMofadosVencidosDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for (RelatorioVendaMofadosVencidos relatorioMofadosVencidos :
                listaRelatorioMofadosVencidos) {
            bw.write(relatorioMofadosVencidos.getQttotalpedido() + ";"+
                     relatorioMofadosVencidos.getQtmofados() + ";" + relatorioMofadosVencidos.getQtvencidos()+
                    ";" + relatorioMofadosVencidos.getQtliquido() + ";" + relatorioMofadosVencidos.getQtavarias());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("RelatorioVendaMofadosVencidosDB");
    }

    /**
     * Two fields per RelatorioCobrancaValor: codcob and valor.
     */
    public void populartxtRelatorioCobrancaValor(List<RelatorioCobrancaValor> listaRelatorioCobrancaValor) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RelatorioCobrancaValorDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for (RelatorioCobrancaValor relatorioCobranca : listaRelatorioCobrancaValor) {
            bw.write(relatorioCobranca.getCodcob() + ";" + relatorioCobranca.getValor());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("RelatorioCobrancaValorDB");
    }

    /**
     * Four fields per RelatorioDesenpenho: codvend, the checked nome, vlvenda and qtvendas. The
     * file and table are named RelatorioDesempenhoDB; only the text passed to criaSQL has to match
     * the file's base name, not the class name.
     */
    public void populartxtRelatorioDesenpenho(List<RelatorioDesenpenho> listaRelatorioDesenpenhos) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "RelatorioDesempenhoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for (RelatorioDesenpenho relatorioDesenpenho : listaRelatorioDesenpenhos) {
            bw.write(relatorioDesenpenho.getCodvend()  + ";" + Utils.verificaCaracter(relatorioDesenpenho.getNome()) + ";" +
                     relatorioDesenpenho.getVlvenda() + ";" + relatorioDesenpenho.getQtvendas());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("RelatorioDesempenhoDB");
    }

    /**
     * Twelve fields per BrindeC: codbrinde, codprod, dtinicio, dtfim, qtd, multiplo, tipoFJ,
     * vlminvenda, codprod_brinde, qt_brinde, descricao_brinde and codbarra_brinde. None of them
     * passes through Utils.verificaCaracter, so the description is written raw.
     */
    public void populartxtBrinde(List<BrindeC> listaBrindeC) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "BrindeCDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BrindeC brindeC : listaBrindeC) {
            bw.write(brindeC.getCodbrinde() + ";" + brindeC.getCodprod() + ";" +
                        brindeC.getDtinicio() + ";" + brindeC.getDtfim() + ";" +
                        brindeC.getQtd() + ";" + brindeC.getMultiplo() + ";" +
                        brindeC.getTipoFJ() + ";" + brindeC.getVlminvenda() + ";" +
                        brindeC.getCodprod_brinde() + ";" + brindeC.getQt_brinde() + ";" +
                        brindeC.getDescricao_brinde() + ";" + brindeC.getCodbarra_brinde())    	;
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BrindeCDB");
    }

    /**
     * Two fields per BrindeCobranca: codbrinde and codcob. They join a BrindeCDB row to the
     * cobranca codes it applies to.
     */
    public void populartxtBrindeCobranca(List<BrindeCobranca> listaBrindeC) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "BrindeCobrancaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BrindeCobranca brindeC : listaBrindeC) {
            bw.write(brindeC.getCodbrinde() + ";" + brindeC.getCodcob())    	;
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BrindeCobrancaDB");
    }

    /**
     * Two fields per BrindePlano: codbrinde and codplpag, the plan counterpart of
     * BrindeCobrancaDB.
     */
    public void populartxtBrindePlano(List<BrindePlano> listaBrindeC) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "BrindePlanoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BrindePlano brindeC : listaBrindeC) {
            bw.write(brindeC.getCodbrinde() + ";" + brindeC.getCodplpag())    	;
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BrindePlanoDB");
    }

    /**
     * Four fields per BonificacaoValor: id, valor, perpfisica and perpjuridica.
     */
    public void populartxtBonificacaoValor(List<BonificacaoValor> listaBonificValor) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "BonificacaoValorDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BonificacaoValor bonific : listaBonificValor) {
            bw.write(bonific.getId() + ";" + bonific.getValor() + ";" + bonific.getPerpfisica() + ";" + bonific.getPerpjuridica());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BonificacaoValorDB");
    }

    /**
     * One column per line holding codcob, written to BonificacaoCobrancaDB.
     */
    public void populartxtBonificacaoCobranca(List<BonificacaoCobranca> listaBonificCob) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "BonificacaoCobrancaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BonificacaoCobranca bonific : listaBonificCob) {
            bw.write(bonific.getCodcob());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BonificacaoCobrancaDB");
    }

    /**
     * One column per line holding codplpag, written to BonificacaoPlanoDB.
     */
    public void populartxtBonificacaoPlano(List<BonificacaoPlanos> listaBonificCob) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "BonificacaoPlanoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BonificacaoPlanos bonific : listaBonificCob) {
            bw.write(bonific.getCodplpag());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BonificacaoPlanoDB");
    }

    public void populartxtBonificacaoRca(List<BonificacaoRCA> listaBonificCob) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";


        File arquivo = new File(SAVEPATH + "BonificacaoRCADB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (BonificacaoRCA bonific : listaBonificCob) {
            // String.valueOf makes the String overload of write apply, so the code is written as
            // text. If an int reached write directly, write(int) would output a single character
            // instead of the number.
            bw.write(String.valueOf(bonific.getCodvend()));
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("BonificacaoRCADB");
    }

    /**
     * Writes a single line, versaoexp then versaofv, into InformacoesVersaoDB.txt inside the RCA
     * folder under caminho. The folder is created first if needed. Write errors are printed and
     * swallowed; the declared IOException is never thrown from this body. No .sql script is
     * produced.
     */
    public void populartxtInformacoesVersoes(Object codigoRca,String versaofv,String versaoexp,String caminho) throws IOException {
        File pasta = new File(caminho+"RCA" + codigoRca);
             // mkdirs also creates any missing parent folders of caminho, so a new RCA code gets
             // its folder on first export.
             if (!pasta.exists()) {
                 pasta.mkdirs();             
             }
        File arquivo = new File(caminho + "RCA" + codigoRca + "/InformacoesVersaoDB.txt");
        BufferedWriter writer = null;
        try {
        	// Prints the resolved absolute path to standard output before writing, which shows
        	// where caminho actually points. getCanonicalPath can throw, and that failure is
        	// caught below.
        	System.out.println(arquivo.getCanonicalPath());
            // Opened without append, so FileWriter truncates an existing file. That is why this
            // method needs no create-and-delete step.
            writer = new BufferedWriter(new FileWriter(arquivo));
                // This per-RCA file has two fields, export version first. The
                // InformacoesVersaoDB.txt written by populartxtInformacoesVersoesDB under SAVEPATH
                // has eight fields, so the two files share a name but not a layout.
                writer.write(versaoexp + ";" + versaofv);
                writer.newLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If the FileWriter failed, writer is still null here. The NullPointerException
                // from close is then caught by the empty catch, so the method returns quietly.
                writer.close();
            } catch (Exception ex) {
            }
        }
    }
    
    /**
     * Writes ClientesExpDB.txt into the RCA folder under caminho, creating the folder if needed,
     * with no .sql script. Each row has the first 37 fields of the ClientesDB layout, ending at
     * usatribpf, so inadimpfreq and consumidorfinal are not included.
     */
    public void populartxtClientesExp(List<Cliente> listacliente,String caminho,Object codigoRca) throws IOException {    	 	
        File pasta = new File(caminho+"RCA" + codigoRca);
             if (!pasta.exists()) {
                 pasta.mkdirs();             
             }  
        File arquivo = new File(caminho+"RCA" + codigoRca+ "/ClientesExpDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        try {
            // The create-and-delete pair runs a second time with the same result as the first: no
            // file exists when the append-mode writer opens, so the output starts empty.
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Cliente cliente : listacliente) {
            bw.write(cliente.getClienteCodigo() + ";" + Utils.verificaCaracter(cliente.getClienteNome()) + ";" + Utils.verificaCaracter(cliente.getClienteFantasia() ) + ";" + cliente.getClienteCpfcnpj() + ";" + Utils.verificaCaracter(cliente.getClienteEndereco()) + ";"
                    + Utils.verificaCaracter(cliente.getClienteBairro()) + ";" + Utils.verificaCaracter(cliente.getClienteCidade()) + ";" + Utils.verificaCaracter(cliente.getClienteEstado()) + ";" + cliente.getClienteCep() + ";" + cliente.getClientecodpraca() + ";"
                    + cliente.getClienteCodCob() + ";" + cliente.getClienteCodPlPag() + ";" + Utils.verificaCaracter(cliente.getClienteContato()) + ";" + cliente.getClienteLimite() + ";" + cliente.getClienteVlDisp() + ";" + cliente.getClientePerDesc() + ";"
                    + cliente.getClienteBloq() + ";" + cliente.getClienteTipoVenda() + ";" + cliente.getClienteDtUltCompra() + ";" + cliente.getClienteDtAtualizacao() + ";" + cliente.getClienteTelefone() + ";" +
                    cliente.getClienteTelefone2() + ";" + cliente.getClientePerDesc2() + ";" + cliente.getClientePerDesc3() + ";" + cliente.getClientePerDesc4() + ";" + cliente.getClientePerDesc5() + ";" +
                    cliente.getClienteIE() + ";"+ Utils.verificaCaracter(cliente.getClienteEmail())+";"+cliente.getClienteVlMaxVendapf()+";"+cliente.getClienteTipofj()+";"+cliente.getClienteObs()+";"
            		+cliente.getClienteCobrarjuro()+";"+cliente.getClienteCobrarmulta()+";"+cliente.getClienteLatitude()+";"+cliente.getClienteLongitude()+";"+cliente.getClienteTipoTribut()
            		+";"+cliente.getClienteUsaTribPF());
            bw.newLine();
        }

        bw.close();
        fw.close();
        
    }
    
    /**
     * Per-RCA counterpart of polulartxtClienteInativo, with the same 26-field layout. It creates
     * the RCA folder if needed, throws IOException to the caller instead of logging it, and writes
     * no .sql script.
     */
    public void populartxtClientesInativosExp(List<Cliente> listacliente,String caminho,Object codigoRca) throws IOException {
    	  	
        File pasta = new File(caminho+"RCA" + codigoRca);
             if (!pasta.exists()) {
                 pasta.mkdirs();             
         }
        File arquivo = new File(caminho+"RCA" + codigoRca+"/ClientesInativosExpDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Cliente cliente : listacliente) {
            bw.write(cliente.getClienteCodigo() + ";" + Utils.verificaCaracter(cliente.getClienteNome()) + ";" + Utils.verificaCaracter(cliente.getClienteFantasia()) + ";" + cliente.getClienteCpfcnpj() + ";" + Utils.verificaCaracter(cliente.getClienteEndereco()) + ";"
                    + Utils.verificaCaracter(cliente.getClienteBairro()) + ";" + Utils.verificaCaracter(cliente.getClienteCidade()) + ";" + Utils.verificaCaracter(cliente.getClienteEstado()) + ";" + cliente.getClienteCep() + ";" + cliente.getClientecodpraca() + ";"
                    + cliente.getClienteCodCob() + ";" + cliente.getClienteCodPlPag() + ";" + Utils.verificaCaracter(cliente.getClienteContato()) + ";" + cliente.getClienteLimite() + ";" + cliente.getClienteVlDisp() + ";" + cliente.getClientePerDesc() + ";"
                    + cliente.getClienteBloq() + ";" + cliente.getClienteTipoVenda() + ";" + cliente.getClienteDtUltCompra() + ";" + cliente.getClienteDtAtualizacao() + ";" + cliente.getClienteTelefone() + ";" +
                    cliente.getClienteTelefone2() + ";" + cliente.getClientePerDesc2() + ";" + cliente.getClientePerDesc3() + ";" + cliente.getClientePerDesc4() + ";" + cliente.getClientePerDesc5());
            bw.newLine();
        }
        bw.close();
        fw.close();
        
    }
    
    /**
     * Writes exactly one row into InformacoesVersaoDB.txt under SAVEPATH, plus its script. The row
     * does not depend on any list, so it is produced even when no other data exists.
     */
    public void populartxtInformacoesVersoesDB(String versaoDB,String versaoExpDB) throws IOException {       
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "InformacoesVersaoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        
            // The row has eight fields: the constant 1, versaoDB, versaoExpDB, three empty fields,
            // then N and N. For versions 2 and 5 the line is 1;2;5;;;;N;N. Note that versaoDB
            // comes before the export version, the opposite order to the per-RCA file.
            bw.write("1;"+versaoDB + ";" + versaoExpDB + ";;;;N;N");
            bw.newLine();
        
        bw.close();
        fw.close();
        
        criaSQL("InformacoesVersaoDB");
    }
    
    /**
     * Four fields per RelatorioRendimento, in the same layout as populartxtRelatorioDesenpenho:
     * codvend, the checked nome, vlvenda and qtvendas. They are written to the
     * RelatorioRendimentoDB table.
     */
    public void populartxtRelatorioRendimento(List<RelatorioRendimento> listaRelatorioRendimentos) throws IOException {
         String SAVEPATH = "C:/Android/cefas_txt/";

         File arquivo = new File(SAVEPATH + "RelatorioRendimentoDB.txt");
         try {
             arquivo.createNewFile();
         } catch (Exception e) {
         }

         arquivo.delete();

         FileWriter fw = new FileWriter(arquivo, true);
         BufferedWriter bw = new BufferedWriter(fw);

         for (RelatorioRendimento relatorioRendimento : listaRelatorioRendimentos) {
             bw.write(relatorioRendimento.getCodvend()  + ";" + Utils.verificaCaracter(relatorioRendimento.getNome()) + ";" +
            		 relatorioRendimento.getVlvenda() + ";" + relatorioRendimento.getQtvendas());
             bw.newLine();
         }

         bw.close();
         fw.close();
         criaSQL("RelatorioRendimentoDB");
    }
    
    /**
     * Three fields per Secoes: codsec, codepto and the checked secao.
     */
    public void populartxtSecoes(List<Secoes> listaSecoes) throws IOException {
         String SAVEPATH = "C:/Android/cefas_txt/";

         File arquivo = new File(SAVEPATH + "SecoesDB.txt");
         try {
             arquivo.createNewFile();
         } catch (Exception e) {
         }

         arquivo.delete();

         FileWriter fw = new FileWriter(arquivo, true);
         BufferedWriter bw = new BufferedWriter(fw);

         for (Secoes secoes : listaSecoes) {
             bw.write(secoes.getCodsec()  + ";" + secoes.getCodepto() + ";" +
            		  Utils.verificaCaracter(secoes.getSecao()));
             bw.newLine();
         }

         bw.close();
         fw.close();
         criaSQL("SecoesDB");
    }
    
    /**
     * Twenty-five fields per Tributacao. obs and mensagem pass through Utils.verificaCaracter; the
     * rest are codes and rates. The rates come in groups: the base ICMS rates, the pf variants,
     * the simpnac variants, then the simpnac _ind variants, each group followed by its iva, and
     * the row ends with the two _ind fiscal codes.
     */
    public void populartxtTributacao(List<Tributacao> listaTribut) throws IOException {
         String SAVEPATH = "C:/Android/cefas_txt/";

         File arquivo = new File(SAVEPATH + "TributacaoDB.txt");
         try {
             arquivo.createNewFile();
         } catch (Exception e) {
         }

         arquivo.delete();

         FileWriter fw = new FileWriter(arquivo, true);
         BufferedWriter bw = new BufferedWriter(fw);

         for (Tributacao tributacao : listaTribut) {
             bw.write(tributacao.getCodtribut()  + ";" + tributacao.getAliqicms() + ";" +
            		  tributacao.getSittribut()  + ";" + tributacao.getPerbasered() + ";" +
            		  Utils.verificaCaracter(tributacao.getObs()) + ";" + tributacao.getCodfiscalest() + ";" +
            		  tributacao.getCodfiscalint() + ";" + Utils.verificaCaracter(tributacao.getMensagem()) + ";" +
            		  tributacao.getAliqicms1() + ";" + tributacao.getAliqicms2() + ";" +
            		  tributacao.getIva() + ";" + tributacao.getAliqicmpf() + ";" +
            		  tributacao.getAliqicmpf1() + ";" + tributacao.getAliqicmpf2() + ";" +
            		  tributacao.getIvapf() + ";" + tributacao.getAliqicmsimpnac() + ";" +
            		  tributacao.getAliqicm1simpnac() + ";" + tributacao.getAliqicm2simpnac() + ";" +
            		  tributacao.getIvasimpnac() + ";" + tributacao.getAliqicmsimpnac_ind() + ";" +
            		  tributacao.getAliqicm1simpnac_ind() + ";" + tributacao.getAliqicm2simpnac_ind() + ";" +
            		  tributacao.getIvasimpnac_ind() + ";" + tributacao.getCodfiscalsimpnacest_ind() + ";" +
            		  tributacao.getCodfiscalsimpnacint_ind());
             bw.newLine();
         }

         bw.close();
         fw.close();
         criaSQL("TributacaoDB");
    }
    
    /**
     * Three fields per ProdFilialExc: codprod, codfilial and filial. filial is written raw.
     */
    public void populartxtFilialExclusiva(List<ProdFilialExc> listaProdFilialExc) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "ProdFilialExcDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for ( ProdFilialExc exc : listaProdFilialExc) {
            bw.write(exc.getCodprod()  + ";" + exc.getCodfilial() + ";" +
                     exc.getFilial()  );
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("ProdFilialExcDB");
    }

    /**
     * Seventeen fields per NfsaidNFCE into NfsaidNfceDB.txt, ending with a constant N. descpgto
     * and cliente are written raw.
     */
    public void popularTxtNfsaidNFCE(List<NfsaidNFCE> lista ) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "NfsaidNfceDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for ( NfsaidNFCE exc : lista) {
            // The trailing 'N' is a char, but the left side of the + is already a String, so it is
            // appended as the letter N rather than added numerically.
            bw.write(exc.getNumvenda()  + ";" + exc.getNumnota()    + ";" +
                     exc.getEspecie()   + ";" + exc.getDtemissao()  + ";" +
                     exc.getCodcli()    + ";" + exc.getTipo()       + ";" +
                     exc.getNumcx()     + ";" + exc.getCodcob()     + ";" +
                     exc.getVltotal()   + ";" + exc.getCodplpag()   + ";" +
                     exc.getDescpgto()  + ";" + exc.getCliente()    + ";" +
                     exc.getNumcupom()  + ";" + exc.getNumped()     + ";" +
                     exc.getNfe()       + ";" + exc.getCodfilial()  + ";" + 'N' );
            
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("NfsaidNfceDB");
    }

    /**
     * Per-RCA copy of popularTxtNfsaidNFCE with the same 17-field layout and constant N. It
     * creates the RCA folder if needed and writes no .sql script.
     */
    public void popularTxtNfsaidNFCEExp(List<NfsaidNFCE> lista ,String caminho,Object codigoRca) throws IOException {
        
        File pasta = new File(caminho+"RCA" + codigoRca);
             if (!pasta.exists()) {
                 pasta.mkdirs();             
             }  
        File arquivo = new File(caminho+"RCA" + codigoRca+ "/NfsaidNfceDB.txt");        
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for ( NfsaidNFCE exc : lista) {
            bw.write(exc.getNumvenda()  + ";" + exc.getNumnota()    + ";" +
                     exc.getEspecie()   + ";" + exc.getDtemissao()  + ";" +
                     exc.getCodcli()    + ";" + exc.getTipo()       + ";" +
                     exc.getNumcx()     + ";" + exc.getCodcob()     + ";" +
                     exc.getVltotal()   + ";" + exc.getCodplpag()   + ";" +
                     exc.getDescpgto()  + ";" + exc.getCliente()    + ";" +
                     exc.getNumcupom()  + ";" + exc.getNumped()     + ";" +
                     exc.getNfe()       + ";" + exc.getCodfilial()  + ";" + 'N');
            bw.newLine();
        }

        bw.close();
        fw.close();
    }
    
    /**
     * Ten fields per MovimentacaoNFCE: numvenda, codprod, the checked embalagem, unidade and
     * descricao, qtcont, pvenda, subtot, seq and numnota. numvenda and numnota are the columns
     * shared with NfsaidNfceDB rows.
     */
    public void popularTxtMovimentacaoNFCE(List<MovimentacaoNFCE> lista ) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "MovimentacaoNfceDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }

        arquivo.delete();

        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for ( MovimentacaoNFCE exc : lista) {
            bw.write(exc.getNumvenda()      + ";" + exc.getCodprod()                            + ";" +
                     Utils.verificaCaracter(exc.getEmbalagem())     + ";" + Utils.verificaCaracter(exc.getUnidade())    + ";" +
                     Utils.verificaCaracter(exc.getDescricao())     + ";" + exc.getQtcont()                             + ";" +
                     exc.getPvenda()        + ";" + exc.getSubtot()                             + ";" +
                     exc.getSeq()           + ";" + exc.getNumnota() );

            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("MovimentacaoNfceDB");
    }

    /**
     * Per-RCA copy of popularTxtMovimentacaoNFCE with the same ten-field layout. It creates the
     * RCA folder if needed and writes no .sql script.
     */
    public void popularTxtMovimentacaoNFCEExp(List<MovimentacaoNFCE> lista ,String caminho,Object codigoRca) throws IOException {
        
        File pasta = new File(caminho+"RCA" + codigoRca);
             if (!pasta.exists()) {
                 pasta.mkdirs();             
             } 
        File arquivo = new File(caminho+"RCA" + codigoRca+ "/MovimentacaoNfceDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        for ( MovimentacaoNFCE exc : lista) {
            bw.write(exc.getNumvenda()      + ";" + exc.getCodprod()                            + ";" +
                     Utils.verificaCaracter(exc.getEmbalagem())     + ";" + Utils.verificaCaracter(exc.getUnidade())    + ";" +
                     Utils.verificaCaracter(exc.getDescricao())     + ";" + exc.getQtcont()                             + ";" +
                     exc.getPvenda()        + ";" + exc.getSubtot()                             + ";" +
                     exc.getSeq()           + ";" + exc.getNumnota() );

            bw.newLine();
        }

        bw.close();
        fw.close();
    }
    
    /**
     * Thirteen fields per MetaProd: codfilial, data, codprod, codvend, qtdeproj, vlvendaproj,
     * dtfim, dtini, then the checked embalagem and unidade, qtfaturado, vlfaturado and the checked
     * descricao. dtfim is written before dtini.
     */
    public void populartxtMetaProd(List<MetaProd> listaMetaProd) throws IOException {
       String SAVEPATH = "C:/Android/cefas_txt/";

       File arquivo = new File(SAVEPATH + "MetaProdDB.txt");
       try {
           arquivo.createNewFile();
       } catch (Exception e) {}
       arquivo.delete();

       FileWriter fw = new FileWriter(arquivo, true);
       BufferedWriter bw = new BufferedWriter(fw);

       for (MetaProd meta : listaMetaProd) {
		   bw.write(meta.getCodfilial()
				   + ";" + meta.getData()
				   + ";" + meta.getCodprod()
				   + ";" + meta.getCodvend()
				   + ";" + meta.getQtdeproj()
				   + ";" + meta.getVlvendaproj()
				   + ";" + meta.getDtfim()
				   + ";" + meta.getDtini()
				   + ";" + Utils.verificaCaracter(meta.getEmbalagem())
				   + ";" + Utils.verificaCaracter(meta.getUnidade())
				   + ";" + meta.getQtfaturado()
				   + ";" + meta.getVlfaturado()
				   + ";" + Utils.verificaCaracter(meta.getDescricao()));
		   bw.newLine();
	   }
       
	   bw.close();
	   fw.close();
	   criaSQL("MetaProdDB");
    }
    
    
    /**
     * Fourteen fields per PrecoManifesto: codprod, numRegiao, pvenda1 to pvenda7, poferta,
     * perdesc, peracres, codfilial and codtribut. This mirrors the leading columns of PrecosDB
     * without ivapreco and ptabela.
     */
    public void populartxtPrecoManifesto (List<PrecoManifesto> listaPrecoManifestos) throws IOException {
    	  
    	String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "PrecoManifestoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        
        for (PrecoManifesto precoManifesto : listaPrecoManifestos) {
            bw.write(precoManifesto.getCodprod() + ";" + 
            		 precoManifesto.getNumRegiao() + ";" +
                     precoManifesto.getPvenda1() + ";" +
                     precoManifesto.getPvenda2() + ";" + 
                     precoManifesto.getPvenda3() + ";" +
                     precoManifesto.getPvenda4() + ";" +
                     precoManifesto.getPvenda5() + ";" + 
                     precoManifesto.getPvenda6() + ";" + 
                     precoManifesto.getPvenda7() + ";" + 
                     precoManifesto.getPoferta() + ";" +
                     precoManifesto.getPerdesc() + ";" + 
                     precoManifesto.getPeracres() + ";" + 
                     precoManifesto.getCodfilial() + ";" +
                     precoManifesto.getCodtribut());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("PrecoManifestoDB");
    	
    }
    
    /**
     * Fourteen fields per ProdutoManifesto: codprod, descricao, embalagem and unidade (all
     * checked), codepto, codsec, qtunitcx, pesobruto, volume, the checked codbarra, percom,
     * filial, pericm and peripi.
     */
    public void populartxtProdutoManifesto(List<ProdutoManifesto> listaProdutoManifestos) throws IOException {

    	String SAVEPATH = "C:/Android/cefas_txt/";
        File arquivo = new File(SAVEPATH + "ProdutoManifestoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (ProdutoManifesto produtoManifesto : listaProdutoManifestos) {
            bw.write(produtoManifesto.getCodprod() + ";" + Utils.verificaCaracter(produtoManifesto.getDescricao()) + ";" +
                     Utils.verificaCaracter(produtoManifesto.getEmbalagem()) + ";" + 
                     Utils.verificaCaracter(produtoManifesto.getUnidade())+";"+
                     produtoManifesto.getCodepto() + ";" +
                     produtoManifesto.getCodsec() + ";" +
                     produtoManifesto.getQtunitcx() + ";" +
                     produtoManifesto.getPesobruto() + ";" +
                     produtoManifesto.getVolume() + ";" +
                     Utils.verificaCaracter(produtoManifesto.getCodbarra()) + ";" +
                     produtoManifesto.getPercom()+";"+
                     produtoManifesto.getFilial()+";"+
                     produtoManifesto.getPericm() + ";" +
                     produtoManifesto.getPeripi());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("ProdutoManifestoDB");
    }
    
    
    /**
     * Writes one very long row per Parametro into ParametroDB.txt. The column list is
     * order-sensitive from end to end: a getter inserted or moved anywhere in the expression
     * shifts every later column of the imported table. Values are concatenated without
     * Utils.verificaCaracter, so nulls arrive as the text null.
     */
    public void populartxtParametro(List<Parametro> listaParametros) throws IOException {

        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "ParametroDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Parametro parametro : listaParametros) {
            // Several columns are fixed literals rather than getters: two S values between
            // getUsaGPS and getEstoqueUnificado, and 01 followed by S after
            // getTravarPedidoClienteBloqSemLimite. The static Tela.impressoraLeopard flag is read
            // at write time and selects one of two literals, each ending in its own semicolon, so
            // getEstoqueUnificadoTipo follows it directly.
            bw.write(parametro.getCodvend() + ";" + 
            		 parametro.getNome() + ";" +
                     parametro.getEmail() + ";" + 
                     parametro.getNumped() + ";" +
                     parametro.getUsuario() + ";" +
                     parametro.getSenha() + ";" +
                     parametro.getHost_ftp() + ";" +
                     parametro.getUsuario_ftp() + ";" +
                     parametro.getSenha_ftp() + ";" +
                     parametro.getCaminhoarqbanco() + ";" +
                     parametro.getHost_on() + ";" +
                     parametro.getUsuario_on() + ";" +
                     parametro.getSenha_on() + ";" +
                     parametro.getCodfilial()+";"+
                     parametro.getFilial()+";"+
                     parametro.getMaxitemnf() + ";" +
                     parametro.getVllimdebcred()+";"+
                     parametro.getVlsaldodebcred()+";"+
                     parametro.getDtultatualizacao() + ";" +
                     parametro.getDescautomat() + ";" +
                     parametro.getStatusftp()+";"+
                     parametro.getDebcredrca() + ";" +
                     parametro.getDescsaldoneg()+";"+
                     parametro.getPerdesc()+";"+
                     parametro.getPermiteDescItem()+";"+
                     parametro.getPerDescItem()+";"+
                     parametro.getQtdiasexportacao()+";"
                    		 +parametro.getNumcar()+";"+parametro.getLimitepadrao()+";"+parametro.getCobpadrao()+";"+parametro.getPlpagpadrao()+";"+parametro.getAplicadesc()+";"+parametro.getNumnotacar()+";"+parametro.getNumseriecar()+";"+parametro.getPrecoinipedido()
            
                     +";"+parametro.getDiasInativo()+";"+parametro.getBackup()+";"+parametro.getProdentrada()+";"+parametro.getNumpedrca()+";"+parametro.getPortaftp()+";"+parametro.getPortahost()+";"+parametro.getTipovenda()+";"+parametro.getPrecificacao()+";"+parametro.getVenderClienteBloqueado()+";"+parametro.getUsaConversaoEmb()
                    +";"+ parametro.getFilialRetira()+";"+parametro.getUsaProdutoTroca()+";"+parametro.getVlmimbk()+";"+parametro.getNumcar44() +";"+parametro.getNumseriecar44() +";"+parametro.getIsVendaManifesto()+";"+parametro.getPermiteBaixarDesdTitulos()+";"+parametro.getUsasaldoflex()+";"+parametro.getAlterarPrecDescQtd()+";"+parametro.getUsaRota()+
                    ";"+parametro.getTiporota()+";"+parametro.getPermiteVenderSemLimite()+";"+parametro.getNomeRelatorio()+";"+parametro.getReprocessValor()+";"+parametro.getPermiteVenderSemEstoque()+";"+parametro.getTxjuro()+";"+parametro.getPermulta()+";"+parametro.getNumdiastxjuro()+";"+parametro.getPermiteAlterarFatorMaster()+";"+parametro.getUsaGPS()+";"+"S"+";"+"S"+";"+parametro.getEstoqueUnificado()
                    + ";" + parametro.getUsaCheckin()+";"+parametro.getUsadescmaxperm()+";"+parametro.getVlsaldodebcredaux()+";"+parametro.getApresentaSTFV()+";"
                    +parametro.getTpcalcst()+";"+parametro.getEnviaEmailXML()+";"+parametro.getUsaManifestoEletronico()+";"+parametro.getNumcasasdecestoque()+";"+(Tela.impressoraLeopard? "LEOPARDOA7;" : "DPP350;") + parametro.getEstoqueUnificadoTipo()+";"
                    +parametro.getEstoquelote()   +";"+parametro.getPermiteTrocarFilTp()+";"+parametro.getControlabandeja()+";"+parametro.getPermiteimprimirnfcefv()+";"+parametro.getComissaovenda()+";"+parametro.getTravarPedidoClienteBloqSemLimite()+";"+"01"+";"+"S;"+
                    parametro.getTrocaPoliticaDesc()+";"+parametro.getRecalcularPedidoAlterar()+";"+parametro.getDescmisto()+";"+parametro.getBnf41() + ";" + parametro.getExibirBtPMinimo() + ";" +   
                    parametro.getEmitirBoletoSimples()+";"+parametro.getUsadebped_credfat() + ";" +  parametro.getPeracresflex() + ";" + parametro.getBloquearProdVencido() + ";" + parametro.getHoraReceberDados() +
                    ";" + parametro.getHoraEnviarDados() + ";" + parametro.getAprespracavendfiltr() + ";" + parametro.getGerarsaldoflexvenda()  + ";" + parametro.getUsaprodtrocavaria()+ ";" + parametro.getUsadescmisto2()  +
                    ";" + parametro.getUsadebcred_verbadesconto() + ";" + parametro.getVlsaldoverbadesconto()+ ";" + parametro.getVend_usadebcred_verbadesconto()  + ";" + parametro.getDescmaxdif_r0036() + ";" + parametro.getNaoexibirpercomrel() 
                    + ";" + parametro.getUsaprocprevenda()  + ";" + parametro.getNperpedsemlocchec()  + ";" + parametro.getReprocessaValorPedCli() 
                    + ";" + parametro.getDistanciaMaximaCLiente() 
                    + ";" + parametro.getUsaDistanciaCLiente()
                    + ";" + parametro.getUsaMotivo());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("ParametroDB");
    }
    
    
    /**
     * Fills two files in one pass: UltimaNegociacaoDB.txt gets the CabPed rows of each client, and
     * UltimaNegociacaoItemDB.txt gets the items of those pedidos. It runs one dao.cabped lookup
     * per client and, for a client with pedidos, one dao.itemPed lookup covering all of them.
     * IOExceptions are printed and not rethrown, so a failure can leave both files partly written
     * without the caller knowing.
     */
    public void populartxtCabPed(List<Cliente> listacliente) {
        BuscaDadosDAO dao = new BuscaDadosDAO();
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "UltimaNegociacaoDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        arquivo.delete();
        try {
            FileWriter fw = new FileWriter(arquivo, true);
            BufferedWriter bw = new BufferedWriter(fw);

            // The item file is prepared while the header writer is already open. Both writers stay
            // open across the whole client loop so populartxtItemPed can keep appending to the
            // shared item writer.
            File arquivoItemPed = new File(SAVEPATH + "UltimaNegociacaoItemDB.txt");
            try {
                arquivoItemPed.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }

            arquivoItemPed.delete();
            FileWriter fwItemPed = new FileWriter(arquivoItemPed, true);
            BufferedWriter bwitemPed = new BufferedWriter(fwItemPed);

            for (Cliente c : listacliente) {
                List<CabPed> peds = new ArrayList<>();
                // One lookup per client. For 200 clients this means 200 cabped calls plus up to
                // 200 itemPed calls.
                peds = dao.cabped(c.getClienteCodigo());
                for (CabPed cabPed : peds) {
                    // Ten fields per pedido: codcli, cliente, numped, dtemissao, vltotcont,
                    // vltabela, codplpag, codcob, tipo and descplano. cliente and descplano are
                    // written raw.
                    bw.write(cabPed.getCodcli() + ";" + cabPed.getCliente() + ";" + cabPed.getNumped() + ";" +
                             cabPed.getDtemissao() + ";" + cabPed.getVltotcont() + ";" +
                             cabPed.getVltabela() + ";" + cabPed.getCodplpag() + ";" +
                             cabPed.getCodcob() + ";" + cabPed.getTipo() + ";" +
                             cabPed.getDescplano());
                    bw.newLine();
                }

                // An empty list must not reach populartxtItemPed. That method cuts its joined text
                // at lastIndexOf(","), which returns -1 on an empty string and makes substring
                // throw StringIndexOutOfBoundsException.
                if (peds != null && !peds.isEmpty()) {

                    populartxtItemPed(peds, fwItemPed, arquivoItemPed, bwitemPed);
                }

            }
            // The writers are closed here and not in populartxtItemPed, because that method runs
            // once per client against the same item writer. Closing them earlier would make the
            // next client's item writes fail.
            bw.close();
            fw.close();
            bwitemPed.close();
            fwItemPed.close();
            // Only the header table's script is made here. The item script is written by
            // populartxtItemPed each time it runs, always with the same content. When no client
            // has pedidos, the item file is left empty and no item script is produced in this
            // call.
            criaSQL("UltimaNegociacaoDB");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void populartxtRotaDiaPeriodo(List<RotaDiaPeriodo> listaRotaDiaPeriodo) throws IOException {

         String SAVEPATH = "C:/Android/cefas_txt/";
         File arquivo = new File(SAVEPATH + "RotaDiaPeriodoDB.txt");
         try {
             arquivo.createNewFile();
         } catch (Exception e) {
         }
         arquivo.delete();
         FileWriter fw = new FileWriter(arquivo, true);
         BufferedWriter bw = new BufferedWriter(fw);
         for (RotaDiaPeriodo rotaDiaPeriodo : listaRotaDiaPeriodo) {
             bw.write(rotaDiaPeriodo.getCodCliente() + ";" + 
            		    rotaDiaPeriodo.getDatainicio() + ";" +
                        rotaDiaPeriodo.getDatafim() + ";" + 
                        rotaDiaPeriodo.getSequencia());
             bw.newLine();
         }
         bw.close();
         fw.close();
         
         criaSQL("RotaDiaPeriodoDB");
    }
    
    /**
     * Appends the items of the given pedidos through bw, which populartxtCabPed opened and later
     * closes; nothing is closed here. listaCabped must be non-empty. An IOException is printed and
     * swallowed, so populartxtCabPed moves on to its next client.
     */
    public void populartxtItemPed(List<CabPed> listaCabped, FileWriter fw, File arquivo, BufferedWriter bw) {
        BuscaDadosDAO dao = new BuscaDadosDAO();
        try {
            String cabs = "";
            for (CabPed cabPed : listaCabped) {
                // Joins the pedido numbers with a comma after each one, so pedidos 101 and 102
                // give 101,102, with a trailing comma.
                cabs = cabs + cabPed.getNumped() + ",";
            }
            // Cuts at the last comma, so 101,102, becomes 101,102.
            cabs = cabs.substring(0, cabs.lastIndexOf(","));
            List<ItemPed> itens = new ArrayList<>();
            // dao.itemPed receives the joined numbers as one string and returns the items of all
            // those pedidos from a single lookup.
            itens = dao.itemPed(cabs);
            for (ItemPed i : itens) {
                // Five fields per item: numped, codprod, the checked descricao, qtpedida and
                // pvenda. numped is the column shared with the UltimaNegociacaoDB rows.
                bw.write(i.getNumped() + ";" + i.getCodprod() + ";" + Utils.verificaCaracter(i.getDescricao()) + ";" + i.getQtpedida() + ";" + i.getPvenda());
                bw.newLine();
            }
            // The script is regenerated on every call with identical text, so only its presence
            // matters, not how many times it is written.
            criaSQL("UltimaNegociacaoItemDB");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the routes of one Agendarca into RotaDB.txt, one row per client per Rotadia. A null
     * agendarca, a null route list or an empty one still produces an empty RotaDB.txt and its
     * script, so earlier routes are cleared rather than kept.
     */
    public void populartxtAgendaRCA(Agendarca agendarca) throws IOException {
    	String SAVEPATH = "C:/Android/cefas_txt/";
        File arquivo = new File(SAVEPATH + "RotaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        // The pattern zero-pads day and month to two digits and writes a four-digit year. The
        // formatter is local to this call, since SimpleDateFormat instances are not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        if(agendarca != null && agendarca.getListarotas() != null && !agendarca.getListarotas().isEmpty()) {
            for (Rotadia r : agendarca.getListarotas()) {
                // Example: a Rotadia with id 3, sequencia 2 and clients 10 and 11 produces two
                // rows, 3;day;10;2 and 3;day;11;2. The sequencia belongs to the day, not to the
                // client, so every client in a day shares it.
                for (ClienteEntity c : r.getListaCodigos()) {
                    bw.write(r.getId() + ";" +
                                dateFormat.format(r.getDia()) + ";" +
                                c.getCodcli() + ";" +
                                r.getSequencia());
                    bw.newLine();
                }
            }
        }

        bw.close();
        fw.close();
        
        criaSQL("RotaDB");
    }

    /**
     * Four fields per AgendaRCASemanalAux: idrota, dia, codcli and sequencia. Unlike RotaDB, dia
     * is written by plain concatenation with no date formatting, so its text depends on the type
     * getDia returns. A null or empty list leaves an empty RotasemanalDB.txt plus its script.
     */
    public void populartxtAgendaSemanalRCA(List<AgendaRCASemanalAux> agendarcasemanal) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";
        File arquivo = new File(SAVEPATH + "RotasemanalDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        if(agendarcasemanal != null && agendarcasemanal != null && !agendarcasemanal.isEmpty()) {
            for (AgendaRCASemanalAux r : agendarcasemanal) {
                bw.write(r.getIdrota() + ";" +
                                r.getDia() + ";" +
                                r.getCodcli() + ";" +
                                r.getSequencia());
                bw.newLine();
            }
        }

        bw.close();
        fw.close();

        criaSQL("RotasemanalDB");
    }

    /**
     * Fourteen fields per MetaMarca, starting with percom and mix and ending with codMarca. nome
     * and descricao are written raw, without Utils.verificaCaracter.
     */
    public void populartxtMetaMarca(List<MetaMarca> listaMetaMarca) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";
        File arquivo = new File(SAVEPATH +"MetaMarcaDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (MetaMarca marca : listaMetaMarca) {
            bw.write(marca.getPercom() + ";"+marca.getMix()+";"+marca.getCodVend() + ";" + marca.getNome()
                    + ";" + marca.getCodSupervisor() + ";" + marca.getQtdeKg() + ";" + marca.getDescricao()
                    + ";" + marca.getTotPeso()+ ";" + marca.getQtNfs()+ ";" + marca.getQtCli()
                    + ";" + marca.getQtCliAtend()+ ";" + marca.getVlRecebimento()+ ";" + marca.getVlInad()
                    + ";" + marca.getCodMarca());
            bw.newLine();
        }

        bw.close();
        fw.close();
        criaSQL("MetaMarcaDB");
    }

    /**
     * Eleven fields per MetaFornec: dtinimeta, dtfimmeta, codfornec, fornecedor, vlmeta, vltotal,
     * vldevol, vendaliq, metaatendida, metaatingir and clientesatididos. fornecedor is written
     * raw.
     */
    public void populartxtMetaFornec(List<MetaFornec> listaMetaFornec) throws IOException {
        String SAVEPATH = "C:/Android/cefas_txt/";
        File arquivo = new File(SAVEPATH +"MetaFornecDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (MetaFornec fornec : listaMetaFornec) {
            bw.write(fornec.getDtinimeta() + ";"+fornec.getDtfimmeta()
                    +";"+fornec.getCodfornec()+";"+fornec.getFornecedor()
                    +";"+fornec.getVlmeta()+";"+fornec.getVltotal()
                    + ";" + fornec.getVldevol()+";"+fornec.getVendaliq()
                    + ";" + fornec.getMetaatendida() + ";"+fornec.getMetaatingir()
                    + ";" + fornec.getClientesatididos());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("MetaFornecDB");
    }

    /**
     * Four fields per MetaComDesc: codprod, percom, descricao and vlvendaliq. descricao is written
     * raw.
     */
    public void populartxtMetaComDesc(List<MetaComDesc> listaMetaComDesc)throws IOException{
        String SAVEPATH = "C:/Android/cefas_txt/";
        File arquivo = new File(SAVEPATH +"MetaComDescDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (MetaComDesc mcd : listaMetaComDesc) {
            bw.write(mcd.getCodprod() + ";" + mcd.getPercom()+";"+mcd.getDescricao()+";"+mcd.getVlvendaliq());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("MetaComDescDB");
    }

    /**
     * Three fields per Hist: codhist, historico and tipohist. historico is written raw.
     */
    public void populartxtHist(List<Hist> listaHist)throws IOException{
        String SAVEPATH = "C:/Android/cefas_txt/";

        File arquivo = new File(SAVEPATH + "HistDB.txt");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);
        for (Hist tot : listaHist) {
            bw.write(tot.getCodhist() + ";" + tot.getHistorico()+";"+tot.getTipohist());
            bw.newLine();
        }
        bw.close();
        fw.close();
        criaSQL("HistDB");
    }


    // Gera o script de importação (separador ";") do arquivo txt para a tabela de mesmo nome
    public void criaSQL(String tabela) throws IOException {
    	 // The script is written into the same fixed folder as the SAVEPATH text files. tabela
    	 // must be the txt base name without its extension: criaSQL("PracaDB") writes PracaDB.sql
    	 // for PracaDB.txt.
    	 final String SAVEPATH = "C:/Android/cefas_txt/"; 	
        File arquivo = new File(SAVEPATH + tabela + ".sql");
        try {
            arquivo.createNewFile();
        } catch (Exception e) {
        }
        // Uses the same delete-then-append sequence as the data files, so each call replaces the
        // earlier script instead of adding a second pair of commands to it.
        arquivo.delete();
        FileWriter fw = new FileWriter(arquivo, true);
        BufferedWriter bw = new BufferedWriter(fw);

        // This is a SQLite command-line shell dot-command. It must come before .import so the
        // shell splits each row on semicolons rather than on its default separator.
        bw.write(".separator \";\"");
        bw.newLine();
        // .import maps fields to columns by position, which is why each writer's field order is
        // fixed. The txt name is a relative path, so the script finds its data only when the shell
        // runs with the export folder as its working directory.
        bw.write(".import " + tabela + ".txt " + tabela);
        // No newline follows the last command. Closing bw flushes both lines to the file.
        bw.close();
        fw.close();
    }
}
