package app.core.shared.lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a BaseMvpActivity layout, and the screen's presenter, which the list adapters read
 * their rows from. Subclasses have a static bind(View) that finds their views in the layout.
 */
public abstract class MvpBinding<P> implements ViewBinding {

    private final View root;
    private P presenter;

    protected MvpBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
