/*
 * Loads the myAudi connector settings once and keeps them in a single shared instance that callers
 * reach after calling init. The constructor picks a property source, reads the log level, the two
 * service endpoints, credentials, compression and test-mode values, then registers a server
 * certificate for the endpoint host and logs a summary. An optional system property can point to a
 * property file on disk, or a flag switches to the JVM system properties entirely. After init,
 * getters only return stored values; only setEPR_ADDRESS changes one later.
 */
package de.evrirel.myaudi.impl;

import de.evrirel.osgi.util.HttpProxyConfiguration;
import de.evrirel.osgi.util.connect.CertificateProvider;
import de.evrirel.osgi.util.connect.https.ExtendedURL;
import de.evrirel.osgi.util.log.ILogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Properties;

public class MyAudiProperties {

	private static final String PROPERTY_FILE 	= "MMI3G_MyAudi.properties";
	/**
	 * Not final: a readable override path from the constructor replaces it, and the new path stays
	 * in effect for any later init call.
	 */
	private static String ourPropertyFile 		= "/META-INF/properties/" + PROPERTY_FILE;
	private static final String CERT_PATH_NAME 	= "/META-INF/certs/";

	private static final String PROPERTY_USE_XPROPS = "de.evrirel.mmi3g.useprops.xargs";

	private static final String PROP_EPR = "de.evrirel.myaudi.ws.epr";
	private static final String PROP_EPR_ADDRESS = "de.evrirel.myaudi.ws.epr.address";

	private static final String PROP_WS_USER = "de.evrirel.myaudi.ws.user";

	private static final String PROP_WS_PASS = "de.evrirel.myaudi.ws.password";

	
	private static final String PROP_EPR_DEFAULT = "http://localhost:8080/axis2/services/MyAudiConnectorWS";

	private static final String PROP_MYAUDI_COMPRESSION = "de.evrirel.myaudi.compression";

	private static final String PROP_MYAUDI_COMPRESSION_DEFAULT = "false";

	private static final String PROP_TESTMODE			= "de.evrirel.myaudi.testmode";
	private static final String PROP_TESTMODE_DEFAULT	= "false";

	private static final String PROP_CERT_NAME 			= "de.evrirel.myaudi.certfile";
	private static final String PROP_CERT_NAME_DEFAULT 	= "cert.dat";
	
	private static final String PROPERTY_NAME_LOG_LEVEL = "de.evrirel.myaudi.loglevel";

	private static final String PROP_TESTMODE_VIN 		= "de.evrirel.myaudi.ws.test.vin";
	private static final String PROP_TESTMODE_VIN_DEFAULT = "";

	private static final String PROP_TESTMODE_IMSI 		= "de.evrirel.myaudi.ws.test.imsi";
	private static final String PROP_TESTMODE_IMSI_DEFAULT = "";

	private static final String PROP_TESTMODE_PAIRINGCODE 		= "de.evrirel.myaudi.ws.test.pairingcode";
	private static final String PROP_TESTMODE_PAIRINGCODE_DEFAULT = "";

	private ILogger myLogger;
	private HttpProxyConfiguration myProxyConfiguration;
	
	private String myUser;
	private String myPassword;
	private String myEPR_ADDRESS;
	private String myEPR_DEFAULT;
	private String myTestmodeVIN;
	private String myTestmodeIMSI;
	private String myTestmodePairingcode;

	private boolean myUseCompression;
	private boolean myUseTestmode;
	
	private int myLogLevel;

	/**
	 * Any property that is missing or unreadable falls back to its default, so a failed load still
	 * leaves a usable instance.
	 */
	private MyAudiProperties(ILogger logger) {
		myLogger = logger;

		String fileName = System.getProperty("MMI3G_MyAudi.properties");
		if (fileName != null) {
			// An unreadable override is only logged; loading goes on with the current path.
			if (!(new File(fileName)).canRead()){
				myLogger.logError("Custom property file " + fileName + " cannot be read - using internal properties");

			} else {
				ourPropertyFile = fileName;
			}
		}
		
		Properties myProperties = new Properties();

		// The proxy configuration is built from the same path the properties use, so it must come
		// after the override check.
		myProxyConfiguration = new HttpProxyConfiguration(ourPropertyFile, logger);
		
		// Boolean.getBoolean is true only when the system property holds "true" in any letter
		// case.
		if (Boolean.getBoolean(PROPERTY_USE_XPROPS)){
			logger.logInfo("MyAudiProperties: Using Properties from global init file!");
			myProperties = System.getProperties();
		} else {
			logger.logInfo("MyAudiProperties: Using Properties from inside the myAudi bundle!");
	
			// The path is first tried as a classpath resource; a null result means it is opened as
			// a file path, which is how a disk override gets read.
			InputStream configStream = getClass().getResourceAsStream(ourPropertyFile);
			try {
				if (configStream == null) {
					// a custom property file on disk
					configStream = new FileInputStream(ourPropertyFile);
				}
				myProperties.load(configStream);
				configStream.close();
			} catch (IOException ioe) {
				// When loading fails the Properties stay empty and every value below takes its
				// default.
				logger.logError("MyAudiProperties: Unable to read properties from bundle - " + ioe.getMessage());
				ioe.printStackTrace();
			}
		}
		
		// An unset or non-numeric level gives ILogger.LOG_WARNING, and the logger is switched to
		// it at once.
		myLogLevel = toInt(myProperties.getProperty(PROPERTY_NAME_LOG_LEVEL), ILogger.LOG_WARNING);
		myLogger.setLogLevel(myLogLevel);

		String epr = myProperties.getProperty(PROP_EPR, PROP_EPR_DEFAULT);
		if (null == epr){
			epr = PROP_EPR_DEFAULT;
			myLogger.logWarning("MyAudiProperties: server (EPR) undefined - assuming local host");
		}
		myEPR_DEFAULT = validateEpr(epr);
		
		// The address endpoint defaults to the validated main endpoint, so both match unless the
		// address key is set.
		myEPR_ADDRESS = myProperties.getProperty(PROP_EPR_ADDRESS, myEPR_DEFAULT);
		myEPR_ADDRESS = validateEpr(myEPR_ADDRESS);
		
		String compression = myProperties.getProperty(PROP_MYAUDI_COMPRESSION, PROP_MYAUDI_COMPRESSION_DEFAULT);
		// Only "true" in any letter case turns compression on; "yes" or "1" leave it off.
		myUseCompression = compression.equalsIgnoreCase("true");
		myUser = myProperties.getProperty(PROP_WS_USER);
		myPassword = myProperties.getProperty(PROP_WS_PASS);
		String testmode = myProperties.getProperty(PROP_TESTMODE, PROP_TESTMODE_DEFAULT);
		myUseTestmode = testmode.equalsIgnoreCase("true");
		myTestmodeVIN = myProperties.getProperty(PROP_TESTMODE_VIN, PROP_TESTMODE_VIN_DEFAULT);
		myTestmodeIMSI = myProperties.getProperty(PROP_TESTMODE_IMSI, PROP_TESTMODE_IMSI_DEFAULT);
		myTestmodePairingcode = myProperties.getProperty(PROP_TESTMODE_PAIRINGCODE, PROP_TESTMODE_PAIRINGCODE_DEFAULT);
		
		// Must run after the endpoints are set, because the certificate is bound to the host of
		// getEPR.
		readCertificate(myProperties);

		logInformation();
	}

	/**
	 * Trims before parsing, so " 3 " gives 3, while null, "" or "abc" return def.
	 */
	static int toInt(String str, int def){
		int value = def;

		if (str != null){
			str = str.trim();

			try {
				value = Integer.valueOf(str).intValue();
			} catch (NumberFormatException e){
            }
		}
		return value;
	}

	/**
	 * Each call builds a fresh instance and replaces the shared one.
	 */
	public static void init(ILogger logger) {
		myInstance = new MyAudiProperties(logger);
	}

	/**
	 * Returns null until init has been called.
	 */
	public static MyAudiProperties getInstance() {
		return myInstance;
	}
	
	/**
	 * Tries the certificate file inside the bundle under CERT_PATH_NAME first, then the same name
	 * as a path on the file system.
	 */
	private void readCertificate(Properties properties){
		boolean bOK = false;
		String certFileName = properties.getProperty(PROP_CERT_NAME, PROP_CERT_NAME_DEFAULT);

		InputStream is;
		ExtendedURL epr;

		is = getClass().getResourceAsStream(new StringBuffer().append(CERT_PATH_NAME).append(certFileName).toString());
		try {
			epr = new ExtendedURL(getEPR());
		} catch (MalformedURLException e) {
			// A malformed endpoint ends the method, so no certificate is registered from either
			// source.
			myLogger.logError("MyAudiProperties: Invalid EPR/malformed URL - " + getEPR());
			return;
		}
		
		try {
			// An IOException here leaves bOK false, which selects the file-system fallback below.
			CertificateProvider.getInstance().addCertificate(epr.getHost(), is);
			myLogger.logDebug("MyAudiProperties: imported certificate \"" + certFileName + "\" from bundle content");
			bOK = true;
		} catch ( IOException e1 ) {
		}
		
		// fall back to the file system if the bundle has no usable certificate
		if (!bOK ) {
			FileInputStream fis;

			try {
				// The bare file name is resolved against the process working directory.
				fis = new FileInputStream(certFileName);
				CertificateProvider.getInstance().addCertificate(epr.getHost(), fis);
			} catch (FileNotFoundException e) {
                myLogger.logError("MyAudiProperties: Cannot read certificate with name \"" + certFileName + "\" (neither in bundle nor on file system)");
			} catch (IOException e1) {
                myLogger.logError("MyAudiProperties: IOException while reading \"" + certFileName + "\"");
			}

		}
			
	}
	
	
	
	private void logInformation() {
		myLogger.logInfo("myAudi Webservice EPR for addresses: " + myEPR_ADDRESS);
		myLogger.logInfo("myAudi gzip compression: " + myUseCompression);
		myLogger.logInfo("myAudi http user: " + myUser);
		// Only whether a password is set gets logged, as "****" or null, never its value.
		myLogger.logInfo("myAudi http pass: " + (myPassword != null ? "****" : null));
		myLogger.logInfo("myAudi testmode: " + myUseTestmode);
		myLogger.logInfo("myAudi log level: " + myLogLevel);
	}

	public String getWSUser() {
		return myUser;
	}
	
	public String getWSPassword() {
		return myPassword;
	}
	
	public HttpProxyConfiguration getProxyConfig(){
		return myProxyConfiguration;
	}

	public boolean getUseCompression() {
		return myUseCompression;
	}

	public boolean getUseTestmode(){
		return myUseTestmode;
	}

	public String getTestmodeIMSI(){
		return myTestmodeIMSI;
	}

	public String getTestmodeVIN(){
		return myTestmodeVIN;
	}

	public String getTestmodePairingCode(){
		return myTestmodePairingcode;
	}

	public String getEPR_ADDRESS() {
		return myEPR_ADDRESS;
	}

	public String getEPR(){
		return myEPR_DEFAULT;
	}
	
	/**
	 * The new address is normalised with the same trailing-slash rule as at startup.
	 */
	public void setEPR_ADDRESS(String URL) {
		myEPR_ADDRESS = validateEpr(URL);
	}
	
	/**
	 * An address that already ends in "/" is returned unchanged, so the call is idempotent.
	 */
	private String validateEpr(String url){
		if (!url.endsWith("/")){
			url = url + "/";
		}
		return url;
	}

	public int getLogLevel(){
		return myLogLevel;
	}
	

	/**
	 * A fixed value of 1; no property changes it.
	 */
	public int getDataConApplicationID() {
		return 1;
	}
	
	private static MyAudiProperties myInstance = null;
	
}
