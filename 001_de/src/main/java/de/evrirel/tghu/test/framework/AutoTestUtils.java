package de.evrirel.tghu.test.framework;

/**
 * <P>
 * Hilfsfunktionen fuer die Tests; AutoTestFramework.getTestUtils() liefert keine.
 * 
 */
public class AutoTestUtils
{
}
