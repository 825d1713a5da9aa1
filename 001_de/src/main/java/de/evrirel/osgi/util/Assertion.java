/*
 * Throws IllegalArgumentException when the given object is null, otherwise nothing.
 */
package de.evrirel.osgi.util;

/**
 * Checks of arguments.
 */
public class Assertion {
	public static void assertNotNull(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("assertion failed: null");
		}
	}
}
