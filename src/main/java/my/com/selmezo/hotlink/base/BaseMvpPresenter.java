package my.com.selmezo.hotlink.base;

/**
 * Presenter of a BaseMvpDialogActivity screen: attached to the screen, it loads what the screen
 * shows and loads it again when the user retries.
 */
public abstract class BaseMvpPresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Null once the screen is gone.
     */
    public V getView() {
        return view;
    }

    public abstract void loadData();
}
