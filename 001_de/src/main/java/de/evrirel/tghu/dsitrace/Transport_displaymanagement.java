/*
 * Serializes DisplayContext values and arrays into a Buffer as brace-delimited text, writing "$"
 * for a null value or a null array. Both pack methods share a Class reference that is loaded by
 * name on first use and whose name opens each record. The array form writes "[]" after that name
 * and hands each element to the single-value packer.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.displaymanagement.DisplayContext;

public final class Transport_displaymanagement extends TransportUtils {

  /**
   * Stays null until the first pack call of either kind and is reused after that.
   */
  static Class displayContextClass;

  public static void packDisplayContext(Buffer buffer, DisplayContext value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (displayContextClass == null) displayContextClass = loadClass("org.dsi.ifc.displaymanagement.DisplayContext");
      buffer.append(displayContextClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.id));
      buffer.append(":");
      // The id is written first, then the int list through the inherited packIntArray, so the
      // encoding of that list, including a null list, is decided there. For id 7 the record begins
      // "{org.dsi.ifc.displaymanagement.DisplayContext:7:".
      packIntArray(buffer, value.displayableList);
      buffer.append("}");
    }
  }

  public static void packDisplayContextArray(Buffer buffer, DisplayContext[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (displayContextClass == null) displayContextClass = loadClass("org.dsi.ifc.displaymanagement.DisplayContext");
      buffer.append(displayContextClass.getName());
      buffer.append("[]");
      // A colon comes before each element, and a null element prints as "$", so an empty array
      // gives "{org.dsi.ifc.displaymanagement.DisplayContext[]}".
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packDisplayContext(buffer, list[i]);
      }
      buffer.append("}");
    }
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
