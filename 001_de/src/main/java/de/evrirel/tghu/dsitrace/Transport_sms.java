/*
 * Turns SMS interface objects into a bracketed text form by appending to a shared Buffer, and each
 * object's text is built only from its public fields. A null object is written as "$". Any other
 * object is written as "{", the fully qualified class name, then each field preceded by ":", then
 * "}". The array variants write the class name with "[]" and then each element, each element in
 * turn using the single-object form. Class objects for the names are loaded on first use and kept
 * in static fields shared by all calls.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.sms.SMData;
import org.dsi.ifc.sms.SMDateTime;
import org.dsi.ifc.sms.SMListEntry;
import org.dsi.ifc.sms.SMSSettings;
import org.dsi.ifc.sms.SMStatusReportData;
import org.dsi.ifc.sms.SMStorage;

public final class Transport_sms extends TransportUtils
{
   /**
    * Each field is null until the first pack call for its type stores the result of loadClass, so
    * a type whose pack methods are never called never has its class loaded.
    */
   static Class smDataClass;
   static Class smDateTimeClass;
   static Class smListEntryClass;
   static Class smsSettingsClass;
   static Class smStatusReportDataClass;
   static Class smStorageClass;
   
   /**
    * Fields are written by position with no names, so the order of these appends is the format
    * itself: swapping, adding or dropping one shifts every later value in the record. Ints and
    * shorts are written as signed decimal, and strings go through encodeBase64 instead of being
    * appended raw.
    */
   public static void packSMData(Buffer buf, SMData data)
   {
      // "$" marks a null object, so a null is told apart from an object whose fields are all zero
      // or empty.
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         // On the first call the class is loaded and cached in the assignment inside the
         // conditional, and later calls reuse the cached value. If the class is absent, loadClass
         // throws NoClassDefFoundError after "{" has already been appended, so the buffer is left
         // holding part of a record.
         buf.append((smDataClass!=null)?smDataClass.getName():(smDataClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMData")).getName());
         buf.append(":");
         buf.append(Integer.toString(data.location));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.phoneNumber));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.matchedName));
         buf.append(":");
         buf.append(Integer.toString(data.type));
         buf.append(":");
         buf.append(Integer.toString(data.status));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.text));
         buf.append(":");
         // The date is a whole nested record, or "$" if it is null, placed in one field slot. Its
         // inner ":" separators sit inside braces, so the outer fields cannot be split on ":"
         // alone.
         packSMDateTime(buf, data.dateTime);
         buf.append(":");
         buf.append(Short.toString(data.reference));
         buf.append(":");
         buf.append(Short.toString(data.concatNrMsgs));
         buf.append(":");
         buf.append(Short.toString(data.concatIndex));
         buf.append("}");
      }
   }
   
   /**
    * For example, an array holding one record followed by a null gives
    * "{org.dsi.ifc.sms.SMData[]:{org.dsi.ifc.sms.SMData:...}:$}", and an empty array gives just
    * "{org.dsi.ifc.sms.SMData[]}". A null array is "$", the same marker used for a null element.
    */
   public static void packSMDataArray(Buffer buf, SMData[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smDataClass!=null)?smDataClass.getName():(smDataClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMData")).getName());
         buf.append("[]");
         // Each element gets a leading ":" even when it is null. That keeps the element count
         // equal to the number of separators outside nested braces.
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_sms.packSMData(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Six shorts in fixed order from year down to second, with no padding. A value of 7 is written
    * as "7", not "07".
    */
   public static void packSMDateTime(Buffer buf, SMDateTime dateTime)
   {
      if (dateTime == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smDateTimeClass!=null)?smDateTimeClass.getName():(smDateTimeClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMDateTime")).getName());
         buf.append(":");
         buf.append(Short.toString(dateTime.year));
         buf.append(":");
         buf.append(Short.toString(dateTime.month));
         buf.append(":");
         buf.append(Short.toString(dateTime.day));
         buf.append(":");
         buf.append(Short.toString(dateTime.hour));
         buf.append(":");
         buf.append(Short.toString(dateTime.minute));
         buf.append(":");
         buf.append(Short.toString(dateTime.second));
         buf.append("}");
      }
   }
   
   public static void packSMDateTimeArray(Buffer buf, SMDateTime[] dateTimeArray)
   {
      if (dateTimeArray == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smDateTimeClass!=null)?smDateTimeClass.getName():(smDateTimeClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMDateTime")).getName());
         buf.append("[]");
         for(int i = 0; i < dateTimeArray.length; i++)
         {
            buf.append(":");
            Transport_sms.packSMDateTime(buf, dateTimeArray[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Unlike SMData, this record begins with the long identifier, has no text field and ends with
    * extID. The two formats do not line up field by field even though they share many names.
    */
   public static void packSMListEntry(Buffer buf, SMListEntry data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smListEntryClass!=null)?smListEntryClass.getName():(smListEntryClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMListEntry")).getName());
         buf.append(":");
         buf.append(Long.toString(data.identifier));
         buf.append(":");
         buf.append(Integer.toString(data.location));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.phoneNumber));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.matchedName));
         buf.append(":");
         buf.append(Integer.toString(data.type));
         buf.append(":");
         buf.append(Integer.toString(data.status));
         buf.append(":");
         packSMDateTime(buf, data.dateTime);
         buf.append(":");
         buf.append(Short.toString(data.reference));
         buf.append(":");
         buf.append(Short.toString(data.concatNrMsgs));
         buf.append(":");
         buf.append(Short.toString(data.concatIndex));
         buf.append(":");
         buf.append(Integer.toString(data.extID));
         buf.append("}");
      }
   }
   
   public static void packSMListEntryArray(Buffer buf, SMListEntry[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smListEntryClass!=null)?smListEntryClass.getName():(smListEntryClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMListEntry")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_sms.packSMListEntry(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Three numeric fields, so a settings record with validity 10, deliveryReport 1 and
    * storeSMOnSend 0 becomes "{org.dsi.ifc.sms.SMSSettings:10:1:0}".
    */
   public static void packSMSSettings(Buffer buf, SMSSettings data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smsSettingsClass!=null)?smsSettingsClass.getName():(smsSettingsClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMSSettings")).getName());
         buf.append(":");
         buf.append(Short.toString(data.validity));
         buf.append(":");
         buf.append(Integer.toString(data.deliveryReport));
         buf.append(":");
         buf.append(Integer.toString(data.storeSMOnSend));
         buf.append("}");
      }
   }
   
   public static void packSMSSettingsArray(Buffer buf, SMSSettings[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smsSettingsClass!=null)?smsSettingsClass.getName():(smsSettingsClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMSSettings")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_sms.packSMSSettings(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * The two date slots are packed independently. Either one can be "$" while the other holds a
    * full nested record.
    */
   public static void packSMStatusReportData(Buffer buf, SMStatusReportData data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smStatusReportDataClass!=null)?smStatusReportDataClass.getName():(smStatusReportDataClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMStatusReportData")).getName());
         buf.append(":");
         buf.append(Integer.toString(data.location));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.destinationNumber));
         buf.append(":");
         buf.append(TransportUtils.encodeBase64(data.matchedName));
         buf.append(":");
         buf.append(Integer.toString(data.messageStatus));
         buf.append(":");
         buf.append(Integer.toString(data.deliveryStatus));
         buf.append(":");
         packSMDateTime(buf, data.sendDateTime);
         buf.append(":");
         packSMDateTime(buf, data.deliverDateTime);
         buf.append("}");
      }
   }
   
   public static void packSMStatusReportDataArray(Buffer buf, SMStatusReportData[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smStatusReportDataClass!=null)?smStatusReportDataClass.getName():(smStatusReportDataClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMStatusReportData")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_sms.packSMStatusReportData(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   /**
    * Worked trace: location 1, numStoredSM 3 and maxNumSM 50 give
    * "{org.dsi.ifc.sms.SMStorage:1:3:50}".
    */
   public static void packSMStorage(Buffer buf, SMStorage data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smStorageClass!=null)?smStorageClass.getName():(smStorageClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMStorage")).getName());
         buf.append(":");
         buf.append(Integer.toString(data.location));
         buf.append(":");
         buf.append(Integer.toString(data.numStoredSM));
         buf.append(":");
         buf.append(Integer.toString(data.maxNumSM));
         buf.append("}");
      }
   }
   
   public static void packSMStorageArray(Buffer buf, SMStorage[] data)
   {
      if (data == null)
      {
         buf.append("$");
      }
      else
      {
         buf.append("{");
         buf.append((smStorageClass!=null)?smStorageClass.getName():(smStorageClass = Transport_sms.loadClass("org.dsi.ifc.sms.SMStorage")).getName());
         buf.append("[]");
         for(int i = 0; i < data.length; i++)
         {
            buf.append(":");
            Transport_sms.packSMStorage(buf, data[i]);
         }
         buf.append("}");
      }
   }
   
   
   
   /**
    * Looks a class up by name and rethrows ClassNotFoundException as the unchecked
    * NoClassDefFoundError, carrying the original message. Pack methods therefore need no throws
    * clause.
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
