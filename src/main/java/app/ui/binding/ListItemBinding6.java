/*
 * Abstract binding for the detail-item layout. It inflates through
 * ViewDataBinding.inflateInternal, casts the result to this type, and leaves assigning the
 * DetailViewModel to subclasses via setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.detail.DetailViewModel;

public abstract class ListItemBinding6 extends ViewDataBinding
{
    protected DetailViewModel viewModel;
    
    protected ListItemBinding6(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public static ListItemBinding6 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(layoutInflater, viewGroup, b, null);
    }
    
    public static ListItemBinding6 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object bindingComponent) {
        // The cast assumes the binding produced for this layout extends this class. The flag b
        // decides whether the inflated root is attached to viewGroup.
        final ListItemBinding6 binding = (ListItemBinding6)ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.detailItem, viewGroup, b, bindingComponent);
        return binding;
    }
    
    public abstract void setViewModel(final DetailViewModel p0);
}
