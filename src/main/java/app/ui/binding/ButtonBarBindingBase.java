/*
 * Abstract binding for the past rewards item that adds no view fields. It keeps a nullable
 * PastRewardsItemViewModel, which the implementation's setViewModel writes and getViewModel
 * returns, and forwards its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.rewards2.PastRewardsItemViewModel;

/**
 * Base binding of the past rewards item; its implementation maps the views.
 */
public abstract class ButtonBarBindingBase extends ViewDataBinding {

    @Nullable
    protected PastRewardsItemViewModel viewModel;

    protected ButtonBarBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public PastRewardsItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PastRewardsItemViewModel viewModel);
}

