// Stand-in for the head unit's DSI data class org.dsi.ifc.sms.SMListEntry (fields as the Transport classes pack them).
package org.dsi.ifc.sms;

public class SMListEntry {
	public long identifier;
	public int location;
	public String phoneNumber;
	public String matchedName;
	public int type;
	public int status;
	public SMDateTime dateTime;
	public short reference;
	public short concatNrMsgs;
	public short concatIndex;
	public int extID;
}
