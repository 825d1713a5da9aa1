/*
 * Serialises RouteBrowserInfo from the mapviewerrouteblock interface into trace text, either as
 * "$" for null or as a braced record of class name, length and Base64 name. An array form writes
 * each element after its own colon. The class object is cached in a static field after the first
 * load.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.mapviewerrouteblock.RouteBrowserInfo;

public final class Transport_mapviewerrouteblock extends TransportUtils
{
	static Class routeBrowserInfoClass;
	
	public static void packRouteBrowserInfo(Buffer inBuffer, RouteBrowserInfo inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			// This loads the mapviewerrouteblock type, not the same-named mapviewercontrol one, so
			// records from the two packages carry different class names.
			inBuffer.append((routeBrowserInfoClass != null ? routeBrowserInfoClass : (routeBrowserInfoClass = loadClass("org.dsi.ifc.mapviewerrouteblock.RouteBrowserInfo"))).getName());
			inBuffer.append(":");
			inBuffer.append(Long.toString(inArg.lengthOfSelectedSegments)); //long
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBase64(inArg.name));
			inBuffer.append("}");
		}
	}
	
	public static void packRouteBrowserInfoArray(Buffer inBuffer, RouteBrowserInfo[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((routeBrowserInfoClass != null ? routeBrowserInfoClass : (routeBrowserInfoClass = loadClass("org.dsi.ifc.mapviewerrouteblock.RouteBrowserInfo"))).getName());
			inBuffer.append("[]");
			// Each element, including a null written as "$", follows its own colon.
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewerrouteblock.packRouteBrowserInfo(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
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
