// Stand-in for the head unit's DSI data class org.dsi.ifc.myaudi.PortalADBEntry (an address book entry of the portal).
package org.dsi.ifc.myaudi;

public class PortalADBEntry {
	public long entryID;
	public int entryType;
	public String generalDescription;
	public String additionalDescription;
	public int voiceTagID;
	public int preferedNumber;
	public long oadbHashcode;
	public long initialNoNavHashcode;
	public PortalPersonalData personalData;
	public PortalMessagingData[] messagingData;
	public PortalAddressData[] addressData;
	public PortalPhoneData[] phoneData;
	public PortalNavigationData[] navigationData;

	public int getEntryType() {
		return entryType;
	}

	public String toString() {
		return "PortalADBEntry[entryID=" + entryID + ", generalDescription=" + generalDescription + "]";
	}
}
