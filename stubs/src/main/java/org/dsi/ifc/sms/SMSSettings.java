// Stand-in for the head unit's DSI data class org.dsi.ifc.sms.SMSSettings (fields as the Transport classes pack them).
package org.dsi.ifc.sms;

public class SMSSettings {
	public short validity;
	public int deliveryReport;
	public int storeSMOnSend;
}
