/*
 * Carries login and data requests as SOAP messages over HTTP, with XML built and parsed by
 * LeanSoapXmlHandler. Each data operation first logs in if no session is flagged, and rejects the
 * call unless pairing is complete. It then sends to an endpoint chosen by element type: address
 * types go to the address endpoint, which a login reply may replace through an EPR_LIST group.
 * sendReceiveInternal opens the connection through the proxy configuration and replays stored
 * cookies. It posts UTF-8 XML, optionally gunzips the reply, and decodes it with the charset from
 * Content-Type, under size limits. reset clears the session flag and cookies; stopProcessing turns
 * every later send into an empty result.
 */
package de.evrirel.myaudi.impl.leansoap;

import com.evrirel.car2x.service.data.Car2XData;
import com.evrirel.car2x.service.data.DataField;
import com.evrirel.car2x.service.data.DataGroup;

import de.evrirel.connector.auth.LoginInfo;
import de.evrirel.connector.types.DataElementTypeEnum;
import de.evrirel.connector.types.PairingStatusConstants;
import de.evrirel.connector.types.Result;
import de.evrirel.myaudi.impl.MyAudiProperties;
import de.evrirel.osgi.util.HttpProxyConfiguration;
import de.evrirel.osgi.util.connect.Resolver;
import de.evrirel.osgi.util.log.ILogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

public class LeanSoapTransport {
	private static final boolean VERBOSE_SOAP_LOG = false;
	private Configuration myConfig;
	private ListCookieHandler myCookieHandler;
	private ILogger myLogger;
	/**
	 * Set only by the data operations after a pairing-complete login, and cleared by reset or a
	 * failed login.
	 */
	private boolean isLoggedIn = false;
	/**
	 * Cleared by stopProcessing; sendReceiveInternal checks it between steps so a pending exchange
	 * ends early.
	 */
	private boolean isActive = true;
	private LeanSoapXmlHandler myXmlHandler;

	/**
	 * Mutable settings read fresh on every request, so changes through getConfig apply to the next
	 * exchange.
	 */
	public static class Configuration
	{
		private static final int READ_BUFFER_SIZE = 1024;
		/**
		 * Limit on buffered gzip bytes before decompression.
		 */
		private static final int MAX_SOAP_MESSAGE_SIZE_GZIP = 65536;
		/**
		 * Limit on decoded characters of the reply body.
		 */
		private static final int MAX_SOAP_MESSAGE_SIZE = 327680;

		public MyAudiProperties props;
		public String user;
		public String password;
		public String pairingCode;
		public HttpProxyConfiguration proxy;
		public boolean useCompression;
	};

	/**
	 * Starts with no user or password and compression on.
	 */
	public LeanSoapTransport(ILogger myLogger, MyAudiProperties props, HttpProxyConfiguration proxy) {
		this(myLogger, props, null, null, proxy, true);
	}
	
	public LeanSoapTransport(ILogger myLogger, MyAudiProperties props, String user,
	                         String password, HttpProxyConfiguration proxy, boolean useCompression) {
		myConfig = new Configuration();
		this.myLogger = myLogger;
		myConfig.user = user;
		myConfig.props = props;
		myConfig.password = password;
		myConfig.proxy = proxy;
		myConfig.useCompression = useCompression;
		myCookieHandler = new ListCookieHandler(this.myLogger);
		myXmlHandler = new LeanSoapXmlHandler(myLogger, this);
	}

	public Configuration getConfig() {
		return myConfig;
	}

	/**
	 * The login request always goes to the main endpoint, not the address endpoint.
	 */
	Result login(LoginInfo info) throws IOException, AudiSOAPClientException {
		myLogger.logDebug("LeanSoapTransport: Performing login with IMSI: " + info.getImsi() + " VIN: " + info.getVin());
		String s = myXmlHandler.generateLoginRequest(info);
		String securedresponse = null;
		try {
			securedresponse = sendReceiveInternal(s, myConfig.props.getEPR());
		} catch (UnknownHostException e) {
			myLogger.logWarning("LeanSoapTransport: unknown host during login - trying DNS reset");
			Resolver.res_init(myLogger);
			securedresponse = sendReceiveInternal(s, myConfig.props.getEPR());
		}
		Result res = myXmlHandler.parseResult(securedresponse);
		
		if (res != null) {
			myLogger.logDebug("LeanSoapTransport: pairing status " + res.getPairingStatus() + " error code: " + res.getErrorCode() + " error desc: " + res.getErrorDesc());
		}
		// Runs on every login reply, so the address endpoint can change before the next address
		// request.
		checkForEPRUpdate(res);
		return res;
	}

	/**
	 * Looks for an EPR_LIST group whose subgroups each carry IDENTIFIER, URL and optional
	 * DESCRIPTION fields. Only identifier "destimport" is applied: for example
	 * IDENTIFIER=destimport with URL=u sets the address endpoint to u. Other identifiers are
	 * logged and ignored, and a subgroup lacking either IDENTIFIER or URL is logged as an error.
	 */
	void checkForEPRUpdate(Result lr) {
		if (lr == null) {
			return;
		}
		Car2XData xmlResult = lr.getXmlResult();
		if (xmlResult != null) {
			DataGroup[] group = xmlResult.getGroup();
			if (group != null) {
				for (int i = 0; i < group.length; i++) {
					if (0 == group[i].getId().compareTo("EPR_LIST")) {
						// we found the EPR_LIST
						DataGroup[] subgroup = group[i].getGroup();
						if (subgroup != null) {
							for (int j = 0; j < subgroup.length; j++) {
								DataField[] field = subgroup[j].getField();
								if (field != null) {
									String url = null;
									String description = "";
									String identifier = null;
									// A repeated field id overwrites the earlier value, so the
									// last one counts.
									for (int k = 0; k < field.length; k++) {
										if (0 == field[k].getId().compareTo("IDENTIFIER")) {
											identifier = field[k].getValue();
										} else if (0 == field[k].getId().compareTo("URL")) {
											url = field[k].getValue();
										} else if (0 == field[k].getId().compareTo("DESCRIPTION")) {
											description = field[k].getValue();
										}
									}
									if (url != null && identifier != null) {
										myLogger.logDebug("LeanSoapTransport: received EPR update: " + identifier + " " + url + " " + description);
										if (0 == identifier.compareTo("destimport")) {
											myConfig.props.setEPR_ADDRESS(url);
										} else {
											myLogger.logWarning("LeanSoapTransport: EPR type \"" + identifier + "\" not relevant for this client - ignored");
										}
									} else {
										myLogger.logError("LeanSoapTransport: invalid EPR update received (identifier: " + identifier + ", url:" + url + ")");
									}
								}
							}
						}
					}
				}
			}
		}
	}

	Result getData(LoginInfo info, DataElementTypeEnum t) throws IOException,
	AudiSOAPClientException {
		if (!isLoggedIn) {
			Result lr = login(info);
			// Any status other than PAIRINGCOMPLETE, or no reply at all, throws
			// NoPairingException; with a null reply both the error code and the status are
			// reported as 0.
			if (lr == null || PairingStatusConstants.PAIRING_STATUS_PAIRINGCOMPLETE != lr.getPairingStatus()) {
				isLoggedIn = false;
				throw new NoPairingException(lr != null ? lr.getErrorCode() : 0, "getData failed", lr != null ? lr.getPairingStatus() : 0);
			} else {
				isLoggedIn = true;
			}
		}
		String epr = determineEPRbyElementType(t);
		String s = myXmlHandler.generateGetDataRequest(info, t.getId());
		String securedresponse = sendReceiveInternal(s, epr);
		return myXmlHandler.parseResult(securedresponse);
	}

	/**
	 * Address types use the address endpoint, which checkForEPRUpdate may update; every other type
	 * uses the main endpoint.
	 */
	private String determineEPRbyElementType(DataElementTypeEnum t) {
		String epr;
		
		if ((t == DataElementTypeEnum.ADDRESS_IMPORT) || (t == DataElementTypeEnum.ADDRESS_ALL)) {
			epr = myConfig.props.getEPR_ADDRESS();
		} else {
			epr = myConfig.props.getEPR();
		}
		return epr;
	}

	Result removeData(LoginInfo info, DataElementTypeEnum t, long id) throws IOException,
	AudiSOAPClientException {
		if (!isLoggedIn) {
			Result lr = login(info);
			if (lr == null || PairingStatusConstants.PAIRING_STATUS_PAIRINGCOMPLETE != lr.getPairingStatus()) {
				isLoggedIn = false;
				throw new NoPairingException(lr != null ? lr.getErrorCode() : 0, "removeData failed", lr != null ? lr.getPairingStatus() : 0);
			} else {
				isLoggedIn = true;
			}
		}
		String epr = determineEPRbyElementType(t);
		String s = myXmlHandler.generateRemoveDataRequest(info, t.getId(), id);
		String securedresponse = sendReceiveInternal(s, epr);
		return myXmlHandler.parseResult(securedresponse);
	}

	Result getDataElementList(LoginInfo info, DataElementTypeEnum t, long[] knownIDs, int numElementsToBeRetrieved) throws IOException,
	AudiSOAPClientException {
		if (!isLoggedIn) {
			Result lr = login(info);
			if (lr == null || PairingStatusConstants.PAIRING_STATUS_PAIRINGCOMPLETE != lr.getPairingStatus()) {
				isLoggedIn = false;
				throw new NoPairingException(lr != null ? lr.getErrorCode() : 0, "getDataElementList failed", lr != null ? lr.getPairingStatus() : 0);
			} else {
				isLoggedIn = true;
			}
		}
		String epr = determineEPRbyElementType(t);
		String s = myXmlHandler.generateGetDataListRequest(info, t.getId(), knownIDs, numElementsToBeRetrieved);
		String securedresponse = sendReceiveInternal(s, epr);
		return myXmlHandler.parseResult(securedresponse);
	}

	Result addData(LoginInfo info, DataElementTypeEnum t, Car2XData element) throws IOException,
	AudiSOAPClientException {
		if (!isLoggedIn) {
			Result lr = login(info);
			if (lr == null || PairingStatusConstants.PAIRING_STATUS_PAIRINGCOMPLETE != lr.getPairingStatus()) {
				isLoggedIn = false;
				throw new NoPairingException(lr != null ? lr.getErrorCode() : 0, "addData failed", lr != null ? lr.getPairingStatus() : 0);
			} else {
				isLoggedIn = true;
			}
		}
		String epr = determineEPRbyElementType(t);
		String s = myXmlHandler.generateAddDataRequest(info, t.getId(), element);
		String securedresponse = sendReceiveInternal(s, epr);
		return myXmlHandler.parseResult(securedresponse);
	}

	/**
	 * Returns an empty string instead of a reply whenever isActive is false at one of the
	 * checkpoints. Any IOException, including the size limits and a missing charset, is logged and
	 * rethrown unchanged.
	 */
	private String sendReceiveInternal(String s, String epr) throws IOException {
		InputStreamReader isr = null;
		ByteArrayInputStream bais = null;
		InputStream is = null;
		String securedresponse = null;
		IOException rethrow = null;
		
		if (!isActive) {
			return "";
		}

		try {
			URLConnection con;
			// Sending SOAP request
			if (myConfig.user != null && myConfig.user.length() > 0) {
				con = myConfig.proxy.openConnection(epr, null, myConfig.user, myConfig.password);
			} else {
				con = myConfig.proxy.openConnection(epr, null);
			}
			if (!isActive) {
				return "";
			}
			// Cookies and the request properties below must be set before getOutputStream
			// connects.
			myCookieHandler.setCookies(myLogger, con);
		
			con.setUseCaches(false);
			con.setDoOutput(true);
			con.setDoInput(true);
		
			if (myConfig.useCompression) {
				con.setRequestProperty("Accept-Encoding", "gzip");
			}
			con.setRequestProperty("SOAPAction", "\"urn:anonOutInOp\"");
			con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			
			OutputStream os = con.getOutputStream();
			Writer out = new OutputStreamWriter(os, "UTF-8");

			// The XML declaration is prepended here; closing the writer flushes the body.
			out.write("<?xml version='1.0' encoding='UTF-8'?>" + s);
			out.close();
			if (!isActive) {
				return "";
			}
			is = con.getInputStream();
			String ce = con.getHeaderField("Content-Encoding");
			
			boolean gzipped = false;
			if (ce != null) {
				gzipped = (ce.compareToIgnoreCase("gzip") == 0);
			}
			// read the response
			String charset = getContentEncoding(con);

			// Stores cookies from this response so the session persists into later requests.
			myCookieHandler.storeCookies(myLogger, con);
			
			// The whole compressed body is buffered first in 1024-byte chunks. For example, the
			// 65th full chunk takes the buffer to 66560 bytes, which is over 65536, and the read
			// is abandoned.
			if (gzipped) {
				// get / decode data about to be received,
				// read the data in chunks since the complete
				// length of the incoming message is unknown
				ByteArrayOutputStream baos = new ByteArrayOutputStream(Configuration.READ_BUFFER_SIZE);
				byte readbuf[] = new byte[Configuration.READ_BUFFER_SIZE];
				int readlen;
				BufferedInputStream bis = new BufferedInputStream(is);
				while ((readlen = bis.read(readbuf, 0, Configuration.READ_BUFFER_SIZE)) != -1) {
					if (!isActive) {
						bis.close();
						return "";
					}
					baos.write(readbuf, 0, readlen);
					if(baos.size() > Configuration.MAX_SOAP_MESSAGE_SIZE_GZIP) {
						throw new IOException("compressed SOAP data too long! message > " + Configuration.MAX_SOAP_MESSAGE_SIZE_GZIP + " byte");
					} 
				}
				bis.close();

				myLogger.logDebug("LeanSoapTransport: received " + baos.size() + " bytes of gzip compressed data ");			
				bais = new ByteArrayInputStream(baos.toByteArray());
				is = new GZIPInputStream(bais);
			}

			// This check comes after gzip buffering, so a reply without a charset still costs a
			// full download.
			if (charset == null) {
				myLogger.logError("LeanSoapTransport.sendReceiveInternal: Server specified invalid content-encoding " + charset);
				throw new IOException("invalid content-encoding ");
			}
			
			// read the message body from the input stream
			// and decode it using the specified charset
	        isr = new InputStreamReader(is, charset);
	        BufferedReader in = new BufferedReader(isr);
			char readbuff[] = new char[Configuration.READ_BUFFER_SIZE];
			StringBuffer secbuf = new StringBuffer();
			int readsize = 0;

			while ((readsize = in.read(readbuff, 0, Configuration.READ_BUFFER_SIZE)) != -1) {
				secbuf.append(readbuff, 0, readsize);
				// The limit counts chars, not bytes; for example, 321 full 1024-char reads give
				// 328704, which is over 327680 and aborts.
				if(secbuf.length() > Configuration.MAX_SOAP_MESSAGE_SIZE) {
					throw new IOException("SOAP data too long! message > " + Configuration.MAX_SOAP_MESSAGE_SIZE + " byte");
				}
			}
			myLogger.logDebug("LeanSoapTransport: " + secbuf.length() + " bytes of uncompressed data ");

			securedresponse = secbuf.toString();
			is.close();

		} catch (IOException e) {
			myLogger.logError("LeanSoapTransport.sendReceiveInternal: Caught ioException - transmission incomplete");
			rethrow = e;
		}
		if (rethrow != null) {
			throw rethrow;
		} else {
			return securedresponse;
		}
	}

	/**
	 * Splits Content-Type on ';' and returns the rest of the first token containing "charset=".
	 * For example, "text/xml; charset=UTF-8" yields "UTF-8". Returns null when the header or the
	 * parameter is absent.
	 */
	public static String getContentEncoding(URLConnection con)  {
		String type = con.getHeaderField("Content-Type");
		if (type != null) {
			StringTokenizer st = new StringTokenizer(type, ";");
			while (st.hasMoreElements()) {
				String elem = st.nextToken().trim();
				if (elem.indexOf("charset=") >= 0) {
					return elem.substring("charset=".length()).trim();
				}
			}
		}
		return null;
	}

	/**
	 * Forces a fresh login and a new cookie set at the next data operation.
	 */
	public void reset() {
		isLoggedIn = false;
		myCookieHandler.clearCookies();
	}

	public String getAuthHash(LoginInfo info) {
		return myXmlHandler.generateHash(info);
	}

	/**
	 * isActive is not set true again anywhere in this class, so the transport stays stopped.
	 */
	public void stopProcessing() {
		isActive = false;
	}
}
