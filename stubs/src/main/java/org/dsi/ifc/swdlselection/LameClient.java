// Stand-in for the head unit's DSI data class org.dsi.ifc.swdlselection.LameClient (fields as the Transport classes pack them).
package org.dsi.ifc.swdlselection;

public class LameClient {
	public String deviceId;
	public int mostId;
}
