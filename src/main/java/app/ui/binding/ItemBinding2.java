/*
 * Abstract binding for the bills statement item, with a nullable StatementItemViewModel set
 * through an abstract setter. Both static inflate methods end in ViewDataBinding.inflateInternal
 * with that layout id, and the result is cast to ItemBinding2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import jaltania.StatementItemViewModel;

public abstract class ItemBinding2 extends ViewDataBinding {

    @Nullable
    protected StatementItemViewModel viewModel;

    protected ItemBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The default component's value is discarded, and null is forwarded as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public abstract void setViewModel(@Nullable StatementItemViewModel statementItemViewModel);

    public static ItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_bills_statement, viewGroup, z, obj);
    }
}
