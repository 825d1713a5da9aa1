// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.TryBestMatchResultData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class TryBestMatchResultData {
	public Location location;
	public short[] locationDescriptorStates;
}
