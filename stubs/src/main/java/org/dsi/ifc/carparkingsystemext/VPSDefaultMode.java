// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.VPSDefaultMode (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class VPSDefaultMode {
	public int vPSScreen;
	public int vPSMode;
}
