// Stand-in for the head unit's DSI API: a fatal error of a DSI call.
package org.dsi.ifc.base;

public class DSIFatalException extends Exception {
	public DSIFatalException(String message) {
		super(message);
	}
}
