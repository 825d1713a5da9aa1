/*
 * Builds the terminal mode screens with a RecordingWidgetFactory, whose widgets keep their set
 * properties and their children, so the tests can read the built widget tree instead of drawing
 * it. One test checks that each known name gives its screen ID and an unknown name gives null; the
 * others walk one screen's tree for texts, events and the widgets under conditions.
 */
package de.evrirel.tghu.terminalmode.hmi.highg35;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.eso.widgets.guide.IWidgetFactoryGuide;
import de.eso.widgets.guide.RecordingWidgetFactory;
import de.evrirel.atip.hmi.view.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TerminalModeScreenFactoryTest {

	/**
	 * Parallel to IDS: NAMES[i] must build a screen whose ID is IDS[i], so both arrays have to
	 * keep the same length and order.
	 */
	private static final String[] NAMES = { "TERMINALMODE_IPOD_OUT", "TERMINAL_MODE_NO_DEVICE",
			"TERMINAL_MODE_NOT_CONFIRMED", "TERMINAL_MODE_INVALID_COUNTRY", "TERMINAL_MODE_BLOCKED",
			"CM_POPUP_ASI_REMOVED", "TERMINAL_MODE_CARLIFE_ERROR", "TERMINAL_MODE_BT_ACTIVATED",
			"TERMINAL_MODE_ACTIVATE_FIRST_POPUP", "TERMINAL_MODE_DATA_DISCLAIMER_POPUP",
			"TERMINAL_MODE_POPUP_WIFI_HOTSPOT_ACTIVATED", "TERMINAL_MODE_NO_DEVICE_BT_WLAN_OFF",
			"TERMINAL_MODE_NO_DEVICE_WIRELESS_AVAILABLE", "TERMINAL_MODE_ALIBOX", "TERMINALMODE_KOMBI_CARPLAY_NPS",
			"TERMINALMODE_KOMBI_NO_DEVICE" };

	private static final int[] IDS = { 3200003, 3200004, 3200005, 3200007, 3200010, 3200020, 3200033, 3200068,
			3200097, 3200098, 3200101, 3200102, 3200103, 3200137, 3200021, 3200106 };

	private static TerminalModeScreenFactory factory() {
		return new TerminalModeScreenFactory(new IWidgetFactoryGuide[] { new RecordingWidgetFactory() });
	}

	@Test
	public void buildsEveryScreenByName() throws Exception {
		TerminalModeScreenFactory factory = factory();
		for (int i = 0; i < NAMES.length; i++) {
			// The name is the assertion message, so a failure shows which screen was wrong.
			assertEquals(NAMES[i], IDS[i], factory.createScreen(NAMES[i], 0).getID());
		}
		// A name the factory doesn't know gives null, not an exception.
		assertNull(factory.createScreen("TERMINAL_MODE_UNKNOWN", 0));
	}

	/**
	 * Walks the tree depth first, parent before children, so values are listed in tree order;
	 * widgets without the property add nothing.
	 */
	private static void collect(RecordingWidgetFactory.Widget widget, String property, List values) {
		if (widget.get(property) != null) {
			values.add(widget.get(property));
		}
		for (int i = 0; i < widget.getChildren().size(); i++) {
			collect((RecordingWidgetFactory.Widget) widget.getChildren().get(i), property, values);
		}
	}

	@Test
	public void noDeviceScreenHasItsTextsEventAndStopButtonCondition() throws Exception {
		Screen screen = factory().createScreen("TERMINAL_MODE_NO_DEVICE", 0);
		RecordingWidgetFactory.Widget scr = (RecordingWidgetFactory.Widget) screen;
		assertEquals(3200004, screen.getID());

		List texts = new ArrayList();
		collect(scr, "textIds", texts);
		// Four text widgets in tree order, each with a single text ID.
		assertEquals(4, texts.size());
		assertArrayEquals(new int[] { 3200052 }, (int[]) texts.get(0));
		assertArrayEquals(new int[] { 3200011 }, (int[]) texts.get(1));
		assertArrayEquals(new int[] { 3200012 }, (int[]) texts.get(2));
		assertArrayEquals(new int[] { 3200082 }, (int[]) texts.get(3));

		List events = new ArrayList();
		collect(scr, "event", events);
		// Only one widget in the whole tree has an event.
		assertEquals("[3200012]", events.toString());

		// Maps a condition, as an Integer, to the widgets shown under it.
		Map conditions = (Map) scr.get("conditionWidgets");
		assertEquals(1, conditions.size());
		// Under condition 509 lies one button, which carries the screen's only event and whose
		// first child has the last of the four texts.
		Object[] stop = (Object[]) conditions.get(new Integer(509));
		assertEquals(1, stop.length);
		RecordingWidgetFactory.Widget button = (RecordingWidgetFactory.Widget) stop[0];
		assertEquals(new Integer(3200012), button.get("event"));
		assertArrayEquals(new int[] { 3200082 },
				(int[]) ((RecordingWidgetFactory.Widget) button.getChildren().get(0)).get("textIds"));
	}

	/** The error screen's specific command button sends its event, and the screen maps its model to it. */
	@Test
	public void carlifeErrorScreenMapsItsCommandButton() throws Exception {
		RecordingWidgetFactory.Widget scr = (RecordingWidgetFactory.Widget) factory().createScreen(
				"TERMINAL_MODE_CARLIFE_ERROR", 0);
		Object[] buttons = (Object[]) ((Map) scr.get("conditionWidgets")).get(new Integer(3200015));
		RecordingWidgetFactory.Widget button = (RecordingWidgetFactory.Widget) buttons[0];
		// The button's modelID and event are the second pair at the same index in the screen's
		// modelIDs and eventIDs arrays.
		assertEquals(new Integer(3200046), button.get("modelID"));
		assertEquals(new Integer(3200000), button.get("event"));
		assertArrayEquals(new int[] { 3200002, 3200046 }, (int[]) scr.get("modelIDs"));
		assertArrayEquals(new int[] { 3200011, 3200000 }, (int[]) scr.get("eventIDs"));
	}
}
