// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSSoundReproduction (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSSoundReproduction {
	public boolean front;
	public boolean rear;
	public boolean right;
	public boolean left;
}
