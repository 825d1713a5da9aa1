// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSSupportedFVModes (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSSupportedFVModes {
	public boolean parkbox;
	public boolean offroad;
	public boolean crossing;
}
