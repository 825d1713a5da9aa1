// Stand-in for the head unit's DSI data class org.dsi.ifc.sms.SMStorage (fields as the Transport classes pack them).
package org.dsi.ifc.sms;

public class SMStorage {
	public int location;
	public int numStoredSM;
	public int maxNumSM;
}
