/*
 * Converts the keypanel event and info types into a flat text trace in a Buffer, with one pack
 * method per type plus an array variant of each. Every record has the shape "{", class name, then
 * each field after a colon, then "}", and "$" stands for a null value or a null array. An array
 * variant writes the class name followed by "[]" and then calls the single packer for each element
 * after a colon, so nested records appear inline. Class references are resolved by name on first
 * use and kept in per-type static fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.keypanel.CMoveEvent;
import org.dsi.ifc.keypanel.CTouchEvent;
import org.dsi.ifc.keypanel.CharacterEvent;
import org.dsi.ifc.keypanel.Coordinate;
import org.dsi.ifc.keypanel.EncoderInfo;
import org.dsi.ifc.keypanel.GestureEvent;
import org.dsi.ifc.keypanel.KeyInfo;
import org.dsi.ifc.keypanel.MoveEvent;
import org.dsi.ifc.keypanel.RecognizerLanguage;
import org.dsi.ifc.keypanel.RecognizerMode;
import org.dsi.ifc.keypanel.TouchEvent;

public final class Transport_keypanel extends TransportUtils {

  /**
   * Each of these fields caches the Class for one packed type. Null means it is not yet loaded,
   * and the first single or array pack of that type fills it through loadClass.
   */
  static Class cMoveEventClass;
  static Class cTouchEventClass;
  static Class characterEventClass;
  static Class coordinateClass;
  static Class encoderInfoClass;
  static Class gestureEventClass;
  static Class keyInfoClass;
  static Class moveEventClass;
  static Class recognizerLanguageClass;
  static Class recognizerModeClass;
  static Class touchEventClass;

  /**
   * Writes sourceID, then the start and end points as ints. A move with sourceID 1 from (10,20) to
   * (30,40) gives "{org.dsi.ifc.keypanel.CMoveEvent:1:10:20:30:40}".
   */
  public static void packCMoveEvent(Buffer buffer, CMoveEvent value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (cMoveEventClass == null) cMoveEventClass = loadClass("org.dsi.ifc.keypanel.CMoveEvent");
      buffer.append(cMoveEventClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.sourceID));
      buffer.append(":");
      buffer.append(Integer.toString(value.startX));
      buffer.append(":");
      buffer.append(Integer.toString(value.startY));
      buffer.append(":");
      buffer.append(Integer.toString(value.endX));
      buffer.append(":");
      buffer.append(Integer.toString(value.endY));
      buffer.append("}");
    }
  }

  /**
   * Either this method or the single packer may be the first to load the class; both test the same
   * field, so later calls skip the lookup.
   */
  public static void packCMoveEventArray(Buffer buffer, CMoveEvent[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (cMoveEventClass == null) cMoveEventClass = loadClass("org.dsi.ifc.keypanel.CMoveEvent");
      buffer.append(cMoveEventClass.getName());
      buffer.append("[]");
      // A null element is written as "$" after its colon, and an empty array writes nothing
      // between "[]" and "}".
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packCMoveEvent(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Fields are written in the order sourceID, touchType, x, y, and all four are formatted with
   * Integer.toString, unlike TouchEvent, whose coordinates use Short.toString.
   */
  public static void packCTouchEvent(Buffer buffer, CTouchEvent value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (cTouchEventClass == null) cTouchEventClass = loadClass("org.dsi.ifc.keypanel.CTouchEvent");
      buffer.append(cTouchEventClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.sourceID));
      buffer.append(":");
      buffer.append(Integer.toString(value.touchType));
      buffer.append(":");
      buffer.append(Integer.toString(value.x));
      buffer.append(":");
      buffer.append(Integer.toString(value.y));
      buffer.append("}");
    }
  }

  /**
   * The element loop works like every other array packer here: a colon, then the single-value
   * record or "$".
   */
  public static void packCTouchEventArray(Buffer buffer, CTouchEvent[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (cTouchEventClass == null) cTouchEventClass = loadClass("org.dsi.ifc.keypanel.CTouchEvent");
      buffer.append(cTouchEventClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packCTouchEvent(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * recognizedCharacters goes through the inherited encodeBase64 rather than being appended raw,
   * so its null handling is decided there.
   */
  public static void packCharacterEvent(Buffer buffer, CharacterEvent value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (characterEventClass == null) characterEventClass = loadClass("org.dsi.ifc.keypanel.CharacterEvent");
      buffer.append(characterEventClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(encodeBase64(value.recognizedCharacters));
      buffer.append("}");
    }
  }

  public static void packCharacterEventArray(Buffer buffer, CharacterEvent[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (characterEventClass == null) characterEventClass = loadClass("org.dsi.ifc.keypanel.CharacterEvent");
      buffer.append(characterEventClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packCharacterEvent(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Coordinate x and y are formatted with Short.toString, so a value of -5 appears as ":-5". The
   * record is keyboardID then x then y.
   */
  public static void packCoordinate(Buffer buffer, Coordinate value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (coordinateClass == null) coordinateClass = loadClass("org.dsi.ifc.keypanel.Coordinate");
      buffer.append(coordinateClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Short.toString(value.x));
      buffer.append(":");
      buffer.append(Short.toString(value.y));
      buffer.append("}");
    }
  }

  /**
   * With two coordinates the output looks like
   * "{org.dsi.ifc.keypanel.Coordinate[]:{...Coordinate:1:3:4}:{...}}", where each inner record is
   * complete with its own class name.
   */
  public static void packCoordinateArray(Buffer buffer, Coordinate[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (coordinateClass == null) coordinateClass = loadClass("org.dsi.ifc.keypanel.Coordinate");
      buffer.append(coordinateClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packCoordinate(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * incCounter is a byte formatted with Byte.toString, so it prints as signed decimal: a byte
   * value of -2 prints as "-2", not as an unsigned form.
   */
  public static void packEncoderInfo(Buffer buffer, EncoderInfo value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (encoderInfoClass == null) encoderInfoClass = loadClass("org.dsi.ifc.keypanel.EncoderInfo");
      buffer.append(encoderInfoClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Integer.toString(value.keyIndex));
      buffer.append(":");
      buffer.append(Byte.toString(value.incCounter));
      buffer.append("}");
    }
  }

  public static void packEncoderInfoArray(Buffer buffer, EncoderInfo[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (encoderInfoClass == null) encoderInfoClass = loadClass("org.dsi.ifc.keypanel.EncoderInfo");
      buffer.append(encoderInfoClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packEncoderInfo(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Only keyboardID and gestureType are written, both as ints.
   */
  public static void packGestureEvent(Buffer buffer, GestureEvent value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (gestureEventClass == null) gestureEventClass = loadClass("org.dsi.ifc.keypanel.GestureEvent");
      buffer.append(gestureEventClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Integer.toString(value.gestureType));
      buffer.append("}");
    }
  }

  public static void packGestureEventArray(Buffer buffer, GestureEvent[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (gestureEventClass == null) gestureEventClass = loadClass("org.dsi.ifc.keypanel.GestureEvent");
      buffer.append(gestureEventClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packGestureEvent(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Writes keyboardID, keyEvent and keyEventType in that order. A KeyInfo with 2, 5 and 1 becomes
   * "{org.dsi.ifc.keypanel.KeyInfo:2:5:1}".
   */
  public static void packKeyInfo(Buffer buffer, KeyInfo value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (keyInfoClass == null) keyInfoClass = loadClass("org.dsi.ifc.keypanel.KeyInfo");
      buffer.append(keyInfoClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Integer.toString(value.keyEvent));
      buffer.append(":");
      buffer.append(Integer.toString(value.keyEventType));
      buffer.append("}");
    }
  }

  public static void packKeyInfoArray(Buffer buffer, KeyInfo[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (keyInfoClass == null) keyInfoClass = loadClass("org.dsi.ifc.keypanel.KeyInfo");
      buffer.append(keyInfoClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packKeyInfo(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * The coordinate order matches CMoveEvent, but the record leads with keyboardID instead of
   * sourceID and formats the four coordinates with Short.toString.
   */
  public static void packMoveEvent(Buffer buffer, MoveEvent value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (moveEventClass == null) moveEventClass = loadClass("org.dsi.ifc.keypanel.MoveEvent");
      buffer.append(moveEventClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Short.toString(value.startX));
      buffer.append(":");
      buffer.append(Short.toString(value.startY));
      buffer.append(":");
      buffer.append(Short.toString(value.endX));
      buffer.append(":");
      buffer.append(Short.toString(value.endY));
      buffer.append("}");
    }
  }

  public static void packMoveEventArray(Buffer buffer, MoveEvent[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (moveEventClass == null) moveEventClass = loadClass("org.dsi.ifc.keypanel.MoveEvent");
      buffer.append(moveEventClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packMoveEvent(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * language goes through encodeBase64, the same as the CharacterEvent text.
   */
  public static void packRecognizerLanguage(Buffer buffer, RecognizerLanguage value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (recognizerLanguageClass == null) recognizerLanguageClass = loadClass("org.dsi.ifc.keypanel.RecognizerLanguage");
      buffer.append(recognizerLanguageClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(encodeBase64(value.language));
      buffer.append("}");
    }
  }

  public static void packRecognizerLanguageArray(Buffer buffer, RecognizerLanguage[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (recognizerLanguageClass == null) recognizerLanguageClass = loadClass("org.dsi.ifc.keypanel.RecognizerLanguage");
      buffer.append(recognizerLanguageClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packRecognizerLanguage(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Both keyboardID and recognizerMode are written as ints.
   */
  public static void packRecognizerMode(Buffer buffer, RecognizerMode value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (recognizerModeClass == null) recognizerModeClass = loadClass("org.dsi.ifc.keypanel.RecognizerMode");
      buffer.append(recognizerModeClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Integer.toString(value.recognizerMode));
      buffer.append("}");
    }
  }

  public static void packRecognizerModeArray(Buffer buffer, RecognizerMode[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (recognizerModeClass == null) recognizerModeClass = loadClass("org.dsi.ifc.keypanel.RecognizerMode");
      buffer.append(recognizerModeClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packRecognizerMode(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * keyEvent is formatted as an int, while x and y use Short.toString, matching Coordinate and
   * MoveEvent.
   */
  public static void packTouchEvent(Buffer buffer, TouchEvent value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (touchEventClass == null) touchEventClass = loadClass("org.dsi.ifc.keypanel.TouchEvent");
      buffer.append(touchEventClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.keyboardID));
      buffer.append(":");
      buffer.append(Integer.toString(value.keyEvent));
      buffer.append(":");
      buffer.append(Short.toString(value.x));
      buffer.append(":");
      buffer.append(Short.toString(value.y));
      buffer.append("}");
    }
  }

  public static void packTouchEventArray(Buffer buffer, TouchEvent[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (touchEventClass == null) touchEventClass = loadClass("org.dsi.ifc.keypanel.TouchEvent");
      buffer.append(touchEventClass.getName());
      buffer.append("[]");
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packTouchEvent(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * If Class.forName fails, the error surfaces as a NoClassDefFoundError from whichever pack call
   * first needs that type. The assignment to the cache field never happens, so the field stays
   * null and the next call tries the lookup again.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
