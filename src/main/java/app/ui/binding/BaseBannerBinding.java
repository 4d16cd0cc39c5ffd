package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.ResourceIdsPrimary;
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

    /**
     * Inflates the data loan banner item; the adapter passes its RecyclerView as parent without attaching.
     */
    @NonNull
    public static BaseBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (BaseBannerBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_sos_internet_amount, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

