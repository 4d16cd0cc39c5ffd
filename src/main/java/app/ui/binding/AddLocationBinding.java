/*
 * ViewDataBinding subclass with no view fields, only a NetworkCheckerViewModel field; the
 * constructor passes the component, root and observed-field count straight to ViewDataBinding, and
 * concrete bindings supply setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.location.NetworkCheckerViewModel;

/**
 * Base binding for the add-location panel of the network checker.
 */
public abstract class AddLocationBinding extends ViewDataBinding {

    protected NetworkCheckerViewModel viewModel;

    protected AddLocationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(NetworkCheckerViewModel viewModel);
}
