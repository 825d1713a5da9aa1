// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewer.PoiTypeVisibility (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewer;

public class PoiTypeVisibility {
	public long poiType;
	public boolean visible;
}
