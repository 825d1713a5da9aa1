package de.evrirel.myaudi.impl.event;

import de.evrirel.connector.car.CarState;
import de.evrirel.connector.url.AudioFavorite;
import de.evrirel.connector.url.URLList;
import de.evrirel.osgi.util.eventing.Event;

import org.dsi.ifc.myaudi.PortalADBEntry;

/**
 * Requests an upload of one payload kind: addresses, a URL list, an audio favorite or a car state.
 * The constructor chosen sets myType and fills just the matching field, leaving the other three
 * null, so a handler reads getType first to know which getter holds data.
 */
public class StartUploadEvent extends Event {

	/**
	 * Type codes run from 0 to 3, one per constructor.
	 */
	public final static int TYPE_UPLOAD_ADDRESSES	= 0;

	public final static int TYPE_UPLOAD_URLS		= 1;

	public final static int TYPE_UPLOAD_AUDIOFAVS	= 2;

	public final static int TYPE_UPLOAD_CARSTATE	= 3;

	int myType;
	PortalADBEntry[] myAddresses;
	URLList myURLs;
	AudioFavorite myAudioFavorite;
	CarState myCarState;
	
	/**
	 * The array is kept as passed, not copied.
	 */
	public StartUploadEvent(PortalADBEntry[] addresses){
		myType = TYPE_UPLOAD_ADDRESSES;
		myAddresses = addresses;
	}
	
	public StartUploadEvent(URLList urlList){
		myType = TYPE_UPLOAD_URLS;
		myURLs = urlList;
	}
	
	public StartUploadEvent(AudioFavorite favorite){
		myType = TYPE_UPLOAD_AUDIOFAVS;
		myAudioFavorite = favorite;		
	}
	
	public StartUploadEvent(CarState state){
		myType = TYPE_UPLOAD_CARSTATE;
		myCarState = state;
	}

	public PortalADBEntry[] getAddresses() {
		return myAddresses;
	}
	
	public URLList getURLs(){
		return myURLs;
	}

	public AudioFavorite getAudioFavorite(){
		return myAudioFavorite;
	}
	
	public int getType(){
		return myType;
	}
	
	public CarState getCarState(){
		return myCarState;
	}
}
