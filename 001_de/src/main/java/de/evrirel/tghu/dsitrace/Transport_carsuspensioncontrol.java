/*
 * Turns air-suspension and charisma capability objects, and arrays of them, into a colon-separated
 * text form in a Buffer. Each single-object packer writes "$" for null. Otherwise it writes "{",
 * the class name, then each field as a decimal integer after a ":", and a closing "}". The array
 * packers write the class name followed by "[]" and hand each element to the matching
 * single-object packer, so elements use the same form. Each type's Class object is looked up by
 * name on first use and kept in a static field that its single and array packers share.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carsuspensioncontrol.AirSuspensionCapabilities;
import org.dsi.ifc.carsuspensioncontrol.CharismaCapabilities;

public final class Transport_carsuspensioncontrol extends TransportUtils {
  /**
   * Null until packAirSuspensionCapabilities or its array variant first runs; after that both
   * reuse it instead of calling classForName again.
   */
  static Class airSuspensionCapabilitiesClass;
  static Class charismaCapabilitiesClass;

  /**
   * Fifteen int fields follow the class name in this fixed order, so an all-zero value gives
   * "{org.dsi.ifc.carsuspensioncontrol.AirSuspensionCapabilities" followed by fifteen ":0" and
   * "}". Reordering these appends changes the text produced.
   */
  public static void packAirSuspensionCapabilities(Buffer buffer, AirSuspensionCapabilities value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((airSuspensionCapabilitiesClass != null) ? airSuspensionCapabilitiesClass : (airSuspensionCapabilitiesClass = classForName("org.dsi.ifc.carsuspensioncontrol.AirSuspensionCapabilities"))).getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.deviceInfo));
      buffer.append(":");
      buffer.append(Integer.toString(value.modelInfo));
      buffer.append(":");
      buffer.append(Integer.toString(value.trailermode));
      buffer.append(":");
      buffer.append(Integer.toString(value.carJackMode));
      buffer.append(":");
      buffer.append(Integer.toString(value.loadingMode));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileHighMode1));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileHighMode2));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileSportMode1));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileSportMode2));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileDynamicMode));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileComfortMode));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileAutomaticMode));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileDRC1));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileDRC2));
      buffer.append(":");
      buffer.append(Integer.toString(value.profileDRC3));
      buffer.append("}");
    }
  }

  /**
   * An empty array yields "{org.dsi.ifc.carsuspensioncontrol.AirSuspensionCapabilities[]}" with no
   * colon. A null element becomes "$", so a two-element array whose second entry is null ends in
   * ":$}".
   */
  public static void packAirSuspensionCapabilitiesArray(Buffer buffer, AirSuspensionCapabilities[] value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((airSuspensionCapabilitiesClass != null) ? airSuspensionCapabilitiesClass : (airSuspensionCapabilitiesClass = classForName("org.dsi.ifc.carsuspensioncontrol.AirSuspensionCapabilities"))).getName());
      buffer.append("[]");
      // The ":" is written before each element rather than after it, so no separator comes right
      // before the closing brace.
      for (int i = 0; i < value.length; i++) {
        buffer.append(":");
        packAirSuspensionCapabilities(buffer, value[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Six int fields, from driveConcept to dynamicSteering, follow the class name; for example, the
   * values 1 to 6 give "{org.dsi.ifc.carsuspensioncontrol.CharismaCapabilities:1:2:3:4:5:6}".
   */
  public static void packCharismaCapabilities(Buffer buffer, CharismaCapabilities value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((charismaCapabilitiesClass != null) ? charismaCapabilitiesClass : (charismaCapabilitiesClass = classForName("org.dsi.ifc.carsuspensioncontrol.CharismaCapabilities"))).getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.driveConcept));
      buffer.append(":");
      buffer.append(Integer.toString(value.steering));
      buffer.append(":");
      buffer.append(Integer.toString(value.suspensionControl));
      buffer.append(":");
      buffer.append(Integer.toString(value.quattroSport));
      buffer.append(":");
      buffer.append(Integer.toString(value.automaticGear));
      buffer.append(":");
      buffer.append(Integer.toString(value.dynamicSteering));
      buffer.append("}");
    }
  }

  public static void packCharismaCapabilitiesArray(Buffer buffer, CharismaCapabilities[] value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((charismaCapabilitiesClass != null) ? charismaCapabilitiesClass : (charismaCapabilitiesClass = classForName("org.dsi.ifc.carsuspensioncontrol.CharismaCapabilities"))).getName());
      buffer.append("[]");
      for (int i = 0; i < value.length; i++) {
        buffer.append(":");
        packCharismaCapabilities(buffer, value[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
   * pack methods need no throws clause. Class.forName here resolves through this class's own class
   * loader.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
