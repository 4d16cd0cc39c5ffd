package my.com.selmezo.hotlink.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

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

    /**
     * Shows a dialog with two buttons; each runs its action (which may be null) and closes the
     * dialog. Nothing is shown once the activity is closing.
     */
    public static void showDialog(Activity activity, String title, String message,
                                  String negativeText, Runnable onNegative,
                                  String positiveText, Runnable onPositive) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (onNegative != null) {
                        onNegative.run();
                    }
                })
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                })
                .show();
    }
}
