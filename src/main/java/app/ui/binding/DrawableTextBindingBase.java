package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.ResourceIdsPrimary;
import app.topup.ui.PaymentAmountDenominationItemViewModel;

/**
 * Base binding of the payment amount denomination item; its implementation maps the views.
 */
public abstract class DrawableTextBindingBase extends ViewDataBinding {

    @Nullable
    protected PaymentAmountDenominationItemViewModel viewModel;

    protected DrawableTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public PaymentAmountDenominationItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PaymentAmountDenominationItemViewModel viewModel);

    /**
     * Inflates the payment amount denomination item; the adapter passes its RecyclerView as parent without attaching.
     */
    @NonNull
    public static DrawableTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DrawableTextBindingBase) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_payment_amount, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

