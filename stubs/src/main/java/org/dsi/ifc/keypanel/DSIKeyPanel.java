// Stand-in for the head unit's DSI API: the key panel service.
package org.dsi.ifc.keypanel;

import org.dsi.ifc.base.DSIBase;
import org.dsi.ifc.base.DSIFatalException;
import org.dsi.ifc.base.DSINonFatalException;

public interface DSIKeyPanel extends DSIBase {
	void setIllumination(int keyboardID, int keyID, boolean on) throws DSINonFatalException, DSIFatalException;
}
