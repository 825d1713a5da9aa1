/*
 * Writes three secure-feature status types, and arrays of them, into a Buffer in a bracketed,
 * colon-separated text form. A null value becomes "$". Any other value becomes "{", the class
 * name, ":"-prefixed fields and "}". Int and short fields are written as decimal text, while
 * vinAttribute and date of SFscDetails go through encodeBase64 from TransportUtils. Each array
 * packer calls the matching single packer for each element, and the two share one lazily filled
 * Class field per type.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.cryptomanagerhmi.SFscDetails;
import org.dsi.ifc.cryptomanagerhmi.SFscImportStatus;
import org.dsi.ifc.cryptomanagerhmi.SFscStatus;

public final class Transport_cryptomanagerhmi extends TransportUtils {
  /**
   * Filled by classForName on the first call to packSFscDetails or packSFscDetailsArray and reused
   * by both afterwards.
   */
  static Class sFscDetailsClass;
  static Class sFscImportStatusClass;
  static Class sFscStatusClass;

  /**
   * Fields are written in the order swid, state, version, vinAttribute, date. For example, swid 5,
   * state 1 and version 2 give "{org.dsi.ifc.cryptomanagerhmi.SFscDetails:5:1:2:", followed by the
   * two encoded fields and "}".
   */
  public static void packSFscDetails(Buffer buffer, SFscDetails value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((sFscDetailsClass != null) ? sFscDetailsClass : (sFscDetailsClass = classForName("org.dsi.ifc.cryptomanagerhmi.SFscDetails"))).getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.swid));
      buffer.append(":");
      buffer.append(Integer.toString(value.state));
      buffer.append(":");
      buffer.append(Short.toString(value.version));
      buffer.append(":");
      buffer.append(encodeBase64(value.vinAttribute));
      buffer.append(":");
      buffer.append(encodeBase64(value.date));
      buffer.append("}");
    }
  }

  public static void packSFscDetailsArray(Buffer buffer, SFscDetails[] value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((sFscDetailsClass != null) ? sFscDetailsClass : (sFscDetailsClass = classForName("org.dsi.ifc.cryptomanagerhmi.SFscDetails"))).getName());
      buffer.append("[]");
      // Each element is prefixed with ":". An empty array therefore gives
      // "{org.dsi.ifc.cryptomanagerhmi.SFscDetails[]}", and a null element appears as "$".
      for (int i = 0; i < value.length; i++) {
        buffer.append(":");
        packSFscDetails(buffer, value[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Three ints follow the class name: swid, state, additionalInfo. For example, 7, 0 and -1 give
   * "{org.dsi.ifc.cryptomanagerhmi.SFscImportStatus:7:0:-1}"; the minus sign never collides with
   * the ":" separator.
   */
  public static void packSFscImportStatus(Buffer buffer, SFscImportStatus value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((sFscImportStatusClass != null) ? sFscImportStatusClass : (sFscImportStatusClass = classForName("org.dsi.ifc.cryptomanagerhmi.SFscImportStatus"))).getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.swid));
      buffer.append(":");
      buffer.append(Integer.toString(value.state));
      buffer.append(":");
      buffer.append(Integer.toString(value.additionalInfo));
      buffer.append("}");
    }
  }

  public static void packSFscImportStatusArray(Buffer buffer, SFscImportStatus[] value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((sFscImportStatusClass != null) ? sFscImportStatusClass : (sFscImportStatusClass = classForName("org.dsi.ifc.cryptomanagerhmi.SFscImportStatus"))).getName());
      buffer.append("[]");
      for (int i = 0; i < value.length; i++) {
        buffer.append(":");
        packSFscImportStatus(buffer, value[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Only swid and state are written; for example, 3 and 2 give
   * "{org.dsi.ifc.cryptomanagerhmi.SFscStatus:3:2}".
   */
  public static void packSFscStatus(Buffer buffer, SFscStatus value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((sFscStatusClass != null) ? sFscStatusClass : (sFscStatusClass = classForName("org.dsi.ifc.cryptomanagerhmi.SFscStatus"))).getName());
      buffer.append(":");
      buffer.append(Integer.toString(value.swid));
      buffer.append(":");
      buffer.append(Integer.toString(value.state));
      buffer.append("}");
    }
  }

  /**
   * Shares sFscStatusClass with packSFscStatus, so whichever of the two runs first does the
   * lookup.
   */
  public static void packSFscStatusArray(Buffer buffer, SFscStatus[] value) {
    if (value == null) {
      buffer.append("$");
    } else {
      buffer.append("{");
      buffer.append(((sFscStatusClass != null) ? sFscStatusClass : (sFscStatusClass = classForName("org.dsi.ifc.cryptomanagerhmi.SFscStatus"))).getName());
      buffer.append("[]");
      for (int i = 0; i < value.length; i++) {
        buffer.append(":");
        packSFscStatus(buffer, value[i]);
      }
      buffer.append("}");
    }
  }

  /**
   * Keeps only the message of the ClassNotFoundException. A missing class therefore surfaces as a
   * NoClassDefFoundError from whichever pack call first needs it.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
