// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SOffroadInfo (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SOffroadInfo {
	public boolean offroadLowGear;
	public boolean offroadCentralLock;
	public boolean offroadRearLock;
}
