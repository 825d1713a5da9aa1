// Stand-in for the myAudi portal (a server that can't be had): its SOAP service over HTTP on loopback, with the
// accounts and address entries of a data file (default: the resource portal-data.txt). Arguments: [port [data file]].
// A plain socket server: the JDK's HttpServer writes "Set-cookie", the client looks for "Set-Cookie".
package headunit;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Portal implements Runnable {

	public static final String PATH = "/axis2/services/MyAudiConnectorWS";
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String METHODS_NS = "http://impl.connector.evrirel.de";
	static final String SESSION = "JSESSIONID";

	/** An account: the car and phone that may log in, and its address entries. */
	static class Account {
		String fVin;
		String fImsi;
		String fPairingCode;
		List fEntries = new ArrayList(); // String[]: id, last name, first name, phone, street, postal code,
											// locality, country, latitude, longitude
	}

	final List fAccounts = new ArrayList();
	final Map fSessions = new HashMap();
	final SecureRandom fRandom = new SecureRandom();
	final ServerSocket fServer;
	String fSetCookie;

	public Portal(int port, InputStream data) throws IOException {
		read(data);
		fServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(this, "Portal").start();
	}

	public int getPort() {
		return fServer.getLocalPort();
	}

	public void stop() throws IOException {
		fServer.close();
	}

	/** Answers one request per connection until stopped. */
	public void run() {
		while (true) {
			Socket socket;
			try {
				socket = fServer.accept();
			} catch (IOException e) {
				return; // stopped
			}
			try {
				serve(socket);
			} catch (IOException e) {
				System.out.println("[Portal] " + e);
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}
	}

	void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		String[] request = line(in).split(" ");
		String cookie = null;
		int length = 0;
		String header;
		while ((header = line(in)).length() > 0) {
			String name = header.substring(0, header.indexOf(':')).trim();
			String value = header.substring(header.indexOf(':') + 1).trim();
			if (name.equalsIgnoreCase("Content-Length")) {
				length = Integer.parseInt(value);
			} else if (name.equalsIgnoreCase("Cookie")) {
				cookie = value;
			}
		}
		byte[] body = new byte[length];
		in.readFully(body);

		fSetCookie = null;
		String status = "200 OK";
		String response;
		if (!request[1].startsWith(PATH)) {
			status = "404 Not Found";
			response = "";
		} else {
			response = handle(new ByteArrayInputStream(body), session(cookie));
			if (response.indexOf("<soapenv:Fault>") >= 0) {
				status = "500 Internal Server Error";
			}
		}
		byte[] bytes = response.getBytes("UTF-8");
		String head = "HTTP/1.1 " + status + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-Length: "
				+ bytes.length + "\r\n" + (fSetCookie != null ? "Set-Cookie: " + fSetCookie + "\r\n" : "")
				+ "Connection: close\r\n\r\n";
		OutputStream out = socket.getOutputStream();
		out.write(head.getBytes("US-ASCII"));
		out.write(bytes);
		out.flush();
	}

	static String line(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0 && c != '\n') {
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString("US-ASCII");
	}

	void read(InputStream data) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(data, "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			String[] item = line.split(";", -1);
			if (item[0].equals("account")) {
				Account account = new Account();
				account.fVin = item[1];
				account.fImsi = item[2];
				account.fPairingCode = item[3];
				fAccounts.add(account);
			} else if (item[0].equals("entry")) {
				String[] entry = new String[item.length - 2];
				System.arraycopy(item, 2, entry, 0, entry.length);
				account(item[1], null).fEntries.add(entry);
			}
		}
		reader.close();
	}

	/** The account of the car (and phone, unless null). */
	Account account(String vin, String imsi) {
		for (Iterator it = fAccounts.iterator(); it.hasNext();) {
			Account account = (Account) it.next();
			if (account.fVin.equals(vin) && (imsi == null || account.fImsi.equals(imsi))) {
				return account;
			}
		}
		return null;
	}

	/** The SOAP answer to the SOAP request; a SOAP fault if the request is none the portal knows. */
	String handle(InputStream request, Account session) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element body = (Element) factory.newDocumentBuilder().parse(request)
					.getElementsByTagNameNS(SOAP_NS, "Body").item(0);
			Element method = firstElement(body);
			String name = method.getLocalName();
			if (name.equals("login")) {
				return login(method);
			} else if (name.equals("getDataElementList")) {
				return getDataElementList(method, session);
			} else if (name.equals("removeDataElement")) {
				return removeDataElement(method, session);
			}
			throw new IllegalArgumentException("unknown operation " + name);
		} catch (Exception e) {
			System.out.println("[Portal] fault: " + e);
			return "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body><soapenv:Fault>"
					+ "<faultcode>soapenv:Client</faultcode><faultstring>" + escape(e.toString())
					+ "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
		}
	}

	/** Checks the hash (SHA-1 of VIN, IMSI and pairing code, as the client sends it) and opens a session. */
	String login(Element method) throws Exception {
		String vin = text(method, "vin");
		String imsi = text(method, "imsi");
		Account account = account(vin, imsi);
		if (account == null) {
			System.out.println("[Portal] login " + vin + "/" + imsi + ": no account");
			return result("login", 130, "car is unpaired", 1, "");
		}
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		digest.update(vin.getBytes("UTF-8"));
		digest.update(imsi.getBytes("UTF-8"));
		digest.update(account.fPairingCode.getBytes("UTF-8"));
		String hash = java.util.Base64.getEncoder().encodeToString(digest.digest());
		if (!hash.equals(URLDecoder.decode(text(method, "hash"), "UTF-8"))) {
			System.out.println("[Portal] login " + vin + "/" + imsi + ": refused (wrong pairing code)");
			return result("login", 110, "login invalid", 1, "");
		}
		String session = Long.toHexString(fRandom.nextLong());
		fSessions.put(session, account);
		fSetCookie = SESSION + "=" + session + "; Path=/";
		System.out.println("[Portal] login " + vin + "/" + imsi + ": paired, session " + session);
		return result("login", 0, "", 3, "");
	}

	/** The entries not in knownIDs, at most maxNr of them. */
	String getDataElementList(Element method, Account account) {
		String error = check(method, account);
		if (error != null) {
			return error;
		}
		Set known = new HashSet();
		NodeList ids = method.getElementsByTagNameNS("*", "knownIDs");
		for (int i = 0; i < ids.getLength(); i++) {
			known.add(ids.item(i).getTextContent().trim());
		}
		int max = Integer.parseInt(text(method, "maxNr"));
		StringBuffer list = new StringBuffer("<xmlResult><version>1</version><group><id>ADDRESS_LIST</id>");
		int count = 0;
		for (Iterator it = account.fEntries.iterator(); it.hasNext() && count < max;) {
			String[] entry = (String[]) it.next();
			if (!known.contains(entry[0])) {
				appendEntry(list, entry);
				count++;
			}
		}
		list.append("</group></xmlResult>");
		System.out.println("[Portal] getDataElementList " + account.fVin + ": " + count + " of "
				+ account.fEntries.size() + " entries (maxNr " + max + ")");
		return result("getDataElementList", 0, "", 3, list.toString());
	}

	String removeDataElement(Element method, Account account) {
		String error = check(method, account);
		if (error != null) {
			return error;
		}
		String id = text(method, "id");
		for (Iterator it = account.fEntries.iterator(); it.hasNext();) {
			if (((String[]) it.next())[0].equals(id)) {
				it.remove();
				System.out.println("[Portal] removeDataElement " + account.fVin + ": " + id + " removed");
				return result("removeDataElement", 0, "", 3, "");
			}
		}
		System.out.println("[Portal] removeDataElement " + account.fVin + ": no entry " + id);
		return result("removeDataElement", 210, "no entry with ID " + id, 3, "");
	}

	/** The error answer if there is no session or the data element type is no address type, else null. */
	String check(Element method, Account account) {
		String operation = method.getLocalName();
		if (account == null) {
			System.out.println("[Portal] " + operation + ": not logged in");
			return result(operation, 110, "login invalid", 1, "");
		}
		String type = text(method, "dataElementType");
		if (!type.equals("11") && !type.equals("12")) {
			System.out.println("[Portal] " + operation + ": no adapter for data element type " + type);
			return result(operation, 220, "no adapter for data element type " + type, 3, "");
		}
		return null;
	}

	/** The account of the session named in the Cookie header, or null. */
	Account session(String cookie) {
		String[] parts = cookie == null ? new String[0] : cookie.split("[;,]");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (part.startsWith(SESSION + "=")) {
				return (Account) fSessions.get(part.substring(SESSION.length() + 1));
			}
		}
		return null;
	}

	static void appendEntry(StringBuffer b, String[] e) {
		b.append("<group><id>ADDRESS_LIST_ENTRY</id>");
		appendField(b, "ENTRY_ID", e[0]);
		b.append("<group><id>PERS_DATA</id>");
		appendField(b, "LASTNAME", e[1]);
		appendField(b, "FIRSTNAME", e[2]);
		b.append("</group><group><id>PHONE_DATA</id>");
		appendField(b, "PHONE_NUMBER", e[3]);
		b.append("</group><group><id>ADDR_DATA</id>");
		appendField(b, "STREET", e[4]);
		appendField(b, "POSTAL", e[5]);
		appendField(b, "LOCALITY", e[6]);
		appendField(b, "COUNTRY", e[7]);
		b.append("</group><group><id>NAV_DATA</id>");
		appendField(b, "GEOPOS_LAT", e[8]);
		appendField(b, "GEOPOS_LON", e[9]);
		appendField(b, "STREET", e[4]);
		appendField(b, "LOCALITY", e[6]);
		b.append("</group></group>");
	}

	static void appendField(StringBuffer b, String id, String value) {
		b.append("<field><id>").append(id).append("</id><unit/><value>").append(escape(value))
				.append("</value></field>");
	}

	static String result(String operation, int errorCode, String errorDesc, int pairingStatus, String xmlResult) {
		return "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body><ns5:" + operation
				+ "Response xmlns:ns5=\"" + METHODS_NS + "\"><ns5:return><errorCode>" + errorCode
				+ "</errorCode><errorDesc>" + escape(errorDesc) + "</errorDesc><pairingStatus>" + pairingStatus
				+ "</pairingStatus>" + xmlResult + "</ns5:return></ns5:" + operation
				+ "Response></soapenv:Body></soapenv:Envelope>";
	}

	static Element firstElement(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) node;
			}
		}
		throw new IllegalArgumentException("empty " + parent.getTagName());
	}

	static String text(Element parent, String localName) {
		Node node = parent.getElementsByTagNameNS("*", localName).item(0);
		if (node == null) {
			throw new IllegalArgumentException("missing " + localName);
		}
		return node.getTextContent().trim();
	}

	static String escape(String text) {
		return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		InputStream data = args.length > 1 ? new FileInputStream(args[1]) : Portal.class
				.getResourceAsStream("portal-data.txt");
		Portal portal = new Portal(port, data);
		System.out.println("[Portal] myAudi portal replacement on http://localhost:" + portal.getPort() + PATH);
	}
}
