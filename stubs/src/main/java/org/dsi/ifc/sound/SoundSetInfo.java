// Stand-in for the head unit's DSI data class org.dsi.ifc.sound.SoundSetInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sound;

public class SoundSetInfo {
	public int connection;
	public int terminal;
	public int set;
}
