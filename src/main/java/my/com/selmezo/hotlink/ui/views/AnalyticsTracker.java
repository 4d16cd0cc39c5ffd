package my.com.selmezo.hotlink.ui.views;

import android.app.Activity;
import android.content.Context;

import app.binding.adapters.AppLogger;

/**
 * Sends a legacy host's events under its screen name (the activity's title, or its class name
 * when it has none) and logs the errors it shows.
 */
class AnalyticsTracker {

    private final Context context;
    private final Activity screen;

    AnalyticsTracker(Context context, Activity screen) {
        this.context = context;
        this.screen = screen;
    }

    void trackEvent(Activity activity, analytics.AnalyticsTracker analytics, String event) {
        analytics.trackEvent(screenName(activity), "Event", event, "Click");
    }

    /**
     * A fatal error is logged as an error, any other as a warning; both go to the event log.
     */
    void logError(String message, boolean fatal) {
        String tag = screenName(screen);
        if (fatal) {
            AppLogger.logError(tag, message, null);
        } else {
            AppLogger.logWarning(tag, message);
        }
        AppLogger.INSTANCE.logEvent(context, tag, "" + message);
    }

    private static String screenName(Activity activity) {
        CharSequence title = activity.getTitle();
        return title != null && title.length() > 0 ? title.toString() : activity.getClass().getSimpleName();
    }
}
