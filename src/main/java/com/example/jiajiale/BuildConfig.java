package com.example.jiajiale;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.jiajiale";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 420;
  public static final String VERSION_NAME = "4.2.0";
  public static final String DCSERVER_HOST = "http://server.example";
}
