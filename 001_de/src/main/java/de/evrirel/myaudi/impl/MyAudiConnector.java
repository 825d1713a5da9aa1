package de.evrirel.myaudi.impl;

import de.evrirel.connector.auth.LoginInfo;
import de.evrirel.myaudi.impl.event.AssociateEvent;
import de.evrirel.myaudi.impl.event.GetPairingEvent;
import de.evrirel.myaudi.impl.event.RemovePortalAddressEvent;
import de.evrirel.myaudi.impl.event.StartDownloadEvent;
import de.evrirel.myaudi.impl.event.StartUploadEvent;
import de.evrirel.myaudi.impl.event.StopActionEvent;
import de.evrirel.myaudi.impl.leansoap.AudiSOAPClientException;
import de.evrirel.myaudi.impl.leansoap.LeanSoapClient;
import de.evrirel.osgi.util.StopWatch;
import de.evrirel.osgi.util.connect.ApplicationConnectionManager;
import de.evrirel.osgi.util.eventing.Event;
import de.evrirel.osgi.util.eventing.EventDispatcher;
import de.evrirel.osgi.util.eventing.EventListener;
import de.evrirel.osgi.util.log.ILogger;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.dsi.ifc.base.DSIFatalException;
import org.dsi.ifc.base.DSIListener;
import org.dsi.ifc.base.DSINonFatalException;
import org.dsi.ifc.myaudi.DSIMyAudi;
import org.dsi.ifc.myaudi.DSIMyAudiListener;
import org.dsi.ifc.myaudi.PortalADBEntry;

/**
 * Main class of service adapter layer for <code>myAudi</code> service. This class implements <code>DSIMyAudi</code>
 * interface.
 *
 */
public class MyAudiConnector implements DSIMyAudi {
	/** this static constant defines the maximum processing time of an event (2 minutes) */
	public static final int MAX_EVENT_PROCESSING_TIME = 2 * 60 * 1000;

	/** holds all registered listeners */
	private LinkedList myMyAudiListeners;
	/** this service adapter's event dispatcher */
	private EventDispatcher myEventDispatcher;
	/** the class responsible for handling events */
	private MyAudiConnectorEventProcessor myEventProcessor;
	/** the local logger */
	ILogger myLogger;
	/** service adapter properties */
	private MyAudiProperties myProps;

	/**
	 * Constructor of <code>MyAudi</code> service.
	 *
	 * @param theLogger
	 *            the logger
	 * @param props
	 *            the properties
	 */
	public MyAudiConnector(ILogger theLogger, MyAudiProperties props) {
		myLogger = theLogger;
		myProps = props;

		myEventDispatcher = new EventDispatcher(myLogger, "MyAudiEventDispatcher");

		myMyAudiListeners = new LinkedList();

		myEventProcessor = new MyAudiConnectorEventProcessor(new LeanSoapClient(myLogger, props));
		myEventDispatcher.addListener(myEventProcessor);

		try {
			// Registers an internal listener that only logs. It stays registered because no one
			// else holds a reference to it, so onEvent() always does an event's work even when no
			// outside listener is registered.
			this.setNotification(new org.dsi.ifc.myaudi.DSIMyAudiListener() {
				/**
				 * See {@link org.dsi.ifc.myaudi.DSIMyAudiListener#downloadAddressListResult}
				 */
				@Override
				public void downloadAddressListResult(PortalADBEntry[] adbData, int result, int remaining) {
					// A null list is logged as length 0.
					int length = adbData != null ? adbData.length : 0;
					myLogger.logDebug("MyAudiConnector: received new address list of length " + length);
				}

				/**
				 * See {@link org.dsi.ifc.myaudi.DSIMyAudiListener#stopActionResult}
				 */
				@Override
				public void stopActionResult(int result) {
					myLogger.logDebug("MyAudiConnector: Download stopped with result code " + result);
				}

				/**
				 * See {@link org.dsi.ifc.myaudi.DSIMyAudiListener#asyncException}
				 */
				@Override
				public void asyncException(int error, String msg, int rType) {
					myLogger.logWarning("MyAudiConnector: async exception occured (error code: " + error + ", msg: "
							+ msg + ", rtype:" + rType + ")");
				}
			});
		} catch (DSIFatalException de) {
			myLogger.logError("MyAudiConnector: DSIFatalException occured");
		} catch (DSINonFatalException de) {
			myLogger.logWarning("MyAudiConnector: DSINonFatalException occured");
		}
	}

	/**
	 * Sets the credentials of the phone, required for connecting to the <code>myAudi</code> server.
	 *
	 * @param pairingCode
	 *            the pairing code
	 */
	public void setCredentials(String pairingCode) {
		myLogger.logDebug("MyAudiConnector: set pairing code");
		myEventProcessor.getSoapClient().setPairingCode(pairingCode);
	}

	/**
	 * Sets the IMSI of the phone, required for connecting to the <code>myAudi</code> server.
	 *
	 * @param imsi
	 *            the IMSI
	 */
	public void setIMSI(String imsi) {
		myLogger.logDebug("MyAudiConnector: set IMSI \"" + imsi + "\"");
		myEventProcessor.getSoapClient().setIMSI(imsi);
	}

	/**
	 * Sets the VIN of the car, which is belongs to the IMSI and the phone paired in that car. This information is
	 * required for connecting to the <code>myAudi</code> server.
	 *
	 * @param vin
	 *            the VIN of the car
	 */
	public void setVIN(String vin) {
		myLogger.logDebug("MyAudiConnector: set VIN \"" + vin + "\"");
		myEventProcessor.getSoapClient().setVIN(vin);
	}

	/**
	 * Only logs the given import status; nothing is sent to the server.
	 */
	@Override
	public void setADBImportStatus(long[] ids, int status) throws DSINonFatalException, DSIFatalException {
		myLogger.logDebug("MyAudiConnector: setADBImportStatus with status code: " + status);
	}

	/**
	 * Download addresses from the server. This is the "shortcut", the download is always an import one.
	 *
	 * @param maxAddressesInADB
	 *            free capacity of ADB
	 * @see org.dsi.ifc.myaudi.DSIMyAudi#downloadAddressList(int)
	 */
	@Override
	public void downloadAddressList(int maxAddressesInADB) throws DSINonFatalException, DSIFatalException {
		// Import is the download type used by the one-argument form.
		downloadAddressList(maxAddressesInADB, true);
	}

	/**
	 * Download addresses with parameters.
	 *
	 * @param importDownload
	 *            false means update, true import
	 * @param maxAddressesInADB
	 *            free capacity of ADB
	 * @see org.dsi.ifc.myaudi.DSIMyAudi#downloadAddressList(int)
	 */
	@Override
	synchronized public void downloadAddressList(int maxAddressesInADB, boolean importDownload) throws DSINonFatalException,
			DSIFatalException {
		int downloadType;
		myLogger.logDebug("MyAudiConnector: downloadAddressList (isImport==" + importDownload + ", "
				+ maxAddressesInADB + " empty spaces in ADB)");
		// 1 = import download, 2 = update download
		if (importDownload) {
			downloadType = StartDownloadEvent.TYPE_ADDRESS_IMPORT;
		} else {
			downloadType = StartDownloadEvent.TYPE_ADDRESS_BROWSE;
		}
		myEventDispatcher.queueEvent(new StartDownloadEvent(downloadType, false, null, maxAddressesInADB));
	}

	/**
	 * Sets the pairing code and queues an association with the server.
	 */
	@Override
	synchronized public void allocatePairing(String pairingCode) throws DSINonFatalException, DSIFatalException {
		myLogger.logDebug("MyAudiConnector: allocate pairing");
		myEventProcessor.getSoapClient().setPairingCode(pairingCode);
		myEventDispatcher.queueEvent(new AssociateEvent());
	}

	/**
	 * Removes an address from the server.
	 */
	@Override
	synchronized public void removeAddress(long id) throws DSINonFatalException, DSIFatalException {
		myLogger.logDebug("MyAudiConnector: remove address");
		myEventDispatcher.queueEvent(new RemovePortalAddressEvent(id));
	}

	/**
	 * Stops any activity and signalizes all listener.
	 */
	@Override
	synchronized public void stopAction() throws DSINonFatalException, DSIFatalException {
		myLogger.logDebug("MyAudiConnector: stopAction");
		// The dispatcher is replaced first, so the StopActionEvent below runs on the new processor
		// while the old one is being stopped.
		stopAndReinitializeEventDispatcher();
		myEventDispatcher.queueEvent(new StopActionEvent());
	}

	/**
	 * Clear notification. Removes the listener.
	 */
	@Override
	synchronized public void clearNotification(org.dsi.ifc.base.DSIListener listener) throws DSIFatalException,
			DSINonFatalException {

		if (!(listener instanceof DSIMyAudiListener)) {
			myLogger.logError("MyAudiConnector.setNotification: Listener of type " + listener.getClass().getName()
					+ " not supported.");
			return;
		} else {
			// Removing an unregistered listener is only logged, not treated as an error.
			if (myMyAudiListeners.contains(listener)) {
				myLogger.logDebug("MyAudiConnector.setNotification: Removing listener of type"
						+ listener.getClass().getName());
				myMyAudiListeners.remove(listener);
			} else {
				myLogger.logWarning("MyAudiConnector.setNotification: trying to remove an unregistered listener - ignored");
			}
		}
	}

	/**
	 * Not implemented, delegates to {@link #clearNotification(org.dsi.ifc.base.DSIListener)}
	 */
	@Override
	public void clearNotification(short[] notifications, org.dsi.ifc.base.DSIListener listener)
			throws DSIFatalException, DSINonFatalException {
		clearNotification(listener);
	}

	/**
	 * Not implemented, delegates to {@link #clearNotification(org.dsi.ifc.base.DSIListener)}
	 */
	@Override
	public void clearNotification(short notification, org.dsi.ifc.base.DSIListener listener) throws DSIFatalException,
			DSINonFatalException {
		clearNotification(listener);
	}

	/**
	 * See {@link org.dsi.ifc.base.DSIService#getName}
	 */
	@Override
	public String getName() {
		return "DSIMyAudiImpl_nodataconnection";
	}

	/**
	 * See {@link org.dsi.ifc.base.DSIService#getServiceAdapterVersion}.
	 */
	@Override
	public String getServiceAdapterVersion() {
		return "1.5.5";
	}

	/**
	 * Sets the listener for service adapter.
	 */
	@Override
	synchronized public void setNotification(org.dsi.ifc.base.DSIListener listener) throws DSIFatalException,
			DSINonFatalException {

		if (!(listener instanceof DSIMyAudiListener)) {
			myLogger.logError("MyAudiConnector.setNotification: Listener of type " + listener.getClass().getName()
					+ " not supported.");
			return;
		} else {
			// Duplicate registrations are ignored, so each listener hears each result once.
			if (!myMyAudiListeners.contains(listener)) {
				myLogger.logDebug("MyAudiConnector.setNotification: adding listener of type "
						+ listener.getClass().getName());
				myMyAudiListeners.add(listener);
			} else {
				myLogger
						.logWarning("MyAudiConnector.setNotification: listener already registered - setNotification ignored");
			}
		}
	}

	/**
	 * Not implemented, delegates to {@link #setNotification(org.dsi.ifc.base.DSIListener)}
	 */
	@Override
	public void setNotification(short[] notifications, org.dsi.ifc.base.DSIListener listener) throws DSIFatalException,
			DSINonFatalException {
		setNotification(listener);
	}

	/**
	 * Not implemented, delegates to {@link #setNotification(org.dsi.ifc.base.DSIListener)}
	 */
	@Override
	public void setNotification(short notification, org.dsi.ifc.base.DSIListener listener) throws DSIFatalException,
			DSINonFatalException {
		setNotification(listener);
	}

	/**
	 * Notify listeners. Calls just asyncException
	 *
	 * @param error
	 *            error code
	 * @param msg
	 *            message
	 */
	final synchronized void notifyListeners(int error, String msg) {
		// Runs under the connector's lock, which setNotification and clearNotification also take,
		// so the list cannot change during the iteration. rType is always 0.
		Iterator it = myMyAudiListeners.iterator();
		while (it.hasNext()) {
			((DSIMyAudiListener)it.next()).asyncException(error, msg, 0);
		}
	}

	/**
	 * Stops and reinitializes the event dispatcher, because of timeout or stopAction
	 */
	final synchronized void stopAndReinitializeEventDispatcher() {
		// Swaps in a fresh dispatcher and processor. The old pair is stopped on its own thread, so
		// this method, which holds the connector's lock, returns without waiting for them. Events
		// still queued on the old dispatcher are not moved to the new one.
		final EventDispatcher theOldDispatcher = myEventDispatcher;
		final MyAudiConnectorEventProcessor theOldEventProcessor = myEventProcessor;
		// Read before the swap so that the new SOAP client continues with the login info of the
		// old one.
		final LoginInfo currentLoginInfo = myEventProcessor.getSoapClient().getLoginInfo();
		new Thread(new Runnable() {
			@Override
			public void run() {
				theOldEventProcessor.stop();
				theOldDispatcher.stop();
			}
		}, "myAudiStopAction").start();

		myEventDispatcher = new EventDispatcher(myLogger, "MyAudiEventDispatcher");

		LeanSoapClient newSoapClient = new LeanSoapClient(myLogger, myProps);
		newSoapClient.setLoginInfo(currentLoginInfo);
		myEventProcessor = new MyAudiConnectorEventProcessor(newSoapClient);
		myEventDispatcher.addListener(myEventProcessor);
	}

	/**
	 * Stops the service adapter
	 */
	public void stop() {
		myEventProcessor.stop();
		myEventDispatcher.stop();
	}

	/**
	 * Returns the auth hash of the current SOAP client.
	 *
	 * @return the auth hash
	 */
	public String getAuthHash() {
		return myEventProcessor.getSoapClient().getAuthHash();
	}

	/**
	 * Event processing implementation. Each event is processed once and its result is passed to all registered
	 * listeners; a timer cancels the current action if it takes too long.
	 *
	 */
	class MyAudiConnectorEventProcessor implements EventListener {

		private LeanSoapClient mySoapClient;
		private boolean isActive;
		private Timer myEventProcessingTimer;
		/** the download result (of this processor: a stopped one may still finish its download) */
		private PortalADBEntry[] myAddressList = new PortalADBEntry[0];

		MyAudiConnectorEventProcessor(LeanSoapClient soapClient) {
			mySoapClient = soapClient;
			isActive = true;
		}

		private void restartTimer() {
			stopTimer();
			// A new Timer is created each time because a cancelled Timer cannot schedule again.
			myEventProcessingTimer = new Timer();
			myEventProcessingTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					myLogger.logWarning("MyAudiConnector.EventProcessor: exceeded max event processing time! ("
							+ MAX_EVENT_PROCESSING_TIME + "ms) Canceling current action!");
					// Runs on the Timer's thread. The dispatcher is replaced before the listeners
					// are told about the timeout, so a new processor is ready when they react.
					stopAndReinitializeEventDispatcher();
					notifyListeners(1000, "timeout during data transfer");
				}
			}, MAX_EVENT_PROCESSING_TIME);

			myLogger.logDebug("MyAudiConnector.EventProcessor: event timer started");
		}

		private void stopTimer() {
			if (myEventProcessingTimer != null) {
				// Setting the field to null makes a second stopTimer() call a no-op. The cancel
				// also lets the timer's thread end.
				myEventProcessingTimer.cancel();
				myEventProcessingTimer = null;
				myLogger.logDebug("MyAudiConnector.EventProcessor: event timer stopped");
			}
		}

		LeanSoapClient getSoapClient() {
			return mySoapClient;
		}

		void stop() {
			// Cleared first so that a running onEvent() or processDownloadEvent() notices the stop
			// early. This method is not synchronized, so it can run while onEvent() is still
			// processing an event.
			isActive = false;
			stopTimer();
			mySoapClient.disconnect();
			// close and cleanup the data connection
			int dataConApplicationID = MyAudiProperties.getInstance().getDataConApplicationID();
			ApplicationConnectionManager.getInstance(myLogger, dataConApplicationID).closeConnection();
		}

		@Override
		synchronized public void onEvent(Event evt) {
			boolean workDone = false;
			int resultCode = 0;

			myLogger.logDebug("MyAudiConnector: processing event of type " + evt.getClass().getName());

			Iterator it;
			// a copy: the listeners are set and cleared under the connector's lock
			synchronized (MyAudiConnector.this) {
				it = new LinkedList(myMyAudiListeners).iterator();
			}
			DSIMyAudiListener listener;
			// Each event gets its own 120000 ms (2 minute) timer. If it fires, the current action
			// is abandoned through stopAndReinitializeEventDispatcher() and the listeners get
			// asyncException 1000.
			restartTimer();
			// The loop runs once per registered listener, but the event's work is done only on the
			// first pass (see workDone); later passes only report the stored result. Without a
			// listener nothing would be done at all; the logging listener registered in the
			// constructor keeps the list from being empty. When isActive is cleared, a stopped
			// processor leaves the loop.
			while (it.hasNext() && isActive) {
				listener = (DSIMyAudiListener)it.next();
				if (evt instanceof StartDownloadEvent) {
					if (!workDone) {
						resultCode = processDownloadEvent((StartDownloadEvent)evt);
						workDone = true;
					}

					// processDownloadEvent() can take long. If this processor was stopped
					// meanwhile, no listener gets the outdated result.
					if (!isActive) {
						break;
					}

					if ((((StartDownloadEvent)evt).getType() == StartDownloadEvent.TYPE_ADDRESS_IMPORT)
							|| (((StartDownloadEvent)evt).getType() == StartDownloadEvent.TYPE_ADDRESS_BROWSE)) {
						// Every listener receives the same array, and it is replaced by an empty
						// one only after the loop. The remaining count is always 0.
						listener.downloadAddressListResult(myAddressList, resultCode, 0);
						myLogger.logDebug("MyAudiConnector: informed listener " + listener.getClass().getName()
								+ "(status: " + resultCode + " list length " + myAddressList.length + ")");
					} else {
						myLogger.logError("MyAudiConnector: unsupported download type");
					}
				} else if (evt instanceof StartUploadEvent) {
					// does nothing
					myLogger.logError("MyAudiConnector: upload is not supported in this version");
				} else if (evt instanceof StopActionEvent) {
					if (!workDone) {
						workDone = true;
						myLogger.logDebug("MyAudiConnector: stopAction completed");
					}
					// A stop has no work of its own, so resultCode is always 0 here.
					listener.stopActionResult(resultCode);
				} else if (evt instanceof AssociateEvent) {
					if (!workDone) {
						try {
							mySoapClient.connect();
						} catch (IOException ioe) {
							myLogger.logError("MyAudiConnector.onEvent: ", ioe);
							// 2002 is the result code used for any IOException, both here and in
							// processDownloadEvent().
							resultCode = 2002;
						} catch (AudiSOAPClientException ase) {
							resultCode = ase.getCorrespondingDSIErrorCode();
						}
						workDone = true;
					}
					// A successful association produces no callback; listeners hear only about
					// failures.
					if (resultCode != 0) {
						listener.asyncException(resultCode, "pairing failed", 0);
					}
				} else if (evt instanceof RemovePortalAddressEvent) {
					if (!workDone) {
						try {
							resultCode = mySoapClient.removeAddress(((RemovePortalAddressEvent)evt).getId());
						} catch (IOException ioe) {
							myLogger.logError("MyAudiConnector.onEvent: ", ioe);
							resultCode = 2002;
						} catch (AudiSOAPClientException ase) {
							resultCode = ase.getCorrespondingDSIErrorCode();
						}
						workDone = true;
					}
					if (resultCode != 0) {
						listener.asyncException(resultCode, "removing the address failed", 0);
					}
				} else if (evt instanceof GetPairingEvent) {
					if (!workDone) {
						try {
							mySoapClient.connect();

							// If the processor was stopped during connect, the loop ends here.
							// GetPairingEvent never calls any listener.
							if (!isActive) {
								break;
							}
						} catch (IOException ioe) {
							myLogger.logError("MyAudiConnector.onEvent: ", ioe);
							resultCode = 2002;
						} catch (AudiSOAPClientException ase) {
							resultCode = ase.getCorrespondingDSIErrorCode();
						}
						workDone = true;
					}
				} else {
					myLogger.logError("MyAudiConnector.onEvent: unknown event type " + evt.getClass().getName());
				}
			}

			// reset the SOAP client after an error
			if (resultCode != 0) {
				mySoapClient.reset();
			}

			// reset download container
			myAddressList = new PortalADBEntry[0];
			stopTimer();
		}

		/**
		 * Download data flow. Called after StartDownloadEvent was receveid.
		 *
		 * @param downloadEvent
		 *            the event with parameters
		 * @return the result code
		 */
		private int processDownloadEvent(StartDownloadEvent downloadEvent) {
			StopWatch sw;
			int resultCode = 0;

			// open a data connection
			sw = new StopWatch();
			sw.start();
			// The data connection is opened before any SOAP call. It is closed below whether or
			// not the download failed.
			int dataConApplicationID = MyAudiProperties.getInstance().getDataConApplicationID();
			ApplicationConnectionManager.getInstance(myLogger, dataConApplicationID).openConnection();

			try {
				if (downloadEvent.getType() == StartDownloadEvent.TYPE_ADDRESS_IMPORT) {
					myAddressList = mySoapClient.downloadAddresses(downloadEvent.getKnownIDs(), downloadEvent
							.getDownloadLimit(), true);
				} else if (downloadEvent.getType() == StartDownloadEvent.TYPE_ADDRESS_BROWSE) {
					myAddressList = mySoapClient.downloadAddresses(downloadEvent.getKnownIDs(), downloadEvent
							.getDownloadLimit(), false);
				} else {
					myLogger
							.logError("MyAudiConnector.processDownloadEvent: unknown download event");

				}
			} catch (IOException ioe) {
				myLogger.logError("MyAudiConnector.processDownloadEvent: Exception during download of information "
						+ ioe.getMessage(), ioe);
				// A stopped processor does not report the failure, but the result code is still
				// returned and leads to a client reset.
				if (isActive) {
					notifyListeners(2002, "Connection to myAudi server failed. (" + ioe.getMessage() + ")");
				}
				resultCode = 2002;
			} catch (AudiSOAPClientException oe) {
				myLogger.logError("MyAudiConnector.onEvent: " + oe.getMessage());
				resultCode = oe.getCorrespondingDSIErrorCode();
			}

			// close the data connection
			if (isActive) {
				ApplicationConnectionManager.getInstance(myLogger, dataConApplicationID).closeConnection();
			}
			sw.stop();
			myLogger.logDebug("MyAudiConnector.processDownloadEvent: total time for download "
					+ sw.getTimeString());

			return resultCode;
		}
	}
}
