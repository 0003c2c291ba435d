/*
 * Copies chosen .jpg and .png files into the local folder C:/Android/Imagens, lists their names,
 * then on request zips that folder into C:/Android/imagens.zip and uploads the zip by FTP. The FTP
 * settings come from TelaConfigDAO. Each button runs its work in a SwingWorker while a modal
 * Progress dialog blocks the window, and done() hides that dialog. Upload reads the zip that
 * compactarParaZip writes, so the zip step must run first. Staged files stay in the folder between
 * runs, so every zip holds everything staged so far.
 */
package br.com.welvozo;

import br.com.lansato.Config;
import br.com.dao.TelaConfigDAO;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class DialogImagens extends JDialog {
	
	private final JPanel contentPanel = new JPanel();
	/**
	 * Lists only the names copied while this dialog is open; the staging folder may hold more
	 * files from earlier sessions.
	 */
	JTextArea tfImagens;
	TelaConfigDAO configDAO = new TelaConfigDAO();
	/**
	 * Reloaded from configDAO at the start of every upload.
	 */
	Config config;
	public DialogImagens() {
		
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setLocationRelativeTo(null);
		setTitle("CEFASFV - Exportar Imagens");
		setBounds(100, 100, 342, 338);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		setLocationRelativeTo(null);
		
		JButton btImagens = new JButton("Escolher Imagens");
		btImagens.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				final Progress p = new Progress();
				
				p.setModal(true);

				SwingWorker worker = new SwingWorker() {
					
					protected Object doInBackground() throws Exception {
						// open file chooser on the event thread

						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								// invokeAndWait holds the worker until the chooser closes and all
								// copies finish, so done() hides the progress dialog only after
								// that.
								Chooser();
							}
						});
						
						return null;
					}

					@Override
					protected void done() {
						// hide progress dialog
						p.setVisible(false);
						
					}
				};

				// execute() must come before setVisible(true), because showing a modal dialog does
				// not return until done() hides it.
				worker.execute();
				p.setVisible(true);
				
				
			}
		});
		
		JLabel lblImagens = new JLabel("Imagens ");
		
		JScrollPane scrollPane = new JScrollPane();
		
		JButton btnNewButton = new JButton("Enviar Imagens");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try {
					
					final Progress p = new Progress();
					
					p.setModal(true);

					SwingWorker worker = new SwingWorker() {
						
						protected Object doInBackground() throws Exception {
							// zip the images and send them via FTP

							compactarParaZip();
							// Runs only when compactarParaZip returns normally.
							enviarFileFTP();
							return null;
						}

						@Override
						protected void done() {
							// hide progress dialog
							p.setVisible(false);
							
						}
					};

					worker.execute();
					p.setVisible(true);
					
					
				} catch (Exception e) {
					// This catch covers only building and starting the worker. Exceptions thrown
					// inside doInBackground stay in the SwingWorker because done() never calls
					// get(), so only the methods' own dialogs report them.
					JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
				} 
			}
		});
		GroupLayout gl_contentPanel = new GroupLayout(contentPanel);
		gl_contentPanel.setHorizontalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_contentPanel.createSequentialGroup()
							.addComponent(btImagens)
							.addPreferredGap(ComponentPlacement.RELATED, 82, Short.MAX_VALUE)
							.addComponent(btnNewButton))
						.addComponent(lblImagens)
						.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 309, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(153, Short.MAX_VALUE))
		);
		gl_contentPanel.setVerticalGroup(
			gl_contentPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPanel.createSequentialGroup()
					.addGroup(gl_contentPanel.createParallelGroup(Alignment.BASELINE)
						.addComponent(btImagens)
						.addComponent(btnNewButton))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(lblImagens)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
		);
		
		tfImagens = new JTextArea();
		scrollPane.setViewportView(tfImagens);
		contentPanel.setLayout(gl_contentPanel);
		
		
	}

	public void Chooser() {
		JFileChooser arquivo = new JFileChooser();
		arquivo.setMultiSelectionEnabled(true);
		arquivo.setFileFilter(new FileFilter() {
			public boolean accept(File f) {
				// Names are lower-cased first, so ".JPG" also passes. Directories pass so the user
				// can browse into them.
				if (f.getName().toLowerCase().endsWith(".jpg")
						|| f.getName().toLowerCase().endsWith(".png")
						|| f.isDirectory()) {
					return true;
				} else {
					return false;
				}
			}

			public String getDescription() {
				return "Arquivos de imagem (.jpg), (.png)";
			}
		});

		int retorno = arquivo.showOpenDialog(null);

		if (retorno == JFileChooser.APPROVE_OPTION) {
			File[] files = arquivo.getSelectedFiles();
			for (int i=0;i<files.length;i++){
				try {
					// The target keeps the source's bare name, so two picks named the same end as
					// one file. A failed copy is printed and skipped, and the loop goes on with
					// the rest.
					CopiarArquivo(files[i],new File(
							"C:/Android/Imagens/" + files[i].getAbsoluteFile().getName()));
					tfImagens.append(files[i].getAbsoluteFile().getName()+"\n");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			return;
		}

	}

	void CopiarArquivo(File origem, File destino) throws IOException {
		File dir = new File("C:/Android/Imagens");
		if ((!dir.exists())){
			// Creates the whole path, including C:/Android, if it is missing.
			dir.mkdirs();
		}
		
		if (destino.exists()) {
			destino.delete();
		}
		FileChannel origemChannel = null;
		FileChannel destinoChannel = null;

		try {
			origemChannel = new FileInputStream(origem).getChannel();
			destinoChannel = new FileOutputStream(destino).getChannel();
			// Copies the source bytes from position 0 up to its current size straight into the
			// destination channel.
			origemChannel.transferTo(0, origemChannel.size(), destinoChannel);
		} finally {
			// Both channels are closed even when opening the second one or the transfer throws;
			// the isOpen checks skip any channel already closed.
			if ((origemChannel != null) && origemChannel.isOpen()) {
				origemChannel.close();
			}
			if ((destinoChannel != null) && destinoChannel.isOpen()) {
				destinoChannel.close();
			}
		}
	}

	/**
	 * Packs every entry of C:/Android/Imagens, including files staged by earlier runs, into
	 * C:/Android/imagens.zip, replacing any previous zip. A failure is shown and thrown, so the
	 * upload does not run.
	 */
	private void compactarParaZip() throws IOException {
		File file = new File("C:/Android/Imagens");
		// Only the direct entries are taken, in the order listFiles gives them, and each is stored
		// in the zip under its bare name.
		File[] arquivos = file.listFiles();
		
		String arquivoDeSaida = "C:/Android/imagens.zip";
		
		// Files are copied in chunks of at most 1024 bytes. For example, a 2500-byte image is read
		// as 1024, 1024 and 452 bytes, and the next read returns -1, which ends the loop.
		byte[] buf = new byte[1024];
		 
		try {
			//cria o arquivo zip
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(arquivoDeSaida));
			 
			//compacta arquivo a arquivo
			for(int i = 0; i < arquivos.length; i++) {
				FileInputStream in = new FileInputStream(arquivos[i].getPath());
				out.putNextEntry(new ZipEntry(arquivos[i].getName()));
				int len;  
				while ((len = in.read(buf)) > 0) {
				  out.write(buf, 0, len);
				}
				out.closeEntry();
				in.close();
			}
			out.close();
		}catch(IOException e){
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
			throw e;
		}
	}
	
	public void enviarFileFTP() {
		
		config =  configDAO.getConfiguracao();
		
		FTPClient ftp = new FTPClient();
		String host = config.getHostFTP();
		String user = config.getUserFTP();
		String pswd = config.getPasswordFTP();
		String diretorio = "/Android/";  
		try {
			// connect(host) uses this default port because no port is passed to it.
			ftp.setDefaultPort(config.getPortaftp());

			ftp.connect(host);
			// Checks the server's greeting reply; only a 2xx code goes on to login.
			if (FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
				// Passive mode makes the client open the data connection, and it must be set
				// before the transfer.
				ftp.enterLocalPassiveMode();
				if (ftp.login(user, pswd)) {
					String path = "C:/Android/imagens.zip";
					File file = new File(path);
					// The target folder is relative to the login directory; for example, "/home/u"
					// becomes "/home/u/Android/". The result of makeDirectory is ignored, so a
					// folder that already exists does not stop the upload.
					diretorio = ftp.printWorkingDirectory() + diretorio;
					ftp.makeDirectory(diretorio);
					ftp.changeWorkingDirectory(diretorio);
					InputStream is = new BufferedInputStream(new FileInputStream(file));
					// Binary type keeps the zip bytes unchanged instead of converting line endings
					// as ASCII mode would.
					ftp.setFileType(FTP.BINARY_FILE_TYPE);  
					if (!ftp.storeFile("imagens.zip", is)) {
						JOptionPane.showMessageDialog(null, "Falha ao enviar o arquivo!", "Error", JOptionPane.ERROR_MESSAGE);
					}else {
						JOptionPane.showMessageDialog(null, "Imagens Enviadas com sucesso");
					}
					is.close();
					
				} else {
					JOptionPane.showMessageDialog(null, "Falha de autenticação!", "Error", JOptionPane.ERROR_MESSAGE);
				}
			} else {
				JOptionPane.showMessageDialog(null, "Falha de conexão!", "Error", JOptionPane.ERROR_MESSAGE);
			}
			// Reached on every branch that does not throw, including login and connection
			// failures.
			ftp.disconnect();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	
	
}
