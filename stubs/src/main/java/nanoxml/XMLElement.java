// Stand-in for NanoXML's XMLElement: the members the code calls; parsing is handed to the JDK's XML parser, names
// (with their prefixes) and attributes are kept as written.
package nanoxml;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class XMLElement {

	private String fName;
	private String fContent;
	private final Map fAttributes = new LinkedHashMap();
	private final Vector fChildren = new Vector();

	public String getName() {
		return fName;
	}

	public void setName(String name) {
		fName = name;
	}

	/** The text of an element without child elements, else null. */
	public String getContent() {
		return fContent;
	}

	public void setContent(String content) {
		fContent = content;
	}

	public void setAttribute(String name, String value) {
		fAttributes.put(name, value);
	}

	public void addChild(XMLElement child) {
		fChildren.addElement(child);
	}

	public Vector getChildren() {
		return fChildren;
	}

	/** The first child element with the given name (as written, prefix included), or null. */
	public XMLElement getChild(String name) {
		for (int i = 0; i < fChildren.size(); i++) {
			XMLElement child = (XMLElement) fChildren.get(i);
			if (name.equals(child.fName)) {
				return child;
			}
		}
		return null;
	}

	/** Makes this element the root element of the given document. */
	public void parseString(String text) throws XMLParseException {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler()); // throws on fatal errors, prints nothing
			read(builder.parse(new InputSource(new StringReader(text))).getDocumentElement());
		} catch (Exception e) {
			// Only the parser's message is kept; NanoXML's own XMLParseException also carries the
			// line number where parsing failed, which this stub does not pass on.
			throw new XMLParseException(e.getMessage());
		}
	}

	private void read(Element element) {
		fName = element.getTagName();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			fAttributes.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		StringBuffer text = new StringBuffer();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				XMLElement child = new XMLElement();
				child.read((Element) node);
				addChild(child);
			} else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(node.getNodeValue());
			}
		}
		fContent = fChildren.isEmpty() ? text.toString().trim() : null;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		write(buf);
		return buf.toString();
	}

	private void write(StringBuffer buf) {
		buf.append('<').append(fName);
		for (Iterator it = fAttributes.entrySet().iterator(); it.hasNext();) {
			Map.Entry attribute = (Map.Entry) it.next();
			buf.append(' ').append(attribute.getKey()).append("=\"");
			escape(buf, (String) attribute.getValue());
			buf.append('"');
		}
		if (fChildren.isEmpty() && (fContent == null || fContent.length() == 0)) {
			buf.append("/>");
			return;
		}
		buf.append('>');
		if (fContent != null) {
			escape(buf, fContent);
		}
		for (int i = 0; i < fChildren.size(); i++) {
			((XMLElement) fChildren.get(i)).write(buf);
		}
		buf.append("</").append(fName).append('>');
	}

	/**
	 * Only <, >, & and the double quote are escaped; NanoXML's own writer also writes the
	 * apostrophe as &apos; and any character outside printable ASCII as a numeric character
	 * reference.
	 */
	private static void escape(StringBuffer buf, String text) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '<') {
				buf.append("&lt;");
			} else if (c == '>') {
				buf.append("&gt;");
			} else if (c == '&') {
				buf.append("&amp;");
			} else if (c == '"') {
				buf.append("&quot;");
			} else {
				buf.append(c);
			}
		}
	}
}
