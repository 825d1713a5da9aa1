// Stand-in for the head unit's DSI data class org.dsi.ifc.swdlprogress.DeviceOverviewProgress (fields as the Transport classes pack them).
package org.dsi.ifc.swdlprogress;

public class DeviceOverviewProgress {
	public String fileName;
	public byte progress;
}
