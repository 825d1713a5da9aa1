/*
 * Holds a single trace sample: time stamp, latitude and longitude as ints, height, velocity, total
 * mileage and gas consumption. CarState stores here the values that DsiUtil.toTicks returns, not
 * the arcdegree values it writes to XML.
 */
package de.evrirel.connector.car;

public class PositionTraceElement implements Cloneable
{
	/**
	 * No field has an unset marker, so an element built by CarState.fromXml keeps zero for
	 * everything its group did not set.
	 */
	long tstamp;

	int latitude;

	int longitude;

	float heigth;

	float velocity;

	float mileageTotal;

	float gascons;

	public String toString()
	{
		StringBuffer sBuf = new StringBuffer();
		sBuf.append("[" + PositionTraceElement.class.toString() + " ");

		sBuf.append("tstamp=");
		sBuf.append(this.tstamp);
		sBuf.append(", ");
		sBuf.append("latitude=");
		sBuf.append(this.latitude);
		sBuf.append(", ");
		sBuf.append("longitude=");
		sBuf.append(this.longitude);
		sBuf.append("heigth=");
		sBuf.append(this.heigth);
		sBuf.append(", ");
		sBuf.append("velocity=");
		sBuf.append(this.velocity);
		sBuf.append(", ");

		sBuf.append("mileageTotal=");
		sBuf.append(this.mileageTotal);
		sBuf.append(", ");
		sBuf.append("gascons=");
		sBuf.append(this.gascons);
		sBuf.append("]");
		return sBuf.toString();
	}

	public float getGascons()
	{
		return gascons;
	}

	public void setGascons(float gascons)
	{
		this.gascons = gascons;
	}

	public float getHeigth()
	{
		return heigth;
	}

	public void setHeigth(float heigth)
	{
		this.heigth = heigth;
	}

	public int getLatitude()
	{
		return latitude;
	}

	public void setLatitude(int latitude)
	{
		this.latitude = latitude;
	}

	public int getLongitude()
	{
		return longitude;
	}

	public void setLongitude(int longitude)
	{
		this.longitude = longitude;
	}

	public float getMileageTotal()
	{
		return mileageTotal;
	}

	public void setMileageTotal(float mileageTotal)
	{
		this.mileageTotal = mileageTotal;
	}

	public long getTstamp()
	{
		return tstamp;
	}

	public void setTstamp(long tstamp)
	{
		this.tstamp = tstamp;
	}

	public float getVelocity()
	{
		return velocity;
	}

	public void setVelocity(float velocity)
	{
		this.velocity = velocity;
	}

	/**
	 * Object.clone is enough here because every field is a primitive; CarState's setValues and
	 * clone use it to copy positions.
	 */
	public synchronized Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
