// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrolext.AirSuspensionViewOptions (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrolext;

public class AirSuspensionViewOptions {
	public ViewOption trailermode;
	public ViewOption carJackMode;
	public ViewOption liftMode;
	public ViewOption activeProfile;
	public ViewOption loadingMode;
}
