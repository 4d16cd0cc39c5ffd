package my.com.selmezo.digitalid;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sign-in screens' dialogs, the numbers they call, and the events they post to the app
 * (such as the session to save).
 */
public final class ToastHelper {

    /**
     * Receives what the sign-in screens post.
     */
    public interface EventListener {
        void onEvent(Object event);
    }

    private static final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private ToastHelper() {
    }

    public static void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public static void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Hands the event to every listener, in the order they were added; with none, it is dropped.
     */
    public static void postEvent(Object event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * A dialog with one button; an empty title shows none. The action, if any, runs when the
     * button is pressed.
     */
    public static void showDialog(Context context, String title, String message, String positiveText, Runnable onPositive) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * A dialog asking to go on or not; each button runs its action. Cancelling the dialog counts
     * as the negative answer.
     */
    public static void showDecisionDialog(Context context, String title, String message,
                                          String positiveText, Runnable onPositive,
                                          String negativeText, Runnable onNegative) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> onPositive.run())
                .setNegativeButton(negativeText, (dialog, which) -> onNegative.run())
                .setOnCancelListener(dialog -> onNegative.run())
                .show();
    }

    /**
     * The number as it goes after "tel:" in a call intent: a "tel:" already in front is dropped,
     * and characters such as "#" are encoded, so "tel:*100#" gives "*100%23".
     */
    public static String formatNumber(String number) {
        String plain = number.startsWith("tel:") ? number.substring(4) : number;
        return Uri.encode(plain.trim(), "+*");
    }
}
