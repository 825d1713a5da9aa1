// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.RegisterStateStruct (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class RegisterStateStruct {
	public int telRegisterState;
	public String telLongProviderName;
	public String telNumProviderName;
	public int telRegMode;
	public boolean homeCountry;
}
