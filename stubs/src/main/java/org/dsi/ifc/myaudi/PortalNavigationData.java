// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalNavigationData.
package org.dsi.ifc.myaudi;

public class PortalNavigationData {
	public long naviType;
	public boolean topDestination;
	public PortalLocation naviLocation;
	public long version;
	public String geoPosition;
	public String street;
	public String locality;

	public PortalNavigationData() {
	}

	public PortalNavigationData(long naviType, boolean topDestination, PortalLocation naviLocation, long version,
			String geoPosition, String street, String locality) {
		this.naviType = naviType;
		this.topDestination = topDestination;
		this.naviLocation = naviLocation;
		this.version = version;
		this.geoPosition = geoPosition;
		this.street = street;
		this.locality = locality;
	}

	public long getNaviType() {
		return naviType;
	}

	public long getVersion() {
		return version;
	}

	public String getGeoPosition() {
		return geoPosition;
	}

	public String getStreet() {
		return street;
	}

	public String getLocality() {
		return locality;
	}
}
