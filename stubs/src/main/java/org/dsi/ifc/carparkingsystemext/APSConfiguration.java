// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSConfiguration (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSConfiguration {
	public short numberFrontSectors;
	public short numberRearSectors;
	public short numberRightSectors;
	public short numberLeftSectors;
	public int wheelbase;
	public boolean crashWarning;
	public boolean steeringInformation;
}
