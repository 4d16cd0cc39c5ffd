/*
 * Base class for the partner-icon item binding. It keeps the current PartnerIconViewModel for its
 * subclass to bind, and its two inflate entry points both create the binding for
 * item_partner_icons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.viewmodel.lifestyle.PartnerIconViewModel;

/**
 * Binding for one partner icon of the lifestyle partner row.
 */
public abstract class PartnerIconBinding extends ViewDataBinding {

    @Nullable
    protected PartnerIconViewModel viewModel;

    protected PartnerIconBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public PartnerIconViewModel getViewModel() {
        // Null until setViewModel has been called.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PartnerIconViewModel viewModel);

    @NonNull
    public static PartnerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartnerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for item_partner_icons is a PartnerIconBinding. The
        // component is passed on to the framework for use during binding.
        return (PartnerIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_partner_icons, root, attachToRoot, component);
    }
}
