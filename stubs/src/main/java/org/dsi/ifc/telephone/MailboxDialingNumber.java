// Stand-in for the head unit's DSI data class org.dsi.ifc.telephone.MailboxDialingNumber (fields as the Transport classes pack them).
package org.dsi.ifc.telephone;

public class MailboxDialingNumber {
	public int mailboxIdentifier;
	public String mailboxNumber;
	public boolean tonnpiValid;
	public int tonnpi;
	public boolean alphaIdentifierValid;
	public String alphaIdentifier;
	public boolean extConfCapValid;
	public int extConfCap;
	public boolean extInfoValid;
	public String extInfo;
}
