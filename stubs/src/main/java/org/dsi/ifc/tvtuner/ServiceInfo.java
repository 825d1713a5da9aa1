// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.ServiceInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class ServiceInfo {
	public String name;
	public long id;
	public int tvtype;
	public int normArea;
}
