// Stand-in for the head unit's DSI data class org.dsi.ifc.timtuner.TIMMemoUsage (fields as the Transport classes pack them).
package org.dsi.ifc.timtuner;

public class TIMMemoUsage {
	public short memoUsage;
	public short freeListRows;
}
