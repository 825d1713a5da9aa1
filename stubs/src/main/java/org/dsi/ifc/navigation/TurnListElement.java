// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.TurnListElement (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class TurnListElement {
	public long distance;
	public long eta;
	public ManeuverElement[] maneuver;
	public String turnToStreet;
	public String normalInfo;
	public String roadNumberPrefix;
	public String roadNumberInfix;
	public String roadNumberPostfix;
	public int roadIconId;
	public int exitIconId;
	public String exitNumber;
}
