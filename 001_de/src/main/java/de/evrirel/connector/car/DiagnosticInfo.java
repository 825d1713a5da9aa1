package de.evrirel.connector.car;

/**
 * A diagnostic value of an ECU: its identifier and its value.
 */
public class DiagnosticInfo
{
	private long id;

	private String value;

	public DiagnosticInfo(long anId, String aValue)
	{
		id = anId;
		value = aValue;
	}

	public long getId()
	{
		return id;
	}

	public String getValue()
	{
		return value;
	}
}
