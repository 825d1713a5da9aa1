/*
 * Round-trip tests of CarState through ElementFactory and the Car2XData XML form, and a check of
 * the namespaces Car2XData writes.
 */
package de.evrirel.connector.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evrirel.car2x.service.data.Car2XData;
import com.evrirel.car2x.service.data.DataGroup;

import de.evrirel.connector.types.NamespaceDefinitions;
import de.evrirel.connector.util.ElementFactory;
import de.evrirel.osgi.util.DsiUtil;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import nanoxml.XMLElement;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class CarStateTest {

	/** C1: a car state with a position survives ElementFactory to portal XML text and back. */
	@Test
	public void carStateSurvivesTheXmlRoundTrip() {
		CarState state = new CarState();
		state.setVIN("WAUZZZ8K9BA000001");
		state.setMilage(12345);
		state.setServiceMileage(30000);
		state.addActiveWarning(17);
		state.setHeading(90.5f);
		PositionTraceElement position = new PositionTraceElement();
		// Coordinates are set as ticks from degrees, so the round trip is compared on the tick
		// values, not on degrees.
		position.setLatitude(DsiUtil.toTicks(48.137154));
		position.setLongitude(DsiUtil.toTicks(-11.576124));
		position.setHeigth(519.5f);
		state.setCurrentPosState(position);
		DiagnosticEcu ecu = new DiagnosticEcu();
		ecu.addDtc(new DiagnosticDtc(4711, "active"));
		state.addEcu(ecu);

		// The state is wrapped as the only group of a Car2XData, written as text with
		// writeExternal(true), parsed by nanoxml and read into a new Car2XData before the group is
		// turned back into a CarState.
		Car2XData data = new Car2XData();
		data.setVersion((byte) 12);
		data.setGroup(new DataGroup[] { ElementFactory.carStateToXml(state) });
		XMLElement xml = new XMLElement();
		xml.parseString(data.writeExternal(true).toString());
		Car2XData read = new Car2XData();
		read.readExternal(xml);
		CarState back = ElementFactory.xmlToCarState(read.getGroup()[0]);

		assertEquals(12, read.getVersion());
		assertEquals("WAUZZZ8K9BA000001", back.getVIN());
		assertEquals(12345, back.getMilage());
		assertEquals(30000, back.getServiceMileage());
		// The warnings are compared with equals as a whole, so all of them must survive.
		assertEquals(state.getActiveWarnings(), back.getActiveWarnings());
		// Delta 0: heading and height must come back exactly; 90.5 and 519.5 are exact in float.
		assertEquals(90.5f, back.getHeading(), 0);
		assertEquals(position.getLatitude(), back.getCurrentPosState().getLatitude());
		assertEquals(position.getLongitude(), back.getCurrentPosState().getLongitude());
		assertEquals(519.5f, back.getCurrentPosState().getHeigth(), 0);
	}

	/** A state without a position, as a new one: printed, cloned and written without position fields. */
	@Test
	public void carStateWithoutPosition() throws Exception {
		CarState state = new CarState();
		state.setVIN("WAUZZZ8K9BA000001");
		// A new state has no position: toString prints it as null and clone keeps it null.
		assertTrue(state.toString().indexOf("currentPosState=null") >= 0);
		assertNull(((CarState) state.clone()).getCurrentPosState());
		// Straight from element to state, without writing text.
		CarState back = ElementFactory.xmlToCarState(ElementFactory.carStateToXml(state));
		assertEquals("WAUZZZ8K9BA000001", back.getVIN());
		assertNull(back.getCurrentPosState());
	}

	/** With namespaces, the car2x elements (version, an empty group) are in the data namespace. */
	@Test
	public void car2xElementsAreInTheDataNamespace() throws Exception {
		// Namespace-aware parsing is needed for getElementsByTagNameNS to match on the namespace
		// URI.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		String text = new Car2XData().writeExternal(true).toString();
		Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
		String data = NamespaceDefinitions.DATA.getNspace();
		// Each name must occur exactly once in the data namespace; the written text is the failure
		// message, to show what was produced.
		assertEquals(text, 1, doc.getElementsByTagNameNS(data, "version").getLength());
		assertEquals(text, 1, doc.getElementsByTagNameNS(data, "group").getLength());
		assertEquals(text, 1, doc.getElementsByTagNameNS(data, "empty").getLength());
	}
}
