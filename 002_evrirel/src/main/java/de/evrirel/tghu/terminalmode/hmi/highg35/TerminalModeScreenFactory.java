package de.evrirel.tghu.terminalmode.hmi.highg35;

import java.lang.reflect.Method;

import de.eso.widgets.guide.IWidgetFactoryGuide;
import de.evrirel.atip.hmi.view.Screen;

/**
 * Builds the terminal-mode screens by name on the widget factory of a factory mode.
 */
public class TerminalModeScreenFactory {

	/** the HMI's widget factories, by factory mode */
	private final IWidgetFactoryGuide[] myWidgetFactories;

	public TerminalModeScreenFactory(IWidgetFactoryGuide[] widgetFactories) {
		myWidgetFactories = widgetFactories;
	}

	public IWidgetFactoryGuide getWidgetFactory(int nFactoryMode) {
		return myWidgetFactories[nFactoryMode];
	}

	/**
	 * Builds the screen of that name (TERMINAL_MODE_NO_DEVICE is built by TerminalModeScreenBag1.tERMINAL_MODE_NO_DEVICE);
	 * null if there is no such screen.
	 */
	public Screen createScreen(String name, int nFactoryMode) throws Exception {
		Method method;
		try {
			method = TerminalModeScreenBag1.class.getMethod(name.substring(0, 1).toLowerCase() + name.substring(1),
					new Class[] { TerminalModeScreenFactory.class, int.class });
		} catch (NoSuchMethodException e) {
			return null;
		}
		return (Screen) method.invoke(null, new Object[] { this, new Integer(nFactoryMode) });
	}
}
