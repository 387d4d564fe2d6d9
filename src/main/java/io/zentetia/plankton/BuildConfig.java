package io.zentetia.plankton;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.zentetia.plankton";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 150;
  public static final String VERSION_NAME = "2.1.42";
}
