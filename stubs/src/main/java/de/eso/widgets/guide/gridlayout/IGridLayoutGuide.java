// Stand-in for the HMI widget toolkit: lays out the widgets of a container in a grid.
package de.eso.widgets.guide.gridlayout;

public interface IGridLayoutGuide {
	/** Places each widget in the cell of the same index. */
	void setCellConstraints(ICellConstraintsGuide[] cells, Object[] widgets);
}
