/*
 * Holds one URL entry: a numeric ID with a URL, name and description, filled either by the
 * four-argument constructor or by the no-argument constructor followed by setters.
 */
package de.evrirel.connector.url;

public class URLListElement {
	/**
	 * Stays 0 when the no-argument constructor is used, and the three strings then stay null.
	 */
	long entryId;
	String url;
	String name;
	String description;

	public URLListElement(long anEntryId, String anURL, String aName,
			String aDescription) {
		entryId = anEntryId;
		url = anURL;
		name = aName;
		description = aDescription;
	}

	public URLListElement() {
	}

	public String toString() {

		StringBuffer buffer = new StringBuffer();

		// Fields print in declaration order, and a null string appears as the text null.
		buffer.append("[" + URLListElement.class.toString() + " ");
		buffer.append("entryID=");
		buffer.append(entryId);
		buffer.append(", url=");
		buffer.append(url);
		buffer.append(", name=");
		buffer.append(name);
		buffer.append(", description=");
		buffer.append(description);
		buffer.append("]");

		return buffer.toString();

	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getEntryId() {
		return entryId;
	}

	public void setEntryId(long entryId) {
		this.entryId = entryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
