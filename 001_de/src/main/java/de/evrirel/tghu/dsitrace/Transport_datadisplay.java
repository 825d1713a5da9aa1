/*
 * Writes data-display value objects as nested text records into a caller-supplied Buffer,
 * presumably for a trace. Each single-object method appends "{", the fully qualified class name,
 * and each field preceded by ":", then "}". A null object becomes just "$". Each array method
 * appends the class name with "[]" and then packs every element through its single-object method,
 * so elements keep the same null and record rules. The Class objects are looked up on first use
 * and cached in the static fields shared by all the methods.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.datadisplay.CFrameStatus;
import org.dsi.ifc.datadisplay.CVersion;

public final class Transport_datadisplay extends TransportUtils {
    /**
     * Starts null and is filled by the first pack call that needs it, so later calls skip the
     * Class.forName lookup.
     */
    static Class cFrameStatusClass;
    static Class cVersionClass;

    /**
     * Fields are written in the fixed order visibility then reason, so visibility 1 and reason 2
     * give "{org.dsi.ifc.datadisplay.CFrameStatus:1:2}".
     */
    public static void packCFrameStatus(Buffer destination, CFrameStatus source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameStatusClass != null ? cFrameStatusClass : (cFrameStatusClass = classForName("org.dsi.ifc.datadisplay.CFrameStatus"))).getName());
            destination.append(":");
            destination.append(Integer.toString(source.visibility));
            destination.append(":");
            destination.append(Integer.toString(source.reason));
            destination.append("}");
        } 
    }
    /**
     * An element list of [status(1,2), null] gives
     * "{org.dsi.ifc.datadisplay.CFrameStatus[]:{org.dsi.ifc.datadisplay.CFrameStatus:1:2}:$}", and
     * an empty array gives "{org.dsi.ifc.datadisplay.CFrameStatus[]}" with no colon.
     */
    public static void packCFrameStatusArray(Buffer destination, CFrameStatus[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameStatusClass != null ? cFrameStatusClass : (cFrameStatusClass = classForName("org.dsi.ifc.datadisplay.CFrameStatus"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCFrameStatus(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * Byte fields go through Byte.toString and print signed, so a raw byte 0xC8 shows as -56;
     * projectDescription is the only field passed through encodeBase64.
     */
    public static void packCVersion(Buffer destination, CVersion source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cVersionClass != null ? cVersionClass : (cVersionClass = classForName("org.dsi.ifc.datadisplay.CVersion"))).getName());
            destination.append(":");
            destination.append(Integer.toString(source.manufacturer));
            destination.append(":");
            destination.append(Byte.toString(source.productionSWYear));
            destination.append(":");
            destination.append(Byte.toString(source.productionSWCW));
            destination.append(":");
            destination.append(TransportUtils.encodeBase64(source.projectDescription));
            destination.append(":");
            destination.append(Integer.toString(source.country));
            destination.append(":");
            destination.append(Integer.toString(source.variant));
            destination.append(":");
            destination.append(Integer.toString(source.language));
            destination.append(":");
            destination.append(Byte.toString(source.interfaceMinorVersion));
            destination.append(":");
            destination.append(Byte.toString(source.interfaceMajorVersion));
            destination.append(":");
            destination.append(Byte.toString(source.frameVersionNumber));
            destination.append(":");
            destination.append(Byte.toString(source.bitmapVersionNumber));
            destination.append(":");
            destination.append(Integer.toString(source.colorDepth));
            destination.append("}");
        } 
    }
    public static void packCVersionArray(Buffer destination, CVersion[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cVersionClass != null ? cVersionClass : (cVersionClass = classForName("org.dsi.ifc.datadisplay.CVersion"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCVersion(destination, source[i]);
            }
            destination.append("}");
        }
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * pack methods need no throws clause.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
