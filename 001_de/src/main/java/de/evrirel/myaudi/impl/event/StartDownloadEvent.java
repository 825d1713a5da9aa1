/*
 * Requests a download of one of four kinds, with a set of already known IDs, an extended-sync flag
 * and a remaining-item limit. The three-argument constructor uses the default limit of 200, and
 * setDownloadLimit can change the limit after the event is built.
 */
package de.evrirel.myaudi.impl.event;

import de.evrirel.osgi.util.eventing.Event;

public class StartDownloadEvent extends Event {

	final public static int TYPE_ADDRESS_IMPORT = 0x01;
	
	final public static int TYPE_ADDRESS_BROWSE	= 0x02;
	
	final public static int TYPE_URL_DOWNLOAD	= 0x03;
	
	final public static int TYPE_AUDIO_FAV_DOWNLOAD = 0x04;
	
	final public static int DEFAULT_DOWNLOAD_LIMIT	= 200;
	
	/**
	 * The caller's array is stored as given, so later changes to it show through getKnownIDs.
	 */
	long[] myKnownIDs;
	boolean myDoExtendedSync;
	int myType;
	
	/**
	 * Stays at the default unless the four-argument constructor or setDownloadLimit sets another
	 * count.
	 */
	int myRemaining = DEFAULT_DOWNLOAD_LIMIT;
	
	public StartDownloadEvent(int type, boolean extendedSync, long[] knownIDs){
		myType = type;
		myDoExtendedSync = extendedSync;
		myKnownIDs = knownIDs;
		myRemaining = DEFAULT_DOWNLOAD_LIMIT;
	}

	public StartDownloadEvent(int type, boolean extendedSync, long[] knownIDs, int remaining){
		myType = type;
		myDoExtendedSync = extendedSync;
		myKnownIDs = knownIDs;
		myRemaining = remaining;
	}
	
	public int getType(){
		return myType;
	}

	public void setDownloadLimit(int limit){
		myRemaining = limit;
	}
	
	public int getDownloadLimit(){
		return myRemaining;
	}
	
	public long[] getKnownIDs(){
		return myKnownIDs;
	}
	
	public boolean isExtendedSync(){
		return myDoExtendedSync;
	}
	
}
