// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.LISpellerData (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class LISpellerData {
	public short[] spellerStateData;
}
