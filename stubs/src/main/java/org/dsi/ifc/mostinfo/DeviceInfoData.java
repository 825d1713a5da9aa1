// Stand-in for the head unit's DSI data class org.dsi.ifc.mostinfo.DeviceInfoData (fields as the Transport classes pack them).
package org.dsi.ifc.mostinfo;

public class DeviceInfoData {
	public int sourceAddress;
	public short instID;
	public short deviceInfoID;
}
