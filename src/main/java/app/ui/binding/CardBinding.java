/*
 * Abstract binding for the rewards preferences category item, with a nullable
 * RewardsCategoryViewModel set through an abstract setter. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id, and the result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import rewards.RewardsCategoryViewModel;

public abstract class CardBinding extends ViewDataBinding {

    @Nullable
    protected RewardsCategoryViewModel viewModel;

    protected CardBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The value from getDefaultComponent is discarded, and null is passed on as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setViewModel(@Nullable RewardsCategoryViewModel rewardsCategoryViewModel);

    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CardBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_rewards_preferences_category, viewGroup, z, obj);
    }
}
