// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.TADAngleInstallation (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class TADAngleInstallation {
	public boolean rollAngle;
	public boolean pitchAngle;
}
