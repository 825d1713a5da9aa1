// Stand-in for the head unit's DSI API: the data connection service (the myAudi bundle only tracks it).
package org.dsi.ifc.dataconnection;

import org.dsi.ifc.base.DSIBase;

public interface DSIDataConnection extends DSIBase {
}
