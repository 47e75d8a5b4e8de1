package com.jalnoren.plugin.startupview;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String buildType = "release";
  public static final String applicationId = "com.jalnoren.plugin.startupview";
  public static final int versionCode = 9520000;
  public static final String versionName = "9.52.00.00";
}
