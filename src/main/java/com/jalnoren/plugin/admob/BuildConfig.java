package com.jalnoren.plugin.admob;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalnoren.plugin.admob";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9520000;
  public static final String VERSION_NAME = "9.52.00.00";
}
