/*
 * Abstract data-binding class for criteriaItemLayout that keeps a CriteriaItemModel, exposes it
 * through a getter, and leaves applying it to subclasses through setViewModel. It holds no view
 * references, and inflation goes through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.segment.CriteriaItemModel;

public abstract class ItemBinding7 extends ViewDataBinding {
    protected CriteriaItemModel viewModel;

    public abstract void setViewModel(CriteriaItemModel viewModel);

    public CriteriaItemModel getViewModel() {
        return viewModel;
    }

    protected ItemBinding7(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Looks up the default component without using it and forwards a null component to the
     * four-argument overload.
     */
    public static ItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToRoot, null);
    }

    public static ItemBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return (ItemBinding7) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.criteriaItemLayout, parent, attachToRoot, bindingComponent);
    }
}
