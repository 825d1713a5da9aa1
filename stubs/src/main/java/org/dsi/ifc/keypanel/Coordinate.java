// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.Coordinate (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class Coordinate {
	public int keyboardID;
	public short x;
	public short y;

	public Coordinate(int keyboardID, short x, short y) {
		this.keyboardID = keyboardID;
		this.x = x;
		this.y = y;
	}
}
