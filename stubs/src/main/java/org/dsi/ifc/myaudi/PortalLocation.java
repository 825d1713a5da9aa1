// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalLocation (WGS84 position in ticks).
package org.dsi.ifc.myaudi;

public class PortalLocation {
	public int longitude;
	public int latitude;

	public PortalLocation() {
	}

	public PortalLocation(int longitude, int latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public String toString() {
		return "PortalLocation[longitude=" + longitude + ", latitude=" + latitude + "]";
	}
}
