// Stand-in for the head unit's DSI API: a non-fatal error of a DSI call.
package org.dsi.ifc.base;

public class DSINonFatalException extends Exception {
	public DSINonFatalException(String message) {
		super(message);
	}
}
