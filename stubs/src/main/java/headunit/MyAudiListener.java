// Stand-in for the HMI's myAudi listener: prints every callback of the DSIMyAudi service.
package headunit;

import org.dsi.ifc.myaudi.DSIMyAudiListener;
import org.dsi.ifc.myaudi.PortalADBEntry;

public class MyAudiListener implements DSIMyAudiListener {

	public void downloadAddressListResult(PortalADBEntry[] addressList, int status, int remaining) {
		System.out.println("[HMI] downloadAddressListResult status=" + status + " remaining=" + remaining
				+ " entries=" + (addressList == null ? "null" : String.valueOf(addressList.length)));
		for (int i = 0; addressList != null && i < addressList.length; i++) {
			PortalADBEntry entry = addressList[i];
			System.out.println("[HMI]   " + entry.entryID + " " + entry.generalDescription
					+ (entry.phoneData.length > 0 ? " " + entry.phoneData[0].number : "")
					+ (entry.addressData.length > 0 ? ", " + entry.addressData[0].street + ", "
							+ entry.addressData[0].postalCode + " " + entry.addressData[0].locality : "")
					+ (entry.navigationData.length > 0 ? ", at " + entry.navigationData[0].geoPosition : ""));
		}
	}

	public void stopActionResult(int status) {
		System.out.println("[HMI] stopActionResult status=" + status);
	}

	public void asyncException(int errorCode, String errorMessage, int requestType) {
		System.out.println("[HMI] asyncException " + errorCode + " " + errorMessage + " " + requestType);
	}
}
