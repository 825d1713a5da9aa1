// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.NetworkProvider (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class NetworkProvider {
	public String telLongProviderName;
	public String telNumProviderName;
	public int telProviderState;
}
