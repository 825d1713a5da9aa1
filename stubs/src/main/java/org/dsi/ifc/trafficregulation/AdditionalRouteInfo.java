// Stand-in for the head unit's DSI data class org.dsi.ifc.trafficregulation.AdditionalRouteInfo (fields as the Transport classes pack them).
package org.dsi.ifc.trafficregulation;

public class AdditionalRouteInfo {
	public long distanceFromNextDestination;
	public org.dsi.ifc.navigation.Location addionalInfoObject;
	public RoadClassSpeedInfo[] roadClassSpeedInfo;
}
