/*
 * Serialises map-viewer control data objects into trace text appended to a Buffer. Each pack
 * method writes "$" for null. Otherwise it writes a brace-delimited record that opens with the
 * fully qualified class name and lists the fields, separated by colons, in a fixed order. Array
 * variants write the class name followed by "[]" and then pack each element in turn, so nested
 * records and null elements appear inline. Composite records reuse the other packers: a route
 * packs its segment ID, a position info packs its rectangle, and a view port packs its WGS84
 * position. Class objects are resolved by name once through loadClass and then kept in static
 * fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.mapviewercontrol.CPAvailableRoute;
import org.dsi.ifc.mapviewercontrol.CPMapFlag;
import org.dsi.ifc.mapviewercontrol.CPNavLocationWgs84;
import org.dsi.ifc.mapviewercontrol.CPNavSegmentID;
import org.dsi.ifc.mapviewercontrol.CPPoint;
import org.dsi.ifc.mapviewercontrol.CPPosInfo;
import org.dsi.ifc.mapviewercontrol.CPRect;
import org.dsi.ifc.mapviewercontrol.PoiTypeVisibility;
import org.dsi.ifc.mapviewercontrol.RouteBrowserInfo;
import org.dsi.ifc.mapviewercontrol.ViewPort;

public final class Transport_mapviewercontrol extends TransportUtils
{
	/**
	 * Lazily filled caches of the Class objects whose names head each record. Each starts null, is
	 * set by the first pack call for its type, and is reused by every later call.
	 */
	static Class cpAvailableRouteClass;
	static Class cpMapFlagClass;
	static Class cpNavLocationWgs84Class;
	static Class cpNavSegmentIDClass;
	static Class cpPointClass;
	static Class cpPosInfoClass;
	static Class cpRectClass;
	static Class poiTypeVisibilityClass;
	static Class routeBrowserInfoClass;
	static Class viewPortClass;
	
	/**
	 * Writes the segment ID as a nested record, then the change indicator and the completion flag.
	 * With a null segment ID and changeIndicator 7, the result is
	 * "{org.dsi.ifc.mapviewercontrol.CPAvailableRoute:$:7:" followed by the encoded boolean and
	 * "}".
	 */
	public static void packCPAvailableRoute(Buffer inBuffer, CPAvailableRoute inArg)
	{
		// A null object becomes the single marker "$", which can be told apart from a real record
		// because a record always opens with "{".
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			// The ternary calls loadClass only while the cached field is still null and stores the
			// result, so Class.forName runs once per type rather than on each call. getName gives
			// back the same dotted name that was loaded.
			inBuffer.append((cpAvailableRouteClass != null ? cpAvailableRouteClass : (cpAvailableRouteClass = loadClass("org.dsi.ifc.mapviewercontrol.CPAvailableRoute"))).getName());
			inBuffer.append(":");
			// The nested record's braces sit inside this one, so the outer record's colon count
			// depends on the nested content. The output carries no field names, so only position
			// identifies each value.
			Transport_mapviewercontrol.packCPNavSegmentID(inBuffer, inArg.navSegmentID);
			inBuffer.append(":");
			inBuffer.append(Long.toString(inArg.changeIndicator));
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBoolean(inArg.isComplete)); //bool
			inBuffer.append("}");
		}
	}
	
	/**
	 * An empty array yields "{org.dsi.ifc.mapviewercontrol.CPAvailableRoute[]}" with no colons,
	 * which differs from the "$" written for a null array.
	 */
	public static void packCPAvailableRouteArray(Buffer inBuffer, CPAvailableRoute[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpAvailableRouteClass != null ? cpAvailableRouteClass : (cpAvailableRouteClass = loadClass("org.dsi.ifc.mapviewercontrol.CPAvailableRoute"))).getName());
			inBuffer.append("[]");
			// Each element is preceded by its own colon, so n elements give n separators after the
			// "[]" marker. Null elements come out as "$" through the element packer.
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPAvailableRoute(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packCPMapFlag(Buffer inBuffer, CPMapFlag inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpMapFlagClass != null ? cpMapFlagClass : (cpMapFlagClass = loadClass("org.dsi.ifc.mapviewercontrol.CPMapFlag"))).getName());
			inBuffer.append(":");
			// Coordinates and style index are written as plain decimal integers. A negative value
			// keeps its minus sign, so -5 prints as "-5" and never contains the colon separator.
			inBuffer.append(Integer.toString(inArg.geoX));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.geoY));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.styleIndex));
			inBuffer.append(":");
			inBuffer.append(Long.toString(inArg.handle)); //long
			inBuffer.append("}");
		}
	}
	
	public static void packCPMapFlagArray(Buffer inBuffer, CPMapFlag[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpMapFlagClass != null ? cpMapFlagClass : (cpMapFlagClass = loadClass("org.dsi.ifc.mapviewercontrol.CPMapFlag"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPMapFlag(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packCPNavLocationWgs84(Buffer inBuffer, CPNavLocationWgs84 inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpNavLocationWgs84Class != null ? cpNavLocationWgs84Class : (cpNavLocationWgs84Class = loadClass("org.dsi.ifc.mapviewercontrol.CPNavLocationWgs84"))).getName());
			inBuffer.append(":");
			// Longitude is written before latitude; swapping these lines would swap the axes in
			// every trace, including ViewPort records that nest this one.
			inBuffer.append(Integer.toString(inArg.Longitude));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.Latitude));
			inBuffer.append("}");
		}
	}
	
	public static void packCPNavLocationWgs84Array(Buffer inBuffer, CPNavLocationWgs84[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpNavLocationWgs84Class != null ? cpNavLocationWgs84Class : (cpNavLocationWgs84Class = loadClass("org.dsi.ifc.mapviewercontrol.CPNavLocationWgs84"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPNavLocationWgs84(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packCPNavSegmentID(Buffer inBuffer, CPNavSegmentID inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpNavSegmentIDClass != null ? cpNavSegmentIDClass : (cpNavSegmentIDClass = loadClass("org.dsi.ifc.mapviewercontrol.CPNavSegmentID"))).getName());
			inBuffer.append(":");
			// The four parts of the segment ID are written in order from l0 to l3. With 1, 2, 3
			// and 4 the record reads "{org.dsi.ifc.mapviewercontrol.CPNavSegmentID:1:2:3:4}".
			inBuffer.append(Integer.toString(inArg.l0));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.l1));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.l2));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.l3));
			inBuffer.append("}");
		}
	}
	
	public static void packCPNavSegmentIDArray(Buffer inBuffer, CPNavSegmentID[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpNavSegmentIDClass != null ? cpNavSegmentIDClass : (cpNavSegmentIDClass = loadClass("org.dsi.ifc.mapviewercontrol.CPNavSegmentID"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPNavSegmentID(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packCPPoint(Buffer inBuffer, CPPoint inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpPointClass != null ? cpPointClass : (cpPointClass = loadClass("org.dsi.ifc.mapviewercontrol.CPPoint"))).getName());
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.xPos));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.yPos));
			inBuffer.append("}");
		}
	}
	
	public static void packCPPointArray(Buffer inBuffer, CPPoint[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpPointClass != null ? cpPointClass : (cpPointClass = loadClass("org.dsi.ifc.mapviewercontrol.CPPoint"))).getName());
			inBuffer.append("[]");
			// For a two-element array holding the point (3, 4) and then null, the output is
			// "{org.dsi.ifc.mapviewercontrol.CPPoint[]:{org.dsi.ifc.mapviewercontrol.CPPoint:3:4}:$}".
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPPoint(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packCPPosInfo(Buffer inBuffer, CPPosInfo inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpPosInfoClass != null ? cpPosInfoClass : (cpPosInfoClass = loadClass("org.dsi.ifc.mapviewercontrol.CPPosInfo"))).getName());
			inBuffer.append(":");
			// The info type is written first, then the object ID; the remaining fields follow as
			// nested records and encoded text.
			inBuffer.append(Integer.toString(inArg.eInfoType));
			inBuffer.append(":");
			inBuffer.append(Long.toString(inArg.ObjectId)); //long
			inBuffer.append(":");
			// The location field is handed to the packer in Transport_navigation, so its record
			// layout follows that class rather than this one.
			Transport_navigation.packLocation(inBuffer, inArg.tLocation);
			inBuffer.append(":");
			// The display position reuses packCPRect, which yields a nested rectangle record or
			// "$" when it is null.
			Transport_mapviewercontrol.packCPRect(inBuffer, inArg.displayPosition);
			inBuffer.append(":");
			// Both text fields go through encodeBase64 rather than being appended as they stand.
			inBuffer.append(TransportUtils.encodeBase64(inArg.infoTxt));
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBase64(inArg.URL));
			inBuffer.append("}");
		}
	}
	
	public static void packCPPosInfoArray(Buffer inBuffer, CPPosInfo[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpPosInfoClass != null ? cpPosInfoClass : (cpPosInfoClass = loadClass("org.dsi.ifc.mapviewercontrol.CPPosInfo"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPPosInfo(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packCPRect(Buffer inBuffer, CPRect inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpRectClass != null ? cpRectClass : (cpRectClass = loadClass("org.dsi.ifc.mapviewercontrol.CPRect"))).getName());
			inBuffer.append(":");
			// The values are written in the order kordX, kordY, diffX, diffY. This order also
			// applies to the rectangle nested inside CPPosInfo records.
			inBuffer.append(Integer.toString(inArg.kordX));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.kordY));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.diffX));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.diffY));
			inBuffer.append("}");
		}
	}
	
	public static void packCPRectArray(Buffer inBuffer, CPRect[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((cpRectClass != null ? cpRectClass : (cpRectClass = loadClass("org.dsi.ifc.mapviewercontrol.CPRect"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packCPRect(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packPoiTypeVisibility(Buffer inBuffer, PoiTypeVisibility inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((poiTypeVisibilityClass != null ? poiTypeVisibilityClass : (poiTypeVisibilityClass = loadClass("org.dsi.ifc.mapviewercontrol.PoiTypeVisibility"))).getName());
			inBuffer.append(":");
			// The POI type is written as a decimal long before the visibility flag, which goes
			// through encodeBoolean.
			inBuffer.append(Long.toString(inArg.poiType)); //long
			inBuffer.append(":");
			inBuffer.append(TransportUtils.encodeBoolean(inArg.visible)); //bool
			inBuffer.append("}");
		}
	}
	
	public static void packPoiTypeVisibilityArray(Buffer inBuffer, PoiTypeVisibility[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((poiTypeVisibilityClass != null ? poiTypeVisibilityClass : (poiTypeVisibilityClass = loadClass("org.dsi.ifc.mapviewercontrol.PoiTypeVisibility"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packPoiTypeVisibility(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packRouteBrowserInfo(Buffer inBuffer, RouteBrowserInfo inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((routeBrowserInfoClass != null ? routeBrowserInfoClass : (routeBrowserInfoClass = loadClass("org.dsi.ifc.mapviewercontrol.RouteBrowserInfo"))).getName());
			inBuffer.append(":");
			// The length comes first as a decimal long, then the name as Base64 text. This matches
			// the same-named type packed in Transport_mapviewerrouteblock, apart from the class
			// name.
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
			inBuffer.append((routeBrowserInfoClass != null ? routeBrowserInfoClass : (routeBrowserInfoClass = loadClass("org.dsi.ifc.mapviewercontrol.RouteBrowserInfo"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packRouteBrowserInfo(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	public static void packViewPort(Buffer inBuffer, ViewPort inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((viewPortClass != null ? viewPortClass : (viewPortClass = loadClass("org.dsi.ifc.mapviewercontrol.ViewPort"))).getName());
			inBuffer.append(":");
			// The position is packed as a nested CPNavLocationWgs84 record. It is followed by the
			// rotation, written with Short.toString, and the zoom index.
			Transport_mapviewercontrol.packCPNavLocationWgs84(inBuffer, inArg.position);
			inBuffer.append(":");
			inBuffer.append(Short.toString(inArg.rotation));
			inBuffer.append(":");
			inBuffer.append(Integer.toString(inArg.zoomIdx));
			inBuffer.append("}");
		}
	}
	
	public static void packViewPortArray(Buffer inBuffer, ViewPort[] inArg)
	{
		if (inArg == null)
		{
			inBuffer.append("$");
		}
		else
		{
			inBuffer.append("{");
			inBuffer.append((viewPortClass != null ? viewPortClass : (viewPortClass = loadClass("org.dsi.ifc.mapviewercontrol.ViewPort"))).getName());
			inBuffer.append("[]");
			for (int i = 0; i < inArg.length; i++)
			{
				inBuffer.append(":");
				Transport_mapviewercontrol.packViewPort(inBuffer, inArg[i]);
			}
			inBuffer.append("}");
		}
	}
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so
	 * the pack methods need no throws clause. A missing class therefore aborts packing with an
	 * Error that carries the original message.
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
