// Stand-in for the HMI widget toolkit: the constraints of the columns or rows of a grid.
package de.eso.widgets.guide.gridlayout;

public interface IAxisConstraintsGuide {
	void setGaps(int[] gaps);

	void setGrow(float[] grow);

	void setShrink(float[] shrink);

	void setMin(int[] min);

	void setHidemode(int[] modes);

	void setAlignment(int[] alignments);
}
