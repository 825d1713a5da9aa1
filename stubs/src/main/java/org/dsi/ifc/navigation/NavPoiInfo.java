// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.NavPoiInfo (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class NavPoiInfo {
	public long distance;
	public long remainingTime;
	public Location[] poiLocations;
	public String exitNumber;
	public String signpostInfo;
	public int exitIconId;
}
