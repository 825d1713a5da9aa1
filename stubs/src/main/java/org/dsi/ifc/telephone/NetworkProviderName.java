// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.NetworkProviderName (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class NetworkProviderName {
	public String telLongProviderName;
	public String telNumProviderName;
	public int telRegMode;
}
