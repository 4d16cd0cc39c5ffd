/*
 * String constants for request header names: Accept, Content-Type, platform, client API key, rate
 * plan id and language id, plus an android string.
 */
package my.com.selmezo.hotlink.modelbau;

public class NetworkHeader {

    public static final String ACCEPT = "Accept";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String PLATFORM = "platform";
    public static final String CLIENT_API_KEY = "clientApiKey";
    public static final String ANDROID = "android";
    public static final String RATE_PLAN_ID = "rateplanid";
    public static final String LANGUAGE_ID = "languageId";


}
