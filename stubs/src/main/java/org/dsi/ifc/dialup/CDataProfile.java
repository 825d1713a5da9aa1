// Stand-in for the head unit's DSI data class org.dsi.ifc.dialup.CDataProfile (fields as the Transport classes pack them).
package org.dsi.ifc.dialup;

public class CDataProfile {
	public String dataProfileName;
	public String dataAPN;
	public String dataUserName;
	public String dataPassword;
	public int dataAuthentication;
}
