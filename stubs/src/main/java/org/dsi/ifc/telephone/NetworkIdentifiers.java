// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.NetworkIdentifiers (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class NetworkIdentifiers {
	public String iMSI;
	public String sIMID;
	public String nAD_IMEI;
	public String mE_IMEI;
	public String mE_BDADDR;
	public int telNetIdAvail_IMSI;
	public int telNetIdAvail_SIMID;
	public int telNetIdAvail_NAD_IMEI;
	public int telNetIdAvail_ME_IMEI;
	public int telNetIdAvail_ME_BDADDR;
}
