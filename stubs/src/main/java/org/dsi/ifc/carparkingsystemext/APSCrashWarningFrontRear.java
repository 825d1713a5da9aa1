// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSCrashWarningFrontRear (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSCrashWarningFrontRear {
	public boolean left;
	public boolean leftMiddle;
	public boolean rightMiddle;
	public boolean right;
}
