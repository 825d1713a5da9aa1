// Stand-in for the head unit's DSI data class org.dsi.ifc.mapviewer.CPAvailableRoute (fields as the Transport classes pack them).
package org.dsi.ifc.mapviewer;

public class CPAvailableRoute {
	public CPNavSegmentID navSegmentID;
	public long changeIndicator;
	public boolean isComplete;
}
