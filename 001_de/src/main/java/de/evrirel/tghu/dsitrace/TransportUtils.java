/*
 * Static helpers that append values to a Buffer in the trace text format. Null becomes $, and an
 * array becomes its type name followed by its elements, separated by colons inside braces.
 */
package de.evrirel.tghu.dsitrace;

import java.io.UnsupportedEncodingException;

/**
 * Base of the Transport classes: encodes simple values and arrays of them.
 * <p>Format: <code>$</code> for null, <code>{class[]:elem:...}</code> for an array.</p>
 */
public class TransportUtils {

  public static String encodeBoolean(boolean value) {
    return value ? "true" : "false";
  }

  /**
   * Base64 of the UTF-8 bytes of the string, <code>$</code> for null.
   */
  public static String encodeBase64(String value) {
    // Null is written as $, the same marker the pack methods use for a null array.
    if (value == null) {
      return "$";
    }
    // Base64 output contains no colon or brace, so an encoded string cannot break the surrounding
    // array format.
    try {
      return java.util.Base64.getEncoder().encodeToString(value.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is a charset every JVM must support, so this is not expected to happen.
      throw new IllegalStateException(e.getMessage());
    }
  }

  /**
   * Example: {1, -2} gives {int[]:1:-2}, an empty array gives {int[]}, and null gives $.
   */
  public static void packIntArray(Buffer buffer, int[] list) {
    if (list == null) { buffer.append("$"); return; }
    buffer.append("{int[]");
    for (int i = 0; i < list.length; i++) {
      buffer.append(":");
      buffer.append(Integer.toString(list[i]));
    }
    buffer.append("}");
  }

  public static void packShortArray(Buffer buffer, short[] list) {
    if (list == null) { buffer.append("$"); return; }
    buffer.append("{short[]");
    for (int i = 0; i < list.length; i++) {
      buffer.append(":");
      buffer.append(Short.toString(list[i]));
    }
    buffer.append("}");
  }

  public static void packLongArray(Buffer buffer, long[] list) {
    if (list == null) { buffer.append("$"); return; }
    buffer.append("{long[]");
    for (int i = 0; i < list.length; i++) {
      buffer.append(":");
      buffer.append(Long.toString(list[i]));
    }
    buffer.append("}");
  }

  public static void packByteArray(Buffer buffer, byte[] list) {
    if (list == null) { buffer.append("$"); return; }
    buffer.append("{byte[]");
    for (int i = 0; i < list.length; i++) {
      buffer.append(":");
      buffer.append(Byte.toString(list[i]));
    }
    buffer.append("}");
  }

  public static void packStringArray(Buffer buffer, String[] list) {
    if (list == null) { buffer.append("$"); return; }
    buffer.append("{java.lang.String[]");
    for (int i = 0; i < list.length; i++) {
      buffer.append(":");
      // A null element comes out as $ through encodeBase64.
      buffer.append(encodeBase64(list[i]));
    }
    buffer.append("}");
  }
}
