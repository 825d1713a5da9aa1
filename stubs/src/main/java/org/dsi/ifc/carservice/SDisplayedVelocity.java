// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SDisplayedVelocity (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SDisplayedVelocity {
	public int velocity;
	public int speedUnit;
}
