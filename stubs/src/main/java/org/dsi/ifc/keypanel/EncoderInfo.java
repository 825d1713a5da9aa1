// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.EncoderInfo (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class EncoderInfo {
	public int keyboardID;
	public int keyIndex;
	public byte incCounter;

	public EncoderInfo(int keyboardID, int keyIndex, byte incCounter) {
		this.keyboardID = keyboardID;
		this.keyIndex = keyIndex;
		this.incCounter = incCounter;
	}
}
