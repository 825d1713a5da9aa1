// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SMotorData (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SMotorData {
	public int velocity;
	public int motorRevolution;
	public boolean stopFlag;
}
