/*
 * Stand-in (not part of the program) for the FTP host the exports go to (CONFIGURACAOFV
 * HOSTFTP/PORTAFTP/USERFTP/PASSWORDFTP): a real FTP server, Apache FtpServer from Maven Central,
 * on this machine. One user with write permission; passive mode on localhost. The home folder
 * gets Android/cefas_android, because the upload's makeDirectory creates only the last level
 * (RCA<v>) and DialogImagens uploads to /Android/.
 * Manual run: LocalFtpServer <porta> <pasta> <usuario> <senha>
 */
package standin.ftp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class LocalFtpServer {

	public static FtpServer start(int porta, File pasta, String usuario, String senha) throws FtpException {
		new File(pasta, "Android/cefas_android").mkdirs();

		final DataConnectionConfigurationFactory dados = new DataConnectionConfigurationFactory();
		dados.setPassiveAddress("localhost");
		dados.setPassiveExternalAddress("localhost");
		final ListenerFactory ouvinte = new ListenerFactory();
		// Unlike the remote FTP host, this server listens only on localhost, so only this machine
		// can connect.
		ouvinte.setServerAddress("localhost");
		ouvinte.setPort(porta);
		ouvinte.setDataConnectionConfiguration(dados.createDataConnectionConfiguration());

		final UserManager usuarios = new PropertiesUserManagerFactory().createUserManager();
		final BaseUser user = new BaseUser();
		user.setName(usuario);
		user.setPassword(senha);
		user.setHomeDirectory(pasta.getAbsolutePath());
		final List<Authority> permissoes = new ArrayList<Authority>();
		permissoes.add(new WritePermission());
		permissoes.add(new ConcurrentLoginPermission(0, 0));
		user.setAuthorities(permissoes);
		usuarios.save(user);

		final FtpServerFactory fabrica = new FtpServerFactory();
		fabrica.addListener("default", ouvinte.createListener());
		fabrica.setUserManager(usuarios);
		final FtpServer servidor = fabrica.createServer();
		servidor.start();
		return servidor;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
		// the server's threads keep the JVM running
	}
}
