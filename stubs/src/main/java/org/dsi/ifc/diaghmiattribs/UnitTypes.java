// Stand-in for the head unit's DSI data class org.dsi.ifc.diaghmiattribs.UnitTypes (fields as the Transport classes pack them).
package org.dsi.ifc.diaghmiattribs;

public class UnitTypes {
	public int temperatureUnit;
	public int distanceSpeedUnit;
	public int pressureUnit;
	public int volumeUnit;
	public int clockFormat;
	public int dateFormat;
	public int consumptionUnit;
}
