// Stand-in for the head unit's DSI data class org.dsi.ifc.mediarecorder.ImportSummary (fields as the Transport classes pack them).
package org.dsi.ifc.mediarecorder;

public class ImportSummary {
	public long numberOfAlreadyImportedFiles;
	public long numberOfErroneousFiles;
	public long numberOfProdectedFiles;
	public long numberOfFilesTotalToImport;
}
