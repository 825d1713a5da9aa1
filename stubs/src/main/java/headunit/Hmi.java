// Stand-in for the HMI (a host program): listens to the key panel with its KbdHandlerDSI and runs the commands read
// from standard input.
package headunit;

import de.eso.widgets.guide.IWidgetFactoryGuide;
import de.eso.widgets.guide.RecordingWidgetFactory;
import de.evrirel.app.terminalmode.revo.RevoTMConfiguration;
import de.evrirel.atip.hmi.view.Screen;
import de.evrirel.tghu.fwhmi.IRootWindowImpl;
import de.evrirel.tghu.fwhmi.KbdHandlerDSI;
import de.evrirel.tghu.terminalmode.hmi.highg35.TerminalModeScreenFactory;
import de.evrirel.tghu.test.framework.AutoTestFramework;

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
		if (cmd[0].equals("screen")) {
			TerminalModeScreenFactory factory = new TerminalModeScreenFactory(
					new IWidgetFactoryGuide[] { new RecordingWidgetFactory() });
			Screen screen = factory.createScreen(cmd[1], 0);
			if (screen == null) {
				System.out.println("[HMI] unknown screen: " + cmd[1]);
			} else {
				IRootWindowImpl.getInstance(0).setCurrentScreenID(screen.getID());
				System.out.print(((RecordingWidgetFactory.Widget) screen).tree());
			}
		} else if (cmd[0].equals("tmconfig")) {
			RevoTMConfiguration config = new RevoTMConfiguration(null, null);
			System.out.println("[HMI] " + config);
			System.out.println("[HMI] hasKnob=" + config.hasKnob() + " hasTouchpad=" + config.hasTouchpad()
					+ " OEMButtonName=" + config.getOEMButtonName() + " hasTouchscreenHigh=" + config.hasTouchscreenHigh()
					+ " isAutoConnect=" + config.isAutoConnect() + " shouldShowDisclaimerAtLeastOnce="
					+ config.shouldShowDisclaimerAtLeastOnce() + " storeUserAcceptState=" + config.getStoreUserAcceptState()
					+ " isTouchScreenInputWidget=" + config.isTouchScreenInputWidget() + " hasTwoVirtualButtonModels="
					+ config.hasTwoVirtualButtonModels() + " carPlayPrimaryInputFeature="
					+ config.getCarPlayPrimaryInputFeature() + " androidAutoSessionConfig="
					+ config.androidAutoSessionConfig() + " isOnHoldWhenPhoneCallActive="
					+ config.isOnHoldWhenPhoneCallActive());
		} else if (cmd[0].equals("autotest")) {
			// the automatic key-press test, with the system properties of the start script
			AutoTestFramework test = new AutoTestFramework();
			test.setObject(fKbdHandler);
			new Thread(test, "AutoTestFramework").start();
		} else if (cmd[0].equals("pair")) {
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
