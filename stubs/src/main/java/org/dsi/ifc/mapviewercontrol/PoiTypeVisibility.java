// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.PoiTypeVisibility (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class PoiTypeVisibility {
	public long poiType;
	public boolean visible;
}
