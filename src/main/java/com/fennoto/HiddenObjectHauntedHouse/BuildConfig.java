package com.fennoto.HiddenObjectHauntedHouse;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fennoto.HiddenObjectHauntedHouse";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "comFennotoHiddenObjectHauntedHouse";
  public static final int VERSION_CODE = 16012011;
  public static final String VERSION_NAME = "2.04";
}
