/*
 * Writes test log text to a newly created file, flushing after each write; an I/O error is printed
 * to standard output rather than thrown.
 */
package de.evrirel.tghu.test.ftp;

import java.io.FileWriter;
import java.io.IOException;

/**
 * <P>
 * Eine Log-Datei des Tests; jeder Eintrag steht sofort in der Datei.
 * 
 */
public class LogFile
{
	private final String fileName;

	private FileWriter writer;

	/** constructor: creates the file anew */
	public LogFile(String fileName)
	{
		this.fileName = fileName;
		try
		{
			// Replaces any existing file of that name; if opening fails, writer stays null, so
			// write and close then do nothing.
			writer = new FileWriter(fileName);
		}
		catch (IOException e)
		{
			System.out.println("LogFile - ERROR: " + fileName + ": " + e);
		}
	}

	public void write(String text)
	{
		try
		{
			if (writer != null)
			{
				writer.write(text);
				writer.flush();
			}
		}
		catch (IOException e)
		{
			System.out.println("LogFile - ERROR: " + fileName + ": " + e);
		}
	}

	public void close()
	{
		try
		{
			if (writer != null)
			{
				writer.close();
			}
		}
		catch (IOException e)
		{
			System.out.println("LogFile - ERROR: " + fileName + ": " + e);
		}
	}
}
