// Stand-in for the HMI widget toolkit: creates the widgets of one display.
package de.eso.widgets.guide;

import de.eso.widgets.guide.gridlayout.IAxisConstraintsGuide;
import de.eso.widgets.guide.gridlayout.ICellConstraintsGuide;
import de.eso.widgets.guide.gridlayout.IGridLayoutGuide;

public interface IWidgetFactoryGuide {
	IScreenGuide createScreen(int screenID, Object screenFactory, int factoryMode);

	IPartialPopupGuide createPartialPopupToast(int screenID, Object screenFactory, int factoryMode);

	IScreenAreaContainerGuide createScreenAreaContainer();

	IScreenAreaContainerGuide createScreenMainAreaContainer();

	IScreenAreaContainerGuide createScreenMainGroupAreaContainer();

	IMainGroupNameGuide createMainGroupName();

	IPopupHeaderControllerGuide createPopupHeader();

	ILayoutContainerGuide createLayoutContainer();

	IInstructionTextGuide createInstructionText();

	ITitleLineCombiGuide createTitleLineCombi();

	ILabelGuide createLabel();

	IIconGuide createIcon();

	IButtonGuide createButton();

	IVirtualButtonGuide createVirtualButton();

	IVirtualButtonGuide createTouchSmartphoneIntegrationHandler();

	ITextFieldGuide createInputfield();

	IDisplayControllerGuide createDisplayController();

	IBackgroundWidgetGuide createPopupBackgroundWidget();

	ICoverStackGuide createCoverStack();

	IProgressBarGuide createProgressBar();

	IAxisConstraintsGuide createAxisConstraints(int count);

	ICellConstraintsGuide createCellConstraints(int column, int row, int flags);

	IGridLayoutGuide createGridLayout(IAxisConstraintsGuide columns, IAxisConstraintsGuide rows);
}
