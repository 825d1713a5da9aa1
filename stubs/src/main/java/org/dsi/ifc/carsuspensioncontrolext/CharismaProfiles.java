// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.CharismaProfiles (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class CharismaProfiles {
	public boolean dynamic;
	public boolean automatic;
	public boolean comfort;
	public boolean individual;
	public boolean offroad;
	public boolean economy;
	public boolean race;
}
