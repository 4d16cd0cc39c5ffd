package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import brilanix.BrilaNixViewModel;

/**
 * Base binding exposing one divider view and a BrilaNixViewModel slot.
 */
public abstract class DividerBinding extends ViewDataBinding {
    // views
    public final View divider;
    protected BrilaNixViewModel viewModel;

    protected DividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }
}
