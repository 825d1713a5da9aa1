// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalAddressData.
package org.dsi.ifc.myaudi;

public class PortalAddressData {
	public long addressType;
	public String street;
	public String locality;
	public String country;
	public String postOfficeBox;
	public String region;
	public String postalCode;
	public String unstructured;

	public PortalAddressData() {
	}

	public PortalAddressData(long addressType, String street, String locality, String country, String postOfficeBox,
			String region, String postalCode, String unstructured) {
		this.addressType = addressType;
		this.street = street;
		this.locality = locality;
		this.country = country;
		this.postOfficeBox = postOfficeBox;
		this.region = region;
		this.postalCode = postalCode;
		this.unstructured = unstructured;
	}
}
