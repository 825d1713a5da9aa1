// Stand-in for the head unit's data connection device (DSIDataConnection): the myAudi bundle tracks it but does not
// use it in this version, so it only keeps its listeners.
package headunit;

import java.util.Vector;

import org.dsi.ifc.base.DSIListener;
import org.dsi.ifc.dataconnection.DSIDataConnection;

public class DataConnection implements DSIDataConnection {

	final Vector fListeners = new Vector();

	public void setNotification(DSIListener listener) {
		fListeners.add(listener);
	}

	public void setNotification(short notification, DSIListener listener) {
		setNotification(listener);
	}

	public void setNotification(short[] notifications, DSIListener listener) {
		setNotification(listener);
	}

	public void clearNotification(DSIListener listener) {
		fListeners.remove(listener);
	}

	public void clearNotification(short notification, DSIListener listener) {
		clearNotification(listener);
	}

	public void clearNotification(short[] notifications, DSIListener listener) {
		clearNotification(listener);
	}

	public String getName() {
		return "DSIDataConnection";
	}

	public String getServiceAdapterVersion() {
		return "stand-in";
	}
}
