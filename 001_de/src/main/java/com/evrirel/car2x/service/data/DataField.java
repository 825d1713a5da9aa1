/*
 * DataField is one id, unit and value triple of strings, read from and written to a nanoxml field
 * element; DataGroup.readExternal and writeExternal call it for each field child.
 */
package com.evrirel.car2x.service.data;

import de.evrirel.connector.types.NamespaceDefinitions;

import java.util.Vector;

import nanoxml.XMLElement;

public class DataField {
	protected String id;
	protected String value;
	protected String unit;

	public String toString() {
		return "[DataField " + id + " " + value + " " + unit + "]";
	}


	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String value) {
		this.unit = value;
	}
	
	
	public void readExternal(XMLElement in) {
		Vector member = in.getChildren();
	
		for (int i = 0; i < member.size(); i++) {
	
			XMLElement e = (XMLElement) member.get(i);
			String name = e.getName();
	
			// Names are matched by substring in the order value, unit, id, so a prefixed name like
			// "data:id" still matches; children matching none are ignored, and a repeated name
			// keeps the last content.
			if (name.indexOf("value") >= 0) {
	
				value = e.getContent();
	
			} else if (name.indexOf("unit") >= 0) {
	
				unit = e.getContent();
	
			} else if (name.indexOf("id") >= 0) {
	
				id = e.getContent();
	
			}
		}
	}
	
	
	public XMLElement writeExternal(boolean isNamespaceIncluded) {
		XMLElement field = new XMLElement();
		
		String thePrefix;
		if (isNamespaceIncluded) {
			thePrefix = NamespaceDefinitions.DATA.getId() + ":";
			// Only the field element declares the namespace; its id, unit and value children reuse
			// the prefix without a declaration of their own.
			field.setAttribute("xmlns:" + NamespaceDefinitions.DATA.getId(), NamespaceDefinitions.DATA.getNspace());
		} else {
			thePrefix = "";
			field.setAttribute("xmlns", "");
		}

		field.setName(thePrefix + "field");
		field.setAttribute("type", this.getClass().getName());

		// Children are written as id, unit, value; readExternal matches by name, so it does not
		// depend on this order.
		XMLElement xmlId = new XMLElement();
		xmlId.setName(thePrefix + "id");
		xmlId.setContent(id);
		field.addChild(xmlId);
		
		XMLElement xmlUnit = new XMLElement();
		xmlUnit.setName(thePrefix + "unit");
		xmlUnit.setContent(unit);
		field.addChild(xmlUnit);
		
		XMLElement xmlValue = new XMLElement();
		xmlValue.setName(thePrefix + "value");
		xmlValue.setContent(value);
		field.addChild(xmlValue);
		
		return field;
	}
}
