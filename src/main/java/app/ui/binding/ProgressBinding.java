/*
 * Abstract data binding for a progress layout with title, subtitle and value text, an icon, a
 * badge and a circular Material progress indicator, typed to a ProgressViewModel. Its inflate pair
 * builds the layout through ViewDataBinding.inflateInternal. getViewModel returns the protected
 * field, and setViewModel is left to the concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources2.ResourceIdsPrimary;
import ui.listener.ProgressViewModel;

public abstract class ProgressBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final CircularProgressIndicator progressIndicator;
    protected ProgressViewModel viewModel;

    protected ProgressBinding(Object arg1, View arg2, int arg3, TextView arg4, TextView arg5, TextView arg6, ImageView arg7, ImageView arg8, CircularProgressIndicator arg9) {
        super(arg1, arg2, arg3);
        this.titleView = arg4;
        this.subtitleView = arg5;
        this.valueView = arg6;
        this.iconView = arg7;
        this.badgeView = arg8;
        this.progressIndicator = arg9;
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation passes the default component to the overload.
        Object defaultComponent = DataBindingUtil.getDefaultComponent();
        return ProgressBinding.inflate(inflater, root, attachToRoot, defaultComponent);
    }

    /**
     * root supplies layout parameters; with attachToRoot true, the inflated view is also added to
     * it.
     */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProgressBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.progressLayout, root, attachToRoot, component);
    }

    /**
     * Returns null until a view model has been assigned to the protected field.
     */
    public ProgressViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ProgressViewModel arg1);
}
