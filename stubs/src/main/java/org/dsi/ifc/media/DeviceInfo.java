// Stand-in for the head unit's DSI data class org.dsi.ifc.media.DeviceInfo (fields as the Transport classes pack them).
package org.dsi.ifc.media;

public class DeviceInfo {
	public long deviceID;
	public int deviceType;
	public int resources;
	public int numSlots;
	public int flags;
}
