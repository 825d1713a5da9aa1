// Stand-in for the head unit's DSI API: the myAudi listener.
package org.dsi.ifc.myaudi;

import org.dsi.ifc.base.DSIListener;

public interface DSIMyAudiListener extends DSIListener {
	void downloadAddressListResult(PortalADBEntry[] addressList, int status, int remaining);

	void stopActionResult(int status);
}
