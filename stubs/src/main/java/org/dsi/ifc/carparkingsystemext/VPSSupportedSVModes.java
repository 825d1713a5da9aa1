// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSSupportedSVModes (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSSupportedSVModes {
	public boolean offroad;
	public boolean rightSideview;
	public boolean leftSideview;
	public boolean leftRightSideview;
	public boolean onlySideview;
}
