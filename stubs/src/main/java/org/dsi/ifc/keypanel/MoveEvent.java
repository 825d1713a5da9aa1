// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.MoveEvent (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class MoveEvent {
	public int keyboardID;
	public short startX;
	public short startY;
	public short endX;
	public short endY;
}
