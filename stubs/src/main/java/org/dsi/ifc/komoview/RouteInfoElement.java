// Stand-in for the head unit's DSI data class org.dsi.ifc.komoview.RouteInfoElement (fields as the Transport classes pack them).
package org.dsi.ifc.komoview;

public class RouteInfoElement {
	public String distanceToElement;
	public String estimatedTimeToElement;
	public int routeInformationType;
	public int[] elementIconIDs;
	public String prio1EventText;
	public String roadNumberPrefix;
	public String roadNumberInfix;
	public String roadNumberPostfix;
	public int roadIconID;
	public int exitIconID;
	public String exitNumber;
	public String turnToStreet;
	public String normalInfo;
	public String[] pOIElementNames;
	public ManeuverElement[] maneuverDescriptor;
}
