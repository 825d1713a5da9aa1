/*
 * Car2XData holds a byte version and an array of DataGroup trees, and converts them to and from
 * nanoxml elements. readExternal walks the element's children, building a DataGroup for each child
 * named like "group" (which recurses into nested groups and fields) and parsing the version.
 * writeExternal rebuilds the same shape, handing each group to DataGroup.writeExternal. toString
 * wraps the unprefixed XML form.
 */
package com.evrirel.car2x.service.data;

import de.evrirel.connector.types.NamespaceDefinitions;

import java.util.ArrayList;
import java.util.Vector;

import nanoxml.XMLElement;

public class Car2XData  {

	protected byte version;
	/**
	 * Stored exactly as given by setGroup or readExternal; null or zero length makes writeExternal
	 * emit a placeholder group.
	 */
	protected DataGroup[] group;

	public byte getVersion() {
		return version;
	}

	public void setVersion(byte value) {
		this.version = value;
	}

	public DataGroup[] getGroup() {
		return group;
	}

	public void readExternal(XMLElement in) {

		Vector member = in.getChildren();
		ArrayList groups = new ArrayList();

		for (int i = 0; i < member.size(); i++) {

			XMLElement e = (XMLElement) member.get(i);
			String name = e.getName();

			// Names are matched by substring, so prefixed names such as "data:group" are accepted;
			// this test runs before "version", so a name containing both counts as a group.
			if (name.indexOf("group") >= 0) {

				DataGroup g = new DataGroup();
				g.readExternal(e);
				groups.add(g);

			} else if (name.indexOf("version") >= 0) {

				String content = e.getContent().trim();
				// Blank content keeps the previous version; otherwise Byte.parseByte throws for
				// non-numeric text or values outside -128..127.
				if (content.length() > 0) {
					version = Byte.parseByte(content);
				}

			}
		}

		// The group array is replaced on every read, and an element with no group children leaves
		// a zero-length array.
		setGroup((DataGroup[]) groups.toArray(new DataGroup[0]));

	}


	public XMLElement writeExternal(boolean isNamespaceIncluded){
		
		XMLElement car2xData = new XMLElement();

		String thePrefix;
		if (isNamespaceIncluded) {
			thePrefix = NamespaceDefinitions.METHODS.getId() + ":";
			car2xData.setAttribute("xmlns:" + NamespaceDefinitions.METHODS.getId(), NamespaceDefinitions.METHODS.getNspace());
		} else {
			thePrefix = "";
			car2xData.setAttribute("xmlns", "");
		}

		car2xData.setName(thePrefix + "car2xData");
		car2xData.setAttribute("type", this.getClass().getName());

		XMLElement xmlVersion = new XMLElement();
		// The root uses the METHODS prefix, but version and the placeholder group below use the
		// DATA prefix, which thePrefix keeps from here on.
		if (isNamespaceIncluded) {
			thePrefix = NamespaceDefinitions.DATA.getId() + ":";
			xmlVersion.setAttribute("xmlns:" + NamespaceDefinitions.DATA.getId(), NamespaceDefinitions.DATA.getNspace());
		} else {
			thePrefix = "";
			xmlVersion.setAttribute("xmlns", "");
		}

		xmlVersion.setName(thePrefix + "version");
		xmlVersion.setContent(version + "");
		car2xData.addChild(xmlVersion);


		if (group != null && group.length > 0) {
			for (int i = 0; i < group.length; i++) {
				DataGroup g = group[i];
				XMLElement xml = g.writeExternal(isNamespaceIncluded);				
				car2xData.addChild(xml);
			}
		} else {

			// With no groups the output still has one group holding empty=true; reading it back
			// gives a single DataGroup with a null id and empty arrays.
			XMLElement emptyGroup = new XMLElement();
			emptyGroup.setName(thePrefix + "group");			
			if (isNamespaceIncluded) {
				emptyGroup.setAttribute("xmlns:" + NamespaceDefinitions.DATA.getId(), NamespaceDefinitions.DATA.getNspace());
			}
			car2xData.addChild(emptyGroup);
			
			XMLElement empty = new XMLElement();
			empty.setName(thePrefix + "empty");
			empty.setContent("true");						
			if (isNamespaceIncluded) {
				empty.setAttribute("xmlns:" + NamespaceDefinitions.DATA.getId(), NamespaceDefinitions.DATA.getNspace());
			}

			emptyGroup.addChild(empty);					
		}
		
		return car2xData;
	}


	public void setGroup(DataGroup[] aGroup) {
		group = aGroup;
	}

	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append("[Car2xData ");
		b.append(writeExternal(false).toString());
		b.append("]");
		return b.toString();
	}

}
