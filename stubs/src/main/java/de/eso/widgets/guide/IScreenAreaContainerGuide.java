// Stand-in for the HMI widget toolkit: an area of a screen.
package de.eso.widgets.guide;

public interface IScreenAreaContainerGuide extends IContainerGuide {
}
