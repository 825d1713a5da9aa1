// Stand-in for the head unit's DSI data class org.dsi.ifc.sound.LowerEntInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sound;

public class LowerEntInfo {
	public int connection;
	public int terminal;
	public int entType;
	public short volume;
}
