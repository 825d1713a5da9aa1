/*
 * Writes dial-up data profiles into a Buffer as "{", the class name, ":"-separated fields, and
 * "}", or "$" for null. The text fields go through encodeBase64. The array form packs each element
 * after the class name and "[]", and the Class lookup is cached in a static field.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.dialup.CDataProfile;

public final class Transport_dialup extends TransportUtils {
    static Class cDataProfileClass;

    /**
     * Profile name, APN and user name are encoded as stored. The password is replaced by a fixed
     * mask when present and stays null when absent, so only its presence shows.
     */
    public static void packCDataProfile(Buffer destination, CDataProfile source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cDataProfileClass != null ? cDataProfileClass : (cDataProfileClass = classForName("org.dsi.ifc.dialup.CDataProfile"))).getName());
            destination.append(":");
            destination.append(TransportUtils.encodeBase64(source.dataProfileName));
            destination.append(":");
            destination.append(TransportUtils.encodeBase64(source.dataAPN));
            destination.append(":");
            destination.append(TransportUtils.encodeBase64(source.dataUserName));
            destination.append(":");
            // the password is masked so it never ends up in the trace
            destination.append(TransportUtils.encodeBase64(source.dataPassword == null ? null : "****"));
            destination.append(":");
            destination.append(Integer.toString(source.dataAuthentication));
            destination.append("}");
        } 
    }
    /**
     * Every element goes through packCDataProfile, so each packed profile in the array has its
     * password masked.
     */
    public static void packCDataProfileArray(Buffer destination, CDataProfile[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((cDataProfileClass != null ? cDataProfileClass : (cDataProfileClass = classForName("org.dsi.ifc.dialup.CDataProfile"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packCDataProfile(destination, source[i]);
            }
            destination.append("}");
        }
    }

    /**
     * Turns a failed lookup into NoClassDefFoundError, an unchecked error.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
