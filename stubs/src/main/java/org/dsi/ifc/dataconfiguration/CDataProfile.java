// Stand-in for the head unit's DSI data class org.dsi.ifc.dataconfiguration.CDataProfile (fields as the Transport classes pack them).
package org.dsi.ifc.dataconfiguration;

public class CDataProfile {
	public int ProfileID;
	public String DataProfileName;
	public String DataAPN;
	public String DataUserName;
	public String DataPassword;
	public int DataAuthentication;
	public String Provider;
}
