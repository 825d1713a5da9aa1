// Stand-in for the HMI widget toolkit: an icon.
package de.eso.widgets.guide;

public interface IIconGuide extends IAbstractWidgetGuide {
	int INTEGER_AS_BITMAP_INDEX = 1;

	void setBitmaps(int[] bitmaps);

	void setIntegerContentInterpretation(int interpretation);
}
