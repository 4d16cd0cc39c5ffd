/*
 * Gives screens one entry point for sending analytics hits: each method builds a TrackingEvent
 * from a screen name, category and label, or from a TrackableScreen, and sends it at once with the
 * stored Context. Event methods differ only in which custom-dimension slots they fill and which
 * send method they call. Screen-view methods go through TrackingEvent.ScreenEvent instead. No
 * state is kept between calls besides the Context.
 */
package analytics;

import android.content.Context;

/**
 * Analytics tracker implementation
 */

public class AnalyticsTracker {

    /**
     * Passed to every send; a null context makes the send return without tracking anything.
     */
    private final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * Screen name and category come from the TrackableScreen, and the given action replaces the
     * default "Click".
     */
    public void trackAction(TrackableScreen trackableScreen, String label, String action) {
        TrackingEvent
                .forScreen(trackableScreen, label)
                .sendWithAction(context, action);
    }

    public void trackEvent(String screenName, String category, String label, String action) {
        TrackingEvent
                .create(screenName, category, label)
                .sendWithAction(context, action);
    }

    /**
     * attr7, attr9, attr10 and attr11 land in custom dimensions 7, 9, 10 and 11 of the event hit,
     * in that order.
     */
    public void trackEventWithParams(String screenName, String category, String label, String action,
                                     String attr7,
                                     String attr9, String attr10, String attr11) {

        TrackingEvent
                .create(screenName, category, label)
                .sendActionWithParams4(context, action, attr7, attr9, attr10, attr11);
    }

    /**
     * Fills the same four dimension slots in the same order as trackEventWithParams.
     */
    public void trackEventWithMetrics(String screenName, String category, String label, String action,
                                      String attr7,
                                      String attr9, String attr10, String attr11) {

        TrackingEvent
                .create(screenName, category, label)
                .sendActionWithParams4Alt(context, action, attr7, attr9, attr10, attr11);
    }

    /**
     * Like trackEventWithParams, but the hit also carries value as its event value.
     */
    public void trackEventWithValue(String screenName, String category, String label, String action,
                                    String attr7, String attr9, String attr10, String attr11, int value) {

        TrackingEvent
                .create(screenName, category, label)
                .sendActionWithValue(context, action, attr7, attr9, attr10, attr11, value);
    }

    /**
     * Dimension 9 is left out: attr7, attr10 and attr11 go to slots 7, 10 and 11.
     */
    public void trackCustomEvent(String screenName, String category, String label, String action,
                                 String attr7,
                                 String attr10, String attr11) {
        TrackingEvent
                .create(screenName, category, label)
                .sendActionWithParams3(context, action, attr7, attr10, attr11);
    }

    /**
     * Only dimensions 7 and 11 are filled, from attr7 and attr11.
     */
    public void trackEventWithCategory(String screenName, String category, String label, String
            action, String attr7, String attr11) {
        TrackingEvent
                .create(screenName, category, label)
                .sendActionWithParams2(context, action, attr7, attr11);
    }

    /**
     * Sends an event hit with action "Click", not a screen view.
     */
    public void trackScreen(TrackableScreen trackableScreen, String label) {
        TrackingEvent
                .forScreen(trackableScreen, label)
                .send(context);
    }

    /**
     * Dimension 11 is always "Prepaid", and attr7 goes to dimension 7.
     */
    public void trackPrepaidEvent(String screenName, String category, String label, String attr7,
                                  int buyAmount,
                                  String action) {

        TrackingEvent
                .create(screenName, category, label)
                .withValue(buyAmount)
                .sendActionWithParams2(context, action, attr7, "Prepaid");
    }

    /**
     * Sends a screen view under the source screen's name; its category is not used.
     */
    public void trackSourceScreen(TrackableScreen trackableSourceScreen) {
        new TrackingEvent.ScreenEvent(trackableSourceScreen)
                .sendScreenView(context);
    }

    /**
     * The three values go to dimensions 7, 10 and 11 on the shared tracker before the screen view
     * is sent.
     */
    public void trackScreenEventWithDetails(String screenName, String dimensionMsisdn, String
            dimensionLoyaltyId, String
                                                    dimensionDate) {
        new TrackingEvent.ScreenEvent(screenName)
                .sendScreenViewWithDims(context, dimensionMsisdn, dimensionLoyaltyId, dimensionDate);
    }

    /**
     * dimensionMsisdn goes to dimension 7 and category2 to dimension 11.
     */
    public void trackScreenEventWithCategory(String screenName, String dimensionMsisdn, String category2) {
        new TrackingEvent.ScreenEvent(screenName)
                .sendScreenViewWithTwoDims(context, dimensionMsisdn, category2);
    }

    /**
     * Sends with action "Success" in place of "Click".
     */
    public void trackSuccess(TrackableScreen trackableScreen, String label) {
        TrackingEvent.forScreen(trackableScreen, label)
                .sendSuccess(context);
    }
}
