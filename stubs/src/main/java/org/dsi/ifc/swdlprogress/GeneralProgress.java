// Stand-in for the head unit's DSI data class org.dsi.ifc.swdlprogress.GeneralProgress (fields as the Transport classes pack them).
package org.dsi.ifc.swdlprogress;

public class GeneralProgress {
	public short currentStage;
	public short maxStage;
	public short finishedDevicesWithoutError;
	public short updatingDevices;
	public short unavailableDevices;
	public short finishedDevicesWithError;
	public short activeDevices;
}
