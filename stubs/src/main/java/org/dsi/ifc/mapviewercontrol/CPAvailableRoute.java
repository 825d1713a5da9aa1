// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewercontrol.CPAvailableRoute (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewercontrol;

public class CPAvailableRoute {
	public CPNavSegmentID navSegmentID;
	public long changeIndicator;
	public boolean isComplete;
}
