package de.evrirel.myaudi.impl.leansoap;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * A cookie as a server sets it (<code>Set-Cookie</code> header): name, value, the host and path it is sent to, and
 * its expiry (none: it lasts the session).
 */
public class Cookie {
	private String myName;
	private String myValue;
	private String myHost;
	private String myPath;
	private long myExpires = -1;
	private URI myURI;

	/**
	 * @param url the URL the header came from
	 * @param header the value of the <code>Set-Cookie</code> header
	 */
	public Cookie(URL url, String header) {
		StringTokenizer st = new StringTokenizer(header, ";");
		String pair = st.nextToken();
		int eq = pair.indexOf('=');
		myName = (eq < 0 ? pair : pair.substring(0, eq)).trim();
		myValue = eq < 0 ? "" : pair.substring(eq + 1).trim();
		myHost = url.getHost();
		myPath = url.getPath().substring(0, url.getPath().lastIndexOf('/') + 1);

		while (st.hasMoreTokens()) {
			String attribute = st.nextToken();
			eq = attribute.indexOf('=');
			String key = (eq < 0 ? attribute : attribute.substring(0, eq)).trim();
			String value = eq < 0 ? "" : attribute.substring(eq + 1).trim();
			if (key.equalsIgnoreCase("Path")) {
				myPath = value;
			} else if (key.equalsIgnoreCase("Domain")) {
				myHost = value.startsWith(".") ? value.substring(1) : value;
			} else if (key.equalsIgnoreCase("Max-Age")) {
				myExpires = System.currentTimeMillis() + Long.parseLong(value) * 1000;
			} else if (key.equalsIgnoreCase("Expires") && myExpires == -1) {
				try {
					myExpires = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(value).getTime();
				} catch (ParseException e) {
					// unreadable date: a session cookie
				}
			}
		}
		if (myPath.length() == 0) {
			myPath = "/";
		}
		try {
			myURI = new URI(url.getProtocol(), myHost, myPath, null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	public String getName() {
		return myName;
	}

	/**
	 * @return where the cookie is sent to: scheme, host and path
	 */
	public URI getURI() {
		return myURI;
	}

	public boolean hasExpired() {
		return myExpires != -1 && System.currentTimeMillis() >= myExpires;
	}

	/**
	 * @return whether the cookie is sent with a request to the URL
	 */
	public boolean matches(URL url) {
		String host = url.getHost();
		String path = url.getPath().length() == 0 ? "/" : url.getPath();
		return (host.equalsIgnoreCase(myHost) || host.toLowerCase().endsWith("." + myHost.toLowerCase()))
				&& path.startsWith(myPath);
	}

	/**
	 * @return the cookie as sent in the <code>Cookie</code> header
	 */
	public String toString() {
		return myName + "=" + myValue;
	}
}
