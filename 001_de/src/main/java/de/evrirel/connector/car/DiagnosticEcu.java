/*
 * Collects one control unit's trouble codes and info entries in insertion order; CarState.toXml
 * numbers them by their index in the arrays returned here.
 */
package de.evrirel.connector.car;

import java.util.ArrayList;

public class DiagnosticEcu
{
	private ArrayList dtcs = new ArrayList();
	private ArrayList infos = new ArrayList();

	public DiagnosticEcu()
	{
	}

	public void addInfo(DiagnosticInfo aInfo)
	{
		infos.add(aInfo);
	}

	public void addDtc(DiagnosticDtc adtc)
	{
		dtcs.add(adtc);
	}

	public DiagnosticInfo[] getDiagnosticInfos()
	{
		return (DiagnosticInfo[]) infos.toArray(new DiagnosticInfo[] {});
	}

	public DiagnosticDtc[] getDiagnosticDtcs()
	{
		return (DiagnosticDtc[]) dtcs.toArray(new DiagnosticDtc[] {});
	}
}
