// Stand-in for the HMI widget toolkit: a popup background.
package de.eso.widgets.guide;

public interface IBackgroundWidgetGuide extends IAbstractWidgetGuide {
}
