/*
 * Builds and sends Google Analytics hits through the Tracker held by the application object. An
 * event made by forScreen or create starts with action "Click"; a send method may replace the
 * action. Every event send then checks for a context and for a non-empty screen name, category,
 * label and action before it builds the hit. Event sends can add custom dimensions from a
 * SparseArray keyed by dimension index, while ScreenEvent sends screen views under its own name.
 * Each send that reaches the tracker also writes network type and a tracking id into dimensions 4
 * and 6.
 */
package analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.preferences.NoConnectionException;

import app.util.NetworkUtils;
import app.util.TrackingIdProvider;

import app.binding.adapters.AppLogger;

import java.util.Map;

import my.com.selmezo.hotlink.main.HotlinkApp;
import my.com.selmezo.hotlink.modelbau.AmountInSen;

public class TrackingEvent {
    /**
     * Set as the tracker's screen name before each event hit; if it is null or empty, event sends
     * are blocked.
     */
    private String screenName3;
    private String category;
    private String label;
    private String action;
    private AmountInSen amountInSen;

    /**
     * Starts every event with action "Click"; send methods may overwrite it.
     */
    private TrackingEvent(String screenName, String category, String label) {

        this.screenName3 = screenName;
        this.category = category;
        this.label = label;
        this.action = "Click";
    }

    /**
     * Reads name and category once, so later changes to the screen object do not affect this
     * event.
     */
    private TrackingEvent(TrackableScreen trackableScreen, String label) {

        this.screenName3 = trackableScreen.getScreenName();
        this.category = trackableScreen.getCategory();
        this.label = label;
        this.action = "Click";
    }

    /**
     * Used by ScreenEvent; category, label and action stay null, so any event send from it stops
     * at the missing-field check.
     */
    private TrackingEvent() {
        //sub-events
    }

    /**
     * Sends one event hit; it returns silently on a null context, and it logs and skips when any
     * of the four fields is empty.
     */
    private void sendHit(Context context) {

        if (context == null) {
            return;
        }

        if (hasMissingFields()) {
            logMissingFields();
            return;
        }

        prepareHit();

        // Screen name and custom dimensions are set on the shared tracker just before send, so
        // they apply to this hit.
        Tracker tracker = getTracker(context);
        tracker.setScreenName(screenName3);
        applyCustomDimensions(context, tracker);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * getNetworkType throws when neither mobile nor Wi-Fi is connected, and it runs before any set
     * call, so when offline none of dimensions 4 to 6 is written by this call.
     */
    private void applyCustomDimensions(Context context, Tracker tracker) {

        try {
            tracker.set("&cd4", getNetworkType(context));
            tracker.set("&cd5", "");
            tracker.set("&cd6", TrackingIdProvider.getId());
        } catch (NoConnectionException e) {
            //do nothing
        }
    }

    private void prepareHit() {
    }

    private void prepareParams(SparseArray<String> params) {
        prepareHit();

    }

    private void logScreenName(String screenName) {
        AppLogger.logWarning("Trackable","screenName: " + screenName);
    }

    /**
     * Maps category to dimension 7, category2 to 10 and label2 to 11.
     */
    private SparseArray<String> buildCategoryParams(String category, String category2, String label2) {
        return buildThreeParams(category, category2, label2);
    }

    /**
     * Maps category to dimension 7 and label2 to 11.
     */
    private SparseArray<String> buildPairParams(String category, String label2) {
        return buildTwoParams(category, label2);
    }

    /**
     * Positional: the arguments go to dimensions 7, 9, 10 and 11 in order; the parameter names do
     * not pick the slots.
     */
    private SparseArray<String> buildDetailParams(String dimensionMsisdn, String
            dimensionLoyaltyId, String
                                                          dimensionSubscribedDate, String label) {

        return buildFourParams(dimensionMsisdn, dimensionLoyaltyId, dimensionSubscribedDate, label);
    }

    /**
     * Same slot order as buildDetailParams: 7, 9, 10, 11.
     */
    private SparseArray<String> buildDetailParamsB(String label4, String dimensionLoyaltyId,
                                                   String metrics,
                                                   String metrics2) {

        return buildFourParams(label4, dimensionLoyaltyId, metrics, metrics2);
    }

    /**
     * Same slot order as buildDetailParams: 7, 9, 10, 11.
     */
    private SparseArray<String> buildDetailParamsC(String label4, String dimensionLoyaltyId,
                                                   String label6, String label7) {

        return buildFourParams(label4, dimensionLoyaltyId, label6, label7);
    }

    /**
     * Uses the same guards as sendHit, then adds each params entry as a custom dimension, so key 7
     * with value "A" becomes cd7=A. params must be non-null once the guards pass, because size()
     * is called on it.
     */
    private void sendHitWithParams(Context context, SparseArray<String> params) {

        if (context == null) {
            return;
        }

        if (hasMissingFields()) {
            logMissingFields();
            return;
        }

        prepareParams(params);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        // SparseArray keeps keys sorted, so dimensions are added in ascending index order, for
        // example 7 then 11 for a pair.
        for (int i = 0; i < params.size(); i++) {
            int dimension = params.keyAt(i);
            String param = params.valueAt(i);

            builder.setCustomDimension(dimension, param);
        }
        Map<String, String> paramsMap = builder.build();

        Tracker tracker = getTracker(context);
        tracker.setScreenName(screenName3);
        applyCustomDimensions(context, tracker);
        tracker.send(paramsMap);
    }

    /**
     * Same as sendHitWithParams plus an integer event value; isIncomplete runs the same check as
     * hasMissingFields.
     */
    private void sendHitWithValue(Context context, SparseArray<String> params, int value) {

        if (context == null) {
            return;
        }

        if (isIncomplete()) {
            logMissingFields();
            return;
        }

        prepareParams(params);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value);

        for (int i = 0; i < params.size(); i++) {
            int dimension = params.keyAt(i);
            String param = params.valueAt(i);

            builder.setCustomDimension(dimension, param);
        }
        Map<String, String> paramsMap = builder.build();

        Tracker tracker = getTracker(context);
        tracker.setScreenName(screenName3);
        applyCustomDimensions(context, tracker);
        tracker.send(paramsMap);

    }

    /**
     * Example: ("Top", "Prepaid") gives {7: "Top", 11: "Prepaid"}.
     */
    private static SparseArray<String> buildTwoParams(String category, String label2) {
        SparseArray<String> params = new SparseArray<>();
        params.append(7, category);
        params.append(11, label2);
        return params;
    }

    /**
     * Keys are appended in ascending order, which SparseArray.append handles without re-sorting.
     */
    private static SparseArray<String> buildFourParams(String label3, String dimensionLoyaltyId,
                                                       String label5, String label6) {
        SparseArray<String> params = new SparseArray<>();
        params.append(7, label3);
        params.append(9, dimensionLoyaltyId);
        params.append(10, label5);
        params.append(11, label6);
        return params;
    }

    private static SparseArray<String> buildThreeParams(String category, String label4, String label2) {
        SparseArray<String> params = new SparseArray<>();
        params.append(7, category);
        params.append(10, label4);
        params.append(11, label2);
        return params;
    }

    public static TrackingEvent forScreen(TrackableScreen trackableScreen, String label) {

        return new TrackingEvent(trackableScreen, label);
    }

    public static TrackingEvent create(String screenName, String category, String label) {

        return new TrackingEvent(screenName, category, label);
    }

    /**
     * Precondition: the application object must be a HotlinkApp, or the cast throws
     * ClassCastException.
     */
    private Tracker getTracker(Context context) {
        return ((HotlinkApp) context.getApplicationContext()).getTracker();
    }

    /**
     * Mobile is checked first, so a device that reports both connections gives "Mobile".
     */
    private String getNetworkType(Context context) throws NoConnectionException {
        if (NetworkUtils.isMobileConnected(context)) {
            return "Mobile";
        } else if (NetworkUtils.isWifiConnected(context)) {
            return "Wifi";
        } else {
            throw new NoConnectionException("Not connected by mobile or Wi-Fi");
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value in any of the four fields blocks
     * event sends.
     */
    private boolean hasMissingFields() {
        return TextUtils.isEmpty(screenName3)
                || TextUtils.isEmpty(category)
                || TextUtils.isEmpty(label)
                || TextUtils.isEmpty(action);
    }

    private boolean isIncomplete() {
        return hasMissingFields();
    }

    private void logMissingFields() {
        AppLogger.logInfo("Trackable","Missing fields, not tracking!");
    }

    /**
     * Sends with whatever action is set, which is "Click" when the event came straight from a
     * factory.
     */
    public void send(Context context) {
        sendHit(context);
    }

    /**
     * Does not use the event's category, label or action; only a null context returns early.
     */
    public void sendScreenView(Context context, String screenName) {

        if (context == null) {
            return;
        } else if (TextUtils.isEmpty(screenName)) {
            logMissingFields();
        }

        logScreenName(screenName);
        Tracker tracker = getTracker(context);
        tracker.setScreenName(screenName);
        applyCustomDimensions(context, tracker);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Writes the three values to cd7, cd10 and cd11 on the tracker itself, before the common
     * dimensions are applied and the screen view is sent.
     */
    void sendScreenViewWithDims(Context context, String screenName, String dimensionMsisdn,
                                String dimensionLoyaltyId, String dimensionSubscribedDate) {

        if (context == null) {
            return;
        } else if (TextUtils.isEmpty(screenName)) {
            logMissingFields();
        }

        Tracker tracker = getTracker(context);
        tracker.setScreenName(screenName);

        tracker.set("&cd7", dimensionMsisdn);
        tracker.set("&cd10", dimensionLoyaltyId);
        tracker.set("&cd11", dimensionSubscribedDate);

        applyCustomDimensions(context, tracker);

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Like sendScreenViewWithDims, but only cd7 and cd11 are written.
     */
    void sendScreenViewWithTwoDims(Context context, String screenName, String dimensionMsisdn,
                                   String category2) {

        if (context == null) {
            return;
        } else if (TextUtils.isEmpty(screenName)) {
            logMissingFields();
        }

        Tracker tracker = getTracker(context);
        tracker.setScreenName(screenName);

        tracker.set("&cd7", dimensionMsisdn);
        tracker.set("&cd11", category2);

        applyCustomDimensions(context, tracker);

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Overwrites the action on this instance, so a later send on the same event also uses
     * "Success".
     */
    public void sendSuccess(Context context) {
        this.action = "Success";
        sendHit(context);
    }

    public TrackingEvent withValue(int value) {
        return this;
    }

    @Override
    public String toString() {
        // Shows 0 when no amount is set.
        int value = amountInSen != null ? amountInSen.getAmountInSen() : 0;
        return "screenName: " + screenName3 + "\t" + "\n" +
                "category: " + category + "\t" + "\n" +
                "label: " + label + "\t" + "\n" +
                "action: " + action + "\t" + "\n" +
                "value: " + value;
    }

    /**
     * The passed action replaces the current one even when it is empty, and in that case sendHit
     * skips the event.
     */
    public void sendWithAction(Context context, String action) {
        this.action = action;
        sendHit(context);
    }

    /**
     * category, category2 and value2 go to dimensions 7, 10 and 11.
     */
    void sendActionWithParams3(Context context, String action, String category, String category2, String value2) {
        this.action = action;
        sendHitWithParams(context, buildCategoryParams(category, category2, value2));
    }

    /**
     * category and value2 go to dimensions 7 and 11.
     */
    void sendActionWithParams2(Context context, String action, String category, String value2) {
        this.action = action;
        sendHitWithParams(context, buildPairParams(category, value2));
    }

    void sendActionWithParams4(Context context, String action, String dimensionMsisdn,
                               String dimensionLoyaltyId, String dimensionSubscribedDate,
                               String label6) {

        this.action = action;
        sendHitWithParams(context, buildDetailParams(dimensionMsisdn, dimensionLoyaltyId,
                dimensionSubscribedDate, label6));
    }

    void sendActionWithParams4Alt(Context context, String action, String label4,
                                  String dimensionLoyaltyId,
                                  String metrics, String metrics2) {

        this.action = action;
        sendHitWithParams(context, buildDetailParamsB(label4, dimensionLoyaltyId, metrics,
                metrics2));
    }

    /**
     * The only path that sets an event value; the four strings go to dimensions 7, 9, 10 and 11.
     */
    void sendActionWithValue(Context context, String action, String label4,
                             String dimensionLoyaltyId, String label6,
                             String label7,
                             int value) {

        this.action = action;
        sendHitWithValue(context, buildDetailParamsC(label4, dimensionLoyaltyId, label6,
                label7), value);
    }

    /**
     * Screen-view event that holds its own screenName; the inherited event fields stay null, so
     * inherited event sends are skipped as incomplete.
     */
    public static class ScreenEvent extends TrackingEvent {

        private final String screenName;

        /**
         * Keeps only the screen name; the screen's category is dropped.
         */
        public ScreenEvent(TrackableScreen screen) {
            super();
            this.screenName = screen.getScreenName();
        }

        public ScreenEvent(String screenName) {
            super();
            this.screenName = screenName;
        }

        public void sendScreenView(Context context) {
            super.sendScreenView(context, screenName);
        }

        void sendScreenViewWithDims(Context context, String dimensionMsisdn,
                                    String dimensionLoyaltyId,
                                    String dimensionSubscribedDate) {
            super.sendScreenViewWithDims(context, screenName, dimensionMsisdn,
                    dimensionLoyaltyId, dimensionSubscribedDate);
        }

        /**
         * screenName2 is passed as the cd7 value while the stored screenName names the screen, so
         * the msisdn from AnalyticsTracker lands in cd7.
         */
        void sendScreenViewWithTwoDims(Context context, String screenName2, String category2) {
            super.sendScreenViewWithTwoDims(context, screenName, screenName2, category2);
        }
    }
}
