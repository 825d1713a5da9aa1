// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSInfo {
	public boolean limitedFunctionality;
	public boolean trunkOpen;
}
