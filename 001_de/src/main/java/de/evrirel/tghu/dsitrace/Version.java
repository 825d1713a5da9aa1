package de.evrirel.tghu.dsitrace;

/**
 * Version of the trace server; a trace client must have the same major and minor version.
 */
public final class Version {

  public static final int MAJOR = 1;

  public static final int MINOR = 0;

  private Version() {
  }

  /**
   * @return major * 1000 + minor
   */
  public static int getVersion() {
    return MAJOR * 1000 + MINOR;
  }

  public static String getDSIIntegrationInfo() {
    return "DSITrace " + MAJOR + "." + MINOR;
  }

  public static String[] getVersionInfo() {
    return new String[] {
        "java " + System.getProperty("java.version"),
        "os " + System.getProperty("os.name") + " " + System.getProperty("os.arch")};
  }
}
