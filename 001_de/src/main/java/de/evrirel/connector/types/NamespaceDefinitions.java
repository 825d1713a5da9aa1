/*
 * Holds a closed set of prefix and namespace URI pairs, each built once as a static instance
 * because the constructor is private. Callers read the prefix through getId and the URI through
 * getNspace.
 */
package de.evrirel.connector.types;

/**
 * Represents a set of namespace -definitions necessary in marshall-,
 * unmarshall- Methods.
 * 
 */
public class NamespaceDefinitions {

	private String id;

	private String nspace;

	private NamespaceDefinitions(String aNamespaceID, String aNamespace) {
		this.id = aNamespaceID;
		this.nspace = aNamespace;
	}

	public String getId() {
		return id;
	}

	public String getNspace() {
		return nspace;
	}

	/**
	 * Each instance pairs a distinct prefix, ns1 to ns5, with its own namespace URI.
	 */
	public static NamespaceDefinitions AUTH = new NamespaceDefinitions("ns1",
			"http://auth.connector.evrirel.de/xsd");

	public static NamespaceDefinitions TYPES = new NamespaceDefinitions("ns2",
			"http://types.connector.evrirel.de/xsd");

	public static NamespaceDefinitions URL = new NamespaceDefinitions("ns3",
			"http://url.connector.evrirel.de/xsd");

	public static NamespaceDefinitions DATA = new NamespaceDefinitions("ns4",
			"http://data.service.car2x.evrirel.com/xsd");

	public static NamespaceDefinitions METHODS = new NamespaceDefinitions(
			"ns5", "http://impl.connector.evrirel.de");
}
