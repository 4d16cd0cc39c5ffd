package my.com.selmezo.hotlink.base;

import app.core.shared.lib.ui.BasePresenter;

/**
 * Presenter of a BaseMvpDialogActivity screen: attached to the screen, it loads what the screen
 * shows and loads it again when the user retries.
 */
public abstract class BaseMvpPresenter<V> extends BasePresenter<V> {

    public abstract void loadData();
}
