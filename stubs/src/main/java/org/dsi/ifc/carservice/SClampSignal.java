// Stand-in for the head unit's DSI data class org.dsi.ifc.carservice.SClampSignal (fields as the Transport classes pack them).
package org.dsi.ifc.carservice;

public class SClampSignal {
	public boolean clamp_S;
	public boolean clamp_15;
	public boolean clamp_x;
	public boolean clamp_50;
	public short availableRemoteKeys;
	public short requiredRemoteKeys;
	public short currentRemoteKey;
}
