// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.CPRect (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class CPRect {
	public int kordX;
	public int kordY;
	public int diffX;
	public int diffY;
}
