// Stand-in for the head unit's DSI data class org.dsi.ifc.profilemanager.ProfileInfo (fields as the Transport classes pack them).
package org.dsi.ifc.profilemanager;

public class ProfileInfo {
	public long num;
	public String name;
	public String pin;
	public long homeId;
	public String pairingCode;
	public long[] accessRightsToProfile;
	public boolean openProfileVisible;
}
