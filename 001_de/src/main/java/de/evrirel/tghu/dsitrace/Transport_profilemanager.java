/*
 * Writes profile-manager value objects into a Buffer as text records. Each record is an opening
 * brace, the fully qualified class name, colon-separated field values and a closing brace, and a
 * null object becomes a lone "$". Array packers add "[]" to the class name and hand each element
 * to the matching single-object packer.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.profilemanager.EntryMeter;
import org.dsi.ifc.profilemanager.ProfileInfo;
import org.dsi.ifc.profilemanager.ProfileSize;

public final class Transport_profilemanager extends TransportUtils {
/**
 * Each Class field starts null and is filled on the first pack call for its type. The single and
 * array packers of a type read and fill the same field, so the name lookup runs once per type.
 */
static Class entryMeterClass;
static Class profileInfoClass;
static Class profileSizeClass;

public static void packEntryMeter(Buffer buf, EntryMeter obj) {
  // A null object becomes the lone "$" with no braces, so it still fills exactly one slot inside
  // an enclosing array record.
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((entryMeterClass==null?(entryMeterClass = classForName("org.dsi.ifc.profilemanager.EntryMeter")):entryMeterClass).getName());
  buf.append(":");
  // Numbers are written in decimal in a fixed order, so moving any of these appends shifts the
  // position of every later value in the record.
  buf.append(Long.toString(obj.profile));
  buf.append(":");
  buf.append(Long.toString(obj.localEntries));
  buf.append(":");
  buf.append(Long.toString(obj.comEntries));
  buf.append(":");
  buf.append(Long.toString(obj.meEntries));
  buf.append(":");
  buf.append(Long.toString(obj.simEntries));
  buf.append(":");
  buf.append(Long.toString(obj.oppEntries));
  buf.append("}");
}

public static void packEntryMeterArray(Buffer buf, EntryMeter[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((entryMeterClass==null?(entryMeterClass = classForName("org.dsi.ifc.profilemanager.EntryMeter")):entryMeterClass).getName());
  buf.append("[]");
  // Each element, null ones included, gets a leading colon. An empty array yields just
  // "{org.dsi.ifc.profilemanager.EntryMeter[]}".
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packEntryMeter(buf, obj[i]);
  }
  buf.append("}");
}


public static void packProfileInfo(Buffer buf, ProfileInfo obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((profileInfoClass==null?(profileInfoClass = classForName("org.dsi.ifc.profilemanager.ProfileInfo")):profileInfoClass).getName());
  buf.append(":");
  buf.append(Long.toString(obj.num));
  buf.append(":");
  // Text fields go through the inherited encodeBase64, and the long array below is nested in place
  // by packLongArray rather than flattened into this record.
  buf.append(encodeBase64(obj.name));
  buf.append(":");
  buf.append(encodeBase64(obj.pin));
  buf.append(":");
  buf.append(Long.toString(obj.homeId));
  buf.append(":");
  buf.append(encodeBase64(obj.pairingCode));
  buf.append(":");
    packLongArray(buf, obj.accessRightsToProfile);
  buf.append(":");
  buf.append(encodeBoolean(obj.openProfileVisible));
  buf.append("}");
}

public static void packProfileInfoArray(Buffer buf, ProfileInfo[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((profileInfoClass==null?(profileInfoClass = classForName("org.dsi.ifc.profilemanager.ProfileInfo")):profileInfoClass).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packProfileInfo(buf, obj[i]);
  }
  buf.append("}");
}


public static void packProfileSize(Buffer buf, ProfileSize obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((profileSizeClass==null?(profileSizeClass = classForName("org.dsi.ifc.profilemanager.ProfileSize")):profileSizeClass).getName());
  buf.append(":");
  buf.append(Long.toString(obj.num));
  buf.append(":");
  // For num 3 and size 1024 the record is "{org.dsi.ifc.profilemanager.ProfileSize:3:1024}".
  buf.append(Long.toString(obj.size));
  buf.append("}");
}

public static void packProfileSizeArray(Buffer buf, ProfileSize[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((profileSizeClass==null?(profileSizeClass = classForName("org.dsi.ifc.profilemanager.ProfileSize")):profileSizeClass).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packProfileSize(buf, obj[i]);
  }
  buf.append("}");
}



/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so the
 * packers can run the lookup inline inside an expression without declaring or catching anything.
 */
static Class classForName(String name ) {
  try {
    return Class.forName(name);
  } catch(ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
