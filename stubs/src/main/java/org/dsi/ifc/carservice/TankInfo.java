// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.TankInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class TankInfo {
	public boolean fuelwarning;
	public boolean fuelLevelState;
}
