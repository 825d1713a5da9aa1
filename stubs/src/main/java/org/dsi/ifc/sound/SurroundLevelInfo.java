// Stand-in for the head unit's DSI data class org.dsi.ifc.sound.SurroundLevelInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sound;

public class SurroundLevelInfo {
	public int connection;
	public int terminal;
	public short level;
}
