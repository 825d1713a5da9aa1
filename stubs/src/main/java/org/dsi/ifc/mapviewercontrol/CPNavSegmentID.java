// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.CPNavSegmentID (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class CPNavSegmentID {
	public int l0;
	public int l1;
	public int l2;
	public int l3;
}
