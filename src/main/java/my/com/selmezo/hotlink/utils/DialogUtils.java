package my.com.selmezo.hotlink.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Helpers for the legacy host activities.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Told when a dialog shown under a tag was closed, with that tag.
     */
    public interface DialogCallback {

        void onDialogDismissed(String dialogTag);
    }

    /**
     * Adds an attached fragment that listens for the activity's updates to the activity's
     * listeners, together with the listeners registered with the activity through
     * CallbackRegistry. Each listener is added once.
     */
    public static void registerListener(Activity activity, Fragment fragment, List<ActivityCallback> listeners) {
        if (fragment instanceof ActivityCallback && !listeners.contains(fragment)) {
            listeners.add((ActivityCallback) fragment);
        }
        for (ActivityCallback listener : CallbackRegistry.getListeners(activity)) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
