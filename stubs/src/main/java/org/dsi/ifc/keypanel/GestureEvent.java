// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.GestureEvent (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class GestureEvent {
	public int keyboardID;
	public int gestureType;
}
