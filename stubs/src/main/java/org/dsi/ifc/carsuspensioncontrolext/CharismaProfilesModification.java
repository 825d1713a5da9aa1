// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.CharismaProfilesModification (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class CharismaProfilesModification {
	public int dynamic;
	public int automatic;
	public int comfort;
	public int individual;
	public int offroad;
	public int economy;
	public int race;
}
