// Stand-in for the HMI widget toolkit: the main group header.
package de.eso.widgets.guide;

public interface IMainGroupNameGuide extends IContainerGuide {
}
