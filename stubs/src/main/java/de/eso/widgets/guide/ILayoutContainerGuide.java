// Stand-in for the HMI widget toolkit: a layout container.
package de.eso.widgets.guide;

import de.eso.widgets.guide.gridlayout.IGridLayoutGuide;

public interface ILayoutContainerGuide extends IContainerGuide {
	void setChainedAction(int action);

	void setPreferredWidth(int width);

	void setLayouter(IGridLayoutGuide layouter);
}
