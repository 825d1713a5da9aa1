/*
 * Starts a Felix head unit with the device and myAudi activators against a Portal on a free port,
 * and checks the DSIMyAudi service through listener callbacks, along with the connector, the
 * cookie handler, the settings file and the console tool. Each test gets a new portal and its
 * settings as system properties from setUp; startHeadUnit must run before fMyAudi or fFelix is
 * used, and tearDown stops both. Callbacks reach the test thread through a queue that is polled
 * with a timeout.
 */
package de.evrirel.myaudi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.evrirel.myaudi.impl.leansoap.ListCookieHandler;
import de.evrirel.osgi.util.DsiUtil;
import de.evrirel.osgi.util.log.FrameworkLogger;

import headunit.Devices;
import headunit.HeadUnit;
import headunit.Portal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.felix.framework.Felix;
import org.dsi.ifc.myaudi.DSIMyAudi;
import org.dsi.ifc.myaudi.DSIMyAudiListener;
import org.dsi.ifc.myaudi.PortalADBEntry;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * The myAudi bundle in the head unit (stand-in devices, MyAudiActivator) against the portal replacement on a free
 * loopback port; the settings come from system properties (de.evrirel.mmi3g.useprops.xargs).
 */
public class MyAudiActivatorTest {

	/**
	 * Read by index: 0 to 4 are set in setUp, 5 only by the settings-file test, and all are
	 * cleared once after the class.
	 */
	static final String[] PROPS = { "de.evrirel.mmi3g.useprops.xargs", "de.evrirel.myaudi.ws.epr",
			"de.evrirel.myaudi.ws.test.vin", "de.evrirel.myaudi.ws.test.imsi", "de.evrirel.myaudi.ws.test.pairingcode",
			"MMI3G_MyAudi.properties" };

	/** Queues each callback: a download result as its entries and status, the others as text. */
	static class Recorder implements DSIMyAudiListener {
		/**
		 * Callbacks come on other threads; the queue hands them to the test, whose poll ends with
		 * null if none arrives in time.
		 */
		final LinkedBlockingQueue fCalls = new LinkedBlockingQueue();
		PortalADBEntry[] fEntries;

		public void downloadAddressListResult(PortalADBEntry[] addressList, int status, int remaining) {
			// Set before the queue entry, so the entries are in place when the test takes the
			// download text from the queue; each download overwrites them.
			fEntries = addressList;
			fCalls.add("download " + status);
		}

		public void stopActionResult(int status) {
			fCalls.add("stop " + status);
		}

		public void asyncException(int errorCode, String errorMessage, int requestType) {
			fCalls.add("async " + errorCode);
		}

		Object next(int seconds) throws InterruptedException {
			return fCalls.poll(seconds, TimeUnit.SECONDS);
		}
	}

	Portal fPortal;
	Felix fFelix;
	DSIMyAudi fMyAudi;
	Recorder fListener = new Recorder();

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the portal take a free port; its real port then goes into the endpoint
		// property.
		fPortal = new Portal(0, Portal.class.getResourceAsStream("portal-data.txt"));
		System.setProperty(PROPS[0], "true");
		System.setProperty(PROPS[1], "http://localhost:" + fPortal.getPort() + Portal.PATH);
		System.setProperty(PROPS[2], "WAUZZZ8K9BA000001");
		System.setProperty(PROPS[3], "262019876543210");
		System.setProperty(PROPS[4], "4711");
	}

	@After
	public void tearDown() throws Exception {
		// Null in the tests that start no head unit; Felix is stopped first, with up to 10 seconds
		// to wait, and the portal after it.
		if (fFelix != null) {
			fFelix.stop();
			fFelix.waitForStop(10000);
		}
		fPortal.stop();
	}

	@AfterClass
	public static void clearProperties() {
		for (int i = 0; i < PROPS.length; i++) {
			System.clearProperty(PROPS[i]);
		}
	}

	void startHeadUnit() throws Exception {
		List activators = new ArrayList();
		activators.add(new Devices());
		activators.add(new MyAudiActivator());
		fFelix = HeadUnit.start(activators, new HashMap());
		BundleContext context = fFelix.getBundleContext();
		// Registers fListener as instance 0; the tests read its callbacks.
		fMyAudi = (DSIMyAudi) context.getService(context.getServiceReference(DSIMyAudi.class.getName()));
		register(fListener);
	}

	ServiceRegistration register(DSIMyAudiListener listener) {
		return register(listener, 0);
	}

	ServiceRegistration register(DSIMyAudiListener listener, int instance) {
		Hashtable props = new Hashtable();
		props.put("DEVICE_NAME", DSIMyAudiListener.class.getName());
		props.put("DEVICE_INSTANCE", new Integer(instance));
		// Registered under both the base listener name and the myAudi listener name, with the
		// device name and instance as properties.
		return fFelix.getBundleContext().registerService(
				new String[] { "org.dsi.ifc.base.DSIListener", DSIMyAudiListener.class.getName() }, listener, props);
	}

	PortalADBEntry[] download(int max, boolean importDownload, int status) throws Exception {
		fMyAudi.downloadAddressList(max, importDownload);
		// The next callback within 10 seconds must be the download with the expected status; any
		// other callback, or none, fails the test.
		assertEquals("download " + status, fListener.next(10));
		return fListener.fEntries;
	}

	static String ids(PortalADBEntry[] entries) {
		String ids = "";
		for (int i = 0; i < entries.length; i++) {
			ids += " " + entries[i].entryID;
		}
		// Ids joined by single spaces; trim removes the leading one, and an empty array gives an
		// empty string.
		return ids.trim();
	}

	/** M1: the service and the data-connection listener are registered; listener services get notifications. */
	@Test
	public void registersServiceAndNotifiesListenerServices() throws Exception {
		startHeadUnit();
		BundleContext context = fFelix.getBundleContext();
		ServiceReference ref = context.getServiceReference(DSIMyAudi.class.getName());
		assertEquals(DSIMyAudi.class.getName(), ref.getProperty("DEVICE_NAME"));
		// Exactly one listener service for the data connection must be registered.
		assertEquals(1, context.getServiceReferences("org.dsi.ifc.base.DSIListener",
				"(DEVICE_NAME=org.dsi.ifc.dataconnection.DSIDataConnectionListener)").length);

		// Listeners of instance 0 and 1 are registered and at once removed; after a download
		// neither may get a call within a second.
		Recorder gone = new Recorder();
		register(gone).unregister();
		Recorder secondGone = new Recorder();
		register(secondGone, 1).unregister();
		fMyAudi.allocatePairing("1234");
		download(1, true, 0);
		assertNull(gone.next(1));
		assertNull(secondGone.next(1));
	}

	/** A listener that clears its notification in its callback keeps the listeners after it from none of theirs. */
	@Test
	public void listenerMayClearItselfInItsCallback() throws Exception {
		startHeadUnit();
		final MyAudiConnector connector = new MyAudiConnector(new FrameworkLogger(fFelix.getBundleContext()),
				MyAudiProperties.getInstance());
		// This listener removes itself inside its callback; fListener, set after it, must still
		// get the stop result. The checked exception is wrapped because the callback declares
		// none.
		connector.setNotification(new Recorder() {
			public void stopActionResult(int status) {
				try {
					connector.clearNotification(this);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		connector.setNotification(fListener);
		connector.stopAction();
		assertEquals("stop 0", fListener.next(10));
	}

	/** The settings from a file on disk named by the system property MMI3G_MyAudi.properties. */
	@Test
	public void settingsFromACustomFile() throws Exception {
		File file = File.createTempFile("myaudi", ".properties");
		file.deleteOnExit();
		FileWriter out = new FileWriter(file);
		// The file holds only the endpoint, copied from the property setUp made; useprops is
		// turned off and property 5 names the file before the head unit starts.
		out.write("de.evrirel.myaudi.ws.epr=" + System.getProperty(PROPS[1]) + "\n");
		out.close();
		System.setProperty(PROPS[0], "false");
		System.setProperty(PROPS[5], file.getPath());
		startHeadUnit();
		fMyAudi.allocatePairing("1234");
		assertEquals(3, download(10, true, 0).length);
	}

	/** Each cookie of a response that sets several is sent back. */
	@Test
	public void everyCookieSetIsKept() throws Exception {
		// Header 0 is the status line with a null key; two Set-Cookie headers follow.
		final String[][] headers = { { null, "HTTP/1.1 200 OK" }, { "Set-Cookie", "JSESSIONID=4711; Path=/" },
				{ "Set-Cookie", "ROUTE=a1; Path=/" } };
		URLConnection con = new URLConnection(new URL("http://localhost/axis2/services/MyAudiConnectorWS")) {
			public void connect() {
			}

			// Null past the last header, as a real connection gives.
			public String getHeaderFieldKey(int n) {
				return n < headers.length ? headers[n][0] : null;
			}

			public String getHeaderField(int n) {
				return n < headers.length ? headers[n][1] : null;
			}
		};
		ListCookieHandler cookies = new ListCookieHandler(new FrameworkLogger(null));
		cookies.storeCookies(null, con);
		// The handler is asked with no request headers; the Cookie value it returns must carry
		// both cookies.
		String sent = cookies.get(con.getURL(), new HashMap()).get("Cookie").toString();
		assertTrue(sent, sent.indexOf("JSESSIONID=4711") >= 0 && sent.indexOf("ROUTE=a1") >= 0);
	}

	/** M2: the login hash is SHA-1 of VIN, IMSI and pairing code: a wrong code is refused with 1001 (no pairing). */
	@Test
	public void pairingLogsInWithTheHashOfTheCode() throws Exception {
		startHeadUnit();
		fMyAudi.allocatePairing("9999");
		// A wrong code gives status 1001 and an empty list; the right code afterwards gives all 3
		// entries.
		assertEquals(0, download(10, true, 1001).length);
		fMyAudi.allocatePairing("1234");
		assertEquals(3, download(10, true, 0).length);
	}

	/** A car the portal has no account for: 1002 (no account). */
	@Test
	public void unknownCarHasNoAccount() throws Exception {
		startHeadUnit();
		MyAudiConnector connector = new MyAudiConnector(new FrameworkLogger(fFelix.getBundleContext()),
				MyAudiProperties.getInstance());
		connector.setNotification(fListener);
		// Only the VIN differs from the test properties; IMSI and code are the same.
		connector.setVIN("WAUZZZ8K9BA999999");
		connector.setIMSI("262019876543210");
		connector.setCredentials("4711");
		connector.downloadAddressList(10);
		assertEquals("download 1002", fListener.next(10));
	}

	/** M3: at most maxNr entries, as the portal wrote them; import and update downloads. */
	@Test
	public void downloadIsLimitedByMaxNr() throws Exception {
		startHeadUnit();
		fMyAudi.allocatePairing("1234");
		// maxNr 2 gives the first two entries in portal order; the coordinates are compared as
		// ticks of the float degrees.
		PortalADBEntry[] entries = download(2, true, 0);
		assertEquals("1001 1002", ids(entries));
		PortalADBEntry first = entries[0];
		assertEquals("Mustermann, Erika", first.generalDescription);
		assertEquals("+49 89 1234567", first.phoneData[0].number);
		assertEquals("80331", first.addressData[0].postalCode);
		assertEquals(DsiUtil.toTicks(48.137154f), first.navigationData[0].naviLocation.latitude);
		assertEquals(DsiUtil.toTicks(11.576124f), first.navigationData[0].naviLocation.longitude);

		// An update download with maxNr 10 gives all three; the third has an empty navigation
		// array, not null.
		entries = download(10, false, 0);
		assertEquals("1001 1002 1003", ids(entries));
		assertEquals("Meier & Co.", entries[2].generalDescription);
		assertEquals(0, entries[2].navigationData.length);
	}

	/** M4: the portal removes the entry. */
	@Test
	public void removeAddressRemovesTheEntryFromThePortal() throws Exception {
		startHeadUnit();
		fMyAudi.allocatePairing("1234");
		fMyAudi.removeAddress(1002);
		// Entry 1002 no longer comes back.
		assertEquals("1001 1003", ids(download(10, false, 0)));
	}

	/** M5: stopAction is answered with stopActionResult. */
	@Test
	public void stopActionIsAnswered() throws Exception {
		startHeadUnit();
		// Answered with status 0 even without a pairing.
		fMyAudi.stopAction();
		assertEquals("stop 0", fListener.next(10));
	}

	/** M6: the console test tool prints the entries downloaded with the test credentials. */
	@Test
	public void consoleToolPrintsTheDownloadedEntries() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		Thread tool = new Thread(new Runnable() {
			public void run() {
				MyAudiActivator.main(new String[0]);
			}
		});
		// Standard output goes to a buffer with autoflush while the tool runs, and is restored in
		// finally even if the test fails.
		System.setOut(new PrintStream(out, true));
		try {
			tool.start();
			// Polls every 100 ms, at most 100 times or about 10 seconds, until the last expected
			// line is printed; then the tool thread is interrupted and joined for up to 5 seconds.
			for (int i = 0; i < 100 && out.toString().indexOf("ADDRESS_LIST_ENTRY[1].NAV_DATA[0] locality") < 0; i++) {
				Thread.sleep(100);
			}
			tool.interrupt();
			tool.join(5000);
		} finally {
			System.setOut(stdout);
		}
		String text = out.toString();
		assertTrue(text, text.indexOf("VIN:         WAUZZZ8K9BA000001") >= 0);
		assertTrue(text, text.indexOf("received address list of length 2") >= 0);
		assertTrue(text, text.indexOf("ADDRESS_LIST_ENTRY[0] generalDescription: Weber, Anna") >= 0);
		assertTrue(text, text.indexOf("ADDRESS_LIST_ENTRY[1].PHONE_DATA[0] number: +49 40 998877") >= 0);
	}
}
