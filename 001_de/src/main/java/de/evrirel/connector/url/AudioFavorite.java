package de.evrirel.connector.url;

/**
 * An audio favourite to upload to the portal. Uploads are not supported in this version: nothing reads it.
 */
public class AudioFavorite {
}
