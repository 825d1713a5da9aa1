// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavTraceListData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavTraceListData {
	public String name;
	public SegmentID traceID;
	public int startLongitude;
	public int startLatitude;
	public int endLongitude;
	public int endLatitude;
	public long length;
}
