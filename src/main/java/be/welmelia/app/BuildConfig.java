package be.welmelia.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "be.welmelia.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 13005;
  public static final String VERSION_NAME = "1.3.0.5-full";
  public static final String API_HOST = "https://backend.example";
  public static final String DEEPLINK_HOST = "reservation";
  public static final String DEEPLINK_HOST_AUTH = "oauth2redirect";
  public static final String DEEPLINK_SCHEME = "lsuapp";
  public static final String REDIRECT_URI = "https://lsuapp/oauth2redirect";
}
