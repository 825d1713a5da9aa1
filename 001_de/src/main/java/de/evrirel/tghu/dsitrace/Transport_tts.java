/*
 * Writes a TTSInfo, or an array of them, into a Buffer as trace text. For example, source 2 and
 * audioInfo 7 give {org.dsi.ifc.tts.TTSInfo:2:7}, and null gives $. The class is loaded by
 * loadClass on first use and cached in classTTSInfo.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.tts.TTSInfo;

public final class Transport_tts extends TransportUtils {

	static Class classTTSInfo;
	
	public static void packTTSInfo(Buffer b, TTSInfo obj) {
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTTSInfo!=null) ? classTTSInfo : (classTTSInfo=loadClass("org.dsi.ifc.tts.TTSInfo"))).getName());
		b.append(":");
		b.append(Short.toString(obj.source));
		b.append(":");
		b.append(Integer.toString(obj.audioInfo));
		b.append("}");
	}

	public static void packTTSInfoArray(Buffer b, TTSInfo[] obj){
		if( obj==null ){ b.append("$"); return; }
		b.append("{");
		b.append(((classTTSInfo!=null) ? classTTSInfo : (classTTSInfo=loadClass("org.dsi.ifc.tts.TTSInfo"))).getName());
		b.append("[]");
		for(int i=0; i<obj.length; i++) {
			b.append(":");
			packTTSInfo(b, obj[i]);
		}
		b.append("}");
	}

	static Class loadClass(String name) {
		try { return Class.forName(name); } 
		catch(ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
