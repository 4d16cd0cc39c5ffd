// Stand-in for the Insider analytics and push SDK's entry point (com.pelteno.insider.Insider), not
// the real SDK. Events, user attributes and identifiers are written into the stored session payload
// in the SDK's preferences, which SessionPayloadWorker later hands to SessionSender.
package com.pelteno.insider;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;

public class Insider {

    public static final Insider Instance = new Insider();

    private Context context;
    private String partnerName;
    private InsiderCallback callback;
    private Class<?> splashActivity;
    private final InsiderUser currentUser = new InsiderUser(this);

    private Insider() {
    }

    public void init(Application application, String partnerName) {
        this.context = application.getApplicationContext();
        this.partnerName = partnerName;
        DebugConfig.debugMode = preferences().getBoolean(PrefsKey.DEBUG_MODE.getKey(), false);
        SdkLogger.logWithMessage(LogMessage.sdkInitialized, Log.INFO, partnerName);
    }

    public void registerInsiderCallback(InsiderCallback callback) {
        this.callback = callback;
    }

    public void setSplashActivity(Class<?> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(this, name);
    }

    /** The SDK is frozen until init has given it a context. */
    public boolean isSdkFrozen() {
        return context == null;
    }

    /** Records an Insider push as delivered, with its data, in the session payload. */
    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
        try {
            JSONObject event = new JSONObject();
            event.put("event_name", "push_delivered");
            event.put("timestamp", System.currentTimeMillis());
            event.put("event_params", new JSONObject(remoteMessage.getData()));
            addEvent(event);
        } catch (Exception e) {
            putException(e);
        }
    }

    public void putException(Exception e) {
        SdkLogger.logWithMessage(LogMessage.exception, Log.ERROR, Log.getStackTraceString(e));
    }

    private SharedPreferences preferences() {
        return SharedPreferencesHelper.getPreferences(context, SdkPrefsKey.INSIDER.getValue());
    }

    /** Adds an event to the stored session payload and queues the payload to be sent. */
    synchronized void addEvent(JSONObject event) {
        update(payload -> {
            JSONArray events = payload.optJSONArray("events");
            if (events == null) {
                events = new JSONArray();
                payload.put("events", events);
            }
            events.put(event);
        });
    }

    /** Puts value under key in the payload section (attributes, identifiers); a null value removes it. */
    synchronized void putValue(String section, String key, Object value) {
        update(payload -> {
            JSONObject values = payload.optJSONObject(section);
            if (values == null) {
                values = new JSONObject();
                payload.put(section, values);
            }
            values.put(key, value);
        });
    }

    synchronized void removeSection(String section) {
        update(payload -> payload.remove(section));
    }

    private interface PayloadChange {
        void apply(JSONObject payload) throws Exception;
    }

    private void update(PayloadChange change) {
        if (isSdkFrozen()) {
            SdkLogger.log(LogMessage.sdkNotInitialized, Log.WARN);
            return;
        }
        try {
            SharedPreferences prefs = preferences();
            String key = PrefsKey.STORED_LATEST_SESSION_DATA.getKey();
            String stored = prefs.getString(key, null);
            JSONObject payload = stored == null || stored.isEmpty() ? new JSONObject() : new JSONObject(stored);
            payload.put("partner_name", partnerName);
            change.apply(payload);
            prefs.edit().putString(key, payload.toString()).apply();
            SessionPayloadWorker.enqueueWork(context);
        } catch (Exception e) {
            putException(e);
        }
    }
}
