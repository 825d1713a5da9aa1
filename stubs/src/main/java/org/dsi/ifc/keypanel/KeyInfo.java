// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.KeyInfo (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class KeyInfo {
	public int keyboardID;
	public int keyEvent;
	public int keyEventType;

	public KeyInfo(int keyboardID, int keyEvent, int keyEventType) {
		this.keyboardID = keyboardID;
		this.keyEvent = keyEvent;
		this.keyEventType = keyEventType;
	}
}
