// Stand-in for the head unit's DSI API: base of every DSI listener.
package org.dsi.ifc.base;

public interface DSIListener {
	void asyncException(int errorCode, String errorMessage, int requestType);
}
