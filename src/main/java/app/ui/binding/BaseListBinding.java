/*
 * Abstract data binding base that forwards construction to ViewDataBinding and requires each
 * subclass to accept a VoucherViewModel through setViewModel; mViewModel gives subclasses a place
 * to keep it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import voucher.VoucherViewModel;

public abstract class BaseListBinding extends ViewDataBinding {

    protected VoucherViewModel mViewModel;

    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(VoucherViewModel viewModel);
}
