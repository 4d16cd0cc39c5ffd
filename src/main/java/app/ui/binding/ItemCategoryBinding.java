package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.ResourceIdsPrimary;
import app.rewards.CategoryTabViewModel;

/**
 * Base binding of the category tab item; its implementation maps the views.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {

    @Nullable
    protected CategoryTabViewModel viewModel;

    protected ItemCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable CategoryTabViewModel viewModel);

    /**
     * Inflates the category tab item with no parent; the adapter's RecyclerView adds the root.
     */
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return (ItemCategoryBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_rewards_browse_category, null, false, DataBindingUtil.getDefaultComponent());
    }
}

