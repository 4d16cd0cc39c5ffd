package my.com.selmezo.digitalid;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Errors the gateway answered with a code: the message, with the code after it so support can
 * tell which error it was.
 */
public final class ErrorDisplay {

    private ErrorDisplay() {
    }

    /**
     * A code of 0 (no code) is left out; an empty message falls back to the generic error.
     */
    public static void show(Activity activity, int code, String message) {
        String text = TextUtils.isEmpty(message) ? activity.getString(my.com.selmezo.hotlink.production.R.string.digitalid_login_generic_error) : message;
        if (code != 0) {
            text = text + " (" + code + ")";
        }
        ToastHelper.showDialog(activity, "", text, activity.getString(android.R.string.ok), null);
    }
}
