// Stand-in for the head unit's DSI data class org.dsi.ifc.profilemanager.ProfileSize (fields as the Transport classes pack them).
package org.dsi.ifc.profilemanager;

public class ProfileSize {
	public long num;
	public long size;
}
