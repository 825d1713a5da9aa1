// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.ValueListStatus (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class ValueListStatus {
	public int Status;
	public int NumberOfAvailableItems;
	public int Distance;
}
