// Stand-in for the head unit's DSI data class org.dsi.ifc.sms.SMStatusReportData (fields as the Transport classes pack them).
package org.dsi.ifc.sms;

public class SMStatusReportData {
	public int location;
	public String destinationNumber;
	public String matchedName;
	public int messageStatus;
	public int deliveryStatus;
	public SMDateTime sendDateTime;
	public SMDateTime deliverDateTime;
}
