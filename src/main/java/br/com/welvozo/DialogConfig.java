/*
 * Builds a modal-style configuration dialog with three tabs. The "Servidores" tab groups an FTP
 * box (host, port, user, password) and a server host box (host, external access port), each laid
 * out with its own GroupLayout inside a titled, line-bordered vertical Box. The "Configurações"
 * and "Parâmetros" tabs hold empty panels. A right-aligned button row with Salvar and Cancel sits
 * below the tabs, and main lets the dialog run on its own.
 */
package br.com.welvozo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class DialogConfig extends JDialog {

	/**
	 * The central panel that hosts the tabbed pane; the button row goes into the dialog's SOUTH
	 * area.
	 */
	private final JPanel contentPanel = new JPanel();
	/**
	 * The text fields are created inside the constructor and kept as fields so the whole dialog
	 * can reach them.
	 */
	private JTextField tfhostFTP;
	private JTextField tfportaFTP;
	private JTextField tfuserFTP;
	/**
	 * A JPasswordField, so the FTP password is masked while typed.
	 */
	private JPasswordField tfsenhaFTP;
	private JTextField tfhostON;
	private JTextField tfportaON;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		try {
			// Standalone entry point: any exception while building or showing the dialog is
			// printed instead of being propagated.
			DialogConfig dialog = new DialogConfig();
			// DISPOSE_ON_CLOSE releases the dialog's resources when its window is closed.
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public DialogConfig() {
		setTitle("CEFAS - Configuração de Exportação");
		setIconImage(Toolkit.getDefaultToolkit().getImage(DialogConfig.class.getResource("/files/config.png")));
		// A fixed position and size of 542 by 439 pixels, matching the 495 and 348 pixel tab sizes
		// below plus the gaps and button row.
		setBounds(100, 100, 542, 439);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setFont(new Font("Tahoma", Font.BOLD, 11));
		tabbedPane.setForeground(Color.BLACK);
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		// The tabbed pane keeps a fixed width of 495, and the right gap stretches from a minimum
		// of 21 when the dialog grows.
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addContainerGap()
					.addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(21, Short.MAX_VALUE))
		);
		// TRAILING alignment with a stretchable top gap pins the 348-pixel-tall tabbed pane to the
		// bottom of the content panel.
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, gl_contentPanel.createSequentialGroup()
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 348, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
		);
		
		JPanel panelServidores = new JPanel();
		tabbedPane.addTab("Servidores", null, panelServidores, null);
		
		Box BoxFTP = Box.createVerticalBox();
		// The titled line border labels the group; the null font and color arguments fall back to
		// the look and feel defaults.
		BoxFTP.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "FTP", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		
		Box BoxHost = Box.createVerticalBox();
		BoxHost.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "Host Servidor", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GroupLayout gl_panelServidores = new GroupLayout(panelServidores);
		// The two boxes share one column; the non-resizable parallel group sizes both to the FTP
		// box's preferred width of 468.
		gl_panelServidores.setHorizontalGroup(
			gl_panelServidores.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelServidores.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panelServidores.createParallelGroup(Alignment.TRAILING, false)
						.addComponent(BoxHost, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(BoxFTP, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE))
					.addContainerGap(12, Short.MAX_VALUE))
		);
		// The boxes are stacked with fixed heights of 157 and 135 and an unrelated-size gap
		// between them, and any spare height goes to the bottom gap.
		gl_panelServidores.setVerticalGroup(
			gl_panelServidores.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelServidores.createSequentialGroup()
					.addContainerGap()
					.addComponent(BoxFTP, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(BoxHost, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		
		// An inner panel gives the host box its own GroupLayout, since a vertical Box only stacks
		// its children.
		JPanel panel_1 = new JPanel();
		BoxHost.add(panel_1);
		
		JLabel lblNewLabel_1 = new JLabel("Host*");
		
		tfhostON = new JTextField();
		tfhostON.setColumns(10);
		
		JLabel lblPorta_1 = new JLabel("Porta de Acesso Externo*");
		
		tfportaON = new JTextField();
		tfportaON.setColumns(10);
		GroupLayout gl_panel_1 = new GroupLayout(panel_1);
		// The host label and field share a row with a 41-pixel gap between them, and the port
		// label and its 117-pixel field are stacked beneath.
		gl_panel_1.setHorizontalGroup(
			gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panel_1.createSequentialGroup()
							.addComponent(lblNewLabel_1)
							.addGap(41)
							.addComponent(tfhostON, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
						.addComponent(lblPorta_1)
						.addComponent(tfportaON, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(19, Short.MAX_VALUE))
		);
		gl_panel_1.setVerticalGroup(
			gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblNewLabel_1)
						.addComponent(tfhostON, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(lblPorta_1)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(tfportaON, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(32, Short.MAX_VALUE))
		);
		// The GroupLayout constructor only records its host, and the layout takes effect only once
		// it is installed on the panel.
		panel_1.setLayout(gl_panel_1);
		
		JPanel panel = new JPanel();
		BoxFTP.add(panel);	
		
		JLabel lblNewLabel = new JLabel("Host FTP*");
		
		tfhostFTP = new JTextField();
		tfhostFTP.setColumns(10);
		
		JLabel lblPorta = new JLabel("Porta*");
		
		tfportaFTP = new JTextField();
		tfportaFTP.setColumns(10);
		
		JLabel lblUsurio = new JLabel("Usuário*");
		
		JLabel lblSenha = new JLabel("Senha*");
		
		tfuserFTP = new JTextField();
		tfuserFTP.setColumns(10);
		
		tfsenhaFTP = new JPasswordField();
		GroupLayout gl_panel = new GroupLayout(panel);
		// Two columns: all four labels, then the fields. The host field is 362 wide, while port,
		// password and user share the user field's width through a non-resizable group.
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
						.addComponent(lblUsurio)
						.addComponent(lblSenha)
						.addComponent(lblNewLabel)
						.addComponent(lblPorta))
					.addGap(18)
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
						.addComponent(tfhostFTP, GroupLayout.PREFERRED_SIZE, 362, GroupLayout.PREFERRED_SIZE)
						.addGroup(gl_panel.createParallelGroup(Alignment.TRAILING, false)
							.addComponent(tfsenhaFTP, Alignment.LEADING)
							.addComponent(tfportaFTP, Alignment.LEADING)
							.addComponent(tfuserFTP, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)))
					.addContainerGap(19, Short.MAX_VALUE))
		);
		// Four baseline-aligned label and field rows separated by related gaps, with a flexible
		// gap of at least 27 at the bottom.
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblNewLabel)
						.addComponent(tfhostFTP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblPorta)
						.addComponent(tfportaFTP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblUsurio)
						.addComponent(tfuserFTP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblSenha)
						.addComponent(tfsenhaFTP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(27, Short.MAX_VALUE))
		);
		panel.setLayout(gl_panel);
		// Installs the group layout built above on the Servidores tab, after both boxes have been
		// filled.
		panelServidores.setLayout(gl_panelServidores);
		
		JPanel panel1 = new JPanel();
		// This tab and the next one hold empty panels.
		tabbedPane.addTab("Configurações", null, panel1, null);
		
		JPanel panel2 = new JPanel();
		tabbedPane.addTab("Parâmetros", null, panel2, null);
		contentPanel.setLayout(gl_contentPanel);
		{
			JPanel buttonPane = new JPanel();
			// A FlowLayout with RIGHT alignment keeps the buttons at the dialog's lower right.
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				JButton okButton = new JButton("Salvar");
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
					}
				});
				okButton.setActionCommand("OK");
				buttonPane.add(okButton);
				// As the default button, Salvar is triggered when Enter is pressed in the dialog.
				getRootPane().setDefaultButton(okButton);
			}
			{
				JButton cancelButton = new JButton("Cancel");
				cancelButton.setActionCommand("Cancel");
				buttonPane.add(cancelButton);
			}
		}
	}
}
