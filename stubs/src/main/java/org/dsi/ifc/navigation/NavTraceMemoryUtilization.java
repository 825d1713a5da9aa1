// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavTraceMemoryUtilization (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavTraceMemoryUtilization {
	public long firstTrackpoint;
	public long numberOfTrackpoints;
	public short utilization;
	public int recordingDistance;
	public int remainingDistance;
	public int remainingTime;
}
