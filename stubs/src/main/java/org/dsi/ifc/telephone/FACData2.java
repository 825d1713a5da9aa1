// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.FACData2 (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class FACData2 {
	public int telFACStatus;
	public int telFacility;
	public short telClass;
}
