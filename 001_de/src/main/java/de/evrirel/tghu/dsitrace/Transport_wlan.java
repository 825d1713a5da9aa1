/*
 * Serializes wlan Network, Node and Profile objects into a Buffer in the same text form as the
 * tvtuner packers. A null reference becomes "$"; anything else becomes braces around the fully
 * qualified class name and colon-separated field values. Array packers add "[]" and one
 * colon-prefixed entry per element, and Class objects are loaded by name on first use and cached
 * in static fields.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.wlan.Network;
import org.dsi.ifc.wlan.Node;
import org.dsi.ifc.wlan.Profile;

public final class Transport_wlan extends TransportUtils {

    /**
     * Each field starts as null and is set on the first pack call for its type; a failed load
     * leaves it null, so the next call retries.
     */
    static Class networkClass = null;
    static Class nodeClass = null;
    static Class profileClass = null;

    /**
     * A network becomes "{org.dsi.ifc.wlan.Network:mac:channel:ssid}", with the access point
     * address and SSID passed through encodeBase64 and the channel written in decimal.
     */
    public static void packNetwork(Buffer b, Network v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((networkClass == null? networkClass = loadClass("org.dsi.ifc.wlan.Network") : networkClass).getName());
            b.append(":"); b.append(encodeBase64(v.MACAccessPoint));
            b.append(":"); b.append(Integer.toString(v.Channel));
            b.append(":"); b.append(encodeBase64(v.SSID));
            b.append("}");
        }
    }

    public static void packNetworkArray(Buffer b, Network[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((networkClass == null? networkClass = loadClass("org.dsi.ifc.wlan.Network") : networkClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packNetwork(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * Node has a single field, so its record holds just one slot after the class name.
     */
    public static void packNode(Buffer b, Node v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((nodeClass == null? nodeClass = loadClass("org.dsi.ifc.wlan.Node") : nodeClass).getName());
            b.append(":"); b.append(encodeBase64(v.MacAddress));
            b.append("}");
        }
    }

    public static void packNodeArray(Buffer b, Node[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((nodeClass == null? nodeClass = loadClass("org.dsi.ifc.wlan.Node") : nodeClass).getName()); b.append("[]");
            for(int i=0; i<v.length; i++) { b.append(":"); packNode(b,v[i]); }
            b.append("}");
        }
    }

    /**
     * The widest wlan record, with ten slots. Keys is appended straight into the buffer by
     * packStringArray, the two boolean fields go through encodeBoolean, and since slots are
     * positional the order of these appends must stay fixed.
     */
    public static void packProfile(Buffer b, Profile v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((profileClass == null? profileClass = loadClass("org.dsi.ifc.wlan.Profile") : profileClass).getName());
            b.append(":"); b.append(Integer.toString(v.Identifier));
            b.append(":"); b.append(encodeBase64(v.Name));
            b.append(":"); packStringArray(b,v.Keys);
            b.append(":"); b.append(Short.toString(v.KeyNumber));
            b.append(":"); b.append(encodeBoolean(v.SSIDBroadcast));
            b.append(":"); b.append(encodeBase64(v.SSID));
            b.append(":"); b.append(Integer.toString(v.CryptoModel));
            b.append(":"); b.append(Integer.toString(v.AuthenticationModel));
            b.append(":"); b.append(encodeBoolean(v.Active));
            b.append(":"); b.append(Integer.toString(v.Channel));
            b.append("}");
        }
    }

    public static void packProfileArray(Buffer b, Profile[] v) {
        if(v == null) b.append("$");
        else {
            b.append("{");
            b.append((profileClass == null? profileClass = loadClass("org.dsi.ifc.wlan.Profile") : profileClass).getName()); b.append("[]");
            // An empty Profile array yields "{org.dsi.ifc.wlan.Profile[]}", and a null element
            // yields a "$" entry.
            for(int i=0; i<v.length; i++) { b.append(":"); packProfile(b,v[i]); }
            b.append("}");
        }
    }
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
     * unchecked error from the pack call.
     */
    static Class loadClass(String cn) {
        try { return Class.forName(cn); }
        catch(ClassNotFoundException nf) { throw new NoClassDefFoundError(nf.getMessage()); }
    }

}
