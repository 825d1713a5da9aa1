package de.evrirel.tghu.dsitrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import headunit.Devices;
import headunit.HeadUnit;
import headunit.TraceClient;

import java.io.File;
import java.io.FileWriter;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.dsi.ifc.base.DSIListener;
import org.dsi.ifc.keypanel.DSIKeyPanel;
import org.dsi.ifc.keypanel.DSIKeyPanelListener;
import org.dsi.ifc.keypanel.KeyInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The trace server in Felix with ClientAppender2, tracing a DSIKeyPanel device.
 */
public class TraceServerTest {

  /** Device that keeps the listener handed to it. */
  public static class KeyPanelDevice extends NullDSIKeyPanelAdapter implements BundleActivator {
    /**
     * Set by setNotification; tests call it directly to act as the device notifying its listener.
     */
    DSIListener listener;
    /**
     * Each setIllumination appends "board:key:on ", e.g. (1, 11, true) gives "1:11:true ".
     */
    String lights = "";

    public void setNotification(DSIListener l) {
      listener = l;
    }

    public void setIllumination(int keyboardID, int keyID, boolean on) {
      lights += keyboardID + ":" + keyID + ":" + on + " ";
    }

    public void start(BundleContext context) {
      // Registered under the DSIKeyPanel interface name, so the tests find it as the key panel
      // service.
      Devices.register(context, "org.dsi.ifc.keypanel.DSIKeyPanel", this);
    }

    public void stop(BundleContext context) {
    }
  }

  /** Starts the head unit with the activators, the trace server reading the config; returns its context. */
  public static BundleContext startHeadUnit(Object[] activators, String config, List felixes) throws Exception {
    File file = File.createTempFile("dsitrace", ".properties");
    file.deleteOnExit();
    FileWriter out = new FileWriter(file);
    out.write(config);
    out.close();
    Map map = new HashMap();
    map.put("dsitrace.config", file.getPath());
    Felix felix = HeadUnit.start(Arrays.asList(activators), map);
    felixes.add(felix);
    return felix.getBundleContext();
  }

  /**
   * Port 0 lets the system pick a free port, whose number is returned once the socket is closed.
   */
  public static int freePort() throws Exception {
    ServerSocket s = new ServerSocket(0);
    int port = s.getLocalPort();
    s.close();
    return port;
  }

  List felixes = new ArrayList();
  KeyPanelDevice device = new KeyPanelDevice();
  int port;
  BundleContext context;

  @Before
  public void start() throws Exception {
    port = freePort();
    // Five bytes of content, which the appender announces to a client as "LIB 5 bytes".
    File lib = File.createTempFile("dsitrace", ".lib");
    lib.deleteOnExit();
    FileWriter out = new FileWriter(lib);
    out.write("12345");
    out.close();
    // dumpTraceRegistry=true makes the appender send the registry message after its welcome.
    context = startHeadUnit(new Object[] {device, new TraceServer()}, "appenders=client\nappender.client=de.evrirel.tghu.dsitrace.appender.ClientAppender2\n"
        + "appender.client.port=" + port + "\nappender.client.lib=" + lib.getPath().replace('\\', '/')
        + "\nappender.client.dumpTraceRegistry=true\n", felixes);
  }

  @After
  public void stop() throws Exception {
    for (int i = 0; i < felixes.size(); i++) {
      ((Felix) felixes.get(i)).stop();
      ((Felix) felixes.get(i)).waitForStop(5000);
    }
  }

  TraceClient connect(String version) throws Exception {
    TraceClient client = null;
    // The appender binds its port after startup, so up to 51 attempts are made before the
    // ConnectException is thrown on.
    for (int i = 0; client == null; i++) {
      try {
        client = new TraceClient("localhost", port);
      } catch (ConnectException e) {
        if (i == 50) {
          throw e;
        }
        Thread.sleep(100); // the appender binds its port on its own thread
      }
    }
    // The version decides whether the server accepts the client; see wrongClientVersionIsRefused.
    client.send("VersionInfo client=" + version);
    return client;
  }

  @Test
  public void clientGetsLibBufferedEventsWelcomeAndLiveCalls() throws Exception {
    // These calls happen before any client connects, so the client only sees them from the
    // appender's buffer after ">OK<".
    DSIKeyPanel keyPanel = (DSIKeyPanel) context.getService(context.getServiceReference(DSIKeyPanel.class.getName()));
    DSIKeyPanelListener hmi = new de.evrirel.tghu.fwhmi.KbdHandlerDSI();
    keyPanel.setNotification(hmi);
    ((DSIKeyPanelListener) device.listener).updateKey(new KeyInfo(1, 22, 1), 1);

    TraceClient client = connect("1.0.7");
    assertEquals("LIB 5 bytes", client.read());
    // The buffered events follow only after this answer.
    client.send(">OK<");
    assertTrue(client.read().endsWith(":CALL:org.dsi.ifc.keypanel.DSIKeyPanel:0:setNotification:"
        + "de.evrirel.tghu.fwhmi.KbdHandlerDSI"));
    assertTrue(client.read().endsWith(":NOTIFY:org.dsi.ifc.keypanel.DSIKeyPanelListener:0:updateKey:"
        + "{org.dsi.ifc.keypanel.KeyInfo:1:22:1}:1"));
    assertTrue(client.read().startsWith("MSG ClientAppender v1.0 (1 active connections)\nDSITrace 1.0\n"));
    // Lists the one traced service with its index 0.
    assertEquals("MSG DSITrace registry\nservice org.dsi.ifc.keypanel.DSIKeyPanel 0", client.read());

    keyPanel.setIllumination(1, 11, true);
    // A live call is traced to the client and still reaches the device.
    assertTrue(client.read().endsWith(":CALL:org.dsi.ifc.keypanel.DSIKeyPanel:0:setIllumination:1:11:true"));
    assertEquals("1:11:true ", device.lights);
    client.send(">PING<");
    assertEquals("ACK", client.read());

    // One client is already connected, so the second gets a refusal and then end of stream, which
    // read() shows as null.
    TraceClient second = connect("1.0.7");
    assertEquals("MSG Too many connections.", second.read());
    assertEquals(null, second.read());
    client.close();
  }

  @Test
  public void wrongClientVersionIsRefused() throws Exception {
    TraceClient client = connect("2.3.0");
    // Version 2.3.0 is refused with this message, then the connection closes.
    assertEquals("MSG Wrong client version - please update your DSITracer.\n", client.read());
    assertEquals(null, client.read());
  }

  @Test
  public void portIsBoundToLoopbackOnly() throws Exception {
    // Connecting first proves the port is bound, so the refusal below can't come from a port not
    // yet open.
    connect("1.0.7").close();
    try {
      new TraceClient("127.0.0.2", port).close();
      fail("the port takes connections on other interfaces");
    } catch (ConnectException e) {
      // refused: bound to 127.0.0.1
    }
  }
}
