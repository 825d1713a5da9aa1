// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.TADVehicleInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class TADVehicleInfo {
	public boolean roofLoad;
	public boolean trailer;
}
