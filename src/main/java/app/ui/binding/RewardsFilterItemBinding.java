/*
 * Abstract binding for a rewards filter list item with no view references, holding a
 * RewardsFilterItemViewModel set through an abstract setter. Static inflate methods create it from
 * the item_rewards_filter layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.detail.RewardsFilterItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class RewardsFilterItemBinding extends ViewDataBinding {
    protected RewardsFilterItemViewModel mViewModel;

    protected RewardsFilterItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * The default component lookup result is unused, and null is passed as the binding component.
     */
    public static RewardsFilterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static RewardsFilterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object bindingComponent) {
        // z is the attach-to-parent flag for viewGroup; the cast assumes the inflated layout's
        // binding is of this type.
        return (RewardsFilterItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_rewards_filter, viewGroup, z, bindingComponent);
    }

    /**
     * Subclasses implement this to store the item view model and schedule a rebind.
     */
    public abstract void setViewModel(RewardsFilterItemViewModel rewardsFilterItemViewModel);
}
