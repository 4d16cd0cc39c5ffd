package app.core.shared.lib.ui;

import android.content.Context;

import analytics.AnalyticsTracker;
import analytics.TrackingEvent;

/**
 * Analytics of a screen in one section of the app (such as "Deals"): screen views, and events
 * sent with the section as their category.
 */
public class SectionAnalytics {

    private final Context context;
    private final String sectionName;
    private final AnalyticsTracker tracker;

    public SectionAnalytics(Context context, String sectionName) {
        this.context = context;
        this.sectionName = sectionName;
        this.tracker = new AnalyticsTracker(context);
    }

    public void trackScreen(String screenName) {
        new TrackingEvent.ScreenEvent(screenName).sendScreenView(context);
    }

    public void trackEvent(String screenName, String label) {
        tracker.trackEvent(screenName, sectionName, label, "Click");
    }
}
