package my.com.selmezo.hotlink.utils;

import androidx.fragment.app.FragmentActivity;

/**
 * The activity that shows a controller's dialogs, and is told when one is cancelled.
 */
public interface DialogControllerListener {

    FragmentActivity asFragmentActivity();

    void onCancel();
}
