package de.evrirel.tghu.dsitrace.extension;

import de.evrirel.tghu.dsitrace.IExtensionPointRegistry;
import de.evrirel.tghu.dsitrace.IRunnableExtension;
import de.evrirel.tghu.dsitrace.TraceAppenderLogService;
import de.evrirel.tghu.dsitrace.TraceServerLog;

import java.util.Properties;

import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogService;

/**
 * Sends VM statistics to the trace log.
 * Starts a profiler on demand.
 */
public class RuntimeStatisticsExtension implements IRunnableExtension
{
    /**
     * Property keys read from the start() properties; a missing or unparsable value falls back to
     * the defaults passed to toInt and toBoolean.
     */
    private static final String PROP_UPDATE_DELAY = "updateDelay";
    private static final String PROP_PROFILER     = "profiler";

    private final static Runtime RUNTIME = Runtime.getRuntime();

    private LogService fLog;
    private ServiceReference fLogChannel;

    private int     fUpdateDelayMillis = 0;
    private boolean fStartProfiler     = false;

    private Thread  fStatsThread;

    private final static String PROFILER = "org.cougaar.profiler.servlet.ProfilerHTTPServer";

    /*
     * Start the extension
     * 
     * @param aRegistry where to get DSITrace's core log service from
     */
    public void start(IExtensionPointRegistry aRegistry, Properties aProperties) throws Exception
    {
        // Locate the channel, if DSITrace is available
        LogService log = (LogService) aRegistry.getExtensionPoint(LogService.class);
        // Only a TraceAppenderLogService can supply the "rtstats" channel; otherwise fLog stays
        // null and every log call is silently dropped.
        if ((log != null) && (log instanceof TraceAppenderLogService))
        {
            fLogChannel = TraceAppenderLogService.newLogChannelServiceReference("rtstats");
            if (fLogChannel != null)
            {
                // fLog is set only once a channel exists, so log() never passes a null channel
                // while fLog is set.
                fLog = log;
            }
        }

        // The profiler is started after the log lookup so its outcome can be logged.
        fStartProfiler = toBoolean(aProperties.getProperty(PROP_PROFILER), false);
        if(fStartProfiler)
        {
        	startProfiler();
        }
        
        // updateDelay is given in seconds; zero, negative or unparsable means no stats thread.
        // Example: 5 gives 5000 ms. Values above 2147483 overflow the int product.
        int updateDelay = toInt(aProperties.getProperty(PROP_UPDATE_DELAY), 0);
        if (updateDelay > 0)
        {
            fUpdateDelayMillis = updateDelay * 1000;
        }

        if (fUpdateDelayMillis > 0)
        {
            log(LogService.LOG_INFO, "activate VM RuntimeStats");

            // Start a thread and keep running until stop
            fStatsThread = new Thread(new Runnable()
            {
                public void run()
                {
                    while (true)
                    {
                        try
                        {
                            // Wait before the next update of the memory stats
                            Thread.sleep(fUpdateDelayMillis);
                        }
                        catch (InterruptedException interrupted)
                        {
                            // stop() interrupts this thread to end it. An interrupt arriving
                            // during updateStats keeps the flag set, so the next sleep throws at
                            // once.
                            return;
                        }
                        updateStats();
                    }
                }
            });
            fStatsThread.start();
        }
    }

    /*
     * Stop the extension
     */
    public void stop(IExtensionPointRegistry aRegistry) throws Exception
    {
        if (fStatsThread != null)
        {
            // The thread is not joined, so one last update may run after stop() returns; log()
            // then drops it once fLog is null.
            fStatsThread.interrupt();
        }
        fLog = null;
        fLogChannel = null;
    }

    /*
     * Format the VM stats as hex values separated by ':' and log them
     */
    protected void updateStats()
    {
        // 50 chars cover the worst case: three values of at most 16 hex digits each plus two ':'
        // separators.
        char[] hexLong = new char[50];
        int index = 0;
        // Example: time 255, total 4096, free 16 is logged as "ff:1000:10".
        index += addHexString(System.currentTimeMillis(), hexLong, index);
        hexLong[index++] = ':';
        index += addHexString(totalMemory(), hexLong, index);
        hexLong[index++] = ':';
        index += addHexString(freeMemory(), hexLong, index);
        log(LogService.LOG_INFO, new String(hexLong, 0, index));
    }

    public final long usedMemory()
    {
        return RUNTIME.totalMemory() - RUNTIME.freeMemory();
    }

    public final long totalMemory()
    {
        return RUNTIME.totalMemory();
    }

    public final long freeMemory()
    {
        return RUNTIME.freeMemory();
    }

    /**
     * @param severity see LOG_ DSITrace.LOG_ERROR<p> DSITrace.LOG_WARNING<p> DSITrace.LOG_INFO<p> DSITrace.LOG_DEBUG<p>
     * @param aMessage the message
     */
    public void log(int severity, String aMessage)
    {
        if (fLog != null)
            fLog.log(fLogChannel, severity, aMessage);
    }

    /**
     * Logs a message with type and included exception.
     * 
     * @param severity see LOG_ DSITrace.LOG_ERROR<p> DSITrace.LOG_WARNING<p> DSITrace.LOG_INFO<p> DSITrace.LOG_DEBUG<p>
     * @param aMessage the message
     * @param anException the exception thrown
     */
    public void log(int severity, String aMessage, Throwable anException)
    {
        if (fLog != null)
        {
            fLog.log(fLogChannel, severity, aMessage, anException);
        }
    }

  
    /**
     * Trims the input, then returns dflt for null or non-integer text, logging the bad text.
     */
    static int toInt(String str, int dflt)
    {
        if (str != null)
        {
            str = str.trim();
            try
            {
                return Integer.valueOf(str);
            }
            catch (NumberFormatException nfe)
            {
                TraceServerLog.error("[" + str + "] is not in proper int form.");
                nfe.printStackTrace();
            }
        }
        return dflt;
    }

    /**
     * Only "true" or "false", ignoring case, override dflt; anything else yields dflt.
     */
    static boolean toBoolean(String str, boolean dflt)
    {
        if (str != null)
        {
            str = str.trim();
            if ("true".equalsIgnoreCase(str))
                return true;
            if ("false".equalsIgnoreCase(str))
                return false;
        }
        return dflt;
    }

    /**
     * Writes value as lowercase hex, most significant digit first, at offset, and returns the
     * digit count. Example: 255 writes "ff" and returns 2; 0 writes "0". The caller must leave
     * room for up to 16 chars.
     */
    public static int addHexString(long value, char[] bigEnough, int offset)
    {
        int hexSize = 1;
        long tmp;
        if (value < 0)
            hexSize = 16; // negative values use all 16 digits
        else
            for (tmp = value; (tmp >>= 4) != 0;)
                hexSize++;
        int remaining;
        for (remaining = hexSize; remaining > 0;)
        {
            int digit = (int) (value & 15);
            if (digit > 9)
                digit += 'a' - 10;
            else
                digit += '0';
            // Fills from the right, so the low digit lands last. For negative values the
            // sign-extending shift is harmless because exactly 16 digits are taken.
            bigEnough[offset + --remaining] = (char) digit;
            value >>= 4;
        }
        return hexSize;
    }

    private void startProfiler()
    {
    	try
		{
    		// Try to start the profiler server in VM
			Class profiler = Class.forName(PROFILER);
			if (profiler != null)
		    {
		        // Loaded by name so there is no compile-time dependency on the profiler. Creating
		        // an instance with the no-arg constructor is what starts it.
		        if (profiler.newInstance() != null)
		        {
		            log(LogService.LOG_INFO, "Profiler started");
		        }
		    }
		}
		catch (Exception exception)
		{
			// Never mind if no profiler instance found, it is optional.
			log(LogService.LOG_INFO, "No Profiler available");
		}
    }
}
