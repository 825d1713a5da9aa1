package de.evrirel.tghu.test.ftp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * <P>
 * Laedt die Dateien des Tests auf den FTP-Server; Server, Port, Benutzer, Passwort und Verzeichnis
 * kommen aus den System-Properties, die das Startskript setzt.
 * 
 */
public class FTPManager
{
	private String ftpServer = System.getProperty("FTPServer", "localhost");

	private int ftpPort = Integer.valueOf(System.getProperty("FTPPort", "21")).intValue();

	private String ftpUser = System.getProperty("FTPUser", "anonymous");

	private String ftpPassword = System.getProperty("FTPPassword", "");

	private String ftpDirectory = System.getProperty("FTPDirectory", "");

	/** fields */
	private final FTPClient ftp = new FTPClient();

	private boolean workingDirectoryOK;

	/**
	 * constructor: connects, logs in and changes to the directory
	 * @param binary transfer files as binary, else as ASCII
	 */
	public FTPManager(boolean binary)
	{
		try
		{
			ftp.connect(ftpServer, ftpPort);
			ftp.enterLocalPassiveMode();
			workingDirectoryOK = ftp.login(ftpUser, ftpPassword)
				&& ftp.setFileType(binary ? FTP.BINARY_FILE_TYPE : FTP.ASCII_FILE_TYPE)
				&& (ftpDirectory.equals("") || ftp.changeWorkingDirectory(ftpDirectory));
			if (!workingDirectoryOK)
			{
				System.out.println("FTPManager - ERROR: " + ftp.getReplyString());
			}
		}
		catch (IOException e)
		{
			System.out.println("FTPManager - ERROR: no connection to " + ftpServer + ":" + ftpPort + ": " + e);
		}
	}

	/**
	 * @return true, if logged in and in the directory
	 */
	public boolean isWorkingDirectoryOK()
	{
		return workingDirectoryOK;
	}

	/**
	 * Uploads the local file as remote into the directory.
	 * @return true on success
	 */
	public boolean upload(String local, String remote)
	{
		try
		{
			InputStream in = new FileInputStream(local);
			boolean result = ftp.storeFile(remote, in);
			in.close();
			if (!result)
			{
				System.out.println("FTPManager - ERROR: upload of " + local + ": " + ftp.getReplyString());
			}
			return result;
		}
		catch (IOException e)
		{
			System.out.println("FTPManager - ERROR: upload of " + local + ": " + e);
			return false;
		}
	}

	public void disconnect()
	{
		try
		{
			if (ftp.isConnected())
			{
				ftp.logout();
				ftp.disconnect();
			}
		}
		catch (IOException e)
		{
			System.out.println("FTPManager - ERROR: disconnect: " + e);
		}
	}
}
