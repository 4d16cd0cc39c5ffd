package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import loan.DataLoanItemViewModel;

/**
 * Base binding of the data loan banner item; its implementation maps the views.
 */
public abstract class BaseBannerBinding extends ViewDataBinding {

    @NonNull
    public final TextView size;
    @Nullable
    protected DataLoanItemViewModel viewModel;

    protected BaseBannerBinding(Object bindingComponent, View root, int localFieldCount, TextView size) {
        super(bindingComponent, root, localFieldCount);
        this.size = size;
    }

    public abstract void setViewModel(@Nullable DataLoanItemViewModel viewModel);
}

