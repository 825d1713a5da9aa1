// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSSupportedViews (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSSupportedViews {
	public boolean rearview;
	public boolean frontview;
	public boolean leftSideview;
	public boolean rightsideview;
	public boolean birdview;
}
