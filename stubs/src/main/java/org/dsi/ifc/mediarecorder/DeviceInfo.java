// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.DeviceInfo (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class DeviceInfo {
	public long deviceID;
	public int deviceType;
	public int resources;
	public int numSlots;
	public int flags;
}
