// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSSupportedRVModes (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSSupportedRVModes {
	public boolean parkbox;
	public boolean parallelToRoad;
	public boolean crossing;
	public boolean trailerAssist;
}
