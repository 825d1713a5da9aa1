// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SServiceCapabilities (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SServiceCapabilities {
	public int vIN;
	public int oilLevel;
	public int batteryChargeState;
	public int aPSAudioMute;
	public int displayTurnMechnic;
	public int displayVelocity;
	public int steeringAngleInfo;
	public int offroadInfo;
	public int keys;
}
