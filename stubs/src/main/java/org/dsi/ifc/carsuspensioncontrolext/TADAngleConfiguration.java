// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.TADAngleConfiguration (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class TADAngleConfiguration {
	public short rollAngleMaxScale;
	public short rollAngleStartSoftWarning;
	public short rollAngleStartHardWarning;
	public short pitchAngleMaxScale;
	public short pitchAngleStartSoftWarning;
	public short pitchAngleStartHardWarning;
}
