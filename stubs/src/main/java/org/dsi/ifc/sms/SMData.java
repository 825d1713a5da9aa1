// Stand-in for the head unit's DSI data class org.dsi.ifc.sms.SMData (fields as the Transport classes pack them).
package org.dsi.ifc.sms;

public class SMData {
	public int location;
	public String phoneNumber;
	public String matchedName;
	public int type;
	public int status;
	public String text;
	public SMDateTime dateTime;
	public short reference;
	public short concatNrMsgs;
	public short concatIndex;
}
