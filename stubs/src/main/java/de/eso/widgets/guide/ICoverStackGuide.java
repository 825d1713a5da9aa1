// Stand-in for the HMI widget toolkit: a stack of album covers.
package de.eso.widgets.guide;

public interface ICoverStackGuide extends IAbstractWidgetGuide {
	void setBitmaps(int[] bitmaps);

	void addLockingProperties(String[] properties);
}
