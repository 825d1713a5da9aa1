// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.DisplayContent (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class DisplayContent {
	public int popup;
	public int screen;
	public int view;
	public int mode;
}
