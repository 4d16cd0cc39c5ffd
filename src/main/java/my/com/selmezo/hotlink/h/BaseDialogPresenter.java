package my.com.selmezo.hotlink.h;

import my.com.selmezo.hotlink.utils.DialogHost;

/**
 * Presenter of a dialog-style screen: attached to the activity that hosts it, it decides which of
 * the screen's dialogs end the screen when they close.
 */
public abstract class BaseDialogPresenter<V extends DialogHost> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * Whether closing the dialog shown under this tag ends the screen.
     */
    protected abstract boolean closesScreen(String dialogTag);

    /**
     * Nothing happens once the view is detached.
     */
    public void onDialogDismissed(String dialogTag) {
        if (view != null && closesScreen(dialogTag)) {
            view.asFragmentActivity().finish();
        }
    }
}
