/*
 * An Enumeration without elements: hasMoreElements always returns false and nextElement throws
 * NoSuchElementException carrying the name given at construction.
 */
package de.evrirel.tghu.emulator;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Gibt einen leeren Enumerator zurück
 */
public class EmptyEnumerator implements Enumeration  {
    protected String name;

    public EmptyEnumerator(String name) {
        this.name = name;
    }

    public boolean hasMoreElements() {
        return false;
    }
    public Object nextElement() {
        throw new NoSuchElementException(name);
    }
}
