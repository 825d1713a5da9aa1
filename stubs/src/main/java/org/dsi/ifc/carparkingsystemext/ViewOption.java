// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.ViewOption (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class ViewOption {
	public int state;
	public int reason;
}
