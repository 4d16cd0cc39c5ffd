/*
 * Abstract binding for an e-statement detail item layout. It exposes no views, only an
 * EStatementDetailViewModel that is set through the abstract setModel and read back through
 * getModel. The static inflate methods inflate the estatementDetailItem layout and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.estatement.EStatementDetailViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ItemBinding4 extends ViewDataBinding {

    protected EStatementDetailViewModel model;

    protected ItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable EStatementDetailViewModel model);

    /**
     * Returns whatever a subclass has stored, which is null before any model is set.
     */
    public EStatementDetailViewModel getModel() {
        return model;
    }

    @NonNull
    public static ItemBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. The cast requires the
        // layout's binding to extend ItemBinding4.
        return (ItemBinding4) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.estatementDetailItem, root, attachToRoot, bindingComponent);
    }

}
