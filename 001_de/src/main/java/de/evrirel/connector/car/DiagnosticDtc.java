package de.evrirel.connector.car;

/**
 * A diagnostic trouble code of an ECU and its status.
 */
public class DiagnosticDtc
{
	private long dtc;

	private String status;

	public DiagnosticDtc(long aDtc, String aStatus)
	{
		dtc = aDtc;
		status = aStatus;
	}

	public long getDtc()
	{
		return dtc;
	}

	public String getStatus()
	{
		return status;
	}
}
