/*
 * Writes timtuner data objects into a Buffer as colon-separated trace text. Each type has a
 * single-object pack method and an array form that loops over it. An object becomes "{", its class
 * name, then each field after a ":" in a fixed order, then "}"; a null object or array becomes
 * "$". Class names come from static fields that loadClass fills on first use and later calls
 * reuse. No field names are written, so a reader of the output must rely on each value's position.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.timtuner.TIMMemoUsage;
import org.dsi.ifc.timtuner.TIMMessage;
import org.dsi.ifc.timtuner.TIMRecordingSettings;
import org.dsi.ifc.timtuner.TIMStatus;
import org.dsi.ifc.timtuner.TIMTimer;

public final class Transport_timtuner extends TransportUtils {

	/**
	 * Cached Class objects, null until the matching pack method first needs the name.
	 */
	static Class classTIMMemoUsage;
	static Class classTIMMessage;
	static Class classTIMRecordingSettings;
	static Class classTIMStatus;
	static Class classTIMTimer;
	
	/**
	 * Example: memoUsage 5 and freeListRows 12 give {org.dsi.ifc.timtuner.TIMMemoUsage:5:12}.
	 */
	public static void packTIMMemoUsage(Buffer b, TIMMemoUsage obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		// Loads the class only while the cached field is null, stores it by assignment inside the
		// expression, then appends its name.
		b.append(((classTIMMemoUsage!=null) ? classTIMMemoUsage : (classTIMMemoUsage=loadClass("org.dsi.ifc.timtuner.TIMMemoUsage"))).getName());
		b.append(":");
		b.append(Short.toString(obj.memoUsage));
		b.append(":");
		b.append(Short.toString(obj.freeListRows));
		b.append("}");
	}

	/**
	 * Example: an array of one filled entry and one null entry gives
	 * {org.dsi.ifc.timtuner.TIMMemoUsage[]:{...}:$}, and an empty array gives
	 * {org.dsi.ifc.timtuner.TIMMemoUsage[]}.
	 */
	public static void packTIMMemoUsageArray(Buffer b, TIMMemoUsage[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMMemoUsage!=null) ? classTIMMemoUsage : (classTIMMemoUsage=loadClass("org.dsi.ifc.timtuner.TIMMemoUsage"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			// The colon goes before each element, so the first element follows "[]" as "[]:" and
			// no colon is left dangling before the closing brace.
			b.append(":");
			packTIMMemoUsage(b, obj[i]);
		}
		b.append("}");
	}

	public static void packTIMMessage(Buffer b, TIMMessage obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMMessage!=null) ? classTIMMessage : (classTIMMessage=loadClass("org.dsi.ifc.timtuner.TIMMessage"))).getName());
		b.append(":");
		// The name is the only text field here and goes through the inherited encodeBase64 helper
		// rather than being appended as is.
		b.append(encodeBase64(obj.name));
		b.append(":");
		b.append(Short.toString(obj.messageID));
		b.append(":");
		b.append(Short.toString(obj.lengthSeconds));
		b.append(":");
		b.append(Short.toString(obj.lengthMinutes));
		b.append(":");
		// The record time parts run from seconds up to year, and a parser must read them in that
		// order.
		b.append(Short.toString(obj.recordTimeSeconds));
		b.append(":");
		b.append(Short.toString(obj.recordTimeMinutes));
		b.append(":");
		b.append(Short.toString(obj.recordTimeHour));
		b.append(":");
		b.append(Short.toString(obj.recordTimeDay));
		b.append(":");
		b.append(Short.toString(obj.recordTimeMonth));
		b.append(":");
		b.append(Integer.toString(obj.recordTimeYear));
		b.append("}");
	}

	public static void packTIMMessageArray(Buffer b, TIMMessage[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMMessage!=null) ? classTIMMessage : (classTIMMessage=loadClass("org.dsi.ifc.timtuner.TIMMessage"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTIMMessage(b, obj[i]);
		}
		b.append("}");
	}

	public static void packTIMRecordingSettings(Buffer b, TIMRecordingSettings obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMRecordingSettings!=null) ? classTIMRecordingSettings : (classTIMRecordingSettings=loadClass("org.dsi.ifc.timtuner.TIMRecordingSettings"))).getName());
		b.append(":");
		b.append(Short.toString(obj.numOfRecTimers));
		b.append(":");
		// The flag goes through the inherited encodeBoolean helper rather than a toString call.
		b.append(encodeBoolean(obj.enableRecAfterShutdown));
		b.append("}");
	}

	public static void packTIMRecordingSettingsArray(Buffer b, TIMRecordingSettings[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMRecordingSettings!=null) ? classTIMRecordingSettings : (classTIMRecordingSettings=loadClass("org.dsi.ifc.timtuner.TIMRecordingSettings"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTIMRecordingSettings(b, obj[i]);
		}
		b.append("}");
	}

	public static void packTIMStatus(Buffer b, TIMStatus obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMStatus!=null) ? classTIMStatus : (classTIMStatus=loadClass("org.dsi.ifc.timtuner.TIMStatus"))).getName());
		b.append(":");
		b.append(Integer.toString(obj.status));
		b.append(":");
		b.append(Integer.toString(obj.timePosition));
		b.append("}");
	}

	public static void packTIMStatusArray(Buffer b, TIMStatus[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMStatus!=null) ? classTIMStatus : (classTIMStatus=loadClass("org.dsi.ifc.timtuner.TIMStatus"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTIMStatus(b, obj[i]);
		}
		b.append("}");
	}

	public static void packTIMTimer(Buffer b, TIMTimer obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMTimer!=null) ? classTIMTimer : (classTIMTimer=loadClass("org.dsi.ifc.timtuner.TIMTimer"))).getName());
		b.append(":");
		// Example: timer 3 set to 7:30 is written as 3, then 30, then 7, then the encodeBoolean
		// text, because minutes come before hour.
		b.append(Short.toString(obj.timerID));
		b.append(":");
		b.append(Short.toString(obj.timerMinutes));
		b.append(":");
		b.append(Short.toString(obj.timerHour));
		b.append(":");
		b.append(encodeBoolean(obj.timerActive));
		b.append("}");
	}

	public static void packTIMTimerArray(Buffer b, TIMTimer[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTIMTimer!=null) ? classTIMTimer : (classTIMTimer=loadClass("org.dsi.ifc.timtuner.TIMTimer"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTIMTimer(b, obj[i]);
		}
		b.append("}");
	}

	/**
	 * Resolves a class by its full name. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError, an unchecked Error, so the pack methods need no throws clause.
	 */
	static Class loadClass(String name) {
		try { return Class.forName(name); } 
		catch(ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
