// Stand-in for the head unit's DSI data class org.dsi.ifc.sound.SoundSetListInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sound;

public class SoundSetListInfo {
	public boolean Normal;
	public boolean Front;
	public boolean Rear;
	public boolean SurroundFront;
	public boolean SurroundRear;
	public boolean All;
	public boolean Symmetric;
	public boolean Driver;
	public boolean ShowRoomMode;
	public boolean SurroundNormal;
	public boolean SurroundDriver;
	public boolean SurroundAll;
	public boolean NaimAudioPhile;
	public boolean DriverOptimised;
	public boolean Balanced;
	public boolean RearOptimised;
	public boolean Enhanced;
	public boolean Classic;
	public boolean DigitalMedia;
	public boolean SpokenWord;
	public boolean NaimPersonalised;
}
