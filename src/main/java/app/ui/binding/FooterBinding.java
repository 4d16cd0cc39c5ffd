/*
 * Abstract binding with no view fields of its own; subclasses receive a NetworkCheckerViewModel
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.location.NetworkCheckerViewModel;

public abstract class FooterBinding extends ViewDataBinding {

    protected NetworkCheckerViewModel viewModel;

    protected FooterBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(NetworkCheckerViewModel networkCheckerViewModel);
}
