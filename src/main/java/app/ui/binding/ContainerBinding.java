/*
 * Abstract binding for the top-up method item, exposing its root LinearLayout as container and a
 * nullable TopUpMethodViewModel set through an abstract setter. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import topup.method.TopUpMethodViewModel;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @Nullable
    protected TopUpMethodViewModel viewModel;

    /**
     * Subclasses pass in the LinearLayout, which is kept as the public container field.
     */
    protected ContainerBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.container = linearLayout;
    }

    public static ContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The default component's value is discarded, and a null component is passed to the
        // four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setViewModel(@Nullable TopUpMethodViewModel topUpMethodViewModel);

    public static ContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_topup_method, viewGroup, z, obj);
    }
}
