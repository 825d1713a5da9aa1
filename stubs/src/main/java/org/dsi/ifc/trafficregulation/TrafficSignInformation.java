// Stand-in for the head unit's DSI data class org.dsi.ifc.trafficregulation.TrafficSignInformation (fields as the Transport classes pack them).
package org.dsi.ifc.trafficregulation;

public class TrafficSignInformation {
	public int highestPrioritySign;
	public int secondHighestPrioritySign;
	public int informationText;
	public int variant;
	public int trafficSignOne;
	public int warningSignOne;
	public int additionalSignOne;
	public int trafficSignTwo;
	public int warningSignTwo;
	public int additionalSignTwo;
	public int trafficSignThree;
	public int warningSignThree;
	public int additionalSignThree;
}
