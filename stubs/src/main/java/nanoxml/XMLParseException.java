// Stand-in for NanoXML's XMLParseException: the text given to XMLElement.parseString is no well-formed XML.
package nanoxml;

public class XMLParseException extends RuntimeException {
	public XMLParseException(String message) {
		super(message);
	}
}
