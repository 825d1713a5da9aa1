/*
 * Starts and stops an OSGi bundle that publishes a MyAudi connector and wires DSIMyAudiListener
 * consumers into it. start builds the logger first, then MyAudiProperties, then the connector,
 * because each step reads the one before. It then registers the connector and an
 * ApplicationConnectionManager, and opens a ServiceTracker whose customizer calls
 * setNotification/clearNotification as matching services come and go. The myMyAudiUsers map, keyed
 * by ServiceReference, is shared between the add and remove callbacks. main runs the same
 * connector outside OSGi as a console test: it prints each downloaded address list entry and then
 * waits for results.
 */
package de.evrirel.myaudi.impl;

import de.evrirel.osgi.util.connect.ApplicationConnectionManager;
import de.evrirel.osgi.util.log.FrameworkLogger;
import de.evrirel.osgi.util.log.ILogger;
import de.evrirel.osgi.util.log.SlogLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Properties;

import org.dsi.ifc.base.DSIFatalException;
import org.dsi.ifc.base.DSINonFatalException;
import org.dsi.ifc.dataconnection.DSIDataConnection;
import org.dsi.ifc.myaudi.DSIMyAudiListener;
import org.dsi.ifc.myaudi.PortalADBEntry;
import org.dsi.ifc.myaudi.PortalAddressData;
import org.dsi.ifc.myaudi.PortalMessagingData;
import org.dsi.ifc.myaudi.PortalNavigationData;
import org.dsi.ifc.myaudi.PortalPersonalData;
import org.dsi.ifc.myaudi.PortalPhoneData;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.BundleListener;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Activator for finding and registering all needed services for 
 * the portal adb service using osgi service tracker.
 *
 * The logger is initialized in the start method and can be used after that 
 * point.
 */
public class MyAudiActivator implements BundleActivator {
	/**
	 * the logger
	 */
	private ILogger myLogger;

	/**
	 * The bundle context
	 */
	private BundleContext myContext;

	/**
	 * The connector for myAudi
	 */
	private MyAudiConnector myConnector;

	/**
	 * The tracker for all MyAudiSync connectors
	 */
	private ServiceTracker myMyAudiSyncListenerTracker;

	/**
	 * The current MyAudi users
	 */
	private Hashtable myMyAudiUsers = new Hashtable();
	
	/**
	 * DSIMyAudi service
	 * 
	 */
	private static Class dsiMyAudiClass = loadClass("org.dsi.ifc.myaudi.DSIMyAudi");
	
	/**
	 * DSIDataConnectionListener service
	 * 
	 */
	private static Class dsiDataConnectionListenerClass = loadClass("org.dsi.ifc.dataconnection.DSIDataConnectionListener");
	
	/**
	 * DSIListener service
	 * 
	 */
	private static Class dsiListenerClass = loadClass("org.dsi.ifc.base.DSIListener");
	
	/**
	 * DSIMyAudiListener service
	 * 
	 */
	private static Class dsiMyAudiListenerClass = loadClass("org.dsi.ifc.myaudi.DSIMyAudiListener");

	/**
	 * DSIDataConnection service
	 * 
	 */
	private static Class dsiDataConnectionClass = loadClass("org.dsi.ifc.dataconnection.DSIDataConnection");

	/**
	 * Starts the bundle
	 * 
	 * @param aContext
	 *        The bundle context
	 */
	public void start(BundleContext aContext) throws Exception {
		// The context is kept in a field because the tracker customizer below uses it to get and
		// unget services.
		myContext = aContext;

		// Logging & properties will be initialized first of all
		try {
			// Creating an SlogLogger can throw IOException; in that case logging falls back to a
			// FrameworkLogger built on the bundle context.
			myLogger = new SlogLogger();
		}
		catch (IOException e) {
			myLogger = new FrameworkLogger(myContext);
		}
		// MyAudiProperties must be initialized before getInstance is called, here and in
		// initConnector.
		MyAudiProperties.init(myLogger);

		if (myLogger != null) {
			myLogger.setLogLevel(MyAudiProperties.getInstance().getLogLevel());
		}
		// The connector must exist before it is registered and before the tracker opens, since
		// addingService calls setNotification on it.
		initConnector();

		// register the connector with OSGi

		Properties deviceProps = new Properties();
		deviceProps.put("DEVICE_NAME", dsiMyAudiClass.getName());
		// Instance 0 is the only instance of the connector published by this bundle.
		deviceProps.put("DEVICE_INSTANCE", new Integer(0));
		myContext.registerService(dsiMyAudiClass.getName(), myConnector, deviceProps);

		Properties deviceProps2 = new Properties();
		deviceProps2.put("DEVICE_NAME", dsiDataConnectionListenerClass.getName());
		deviceProps2.put("DEVICE_INSTANCE", new Integer(0));
		int conAppID = MyAudiProperties.getInstance().getDataConApplicationID();
		// The manager is published under the DSIListener interface name, while its DEVICE_NAME
		// gives the DSIDataConnectionListener name. It is obtained with the data-connection
		// application ID from the properties.
		myContext.registerService(dsiListenerClass.getName(), ApplicationConnectionManager
				.getInstance(myLogger, conAppID), deviceProps2);

		// The customizer decides which matched services are tracked. Only the object returned from
		// addingService is handed back to removedService.
		ServiceTrackerCustomizer myAudiSyncListenerTackerCustomizer = new ServiceTrackerCustomizer() {

			public Object addingService(ServiceReference reference) {

				DSIMyAudiListener service = null;
				Object localRet = null;

				Object name = reference.getProperty("DEVICE_NAME");
				Object inst = reference.getProperty("DEVICE_INSTANCE");

				// getService raises the framework's use count, so every path that ends up
				// returning null must call ungetService, as done below.
				Object tempRet = myContext.getService(reference);

				// The two properties are cast to String and Integer. A service that sets them with
				// other types throws ClassCastException here.
				if (name != null && inst != null) {

					if (((String) name).equals(dsiMyAudiListenerClass.getName())) {

						service = (DSIMyAudiListener) tempRet;
					}

					if (service != null) {
						localRet = tempRet; // tracked, so that removedService clears the notification

						// Instances 0 and 1 are handled the same way: stored in myMyAudiUsers and
						// set on the connector. Any other instance number is still returned as
						// tracked, but it is neither stored nor set.
						if (((Integer) inst).intValue() == 0) {
							myLogger.logInfo("Adding MyAudi user (1st instance) of type "
									+ tempRet.getClass().toString());
							myMyAudiUsers.put(reference, tempRet);

							// register the listener
							try {
								myConnector.setNotification(service);
							}
							catch (DSIFatalException ex) {
								// On failure the listener stays tracked and stays in
								// myMyAudiUsers. The error is only printed.
								ex.printStackTrace();
							}
							catch (DSINonFatalException ex) {
								ex.printStackTrace();
							}
						}
						else if (((Integer) inst).intValue() == 1) {
							myLogger.logInfo("Adding MyAudi user (2nd instance) of type "
									+ tempRet.getClass().toString());
							myMyAudiUsers.put(reference, tempRet);

							// register the listener
							try {
								myConnector.setNotification(service);
							}
							catch (DSIFatalException ex) {
								ex.printStackTrace();
							}
							catch (DSINonFatalException ex) {
								ex.printStackTrace();
							}
						}
					}
					else if (((String) name).equals(dsiDataConnectionClass.getName())
							&& ((Integer) inst).intValue() == 0) {
						// A DSIDataConnection at instance 0 is only logged and kept tracked.
						// Nothing is passed to the connection manager on this path.
						DSIDataConnection connection = (DSIDataConnection) tempRet;
						myLogger.logWarning("MyAudiActivator: got DSIDataConnection -- IGNORED (DISABLED IN THIS VERSION!)");
						int conAppID = MyAudiProperties.getInstance().getDataConApplicationID();
						localRet = tempRet;
					}
				}

				// Example: the manager registered above matches the filter as a DSIListener. Its
				// DEVICE_NAME names neither the DSIMyAudiListener nor the DSIDataConnection
				// interface, so localRet stays null and the service is released and left
				// untracked.
				if (localRet == null) {
					// not tracked: removedService will not release it
					myContext.ungetService(reference);
				}
				return localRet;
			}

			public void modifiedService(ServiceReference reference, Object service) {
				// do nothing
			}

			// The tracker calls this on unregistration and on tracker close, passing the object
			// addingService returned.
			public void removedService(ServiceReference reference, Object service) {

				if (service != null) {
					Object name = reference.getProperty("DEVICE_NAME");
					Object inst = reference.getProperty("DEVICE_INSTANCE");

					if (name != null && inst != null) {
						DSIMyAudiListener removedListener = null;

						if (((String) name).equals(dsiMyAudiListenerClass.getName())) {
							// remove returns a listener only if addingService stored it, which
							// happens for instance 0 or 1 only.
							removedListener = (DSIMyAudiListener) myMyAudiUsers.remove(reference);
						}

						if (removedListener != null) {

							// both instances were added, so both are cleared
							if (((Integer) inst).intValue() == 0 || ((Integer) inst).intValue() == 1) {

								if (removedListener != null) {
									myLogger.logInfo("MyAudiActivator: Removed consumer of class "
											+ removedListener.getClass().getName());
									try {
										myConnector.clearNotification(removedListener);
									}
									catch (DSIFatalException ex) {
										ex.printStackTrace();
									}
									catch (DSINonFatalException ex) {
										ex.printStackTrace();
									}
								}
								// This balances the getService call made in addingService.
								myContext.ungetService(reference);
							}
						}
						else if (((String) name).equals(dsiDataConnectionClass.getName())
								&& ((Integer) inst).intValue() == 0) {
							myLogger.logDebug("POIOnlineSearch: Removed DSIDataConnection");
							int conAppID = MyAudiProperties.getInstance().getDataConApplicationID();
							// On removal, the connection manager's connection is reset to null.
							ApplicationConnectionManager.getInstance(myLogger, conAppID)
									.setDSIDataConnection(null);
							myContext.ungetService(reference);
						}
					}
				}
			}
		};

		// The filter expands to
		// (|(objectClass=org.dsi.ifc.base.DSIListener)(objectClass=org.dsi.ifc.dataconnection.DSIDataConnection)).
		// Listeners are therefore seen only if they are registered under the DSIListener name, and
		// DEVICE_NAME then tells them apart.
		Filter myAudiSyncListenerFilter = myContext.createFilter("(|(objectClass="
				+ dsiListenerClass.getName() + ")" + "(" + "objectClass" + "="
				+ dsiDataConnectionClass.getName() + ")" + ")");
		myMyAudiSyncListenerTracker = new ServiceTracker(myContext, myAudiSyncListenerFilter,
				myAudiSyncListenerTackerCustomizer);
		// Opening the tracker calls addingService for every matching service already registered,
		// and for later ones as they appear.
		myMyAudiSyncListenerTracker.open();

		myMyAudiSyncListenerTracker.open();
	}

	/**
	 * Called by start and by main, in both cases after MyAudiProperties.init. It replaces any
	 * previous connector.
	 */
	protected void initConnector() {
		MyAudiProperties props = MyAudiProperties.getInstance();

		// init the connector
		myConnector = new MyAudiConnector(myLogger, props);
	}

	/**
	 * Stops the bundle
	 * 
	 * @param aContext
	 *        The bundle context
	 */
	public void stop(BundleContext aContext) throws Exception {
		// Closing calls removedService for each tracked service, which clears notifications and
		// ungets the services. The OSGi framework unregisters this bundle's own registrations when
		// the bundle stops.
		myMyAudiSyncListenerTracker.close(); // removes all services tracked by the tracker
	}

	/**
	 * Main program for a test suite
	 */
	public static void main(String[] args) {

		System.out.println("Console Test Tool - Copyright Example Systems Ltd" + "\n");

		// initialize the member variables

		MyAudiActivator activator = new MyAudiActivator();

		// The logger has to be set before MyAudiProperties.init, which receives it.
		setMainTestLogger(activator);

		MyAudiProperties.init(activator.myLogger);
		MyAudiProperties props = MyAudiProperties.getInstance();

		// get the credentials
		String vin = props.getTestmodeVIN();
		// The IMSI and pairing code come from the test-mode properties, like the VIN.
		String imsi = props.getTestmodeIMSI();
		String pwd = props.getTestmodePairingCode();

		System.out.println("\n=====================================================");
		System.out.println("VIN:         " + vin);
		System.out.println("IMSI:        " + imsi);
		System.out.println("PAIRINGCODE: " + pwd);
		System.out.println("=====================================================" + "\n");

		// listener that prints all received results
		DSIMyAudiListener myAudiListener = new DSIMyAudiListener() {

			// A null list is only reported. Status 1002 or 1001 prints an error, but the received
			// entries are still printed after it.
			public void downloadAddressListResult(PortalADBEntry[] anAddressList, int aStatus,
					int aRemaining) {
				if (anAddressList == null) {
					System.err.println("downloadAddressListResult: anAddressList == null");
				}
				else {
					if (aStatus == 1002) {
						System.err.println("downloadAddressListResult: error NO ACCOUNT");
					}
					else if (aStatus == 1001) {
						System.err.println("downloadAddressListResult: error NO PAIRING");
					}
					System.out
							.println("downloadAddressListResult: received address list of length "
									+ anAddressList.length);
					System.out.println("downloadAddressListResult: status: " + aStatus
							+ " remaining: " + aRemaining);
					System.out.println("Verbose output of \"ADDRESS_LIST\"");
					for (int i = 0; i < anAddressList.length; i++) {
						System.out.println("downloadAddressListResult: entry " + i + ": "
								+ anAddressList[i].toString());
						System.out.println(printAdbEntry(anAddressList[i], "ADDRESS_LIST_ENTRY["
								+ i + "]"));
					}
				}
			}

			// Builds a multi-line dump in which each line starts with the prefix. For example, the
			// second phone of entry 0 starts with ADDRESS_LIST_ENTRY[0].PHONE_DATA[1].
			// personalData is checked for null, but the four arrays are iterated directly, so a
			// null array throws NullPointerException.
			private String printAdbEntry(PortalADBEntry aEntry, String prefix) {
				String buf = prefix + " entryID: " + aEntry.entryID + "\n";
				buf += prefix + " entryType: " + aEntry.getEntryType() + "\n";
				buf += prefix + " generalDescription: " + aEntry.generalDescription + "\n";
				buf += prefix + " additionalDescription: " + aEntry.additionalDescription + "\n";
				buf += prefix + " voiceTagID: " + aEntry.voiceTagID + "\n";
				buf += prefix + " preferedNumber: " + aEntry.preferedNumber + "\n";
				buf += prefix + " oadbHashcode: " + aEntry.oadbHashcode + "\n";
				buf += prefix + " initialNoNavHashcode: " + aEntry.initialNoNavHashcode + "\n";
				if (aEntry.personalData != null) {
					buf += printAdbPersData(aEntry.personalData, prefix + ".PERS_DATA");
				}
				for (int i = 0; i < aEntry.messagingData.length; i++) {
					buf += printAdbMsgData(aEntry.messagingData[i], prefix + ".MSG_DATA[" + i
							+ "]");
				}
				for (int i = 0; i < aEntry.addressData.length; i++) {
					buf += printAdbAddressData(aEntry.addressData[i], prefix + ".ADDR_DATA[" + i
							+ "]");
				}
				for (int i = 0; i < aEntry.phoneData.length; i++) {
					buf += printAdbPhoneData(aEntry.phoneData[i], prefix + ".PHONE_DATA[" + i + "]");
				}

				for (int i = 0; i < aEntry.navigationData.length; i++) {
					buf += printAdbNavData(aEntry.navigationData[i], prefix + ".NAV_DATA[" + i
							+ "]");
				}

				return buf;
			}

			// Each helper below returns one line per field, in the form prefix, field name, value
			// and a newline, for the caller to append.
			private String printAdbMsgData(PortalMessagingData aMsgData, String prefix) {
				String buf = prefix + " messageType: " + aMsgData.messageType + "\n";
				buf += prefix + " email: " + aMsgData.email + "\n";
				buf += prefix + " url: " + aMsgData.url + "\n";
				return buf;
			}

			private String printAdbNavData(PortalNavigationData aNavData, String prefix) {
				String buf = prefix + " naviType: " + aNavData.naviType + "\n";
				buf += prefix + " topDestination: " + aNavData.topDestination + "\n";
				buf += prefix + " naviLocation: " + aNavData.naviLocation + "\n";
				buf += prefix + " version: " + aNavData.version + "\n";
				buf += prefix + " geoPosition: " + aNavData.geoPosition + "\n";
				buf += prefix + " street: " + aNavData.street + "\n";
				buf += prefix + " locality: " + aNavData.locality + "\n";
				return buf;
			}

			private String printAdbAddressData(PortalAddressData aAddressData, String prefix) {
				String buf = prefix + " addressType: " + aAddressData.addressType + "\n";
				buf += prefix + " street: " + aAddressData.street + "\n";
				buf += prefix + " locality: " + aAddressData.locality + "\n";
				buf += prefix + " country: " + aAddressData.country + "\n";
				buf += prefix + " postOfficeBox: " + aAddressData.postOfficeBox + "\n";
				buf += prefix + " region: " + aAddressData.region + "\n";
				buf += prefix + " postalCode: " + aAddressData.postalCode + "\n";
				buf += prefix + " unstructured: " + aAddressData.unstructured + "\n";
				return buf;
			}

			private String printAdbPhoneData(PortalPhoneData aPhoneData, String prefix) {
				String buf = prefix + " number: " + aPhoneData.number + "\n";
				buf += prefix + " type: " + aPhoneData.type + "\n";
				return buf;
			}

			private String printAdbPersData(PortalPersonalData aPersonalData, String prefix) {
				String buf = prefix + " lastName: " + aPersonalData.lastName + "\n";
				buf += prefix + " lastNameSnd: " + aPersonalData.lastNameSnd + "\n";
				buf += prefix + " firstName: " + aPersonalData.firstName + "\n";
				buf += prefix + " firstNameSnd: " + aPersonalData.firstNameSnd + "\n";
				buf += prefix + " organizationName: " + aPersonalData.organizationName + "\n";
				buf += prefix + " position: " + aPersonalData.position + "\n";
				return buf;
			}

			// This and asyncException only echo their arguments. Errors go to standard error.
			public void stopActionResult(int status) {
				System.out.println("stopActionResult: " + status);
			}

			public void asyncException(int errorCode, String errorMessage, int status) {
				System.err.println("asyncException: " + errorCode + ", " + errorMessage + ", "
						+ status);
			}
		};

		// The connector is built only after the properties are initialized, because its
		// constructor receives them.
		activator.initConnector();

		try {
			// The listener is set before the request so that the asynchronous results have
			// somewhere to go.
			activator.myConnector.setNotification(myAudiListener);
		}
		catch (DSIFatalException ex) {
			System.err.println("Caught DSIFatalException: " + ex.getMessage());
			ex.printStackTrace();
		}
		catch (DSINonFatalException ex) {
			System.err.println("Caught DSINonFatalException: " + ex.getMessage());
			ex.printStackTrace();
		}

		// VIN, IMSI and credentials are set before downloadAddressList, which is sent with these
		// values.
		activator.myConnector.setVIN(vin);
		activator.myConnector.setIMSI(imsi);
		activator.myConnector.setCredentials(pwd);

		try {
			System.out.println("Requesting address list (ADDRESS_ALL): max. 100 entries");
			// The request asks for at most 100 entries. Results arrive through the listener, not
			// as a return value.
			activator.myConnector.downloadAddressList(100, false);
		}
		catch (DSINonFatalException ex) {
			System.err.println("Caught DSINonFatalException: " + ex.getMessage());
			ex.printStackTrace();
		}
		catch (DSIFatalException ex) {
			System.err.println("Caught DSIFatalException: " + ex.getMessage());
			ex.printStackTrace();
		}

		System.out
				.println("Sleeping for 60s to allow all events to be processed [CTRL-C to interrupt]");
		try {
			// The main thread sleeps 60,000 ms so that asynchronous callbacks can arrive before
			// main returns. An interrupt ends main early.
			Thread.sleep(60 * 1000);
		}
		catch (InterruptedException ex) {
			return;
		}
		return;

	}

	/**
	 * FrameworkLogger needs a BundleContext. This stub gives it one in which every method does
	 * nothing or returns null or false.
	 */
	private static void setMainTestLogger(MyAudiActivator activator) {
		// instantiate a null BundleContext
		BundleContext nullBundleContext = new BundleContext() {

			public void addBundleListener(BundleListener listener) {

			}

			public void addFrameworkListener(FrameworkListener listener) {

			}

			public void addServiceListener(ServiceListener listener) {

			}

			public void addServiceListener(ServiceListener listener, String filter)
					throws InvalidSyntaxException {

			}

			public Filter createFilter(String filter) throws InvalidSyntaxException {

				return null;
			}

			public ServiceReference[] getAllServiceReferences(String clazz, String filter)
					throws InvalidSyntaxException {

				return null;
			}

			public Bundle getBundle() {

				return null;
			}

			public Bundle getBundle(long id) {

				return null;
			}

			public Bundle[] getBundles() {

				return null;
			}

			public File getDataFile(String filename) {

				return null;
			}

			public String getProperty(String key) {

				return null;
			}

			public Object getService(ServiceReference reference) {

				return null;
			}

			public ServiceReference getServiceReference(String clazz) {

				return null;
			}

			public ServiceReference[] getServiceReferences(String clazz, String filter)
					throws InvalidSyntaxException {

				return null;
			}

			public Bundle installBundle(String location) throws BundleException {

				return null;
			}

			public Bundle installBundle(String location, InputStream input) throws BundleException {

				return null;
			}

			public ServiceRegistration registerService(String[] clazzes, Object service, Dictionary properties) {

				return null;
			}

			public ServiceRegistration registerService(String clazz, Object service, Dictionary properties) {

				return null;
			}

			public void removeBundleListener(BundleListener listener) {

			}

			public void removeFrameworkListener(FrameworkListener listener) {

			}

			public void removeServiceListener(ServiceListener listener) {

			}

			public boolean ungetService(ServiceReference reference) {

				return false;
			}

		};
		// Only the logger is set from the stub context. myContext stays null, so start's OSGi
		// calls are not made in this mode.
		activator.myLogger = new FrameworkLogger(nullBundleContext);
	}

	/**
	 * Loads the class with the given name.
	 * 
	 * @param name
	 *        The fully qualified class name
	 * @return The loaded class
	 */

	static Class loadClass(String name) {

		// Called from the static field initializers while the class is loading. A missing
		// interface class becomes NoClassDefFoundError and fails initialization of the whole
		// activator class.
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {

			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
