/*
 * Abstract binding for the item_sos_amount layout. It exposes one TextView, keeps a
 * CreditLoanItemViewModel that getItem returns, leaves setItem to subclasses, and inflates the
 * layout through the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import loan.CreditLoanItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class TextInflateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    // variables
    protected CreditLoanItemViewModel viewModel;

    protected TextInflateBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

    @Nullable
    public CreditLoanItemViewModel getItem() {
        // Returns the stored field as it is, which is null until something assigns it.
        return viewModel;
    }

    public abstract void setItem(@Nullable CreditLoanItemViewModel item);

    @NonNull
    public static TextInflateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextInflateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Attaches the inflated view to root only when attachToRoot is true. The cast requires the
        // layout's binding to extend TextInflateBinding.
        return (TextInflateBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_sos_amount, root, attachToRoot, component
        );
    }
}
