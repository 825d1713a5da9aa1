// Stand-in for the head unit's DSI data class org.dsi.ifc.carseat.RSERestSeatInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carseat;

public class RSERestSeatInfo {
	public boolean restPosition;
	public boolean displayDown;
	public boolean seatMovement;
}
