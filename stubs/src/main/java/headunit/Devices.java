// Stand-in for the head unit's devices: registers the DSI services of the hardware the project's code talks to.
package headunit;

import de.evrirel.tghu.dsitrace.NullDSIKeyPanelAdapter;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Devices implements BundleActivator {

	/** The key panel: prints the lights it is asked to set. */
	public static class KeyPanel extends NullDSIKeyPanelAdapter {
		public void setIllumination(int keyboardID, int keyID, boolean on) {
			System.out.println("[KeyPanel] setIllumination " + keyboardID + ":" + keyID + ":" + on);
		}
	}

	public void start(BundleContext context) throws Exception {
		register(context, "org.dsi.ifc.keypanel.DSIKeyPanel", new KeyPanel());
		register(context, "org.dsi.ifc.dataconnection.DSIDataConnection", new DataConnection());
	}

	public static void register(BundleContext context, String name, Object device) {
		Hashtable props = new Hashtable();
		props.put("DEVICE_NAME", name);
		props.put("DEVICE_INSTANCE", new Integer(0));
		context.registerService(name, device, props);
	}

	public void stop(BundleContext context) throws Exception {
	}
}
