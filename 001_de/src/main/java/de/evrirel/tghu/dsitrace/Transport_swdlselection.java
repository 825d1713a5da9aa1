/*
 * Packs software-download selection objects into a Buffer as bracketed text. A null becomes "$",
 * and an object becomes "{" followed by its class name, ":"-separated fields and "}". Array forms
 * add "[]" after the class name and then each element, each preceded by ":". String fields are
 * passed through encodeBase64, string arrays are handed to the inherited packStringArray, and each
 * type's Class object is cached after its first load.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.swdlselection.ConfigInfo;
import org.dsi.ifc.swdlselection.LameClient;
import org.dsi.ifc.swdlselection.SFscDetails;
import org.dsi.ifc.swdlselection.SFscStatus;

public final class Transport_swdlselection extends TransportUtils
{
   /**
    * Each cache is set lazily by the first pack call of its type. Array and single-object calls
    * share the same field.
    */
   static Class configInfoClass;
   static Class lameClientClass;
   static Class sFscDetailsClass;
   static Class sFscStatusClass;
   
   /**
    * A record with three fields: the encoded component name followed by two nested string-array
    * values.
    */
   public static void packConfigInfo(Buffer buf, ConfigInfo data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((configInfoClass!=null)?configInfoClass.getName():(configInfoClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.ConfigInfo")).getName());
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.componentName));
         buf.append(":");
         // Each nested array takes exactly one field slot, whatever packStringArray writes for it.
         // The separator before configs is appended here, so packets and configs stay in this
         // order.
         TransportUtils.packStringArray(buf, data.packets);
         buf.append(":");
         TransportUtils.packStringArray(buf, data.configs);
         buf.append("}");
      }
   }
   
   /**
    * The outer layer is the same for every type: "{", the name with "[]", then ":" plus one record
    * per element, then "}". A null array is "$" and an empty one has no elements after "[]".
    */
   public static void packConfigInfoArray(Buffer buf, ConfigInfo[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((configInfoClass!=null)?configInfoClass.getName():(configInfoClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.ConfigInfo")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_swdlselection.packConfigInfo(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * The device id is encoded as a string and mostId is written as a signed decimal int. With
    * mostId 5 the record ends in ":5}".
    */
   public static void packLameClient(Buffer buf, LameClient data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((lameClientClass!=null)?lameClientClass.getName():(lameClientClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.LameClient")).getName());
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.deviceId));
         buf.append(":");
         buf.append(Integer.toString(data.mostId));
         buf.append("}");
      }
   }
   
   public static void packLameClientArray(Buffer buf, LameClient[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((lameClientClass!=null)?lameClientClass.getName():(lameClientClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.LameClient")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_swdlselection.packLameClient(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Five fields in order: swid, state, version, vin and date. Only the last two are strings and
    * encoded, and version is a short while swid and state are ints.
    */
   public static void packSFscDetails(Buffer buf, SFscDetails data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((sFscDetailsClass!=null)?sFscDetailsClass.getName():(sFscDetailsClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.SFscDetails")).getName());
         buf.append(":");
         buf.append(Integer.toString(data.swid));
         buf.append(":");
         buf.append(Integer.toString(data.state));
         buf.append(":");
         // Short.toString keeps the sign, so a negative version is written with a leading "-".
         buf.append(Short.toString(data.version));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.vin));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.date));
         buf.append("}");
      }
   }
   
   public static void packSFscDetailsArray(Buffer buf, SFscDetails[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((sFscDetailsClass!=null)?sFscDetailsClass.getName():(sFscDetailsClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.SFscDetails")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_swdlselection.packSFscDetails(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Holds the same first two fields as the details record, in the same order. A record with swid
    * 3 and state 1 ends ":3:1}".
    */
   public static void packSFscStatus(Buffer buf, SFscStatus data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((sFscStatusClass!=null)?sFscStatusClass.getName():(sFscStatusClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.SFscStatus")).getName());
         buf.append(":");
         buf.append(Integer.toString(data.swid));
         buf.append(":");
         buf.append(Integer.toString(data.state));
         buf.append("}");
      }
   }
   
   /**
    * Null elements are written as "$" in their slot rather than being skipped, so element
    * positions keep matching the indexes in the source array.
    */
   public static void packSFscStatusArray(Buffer buf, SFscStatus[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((sFscStatusClass!=null)?sFscStatusClass.getName():(sFscStatusClass = Transport_swdlselection.loadClass("org.dsi.ifc.swdlselection.SFscStatus")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_swdlselection.packSFscStatus(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   
   
   /**
    * Class.forName is called with only a name. A ClassNotFoundException surfaces as
    * NoClassDefFoundError, and the cache field stays null, so a later call tries the lookup again.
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
