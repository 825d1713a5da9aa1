// Stand-in for the head unit's DSI data class org.dsi.ifc.tvtuner.EWSInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tvtuner;

public class EWSInfo {
	public long id;
	public EWSTime warningTime;
	public int warningType;
	public int affectedArea;
	public short[] areaCodeList;
}
