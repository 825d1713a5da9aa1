/*
 * Writes the second-generation data-display value objects into a Buffer as nested text records.
 * Each object becomes "{", its fully qualified class name, ":"-separated fields, and "}". A null
 * object becomes "$". Arrays become "{Name[]" followed by ":" and each packed element, then "}".
 * Several records embed others: display requests hold frame-request arrays, display status holds
 * frame-info arrays, update requests hold frame-update arrays, and a version holds a project-info
 * record and a short array. Those nested records are written inline by calling the matching pack
 * method, so a record's text can contain further braces and colons. Class objects are resolved
 * lazily and cached in static fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.datadisplayddp2.CDisplayRequest;
import org.dsi.ifc.datadisplayddp2.CDisplayStatus;
import org.dsi.ifc.datadisplayddp2.CFrameInfo;
import org.dsi.ifc.datadisplayddp2.CFrameRequest;
import org.dsi.ifc.datadisplayddp2.CFrameUpdate;
import org.dsi.ifc.datadisplayddp2.CProjectInfo;
import org.dsi.ifc.datadisplayddp2.CUpdateRequest;
import org.dsi.ifc.datadisplayddp2.CVersion;

public final class Transport_datadisplayddp2 extends TransportUtils {
    /**
     * Each field caches the Class for one value type. It stays null until the first pack call for
     * that type, which resolves it through classForName. Both the single and the array method of a
     * type share the same field.
     */
    static Class cDisplayRequestClass;
    static Class cDisplayStatusClass;
    static Class cFrameInfoClass;
    static Class cFrameRequestClass;
    static Class cFrameUpdateClass;
    static Class cProjectInfoClass;
    static Class cUpdateRequestClass;
    static Class cVersionClass;

    /**
     * numFrames is written before the frame-request array exactly as stored. Nothing here checks
     * it against the array length, so the count and the number of packed elements can differ in
     * the output.
     */
    public static void packCDisplayRequest(Buffer destination, CDisplayRequest source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cDisplayRequestClass != null ? cDisplayRequestClass : (cDisplayRequestClass = classForName("org.dsi.ifc.datadisplayddp2.CDisplayRequest"))).getName());
            destination.append(":");
            destination.append(Short.toString(source.numFrames));
            destination.append(":");
            // Written inline through packCFrameRequestArray, so a request with numFrames 1 and one
            // frame (7,2) yields
            // "{...CDisplayRequest:1:{...CFrameRequest[]:{...CFrameRequest:7:2}}}". A reader must
            // track brace depth, because splitting on ":" alone would cut through the nested
            // records.
            packCFrameRequestArray(destination, source.frameRequest);
            destination.append("}");
        } 
    }
    /**
     * Each element goes through packCDisplayRequest, so null elements show as "$" and non-null
     * ones carry their own nested frame-request arrays.
     */
    public static void packCDisplayRequestArray(Buffer destination, CDisplayRequest[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cDisplayRequestClass != null ? cDisplayRequestClass : (cDisplayRequestClass = classForName("org.dsi.ifc.datadisplayddp2.CDisplayRequest"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCDisplayRequest(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * contextID goes through Integer.toString, while reason and numVisible go through
     * Short.toString. The frameInfo array closes the record.
     */
    public static void packCDisplayStatus(Buffer destination, CDisplayStatus source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cDisplayStatusClass != null ? cDisplayStatusClass : (cDisplayStatusClass = classForName("org.dsi.ifc.datadisplayddp2.CDisplayStatus"))).getName());
            destination.append(":");
            destination.append(Integer.toString(source.contextID));
            destination.append(":");
            destination.append(Short.toString(source.reason));
            destination.append(":");
            destination.append(Short.toString(source.numVisible));
            destination.append(":");
            // A null frameInfo array is written as "$" by packCFrameInfoArray. The field separator
            // before it is still present, so the record keeps its field count.
            packCFrameInfoArray(destination, source.frameInfo);
            destination.append("}");
        } 
    }
    public static void packCDisplayStatusArray(Buffer destination, CDisplayStatus[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cDisplayStatusClass != null ? cDisplayStatusClass : (cDisplayStatusClass = classForName("org.dsi.ifc.datadisplayddp2.CDisplayStatus"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCDisplayStatus(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * frameID 3, eventFocus 0 and offset 12 give
     * "{org.dsi.ifc.datadisplayddp2.CFrameInfo:3:0:12}".
     */
    public static void packCFrameInfo(Buffer destination, CFrameInfo source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameInfoClass != null ? cFrameInfoClass : (cFrameInfoClass = classForName("org.dsi.ifc.datadisplayddp2.CFrameInfo"))).getName());
            destination.append(":");
            destination.append(Short.toString(source.frameID));
            destination.append(":");
            destination.append(Short.toString(source.eventFocus));
            destination.append(":");
            destination.append(Short.toString(source.offset));
            destination.append("}");
        } 
    }
    /**
     * Also used by packCDisplayStatus for its nested frameInfo field. An empty array yields only
     * the bracketed class name and the closing brace.
     */
    public static void packCFrameInfoArray(Buffer destination, CFrameInfo[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameInfoClass != null ? cFrameInfoClass : (cFrameInfoClass = classForName("org.dsi.ifc.datadisplayddp2.CFrameInfo"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCFrameInfo(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * Two short fields, frameID then request. This is the element format used inside
     * packCDisplayRequest's frameRequest array.
     */
    public static void packCFrameRequest(Buffer destination, CFrameRequest source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameRequestClass != null ? cFrameRequestClass : (cFrameRequestClass = classForName("org.dsi.ifc.datadisplayddp2.CFrameRequest"))).getName());
            destination.append(":");
            destination.append(Short.toString(source.frameID));
            destination.append(":");
            destination.append(Short.toString(source.request));
            destination.append("}");
        } 
    }
    /**
     * Called from packCDisplayRequest for the nested frameRequest field and usable on its own for
     * top-level arrays.
     */
    public static void packCFrameRequestArray(Buffer destination, CFrameRequest[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameRequestClass != null ? cFrameRequestClass : (cFrameRequestClass = classForName("org.dsi.ifc.datadisplayddp2.CFrameRequest"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCFrameRequest(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * frameID then offset. This is the element format inside a CUpdateRequest's frameUpdate array.
     */
    public static void packCFrameUpdate(Buffer destination, CFrameUpdate source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameUpdateClass != null ? cFrameUpdateClass : (cFrameUpdateClass = classForName("org.dsi.ifc.datadisplayddp2.CFrameUpdate"))).getName());
            destination.append(":");
            destination.append(Short.toString(source.frameID));
            destination.append(":");
            destination.append(Short.toString(source.offset));
            destination.append("}");
        } 
    }
    /**
     * Called from packCUpdateRequest. Null elements inside the array appear as "$" between the
     * separators.
     */
    public static void packCFrameUpdateArray(Buffer destination, CFrameUpdate[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cFrameUpdateClass != null ? cFrameUpdateClass : (cFrameUpdateClass = classForName("org.dsi.ifc.datadisplayddp2.CFrameUpdate"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCFrameUpdate(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * Five int fields in the order brand, classification, generation, derivate, addition. The
     * record also appears nested as one field of a packed CVersion.
     */
    public static void packCProjectInfo(Buffer destination, CProjectInfo source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cProjectInfoClass != null ? cProjectInfoClass : (cProjectInfoClass = classForName("org.dsi.ifc.datadisplayddp2.CProjectInfo"))).getName());
            destination.append(":");
            destination.append(Integer.toString(source.brand));
            destination.append(":");
            destination.append(Integer.toString(source.classification));
            destination.append(":");
            destination.append(Integer.toString(source.generation));
            destination.append(":");
            destination.append(Integer.toString(source.derivate));
            destination.append(":");
            destination.append(Integer.toString(source.addition));
            destination.append("}");
        } 
    }
    /**
     * Each element is packed by packCProjectInfo, so the output matches the nested form used
     * inside CVersion.
     */
    public static void packCProjectInfoArray(Buffer destination, CProjectInfo[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cProjectInfoClass != null ? cProjectInfoClass : (cProjectInfoClass = classForName("org.dsi.ifc.datadisplayddp2.CProjectInfo"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCProjectInfo(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * Same shape as packCDisplayRequest: a stored count followed by an inline array. The count is
     * written unchecked against the array length.
     */
    public static void packCUpdateRequest(Buffer destination, CUpdateRequest source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cUpdateRequestClass != null ? cUpdateRequestClass : (cUpdateRequestClass = classForName("org.dsi.ifc.datadisplayddp2.CUpdateRequest"))).getName());
            destination.append(":");
            destination.append(Short.toString(source.numFrames));
            destination.append(":");
            // A null frameUpdate array becomes "$" in this position.
            packCFrameUpdateArray(destination, source.frameUpdate);
            destination.append("}");
        } 
    }
    /**
     * Elements are packed one by one, each nesting its own frame-update array.
     */
    public static void packCUpdateRequestArray(Buffer destination, CUpdateRequest[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cUpdateRequestClass != null ? cUpdateRequestClass : (cUpdateRequestClass = classForName("org.dsi.ifc.datadisplayddp2.CUpdateRequest"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCUpdateRequest(destination, source[i]);
            }
            destination.append("}");
        }
    }
    /**
     * Writes eighteen fields in fixed order. swInfo goes through encodeBase64 and windowCaching
     * through encodeBoolean. projectInfo is a nested record, and frameIDs is packed last by
     * packShortArray. Changing the order of these appends changes the text layout of every traced
     * version.
     */
    public static void packCVersion(Buffer destination, CVersion source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cVersionClass != null ? cVersionClass : (cVersionClass = classForName("org.dsi.ifc.datadisplayddp2.CVersion"))).getName());
            destination.append(":");
            destination.append(Short.toString(source.ident));
            destination.append(":");
            destination.append(Integer.toString(source.manufacturer));
            destination.append(":");
            destination.append(TransportUtils.encodeBase64(source.swInfo));
            destination.append(":");
            // The nested CProjectInfo record, or "$" when projectInfo is null, takes up one field
            // position between colons.
            packCProjectInfo(destination, source.projectInfo);
            destination.append(":");
            destination.append(Integer.toString(source.protocolVersion));
            destination.append(":");
            destination.append(Integer.toString(source.characterVersion));
            destination.append(":");
            destination.append(Integer.toString(source.symbolVersion));
            destination.append(":");
            destination.append(Integer.toString(source.frameVersion));
            destination.append(":");
            destination.append(Integer.toString(source.bitmapVersion));
            destination.append(":");
            destination.append(Integer.toString(source.displayInfo));
            destination.append(":");
            destination.append(TransportUtils.encodeBoolean(source.windowCaching));
            destination.append(":");
            destination.append(Short.toString(source.numEntriesMenu));
            destination.append(":");
            destination.append(Short.toString(source.numEntriesSubmenu));
            destination.append(":");
            destination.append(Short.toString(source.numEntriesPopup));
            destination.append(":");
            destination.append(Short.toString(source.numLaneGuidanceBoxes));
            destination.append(":");
            // numFramesIDs is written as a stored count separate from the frameIDs array that
            // follows. The two are not compared.
            destination.append(Short.toString(source.numFramesIDs));
            destination.append(":");
            TransportUtils.packShortArray(destination, source.frameIDs);
            destination.append("}");
        } 
    }
    /**
     * Null elements appear as "$", and non-null ones carry their nested project-info and
     * short-array fields.
     */
    public static void packCVersionArray(Buffer destination, CVersion[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cVersionClass != null ? cVersionClass : (cVersionClass = classForName("org.dsi.ifc.datadisplayddp2.CVersion"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCVersion(destination, source[i]);
            }
            destination.append("}");
        }
    }

    /**
     * Resolves a class by name and rethrows a missing class as NoClassDefFoundError. A failed
     * lookup leaves the cache field null, so the next pack call tries again.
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
