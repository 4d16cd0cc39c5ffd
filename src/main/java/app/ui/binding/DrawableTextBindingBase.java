package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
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
}

