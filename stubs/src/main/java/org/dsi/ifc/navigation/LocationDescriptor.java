// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.LocationDescriptor (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class LocationDescriptor {
	public int selectionCriterion;
	public int dataType;
	public String data;
	public int longitude;
	public int latitude;
}
