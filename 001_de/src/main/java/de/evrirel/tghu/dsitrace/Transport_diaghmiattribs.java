/*
 * Writes unit-setting records into a Buffer as "{", the class name, seven ":"-separated int
 * fields, and "}". A null record becomes "$". The array form packs each element the same way after
 * the class name and "[]". The Class is looked up once and cached.
 */
package de.evrirel.tghu.dsitrace;

import org.dsi.ifc.diaghmiattribs.UnitTypes;

public final class Transport_diaghmiattribs extends TransportUtils {
    static Class unitTypesClass;

    /**
     * Field order is temperature, distance/speed, pressure, volume, clock format, date format,
     * consumption. So units 0,1,0,0,1,2,0 give
     * "{org.dsi.ifc.diaghmiattribs.UnitTypes:0:1:0:0:1:2:0}".
     */
    public static void packUnitTypes(Buffer destination, UnitTypes source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((unitTypesClass != null ? unitTypesClass : (unitTypesClass = classForName("org.dsi.ifc.diaghmiattribs.UnitTypes"))).getName());
            destination.append(":");
            destination.append(Integer.toString(source.temperatureUnit));
            destination.append(":");
            destination.append(Integer.toString(source.distanceSpeedUnit));
            destination.append(":");
            destination.append(Integer.toString(source.pressureUnit));
            destination.append(":");
            destination.append(Integer.toString(source.volumeUnit));
            destination.append(":");
            destination.append(Integer.toString(source.clockFormat));
            destination.append(":");
            destination.append(Integer.toString(source.dateFormat));
            destination.append(":");
            destination.append(Integer.toString(source.consumptionUnit));
            destination.append("}");
        } 
    }
    /**
     * An empty array gives "{org.dsi.ifc.diaghmiattribs.UnitTypes[]}". A null one gives "$".
     */
    public static void packUnitTypesArray(Buffer destination, UnitTypes[] source)
    {
        if(source == null)
            destination.append("$");
        else {
            destination.append("{");
            destination.append((unitTypesClass != null ? unitTypesClass : (unitTypesClass = classForName("org.dsi.ifc.diaghmiattribs.UnitTypes"))).getName());
            destination.append("[]");
            for(int i = 0; i < source.length; i++) {
                destination.append(":");
                packUnitTypes(destination, source[i]);
            }
            destination.append("}");
        }
    }

    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
