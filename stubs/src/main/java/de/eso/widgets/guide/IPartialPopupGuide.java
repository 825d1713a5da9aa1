// Stand-in for the HMI widget toolkit: a popup over part of the screen.
package de.eso.widgets.guide;

public interface IPartialPopupGuide extends IScreenGuide {
	void setAutoHideTime(int millis);

	void setPriority(int priority);

	void setSurviveScreenChange(boolean survive);

	void setType(int type);
}
