// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.TADCurrentAngles (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class TADCurrentAngles {
	public short rollAngle;
	public short pitchAngle;
}
