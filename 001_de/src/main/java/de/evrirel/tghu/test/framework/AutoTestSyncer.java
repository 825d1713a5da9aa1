package de.evrirel.tghu.test.framework;

/**
 * <P>
 * Das Objekt, an dem das Framework wartet, bis ein Test fertig oder seine Zeit um ist.
 * 
 */
public class AutoTestSyncer
{
}
