/*
 * Wraps an array of PositionTraceElement samples; the array is stored and returned as given, and
 * it stays null after the no-argument constructor.
 */
package de.evrirel.connector.car;

import de.evrirel.connector.types.HashCalcUtil;

public class PositionTrace
{

	PositionTraceElement pos[];

	public PositionTrace()
	{
	}

	public PositionTrace(PositionTraceElement[] list)
	{
		this.pos = list;
	}

	public PositionTraceElement[] getPos()
	{
		return pos;
	}

	public void setPos(PositionTraceElement[] pos)
	{
		this.pos = pos;
	}

	/**
	 * Encodes toString with the platform default charset, so the bytes depend on
	 * HashCalcUtil.arrayToString and on each element's toString.
	 */
	public byte[] hashedContent()
	{
		return this.toString().getBytes();
	}

	/**
	 * For debug
	 */
	public String toString()
	{
		StringBuffer sBuf = new StringBuffer();
		sBuf.append("[" + PositionTrace.class.toString() + " {");

		sBuf.append("pos=");
		sBuf.append(HashCalcUtil.arrayToString(pos));
		sBuf.append(", ");

		sBuf.append("}").append("]");
		return sBuf.toString();
	}

}
