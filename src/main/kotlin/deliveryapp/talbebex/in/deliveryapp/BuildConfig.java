package deliveryapp.talbebex.in.deliveryapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "deliveryapp.talbebex.in.deliveryapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_prod";
  public static final int VERSION_CODE = 252;
  public static final String VERSION_NAME = "22.2";
  public static final String BASE_URL = "https://delivery.dairyco.example/api/";
  public static final String BASE_URL_CMS = "https://rapid.dairyco.example/";
  public static final String BASE_URL_GRIDLINES = "https://api.gridlines.io";
  public static final String BASE_URL_JUSPAY = "https://sandbox.dairyco.example";
  public static final String BASE_URL_RAPID = "https://rapidds.dairyco.example/api/";
  public static final String BASE_URL_WORLD_TIME = "https://worldtimeapi.org";
  public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
  public static final String PAYMENT_URL = "https://api.juspay.in/";
  public static final String SECRET = "YOUR_SECRET";
}
