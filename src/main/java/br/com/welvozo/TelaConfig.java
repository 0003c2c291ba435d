/*
 * Builds a Swing window that edits the stored configuration held in Tela's static fields, across
 * tabs for connection settings, business parameters and, when
 * Tela.telaConfigControl.retornarUsaManifestoEletronico returns S, bank slip data. The constructor
 * builds every component through init, then popularTela copies Tela.config and Tela.configBanco
 * into them. Short codes such as S and N act as radio button action commands, so the selected
 * button's command is the stored value. Each tab's Gravar button calls salvar. salvar reloads the
 * configuration, copies every widget back onto the two objects, persists both through
 * Tela.telaConfigControl and updates controls on the main Tela screen.
 */
package br.com.welvozo;

import br.com.lansato.Cobranca;
import br.com.lansato.CxBanco;
import br.com.lansato.PlanoPagto;
import br.com.beldelix.MaxlenghtText;
import br.com.beldelix.Utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.net.ftp.FTP;

/**
 * A JFrame whose widgets are mostly kept as fields, because popularTela and salvar run after
 * construction and must reach them. No layout or listener code outside the three builder methods
 * touches these fields.
 */
public class TelaConfig extends JFrame {

	/**
	 * Pages of the tabbed pane. contentBanco is always built and filled, even when its tab is not
	 * added, so salvar can read the bank widgets without checking whether that tab is shown.
	 */
	private JPanel contentPane;
	private JPanel contentParametro;
	private JPanel contentBanco;
	private JTextField tfHostFTP;
	private JTextField tfUser;
	private JPasswordField tfPassword;
	private JTextField tfServer;
	/**
	 * Each ButtonGroup joins a pair or trio of radio buttons, and its selected button's action
	 * command is the value salvar stores. Every group gets one preselected button when built, and
	 * the user cannot deselect a grouped radio button, so getSelection returns a button when
	 * salvar runs.
	 */
	private ButtonGroup group;
	private ButtonGroup groupAplicDesc;
	private ButtonGroup groupEstFilial;
	private ButtonGroup groupCodFilial;
	private ButtonGroup groupCodPrinc;
	private ButtonGroup groupAtEstoque;
	private ButtonGroup groupVendCliBloq;
	private ButtonGroup groupUsaConversaoEmb;
	private ButtonGroup groupPermiteAlterarFator;
	private ButtonGroup groupPermiteBaixarDesd;
	private ButtonGroup groupPermiteVenderSemEstoque;
	private ButtonGroup groupUsaGPS;
	private ButtonGroup groupUsaCheckin;
	private ButtonGroup groupEstoqueUnificado;
	private ButtonGroup groupEstoqueUnificadoTipo;
	private ButtonGroup groupEstoqueLote;
	private ButtonGroup groupApresentaSTFV;
	private ButtonGroup groupEnviaXMLEmail;
	private ButtonGroup groupApresentaMoraJuros;
	private ButtonGroup groupPermiteTrocarFilTp;
	private ButtonGroup groupTipoComissao;
	private ButtonGroup groupBNF41;
	private ButtonGroup groupPMinimo;
	private ButtonGroup groupImprimeBoletoNC;
	private ButtonGroup groupEnviaBoletoEmail;
	private ButtonGroup groupEnviarDanfeEmail;
	private ButtonGroup groupProdutoTroca;
	private ButtonGroup groupBloqProdVenc;
	private ButtonGroup groupProdTrocaAvaria;
	private ButtonGroup groupUsaMotivo;
	/**
	 * The radio* strings carry one group's value between the configuration objects and the
	 * buttons. popularTela fills them from getters and switches on them; salvar overwrites them
	 * from getSelection().getActionCommand() and passes each to its setter.
	 */
	private String radioSelected;
	private String radioDesc;
	private String radioEst;
	private String radioCodFilial;
	private String radioCodPrinc;
	private String radioAutEstoque;
	private String radioVendCliBloq;
	private String radioUsaConversaoEmb;
	private String radioPermiteAlterarFator;
	private String radioUsaGPS;
	private String radioEstoqueUnificado;
	private String radioEstoqueUnificadoTipo;
	private String radioEstoqueLote;
	private String radioUsaChekin;
	private String radioApresentaSTFV;
	private String radioEnviaXMLEmail;
	private String radioPermiteBaixarDesd;
	private String radioPermiteVenderSemEstoque;
	private String radioPermiteTrocarFilTp;
	private String radioTipoComissao;
	private String radioBnf41;
	private String radioExibirPMinimo;
	private String radioImprimeBoletoNC;
	private String radioEnviaDanfeEmail;
	private String radioEnviaBoletoEmail;
	private String radioApresentaJurosMora;
	private String radioProdutoTroca;
	private String radioBloqProdVenc;
	private String radioProdTrocaAvaria;
	private JTextField tfDiasExportaxao;
	private JRadioButton rdbtNormal;
	private JRadioButton rdbtnEmbalagem;
	private JRadioButton rdbtnEmbalagemRegio;
	private JRadioButton rdbtDescSim;
	private JRadioButton rdbtDescNao;
	private JRadioButton rdbtEstSim;
	private JRadioButton rdbtEstNao;
	private JRadioButton rdbtnProduto;
	private JRadioButton rdbtnEstoque;
	private JRadioButton rdprincSim;
	private JRadioButton rdprincNao;
	private JRadioButton rdAtEstoqueSim;
	private JRadioButton rdAtEstoqueNao;
	private JRadioButton rdVendCliBloqSim;
	private JRadioButton rdVendCliBloqNao;
	private JRadioButton rdUsaConversaoEmbSim;
	private JRadioButton rdUsaConversaoEmbNao;
	private JCheckBox chckbxEstoqueNegativo;
	private JCheckBox chckbxExportaoFvInterna;
	/**
	 * Created in the field initializers rather than in the builders, so popularTela only installs
	 * models. Their items are the PlanoPagto and Cobranca objects themselves, and salvar works
	 * from the selected item's toString.
	 */
	private JComboBox comboCobranca = new JComboBox();
	private JComboBox comboPlanoPgto = new JComboBox();
	private JTextField tfDiasInativo;
	private JTextField txtLimite;
	private JTextField txtVlMinPed;
	private JTextField txtCaminho;
	private JTextField txEmail;
	private JPasswordField txSenhaEmail;
	private JTextField tfEstoqueAutMinutos;
	private JPasswordField tfsenhaacesso;
	private JTextField tfTempoBackup;
	private JTextField tfProdEntrada;
	private JTextField txPorta;
	private JTextField tfPortaHost;
	private JTextField tfTipoVenda;
	private JPasswordField tfsenhaconfig;
	/**
	 * The tabbed pane becomes the frame's content pane in init, so each tab panel built below is
	 * one page of it.
	 */
	private JTabbedPane aba;
	private JCheckBox chkFilialRetira;
	private JCheckBox usaFrabricanteVendedor;
	private JCheckBox alterarPrecDescQtd;
	private JCheckBox chMeta;
	private JButton btnCobrancas;
	/**
	 * Public and static, so code outside this instance can set its text. The user cannot edit it;
	 * popularTela fills it from getCobrancas and salvar saves its text back with setCobrancas.
	 */
	public static JTextField txtCobrancas;
	private JRadioButton rdPermiteBaixarDesdNao;
	private JRadioButton rdPermiteBaixarDesdSim;
	private JCheckBox permiteVenderClienteSemLimite;
	private JTextField nomeRelatorio;
	private JCheckBox chckbxReprocessaValor;
	private JRadioButton rdPermiteVenderSEstoqueSim;
	private JRadioButton rdPermiteVenderSEstoqueNao;
	private JButton btnGravar_1;
	/**
	 * paramBox is the titled box holding the whole Parâmetros grid. It is created in
	 * createAbaParametro but added to contentParametro only in init, after contentParametro's
	 * layout is set to null.
	 */
	private Box paramBox;
	private JRadioButton rdPermiteAlterarFatorSim;
	private JRadioButton rdPermiteAlterarFatorNao;
	private JRadioButton rdUsaGPSSim;
	private JRadioButton rdUsaGPSNao;
	private JRadioButton rdEstoqueUnificadoSim;
	private JRadioButton rdEstoqueUnificadoNao;
	private JRadioButton rdFazCheckinSim;
	private JRadioButton rdFazCheckinNao;
	private JRadioButton rdApresentaSTFVSim;
	private JRadioButton rdApresentaSTFVNao;
	private JRadioButton rdEnviaEmailSim;
	private JRadioButton rdEnviaEmailNao;
	private JLabel label_2;
	private JLabel label;
	private JLabel label_3;
	private JLabel label_4;
	private JComboBox comboBanco;
	private JLabel lblAceite;
	private JTextField txtAceite;
	private JTextField txtEspecie;
	private JTextField txtCip;
	private JTextArea txtInstrucoesCedente;
	private JRadioButton rdNaoApresentaMoraJuro;
	private JRadioButton rdSimApresentaMoraJuro;
	private JLabel lblLocalDePagamento;
	private JTextArea txtLocalPagamento;
	/**
	 * Field initializers run before the constructor body, so Tela.telaConfigControl must exist
	 * when this frame is created. The first value decides whether the Banco tab is added; the
	 * second decides whether the lot stock buttons stay usable in popularTela.
	 */
	private String usamanifestoeletronico = Tela.telaConfigControl.retornarUsaManifestoEletronico();
	private String usaEstoqueLote = Tela.telaConfigControl.retornarUsaLoteEstoque();
	private JRadioButton rdTpEstoqueUnificadoNormal;
	private JRadioButton rdTpEstoqueUnificadoRateio;
	private JRadioButton rdEstoqueLoteSim;
	private JRadioButton rdEstoqueLoteNao;
	private JRadioButton rdTrocaFilTpNao;
	private JRadioButton rdTrocaFilTpSim;
	private JCheckBox bloqSemLimiteCliBloq;
	private JCheckBox chckbxProcDeTroca;
	private JCheckBox chckbxRecalcularPedidoAl;
	private JLabel label_5;
	private JRadioButton rdTipoComissaoVenda;
	private JRadioButton rdTipoComissaoLiq;
	private Box verticalBox_18;
	private JPanel panel_20;
	private JRadioButton rdBnf41Sim;
	private JRadioButton rdBnf41Nao;
	private JRadioButton rdExibirPMinimoSim;
	private JRadioButton rdExibirPMinimoNao;
	private JRadioButton rdImprimeBoletoNCSim;
	private JRadioButton rdImprimeBoletoNCNao;
	private JTextField tfDiasVencProd;
	private JRadioButton rdEnviarDanfeSim;
	private JRadioButton rdEnviarDanfeNao;
	private JRadioButton rdSimEnviarBoletoEmail;
	private JRadioButton rdNaoEnviarBoletoEmail;
	private JRadioButton rdProdutoTrocaSim;
	private JRadioButton rdProdutoTrocaNao;
	private JRadioButton rdBloqProdNao;
	private JRadioButton rdBloqProdSim;
	private JTextField txtHoraReceberDados;
	private JTextField txtHoraEnviar;
	private JCheckBox chckbxApresentarPraca;
	private JCheckBox chckbxUtilizaExpAuto;
	private JRadioButton rdUsaProdTrocaAvariaNao;
	private JRadioButton rdUsaProdTrocaAvariaSim;
	private JCheckBox chckbxNaoApresentaPercom;
	private JCheckBox chckbxNaoPerPedSemLoc;
	private JCheckBox chckbxReprocessaValorPedCli;
	private JLabel lblDistanciaMaxima;
	private String radioUsaDistanciaCliente;
	private JTextField txtDistanciaMaxima;
	private JRadioButton rdUsaDistanciaClienteSim;
	private JRadioButton rdUsaDistanciaClienteNao;
	private ButtonGroup groupUsaDistanciaCliente;
	private String radioUsaMotivo;
	private JRadioButton rdUsaMotivoSim;
	private JRadioButton rdUsaMotivoNao;

	/**
	 * Create the frame.
	 */
	public TelaConfig() {
		// init must run before popularTela, because popularTela installs models and selections on
		// components that only init creates.
		init();
		popularTela();
	}

	/**
	 * Builds the frame and its three tab panels. It adds the Banco tab only when the flag read at
	 * field initialization is exactly S.
	 */
	public void init() {
		   aba = new JTabbedPane();
			setTitle("ORVEX - Configuração de Exportação");
			this.setIconImage(Toolkit.getDefaultToolkit().getImage(TelaConfig.class.getResource("/files/config.png")));
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			// The 100,100 origin is overridden by setLocationRelativeTo(null) right after, which
			// centers the 652 by 731 window on screen.
			setBounds(100, 100, 652, 731);
			setLocationRelativeTo(null);
			// Order matters here. createAbaParametro places buttons that createAbaConfiguracoes
			// creates (rdbtDescSim, rdbtEstSim, rdbtnProduto and their pairs) and fills
			// groupPermiteVenderSemEstoque, which is also created there. Reversing the two calls
			// would throw NullPointerException.
			createAbaConfiguracoes();
			createAbaParametro();
			createAbaBanco();
			aba.addTab("Configurações", contentPane);
			aba.addTab("Parâmetros", contentParametro);
			// A null or any value other than S hides the Banco tab. Its panel is still built, so
			// salvar writes Tela.configBanco from the builder defaults or from popularTela's
			// values.
			if(usamanifestoeletronico != null && usamanifestoeletronico.equals("S")) {
				aba.addTab("Banco", contentBanco);
			}
			// The Parâmetros page uses absolute positions. paramBox spans y 5 to 615 (5 plus 610),
			// and the Gravar button at y 626 sits just below it.
			contentParametro.setLayout(null);
			contentParametro.add(btnGravar_1);
			contentParametro.add(paramBox);
			setContentPane(aba);
	}

	/**
	 * Builds the Configurações tab. The FTP and host boxes are laid out with GroupLayout; the
	 * settings box holds one GroupLayout panel and one absolutely positioned panel. It also
	 * creates several radio buttons and groups that createAbaParametro later positions on the
	 * Parâmetros tab.
	 */
	public void createAbaConfiguracoes(){

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));

		Box verticalBoxFTP = Box.createVerticalBox();
		verticalBoxFTP.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "FTP", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		Box verticalBoxServer = Box.createVerticalBox();
		verticalBoxServer.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Host Servidor", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		Box verticalBoxConfig = Box.createVerticalBox();
		verticalBoxConfig.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Configurações", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		JPanel panel = new JPanel();
		verticalBoxConfig.add(panel);

		JLabel lblPrecificao = new JLabel("Precificação:");

		// The Precificação action commands N, E and ER are the values salvar stores with
		// setPrecificacao and that popularTela matches in its later Precificação block. Normal
		// starts selected, so the group always has a selection.
		rdbtNormal = new JRadioButton("Normal");
		rdbtNormal.setSelected(true);
		rdbtNormal.setMnemonic('N');
		rdbtNormal.setActionCommand("N");
		rdbtnEmbalagem = new JRadioButton("Embalagem");
		// Embalagem is hidden but stays in the group. A stored E still selects it in popularTela,
		// and then no visible button of the trio looks selected.
		rdbtnEmbalagem.setVisible(false);
		rdbtnEmbalagem.setMnemonic('E');
		rdbtnEmbalagem.setActionCommand("E");
		rdbtnEmbalagemRegio = new JRadioButton("Emb. Região");
		rdbtnEmbalagemRegio.setMnemonic('R');
		rdbtnEmbalagemRegio.setActionCommand("ER");

		// The discount and branch stock pairs use the commands Sim and Nao rather than S and N.
		// salvar converts them to S or N before calling setAplicaDesc and setEstFilial.
		rdbtDescSim = new JRadioButton("Sim");
		rdbtDescSim.setSelected(true);
		rdbtDescSim.setActionCommand("Sim");
		rdbtDescNao = new JRadioButton("Não");
		rdbtDescNao.setActionCommand("Nao");

		rdbtEstSim = new JRadioButton("Sim");
		rdbtEstSim.setActionCommand("Sim");
		rdbtEstNao = new JRadioButton("Não");
		rdbtEstNao.setSelected(true);
		rdbtEstNao.setActionCommand("Nao");

		rdbtnProduto = new JRadioButton("Produto");
		// These bounds apply inside panel_5 on the Parâmetros tab, where createAbaParametro adds
		// the buttons. CodFilial stores the command Produto or Estoque verbatim.
		rdbtnProduto.setBounds(76, 5, 70, 24);
		rdbtnProduto.setActionCommand("Produto");
		rdbtnEstoque = new JRadioButton("Estoque");
		rdbtnEstoque.setBounds(66, 34, 71, 24);
		rdbtnEstoque.setSelected(true);
		rdbtnEstoque.setActionCommand("Estoque");

		rdUsaConversaoEmbNao = new JRadioButton("Não");
		rdUsaConversaoEmbNao.setActionCommand("N");
		rdUsaConversaoEmbSim = new JRadioButton("Sim");
		rdUsaConversaoEmbSim.setActionCommand("S");

		group = new ButtonGroup();
		group.add(rdbtNormal);
		group.add(rdbtnEmbalagem);
		group.add(rdbtnEmbalagemRegio);
		groupAplicDesc = new ButtonGroup();
		groupAplicDesc.add(rdbtDescSim);
		groupAplicDesc.add(rdbtDescNao);
		groupEstFilial = new ButtonGroup();
		groupEstFilial.add(rdbtEstSim);
		groupEstFilial.add(rdbtEstNao);
		groupCodFilial = new ButtonGroup();
		groupCodFilial.add(rdbtnProduto);
		groupCodFilial.add(rdbtnEstoque);
		groupUsaConversaoEmb = new ButtonGroup();
		groupUsaConversaoEmb.add(rdUsaConversaoEmbSim);
		groupUsaConversaoEmb.add(rdUsaConversaoEmbNao);
		groupPermiteAlterarFator = new ButtonGroup();
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorSim);
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorNao);
		groupPermiteBaixarDesd = new ButtonGroup();
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdNao);
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdSim);
		// Created empty here and filled in createAbaParametro once the Vender S/ Estoque buttons
		// exist, which is one reason that method must run after this one.
		groupPermiteVenderSemEstoque = new ButtonGroup();

		chckbxEstoqueNegativo = new JCheckBox("Enviar Produtos com Estoque Negativo");

		// These defaults stay only when no configuration is stored: 30 days of valid exported data
		// and 31 days before a client counts as inactive. salvar parses both with
		// Integer.parseInt, so both must hold whole numbers when saving.
		tfDiasExportaxao = new JTextField();
		tfDiasExportaxao.setText("30");
		tfDiasExportaxao.setColumns(10);

		JLabel lblNewLabel = new JLabel("Qtde. de dias válidos dos dados exportados");

		tfDiasInativo = new JTextField();
		tfDiasInativo.setText("31");
		tfDiasInativo.setColumns(10);

		JLabel lblDiasParaCliente = new JLabel("Dias para Cliente ser considerado Inativo");

		chckbxExportaoFvInterna = new JCheckBox("Exportação FV interna");

		txtCaminho = new JTextField();
		txtCaminho.setBounds(80, 0, 155, 20);
		// Default export path. It stays only while getId() is 0; otherwise popularTela replaces it
		// with getCaminho.
		txtCaminho.setText("C:/Android/orvex_android/");
		txtCaminho.setColumns(10);

		// GroupLayout needs every component in both the horizontal and the vertical group, or
		// layout fails with IllegalStateException. A component added here must be placed in both
		// groups, and one removed must be taken out of both.
		GroupLayout gl_panel = new GroupLayout(panel);
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING, false)
						.addGroup(gl_panel.createSequentialGroup()
							.addGroup(gl_panel.createParallelGroup(Alignment.TRAILING, false)
								.addGroup(gl_panel.createSequentialGroup()
									.addComponent(lblPrecificao)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(rdbtNormal)
									.addPreferredGap(ComponentPlacement.UNRELATED)
									.addComponent(rdbtnEmbalagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addComponent(chckbxEstoqueNegativo, Alignment.LEADING))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
								.addComponent(chckbxExportaoFvInterna)
								.addComponent(rdbtnEmbalagemRegio, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
						.addGroup(gl_panel.createSequentialGroup()
							.addGroup(gl_panel.createParallelGroup(Alignment.LEADING, false)
								.addComponent(tfDiasExportaxao, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
								.addComponent(tfDiasInativo, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
								.addComponent(lblNewLabel)
								.addComponent(lblDiasParaCliente))))
					.addGap(73))
		);
		// The vertical group stacks four rows: the precification trio, the two checkboxes, then
		// the two day fields, each beside its label. Baseline alignment keeps each field level
		// with its label.
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblPrecificao)
						.addComponent(rdbtnEmbalagem)
						.addComponent(rdbtNormal)
						.addComponent(rdbtnEmbalagemRegio))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(chckbxEstoqueNegativo)
						.addComponent(chckbxExportaoFvInterna))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(tfDiasExportaxao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblNewLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(tfDiasInativo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblDiasParaCliente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		panel.setLayout(gl_panel);

		// Each tab has its own Gravar button, and all three call the same salvar. Saving from any
		// tab writes every tab's values at once.
		JButton btnGravar = new JButton("Gravar");
		btnGravar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				salvar();

			}
		});
		btnGravar.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/save.png")));
		GroupLayout gl_contentPane = new GroupLayout(contentPane);
		gl_contentPane.setHorizontalGroup(
			gl_contentPane.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxServer, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
					.addContainerGap())
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxFTP, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
					.addContainerGap())
				.addGroup(gl_contentPane.createSequentialGroup()
					.addGap(199)
					.addComponent(btnGravar, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
					.addGap(204))
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxConfig, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
					.addContainerGap())
		);
		gl_contentPane.setVerticalGroup(
			gl_contentPane.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxFTP, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
					.addGap(15)
					.addComponent(verticalBoxServer, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
					.addGap(18)
					.addComponent(verticalBoxConfig, GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
					.addGap(18)
					.addComponent(btnGravar)
					.addContainerGap())
		);

		// panel_1 gets a null layout further down, so each setBounds call below is the component's
		// final position inside the settings box.
		JPanel panel_1 = new JPanel();
		verticalBoxConfig.add(panel_1);

		JLabel lblSenhaDeAcesso = new JLabel("Senha Acesso da Aplicação*");
		lblSenhaDeAcesso.setBounds(12, 28, 163, 16);

		JLabel lblCaminhoParaExportao = new JLabel("Caminho");
		lblCaminhoParaExportao.setBounds(12, 0, 50, 16);

		JLabel lblEmail = new JLabel("Email");
		lblEmail.setBounds(12, 63, 31, 16);

		txEmail = new JTextField();
		txEmail.setBounds(55, 61, 151, 20);
		txEmail.setColumns(10);

		JLabel lblSenha_1 = new JLabel("Senha");
		lblSenha_1.setBounds(218, 63, 36, 16);

		txSenhaEmail = new JPasswordField();
		txSenhaEmail.setBounds(326, 61, 129, 20);

		tfsenhaacesso = new JPasswordField();
		tfsenhaacesso.setBounds(187, 27, 268, 18);

		// Tipo Venda starts disabled and read-only and is unlocked only by Confirmação. Because
		// validarCamposObrig requires it to be non-empty, saving with no stored value first needs
		// that unlock.
		tfTipoVenda = new JTextField();
		tfTipoVenda.setBounds(473, 26, 114, 20);
		tfTipoVenda.setEditable(false);
		tfTipoVenda.setEnabled(false);
		tfTipoVenda.setColumns(10);

		JButton btAlterTpVenda = new JButton("Tipo Venda*");
		btAlterTpVenda.setBounds(473, 58, 114, 26);
		btAlterTpVenda.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Confirmação();
			}
		});

		JLabel lblNewLabel_1 = new JLabel("Senha Tela Config");
		lblNewLabel_1.setBounds(247, 2, 102, 16);

		tfsenhaconfig = new JPasswordField();
		tfsenhaconfig.setBounds(367, 0, 220, 20);

		JLabel lblCobrancas = new JLabel("Cobranças:");
		lblCobrancas.setBounds(12, 114, 65, 16);

		btnCobrancas = new JButton("");
		btnCobrancas.setBounds(229, 102, 32, 30);
		// Opens the cobrança dialog. txtCobrancas is not editable by the user, so its text changes
		// only through code.
		btnCobrancas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				DialogCobrancas cob = new DialogCobrancas();
				cob.setVisible(true);
			}
		});
		btnCobrancas.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/list.png")));

		txtCobrancas = new JTextField();
		txtCobrancas.setBounds(89, 112, 130, 20);
		txtCobrancas.setEditable(false);
		txtCobrancas.setColumns(10);

		nomeRelatorio = new JTextField();
		nomeRelatorio.setBounds(293, 112, 151, 20);
		nomeRelatorio.setColumns(10);
		// setDocument replaces the field's default document with a MaxlenghtText sized 10. Any
		// text set before this call would be dropped, because the new document starts empty.
		nomeRelatorio.setDocument(new MaxlenghtText(10));

		JLabel nomeRelatorioTxt = new JLabel("Nome no Relatório de Venda");
		nomeRelatorioTxt.setBounds(293, 91, 160, 16);

		JLabel lblInformarHora = new JLabel("Informar hora p/ receber notificação de Receber Dados:");
		lblInformarHora.setBounds(12, 152, 338, 16);

		JLabel lblInformarHoraP = new JLabel("Informar hora p/ enviar notificação de Enviar Pedidos:");
		lblInformarHoraP.setBounds(12, 182, 338, 16);
		panel_1.setLayout(null);

		txtHoraReceberDados = new JTextField();
		txtHoraReceberDados.setBounds(336, 150, 60, 20);
		txtHoraReceberDados.setColumns(10);
		// Hours are entered as digits with at most 5 characters. salvar parses them with
		// Long.valueOf, so this field must hold a whole number or be left empty.
		txtHoraReceberDados.setDocument(new MaxlenghtText(5));
		// Components are added one by one because panel_1 has no layout manager; each shows where
		// its own setBounds placed it.
		panel_1.add(txtHoraReceberDados);
		panel_1.add(lblInformarHora);
		panel_1.add(lblCaminhoParaExportao);
		panel_1.add(txtCaminho);
		panel_1.add(lblNewLabel_1);
		panel_1.add(tfsenhaconfig);
		panel_1.add(lblSenhaDeAcesso);
		panel_1.add(tfsenhaacesso);
		panel_1.add(lblEmail);
		panel_1.add(txEmail);
		panel_1.add(lblSenha_1);
		panel_1.add(txSenhaEmail);
		panel_1.add(btAlterTpVenda);
		panel_1.add(tfTipoVenda);
		panel_1.add(lblCobrancas);
		panel_1.add(txtCobrancas);
		panel_1.add(btnCobrancas);
		panel_1.add(nomeRelatorioTxt);
		panel_1.add(nomeRelatorio);
		panel_1.add(lblInformarHoraP);

		txtHoraEnviar = new JTextField();
		txtHoraEnviar.setColumns(10);
		// The sending hour allows 6 characters, against 5 for the receiving hour. Both must still
		// parse as a Long when saving, unless left empty.
		txtHoraEnviar.setDocument(new MaxlenghtText(6));
		// Both hour fields sit at x 336, beside labels that end near x 350. The labels are 338
		// wide starting at x 12, so they overlap the fields slightly.
		txtHoraEnviar.setBounds(336, 182, 60, 20);
		panel_1.add(txtHoraEnviar);

		JPanel panelServer = new JPanel();
		verticalBoxServer.add(panelServer);

		JLabel lblHost = new JLabel("Host*:");

		tfServer = new JTextField();
		tfServer.setToolTipText("");
		tfServer.setColumns(10);

		JLabel lblPorta_1 = new JLabel("Porta*:");

		tfPortaHost = new JTextField();
		// The host port is required (label Porta*). salvar parses it with Long.valueOf, so
		// non-numeric text stops the save with the exception dialog.
		tfPortaHost.setDocument(new MaxlenghtText(6));
		tfPortaHost.setColumns(10);
		GroupLayout gl_panelServer = new GroupLayout(panelServer);
		gl_panelServer.setHorizontalGroup(
			gl_panelServer.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelServer.createSequentialGroup()
					.addComponent(lblHost)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(tfServer, GroupLayout.PREFERRED_SIZE, 265, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(lblPorta_1)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(tfPortaHost, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
					.addContainerGap())
		);
		gl_panelServer.setVerticalGroup(
			gl_panelServer.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelServer.createSequentialGroup()
					.addGroup(gl_panelServer.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblHost)
						.addComponent(tfServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblPorta_1)
						.addComponent(tfPortaHost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(13, Short.MAX_VALUE))
		);
		panelServer.setLayout(gl_panelServer);

		JPanel panelFTP = new JPanel();
		verticalBoxFTP.add(panelFTP);

		JLabel lblHostFtp = new JLabel("Host FTP*:");

		tfHostFTP = new JTextField();
		tfHostFTP.setColumns(10);

		JLabel lblUsurio = new JLabel("Usuário*:");

		tfUser = new JTextField();
		tfUser.setColumns(10);

		JLabel lblSenha = new JLabel("Senha*:");

		tfPassword = new JPasswordField();

		JLabel lblPorta = new JLabel("Porta:");

		txPorta = new JTextField();
		// The FTP port is parsed with Integer.valueOf on save; when left empty, the standard port 21
		// is saved, as in the column default.
		txPorta.setDocument(new MaxlenghtText(6));
		txPorta.setColumns(10);
		// Same GroupLayout rule as above: the four FTP fields and their labels each appear once in
		// the horizontal and once in the vertical group.
		GroupLayout gl_panelFTP = new GroupLayout(panelFTP);
		gl_panelFTP.setHorizontalGroup(
			gl_panelFTP.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelFTP.createSequentialGroup()
					.addGroup(gl_panelFTP.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelFTP.createSequentialGroup()
							.addComponent(lblHostFtp)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(tfHostFTP, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(lblPorta)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(txPorta, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
						.addGroup(gl_panelFTP.createSequentialGroup()
							.addComponent(lblUsurio)
							.addGap(18)
							.addComponent(tfUser, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(lblSenha)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(tfPassword, GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)))
					.addContainerGap())
		);
		gl_panelFTP.setVerticalGroup(
			gl_panelFTP.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelFTP.createSequentialGroup()
					.addGroup(gl_panelFTP.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblHostFtp)
						.addComponent(tfHostFTP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblPorta)
						.addComponent(txPorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panelFTP.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblUsurio)
						.addComponent(lblSenha)
						.addComponent(tfPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(tfUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(16, Short.MAX_VALUE))
		);
		panelFTP.setLayout(gl_panelFTP);
		contentPane.setLayout(gl_contentPane);

	}

	/**
	 * Builds the Parâmetros tab. panel_2 uses absolute bounds and is filled with titled boxes,
	 * each wrapping a Sim/Não pair in a null-layout panel, plus checkboxes and numeric fields. It
	 * ends by wiring change listeners that make some groups depend on others.
	 */
	public void createAbaParametro() {

		contentParametro = new JPanel();
		contentParametro.setBorder(new EmptyBorder(5, 5, 5, 5));
		btnGravar_1 = new JButton("Gravar");
		btnGravar_1.setBounds(260, 626, 96, 30);
		btnGravar_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				salvar();

			}
		});
		btnGravar_1.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/save.png")));

		paramBox = Box.createVerticalBox();
		paramBox.setBounds(12, 5, 614, 610);
		paramBox.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Parâmetros", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		JPanel panel_2 = new JPanel();
		paramBox.add(panel_2);
		panel_2.setLayout(null);

		Box verticalBox = Box.createVerticalBox();
		verticalBox.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Aplica Desconto", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		// Left-column boxes are placed by hand, each 41 high and starting where the previous one
		// ends: 0, 41, 82, 123. Moving one box means shifting the boxes below it.
		verticalBox.setBounds(0, 0, 117, 41);
		panel_2.add(verticalBox);

		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		verticalBox.add(panel_3);
		// The y of -4 lifts the buttons inside the inner panel so that they fit within the
		// 41-pixel titled box.
		rdbtDescSim.setBounds(4, -4, 48, 23);
		panel_3.add(rdbtDescSim);
		rdbtDescNao.setBounds(50, -4, 57, 23);
		panel_3.add(rdbtDescNao);

		Box verticalBox_1 = Box.createVerticalBox();
		verticalBox_1.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Estoque Filial", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_1.setBounds(0, 41, 117, 41);
		panel_2.add(verticalBox_1);

		JPanel panel_4 = new JPanel();
		panel_4.setLayout(null);
		verticalBox_1.add(panel_4);
		rdbtEstSim.setBounds(4, -4, 48, 23);
		panel_4.add(rdbtEstSim);
		rdbtEstNao.setBounds(50, -4, 57, 23);
		panel_4.add(rdbtEstNao);

		// These are the combos created in the field initializers; popularTela fills their models
		// later.
		comboCobranca.setBounds(123, 19, 149, 20);
		panel_2.add(comboCobranca);

		comboPlanoPgto.setBounds(280, 19, 149, 20);
		panel_2.add(comboPlanoPgto);

		JLabel lblPlano = new JLabel("Cobrança Padrão");
		lblPlano.setBounds(123, 5, 149, 14);
		panel_2.add(lblPlano);

		JLabel lblPlanoPagamento = new JLabel("Plano Pagamento");
		lblPlanoPagamento.setBounds(280, 5, 149, 14);
		panel_2.add(lblPlanoPagamento);

		txtLimite = new JTextField();
		txtLimite.setBounds(129, 58, 106, 20);
		panel_2.add(txtLimite);
		txtLimite.setColumns(10);

		txtVlMinPed = new JTextField();
		txtVlMinPed.setBounds(259, 58, 106, 20);
		panel_2.add(txtVlMinPed);
		txtVlMinPed.setColumns(10);

		JLabel lblLimitePadro = new JLabel("Limite Padrão");
		lblLimitePadro.setBounds(129, 43, 106, 14);
		panel_2.add(lblLimitePadro);

		JLabel lblVlMinimoPedido = new JLabel("Vl. Minimo Pedido");
		lblVlMinimoPedido.setBounds(259, 43, 107, 14);
		panel_2.add(lblVlMinimoPedido);

		JPanel panel_5 = new JPanel();
		panel_5.setBounds(437, 10, 162, 31);
		panel_2.add(panel_5);
		panel_5.setLayout(null);

		JLabel lblCodfilial = new JLabel("CodFilial:");
		lblCodfilial.setBounds(12, 9, 50, 16);
		panel_5.add(lblCodfilial);

		panel_5.add(rdbtnProduto);
		panel_5.add(rdbtnEstoque);

		// groupCodPrinc is created here but filled further down, once rdprincSim and rdprincNao
		// exist.
		groupCodPrinc = new ButtonGroup();

		Box verticalBox_3 = Box.createVerticalBox();
		verticalBox_3.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Atual. Estoque ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_3.setBounds(0, 82, 117, 41);
		panel_2.add(verticalBox_3);

		JPanel panel_7 = new JPanel();
		panel_7.setLayout(null);
		verticalBox_3.add(panel_7);

		rdAtEstoqueSim = new JRadioButton("Sim");
		rdAtEstoqueSim.setActionCommand("S");
		rdAtEstoqueSim.setBounds(4, -4, 48, 23);
		panel_7.add(rdAtEstoqueSim);

		rdAtEstoqueNao = new JRadioButton("Não");
		rdAtEstoqueNao.setSelected(true);
		rdAtEstoqueNao.setActionCommand("N");
		rdAtEstoqueNao.setBounds(50, -4, 57, 23);
		panel_7.add(rdAtEstoqueNao);

		// The same pattern repeats below for every Sim/Não pair: the S and N commands, Não
		// preselected, then a new group joining the two buttons.
		groupAtEstoque = new ButtonGroup();
		groupAtEstoque.add(rdAtEstoqueSim);
		groupAtEstoque.add(rdAtEstoqueNao);

		Box verticalBox_4 = Box.createVerticalBox();
		verticalBox_4.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_4.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Vd. Cliente Bloq. ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_4.setBounds(0, 123, 117, 41);
		panel_2.add(verticalBox_4);

		JPanel panel_8 = new JPanel();
		panel_8.setLayout(null);
		verticalBox_4.add(panel_8);

		rdVendCliBloqSim = new JRadioButton("Sim");
		rdVendCliBloqSim.setActionCommand("S");
		rdVendCliBloqSim.setBounds(4, -4, 48, 23);
		panel_8.add(rdVendCliBloqSim);

		rdVendCliBloqNao = new JRadioButton("Não");
		rdVendCliBloqNao.setSelected(true);
		rdVendCliBloqNao.setActionCommand("N");
		rdVendCliBloqNao.setBounds(50, -4, 57, 23);
		panel_8.add(rdVendCliBloqNao);

		groupVendCliBloq = new ButtonGroup();
		groupVendCliBloq.add(rdVendCliBloqSim);
		groupVendCliBloq.add(rdVendCliBloqNao);

		Box verticalBox_5 = Box.createVerticalBox();
		verticalBox_5.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_5.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa Fator Master ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_5.setBounds(0, 165, 117, 41);
		panel_2.add(verticalBox_5);

		JPanel panel_10 = new JPanel();
		panel_10.setLayout(null);
		verticalBox_5.add(panel_10);

		// New conversion buttons and a new groupUsaConversaoEmb replace the ones assigned in
		// createAbaConfiguracoes. From here on these fields point to the on-screen instances, and
		// the change listener at the end of this method is attached to this Sim button.
		rdUsaConversaoEmbSim = new JRadioButton("Sim");
		rdUsaConversaoEmbSim.setActionCommand("S");
		rdUsaConversaoEmbSim.setBounds(4, -4, 48, 23);
		panel_10.add(rdUsaConversaoEmbSim);

		rdUsaConversaoEmbNao = new JRadioButton("Não");
		rdUsaConversaoEmbNao.setSelected(true);
		rdUsaConversaoEmbNao.setActionCommand("N");
		rdUsaConversaoEmbNao.setBounds(50, -4, 57, 23);
		panel_10.add(rdUsaConversaoEmbNao);

		groupUsaConversaoEmb = new ButtonGroup();
		groupUsaConversaoEmb.add(rdUsaConversaoEmbSim);
		groupUsaConversaoEmb.add(rdUsaConversaoEmbNao);

		JLabel lblTempoDeExportao = new JLabel("Tempo de Exp. Estoque Automático");
		lblTempoDeExportao.setBounds(123, 87, 204, 14);
		panel_2.add(lblTempoDeExportao);

		// Minutes, default 60. popularTela later installs a MaxlenghtText document sized 5 before
		// setting the stored value, and salvar parses the text with Integer.parseInt.
		tfEstoqueAutMinutos = new JTextField();
		tfEstoqueAutMinutos.setHorizontalAlignment(SwingConstants.CENTER);
		tfEstoqueAutMinutos.setText("60");
		tfEstoqueAutMinutos.setBounds(327, 84, 40, 20);
		panel_2.add(tfEstoqueAutMinutos);
		tfEstoqueAutMinutos.setColumns(10);

		JLabel lblMinutos = new JLabel("min");
		lblMinutos.setBounds(381, 87, 71, 14);
		panel_2.add(lblMinutos);

		JLabel lblTempoDeBackup = new JLabel("Tempo de Backup Automático");
		lblTempoDeBackup.setBounds(123, 110, 204, 14);
		panel_2.add(lblTempoDeBackup);

		tfTempoBackup = new JTextField();
		tfTempoBackup.setText("60");
		tfTempoBackup.setHorizontalAlignment(SwingConstants.CENTER);
		tfTempoBackup.setColumns(10);
		tfTempoBackup.setBounds(327, 108, 40, 20);
		panel_2.add(tfTempoBackup);

		JLabel label_1 = new JLabel("min");
		label_1.setBounds(381, 110, 71, 14);
		panel_2.add(label_1);

		JLabel lblProdutosComData = new JLabel("Produtos com entrada a menos de");
		lblProdutosComData.setBounds(123, 133, 204, 14);
		panel_2.add(lblProdutosComData);

		tfProdEntrada = new JTextField();
		tfProdEntrada.setText("5");
		tfProdEntrada.setHorizontalAlignment(SwingConstants.CENTER);
		tfProdEntrada.setColumns(10);
		tfProdEntrada.setBounds(327, 132, 40, 20);
		panel_2.add(tfProdEntrada);

		JLabel lblDias = new JLabel("dias");
		lblDias.setBounds(381, 133, 71, 14);
		panel_2.add(lblDias);

		chkFilialRetira = new JCheckBox("Filial Retira");
		chkFilialRetira.setBounds(149, 152, 106, 23);
		panel_2.add(chkFilialRetira);

		chMeta = new JCheckBox("Metas Produto");
		chMeta.setBounds(259, 152, 131, 23);
		panel_2.add(chMeta);

		Box verticalBox_6 = Box.createVerticalBox();
		verticalBox_6.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_6.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Permite Baixar/Desd. ", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_6.setBounds(0, 304, 139, 41);
		panel_2.add(verticalBox_6);

		JPanel panel = new JPanel();
		panel.setLayout(null);
		verticalBox_6.add(panel);

		rdPermiteBaixarDesdSim = new JRadioButton("Sim");
		rdPermiteBaixarDesdSim.setActionCommand("S");
		rdPermiteBaixarDesdSim.setBounds(4, -4, 48, 23);
		panel.add(rdPermiteBaixarDesdSim);

		rdPermiteBaixarDesdNao = new JRadioButton("Não");
		rdPermiteBaixarDesdNao.setSelected(true);
		rdPermiteBaixarDesdNao.setActionCommand("N");
		rdPermiteBaixarDesdNao.setBounds(50, -4, 57, 23);
		panel.add(rdPermiteBaixarDesdNao);

		// This group's S value is what makes salvar, after a successful save, show the route and
		// cobrança controls on the main Tela screen.
		groupPermiteBaixarDesd = new ButtonGroup();
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdNao);
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdSim);

		usaFrabricanteVendedor = new JCheckBox("Usa Fabricante X Vendedor");
		usaFrabricanteVendedor.setBounds(149, 171, 193, 20);
		panel_2.add(usaFrabricanteVendedor);

		alterarPrecDescQtd = new JCheckBox("Alterar Preço Desconto Quantidade");
		alterarPrecDescQtd.setBounds(149, 189, 250, 20);
		panel_2.add(alterarPrecDescQtd);

		// Checkboxes store S when checked and N otherwise. The boxes here are stacked about 18 to
		// 20 pixels apart starting at y 152, so inserting one means moving all the boxes below it.
		permiteVenderClienteSemLimite = new JCheckBox("Vender Cliente s/ Saldo Disponível");
		permiteVenderClienteSemLimite.setBounds(149, 209, 250, 14);
		panel_2.add(permiteVenderClienteSemLimite);

		chckbxReprocessaValor = new JCheckBox("Reprocessa Valor de acordo com Plano Pagto.");
		chckbxReprocessaValor.setBounds(149, 240, 299, 23);
		panel_2.add(chckbxReprocessaValor);

		Box verticalBox_7 = Box.createVerticalBox();
		verticalBox_7.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_7.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Vender S/ Estoque ", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_7.setBounds(0, 354, 139, 41);
		panel_2.add(verticalBox_7);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		verticalBox_7.add(panel_1);

		rdPermiteVenderSEstoqueSim = new JRadioButton("Sim");
		rdPermiteVenderSEstoqueSim.setActionCommand("S");
		rdPermiteVenderSEstoqueSim.setBounds(4, -4, 48, 23);
		panel_1.add(rdPermiteVenderSEstoqueSim);

		rdPermiteVenderSEstoqueNao = new JRadioButton("Não");
		rdPermiteVenderSEstoqueNao.setSelected(true);
		rdPermiteVenderSEstoqueNao.setActionCommand("N");
		rdPermiteVenderSEstoqueNao.setBounds(50, -4, 57, 23);
		panel_1.add(rdPermiteVenderSEstoqueNao);

		groupPermiteVenderSemEstoque.add(rdPermiteVenderSEstoqueSim);
		groupPermiteVenderSemEstoque.add(rdPermiteVenderSEstoqueNao);

		Box verticalBox_2 = Box.createVerticalBox();
		// The Usa CodProdPrinc box is hidden, but its group keeps a selection (Não by default or
		// the loaded value), and salvar still stores its Sim or Nao command.
		verticalBox_2.setBounds(426, 171, 131, 49);
		panel_2.add(verticalBox_2);
		verticalBox_2.setVisible(false);
		verticalBox_2.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa CodProdPrinc", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		JPanel panel_6 = new JPanel();
		panel_6.setLayout(null);
		verticalBox_2.add(panel_6);

		rdprincSim = new JRadioButton("Sim");
		rdprincSim.setActionCommand("Sim");
		rdprincSim.setBounds(4, -4, 48, 23);
		panel_6.add(rdprincSim);

		rdprincNao = new JRadioButton("Não");
		rdprincNao.setSelected(true);
		rdprincNao.setActionCommand("Nao");
		rdprincNao.setBounds(50, -4, 57, 23);
		panel_6.add(rdprincNao);

		groupCodPrinc.add(rdprincNao);
		groupCodPrinc.add(rdprincSim);

		Box verticalBox_8 = Box.createVerticalBox();
		verticalBox_8.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_8.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Permite Alterar Fator ", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		// Left-column boxes are not built top to bottom. This one sits at y 254, between Usa
		// Motivo at 209 and Permite Baixar/Desd at 304.
		verticalBox_8.setBounds(0, 254, 139, 41);
		panel_2.add(verticalBox_8);

		JPanel panel_9 = new JPanel();
		panel_9.setLayout(null);
		verticalBox_8.add(panel_9);

		rdPermiteAlterarFatorSim = new JRadioButton("Sim");
		rdPermiteAlterarFatorSim.setActionCommand("S");
		rdPermiteAlterarFatorSim.setBounds(4, -4, 48, 23);
		panel_9.add(rdPermiteAlterarFatorSim);

		rdPermiteAlterarFatorNao = new JRadioButton("Não");
		rdPermiteAlterarFatorNao.setSelected(true);
		rdPermiteAlterarFatorNao.setActionCommand("N");
		rdPermiteAlterarFatorNao.setBounds(50, -4, 57, 23);
		panel_9.add(rdPermiteAlterarFatorNao);

		groupPermiteAlterarFator = new ButtonGroup();
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorSim);
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorNao);

		Box verticalBox_9 = Box.createVerticalBox();
		verticalBox_9.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_9.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa GPS ", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_9.setBounds(0, 397, 139, 41);
		panel_2.add(verticalBox_9);

		JPanel panel_11 = new JPanel();
		panel_11.setLayout(null);
		verticalBox_9.add(panel_11);

		rdUsaGPSSim = new JRadioButton("Sim");
		rdUsaGPSSim.setActionCommand("S");
		rdUsaGPSSim.setBounds(4, -4, 48, 23);
		panel_11.add(rdUsaGPSSim);

		rdUsaGPSNao = new JRadioButton("Não");
		rdUsaGPSNao.setSelected(true);
		rdUsaGPSNao.setActionCommand("N");
		rdUsaGPSNao.setBounds(50, -4, 57, 23);
		panel_11.add(rdUsaGPSNao);

		groupUsaGPS = new ButtonGroup();
		groupUsaGPS.add(rdUsaGPSSim);
		groupUsaGPS.add(rdUsaGPSNao);

		Box verticalBox_10 = Box.createVerticalBox();
		verticalBox_10.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_10.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Estoque Unificado ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		// Estoque Unificado, Usa Checkin and Tp. Estoque Unificado share the row at y 445, at x
		// 144, 0 and 288.
		verticalBox_10.setBounds(144, 445, 139, 41);
		panel_2.add(verticalBox_10);

		JPanel panel_12 = new JPanel();
		panel_12.setLayout(null);
		verticalBox_10.add(panel_12);

		rdEstoqueUnificadoSim = new JRadioButton("Sim");
		rdEstoqueUnificadoSim.setActionCommand("S");
		rdEstoqueUnificadoSim.setBounds(4, -4, 48, 23);
		panel_12.add(rdEstoqueUnificadoSim);

		rdEstoqueUnificadoNao = new JRadioButton("Não");
		rdEstoqueUnificadoNao.setSelected(true);
		rdEstoqueUnificadoNao.setActionCommand("N");
		rdEstoqueUnificadoNao.setBounds(50, -4, 57, 23);
		panel_12.add(rdEstoqueUnificadoNao);

		groupEstoqueUnificado = new ButtonGroup();
		groupEstoqueUnificado.add(rdEstoqueUnificadoSim);
		groupEstoqueUnificado.add(rdEstoqueUnificadoNao);

		Box verticalBox_11 = Box.createVerticalBox();
		verticalBox_11.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_11.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa Checkin ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_11.setBounds(0, 445, 139, 41);
		panel_2.add(verticalBox_11);

		JPanel panel_13 = new JPanel();
		panel_13.setLayout(null);
		verticalBox_11.add(panel_13);

		rdFazCheckinSim = new JRadioButton("Sim");
		rdFazCheckinSim.setActionCommand("S");
		rdFazCheckinSim.setBounds(4, -4, 48, 23);
		panel_13.add(rdFazCheckinSim);

		rdFazCheckinNao = new JRadioButton("Não");
		rdFazCheckinNao.setSelected(true);
		rdFazCheckinNao.setActionCommand("N");
		rdFazCheckinNao.setBounds(50, -4, 57, 23);
		panel_13.add(rdFazCheckinNao);

		groupUsaCheckin = new ButtonGroup();
		groupUsaCheckin.add(rdFazCheckinSim);
		groupUsaCheckin.add(rdFazCheckinNao);

		Box verticalBox_12 = Box.createVerticalBox();
		verticalBox_12.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_12.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Apresenta ST FV ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_12.setBounds(0, 492, 139, 41);
		panel_2.add(verticalBox_12);

		JPanel panel_14 = new JPanel();
		panel_14.setLayout(null);
		verticalBox_12.add(panel_14);

		rdApresentaSTFVSim = new JRadioButton("Sim");
		rdApresentaSTFVSim.setActionCommand("S");
		rdApresentaSTFVSim.setBounds(4, -4, 48, 23);
		panel_14.add(rdApresentaSTFVSim);

		rdApresentaSTFVNao = new JRadioButton("Não");
		rdApresentaSTFVNao.setSelected(true);
		rdApresentaSTFVNao.setActionCommand("N");
		rdApresentaSTFVNao.setBounds(50, -4, 57, 23);
		panel_14.add(rdApresentaSTFVNao);

		groupApresentaSTFV = new ButtonGroup();
		groupApresentaSTFV.add(rdApresentaSTFVSim);
		groupApresentaSTFV.add(rdApresentaSTFVNao);

		Box verticalBox_14 = Box.createVerticalBox();
		verticalBox_14.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_14.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Enviar XML E-mail", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_14.setBounds(144, 492, 139, 41);
		panel_2.add(verticalBox_14);

		JPanel panel_16 = new JPanel();
		panel_16.setLayout(null);
		verticalBox_14.add(panel_16);

		rdEnviaEmailSim = new JRadioButton("Sim");
		rdEnviaEmailSim.setActionCommand("S");
		rdEnviaEmailSim.setBounds(4, -4, 48, 23);
		panel_16.add(rdEnviaEmailSim);

		rdEnviaEmailNao = new JRadioButton("Não");
		rdEnviaEmailNao.setSelected(true);
		rdEnviaEmailNao.setActionCommand("N");
		rdEnviaEmailNao.setBounds(50, -4, 57, 23);
		panel_16.add(rdEnviaEmailNao);

		groupEnviaXMLEmail = new ButtonGroup();
		groupEnviaXMLEmail.add(rdEnviaEmailSim);
		groupEnviaXMLEmail.add(rdEnviaEmailNao);

		Box verticalBox_13 = Box.createVerticalBox();
		verticalBox_13.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_13.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Tp. Estoque Unificado ", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_13.setBounds(288, 445, 154, 41);
		panel_2.add(verticalBox_13);

		JPanel panel_15 = new JPanel();
		panel_15.setLayout(null);
		verticalBox_13.add(panel_15);

		rdTpEstoqueUnificadoNormal = new JRadioButton("Normal");
		rdTpEstoqueUnificadoNormal.setActionCommand("N");
		rdTpEstoqueUnificadoNormal.setBounds(4, -4, 76, 23);
		panel_15.add(rdTpEstoqueUnificadoNormal);

		rdTpEstoqueUnificadoRateio = new JRadioButton("Rateio");
		// Rateio starts selected. The unified-stock listener below selects Normal only when the
		// unified Sim button changes state while Não is the selection, so Rateio can remain
		// selected alongside unified stock N.
		rdTpEstoqueUnificadoRateio.setSelected(true);
		rdTpEstoqueUnificadoRateio.setActionCommand("R");
		rdTpEstoqueUnificadoRateio.setBounds(80, -4, 64, 23);
		panel_15.add(rdTpEstoqueUnificadoRateio);

		groupEstoqueUnificadoTipo = new ButtonGroup();
		groupEstoqueUnificadoTipo.add(rdTpEstoqueUnificadoNormal);
		groupEstoqueUnificadoTipo.add(rdTpEstoqueUnificadoRateio);

		Box verticalBox_15 = Box.createVerticalBox();
		verticalBox_15.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_15.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Estoque Lote ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_15.setBounds(144, 397, 139, 41);
		panel_2.add(verticalBox_15);

		JPanel panel_17 = new JPanel();
		panel_17.setLayout(null);
		verticalBox_15.add(panel_17);

		rdEstoqueLoteSim = new JRadioButton("Sim");
		rdEstoqueLoteSim.setActionCommand("S");
		rdEstoqueLoteSim.setBounds(4, -4, 48, 23);
		panel_17.add(rdEstoqueLoteSim);

		rdEstoqueLoteNao = new JRadioButton("Não");
		rdEstoqueLoteNao.setSelected(true);
		rdEstoqueLoteNao.setActionCommand("N");
		rdEstoqueLoteNao.setBounds(50, -4, 57, 23);
		panel_17.add(rdEstoqueLoteNao);

		groupEstoqueLote = new ButtonGroup();
		groupEstoqueLote.add(rdEstoqueLoteSim);
		groupEstoqueLote.add(rdEstoqueLoteNao);

		Box verticalBox_16 = Box.createVerticalBox();
		verticalBox_16.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_16.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Permite Trocar Fil. e Tp.", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_16.setBounds(288, 397, 154, 41);
		panel_2.add(verticalBox_16);

		JPanel panel_18 = new JPanel();
		panel_18.setLayout(null);
		verticalBox_16.add(panel_18);

		rdTrocaFilTpSim = new JRadioButton("Sim");
		rdTrocaFilTpSim.setActionCommand("S");
		rdTrocaFilTpSim.setBounds(4, -4, 48, 23);
		panel_18.add(rdTrocaFilTpSim);

		rdTrocaFilTpNao = new JRadioButton("Não");
		rdTrocaFilTpNao.setSelected(true);
		rdTrocaFilTpNao.setActionCommand("N");
		rdTrocaFilTpNao.setBounds(50, -4, 57, 23);
		panel_18.add(rdTrocaFilTpNao);

		groupPermiteTrocarFilTp = new ButtonGroup();
		groupPermiteTrocarFilTp.add(rdTrocaFilTpSim);
		groupPermiteTrocarFilTp.add(rdTrocaFilTpNao);

		bloqSemLimiteCliBloq = new JCheckBox("Bloquear Pedido Sem Limite/Cliente Bloqueado");
		bloqSemLimiteCliBloq.setToolTipText("Ao marcar essa opção irá bloquear todos os pedidos, inclusive pedidos vendidos A vista.");
		bloqSemLimiteCliBloq.setBounds(149, 226, 299, 14);
		panel_2.add(bloqSemLimiteCliBloq);

		chckbxProcDeTroca = new JCheckBox("Proc. De Troca, usar preço da Polt. de desconto");
		chckbxProcDeTroca.setBounds(149, 258, 299, 23);
		panel_2.add(chckbxProcDeTroca);

		chckbxRecalcularPedidoAl = new JCheckBox("Recalcular Pedido ao Alterar");
		chckbxRecalcularPedidoAl.setBounds(149, 276, 299, 23);
		panel_2.add(chckbxRecalcularPedidoAl);

		Box verticalBox_17 = Box.createVerticalBox();
		verticalBox_17.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_17.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Tipo de Comissão", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_17.setBounds(288, 492, 154, 41);
		panel_2.add(verticalBox_17);

		JPanel panel_19 = new JPanel();
		panel_19.setLayout(null);
		verticalBox_17.add(panel_19);

		rdTipoComissaoVenda = new JRadioButton("Venda");
		rdTipoComissaoVenda.setActionCommand("V");
		rdTipoComissaoVenda.setBounds(1, -4, 62, 23);
		panel_19.add(rdTipoComissaoVenda);

		rdTipoComissaoLiq = new JRadioButton("Liquidez");
		rdTipoComissaoLiq.setSelected(true);
		rdTipoComissaoLiq.setActionCommand("L");
		rdTipoComissaoLiq.setBounds(62, -4, 78, 23);
		panel_19.add(rdTipoComissaoLiq);

		groupTipoComissao = new ButtonGroup();
		groupTipoComissao.add(rdTipoComissaoLiq);
		groupTipoComissao.add(rdTipoComissaoVenda);

		verticalBox_18 = Box.createVerticalBox();
		verticalBox_18.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_18.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Habilitar BNF Tp. 41", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_18.setBounds(144, 540, 139, 41);
		panel_2.add(verticalBox_18);

		panel_20 = new JPanel();
		panel_20.setLayout(null);
		verticalBox_18.add(panel_20);

		rdBnf41Sim = new JRadioButton("Sim");
		rdBnf41Sim.setActionCommand("S");
		rdBnf41Sim.setBounds(4, -4, 48, 23);
		panel_20.add(rdBnf41Sim);

		rdBnf41Nao = new JRadioButton("Não");
		rdBnf41Nao.setSelected(true);
		rdBnf41Nao.setActionCommand("N");
		rdBnf41Nao.setBounds(50, -4, 57, 23);
		panel_20.add(rdBnf41Nao);

		groupBNF41 = new ButtonGroup();
		groupBNF41.add(rdBnf41Nao);
		groupBNF41.add(rdBnf41Sim);

		Box verticalBox_19 = Box.createVerticalBox();
		verticalBox_19.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_19.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Exibir P. Mínimo", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_19.setBounds(288, 540, 154, 41);
		panel_2.add(verticalBox_19);

		JPanel panel_21 = new JPanel();
		panel_21.setLayout(null);
		verticalBox_19.add(panel_21);

		rdExibirPMinimoSim = new JRadioButton("Sim");
		rdExibirPMinimoSim.setActionCommand("S");
		rdExibirPMinimoSim.setBounds(4, -4, 48, 23);
		panel_21.add(rdExibirPMinimoSim);

		rdExibirPMinimoNao = new JRadioButton("Não");
		rdExibirPMinimoNao.setSelected(true);
		rdExibirPMinimoNao.setActionCommand("N");
		rdExibirPMinimoNao.setBounds(50, -4, 57, 23);
		panel_21.add(rdExibirPMinimoNao);

		groupPMinimo = new ButtonGroup();
		groupPMinimo.add(rdExibirPMinimoNao);
		groupPMinimo.add(rdExibirPMinimoSim);

		tfDiasVencProd = new JTextField();
		// Dias Venc. Prod. is disabled together with its labels, so its text comes only from this
		// 0 or from popularTela. salvar still parses it with Integer.valueOf.
		tfDiasVencProd.setEnabled(false);
		tfDiasVencProd.setText("0");
		tfDiasVencProd.setHorizontalAlignment(SwingConstants.CENTER);
		tfDiasVencProd.setColumns(10);
		tfDiasVencProd.setBounds(382, 58, 40, 20);
		panel_2.add(tfDiasVencProd);

		JLabel label_6 = new JLabel("dias");
		label_6.setEnabled(false);
		label_6.setBounds(436, 60, 61, 14);
		panel_2.add(label_6);

		JLabel lblDiasVencProd = new JLabel("Dias Venc. Prod.");
		lblDiasVencProd.setEnabled(false);
		lblDiasVencProd.setBounds(382, 43, 115, 14);
		panel_2.add(lblDiasVencProd);

		Box verticalBox_20 = Box.createVerticalBox();
		verticalBox_20.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_20.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Enviar Danfe E-mail", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_20.setBounds(445, 397, 154, 41);
		panel_2.add(verticalBox_20);

		JPanel panel_22 = new JPanel();
		panel_22.setLayout(null);
		verticalBox_20.add(panel_22);

		rdEnviarDanfeSim = new JRadioButton("Sim");
		rdEnviarDanfeSim.setActionCommand("S");
		rdEnviarDanfeSim.setBounds(4, -4, 48, 23);
		panel_22.add(rdEnviarDanfeSim);

		rdEnviarDanfeNao = new JRadioButton("Não");
		rdEnviarDanfeNao.setSelected(true);
		rdEnviarDanfeNao.setActionCommand("N");
		rdEnviarDanfeNao.setBounds(50, -4, 57, 23);
		panel_22.add(rdEnviarDanfeNao);

		groupEnviarDanfeEmail = new ButtonGroup();
		groupEnviarDanfeEmail.add(rdEnviarDanfeSim);
		groupEnviarDanfeEmail.add(rdEnviarDanfeNao);

		Box verticalBox_21 = Box.createVerticalBox();
		verticalBox_21.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_21.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Produto p/ Troca", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_21.setBounds(445, 445, 154, 41);
		panel_2.add(verticalBox_21);

		JPanel panel_23 = new JPanel();
		panel_23.setLayout(null);
		verticalBox_21.add(panel_23);

		rdProdutoTrocaSim = new JRadioButton("Sim");
		rdProdutoTrocaSim.setActionCommand("S");
		rdProdutoTrocaSim.setBounds(4, -4, 48, 23);
		panel_23.add(rdProdutoTrocaSim);

		rdProdutoTrocaNao = new JRadioButton("Não");
		rdProdutoTrocaNao.setSelected(true);
		rdProdutoTrocaNao.setActionCommand("N");
		rdProdutoTrocaNao.setBounds(50, -4, 57, 23);
		panel_23.add(rdProdutoTrocaNao);

		groupProdutoTroca = new ButtonGroup();
		groupProdutoTroca.add(rdProdutoTrocaSim);
		groupProdutoTroca.add(rdProdutoTrocaNao);

		Box verticalBox_22 = Box.createVerticalBox();
		verticalBox_22.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_22.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Bloq. Prod. Venc.", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_22.setBounds(445, 492, 154, 41);
		panel_2.add(verticalBox_22);

		JPanel panel_24 = new JPanel();
		panel_24.setLayout(null);
		verticalBox_22.add(panel_24);

		rdBloqProdSim = new JRadioButton("Sim");
		rdBloqProdSim.setActionCommand("S");
		rdBloqProdSim.setBounds(4, -4, 48, 23);
		panel_24.add(rdBloqProdSim);

		rdBloqProdNao = new JRadioButton("Não");
		rdBloqProdNao.setSelected(true);
		rdBloqProdNao.setActionCommand("N");
		rdBloqProdNao.setBounds(50, -4, 57, 23);
		panel_24.add(rdBloqProdNao);

		groupBloqProdVenc = new ButtonGroup();
		groupBloqProdVenc.add(rdBloqProdSim);
		groupBloqProdVenc.add(rdBloqProdNao);

		chckbxApresentarPraca = new JCheckBox("Apresentar Praça apenas do Vendedor nos filtros.");
		chckbxApresentarPraca.setBounds(149, 295, 348, 23);
		panel_2.add(chckbxApresentarPraca);

		chckbxUtilizaExpAuto = new JCheckBox("Utiliza Exp. Automática");
		chckbxUtilizaExpAuto.setBounds(149, 314, 348, 23);
		panel_2.add(chckbxUtilizaExpAuto);

		Box verticalBox_23 = Box.createVerticalBox();
		verticalBox_23.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_23.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa Prod. Troca/Avaria", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_23.setBounds(445, 540, 154, 41);
		panel_2.add(verticalBox_23);

		JPanel panel_25 = new JPanel();
		panel_25.setLayout(null);
		verticalBox_23.add(panel_25);

		rdUsaProdTrocaAvariaSim = new JRadioButton("Sim");
		rdUsaProdTrocaAvariaSim.setActionCommand("S");
		rdUsaProdTrocaAvariaSim.setBounds(4, -4, 48, 23);
		panel_25.add(rdUsaProdTrocaAvariaSim);

		rdUsaProdTrocaAvariaNao = new JRadioButton("Não");
		rdUsaProdTrocaAvariaNao.setSelected(true);
		rdUsaProdTrocaAvariaNao.setActionCommand("N");
		rdUsaProdTrocaAvariaNao.setBounds(50, -4, 57, 23);
		panel_25.add(rdUsaProdTrocaAvariaNao);

		groupProdTrocaAvaria = new ButtonGroup();
		groupProdTrocaAvaria.add(rdUsaProdTrocaAvariaSim);
		groupProdTrocaAvaria.add(rdUsaProdTrocaAvariaNao);

		chckbxNaoApresentaPercom = new JCheckBox("Não apresenta Per.Com. no relatório do vendedor.");
		chckbxNaoApresentaPercom.setBounds(149, 333, 348, 23);
		panel_2.add(chckbxNaoApresentaPercom);

		chckbxNaoPerPedSemLoc = new JCheckBox("Não permitir pedidos sem localização processo checkin.");
		chckbxNaoPerPedSemLoc.setBounds(149, 353, 348, 23);
		panel_2.add(chckbxNaoPerPedSemLoc);

		chckbxReprocessaValorPedCli = new JCheckBox("Reprocessa valor ao repetir pedido p/ mesmo cliente.");
		chckbxReprocessaValorPedCli.setBounds(149, 373, 348, 23);
		panel_2.add(chckbxReprocessaValorPedCli);

		lblDistanciaMaxima = new JLabel("Distância Cliente\r\n(m)");
		lblDistanciaMaxima.setBounds(483, 45, 116, 14);
		panel_2.add(lblDistanciaMaxima);

		// Distance value. popularTela shows 0.0 when nothing is stored, and salvar parses the text
		// with Double.valueOf, storing 0.0 for an empty field.
		txtDistanciaMaxima = new JTextField();
		txtDistanciaMaxima.setColumns(10);
		txtDistanciaMaxima.setBounds(483, 58, 116, 20);
		panel_2.add(txtDistanciaMaxima);

		Box verticalBox_24 = Box.createVerticalBox();
		verticalBox_24.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_24.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa distância Cliente", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_24.setBounds(0, 540, 139, 41);
		panel_2.add(verticalBox_24);

		JPanel panel_26 = new JPanel();
		panel_26.setLayout(null);
		verticalBox_24.add(panel_26);

		rdUsaDistanciaClienteSim = new JRadioButton("Sim");
		rdUsaDistanciaClienteSim.setActionCommand("S");
		rdUsaDistanciaClienteSim.setBounds(4, -4, 48, 23);
		panel_26.add(rdUsaDistanciaClienteSim);

		rdUsaDistanciaClienteNao = new JRadioButton("Não");
		rdUsaDistanciaClienteNao.setSelected(true);
		rdUsaDistanciaClienteNao.setActionCommand("N");
		rdUsaDistanciaClienteNao.setBounds(50, -4, 57, 23);
		panel_26.add(rdUsaDistanciaClienteNao);

		groupUsaDistanciaCliente = new ButtonGroup();
		groupUsaDistanciaCliente.add(rdUsaDistanciaClienteNao);
		groupUsaDistanciaCliente.add(rdUsaDistanciaClienteSim);

		Box verticalBox_25 = Box.createVerticalBox();
		verticalBox_25.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_25.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa Motivo R.301", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		// The Usa Motivo box fills the left-column gap at y 209, between Usa Fator Master at 165
		// and Permite Alterar Fator at 254.
		verticalBox_25.setBounds(0, 209, 117, 41);
		panel_2.add(verticalBox_25);

		JPanel panel_27 = new JPanel();
		panel_27.setLayout(null);
		verticalBox_25.add(panel_27);

		rdUsaMotivoSim = new JRadioButton("Sim");
		rdUsaMotivoSim.setActionCommand("S");
		rdUsaMotivoSim.setBounds(4, -4, 48, 23);
		panel_27.add(rdUsaMotivoSim);

		rdUsaMotivoNao = new JRadioButton("Não");
		rdUsaMotivoNao.setSelected(true);
		rdUsaMotivoNao.setActionCommand("N");
		rdUsaMotivoNao.setBounds(50, -4, 57, 23);
		panel_27.add(rdUsaMotivoNao);

		groupUsaMotivo = new ButtonGroup();
		groupUsaMotivo.add(rdUsaMotivoNao);
		groupUsaMotivo.add(rdUsaMotivoSim);

		// A ChangeListener fires on every model change of the Sim button, such as rollover, press
		// and selection, not only on selection. The handler reads the group's current selection
		// each time, so repeated firing gives the same result. Permite Alterar Fator is enabled
		// only while the conversion command is S.
		rdUsaConversaoEmbSim.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (groupUsaConversaoEmb.getSelection().getActionCommand().equals("S")) {
					rdPermiteAlterarFatorSim.setEnabled(true);
					rdPermiteAlterarFatorNao.setEnabled(true);
				} else {
					rdPermiteAlterarFatorSim.setEnabled(false);
					rdPermiteAlterarFatorNao.setEnabled(false);
				}
			}
		});
		// Switching GPS to Não also forces Checkin to Não and disables it, so once the user turns
		// GPS off, salvar stores Checkin as N.
		rdUsaGPSSim.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (groupUsaGPS.getSelection().getActionCommand().equals("S")) {
					rdFazCheckinSim.setEnabled(true);
					rdFazCheckinNao.setEnabled(true);
				} else {
					rdFazCheckinSim.setEnabled(false);
					rdFazCheckinNao.setEnabled(false);
					rdFazCheckinNao.setSelected(true);
				}
			}
		});
		// Turning unified stock off disables both type buttons and selects Normal. Selecting
		// Normal changes a different button than the one carrying this listener, so the handler
		// does not call itself again.
		rdEstoqueUnificadoSim.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (groupEstoqueUnificado.getSelection().getActionCommand().equals("S")) {
					rdTpEstoqueUnificadoNormal.setEnabled(true);
					rdTpEstoqueUnificadoRateio.setEnabled(true);
				} else {
					rdTpEstoqueUnificadoNormal.setEnabled(false);
					rdTpEstoqueUnificadoRateio.setEnabled(false);
					rdTpEstoqueUnificadoNormal.setSelected(true);
				}
			}
		});
		// Lot stock excludes unified stock. Selecting lot Sim disables the unified pair and both
		// type buttons, then selects unified Não; when unified Sim had been selected, that
		// triggers the unified listener, which selects Normal. Switching lot back to Não
		// re-enables only the unified pair; the type buttons come back when unified Sim is chosen
		// again.
		rdEstoqueLoteSim.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (groupEstoqueLote.getSelection().getActionCommand().equals("S")) {
					rdEstoqueUnificadoNao.setEnabled(false);
					rdEstoqueUnificadoSim.setEnabled(false);
					rdTpEstoqueUnificadoNormal.setEnabled(false);
					rdTpEstoqueUnificadoRateio.setEnabled(false);
					rdEstoqueUnificadoNao.setSelected(true);
				} else {
					rdEstoqueUnificadoNao.setEnabled(true);
					rdEstoqueUnificadoSim.setEnabled(true);
				}
			}
		});

	}

	/**
	 * Builds the Banco tab with absolute positions: a default bank combo, three short text fields,
	 * two text areas and three Sim/Não pairs. salvar writes all their values to Tela.configBanco.
	 */
	private void createAbaBanco() {
		contentBanco = new JPanel();
		contentBanco.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentBanco.setLayout(null);

		JButton btnGravar = new JButton("Gravar");
		btnGravar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				salvar();
			}
		});
		btnGravar.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/save.png")));
		btnGravar.setBounds(199, 489, 99, 30);
		contentBanco.add(btnGravar);

		Box verticalBox = Box.createVerticalBox();
		verticalBox.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Dados do Banco", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox.setBounds(12, 12, 578, 465);
		contentBanco.add(verticalBox);

		JPanel panel_2 = new JPanel();
		verticalBox.add(panel_2);
		panel_2.setLayout(null);

		label = new JLabel("Banco Padrão:");
		label.setBounds(12, 0, 93, 16);
		panel_2.add(label);

		// Items are CxBanco objects. salvar casts the selected item back to CxBanco and stores its
		// getCodcxbco.
		comboBanco = new JComboBox<>();
		comboBanco.setBounds(12, 27, 226, 20);
		panel_2.add(comboBanco);

		label_3 = new JLabel("Bancos Implementados:");
		label_3.setBounds(245, 0, 155, 16);
		panel_2.add(label_3);
		label_3.setFont(new Font("Dialog", Font.PLAIN, 12));

		// Image-only labels load icons from the classpath. If getResource returns null for a
		// missing file, new ImageIcon throws while the tab is built.
		label_4 = new JLabel("");
		label_4.setBounds(245, 25, 24, 20);
		panel_2.add(label_4);
		label_4.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/logobb.png")));

		lblAceite = new JLabel("Aceite:");
		lblAceite.setBounds(12, 59, 93, 16);
		panel_2.add(lblAceite);

		txtAceite = new JTextField();
		txtAceite.setBounds(12, 76, 106, 20);
		txtAceite.setDocument(new MaxlenghtText(10));
		panel_2.add(txtAceite);
		txtAceite.setColumns(10);

		JLabel lblEspecie = new JLabel("Espécie:");
		lblEspecie.setBounds(134, 59, 93, 16);
		panel_2.add(lblEspecie);

		txtEspecie = new JTextField();
		txtEspecie.setBounds(132, 76, 106, 20);
		txtEspecie.setDocument(new MaxlenghtText(10));
		panel_2.add(txtEspecie);
		txtEspecie.setColumns(10);

		JLabel lblCip = new JLabel("CIP:");
		lblCip.setBounds(251, 59, 93, 16);
		panel_2.add(lblCip);

		txtCip = new JTextField();
		txtCip.setBounds(250, 76, 106, 20);
		txtCip.setDocument(new MaxlenghtText(10));
		panel_2.add(txtCip);
		txtCip.setColumns(10);

		Box verticalBox_1 = Box.createVerticalBox();
		verticalBox_1.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_1.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Apresenta Juros/Mora", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_1.setBounds(12, 106, 169, 41);
		panel_2.add(verticalBox_1);

		JPanel panel = new JPanel();
		panel.setLayout(null);
		verticalBox_1.add(panel);

		rdSimApresentaMoraJuro = new JRadioButton("Sim");
		rdSimApresentaMoraJuro.setActionCommand("S");
		rdSimApresentaMoraJuro.setBounds(4, -4, 48, 23);
		panel.add(rdSimApresentaMoraJuro);

		rdNaoApresentaMoraJuro = new JRadioButton("Não");
		rdNaoApresentaMoraJuro.setSelected(true);
		rdNaoApresentaMoraJuro.setActionCommand("N");
		rdNaoApresentaMoraJuro.setBounds(50, -4, 57, 23);
		panel.add(rdNaoApresentaMoraJuro);

		groupApresentaMoraJuros = new ButtonGroup();
		groupApresentaMoraJuros.add(rdSimApresentaMoraJuro);
		groupApresentaMoraJuros.add(rdNaoApresentaMoraJuro);

		JLabel lblInstruesDoCedente = new JLabel("Instruções do Cedente:");
		lblInstruesDoCedente.setBounds(12, 307, 169, 16);
		panel_2.add(lblInstruesDoCedente);

		JScrollPane scrollPaneRecado = new JScrollPane();
		scrollPaneRecado.setBackground(Color.WHITE);
		scrollPaneRecado.setBounds(12, 330, 388, 65);
		panel_2.add(scrollPaneRecado);

		txtInstrucoesCedente = new JTextArea();
		scrollPaneRecado.setViewportView(txtInstrucoesCedente);
		txtInstrucoesCedente.setLineWrap(true);
		txtInstrucoesCedente.setFont(new Font("Arial", Font.PLAIN, 12));
		txtInstrucoesCedente.setForeground(new Color(39, 66, 99));
		txtInstrucoesCedente.setColumns(10);
		// Cedente instructions get a MaxlenghtText document sized 320 and the payment place,
		// below, one sized 120. salvar passes both through Utils.retirarAcentos before storing
		// them.
		txtInstrucoesCedente.setDocument(new MaxlenghtText(320));

		lblLocalDePagamento = new JLabel("Local de Pagamento:");
		lblLocalDePagamento.setBounds(12, 212, 169, 16);
		panel_2.add(lblLocalDePagamento);

		JScrollPane scrollPaneLocalPagto = new JScrollPane();
		scrollPaneLocalPagto.setBackground(Color.WHITE);
		scrollPaneLocalPagto.setBounds(12, 230, 388, 65);
		panel_2.add(scrollPaneLocalPagto);

		txtLocalPagamento = new JTextArea();
		txtLocalPagamento.setLineWrap(true);
		txtLocalPagamento.setForeground(new Color(39, 66, 99));
		txtLocalPagamento.setFont(new Font("Arial", Font.PLAIN, 12));
		txtLocalPagamento.setColumns(10);
		txtLocalPagamento.setDocument(new MaxlenghtText(120));
		scrollPaneLocalPagto.setViewportView(txtLocalPagamento);

		JLabel label_1 = new JLabel("");
		label_1.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/sicoob.png")));
		label_1.setBounds(275, 27, 93, 20);
		panel_2.add(label_1);

		label_5 = new JLabel("");
		label_5.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/sicredi.png")));
		label_5.setBounds(372, 25, 93, 20);
		panel_2.add(label_5);

		Box verticalBox_2 = Box.createVerticalBox();
		verticalBox_2.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_2.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Emitir Boleto Simples", TitledBorder.LEADING, TitledBorder.TOP, null,
				new Color(0, 0, 0)));
		verticalBox_2.setBounds(187, 106, 169, 41);
		panel_2.add(verticalBox_2);

		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		verticalBox_2.add(panel_1);

		rdImprimeBoletoNCSim = new JRadioButton("Sim");
		rdImprimeBoletoNCSim.setActionCommand("S");
		rdImprimeBoletoNCSim.setBounds(4, -4, 48, 23);
		panel_1.add(rdImprimeBoletoNCSim);

		rdImprimeBoletoNCNao = new JRadioButton("Não");
		rdImprimeBoletoNCNao.setSelected(true);
		rdImprimeBoletoNCNao.setActionCommand("N");
		rdImprimeBoletoNCNao.setBounds(50, -4, 57, 23);
		panel_1.add(rdImprimeBoletoNCNao);

		groupImprimeBoletoNC = new ButtonGroup();
		groupImprimeBoletoNC.add(rdImprimeBoletoNCNao);
		groupImprimeBoletoNC.add(rdImprimeBoletoNCSim);

		Box verticalBox_3 = Box.createVerticalBox();
		verticalBox_3.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_3.setBorder(
				new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Enviar Boleto E-mail", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_3.setBounds(12, 159, 169, 41);
		panel_2.add(verticalBox_3);

		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		verticalBox_3.add(panel_3);

		rdSimEnviarBoletoEmail = new JRadioButton("Sim");
		rdSimEnviarBoletoEmail.setActionCommand("S");
		rdSimEnviarBoletoEmail.setBounds(4, -4, 48, 23);
		panel_3.add(rdSimEnviarBoletoEmail);

		rdNaoEnviarBoletoEmail = new JRadioButton("Não");
		rdNaoEnviarBoletoEmail.setSelected(true);
		rdNaoEnviarBoletoEmail.setActionCommand("N");
		rdNaoEnviarBoletoEmail.setBounds(50, -4, 57, 23);
		panel_3.add(rdNaoEnviarBoletoEmail);

		groupEnviaBoletoEmail = new ButtonGroup();
		groupEnviaBoletoEmail.add(rdSimEnviarBoletoEmail);
		groupEnviaBoletoEmail.add(rdNaoEnviarBoletoEmail);

		JLabel label_6 = new JLabel("");
		label_6.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/bradesco_logo.png")));
		label_6.setBounds(475, 25, 93, 20);
		panel_2.add(label_6);

	}

	/**
	 * Fills the widgets from Tela's lists and objects. The combos always get models. The
	 * config-dependent block runs only when Tela.config has a non-zero id, and the bank block only
	 * when Tela.configBanco has a non-empty codfilial, so with no stored data the builder defaults
	 * remain.
	 */
	public void popularTela() {

		List<PlanoPagto> list = Tela.telaConfigControl.listarPlPgto();
		// The combos hold the domain objects. An empty list gives an empty model with no
		// selection, and salvar cannot then read a selected item from it.
		comboPlanoPgto.setModel(new DefaultComboBoxModel(list.toArray()));

		List<Cobranca> listCob = Tela.telaConfigControl.listarCob();
		comboCobranca.setModel(new DefaultComboBoxModel(listCob.toArray()));

		List<CxBanco> listBanco = Tela.telaConfigControl.listarBancos();
		comboBanco.setModel(new DefaultComboBoxModel<>(listBanco.toArray()));

		// seleciona nos combos os valores gravados; sem correspondência, mantém a seleção atual
		if (Tela.config != null && Tela.config.getCobrancaPadrao() != null) {
			Cobranca c = null;
			// A linear scan finds the first Cobranca whose getCobrancaCodCob equals the stored
			// default; indexOf then gives its position. With no match the combo keeps its first
			// item.
			for (Cobranca cobranca : listCob) {
				if (Tela.config.getCobrancaPadrao().equals(cobranca.getCobrancaCodCob())) {
					c = cobranca;
					break;
				}
			}
			if (c != null) {
				comboCobranca.setSelectedIndex(listCob.indexOf(c));
			}
		}
		if (Tela.config != null && Tela.config.getPlanoPagto() != null) {
			PlanoPagto p = null;
			for (PlanoPagto planoPagto : list) {
				// The code is cast to long and boxed as a Long for equals, so it matches only when
				// the stored value is a Long with the same number: a stored 3 selects the plan
				// whose code is 3.
				if (Tela.config.getPlanoPagto().equals((long) planoPagto.getPlanoPagtoCodPlPag())) {
					p = planoPagto;
					break;
				}
			}
			if (p != null) {
				comboPlanoPgto.setSelectedIndex(list.indexOf(p));
			}
		}
		// The bank is matched only for a non-null, non-empty stored code, compared by equals with
		// getCodcxbco.
		if (Tela.configBanco != null && Tela.configBanco.getBancoPadraoFv() != null && !Tela.configBanco.getBancoPadraoFv().equals("")) {
			CxBanco cx = null;
			for (CxBanco cxBanco : listBanco) {
				if (Tela.configBanco.getBancoPadraoFv().equals(cxBanco.getCodcxbco())) {
					cx = cxBanco;
					break;
				}
			}
			if (cx != null) {
				comboBanco.setSelectedIndex(listBanco.indexOf(cx));
			}
		}
		// Tela.config is dereferenced here without a null check, so popularTela needs it set. Id 0
		// means no stored configuration; salvar always writes id 1.
		if (Tela.config.getId() != 0) {
			// The length-capped documents are installed before any setText below, because a new
			// document starts empty. Done after the defaults were set, this clears those defaults,
			// and the stored values then refill the fields.
			txtLimite.setDocument(new MaxlenghtText(10));
			txtVlMinPed.setDocument(new MaxlenghtText(10));
			txtDistanciaMaxima.setDocument(new MaxlenghtText(10));
			tfEstoqueAutMinutos.setDocument(new MaxlenghtText(5));
			tfTempoBackup.setDocument(new MaxlenghtText(5));
			tfProdEntrada.setDocument(new MaxlenghtText(5));
			tfHostFTP.setText(Tela.config.getHostFTP());
			tfUser.setText(Tela.config.getUserFTP());
			tfPassword.setText(Tela.config.getPasswordFTP());
			tfServer.setText(Tela.config.getHostServer());
			// These lines copy raw stored codes into the radio* fields; the switches further down
			// turn each into a button selection.
			radioSelected = Tela.config.getPrecificacao();
			radioCodPrinc = Tela.config.getUsaCodPrinc();
			radioAutEstoque = Tela.config.getUsaAutEstoque();
			radioVendCliBloq = Tela.config.getVenderClienteBloq();
			radioUsaConversaoEmb = Tela.config.getUsaConversaoEmb();
			radioPermiteAlterarFator = Tela.config.getPermiteAlterarFatorMaster();
			radioUsaGPS = Tela.config.getUsaGPS();
			radioEstoqueUnificado = Tela.config.getEstoqueUnificado();
			radioEstoqueLote = Tela.config.getEstoqueLote();
			radioEstoqueUnificadoTipo = Tela.config.getEstoqueUnificadoTipo();
			radioUsaChekin = Tela.config.getUsacheckin();
			radioApresentaSTFV = Tela.config.getApresentaSTFV();
			radioEnviaXMLEmail = Tela.config.getEnviaEmailXML();
			radioPermiteBaixarDesd = Tela.config.getPermiteBaixarDesdTitulos();
			radioPermiteVenderSemEstoque = Tela.config.getPermiteVenderSemEstoque();
			radioPermiteTrocarFilTp = Tela.config.getPermiteTrocarFilTp();
			radioTipoComissao = Tela.config.getTipocomissao();
			radioBnf41 = Tela.config.getBnf41();
			radioExibirPMinimo = Tela.config.getExibirBtPMinimo();
			txtCaminho.setText(Tela.config.getCaminho());
			txEmail.setText(Tela.config.getEmail());
			txSenhaEmail.setText(Tela.config.getSenhaEmail());
			tfsenhaacesso.setText(Tela.config.getSenhaAcesso());
			tfEstoqueAutMinutos.setText(String.valueOf(Tela.config.getTempoAutEstoque()));
			tfTempoBackup.setText(String.valueOf(Tela.config.getTempoBackup()));
			tfProdEntrada.setText(String.valueOf(Tela.config.getProdentrada()));
			txPorta.setText(String.valueOf(Tela.config.getPortaftp()));
			tfPortaHost.setText(String.valueOf(Tela.config.getPortahost()));
			tfTipoVenda.setText(Tela.config.getTipovenda());
			tfsenhaconfig.setText(Tela.config.getSenhaConfig());
			txtCobrancas.setText(Tela.config.getCobrancas());
			nomeRelatorio.setText(Tela.config.getNomeRelatorio());
			// A null hour shows as an empty field, which salvar saves back as null.
			txtHoraReceberDados.setText(Tela.config.getHoraReceberDados() == null ? "" : String.valueOf(Tela.config.getHoraReceberDados()));
			txtHoraEnviar.setText(Tela.config.getHoraEnviarDados() == null ? "" : String.valueOf(Tela.config.getHoraEnviarDados()));
			radioEnviaDanfeEmail = Tela.config.getEnviarDanfeEmail();
			radioProdutoTroca = Tela.config.getUsaProdutoTroca();
			radioBloqProdVenc = Tela.config.getBloquearProdVencido();
			radioProdTrocaAvaria = Tela.config.getUsaprodtrocavaria();
			tfDiasVencProd.setText(String.valueOf(Tela.config.getDiasVencProd()));
			radioUsaDistanciaCliente = Tela.config.getUsaDistanciaCLiente();
			radioUsaMotivo = Tela.config.getUsaMotivo();

			// Handles the spelled-out values normal, embregiao and emb. Any other text, including
			// the N, ER and E that salvar stores, matches no case and is left to the Precificação
			// block further down.
			switch (radioSelected) {
			case "normal":
				rdbtNormal.setSelected(true);
				break;
			case "embregiao":
				rdbtnEmbalagemRegio.setSelected(true);
				break;
			case "emb":
				rdbtnEmbalagem.setSelected(true);
				break;
			}
			// Estoque negativo uses Sim/Nao rather than S/N and is compared ignoring case; salvar
			// writes Sim or Nao.
			if (Tela.config.getEstoqueNegativo().equalsIgnoreCase("Sim")) {
				chckbxEstoqueNegativo.setSelected(true);
			}
			if (Tela.config.getExpinterna().equalsIgnoreCase("S")) {
				chckbxExportaoFvInterna.setSelected(true);
			}

			// Integer.toString of the stored day counts, e.g. 30 shows as "30". salvar parses the
			// text back with Integer.parseInt.
			tfDiasExportaxao.setText((Integer.toString(Tela.config.getDiasExp())));
			tfDiasInativo.setText((Integer.toString(Tela.config.getDiasInativo())));

			// Checkbox pattern used down to Metas Produto: null or empty keeps the builder default
			// (unchecked), S checks, N unchecks, and any other value leaves the box as it was.
			if (Tela.config.getFilialRetira() != null && !Tela.config.getFilialRetira().isEmpty()) {
				if (Tela.config.getFilialRetira().equals("S")) {
					chkFilialRetira.setSelected(true);
				} else if (Tela.config.getFilialRetira().equals("N")) {
					chkFilialRetira.setSelected(false);
				}
			}
			if (Tela.config.getUsaFabricanteVendedor() != null && !Tela.config.getUsaFabricanteVendedor().isEmpty()) {
				if (Tela.config.getUsaFabricanteVendedor().equals("S")) {
					usaFrabricanteVendedor.setSelected(true);
				} else if (Tela.config.getUsaFabricanteVendedor().equals("N")) {
					usaFrabricanteVendedor.setSelected(false);
				}
			}
			if (Tela.config.getAlterarPrecDescQtd() != null && !Tela.config.getAlterarPrecDescQtd().isEmpty()) {
				if (Tela.config.getAlterarPrecDescQtd().equals("S")) {
					alterarPrecDescQtd.setSelected(true);
				} else if (Tela.config.getAlterarPrecDescQtd().equals("N")) {
					alterarPrecDescQtd.setSelected(false);
				}
			}
			if (Tela.config.getPermiteVenderSemLimite() != null && !Tela.config.getPermiteVenderSemLimite().isEmpty()) {
				if (Tela.config.getPermiteVenderSemLimite().equals("S")) {
					permiteVenderClienteSemLimite.setSelected(true);
				} else if (Tela.config.getPermiteVenderSemLimite().equals("N")) {
					permiteVenderClienteSemLimite.setSelected(false);
				}
			}
			if (Tela.config.getTravarPedidoClienteBloqSemLimite() != null && !Tela.config.getTravarPedidoClienteBloqSemLimite().isEmpty()) {
				if (Tela.config.getTravarPedidoClienteBloqSemLimite().equals("S")) {
					bloqSemLimiteCliBloq.setSelected(true);
				} else if (Tela.config.getTravarPedidoClienteBloqSemLimite().equals("N")) {
					bloqSemLimiteCliBloq.setSelected(false);
				}
			}
			if (Tela.config.getReprocessaValor() != null && !Tela.config.getReprocessaValor().isEmpty()) {
				if (Tela.config.getReprocessaValor().equals("S")) {
					chckbxReprocessaValor.setSelected(true);
				} else if (Tela.config.getReprocessaValor().equals("N")) {
					chckbxReprocessaValor.setSelected(false);
				}
			}
			if (Tela.config.getTrocaPoliticaDesc() != null && !Tela.config.getTrocaPoliticaDesc().isEmpty()) {
				if (Tela.config.getTrocaPoliticaDesc().equals("S")) {
					chckbxProcDeTroca.setSelected(true);
				} else if (Tela.config.getTrocaPoliticaDesc().equals("N")) {
					chckbxProcDeTroca.setSelected(false);
				}
			}
			if (Tela.config.getRecalcularPedidoAlterar() != null && !Tela.config.getRecalcularPedidoAlterar().isEmpty()) {
				if (Tela.config.getRecalcularPedidoAlterar().equals("S")) {
					chckbxRecalcularPedidoAl.setSelected(true);
				} else if (Tela.config.getRecalcularPedidoAlterar().equals("N")) {
					chckbxRecalcularPedidoAl.setSelected(false);
				}
			}
			if (Tela.config.getAprespracavendfiltr() != null && !Tela.config.getAprespracavendfiltr().isEmpty()) {
				if (Tela.config.getAprespracavendfiltr().equals("S")) {
					chckbxApresentarPraca.setSelected(true);
				} else if (Tela.config.getAprespracavendfiltr().equals("N")) {
					chckbxApresentarPraca.setSelected(false);
				}
			}
			if (Tela.config.getUtilExpAuto() != null && !Tela.config.getUtilExpAuto().isEmpty()) {
				if (Tela.config.getUtilExpAuto().equals("S")) {
					chckbxUtilizaExpAuto.setSelected(true);
				} else if (Tela.config.getUtilExpAuto().equals("N")) {
					chckbxUtilizaExpAuto.setSelected(false);
				}
			}
			if (Tela.config.getNaoexibirpercomrel() != null && !Tela.config.getNaoexibirpercomrel().isEmpty()) {
				if (Tela.config.getNaoexibirpercomrel().equals("S")) {
					chckbxNaoApresentaPercom.setSelected(true);
				} else if (Tela.config.getNaoexibirpercomrel().equals("N")) {
					chckbxNaoApresentaPercom.setSelected(false);
				}
			}
			if (Tela.config.getNperpedsemlocchec() != null && !Tela.config.getNperpedsemlocchec().isEmpty()) {
				if (Tela.config.getNperpedsemlocchec().equals("S")) {
					chckbxNaoPerPedSemLoc.setSelected(true);
				} else if (Tela.config.getNperpedsemlocchec().equals("N")) {
					chckbxNaoPerPedSemLoc.setSelected(false);
				}
			}
			if (Tela.config.getReprocessaValorPedCli() != null && !Tela.config.getReprocessaValorPedCli().isEmpty()) {
				if (Tela.config.getReprocessaValorPedCli().equals("S")) {
					chckbxReprocessaValorPedCli.setSelected(true);
				} else if (Tela.config.getReprocessaValorPedCli().equals("N")) {
					chckbxReprocessaValorPedCli.setSelected(false);
				}
			}
			if (Tela.config.getMetasProduto() != null && !Tela.config.getMetasProduto().isEmpty()) {
				if (Tela.config.getMetasProduto().equals("S")) {
					chMeta.setSelected(true);
				} else if (Tela.config.getMetasProduto().equals("N")) {
					chMeta.setSelected(false);
				}
			}
			// A null value keeps the default Sim. Any non-null value other than S, such as N or an
			// empty string, selects Não.
			if (Tela.config.getAplicaDesc() != null) {
				if (Tela.config.getAplicaDesc().equals("S")) {
					rdbtDescSim.setSelected(true);
				} else
					rdbtDescNao.setSelected(true);
			}
			if (Tela.config.getEstFilial() != null) {
				if (Tela.config.getEstFilial().equals("S")) {
					rdbtEstSim.setSelected(true);
				} else
					rdbtEstNao.setSelected(true);
			}
			// Only the exact text Produto selects Produto; any other non-null value selects
			// Estoque.
			if (Tela.config.getParamCodFilial() != null) {
				if (Tela.config.getParamCodFilial().equals("Produto")) {
					rdbtnProduto.setSelected(true);
				} else
					rdbtnEstoque.setSelected(true);
			}
			// Matches the N, ER and E commands that salvar stores. Any other value leaves the
			// selection made by the switch above or by the default.
			if (Tela.config.getPrecificacao() != null) {
				if (Tela.config.getPrecificacao().equals("N")) {
					rdbtNormal.setSelected(true);
				} else if (Tela.config.getPrecificacao().equals("ER")) {
					rdbtnEmbalagemRegio.setSelected(true);
				} else if (Tela.config.getPrecificacao().equals("E")) {
					rdbtnEmbalagem.setSelected(true);
				}
			}
			// Null counts as Não here. Selecting Sim triggers the conversion listener, which
			// enables Permite Alterar Fator.
			if (Tela.config.getUsaConversaoEmb() != null) {
				if (Tela.config.getUsaConversaoEmb().equalsIgnoreCase("N")) {
					rdUsaConversaoEmbNao.setSelected(true);
				}
				if (Tela.config.getUsaConversaoEmb().equalsIgnoreCase("S")) {
					rdUsaConversaoEmbSim.setSelected(true);
				}
			} else {
				rdUsaConversaoEmbNao.setSelected(true);
			}
			if (Tela.config.getPermiteAlterarFatorMaster() != null) {
				if (Tela.config.getPermiteAlterarFatorMaster().equalsIgnoreCase("N")) {
					rdPermiteAlterarFatorNao.setSelected(true);
				}
				if (Tela.config.getPermiteAlterarFatorMaster().equalsIgnoreCase("S")) {
					rdPermiteAlterarFatorSim.setSelected(true);
				}
			} else {
				rdPermiteAlterarFatorNao.setSelected(true);
			}
			if (Tela.config.getPermiteBaixarDesdTitulos() != null) {
				if (Tela.config.getPermiteBaixarDesdTitulos().equalsIgnoreCase("N")) {
					rdPermiteBaixarDesdNao.setSelected(true);
				}
				if (Tela.config.getPermiteBaixarDesdTitulos().equalsIgnoreCase("S")) {
					rdPermiteBaixarDesdSim.setSelected(true);
				}
			} else {
				rdPermiteBaixarDesdNao.setSelected(true);
			}
			// Stored numbers appear as Double.toString output, e.g. 1500.0, which Double.valueOf
			// in salvar parses back. Null shows as 0.
			if (Tela.config.getLimitePadrao() != null) {
				txtLimite.setText(Tela.config.getLimitePadrao().toString());
			} else {
				txtLimite.setText("0");
			}
			if (Tela.config.getVlMinPed() != null) {
				txtVlMinPed.setText(Tela.config.getVlMinPed().toString());
			} else {
				txtVlMinPed.setText("0");
			}
			// A null distance shows as 0.0, matching what salvar stores for an empty field.
			if (Tela.config.getDistanciaMaximaCLiente() != null) {
				txtDistanciaMaxima.setText(Tela.config.getDistanciaMaximaCLiente().toString());
			} else {
				txtDistanciaMaxima.setText("0.0");
			}

			// Each switch has its own try, because switching on a null string throws
			// NullPointerException. A null code then skips only that one group and keeps its
			// default; values other than the listed cases also leave the default.
			try {
				switch (radioCodPrinc) {
				case "Sim":
					rdprincSim.setSelected(true);
					break;
				case "Nao":
					rdprincNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioAutEstoque) {
				case "S":
					rdAtEstoqueSim.setSelected(true);
					break;
				case "N":
					rdAtEstoqueNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioVendCliBloq) {
				case "S":
					rdVendCliBloqSim.setSelected(true);
					break;
				case "N":
					rdVendCliBloqNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				// Besides selecting, these cases set the dependent buttons' enabled state
				// directly. Selecting a button that is already selected (Não by default) changes
				// nothing and fires no listener.
				switch (radioUsaConversaoEmb) {
				case "S":
					rdUsaConversaoEmbSim.setSelected(true);
					rdPermiteAlterarFatorNao.setEnabled(true);
					rdPermiteAlterarFatorSim.setEnabled(true);
					break;
				case "N":
					rdUsaConversaoEmbNao.setSelected(true);
					rdPermiteAlterarFatorNao.setEnabled(false);
					rdPermiteAlterarFatorSim.setEnabled(false);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioPermiteAlterarFator) {
				case "S":
					rdPermiteAlterarFatorSim.setSelected(true);
					break;
				case "N":
					rdPermiteAlterarFatorNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			// Same reasoning as the conversion block: the N case must disable Checkin itself,
			// since GPS Não is usually already selected and its listener would not fire.
			try {
				switch (radioUsaGPS) {
				case "S":
					rdUsaGPSSim.setSelected(true);
					rdFazCheckinSim.setEnabled(true);
					rdFazCheckinNao.setEnabled(true);
					break;
				case "N":
					rdUsaGPSNao.setSelected(true);
					rdFazCheckinSim.setEnabled(false);
					rdFazCheckinNao.setEnabled(false);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioEstoqueUnificado) {
				case "S":
					rdEstoqueUnificadoSim.setSelected(true);
					rdTpEstoqueUnificadoNormal.setEnabled(true);
					rdTpEstoqueUnificadoRateio.setEnabled(true);
					break;
				case "N":
					rdEstoqueUnificadoNao.setSelected(true);
					rdTpEstoqueUnificadoNormal.setEnabled(false);
					rdTpEstoqueUnificadoRateio.setEnabled(false);
					break;
				}
			} catch (Exception e) {
			}

			// Applied after the unified block, so a stored R selects Rateio even when unified
			// stock is N and the type buttons are disabled.
			try {
				switch (radioEstoqueUnificadoTipo) {
				case "N":
					rdTpEstoqueUnificadoNormal.setSelected(true);
					break;
				case "R":
					rdTpEstoqueUnificadoRateio.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				// When the control does not report lot stock as S, the lot pair is forced to Não
				// and disabled whatever the stored value, so salvar then stores N.
				if ((usaEstoqueLote != null) && usaEstoqueLote.equals("S")) {
					switch (radioEstoqueLote) {
					case "S":
						rdEstoqueLoteSim.setSelected(true);
						break;
					case "N":
						rdEstoqueLoteNao.setSelected(true);
						break;
					}
				} else {
					rdEstoqueLoteNao.setSelected(true);
					rdEstoqueLoteSim.setSelected(false);
					rdEstoqueLoteNao.setEnabled(false);
					rdEstoqueLoteSim.setEnabled(false);
				}
			} catch (Exception e) {
			}

			// Runs after the GPS block, so the stored checkin value is selected whatever enabled
			// state the GPS block left.
			try {
				switch (radioUsaChekin) {
				case "S":
					rdFazCheckinSim.setSelected(true);
					break;
				case "N":
					rdFazCheckinNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioApresentaSTFV) {
				case "S":
					rdApresentaSTFVSim.setSelected(true);
					break;
				case "N":
					rdApresentaSTFVNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioEnviaXMLEmail) {
				case "S":
					rdEnviaEmailSim.setSelected(true);
					break;
				case "N":
					rdEnviaEmailNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioEnviaDanfeEmail) {
				case "S":
					rdEnviarDanfeSim.setSelected(true);
					break;
				case "N":
					rdEnviarDanfeNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioProdutoTroca) {
				case "S":
					rdProdutoTrocaSim.setSelected(true);
					break;
				case "N":
					rdProdutoTrocaNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioBloqProdVenc) {
				case "S":
					rdBloqProdSim.setSelected(true);
					break;
				case "N":
					rdBloqProdNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioProdTrocaAvaria) {
				case "S":
					rdUsaProdTrocaAvariaSim.setSelected(true);
					break;
				case "N":
					rdUsaProdTrocaAvariaNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioPermiteBaixarDesd) {
				case "S":
					rdPermiteBaixarDesdSim.setSelected(true);
					break;
				case "N":
					rdPermiteBaixarDesdNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioPermiteVenderSemEstoque) {
				case "S":
					rdPermiteVenderSEstoqueSim.setSelected(true);
					break;
				case "N":
					rdPermiteVenderSEstoqueNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioPermiteTrocarFilTp) {
				case "S":
					rdTrocaFilTpSim.setSelected(true);
					break;
				case "N":
					rdTrocaFilTpNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}

			try {
				switch (radioTipoComissao) {
				case "V":
					rdTipoComissaoVenda.setSelected(true);
					break;
				case "L":
					rdTipoComissaoLiq.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioBnf41) {
				case "S":
					rdBnf41Sim.setSelected(true);
					break;
				case "N":
					rdBnf41Nao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			try {
				switch (radioExibirPMinimo) {
				case "S":
					rdExibirPMinimoSim.setSelected(true);
					break;
				case "N":
					rdExibirPMinimoNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			
			// The distance and motivo groups follow the same pattern; salvar passes their S or N
			// to setUsaDistanciaCLiente and setUsaMotivo.
			try {
				switch (radioUsaDistanciaCliente) {
				case "S":
					rdUsaDistanciaClienteSim.setSelected(true);
					break;
				case "N":
					rdUsaDistanciaClienteNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			
			try {
				switch (radioUsaMotivo) {
				case "S":
					rdUsaMotivoSim.setSelected(true);
					break;
				case "N":
					rdUsaMotivoNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
		}
		// Bank values are loaded only when a bank configuration with a non-empty codfilial exists;
		// otherwise the Banco tab keeps its builder defaults.
		if (Tela.configBanco != null && Tela.configBanco.getCodfilial() != null && !Tela.configBanco.getCodfilial().equals("")) {
			radioImprimeBoletoNC = Tela.configBanco.getEmitirBoletoSimples();
			radioEnviaBoletoEmail = Tela.configBanco.getEnviarBoletoEmail();
			txtAceite.setText(Tela.configBanco.getAceite());
			txtCip.setText(Tela.configBanco.getCip());
			txtEspecie.setText(Tela.configBanco.getEspecie());
			txtInstrucoesCedente.setText(Tela.configBanco.getInstrucoescedente());
			txtLocalPagamento.setText(Tela.configBanco.getLocalPagamento());
			radioApresentaJurosMora = Tela.configBanco.getCobrajuromora();
			
			// The three bank groups use the same null-tolerant switch pattern as the parameter
			// groups above.
			try {
				switch (radioImprimeBoletoNC) {
				case "S":
					rdImprimeBoletoNCSim.setSelected(true);
					break;
				case "N":
					rdImprimeBoletoNCNao.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			
			try {
				switch (radioEnviaBoletoEmail) {
				case "S":
					rdSimEnviarBoletoEmail.setSelected(true);
					break;
				case "N":
					rdNaoEnviarBoletoEmail.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
			
			try {
				switch (radioApresentaJurosMora) {
				case "S":
					rdSimApresentaMoraJuro.setSelected(true);
					break;
				case "N":
					rdNaoApresentaMoraJuro.setSelected(true);
					break;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Reports whether the seven fields whose labels carry an asterisk are non-empty: FTP host,
	 * user and password, server host, access password, host port and Tipo Venda. Only exactly
	 * empty text fails, so a single space passes. The FTP port and everything else are optional
	 * here.
	 */
	public boolean validarCamposObrig() {
		if (tfHostFTP.getText().equals("") || tfUser.getText().equals("") || tfPassword.getText().equals("") || tfServer.getText().equals("")
				|| tfsenhaacesso.getText().equals("") || tfPortaHost.getText().equals("") || tfTipoVenda.getText().equals(""))
			return false;
		else
			return true;
	}

	/**
	 * Reloads the stored configuration, checks required fields, copies every widget onto
	 * Tela.config and Tela.configBanco, persists both and updates the main screen. An exception
	 * before persisting, such as a NumberFormatException from a numeric field, reaches the outer
	 * catch, which prints it and shows it in a dialog. A failure while persisting shows a fixed
	 * message; in both cases the frame stays open.
	 */
	public void salvar() {
		try {
			// Reloading first means properties this screen does not edit keep their stored values,
			// while every setter below overwrites the fresh object.
			Tela.config = Tela.telaConfigControl.getConfiguracao();
			Double limite, vlmin;

			if (validarCamposObrig()) {

				// These reads depend on every group having a selected button, which holds because
				// each group is built with one preselected and the user cannot deselect a grouped
				// radio button.
				radioSelected = group.getSelection().getActionCommand();
				radioDesc = groupAplicDesc.getSelection().getActionCommand();
				radioEst = groupEstFilial.getSelection().getActionCommand();
				radioCodFilial = groupCodFilial.getSelection().getActionCommand();
				radioCodPrinc = groupCodPrinc.getSelection().getActionCommand();
				radioAutEstoque = groupAtEstoque.getSelection().getActionCommand();
				radioVendCliBloq = groupVendCliBloq.getSelection().getActionCommand();
				radioUsaConversaoEmb = groupUsaConversaoEmb.getSelection().getActionCommand();
				radioPermiteAlterarFator = groupPermiteAlterarFator.getSelection().getActionCommand();
				radioUsaGPS = groupUsaGPS.getSelection().getActionCommand();
				radioEstoqueUnificado = groupEstoqueUnificado.getSelection().getActionCommand();
				radioEstoqueLote = groupEstoqueLote.getSelection().getActionCommand();
				radioEstoqueUnificadoTipo = groupEstoqueUnificadoTipo.getSelection().getActionCommand();
				radioUsaChekin = groupUsaCheckin.getSelection().getActionCommand();
				radioApresentaSTFV = groupApresentaSTFV.getSelection().getActionCommand();
				radioEnviaXMLEmail = groupEnviaXMLEmail.getSelection().getActionCommand();
				radioPermiteBaixarDesd = groupPermiteBaixarDesd.getSelection().getActionCommand();
				radioPermiteVenderSemEstoque = groupPermiteVenderSemEstoque.getSelection().getActionCommand();
				radioPermiteTrocarFilTp = groupPermiteTrocarFilTp.getSelection().getActionCommand();
				radioTipoComissao = groupTipoComissao.getSelection().getActionCommand();
				radioBnf41 = groupBNF41.getSelection().getActionCommand();
				radioExibirPMinimo = groupPMinimo.getSelection().getActionCommand();
				radioApresentaJurosMora = groupApresentaMoraJuros.getSelection().getActionCommand();
				radioImprimeBoletoNC = groupImprimeBoletoNC.getSelection().getActionCommand();
				radioEnviaBoletoEmail = groupEnviaBoletoEmail.getSelection().getActionCommand();
				radioEnviaDanfeEmail = groupEnviarDanfeEmail.getSelection().getActionCommand();
				radioProdutoTroca = groupProdutoTroca.getSelection().getActionCommand();
				radioBloqProdVenc = groupBloqProdVenc.getSelection().getActionCommand();
				radioProdTrocaAvaria = groupProdTrocaAvaria.getSelection().getActionCommand();
				radioUsaDistanciaCliente = groupUsaDistanciaCliente.getSelection().getActionCommand();
				radioUsaMotivo = groupUsaMotivo.getSelection().getActionCommand();

				// An empty field becomes 0.0. Otherwise Double.valueOf must parse the text:
				// "1500.50" works, while "1500,50" throws and ends the save in the outer catch.
				if (!txtLimite.getText().equals("")) {
					limite = Double.valueOf(txtLimite.getText());
				} else {
					limite = 0.0;
				}
				if (!txtVlMinPed.getText().equals("")) {
					vlmin = Double.valueOf(txtVlMinPed.getText());
				} else {
					vlmin = 0.0;
				}

				// The configuration is kept as a single record with id 1; popularTela treats id 0
				// as no stored configuration.
				Tela.config.setId(1);
				Tela.config.setHostFTP(tfHostFTP.getText());
				Tela.config.setUserFTP(tfUser.getText());
				Tela.config.setPasswordFTP(tfPassword.getText());
				Tela.config.setHostServer(tfServer.getText());
				Tela.config.setPrecificacao(radioSelected);
				Tela.config.setLimitePadrao(limite);
				Tela.config.setVlMinPed(vlmin);
				// Filiais come from the main screen's tfFilial, not from this frame.
				Tela.config.setFiliais(Tela.tfFilial.getText());
				Tela.config.setSenhaAcesso(tfsenhaacesso.getText());
				Tela.config.setParamCodFilial(radioCodFilial);
				Tela.config.setUsaCodPrinc(radioCodPrinc);
				Tela.config.setUsaAutEstoque(radioAutEstoque);
				Tela.config.setVenderClienteBloq(radioVendCliBloq);
				Tela.config.setUsaConversaoEmb(radioUsaConversaoEmb);
				Tela.config.setPermiteAlterarFatorMaster(radioPermiteAlterarFator);
				Tela.config.setUsaGPS(radioUsaGPS);
				Tela.config.setEstoqueUnificado(radioEstoqueUnificado);
				Tela.config.setEstoqueLote(radioEstoqueLote);
				Tela.config.setEstoqueUnificadoTipo(radioEstoqueUnificadoTipo);
				Tela.config.setUsacheckin(radioUsaChekin);
				Tela.config.setPermiteBaixarDesdTitulos(radioPermiteBaixarDesd);
				// parseInt on empty or non-numeric text throws. By then the setters above have
				// already changed the reloaded Tela.config in memory, but nothing is persisted.
				Tela.config.setTempoAltEstoque(Integer.parseInt(tfEstoqueAutMinutos.getText()));
				Tela.config.setCaminho(txtCaminho.getText());
				Tela.config.setTempoBackup(Integer.parseInt(tfTempoBackup.getText()));
				Tela.config.setProdentrada(Integer.parseInt(tfProdEntrada.getText()));
				Tela.config.setCobrancas(txtCobrancas.getText());
				Tela.config.setNomeRelatorio(String.valueOf(nomeRelatorio.getText()));
				// Empty hour fields are saved as null: no hour set.
				Tela.config.setHoraReceberDados(txtHoraReceberDados.getText().equals("") ? null : Long.valueOf(txtHoraReceberDados.getText()));
				// As with the receiving hour, the text becomes a Long, so "0800" is stored as 800
				// and leading zeros are not kept.
				Tela.config.setHoraEnviarDados(txtHoraEnviar.getText().equals("") ? null : Long.valueOf(txtHoraEnviar.getText()));
				Tela.config.setPermiteVenderSemEstoque(radioPermiteVenderSemEstoque);
				Tela.config.setPermiteTrocarFilTp(radioPermiteTrocarFilTp);
				Tela.config.setTipocomissao(radioTipoComissao);
				Tela.config.setBnf41(radioBnf41);
				Tela.config.setExibirBtPMinimo(radioExibirPMinimo);
				Tela.config.setApresentaSTFV(radioApresentaSTFV);
				Tela.config.setEnviaEmailXML(radioEnviaXMLEmail);
				// Tela.configBanco is written whether or not the Banco tab is shown, so it must be
				// non-null; a null throws here and ends the save in the outer catch.
				Tela.configBanco.setCobrajuromora(radioApresentaJurosMora);
				Tela.configBanco.setEmitirBoletoSimples(radioImprimeBoletoNC);
				Tela.configBanco.setEnviarBoletoEmail(radioEnviaBoletoEmail);
				Tela.config.setEnviarDanfeEmail(radioEnviaDanfeEmail);
				Tela.config.setUsaProdutoTroca(radioProdutoTroca);
				Tela.config.setBloquearProdVencido(radioBloqProdVenc);
				Tela.config.setUsaprodtrocavaria(radioProdTrocaAvaria);
				Tela.configBanco.setAceite(txtAceite.getText());
				Tela.configBanco.setCip(txtCip.getText());
				Tela.configBanco.setEspecie(txtEspecie.getText());
				// The disabled Dias Venc. Prod. field is still parsed; it holds 0 or the stored
				// value, so it normally parses.
				Tela.config.setDiasVencProd(Integer.valueOf(tfDiasVencProd.getText()));
				final String instrucoescedente = txtInstrucoesCedente.getText().toString();
				// Both text areas pass through Utils.retirarAcentos before being stored on
				// Tela.configBanco.
				Tela.configBanco.setInstrucoescedente(instrucoescedente == null ? "" : Utils.retirarAcentos(instrucoescedente));
				final String localPagamento = txtLocalPagamento.getText().toString();
				Tela.configBanco.setLocalPagamento(localPagamento == null ? "" : Utils.retirarAcentos(localPagamento));
				// The plan is found by comparing the selected item's trimmed toString with each
				// trimmed description from a freshly fetched list, e.g. item text " A " matches
				// description "A". With no match, the reloaded plan code is kept. An empty combo
				// makes getSelectedItem null, which throws.
				for (PlanoPagto p : Tela.telaConfigControl.listarPlPgto()) {
					if (comboPlanoPgto.getSelectedItem().toString().trim().equals(p.getPlanoPagtoDescricao().toString().trim())) {
						Tela.config.setPlanoPagto((long) p.getPlanoPagtoCodPlPag());
						break;
					}
				}
				// The default cobrança is saved as the item's toString, while popularTela matches
				// the stored value against getCobrancaCodCob, so reselecting it on the next load
				// depends on those two agreeing.
				String cob = comboCobranca.getSelectedItem().toString();
				Tela.config.setCobrancaPadrao(cob);
				// The cast needs CxBanco items, which popularTela installs. An empty bank list
				// leaves null here, and getCodcxbco then throws into the outer catch.
				CxBanco bc = (CxBanco) comboBanco.getSelectedItem();
				Tela.configBanco.setBancoPadraoFv(bc.getCodcxbco());
				// Unlike the other checkboxes, this one stores Sim or Nao, the spelling
				// popularTela compares against.
				if (chckbxEstoqueNegativo.isSelected()) {
					Tela.config.setEstoqueNegativo("Sim");
				} else {
					Tela.config.setEstoqueNegativo("Nao");
				}
				if (chckbxExportaoFvInterna.isSelected()) {
					Tela.config.setExpinterna("S");
				} else {
					Tela.config.setExpinterna("N");
				}
				if (chkFilialRetira.isSelected()) {
					Tela.config.setFilialRetira("S");
				} else
					Tela.config.setFilialRetira("N");
				if (usaFrabricanteVendedor.isSelected()) {
					Tela.config.setUsaFabricanteVendedor("S");
				} else
					Tela.config.setUsaFabricanteVendedor("N");
				if (alterarPrecDescQtd.isSelected()) {
					Tela.config.setAlterarPrecDescQtd("S");
				} else
					Tela.config.setAlterarPrecDescQtd("N");
				if (permiteVenderClienteSemLimite.isSelected()) {
					Tela.config.setPermiteVenderSemLimite("S");
				} else
					Tela.config.setPermiteVenderSemLimite("N");
				if (bloqSemLimiteCliBloq.isSelected()) {
					Tela.config.setTravarPedidoClienteBloqSemLimite("S");
				} else
					Tela.config.setTravarPedidoClienteBloqSemLimite("N");
				if (chckbxReprocessaValor.isSelected()) {
					Tela.config.setReprocessaValor("S");
				} else
					Tela.config.setReprocessaValor("N");
				if (chckbxProcDeTroca.isSelected()) {
					Tela.config.setTrocaPoliticaDesc("S");
				} else
					Tela.config.setTrocaPoliticaDesc("N");
				if (chckbxRecalcularPedidoAl.isSelected()) {
					Tela.config.setRecalcularPedidoAlterar("S");
				} else
					Tela.config.setRecalcularPedidoAlterar("N");
				if (chckbxApresentarPraca.isSelected()) {
					Tela.config.setAprespracavendfiltr("S");
				} else
					Tela.config.setAprespracavendfiltr("N");
				if (chckbxUtilizaExpAuto.isSelected()) {
					Tela.config.setUtilExpAuto("S");
				} else
					Tela.config.setUtilExpAuto("N");
				if (chckbxNaoApresentaPercom.isSelected()) {
					Tela.config.setNaoexibirpercomrel("S");
				} else
					Tela.config.setNaoexibirpercomrel("N");
				if (chckbxNaoPerPedSemLoc.isSelected()) {
					Tela.config.setNperpedsemlocchec("S");
				} else
					Tela.config.setNperpedsemlocchec("N");
				if (chckbxReprocessaValorPedCli.isSelected()) {
					Tela.config.setReprocessaValorPedCli("S");
				} else
					Tela.config.setReprocessaValorPedCli("N");
				if (chMeta.isSelected()) {
					Tela.config.setMetasProduto("S");
				} else
					Tela.config.setMetasProduto("N");
				// Converts the Sim/Nao commands of the discount and branch stock pairs into the
				// S/N values that popularTela reads back.
				if (radioDesc.equals("Sim")) {
					Tela.config.setAplicaDesc("S");
				} else
					Tela.config.setAplicaDesc("N");
				if (radioEst.equals("Sim")) {
					Tela.config.setEstFilial("S");
				} else
					Tela.config.setEstFilial("N");
				// Both day fields must hold whole numbers; for example "30" is stored as 30.
				Tela.config.setDiasExp((Integer.parseInt(tfDiasExportaxao.getText())));
				Tela.config.setDiasInativo((Integer.parseInt(tfDiasInativo.getText())));
				Tela.config.setEmail(txEmail.getText());
				Tela.config.setSenhaEmail(txSenhaEmail.getText());
				// An empty FTP port field stores FTP.DEFAULT_PORT; any other text must parse with
				// Integer.valueOf.
				Tela.config.setPortaftp(txPorta.getText().equals("") ? FTP.DEFAULT_PORT : Integer.valueOf(txPorta.getText()));
				// The host port is required by validarCamposObrig, so it is never empty here, but
				// it must still parse as a Long.
				Tela.config.setPortahost(Long.valueOf(tfPortaHost.getText()));
				// Every space is removed, then trim strips remaining leading or trailing control
				// characters: " 1, 2 " is stored as "1,2".
				Tela.config.setTipovenda(tfTipoVenda.getText().replace(" ", "").trim());
				Tela.config.setSenhaConfig(tfsenhaconfig.getText());
				Tela.config.setUsaDistanciaCLiente(radioUsaDistanciaCliente);
				Tela.config.setUsaMotivo(radioUsaMotivo);
				
				// The distance follows the same empty-to-0.0 rule as the limit and minimum order
				// value above.
				Double distanciaMaxima;
				if (!txtDistanciaMaxima.getText().equals("")) {
					distanciaMaxima = Double.valueOf(txtDistanciaMaxima.getText());
				} else {
					distanciaMaxima = 0.0;
				}
				Tela.config.setDistanciaMaximaCLiente(distanciaMaxima);

				// The two writes are separate calls. If GravarConfigBco fails after GravarConfig
				// succeeded, the general configuration is already stored while the error message
				// is shown.
				try {
					Tela.telaConfigControl.GravarConfig(Tela.config);
					Tela.telaConfigControl.GravarConfigBco(Tela.configBanco);
					// Reloaded after writing, so the check below and the rest of the program see
					// the stored state.
					Tela.config = Tela.telaConfigControl.getConfiguracao();
					JOptionPane.showMessageDialog(null, "Configuração Gravada com Sucesso");
					// The main screen's route and cobrança controls follow the stored
					// permiteBaixarDesdTitulos: shown and enabled for S, hidden and disabled
					// otherwise. Both branches clear the two text fields.
					if (Tela.config.getPermiteBaixarDesdTitulos() != null && Tela.config.getPermiteBaixarDesdTitulos().equals("S")) {
						Tela.labelRotas.setVisible(true);
						Tela.btnRotas.setVisible(true);
						Tela.btnCobrancas.setVisible(true);
						Tela.btnRotas.setEnabled(true);
						Tela.btnCobrancas.setEnabled(true);
						Tela.tfCobrancas.setText("");
						Tela.tfRotas.setText("");
					} else {
						Tela.labelRotas.setVisible(false);
						Tela.btnRotas.setVisible(false);
						Tela.btnCobrancas.setVisible(false);
						Tela.btnRotas.setEnabled(false);
						Tela.btnCobrancas.setEnabled(false);
						Tela.tfCobrancas.setText("");
						Tela.tfRotas.setText("");
					}
					// The frame closes only after both writes succeed; a validation or parse
					// failure leaves it open with the entered values.
					this.dispose();
				} catch (Exception e2) {
					JOptionPane.showMessageDialog(null, "Erro ao Gravar Informações");
				}

			} else {
				// Shown when any of the seven required fields is empty; nothing is written and the
				// frame stays open.
				JOptionPane.showMessageDialog(null, "Campos com (*) são Obrigatórios", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e2) {
			// The stack trace goes to standard error, and the exception itself becomes the dialog
			// message, so its toString text is what the user sees.
			e2.printStackTrace();
			JOptionPane.showMessageDialog(null, e2, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Prompts for the password in a plain dialog. Only an exact match unlocks the Tipo Venda field
	 * for editing.
	 */
	public void Confirmação() {
		// A new field on every call, so nothing typed in an earlier attempt remains.
		JPasswordField password = new JPasswordField(10);
		password.setEchoChar('*');
		JLabel rotulo = new JLabel("Senha:");
		JPanel entUsuario = new JPanel();
		entUsuario.add(rotulo);
		entUsuario.add(password);

		// showMessageDialog blocks until the dialog closes. Pressing OK and closing the window
		// both continue to the check below, which reads whatever was typed.
		JOptionPane.showMessageDialog(null, entUsuario, "Acesso restrito", JOptionPane.PLAIN_MESSAGE);
		@SuppressWarnings("deprecation")
		String senha = password.getText();
		// A match unlocks the field only for this frame instance. A new TelaConfig starts with
		// Tipo Venda locked again, because the builder disables it.
		if (senha.equals(Tela.SENHA_RESTRITA)) {
			tfTipoVenda.setEditable(true);
			tfTipoVenda.setEnabled(true);
		} else {
			JOptionPane.showMessageDialog(null, "Senha Inválida", "Error", JOptionPane.ERROR_MESSAGE);
		}
	} 
	
}
