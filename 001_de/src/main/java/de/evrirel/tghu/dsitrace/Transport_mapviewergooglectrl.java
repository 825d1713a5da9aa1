/*
 * Serialises the layer-property and street-view thumbnail types of the mapviewergooglectrl
 * interface into trace text with the same record layout as the other transport classes. A null
 * becomes "$"; otherwise the class name and colon-separated fields are written inside braces.
 * Array forms add "[]" and pack each element after its own colon. Class objects are loaded by name
 * on first use and cached in the two static fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.mapviewergooglectrl.CPLayerProperty;
import org.dsi.ifc.mapviewergooglectrl.CPStreetViewThumbnail;

public final class Transport_mapviewergooglectrl extends TransportUtils
{
	static Class cpLayerPropertyClass;
	static Class cpStreetViewThumbnailClass;
	
	/**
	 * The two text fields go first, each through encodeBase64, followed by mUId, mParent and mTypr
	 * as decimal integers.
	 */
	public static void packCPLayerProperty(Buffer inBuffer, CPLayerProperty inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpLayerPropertyClass != null ? cpLayerPropertyClass : (cpLayerPropertyClass = loadClass("org.dsi.ifc.mapviewergooglectrl.CPLayerProperty"))).getName());
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBase64(inArg.mIconFilename));
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBase64(inArg.mText));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.mUId));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.mParent));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.mTypr));
			inBuffer.append("}");
		}
	}
	
	public static void packCPLayerPropertyArray(Buffer inBuffer, CPLayerProperty[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpLayerPropertyClass != null ? cpLayerPropertyClass : (cpLayerPropertyClass = loadClass("org.dsi.ifc.mapviewergooglectrl.CPLayerProperty"))).getName());
			inBuffer.append("[]");
			// An empty array gives only the class name and "[]" inside braces, while a null array
			// gives "$".
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewergooglectrl.packCPLayerProperty(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	/**
	 * Four integers come before the two encoded strings: geoX, geoY, thumbnail width and thumbnail
	 * height, then description and url.
	 */
	public static void packCPStreetViewThumbnail(Buffer inBuffer, CPStreetViewThumbnail inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpStreetViewThumbnailClass != null ? cpStreetViewThumbnailClass : (cpStreetViewThumbnailClass = loadClass("org.dsi.ifc.mapviewergooglectrl.CPStreetViewThumbnail"))).getName());
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.geoX));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.geoY));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.thumbnailWidth));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.thumbnailHeight));
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBase64(inArg.description));
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBase64(inArg.url));
			inBuffer.append("}");
		}
	}
	
	public static void packCPStreetViewThumbnailArray(Buffer inBuffer, CPStreetViewThumbnail[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpStreetViewThumbnailClass != null ? cpStreetViewThumbnailClass : (cpStreetViewThumbnailClass = loadClass("org.dsi.ifc.mapviewergooglectrl.CPStreetViewThumbnail"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewergooglectrl.packCPStreetViewThumbnail(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	/**
	 * Converts a missing class into a NoClassDefFoundError, as the other transport classes do;
	 * each class keeps its own copy of this helper.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
