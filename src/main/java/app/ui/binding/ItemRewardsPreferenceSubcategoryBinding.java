/*
 * Declares the shared shape of a subcategory row binding: a nullable view model field, an abstract
 * setViewModel that subclasses implement, and two inflate methods that create the binding from the
 * layout item_rewards_preferences_subcategory.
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
import rewards.RewardsPreferenceSubcategoryItemViewModel;

/**
 * Binding for one subcategory row of the rewards preferences.
 */
public abstract class ItemRewardsPreferenceSubcategoryBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read in its executeBindings.
     */
    @Nullable
    protected RewardsPreferenceSubcategoryItemViewModel viewModel;

    protected ItemRewardsPreferenceSubcategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable RewardsPreferenceSubcategoryItemViewModel viewModel);

    @NonNull
    public static ItemRewardsPreferenceSubcategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRewardsPreferenceSubcategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the inflated layout's binding is this class or a subclass, such
        // as ItemRewardsPreferencesSubcategoryBinding.
        return (ItemRewardsPreferenceSubcategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rewards_preferences_subcategory, root, attachToRoot, component);
    }
}
