// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.SegmentID (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class SegmentID {
	public int l0;
	public int l1;
	public int l2;
	public int l3;
}
