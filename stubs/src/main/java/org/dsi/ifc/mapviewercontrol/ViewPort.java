// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.ViewPort (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class ViewPort {
	public CPNavLocationWgs84 position;
	public short rotation;
	public int zoomIdx;
}
