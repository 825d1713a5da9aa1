// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.CPPoint (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class CPPoint {
	public int xPos;
	public int yPos;
}
