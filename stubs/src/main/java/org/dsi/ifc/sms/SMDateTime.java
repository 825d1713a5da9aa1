// Stand-in for the head unit's DSI data class org.dsi.ifc.sms.SMDateTime (fields as the Transport classes pack them).
package org.dsi.ifc.sms;

public class SMDateTime {
	public short year;
	public short month;
	public short day;
	public short hour;
	public short minute;
	public short second;
}
