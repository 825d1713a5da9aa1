// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.RecognizerMode (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class RecognizerMode {
	public int keyboardID;
	public int recognizerMode;
}
