/*
 * Holds the view references and the UiState variable for the loading toolbar layout and exposes
 * static inflate helpers; the concrete subclass implements setViewModel and does all binding work.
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

public abstract class LoadingToolbarBinding extends ViewDataBinding {

    public final View toolbarContainer;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    /**
     * Null until setViewModel runs; the subclass reads it when bindings execute.
     */
    protected UiState viewModel;

    protected LoadingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View toolbarContainer, ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(UiState viewModel);

    public static LoadingToolbarBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static LoadingToolbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attach set to false, so the caller is responsible for
        // placing the returned root view.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.loading_toolbar, null, false, bindingComponent);
    }
}
