/*
 * Shows the last RCA order number stored for one seller code and lets it be replaced. The number
 * comes from TelaConfigControl. After Alterar unlocks the field, Salvar asks for a password. The
 * number is saved for the seller only when that password matches Tela.SENHA_RESTRITA.
 */
package br.com.welvozo;

import br.com.jalrorex.TelaConfigControl;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public class DialogNumPedRCA extends JDialog {
	
	private final JPanel contentPanel = new JPanel();
	private JTextField txNumPed;
	String numped;
	JButton btSalvar;
	JButton btAlterar;
	TelaConfigControl configControl;
	/**
	 * Seller code kept for the save in Confirmação.
	 */
	int codvend;
	
	public DialogNumPedRCA(final int vend) {
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 231, 190);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		setLocationRelativeTo(null);
		
		codvend = vend;
		
		JLabel lblUltimoNumeroDo = new JLabel("Ultimo Numero do Pedido RCA: "+vend);
		
		configControl = new TelaConfigControl();
		String numped;
		// A stored value of 0 means no number yet, and the default is the seller code followed by
		// "00". For example, seller 12 starts at "1200". Otherwise the stored value is fetched
		// again and shown.
		if (configControl.getNumPedRCA(vend) == 0l){
		 numped = vend+"00";
		}else{
		 numped = configControl.getNumPedRCA(vend).toString();
		}
		txNumPed = new JTextField(numped);
		txNumPed.setEditable(false);
		txNumPed.setColumns(10);
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addContainerGap()
							.addComponent(lblUltimoNumeroDo))
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addGap(56)
							.addComponent(txNumPed, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap(48, Short.MAX_VALUE))
		);
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, gl_contentPanel.createSequentialGroup()
					.addContainerGap(29, Short.MAX_VALUE)
					.addComponent(lblUltimoNumeroDo)
					.addGap(18)
					.addComponent(txNumPed, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
					.addGap(28))
		);
		contentPanel.setLayout(gl_contentPanel);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				btAlterar = new JButton("Alterar");
				btAlterar.addActionListener(new ActionListener() {
					
					public void actionPerformed(ActionEvent arg0) {
						txNumPed.setEditable(true);
						btSalvar.setEnabled(true);
						btAlterar.setEnabled(false);

					}
				});
				buttonPane.add(btAlterar);
			}
			{
				btSalvar = new JButton("Salvar");
				btSalvar.setEnabled(false);
				btSalvar.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							Confirmação();
						} catch (ClassNotFoundException e1) {
							e1.printStackTrace();
						}

					}
				});
				btSalvar.setActionCommand("OK");
				buttonPane.add(btSalvar);
				getRootPane().setDefaultButton(btSalvar);
			}
		}
	}
	
	public void Confirmação() throws ClassNotFoundException{
		// The password field sits in a plain message dialog, and its text is read however that
		// dialog is closed.
		JPasswordField password = new JPasswordField(10);
		password.setEchoChar('*');
		JLabel rotulo = new JLabel("Senha:");
		JPanel entUsuario = new JPanel();
		entUsuario.add(rotulo);
		entUsuario.add(password);
		JOptionPane.showMessageDialog(null, entUsuario,
		"Acesso restrito",
		JOptionPane.PLAIN_MESSAGE);
		
		String senha = password.getText();
		
		if(senha.equals(Tela.SENHA_RESTRITA)){		 
			try{
				// Text that is not a whole number makes parseLong throw. The error is then shown,
				// and the dialog stays open with the edit.
				configControl.salvarNumPed(Long.parseLong(txNumPed.getText()),codvend);
				JOptionPane.showMessageDialog(null, "Salvo com sucesso");
				dispose();
			}catch (Exception e2){
				JOptionPane.showMessageDialog(null, "Erro: "+ e2);
			}	
		}else{
			// A wrong password leaves the dialog open, so the edit can be saved again.
			JOptionPane.showMessageDialog(null, "Senha Inválida","Error", JOptionPane.ERROR_MESSAGE);
		}	 
	}
}
