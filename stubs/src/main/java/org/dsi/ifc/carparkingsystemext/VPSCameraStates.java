// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSCameraStates (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSCameraStates {
	public int rearviewCameraState;
	public int frontviewCameraState;
	public int sideviewLeftCameraState;
	public int sideviewRightCameraState;
}
