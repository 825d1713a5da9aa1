/*
 * Holds one car's status: position, fuel and oil levels, mileage, service intervals, heading, IP
 * address, warnings and diagnostic ECUs. Each scalar starts at a marker value (MIN_VALUE, -1, null
 * or an empty string) meaning "not reported". setValues merges another state by copying only
 * non-marker fields and uniting the warning sets. toXml flattens a state into a DataGroup of named
 * DataFields, and fromXml rebuilds one by matching field ids against the XML_ constants.
 */
package de.evrirel.connector.car;

import com.evrirel.car2x.service.data.DataField;
import com.evrirel.car2x.service.data.DataGroup;

import de.evrirel.connector.util.XmlGenerator;
import de.evrirel.osgi.util.DsiUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The class contains all information that a car has, and user want to control
 * or read status for
 * 
 * 
 */
public class CarState implements Cloneable
{
	/* Time + position: */
	PositionTraceElement currentPosState;

	/* Fuel: */
	float fuelRemaining = Float.MIN_VALUE;

	/**
	 * -1 marks "not reported", as Float.MIN_VALUE does for fuelRemaining; setValues copies such a
	 * field only when the source holds another value.
	 */
	byte fuelRemainingPercentage = -1; // [%]

	/* Oil: */
	byte oilPercentage = -1; // [%]

	/**
	 * getActiveWarnings returns this set object itself, and addActiveWarning may swap in another
	 * object, so a caller can end up holding a set that is no longer the active one.
	 */
	private HashSet myActiveWarnings = new HashSet();

	/**
	 * Warnings added since the last rotation; adding one that is already here starts a new cycle
	 * in addActiveWarning.
	 */
	private HashSet myNewWarnings = new HashSet();

	private String myVIN;

	/**
	 * Integer.MIN_VALUE marks "unset" here and in the other int and long counters; toXml passes
	 * the marker on unchanged when nothing was set.
	 */
	private int myMilage = Integer.MIN_VALUE;

	private float myHeading = Float.MIN_VALUE;

	/** in days time */
	private int myNextOilchangeTime = Integer.MIN_VALUE;

	/** in km */
	private int myNextOilchangeDistance = Integer.MIN_VALUE;

	/**
	 * A long field with an int marker; setValues compares it against the same Integer.MIN_VALUE,
	 * so the check still matches after widening.
	 */
	private long myNextInspectionTime = Integer.MIN_VALUE;

	private long myNextInspectionDistance = Integer.MIN_VALUE;

	private String myIpAddress = "";

	/**
	 * Only setEcus can make this null; toXml checks for null, and setValues skips a null list.
	 */
	private ArrayList ecus = new ArrayList();

	public ArrayList getEcus()
	{
		return ecus;
	}

	/**
	 * Adds to whatever list is current, which may be shared with another state after setEcus or
	 * setValues.
	 */
	public void addEcu(DiagnosticEcu ecu)
	{
		ecus.add(ecu);
	}

	public void setEcus(ArrayList ecus)
	{
		this.ecus = ecus;
	}

	/**
	 * A merge can fill or overwrite fields but never reset one to unset. Example: if this state
	 * has milage 1200 and aState has milage Integer.MIN_VALUE and fuel 30.5, afterwards milage
	 * stays 1200 and fuel becomes 30.5.
	 */
	public void setValues(CarState aState)
	{
		if (aState.currentPosState != null)
		{
			try
			{
				// The position is cloned so later changes to aState's element do not show here; if
				// cloning fails, the old position is kept.
				this.currentPosState = (PositionTraceElement) aState.currentPosState
						.clone();
			}
			catch (CloneNotSupportedException e)
			{
				e.printStackTrace();
			}
		}
		if (aState.fuelRemaining != Float.MIN_VALUE)
		{
			this.fuelRemaining = aState.fuelRemaining;
		}
		if (aState.fuelRemainingPercentage != -1)
		{
			this.fuelRemainingPercentage = aState.fuelRemainingPercentage;
		}
		if (aState.oilPercentage != -1)
		{
			this.oilPercentage = aState.oilPercentage;
		}
		if (aState.myVIN != null)
		{
			this.myVIN = aState.myVIN;
		}
		if (aState.myMilage != Integer.MIN_VALUE)
		{
			this.myMilage = aState.myMilage;
		}
		if (aState.myHeading != Float.MIN_VALUE)
		{
			this.myHeading = aState.myHeading;
		}
		if (aState.myNextOilchangeTime != Integer.MIN_VALUE)
		{
			this.myNextOilchangeTime = aState.myNextOilchangeTime;
		}
		if (aState.myNextOilchangeDistance != Integer.MIN_VALUE)
		{
			this.myNextOilchangeDistance = aState.myNextOilchangeDistance;
		}
		if (aState.myNextInspectionTime != Integer.MIN_VALUE)
		{
			this.myNextInspectionTime = aState.myNextInspectionTime;
		}
		if (aState.myNextInspectionDistance != Integer.MIN_VALUE)
		{
			this.myNextInspectionDistance = aState.myNextInspectionDistance;
		}
		if (!"".equals(aState.myIpAddress))
		{
			this.myIpAddress = aState.myIpAddress;
		}
		if (aState.ecus != null)
		{
			// Unlike the position, the list is taken by reference, so both states share it
			// afterwards.
			this.ecus = aState.ecus;
		}

		// The sets are united, not replaced, so warnings already held here stay even if aState no
		// longer reports them.
		this.myActiveWarnings.addAll(aState.myActiveWarnings);
		this.myNewWarnings.addAll(aState.myNewWarnings);
	}

	public Set getActiveWarnings()
	{
		return myActiveWarnings;
	}

	/**
	 * A warning already in myNewWarnings closes the cycle: the active set becomes the warnings
	 * collected since the last rotation. Example: adding 1, 2, 2 gives active {1,2}; adding 5 then
	 * gives {1,2,5}; adding 2 again gives active {2,5} and new {2}, so warning 1, which was not
	 * repeated, drops out.
	 */
	public synchronized void addActiveWarning(int aWarning)
	{
		Integer wrn = new Integer(aWarning);
		if (myNewWarnings.contains(wrn))
		{
			// The rotation runs before the adds, so the repeated warning ends up in both the fresh
			// new set and the promoted active set.
			myActiveWarnings = myNewWarnings;
			myNewWarnings = new HashSet();
		}
		myNewWarnings.add(wrn);
		myActiveWarnings.add(wrn);
	}

	public String getVIN()
	{
		return myVIN;
	}

	public synchronized void setVIN(String aVin)
	{
		myVIN = aVin;
	}

	public int getMilage()
	{
		return myMilage;
	}

	public synchronized void setMilage(int aMilage)
	{
		this.myMilage = aMilage;
	}

	public int getNextOilchangeTime()
	{
		return myNextOilchangeTime;
	}

	public synchronized void setNextOilchangeTime(int aNextOilchangeTime)
	{
		this.myNextOilchangeTime = aNextOilchangeTime;
	}

	public int getNextOilchangeDistance()
	{
		return myNextOilchangeDistance;
	}

	public synchronized void setNextOilchangeDistance(int aNextOilchangeDistance)
	{
		this.myNextOilchangeDistance = aNextOilchangeDistance;
	}

	/**
	 * For debug
	 */
	public String toString()
	{
		// Only position, fuel, oil and inspection values appear here, and hashedContent has the
		// same scope.
		StringBuffer sBuf = new StringBuffer();
		sBuf.append("[" + CarState.class.toString() + " {");

		sBuf.append("currentPosState=");
		sBuf.append(this.currentPosState);

		sBuf.append(", fuelRemaining=");
		sBuf.append(this.fuelRemaining);

		sBuf.append(", fuelRemainingPercentage=");
		sBuf.append(this.fuelRemainingPercentage);

		sBuf.append("oilPercentage=");
		sBuf.append(this.oilPercentage);

		sBuf.append(", serviceTime=");
		sBuf.append(this.myNextInspectionTime);

		sBuf.append(", serviceMileage=");
		sBuf.append(this.myNextInspectionDistance);

		sBuf.append("]");
		return sBuf.toString();
	}

	public byte[] hashedContent()
	{
		return this.toString().getBytes();
	}

	/**
	 * @return the currentPosState
	 */
	public PositionTraceElement getCurrentPosState()
	{
		return currentPosState;
	}

	/**
	 * @param aCurrentPosState
	 *                the currentPosState to set
	 */
	public synchronized void setCurrentPosState(
			PositionTraceElement aCurrentPosState)
	{
		this.currentPosState = aCurrentPosState;
	}

	/**
	 * @return the fuelRemaining
	 */
	public float getFuelRemaining()
	{
		return fuelRemaining;
	}

	/**
	 * @param aFuelRemaining
	 *                the fuelRemaining to set
	 */
	public synchronized void setFuelRemaining(float aFuelRemaining)
	{
		this.fuelRemaining = aFuelRemaining;
	}

	/**
	 * @return the fuelRemainingPercentage
	 */
	public byte getFuelRemainingPercentage()
	{
		return fuelRemainingPercentage;
	}

	/**
	 * @param aFuelRemainingPercentage
	 *                the fuelRemainingPercentage to set
	 */
	public synchronized void setFuelRemainingPercentage(
			byte aFuelRemainingPercentage)
	{
		this.fuelRemainingPercentage = aFuelRemainingPercentage;
	}

	/**
	 * @return the oilPercentage
	 */
	public byte getOilPercentage()
	{
		return oilPercentage;
	}

	/**
	 * @param aOilPercentage
	 *                the oilPercentage to set
	 */
	public synchronized void setOilPercentage(byte aOilPercentage)
	{
		this.oilPercentage = aOilPercentage;
	}

	/**
	 * @return the serviceMileage
	 */
	public long getServiceMileage()
	{
		// "Service mileage" is the same field as the next inspection distance, and "service time"
		// is the next inspection time.
		return myNextInspectionDistance;
	}

	/**
	 * @param aServiceMileage
	 *                the serviceMileage to set
	 */
	public synchronized void setServiceMileage(long aServiceMileage)
	{
		this.myNextInspectionDistance = aServiceMileage;
	}

	/**
	 * @return the serviceTime
	 */
	public long getServiceTime()
	{
		return myNextInspectionTime;
	}

	/**
	 * @param aServiceTime
	 *                the serviceTime to set
	 */
	public synchronized void setServiceTime(long aServiceTime)
	{
		this.myNextInspectionTime = aServiceTime;
	}

	/**
	 * Both warning sets and the position get their own copies, while the ECU list is a new
	 * ArrayList that holds the same DiagnosticEcu objects.
	 */
	public synchronized Object clone() throws CloneNotSupportedException
	{
		CarState copy = (CarState) super.clone();

		copy.myActiveWarnings = (HashSet) this.myActiveWarnings.clone();
		copy.myNewWarnings = (HashSet) this.myNewWarnings.clone();
		copy.currentPosState = this.currentPosState != null ? (PositionTraceElement) this.currentPosState.clone() : null;
		copy.ecus = (ArrayList) ecus.clone();

		return copy;
	}

	public final static String	XML_VEHICLE_GROUP	= "VEHICLE_STATUS";
	public final static String	XML_DATE					= "DATE";
	public final static String	XML_TIME					= "TIME";
	public final static String	XML_VEHICLE_ID		= "VEHICLE_ID";
	public final static String	XML_MILAGE				= "MILAGE";
	public final static String	XML_NEXT_OILCHANGE_TIME = "NEXT_OILCHANGE_TIME";
	public final static String	XML_NEXT_OILCHANGE_DISTANCE = "NEXT_OILCHANGE_DISTANCE";
	public final static String	XML_NEXT_INSPECTION_TIME = "NEXT_INSPECTION_TIME";
	public final static String	XML_NEXT_INSPECTION_DISTANCE = "NEXT_INSPECTION_DISTANCE";
	public final static String	XML_WGS_LAT				= "WGS_LAT";
	public final static String	XML_WGS_LON				= "WGS_LONG";
	public final static String	XML_WGS_HEIGHT			= "WGS_HEIGHT";
	public final static String	XML_ACTIVE_WARNING	= "ACTIVE_WARNING";
	public final static String	XML_HEADING				= "HEADING";
	public final static String	XML_IP_ADDRESS			= "IP_ADDRESS";

	/**
	 * The order is fixed: identity and service values, one ACTIVE_WARNING per warning in HashSet
	 * order, position only when set, then heading, IP and ECU data.
	 */
	public static DataGroup toXml(CarState aState)
	{
		// create XML from the given state
		DataGroup group = XmlGenerator.createGroup(XML_VEHICLE_GROUP);
		ArrayList data = new ArrayList();
		DataField field;
		field = XmlGenerator.createDataField(CarState.XML_VEHICLE_ID,
				aState.getVIN(), "");
		data.add(field);
		field = XmlGenerator.createDataField(CarState.XML_MILAGE, aState
				.getMilage(), "km");
		data.add(field);
		field = XmlGenerator.createDataField(CarState.XML_NEXT_OILCHANGE_TIME,
				aState.getNextOilchangeTime(), "days");
		data.add(field);
		field = XmlGenerator.createDataField(CarState.XML_NEXT_OILCHANGE_DISTANCE,
				aState.getNextOilchangeDistance(), "km");
		data.add(field);
		field = XmlGenerator.createDataField(CarState.XML_NEXT_INSPECTION_TIME,
				aState.getServiceTime(), "days");
		data.add(field);
		field = XmlGenerator.createDataField(CarState.XML_NEXT_INSPECTION_DISTANCE,
				aState.getServiceMileage(), "km");
		data.add(field);

		Integer wrn;
		for (Iterator iterator = aState.getActiveWarnings().iterator(); iterator
				.hasNext();)
		{
			wrn = (Integer) iterator.next();
			field = XmlGenerator.createDataField(CarState.XML_ACTIVE_WARNING, wrn
					.intValue(), "");
			data.add(field);
		}

		// a state without a position has no position fields
		if (aState.getCurrentPosState() != null)
		{
			// Latitude and longitude are converted with DsiUtil.toWgs, and fromXml applies
			// DsiUtil.toTicks when reading; the height is written as stored.
			field = XmlGenerator.createDataField(CarState.XML_WGS_LON, DsiUtil
					.toWgs(aState.getCurrentPosState().getLongitude()),
					"arcdegree");
			data.add(field);
			field = XmlGenerator.createDataField(CarState.XML_WGS_LAT, DsiUtil
					.toWgs(aState.getCurrentPosState().getLatitude()), "arcdegree");
			data.add(field);
			field = XmlGenerator.createDataField(CarState.XML_WGS_HEIGHT,
					aState.getCurrentPosState().getHeigth(), "meter");
			data.add(field);
		}
		field = XmlGenerator.createDataField(CarState.XML_HEADING, aState
				.getHeading(), "arcdegree");
		data.add(field);
		field = XmlGenerator.createDataField(CarState.XML_IP_ADDRESS, aState
				.getIpAddress(), "");
		data.add(field);

		// Fields are named by index: the first DTC of the second ECU becomes ECU_1_DTC_0. The
		// status or value goes in the argument where other fields carry a unit. fromXml has no
		// branch for these names, so ECU data is not read back.
		if (aState.ecus != null)
		{
			field = XmlGenerator.createDataField("NUMBER_OF_ECUS",
					aState.ecus.size(), "");
			data.add(field);
			for (int i = 0; i < aState.ecus.size(); i++)
			{
				DiagnosticDtc[] dtcs = ((DiagnosticEcu) aState.ecus.get(i))
						.getDiagnosticDtcs();
				DiagnosticInfo[] infos = ((DiagnosticEcu) aState.ecus.get(i))
						.getDiagnosticInfos();
				for (int j = 0; j < dtcs.length; j++)
				{
					field = XmlGenerator.createDataField("ECU_" + i + "_DTC_" + j,
							dtcs[j].getDtc(), dtcs[j].getStatus());
					data.add(field);
				}
				for (int j = 0; j < infos.length; j++)
				{
					field = XmlGenerator.createDataField("ECU_" + i + "_INFO_" + j,
							infos[j].getId(), infos[j].getValue());
					data.add(field);
				}
			}

		}

		group.setField((DataField[]) data.toArray(new DataField[] {}));
		return group;
	}

	/**
	 * Starts from a fresh state, so every field missing from the group keeps its marker, and
	 * unknown ids are skipped. A non-numeric value in a numeric field throws NumberFormatException
	 * and ends the whole conversion.
	 */
	public static CarState fromXml(DataGroup group)
	{
		CarState retVal = new CarState();
		DataField[] listOfField;
		DataField cur;
		String fieldName;
		String value;
		listOfField = group.getField();
		for (int i = 0; i < listOfField.length; i++)
		{
			cur = listOfField[i];
			value = cur.getValue();
			fieldName = cur.getId();
			if (CarState.XML_DATE.equals(fieldName))
			{// Do nothing currently
			}
			else if (CarState.XML_TIME.equals(fieldName))
			{ // Do nothing currently
			}
			else if (CarState.XML_VEHICLE_ID.equals(fieldName))
			{
				retVal.setVIN(value);
			}
			else if (CarState.XML_MILAGE.equals(fieldName))
			{
				retVal.setMilage(Integer.parseInt(value));
			}
			else if (CarState.XML_NEXT_OILCHANGE_TIME.equals(fieldName))
			{
				retVal.setNextOilchangeTime(Integer.parseInt(value));
			}
			else if (CarState.XML_NEXT_OILCHANGE_DISTANCE.equals(fieldName))
			{
				retVal.setNextOilchangeDistance(Integer.parseInt(value));
			}
			else if (CarState.XML_NEXT_INSPECTION_TIME.equals(fieldName))
			{
				retVal.setServiceTime(Long.parseLong(value));
			}
			else if (CarState.XML_NEXT_INSPECTION_DISTANCE.equals(fieldName))
			{
				retVal.setServiceMileage(Long.parseLong(value));
			}
			else if (CarState.XML_WGS_LAT.equals(fieldName))
			{
				// Whichever of latitude, longitude or height comes first creates the position, so
				// they may arrive in any order; its other fields stay zero.
				PositionTraceElement pte = retVal.getCurrentPosState();
				if (pte == null)
				{
					pte = new PositionTraceElement();
					retVal.setCurrentPosState(pte);
				}
				pte.setLatitude(DsiUtil.toTicks(Double.parseDouble(value)));
			}
			else if (CarState.XML_WGS_LON.equals(fieldName))
			{
				PositionTraceElement pte = retVal.getCurrentPosState();
				if (pte == null)
				{
					pte = new PositionTraceElement();
					retVal.setCurrentPosState(pte);
				}
				pte.setLongitude(DsiUtil.toTicks(Double.parseDouble(value)));
			}
			else if (CarState.XML_WGS_HEIGHT.equals(fieldName))
			{
				PositionTraceElement pte = retVal.getCurrentPosState();
				if (pte == null)
				{
					pte = new PositionTraceElement();
					retVal.setCurrentPosState(pte);
				}
				pte.setHeigth(Float.parseFloat(value));
			}
			else if (CarState.XML_ACTIVE_WARNING.equals(fieldName))
			{
				// This goes through addActiveWarning, so an id repeated in the group rotates the
				// warning sets instead of being stored twice.
				retVal.addActiveWarning(Integer.parseInt(value));
			}
			else if (CarState.XML_HEADING.equals(fieldName))
			{
				retVal.setHeading(Float.parseFloat(value));
			}
			else if (CarState.XML_IP_ADDRESS.equals(fieldName))
			{
				retVal.setIpAddress(value);
			}
		}

		return retVal;
	}

	public float getHeading()
	{
		return myHeading;
	}

	public void setHeading(float aHeading)
	{
		this.myHeading = aHeading;
	}

	public String getIpAddress()
	{
		return myIpAddress;
	}

	public void setIpAddress(String anIpAddress)
	{
		this.myIpAddress = anIpAddress;
	}

}
