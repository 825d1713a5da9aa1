// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewer.CPPoint (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewer;

public class CPPoint {
	public int xPos;
	public int yPos;
}
