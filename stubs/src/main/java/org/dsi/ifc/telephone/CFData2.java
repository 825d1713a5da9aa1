// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.CFData2 (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class CFData2 {
	public int telCFStatus;
	public int telCFCondition;
	public String telCFNumber;
	public short telClass;
	public short telNumType;
	public short telCFTime;
}
