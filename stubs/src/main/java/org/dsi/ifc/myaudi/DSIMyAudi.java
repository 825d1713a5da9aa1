// Stand-in for the head unit's DSI API: the myAudi service.
package org.dsi.ifc.myaudi;

import org.dsi.ifc.base.DSIBase;
import org.dsi.ifc.base.DSIFatalException;
import org.dsi.ifc.base.DSINonFatalException;

public interface DSIMyAudi extends DSIBase {
	void setADBImportStatus(long[] ids, int status) throws DSINonFatalException, DSIFatalException;

	void downloadAddressList(int maxAddressesInADB) throws DSINonFatalException, DSIFatalException;

	void downloadAddressList(int maxAddressesInADB, boolean importDownload) throws DSINonFatalException,
			DSIFatalException;

	void allocatePairing(String pairingCode) throws DSINonFatalException, DSIFatalException;

	void removeAddress(long id) throws DSINonFatalException, DSIFatalException;

	void stopAction() throws DSINonFatalException, DSIFatalException;
}
