// Stand-in for the head unit's DSI data class org.dsi.ifc.swdlselection.ConfigInfo (fields as the Transport classes pack them).
package org.dsi.ifc.swdlselection;

public class ConfigInfo {
	public String componentName;
	public String[] packets;
	public String[] configs;
}
