/*
 * Bare data binding base that forwards its constructor arguments to ViewDataBinding and keeps one
 * AppViewModel slot, mBrowseButton, for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AppViewModel;

public abstract class BaseFieldBinding extends ViewDataBinding {

    protected AppViewModel mBrowseButton;

    protected BaseFieldBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
