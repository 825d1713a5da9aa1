// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSCrashWarningRightLeft (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSCrashWarningRightLeft {
	public boolean front;
	public boolean frontMiddle;
	public boolean rearMiddle;
	public boolean rear;
}
