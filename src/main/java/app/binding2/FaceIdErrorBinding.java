/*
 * Declares the bound views of the error layout, including a nested HeaderBinding for its included
 * header, plus uiState and viewModel variables that a subclass sets and binds. The static inflate
 * overloads resolve the layout by LayoutIds.faceid_error, and the constructor only stores the
 * views it is given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.faceid.viewmodel.ErrorViewModel;
import app.LayoutIds;
import app.viewmodel4.UiState;

public abstract class FaceIdErrorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView icon;
    /**
     * A child binding, not a view; the included header keeps its own views and binding pass.
     */
    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView titleView;

    /**
     * Protected so that the subclass's setters and binding pass can reach the variables.
     */
    protected UiState uiState;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView hintView;
    protected ErrorViewModel viewModel;

    @NonNull
    public static FaceIdErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FaceIdErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts whatever binding inflateInternal builds for the faceid_error layout; a binding of
        // another type throws ClassCastException.
        return (FaceIdErrorBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.faceid_error, root, attachToRoot, bindingComponent);
    }

    protected FaceIdErrorBinding(Object _bindingComponent, View _root,
        int localFieldCount
        , AppCompatButton actionButton
        , ImageView icon
        , HeaderBinding headerBinding
        , ImageView logoView
        , TextView titleView
        , TextView subtitleView
        , TextView hintView
        ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.headerBinding = headerBinding;
        this.logoView = logoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
    }

    public abstract void setUiState(@Nullable UiState uiState);
    public abstract void setViewModel(@Nullable ErrorViewModel viewModel);
}
