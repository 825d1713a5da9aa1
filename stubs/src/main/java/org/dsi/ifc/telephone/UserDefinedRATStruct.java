// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.UserDefinedRATStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class UserDefinedRATStruct {
	public int UserDefinedRAT;
	public boolean bDisplayUserDefinedRAT;
	public boolean bUserDefinedRATIsSelectable;
}
