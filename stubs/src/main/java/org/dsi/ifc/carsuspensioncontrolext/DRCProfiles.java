// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.DRCProfiles (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class DRCProfiles {
	public boolean dRCProfile1;
	public boolean dRCProfile2;
	public boolean dRCProfile3;
}
