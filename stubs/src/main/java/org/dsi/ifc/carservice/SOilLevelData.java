// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SOilLevelData (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SOilLevelData {
	public short oilRefill;
	public short oilLevel;
	public boolean oilSystemActive;
	public boolean notUnderHotRunningConditions;
	public boolean congestionWarningActive;
	public boolean indicationActive;
	public boolean minWarnActive;
	public boolean sensorErrorActive;
	public boolean tiltActive;
	public boolean underFillWarninActive;
	public boolean oilLevelNotAvailable;
	public boolean oilOk;
	public boolean runningMotorActive;
	public boolean motorAltActive;
	public boolean checkOilActive;
}
