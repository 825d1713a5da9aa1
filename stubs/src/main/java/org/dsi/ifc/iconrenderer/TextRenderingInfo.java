// Stand-in for the head unit's DSI data class org.dsi.ifc.iconrenderer.TextRenderingInfo (fields as the Transport classes pack them).
package org.dsi.ifc.iconrenderer;

public class TextRenderingInfo {
	public int fontreference;
	public int fontSize;
	public int fontColor;
	public int deltaX;
	public int deltaY;
}
