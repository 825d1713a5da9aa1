// Stand-in for the HMI widget toolkit: a progress bar.
package de.eso.widgets.guide;

public interface IProgressBarGuide extends IAbstractWidgetGuide {
}
