package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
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
}

