/*
 * Serializes tvtuner value objects into a text trace held in a Buffer, nesting the encoding of
 * each member object inside its parent's record. A non-null object becomes a brace-wrapped record
 * that starts with the fully qualified class name, followed by its field values separated by
 * colons; a null reference becomes a single "$". Each type has a packer and an array packer, and
 * the array packer calls the packer once per element. Nested types such as ProgramInfo,
 * EPGFullInfo and EWSInfo reach Time, ServiceInfo, EPGShortProgramInfo and EWSTime through direct
 * calls, and Class objects are looked up by name on first use and cached in static fields shared
 * by every call.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.tvtuner.DMBInfo;
import org.dsi.ifc.tvtuner.EPGFullInfo;
import org.dsi.ifc.tvtuner.EPGFullProgramInfo;
import org.dsi.ifc.tvtuner.EPGShortInfo;
import org.dsi.ifc.tvtuner.EPGShortProgramInfo;
import org.dsi.ifc.tvtuner.EWSInfo;
import org.dsi.ifc.tvtuner.EWSTime;
import org.dsi.ifc.tvtuner.ProgramInfo;
import org.dsi.ifc.tvtuner.ServiceInfo;
import org.dsi.ifc.tvtuner.Time;

/**
 * All members are static, so the class is used without instances; encodeBase64, packShortArray and
 * Buffer's append are not declared here and are reached through TransportUtils and Buffer.
 */
public final class Transport_tvtuner extends TransportUtils {

    /**
     * Each field caches the Class for one tvtuner type, starting as null and filled by loadClass
     * on the first pack call that needs it; the record packer and the array packer of a type share
     * the same field.
     */
    static Class ewsInfoClass = null;
    static Class ewsTimeClass = null;
    static Class dmbInfoClass = null;
    static Class epgShortInfoClass = null;
    static Class epgShortProgramInfoClass = null;
    static Class epgFullInfoClass = null;
    static Class epgFullProgramInfoClass = null;
    static Class serviceInfoClass = null;
    static Class programInfoClass = null;
    static Class timeClass = null;

    /**
     * Writes "{org.dsi.ifc.tvtuner.EWSInfo:id:time:type:area:codes}", with the warning time as a
     * nested EWSTime record and the area codes appended by packShortArray into the same buffer.
     */
    public static void packEWSInfo(Buffer b, EWSInfo v) {
        // A null object is written as the lone marker "$" with no braces or class name, so a null
        // field inside a parent record still fills exactly one colon-separated slot.
        if(v == null) b.append("$");
        else {
            b.append("{");
            // The conditional stores into the cache and yields the class in one expression;
            // getName returns the fully qualified name, for example "org.dsi.ifc.tvtuner.EWSInfo".
            b.append((ewsInfoClass == null? ewsInfoClass = loadClass("org.dsi.ifc.tvtuner.EWSInfo") : ewsInfoClass).getName());
            // Fields carry no labels, so the append order alone tells which value is which;
            // reordering, adding or removing a line shifts the meaning of every later slot in the
            // record.
            b.append(":"); b.append(Long.toString(v.id));
            b.append(":"); packEWSTime(b,v.warningTime);
            b.append(":"); b.append(Integer.toString(v.warningType));
            b.append(":"); b.append(Integer.toString(v.affectedArea));
            b.append(":"); packShortArray(b,v.areaCodeList);
            b.append("}");
        }
    }

    public static void packEWSInfoArray(Buffer b, EWSInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            // The "[]" suffix after the element class name marks the record as an array, so an
            // empty array yields "{org.dsi.ifc.tvtuner.EWSInfo[]}" with no colons at all.
            b.append((ewsInfoClass == null? ewsInfoClass = loadClass("org.dsi.ifc.tvtuner.EWSInfo") : ewsInfoClass).getName()); b.append("[]");
            // Each element gets its own leading colon and is packed in full, so null entries show
            // up as "$" and the number of colons at this level equals the array length.
            for(int i=0; i<v.length; i++) { b.append(":"); packEWSInfo(b,v[i]); }
            b.append("}");
        }
    }

    public static void packEWSTime(Buffer b, EWSTime v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((ewsTimeClass == null? ewsTimeClass = loadClass("org.dsi.ifc.tvtuner.EWSTime") : ewsTimeClass).getName());
            // Short.toString gives plain decimal with no zero padding, so 7 seconds is written as
            // "7", not "07".
            b.append(":"); b.append(Short.toString(v.Hour));
            b.append(":"); b.append(Short.toString(v.Minute));
            b.append(":"); b.append(Short.toString(v.Second));
            b.append("}");
        }
    }

    public static void packEWSTimeArray(Buffer b, EWSTime[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((ewsTimeClass == null? ewsTimeClass = loadClass("org.dsi.ifc.tvtuner.EWSTime") : ewsTimeClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packEWSTime(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * The pid is written as a long and the type as an int, followed by three fields passed through
     * encodeBase64 and four futureUse shorts, all in this fixed order.
     */
    public static void packDMBInfo(Buffer b, DMBInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((dmbInfoClass == null? dmbInfoClass = loadClass("org.dsi.ifc.tvtuner.DMBInfo") : dmbInfoClass).getName());
            b.append(":"); b.append(Long.toString(v.pid));
            b.append(":"); b.append(Integer.toString(v.sType));
            b.append(":"); b.append(encodeBase64(v.infoTextDls));
            b.append(":"); b.append(Short.toString(v.contentProgramType));
            b.append(":"); b.append(encodeBase64(v.countryId));
            b.append(":"); b.append(Short.toString(v.futureUse1));
            b.append(":"); b.append(Short.toString(v.futureUse2));
            b.append(":"); b.append(Short.toString(v.futureUse3));
            b.append(":"); b.append(Short.toString(v.futureUse4));
            b.append(":"); b.append(encodeBase64(v.eASStream));
            b.append("}");
        }
    }

    public static void packDMBInfoArray(Buffer b, DMBInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((dmbInfoClass == null? dmbInfoClass = loadClass("org.dsi.ifc.tvtuner.DMBInfo") : dmbInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packDMBInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * The now and next entries are each a whole nested EPGShortProgramInfo record, or "$" when
     * absent, so one EPGShortInfo record holds two further levels of nesting down to Time.
     */
    public static void packEPGShortInfo(Buffer b, EPGShortInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgShortInfoClass == null? epgShortInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGShortInfo") : epgShortInfoClass).getName());
            b.append(":"); b.append(Long.toString(v.id));
            b.append(":"); b.append(Integer.toString(v.tvtype));
            b.append(":"); b.append(encodeBase64(v.stationName));
            b.append(":"); packEPGShortProgramInfo(b,v.NowProgramInfo);
            b.append(":"); packEPGShortProgramInfo(b,v.NextProgramInfo);
            b.append("}");
        }
    }

    public static void packEPGShortInfoArray(Buffer b, EPGShortInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgShortInfoClass == null? epgShortInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGShortInfo") : epgShortInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packEPGShortInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * Writes the programInfo field through encodeBase64, followed by the start and end times as
     * nested Time records; packEPGFullProgramInfo reuses this packer for its first slot.
     */
    public static void packEPGShortProgramInfo(Buffer b, EPGShortProgramInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgShortProgramInfoClass == null? epgShortProgramInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGShortProgramInfo") : epgShortProgramInfoClass).getName());
            b.append(":"); b.append(encodeBase64(v.programInfo));
            b.append(":"); packTime(b,v.startTime);
            b.append(":"); packTime(b,v.endTime);
            b.append("}");
        }
    }

    public static void packEPGShortProgramInfoArray(Buffer b, EPGShortProgramInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgShortProgramInfoClass == null? epgShortProgramInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGShortProgramInfo") : epgShortProgramInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packEPGShortProgramInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * Unlike EPGShortInfo, no station name is written here, and the now and next entries go
     * through packEPGFullProgramInfo instead of the short form.
     */
    public static void packEPGFullInfo(Buffer b, EPGFullInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgFullInfoClass == null? epgFullInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGFullInfo") : epgFullInfoClass).getName());
            b.append(":"); b.append(Long.toString(v.id));
            b.append(":"); b.append(Integer.toString(v.tvtype));
            b.append(":"); packEPGFullProgramInfo(b,v.NowProgramInfo);
            b.append(":"); packEPGFullProgramInfo(b,v.NextProgramInfo);
            b.append("}");
        }
    }

    public static void packEPGFullInfoArray(Buffer b, EPGFullInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgFullInfoClass == null? epgFullInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGFullInfo") : epgFullInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packEPGFullInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * The first slot embeds a whole EPGShortProgramInfo record instead of repeating its fields,
     * followed by content, rating and pay-TV values and four EPG page fields.
     */
    public static void packEPGFullProgramInfo(Buffer b, EPGFullProgramInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgFullProgramInfoClass == null? epgFullProgramInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGFullProgramInfo") : epgFullProgramInfoClass).getName());
            b.append(":"); packEPGShortProgramInfo(b,v.shortInfo);
            b.append(":"); b.append(Integer.toString(v.contentGroup));
            b.append(":"); b.append(Short.toString(v.contentDetail));
            b.append(":"); b.append(Short.toString(v.parentalRating));
            b.append(":"); b.append(Integer.toString(v.payTVMode));
            b.append(":"); b.append(encodeBase64(v.epgPage1));
            b.append(":"); b.append(encodeBase64(v.epgPage2));
            b.append(":"); b.append(encodeBase64(v.epgPage3));
            b.append(":"); b.append(encodeBase64(v.epgPage4));
            b.append("}");
        }
    }

    public static void packEPGFullProgramInfoArray(Buffer b, EPGFullProgramInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((epgFullProgramInfoClass == null? epgFullProgramInfoClass = loadClass("org.dsi.ifc.tvtuner.EPGFullProgramInfo") : epgFullProgramInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packEPGFullProgramInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * The encoded name comes first and the id second, the reverse of the id-first order used by
     * EPGShortInfo and EPGFullInfo.
     */
    public static void packServiceInfo(Buffer b, ServiceInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((serviceInfoClass == null? serviceInfoClass = loadClass("org.dsi.ifc.tvtuner.ServiceInfo") : serviceInfoClass).getName());
            b.append(":"); b.append(encodeBase64(v.name));
            b.append(":"); b.append(Long.toString(v.id));
            b.append(":"); b.append(Integer.toString(v.tvtype));
            b.append(":"); b.append(Integer.toString(v.normArea));
            b.append("}");
        }
    }

    public static void packServiceInfoArray(Buffer b, ServiceInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((serviceInfoClass == null? serviceInfoClass = loadClass("org.dsi.ifc.tvtuner.ServiceInfo") : serviceInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packServiceInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * The widest record here, with nineteen slots after the class name: a nested ServiceInfo, the
     * channel name, format, flag, content and rating values, two nested Time records for the
     * current program, and the quick-info field.
     */
    public static void packProgramInfo(Buffer b, ProgramInfo v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((programInfoClass == null? programInfoClass = loadClass("org.dsi.ifc.tvtuner.ProgramInfo") : programInfoClass).getName());
            b.append(":"); packServiceInfo(b,v.serviceInfo);
            b.append(":"); b.append(encodeBase64(v.channelName));
            b.append(":"); b.append(Integer.toString(v.videoFormat));
            b.append(":"); b.append(Short.toString(v.availableAudioFormat));
            b.append(":"); b.append(Integer.toString(v.selectedAudioFormat));
            b.append(":"); b.append(Integer.toString(v.epgFlag));
            b.append(":"); b.append(Integer.toString(v.ttFlag));
            b.append(":"); b.append(Integer.toString(v.databroadcastFlag1));
            b.append(":"); b.append(Integer.toString(v.databroadcastFlag2));
            b.append(":"); b.append(Integer.toString(v.databroadcastFlag3));
            b.append(":"); b.append(Integer.toString(v.announcement));
            b.append(":"); b.append(Integer.toString(v.payTVMode));
            b.append(":"); b.append(Integer.toString(v.casInfo));
            b.append(":"); b.append(Integer.toString(v.contentGroup));
            b.append(":"); b.append(Short.toString(v.contentDetail));
            b.append(":"); b.append(Short.toString(v.parentalRating));
            b.append(":"); packTime(b,v.nowStartTime);
            b.append(":"); packTime(b,v.nowEndTime);
            b.append(":"); b.append(encodeBase64(v.epgQuickInfo));
            b.append("}");
        }
    }

    public static void packProgramInfoArray(Buffer b, ProgramInfo[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((programInfoClass == null? programInfoClass = loadClass("org.dsi.ifc.tvtuner.ProgramInfo") : programInfoClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packProgramInfo(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * Only hour and minute are written, so a Time of 9:05 becomes
     * "{org.dsi.ifc.tvtuner.Time:9:5}"; EWSTime uses the same layout with seconds added.
     */
    public static void packTime(Buffer b, Time v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((timeClass == null? timeClass = loadClass("org.dsi.ifc.tvtuner.Time") : timeClass).getName());
            b.append(":"); b.append(Short.toString(v.Hour));
            b.append(":"); b.append(Short.toString(v.Minute));
            b.append("}");
        }
    }

    public static void packTimeArray(Buffer b, Time[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((timeClass == null? timeClass = loadClass("org.dsi.ifc.tvtuner.Time") : timeClass).getName()); b.append("[]");
            // For an array holding a 9:05 Time and then null, the output is
            // "{org.dsi.ifc.tvtuner.Time[]:{org.dsi.ifc.tvtuner.Time:9:5}:$}".
            for(int i=0; i<v.length; i++) { b.append(":"); packTime(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the packers can call
     * this inside an expression without declaring an exception. The error propagates out of the
     * pack call, the assignment to the cache field never happens, and the next call tries the
     * lookup again.
     */
    static Class loadClass(String cn) {
        try { return Class.forName(cn); }
        catch(ClassNotFoundException nf) { throw new NoClassDefFoundError(nf.getMessage()); }
    }

}
