/*
 * Abstract binding base for the ResourceIdsPrimary.listItem layout. It has no view fields, only a
 * protected FnfHeaderViewModel and an abstract setter. Its static inflate helpers go through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import fnf.FnfHeaderViewModel;

public abstract class ListItemBinding4 extends ViewDataBinding {
    protected FnfHeaderViewModel mViewModel;

    protected ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so callers can set the model through this base type. Storing it in mViewModel and
     * any rebind are left to the subclass.
     */
    public abstract void setViewModel(FnfHeaderViewModel viewModel);

    public static ListItemBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ListItemBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for listItem does not extend
        // ListItemBinding4. component may be null, which the shorter overload always passes.
        return (ListItemBinding4) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.listItem, root, attachToRoot, component);
    }
}
