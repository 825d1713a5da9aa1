// Stand-in for the HMI widget toolkit: a button.
package de.eso.widgets.guide;

public interface IButtonGuide extends IContainerGuide {
	void setEvent(int event);

	void setButtonLayoutMode(int mode);

	void setSdsCommand(int command);
}
