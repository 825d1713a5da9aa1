/*
 * Writes mapviewer values into a Buffer as text, each value as "{fully qualified class
 * name:field:field...}" and each null as "$". Every type has a single-value method and an array
 * method. The array method writes "{name[]" and then, for each element, ":" followed by the
 * single-value method's output. Nested values are written by calling the matching pack method, so
 * the output nests braces. CPPosInfo hands its location to Transport_navigation. Class objects are
 * looked up lazily by name through classForName and cached in static fields that every call
 * shares.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.mapviewer.CPAvailableRoute;
import org.dsi.ifc.mapviewer.CPMapFlag;
import org.dsi.ifc.mapviewer.CPNavLocationWgs84;
import org.dsi.ifc.mapviewer.CPNavSegmentID;
import org.dsi.ifc.mapviewer.CPPoint;
import org.dsi.ifc.mapviewer.CPPosInfo;
import org.dsi.ifc.mapviewer.CPRect;
import org.dsi.ifc.mapviewer.PoiTypeVisibility;
import org.dsi.ifc.mapviewer.RouteBrowserInfo;
import org.dsi.ifc.mapviewer.ViewPort;

public final class Transport_mapviewer extends TransportUtils {
    /**
     * Each Class field starts null and is set by the first pack call for its type that gets a
     * non-null argument. Later calls reuse it. The array method and the single-value method of a
     * type share one field, so whichever runs first fills it. The fields are read only for
     * getName().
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
     * The segment ID is written inline as a full nested group. For example, l0..l3 = 1,2,3,4 with
     * changeIndicator 7 and a complete route give
     * "{...CPAvailableRoute:{...CPNavSegmentID:1:2:3:4}:7:" followed by encodeBoolean's output and
     * "}". A null segment ID shows up as "$" in that position.
     */
    public static void packCPAvailableRoute(Buffer s, CPAvailableRoute obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpAvailableRouteClass ? (cpAvailableRouteClass = classForName("org.dsi.ifc.mapviewer.CPAvailableRoute")) : cpAvailableRouteClass).getName());
        s.append(":");
        packCPNavSegmentID(s, obj.navSegmentID);
        s.append(":");
        s.append(Long.toString(obj.changeIndicator));
        s.append(":");
        s.append(TransportUtils.encodeBoolean(obj.isComplete));
        s.append("}");
    }

    /**
     * A zero-length array gives "{org.dsi.ifc.mapviewer.CPAvailableRoute[]}" with no element
     * separators. This differs from a null array, which gives "$".
     */
    public static void packCPAvailableRouteArray(Buffer s, CPAvailableRoute[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpAvailableRouteClass ? (cpAvailableRouteClass = classForName("org.dsi.ifc.mapviewer.CPAvailableRoute")) : cpAvailableRouteClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPAvailableRoute(s, m[i]);
        }
        s.append("}");
    }

    /**
     * Three int fields and one long are written as plain decimal in declaration order: geoX, geoY,
     * styleIndex, handle. Negative values keep their "-" sign, because Integer.toString and
     * Long.toString are used.
     */
    public static void packCPMapFlag(Buffer s, CPMapFlag obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpMapFlagClass ? (cpMapFlagClass = classForName("org.dsi.ifc.mapviewer.CPMapFlag")) : cpMapFlagClass).getName());
        s.append(":");
        s.append(Integer.toString(obj.geoX));
        s.append(":");
        s.append(Integer.toString(obj.geoY));
        s.append(":");
        s.append(Integer.toString(obj.styleIndex));
        s.append(":");
        s.append(Long.toString(obj.handle));
        s.append("}");
    }

    public static void packCPMapFlagArray(Buffer s, CPMapFlag[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpMapFlagClass ? (cpMapFlagClass = classForName("org.dsi.ifc.mapviewer.CPMapFlag")) : cpMapFlagClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPMapFlag(s, m[i]);
        }
        s.append("}");
    }

    /**
     * Longitude is written before Latitude. The two ints appear exactly as stored, with no
     * scaling.
     */
    public static void packCPNavLocationWgs84(Buffer s, CPNavLocationWgs84 obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpNavLocationWgs84Class ? (cpNavLocationWgs84Class = classForName("org.dsi.ifc.mapviewer.CPNavLocationWgs84")) : cpNavLocationWgs84Class).getName());
        s.append(":");
        s.append(Integer.toString(obj.Longitude));
        s.append(":");
        s.append(Integer.toString(obj.Latitude));
        s.append("}");
    }

    public static void packCPNavLocationWgs84Array(Buffer s, CPNavLocationWgs84[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpNavLocationWgs84Class ? (cpNavLocationWgs84Class = classForName("org.dsi.ifc.mapviewer.CPNavLocationWgs84")) : cpNavLocationWgs84Class).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPNavLocationWgs84(s, m[i]);
        }
        s.append("}");
    }

    /**
     * The four int parts are written in the fixed order l0, l1, l2, l3. Position in the output is
     * the only thing that tells them apart.
     */
    public static void packCPNavSegmentID(Buffer s, CPNavSegmentID obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpNavSegmentIDClass ? (cpNavSegmentIDClass = classForName("org.dsi.ifc.mapviewer.CPNavSegmentID")) : cpNavSegmentIDClass).getName());
        s.append(":");
        s.append(Integer.toString(obj.l0));
        s.append(":");
        s.append(Integer.toString(obj.l1));
        s.append(":");
        s.append(Integer.toString(obj.l2));
        s.append(":");
        s.append(Integer.toString(obj.l3));
        s.append("}");
    }

    public static void packCPNavSegmentIDArray(Buffer s, CPNavSegmentID[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpNavSegmentIDClass ? (cpNavSegmentIDClass = classForName("org.dsi.ifc.mapviewer.CPNavSegmentID")) : cpNavSegmentIDClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPNavSegmentID(s, m[i]);
        }
        s.append("}");
    }

    /**
     * Writes xPos, then yPos, as decimal ints.
     */
    public static void packCPPoint(Buffer s, CPPoint obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpPointClass ? (cpPointClass = classForName("org.dsi.ifc.mapviewer.CPPoint")) : cpPointClass).getName());
        s.append(":");
        s.append(Integer.toString(obj.xPos));
        s.append(":");
        s.append(Integer.toString(obj.yPos));
        s.append("}");
    }

    public static void packCPPointArray(Buffer s, CPPoint[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpPointClass ? (cpPointClass = classForName("org.dsi.ifc.mapviewer.CPPoint")) : cpPointClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPPoint(s, m[i]);
        }
        s.append("}");
    }

    /**
     * This method mixes three sources. Scalars are written directly, tLocation is delegated to
     * Transport_navigation.packLocation, and displayPosition goes to packCPRect in this class.
     * Each delegate writes "$" for a null field, so the slot count between the colons stays fixed.
     */
    public static void packCPPosInfo(Buffer s, CPPosInfo obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpPosInfoClass ? (cpPosInfoClass = classForName("org.dsi.ifc.mapviewer.CPPosInfo")) : cpPosInfoClass).getName());
        s.append(":");
        s.append(Integer.toString(obj.eInfoType));
        s.append(":");
        s.append(Long.toString(obj.ObjectId));
        s.append(":");
        Transport_navigation.packLocation(s, obj.tLocation);
        s.append(":");
        packCPRect(s, obj.displayPosition);
        s.append(":");
        // infoTxt is the only text field here. It goes through TransportUtils.encodeBase64 instead
        // of being written directly.
        s.append(TransportUtils.encodeBase64(obj.infoTxt));
        s.append("}");
    }

    public static void packCPPosInfoArray(Buffer s, CPPosInfo[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpPosInfoClass ? (cpPosInfoClass = classForName("org.dsi.ifc.mapviewer.CPPosInfo")) : cpPosInfoClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPPosInfo(s, m[i]);
        }
        s.append("}");
    }

    /**
     * Fields are written in the order kordX, kordY, diffX, diffY, all as decimal ints. For
     * example, 10,20,5,5 gives "{org.dsi.ifc.mapviewer.CPRect:10:20:5:5}".
     */
    public static void packCPRect(Buffer s, CPRect obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpRectClass ? (cpRectClass = classForName("org.dsi.ifc.mapviewer.CPRect")) : cpRectClass).getName());
        s.append(":");
        s.append(Integer.toString(obj.kordX));
        s.append(":");
        s.append(Integer.toString(obj.kordY));
        s.append(":");
        s.append(Integer.toString(obj.diffX));
        s.append(":");
        s.append(Integer.toString(obj.diffY));
        s.append("}");
    }

    public static void packCPRectArray(Buffer s, CPRect[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == cpRectClass ? (cpRectClass = classForName("org.dsi.ifc.mapviewer.CPRect")) : cpRectClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packCPRect(s, m[i]);
        }
        s.append("}");
    }

    /**
     * poiType is a long written in decimal, and visible is written through
     * TransportUtils.encodeBoolean.
     */
    public static void packPoiTypeVisibility(Buffer s, PoiTypeVisibility obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == poiTypeVisibilityClass ? (poiTypeVisibilityClass = classForName("org.dsi.ifc.mapviewer.PoiTypeVisibility")) : poiTypeVisibilityClass).getName());
        s.append(":");
        s.append(Long.toString(obj.poiType));
        s.append(":");
        s.append(TransportUtils.encodeBoolean(obj.visible));
        s.append("}");
    }

    public static void packPoiTypeVisibilityArray(Buffer s, PoiTypeVisibility[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == poiTypeVisibilityClass ? (poiTypeVisibilityClass = classForName("org.dsi.ifc.mapviewer.PoiTypeVisibility")) : poiTypeVisibilityClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packPoiTypeVisibility(s, m[i]);
        }
        s.append("}");
    }

    /**
     * The long length comes first, then the name through encodeBase64. A null RouteBrowserInfo
     * writes only "$", and no name lookup happens.
     */
    public static void packRouteBrowserInfo(Buffer s, RouteBrowserInfo obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == routeBrowserInfoClass ? (routeBrowserInfoClass = classForName("org.dsi.ifc.mapviewer.RouteBrowserInfo")) : routeBrowserInfoClass).getName());
        s.append(":");
        s.append(Long.toString(obj.lengthOfSelectedSegments));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.name));
        s.append("}");
    }

    public static void packRouteBrowserInfoArray(Buffer s, RouteBrowserInfo[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == routeBrowserInfoClass ? (routeBrowserInfoClass = classForName("org.dsi.ifc.mapviewer.RouteBrowserInfo")) : routeBrowserInfoClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packRouteBrowserInfo(s, m[i]);
        }
        s.append("}");
    }

    /**
     * position is nested through packCPNavLocationWgs84. Rotation is a short and zoomIdx an int,
     * both in decimal. For example, position (100,200), rotation 90 and zoomIdx 3 give
     * "{...ViewPort:{...CPNavLocationWgs84:100:200}:90:3}".
     */
    public static void packViewPort(Buffer s, ViewPort obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == viewPortClass ? (viewPortClass = classForName("org.dsi.ifc.mapviewer.ViewPort")) : viewPortClass).getName());
        s.append(":");
        packCPNavLocationWgs84(s, obj.position);
        s.append(":");
        s.append(Short.toString(obj.rotation));
        s.append(":");
        s.append(Integer.toString(obj.zoomIdx));
        s.append("}");
    }

    /**
     * Each element is preceded by ":". An array of two ViewPorts therefore gives
     * "{org.dsi.ifc.mapviewer.ViewPort[]:{...}:{...}}", and a null element gives ":$".
     */
    public static void packViewPortArray(Buffer s, ViewPort[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == viewPortClass ? (viewPortClass = classForName("org.dsi.ifc.mapviewer.ViewPort")) : viewPortClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packViewPort(s, m[i]);
        }
        s.append("}");
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping the message. The
     * lazy lookups in every pack method can then sit inside an expression with no try/catch. A
     * failure surfaces as an Error on the first pack call for that type.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); /* Not supposed to happen */
        }
    }
}
