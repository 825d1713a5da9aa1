/*
 * Converts objects of the org.dsi.ifc.navigation types into text appended to a Buffer, with one
 * static pack method per type and a matching Array method for arrays of that type. Each object is
 * written as an opening brace, the type's fully qualified name, each field preceded by a colon,
 * and a closing brace. A null reference of any handled type becomes a single dollar sign. Nested
 * objects and arrays are written by calling the other pack methods in place, so a whole object
 * tree is flattened in one pass. Each type's Class object is looked up through loadClass on first
 * use and kept in a static field that the element method and the array method share.
 */
package de.evrirel.tghu.dsitrace;

/**
 * packer class. 
 * transports the data types of org.dsi.ifc.navigation.
 */
public final class Transport_navigation extends TransportUtils {
    
    /**
     * Writes one CPNavVersionInfo as "{", the type name, ":", the encoded navVersion and "}". With
     * one field the record has exactly one top-level colon. For a null argument only "$" is
     * appended, with no braces.
     */
    public static void packCPNavVersionInfo(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.CPNavVersionInfo value) {
        // The "$" marker stands in for the whole record, so a containing record or array still
        // gets exactly one token in that slot and its count of top-level colons does not change.
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        // The ternary loads the Class on first use, stores it in cpNavVersionInfoClass and reuses
        // it on later calls. getName returns the same fully qualified string that was passed to
        // Class.forName, so the written name equals the literal. If loading fails, the error
        // propagates and the "{" already appended stays in the buffer.
        buffer.append((cpNavVersionInfoClass == null ? (cpNavVersionInfoClass = loadClass("org.dsi.ifc.navigation.CPNavVersionInfo")) : cpNavVersionInfoClass).getName());
        buffer.append(":");
        // navVersion goes through the inherited encodeBase64 helper, so what appears for a null or
        // empty value depends on that helper and not on this method.
        buffer.append(encodeBase64(value.navVersion));
        buffer.append("}");
    }
    
    /**
     * Writes "{", the type name, "[]", then ":" plus one packed record per element, then "}". For
     * example, two entries whose second is null give
     * "{org.dsi.ifc.navigation.CPNavVersionInfo[]:{org.dsi.ifc.navigation.CPNavVersionInfo:<v>}:$}",
     * where <v> is the encoded version. No length is written, so a reader counts the top-level
     * colons.
     */
    public static void packCPNavVersionInfoArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.CPNavVersionInfo[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((cpNavVersionInfoClass == null ? (cpNavVersionInfoClass = loadClass("org.dsi.ifc.navigation.CPNavVersionInfo")) : cpNavVersionInfoClass).getName());
        // The "[]" suffix is the only thing that tells an array apart from a single record of the
        // same type, because both begin with the same brace and name.
        buffer.append("[]");
        // A colon comes before each element rather than between elements. An empty array therefore
        // yields "{org.dsi.ifc.navigation.CPNavVersionInfo[]}" with no colon, which stays distinct
        // from the "$" written for a null array.
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packCPNavVersionInfo(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Stays null until the first call of either method above, and is then reused so that later
     * calls skip Class.forName. Both the element method and the array method read and fill it.
     */
    static Class cpNavVersionInfoClass;
        
    /**
     * Writes thirteen fields in a fixed order: distance, eta, motorwayLength and tollLength as
     * decimal long text; six booleans through encodeBoolean; the nested SegmentID array; and
     * calculationState. For example, distance 12000 and eta 540 start the text as
     * "{org.dsi.ifc.navigation.CalculatedRouteListElement:12000:540:".
     */
    public static void packCalculatedRouteListElement(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.CalculatedRouteListElement value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((calculatedRouteListElementClass == null ? (calculatedRouteListElementClass = loadClass("org.dsi.ifc.navigation.CalculatedRouteListElement")) : calculatedRouteListElementClass).getName());
        buffer.append(":");
        // Long.toString writes plain decimal with a leading minus for negative values, so -1
        // appears as "-1" and no padding or grouping is used.
        buffer.append(Long.toString(value.distance));
        buffer.append(":");
        buffer.append(Long.toString(value.eta));
        buffer.append(":");
        buffer.append(Long.toString(value.motorwayLength));
        buffer.append(":");
        buffer.append(Long.toString(value.tollLength));
        buffer.append(":");
        buffer.append(encodeBoolean(value.hasTunnel));
        buffer.append(":");
        buffer.append(encodeBoolean(value.hasFerry));
        buffer.append(":");
        buffer.append(encodeBoolean(value.isTimeRestricted));
        buffer.append(":");
        buffer.append(encodeBoolean(value.hasCarTrain));
        buffer.append(":");
        buffer.append(encodeBoolean(value.isSeasonalRestricted));
        buffer.append(":");
        buffer.append(encodeBoolean(value.needsVignette));
        buffer.append(":");
        // The segment list is written inline with its own braces, so its inner colons sit one
        // brace level deeper. A reader that splits this record into fields must track brace depth
        // rather than split on every colon. A null list becomes "$".
        packSegmentIDArray(buffer, value.segmentIDList);
        buffer.append(":");
        // calculationState comes after the nested list, so where it sits in the text depends on
        // the full length of that list. Reordering these lines changes the field order a reader
        // expects.
        buffer.append(Integer.toString(value.calculationState));
        buffer.append("}");
    }
    
    /**
     * Uses the same array layout as the other Array methods. Each element is a full record that
     * carries its own SegmentID array, so two "[]" levels can appear inside one another.
     */
    public static void packCalculatedRouteListElementArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.CalculatedRouteListElement[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((calculatedRouteListElementClass == null ? (calculatedRouteListElementClass = loadClass("org.dsi.ifc.navigation.CalculatedRouteListElement")) : calculatedRouteListElementClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packCalculatedRouteListElement(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Shared cache for CalculatedRouteListElement. It is also filled when
     * packRgRouteCostChangeInformation writes its two route records.
     */
    static Class calculatedRouteListElementClass;
        
    /**
     * Writes DirectionRelative and then DirectionAbsolute as short decimals. For example, -45 and
     * 90 give "{org.dsi.ifc.navigation.DirectionToWaypoint:-45:90}". Short.toString covers -32768
     * to 32767.
     */
    public static void packDirectionToWaypoint(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.DirectionToWaypoint value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((directionToWaypointClass == null ? (directionToWaypointClass = loadClass("org.dsi.ifc.navigation.DirectionToWaypoint")) : directionToWaypointClass).getName());
        buffer.append(":");
        buffer.append(Short.toString(value.DirectionRelative));
        buffer.append(":");
        buffer.append(Short.toString(value.DirectionAbsolute));
        buffer.append("}");
    }
    
    /**
     * Array form of packDirectionToWaypoint. It writes "$" for null, "{...DirectionToWaypoint[]}"
     * when empty, and otherwise one colon-prefixed record per element.
     */
    public static void packDirectionToWaypointArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.DirectionToWaypoint[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((directionToWaypointClass == null ? (directionToWaypointClass = loadClass("org.dsi.ifc.navigation.DirectionToWaypoint")) : directionToWaypointClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packDirectionToWaypoint(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the DirectionToWaypoint Class after its first lookup.
     */
    static Class directionToWaypointClass;
        
    /**
     * Writes flag, value, flag, value: showDistance, distance, showBargraph, bargraph. Each int is
     * written even when its flag is false, so the record always has four fields. For example,
     * false, 0, true, 40 gives "...:<f>:0:<t>:40}", where <f> and <t> are the encoded booleans.
     */
    public static void packDistanceToNextManeuver(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.DistanceToNextManeuver value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((distanceToNextManeuverClass == null ? (distanceToNextManeuverClass = loadClass("org.dsi.ifc.navigation.DistanceToNextManeuver")) : distanceToNextManeuverClass).getName());
        buffer.append(":");
        buffer.append(encodeBoolean(value.showDistance));
        buffer.append(":");
        buffer.append(Integer.toString(value.distance));
        buffer.append(":");
        buffer.append(encodeBoolean(value.showBargraph));
        buffer.append(":");
        buffer.append(Integer.toString(value.bargraph));
        buffer.append("}");
    }
    
    /**
     * Array form of packDistanceToNextManeuver. Every non-null element adds exactly four top-level
     * fields inside its own braces.
     */
    public static void packDistanceToNextManeuverArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.DistanceToNextManeuver[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((distanceToNextManeuverClass == null ? (distanceToNextManeuverClass = loadClass("org.dsi.ifc.navigation.DistanceToNextManeuver")) : distanceToNextManeuverClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packDistanceToNextManeuver(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the DistanceToNextManeuver Class after its first lookup.
     */
    static Class distanceToNextManeuverClass;
        
    /**
     * Writes id and flag as decimal longs, then the encoded title. The layout matches
     * packRRListElement field for field, so only the written type name tells the two records
     * apart.
     */
    public static void packLDListElement(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.LDListElement value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((ldListElementClass == null ? (ldListElementClass = loadClass("org.dsi.ifc.navigation.LDListElement")) : ldListElementClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.id));
        buffer.append(":");
        buffer.append(Long.toString(value.flag));
        buffer.append(":");
        buffer.append(encodeBase64(value.title));
        buffer.append("}");
    }
    
    /**
     * Array form of packLDListElement. A null element inside a non-null array is written as "$" in
     * its slot.
     */
    public static void packLDListElementArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.LDListElement[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((ldListElementClass == null ? (ldListElementClass = loadClass("org.dsi.ifc.navigation.LDListElement")) : ldListElementClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packLDListElement(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the LDListElement Class after its first lookup.
     */
    static Class ldListElementClass;
        /**
         * Writes a single field, spellerStateData, by delegating to the inherited packShortArray.
         * The text between the colon and the closing brace is whatever that helper appends for the
         * array or for null.
         */
        public static void packLISpellerData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.LISpellerData value) {
            if (value == null) {
                buffer.append("$");
                return;
            }
            buffer.append("{");
            buffer.append((liSpellerDataClass == null ? (liSpellerDataClass = loadClass("org.dsi.ifc.navigation.LISpellerData")) : liSpellerDataClass).getName());
            buffer.append(":");
            packShortArray(buffer, value.spellerStateData);
            buffer.append("}");
        }
         
        /**
         * Array form of packLISpellerData. Each element is a record that holds a short array, so
         * brace levels nest as array, record, inner array.
         */
        public static void packLISpellerDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.LISpellerData[] value) {
            if (value == null) {
                buffer.append("$");
                return;
            }
            buffer.append("{");
            buffer.append((liSpellerDataClass == null ? (liSpellerDataClass = loadClass("org.dsi.ifc.navigation.LISpellerData")) : liSpellerDataClass).getName());
            buffer.append("[]");
            for (int i = 0; i < value.length; i++) {
                buffer.append(":");
                packLISpellerData(buffer, value[i]);
            }
            buffer.append("}");
        }
        
    /**
     * Holds the LISpellerData Class after its first lookup.
     */
    static Class liSpellerDataClass;
        
    /**
     * Writes the nested element list first, then hasNextPage and hasPrevPage. With an empty list
     * the result is
     * "{org.dsi.ifc.navigation.LIValuelist:{org.dsi.ifc.navigation.LIValuelistelement[]}:<b>:<b>}",
     * where <b> stands for each encoded boolean.
     */
    public static void packLIValuelist(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.LIValuelist value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((liValuelistClass == null ? (liValuelistClass = loadClass("org.dsi.ifc.navigation.LIValuelist")) : liValuelistClass).getName());
        buffer.append(":");
        // Calls packLIValuelistelementArray, which is declared further down. The call may fill
        // liValuelistelementClass before packLIValuelistelement itself is ever called directly.
        packLIValuelistelementArray(buffer, value.list);
        buffer.append(":");
        buffer.append(encodeBoolean(value.hasNextPage));
        buffer.append(":");
        buffer.append(encodeBoolean(value.hasPrevPage));
        buffer.append("}");
    }
    
    /**
     * Array form of packLIValuelist. Because each element holds an element array, three brace
     * levels nest: outer array, list record, inner array.
     */
    public static void packLIValuelistArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.LIValuelist[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((liValuelistClass == null ? (liValuelistClass = loadClass("org.dsi.ifc.navigation.LIValuelist")) : liValuelistClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packLIValuelist(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the LIValuelist Class after its first lookup.
     */
    static Class liValuelistClass;
        
    /**
     * Writes the widest record in this class, fifteen fields. There are four encoded strings
     * (data, countryAbbreviation, town, street), three encoded booleans (validDestination,
     * toRefine, hasGeoIndex) and eight decimal ints, in the exact order of the lines below.
     */
    public static void packLIValuelistelement(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.LIValuelistelement value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((liValuelistelementClass == null ? (liValuelistelementClass = loadClass("org.dsi.ifc.navigation.LIValuelistelement")) : liValuelistelementClass).getName());
        buffer.append(":");
        buffer.append(encodeBase64(value.data));
        buffer.append(":");
        buffer.append(encodeBoolean(value.validDestination));
        buffer.append(":");
        buffer.append(encodeBoolean(value.toRefine));
        buffer.append(":");
        buffer.append(Integer.toString(value.realDistance));
        buffer.append(":");
        buffer.append(Integer.toString(value.criteriaNumber));
        buffer.append(":");
        buffer.append(Integer.toString(value.iconIndex));
        buffer.append(":");
        buffer.append(Integer.toString(value.subIconIndex));
        buffer.append(":");
        // Longitude comes before latitude here, as in packLocationDescriptor and packPosPosition.
        // The raw int is written with no scaling or conversion.
        buffer.append(Integer.toString(value.longitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.latitude));
        buffer.append(":");
        buffer.append(encodeBase64(value.countryAbbreviation));
        buffer.append(":");
        buffer.append(encodeBoolean(value.hasGeoIndex));
        buffer.append(":");
        // geoIndex is written whether or not hasGeoIndex is true, so the field count stays fixed
        // at fifteen.
        buffer.append(Integer.toString(value.geoIndex));
        buffer.append(":");
        buffer.append(Integer.toString(value.additionalFlags));
        buffer.append(":");
        buffer.append(encodeBase64(value.town));
        buffer.append(":");
        buffer.append(encodeBase64(value.street));
        buffer.append("}");
    }
    
    /**
     * Array form of packLIValuelistelement. It is reached both directly and through
     * packLIValuelist.
     */
    public static void packLIValuelistelementArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.LIValuelistelement[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((liValuelistelementClass == null ? (liValuelistelementClass = loadClass("org.dsi.ifc.navigation.LIValuelistelement")) : liValuelistelementClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packLIValuelistelement(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the LIValuelistelement Class after its first lookup.
     */
    static Class liValuelistelementClass;
        
    /**
     * Writes versionOfLocationStructure, its validity flag, and three LocationDescriptor arrays:
     * location, detail and guidable. With version 3 and all three arrays empty, the output is
     * "{org.dsi.ifc.navigation.Location:3:<b>:{...LocationDescriptor[]}:{...LocationDescriptor[]}:{...LocationDescriptor[]}}".
     */
    public static void packLocation(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.Location value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((locationClass == null ? (locationClass = loadClass("org.dsi.ifc.navigation.Location")) : locationClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.versionOfLocationStructure));
        buffer.append(":");
        // The version number is already written before this flag, so a reader gets the number even
        // when the flag says it is not valid.
        buffer.append(encodeBoolean(value.versionOfLocationStructureValid));
        buffer.append(":");
        // Each of the three arrays is packed on its own. Any of them may be null and become "$"
        // while the others are written in full, and their order fixes which array is which.
        packLocationDescriptorArray(buffer, value.location);
        buffer.append(":");
        packLocationDescriptorArray(buffer, value.detail);
        buffer.append(":");
        packLocationDescriptorArray(buffer, value.guidable);
        buffer.append("}");
    }
    
    /**
     * Array form of packLocation. packNavPoiInfo uses it for poiLocations.
     */
    public static void packLocationArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.Location[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((locationClass == null ? (locationClass = loadClass("org.dsi.ifc.navigation.Location")) : locationClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packLocation(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Shared by every path that writes a Location: packNavLastDest, packRouteDestination,
     * packTryBestMatchResultData and, through the array form, packNavPoiInfo.
     */
    static Class locationClass;
        
    /**
     * Writes selectionCriterion, dataType, the encoded data, longitude and latitude. For example,
     * 1, 2, longitude 1234567 and latitude -7654321 give
     * "{org.dsi.ifc.navigation.LocationDescriptor:1:2:<d>:1234567:-7654321}", where <d> is the
     * encoded data.
     */
    public static void packLocationDescriptor(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.LocationDescriptor value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((locationDescriptorClass == null ? (locationDescriptorClass = loadClass("org.dsi.ifc.navigation.LocationDescriptor")) : locationDescriptorClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.selectionCriterion));
        buffer.append(":");
        buffer.append(Integer.toString(value.dataType));
        buffer.append(":");
        buffer.append(encodeBase64(value.data));
        buffer.append(":");
        buffer.append(Integer.toString(value.longitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.latitude));
        buffer.append("}");
    }
    
    /**
     * Array form of packLocationDescriptor. packLocation calls it three times per Location, so the
     * first of those calls fills the cache.
     */
    public static void packLocationDescriptorArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.LocationDescriptor[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((locationDescriptorClass == null ? (locationDescriptorClass = loadClass("org.dsi.ifc.navigation.LocationDescriptor")) : locationDescriptorClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packLocationDescriptor(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the LocationDescriptor Class after its first lookup.
     */
    static Class locationDescriptorClass;
        
    /**
     * Writes element as an int, then direction and attribute as shorts. For example, 7, 2 and 0
     * give "{org.dsi.ifc.navigation.ManeuverElement:7:2:0}".
     */
    public static void packManeuverElement(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.ManeuverElement value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((maneuverElementClass == null ? (maneuverElementClass = loadClass("org.dsi.ifc.navigation.ManeuverElement")) : maneuverElementClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.element));
        buffer.append(":");
        buffer.append(Short.toString(value.direction));
        buffer.append(":");
        buffer.append(Short.toString(value.attribute));
        buffer.append("}");
    }
    
    /**
     * Array form of packManeuverElement. packTurnListElement uses it for its maneuver field.
     */
    public static void packManeuverElementArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.ManeuverElement[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((maneuverElementClass == null ? (maneuverElementClass = loadClass("org.dsi.ifc.navigation.ManeuverElement")) : maneuverElementClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packManeuverElement(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the ManeuverElement Class after its first lookup.
     */
    static Class maneuverElementClass;
        
    /**
     * Writes fifteen fields: laneType as a short, then six pairs of a byte direction and a boolean
     * multi-direction flag, then recommendation and laneshape as shorts.
     */
    public static void packNavLaneData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavLaneData value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navLaneDataClass == null ? (navLaneDataClass = loadClass("org.dsi.ifc.navigation.NavLaneData")) : navLaneDataClass).getName());
        buffer.append(":");
        buffer.append(Short.toString(value.laneType));
        buffer.append(":");
        // Byte.toString is signed, covering -128 to 127, so a byte holding bit pattern 0xFF is
        // written as "-1". Each direction is followed directly by its own multi-direction flag,
        // not grouped with the other directions.
        buffer.append(Byte.toString(value.direction1));
        buffer.append(":");
        buffer.append(encodeBoolean(value.multiDirection1));
        buffer.append(":");
        buffer.append(Byte.toString(value.direction2));
        buffer.append(":");
        buffer.append(encodeBoolean(value.multiDirection2));
        buffer.append(":");
        buffer.append(Byte.toString(value.direction3));
        buffer.append(":");
        buffer.append(encodeBoolean(value.multiDirection3));
        buffer.append(":");
        buffer.append(Byte.toString(value.direction4));
        buffer.append(":");
        buffer.append(encodeBoolean(value.multiDirection4));
        buffer.append(":");
        buffer.append(Byte.toString(value.direction5));
        buffer.append(":");
        buffer.append(encodeBoolean(value.multiDirection5));
        buffer.append(":");
        buffer.append(Byte.toString(value.direction6));
        buffer.append(":");
        buffer.append(encodeBoolean(value.multiDirection6));
        buffer.append(":");
        buffer.append(Short.toString(value.recommendation));
        buffer.append(":");
        buffer.append(Short.toString(value.laneshape));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavLaneData. Every non-null element adds a fifteen-field record inside its
     * own braces.
     */
    public static void packNavLaneDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavLaneData[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navLaneDataClass == null ? (navLaneDataClass = loadClass("org.dsi.ifc.navigation.NavLaneData")) : navLaneDataClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavLaneData(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavLaneData Class after its first lookup.
     */
    static Class navLaneDataClass;
        
    /**
     * Writes the encoded title, then the nested Location record. A null location becomes "$", so
     * the record keeps exactly two top-level fields.
     */
    public static void packNavLastDest(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavLastDest value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navLastDestClass == null ? (navLastDestClass = loadClass("org.dsi.ifc.navigation.NavLastDest")) : navLastDestClass).getName());
        buffer.append(":");
        buffer.append(encodeBase64(value.title));
        buffer.append(":");
        packLocation(buffer, value.location);
        buffer.append("}");
    }
    
    /**
     * Array form of packNavLastDest. It gives one colon-prefixed record per element, with "$" for
     * null elements.
     */
    public static void packNavLastDestArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavLastDest[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navLastDestClass == null ? (navLastDestClass = loadClass("org.dsi.ifc.navigation.NavLastDest")) : navLastDestClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavLastDest(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavLastDest Class after its first lookup.
     */
    static Class navLastDestClass;
        
    /**
     * Writes distance and remainingTime as longs, the poiLocations array, the encoded exitNumber
     * and signpostInfo, and exitIconId as an int, six fields in total.
     */
    public static void packNavPoiInfo(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavPoiInfo value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navPoiInfoClass == null ? (navPoiInfoClass = loadClass("org.dsi.ifc.navigation.NavPoiInfo")) : navPoiInfoClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.distance));
        buffer.append(":");
        buffer.append(Long.toString(value.remainingTime));
        buffer.append(":");
        // This is the one place where Locations are written as an array rather than as a single
        // nested record, so the "[]" marker appears here.
        packLocationArray(buffer, value.poiLocations);
        buffer.append(":");
        buffer.append(encodeBase64(value.exitNumber));
        buffer.append(":");
        buffer.append(encodeBase64(value.signpostInfo));
        buffer.append(":");
        buffer.append(Integer.toString(value.exitIconId));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavPoiInfo. Each element can nest an array of Locations, each carrying
     * three descriptor arrays.
     */
    public static void packNavPoiInfoArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavPoiInfo[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navPoiInfoClass == null ? (navPoiInfoClass = loadClass("org.dsi.ifc.navigation.NavPoiInfo")) : navPoiInfoClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavPoiInfo(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavPoiInfo Class after its first lookup.
     */
    static Class navPoiInfoClass;
        
    /**
     * Writes x_left, x_right, y_bottom, y_up: both x values first, then both y values, not corner
     * by corner. Left 10, right 20, bottom 5, up 15 gives
     * "{org.dsi.ifc.navigation.NavRectangle:10:20:5:15}".
     */
    public static void packNavRectangle(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavRectangle value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRectangleClass == null ? (navRectangleClass = loadClass("org.dsi.ifc.navigation.NavRectangle")) : navRectangleClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.x_left));
        buffer.append(":");
        buffer.append(Integer.toString(value.x_right));
        buffer.append(":");
        buffer.append(Integer.toString(value.y_bottom));
        buffer.append(":");
        buffer.append(Integer.toString(value.y_up));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavRectangle, with the shared null, empty and per-element rules.
     */
    public static void packNavRectangleArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavRectangle[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRectangleClass == null ? (navRectangleClass = loadClass("org.dsi.ifc.navigation.NavRectangle")) : navRectangleClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavRectangle(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Also filled by packRgRouteCostChangeInformation when it writes BoundingRectangle.
     */
    static Class navRectangleClass;
        
    /**
     * Writes rmId as an int, then the nested NavRmRouteListData array. A null routeList becomes
     * "$" in the second slot.
     */
    public static void packNavRmRouteListArrayData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavRmRouteListArrayData value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRmRouteListArrayDataClass == null ? (navRmRouteListArrayDataClass = loadClass("org.dsi.ifc.navigation.NavRmRouteListArrayData")) : navRmRouteListArrayDataClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.rmId));
        buffer.append(":");
        packNavRmRouteListDataArray(buffer, value.routeList);
        buffer.append("}");
    }
    
    /**
     * Array form of packNavRmRouteListArrayData. Because each element holds a route array, the
     * text nests three brace levels.
     */
    public static void packNavRmRouteListArrayDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavRmRouteListArrayData[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRmRouteListArrayDataClass == null ? (navRmRouteListArrayDataClass = loadClass("org.dsi.ifc.navigation.NavRmRouteListArrayData")) : navRmRouteListArrayDataClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavRmRouteListArrayData(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavRmRouteListArrayData Class after its first lookup.
     */
    static Class navRmRouteListArrayDataClass;
        
    /**
     * Writes routeId as a decimal long and then the encoded name. For example, routeId 42 starts
     * the text as "{org.dsi.ifc.navigation.NavRmRouteListData:42:".
     */
    public static void packNavRmRouteListData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavRmRouteListData value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRmRouteListDataClass == null ? (navRmRouteListDataClass = loadClass("org.dsi.ifc.navigation.NavRmRouteListData")) : navRmRouteListDataClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.routeId));
        buffer.append(":");
        buffer.append(encodeBase64(value.name));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavRmRouteListData. packNavRmRouteListArrayData calls it for its routeList
     * field.
     */
    public static void packNavRmRouteListDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavRmRouteListData[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRmRouteListDataClass == null ? (navRmRouteListDataClass = loadClass("org.dsi.ifc.navigation.NavRmRouteListData")) : navRmRouteListDataClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavRmRouteListData(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavRmRouteListData Class after its first lookup.
     */
    static Class navRmRouteListDataClass;
        
    /**
     * Writes startDistance, endDistance and remainingTravelTime as ints, the encoded streetname,
     * and isIpd as an encoded boolean, five fields in that order.
     */
    public static void packNavRouteListData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavRouteListData value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRouteListDataClass == null ? (navRouteListDataClass = loadClass("org.dsi.ifc.navigation.NavRouteListData")) : navRouteListDataClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.startDistance));
        buffer.append(":");
        buffer.append(Integer.toString(value.endDistance));
        buffer.append(":");
        buffer.append(Integer.toString(value.remainingTravelTime));
        buffer.append(":");
        buffer.append(encodeBase64(value.streetname));
        buffer.append(":");
        buffer.append(encodeBoolean(value.isIpd));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavRouteListData, with the shared null, empty and per-element rules.
     */
    public static void packNavRouteListDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavRouteListData[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navRouteListDataClass == null ? (navRouteListDataClass = loadClass("org.dsi.ifc.navigation.NavRouteListData")) : navRouteListDataClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavRouteListData(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavRouteListData Class after its first lookup.
     */
    static Class navRouteListDataClass;
        
    /**
     * Writes the encoded name, the nested traceID, the start and end points as longitude/latitude
     * int pairs, and length as a long, seven fields.
     */
    public static void packNavTraceListData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavTraceListData value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navTraceListDataClass == null ? (navTraceListDataClass = loadClass("org.dsi.ifc.navigation.NavTraceListData")) : navTraceListDataClass).getName());
        buffer.append(":");
        buffer.append(encodeBase64(value.name));
        buffer.append(":");
        // traceID is a single SegmentID, not an array. It appears as
        // "{org.dsi.ifc.navigation.SegmentID:...}" with no "[]", or as "$" when null.
        packSegmentID(buffer, value.traceID);
        buffer.append(":");
        buffer.append(Integer.toString(value.startLongitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.startLatitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.endLongitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.endLatitude));
        buffer.append(":");
        buffer.append(Long.toString(value.length));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavTraceListData. Each element nests one SegmentID record.
     */
    public static void packNavTraceListDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavTraceListData[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navTraceListDataClass == null ? (navTraceListDataClass = loadClass("org.dsi.ifc.navigation.NavTraceListData")) : navTraceListDataClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavTraceListData(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavTraceListData Class after its first lookup.
     */
    static Class navTraceListDataClass;
        
    /**
     * Writes firstTrackpoint and numberOfTrackpoints as longs, utilization as a short, and
     * recordingDistance, remainingDistance and remainingTime as ints. The widths follow the field
     * types, so each value is written in full decimal.
     */
    public static void packNavTraceMemoryUtilization(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.NavTraceMemoryUtilization value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navTraceMemoryUtilizationClass == null ? (navTraceMemoryUtilizationClass = loadClass("org.dsi.ifc.navigation.NavTraceMemoryUtilization")) : navTraceMemoryUtilizationClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.firstTrackpoint));
        buffer.append(":");
        buffer.append(Long.toString(value.numberOfTrackpoints));
        buffer.append(":");
        buffer.append(Short.toString(value.utilization));
        buffer.append(":");
        buffer.append(Integer.toString(value.recordingDistance));
        buffer.append(":");
        buffer.append(Integer.toString(value.remainingDistance));
        buffer.append(":");
        buffer.append(Integer.toString(value.remainingTime));
        buffer.append("}");
    }
    
    /**
     * Array form of packNavTraceMemoryUtilization, with the shared null, empty and per-element
     * rules.
     */
    public static void packNavTraceMemoryUtilizationArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.NavTraceMemoryUtilization[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((navTraceMemoryUtilizationClass == null ? (navTraceMemoryUtilizationClass = loadClass("org.dsi.ifc.navigation.NavTraceMemoryUtilization")) : navTraceMemoryUtilizationClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packNavTraceMemoryUtilization(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the NavTraceMemoryUtilization Class after its first lookup.
     */
    static Class navTraceMemoryUtilizationClass;
        
    /**
     * Writes five ints: longitude, latitude, heading, speed and reliability. For example, 1000,
     * 2000, 90, 50 and 3 give "{org.dsi.ifc.navigation.PosPosition:1000:2000:90:50:3}".
     */
    public static void packPosPosition(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.PosPosition value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((posPositionClass == null ? (posPositionClass = loadClass("org.dsi.ifc.navigation.PosPosition")) : posPositionClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.longitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.latitude));
        buffer.append(":");
        buffer.append(Integer.toString(value.heading));
        buffer.append(":");
        buffer.append(Integer.toString(value.speed));
        buffer.append(":");
        buffer.append(Integer.toString(value.reliability));
        buffer.append("}");
    }
    
    /**
     * Array form of packPosPosition, with the shared null, empty and per-element rules.
     */
    public static void packPosPositionArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.PosPosition[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((posPositionClass == null ? (posPositionClass = loadClass("org.dsi.ifc.navigation.PosPosition")) : posPositionClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packPosPosition(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the PosPosition Class after its first lookup.
     */
    static Class posPositionClass;
        
    /**
     * Writes the single short field Side. A value of 1 gives
     * "{org.dsi.ifc.navigation.PosPositionAttributes:1}".
     */
    public static void packPosPositionAttributes(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.PosPositionAttributes value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((posPositionAttributesClass == null ? (posPositionAttributesClass = loadClass("org.dsi.ifc.navigation.PosPositionAttributes")) : posPositionAttributesClass).getName());
        buffer.append(":");
        buffer.append(Short.toString(value.Side));
        buffer.append("}");
    }
    
    /**
     * Array form of packPosPositionAttributes, with the shared null, empty and per-element rules.
     */
    public static void packPosPositionAttributesArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.PosPositionAttributes[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((posPositionAttributesClass == null ? (posPositionAttributesClass = loadClass("org.dsi.ifc.navigation.PosPositionAttributes")) : posPositionAttributesClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packPosPositionAttributes(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the PosPositionAttributes Class after its first lookup.
     */
    static Class posPositionAttributesClass;
        
    /**
     * Writes id, flag and the encoded title, the same three fields and order as packLDListElement.
     * A reader must check the type name to know which record it has.
     */
    public static void packRRListElement(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.RRListElement value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((rrListElementClass == null ? (rrListElementClass = loadClass("org.dsi.ifc.navigation.RRListElement")) : rrListElementClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.id));
        buffer.append(":");
        buffer.append(Long.toString(value.flag));
        buffer.append(":");
        buffer.append(encodeBase64(value.title));
        buffer.append("}");
    }
    
    /**
     * Array form of packRRListElement, with the shared null, empty and per-element rules.
     */
    public static void packRRListElementArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.RRListElement[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((rrListElementClass == null ? (rrListElementClass = loadClass("org.dsi.ifc.navigation.RRListElement")) : rrListElementClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packRRListElement(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the RRListElement Class after its first lookup.
     */
    static Class rrListElementClass;
        
    /**
     * Writes OldRoute and NewRoute as full CalculatedRouteListElement records, then TmcMsgId as an
     * int, then BoundingRectangle. Either route or the rectangle may independently be "$".
     */
    public static void packRgRouteCostChangeInformation(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.RgRouteCostChangeInformation value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((rgRouteCostChangeInformationClass == null ? (rgRouteCostChangeInformationClass = loadClass("org.dsi.ifc.navigation.RgRouteCostChangeInformation")) : rgRouteCostChangeInformationClass).getName());
        buffer.append(":");
        packCalculatedRouteListElement(buffer, value.OldRoute);
        buffer.append(":");
        // Both route records carry the same type name, so only their position tells them apart:
        // old first, new second.
        packCalculatedRouteListElement(buffer, value.NewRoute);
        buffer.append(":");
        buffer.append(Integer.toString(value.TmcMsgId));
        buffer.append(":");
        packNavRectangle(buffer, value.BoundingRectangle);
        buffer.append("}");
    }
    
    /**
     * Array form of packRgRouteCostChangeInformation. Each element nests two route records, each
     * with its own SegmentID array.
     */
    public static void packRgRouteCostChangeInformationArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.RgRouteCostChangeInformation[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((rgRouteCostChangeInformationClass == null ? (rgRouteCostChangeInformationClass = loadClass("org.dsi.ifc.navigation.RgRouteCostChangeInformation")) : rgRouteCostChangeInformationClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packRgRouteCostChangeInformation(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the RgRouteCostChangeInformation Class after its first lookup.
     */
    static Class rgRouteCostChangeInformationClass;
        
    /**
     * Writes the RouteDestination array, the encoded routename, and routeID and
     * indexOfCurrentDestination as longs. The index is written as given and is not checked against
     * the list length. This is the deepest path here: Route, destination array, destination,
     * Location, descriptor array, descriptor, six brace levels.
     */
    public static void packRoute(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.Route value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((routeClass == null ? (routeClass = loadClass("org.dsi.ifc.navigation.Route")) : routeClass).getName());
        buffer.append(":");
        packRouteDestinationArray(buffer, value.routelist);
        buffer.append(":");
        buffer.append(encodeBase64(value.routename));
        buffer.append(":");
        buffer.append(Long.toString(value.routeID));
        buffer.append(":");
        buffer.append(Long.toString(value.indexOfCurrentDestination));
        buffer.append("}");
    }
    
    /**
     * Array form of packRoute. It adds one more brace level above the six a single Route can
     * already produce.
     */
    public static void packRouteArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.Route[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((routeClass == null ? (routeClass = loadClass("org.dsi.ifc.navigation.Route")) : routeClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packRoute(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the Route Class after its first lookup.
     */
    static Class routeClass;
        
    /**
     * Writes the nested RouteLocation, the nested routeOptions record, and destinationType as an
     * int. Either nested part may be "$" while the int is still written.
     */
    public static void packRouteDestination(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.RouteDestination value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((routeDestinationClass == null ? (routeDestinationClass = loadClass("org.dsi.ifc.navigation.RouteDestination")) : routeDestinationClass).getName());
        buffer.append(":");
        packLocation(buffer, value.RouteLocation);
        buffer.append(":");
        packRouteOptions(buffer, value.routeOptions);
        buffer.append(":");
        buffer.append(Integer.toString(value.destinationType));
        buffer.append("}");
    }
    
    /**
     * Array form of packRouteDestination. packRoute calls it for routelist.
     */
    public static void packRouteDestinationArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.RouteDestination[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((routeDestinationClass == null ? (routeDestinationClass = loadClass("org.dsi.ifc.navigation.RouteDestination")) : routeDestinationClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packRouteDestination(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the RouteDestination Class after its first lookup.
     */
    static Class routeDestinationClass;
        
    /**
     * Writes routeOptions and routeOptions2 as decimal longs. For example, 5 and 0 give
     * "{org.dsi.ifc.navigation.RouteOptions:5:0}".
     */
    public static void packRouteOptions(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.RouteOptions value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((routeOptionsClass == null ? (routeOptionsClass = loadClass("org.dsi.ifc.navigation.RouteOptions")) : routeOptionsClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.routeOptions));
        buffer.append(":");
        buffer.append(Long.toString(value.routeOptions2));
        buffer.append("}");
    }
    
    /**
     * Array form of packRouteOptions, with the shared null, empty and per-element rules.
     */
    public static void packRouteOptionsArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.RouteOptions[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((routeOptionsClass == null ? (routeOptionsClass = loadClass("org.dsi.ifc.navigation.RouteOptions")) : routeOptionsClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packRouteOptions(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the RouteOptions Class after its first lookup.
     */
    static Class routeOptionsClass;
        
    /**
     * Writes the four int fields in the order l0, l1, l2, l3. For example, 1, 2, 3 and 4 give
     * "{org.dsi.ifc.navigation.SegmentID:1:2:3:4}".
     */
    public static void packSegmentID(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.SegmentID value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((segmentIdClass == null ? (segmentIdClass = loadClass("org.dsi.ifc.navigation.SegmentID")) : segmentIdClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.l0));
        buffer.append(":");
        buffer.append(Integer.toString(value.l1));
        buffer.append(":");
        buffer.append(Integer.toString(value.l2));
        buffer.append(":");
        buffer.append(Integer.toString(value.l3));
        buffer.append("}");
    }
    
    /**
     * Array form of packSegmentID. packCalculatedRouteListElement uses it for segmentIDList.
     */
    public static void packSegmentIDArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.SegmentID[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((segmentIdClass == null ? (segmentIdClass = loadClass("org.dsi.ifc.navigation.SegmentID")) : segmentIdClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packSegmentID(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Shared by packSegmentID, this array form, and the single traceID written by
     * packNavTraceListData.
     */
    static Class segmentIdClass;
        
    /**
     * Writes the nested Location, then locationDescriptorStates through the inherited
     * packShortArray. The second field's text is whatever that helper appends.
     */
    public static void packTryBestMatchResultData(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.TryBestMatchResultData value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((tryBestMatchResultDataClass == null ? (tryBestMatchResultDataClass = loadClass("org.dsi.ifc.navigation.TryBestMatchResultData")) : tryBestMatchResultDataClass).getName());
        buffer.append(":");
        packLocation(buffer, value.location);
        buffer.append(":");
        packShortArray(buffer, value.locationDescriptorStates);
        buffer.append("}");
    }
    
    /**
     * Array form of packTryBestMatchResultData, with the shared null, empty and per-element rules.
     */
    public static void packTryBestMatchResultDataArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.TryBestMatchResultData[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((tryBestMatchResultDataClass == null ? (tryBestMatchResultDataClass = loadClass("org.dsi.ifc.navigation.TryBestMatchResultData")) : tryBestMatchResultDataClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packTryBestMatchResultData(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the TryBestMatchResultData Class after its first lookup.
     */
    static Class tryBestMatchResultDataClass;
        
    /**
     * Writes eleven fields: distance and eta as longs, the maneuver array, five encoded strings
     * (turnToStreet, normalInfo, roadNumberPrefix, roadNumberInfix, roadNumberPostfix), roadIconId
     * and exitIconId as ints, and the encoded exitNumber last.
     */
    public static void packTurnListElement(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.TurnListElement value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((turnListElementClass == null ? (turnListElementClass = loadClass("org.dsi.ifc.navigation.TurnListElement")) : turnListElementClass).getName());
        buffer.append(":");
        buffer.append(Long.toString(value.distance));
        buffer.append(":");
        buffer.append(Long.toString(value.eta));
        buffer.append(":");
        packManeuverElementArray(buffer, value.maneuver);
        buffer.append(":");
        buffer.append(encodeBase64(value.turnToStreet));
        buffer.append(":");
        buffer.append(encodeBase64(value.normalInfo));
        buffer.append(":");
        // The three road-number parts are written as separate fields in prefix, infix, postfix
        // order, not joined, so each keeps its own slot even when empty.
        buffer.append(encodeBase64(value.roadNumberPrefix));
        buffer.append(":");
        buffer.append(encodeBase64(value.roadNumberInfix));
        buffer.append(":");
        buffer.append(encodeBase64(value.roadNumberPostfix));
        buffer.append(":");
        buffer.append(Integer.toString(value.roadIconId));
        buffer.append(":");
        buffer.append(Integer.toString(value.exitIconId));
        buffer.append(":");
        buffer.append(encodeBase64(value.exitNumber));
        buffer.append("}");
    }
    
    /**
     * Array form of packTurnListElement. Each element nests a ManeuverElement array.
     */
    public static void packTurnListElementArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.TurnListElement[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((turnListElementClass == null ? (turnListElementClass = loadClass("org.dsi.ifc.navigation.TurnListElement")) : turnListElementClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packTurnListElement(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the TurnListElement Class after its first lookup.
     */
    static Class turnListElementClass;
        
    /**
     * Writes Status, NumberOfAvailableItems and Distance as ints. For example, 0, 25 and 300 give
     * "{org.dsi.ifc.navigation.ValueListStatus:0:25:300}".
     */
    public static void packValueListStatus(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.ValueListStatus value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((valueListStatusClass == null ? (valueListStatusClass = loadClass("org.dsi.ifc.navigation.ValueListStatus")) : valueListStatusClass).getName());
        buffer.append(":");
        buffer.append(Integer.toString(value.Status));
        buffer.append(":");
        buffer.append(Integer.toString(value.NumberOfAvailableItems));
        buffer.append(":");
        buffer.append(Integer.toString(value.Distance));
        buffer.append("}");
    }
    
    /**
     * Array form of packValueListStatus, with the shared null, empty and per-element rules.
     */
    public static void packValueListStatusArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.ValueListStatus[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((valueListStatusClass == null ? (valueListStatusClass = loadClass("org.dsi.ifc.navigation.ValueListStatus")) : valueListStatusClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packValueListStatus(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the ValueListStatus Class after its first lookup.
     */
    static Class valueListStatusClass;
        
    /**
     * Writes the single field dummy through encodeBase64, so the record has one top-level colon.
     */
    public static void packVicinityDescription(de.evrirel.tghu.dsitrace.Buffer buffer, org.dsi.ifc.navigation.VicinityDescription value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((vicinityDescriptionClass == null ? (vicinityDescriptionClass = loadClass("org.dsi.ifc.navigation.VicinityDescription")) : vicinityDescriptionClass).getName());
        buffer.append(":");
        buffer.append(encodeBase64(value.dummy));
        buffer.append("}");
    }
    
    /**
     * Array form of packVicinityDescription, with the shared null, empty and per-element rules.
     */
    public static void packVicinityDescriptionArray(final de.evrirel.tghu.dsitrace.Buffer buffer, final org.dsi.ifc.navigation.VicinityDescription[] value) {
        if (value == null) {
            buffer.append("$");
            return;
        }
        buffer.append("{");
        buffer.append((vicinityDescriptionClass == null ? (vicinityDescriptionClass = loadClass("org.dsi.ifc.navigation.VicinityDescription")) : vicinityDescriptionClass).getName());
        buffer.append("[]");
        for (int i = 0; i < value.length; i++) {
            buffer.append(":");
            packVicinityDescription(buffer, value[i]);
        }
        buffer.append("}");
    }
    
    /**
     * Holds the VicinityDescription Class after its first lookup.
     */
    static Class vicinityDescriptionClass;
        
    /**
     * Resolves a fully qualified name to its Class for the caching ternaries above. The checked
     * ClassNotFoundException is turned into a NoClassDefFoundError, an unchecked Error, so none of
     * the pack methods need a throws clause.
     */
    static Class loadClass(final String name) {
        try {
            // Class.forName with one argument uses the class loader that defined
            // Transport_navigation and initializes the class, running its static initializers on
            // first load.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the exception's message is carried into the Error. The cache field stays null
            // after a failure, so each later call repeats the lookup and throws again.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
