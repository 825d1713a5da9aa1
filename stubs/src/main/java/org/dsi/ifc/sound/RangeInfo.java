// Stand-in for the head unit's DSI data class org.dsi.ifc.sound.RangeInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sound;

public class RangeInfo {
	public short minRange;
	public short maxRange;
}
