// Stand-in for the HMI (a host program): listens to the key panel with its KbdHandlerDSI and runs the commands read
// from standard input.
package headunit;

import de.evrirel.tghu.fwhmi.KbdHandlerDSI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.dsi.ifc.keypanel.DSIKeyPanel;
import org.dsi.ifc.myaudi.DSIMyAudi;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class Hmi implements BundleActivator {

	final KbdHandlerDSI fKbdHandler = new KbdHandlerDSI();

	BundleContext fContext;

	public void start(BundleContext context) throws Exception {
		fContext = context;
		DSIKeyPanel keyPanel = (DSIKeyPanel) service("org.dsi.ifc.keypanel.DSIKeyPanel");
		if (keyPanel != null) {
			keyPanel.setNotification(fKbdHandler);
		}
		Hashtable props = new Hashtable();
		props.put("DEVICE_NAME", "org.dsi.ifc.myaudi.DSIMyAudiListener");
		props.put("DEVICE_INSTANCE", new Integer(0));
		context.registerService(new String[] { "org.dsi.ifc.base.DSIListener", "org.dsi.ifc.myaudi.DSIMyAudiListener" },
				new MyAudiListener(), props);
	}

	public void stop(BundleContext context) throws Exception {
	}

	Object service(String name) {
		ServiceReference ref = fContext.getServiceReference(name);
		return ref == null ? null : fContext.getService(ref);
	}

	DSIMyAudi myAudi() {
		return (DSIMyAudi) service("org.dsi.ifc.myaudi.DSIMyAudi");
	}

	/** Runs each line read as a command until "quit" or the end of input. */
	public void readCommands(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String line;
		while ((line = reader.readLine()) != null && !line.trim().equals("quit")) {
			try {
				command(line.trim().split("\\s+"));
			} catch (Exception e) {
				System.out.println("[HMI] " + e);
			}
		}
	}

	public void command(String[] cmd) throws Exception {
		if (cmd[0].equals("pair")) {
			myAudi().allocatePairing(cmd[1]);
		} else if (cmd[0].equals("download")) {
			myAudi().downloadAddressList(Integer.parseInt(cmd[1]), !(cmd.length > 2 && cmd[2].equals("update")));
		} else if (cmd[0].equals("remove")) {
			myAudi().removeAddress(Long.parseLong(cmd[1]));
		} else if (cmd[0].equals("stop")) {
			myAudi().stopAction();
		} else if (cmd[0].length() > 0) {
			System.out.println("[HMI] unknown command: " + cmd[0]);
		}
	}
}
