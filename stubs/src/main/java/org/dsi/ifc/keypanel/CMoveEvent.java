// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.CMoveEvent (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class CMoveEvent {
	public int sourceID;
	public int startX;
	public int startY;
	public int endX;
	public int endY;
}
