/*
 * Keeps one manager per application ID in a shared table and records which DSIDataConnection
 * device it may use. openConnection and closeConnection only log, noting when no device has been
 * set. Managers are obtained through getInstance, since the constructor is private, and the
 * instance is reused for that ID.
 */
package de.evrirel.osgi.util.connect;

import de.evrirel.osgi.util.log.ILogger;

import java.util.Hashtable;

import org.dsi.ifc.dataconnection.DSIDataConnection;
import org.dsi.ifc.dataconnection.DSIDataConnectionListener;

/**
 * The data connection of one application (one per application ID), and the listener of the DSIDataConnection
 * device. While no device is set the network is used as it is.
 */
public class ApplicationConnectionManager implements DSIDataConnectionListener {
	private static Hashtable ourInstances = new Hashtable();

	private ILogger myLogger;
	private int myApplicationID;
	private DSIDataConnection myDataConnection;

	private ApplicationConnectionManager(ILogger logger, int applicationID) {
		myLogger = logger;
		myApplicationID = applicationID;
	}

	/**
	 * Synchronized on the class so two threads asking for a new ID cannot create two managers; the
	 * logger passed on later calls for the same ID is ignored.
	 */
	public static synchronized ApplicationConnectionManager getInstance(ILogger logger, int applicationID) {
		Integer key = new Integer(applicationID);
		ApplicationConnectionManager manager = (ApplicationConnectionManager) ourInstances.get(key);
		if (manager == null) {
			manager = new ApplicationConnectionManager(logger, applicationID);
			ourInstances.put(key, manager);
		}
		return manager;
	}

	public synchronized void setDSIDataConnection(DSIDataConnection connection) {
		myDataConnection = connection;
	}

	public synchronized void openConnection() {
		myLogger.logDebug("ApplicationConnectionManager: open connection of application " + myApplicationID
				+ (myDataConnection == null ? " (no data connection device: network as it is)" : ""));
	}

	public synchronized void closeConnection() {
		myLogger.logDebug("ApplicationConnectionManager: close connection of application " + myApplicationID);
	}

	/**
	 * Not synchronized: it only reads the logger, which is set once in the constructor.
	 */
	public void asyncException(int errorCode, String errorMessage, int requestType) {
		myLogger.logWarning("ApplicationConnectionManager: data connection error " + errorCode + " " + errorMessage);
	}
}
