// Stand-in for the HMI widget toolkit: a screen: its areas in numbered layers.
package de.eso.widgets.guide;

import de.evrirel.atip.hmi.view.HMIView;
import de.evrirel.atip.hmi.view.Screen;

public interface IScreenGuide extends IContainerGuide, Screen {
	void add(IAbstractWidgetGuide widget, int layer);

	void setColorPalettes(int[][] palettes);

	void setPermanentElementsState(int[] states);

	void setScreenBackgroundMode(int mode);

	void setModelIDs(int[] modelIDs);

	void setEventIDs(int[] eventIDs);

	/** The widgets shown only while the condition of the same index holds. */
	void setConditionWidgets(int[] conditions, IAbstractWidgetGuide[][] widgets);

	/** The views whose texts the replacement model of the same index fills in. */
	void setReplacementWidgets(int[] modelIDs, HMIView[][] views);
}
