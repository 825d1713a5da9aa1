// Stand-in for the head unit's DSI data class org.dsi.ifc.tts.TTSInfo (fields as the Transport classes pack them).
package org.dsi.ifc.tts;

public class TTSInfo {
	public short source;
	public int audioInfo;
}
