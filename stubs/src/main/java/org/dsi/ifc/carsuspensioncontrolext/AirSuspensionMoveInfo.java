// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.AirSuspensionMoveInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class AirSuspensionMoveInfo {
	public int actualNiveau;
	public int targetNiveau;
	public int vehicleStatus;
}
