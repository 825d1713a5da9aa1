// Stand-in for the HMI widget toolkit: an input field.
package de.eso.widgets.guide;

public interface ITextFieldGuide extends IAbstractWidgetGuide {
}
