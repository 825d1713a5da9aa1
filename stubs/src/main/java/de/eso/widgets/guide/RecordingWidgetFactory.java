// Stand-in for the HMI widget toolkit: its widgets record what a screen sets, so a built screen's tree can be printed.
package de.eso.widgets.guide;

import de.eso.widgets.guide.gridlayout.IAxisConstraintsGuide;
import de.eso.widgets.guide.gridlayout.ICellConstraintsGuide;
import de.eso.widgets.guide.gridlayout.IGridLayoutGuide;
import de.evrirel.atip.hmi.view.HMIView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordingWidgetFactory implements IWidgetFactoryGuide {

	/** A widget, screen or layout part and what was set on it, in the order set. */
	public static class Widget implements IPartialPopupGuide, IButtonGuide, ICoverStackGuide, IDisplayControllerGuide,
			IIconGuide, IInstructionTextGuide, ILabelGuide, ILayoutContainerGuide, IMainGroupNameGuide,
			IPopupHeaderControllerGuide, IScreenAreaContainerGuide, ITitleLineCombiGuide, IProgressBarGuide,
			ITextFieldGuide, IBackgroundWidgetGuide, IVirtualButtonGuide, IAxisConstraintsGuide, ICellConstraintsGuide,
			IGridLayoutGuide {

		final String fName;
		final int fID;
		/** layout parts are printed in full where they are used, not in the tree */
		final boolean fInline;
		final Map fProps = new LinkedHashMap();
		final List fChildren = new ArrayList();
		final List fSlots = new ArrayList();

		Widget(String name, int id, boolean inline) {
			fName = name;
			fID = id;
			fInline = inline;
		}

		public Object get(String property) {
			return fProps.get(property);
		}

		public List getChildren() {
			return fChildren;
		}

		void set(String property, Object value) {
			fProps.put(property, value);
		}

		static Map pairs(int[] keys, Object[] values) {
			Map map = new LinkedHashMap();
			for (int i = 0; i < keys.length; i++) {
				map.put(new Integer(keys[i]), values[i]);
			}
			return map;
		}

		public int getID() {
			return fID;
		}

		/** The models the views of this screen show. */
		public int[] getViewIDs() {
			List ids = new ArrayList();
			collectModelIDs(ids);
			int[] result = new int[ids.size()];
			for (int i = 0; i < result.length; i++) {
				result[i] = ((Integer) ids.get(i)).intValue();
			}
			return result;
		}

		void collectModelIDs(List ids) {
			Object id = fProps.get("modelID");
			if (id != null && !ids.contains(id)) {
				ids.add(id);
			}
			for (int i = 0; i < fChildren.size(); i++) {
				((Widget) fChildren.get(i)).collectModelIDs(ids);
			}
		}

		/** The widget tree, one widget a line, children indented; [n] is the slot or layer added to. */
		public String tree() {
			StringBuffer buffer = new StringBuffer();
			print(buffer, "", null);
			return buffer.toString();
		}

		void print(StringBuffer buffer, String indent, Object slot) {
			buffer.append(indent);
			if (slot != null) {
				buffer.append("[").append(slot).append("] ");
			}
			buffer.append(line()).append("\n");
			for (int i = 0; i < fChildren.size(); i++) {
				((Widget) fChildren.get(i)).print(buffer, indent + "  ", fSlots.get(i));
			}
		}

		String line() {
			StringBuffer buffer = new StringBuffer(fName);
			for (Iterator it = fProps.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				buffer.append(" ").append(entry.getKey()).append("=").append(format(entry.getValue()));
			}
			return buffer.toString();
		}

		public String toString() {
			return fInline ? "(" + line() + ")" : fName;
		}

		static String format(Object value) {
			StringBuffer buffer = new StringBuffer();
			if (value instanceof int[]) {
				int[] values = (int[]) value;
				buffer.append("[");
				for (int i = 0; i < values.length; i++) {
					buffer.append(i > 0 ? "," : "").append(values[i]);
				}
				buffer.append("]");
			} else if (value instanceof float[]) {
				float[] values = (float[]) value;
				buffer.append("[");
				for (int i = 0; i < values.length; i++) {
					buffer.append(i > 0 ? "," : "").append(values[i]);
				}
				buffer.append("]");
			} else if (value instanceof Object[]) {
				Object[] values = (Object[]) value;
				buffer.append("[");
				for (int i = 0; i < values.length; i++) {
					buffer.append(i > 0 ? "," : "").append(format(values[i]));
				}
				buffer.append("]");
			} else if (value instanceof Map) {
				buffer.append("{");
				for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					buffer.append(format(entry.getKey())).append("=").append(format(entry.getValue()));
					buffer.append(it.hasNext() ? "," : "");
				}
				buffer.append("}");
			} else {
				buffer.append(value);
			}
			return buffer.toString();
		}

		public void add(IAbstractWidgetGuide widget) {
			add(widget, -1);
		}

		public void add(IAbstractWidgetGuide widget, int slot) {
			fChildren.add(widget);
			fSlots.add(slot < 0 ? null : new Integer(slot));
		}

		public void setBoundsByGuide(int x, int y, int width, int height) {
			set("bounds", new int[] {x, y, width, height});
		}

		public void setModelID(int modelID) {
			set("modelID", new Integer(modelID));
		}

		public void setFonts(int[] fonts) {
			set("fonts", fonts);
		}

		public void setCoordinateSets(int[] sets) {
			set("coordinateSets", sets);
		}

		public void setColorIndices(int[] indices) {
			set("colorIndices", indices);
		}

		public void setColorPalettes(int[][] palettes) {
			set("colorPalettes", palettes);
		}

		public void setPermanentElementsState(int[] states) {
			set("permanentElementsState", states);
		}

		public void setScreenBackgroundMode(int mode) {
			set("screenBackgroundMode", new Integer(mode));
		}

		public void setModelIDs(int[] modelIDs) {
			set("modelIDs", modelIDs);
		}

		public void setEventIDs(int[] eventIDs) {
			set("eventIDs", eventIDs);
		}

		public void setConditionWidgets(int[] conditions, IAbstractWidgetGuide[][] widgets) {
			set("conditionWidgets", pairs(conditions, widgets));
		}

		public void setReplacementWidgets(int[] modelIDs, HMIView[][] views) {
			set("replacementWidgets", pairs(modelIDs, views));
		}

		public void setAutoHideTime(int millis) {
			set("autoHideTime", new Integer(millis));
		}

		public void setPriority(int priority) {
			set("priority", new Integer(priority));
		}

		public void setSurviveScreenChange(boolean survive) {
			set("surviveScreenChange", Boolean.valueOf(survive));
		}

		public void setType(int type) {
			set("type", new Integer(type));
		}

		public void setEvent(int event) {
			set("event", new Integer(event));
		}

		public void setButtonLayoutMode(int mode) {
			set("buttonLayoutMode", new Integer(mode));
		}

		public void setSdsCommand(int command) {
			set("sdsCommand", new Integer(command));
		}

		public void setBitmaps(int[] bitmaps) {
			set("bitmaps", bitmaps);
		}

		public void addLockingProperties(String[] properties) {
			set("lockingProperties", properties);
		}

		public void setIntegerContentInterpretation(int interpretation) {
			set("integerContentInterpretation", new Integer(interpretation));
		}

		public void setTextIds(int[] textIds) {
			set("textIds", textIds);
		}

		public void setAlignment(int horizontal, int vertical) {
			set("alignment", new int[] {horizontal, vertical});
		}

		public void setMaxLines(int lines) {
			set("maxLines", new Integer(lines));
		}

		public void setHighlightedByGuide(boolean highlighted) {
			set("highlighted", Boolean.valueOf(highlighted));
		}

		public void setEnableLineAbbreviation(boolean enable) {
			set("lineAbbreviation", Boolean.valueOf(enable));
		}

		public void setReplacementModelIds(int[] modelIds) {
			set("replacementModelIds", modelIds);
		}

		public void setChainedAction(int action) {
			set("chainedAction", new Integer(action));
		}

		public void setPreferredWidth(int width) {
			set("preferredWidth", new Integer(width));
		}

		public void setLayouter(IGridLayoutGuide layouter) {
			set("layouter", layouter);
		}

		public void setEventConfiguration(int configuration) {
			set("eventConfiguration", new Integer(configuration));
		}

		public void setSMEventMode(int mode) {
			set("smEventMode", new Integer(mode));
		}

		public void setGaps(int[] gaps) {
			set("gaps", gaps);
		}

		public void setGrow(float[] grow) {
			set("grow", grow);
		}

		public void setShrink(float[] shrink) {
			set("shrink", shrink);
		}

		public void setMin(int[] min) {
			set("min", min);
		}

		public void setHidemode(int[] modes) {
			set("hidemode", modes);
		}

		public void setAlignment(int[] alignments) {
			set("alignment", alignments);
		}

		public void setAlignmentHoriz(int alignment) {
			set("alignmentHoriz", new Integer(alignment));
		}

		public void setCellConstraints(ICellConstraintsGuide[] cells, Object[] widgets) {
			Map map = new LinkedHashMap();
			for (int i = 0; i < cells.length; i++) {
				map.put(cells[i], widgets[i]);
			}
			set("cells", map);
		}
	}

	int fCount;

	Widget make(String kind) {
		return new Widget(kind + "#" + ++fCount, -1, false);
	}

	Widget makeInline(String kind) {
		return new Widget(kind + "#" + ++fCount, -1, true);
	}

	Widget makeScreen(String kind, int screenID, int factoryMode) {
		Widget screen = new Widget(kind + "#" + ++fCount + " id=" + screenID, screenID, false);
		screen.set("factoryMode", new Integer(factoryMode));
		return screen;
	}

	public IScreenGuide createScreen(int screenID, Object screenFactory, int factoryMode) {
		return makeScreen("Screen", screenID, factoryMode);
	}

	public IPartialPopupGuide createPartialPopupToast(int screenID, Object screenFactory, int factoryMode) {
		return makeScreen("PartialPopupToast", screenID, factoryMode);
	}

	public IScreenAreaContainerGuide createScreenAreaContainer() {
		return make("ScreenAreaContainer");
	}

	public IScreenAreaContainerGuide createScreenMainAreaContainer() {
		return make("ScreenMainAreaContainer");
	}

	public IScreenAreaContainerGuide createScreenMainGroupAreaContainer() {
		return make("ScreenMainGroupAreaContainer");
	}

	public IMainGroupNameGuide createMainGroupName() {
		return make("MainGroupName");
	}

	public IPopupHeaderControllerGuide createPopupHeader() {
		return make("PopupHeader");
	}

	public ILayoutContainerGuide createLayoutContainer() {
		return make("LayoutContainer");
	}

	public IInstructionTextGuide createInstructionText() {
		return make("InstructionText");
	}

	public ITitleLineCombiGuide createTitleLineCombi() {
		return make("TitleLineCombi");
	}

	public ILabelGuide createLabel() {
		return make("Label");
	}

	public IIconGuide createIcon() {
		return make("Icon");
	}

	public IButtonGuide createButton() {
		return make("Button");
	}

	public IVirtualButtonGuide createVirtualButton() {
		return make("VirtualButton");
	}

	public IVirtualButtonGuide createTouchSmartphoneIntegrationHandler() {
		return make("TouchSmartphoneIntegrationHandler");
	}

	public ITextFieldGuide createInputfield() {
		return make("Inputfield");
	}

	public IDisplayControllerGuide createDisplayController() {
		return make("DisplayController");
	}

	public IBackgroundWidgetGuide createPopupBackgroundWidget() {
		return make("PopupBackgroundWidget");
	}

	public ICoverStackGuide createCoverStack() {
		return make("CoverStack");
	}

	public IProgressBarGuide createProgressBar() {
		return make("ProgressBar");
	}

	public IAxisConstraintsGuide createAxisConstraints(int count) {
		Widget axis = makeInline("AxisConstraints");
		axis.set("count", new Integer(count));
		return axis;
	}

	public ICellConstraintsGuide createCellConstraints(int column, int row, int flags) {
		Widget cell = makeInline("CellConstraints");
		cell.set("cell", new int[] {column, row, flags});
		return cell;
	}

	public IGridLayoutGuide createGridLayout(IAxisConstraintsGuide columns, IAxisConstraintsGuide rows) {
		Widget grid = makeInline("GridLayout");
		grid.set("columns", columns);
		grid.set("rows", rows);
		return grid;
	}
}
