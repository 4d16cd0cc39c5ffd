package my.com.selmezo.hotlink.n;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import my.com.selmezo.hotlink.model.HotlinkErrorModel;

/**
 * Shows a legacy screen's error to the user as a dialog with its title and message.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * Does nothing when the activity is already closing or there is no error to show.
     */
    public static void handle(Activity activity, HotlinkErrorModel error) {
        if (activity == null || activity.isFinishing() || error == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(error.getTitle())
                .setMessage(error.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
