// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SSteeringAngleInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SSteeringAngleInfo {
	public int steeringAngleValue;
	public int valueSign;
	public int sensorstatus;
	public int qualityBit;
}
