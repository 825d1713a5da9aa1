// Stand-in for the HMI widget toolkit: a display controller.
package de.eso.widgets.guide;

public interface IDisplayControllerGuide extends IAbstractWidgetGuide {
}
