// Stand-in for the head unit's DSI API: the data connection listener.
package org.dsi.ifc.dataconnection;

import org.dsi.ifc.base.DSIListener;

public interface DSIDataConnectionListener extends DSIListener {
}
