// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.FACData1 (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class FACData1 {
	public int telFACMode;
	public int telFacility;
	public String telFACPwd;
	public short telClass;
}
