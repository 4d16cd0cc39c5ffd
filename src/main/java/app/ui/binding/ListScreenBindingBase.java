package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import bills.BillsViewModel;

/**
 * Base binding of the bills list screen; its implementation maps the views.
 */
public abstract class ListScreenBindingBase extends ViewDataBinding {

    @Nullable
    protected BillsViewModel billsViewModel;

    protected ListScreenBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable BillsViewModel viewModel);
}
