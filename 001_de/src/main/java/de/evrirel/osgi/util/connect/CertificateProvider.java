package de.evrirel.osgi.util.connect;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The server certificates to trust, by host; HTTPS connections are made to trust them.
 */
public class CertificateProvider {
	private static CertificateProvider ourInstance = new CertificateProvider();

	private KeyStore myTrustStore;

	public static CertificateProvider getInstance() {
		return ourInstance;
	}

	/**
	 * Adds the X.509 certificate read from the stream (closed afterwards) for the host.
	 */
	public synchronized void addCertificate(String host, InputStream in) throws IOException {
		if (in == null) {
			throw new IOException("no certificate for " + host);
		}
		try {
			if (myTrustStore == null) {
				myTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				myTrustStore.load(null, null);
			}
			myTrustStore.setCertificateEntry(host, CertificateFactory.getInstance("X.509").generateCertificate(in));
		} catch (GeneralSecurityException e) {
			throw new IOException("invalid certificate for " + host + ": " + e.getMessage());
		} finally {
			in.close();
		}
	}

	/**
	 * Makes the connection trust the certificates added (if any).
	 */
	public synchronized void secure(HttpsURLConnection con) throws IOException {
		if (myTrustStore == null) {
			return;
		}
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(myTrustStore);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			con.setSSLSocketFactory(context.getSocketFactory());
		} catch (GeneralSecurityException e) {
			throw new IOException(e.getMessage());
		}
	}
}
