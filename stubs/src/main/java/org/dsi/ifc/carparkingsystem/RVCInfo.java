// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystem.RVCInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystem;

public class RVCInfo {
	public boolean trailerHitched;
	public boolean trunkOpen;
	public boolean speedToHigh;
}
