// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.ServiceCodeTypeStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class ServiceCodeTypeStruct {
	public int telDialNumberType;
	public String telServiceCode;
	public int telServiceCodeRequestType;
}
