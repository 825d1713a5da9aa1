// Stand-in for the head unit's DSI API: base of every DSI service.
package org.dsi.ifc.base;

public interface DSIBase {
	void setNotification(DSIListener listener) throws DSIFatalException, DSINonFatalException;

	void setNotification(short notification, DSIListener listener) throws DSIFatalException, DSINonFatalException;

	void setNotification(short[] notifications, DSIListener listener) throws DSIFatalException, DSINonFatalException;

	void clearNotification(DSIListener listener) throws DSIFatalException, DSINonFatalException;

	void clearNotification(short notification, DSIListener listener) throws DSIFatalException, DSINonFatalException;

	void clearNotification(short[] notifications, DSIListener listener) throws DSIFatalException, DSINonFatalException;

	String getName();

	String getServiceAdapterVersion();
}
