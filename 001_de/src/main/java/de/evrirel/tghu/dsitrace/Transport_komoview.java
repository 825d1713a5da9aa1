/*
 * Writes komoview navigation values into a Buffer as a text trace, each value in the form "{class
 * name:field:field...}" and each null as "$". Arrays use the class name plus "[]" and then one
 * ":"-prefixed entry per element. RouteInfoElement nests its own ManeuverElement array, so the
 * output holds nested braces and cannot be split on every colon. Each class name is resolved once
 * through classForName and kept in a static field that all calls to this class share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.komoview.ManeuverElement;
import org.dsi.ifc.komoview.RouteInfoElement;

public final class Transport_komoview extends TransportUtils {
    /**
     * Null until the first non-null ManeuverElement or array is packed, then reused. It only
     * supplies the name written after the opening brace, which is the same string passed to
     * classForName.
     */
    static Class maneuverElementClass;
    static Class routeInfoElementClass;


    /**
     * Fields go out in a fixed order: element, direction, attribute. For example, element 3,
     * direction 1 and attribute 0 give "{org.dsi.ifc.komoview.ManeuverElement:3:1:0}".
     */
    public static void packManeuverElement(Buffer s, ManeuverElement obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == maneuverElementClass ? (maneuverElementClass = classForName("org.dsi.ifc.komoview.ManeuverElement")) : maneuverElementClass).getName());
        s.append(":");
        s.append(Integer.toString(obj.element));
        s.append(":");
        s.append(Short.toString(obj.direction));
        s.append(":");
        s.append(Short.toString(obj.attribute));
        s.append("}");
    }

    /**
     * An empty array still writes its header, giving "{org.dsi.ifc.komoview.ManeuverElement[]}". A
     * null entry inside the array becomes ":$" through packManeuverElement.
     */
    public static void packManeuverElementArray(Buffer s, ManeuverElement[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == maneuverElementClass ? (maneuverElementClass = classForName("org.dsi.ifc.komoview.ManeuverElement")) : maneuverElementClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packManeuverElement(s, m[i]);
        }
        s.append("}");
    }

    public static void packRouteInfoElement(Buffer s, RouteInfoElement obj) {
        if (null == obj) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == routeInfoElementClass ? (routeInfoElementClass = classForName("org.dsi.ifc.komoview.RouteInfoElement")) : routeInfoElementClass).getName());
        s.append(":");
        // Text fields pass through TransportUtils.encodeBase64, while int fields are written as
        // plain decimal.
        s.append(TransportUtils.encodeBase64(obj.distanceToElement));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.estimatedTimeToElement));
        s.append(":");
        s.append(Integer.toString(obj.routeInformationType));
        s.append(":");
        TransportUtils.packIntArray(s, obj.elementIconIDs);
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.prio1EventText));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.roadNumberPrefix));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.roadNumberInfix));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.roadNumberPostfix));
        s.append(":");
        s.append(Integer.toString(obj.roadIconID));
        s.append(":");
        s.append(Integer.toString(obj.exitIconID));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.exitNumber));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.turnToStreet));
        s.append(":");
        s.append(TransportUtils.encodeBase64(obj.normalInfo));
        s.append(":");
        TransportUtils.packStringArray(s, obj.pOIElementNames);
        s.append(":");
        // The nested array is written inside this element's braces, so a reader must match braces
        // to find where this element ends.
        packManeuverElementArray(s, obj.maneuverDescriptor);
        s.append("}");
    }

    public static void packRouteInfoElementArray(Buffer s, RouteInfoElement[] m) {
        if (null == m) {
            s.append("$");
            return;
        }
        s.append("{");
        s.append((null == routeInfoElementClass ? (routeInfoElementClass = classForName("org.dsi.ifc.komoview.RouteInfoElement")) : routeInfoElementClass).getName());
        s.append("[]");
        for (int i = 0; i < m.length; i++) {
            s.append(":"); packRouteInfoElement(s, m[i]);
        }
        s.append("}");
    }


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so the lazy
     * lookups inside the pack methods need no try/catch.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage()); /* Not supposed to happen */
        }
    }
}
