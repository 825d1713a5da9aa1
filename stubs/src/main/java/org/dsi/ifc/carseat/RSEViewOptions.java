// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.RSEViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class RSEViewOptions {
	public ViewOption displayMoveState;
	public ViewOption restSeatInfo;
	public ViewOption displayOutOfView;
}
