/*
 * Reads and writes the application's configuration through the Hibernate session that sits under
 * the JPA entity manager. It covers the single configuration table CONFIGURACAOFV, per-branch bank
 * settings in CONFIGURACAOBANCOFV, per-seller order numbers in CONTROLENUMPED and per-branch note
 * ranges in NOTASEXPFV, and it also builds lookup lists of payment plans, collection codes,
 * cash/bank accounts and branches. Most methods follow the same steps: store a freshly unwrapped
 * Session in the shared hibernateSession field, begin a transaction on it, take its JDBC
 * connection, run SQL, and close the connection in finally. Write methods that fail either roll
 * back through desfazerTransacao and rethrow a RuntimeException, or print or discard the error.
 * Read methods usually fall back to an empty string, null, 0, false or a partly filled result.
 */
package br.com.dao;

import br.com.lansato.Cobranca;
import br.com.lansato.Config;
import br.com.lansato.ConfigBanco;
import br.com.lansato.CxBanco;
import br.com.lansato.Filial;
import br.com.lansato.NotasExpFV;
import br.com.lansato.PlanoPagto;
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
import org.springframework.transaction.annotation.Transactional;

public class TelaConfigDAO {

	/**
	 * Set by a field initializer that copies the static entity manager from BuscaDadosDAO, so it
	 * already has a value at construction whether or not the "server" unit is ever injected. The
	 * initializer on the next field runs after this one and needs this value to be non-null.
	 */
	@PersistenceContext(unitName = "server")
	private EntityManager entityManager = BuscaDadosDAO.entityManager;

	/**
	 * Unwrapped once at construction. Most methods replace it before use, but inserirConfig,
	 * inserirConfigBco2, atualizarConfig, atualizarConfigBco2 and senhaSupervisor use whatever
	 * session was stored last. desfazerTransacao rolls back the transaction of this stored
	 * session, so it must be the one the failing method began.
	 */
	private Session hibernateSession = entityManager.unwrap(Session.class);


	 /**
	  * Saves a new Config through JPA inside a transaction that is begun and committed by hand on
	  * the stored session, and flushes after the commit. Any exception is printed and swallowed,
	  * so the caller cannot tell whether the row was written.
	  */
	 @Transactional
	 public void inserirConfig(Config config) {
		try{
			hibernateSession.getTransaction().begin();
			entityManager.persist(config);
			hibernateSession.getTransaction().commit();
			entityManager.flush();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	 }
	 
	 
	 /**
	  * Same JPA flow as inserirConfig, but for a ConfigBanco. inserirConfigBco writes the same
	  * table with plain SQL instead.
	  */
	 @Transactional
	 public void inserirConfigBco2(ConfigBanco config) {
		try{
			hibernateSession.getTransaction().begin();
			entityManager.persist(config);
			hibernateSession.getTransaction().commit();
			entityManager.flush();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	 }
	 
	 
	 /**
	  * Inserts one CONFIGURACAOBANCOFV row with a parameterized INSERT on the session's JDBC
	  * connection. On failure it prints the error and returns without rolling back or rethrowing.
	  */
	 public void inserirConfigBco(ConfigBanco config) {
		 
		Connection conn = null;					
		 
		try{
			// Re-unwraps the session first, so the commit below ends the same transaction whose
			// connection runs the INSERT.
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("INSERT INTO CONFIGURACAOBANCOFV(CODFILIAL, ACEITE, BANCOPADRAOFV, CIP, COBRAJUROMORA, EMITIRBOLETOSIMPLES, \n");
			sql.append("\t\tENVIARBOLETOEMAIL, ESPECIE, INSTRUCOESCEDENTE, LOCALPAGAMENTO) \n");
			// Ten placeholders match the ten columns listed above and are bound in that order
			// below. Adding a column means adding a column name, a placeholder and a setString
			// index together.
			sql.append("VALUES (?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?, \n");
			sql.append("?) \n");
			
			PreparedStatement st = conn.prepareStatement(sql.toString());
			st.setString(1, config.getCodfilial());
			st.setString(2, config.getAceite());
			st.setString(3, config.getBancoPadraoFv());
			st.setString(4, config.getCip());
			st.setString(5, config.getCobrajuromora());
			st.setString(6, config.getEmitirBoletoSimples());
			st.setString(7, config.getEnviarBoletoEmail());
			st.setString(8, config.getEspecie());
			st.setString(9, config.getInstrucoescedente());
			st.setString(10, config.getLocalPagamento());
			st.executeUpdate();
			st.close();
			hibernateSession.getTransaction().commit();
			
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			try{
			 // conn is still null if unwrapping, begin or connection() threw. close then raises a
			 // NullPointerException, which the empty catch absorbs.
			 conn.close();
			}catch(Exception e1){}
		}
	 }


	/**
	 * Merges the given Config through JPA. Returns 1 after a successful commit and 0 after any
	 * exception, and the exception is only printed.
	 */
	@Transactional
	 public int atualizarConfig(Config config) {
		try{
			hibernateSession.getTransaction().begin();
			entityManager.merge(config);
			hibernateSession.getTransaction().commit();
			return 1;
		}catch(Exception ex){
			ex.printStackTrace();
			return 0;
		}
	 }
	 
	 
	 /**
	  * ConfigBanco counterpart of atualizarConfig, with the same 1 or 0 result.
	  */
	 @Transactional
	 public int atualizarConfigBco2(ConfigBanco config) {	
		try{
			hibernateSession.getTransaction().begin();
			entityManager.merge(config);
			hibernateSession.getTransaction().commit();
			return 1;
		}catch(Exception ex){
			ex.printStackTrace();
			return 0;
		}
	 }
	 
	 
	 /**
	  * Updates CONFIGURACAOBANCOFV rows selected by the config's own branch code. Unlike
	  * inserirConfigBco, a failure here rolls back the transaction and is rethrown wrapped in a
	  * RuntimeException.
	  */
	 public void atualizarConfigBco(ConfigBanco config) {	
		 
		Connection conn = null;					
			
		try{
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("UPDATE CONFIGURACAOBANCOFV \n");
			sql.append("SET CODFILIAL = ?, \n");
			sql.append("    ACEITE = ?, \n");
			sql.append("    BANCOPADRAOFV = ?, \n");
			sql.append("    CIP = ?, \n");
			sql.append("    COBRAJUROMORA = ?, \n");
			sql.append("    EMITIRBOLETOSIMPLES = ?, \n");
			sql.append("    ENVIARBOLETOEMAIL = ?, \n");
			sql.append("    ESPECIE = ?, \n");
			sql.append("    INSTRUCOESCEDENTE = ?, \n");
			sql.append("    LOCALPAGAMENTO = ? \n");
			sql.append(" \n");
			// The branch code is bound twice: parameter 1 sets CODFILIAL and parameter 11 picks
			// the rows, so this method cannot move a row to another branch. For codfilial "1" only
			// rows with CODFILIAL '1' change. If no row matches, zero rows are updated and no
			// error is raised.
			sql.append("WHERE CODFILIAL = ? \n");
			
			PreparedStatement st = conn.prepareStatement(sql.toString());
			st.setString(1, config.getCodfilial());
			st.setString(2, config.getAceite());
			st.setString(3, config.getBancoPadraoFv());
			st.setString(4, config.getCip());
			st.setString(5, config.getCobrajuromora());
			st.setString(6, config.getEmitirBoletoSimples());
			st.setString(7, config.getEnviarBoletoEmail());
			st.setString(8, config.getEspecie());
			st.setString(9, config.getInstrucoescedente());
			st.setString(10, config.getLocalPagamento());
			st.setString(11, config.getCodfilial());
			st.executeUpdate();
			st.close();
			// The flush runs before the commit, so any pending JPA changes in the entity manager
			// are written inside this transaction.
			entityManager.flush();
			hibernateSession.getTransaction().commit();
			
		}catch(Exception ex){
			ex.printStackTrace();
			desfazerTransacao();
			throw new RuntimeException(ex);
		}finally{
			try{
				conn.close();
			}catch(Exception e){}
		}
		
	 }

	/**
	 * Builds a Config from the first row of CONFIGURACAOFV, copying one column into each setter.
	 * If the table is empty, it returns the Config built by the no-argument constructor with
	 * nothing set. Errors are printed and rethrown wrapped, and the statement, result set and
	 * connection are closed through the Statement overload of fechaObjetosBanco.
	 */
	public Config getConfiguracao() {
		
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;
		
		Config c = new Config();
		
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			
			st = conn.createStatement();
			String slqconfig = "select * from CONFIGURACAOFV";
			rs = st.executeQuery(slqconfig);
			// Only the first row is read, so the table is treated as holding a single
			// configuration row.
			if (rs.next()) {
				// getInt, getLong and getDouble return 0 for SQL NULL, so numeric settings come
				// back as 0 where the column is empty, while getString settings come back as null.
				c.setId(rs.getInt("ID"));
				c.setDiasExp(rs.getInt("DIASEXP"));
				c.setDiasInativo(rs.getInt("DIASINATIVO"));
				c.setEstoqueNegativo(rs.getString("ESTOQUENEGATIVO"));
				c.setHostFTP(rs.getString("HOSTFTP"));
				c.setHostServer(rs.getString("HOSTSERVER"));
				c.setPasswordFTP(rs.getString("PASSWORDFTP"));
				c.setPrecificacao(rs.getString("PRECIFICACAO"));
				c.setUserFTP(rs.getString("USERFTP"));
				c.setExpinterna(rs.getString("EXPINTERNA"));
				c.setSenhaAcesso(rs.getString("SENHAACESSO"));
				c.setAplicaDesc(rs.getString("APLICADESC"));
				c.setEstFilial(rs.getString("ESTFILIAL"));
				c.setCobrancaPadrao(rs.getString("COBRANCAPADRAO"));
				c.setPlanoPagto(rs.getLong("PLANOPAGTO"));
				c.setLimitePadrao(rs.getDouble("LIMITEPADRAO"));
				c.setVlMinPed(rs.getDouble("VLMINPED"));
				
				// Caminho de banco exclusivo, quando definido, sobrepõe o caminho configurado
				if(Tela.CAMINHO_BANCO_EXCLUSIVA != null && !Tela.CAMINHO_BANCO_EXCLUSIVA.equals("")) {
					// Null and "" are treated the same, so an empty exclusive path falls back to
					// the CAMINHO column.
					c.setCaminho(Tela.CAMINHO_BANCO_EXCLUSIVA);
				}else {
					c.setCaminho(rs.getString("CAMINHO"));
				}
				
				c.setParamCodFilial(rs.getString("PARAMCODFILIAL"));
				c.setEmail(rs.getString("EMAIL"));
				c.setSenhaEmail(rs.getString("SENHAEMAIL"));
				c.setUsaCodPrinc(rs.getString("USACODPRINC"));
				c.setUsaAutEstoque(rs.getString("USAAUTESTOQUE"));
				// Setter and column names do not always match: TEMPOAUTESTOQUE feeds
				// setTempoAltEstoque. Search by column name when tracing a setting back to the
				// database.
				c.setTempoAltEstoque(rs.getInt("TEMPOAUTESTOQUE"));
				c.setTempoBackup(rs.getInt("TEMPOBACKUP"));
				c.setProdentrada(rs.getInt("PRODENTRADA"));
				c.setPortaftp(rs.getInt("PORTAFTP"));
				c.setPortahost(rs.getLong("PORTAHOST"));
				c.setTipovenda(rs.getString("TIPOVENDA"));
				c.setSenhaConfig(rs.getString("SENHACONFIG"));	
				c.setVenderClienteBloq(rs.getString("VENDERCLIENTEBLOQ"));
				c.setUsaConversaoEmb(rs.getString("USACONVERSAOEMB"));
				c.setFilialRetira(rs.getString("FILIALRETIRA"));
				c.setMetasProduto(rs.getString("METASPRODUTO"));
				c.setUsaProdutoTroca(rs.getString("USAPRODUTOTROCA"));
				c.setCobrancas(rs.getString("COBRANCAS"));
				c.setPermiteBaixarDesdTitulos(rs.getString("PERMITEBAIXARDESDTITULOS"));
				c.setPermiteVenderSemEstoque(rs.getString("PERMITEVENDERSEMESTOQUE"));
				c.setUsaFabricanteVendedor(rs.getString("USAFABRICANTEVENDEDOR"));
				c.setAlterarPrecDescQtd(rs.getString("ALTERARPRECDESCQTD"));
				c.setPermiteVenderSemLimite(rs.getString("PERMITEVENDERSEMLIMITE"));
				c.setNomeRelatorio(rs.getString("NOMERELATORIO"));
				c.setReprocessaValor(rs.getString("REPROCESSAVALOR"));
				c.setPermiteAlterarFatorMaster(rs.getString("PERMITEALTERARFATORMASTER"));
				c.setUsaGPS(rs.getString("USAGPS"));
				c.setEstoqueUnificado(rs.getString("ESTOQUEUNIFICADO"));
				c.setEstoqueUnificadoTipo(rs.getString("ESTOQUEUNIFICADOTIPO"));
				c.setEstoqueLote(rs.getString("ESTOQUELOTE"));
				c.setUsacheckin(rs.getString("USACHECKIN"));
				c.setApresentaSTFV(rs.getString("APRESENTASTFV"));
				c.setEnviaEmailXML(rs.getString("ENVIAEMAILXML"));
				c.setBancoPadraoFv(rs.getString("BANCOPADRAOFV"));
				c.setAceite(rs.getString("ACEITE"));
				c.setCip(rs.getString("CIP"));
				c.setCobrajuromora(rs.getString("COBRAJUROMORA"));
				c.setEspecie(rs.getString("ESPECIE"));
				c.setInstrucoescedente(rs.getString("INSTRUCOESCEDENTE"));
				c.setLocalPagamento(rs.getString("LOCALPAGAMENTO"));
				c.setPermiteTrocarFilTp(rs.getString("PERMITETROCARFILTP"));
				// The column names are abbreviated, as are DVENCPROD and REPROCVLREPETPEDCLI
				// further down. Keep these names exactly as written when adding fields, because
				// getString throws an SQLException for an unknown column and that aborts the whole
				// load.
				c.setTravarPedidoClienteBloqSemLimite(rs.getString("TRAVARPEDCLIBLOQSEMLIM"));
				
				c.setTrocaPoliticaDesc(rs.getString("TROCAPOLITICADESC"));
				
				c.setRecalcularPedidoAlterar(rs.getString("RECALCULARPEDALTERAR"));
				
				c.setTipocomissao(rs.getString("TIPOCOMISSAO"));
				c.setBnf41(rs.getString("BNF41"));
				c.setExibirBtPMinimo(rs.getString("EXIBIRBTPMINIMO"));

                c.setEmitirBoletoSimples(rs.getString("EMITIRBOLETOSIMPLES"));
                c.setDiasVencProd(rs.getInt("DVENCPROD"));
                c.setEnviarDanfeEmail(rs.getString("ENVIARDANFEEMAIL"));
                c.setEnviarBoletoEmail(rs.getString("ENVIARBOLETOEMAIL"));
                c.setBloquearProdVencido(rs.getString("BLOQUEARPRODVENCIDO"));
                c.setUsaprodtrocavaria(rs.getString("USAPRODTROCAVARIA"));
                c.setHoraReceberDados(rs.getLong("HORARECEBERDADOS")); 
                c.setHoraEnviarDados(rs.getLong("HORAENVIARDADOS"));
                c.setAprespracavendfiltr(rs.getString("APRESPRACAVENDFILTR"));
                c.setExpAutoMinutos(rs.getInt("EXPAUTOMINUTOS"));
                c.setUtilExpAuto(rs.getString("UTILEXPAUTO"));
                c.setNaoexibirpercomrel(rs.getString("NAOEXIBIRPERCOMREL"));
            	c.setUltVersao(rs.getString("ULTVERSAO"));	                
                c.setNperpedsemlocchec(rs.getString("NPERPEDSEMLOCCHEC")); 
                c.setReprocessaValorPedCli(rs.getString("REPROCVLREPETPEDCLI"));
                c.setDistanciaMaximaCLiente(rs.getDouble("DISTANCIAMAXIMACLIENTE"));
                c.setUsaDistanciaCLiente(rs.getString("USADISTANCIACLIENTE"));
                c.setUsaMotivo(rs.getString("USAMOTIVO"));

			}
			// Returning from inside try still runs finally, so the JDBC objects are closed after
			// the Config is built.
			return c;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}
	 }
	
	/**
	 * Loads the bank settings of one branch from ConfiguracaoBancoFV. If no row matches or any
	 * exception occurs, it returns the ConfigBanco created up front rather than null, and the
	 * exception is discarded. Callers therefore cannot tell a missing row from a failure.
	 */
	public ConfigBanco getConfiguracaoBanco(String codfilial) {
		
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		
		// The same instance is returned on every path. An exception partway through the mapping
		// therefore returns an object with only the earlier fields set.
		ConfigBanco c = new ConfigBanco();
		
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			
			String slqconfig = "select * from ConfiguracaoBancoFV where codfilial = ? ";
			st = conn.prepareStatement(slqconfig);
			st.setString(1, codfilial);
			rs = st.executeQuery();
			if (rs.next()) {

				c.setCodfilial(rs.getString("CODFILIAL"));
				c.setBancoPadraoFv(rs.getString("BANCOPADRAOFV"));
				c.setAceite(rs.getString("ACEITE"));
				c.setCip(rs.getString("CIP"));
				c.setCobrajuromora(rs.getString("COBRAJUROMORA"));
				c.setEspecie(rs.getString("ESPECIE"));
				c.setInstrucoescedente(rs.getString("INSTRUCOESCEDENTE"));
				c.setLocalPagamento(rs.getString("LOCALPAGAMENTO"));
				c.setEmitirBoletoSimples(rs.getString("EMITIRBOLETOSIMPLES"));
				c.setEnviarBoletoEmail(rs.getString("ENVIARBOLETOEMAIL"));

			}
			return c;
		} catch (Exception ex) {
			return c;
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}
	 }

	/**
	 * Returns USACODBARRA from the first row of PARAMETRO joined to FILIAL on CODFILIAL, or ""
	 * when the join is empty. It runs on the connection passed in and does not close it.
	 */
	private String precificacao(Connection conn) throws SQLException {
		String usacodbarra= "";
		Statement st = conn.createStatement();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT USACODBARRA FROM PARAMETRO, FILIAL \n");
		sql.append("WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL \n");
		ResultSet rs = st.executeQuery(sql.toString());
		if(rs.next()){
			usacodbarra = rs.getString("USACODBARRA");
		}
	return usacodbarra;
	}

	/**
	 * Writes the given string to FILIAIS in every CONFIGURACAOFV row, because the UPDATE has no
	 * WHERE clause. getFilaisS reads the value back. Exceptions are discarded without logging or
	 * rollback.
	 */
	public void insertFilial(String filial){
			
			Connection conn = null;
			 
		    try{
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			   conn = hibernateSession.connection();
				String sql = "UPDATE CONFIGURACAOFV SET FILIAIS=?";
				PreparedStatement st = conn.prepareStatement(sql);
				st.setString(1, filial);
				st.executeUpdate();
				st.close();
				hibernateSession.getTransaction().commit();
				entityManager.flush();
			} catch (Exception ex) {
					
				} finally{
				      try{
					    conn.close();
				      }catch(Exception e){}
				}		 
		}
	
	/**
	 * Writes its argument, despite the parameter name, into the COBRANCAS column of every
	 * CONFIGURACAOFV row. getConfiguracao loads that column through setCobrancas. Failures are
	 * silent, as in insertFilial.
	 */
	public void insertCobrancas(String filial){
		
		 Connection conn = null;
		 
		try{
		 hibernateSession = entityManager.unwrap(Session.class);
		 hibernateSession.getTransaction().begin();
		     conn = hibernateSession.connection();
			 String sql = "UPDATE CONFIGURACAOFV SET COBRANCAS=?";
			 PreparedStatement st = conn.prepareStatement(sql);
			 st.setString(1, filial);
			 st.executeUpdate();
			 st.close();
			 hibernateSession.getTransaction().commit();
			 entityManager.flush();
		}catch(Exception ex){
			
		}finally{
			try{
			conn.close();
			}catch(Exception e){}
		}
		 
	}
	
	/**
	 * Returns FILIAIS from the first CONFIGURACAOFV row. The result is null when the table is
	 * empty, when an exception occurs, or when the column itself is null, so null alone does not
	 * say which case happened.
	 */
	public String getFilaisS() {
		
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;
		
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			
			st = conn.createStatement();
			String slqfilial = "select FILIAIS from CONFIGURACAOFV";
			rs = st.executeQuery(slqfilial);
			if (rs.next()) {
				String f = "";
				f = rs.getString("FILIAIS");
				
				return f;
			} else {
				return null;
			}

		} catch (Exception e) {
			return null;
		}finally{
			fechaObjetosBanco(conn, rs, st);
		}

	}

	/**
	 * Reads the stored order number of one seller from CONTROLENUMPED. Returns null when the
	 * seller has no row or on error, and 0 when NUMPEDRCA is NULL because getLong maps NULL to 0.
	 * salvarNumPed writes the same column.
	 */
	public Long getNumPedRCA(int vend) {
	
		  Connection conn = null;
		  
		try{
		 hibernateSession = entityManager.unwrap(Session.class);

		 hibernateSession.getTransaction().begin();

		 conn = hibernateSession.connection();

		 Statement st = conn.createStatement();
		 // The int is concatenated as text. For vend 15 the query ends in "WHERE CODVEND =15".
		 String slqnum = "SELECT NUMPEDRCA FROM CONTROLENUMPED WHERE CODVEND =" +vend;
		 ResultSet rs = st.executeQuery(slqnum);
			if(rs.next()){
				Long s = 0L;
				 s = rs.getLong("NUMPEDRCA");
				 
		    	return s;
			  }else {
			  return null;
			  }
		
		}catch (Exception e){
			return null;
		}finally{
		  try{
			 conn.close();
		   }catch(Exception e){}  
		}
		 
		
	}

	/**
	 * Returns true only when a supervisor row matches both the name and SENHAPARAMAFV exactly. It
	 * uses the stored hibernateSession without unwrapping or beginning a transaction, so it
	 * depends on the session left by construction or by the last method that refreshed the field.
	 */
	public boolean senhaSupervisor(String nome,String senha){

		String result = new String();
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String sql = "select nome,senhaparamafv from supervisor where nome = ? and senhaparamafv = ?";
			con = hibernateSession.connection();	
			stmt = con.prepareStatement(sql);
			stmt.setString(1, nome);
			stmt.setString(2, senha);

			rs = stmt.executeQuery();
			if (rs.next()) {
				return true;			
			}else{
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace(); 
		} finally {
			  try{
					con.close();
				}catch(SQLException x){
					x.printStackTrace();
				}
		}

		// Reached only after an exception in try has been printed, because both branches of the if
		// return earlier.
		return false;
	}
	
	
	/**
	 * Sets senhaConfig in every CONFIGURACAOFV row; getConfiguracao reads it back as SENHACONFIG.
	 * A failure rolls back through desfazerTransacao and is rethrown wrapped.
	 */
	public void alterarSenhaConfig(String senhaConfig){
		
		Connection conn = null;
		
		try{
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			String sql = "UPDATE CONFIGURACAOFV SET senhaConfig =?";
			PreparedStatement st = conn.prepareStatement(sql);
			st.setString(1, senhaConfig);
			st.executeUpdate();
			st.close();
			entityManager.flush();
			hibernateSession.getTransaction().commit();
			
		}catch(Exception ex){
			ex.printStackTrace();
			desfazerTransacao();
			throw new RuntimeException(ex);
			
		}finally{
			try{
				conn.close();
			}catch(Exception e){}
		}
	}
	
	
	/**
	 * Lists payment plans whose dtexclusao is null, ordered by description, keeping only the code
	 * and the description. pagtos is never reassigned, so the result is never null. On error it is
	 * simply whatever rows were added before the failure.
	 */
	public List<PlanoPagto> getPlPgto() {

		List<PlanoPagto> pagtos = new ArrayList<>();

		
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;
		
		try {
			
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			st = conn.createStatement();

			String slqFilial = "select codplpag,descricao from planopagto where dtexclusao is null order by descricao";
			rs = st.executeQuery(slqFilial);

			while (rs.next()) {
				PlanoPagto p = new PlanoPagto();
				p.setPlanoPagtoCodPlPag(rs.getInt("codplpag"));
				p.setPlanoPagtoDescricao(rs.getString("descricao"));
				pagtos.add(p);
			}
		} catch (Exception ex) {
			
		}finally{
			try{
				conn.close();
			}catch(Exception e){}
		}

		return pagtos;

	}

	/**
	 * Lists every collection code in code order, with the same error behaviour as getPlPgto: a
	 * non-null list that may be partial or empty.
	 */
	public List<Cobranca> getCob() {

		List<Cobranca> cobrancas = new ArrayList<>();

		
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;
		
		try {
			
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			st = conn.createStatement();

			String slqFilial = "select codcob from cobranca order by codcob";
			rs = st.executeQuery(slqFilial);

			while (rs.next()) {
				Cobranca c = new Cobranca();
				c.setCobrancaCodCob(rs.getString("codcob"));
				
			cobrancas.add(c);
			}
		} catch (Exception ex) {
			
		}finally{
			try{
				conn.close();
			}catch(Exception e){}
		}

		return cobrancas;

	}
	
	
	/**
	 * Lists cash/bank accounts whose DTEXCLUSAO is null, ordered by CODCXBCO. Exceptions are
	 * swallowed and the list gathered so far is returned.
	 */
	public List<CxBanco> getBancos(){
		
		List<CxBanco> bancos = new ArrayList<>();
		
		Connection conn = null;
		
		try{
		 hibernateSession = entityManager.unwrap(Session.class);
		 hibernateSession.getTransaction().begin();
		 conn = hibernateSession.connection();
		 
		 Statement st = conn.createStatement();
		 StringBuffer sql = new StringBuffer();
		 
		 sql.append("SELECT CODCXBCO, NOME FROM CXBANCO \n");
		 sql.append("WHERE CXBANCO.DTEXCLUSAO IS NULL ORDER BY CODCXBCO \n");
		 ResultSet rs = st.executeQuery(sql.toString());
		 
		 while(rs.next()){
			 
			 CxBanco b = new CxBanco();
			 b.setCodcxbco(rs.getString("CODCXBCO"));
			 b.setNome(rs.getString("NOME"));
			 bancos.add(b);
		 }
		 
		 
		}catch(Exception ex){
			
		}finally{
			try{
				conn.close();
			}catch(Exception e){}
		}
		 
		return bancos;
	}
	
	
	/**
	 * Lists all branches ordered by code, with no exclusion filter. Errors leave an empty or
	 * partial list.
	 */
	public List<Filial> getFiliais(){
		
		List<Filial> filiais = new ArrayList<>();
		
		Connection conn = null;
		
		try{
		 hibernateSession = entityManager.unwrap(Session.class);
		 hibernateSession.getTransaction().begin();
		 conn = hibernateSession.connection();
		 
		 Statement st = conn.createStatement();
		 StringBuffer sql = new StringBuffer();
		 
		 sql.append("SELECT CODFILIAL, FILIAL FROM FILIAL ORDER BY CODFILIAL \n");
		 ResultSet rs = st.executeQuery(sql.toString());
		 
		 while(rs.next()){
			 
			 Filial f = new Filial();
			 f.setCodFilial(rs.getString("CODFILIAL"));
			 f.setFilial(rs.getString("FILIAL"));
			 filiais.add(f);
		 }
		 
		 
		}catch(Exception ex){
			
		}finally{
			try{
				conn.close();
			}catch(Exception e){}
		}
		 
		return filiais;
		
	}
	
	/**
	 * Returns "S" when at least one seller has USAMANIFESTOELETRONICO = 'S' and TIPOVEND other
	 * than 'I'. Otherwise it returns "". A count of 3 gives "S", and a count of 0 or any exception
	 * gives "".
	 */
	public String retornarParametroUsaManifestoEletronico() {
		String usa = "";
		Connection conn = null;
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			Statement st = conn.createStatement();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT COUNT(CODVEND) AS QTDE FROM VENDEDOR WHERE USAMANIFESTOELETRONICO = 'S' AND TIPOVEND <> 'I' \n");
			
			ResultSet rs = st.executeQuery(sql.toString());
			if(rs.next()){
				int qtde = rs.getInt("QTDE");
				if(qtde > 0) {
					usa = "S";
				}
			}
		}catch(Exception ex){
		} 
		finally {
			try{
				conn.close();
			}catch(Exception e){}
		}
		return usa;
	}
	
	/**
	 * Returns USALOTE from the first PARAMETRO row. It gives "" when there is no row or on error,
	 * and null when the column is NULL.
	 */
	public String retornarUsaLoteEstoque() {
		String usa = "";
		Connection conn = null;
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			Statement st = conn.createStatement();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT USALOTE FROM PARAMETRO \n");
			
			ResultSet rs = st.executeQuery(sql.toString());
			if(rs.next()){
				usa = rs.getString("USALOTE");
			}
		}catch(Exception ex){
			return "";
		} 
		finally {
			try{
				conn.close();
			}catch(Exception e){}
		}
		return usa;
	}
	
/**
 * Counts order items on orders matching the given load number and type whose NUMLOTE is NULL, '0'
 * or ''. Each IN (?) binds a single string, so a value such as "1,2" is compared as one literal
 * rather than as a list. An error returns 0, the same as finding no such items.
 */
public int itensSemLote(String tipo, String numcar) {
		
		int qt = 0;
		Connection conn = null;
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT COUNT(ITEMPED.NUMPED) AS QT FROM ITEMPED, CABPED WHERE ITEMPED.NUMPED = CABPED.NUMPED \n");
			sql.append("AND CABPED.NUMCAR IN (?) AND CABPED.TIPO IN (?) \n");
			sql.append("AND (ITEMPED.NUMLOTE IS NULL OR ITEMPED.NUMLOTE = '0' OR ITEMPED.NUMLOTE = '') \n");
			
			PreparedStatement st = conn.prepareStatement(sql.toString());
			st.setString(1, numcar);
			st.setString(2, tipo);
			ResultSet rs = st.executeQuery();
			if(rs.next()){
				qt = rs.getInt("QT");
			}
		}catch(Exception ex){
			return 0;
		} 
		finally {
			try{
				conn.close();
			}catch(Exception e){}
		}
		return qt;
	}

	/**
	 * Same pattern as retornarUsaLoteEstoque, but reads ESTOQUELOTE from CONFIGURACAOFV, the
	 * column getConfiguracao maps to setEstoqueLote, rather than the PARAMETRO table.
	 */
	public String retornarUsaLoteEstoqueConfig() {
		String usa = "";
		Connection conn = null;
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			Statement st = conn.createStatement();
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT ESTOQUELOTE FROM CONFIGURACAOFV \n");
			
			ResultSet rs = st.executeQuery(sql.toString());
			if(rs.next()){
				usa = rs.getString("ESTOQUELOTE");
			}
		}catch(Exception ex){
			return "";
		} 
		finally {
			try{
				conn.close();
			}catch(Exception e){}
		}
		return usa;
	}
	
	/**
	 * Overwrites NUMPEDRCA for one seller and commits. If the seller has no CONTROLENUMPED row,
	 * zero rows change and no row is inserted. A failure rolls back and is rethrown wrapped.
	 */
	public void salvarNumPed(long numped,int codvend) {
		Connection conn = null;
		try {
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			//Criação de statement
			Statement st = conn.createStatement();
			// Both values are concatenated into the SQL, with numped inside quotes. numped 1200
			// and codvend 15 give "UPDATE CONTROLENUMPED SET NUMPEDRCA ='1200' where codvend =15".
			String sql = "UPDATE CONTROLENUMPED SET NUMPEDRCA ='"+numped+"' where codvend ="+codvend;
			st.executeUpdate(sql);
			st.close();
			entityManager.flush();
			hibernateSession.getTransaction().commit();
		} catch (Exception ex) {
			ex.printStackTrace();
			desfazerTransacao();
			throw new RuntimeException(ex);
			
		} finally {
			try {
				conn.close();
			} catch (Exception e) {
			}
		}
	}
	
	
	/**
	 * Inserts one note-range row for a branch. Nothing here checks for an existing row;
	 * existeNotaExp reports whether one is already there. A failure rolls back and is rethrown
	 * wrapped.
	 */
	public void salvarNotasExp(NotasExpFV notas){
		
		Connection conn = null;
		
		try{
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			
			String sql  = "INSERT INTO NOTASEXPFV(CODFILIAL, NOTAINI, NOTAFIM,NUMCX) "
					+ "VALUES (?,?,?,?)";
			PreparedStatement st = conn.prepareStatement(sql);
			st.setString(1, notas.getCodfilial());
			st.setString(2, notas.getNotaini());
			st.setString(3, notas.getNotafim());
			st.setString(4, notas.getNumcx());
			st.executeUpdate();
			st.close();
			entityManager.flush();
			hibernateSession.getTransaction().commit();
		}catch(Exception ex){
			ex.printStackTrace();
			desfazerTransacao();
			throw new RuntimeException(ex);
			
		}finally{
			try{
				 conn.close();
			}catch(Exception e){}
		}
		
	}
	
    /**
     * Updates the note range of every NOTASEXPFV row for the branch. The branch code is bound last
     * here, whereas salvarNotasExp binds it first. Exceptions are discarded, so a failed update
     * looks like a successful one.
     */
    public void alterarNotasExp(NotasExpFV notas) {
    	
 	 Connection conn = null;
 	  
     try {
         hibernateSession = entityManager.unwrap(Session.class);
         hibernateSession.getTransaction().begin();
         
         conn = hibernateSession.connection();
         
         String sql = "UPDATE NOTASEXPFV SET  "
                 + "NOTAINI = ?, "
                 + "NOTAFIM = ?, "
                 + "NUMCX = ? "
                 + "WHERE CODFILIAL = ? ";

         PreparedStatement st = conn.prepareStatement(sql);
         st.setString(1, notas.getNotaini());
         st.setString(2, notas.getNotafim());
         st.setString(3, notas.getNumcx());
         st.setString(4, notas.getCodfilial());
         st.executeUpdate();
         st.close();
         hibernateSession.getTransaction().commit();
         entityManager.flush();
         } catch (Exception ex) {
        	
         } finally {
        	try{
               conn.close();
        	}catch (Exception ex) {
         }
                 
      }
    }

	   /**
	    * Deletes every NOTASEXPFV row for the branch, and a missing row is not an error. Failures
	    * are discarded without rollback.
	    */
	   public void removerNotaExp(String codfilial) {
			
			Connection conn = null;
			
			 try {
	             hibernateSession = entityManager.unwrap(Session.class);
	             hibernateSession.getTransaction().begin();
	             
	             conn = hibernateSession.connection();
	             
	             String sql = "DELETE FROM NOTASEXPFV WHERE CODFILIAL = ? ";
	             PreparedStatement st = conn.prepareStatement(sql);
	             st.setString(1, codfilial);
	             st.executeUpdate();
	             st.close();
	             hibernateSession.getTransaction().commit();
	             entityManager.flush();
	            } catch (Exception ex) {
	               
	            } finally {
	            	
	            	try{
	                   conn.close();
	            	}catch (Exception ex) {
	                }
	                     
	         }
		}
	   
	   /**
	    * Returns true when the count of NOTASEXPFV rows for the branch is above 0. It returns
	    * false when there are none or when any exception occurs.
	    */
	   public boolean existeNotaExp(String codfilial) {
			
			Boolean existe = false;
			Connection conn = null;
			
			try{
				hibernateSession = entityManager.unwrap(Session.class);
				hibernateSession.getTransaction().begin();
				conn = hibernateSession.connection();
				
				StringBuffer sql = new StringBuffer();
				
				sql.append("SELECT COUNT(CODFILIAL) AS QT FROM NOTASEXPFV WHERE CODFILIAL = ? ");
				
				PreparedStatement st = conn.prepareStatement(sql.toString());
				st.setString(1, codfilial);
				ResultSet rs = st.executeQuery();
				
				if(rs.next()){
					Integer qt = 0;
					
					qt = rs.getInt("QT");
					
					if(qt > 0){
						existe = true;
					}
				}
				
			}catch(Exception ex){
				return false;
			}finally{
				try{
					conn.close();
				}catch(Exception e){}
			}
			return existe;
		}
	   
	   
	   /**
	    * Returns true when at least one seller has a TIPOVEND other than 'I', no dismissal date
	    * and PERMITEIMPRIMIRNFCEFV = 'S'. A count of 0 or any exception returns false.
	    */
	   public boolean permiteExportarNFCE() {
			
			Boolean existe = false;
			Connection conn = null;
			
			try{
				hibernateSession = entityManager.unwrap(Session.class);
				hibernateSession.getTransaction().begin();
				conn = hibernateSession.connection();
				
				Statement st = conn.createStatement();
				StringBuffer sql = new StringBuffer();
				
				sql.append("SELECT COUNT(CODVEND) QT FROM VENDEDOR where tipovend <> 'I' \n");
				sql.append("AND DTDEMISSAO IS NULL \n");
				sql.append(" AND PERMITEIMPRIMIRNFCEFV = 'S' \n");
				
				ResultSet rs = st.executeQuery(sql.toString());
				
				if(rs.next()){
					Integer qt = 0;
					
					qt = rs.getInt("QT");
					
					if(qt > 0){
						existe = true;
					}
				}
				
			}catch(Exception ex){
				
				return false;
				
			}finally{
				try{
					conn.close();
				}catch(Exception e){}
			}
			
			return existe;
		}
	   
	   /**
	    * Returns the first NOTASEXPFV row for the branch as a NotasExpFV. It returns null both
	    * when no row matches and when an exception occurs.
	    */
	   public NotasExpFV retornarNota(String codfilial) {
			
			NotasExpFV nota = null;
			Connection conn = null;
			
			
			try{
				hibernateSession = entityManager.unwrap(Session.class);
				hibernateSession.getTransaction().begin();
				conn = hibernateSession.connection();
				
				StringBuffer sql = new StringBuffer();
				
				sql.append("SELECT * FROM NOTASEXPFV WHERE CODFILIAL = ? ");
				
				PreparedStatement st = conn.prepareStatement(sql.toString());
				st.setString(1, codfilial);
				ResultSet rs = st.executeQuery();
				
				if(rs.next()){
					
					nota = new NotasExpFV();
					nota.setCodfilial(rs.getString("CODFILIAL"));
					nota.setNotafim(rs.getString("NOTAFIM"));
					nota.setNotaini(rs.getString("NOTAINI"));
					nota.setNumcx(rs.getString("NUMCX"));
					
				}
			}catch(Exception ex){
				return null;
			}finally{
				try{
					conn.close();
				}catch(Exception e){}
			}
			
			return nota;
		}
	   
	/**
	 * Closes the result set, then the statement, then the connection, skipping nulls. Each close
	 * has its own catch, so one failing close does not stop the later ones. Java picks this
	 * overload when the argument's declared type is PreparedStatement, as in getConfiguracaoBanco.
	 */
	public void fechaObjetosBanco(Connection con, ResultSet rs, PreparedStatement pstmt) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException | RuntimeException ex) {
			}
		}

		if (pstmt != null) {
			try {
				pstmt.close();
			} catch (SQLException | RuntimeException ex) {
			}
		}

		if (con != null) {
			try {
				con.close();
			} catch (SQLException | RuntimeException ex) {
			}
		}
	}
	
	/**
	 * Atualiza o parametro EXPAUTOMINUTOS.
	 * @param expAutoMinutos
	 */
	public void atualizarParametroExpAutoMinutos(Integer expAutoMinutos){
		
		// The Integer is unboxed by setInt, so a null argument throws a NullPointerException
		// inside try, and that exception is swallowed. The UPDATE has no WHERE clause, so every
		// CONFIGURACAOFV row gets the same value.
		Connection conn = null;
		
		try{
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("UPDATE CONFIGURACAOFV SET EXPAUTOMINUTOS = ?\n");
			                        
			PreparedStatement st = conn.prepareStatement(sql.toString());

			st.setInt(1, expAutoMinutos);
			
			st.executeUpdate();
			st.close();
			hibernateSession.getTransaction().commit();
			entityManager.flush();
			
		}catch(Exception ex){
			
		}finally{
			try{ 
				conn.close();
			}catch(Exception e){}
		}
	}

	
	/**
	 * Sets ULTVERSAO in every CONFIGURACAOFV row; getConfiguracao reads it into setUltVersao.
	 * Failures are swallowed, so the caller gets no signal that the value was not stored.
	 */
	public void atualizaUltVersao(String ultVersao) {
		
		Connection conn = null;
		
		try{
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("UPDATE CONFIGURACAOFV SET ULTVERSAO = ?\n");
			                        
			PreparedStatement st = conn.prepareStatement(sql.toString());

			st.setString(1, ultVersao);
			
			st.executeUpdate();
			st.close();
			hibernateSession.getTransaction().commit();
			entityManager.flush();
			
		}catch(Exception ex){
			
		}finally{
			try{ 
				conn.close();
			}catch(Exception e){}
		}
	}


	/**
	 * Rolls back only when the stored session's transaction is still active, so it does nothing if
	 * begin never ran or if the transaction had already ended. RuntimeExceptions from the rollback
	 * are printed, which leaves the caller's original exception as the one rethrown.
	 */
	private void desfazerTransacao() {
		try {
			if (hibernateSession.getTransaction().isActive()) {
				hibernateSession.getTransaction().rollback();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same close order and error handling as the PreparedStatement overload. Java picks it when
	 * the argument is declared as a plain Statement, as in getConfiguracao and getFilaisS.
	 */
	public void fechaObjetosBanco(Connection con, ResultSet rs, Statement st) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException | RuntimeException ex) {
			}
		}

		if (st != null) {
			try {
				st.close();
			} catch (SQLException | RuntimeException ex) {
			}
		}

		if (con != null) {
			try {
				con.close();
			} catch (SQLException | RuntimeException ex) {
			}
		}
	}


}
