/*
 * Signals removal of a single portal address, identified by its numeric id.
 */
package de.evrirel.myaudi.impl.event;

import de.evrirel.osgi.util.eventing.Event;

public class RemovePortalAddressEvent extends Event {

	private long myId;

	
	public RemovePortalAddressEvent(long myId){
		this.myId = myId;
	};
	
	public long getId(){
		return myId;
	}
	
}
