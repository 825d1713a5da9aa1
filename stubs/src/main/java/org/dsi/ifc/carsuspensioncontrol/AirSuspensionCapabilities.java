// Stand-in for the head unit's DSI data class org.dsi.ifc.carsuspensioncontrol.AirSuspensionCapabilities (fields as the Transport classes pack them).
package org.dsi.ifc.carsuspensioncontrol;

public class AirSuspensionCapabilities {
	public int deviceInfo;
	public int modelInfo;
	public int trailermode;
	public int carJackMode;
	public int loadingMode;
	public int profileHighMode1;
	public int profileHighMode2;
	public int profileSportMode1;
	public int profileSportMode2;
	public int profileDynamicMode;
	public int profileComfortMode;
	public int profileAutomaticMode;
	public int profileDRC1;
	public int profileDRC2;
	public int profileDRC3;
}
