// Stand-in for the HMI widget toolkit: a widget that holds widgets.
package de.eso.widgets.guide;

public interface IContainerGuide extends IAbstractWidgetGuide {
	void add(IAbstractWidgetGuide widget);
}
