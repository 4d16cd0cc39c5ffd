/*
 * Abstract binding for the reentry point item, with title and subtitle TextViews and a nullable
 * ReentryPointItemViewModel set through an abstract setter. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.reentry.ReentryPointItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Nullable
    protected ReentryPointItemViewModel viewModel;

    /**
     * The first TextView becomes the title and the second the subtitle, so subclasses must pass
     * them in that order.
     */
    protected TwoTextBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static TwoTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The default component's value is discarded, and null is forwarded as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setViewModel(@Nullable ReentryPointItemViewModel reentryPointItemViewModel);

    public static TwoTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (TwoTextBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_njj_reentry_point, viewGroup, z, obj);
    }
}
