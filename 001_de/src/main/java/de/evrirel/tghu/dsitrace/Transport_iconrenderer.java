/*
 * Writes TextRenderingInfo objects and arrays into a Buffer as colon-separated text records, with
 * "$" standing for null. The class name is resolved once, kept in a static field, and opens each
 * record. The array packer writes "[]" after the name and then packs each element in turn, each
 * one after a colon.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.iconrenderer.TextRenderingInfo;

public final class Transport_iconrenderer extends TransportUtils {

  static Class textRenderingInfoClass;

  public static void packTextRenderingInfo(Buffer buffer, TextRenderingInfo value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (textRenderingInfoClass == null) textRenderingInfoClass = loadClass("org.dsi.ifc.iconrenderer.TextRenderingInfo");
      buffer.append(textRenderingInfoClass.getName());
      buffer.append(":");
      // The five int fields follow in a fixed order: fontreference, fontSize, fontColor, deltaX,
      // deltaY. For fontSize 12 and deltaX -4, those slots read ":12" and ":-4", because
      // Integer.toString keeps the sign.
      buffer.append(Integer.toString(value.fontreference));
      buffer.append(":");
      buffer.append(Integer.toString(value.fontSize));
      buffer.append(":");
      buffer.append(Integer.toString(value.fontColor));
      buffer.append(":");
      buffer.append(Integer.toString(value.deltaX));
      buffer.append(":");
      buffer.append(Integer.toString(value.deltaY));
      buffer.append("}");
    }
  }

  public static void packTextRenderingInfoArray(Buffer buffer, TextRenderingInfo[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (textRenderingInfoClass == null) textRenderingInfoClass = loadClass("org.dsi.ifc.iconrenderer.TextRenderingInfo");
      buffer.append(textRenderingInfoClass.getName());
      buffer.append("[]");
      // A null element is written as ":$", and an empty array writes nothing between "[]" and "}".
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packTextRenderingInfo(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message, so the pack methods need no throws clause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
