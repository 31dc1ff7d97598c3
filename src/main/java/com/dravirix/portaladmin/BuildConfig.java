package com.dravirix.portaladmin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravirix.portaladmin";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.0.9";
  public static final String SERVER_URL = "https://cab-service.example/";
  public static final String NORMAL = "adminbackend/corporate/android/v1/";
  public static final String TRIP = "trip/android/corporate/v1/";
}
