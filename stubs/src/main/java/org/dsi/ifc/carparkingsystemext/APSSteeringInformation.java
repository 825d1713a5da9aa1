// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystemext.APSSteeringInformation (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystemext;

public class APSSteeringInformation {
	public boolean additionalInfo;
	public int trackDisplay;
	public boolean direction;
	public int radiusRearWheel;
	public int radiusFrontWheel;
}
