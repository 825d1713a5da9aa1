// Stand-in for the HMI widget toolkit: a label.
package de.eso.widgets.guide;

public interface ILabelGuide extends IAbstractWidgetGuide {
	void setTextIds(int[] textIds);

	void setAlignment(int horizontal, int vertical);

	void setMaxLines(int lines);

	void setHighlightedByGuide(boolean highlighted);

	void setEnableLineAbbreviation(boolean enable);

	void setReplacementModelIds(int[] modelIds);
}
