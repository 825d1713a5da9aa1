/*
 * Wraps a java.net.URL built from a string and opens connections to it through a chosen proxy.
 */
package de.evrirel.osgi.util.connect.https;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * A URL of the http and https schemes.
 */
public class ExtendedURL {
	private URL myURL;

	public ExtendedURL(String spec) throws MalformedURLException {
		myURL = new URL(spec);
	}

	public String getHost() {
		return myURL.getHost();
	}

	/**
	 * Proxy.NO_PROXY gives a direct connection.
	 */
	public URLConnection openConnection(Proxy proxy) throws IOException {
		return myURL.openConnection(proxy);
	}
}
