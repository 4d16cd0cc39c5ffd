package my.com.selmezo.hotlink.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The listeners registered with an activity, held weakly so that a listener referencing its
 * activity does not keep it alive.
 */
public final class CallbackRegistry {

    private static final Map<Activity, Set<ActivityCallback>> LISTENERS = new WeakHashMap<>();

    private CallbackRegistry() {
    }

    /**
     * Registering the same listener twice keeps one entry.
     */
    public static synchronized void register(Activity activity, ActivityCallback listener) {
        Set<ActivityCallback> listeners = LISTENERS.get(activity);
        if (listeners == null) {
            listeners = Collections.newSetFromMap(new WeakHashMap<>());
            LISTENERS.put(activity, listeners);
        }
        listeners.add(listener);
    }

    public static synchronized List<ActivityCallback> getListeners(Activity activity) {
        Set<ActivityCallback> listeners = LISTENERS.get(activity);
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }
}
