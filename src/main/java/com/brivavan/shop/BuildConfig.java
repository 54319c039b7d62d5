package com.brivavan.shop;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivavan.shop";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 141;
  public static final String VERSION_NAME = "1.0.41";
}
