package sg.talbenia.dealers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sg.talbenia.dealers";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "carroProduction";
  public static final int VERSION_CODE = 8485;
  public static final String VERSION_NAME = "4.7.25";
  public static final String FLAVOR_app = "carro";
  public static final boolean is_carro = true;
  public static final boolean is_gennie = false;
  public static final String X_APP = "carro";
  public static final String bugsnag_carro_key = "YOUR_BUGSNAG_API_KEY";
  public static final String bugsnag_carro_staging_key = "YOUR_BUGSNAG_STAGING_API_KEY";
  public static final String bugsnag_genie_key = "YOUR_BUGSNAG_API_KEY";
  public static final String bugsnag_genie_staging_key = "YOUR_BUGSNAG_STAGING_API_KEY";
  public static final String FLAVOR_server = "production";
  public static final boolean IS_PRE_PRODUCTION = false;
  public static final boolean IS_PRODUCTION = true;
  public static final boolean IS_STAGING = false;
  public static final String env_name = "production";
}
