/*
 * Holds the three view references and the UiState variable for the alt loading toolbar layout, and
 * offers static helpers that inflate it; a concrete subclass supplies setViewModel and all binding
 * work.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;

public abstract class AltLoadingToolbarBinding extends ViewDataBinding {

    public final View toolbarContainer;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    /**
     * Stays null until the subclass's setViewModel assigns it; it is read when bindings execute.
     */
    protected UiState viewModel;

    protected AltLoadingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View toolbarContainer, ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(UiState viewModel);

    public static AltLoadingToolbarBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static AltLoadingToolbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attach set to false, so the returned binding's root is
        // detached and the caller must add it to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.alt_loading_toolbar, null, false, bindingComponent);
    }
}
