/*
 * Writes suspension-control value objects into a Buffer as nested, brace-delimited text. Each pack
 * method writes "$" for a null argument. Otherwise it writes "{", the fully qualified class name,
 * each field after a ":" separator, and "}". Fields that are themselves value objects go through
 * the matching pack method, so one call can write a whole tree of objects. Array variants add "[]"
 * after the class name and pack each element after its own colon. Class objects are resolved by
 * name once and cached in static fields, which the scalar and array variant of each type share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carsuspensioncontrolext.AirProfiles;
import org.dsi.ifc.carsuspensioncontrolext.AirSuspensionConfiguration;
import org.dsi.ifc.carsuspensioncontrolext.AirSuspensionMoveInfo;
import org.dsi.ifc.carsuspensioncontrolext.AirSuspensionViewOptions;
import org.dsi.ifc.carsuspensioncontrolext.CharismaConfiguration;
import org.dsi.ifc.carsuspensioncontrolext.CharismaIndividualSettings;
import org.dsi.ifc.carsuspensioncontrolext.CharismaProfiles;
import org.dsi.ifc.carsuspensioncontrolext.CharismaProfilesModification;
import org.dsi.ifc.carsuspensioncontrolext.CharismaViewOptions;
import org.dsi.ifc.carsuspensioncontrolext.DRCProfiles;
import org.dsi.ifc.carsuspensioncontrolext.TADAngleConfiguration;
import org.dsi.ifc.carsuspensioncontrolext.TADAngleInstallation;
import org.dsi.ifc.carsuspensioncontrolext.TADCurrentAngles;
import org.dsi.ifc.carsuspensioncontrolext.TADMaxAngles;
import org.dsi.ifc.carsuspensioncontrolext.TADVehicleInfo;
import org.dsi.ifc.carsuspensioncontrolext.TADViewOptions;
import org.dsi.ifc.carsuspensioncontrolext.ViewOption;

/**
 * Only static helpers and static caches, so the class is used without creating instances; Buffer
 * and encodeBoolean come from TransportUtils.
 */
public final class Transport_carsuspensioncontrolext  extends TransportUtils {

    /**
     * Each of these cache fields stays null until the first pack call for its type resolves it
     * through classForName; after that, later calls reuse the cached Class and skip the lookup.
     */
    static Class airProfilesClass;
    static Class airSuspensionConfigurationClass;
    static Class airSuspensionMoveInfoClass;
    static Class airSuspensionViewOptionsClass;
    static Class charismaConfigurationClass;
    static Class charismaIndividualSettingsClass;
    static Class charismaProfilesClass;
    static Class charismaProfilesModificationClass;
    static Class charismaViewOptionsClass;
    static Class drcProfilesClass;
    static Class tadAngleConfigurationClass;
    static Class tadAngleInstallationClass;
    static Class tadCurrentAnglesClass;
    static Class tadMaxAnglesClass;
    static Class tadVehicleInfoClass;
    static Class tadViewOptionsClass;
    static Class viewOptionClass;
    
    /**
     * Writes seven encoded flags in the order airProfile1 to airProfile7, giving
     * "{org.dsi.ifc.carsuspensioncontrolext.AirProfiles:f1:f2:f3:f4:f5:f6:f7}", where each fN is
     * whatever encodeBoolean returns. A null argument writes only "$", without braces or a class
     * name.
     */
    public static void packAirProfiles(Buffer dest, AirProfiles value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        // The assignment inside the ternary fills the cache on the first call, so later calls skip
        // Class.forName; getName gives back the same qualified name that was passed in, so the
        // label in the text matches the string literal.
        dest.append((airProfilesClass == null 
                ? (airProfilesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirProfiles"))
                : airProfilesClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile1));
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile2));
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile3));
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile4));
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile5));
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile6));
        dest.append(":");
        dest.append(encodeBoolean(value.airProfile7));
        dest.append("}");
    }
    
    /**
     * A two-element array holding one object and one null becomes
     * "{...AirProfiles[]:{...AirProfiles:...}:$}"; an empty array becomes "{...AirProfiles[]}",
     * with no colon after the "[]".
     */
    public static void packAirProfilesArray(Buffer dest, AirProfiles[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airProfilesClass == null
                ? (airProfilesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirProfiles"))
                : airProfilesClass).getName());
        // The "[]" suffix is the only thing that tells an array apart from a single object of the
        // same class in the output.
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            // The separator comes before each element, not after it, so no colon trails the last
            // element before the closing brace.
            dest.append(":");
            // Null elements are not skipped; the scalar packer writes "$" for them, so element
            // positions and the count survive in the text.
            packAirProfiles(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Two ints, three flags and then two nested objects are written in a fixed order; the field
     * order is the layout of the text, so moving a line changes what is produced.
     */
    public static void packAirSuspensionConfiguration(Buffer dest, AirSuspensionConfiguration value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airSuspensionConfigurationClass == null 
                ? (airSuspensionConfigurationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirSuspensionConfiguration"))
                : airSuspensionConfigurationClass).getName());
        dest.append(":");
        // Integer.toString writes negative values with a leading minus sign and has no fixed
        // width, so the number's length depends on its value.
        dest.append(Integer.toString(value.device));
        dest.append(":");
        dest.append(Integer.toString(value.model));
        dest.append(":");
        // Here actualNiveau, targetNiveau and vehicleStatus are booleans, while
        // packAirSuspensionMoveInfo writes fields with the same names as ints.
        dest.append(encodeBoolean(value.actualNiveau));
        dest.append(":");
        dest.append(encodeBoolean(value.targetNiveau));
        dest.append(":");
        dest.append(encodeBoolean(value.vehicleStatus));
        dest.append(":");
        // The nested object brings its own braces, so its inner colons sit inside a "{...}" group;
        // text that is split on ":" alone would break at these points, and the braces must be
        // matched to tell nesting from top-level fields.
        packAirProfiles(dest, value.airProfiles);
        dest.append(":");
        // A null dRCProfiles writes "$" in this slot, and the closing brace still follows, so the
        // field count stays the same.
        packDRCProfiles(dest, value.dRCProfiles);
        dest.append("}");
    }
    
    /**
     * Same array layout as packAirProfilesArray; each element may expand into nested AirProfiles
     * and DRCProfiles groups.
     */
    public static void packAirSuspensionConfigurationArray(Buffer dest, AirSuspensionConfiguration[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airSuspensionConfigurationClass == null
                ? (airSuspensionConfigurationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirSuspensionConfiguration"))
                : airSuspensionConfigurationClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packAirSuspensionConfiguration(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Three ints in the order actualNiveau, targetNiveau, vehicleStatus; with values 2, 3 and 0
     * the result is "{org.dsi.ifc.carsuspensioncontrolext.AirSuspensionMoveInfo:2:3:0}".
     */
    public static void packAirSuspensionMoveInfo(Buffer dest, AirSuspensionMoveInfo value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airSuspensionMoveInfoClass == null 
                ? (airSuspensionMoveInfoClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirSuspensionMoveInfo"))
                : airSuspensionMoveInfoClass).getName());
        dest.append(":");
        dest.append(Integer.toString(value.actualNiveau));
        dest.append(":");
        dest.append(Integer.toString(value.targetNiveau));
        dest.append(":");
        dest.append(Integer.toString(value.vehicleStatus));
        dest.append("}");
    }
    
    /**
     * Array form of the move info; each element is written by packAirSuspensionMoveInfo.
     */
    public static void packAirSuspensionMoveInfoArray(Buffer dest, AirSuspensionMoveInfo[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airSuspensionMoveInfoClass == null
                ? (airSuspensionMoveInfoClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirSuspensionMoveInfo"))
                : airSuspensionMoveInfoClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packAirSuspensionMoveInfo(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Each of the five slots is a nested ViewOption group, or "$" when that field is null, in the
     * order trailermode, carJackMode, liftMode, activeProfile, loadingMode.
     */
    public static void packAirSuspensionViewOptions(Buffer dest, AirSuspensionViewOptions value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airSuspensionViewOptionsClass == null 
                ? (airSuspensionViewOptionsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirSuspensionViewOptions"))
                : airSuspensionViewOptionsClass).getName());
        dest.append(":");
        packViewOption(dest, value.trailermode);
        dest.append(":");
        packViewOption(dest, value.carJackMode);
        dest.append(":");
        packViewOption(dest, value.liftMode);
        dest.append(":");
        packViewOption(dest, value.activeProfile);
        dest.append(":");
        packViewOption(dest, value.loadingMode);
        dest.append("}");
    }
    
    /**
     * Array form of the air-suspension view options; one ViewOption group per slot is repeated for
     * each element.
     */
    public static void packAirSuspensionViewOptionsArray(Buffer dest, AirSuspensionViewOptions[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((airSuspensionViewOptionsClass == null
                ? (airSuspensionViewOptionsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.AirSuspensionViewOptions"))
                : airSuspensionViewOptionsClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packAirSuspensionViewOptions(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Two flags come first, then the nested profile set and the individual settings; the two
     * nested objects are of different types and are written by different packers.
     */
    public static void packCharismaConfiguration(Buffer dest, CharismaConfiguration value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaConfigurationClass == null 
                ? (charismaConfigurationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaConfiguration"))
                : charismaConfigurationClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.automaticGear));
        dest.append(":");
        dest.append(encodeBoolean(value.dynamicSteering));
        dest.append(":");
        // configProfile goes through packCharismaProfiles (seven flags, including individual),
        // while the next field uses packCharismaIndividualSettings (six flags, without
        // individual).
        packCharismaProfiles(dest, value.configProfile);
        dest.append(":");
        packCharismaIndividualSettings(dest, value.configIndividualSetting);
        dest.append("}");
    }
    
    /**
     * Array form; each element writes two nested groups, so the output grows quickly with the
     * array length.
     */
    public static void packCharismaConfigurationArray(Buffer dest, CharismaConfiguration[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaConfigurationClass == null
                ? (charismaConfigurationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaConfiguration"))
                : charismaConfigurationClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packCharismaConfiguration(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Six flags in the order dynamic, automatic, comfort, offroad, economy, race; unlike
     * CharismaProfiles, there is no individual slot between comfort and offroad.
     */
    public static void packCharismaIndividualSettings(Buffer dest, CharismaIndividualSettings value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaIndividualSettingsClass == null 
                ? (charismaIndividualSettingsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaIndividualSettings"))
                : charismaIndividualSettingsClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.dynamic));
        dest.append(":");
        dest.append(encodeBoolean(value.automatic));
        dest.append(":");
        dest.append(encodeBoolean(value.comfort));
        dest.append(":");
        dest.append(encodeBoolean(value.offroad));
        dest.append(":");
        dest.append(encodeBoolean(value.economy));
        dest.append(":");
        dest.append(encodeBoolean(value.race));
        dest.append("}");
    }
    
    /**
     * Array form of the individual settings; a null element writes "$".
     */
    public static void packCharismaIndividualSettingsArray(Buffer dest, CharismaIndividualSettings[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaIndividualSettingsClass == null
                ? (charismaIndividualSettingsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaIndividualSettings"))
                : charismaIndividualSettingsClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packCharismaIndividualSettings(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Seven flags, with individual placed between comfort and offroad, so the fourth slot here
     * holds a different field than in CharismaIndividualSettings.
     */
    public static void packCharismaProfiles(Buffer dest, CharismaProfiles value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaProfilesClass == null 
                ? (charismaProfilesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaProfiles"))
                : charismaProfilesClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.dynamic));
        dest.append(":");
        dest.append(encodeBoolean(value.automatic));
        dest.append(":");
        dest.append(encodeBoolean(value.comfort));
        dest.append(":");
        dest.append(encodeBoolean(value.individual));
        dest.append(":");
        dest.append(encodeBoolean(value.offroad));
        dest.append(":");
        dest.append(encodeBoolean(value.economy));
        dest.append(":");
        dest.append(encodeBoolean(value.race));
        dest.append("}");
    }
    
    /**
     * Array form of the profile flags; elements keep their array order.
     */
    public static void packCharismaProfilesArray(Buffer dest, CharismaProfiles[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaProfilesClass == null
                ? (charismaProfilesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaProfiles"))
                : charismaProfilesClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packCharismaProfiles(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * The field names match CharismaProfiles, but every value is an int written with
     * Integer.toString rather than a boolean run through encodeBoolean; all zero values give seven
     * "0" entries after the class name.
     */
    public static void packCharismaProfilesModification(Buffer dest, CharismaProfilesModification value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaProfilesModificationClass == null 
                ? (charismaProfilesModificationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaProfilesModification"))
                : charismaProfilesModificationClass).getName());
        dest.append(":");
        dest.append(Integer.toString(value.dynamic));
        dest.append(":");
        dest.append(Integer.toString(value.automatic));
        dest.append(":");
        dest.append(Integer.toString(value.comfort));
        dest.append(":");
        dest.append(Integer.toString(value.individual));
        dest.append(":");
        dest.append(Integer.toString(value.offroad));
        dest.append(":");
        dest.append(Integer.toString(value.economy));
        dest.append(":");
        dest.append(Integer.toString(value.race));
        dest.append("}");
    }
    
    /**
     * Array form of the profile modifications; elements go through
     * packCharismaProfilesModification.
     */
    public static void packCharismaProfilesModificationArray(Buffer dest, CharismaProfilesModification[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaProfilesModificationClass == null
                ? (charismaProfilesModificationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaProfilesModification"))
                : charismaProfilesModificationClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packCharismaProfilesModification(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Eleven nested ViewOption slots, from driveConcept to aCC; each is written as
     * "{...ViewOption:state:reason}" or "$", so a full object holds eleven inner groups.
     */
    public static void packCharismaViewOptions(Buffer dest, CharismaViewOptions value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaViewOptionsClass == null 
                ? (charismaViewOptionsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaViewOptions"))
                : charismaViewOptionsClass).getName());
        dest.append(":");
        packViewOption(dest, value.driveConcept);
        dest.append(":");
        packViewOption(dest, value.steering);
        dest.append(":");
        packViewOption(dest, value.suspensionControl);
        dest.append(":");
        packViewOption(dest, value.quattroSport);
        dest.append(":");
        packViewOption(dest, value.ambienceLight);
        dest.append(":");
        packViewOption(dest, value.activeSeat);
        dest.append(":");
        packViewOption(dest, value.steeringLight);
        dest.append(":");
        packViewOption(dest, value.sound);
        dest.append(":");
        packViewOption(dest, value.beltPretensioner);
        dest.append(":");
        packViewOption(dest, value.activeProfile);
        dest.append(":");
        packViewOption(dest, value.aCC);
        dest.append("}");
    }
    
    /**
     * Array form of the eleven-slot view options; each element is written by
     * packCharismaViewOptions.
     */
    public static void packCharismaViewOptionsArray(Buffer dest, CharismaViewOptions[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((charismaViewOptionsClass == null
                ? (charismaViewOptionsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.CharismaViewOptions"))
                : charismaViewOptionsClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packCharismaViewOptions(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Three flags, dRCProfile1 to dRCProfile3; this packer is also reached through
     * packAirSuspensionConfiguration for its dRCProfiles field.
     */
    public static void packDRCProfiles(Buffer dest, DRCProfiles value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((drcProfilesClass == null 
                ? (drcProfilesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.DRCProfiles"))
                : drcProfilesClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.dRCProfile1));
        dest.append(":");
        dest.append(encodeBoolean(value.dRCProfile2));
        dest.append(":");
        dest.append(encodeBoolean(value.dRCProfile3));
        dest.append("}");
    }
    
    /**
     * Array form of the DRC profiles; the class name is followed by "[]".
     */
    public static void packDRCProfilesArray(Buffer dest, DRCProfiles[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((drcProfilesClass == null
                ? (drcProfilesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.DRCProfiles"))
                : drcProfilesClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packDRCProfiles(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Six shorts, with the roll values before the pitch values and each group ordered max scale,
     * soft warning, hard warning; Short.toString writes values from -32768 to 32767 in plain
     * decimal.
     */
    public static void packTADAngleConfiguration(Buffer dest, TADAngleConfiguration value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadAngleConfigurationClass == null 
                ? (tadAngleConfigurationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADAngleConfiguration"))
                : tadAngleConfigurationClass).getName());
        dest.append(":");
        dest.append(Short.toString(value.rollAngleMaxScale));
        dest.append(":");
        dest.append(Short.toString(value.rollAngleStartSoftWarning));
        dest.append(":");
        dest.append(Short.toString(value.rollAngleStartHardWarning));
        dest.append(":");
        dest.append(Short.toString(value.pitchAngleMaxScale));
        dest.append(":");
        dest.append(Short.toString(value.pitchAngleStartSoftWarning));
        dest.append(":");
        dest.append(Short.toString(value.pitchAngleStartHardWarning));
        dest.append("}");
    }
    
    /**
     * Array form of the angle configuration; elements keep their order.
     */
    public static void packTADAngleConfigurationArray(Buffer dest, TADAngleConfiguration[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadAngleConfigurationClass == null
                ? (tadAngleConfigurationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADAngleConfiguration"))
                : tadAngleConfigurationClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packTADAngleConfiguration(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Two flags, rollAngle then pitchAngle; the TADCurrentAngles fields with the same names are
     * shorts, not flags.
     */
    public static void packTADAngleInstallation(Buffer dest, TADAngleInstallation value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadAngleInstallationClass == null 
                ? (tadAngleInstallationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADAngleInstallation"))
                : tadAngleInstallationClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.rollAngle));
        dest.append(":");
        dest.append(encodeBoolean(value.pitchAngle));
        dest.append("}");
    }
    
    /**
     * Array form of the angle installation; a null element writes "$".
     */
    public static void packTADAngleInstallationArray(Buffer dest, TADAngleInstallation[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadAngleInstallationClass == null
                ? (tadAngleInstallationClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADAngleInstallation"))
                : tadAngleInstallationClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packTADAngleInstallation(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Two shorts, rollAngle then pitchAngle; with -5 and 12 the result is
     * "{org.dsi.ifc.carsuspensioncontrolext.TADCurrentAngles:-5:12}".
     */
    public static void packTADCurrentAngles(Buffer dest, TADCurrentAngles value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadCurrentAnglesClass == null 
                ? (tadCurrentAnglesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADCurrentAngles"))
                : tadCurrentAnglesClass).getName());
        dest.append(":");
        dest.append(Short.toString(value.rollAngle));
        dest.append(":");
        dest.append(Short.toString(value.pitchAngle));
        dest.append("}");
    }
    
    /**
     * Array form of the current angles; each element is written by packTADCurrentAngles.
     */
    public static void packTADCurrentAnglesArray(Buffer dest, TADCurrentAngles[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadCurrentAnglesClass == null
                ? (tadCurrentAnglesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADCurrentAngles"))
                : tadCurrentAnglesClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packTADCurrentAngles(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Four shorts, positive and negative roll maxima first, then positive and negative pitch
     * maxima; the sign of each value is written as it is stored.
     */
    public static void packTADMaxAngles(Buffer dest, TADMaxAngles value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadMaxAnglesClass == null 
                ? (tadMaxAnglesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADMaxAngles"))
                : tadMaxAnglesClass).getName());
        dest.append(":");
        dest.append(Short.toString(value.posMaxRollAngle));
        dest.append(":");
        dest.append(Short.toString(value.negMaxRollAngle));
        dest.append(":");
        dest.append(Short.toString(value.posMaxPitchAngle));
        dest.append(":");
        dest.append(Short.toString(value.negMaxPitchAngle));
        dest.append("}");
    }
    
    /**
     * Array form of the maximum angles; null elements keep their position as "$".
     */
    public static void packTADMaxAnglesArray(Buffer dest, TADMaxAngles[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadMaxAnglesClass == null
                ? (tadMaxAnglesClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADMaxAngles"))
                : tadMaxAnglesClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packTADMaxAngles(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Two flags, roofLoad then trailer.
     */
    public static void packTADVehicleInfo(Buffer dest, TADVehicleInfo value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadVehicleInfoClass == null 
                ? (tadVehicleInfoClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADVehicleInfo"))
                : tadVehicleInfoClass).getName());
        dest.append(":");
        dest.append(encodeBoolean(value.roofLoad));
        dest.append(":");
        dest.append(encodeBoolean(value.trailer));
        dest.append("}");
    }
    
    /**
     * Array form of the vehicle info; the class name is followed by "[]".
     */
    public static void packTADVehicleInfoArray(Buffer dest, TADVehicleInfo[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadVehicleInfoClass == null
                ? (tadVehicleInfoClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADVehicleInfo"))
                : tadVehicleInfoClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packTADVehicleInfo(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Two nested ViewOption slots, maxMinAnglesReset then display.
     */
    public static void packTADViewOptions(Buffer dest, TADViewOptions value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadViewOptionsClass == null 
                ? (tadViewOptionsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADViewOptions"))
                : tadViewOptionsClass).getName());
        dest.append(":");
        packViewOption(dest, value.maxMinAnglesReset);
        dest.append(":");
        packViewOption(dest, value.display);
        dest.append("}");
    }
    
    /**
     * Array form of the TAD view options; each element holds two nested ViewOption groups.
     */
    public static void packTADViewOptionsArray(Buffer dest, TADViewOptions[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((tadViewOptionsClass == null
                ? (tadViewOptionsClass = classForName("org.dsi.ifc.carsuspensioncontrolext.TADViewOptions"))
                : tadViewOptionsClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packTADViewOptions(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * The leaf packer shared by all three view-options types: two ints, state then reason, so
     * state 1 with reason 0 gives "{org.dsi.ifc.carsuspensioncontrolext.ViewOption:1:0}".
     */
    public static void packViewOption(Buffer dest, ViewOption value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((viewOptionClass == null 
                ? (viewOptionClass = classForName("org.dsi.ifc.carsuspensioncontrolext.ViewOption"))
                : viewOptionClass).getName());
        dest.append(":");
        dest.append(Integer.toString(value.state));
        dest.append(":");
        dest.append(Integer.toString(value.reason));
        dest.append("}");
    }
    
    /**
     * Array form of ViewOption; it uses the same viewOptionClass cache as the scalar packer, so
     * whichever runs first does the lookup for both.
     */
    public static void packViewOptionArray(Buffer dest, ViewOption[] value) {
        if (value == null) {
            dest.append("$");
            return;
        }
        dest.append("{");
        dest.append((viewOptionClass == null
                ? (viewOptionClass = classForName("org.dsi.ifc.carsuspensioncontrolext.ViewOption"))
                : viewOptionClass).getName());
        dest.append("[]");
        for (int i = 0; i < value.length; i++) {
            dest.append(":");
            packViewOption(dest, value[i]);
        }
        dest.append("}");
    }
    
    /**
     * Called only when a cache field is still null; it turns the checked ClassNotFoundException
     * into the unchecked NoClassDefFoundError, so none of the pack methods need a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Only the message is carried into the new error; the original exception is not
            // attached as its cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
