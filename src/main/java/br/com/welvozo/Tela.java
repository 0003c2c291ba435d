/*
 * Builds and runs the main Swing window of a sales-force data exporter. The user picks a base in
 * the combo box, and the load button then creates the controllers, fills the seller table, reads
 * the configuration and enables the export buttons. Each export collects the codes of the ticked
 * table rows and the branch text and hands them to ExportacaoControl on a SwingWorker behind a
 * modal progress dialog. An export is refused while the remote service reports a newer web-service
 * version than the installed one. Many widgets and settings are public static fields so code
 * outside this frame can reach them without a reference. Timers refresh the default date ranges,
 * check for a newer exporter release that can be downloaded over FTP, and, when enabled, repeat
 * the data and stock exports.
 */
package br.com.welvozo;

import br.com.lansato.ArquivoExclusivo;
import br.com.lansato.Config;
import br.com.lansato.ConfigBanco;
import br.com.lansato.Filial;
import br.com.lansato.IconeNoTray;
import br.com.lansato.Vendedor;
import br.com.jalrorex.ExportacaoControl;
import br.com.jalrorex.TelaConfigControl;
import br.com.jalrorex.TelaControl;
import br.com.dao.TelaConfigDAO;
import br.com.beldelix.AtualizarProcedures;
import br.com.beldelix.Base;
import br.com.beldelix.CriaBanco;
import br.com.beldelix.Fundo;
import br.com.beldelix.Utils;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class Tela extends JFrame {

	/**
	 * The window that is actually shown. The class extends JFrame, but it builds and displays this
	 * separate frame, so every layout, revalidate and dispose call goes through this field.
	 */
	public JFrame frameTela;
	
	/**
	 * Seller table with three columns: tick box, code and name. Every export and the routes dialog
	 * read column 1 of the rows whose column 0 holds true.
	 */
	private JTable table;
			
	/**
	 * These controllers are created only in Carregar, so they stay null until the load button has
	 * run; the export and listing buttons stay disabled until then.
	 */
	private TelaControl controle;
	private TelaConfigControl configControl;	
	private CriaBanco cria;	
	private ExportacaoControl expControle;
	
	/**
	 * Model of the seller table. It is reassigned on each exibirVendedores call and emptied by the
	 * mark/unmark button before the rows are rebuilt.
	 */
	DefaultTableModel modelo;

	/**
	 * Value written into the tick column of every row on the next refill. The mark/unmark button
	 * toggles it, so all rows flip together.
	 */
	private boolean check = true;
	
	private JButton btnMarcarDesmarcar;
	private JButton btnExportar;
	private JButton btnCriaBanco;
	private JButton btImagens;
	private JButton btnTeste;
	private JButton btnConfiguracao;
	private JLabel lblUsoDo;	
	private JButton bt;
	private JButton btnNewButton_1;
	
	/**
	 * Branch codes as comma-separated text, filled in Carregar or by the branch dialog. Exports
	 * rewrite each comma as ',' before passing the text on, so 01,02 becomes 01','02.
	 */
	public static JTextField tfFilial;	
	/**
	 * Default period fields, filled with the first and last day of the current month. They are
	 * changed only through DialogCalendar or by taskData.
	 */
	public static JTextField tfDtInicio;
	public static JTextField tfDtFim;
	public static JTextField tfDtFimHist;
	public static JTextField tfDtIniHist;
	
	private JLabel label;	
	/**
	 * Load number for a manifest sale. The field is enabled only while the manifest box is ticked,
	 * and its type decides which checks the export button applies.
	 */
	public static JTextField tfCarregamento;
	public static JButton btnCar;
	
	public static JTextField tfSerie;
	private JLabel lblSrie;
	public static JCheckBox chckbxManifesto;
	
	private final Action action = new SwingAction();	
	private IconeNoTray trayManager;
	
	/**
	 * Branch string in its rewritten form, as last handed to an export.
	 */
	public static String filiais;

	public JComboBox comboBase = new JComboBox();

	public JScrollPane scrollPane = new JScrollPane();

	/**
	 * Main configuration. It is loaded in Carregar, reloaded when the config button is pressed and
	 * again after each data export, and read by the version check and by popularBanco.
	 */
	public static Config config;

	/**
	 * Bank settings for the active branch. When none exist, the load handler creates them with
	 * popularBanco and reads them back.
	 */
	public static ConfigBanco configBanco;

	public static TelaConfigControl telaConfigControl;

	/**
	 * Read-only log area inside the scroll pane. It is public static so code outside this frame
	 * can reach it.
	 */
	public static JTextArea txtLog;

	private JSeparator separator;

	private JButton btnCar44;
	private JLabel lbSerie44;

	public static JTextField tfSerie44;

	public static JTextField tfCarregamento44;
	public static JTextField tfRotas;
	public static JTextField tfCobrancas;

	/**
	 * Holds the end date that taskData last computed. initialize uses a local variable of the same
	 * name, so this field stays empty until taskData first runs.
	 */
	private String dataAtual = "";

	/**
	 * Holds the start date that taskData last computed, which is the first day of the current
	 * month.
	 */
	private String dataMes = "";

	private JButton btnAttMin;

	/**
	 * Version of this exporter. It appears in the title, is recorded after a database update, and
	 * is compared with remote versions by removing the dots, so 19.3.0 compares as 1930.
	 */
	public static final String VERSAOEXP = "19.3.0";

	/**
	 * Folder chosen in the download dialog. It is null when the chooser is cancelled, and in that
	 * case nothing is downloaded.
	 */
	private String diretorioSalvarExp;

	/**
	 * FTP host and login used only by baixarExp to fetch a newer exporter jar.
	 */
	private String urlftp = "ftp.updates.example";
	private String usuarioftp = "USUARIO_FTP";
	private String senhaftp = "SENHA_FTP";

	// Passwords of the restricted actions, compared exactly; -Dexpfv.senhaAcesso and
	// -Dexpfv.senhaRestrita replace them without a rebuild.
	public static final String SENHA_ACESSO = System.getProperty("expfv.senhaAcesso", "SENHA_ACESSO");
	public static final String SENHA_RESTRITA = System.getProperty("expfv.senhaRestrita", "android123");

	/**
	 * Set to true by validarVersaoExc when a branch matches. Carregar sets it back to false when
	 * the start file gives no branch. It decides whether the bank settings are keyed by the branch
	 * text or by 01.
	 */
	public static Boolean FILIAL_VERSAO_EXCLUSIVA = false;
	/**
	 * Set to true by validarImpressoraLeopard when a branch matches. Nothing in this file sets it
	 * back to false.
	 */
	public static Boolean impressoraLeopard = false;
	/**
	 * Local database folder for exclusive mode. Carregar builds it from the start file's folder
	 * name.
	 */
	public static String CAMINHO_BANCO_EXCLUSIVA = "";

	/**
	 * Remote root folder for exporter releases. baixarExp appends the version folder to it.
	 */
	private String pastaFTP = "/CEFASANDROID/EXP/";

	/**
	 * Latest exporter version returned by readUrl. It names both the remote folder and the jar,
	 * and appears in the button text and error messages.
	 */
	private String novaversao = "";

	/**
	 * Latest web-service version found by the most recent verificarVersaoWS call. Each call clears
	 * it first, and the warning dialogs show it.
	 */
	private String novaversaows = "";

	/**
	 * Modal dialog that shows download progress. The same instance is reused for every download
	 * and is disposed in the worker's done method.
	 */
	final ProgressCustom progressBar = new ProgressCustom();

	/**
	 * Worker for the current exporter download. baixarExp polls its cancellation flag between
	 * blocks.
	 */
	public static SwingWorker w;

	int buffer = 4096;

	/**
	 * Open stream to the jar being written. It is static so the worker's error handlers can close
	 * it after baixarExp throws.
	 */
	public static OutputStream outputExp = null;

	/**
	 * Local path of the jar being downloaded. It is deleted on failure, offered for opening on
	 * success, and cleared when the worker finishes.
	 */
	public static String caminhoArquivoExp = null;

	/**
	 * Set to false at the start of each download and cleared again in done. The download's error
	 * handlers read it to decide whether to show an error message.
	 */
	public static Boolean isCancelado = false;

	/**
	 * Marks a failed download so done skips the offer to open the file.
	 */
	public static Boolean isErro = false;

		
	/**
	 * Builds the window on the event thread. With no arguments the load button is clicked at once,
	 * which loads the base currently selected in the combo. Log-off relaunches with one argument,
	 * so the user can pick a base first.
	 */
	public static void main(String[] args) {		
		EventQueue.invokeLater(new Runnable() {			
			public void run() {				
				try {																		
					Tela window = new Tela();					
					window.frameTela.setVisible(true);					
					// An empty args array means a normal start, so loading is automatic.
					if (args.length <=0) {						
						window.btnCarregar.doClick();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Fills the base combo from Utils.getUsers before initialize adds it to the panel. The combo
	 * is created by a field initialiser, so it already exists at this point.
	 */
	public Tela() {
		List<Base> list = Utils.getUsers();
		comboBase.setBounds(398, 203, 116, 25);
		comboBase.setModel(new DefaultComboBoxModel(list.toArray()));
		initialize();				
	}	
	
	
	/**
	 * Run once by the load button. It creates the controllers, fills the seller table, decides
	 * exclusive-branch mode from the branch identifiers and the start file, then reads the
	 * configuration and starts the date timer. The order matters: exibirVendedores and both
	 * validation methods need controle, and the branch text depends on the exclusive flag that
	 * those methods set.
	 */
	public void Carregar() {		
		configControl = new TelaConfigControl();
		controle = new TelaControl();
		expControle = new ExportacaoControl();		
		exibirVendedores();
		validarVersaoExc();
		validarImpressoraLeopard();
		// Exclusive mode survives only if the start file exists and names a branch. Otherwise the
		// configured branch list is used and the flag is cleared.
		ArquivoExclusivo arq = lerArquivoInicial();
		if (FILIAL_VERSAO_EXCLUSIVA) {
			if( arq != null) {				
				if ( (arq.getFilial() != null && !arq.getFilial().equals(""))) {					
					tfFilial.setText(arq.getFilial());
					if ((arq.getCaminho() != null && !arq.getCaminho().equals("")) ) {
						// Builds the path from a fixed root folder, the start file's folder name
						// and a trailing backslash. The path is set only when that folder name is
						// non-empty.
						CAMINHO_BANCO_EXCLUSIVA = "C:\\Android\\cefas_android\\" + arq.getCaminho() + "\\";
					}
				}else {
					tfFilial.setText(configControl.getFilais());	
					FILIAL_VERSAO_EXCLUSIVA = false;
				}
			}else {
				tfFilial.setText(configControl.getFilais());	
				FILIAL_VERSAO_EXCLUSIVA = false;
			}
		}else {
			tfFilial.setText(configControl.getFilais());	
		}		
		// Static controller, separate from configControl. The load handler, the export worker, the
		// lot check and the bank setup all read it, so it must exist before any of them runs.
		telaConfigControl = new TelaConfigControl();		
		config = telaConfigControl.getConfiguracao();
		// Closes sessions through the controller for the base that the load handler selected in
		// Utils.
		controle.fecharSessoes(Utils.base);

		// taskData first runs after 1 ms and then every 3,000,000 ms, which is 50 minutes. A
		// TimerTask can be scheduled only once, so Carregar must run at most once per Tela. The
		// load button disables itself, and log-off builds a new frame with new tasks.
		Timer t = new Timer();
		Long tempo = (long) 3000000 ;
		t.schedule(taskData, 1, tempo);

	}
	
	/**
	 * Builds every widget with absolute bounds on a Fundo panel that has a null layout, and wires
	 * their listeners. It then checks once for a newer exporter and schedules the periodic check.
	 * The export buttons start disabled until the load button runs.
	 */
	private void initialize() {
								
		frameTela = new JFrame();	
		frameTela.setResizable(false);
		frameTela.setTitle("CEFAS - Exportação Força de Vendas - " + VERSAOEXP);
		frameTela.setIconImage(Toolkit.getDefaultToolkit().getImage(Tela.class.getResource("/files/iccefasfv.png")));
		frameTela.setBounds(100, 100, 858, 755);
		Fundo fundo = new Fundo();			
		frameTela.setContentPane(fundo);
		frameTela.setLocationRelativeTo(null);				
		frameTela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
						
		tfSerie = new JTextField();
		tfSerie.setBounds(544, 389, 52, 20);
		tfSerie.setColumns(10);
		// The manifest fields start disabled; only the manifest check box turns them on.
		tfSerie.disable();
		
		tfCarregamento = new JTextField();
		tfCarregamento.setBounds(397, 389, 105, 20);
		tfCarregamento.setColumns(10);	
		tfCarregamento.disable();
		
		btnCar = new JButton("");
		btnCar.setBounds(512, 390, 22, 19);
		btnCar.setVisible(false);
		
		btnCar44 = new JButton("");
		btnCar44.setBounds(725, 390, 22, 19);
		btnCar44.setVisible(false);
		
		lbSerie44 = new JLabel("Série");
		lbSerie44.setBounds(757, 367, 30, 15);
		lbSerie44.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		tfSerie44 = new JTextField();
		tfSerie44.setBounds(757, 389, 52, 20);
		tfSerie44.setColumns(10);	
		tfSerie44.disable();
		
		chckbxManifesto = new JCheckBox("Venda Manifesto");
		chckbxManifesto.setBounds(397, 337, 162, 23);
		// Ticking enables both load/series pairs and shows their search buttons. Unticking empties
		// and disables them. acaoBotao reads these fields whether or not the box is ticked, so
		// emptying them makes it fall back to 0 and "0".
		chckbxManifesto.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent arg0) {
				if (chckbxManifesto.isSelected()) {
					tfCarregamento.enable();
					tfCarregamento44.enable();
					tfSerie.enable();
					tfSerie44.enable();
					btnCar.setVisible(true);
					btnCar44.setVisible(true);
					frameTela.revalidate();
					
					// Keeps the load numbers readable in black if the fields are disabled later.
					tfCarregamento.setDisabledTextColor(Color.BLACK);
					tfCarregamento44.setDisabledTextColor(Color.BLACK);
				} else {
					tfSerie.setText("");
					tfCarregamento.setText("");
					tfCarregamento44.setText("");
					tfSerie.setText("");
					tfSerie44.setText("");
					tfCarregamento.disable();
					tfCarregamento44.disable();
					tfSerie.disable();
					tfSerie44.disable();
					btnCar.setVisible(false);
					btnCar44.setVisible(false);
					frameTela.revalidate();
				}
			}
		});
		
			
		btnMarcarDesmarcar = new JButton("Marcar/Desmarcar Todos");
		btnMarcarDesmarcar.setBounds(20, 143, 213, 29);
		btnMarcarDesmarcar.setEnabled(false);		
		btnMarcarDesmarcar.setIcon(new ImageIcon(Tela.class.getResource("/files/symbol-check.png")));
		// Flips check and then rebuilds every row from the controller, so all rows take the new
		// value and any individual ticks are lost.
		btnMarcarDesmarcar.addActionListener(new ActionListener() {				
			public void actionPerformed(ActionEvent e) {					
				if(check)
					check = false;
				else
					check = true;
				modelo.setNumRows(0);
				exibirVendedores();					
			}
		});
		
		btnExportar = new JButton("Exportar Dados");
		btnExportar.setBounds(387, 580, 163, 29);
		btnExportar.setEnabled(false);
		btnExportar.setIcon(new ImageIcon(Tela.class.getResource("/files/export_97409 cópia.png")));
		// With manifest ticked, a load and a series are required. The controller returns the
		// load's type: 42 also needs a type-44 load with its own series, 11 needs nothing more,
		// and any other type is rejected. Both accepted types pass the lot check before acaoBotao
		// runs. Without manifest the export runs directly.
		btnExportar.addActionListener(new ActionListener() {							
			public void actionPerformed(ActionEvent e) {				
				if(!tfFilial.getText().equals("")){					
					if (chckbxManifesto != null && chckbxManifesto.isSelected()) {
						if(tfCarregamento != null && tfCarregamento.getText() != null && !tfCarregamento.getText().equals("")) {
							if (tfSerie != null && tfSerie.getText()  != null && !tfSerie.getText().equals("")) {
								String tipo = controle.retornarTipoCarregamento(tfCarregamento.getText());
								if (tipo != null && tipo.equals("42")) {
									if(tfCarregamento44 != null && tfCarregamento44.getText() != null && !tfCarregamento44.getText().equals("")) {
										if (tfSerie44 != null && tfSerie44.getText() != null && !tfSerie44.getText().equals("")) {
											String tipo44 = controle.retornarTipoCarregamento(tfCarregamento44.getText());
											if (tipo44 != null && tipo44.equals("44")) {
												// A non-empty message names the first load with
												// items that have no lot; null lets the export
												// proceed.
												String validarEstoqueLote = validarEstoqueLote(tipo);
												if (validarEstoqueLote!= null && !validarEstoqueLote.equals("")) {
													JOptionPane.showMessageDialog(null, validarEstoqueLote, "Atenção", JOptionPane.WARNING_MESSAGE);
												}else {
													acaoBotao();
												}											
											}else {
												JOptionPane.showMessageDialog(null, "Tipo do carregamento deverá ser (44)!", "Error", JOptionPane.ERROR_MESSAGE);
												tfCarregamento44.requestFocus();
											}
										}else {
											JOptionPane.showMessageDialog(null, "Insira uma Série para o Carregamento Tp. 44!", "Error", JOptionPane.ERROR_MESSAGE);
											tfSerie44.requestFocus();
										}
									}else {
										JOptionPane.showMessageDialog(null, "Insira um Carregamento Tp. 44!", "Error", JOptionPane.ERROR_MESSAGE);
										tfCarregamento44.requestFocus();
									}
								}else if("11".equals(tipo)) {
									String validarEstoqueLote = validarEstoqueLote(tipo);
									if (validarEstoqueLote!= null && !validarEstoqueLote.equals("")) {
										JOptionPane.showMessageDialog(null, validarEstoqueLote, "Atenção", JOptionPane.WARNING_MESSAGE);
									}else {
										acaoBotao();
									}
								}else {
									JOptionPane.showMessageDialog(null, "Tipo do carregamento deverá ser (11 ou 42)!", "Error", JOptionPane.ERROR_MESSAGE);
									tfCarregamento.requestFocus();
								}
							}else {
								JOptionPane.showMessageDialog(null, "Insira uma Série para o Carregamento!", "Error", JOptionPane.ERROR_MESSAGE);
								tfSerie.requestFocus();
							}
						}else {
							JOptionPane.showMessageDialog(null, "Insira um Carregamento!", "Error", JOptionPane.ERROR_MESSAGE);
							tfCarregamento.requestFocus();
						}
					}else {
						acaoBotao();
					}					
				} else {
					JOptionPane.showMessageDialog(null,	"Selecione uma filial", "Error", JOptionPane.ERROR_MESSAGE);
				}								
			}
		});
		
		btnExportarClientes = new JButton("Exportar Clientes");
		btnExportarClientes.setIcon(new ImageIcon(Tela.class.getResource("/files/export_97409 cópia.png")));
		btnExportarClientes.setEnabled(false);
		btnExportarClientes.setBounds(387, 614, 163, 29);
		btnExportarClientes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!tfFilial.getText().equals("")){
					acaoBotaoCliente();					
				} else {
					JOptionPane.showMessageDialog(null,	"Selecione uma filial", "Error", JOptionPane.ERROR_MESSAGE);
				}					
			}
		});
				
		btnConfiguracao = new JButton("Configurações");
		btnConfiguracao.setBounds(239, 143, 149, 29);
		btnConfiguracao.setEnabled(false);
		// Reloads the static config before opening the dialog, so the value is current while the
		// dialog is open.
		btnConfiguracao.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				config = telaConfigControl.getConfiguracao();
				TelaConfig config = new TelaConfig();								
				config.setVisible(true);										
			}
		});
		btnConfiguracao.setIcon(new ImageIcon(Tela.class.getResource("/files/config.png")));
		
		btnCriaBanco = new JButton("Criar DB3*");
		btnCriaBanco.setBounds(701, 631, 138, 29);
		// The database creation runs only after the password check in Confirmacao. The errors
		// caught here can only come from outside the worker, because the worker catches its own.
		btnCriaBanco.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					Confirmacao();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
				}catch (SQLException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
				}				
			}
		});
		btnCriaBanco.setIcon(new ImageIcon(Tela.class.getResource("/files/bd.png")));
		
		lblUsoDo = new JLabel("* Uso do Grupo Exemplo");
		lblUsoDo.setBounds(711, 666, 128, 13);
		lblUsoDo.setFont(new Font("Tahoma", Font.ITALIC, 10));	
		
		btnNewButton_1 = new JButton("");
		btnNewButton_1.setBounds(611, 143, 34, 29);
		// Opens the branch picker dialog.
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DialogFilial teste = new DialogFilial();							
				teste.setVisible(true);										
			}
		});
		btnNewButton_1.setIcon(new ImageIcon(Tela.class.getResource("/files/list.png")));
		
		tfFilial = new JTextField("");
		tfFilial.setBounds(476, 143, 125, 22);
		tfFilial.setEditable(false);		
		tfFilial.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 13));
		tfFilial.setForeground(new Color(0, 0, 102));	
		tfFilial.setBackground(SystemColor.inactiveCaption);
		tfFilial.setColumns(10);								
										
		JLabel lblFiliais = new JLabel("");
		lblFiliais.setBounds(398, 143, 60, 25);
		lblFiliais.setIcon(new ImageIcon(Tela.class.getResource("/files/filial.png")));
		lblFiliais.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		JLabel lblPeriodo = new JLabel("Período");
		lblPeriodo.setBounds(397, 234, 76, 20);
		lblPeriodo.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		// Default period: the start is the 1st of this month and the end is the last day of the
		// month. calendar steps back by today's day of month, which lands on the last day of the
		// previous month, then forward one day. For example, on the 17th of a 30-day month,
		// stepping back 17 days gives the prior month's last day, plus one gives the 1st, and cal
		// is set to day 30.
		Calendar dataHj = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date lastDayOfMonth = cal.getTime();
		// These locals shadow the fields of the same name, so the fields stay empty until taskData
		// runs.
		String dataAtual = Utils.formataData_yyyy_mm_dd(lastDayOfMonth);
		calendar.add(Calendar.DAY_OF_MONTH, - dataHj.get(Calendar.DAY_OF_MONTH));
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		String dataMes = Utils.formataData_yyyy_mm_dd(calendar.getTime());

		tfDtInicio = new JTextField(dataMes);
		tfDtInicio.setBounds(398, 254, 104, 20);
		tfDtInicio.setEditable(false);		
		// Each date field opens DialogCalendar with a tag that names which field the chosen date
		// goes to.
		tfDtInicio.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {								
				String tf = "inicio";
				new DialogCalendar(tf);								
			}
		});
		tfDtInicio.setColumns(15);
		
		tfDtFim = new JTextField(dataAtual);
		tfDtFim.setBounds(530, 254, 104, 20);
		tfDtFim.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {						
				String tf = "fim";
				new DialogCalendar(tf);					
			}
		});
		tfDtFim.setEditable(false);
		tfDtFim.setColumns(15);
		
		label = new JLabel("à");
		label.setBounds(512, 250, 8, 24);
		label.setFont(new Font("Tahoma", Font.PLAIN, 11));
		
		JLabel lblCarregamento = new JLabel("Carregamento");
		lblCarregamento.setBounds(397, 367, 104, 15);
		lblCarregamento.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		
		
		lblSrie = new JLabel("Série");
		lblSrie.setBounds(544, 367, 52, 15);
		lblSrie.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		btnCar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				DialogCarregamento dc = new DialogCarregamento();					
				dc.setVisible(true);
			}
		});
		btnCar.setIcon(new ImageIcon(Tela.class.getResource("/files/search.png")));
		
		
		btnCar44.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DialogCarregamento44 dc = new DialogCarregamento44();					
				dc.setVisible(true);
			}
		});
		btnCar44.setIcon(new ImageIcon(Tela.class.getResource("/files/search.png")));
		
		btnTeste = new JButton("Exp. Automática");
		btnTeste.setBounds(387, 682, 163, 29);
		btnTeste.setEnabled(false);		
		btnTeste.setIcon(new ImageIcon(Tela.class.getResource("/files/export_97409 cópia.png")));
		btnTeste.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				System.out.println("Clicou no Botão de exportação automática.");
				// Requires at least 20 minutes. Text that is not a number makes Integer.valueOf
				// throw here, and nothing is scheduled.
				if (Integer.valueOf(tfMin.getText()) >= 20) {
					executar();
				}else {
					JOptionPane.showMessageDialog(null, "Tempo Minimo de 20 minutos", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		
		tfMin = new JTextField();
		tfMin.setBounds(565, 683, 44, 27);
		// Starts at "0" and disabled. The load handler enables it only when the config has a
		// minute value, so without one the 20-minute check blocks automatic export.
		tfMin.setText("0");
		tfMin.setColumns(10);
		tfMin.disable();		
	
		JLabel lblIntervaloMinutos = new JLabel("Minutos");
		lblIntervaloMinutos.setBounds(613, 691, 32, 11);
		lblIntervaloMinutos.setFont(new Font("Tahoma", Font.ITALIC, 9));
		
		tfDtFimHist = new JTextField(dataAtual);
		tfDtFimHist.setBounds(532, 306, 103, 20);
		tfDtFimHist.setEditable(false);		
		tfDtFimHist.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {
				// The history dates can be picked only while the three-month box is unticked.
				if (!chckHistCli.isSelected()) {
					String tf = "fimHist";
					new DialogCalendar(tf);
				}								
			}
		});		
		tfDtFimHist.setColumns(15);
		
		
		JLabel label_1 = new JLabel("à");
		label_1.setBounds(510, 309, 6, 14);
		label_1.setFont(new Font("Tahoma", Font.PLAIN, 11));
		
		tfDtIniHist = new JTextField(dataMes);
		tfDtIniHist.setBounds(398, 306, 103, 20);
		tfDtIniHist.setEditable(false);		
		tfDtIniHist.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent arg0) {								
				if (!chckHistCli.isSelected()) {
					String tf = "inicioHist";
					new DialogCalendar(tf);
				}								
			}
		});
		tfDtIniHist.setColumns(15);
		
		lblPeriodoHistorico = new JLabel("Período Histórico Cliente");
		lblPeriodoHistorico.setBounds(397, 285, 163, 15);
		lblPeriodoHistorico.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		JLabel lblSelecioneABase = new JLabel("Selecione a base:");
		lblSelecioneABase.setBounds(397, 177, 104, 29);
		lblSelecioneABase.setFont(new Font("Tahoma", Font.BOLD, 12));
				
		btnCarregar = new JButton("");
		btnCarregar.setBounds(522, 203, 31, 25);

		// Disabling the button and the combo makes loading a one-time step for this frame. The
		// chosen base is written to the properties before Carregar, so everything Carregar creates
		// runs after the switch. The buttons are then enabled, the title buttons are shown
		// according to the config, the bank settings are ensured, and automatic export may start.
		btnCarregar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				btnCarregar.setEnabled(false);
				comboBase.setEnabled(false);
				String base = comboBase.getSelectedItem().toString();
				Utils.alterarProperties(base);
				Utils.logIpLocal();
				Carregar();
				if(config != null && config.getExpAutoMinutos() != null) {
					tfMin.enable();
					tfMin.setText(String.valueOf(config.getExpAutoMinutos()));
				}				
				btImagens.setEnabled(true);
				btnAtualProcedures.setEnabled(true);
				btnExportar.setEnabled(true);
				btnExportarClientes.setEnabled(true);
				btnExportarXML.setEnabled(true);
				btnConfiguracao.setEnabled(true);
				btnTeste.setEnabled(true);
				btnMarcarDesmarcar.setEnabled(true);
				btnAttMin.setEnabled(true);
				// The routes and collections controls appear only when the config flag equals S.
				if(config.getPermiteBaixarDesdTitulos() != null && config.getPermiteBaixarDesdTitulos().equals("S")) {
					labelRotas.setVisible(true);
					btnRotas.setVisible(true);
					btnCobrancas.setVisible(true);
					btnRotas.setEnabled(true);
					btnCobrancas.setEnabled(true);
				}else {
					labelRotas.setVisible(false);
					btnRotas.setVisible(false);
					btnCobrancas.setVisible(false);
					btnRotas.setEnabled(false);
					btnCobrancas.setEnabled(false);
				}
				tfCobrancas.setText("");
				tfRotas.setText("");			
				btnLogOff.setEnabled(true);
				// In exclusive mode the bank settings are keyed by the branch text, otherwise by
				// 01. When the settings are missing or have no branch code, popularBanco inserts a
				// row built from the config and the row is read back.
				if (FILIAL_VERSAO_EXCLUSIVA) {
					configBanco = telaConfigControl.getConfiguracaoBanco(tfFilial.getText().toString());	
					if (configBanco == null || (configBanco.getCodfilial() == null || configBanco.getCodfilial().equals("") )) {
						popularBanco(tfFilial.getText().toString());
						configBanco = telaConfigControl.getConfiguracaoBanco(tfFilial.getText().toString());						
					}
				}else {
					configBanco = telaConfigControl.getConfiguracaoBanco("01");	
					if (configBanco == null || (configBanco.getCodfilial() == null || configBanco.getCodfilial().equals("") )) {
						popularBanco("01");
						configBanco = telaConfigControl.getConfiguracaoBanco("01");						
					}
				}					
				// When automatic export is on and the recorded version differs from VERSAOEXP,
				// CriaBanco runs and the new version is recorded, so this happens once per
				// version. If it fails, the version is not recorded and the update is tried again
				// on the next load. The automatic export button is then clicked, subject to its
				// 20-minute minimum.
				if(config !=null && config.getUtilExpAuto() != null && config.getUtilExpAuto().contentEquals("S")) {
					if (config.getUltVersao() == null || !config.getUltVersao().equals(VERSAOEXP)) {
						try {
							new CriaBanco();
							TelaConfigDAO configDAO = new TelaConfigDAO();
							configDAO.atualizaUltVersao(VERSAOEXP);
						}catch (Exception e) {
							System.err.println(e.getMessage());
						}
					}
					btnTeste.doClick();
				}									
			}
		});
		btnCarregar.setIcon(new ImageIcon(Tela.class.getResource("/files/symbol-check.png")));
		
		JScrollPane scrollPaneLog = new JScrollPane();
		scrollPaneLog.setBounds(387, 456, 280, 117);
	
		
		btImagens = new JButton("Exp. Imagens");
		btImagens.setBounds(701, 586, 138, 29);
		btImagens.setEnabled(false);
		btImagens.setIcon(new ImageIcon(Tela.class.getResource("/files/export_97409 cópia.png")));
		// The images dialog is modal, so this handler blocks until the dialog closes.
		btImagens.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {		
				DialogImagens imagens = new DialogImagens();
				imagens.setModal(true);
				imagens.setVisible(true);											
			}
		});
		
		JLabel lblCarregamento44 = new JLabel("Carregamento Tp. 44");
		lblCarregamento44.setBounds(604, 367, 130, 15);
		lblCarregamento44.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		separator = new JSeparator();
		separator.setBounds(565, 389, 2, 0);
		separator.setOrientation(SwingConstants.VERTICAL);
		
		tfCarregamento44 = new JTextField();
		tfCarregamento44.setBounds(606, 389, 109, 20);
		tfCarregamento44.setColumns(10);
		tfCarregamento44.disable();
		
		tfRotas = new JTextField();
		tfCobrancas = new JTextField();	
		
		btnAtualProcedures = new JButton("Atual. Procedures");
		btnAtualProcedures.setBounds(701, 539, 138, 34);
		btnAtualProcedures.setMargin(new Insets(2, 0, 2, 9));
		btnAtualProcedures.setEnabled(false);
		btnAtualProcedures.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					ConfirmacaoProcedure();
				} catch (ClassNotFoundException ee) {
					ee.printStackTrace();
					JOptionPane.showMessageDialog(null, ee, "Error",JOptionPane.ERROR_MESSAGE);
				}catch (SQLException ee) {
					ee.printStackTrace();
					JOptionPane.showMessageDialog(null, ee, "Error",JOptionPane.ERROR_MESSAGE);
				}				
			}
		});
		btnAtualProcedures.setIcon(new ImageIcon(Tela.class.getResource("/files/refresh.png")));

		
		labelRotas = new JLabel("Rotas e Cobranças para Exportação de Títulos");
		labelRotas.setBounds(397, 415, 350, 15);
		labelRotas.setVisible(false);
		labelRotas.setFont(new Font("Tahoma", Font.BOLD, 12));
		
		btnRotas = new JButton("Rotas");
		btnRotas.setBounds(397, 433, 119, 17);
		btnRotas.setVisible(false);
		btnRotas.setEnabled(false);
		btnRotas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Collects the codes of the ticked rows. List.toString gives text like [1, 2];
				// removing the brackets and spaces leaves 1,2 for DialogRotas.
				List<Object> vendedoresMarcados = new ArrayList<>();				
				for (int i = 0; i < table.getRowCount(); i++) {
					if (table.getValueAt(i, 0).equals(true)) {
						vendedoresMarcados.add(table.getValueAt(i, 1));
					}
				}
				String vendedores =vendedoresMarcados.toString();
				vendedores = vendedores.replaceAll("\\[", "").replaceAll("\\]","").replaceAll(" ", "");								
				DialogRotas cob = new DialogRotas(vendedores);
				cob.setVisible(true);																			
			}
		});
		
		btnCobrancas = new JButton("Cobranças");
		btnCobrancas.setBounds(546, 433, 109, 17);
		btnCobrancas.setVisible(false);
		btnCobrancas.setEnabled(false);
		// Opens the collections dialog for title export.
		btnCobrancas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DialogCobrancasTitulos cob = new DialogCobrancasTitulos();
				cob.setVisible(true);				
			}
		});
		

	
		txtLog = new JTextArea();
		txtLog.setForeground(new Color(0, 0, 205));
		txtLog.setBackground(SystemColor.activeCaptionBorder);
		txtLog.setFont(new Font("Arial", Font.BOLD, 10));
		txtLog.setEditable(false);
				
		scrollPaneLog.setViewportView(txtLog);
		
		// The table must exist before it is added to the panel and before the mouse listener below
		// is attached.
		criarTableVendedores();
		
		// With a null layout, each component's setBounds alone decides its position and size.
		fundo.setLayout(null);
		fundo.add(btnMarcarDesmarcar);
		fundo.add(btnConfiguracao);
		fundo.add(scrollPane);
		fundo.add(lblPeriodoHistorico);
		fundo.add(scrollPaneLog);
		fundo.add(tfCarregamento);
		fundo.add(btnCar);
		fundo.add(tfSerie);
		fundo.add(separator);
		fundo.add(tfCarregamento44);
		fundo.add(btnCar44);
		fundo.add(btnRotas);
		fundo.add(btnCobrancas);
		fundo.add(labelRotas);
		fundo.add(btnAtualProcedures);		
		fundo.add(tfSerie44);
		fundo.add(lblFiliais);		
		fundo.add(tfFilial);		
		fundo.add(btnNewButton_1);
		fundo.add(tfDtIniHist);
		fundo.add(label_1);
		fundo.add(lblSelecioneABase);
		fundo.add(tfDtInicio);
		fundo.add(label);
		fundo.add(comboBase);
		fundo.add(tfDtFimHist);
		fundo.add(btnCarregar);
		fundo.add(tfDtFim);
		fundo.add(btnExportar);
		fundo.add(btnExportarClientes);
		fundo.add(btnTeste);
		fundo.add(tfMin);
		fundo.add(lblIntervaloMinutos);
		fundo.add(lblUsoDo);
		fundo.add(btImagens);
		fundo.add(btnCriaBanco);
		fundo.add(lblPeriodo);
		fundo.add(chckbxManifesto);
		fundo.add(lblCarregamento);
		fundo.add(lblSrie);
		fundo.add(lblCarregamento44);
		fundo.add(lbSerie44);
		
		lblVersao = new JLabel("Versão disponivel para Download");
		lblVersao.setVisible(false);
		lblVersao.setFont(new Font("Tahoma", Font.BOLD, 12));
		lblVersao.setForeground(Color.RED);
		lblVersao.setBounds(20, 591, 351, 14);
		fundo.add(lblVersao);
		
		btnBaixarVersao = new JButton("Baixar Versão");
		btnBaixarVersao.setIcon(new ImageIcon(Tela.class.getResource("/files/download.png")));
		btnBaixarVersao.setVisible(false);
		btnBaixarVersao.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {				
				
				// The typed text is compared exactly with SENHA_ACESSO. Closing the prompt without
				// typing leaves an empty string, which fails unless that password is empty.
				JPasswordField password = new JPasswordField(10);
				password.setEchoChar('*');
				JLabel rotulo = new JLabel("Senha:");
				JPanel entUsuario = new JPanel();
				entUsuario.add(rotulo);
				entUsuario.add(password);
				JOptionPane.showMessageDialog(null, entUsuario, "", JOptionPane.PLAIN_MESSAGE);
				String senha = password.getText();
				
				if(senha.equals(SENHA_ACESSO)) {
				
					JFileChooser chooser = new JFileChooser();
				    chooser.setCurrentDirectory(new java.io.File("."));
				    chooser.setDialogTitle("Escolha o local onde será salva a nova versão do exportador");
				    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				    chooser.setAcceptAllFileFilterUsed(false);
				    // If the chooser is cancelled, the folder becomes null and the download block
				    // below is skipped.
				    if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) { 
				      diretorioSalvarExp = chooser.getSelectedFile().getAbsolutePath();
				      System.out.println("getCurrentDirectory(): " 
				         +  chooser.getCurrentDirectory());
				      System.out.println("getSelectedFile() : " 
				         +  chooser.getSelectedFile());
				      }
				    else {
				      diretorioSalvarExp = null;
				      System.out.println("No Selection ");
				      }
				    
				    if (diretorioSalvarExp != null && !diretorioSalvarExp.equals("")) {
				    	
				    	// The flags are reset before each download because done clears them only
				    	// after a download that was not cancelled.
				    	progressBar.setModal(true);
				    	isCancelado = false;
				    	isErro = false;
				   	
				    	// baixarExp runs off the event thread. On any failure the error is
				    	// flagged, a message is shown unless the user cancelled, the stream is
				    	// closed and the partial jar is deleted.
				    	w = new SwingWorker() {
				            @Override
				            protected Object doInBackground() throws Exception {	            	
				            	try {	            		
				            		progressBar.getLblInfo().setVisible(true);
				            		progressBar.getLblInfo().setText("Aguarde...");
				                    baixarExp();
				                }
				                catch(IOException e) {
				                	e.printStackTrace();
				                	isErro = true;
				                	if (!isCancelado) {
				                		JOptionPane.showMessageDialog(null,	"Erro ao fazer download do exportador " + novaversao, "Erro", JOptionPane.ERROR_MESSAGE);
				                	}
				                	if (outputExp != null)
				                		outputExp.close();
				                	outputExp = null;
				                	if (caminhoArquivoExp != null) {
				                		final File file = new File(caminhoArquivoExp);
				    	        		
				    	             if (file.exists()) {
				    	            	 file.delete();
				    	             }
				                	}
				                }
				            	catch (Exception e) {
				            		e.printStackTrace();
				            		isErro = true;
				            		if (outputExp != null)
				                		outputExp.close();
				                	outputExp = null;
				            		if (!isCancelado) {
				            			JOptionPane.showMessageDialog(null,	"Erro ao fazer download do exportador " + novaversao, "Erro", JOptionPane.ERROR_MESSAGE);
				            		}
				            		if (caminhoArquivoExp != null) {
				            			final File file = new File(caminhoArquivoExp);
	    	        		
				    	                if (file.exists()) {
				    	                	file.delete();
				    	                }
		                			}
				            	}
				                return null;
				            }
	
				            // Closes the progress dialog. When the download worked, it warns if
				            // the web service for the new version is newer than the installed one,
				            // then offers to open the jar. It always clears the shared state at
				            // the end, except in the cancelled case.
				            protected void done() {
				            	progressBar.dispose();
				            	// cancelled: the worker is still running; it stops at its next block and removes the partial file
				            	if (isCancelled())
				            		return;
				            	outputExp = null;
				            	if (!isErro) {
				            		if (!isCancelado) {
				            			// Checks the new exporter's version against the installed
				            			// web service, not the running VERSAOEXP.
				            			if(verificarVersaoWS(novaversao)) {
				            				JOptionPane.showMessageDialog(null,
				                					"Há uma nova versão do Cefas WebService! Por favor entre em contato com a Suporte Exemplo para atualização! \n Versão disponível v."+ novaversaows,
				                					"Atenção!", JOptionPane.OK_OPTION);			            					
											}
				            			int dialogButton = JOptionPane.YES_NO_OPTION;
	                					int dialogResult = JOptionPane.showConfirmDialog(null, "Deseja Abrir a nova versão do exportador? ", "Confirmação",
	                								dialogButton);
	                					if (dialogResult == JOptionPane.YES_OPTION) {
	                						// Backslashes become forward slashes before the file
	                						// is opened through Desktop.
	                						final String comando = caminhoArquivoExp;
	                						abrir(comando.replace("\\","/"));
	                					}                					
				            		}
				            	}
				            	caminhoArquivoExp = null;
				            	isCancelado = false;
				            	isErro = false;
				            }
	
				        };
				        // The worker is started before setVisible because the modal dialog blocks
				        // here until done disposes it.
				        w.execute();
				    	progressBar.setVisible(true);
				    }
				}else {
					JOptionPane.showMessageDialog(null,"Senha Inválida", "Erro", JOptionPane.ERROR_MESSAGE);
				}							
			}
		});
		btnBaixarVersao.setBounds(20, 616, 213, 23);
		fundo.add(btnBaixarVersao);
		
		chckHistCli = new JCheckBox("Últimos 3 meses");
		chckHistCli.setBounds(641, 305, 125, 20);
		fundo.add(chckHistCli);
		
		btnExportarXML = new JButton("Exportar NFC-e");
		btnExportarXML.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(!tfFilial.getText().equals("")){
					// The controller decides whether the sellers may export NFC-e; the export runs
					// only when it returns true.
					Boolean permiteExportarNFCE = configControl.permiteExportarNFCE();
					if (permiteExportarNFCE) {
						acaoBotaoNFCe();
					} else {
						JOptionPane.showMessageDialog(null,	"Vendedor(es) sem permissão para exportar NFC-e!", "Atenção!", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					JOptionPane.showMessageDialog(null,	"Selecione uma filial", "Error", JOptionPane.ERROR_MESSAGE);
				}
				
			}
		});
		btnExportarXML.setEnabled(false);
		btnExportarXML.setBounds(387, 648, 163, 29);
		btnExportarXML.setIcon(new ImageIcon(Tela.class.getResource("/files/export_97409 cópia.png")));
		fundo.add(btnExportarXML);
		
		btnLogOff = new JButton("");
		btnLogOff.setEnabled(false);
		btnLogOff.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling stops all four timer tasks for good, and cancelling a task that was
				// never scheduled has no effect. The frame is then disposed and main runs again
				// with one argument, so the new window waits for the user to choose a base.
				task.cancel(); task2.cancel(); taskData.cancel(); taskVersao.cancel();
				frameTela.dispose();				
				main(new String[]{"S"});										
			}

		});
		btnLogOff.setIcon(new ImageIcon(Tela.class.getResource("/files/logout.png")));
		btnLogOff.setBounds(565, 203, 31, 25);
		fundo.add(btnLogOff);
		
		btnAttMin = new JButton("");
		btnAttMin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				// Only values from 20 to 99 are saved to the config. Text that is not a number
				// makes Integer.valueOf throw before the range check.
				int minExpAuto = Integer.valueOf(tfMin.getText());
				if(minExpAuto < 20 || minExpAuto > 99) {
					JOptionPane.showMessageDialog(null,
							"O campo de Minutos da Exp. Automática deve ter estar entre 20 e 99", "Atenção!",
							JOptionPane.WARNING_MESSAGE);										
				}else {					
					TelaConfigDAO dao = new TelaConfigDAO();					
					dao.atualizarParametroExpAutoMinutos(Integer.parseInt(tfMin.getText()));
					JOptionPane.showMessageDialog(null, "Parâmetro 'Minutos' da Exp. Automática atualizado com sucesso!");										
				}										
			}

		});
		btnAttMin.setIcon(new ImageIcon(Tela.class.getResource("/files/symbol-check.png")));
		btnAttMin.setBounds(653, 685, 31, 25);
		btnAttMin.setEnabled(false);
		fundo.add(btnAttMin);
		
		chckHistCli.addChangeListener(new ChangeListener() {			
			@Override
			public void stateChanged(ChangeEvent arg0) {
				// Ticking disables the history date fields. Their click handlers also check the
				// box, so no calendar opens while it is ticked.
				if (chckHistCli.isSelected()) {
					tfDtIniHist.setEnabled(false);					
					tfDtFimHist.setEnabled(false);					
					frameTela.revalidate();
				} else {
					tfDtIniHist.setEnabled(true);					
					tfDtFimHist.setEnabled(true);					
					frameTela.revalidate();					
				}				
			}
		});
		
		
		
		table.addMouseListener(new MouseAdapter() {
			
			// A click on any column except the tick column opens DialogNumPedRCA for that row's
			// seller code. A NullPointerException is shown as a message about an empty NUMPEDRCA,
			// and any other error is shown as it is.
			public void mouseClicked(MouseEvent e) {				
				try {
					if (table.getSelectedColumn() != 0) {
						Object obj = table.getValueAt(table.getSelectedRow(), 1);
						int vendedor = Integer.parseInt(obj.toString());						
						
						
						DialogNumPedRCA rca = new DialogNumPedRCA(vendedor);				
						rca.setModal(true);
						rca.setVisible(true);
						
					}
				}catch (NullPointerException e3) {
					JOptionPane.showMessageDialog(null, "NUMPEDRCA vazio, exporte para o RCA antes de tentar alterar");
				}
				catch (Exception e2) {
					JOptionPane.showMessageDialog(null, e2);
				}
			}
			
			
		});		
		// The first check runs on the event thread, and each connect and read has a 5-second
		// timeout. taskVersao then runs after 1 ms and every 12,000,000 ms, which is 200 minutes.
		verificarVersaoExportador();
		Timer tversao = new Timer();
		Long tempo = (long) 12000000;
		tversao.schedule(taskVersao, 1, tempo);
				
	}

	/**
	 * Creates the seller table with an empty model. Column 0 reports Boolean, so Swing draws it as
	 * a check box. The first two columns are fixed at 30 and 40 pixels wide and the name column
	 * takes the rest.
	 */
	private void criarTableVendedores() {
		table = new JTable();
		table.setForeground(Color.BLACK);
		table.setFont(new Font("Consolas", Font.BOLD, 12));						
		table.setModel(new DefaultTableModel(
			new Object[][] {
			},
					new String[] {
					"", "Cod.", "Vendedor"
			}
		) {
			// Column classes by index; only column 0 is Boolean.
			Class[] columnTypes = new Class[] {
				Boolean.class, Object.class, Object.class
			};
			// only the check box column is editable
			boolean[] columnEditables = new boolean[] {
				true, false, false
			};
				public Class getColumnClass(int columnIndex) {
					return columnTypes[columnIndex];
				}
				public boolean isCellEditable(int row, int column) {
					return columnEditables[column];
				}
		});
		table.getColumnModel().getColumn(0).setResizable(false);
		table.getColumnModel().getColumn(0).setPreferredWidth(30);
		table.getColumnModel().getColumn(0).setMinWidth(30);
		table.getColumnModel().getColumn(0).setMaxWidth(30);
		table.getColumnModel().getColumn(1).setResizable(false);
		table.getColumnModel().getColumn(1).setPreferredWidth(40);
		table.getColumnModel().getColumn(1).setMinWidth(40);
		table.getColumnModel().getColumn(1).setMaxWidth(40);
		table.getColumnModel().getColumn(2).setResizable(false);
		scrollPane.setBounds(20, 210, 351, 358);
		scrollPane.setViewportView(table);
	}
	
	public JTable getTable() {
		return table;
	}

	public void setTable(JTable table) {
		this.table = table;
	}
	
	/**
	 * Opens the file with the desktop's default handler; an IOException is shown as an error
	 * dialog.
	 */
	private void abrir(final String comando) {
		try {
			Desktop.getDesktop().open(new File(comando));
		} catch (final IOException e) {
			JOptionPane.showMessageDialog(null,
					e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Replaces all rows with the controller's sellers and sets each tick from check. It then
	 * installs a renderer for Object columns that paints even rows green, so the code and name
	 * cells are striped while the Boolean column keeps its default renderer. The renderer is
	 * installed again on every call.
	 */
	public void exibirVendedores() {	
		List<Vendedor> listaVendedor = new ArrayList<>();
		listaVendedor = controle.listarVendedor();		
		modelo = (DefaultTableModel) table.getModel();
		modelo.setNumRows(0);
		
		for (Vendedor v : listaVendedor) {			
			modelo.addRow(new Object[] {
						check,
						v.getCodVend(),
						v.getVendedor()
			});			
			table.setSelectionForeground(Color.BLACK);
		}
		table.setDefaultRenderer(Object.class,
					new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(final JTable table, final Object value,
					final boolean isSelected, final boolean hasFocus, final int row, final int column) {
				super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (row % 2 == 0) {
					setBackground(Color.GREEN);
				} else {
					setBackground(null);
				}
				return this;
			}
		});
	}	
	
	/**
	 * Converts minutes to milliseconds, so 30 becomes 1,800,000. task first runs after 1 ms. It
	 * can be scheduled only once per Tela, so a second click throws IllegalStateException.
	 */
	public void executar(){			
		Long min = Long.valueOf(tfMin.getText()) * 60000;		
		Timer t = new Timer();
		t.schedule(task, 1, min);
	}	 
	/**
	 * Runs the whole data export on the timer thread with the table and fields as they are at that
	 * moment.
	 */
	TimerTask task = new TimerTask() {
		 public void run(){
			acaoBotao();
		}
	};
	
	/**
	 * Repeats the exporter version check on the timer thread.
	 */
	TimerTask taskVersao = new TimerTask() {
		 public void run(){
			 verificarVersaoExportador();
		}
	};

	/**
	 * Recomputes the same first-day and last-day dates as initialize and writes them to the four
	 * date fields. Any dates the user picked are overwritten every 50 minutes.
	 */
	TimerTask taskData = new TimerTask() {
		 public void run() {
			 try {
		        Calendar dataHj = Calendar.getInstance();
		        Calendar calendar = Calendar.getInstance();
		        Calendar cal = Calendar.getInstance();
		        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		        Date lastDayOfMonth = cal.getTime();
		        dataAtual = Utils.formataData_yyyy_mm_dd(lastDayOfMonth);
		        calendar.add(Calendar.DAY_OF_MONTH, - dataHj.get(Calendar.DAY_OF_MONTH));
		        calendar.add(Calendar.DAY_OF_YEAR, 1);
		        dataMes = Utils.formataData_yyyy_mm_dd(calendar.getTime());
		        tfDtInicio.setText(dataMes);
		        tfDtInicio.setEditable(false);
		        tfDtFim.setText(dataAtual);
		        tfDtFim.setEditable(false);
		        tfDtFimHist.setText(dataAtual);
		        tfDtFimHist.setEditable(false);
		        tfDtIniHist.setText(dataMes);
		        tfDtIniHist.setEditable(false);
			}catch (Exception e) {
				e.printStackTrace();
			}
		 }
	};
	private JTextField tfMin;
	private JLabel lblPeriodoHistorico;
		
	/**
	 * Runs the data export only when verificarVersaoWS reports no newer web service. It reads the
	 * manifest fields, where empty text becomes 0 or "0", collects the ticked seller codes, starts
	 * the FTP backup cleanup, and runs the export and the optional stock timer on a worker behind
	 * a modal dialog.
	 */
	public void acaoBotao() {
		if (!verificarVersaoWS(VERSAOEXP)) {
			Config config2 = new Config();
			if (chckbxManifesto.isSelected()) {
				config2.setManifesto("S");
			}else {
				config2.setManifesto("N");
			}
			if (!(tfCarregamento.getText().equals(""))) {
				// Text that is not a number makes Long.valueOf throw here, before any export
				// starts.
				config2.setCarregamento(Long.valueOf(tfCarregamento.getText()));
			}else {
				config2.setCarregamento(0l);
			}
			if (!(tfSerie.getText().equals(""))) {
				config2.setSerie(tfSerie.getText().toString());
			}else {
				config2.setSerie("0");
			}
			if (!(tfCarregamento44.getText().equals(""))) {
				config2.setCarregamento44(Long.valueOf(tfCarregamento44.getText()));
			}else {
				config2.setCarregamento44(0l);
			}
			if (!(tfSerie44.getText().equals(""))) {
				config2.setSerie44(tfSerie44.getText().toString());
			}else {
				config2.setSerie44("0");
			}
	
			// The comparison with true is met only by a Boolean true in the tick column.
			List<Object> vendedoresMarcados = new ArrayList<>();				
			for (int i = 0; i < table.getRowCount(); i++) {
				if (table.getValueAt(i, 0).equals(true)) {
					vendedoresMarcados.add(table.getValueAt(i, 1));
				}
			}					
			// The backup cleanup runs on its own thread next to the export and is not waited for.
			new Thread() {
				  public void run() {
					 apagarBackupsFTP(vendedoresMarcados);
				  }
			}.start();		
			// The worker is started before the modal dialog is shown because setVisible blocks
			// until done hides the dialog.
			Progress p = new Progress();
			p.setModal(true);
			SwingWorker worker = new SwingWorker() {
	             @Override
	             protected Object doInBackground() throws Exception {
	            	 exportarDados(vendedoresMarcados);
					// The config is reloaded after each export. When its stock flag is S, task2 is
					// scheduled.
					config = telaConfigControl.getConfiguracao();
					if(config.getUsaAutEstoque().equalsIgnoreCase("S")) {
						expEstoque();
					}
	                 return null;
	             }
	
	             protected void done() {     	 
	                 p.setVisible(false);
	             }
	         };
	         worker.execute();
	         p.setVisible(true);
		         
		} else {
			JOptionPane.showMessageDialog(null,
					"Há uma nova versão do Cefas WebService! Por favor entre em contato com a Suporte Exemplo para atualização! \n Versão disponível v."+ novaversaows,
					"Atenção!", JOptionPane.OK_OPTION);
		}
	}
	
	/**
	 * Rewrites the branch list into quoted form and passes it with the seller codes to the
	 * controller. IO and SQL errors are shown as dialogs.
	 */
	public void exportarDados(List<Object> vendedoresMarcados) throws ClassNotFoundException {			
			filiais = tfFilial.getText();
			filiais = filiais.replaceAll(",", "','");						
			try {				
				 expControle.ExportarDados(filiais, vendedoresMarcados);
				
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
			} catch (SQLException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
			}		
	}

	// Removes backups older than three days from each selected RCA's FTP folder.
	private void apagarBackupsFTP(final List<Object> vendedoresMarcados) {
		// Takes host, login and port from the config and uses passive mode. Any exception ends the
		// cleanup without a message, and the disconnect is then skipped.
		final Config config = telaConfigControl.getConfiguracao();
		final FTPClient ftp = new FTPClient();
		final String host = config.getHostFTP();
		final String user = config.getUserFTP();
		final String pswd = config.getPasswordFTP();
		try {
			ftp.setDefaultPort(config.getPortaftp());
			ftp.connect(host);
			if (FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
				ftp.enterLocalPassiveMode();
				if (ftp.login(user, pswd)) {
					for (final Object v : vendedoresMarcados) {
						// The folder is the configured path with slashes instead of backslashes
						// and without the drive letter, plus RCA, the code and /backup. For
						// example, C:\fv\ and code 12 give /fv/RCA12/backup.
						String diretorio = config.getCaminho().replace("\\", "/");
						diretorio = diretorio.replace("C:", "").replaceAll("c:","");
						diretorio = diretorio + "RCA" + v + "/backup";
						// The backup folder is created if it is missing, so a new seller does not
						// make the change of folder fail.
						ftp.makeDirectory(diretorio);
						ftp.changeWorkingDirectory(diretorio);
						final FTPFile[] files = ftp.listFiles();                   
						for (final FTPFile file : files) {
						    // A file is deleted when its server timestamp is earlier than this
						    // moment three days ago.
						    final Calendar datefile = file.getTimestamp();
						    final Calendar tresdias = Calendar.getInstance();
						    tresdias.add(Calendar.DATE, -3);
						    if( datefile.before(tresdias) ) {
						    	ftp.deleteFile(file.getName());
						    }
						}	
					}
				}
			}
			ftp.disconnect();
		} catch (Exception ee) {
		}
	}

	/**
	 * Same web-service version gate as acaoBotao, then exportarClientes runs on a worker behind a
	 * modal dialog.
	 */
	public void acaoBotaoCliente() {
		if (verificarVersaoWS(VERSAOEXP)) {
			JOptionPane.showMessageDialog(null,
					"Há uma nova versão do Cefas WebService! Por favor entre em contato com a Suporte Exemplo para atualização! \n Versão disponível v."+ novaversaows,
					"Atenção!", JOptionPane.OK_OPTION);						
		} else {
			Progress p = new Progress();
			p.setModal(true);
			SwingWorker worker = new SwingWorker() {
	            @Override
	            protected Object doInBackground() throws Exception {
	            	exportarClientes();
	                return null;
	            }
	
	            protected void done() {     	 
	            	p.setVisible(false);
	            }
	        };
	        worker.execute();
	    	p.setVisible(true);
		}
	}
	
	/**
	 * Same version gate, then the NFC-e export runs on a worker behind a modal dialog.
	 */
	public void acaoBotaoNFCe() {
		if (verificarVersaoWS(VERSAOEXP)) {
			JOptionPane.showMessageDialog(null,
					"Há uma nova versão do Cefas WebService! Por favor entre em contato com a Suporte Exemplo para atualização! \n Versão disponível v."+ novaversaows,
					"Atenção!", JOptionPane.OK_OPTION);						
		} else {
			Progress p = new Progress();
			p.setModal(true);
			SwingWorker worker = new SwingWorker() {
	            @Override
	            protected Object doInBackground() throws Exception {
	            	exportarNFCE();
	                return null;
	            }
	
	            protected void done() {     	 
	            	p.setVisible(false);
	            }
	        };
	        worker.execute();
	    	p.setVisible(true);
		}
		
			
	}
	
	/**
	 * Collects the ticked codes and quoted branches for the client export. An IOException is
	 * shown; an SQLException is only printed.
	 */
	public void exportarClientes() throws ClassNotFoundException {
		List<Object> vendedoresMarcados = new ArrayList<>();				
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0).equals(true)) {
				vendedoresMarcados.add(table.getValueAt(i, 1));
			}
		}		
		filiais = tfFilial.getText();
		filiais = filiais.replaceAll(",", "','");
		try {				
			expControle.exportarClientes(filiais, vendedoresMarcados);				
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same collection as exportarClientes, passed to the NFC-e export; SQL errors are only
	 * printed.
	 */
	public void exportarNFCE() throws ClassNotFoundException {
		List<Object> vendedoresMarcados = new ArrayList<>();				
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0).equals(true)) {
				vendedoresMarcados.add(table.getValueAt(i, 1));
			}
		}		
		filiais = tfFilial.getText();
		filiais = filiais.replaceAll(",", "','");
		try {				
			expControle.exportarNFCe(filiais, vendedoresMarcados);				
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same collection for the stock export. replace here gives the same result as replaceAll,
	 * since a comma is not special in a regex.
	 */
	public void exportarEstoque() throws ClassNotFoundException {
		List<Object> vendedoresMarcados = new ArrayList<>();				
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0).equals(true)) {
				vendedoresMarcados.add(table.getValueAt(i, 1));
			}
		}		
		filiais = tfFilial.getText();
		filiais = filiais.replace(",", "','");
		try {			
			 expControle.ExportarEstoque(filiais, vendedoresMarcados);				
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for the password. On a match, a Progress dialog is shown without modality and CriaBanco
	 * runs on a worker. Its success or error message is shown from the worker thread. A wrong
	 * password shows an error and nothing else happens.
	 */
	public void Confirmacao() throws ClassNotFoundException, SQLException {
		JPasswordField password = new JPasswordField(10);
		password.setEchoChar('*');
		JLabel rotulo = new JLabel("Senha:");
		JPanel entUsuario = new JPanel();
		entUsuario.add(rotulo);
		entUsuario.add(password);
		JOptionPane.showMessageDialog(null, entUsuario, "Acesso restrito", JOptionPane.PLAIN_MESSAGE);
		String senha = password.getText();
		if (senha.equals(SENHA_ACESSO)) {
			Progress p = new Progress();				
			p.setVisible(true);	
			SwingWorker worker = new SwingWorker() {
	            @Override
	            protected Object doInBackground() throws Exception {	            	
	                try {	                	
						cria = new CriaBanco();
						JOptionPane.showMessageDialog(null, "Banco criado com sucesso");
					} catch (Exception e) {							
						JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
					}
	                return null;
	            }
	
	            protected void done() {     	 
	            	p.setVisible(false);
	            }
	        };
	        worker.execute();
			
		} else {
			JOptionPane.showMessageDialog(null,"Senha Inválida", "Error", JOptionPane.ERROR_MESSAGE);
		}						
	}
	
	/**
	 * Same password flow as Confirmacao, but it runs AtualizarProcedures to update the procedures.
	 */
	public void ConfirmacaoProcedure() throws ClassNotFoundException, SQLException {
		JPasswordField password = new JPasswordField(10);
		password.setEchoChar('*');
		JLabel rotulo = new JLabel("Senha:");
		JPanel entUsuario = new JPanel();
		entUsuario.add(rotulo);
		entUsuario.add(password);
		JOptionPane.showMessageDialog(null, entUsuario, "Acesso restrito", JOptionPane.PLAIN_MESSAGE);
		String senha = password.getText();
		if (senha.equals(SENHA_ACESSO)) {
			Progress p = new Progress();				
			p.setVisible(true);	
			SwingWorker worker = new SwingWorker() {
	            @Override
	            protected Object doInBackground() throws Exception {	            	
	                try {	                	
	                	new AtualizarProcedures();
	                	JOptionPane.showMessageDialog(null, "Procedures Atualizadas com sucesso");
					} catch (Exception e) {							
						JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
					}
	                return null;
	            }
	
	            protected void done() {     	 
	            	p.setVisible(false);
	            }
	        };
	        worker.execute();
			
		} else {
			JOptionPane.showMessageDialog(null,"Senha Inválida", "Error", JOptionPane.ERROR_MESSAGE);
		}						
	}
	
	private class SwingAction extends AbstractAction {
		public SwingAction() {
			putValue(NAME, "SwingAction");
			putValue(SHORT_DESCRIPTION, "Some short description");
		}
		public void actionPerformed(ActionEvent e) {
		}
	}
	
	/**
	 * The stock interval is the config's minutes times 60000, so 10 gives 600,000 ms, and the
	 * first run comes after 1 ms. task2 can be scheduled only once per Tela.
	 */
	public void expEstoque() {
		Long min = Long.valueOf(config.getTempoAutEstoque()) * 60000;
		Timer t = new Timer();
		t.schedule(task2, 1, min);
	}
	/**
	 * Runs the stock export at the stock interval, on the timer thread.
	 */
	TimerTask task2 = new TimerTask() {
		 public void run(){
			 acaoExpEstoque();
		}
	};
	private JButton btnAtualProcedures;
	public static JLabel labelRotas;
	public static JButton btnRotas;
	public static JButton btnCobrancas;
	private JLabel lblVersao;
	private JButton btnBaixarVersao;
	private JButton btnExportarClientes;
	public static JCheckBox chckHistCli;
	private JButton btnExportarXML;
	private JButton btnLogOff;
	private JButton btnCarregar;
	
	/**
	 * Called from the timer thread. It shows a modal Progress dialog while exportarEstoque runs on
	 * a worker.
	 */
	public void acaoExpEstoque() {
		Progress p = new Progress();				
		p.setModal(true);
		SwingWorker worker = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
            	exportarEstoque();
                return null;
            }

            protected void done() {     	 
            	p.setVisible(false);
            }
        };
        worker.execute();
    	p.setVisible(true);					 				
	}
	
	/**
	 * Reads the latest exporter version as a JSON string and compares it with VERSAOEXP by
	 * removing the dots. For example, 19.10.0 becomes 19100, which is greater than 1930, so the
	 * label and the download button appear. An IOException is only printed and the button stays as
	 * it was.
	 */
	private void verificarVersaoExportador() {
		String json;
		try {
			json = readUrl();
			Gson gson = new Gson();
			String dados = gson.fromJson(json, String.class);
			novaversao = dados;
			if(dados != null && !dados.equals(VERSAOEXP)) {
				dados = dados.replace(".","");
				int dadosint = Integer.parseInt(dados);
				String versaoexp = VERSAOEXP.replace(".", "");
				int dadosexp = Integer.parseInt(versaoexp);
				if(dadosint > dadosexp) {
					lblVersao.setVisible(true);
					lblVersao.setText("Há uma versão mais recente do exportador disponível! ");
					btnBaixarVersao.setVisible(true);
					btnBaixarVersao.setText("Baixar Versão " + novaversao);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	
	}
	
	/**
	 * Reads the whole response in 1024-character chunks with 5-second connect and read timeouts.
	 * The reader is closed in finally even if reading fails.
	 */
	public String readUrl() throws IOException {
		  BufferedReader reader = null;
		  try {
		    URL url = new URL("http://updates.example/PortalCefasWebService/rest/service/versaoAtualExp");
		    URLConnection urlConnect = url.openConnection();		 
		    urlConnect.setReadTimeout(5000);
		    urlConnect.setConnectTimeout(5000);		     
		    InputStream in = urlConnect.getInputStream();
		    reader = new BufferedReader(new InputStreamReader(in));
		    StringBuffer buffer = new StringBuffer();
		    int read;
		    char[] chars = new char[1024];
		    while ((read = reader.read(chars)) != -1)
		      buffer.append(chars, 0, read);
		 
		    return buffer.toString();
		  } finally {
		    if (reader != null)
		      reader.close();
		  }
	}
	
	/**
	 * Logs in, moves to the version folder and lists it to find the jar's size, matching the name
	 * case-insensitively. It then copies the remote stream to the chosen folder in 4096-byte
	 * blocks. After each block it checks for cancellation and updates the time label and the
	 * percentage.
	 */
	private void baixarExp() throws IOException, Exception {
																							
		final FTPClient client = new FTPClient();
																				
			client.connect(urlftp);
			client.enterLocalPassiveMode();
			client.login(usuarioftp, senhaftp);
			client.setDefaultPort(21);
			client.changeToParentDirectory();
			client.changeWorkingDirectory(pastaFTP+novaversao+"/");
			final String remoteFile = pastaFTP+novaversao+"/" + "ExpCEFASFV v"+ novaversao +".jar";
			final File downexp = new File(diretorioSalvarExp+"/" + "ExpCEFASFV v"+ novaversao +".jar");
			caminhoArquivoExp = diretorioSalvarExp+"/" + "ExpCEFASFV v"+ novaversao +".jar";				
			client.setFileType(FTP.BINARY_FILE_TYPE);
			
			FTPFile[] arquivos =  client.listFiles();
			FTPFile exp = null;
			if (arquivos != null && arquivos.length > 0) {
				for (FTPFile ftpFile : arquivos) {
					if (ftpFile.getName().equalsIgnoreCase("ExpCEFASFV v" + novaversao +".jar"))
						exp = ftpFile;
				}
			}
		        
	        // The stream is published in outputExp before the copy starts, so the worker's error
	        // handlers can close it.
	        outputExp = new BufferedOutputStream(new FileOutputStream(downexp));
	        final InputStream in = client.retrieveFileStream(remoteFile);
	        // The size comes from the listing entry found above and is the divisor for the
	        // percentage.
	        final long tamanhoTotal = exp.getSize();
			final byte[] bytes = new byte[4096];
			long bytesRecebidos = 0;
			long bytesRestantes = tamanhoTotal;
			int lidos = -1;			
			long tempo = System.currentTimeMillis();
			long tempoTotal = 0;
			progressBar.getLblInfo().setVisible(true);				
			progressBar.getProgress().setIndeterminate(false);
			progressBar.getProgress().setStringPainted(true);
			progressBar.getProgress().setValue(0);
			
		    while((lidos = in.read(bytes, 0, bytes.length)) != -1) {
		    	// On cancellation it closes the connection and throws, so the worker's IOException
		    	// handler deletes the partial jar.
		    	if (w.isCancelled()) {
		    		in.close();
		    		client.disconnect();
		    		throw new IOException("Download cancelado");
		    	}
		    	// tempo becomes the time since the previous block and is reset after the write, so
		    	// tempoTotal adds up the time spent across all blocks.
		    	tempo = System.currentTimeMillis() - tempo;
				tempoTotal += tempo;
		    	bytesRecebidos += lidos;
		    	bytesRestantes -= lidos;
		    	onProgress(bytes, lidos, tempo, tempoEstimado(bytesRecebidos, tempoTotal, bytesRestantes), bytesRecebidos, tamanhoTotal);
		    	outputExp.write(bytes, 0 , lidos);
		    	tempo = System.currentTimeMillis();
		    	// Integer percentage: 2,048 of 8,192 bytes gives 25.
		    	final Long progresso = (bytesRecebidos * 100) / tamanhoTotal;
		    	System.out.println(progresso);
				progressBar.getProgress().setValue(progresso.intValue());
		    }
		    
			progressBar.getProgress().setValue(100);
			progressBar.getLblInfo().setText("Finalizando ...");
			// retrieveFileStream leaves the transfer open, and completePendingCommand finishes it
			// before logout.
			client.completePendingCommand();
	        outputExp.close();
	        in.close();
	        client.logout();
	        client.disconnect();
	                          
	 }

	 /**
	  * Splits the estimate into whole minutes and seconds, each taken modulo 60, and shows minutes
	  * when there are any, otherwise seconds. For example, 150,000 ms shows 2m and 45,000 ms shows
	  * 45s. The byte counts are shown in whole kilobytes.
	  */
	 public void onProgress(byte[] bytes, int lidos, long tempo, long estimado, long bytesRecebidos, long tamanhoTotal) {		
		 final long minutos = ((estimado / 60000) % 60);		
		 final long segundos = (estimado / 1000) % 60;
		 progressBar.getLblInfo().setVisible(true);
		 progressBar.getLblInfo().setText("Tempo Restante: " + (minutos > 0 ? minutos+ "m" : segundos + "s") + " ( "+ (bytesRecebidos/1024) + " Kb recebidos de "+ (tamanhoTotal/1024) + " Kb )");
	 }
	

	 // Estimates the remaining time in ms from the average rate so far.
	 private long tempoEstimado(long bytesRecebidos, long tempo, long bytesRestantes) {
     	// Every input is raised to at least 1 so the division cannot be by zero. For example,
     	// 1,000 ms for 512,000 bytes with 1,536,000 bytes left gives 3,000 ms.
     	if(bytesRecebidos < 1) {
     		bytesRecebidos = 1;
     	}
     	if(tempo < 1) {
     		tempo = 1;
     	}
     	if(bytesRestantes < 1) {
     		bytesRestantes = 1;
     	}
     	
				
		final long estimado = (tempo * bytesRestantes) / bytesRecebidos;
		
		return estimado;
     }
	
	 /**
	  * Asks the remote service which web-service version belongs to the given exporter version,
	  * with the same reading and timeouts as readUrl.
	  */
	 public String readUrlWS(String versao) throws IOException {
		  BufferedReader reader = null;
		  try {
		    URL url = new URL("http://updates.example/PortalCefasWebService/rest/service/versaoAtualWS/"+versao);
		    URLConnection urlConnect = url.openConnection();
		 
		    urlConnect.setReadTimeout(5000);
		    urlConnect.setConnectTimeout(5000);
		     
		    InputStream in = urlConnect.getInputStream();
		    reader = new BufferedReader(new InputStreamReader(in));
		    StringBuffer buffer = new StringBuffer();
		    int read;
		    char[] chars = new char[1024];
		    while ((read = reader.read(chars)) != -1)
		      buffer.append(chars, 0, read);
		 
		    return buffer.toString();
		  } finally {
		    if (reader != null)
		      reader.close();
		  }
	}
	
	 /**
	  * Asks the installed web service at the configured host and port for its version.
	  */
	 public String readUrlWSInstalado(String host, String porta) throws IOException {
		  BufferedReader reader = null;
		  try {
		    URL url = new URL("http://"+ host +":"+ porta +"/CEFASWebService/rest/service/versaows");
		    URLConnection urlConnect = url.openConnection();
		 
		    urlConnect.setReadTimeout(5000);
		    urlConnect.setConnectTimeout(5000);
		     
		    InputStream in = urlConnect.getInputStream();
		    reader = new BufferedReader(new InputStreamReader(in));
		    StringBuffer buffer = new StringBuffer();
		    int read;
		    char[] chars = new char[1024];
		    while ((read = reader.read(chars)) != -1)
		      buffer.append(chars, 0, read);
		 
		    return buffer.toString();
		  } finally {
		    if (reader != null)
		      reader.close();
		  }
	}
	
	/**
	 * Returns "" when the request fails. Gson can return null for an empty or JSON-null body,
	 * which verificarVersaoWS also treats as nothing to compare.
	 */
	private String retornarVersaoWS(String versaoexp) {
		String versao = "";
		String json;
		try {
			json = readUrlWS(versaoexp);
			Gson gson = new Gson();
			versao = gson.fromJson(json, String.class);												
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return versao;
	}
	
	/**
	 * Lets IO errors through so verificarVersaoWS can tell a missing endpoint from other failures.
	 */
	private String retornarVersaoWSInstalado(String host, String porta) throws FileNotFoundException, IOException {
		String versao = "";
		String json;
		json = readUrlWSInstalado(host, porta);
		Gson gson = new Gson();
		versao = gson.fromJson(json, String.class);												
		return versao;
	}
	
	/**
	 * Returns true only when the remote web-service version is numerically greater than the
	 * installed one. For example, 3.2.1 against 3.1.9 gives 321 > 319. Without a host and a
	 * positive port it returns false. A FileNotFoundException from the installed service counts as
	 * outdated, and any other IO error does not.
	 */
	private boolean verificarVersaoWS(String versaoexp) {		
		String versaowsinstalado = "";
		novaversaows = "";
		if (config != null && config.getHostServer() != null && !config.getHostServer().equals("") &&
				config.getPortahost() != null && config.getPortahost() > 0) {
			novaversaows = retornarVersaoWS(versaoexp);
			if (novaversaows != null) {
				try {
					versaowsinstalado = retornarVersaoWSInstalado(config.getHostServer(), String.valueOf(config.getPortahost()));
					
				} catch (FileNotFoundException e) {				
					e.printStackTrace();
					return true;
				} catch (IOException e) {		
					e.printStackTrace();
					return false;
				}
			}
			if(novaversaows != null && !novaversaows.equals("")) {
				if (versaowsinstalado != null && !versaowsinstalado.equals("")) {
					if (!novaversaows.equals(versaowsinstalado)) {
						String versaows = novaversaows.replace(".","");
						versaowsinstalado = versaowsinstalado.replace(".", "");
						int versaowsint = Integer.parseInt(versaows);
						int versaowsinstaladoint = Integer.parseInt(versaowsinstalado);
						if(versaowsint > versaowsinstaladoint) {
							return true;
						}
					}
				}								
			}
		}
		return false;		
	}

	
	/**
	 * Applies only when the lot-stock setting is S. For type 42 it checks the main load as 42 and
	 * then the second load as 44; any other type is checked as 11. It returns the message naming
	 * the first load with items that have no lot, or null when all pass or lots are not in use.
	 */
	private String validarEstoqueLote(String tipo) {
		String usaEstoqueLote = telaConfigControl.retornarUsaEstoqueLoteExportacao();
		
		String msg = "Todos os produtos do carregamento devem conter lote. Corrija e tente novamente!\n"; 
		if (usaEstoqueLote != null && usaEstoqueLote.equals("S")) {
			if (tipo != null && tipo.equals("42")) {
				int qt = telaConfigControl.itensSemLote("42", tfCarregamento.getText());				
				if (qt > 0) {
					return msg +" Carregamento nº "+tfCarregamento.getText();
				}
				qt = telaConfigControl.itensSemLote("44", tfCarregamento44.getText());				
				if (qt > 0) {
					return msg + " Carregamento nº "+tfCarregamento44.getText();
				}
			}else {
				int qt = telaConfigControl.itensSemLote("11", tfCarregamento.getText());				
				if (qt > 0) {
					return msg + " Carregamento nº "+tfCarregamento.getText();
				}
			}
			
		}	
		return null;
	}
	
	
	
	/**
	 * Sets exclusive mode when any branch's getCnpj matches one of the fixed values, in either
	 * digit-only or punctuated form. It never sets the flag back to false.
	 */
	private void validarVersaoExc() {
		final List<Filial> list = controle.getFiliais();		
		if (list != null && !list.isEmpty()) {
			for (final Filial filial : list) {				
				if(filial.getCnpj().equals("28378422000114") || filial.getCnpj().equals("15712689000154") || (filial.getCnpj().equals("28.378.422/0001-14") || filial.getCnpj().equals("15.712.689/0001-54") )){
					FILIAL_VERSAO_EXCLUSIVA = true;					
				}
			}
		}
	}

	/**
	 * Sets impressoraLeopard when any branch's getCnpj matches the fixed value in either form.
	 */
	private void validarImpressoraLeopard() {
		final List<Filial> list = controle.getFiliais();		
		if (list != null && !list.isEmpty()) {
			for (final Filial filial : list) {				
				if(filial.getCnpj().equals("19769365000103") || (filial.getCnpj().equals("19.769.365/0001-03") )){
					impressoraLeopard = true;					
				}
			}
		}
	}
	/**
	 * Returns the start file's branch and folder, as read by Utils.
	 */
	private ArquivoExclusivo lerArquivoInicial() {
		
		return Utils.getFilialIni();		
	}

	/**
	 * Inserts bank settings for the given branch. When the config has a default bank, its bank
	 * fields are copied with null turned into ""; otherwise every field is empty. Either way a row
	 * exists afterwards, so the caller's second read finds it.
	 */
	private void popularBanco(String codfilial) {
		if (config != null && config.getBancoPadraoFv() != null && !config.getBancoPadraoFv().equals("")) {
			ConfigBanco bc = new ConfigBanco();
			bc.setAceite((config.getAceite() == null ? "" : config.getAceite()));
			bc.setBancoPadraoFv((config.getBancoPadraoFv() == null ? "" : config.getBancoPadraoFv()));
			bc.setCip((config.getCip() == null ? "" : config.getCip()));
			bc.setCobrajuromora((config.getCobrajuromora() == null ? "" : config.getCobrajuromora()));
			bc.setCodfilial(codfilial);
			bc.setEmitirBoletoSimples((config.getEmitirBoletoSimples() == null ? "" : config.getEmitirBoletoSimples()));
			bc.setEnviarBoletoEmail((config.getEnviarBoletoEmail() == null ? "" : config.getEnviarBoletoEmail()));
			bc.setEspecie((config.getEspecie() == null ? "" : config.getEspecie()));
			bc.setInstrucoescedente((config.getInstrucoescedente() == null ? "" : config.getInstrucoescedente()));
			bc.setLocalPagamento((config.getLocalPagamento() == null ? "" : config.getLocalPagamento()));
			telaConfigControl.inserirConfigBanco(bc);
		}else {
			ConfigBanco bc = new ConfigBanco();
			bc.setCodfilial(codfilial);
			bc.setAceite("");
			bc.setBancoPadraoFv("");
			bc.setCip("");
			bc.setCobrajuromora("");
			bc.setEmitirBoletoSimples("");
			bc.setEnviarBoletoEmail("");
			bc.setEspecie("");
			bc.setInstrucoescedente("");
			bc.setLocalPagamento("");
			telaConfigControl.inserirConfigBanco(bc);
		}		
	}
}
