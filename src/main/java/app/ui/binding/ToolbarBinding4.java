/*
 * Abstract binding for the postpaid plan more-info layout. It holds a MoreInfoViewModel that
 * subclasses assign through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.postpaid.plan.MoreInfoViewModel;
import app.resources2.ResourceIdsPrimary;

/**
 * Base for the more-info layout; inflate creates it detached with the default component unless one is given.
 */
public abstract class ToolbarBinding4 extends ViewDataBinding
{
    protected MoreInfoViewModel viewModel;
    
    protected ToolbarBinding4(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public static ToolbarBinding4 inflate(final LayoutInflater layoutInflater) {
        // Resolves the default component here and passes it on.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ToolbarBinding4 inflate(final LayoutInflater layoutInflater, final Object bindingComponent) {
        // A null parent with attach false leaves adding the root to a hierarchy to the caller. The
        // cast assumes the binding produced for this layout extends this class.
        final ToolbarBinding4 binding = (ToolbarBinding4)ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_postpaid_plan_more_info, null, false, bindingComponent);
        return binding;
    }
    
    public abstract void setViewModel(final MoreInfoViewModel p0);
}
