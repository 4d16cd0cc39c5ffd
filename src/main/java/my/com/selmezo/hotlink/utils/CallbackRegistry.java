package my.com.selmezo.hotlink.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The listeners registered with an activity, kept for as long as the activity lives.
 */
public final class CallbackRegistry {

    private static final Map<Activity, List<ActivityCallback>> LISTENERS = new WeakHashMap<>();

    private CallbackRegistry() {
    }

    /**
     * Registering the same listener twice keeps one entry.
     */
    public static synchronized void register(Activity activity, ActivityCallback listener) {
        List<ActivityCallback> listeners = LISTENERS.get(activity);
        if (listeners == null) {
            listeners = new ArrayList<>();
            LISTENERS.put(activity, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized List<ActivityCallback> getListeners(Activity activity) {
        List<ActivityCallback> listeners = LISTENERS.get(activity);
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }
}
