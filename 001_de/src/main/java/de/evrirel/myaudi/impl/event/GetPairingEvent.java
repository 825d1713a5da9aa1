/*
 * Signals a request to get pairing data, with no payload.
 */
package de.evrirel.myaudi.impl.event;

import de.evrirel.osgi.util.eventing.Event;

public class GetPairingEvent extends Event {

	public GetPairingEvent() {
	}	
}
