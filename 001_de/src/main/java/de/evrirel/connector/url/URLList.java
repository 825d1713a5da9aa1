/*
 * Carries a result made of URL entries plus the IDs of removed entries, extending the shared
 * result base; both arrays are stored and returned by reference, with no copying.
 */
package de.evrirel.connector.url;

import de.evrirel.connector.types.BaseResult;
import de.evrirel.connector.types.HashCalcUtil;

public class URLList extends BaseResult{
	URLListElement[] list;
    long[] removedIDs;
    
	public URLList() {
	}
    
    public URLList(URLListElement[] list) {
        this.list = list;
    }
    
    public URLListElement[] getList() {
		return list;
	}

	public void setList(URLListElement[] list) {
		this.list = list;
    }
    
    public long[] getRemovedIDs() {
        return removedIDs;
    }

    public void setRemovedIDs(long[] removedIDs) {
        this.removedIDs = removedIDs;
	}

	public String toString() {

		StringBuffer sBuf = new StringBuffer();

		sBuf.append("[" + URLList.class.toString() + " {");
		sBuf.append("list=");
		// Array formatting is delegated to HashCalcUtil; removedIDs does not appear in this text.
		sBuf.append(HashCalcUtil.arrayToString(list));
		sBuf.append(", " + super.toString());
		sBuf.append("} ]");

		return sBuf.toString();

	}

}
