// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.CalculatedRouteListElement (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class CalculatedRouteListElement {
	public long distance;
	public long eta;
	public long motorwayLength;
	public long tollLength;
	public boolean hasTunnel;
	public boolean hasFerry;
	public boolean isTimeRestricted;
	public boolean hasCarTrain;
	public boolean isSeasonalRestricted;
	public boolean needsVignette;
	public SegmentID[] segmentIDList;
	public int calculationState;
}
