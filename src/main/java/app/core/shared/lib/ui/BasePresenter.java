package app.core.shared.lib.ui;

/**
 * Presenter of a BaseMvpActivity screen; it talks to its screen through the view it is attached
 * to.
 */
public abstract class BasePresenter<V> {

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
}
