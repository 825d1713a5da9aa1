// Stand-in for the HMI widget toolkit: a widget of a screen.
package de.eso.widgets.guide;

import de.evrirel.atip.hmi.view.HMIView;

public interface IAbstractWidgetGuide extends HMIView {
	void setBoundsByGuide(int x, int y, int width, int height);

	void setModelID(int modelID);

	void setFonts(int[] fonts);

	void setCoordinateSets(int[] sets);

	void setColorIndices(int[] indices);
}
