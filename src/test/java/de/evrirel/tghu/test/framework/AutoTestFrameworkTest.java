package de.evrirel.tghu.test.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.evrirel.tghu.fwhmi.IRootWindowImpl;
import headunit.Hmi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The head unit's "autotest" command against an Apache FtpServer on loopback. */
public class AutoTestFrameworkTest {

	/**
	 * Every property the tests set; one missing here would still be set in later tests.
	 */
	static final String[] PROPERTIES = { "TestKeyPresserDuration", "TestFile", "ScreenShotFolder", "ScreenChangeDelay",
			"LogFileName", "FTPLogFile", "FTPServer", "FTPPort", "FTPUser", "FTPPassword", "FTPDirectory" };

	/**
	 * Static fields, shared by all tests of the class; upload is the server directory the
	 * framework writes to.
	 */
	static FtpServer server;
	static int port;
	static File upload;

	File folder;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	PrintStream stdout = System.out;

	@BeforeClass
	public static void startFtpServer() throws Exception {
		File home = Files.createTempDirectory("ftphome").toFile();
		upload = new File(home, "shots");
		upload.mkdir();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 0 lets the server take a free port, read back once it has started.
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("headunit");
		user.setPassword("secret");
		user.setHomeDirectory(home.getPath());
		// Write permission lets the framework upload its log, screenshot and files.
		user.setAuthorities(Collections.<Authority> singletonList(new WritePermission()));
		users.save(user);
		factory.setUserManager(users);
		server = factory.createServer();
		server.start();
		port = factory.getListener("default").getPort();
	}

	@AfterClass
	public static void stopFtpServer() {
		server.stop();
	}

	@Before
	public void setUp() throws Exception {
		// A new local folder per test, so files of an earlier test can't satisfy the checks.
		folder = Files.createTempDirectory("autotest").toFile();
		System.setProperty("ScreenShotFolder", folder.getPath() + File.separator);
		System.setProperty("ScreenChangeDelay", "10");
		System.setProperty("LogFileName", "TestKey.log");
		System.setProperty("FTPServer", "localhost");
		System.setProperty("FTPPort", String.valueOf(port));
		System.setProperty("FTPUser", "headunit");
		System.setProperty("FTPPassword", "secret");
		System.setProperty("FTPDirectory", "shots");
		// Autoflush, so the polling in runAutotest sees each line as it is printed.
		System.setOut(new PrintStream(output, true));
	}

	@After
	public void tearDown() {
		// Restores the real stream first, then prints the caught output so it still shows in the
		// test log.
		System.setOut(stdout);
		System.out.print(output);
		for (int i = 0; i < PROPERTIES.length; i++) {
			System.clearProperty(PROPERTIES[i]);
		}
	}

	/** Starts the test as the HMI does and waits until the framework is done. */
	String runAutotest() throws Exception {
		new Hmi().command(new String[] { "autotest" });
		long end = System.currentTimeMillis() + 20000;
		// Polls every 20 ms for up to 20 s and returns the output even without the end message,
		// leaving the failure to the caller's checks.
		while (!output.toString().contains("All tests finised!") && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return output.toString();
	}

	/**
	 * Keeps only the lines the HMI printed, trimmed, in the order they came.
	 */
	static List hmiLines(String out) {
		List lines = new ArrayList();
		String[] all = out.split("\n");
		for (int i = 0; i < all.length; i++) {
			if (all[i].startsWith("[HMI] ")) {
				lines.add(all[i].trim());
			}
		}
		return lines;
	}

	@Test
	public void keysScreenChecksScreenshotAndLogsReachHmiAndServer() throws Exception {
		File testFile = new File(folder, "keys.txt");
		// the joystick line is short: its retries default to 1
		Files.write(testFile.toPath(), ("5:4711:false:1:hard key\n" + "24:4712:false\n" + "90:0:false:1:encoder:-2\n"
				+ "92:0:false:1:touch:0:100:200\n" + "93:0:false:1:move:0:5:-5\n" + "91:20\n"
				+ "6:4711:true:1:screenshot\n").getBytes());
		Files.write(new File(folder, "ftp.log").toPath(), "ftp log\n".getBytes());
		// TestKeyPresserDuration must be set for a test to run; with "" none runs, see
		// emptyDurationRunsNoTest.
		System.setProperty("TestKeyPresserDuration", "30");
		System.setProperty("TestFile", testFile.getPath());
		System.setProperty("FTPLogFile", "ftp.log");
		// The lines expecting screen 4711 find it and log OK, while the "24:4712" line logs FAIL
		// with 4712 recommended.
		IRootWindowImpl.getInstance(0).setCurrentScreenID(4711);

		String out = runAutotest();

		// Each key line gives a press and a release, e.g. "5:4711:..." gives "key 1:5:1" then "key
		// 1:5:0", and touch and move lines each end with "touch 9:0:32767:32767".
		assertEquals(Arrays.asList(new String[] { "[HMI] key 1:5:1", "[HMI] key 1:5:0", "[HMI] key 5:24:1",
				"[HMI] key 5:23:1", "[HMI] encoder 1:16:-2", "[HMI] touch 9:1:100:200", "[HMI] touch 9:0:32767:32767",
				"[HMI] move 9:5:-5", "[HMI] touch 9:0:32767:32767", "[HMI] key 1:6:1", "[HMI] key 1:6:0" }),
				hmiLines(out));
		String log = new String(Files.readAllBytes(new File(upload, "TestKey.log").toPath()));
		assertTrue(log, log.contains("TestOutput - screen id: 4711\nTestOutput - result: OK\n"));
		assertTrue(log, log.contains("TestOutput - result: FAIL recommended screenId: 4712 \n"));
		// "91:20" is logged as a wait of 20 ms.
		assertTrue(log, log.contains("TestOutput - wait: 20ms\n"));
		assertTrue(log, log.contains("TestOutput - finished\n"));
		File shot = new File(upload, "0_screenShot_4711.bmp");
		// A BMP file's headers take 54 bytes, so a longer file holds pixel data.
		assertTrue(shot.length() > 54);
		// The screenshot is uploaded, then deleted from the local folder.
		assertFalse(new File(folder, "0_screenShot_4711.bmp").exists());
		assertEquals("Test finished", new String(Files.readAllBytes(new File(upload, "TestFinished.txt").toPath())));
		// The FTP log named by FTPLogFile is uploaded and removed locally the same way.
		assertTrue(new File(upload, "ftp.log").exists());
		assertFalse(new File(folder, "ftp.log").exists());
	}

	@Test
	public void testIsCancelledWhenItsDurationIsOver() throws Exception {
		File testFile = new File(folder, "keys.txt");
		// The first line waits far longer than the test may run, so it is cancelled before the key
		// line is sent and no HMI line appears.
		Files.write(testFile.toPath(), "91:20000\n5:0:false:1:hard key\n".getBytes());
		// Deleted first, so its existence afterwards shows this run wrote it.
		new File(upload, "TestFinished.txt").delete();
		System.setProperty("TestKeyPresserDuration", "1");
		System.setProperty("TestFile", testFile.getPath());

		long start = System.currentTimeMillis();
		String out = runAutotest();

		assertTrue(out, out.contains("Test time is over, cancelling test."));
		// Well under the 20000 ms wait, so the run was cut short.
		assertTrue(System.currentTimeMillis() - start < 10000);
		assertEquals(new ArrayList(), hmiLines(out));
		assertTrue(new File(upload, "TestFinished.txt").exists());
	}

	@Test
	public void emptyDurationRunsNoTest() throws Exception {
		// Deleted first, so its absence afterwards shows no log was uploaded.
		new File(upload, "TestKey.log").delete();
		System.setProperty("TestKeyPresserDuration", "");

		String out = runAutotest();

		assertTrue(out, out.contains("[Test.Framework] AutoTestFramework#cTor - Startup script lsd.sh is corrupt!"));
		assertTrue(out, out.contains("No test for running available!"));
		assertEquals(new ArrayList(), hmiLines(out));
		assertFalse(new File(upload, "TestKey.log").exists());
	}
}
