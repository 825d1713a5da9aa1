// Stand-in for the HMI widget toolkit: a title line.
package de.eso.widgets.guide;

public interface ITitleLineCombiGuide extends IContainerGuide {
}
