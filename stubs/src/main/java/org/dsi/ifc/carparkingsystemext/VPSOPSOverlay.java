// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSOPSOverlay (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSOPSOverlay {
	public boolean rearview;
	public boolean frontview;
	public boolean sideview;
	public boolean birdview;
}
