/*
 * Turns car-service data objects into a text trace by appending to a caller-supplied Buffer. Each
 * single-object pack method writes "$" for null; otherwise it writes "{", the object's fully
 * qualified class name, each field after a ":" in a fixed order, and "}". Each array pack method
 * writes the class name with "[]" and then packs every element through the matching single-object
 * method, so the elements nest inside the array's braces. The Class objects are loaded through
 * loadClass on first use and cached in static fields shared by the single and array methods of
 * each type. Boolean fields go through TransportUtils.encodeBoolean, and short and int fields are
 * written as signed decimal strings.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.carservice.RSERestSeatSpeedDisclaimer;
import org.dsi.ifc.carservice.SBlinkerInfo;
import org.dsi.ifc.carservice.SBrightness;
import org.dsi.ifc.carservice.SClampSignal;
import org.dsi.ifc.carservice.SDisplayedVelocity;
import org.dsi.ifc.carservice.SMotorData;
import org.dsi.ifc.carservice.SOffroadInfo;
import org.dsi.ifc.carservice.SOilLevelData;
import org.dsi.ifc.carservice.SServiceCapabilities;
import org.dsi.ifc.carservice.SSteeringAngleInfo;
import org.dsi.ifc.carservice.TankInfo;

public final class Transport_carservice extends TransportUtils {

  /**
   * Cached Class objects, one per packed type. Each starts as null and is set by the first pack
   * call for its type, single or array, and that call goes through loadClass. Later calls reuse
   * the cached value, so Class.forName runs at most once per field unless two threads see null at
   * the same time.
   */
  static Class rseRestSeatSpeedDisclaimerClass;
  static Class sBlinkerInfoClass;
  static Class sBrightnessClass;
  static Class sClampSignalClass;
  static Class sDisplayedVelocityClass;
  static Class sMotorDataClass;
  static Class sOffroadInfoClass;
  static Class sOilLevelDataClass;
  static Class sServiceCapabilitiesClass;
  static Class sSteeringAngleInfoClass;
  static Class tankInfoClass;

  /**
   * The right flag is written before the left flag, so a reader must take the two values in that
   * order. Both are encoded by TransportUtils.encodeBoolean, so their exact text depends on that
   * helper.
   */
  static public void packRSERestSeatSpeedDisclaimer(Buffer text, RSERestSeatSpeedDisclaimer data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      // The conditional loads and stores the class only when the cached field is still null, then
      // takes its name. getName returns the same qualified name that was passed to loadClass, so
      // the header text is a constant per type.
      text.append(((rseRestSeatSpeedDisclaimerClass == null) ?
              (rseRestSeatSpeedDisclaimerClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.RSERestSeatSpeedDisclaimer")):
              rseRestSeatSpeedDisclaimerClass).getName());
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.disclaimerRightDisplay));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.disclaimerLeftDisplay));
      text.append("}");
    }
  }

  /**
   * An empty array gives "{org.dsi.ifc.carservice.RSERestSeatSpeedDisclaimer[]}" with no colons. A
   * null element is not skipped. packRSERestSeatSpeedDisclaimer writes it as "$", so an array of a
   * real object followed by null ends in ":{...}:$}".
   */
  static public void packRSERestSeatSpeedDisclaimerArray(Buffer text, RSERestSeatSpeedDisclaimer data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((rseRestSeatSpeedDisclaimerClass == null) ?
              (rseRestSeatSpeedDisclaimerClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.RSERestSeatSpeedDisclaimer")):
              rseRestSeatSpeedDisclaimerClass).getName());
      text.append("[]");
      // A ":" is written before each element, never after it, so the number of separators after
      // "[]" equals data.length. A reader can count elements without a length field.
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packRSERestSeatSpeedDisclaimer(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Two boolean fields are written, blinker_links and then blinker_rechts, each after its own ":".
   */
  static public void packSBlinkerInfo(Buffer text, SBlinkerInfo data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sBlinkerInfoClass == null) ?
              (sBlinkerInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SBlinkerInfo")):
              sBlinkerInfoClass).getName());
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.blinker_links));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.blinker_rechts));
      text.append("}");
    }
  }

  /**
   * The layout is the same as the other array packers. A null array gives "$", and each element,
   * including a null element, is packed after a ":".
   */
  static public void packSBlinkerInfoArray(Buffer text, SBlinkerInfo data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sBlinkerInfoClass == null) ?
              (sBlinkerInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SBlinkerInfo")):
              sBlinkerInfoClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSBlinkerInfo(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Both clamp values are shorts written by Short.toString, clamp_58S first and then clamp_58D. A
   * negative short such as -1 appears as "-1", with no unsigned conversion.
   */
  static public void packSBrightness(Buffer text, SBrightness data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sBrightnessClass == null) ?
              (sBrightnessClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SBrightness")):
              sBrightnessClass).getName());
      text.append(":");
      text.append(Short.toString(data.clamp_58S));
      text.append(":");
      text.append(Short.toString(data.clamp_58D));
      text.append("}");
    }
  }

  static public void packSBrightnessArray(Buffer text, SBrightness data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sBrightnessClass == null) ?
              (sBrightnessClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SBrightness")):
              sBrightnessClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSBrightness(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Seven fields follow the class name: the four boolean clamp flags in the order S, 15, x, 50,
   * then the three remote-key shorts. The result has seven ":" separators inside the braces, and a
   * reader must use this exact order.
   */
  static public void packSClampSignal(Buffer text, SClampSignal data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sClampSignalClass == null) ?
              (sClampSignalClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SClampSignal")):
              sClampSignalClass).getName());
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.clamp_S));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.clamp_15));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.clamp_x));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.clamp_50));
      text.append(":");
      // The remote-key counts switch from encodeBoolean to Short.toString, so the last three
      // fields are decimal numbers, not encoded flags.
      text.append(Short.toString(data.availableRemoteKeys));
      text.append(":");
      text.append(Short.toString(data.requiredRemoteKeys));
      text.append(":");
      text.append(Short.toString(data.currentRemoteKey));
      text.append("}");
    }
  }

  /**
   * Each element is passed to packSClampSignal, so an element of the array produces the same
   * nested text as a single SClampSignal.
   */
  static public void packSClampSignalArray(Buffer text, SClampSignal data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sClampSignalClass == null) ?
              (sClampSignalClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SClampSignal")):
              sClampSignalClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSClampSignal(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * velocity and speedUnit are ints written with Integer.toString in that order. No unit
   * conversion is done, so the raw velocity value appears next to its unit code.
   */
  static public void packSDisplayedVelocity(Buffer text, SDisplayedVelocity data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sDisplayedVelocityClass == null) ?
              (sDisplayedVelocityClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SDisplayedVelocity")):
              sDisplayedVelocityClass).getName());
      text.append(":");
      text.append(Integer.toString(data.velocity));
      text.append(":");
      text.append(Integer.toString(data.speedUnit));
      text.append("}");
    }
  }

  /**
   * A null array gives "$", while an empty array still gives the braces, the class name and "[]".
   */
  static public void packSDisplayedVelocityArray(Buffer text, SDisplayedVelocity data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sDisplayedVelocityClass == null) ?
              (sDisplayedVelocityClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SDisplayedVelocity")):
              sDisplayedVelocityClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSDisplayedVelocity(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Three fields are written: velocity and motorRevolution as decimal ints, then stopFlag through
   * encodeBoolean.
   */
  static public void packSMotorData(Buffer text, SMotorData data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sMotorDataClass == null) ?
              (sMotorDataClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SMotorData")):
              sMotorDataClass).getName());
      text.append(":");
      text.append(Integer.toString(data.velocity));
      text.append(":");
      text.append(Integer.toString(data.motorRevolution));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.stopFlag));
      text.append("}");
    }
  }

  /**
   * This method shares sMotorDataClass with packSMotorData, so whichever of the two runs first
   * loads the class for both.
   */
  static public void packSMotorDataArray(Buffer text, SMotorData data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sMotorDataClass == null) ?
              (sMotorDataClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SMotorData")):
              sMotorDataClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSMotorData(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * The three off-road flags are written as low gear, central lock, then rear lock, all through
   * encodeBoolean.
   */
  static public void packSOffroadInfo(Buffer text, SOffroadInfo data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sOffroadInfoClass == null) ?
              (sOffroadInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SOffroadInfo")):
              sOffroadInfoClass).getName());
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.offroadLowGear));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.offroadCentralLock));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.offroadRearLock));
      text.append("}");
    }
  }

  /**
   * Each element goes through packSOffroadInfo, so a null element appears as "$" between the
   * separators.
   */
  static public void packSOffroadInfoArray(Buffer text, SOffroadInfo data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sOffroadInfoClass == null) ?
              (sOffroadInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SOffroadInfo")):
              sOffroadInfoClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSOffroadInfo(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * This is the widest record in the file: two shorts, oilRefill and oilLevel, then thirteen
   * booleans, fifteen fields in all. Counting the one after the class name, it has fifteen ":"
   * separators before "}". Moving any line changes the positions a reader expects.
   */
  static public void packSOilLevelData(Buffer text, SOilLevelData data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sOilLevelDataClass == null) ?
              (sOilLevelDataClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SOilLevelData")):
              sOilLevelDataClass).getName());
      text.append(":");
      // The two numeric oil values come first, as signed decimals, before all of the flags.
      text.append(Short.toString(data.oilRefill));
      text.append(":");
      text.append(Short.toString(data.oilLevel));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.oilSystemActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.notUnderHotRunningConditions));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.congestionWarningActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.indicationActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.minWarnActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.sensorErrorActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.tiltActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.underFillWarninActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.oilLevelNotAvailable));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.oilOk));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.runningMotorActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.motorAltActive));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.checkOilActive));
      text.append("}");
    }
  }

  /**
   * The array form only wraps packSOilLevelData calls, so changing the single-record layout
   * changes every element here too.
   */
  static public void packSOilLevelDataArray(Buffer text, SOilLevelData data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sOilLevelDataClass == null) ?
              (sOilLevelDataClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SOilLevelData")):
              sOilLevelDataClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSOilLevelData(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Nine int fields are written in declaration order with Integer.toString, from vIN through keys.
   * Each is a plain decimal with no encoding helper.
   */
  static public void packSServiceCapabilities(Buffer text, SServiceCapabilities data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sServiceCapabilitiesClass == null) ?
              (sServiceCapabilitiesClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SServiceCapabilities")):
              sServiceCapabilitiesClass).getName());
      text.append(":");
      text.append(Integer.toString(data.vIN));
      text.append(":");
      text.append(Integer.toString(data.oilLevel));
      text.append(":");
      text.append(Integer.toString(data.batteryChargeState));
      text.append(":");
      text.append(Integer.toString(data.aPSAudioMute));
      text.append(":");
      text.append(Integer.toString(data.displayTurnMechnic));
      text.append(":");
      text.append(Integer.toString(data.displayVelocity));
      text.append(":");
      text.append(Integer.toString(data.steeringAngleInfo));
      text.append(":");
      text.append(Integer.toString(data.offroadInfo));
      text.append(":");
      text.append(Integer.toString(data.keys));
      text.append("}");
    }
  }

  /**
   * This uses the same layout as the other array packers: a "[]" marker, then ":" plus each packed
   * element.
   */
  static public void packSServiceCapabilitiesArray(Buffer text, SServiceCapabilities data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sServiceCapabilitiesClass == null) ?
              (sServiceCapabilitiesClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SServiceCapabilities")):
              sServiceCapabilitiesClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSServiceCapabilities(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Four int fields are written: steeringAngleValue, valueSign, sensorstatus, qualityBit. The sign
   * is a separate field and not folded into the value, so the value and its sign appear as two
   * decimals.
   */
  static public void packSSteeringAngleInfo(Buffer text, SSteeringAngleInfo data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sSteeringAngleInfoClass == null) ?
              (sSteeringAngleInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SSteeringAngleInfo")):
              sSteeringAngleInfoClass).getName());
      text.append(":");
      text.append(Integer.toString(data.steeringAngleValue));
      text.append(":");
      text.append(Integer.toString(data.valueSign));
      text.append(":");
      text.append(Integer.toString(data.sensorstatus));
      text.append(":");
      text.append(Integer.toString(data.qualityBit));
      text.append("}");
    }
  }

  /**
   * An empty array gives "{org.dsi.ifc.carservice.SSteeringAngleInfo[]}", and a null array gives
   * "$".
   */
  static public void packSSteeringAngleInfoArray(Buffer text, SSteeringAngleInfo data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((sSteeringAngleInfoClass == null) ?
              (sSteeringAngleInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.SSteeringAngleInfo")):
              sSteeringAngleInfoClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packSSteeringAngleInfo(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * Two boolean fields are written, fuelwarning then fuelLevelState, each through encodeBoolean.
   */
  static public void packTankInfo(Buffer text, TankInfo data) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((tankInfoClass == null) ?
              (tankInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.TankInfo")):
              tankInfoClass).getName());
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.fuelwarning));
      text.append(":");
      text.append(TransportUtils.encodeBoolean(data.fuelLevelState));
      text.append("}");
    }
  }

  /**
   * Each element is packed through packTankInfo, so the array text nests one "{...}" or "$" per
   * element after its ":".
   */
  static public void packTankInfoArray(Buffer text, TankInfo data[]) {
    if (data == null) {
      text.append("$");
    } else {
      text.append("{");
      text.append(((tankInfoClass == null) ?
              (tankInfoClass = Transport_carservice.loadClass("org.dsi.ifc.carservice.TankInfo")):
              tankInfoClass).getName());
      text.append("[]");
      for(int _i = 0; _i < data.length; _i++) {
        text.append(":");
        packTankInfo(text,data[_i]);
      }
      text.append("}");
    }
  }

  /**
   * This method resolves a class by its fully qualified name through Class.forName, which also
   * initializes the class on first load. A checked ClassNotFoundException is rethrown as
   * NoClassDefFoundError, an unchecked Error carrying the same message, so the pack methods need
   * no throws clause. A missing class therefore stops the pack call with that error instead of
   * writing partial output for that header.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException exc) {
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

}
