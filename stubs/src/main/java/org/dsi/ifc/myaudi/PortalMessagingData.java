// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalMessagingData.
package org.dsi.ifc.myaudi;

public class PortalMessagingData {
	public long messageType;
	public String email;
	public String url;
}
