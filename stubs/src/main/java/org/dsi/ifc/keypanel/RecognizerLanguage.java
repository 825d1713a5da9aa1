// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.RecognizerLanguage (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class RecognizerLanguage {
	public int keyboardID;
	public String language;
}
