// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrol.CharismaCapabilities (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrol;

public class CharismaCapabilities {
	public int driveConcept;
	public int steering;
	public int suspensionControl;
	public int quattroSport;
	public int automaticGear;
	public int dynamicSteering;
}
