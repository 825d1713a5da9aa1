// Stand-in for the HMI widget toolkit: an invisible button.
package de.eso.widgets.guide;

public interface IVirtualButtonGuide extends IAbstractWidgetGuide {
	void setEventConfiguration(int configuration);

	void setSMEventMode(int mode);
}
