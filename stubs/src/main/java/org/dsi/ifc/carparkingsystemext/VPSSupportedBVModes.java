// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSSupportedBVModes (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSSupportedBVModes {
	public boolean parkbox;
	public boolean offroad;
	public boolean mainMode;
}
