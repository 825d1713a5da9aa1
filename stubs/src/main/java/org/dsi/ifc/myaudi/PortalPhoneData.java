// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalPhoneData.
package org.dsi.ifc.myaudi;

public class PortalPhoneData {
	public String number;
	public long type;

	public PortalPhoneData() {
	}

	public PortalPhoneData(String number, long type) {
		this.number = number;
		this.type = type;
	}

	public String getNumber() {
		return number;
	}

	public long getType() {
		return type;
	}
}
