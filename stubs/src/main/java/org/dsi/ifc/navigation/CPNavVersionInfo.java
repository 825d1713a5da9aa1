// Stand-in for the head unit's DSI data class org.dsi.ifc.navigation.CPNavVersionInfo (fields as the Transport classes pack them).
package org.dsi.ifc.navigation;

public class CPNavVersionInfo {
	public String navVersion;
}
