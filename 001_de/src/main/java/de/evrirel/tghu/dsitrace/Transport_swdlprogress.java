/*
 * Writes software-download progress objects into a Buffer in the same bracketed text form used by
 * the other transport classes. Null is written as "$" and an object as "{" followed by the class
 * name, ":"-separated field values and "}". Arrays add "[]" after the class name and then each
 * element. Class names come from Class objects loaded on first use and cached in static fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.swdlprogress.DeviceOverviewProgress;
import org.dsi.ifc.swdlprogress.GeneralProgress;

public final class Transport_swdlprogress extends TransportUtils
{
   /**
    * Both fields start null and are filled by the first pack call of their own type, then reused.
    */
   static Class deviceOverviewProgressClass;
   static Class generalProgressClass;
   
   /**
    * The file name goes through encodeBase64 and the progress byte follows it, giving a record
    * with two fields.
    */
   public static void packDeviceOverviewProgress(Buffer buf, DeviceOverviewProgress data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((deviceOverviewProgressClass!=null)?deviceOverviewProgressClass.getName():(deviceOverviewProgressClass = Transport_swdlprogress.loadClass("org.dsi.ifc.swdlprogress.DeviceOverviewProgress")).getName());
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.fileName));
         buf.append(":");
         // Byte.toString is signed, so a stored byte above 127 appears as a negative number, for
         // example "-56" rather than "200".
         buf.append(Byte.toString(data.progress));
         buf.append("}");
      }
   }
   
   /**
    * A two-element array with one null gives
    * "{org.dsi.ifc.swdlprogress.DeviceOverviewProgress[]:{...}:$}". An empty array stops right
    * after "[]".
    */
   public static void packDeviceOverviewProgressArray(Buffer buf, DeviceOverviewProgress[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((deviceOverviewProgressClass!=null)?deviceOverviewProgressClass.getName():(deviceOverviewProgressClass = Transport_swdlprogress.loadClass("org.dsi.ifc.swdlprogress.DeviceOverviewProgress")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_swdlprogress.packDeviceOverviewProgress(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Seven shorts written in a fixed order, beginning with the stage pair and followed by the five
    * device counters. The counters are written independently, with no check that they add up to
    * anything.
    */
   public static void packGeneralProgress(Buffer buf, GeneralProgress data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((generalProgressClass!=null)?generalProgressClass.getName():(generalProgressClass = Transport_swdlprogress.loadClass("org.dsi.ifc.swdlprogress.GeneralProgress")).getName());
         buf.append(":");
         buf.append(Short.toString(data.currentStage));
         buf.append(":");
         buf.append(Short.toString(data.maxStage));
         buf.append(":");
         buf.append(Short.toString(data.finishedDevicesWithoutError));
         buf.append(":");
         buf.append(Short.toString(data.updatingDevices));
         buf.append(":");
         buf.append(Short.toString(data.unavailableDevices));
         buf.append(":");
         buf.append(Short.toString(data.finishedDevicesWithError));
         buf.append(":");
         buf.append(Short.toString(data.activeDevices));
         buf.append("}");
      }
   }
   
   public static void packGeneralProgressArray(Buffer buf, GeneralProgress[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((generalProgressClass!=null)?generalProgressClass.getName():(generalProgressClass = Transport_swdlprogress.loadClass("org.dsi.ifc.swdlprogress.GeneralProgress")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_swdlprogress.packGeneralProgress(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   
   
   /**
    * Turns a missing class into NoClassDefFoundError. The error escapes from whichever pack call
    * first needed that class, after that call has already appended "{".
    */
   static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch(ClassNotFoundException cne)
      {
         throw new NoClassDefFoundError(cne.getMessage());
      }
   }
}
