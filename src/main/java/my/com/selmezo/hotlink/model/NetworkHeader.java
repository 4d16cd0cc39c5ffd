/*
 * Groups string constants for header names and a platform value, and carries a mutable platform
 * and client version pair read and written through plain accessors.
 */
package my.com.selmezo.hotlink.model;

public class NetworkHeader {

  public static final String ANDROID = "android";
  public static final String PLATFORM = "platform";
  public static final String TOKEN = "token";
  public static final String ACCEPT = "Accept";
  public static final String CONTENT_TYPE = "Content-Type";
  public static final String API_GATEWAY_KEY = "x-api-key";
  public static final String API_GATEWAY_ID = "x-apigw-api-id";
  public static final String CLIENT_VERSION = "clientversion";
  public static final String CLIENT_API_KEY = "clientApiKey";
  public static final String RATE_PLAN_ID = "rateplanid";
  public static final String LANGUAGE_ID = "languageId";

  /**
   * Starts as the ANDROID constant, so getPlatform returns "android" until setPlatform replaces
   * it; setPlatform stores whatever it gets, null included.
   */
  private String osPlatform = ANDROID;
  private String clientVersion;

  public String getClientVersion() {
    return clientVersion;
  }

  public String getPlatform() {
    return osPlatform;
  }

  public void setClientVersion(String clientVersion) {
    this.clientVersion = clientVersion;
  }

  public void setPlatform(String osPlatform) {
    this.osPlatform = osPlatform;
  }

}
