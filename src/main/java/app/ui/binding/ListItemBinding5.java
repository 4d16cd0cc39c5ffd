/*
 * Abstract binding for a list item bound to an ActionItemViewModel. Subclasses implement setModel,
 * getModel returns whatever the protected field holds, and the inflate overloads build the binding
 * from ResourceIdsPrimary.listItemLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import roaming.ActionItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ListItemBinding5 extends ViewDataBinding {
    // Variables
    protected ActionItemViewModel model;

    protected ListItemBinding5(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ListItemBinding5 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form passes a null binding component, which means the default one.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ListItemBinding5 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent,
                                           @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent; otherwise parent only
        // supplies layout params for the root.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.listItemLayout, parent, attachToParent, bindingComponent);
    }

    public abstract void setModel(@Nullable ActionItemViewModel model);

    /**
     * Returns null until something assigns the field.
     */
    public ActionItemViewModel getModel() {
        return model;
    }
}
