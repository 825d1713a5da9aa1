// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.CWResult (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class CWResult {
	public int telCWStatus;
	public short telClass;
}
