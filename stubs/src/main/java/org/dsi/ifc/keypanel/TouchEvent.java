// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.TouchEvent (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class TouchEvent {
	public int keyboardID;
	public int keyEvent;
	public short x;
	public short y;

	public TouchEvent(int keyboardID, int keyEvent, short x, short y) {
		this.keyboardID = keyboardID;
		this.keyEvent = keyEvent;
		this.x = x;
		this.y = y;
	}
}
