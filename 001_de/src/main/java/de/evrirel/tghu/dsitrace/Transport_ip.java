/*
 * Encodes FWException values, single or in arrays, as text in a Buffer. A value becomes "{", the
 * class name, then PF, Port and Direction as decimal ints joined by colons, then "}". A null value
 * becomes "$".
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.ip.FWException;

public final class Transport_ip extends TransportUtils {

  static Class fwExceptionClass;

  public static void packFWException(Buffer buffer, FWException value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      // The class is looked up only while the cached field is null, so later calls reuse the first
      // lookup.
      if (fwExceptionClass == null) fwExceptionClass = loadClass("org.dsi.ifc.ip.FWException");
      buffer.append(fwExceptionClass.getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.PF));
      buffer.append(":");
      buffer.append(Integer.toString(value.Port));
      buffer.append(":");
      buffer.append(Integer.toString(value.Direction));
      buffer.append("}");
    }
  }

  public static void packFWExceptionArray(Buffer buffer, FWException[] list) {
    if (list == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      if (fwExceptionClass == null) fwExceptionClass = loadClass("org.dsi.ifc.ip.FWException");
      buffer.append(fwExceptionClass.getName());
      buffer.append("[]");
      // Each element, null ones included, gets a leading colon. An empty array gives
      // "{org.dsi.ifc.ip.FWException[]}", and an array holding one null gives
      // "{org.dsi.ifc.ip.FWException[]:$}".
      for (int i=0; i<list.length; i++) {
        buffer.append(":");
        packFWException(buffer, list[i]);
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
