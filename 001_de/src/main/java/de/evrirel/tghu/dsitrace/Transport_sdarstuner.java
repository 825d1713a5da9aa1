/*
 * Writes SDARS tuner value objects (categories, radio text, three service-status variants, signal
 * quality, station info) into a Buffer as text records. Each single-object packer emits "{", the
 * class name, colon-separated fields in a fixed order and "}", and a null object emits "$". Each
 * array packer emits the class name with "[]" and then calls the single-object packer once per
 * element, each call preceded by a colon. The Class objects behind the names are looked up on
 * first use and cached in static fields that the single and array packers of each type share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.sdarstuner.CategoryInfo;
import org.dsi.ifc.sdarstuner.RadioText;
import org.dsi.ifc.sdarstuner.ServiceStatus;
import org.dsi.ifc.sdarstuner.ServiceStatus2;
import org.dsi.ifc.sdarstuner.ServiceStatus3;
import org.dsi.ifc.sdarstuner.SignalQuality;
import org.dsi.ifc.sdarstuner.StationInfo;

public final class Transport_sdarstuner extends TransportUtils {
/**
 * These caches start null. The first pack call for a type stores the Class from classForName, and
 * every later call, single or array, reuses it.
 */
static Class categoryInfoClass;
static Class radioTextClass;
static Class serviceStatusClass;
static Class serviceStatus2Class;
static Class serviceStatus3Class;
static Class signalQualityClass;
static Class stationInfoClass;

public static void packCategoryInfo(Buffer buf, CategoryInfo obj) {
  // Null turns into "$" without braces or a class name, so the slot still holds one token when
  // this runs as an array element.
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((categoryInfoClass==null?(categoryInfoClass = classForName("org.dsi.ifc.sdarstuner.CategoryInfo")):categoryInfoClass).getName());
  buf.append(":");
  // CategoryNumber is a short written in decimal, followed by the two labels through encodeBase64.
  // A null object never reaches these lines because of the early return above.
  buf.append(Short.toString(obj.CategoryNumber));
  buf.append(":");
  buf.append(encodeBase64(obj.ShortLabel));
  buf.append(":");
  buf.append(encodeBase64(obj.FullLabel));
  buf.append("}");
}

public static void packCategoryInfoArray(Buffer buf, CategoryInfo[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((categoryInfoClass==null?(categoryInfoClass = classForName("org.dsi.ifc.sdarstuner.CategoryInfo")):categoryInfoClass).getName());
  buf.append("[]");
  // The colon goes before each element, so n elements give n colons after "[]". An array holding
  // one null gives "{org.dsi.ifc.sdarstuner.CategoryInfo[]:$}".
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packCategoryInfo(buf, obj[i]);
  }
  buf.append("}");
}


public static void packRadioText(Buffer buf, RadioText obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((radioTextClass==null?(radioTextClass = classForName("org.dsi.ifc.sdarstuner.RadioText")):radioTextClass).getName());
  buf.append(":");
  buf.append(Short.toString(obj.StationNumber));
  buf.append(":");
  // After the station number come seven text fields, each passed through encodeBase64 in the order
  // shown, so a RadioText record always holds eight values.
  buf.append(encodeBase64(obj.ShortArtistName));
  buf.append(":");
  buf.append(encodeBase64(obj.LongArtistName));
  buf.append(":");
  buf.append(encodeBase64(obj.ArtistID));
  buf.append(":");
  buf.append(encodeBase64(obj.ShortProgramTitle));
  buf.append(":");
  buf.append(encodeBase64(obj.LongProgramTitle));
  buf.append(":");
  buf.append(encodeBase64(obj.ProgramID));
  buf.append(":");
  buf.append(encodeBase64(obj.Composer));
  buf.append("}");
}

public static void packRadioTextArray(Buffer buf, RadioText[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((radioTextClass==null?(radioTextClass = classForName("org.dsi.ifc.sdarstuner.RadioText")):radioTextClass).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packRadioText(buf, obj[i]);
  }
  buf.append("}");
}


public static void packServiceStatus(Buffer buf, ServiceStatus obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((serviceStatusClass==null?(serviceStatusClass = classForName("org.dsi.ifc.sdarstuner.ServiceStatus")):serviceStatusClass).getName());
  buf.append(":");
  // Status values are ints and ListUpdatePercentage is a short, all in decimal. This variant has
  // five values, with SignalStatus in the second slot.
  buf.append(Integer.toString(obj.AudioStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.SignalStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.ListUpdateStatus));
  buf.append(":");
  buf.append(Short.toString(obj.ListUpdatePercentage));
  buf.append(":");
  buf.append(Integer.toString(obj.Subsription));
  buf.append("}");
}

public static void packServiceStatusArray(Buffer buf, ServiceStatus[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((serviceStatusClass==null?(serviceStatusClass = classForName("org.dsi.ifc.sdarstuner.ServiceStatus")):serviceStatusClass).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packServiceStatus(buf, obj[i]);
  }
  buf.append("}");
}


public static void packServiceStatus2(Buffer buf, ServiceStatus2 obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((serviceStatus2Class==null?(serviceStatus2Class = classForName("org.dsi.ifc.sdarstuner.ServiceStatus2")):serviceStatus2Class).getName());
  buf.append(":");
  // The second slot holds AntennaStatus rather than the SignalStatus of ServiceStatus, and two
  // data fields are appended, for seven values. The class name at the front is what tells the
  // variants apart.
  buf.append(Integer.toString(obj.AudioStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.AntennaStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.ListUpdateStatus));
  buf.append(":");
  buf.append(Short.toString(obj.ListUpdatePercentage));
  buf.append(":");
  buf.append(Integer.toString(obj.Subsription));
  buf.append(":");
  buf.append(Integer.toString(obj.DataUpdateStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.DataSubsription));
  buf.append("}");
}

public static void packServiceStatus2Array(Buffer buf, ServiceStatus2[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((serviceStatus2Class==null?(serviceStatus2Class = classForName("org.dsi.ifc.sdarstuner.ServiceStatus2")):serviceStatus2Class).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packServiceStatus2(buf, obj[i]);
  }
  buf.append("}");
}


public static void packServiceStatus3(Buffer buf, ServiceStatus3 obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((serviceStatus3Class==null?(serviceStatus3Class = classForName("org.dsi.ifc.sdarstuner.ServiceStatus3")):serviceStatus3Class).getName());
  buf.append(":");
  // The first seven values match ServiceStatus2 position for position, and
  // SubscriptionUpdateStatus is appended as an eighth.
  buf.append(Integer.toString(obj.AudioStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.AntennaStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.ListUpdateStatus));
  buf.append(":");
  buf.append(Short.toString(obj.ListUpdatePercentage));
  buf.append(":");
  buf.append(Integer.toString(obj.Subsription));
  buf.append(":");
  buf.append(Integer.toString(obj.DataUpdateStatus));
  buf.append(":");
  buf.append(Integer.toString(obj.DataSubsription));
  buf.append(":");
  buf.append(Integer.toString(obj.SubscriptionUpdateStatus));
  buf.append("}");
}

public static void packServiceStatus3Array(Buffer buf, ServiceStatus3[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((serviceStatus3Class==null?(serviceStatus3Class = classForName("org.dsi.ifc.sdarstuner.ServiceStatus3")):serviceStatus3Class).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packServiceStatus3(buf, obj[i]);
  }
  buf.append("}");
}


public static void packSignalQuality(Buffer buf, SignalQuality obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((signalQualityClass==null?(signalQualityClass = classForName("org.dsi.ifc.sdarstuner.SignalQuality")):signalQualityClass).getName());
  buf.append(":");
  // With composite 80, satellite 75 and terrestrial 0 the record is
  // "{org.dsi.ifc.sdarstuner.SignalQuality:80:75:0}".
  buf.append(Integer.toString(obj.CompositeQuality));
  buf.append(":");
  buf.append(Integer.toString(obj.SatelliteQuality));
  buf.append(":");
  buf.append(Integer.toString(obj.TerrestrialQuality));
  buf.append("}");
}

public static void packSignalQualityArray(Buffer buf, SignalQuality[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((signalQualityClass==null?(signalQualityClass = classForName("org.dsi.ifc.sdarstuner.SignalQuality")):signalQualityClass).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packSignalQuality(buf, obj[i]);
  }
  buf.append("}");
}


public static void packStationInfo(Buffer buf, StationInfo obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((stationInfoClass==null?(stationInfoClass = classForName("org.dsi.ifc.sdarstuner.StationInfo")):stationInfoClass).getName());
  buf.append(":");
  // Numbers and encoded labels are interleaved here, so the record's six positions follow this
  // exact sequence: station number, SID, two labels, subscription, category number.
  buf.append(Short.toString(obj.StationNumber));
  buf.append(":");
  buf.append(Short.toString(obj.SID));
  buf.append(":");
  buf.append(encodeBase64(obj.ShortLabel));
  buf.append(":");
  buf.append(encodeBase64(obj.FullLabel));
  buf.append(":");
  buf.append(Integer.toString(obj.Subsription));
  buf.append(":");
  buf.append(Short.toString(obj.CategoryNumber));
  buf.append("}");
}

public static void packStationInfoArray(Buffer buf, StationInfo[] obj) {
  if(obj == null) { buf.append("$"); return; }

  buf.append("{");
  buf.append((stationInfoClass==null?(stationInfoClass = classForName("org.dsi.ifc.sdarstuner.StationInfo")):stationInfoClass).getName());
  buf.append("[]");
  for(int i=0; i<obj.length; i++) {
    buf.append(":");
    packStationInfo(buf, obj[i]);
  }
  buf.append("}");
}



/**
 * Rethrows a ClassNotFoundException as NoClassDefFoundError, which is unchecked, so the lazy
 * lookups in the packers need no try block or throws clause.
 */
static Class classForName(String name ) {
  try {
    return Class.forName(name);
  } catch(ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
