// Stand-in for the HMI widget toolkit: a popup header.
package de.eso.widgets.guide;

public interface IPopupHeaderControllerGuide extends IContainerGuide {
}
