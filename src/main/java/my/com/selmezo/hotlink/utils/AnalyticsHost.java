package my.com.selmezo.hotlink.utils;

/**
 * A screen that sends analytics events under its own screen name.
 */
public interface AnalyticsHost {

    void trackEvent(String event);
}
