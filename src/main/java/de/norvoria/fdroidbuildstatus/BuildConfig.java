package de.norvoria.fdroidbuildstatus;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "de.norvoria.fdroidbuildstatus";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 118;

  public static final String VERSION_NAME = "5.14.0";
}
