// Stand-in for the head unit's DSI data class org.dsi.ifc.keypanel.CharacterEvent (fields as the Transport classes pack them).
package org.dsi.ifc.keypanel;

public class CharacterEvent {
	public int keyboardID;
	public String recognizedCharacters;
}
