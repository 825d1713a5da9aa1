// Stand-in for the head unit's DSI data class org.dsi.ifc.sound.HeadphoneInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sound;

public class HeadphoneInfo {
	public boolean MU_Headphone1;
	public boolean RU_Headphone1;
	public boolean RU_Headphone2;
	public boolean RSE_Headphone1;
	public boolean RSE_Headphone2;
}
