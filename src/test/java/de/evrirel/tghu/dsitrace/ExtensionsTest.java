/*
 * Tests the trace server's extensions by starting a Felix head unit whose config names one
 * extension "x" beside the Events appender, then watching what comes out through three sinks.
 * Events collects the trace events as strings, Keys collects key-panel callbacks, and Controller
 * keeps the prefs and contexts it was handed. start() builds the config, starts the head unit
 * through TraceServerTest.startHeadUnit and sets the test's Keys as notification listener of the
 * DSIKeyPanel service, while stop() stops every framework a test started. The static fields
 * outlive a test, so reset() clears Controller's before each one, and Events clears its vector
 * when its options are activated. Extensions work on their own threads, so checks poll in 100 ms
 * steps for up to about ten seconds.
 */
package de.evrirel.tghu.dsitrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.evrirel.tghu.dsitrace.TraceServerTest.KeyPanelDevice;
import de.evrirel.tghu.dsitrace.appender.AppenderSkeleton;
import de.evrirel.tghu.dsitrace.extension.RuntimeStatisticsExtension;
import de.evrirel.tghu.dsitrace.extension.mmecli.IMessageLineHandler;
import de.evrirel.tghu.dsitrace.extension.mmecli.PumpStreamHandler;
import de.evrirel.tghu.emulator.DSIListenerAdapter;
import de.evrirel.tghu.emulator.ISimulationController;
import de.evrirel.tghu.fwhmi.KbdHandlerDSI;
import headunit.Hmi;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.felix.framework.Felix;
import org.dsi.ifc.base.DSIListener;
import org.dsi.ifc.keypanel.Coordinate;
import org.dsi.ifc.keypanel.DSIKeyPanel;
import org.dsi.ifc.keypanel.DSIKeyPanelListener;
import org.dsi.ifc.keypanel.EncoderInfo;
import org.dsi.ifc.keypanel.KeyInfo;
import org.dsi.ifc.keypanel.TouchEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The extensions as the trace server creates them from its configuration.
 */
public class ExtensionsTest {

  /** Appender that keeps the events. */
  public static class Events extends AppenderSkeleton {
    /**
     * Static because the server creates the appender by class name, so the test never holds that
     * instance; each entry is an event's toString().
     */
    static final Vector events = new Vector();

    protected void append(ITraceEvent event) {
      events.addElement(event.toString());
    }

    /**
     * The vector is static, so events left by an earlier test are dropped here.
     */
    public void activateOptions(Properties props) {
      events.clear();
    }

    public void close() {
    }

    /** Waits for the first event that ends with the text. */
    static String await(String end) throws InterruptedException {
      // Up to 100 passes at 100 ms, about 10 s, each scanning every kept event; only the end is
      // compared, so an event's leading fields don't matter, and a timeout gives null for the
      // caller's assertNotNull.
      for (int i = 0; i < 100; i++) {
        for (int j = 0; j < events.size(); j++) {
          if (((String) events.elementAt(j)).endsWith(end)) {
            return (String) events.elementAt(j);
          }
        }
        Thread.sleep(100);
      }
      return null;
    }
  }

  /** Key panel listener that keeps what it gets. */
  public static class Keys implements DSIKeyPanelListener {
    /**
     * Entries read "key board:event:type" or "encoder board:index:increment"; touch and coordinate
     * updates are not kept.
     */
    public final Vector got = new Vector();

    public void updateKey(KeyInfo info, int validFlag) {
      got.addElement("key " + info.keyboardID + ":" + info.keyEvent + ":" + info.keyEventType);
    }

    public void updateEncoder(EncoderInfo info, int validFlag) {
      got.addElement("encoder " + info.keyboardID + ":" + info.keyIndex + ":" + info.incCounter);
    }

    public void updateTouch(TouchEvent event, int validFlag) {
    }

    public void updateCoordinateRel(Coordinate coordinate, int validFlag) {
    }

    public void asyncException(int errorCode, String errorMessage, int requestType) {
    }

    /**
     * Returns after about 10 s even when fewer than count arrived; the caller's assertion on got
     * then fails.
     */
    void await(int count) throws InterruptedException {
      for (int i = 0; i < 100 && got.size() < count; i++) {
        Thread.sleep(100);
      }
    }
  }

  /** The user's simulation controller plug-in. */
  public static class Controller implements ISimulationController {
    /**
     * Static like the two contexts below, since the extension creates the controller by class
     * name; reset() clears all three before each test.
     */
    static Dictionary prefs;
    static BundleContext started;
    static BundleContext stopped;

    /**
     * Kept so a test can check that the extension's own config keys arrive, e.g.
     * extension.x.speed=2 gives "2" under "speed".
     */
    public void configureController(IExtensionPointRegistry registry, Dictionary prefs) {
      Controller.prefs = prefs;
    }

    public void asyncExec(Runnable r) {
    }

    public int getState() {
      return ACTIVE;
    }

    public void start(BundleContext context) {
      started = context;
    }

    public void stop(BundleContext context) {
      stopped = context;
    }
  }

  /** The user's listener adapter plug-in: hands key events on to the listener it stands in for. */
  public static class KeyListenerAdapter extends Keys implements DSIListenerAdapter {
    /**
     * The instance configured most recently, because the extension creates the adapter itself.
     */
    static KeyListenerAdapter last;
    DSIKeyPanelListener filtered;

    /**
     * The cast throws ClassCastException unless the stood-in listener is a key-panel listener.
     */
    public void configure(DSIListener filteredService, Dictionary properties) {
      filtered = (DSIKeyPanelListener) filteredService;
      last = this;
    }

    /**
     * Recording first and then forwarding lets a test see the key both in got and, through the
     * real listener, in the trace events.
     */
    public void updateKey(KeyInfo info, int validFlag) {
      super.updateKey(info, validFlag);
      filtered.updateKey(info, validFlag);
    }

    public Object getConfigProperty(String key) {
      return null;
    }

    /**
     * Names the listener interface, the same name the test config gives as DEVICE_NAME.
     */
    public String getDeviceName() {
      return DSIKeyPanelListener.class.getName();
    }

    public boolean hasFilteredService() {
      return filtered != null;
    }

    public ServiceTracker getServiceTracker(BundleContext context) {
      return null;
    }

    public void addController(ISimulationController controller) {
    }

    public void removeController(ISimulationController controller) {
    }
  }

  /**
   * Every config starts with this one appender, so each test can read its trace through Events.
   */
  static final String EVENTS = "appenders=events\nappender.events=" + Events.class.getName() + "\n";

  /**
   * An EmulatorExtension for the DSIKeyPanel device with the player adapter; tests append the
   * PlayerRunnable and its options.
   */
  static final String KEYPANEL = "extension.x=de.evrirel.tghu.dsitrace.extension.EmulatorExtension\n"
      + "extension.x.DEVICE_NAME=org.dsi.ifc.keypanel.DSIKeyPanel\n"
      + "extension.x.DSIBaseAdapter=de.evrirel.tghu.emulator.keypanel.DSIKeyPanelPlayerAdapter\n";

  /**
   * Every framework this test started, stopped after it.
   */
  List felixes = new ArrayList();
  /**
   * Registers itself as the DSIKeyPanel service and records the listener and the lights it is
   * given.
   */
  KeyPanelDevice device = new KeyPanelDevice();
  Keys keys = new Keys();

  @Before
  public void reset() {
    Controller.prefs = null;
    Controller.started = null;
    Controller.stopped = null;
  }

  @After
  public void stop() throws Exception {
    // Waits up to 5 s per framework; some tests call this themselves to check shutdown before
    // JUnit calls it again.
    for (int i = 0; i < felixes.size(); i++) {
      ((Felix) felixes.get(i)).stop();
      ((Felix) felixes.get(i)).waitForStop(5000);
    }
  }

  /**
   * The config is EVENTS, then "extensions=x", then the extension's own lines; keys is then set as
   * the service's listener, so key events the extension plays reach it.
   */
  BundleContext start(String extensions) throws Exception {
    BundleContext context = TraceServerTest.startHeadUnit(new Object[] {device, new TraceServer()},
        EVENTS + "extensions=x\n" + extensions, felixes);
    ((DSIKeyPanel) context.getService(context.getServiceReference(DSIKeyPanel.class.getName()))).setNotification(keys);
    return context;
  }

  /**
   * A temp file deleted when the JVM exits, written with the platform's default charset;
   * KeyPanelPlayerTest takes its recordings from here too.
   */
  public static File file(String text) throws Exception {
    File file = File.createTempFile("keypanel", ".rec");
    file.deleteOnExit();
    Writer out = new FileWriter(file);
    out.write(text);
    out.close();
    return file;
  }

  @Test
  public void telnetLinesReachTheKeyListenerTraced() throws Exception {
    int port = TraceServerTest.freePort();
    start(KEYPANEL + "extension.x.PlayerRunnable=de.evrirel.tghu.emulator.keypanel.KeyPanelTelnetService\n"
        + "extension.x.port=" + port + "\n");
    Socket socket = null;
    // The telnet service opens its port on its own thread, so connecting is retried up to 50
    // times, 100 ms apart.
    for (int i = 0; i < 50 && socket == null; i++) {
      try {
        socket = new Socket("localhost", port);
      } catch (java.net.ConnectException e) {
        Thread.sleep(100);
      }
    }
    // The service greets each connection with its version and count of connections.
    assertEquals("KeyPanelTelnetService v1.0 (1 active connections)",
        new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine());
    Writer out = new OutputStreamWriter(socket.getOutputStream());
    // One key and one encoder command in the Type:a:b:c form, which keys records as "key 1:22:1"
    // and "encoder 1:16:-3".
    out.write("KeyInfo:1:22:1\nEncoderInfo:1:16:-3\n");
    out.flush();
    keys.await(2);
    assertEquals("[key 1:22:1, encoder 1:16:-3]", keys.got.toString());
    // The key update is traced as a NOTIFY on the listener interface with index 0, the KeyInfo
    // packed as {class:fields} and the valid flag 1.
    assertNotNull(Events.await(":NOTIFY:org.dsi.ifc.keypanel.DSIKeyPanelListener:0:updateKey:"
        + "{org.dsi.ifc.keypanel.KeyInfo:1:22:1}:1"));
    socket.close();
  }

  @Test
  public void recordingPlaysIntoTheKeyListenerWithSoftKeyLights() throws Exception {
    File rec = file("# two keys\nKeyInfo:1:22:1\npause:700\nEncoderInfo:1:16:-3\n");
    // Backslashes are escape characters in a properties file, so the path is written with forward
    // slashes.
    start(KEYPANEL + "extension.x.PlayerRunnable=de.evrirel.tghu.emulator.keypanel.KeyPanelPlayerService\n"
        + "extension.x.srcFile=" + rec.getPath().replace('\\', '/') + "\nextension.x.startDelay=1\n");
    keys.await(2);
    assertEquals("[key 1:22:1, encoder 1:16:-3]", keys.got.toString());
    // Only a prefix is compared, so light changes after these four don't fail the check.
    assertTrue(device.lights, device.lights.startsWith("1:11:false 1:12:true 1:12:false 1:9:true "));
  }

  @Test
  public void featureExtensionRunsTheSimulationControllerFromItsLib() throws Exception {
    // The lib path ends in "/" and points at the compiled test classes, where the Controller class
    // lies.
    BundleContext context = start("extension.x=de.evrirel.tghu.dsitrace.extension.FeatureExtension\n"
        + "extension.x.lib=" + new File("target/test-classes").getAbsolutePath().replace('\\', '/') + "/\n"
        + "extension.x.SimulationController=" + Controller.class.getName() + "\nextension.x.speed=2\n");
    // The extra key speed reaches the controller as the string "2".
    assertEquals("2", Controller.prefs.get("speed"));
    assertSame(context, Controller.started);
    // Stopping the framework must stop the controller with the same context it was started with.
    stop();
    assertSame(context, Controller.stopped);
  }

  @Test
  public void emulatorExtensionStandsInForTheListenersOfItsDevice() throws Exception {
    // Hmi as a third activator supplies a real key-panel listener; since DEVICE_NAME is the
    // listener interface, the adapter is set between device and that listener.
    BundleContext context = TraceServerTest.startHeadUnit(new Object[] {device, new TraceServer(), new Hmi()}, EVENTS
        + "extensions=x\nextension.x=de.evrirel.tghu.dsitrace.extension.EmulatorExtension\n"
        + "extension.x.DEVICE_NAME=org.dsi.ifc.keypanel.DSIKeyPanelListener\n"
        + "extension.x.DSIListenerAdapter=" + KeyListenerAdapter.class.getName() + "\n"
        + "extension.x.SimulationController=" + Controller.class.getName() + "\n", felixes);
    assertTrue(KeyListenerAdapter.last.filtered instanceof KbdHandlerDSI);
    // The controller starts on another thread, so this polls for up to 5 s.
    for (int i = 0; i < 50 && Controller.started == null; i++) {
      Thread.sleep(100);
    }
    assertSame(context, Controller.started);
    ((DSIKeyPanelListener) device.listener).updateKey(new KeyInfo(1, 22, 1), 1);
    assertEquals("[key 1:22:1]", KeyListenerAdapter.last.got.toString());
    assertNotNull(Events.await(":updateKey:{org.dsi.ifc.keypanel.KeyInfo:1:22:1}:1"));
    stop();
    assertSame(context, Controller.stopped);
  }

  @Test
  public void mmeEventLoggerTracesOutputAndErrorLines() throws Exception {
    // The args value holds "-c" and the shell script as two arguments joined by '@'; the script
    // writes one stdout line, one stderr line and a last stdout text without a line feed.
    start("extension.x=de.evrirel.tghu.dsitrace.extension.MMEEventLoggerExtension\n"
        + "extension.x.executable=/bin/sh\nextension.x.args=-c@echo inserted; echo failed >&2; printf ejected\n"
        + "extension.x.startDelay=1\n");
    // Output lines are logged with level 3 and error lines with level 1, under tag mmecli with the
    // text Base64-encoded.
    assertNotNull(Events.await(":LOG:mmecli:3:" + TransportUtils.encodeBase64("inserted")));
    assertNotNull(Events.await(":LOG:mmecli:1:" + TransportUtils.encodeBase64("failed")));
    // a last line without line feed
    assertNotNull(Events.await(":LOG:mmecli:3:" + TransportUtils.encodeBase64("ejected")));
  }

  @Test
  public void pumpWithoutErrorHandlerPumpsTheOutput() throws Exception {
    // With a null error handler only output lines reach the handler, so "c" from the error stream
    // must not appear.
    final Vector lines = new Vector();
    PumpStreamHandler pump = new PumpStreamHandler(new IMessageLineHandler() {
      public void handleMessageLine(String line) {
        lines.addElement(line);
      }

      public void handleFlush() {
      }
    }, null);
    pump.setProcessOutputStream(new ByteArrayInputStream("a\nb\n".getBytes()));
    pump.setProcessErrorStream(new ByteArrayInputStream("c\n".getBytes()));
    pump.start();
    pump.stop();
    // Checked right after stop(), so the test relies on stop() having pumped all output through.
    assertEquals("[a, b]", lines.toString());
  }

  /** Whether a live thread runs code of the class. */
  static boolean running(String className) {
    // startsWith also matches nested and anonymous classes such as Name$1.
    for (Iterator it = Thread.getAllStackTraces().values().iterator(); it.hasNext();) {
      StackTraceElement[] frames = (StackTraceElement[]) it.next();
      for (int i = 0; i < frames.length; i++) {
        if (frames[i].getClassName().startsWith(className)) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void runtimeStatisticsAreTracedEachUpdateDelay() throws Exception {
    start("extension.x=de.evrirel.tghu.dsitrace.extension.RuntimeStatisticsExtension\nextension.x.updateDelay=1\n");
    // The extension logs its activation first, before any statistics line.
    assertNotNull(Events.await(":LOG:rtstats:3:" + TransportUtils.encodeBase64("activate VM RuntimeStats")));
    // Up to 30 passes at 100 ms, about 3 s, looking for a statistics line.
    for (int i = 0; i < 30; i++) {
      for (int j = 0; j < Events.events.size(); j++) {
        String event = (String) Events.events.elementAt(j);
        int at = event.indexOf(":LOG:rtstats:3:");
        // 15 is the length of ":LOG:rtstats:3:", so the substring is the Base64 payload; an event
        // without that tag gives "", which fails the pattern.
        String stats = at < 0 ? "" : new String(java.util.Base64.getDecoder().decode(event.substring(at + 15)));
        if (stats.matches("[0-9a-f]+:[0-9a-f]+:[0-9a-f]+")) {
          // The first hex field is read as a time in milliseconds, which may not be in the future.
          assertTrue(Long.parseLong(stats.substring(0, stats.indexOf(':')), 16) <= System.currentTimeMillis());
          // its thread ends with the extension
          stop();
          // Cleared so the @After stop() doesn't stop the framework a second time.
          felixes.clear();
          // The thread may end shortly after the framework does, so this waits up to 2 s.
          for (int k = 0; k < 20 && running(RuntimeStatisticsExtension.class.getName()); k++) {
            Thread.sleep(100);
          }
          assertFalse(running(RuntimeStatisticsExtension.class.getName()));
          return;
        }
      }
      Thread.sleep(100);
    }
    // Reached when about 3 s gave no line of three hex fields.
    throw new AssertionError("no statistics line");
  }
}
