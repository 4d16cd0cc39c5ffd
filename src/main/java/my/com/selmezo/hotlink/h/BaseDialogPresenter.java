package my.com.selmezo.hotlink.h;

import app.core.shared.lib.ui.BasePresenter;
import my.com.selmezo.hotlink.utils.DialogHost;

/**
 * Presenter of a dialog-style screen: attached to the activity that hosts it, it decides which of
 * the screen's dialogs end the screen when they close.
 */
public abstract class BaseDialogPresenter<V extends DialogHost> extends BasePresenter<V> {

    /**
     * Whether closing the dialog shown under this tag ends the screen.
     */
    protected abstract boolean closesScreen(String dialogTag);

    /**
     * Nothing happens once the view is detached.
     */
    public void onDialogDismissed(String dialogTag) {
        V view = getView();
        if (view != null && closesScreen(dialogTag)) {
            view.asFragmentActivity().finish();
        }
    }
}
