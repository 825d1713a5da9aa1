// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.AirSuspensionConfiguration (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class AirSuspensionConfiguration {
	public int device;
	public int model;
	public boolean actualNiveau;
	public boolean targetNiveau;
	public boolean vehicleStatus;
	public AirProfiles airProfiles;
	public DRCProfiles dRCProfiles;
}
