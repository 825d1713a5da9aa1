/*
 * Turns the parking-system data objects into a flat text form by appending to a Buffer. A null
 * object becomes "$". Any other object becomes "{", its fully qualified class name, each field
 * after a ":", and a closing "}". Composite objects call the packer of each nested type, so nested
 * values appear as nested braces. Each array packer loops over its elements and calls the matching
 * single-object packer. Class objects are looked up by name through loadClass only once, then
 * cached in static fields that all packers share; each call appends at the buffer's current end,
 * so the caller's call order fixes the layout of the text.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carparkingsystemext.APSConfiguration;
import org.dsi.ifc.carparkingsystemext.APSCrashWarning;
import org.dsi.ifc.carparkingsystemext.APSCrashWarningFrontRear;
import org.dsi.ifc.carparkingsystemext.APSCrashWarningRightLeft;
import org.dsi.ifc.carparkingsystemext.APSDistanceValuesRightLeft;
import org.dsi.ifc.carparkingsystemext.APSInfo;
import org.dsi.ifc.carparkingsystemext.APSSoundReproduction;
import org.dsi.ifc.carparkingsystemext.APSStatusLevelFrontRear;
import org.dsi.ifc.carparkingsystemext.APSStatusLevelRightLeft;
import org.dsi.ifc.carparkingsystemext.APSSteeringInformation;
import org.dsi.ifc.carparkingsystemext.DisplayContent;
import org.dsi.ifc.carparkingsystemext.DistanceValuesFront;
import org.dsi.ifc.carparkingsystemext.DistanceValuesRear;
import org.dsi.ifc.carparkingsystemext.ParkingSystemViewOption;
import org.dsi.ifc.carparkingsystemext.VPSCameraStates;
import org.dsi.ifc.carparkingsystemext.VPSConfiguration;
import org.dsi.ifc.carparkingsystemext.VPSDefaultMode;
import org.dsi.ifc.carparkingsystemext.VPSDynParkingMode;
import org.dsi.ifc.carparkingsystemext.VPSOPSOverlay;
import org.dsi.ifc.carparkingsystemext.VPSSupportedBVModes;
import org.dsi.ifc.carparkingsystemext.VPSSupportedFVModes;
import org.dsi.ifc.carparkingsystemext.VPSSupportedRVModes;
import org.dsi.ifc.carparkingsystemext.VPSSupportedSVModes;
import org.dsi.ifc.carparkingsystemext.VPSSupportedSplitscreens;
import org.dsi.ifc.carparkingsystemext.VPSSupportedViews;
import org.dsi.ifc.carparkingsystemext.VideoInfo;
import org.dsi.ifc.carparkingsystemext.ViewOption;

/**
 * Final and made only of static members, so it is used through its static pack methods without an
 * instance. encodeBoolean is called unqualified from static code, so it comes in as a static
 * method through TransportUtils.
 */
public final class Transport_carparkingsystemext extends TransportUtils {

	/**
	 * Caches of the Class objects for each packed type, null until the first pack call for that
	 * type. The single and array packers for one type use the same field, so whichever runs first
	 * fills it for both. The fields are package-private, so other classes in this package can also
	 * read or set them.
	 */
	static Class apsConfigurationClass;
	static Class apsCrashWarningClass;
	static Class apsCrashWarningFrontRearClass;
	static Class apsCrashWarningRightLeftClass;
	static Class apsDistanceValuesRightLeftClass;
	static Class apsInfoClass;
	static Class apsSoundReproductionClass;
	static Class apsStatusLevelFrontRearClass;
	static Class apsStatusLevelRightLeftClass;
	static Class apsSteeringInformationClass;
	static Class displayContentClass;
	static Class distanceValuesFrontClass;
	static Class distanceValuesRearClass;
	static Class parkingSystemViewOptionClass;
	static Class vpsCameraStatesClass;
	static Class vpsConfigurationClass;
	static Class vpsDefaultModeClass;
	static Class vpsDynParkingModeClass;
	static Class vpsOpsOverlayClass;
	static Class vpsSupportedBVModesClass;
	static Class vpsSupportedFVModesClass;
	static Class vpsSupportedRVModesClass;
	static Class vpsSupportedSVModesClass;
	static Class vpsSupportedSplitscreensClass;
	static Class vpsSupportedViewsClass;
	static Class videoInfoClass;
	static Class viewOptionClass;

    /**
     * Writes the configuration's seven values in a fixed order: four sector counts, the wheelbase,
     * then the two flags. No field names are written, so a value is known only by its position.
     * For example, sector counts 4, 4, 2, 2 and wheelbase 2700 give
     * "{org.dsi.ifc.carparkingsystemext.APSConfiguration:4:4:2:2:2700:", then the two
     * encodeBoolean results joined by ":", then "}".
     */
    public static void packAPSConfiguration(Buffer b, APSConfiguration o)
    {
        // A null object is written as the single marker "$" with no braces or class name. Its slot
        // in an enclosing object or array still exists, so the fields after it keep their
        // positions.
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			// The Class is loaded only while the cached field is still null. If loadClass throws,
			// the field stays null, the "{" already appended stays in the buffer, and the next
			// call tries the load again.
			if (apsConfigurationClass == null) {
			    apsConfigurationClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSConfiguration" );
			}
            // getName on the loaded top-level class gives the same fully qualified name that was
            // passed to loadClass, so the tag written here matches that string.
            b.append(apsConfigurationClass.getName());
            b.append(":");
            // Short.toString writes the value in signed decimal with no padding: 4 becomes "4" and
            // -1 becomes "-1". The width of each slot therefore changes with its value, and only
            // the ":" separators mark the boundaries.
            b.append(Short.toString(o.numberFrontSectors));
            b.append(":");
            b.append(Short.toString(o.numberRearSectors));
            b.append(":");
            b.append(Short.toString(o.numberRightSectors));
            b.append(":");
            b.append(Short.toString(o.numberLeftSectors));
            b.append(":");
            // The wheelbase goes through Integer.toString rather than Short.toString, again as
            // plain signed decimal; 2700 gives "2700".
            b.append(Integer.toString(o.wheelbase));
            b.append(":");
            // encodeBoolean supplies the text for each flag. This packer relies on nothing about
            // that text beyond appending it between separators.
            b.append(encodeBoolean(o.crashWarning));
            b.append(":");
            b.append(encodeBoolean(o.steeringInformation));
            b.append("}");
        }
    }
    
    /**
     * Packs an array as one braced item whose tag is the element class name plus "[]", followed by
     * each element. The length is not written; only the count of top-level ":" separators implies
     * it. An empty array gives "{org.dsi.ifc.carparkingsystemext.APSConfiguration[]}", while a
     * one-element array gives the tag, one ":", and that element's own braces.
     */
    public static void packAPSConfigurationArray(Buffer b, APSConfiguration[] o)
    {
        // A null array is written as "$", which differs from the text for an empty array, so the
        // two cases stay apart in the output.
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsConfigurationClass == null) {
			    apsConfigurationClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSConfiguration" );
			}
			b.append(apsConfigurationClass.getName());
			// The "[]" suffix is what tells an array apart from a single object of the same type,
			// since both start with the same class name.
			b.append("[]");
			// Elements are written in index order. A null element goes through the single-object
			// packer and comes out as "$", so the array {x, null} gives the tag, ":", x's braces,
			// then ":$".
			for (int i=0; i<o.length; i++) {
				// The separator comes before every element, including the first, so the tag and
				// the first element are also split by ":".
				b.append(":");
				packAPSConfiguration( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes the crash warning as four nested objects in the order front, rear, right, left: the
     * first two through the front/rear packer, the last two through the right/left packer. Each
     * nested value brings its own braces and class name, so ":" also appears inside nested braces.
     * Any split of this text has to match braces rather than cut at every ":".
     */
    public static void packAPSCrashWarning(Buffer b, APSCrashWarning o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsCrashWarningClass == null) {
			    apsCrashWarningClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSCrashWarning" );
			}
            b.append(apsCrashWarningClass.getName());
            b.append(":");
            // If sectorsFront is null, the nested packer writes "$" in its place, as in
            // "{...APSCrashWarning:$:{...APSCrashWarningFrontRear:...}:...}", and the remaining
            // three positions stay intact.
            packAPSCrashWarningFrontRear(b, o.sectorsFront);
            b.append(":");
            packAPSCrashWarningFrontRear(b, o.sectorsRear);
            b.append(":");
            packAPSCrashWarningRightLeft(b, o.sectorsRight);
            b.append(":");
            packAPSCrashWarningRightLeft(b, o.sectorsLeft);
            b.append("}");
        }
    }
    
    /**
     * Uses the same array layout as the other array packers, with each element expanded into its
     * four nested sector objects. A non-null element whose four sectors are all set adds five
     * brace pairs: its own plus one per sector.
     */
    public static void packAPSCrashWarningArray(Buffer b, APSCrashWarning[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsCrashWarningClass == null) {
			    apsCrashWarningClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSCrashWarning" );
			}
			b.append(apsCrashWarningClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSCrashWarning( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four flags in the order left, leftMiddle, rightMiddle, right, going across the sector
     * from side to side. The right/left packer below uses a front-to-rear order instead, and in
     * the output the two are told apart only by their class names.
     */
    public static void packAPSCrashWarningFrontRear(Buffer b, APSCrashWarningFrontRear o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsCrashWarningFrontRearClass == null) {
			    apsCrashWarningFrontRearClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSCrashWarningFrontRear" );
			}
            b.append(apsCrashWarningFrontRearClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.left));
            b.append(":");
            b.append(encodeBoolean(o.leftMiddle));
            b.append(":");
            b.append(encodeBoolean(o.rightMiddle));
            b.append(":");
            b.append(encodeBoolean(o.right));
            b.append("}");
        }
    }
    
    /**
     * Every element is a four-flag group, so an array of three set elements yields three
     * "{...APSCrashWarningFrontRear:...}" groups, each led by a ":".
     */
    public static void packAPSCrashWarningFrontRearArray(Buffer b, APSCrashWarningFrontRear[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsCrashWarningFrontRearClass == null) {
			    apsCrashWarningFrontRearClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSCrashWarningFrontRear" );
			}
			b.append(apsCrashWarningFrontRearClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSCrashWarningFrontRear( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four flags in the order front, frontMiddle, rearMiddle, rear. It is called for both
     * sectorsRight and sectorsLeft of a crash warning, so the side is known only from its position
     * in the enclosing object.
     */
    public static void packAPSCrashWarningRightLeft(Buffer b, APSCrashWarningRightLeft o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsCrashWarningRightLeftClass == null) {
			    apsCrashWarningRightLeftClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSCrashWarningRightLeft" );
			}
            b.append(apsCrashWarningRightLeftClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.front));
            b.append(":");
            b.append(encodeBoolean(o.frontMiddle));
            b.append(":");
            b.append(encodeBoolean(o.rearMiddle));
            b.append(":");
            b.append(encodeBoolean(o.rear));
            b.append("}");
        }
    }
    
    /**
     * A null element here is written as "$" like everywhere else, so it takes one slot no matter
     * how many flags a set element would have written.
     */
    public static void packAPSCrashWarningRightLeftArray(Buffer b, APSCrashWarningRightLeft[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsCrashWarningRightLeftClass == null) {
			    apsCrashWarningRightLeftClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSCrashWarningRightLeft" );
			}
			b.append(apsCrashWarningRightLeftClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSCrashWarningRightLeft( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four distances as signed decimals via Short.toString, in the order front,
     * middle-front, middle-rear, rear. For example, the values 30, 45, 60 and 255 end the item
     * with ":30:45:60:255}".
     */
    public static void packAPSDistanceValuesRightLeft(Buffer b, APSDistanceValuesRightLeft o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsDistanceValuesRightLeftClass == null) {
			    apsDistanceValuesRightLeftClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSDistanceValuesRightLeft" );
			}
            b.append(apsDistanceValuesRightLeftClass.getName());
            b.append(":");
            b.append(Short.toString(o.distanceFront));
            b.append(":");
            b.append(Short.toString(o.distanceMiddleFront));
            b.append(":");
            b.append(Short.toString(o.distanceMiddleRear));
            b.append(":");
            b.append(Short.toString(o.distanceRear));
            b.append("}");
        }
    }
    
    public static void packAPSDistanceValuesRightLeftArray(Buffer b, APSDistanceValuesRightLeft[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsDistanceValuesRightLeftClass == null) {
			    apsDistanceValuesRightLeftClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSDistanceValuesRightLeft" );
			}
			b.append(apsDistanceValuesRightLeftClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSDistanceValuesRightLeft( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes only the two flags limitedFunctionality and trunkOpen after the class name, so a set
     * value has two flag slots inside its braces.
     */
    public static void packAPSInfo(Buffer b, APSInfo o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsInfoClass == null) {
			    apsInfoClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSInfo" );
			}
            b.append(apsInfoClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.limitedFunctionality));
            b.append(":");
            b.append(encodeBoolean(o.trunkOpen));
            b.append("}");
        }
    }
    
    /**
     * For an APSInfo array of length n with no null entries, the output holds n inner groups after
     * the "[]" tag, and n separators split them from the tag and from each other.
     */
    public static void packAPSInfoArray(Buffer b, APSInfo[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsInfoClass == null) {
			    apsInfoClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSInfo" );
			}
			b.append(apsInfoClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSInfo( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four flags in the order front, rear, right, left. This differs from the left-first
     * order of the crash-warning sector packers. Nothing else marks which flag is which, so this
     * order has to stay fixed.
     */
    public static void packAPSSoundReproduction(Buffer b, APSSoundReproduction o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsSoundReproductionClass == null) {
			    apsSoundReproductionClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSSoundReproduction" );
			}
            b.append(apsSoundReproductionClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.front));
            b.append(":");
            b.append(encodeBoolean(o.rear));
            b.append(":");
            b.append(encodeBoolean(o.right));
            b.append(":");
            b.append(encodeBoolean(o.left));
            b.append("}");
        }
    }
    
    /**
     * Null elements and a null array are both written as "$"; only their place, inside the braces
     * or standing alone, separates them.
     */
    public static void packAPSSoundReproductionArray(Buffer b, APSSoundReproduction[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsSoundReproductionClass == null) {
			    apsSoundReproductionClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSSoundReproduction" );
			}
			b.append(apsSoundReproductionClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSSoundReproduction( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four status levels as signed decimals via Integer.toString, in the order left,
     * leftMiddle, rightMiddle, right. Levels 0, 2, 2, 5 give ":0:2:2:5}" after the class name.
     */
    public static void packAPSStatusLevelFrontRear(Buffer b, APSStatusLevelFrontRear o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsStatusLevelFrontRearClass == null) {
			    apsStatusLevelFrontRearClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSStatusLevelFrontRear" );
			}
            b.append(apsStatusLevelFrontRearClass.getName());
            b.append(":");
            b.append(Integer.toString(o.left));
            b.append(":");
            b.append(Integer.toString(o.leftMiddle));
            b.append(":");
            b.append(Integer.toString(o.rightMiddle));
            b.append(":");
            b.append(Integer.toString(o.right));
            b.append("}");
        }
    }
    
    public static void packAPSStatusLevelFrontRearArray(Buffer b, APSStatusLevelFrontRear[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsStatusLevelFrontRearClass == null) {
			    apsStatusLevelFrontRearClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSStatusLevelFrontRear" );
			}
			b.append(apsStatusLevelFrontRearClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSStatusLevelFrontRear( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Same layout as the front/rear status packer, but the four levels are read in the order
     * front, frontMiddle, rearMiddle, rear.
     */
    public static void packAPSStatusLevelRightLeft(Buffer b, APSStatusLevelRightLeft o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsStatusLevelRightLeftClass == null) {
			    apsStatusLevelRightLeftClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSStatusLevelRightLeft" );
			}
            b.append(apsStatusLevelRightLeftClass.getName());
            b.append(":");
            b.append(Integer.toString(o.front));
            b.append(":");
            b.append(Integer.toString(o.frontMiddle));
            b.append(":");
            b.append(Integer.toString(o.rearMiddle));
            b.append(":");
            b.append(Integer.toString(o.rear));
            b.append("}");
        }
    }
    
    public static void packAPSStatusLevelRightLeftArray(Buffer b, APSStatusLevelRightLeft[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsStatusLevelRightLeftClass == null) {
			    apsStatusLevelRightLeftClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSStatusLevelRightLeft" );
			}
			b.append(apsStatusLevelRightLeftClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSStatusLevelRightLeft( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes five values with flags and numbers mixed: the additionalInfo flag, the trackDisplay
     * number, the direction flag, then the rear and front wheel radii. For example, trackDisplay 1
     * with rear radius 5200 and front radius 4800 puts "1" in the second slot and "5200:4800" in
     * the last two.
     */
    public static void packAPSSteeringInformation(Buffer b, APSSteeringInformation o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (apsSteeringInformationClass == null) {
			    apsSteeringInformationClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSSteeringInformation" );
			}
            b.append(apsSteeringInformationClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.additionalInfo));
            b.append(":");
            b.append(Integer.toString(o.trackDisplay));
            b.append(":");
            b.append(encodeBoolean(o.direction));
            b.append(":");
            b.append(Integer.toString(o.radiusRearWheel));
            b.append(":");
            b.append(Integer.toString(o.radiusFrontWheel));
            b.append("}");
        }
    }
    
    public static void packAPSSteeringInformationArray(Buffer b, APSSteeringInformation[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (apsSteeringInformationClass == null) {
			    apsSteeringInformationClass = loadClass( "org.dsi.ifc.carparkingsystemext.APSSteeringInformation" );
			}
			b.append(apsSteeringInformationClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packAPSSteeringInformation( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes popup, screen, view and mode as signed decimals in that order. The values 0, 3, 1, 2
     * yield "...DisplayContent:0:3:1:2}".
     */
    public static void packDisplayContent(Buffer b, DisplayContent o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (displayContentClass == null) {
			    displayContentClass = loadClass( "org.dsi.ifc.carparkingsystemext.DisplayContent" );
			}
            b.append(displayContentClass.getName());
            b.append(":");
            b.append(Integer.toString(o.popup));
            b.append(":");
            b.append(Integer.toString(o.screen));
            b.append(":");
            b.append(Integer.toString(o.view));
            b.append(":");
            b.append(Integer.toString(o.mode));
            b.append("}");
        }
    }
    
    public static void packDisplayContentArray(Buffer b, DisplayContent[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (displayContentClass == null) {
			    displayContentClass = loadClass( "org.dsi.ifc.carparkingsystemext.DisplayContent" );
			}
			b.append(displayContentClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packDisplayContent( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four distances in the order left, middle-left, middle-right, right via
     * Integer.toString. The right/left distance packer uses Short.toString instead.
     * DistanceValuesRear has the same layout, and only the class name in the tag tells the two
     * apart.
     */
    public static void packDistanceValuesFront(Buffer b, DistanceValuesFront o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (distanceValuesFrontClass == null) {
			    distanceValuesFrontClass = loadClass( "org.dsi.ifc.carparkingsystemext.DistanceValuesFront" );
			}
            b.append(distanceValuesFrontClass.getName());
            b.append(":");
            b.append(Integer.toString(o.distanceLeft));
            b.append(":");
            b.append(Integer.toString(o.distanceMiddleLeft));
            b.append(":");
            b.append(Integer.toString(o.distanceMiddleRight));
            b.append(":");
            b.append(Integer.toString(o.distanceRight));
            b.append("}");
        }
    }
    
    public static void packDistanceValuesFrontArray(Buffer b, DistanceValuesFront[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (distanceValuesFrontClass == null) {
			    distanceValuesFrontClass = loadClass( "org.dsi.ifc.carparkingsystemext.DistanceValuesFront" );
			}
			b.append(distanceValuesFrontClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packDistanceValuesFront( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Same four-slot layout as the front distance packer, read from the rear object. The values
     * 100, 80, 80, 100 give "...DistanceValuesRear:100:80:80:100}".
     */
    public static void packDistanceValuesRear(Buffer b, DistanceValuesRear o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (distanceValuesRearClass == null) {
			    distanceValuesRearClass = loadClass( "org.dsi.ifc.carparkingsystemext.DistanceValuesRear" );
			}
            b.append(distanceValuesRearClass.getName());
            b.append(":");
            b.append(Integer.toString(o.distanceLeft));
            b.append(":");
            b.append(Integer.toString(o.distanceMiddleLeft));
            b.append(":");
            b.append(Integer.toString(o.distanceMiddleRight));
            b.append(":");
            b.append(Integer.toString(o.distanceRight));
            b.append("}");
        }
    }
    
    public static void packDistanceValuesRearArray(Buffer b, DistanceValuesRear[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (distanceValuesRearClass == null) {
			    distanceValuesRearClass = loadClass( "org.dsi.ifc.carparkingsystemext.DistanceValuesRear" );
			}
			b.append(distanceValuesRearClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packDistanceValuesRear( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes 33 nested view options, each through packViewOption, so an object with every option
     * set yields 33 inner "{...ViewOption:state:reason}" groups. A null option becomes "$" in its
     * slot. Only position identifies each option, so inserting, removing or reordering one line
     * shifts every later option in the text.
     */
    public static void packParkingSystemViewOption(Buffer b, ParkingSystemViewOption o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (parkingSystemViewOptionClass == null) {
			    parkingSystemViewOptionClass = loadClass( "org.dsi.ifc.carparkingsystemext.ParkingSystemViewOption" );
			}
            b.append(parkingSystemViewOptionClass.getName());
            b.append(":");
            packViewOption(b, o.parkingSystemFront);
            b.append(":");
            packViewOption(b, o.parkingSystemRear);
            b.append(":");
            packViewOption(b, o.opticalParkingSystem);
            b.append(":");
            packViewOption(b, o.rearviewCamera);
            b.append(":");
            // aPSMute and entertainmentVolume are also written as generic view options, as is
            // every member here, rather than through a packer specific to their type.
            packViewOption(b, o.aPSMute);
            b.append(":");
            packViewOption(b, o.entertainmentVolume);
            b.append(":");
            packViewOption(b, o.systemOnOff);
            b.append(":");
            packViewOption(b, o.vPSExist);
            b.append(":");
            packViewOption(b, o.vPSDefaultModeRV);
            b.append(":");
            packViewOption(b, o.vPSDefaultModeFV);
            b.append(":");
            packViewOption(b, o.vPSDefaultModeSV);
            b.append(":");
            packViewOption(b, o.vPSDefaultModeBV);
            b.append(":");
            packViewOption(b, o.vPSDynParkingMode);
            b.append(":");
            packViewOption(b, o.vPSOPSOverlay);
            b.append(":");
            packViewOption(b, o.vPSDefaultView);
            b.append(":");
            // The volume and frequency options follow in front, rear, right, left pairs, volume
            // before frequency in each pair, taking eight slots in a row.
            packViewOption(b, o.aPSOPSAutoActivation);
            b.append(":");
            packViewOption(b, o.aPSVolumeFront);
            b.append(":");
            packViewOption(b, o.aPSFrequenceFront);
            b.append(":");
            packViewOption(b, o.aPSVolumeRear);
            b.append(":");
            packViewOption(b, o.aPSFrequenceRear);
            b.append(":");
            packViewOption(b, o.aPSVolumeRight);
            b.append(":");
            packViewOption(b, o.aPSFrequenceRight);
            b.append(":");
            packViewOption(b, o.aPSVolumeLeft);
            b.append(":");
            packViewOption(b, o.aPSFrequenceLeft);
            b.append(":");
            packViewOption(b, o.aPSFlankGuard);
            b.append(":");
            packViewOption(b, o.aPSDefaultParkingMode);
            b.append(":");
            // aPSSoundReproduction is written with packViewOption here, not
            // packAPSSoundReproduction, so it adds only a state and a reason rather than four
            // flags.
            packViewOption(b, o.aPSSoundReproduction);
            b.append(":");
            packViewOption(b, o.videoColor);
            b.append(":");
            packViewOption(b, o.videoBrightness);
            b.append(":");
            packViewOption(b, o.videoContrast);
            b.append(":");
            packViewOption(b, o.videoFollowUpTime);
            b.append(":");
            packViewOption(b, o.rVCParkingMode);
            b.append(":");
            packViewOption(b, o.vPSSystemOnOff);
            // The closing brace comes right after the last option, vPSSystemOnOff, with no
            // trailing separator.
            b.append("}");
        }
    }
    
    /**
     * Each element can expand to 33 nested view options. An array of two elements with every
     * option set therefore holds 2 outer element groups and 66 view-option groups inside the
     * array's braces.
     */
    public static void packParkingSystemViewOptionArray(Buffer b, ParkingSystemViewOption[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (parkingSystemViewOptionClass == null) {
			    parkingSystemViewOptionClass = loadClass( "org.dsi.ifc.carparkingsystemext.ParkingSystemViewOption" );
			}
			b.append(parkingSystemViewOptionClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packParkingSystemViewOption( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes the four camera state numbers in the order rear, front, left side, right side, each
     * as a signed decimal.
     */
    public static void packVPSCameraStates(Buffer b, VPSCameraStates o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsCameraStatesClass == null) {
			    vpsCameraStatesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSCameraStates" );
			}
            b.append(vpsCameraStatesClass.getName());
            b.append(":");
            b.append(Integer.toString(o.rearviewCameraState));
            b.append(":");
            b.append(Integer.toString(o.frontviewCameraState));
            b.append(":");
            b.append(Integer.toString(o.sideviewLeftCameraState));
            b.append(":");
            b.append(Integer.toString(o.sideviewRightCameraState));
            b.append("}");
        }
    }
    
    public static void packVPSCameraStatesArray(Buffer b, VPSCameraStates[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsCameraStatesClass == null) {
			    vpsCameraStatesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSCameraStates" );
			}
			b.append(vpsCameraStatesClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSCameraStates( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes six nested capability objects: split screens first, then supported views, then the
     * RV, FV, SV and BV mode sets. The order here, not the order the packers are declared in the
     * class, fixes the positions; a null member becomes "$".
     */
    public static void packVPSConfiguration(Buffer b, VPSConfiguration o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsConfigurationClass == null) {
			    vpsConfigurationClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSConfiguration" );
			}
            b.append(vpsConfigurationClass.getName());
            b.append(":");
            packVPSSupportedSplitscreens(b, o.supportedSplitScreens);
            b.append(":");
            packVPSSupportedViews(b, o.supportedViews);
            b.append(":");
            packVPSSupportedRVModes(b, o.supportedRVModes);
            b.append(":");
            packVPSSupportedFVModes(b, o.supportedFVModes);
            b.append(":");
            packVPSSupportedSVModes(b, o.supportedSVModes);
            b.append(":");
            packVPSSupportedBVModes(b, o.supportedBVModes);
            b.append("}");
        }
    }
    
    /**
     * Each configuration element expands to six nested objects, and each of those holds its own
     * flags, so the depth of the text grows by two brace levels under the array tag.
     */
    public static void packVPSConfigurationArray(Buffer b, VPSConfiguration[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsConfigurationClass == null) {
			    vpsConfigurationClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSConfiguration" );
			}
			b.append(vpsConfigurationClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSConfiguration( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes the two numbers vPSScreen and vPSMode, screen first; screen 2 and mode 1 give
     * "...VPSDefaultMode:2:1}".
     */
    public static void packVPSDefaultMode(Buffer b, VPSDefaultMode o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsDefaultModeClass == null) {
			    vpsDefaultModeClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSDefaultMode" );
			}
            b.append(vpsDefaultModeClass.getName());
            b.append(":");
            b.append(Integer.toString(o.vPSScreen));
            b.append(":");
            b.append(Integer.toString(o.vPSMode));
            b.append("}");
        }
    }
    
    public static void packVPSDefaultModeArray(Buffer b, VPSDefaultMode[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsDefaultModeClass == null) {
			    vpsDefaultModeClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSDefaultMode" );
			}
			b.append(vpsDefaultModeClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSDefaultMode( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes seven flags: parkbox, parallelToRoad, offroad, rightSideview, leftSideview, crossing,
     * trailerAssist, with right before left. The supported-mode packers below reuse some of these
     * names at other positions, so a flag's slot number means different things under different
     * class names.
     */
    public static void packVPSDynParkingMode(Buffer b, VPSDynParkingMode o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsDynParkingModeClass == null) {
			    vpsDynParkingModeClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSDynParkingMode" );
			}
            b.append(vpsDynParkingModeClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.parkbox));
            b.append(":");
            b.append(encodeBoolean(o.parallelToRoad));
            b.append(":");
            b.append(encodeBoolean(o.offroad));
            b.append(":");
            b.append(encodeBoolean(o.rightSideview));
            b.append(":");
            b.append(encodeBoolean(o.leftSideview));
            b.append(":");
            b.append(encodeBoolean(o.crossing));
            b.append(":");
            b.append(encodeBoolean(o.trailerAssist));
            b.append("}");
        }
    }
    
    public static void packVPSDynParkingModeArray(Buffer b, VPSDynParkingMode[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsDynParkingModeClass == null) {
			    vpsDynParkingModeClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSDynParkingMode" );
			}
			b.append(vpsDynParkingModeClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSDynParkingMode( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four flags: rearview, frontview, sideview, birdview. The supported-views packer uses
     * the same order but splits the side view into a left and a right flag, so it has five slots.
     */
    public static void packVPSOPSOverlay(Buffer b, VPSOPSOverlay o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsOpsOverlayClass == null) {
			    vpsOpsOverlayClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSOPSOverlay" );
			}
            b.append(vpsOpsOverlayClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.rearview));
            b.append(":");
            b.append(encodeBoolean(o.frontview));
            b.append(":");
            b.append(encodeBoolean(o.sideview));
            b.append(":");
            b.append(encodeBoolean(o.birdview));
            b.append("}");
        }
    }
    
    public static void packVPSOPSOverlayArray(Buffer b, VPSOPSOverlay[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsOpsOverlayClass == null) {
			    vpsOpsOverlayClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSOPSOverlay" );
			}
			b.append(vpsOpsOverlayClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSOPSOverlay( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes three flags: parkbox, offroad, mainMode. In this class, mainMode is written only for
     * this mode set.
     */
    public static void packVPSSupportedBVModes(Buffer b, VPSSupportedBVModes o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsSupportedBVModesClass == null) {
			    vpsSupportedBVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedBVModes" );
			}
            b.append(vpsSupportedBVModesClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.parkbox));
            b.append(":");
            b.append(encodeBoolean(o.offroad));
            b.append(":");
            b.append(encodeBoolean(o.mainMode));
            b.append("}");
        }
    }
    
    public static void packVPSSupportedBVModesArray(Buffer b, VPSSupportedBVModes[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsSupportedBVModesClass == null) {
			    vpsSupportedBVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedBVModes" );
			}
			b.append(vpsSupportedBVModesClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSSupportedBVModes( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes three flags: parkbox, offroad, crossing. The third slot therefore holds crossing here
     * but mainMode in the BV set.
     */
    public static void packVPSSupportedFVModes(Buffer b, VPSSupportedFVModes o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsSupportedFVModesClass == null) {
			    vpsSupportedFVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedFVModes" );
			}
            b.append(vpsSupportedFVModesClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.parkbox));
            b.append(":");
            b.append(encodeBoolean(o.offroad));
            b.append(":");
            b.append(encodeBoolean(o.crossing));
            b.append("}");
        }
    }
    
    public static void packVPSSupportedFVModesArray(Buffer b, VPSSupportedFVModes[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsSupportedFVModesClass == null) {
			    vpsSupportedFVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedFVModes" );
			}
			b.append(vpsSupportedFVModesClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSSupportedFVModes( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes four flags: parkbox, parallelToRoad, crossing, trailerAssist. offroad is not written
     * for this set, unlike the BV and FV sets.
     */
    public static void packVPSSupportedRVModes(Buffer b, VPSSupportedRVModes o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsSupportedRVModesClass == null) {
			    vpsSupportedRVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedRVModes" );
			}
            b.append(vpsSupportedRVModesClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.parkbox));
            b.append(":");
            b.append(encodeBoolean(o.parallelToRoad));
            b.append(":");
            b.append(encodeBoolean(o.crossing));
            b.append(":");
            b.append(encodeBoolean(o.trailerAssist));
            b.append("}");
        }
    }
    
    public static void packVPSSupportedRVModesArray(Buffer b, VPSSupportedRVModes[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsSupportedRVModesClass == null) {
			    vpsSupportedRVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedRVModes" );
			}
			b.append(vpsSupportedRVModesClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSSupportedRVModes( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes five flags starting with offroad, then rightSideview, leftSideview, leftRightSideview
     * and onlySideview. parkbox is not part of this set.
     */
    public static void packVPSSupportedSVModes(Buffer b, VPSSupportedSVModes o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsSupportedSVModesClass == null) {
			    vpsSupportedSVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedSVModes" );
			}
            b.append(vpsSupportedSVModesClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.offroad));
            b.append(":");
            b.append(encodeBoolean(o.rightSideview));
            b.append(":");
            b.append(encodeBoolean(o.leftSideview));
            b.append(":");
            b.append(encodeBoolean(o.leftRightSideview));
            b.append(":");
            b.append(encodeBoolean(o.onlySideview));
            b.append("}");
        }
    }
    
    public static void packVPSSupportedSVModesArray(Buffer b, VPSSupportedSVModes[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsSupportedSVModesClass == null) {
			    vpsSupportedSVModesClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedSVModes" );
			}
			b.append(vpsSupportedSVModesClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSSupportedSVModes( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes six flags: parkbox, parallelToRoad, offroad, crossing, trailerAssist, then sideview
     * last. As the first member of a VPSConfiguration, this group opens that object's nested
     * content.
     */
    public static void packVPSSupportedSplitscreens(Buffer b, VPSSupportedSplitscreens o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsSupportedSplitscreensClass == null) {
			    vpsSupportedSplitscreensClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedSplitscreens" );
			}
            b.append(vpsSupportedSplitscreensClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.parkbox));
            b.append(":");
            b.append(encodeBoolean(o.parallelToRoad));
            b.append(":");
            b.append(encodeBoolean(o.offroad));
            b.append(":");
            b.append(encodeBoolean(o.crossing));
            b.append(":");
            b.append(encodeBoolean(o.trailerAssist));
            b.append(":");
            b.append(encodeBoolean(o.sideview));
            b.append("}");
        }
    }
    
    public static void packVPSSupportedSplitscreensArray(Buffer b, VPSSupportedSplitscreens[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsSupportedSplitscreensClass == null) {
			    vpsSupportedSplitscreensClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedSplitscreens" );
			}
			b.append(vpsSupportedSplitscreensClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSSupportedSplitscreens( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes five flags: rearview, frontview, the left side, the right side (from the field
     * rightsideview), then birdview. Left comes before right here, the reverse of the dynamic
     * parking mode packer.
     */
    public static void packVPSSupportedViews(Buffer b, VPSSupportedViews o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (vpsSupportedViewsClass == null) {
			    vpsSupportedViewsClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedViews" );
			}
            b.append(vpsSupportedViewsClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.rearview));
            b.append(":");
            b.append(encodeBoolean(o.frontview));
            b.append(":");
            b.append(encodeBoolean(o.leftSideview));
            b.append(":");
            b.append(encodeBoolean(o.rightsideview));
            b.append(":");
            b.append(encodeBoolean(o.birdview));
            b.append("}");
        }
    }
    
    public static void packVPSSupportedViewsArray(Buffer b, VPSSupportedViews[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (vpsSupportedViewsClass == null) {
			    vpsSupportedViewsClass = loadClass( "org.dsi.ifc.carparkingsystemext.VPSSupportedViews" );
			}
			b.append(vpsSupportedViewsClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVPSSupportedViews( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes seven flags in the order trailerHitched, trunkOpen, speedToHigh, calibration,
     * guidelinesLeftSide, guidelinesRideSide, extMirrorFolded.
     */
    public static void packVideoInfo(Buffer b, VideoInfo o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (videoInfoClass == null) {
			    videoInfoClass = loadClass( "org.dsi.ifc.carparkingsystemext.VideoInfo" );
			}
            b.append(videoInfoClass.getName());
            b.append(":");
            b.append(encodeBoolean(o.trailerHitched));
            b.append(":");
            b.append(encodeBoolean(o.trunkOpen));
            b.append(":");
            b.append(encodeBoolean(o.speedToHigh));
            b.append(":");
            b.append(encodeBoolean(o.calibration));
            b.append(":");
            b.append(encodeBoolean(o.guidelinesLeftSide));
            b.append(":");
            b.append(encodeBoolean(o.guidelinesRideSide));
            b.append(":");
            b.append(encodeBoolean(o.extMirrorFolded));
            b.append("}");
        }
    }
    
    /**
     * An array of video info items of length 2 with no nulls ends as "[]:{...}:{...}}", one
     * seven-flag group per element.
     */
    public static void packVideoInfoArray(Buffer b, VideoInfo[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (videoInfoClass == null) {
			    videoInfoClass = loadClass( "org.dsi.ifc.carparkingsystemext.VideoInfo" );
			}
			b.append(videoInfoClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packVideoInfo( b, o[i] );
			}
			b.append("}");
		}
    }
    /**
     * Writes state, then reason, as signed decimals. This packer serves every member of
     * ParkingSystemViewOption, so state 1 with reason 0 appears there as
     * "{org.dsi.ifc.carparkingsystemext.ViewOption:1:0}".
     */
    public static void packViewOption(Buffer b, ViewOption o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
            b.append("{");
			if (viewOptionClass == null) {
			    viewOptionClass = loadClass( "org.dsi.ifc.carparkingsystemext.ViewOption" );
			}
            b.append(viewOptionClass.getName());
            b.append(":");
            b.append(Integer.toString(o.state));
            b.append(":");
            b.append(Integer.toString(o.reason));
            b.append("}");
        }
    }
    
    /**
     * Packs standalone ViewOption arrays in the same layout. The nested view options inside
     * ParkingSystemViewOption do not go through here; they are written one by one as fields.
     */
    public static void packViewOptionArray(Buffer b, ViewOption[] o)
    {
        if (o == null)
        {
            b.append("$");
        }
        else
        {
			b.append("{");
			if (viewOptionClass == null) {
			    viewOptionClass = loadClass( "org.dsi.ifc.carparkingsystemext.ViewOption" );
			}
			b.append(viewOptionClass.getName());
			b.append("[]");
			for (int i=0; i<o.length; i++) {
				b.append(":");
				packViewOption( b, o[i] );
			}
			b.append("}");
		}
    }

    /**
     * Resolves a class by its fully qualified name with Class.forName, which also initializes the
     * class and uses this class's defining loader. A ClassNotFoundException is rethrown as
     * NoClassDefFoundError carrying the original message but not the exception as cause. Because
     * that is an unchecked Error, the pack methods can call this without declaring or catching a
     * checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch ( ClassNotFoundException cnfe ) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
}
