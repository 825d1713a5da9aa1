// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.CTouchEvent (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class CTouchEvent {
	public int sourceID;
	public int touchType;
	public int x;
	public int y;
}
