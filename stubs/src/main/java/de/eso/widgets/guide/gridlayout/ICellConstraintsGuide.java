// Stand-in for the HMI widget toolkit: the place of a widget in a grid.
package de.eso.widgets.guide.gridlayout;

public interface ICellConstraintsGuide {
	void setAlignmentHoriz(int alignment);
}
