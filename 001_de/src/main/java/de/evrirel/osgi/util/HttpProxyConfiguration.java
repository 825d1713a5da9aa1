package de.evrirel.osgi.util;

import de.evrirel.osgi.util.connect.CertificateProvider;
import de.evrirel.osgi.util.connect.https.ExtendedURL;
import de.evrirel.osgi.util.log.ILogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLConnection;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

/**
 * The HTTP proxy named in a properties file (a bundle resource or a file): <code>http.proxyHost</code>,
 * <code>http.proxyPort</code>. Opens the connections through it.
 */
public class HttpProxyConfiguration {
	private static final String PROP_PROXY_HOST = "http.proxyHost";
	private static final String PROP_PROXY_PORT = "http.proxyPort";

	private Proxy myProxy = Proxy.NO_PROXY;

	public HttpProxyConfiguration(String propertyFile, ILogger logger) {
		Properties props = new Properties();
		try {
			InputStream in = getClass().getResourceAsStream(propertyFile);
			if (in == null) {
				in = new FileInputStream(propertyFile);
			}
			props.load(in);
			in.close();
		} catch (IOException e) {
			logger.logWarning("HttpProxyConfiguration: cannot read " + propertyFile + " - no proxy");
		}
		String host = props.getProperty(PROP_PROXY_HOST);
		if (host != null && host.length() > 0) {
			int port = Integer.parseInt(props.getProperty(PROP_PROXY_PORT, "80").trim());
			myProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
			logger.logInfo("HttpProxyConfiguration: proxy " + host + ":" + port);
		}
	}

	/**
	 * Opens a connection to the URL through the given proxy, or through the configured one if null.
	 */
	public URLConnection openConnection(String url, Proxy proxy) throws IOException {
		URLConnection con = new ExtendedURL(url).openConnection(proxy != null ? proxy : myProxy);
		if (con instanceof HttpsURLConnection) {
			CertificateProvider.getInstance().secure((HttpsURLConnection) con);
		}
		return con;
	}

	/**
	 * As {@link #openConnection(String, Proxy)}, with HTTP basic authentication.
	 */
	public URLConnection openConnection(String url, Proxy proxy, String user, String password) throws IOException {
		URLConnection con = openConnection(url, proxy);
		con.setRequestProperty("Authorization", "Basic "
				+ JREAbstractionLayer.encodeBASE64((user + ":" + password).getBytes()));
		return con;
	}
}
