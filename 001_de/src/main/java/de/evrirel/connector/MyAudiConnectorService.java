/*
 * Declares the connector's operations, all but the URL list lookup returning a Result: portal
 * URLs, audio favorites, login, and data elements selected by type.
 */
package de.evrirel.connector;

import com.evrirel.car2x.service.data.Car2XData;

import de.evrirel.connector.auth.LoginInfo;
import de.evrirel.connector.types.Result;
import de.evrirel.connector.url.AudioFavorite;
import de.evrirel.connector.url.URLList;

public interface MyAudiConnectorService {

	URLList getPortalURLList(long[] timestamps);
	
	Result addAudioFavorite(AudioFavorite favorite);
	
	Result login(LoginInfo loginInfo, String language);
	
	/**
	 * elementType selects the element kind; only add carries a Car2XData payload.
	 */
	Result addDataElement(int elementType, Car2XData data);
	Result removeDataElement(int elementType, long id);
	Result getDataElement(int elementType);
	Result getDataElementList(int elementType, long[] timestamp, int limit);
}
