// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.RouteBrowserInfo (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class RouteBrowserInfo {
	public long lengthOfSelectedSegments;
	public String name;
}
