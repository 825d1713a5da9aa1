// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.TADMaxAngles (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class TADMaxAngles {
	public short posMaxRollAngle;
	public short negMaxRollAngle;
	public short posMaxPitchAngle;
	public short negMaxPitchAngle;
}
