// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.CPMapFlag (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class CPMapFlag {
	public int geoX;
	public int geoY;
	public int styleIndex;
	public long handle;
}
