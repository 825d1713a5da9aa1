// Stand-in for the HMI widget toolkit: an instruction text: widgets in numbered slots.
package de.eso.widgets.guide;

public interface IInstructionTextGuide extends IAbstractWidgetGuide {
	void add(IAbstractWidgetGuide widget, int slot);
}
