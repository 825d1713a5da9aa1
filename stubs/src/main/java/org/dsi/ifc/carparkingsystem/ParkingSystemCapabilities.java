// Stand-in for the head unit's DSI data class org.dsi.ifc.carparkingsystem.ParkingSystemCapabilities (fields as the Transport classes pack them).
package org.dsi.ifc.carparkingsystem;

public class ParkingSystemCapabilities {
	public int parkingSystemFront;
	public int parkingSystemRear;
	public int opticalParkingSystem;
	public int rearviewCamera;
	public int aPSMute;
	public int entertainmentVolume;
	public int sideviewCamera;
}
