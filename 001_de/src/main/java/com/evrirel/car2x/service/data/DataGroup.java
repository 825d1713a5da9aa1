/*
 * DataGroup is a recursive tree node holding an id, DataField leaves and child DataGroups.
 * readExternal descends into every group child, and writeExternal emits the id, then every field,
 * then every subgroup, recursing the same way. Nesting depth in the XML therefore sets the
 * recursion depth in both directions.
 */
package com.evrirel.car2x.service.data;

import de.evrirel.connector.types.NamespaceDefinitions;

import java.util.ArrayList;
import java.util.Vector;

import nanoxml.XMLElement;

public class DataGroup {
    protected String id;
    protected DataField[] field;
    protected DataGroup[] group;

    public String toString() {
        return "[DataGroup " + id + " Groups: " + group + " Fields: " + field + "]";
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public DataField[] getField() {
        return field;
    }

    public DataGroup[] getGroup() {
        return group;
    }


    public void readExternal(XMLElement in) {
        Vector member = in.getChildren();
        ArrayList groups = new ArrayList();
        ArrayList fields = new ArrayList();

        for (int i = 0; i < member.size(); i++) {

            XMLElement e = (XMLElement) member.get(i);
            String name = e.getName();

            // "group" is tested before "field" and "id", so a child whose name contains several of
            // these is taken by the first match; children matching none are skipped.
            if (name.indexOf("group") >= 0) {

                DataGroup g = new DataGroup();
                g.readExternal(e);
                groups.add(g);

            } else if (name.indexOf("field") >= 0) {

                DataField f = new DataField();
                f.readExternal(e);
                fields.add(f);

            } else if (name.indexOf("id") >= 0) {

                id = e.getContent();

            }
        }

        // Both arrays are replaced on each read and are zero-length rather than null when absent,
        // so writeExternal's null checks matter only for groups built through the setters.
        setField((DataField[]) fields.toArray(new DataField[0]));
        setGroup((DataGroup[]) groups.toArray(new DataGroup[0]));

    }

    public XMLElement writeExternal(boolean isNamespaceIncluded) {
        XMLElement xmlGroup = new XMLElement();

        String thePrefix;
        if (isNamespaceIncluded) {
            thePrefix = NamespaceDefinitions.DATA.getId() + ":";
            xmlGroup.setAttribute("xmlns:" + NamespaceDefinitions.DATA.getId(), NamespaceDefinitions.DATA.getNspace());
        } else {
            thePrefix = "";
            xmlGroup.setAttribute("xmlns", "");
        }

        xmlGroup.setName(thePrefix + "group");
        xmlGroup.setAttribute("type", this.getClass().getName());

        XMLElement xmlId = new XMLElement();

        xmlId.setName(thePrefix + "id");
        xmlId.setContent(id);
        xmlGroup.addChild(xmlId);


        // Fields are always written before subgroups, whatever the input order; a group with
        // neither still gets its id element.
        if (field != null && field.length > 0) {
            for (int i = 0; i < field.length; i++) {
                DataField f = field[i];
                XMLElement xmlField = f.writeExternal(isNamespaceIncluded);
                xmlGroup.addChild(xmlField);
            }
        }

        if (group != null && group.length > 0) {
            for (int i = 0; i < group.length; i++) {
                DataGroup g = group[i];
                XMLElement xmlSubGroup = g.writeExternal(isNamespaceIncluded);
                xmlGroup.addChild(xmlSubGroup);
            }
        }

        return xmlGroup;
    }


    /**
     * Both setters keep the caller's array, so later changes to that array show up here.
     */
    public void setField(DataField[] aField) {
        field = aField;
    }

    public void setGroup(DataGroup[] aGroup) {
        group = aGroup;
    }
}
