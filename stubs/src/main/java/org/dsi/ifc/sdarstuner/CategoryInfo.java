// Stand-in for the head unit's DSI data class org.dsi.ifc.sdarstuner.CategoryInfo (fields as the Transport classes pack them).
package org.dsi.ifc.sdarstuner;

public class CategoryInfo {
	public short CategoryNumber;
	public String ShortLabel;
	public String FullLabel;
}
