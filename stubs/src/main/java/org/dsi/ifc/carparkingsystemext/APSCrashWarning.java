// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSCrashWarning (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSCrashWarning {
	public APSCrashWarningFrontRear sectorsFront;
	public APSCrashWarningFrontRear sectorsRear;
	public APSCrashWarningRightLeft sectorsRight;
	public APSCrashWarningRightLeft sectorsLeft;
}
