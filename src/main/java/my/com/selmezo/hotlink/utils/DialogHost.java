package my.com.selmezo.hotlink.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * The activity a dialog-style screen shows its dialogs in.
 */
public interface DialogHost {

    /**
     * Shows the message under the tag; the callback gets the tag back when the dialog closes.
     */
    void showDialog(Context context, String dialogTag, String message, DialogUtils.DialogCallback callback);

    FragmentActivity asFragmentActivity();
}
