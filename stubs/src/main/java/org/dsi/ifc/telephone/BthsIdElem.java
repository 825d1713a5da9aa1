// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.BthsIdElem (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class BthsIdElem {
	public boolean valid;
	public int id;
	public String deviceAddress;
}
