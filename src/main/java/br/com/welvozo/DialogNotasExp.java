/*
 * Shows and edits one branch's export invoice range (first and last number) and cashier number
 * through TelaConfigControl. The record is loaded once when the dialog is built. The fields stay
 * read-only until Alterar unlocks them and enables Salvar. Salvar checks that no field is empty,
 * then updates or inserts depending on whether the branch already has a record. Excluir deletes it
 * and is hidden when nothing was loaded.
 */
package br.com.welvozo;

import br.com.lansato.NotasExpFV;
import br.com.jalrorex.TelaConfigControl;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public class DialogNotasExp extends JDialog {
	private final JPanel contentPanel = new JPanel();
	private JTextField txNumIni;
	JButton btSalvar;
	JButton btAlterar;
	TelaConfigControl configControl;
	String codfilial;
	private JTextField txNumFim;
	private JTextField txNumCx;
	/**
	 * Null when the branch has no record; the fields then start empty and Excluir is hidden.
	 */
	NotasExpFV notafv = null;
	private JButton bntRemover;


	public DialogNotasExp(String filial) {
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 273, 190);
		// Null layout, so every component is placed by its explicit setBounds.
		getContentPane().setLayout(null);
		contentPanel.setBounds(0, 0, 215, 118);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		setLocationRelativeTo(null);

		codfilial = filial;

		JLabel lblUltimoNumeroDo = new JLabel("Notas para Exportação:");
		lblUltimoNumeroDo.setBounds(10, 11, 171, 14);
		
		configControl = new TelaConfigControl();
		
		notafv =  configControl.retornarNota(filial);
		
		
		
		txNumIni = new JTextField(notafv != null ? notafv.getNotaini() : "");
		txNumIni.setBounds(10, 36, 71, 20);
		txNumIni.setEditable(false);
		txNumIni.setColumns(10);
		contentPanel.setLayout(null);
		contentPanel.add(lblUltimoNumeroDo);
		contentPanel.add(txNumIni);

		JLabel lblA = new JLabel("a");
		lblA.setBounds(91, 40, 14, 14);
		contentPanel.add(lblA);
		txNumFim = new JTextField(notafv != null ? notafv.getNotafim() : "");
		txNumFim.setEditable(false);
		txNumFim.setColumns(10);
		txNumFim.setBounds(110, 36, 71, 20);
		contentPanel.add(txNumFim);
		JLabel lblNmeroCaixa = new JLabel("Número Caixa:");
		lblNmeroCaixa.setBounds(10, 67, 115, 14);
		contentPanel.add(lblNmeroCaixa);
		txNumCx = new JTextField(notafv != null? notafv.getNumcx() : "");
		
		txNumCx.setEditable(false);
		txNumCx.setColumns(10);
		txNumCx.setBounds(10, 87, 71, 20);
		contentPanel.add(txNumCx);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setBounds(0, 118, 257, 33);
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane);
			{
				btAlterar = new JButton("Alterar");
				btAlterar.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent arg0) {
						// Unlocking is one-way; the fields stay editable until the dialog closes.
						txNumIni.setEditable(true);
						txNumCx.setEditable(true);
						txNumFim.setEditable(true);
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
							// Nothing is saved unless all three fields are non-empty.
							if (validar()){
								Confirmação();	
							}
							
						} catch (ClassNotFoundException e1) {
							e1.printStackTrace();
						}

					}
				});
				btSalvar.setActionCommand("OK");
				buttonPane.add(btSalvar);
				// Enter triggers Salvar only once Alterar has enabled it.
				getRootPane().setDefaultButton(btSalvar);
			}
			bntRemover = new JButton("Excluir");
			buttonPane.add(bntRemover);
			
			bntRemover.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ConfirmacaoExcluir();
				}
			});
			
			if(notafv == null) {
				bntRemover.setVisible(false);
			}
		}
	}

	public void Confirmação() throws ClassNotFoundException{

		
		try{
			
			// Whether a record exists is asked again at save time rather than taken from notafv.
			// This choice picks update or insert.
			Boolean existe = configControl.existeNotaExp(codfilial);
			
			NotasExpFV notas = new NotasExpFV();
			notas.setCodfilial(codfilial);
			// Values are saved as typed text. validar only rejects empty fields and does not check
			// that they are numbers.
			notas.setNotaini(txNumIni.getText().toString());
			notas.setNotafim(txNumFim.getText().toString());
			notas.setNumcx(txNumCx.getText().toString());
			
			if (existe){
				configControl.alterarNotasExp(notas);
			}else{
				configControl.salvarNotasExp(notas);
			}
			
			
			JOptionPane.showMessageDialog(null, "Salvo com sucesso");
			dispose();
		}catch (Exception e2){
			// On failure the dialog stays open with the typed values, so the user can try again.
			JOptionPane.showMessageDialog(null, "Erro: "+ e2);
		}
	}

	public boolean validar() {

		// Fields are checked in screen order: start number, end number, then cashier. The first
		// empty one gets the message and the focus. For example, with start filled and end empty,
		// the end field is focused and false is returned.
		if (txNumIni != null && txNumIni.getText() != null
				&& !txNumIni.getText().equals("")){
			
		}else{
			JOptionPane.showMessageDialog(null,"Insira um número de nota!");	
			txNumIni.requestFocus();
			return false;
		}
		if (txNumFim != null && txNumFim.getText() != null
				&& !txNumFim.getText().equals("")){
			
		}else{
			JOptionPane.showMessageDialog(null,"Insira um número de nota!");	
			txNumFim.requestFocus();
			return false;
		}
		if (txNumCx != null && txNumCx.getText() != null
				&& !txNumCx.getText().equals("")){
			
		}else{
			JOptionPane.showMessageDialog(null,"Insira um número de Caixa!");	
			txNumCx.requestFocus();
			return false;
		}
		
		
		return true;
	}
	
	public void ConfirmacaoExcluir(){
		
		try{
			int dialogResult = JOptionPane.showConfirmDialog (null, "Tem certeza que deseja excluir?","Confirmação",JOptionPane.YES_NO_OPTION);
			
			// Both answers close the dialog; only Yes deletes the record.
			if(dialogResult == JOptionPane.YES_OPTION){

			// notafv is not null here, since Excluir is hidden when no record was loaded.
			configControl.removerNotaExp(notafv.getCodfilial());

			dispose();
			}else{
			
			dispose();
			
			}
		
		}catch (Exception e2){
			JOptionPane.showMessageDialog(null, "Erro: "+ e2);
		}
		
	}
}
