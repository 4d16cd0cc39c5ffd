/*
 * Abstract data binding base for a list item with a label, a value text, a relative-layout
 * container and a footer row, bound to a PrepaidRoamingPlanViewModel. The static inflate methods
 * create the concrete binding from the item_prepaid_roaming_plan layout via
 * ViewDataBinding.inflateInternal; getViewModel returns the protected field, which is null until a
 * subclass assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.roaming2.PrepaidRoamingPlanViewModel;

public abstract class SummaryItemBinding extends ViewDataBinding {

    public final LinearLayout mFooter;
    public final RelativeLayout mRoot;

    public final TextView mLabelText;

    public final TextView mValueText;

    protected PrepaidRoamingPlanViewModel mViewModel;

    protected SummaryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView label, TextView value, RelativeLayout container, LinearLayout footer) {
        super(bindingComponent, root, localFieldCount);
        mLabelText = label;
        mValueText = value;
        mRoot = container;
        mFooter = footer;
    }

    public static SummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, parent, attached, null);
    }

    public static SummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached, Object bindingComponent) {
        // parent supplies layout params; when attached is true the new root is added to it
        // immediately.
        return (SummaryItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_prepaid_roaming_plan, parent, attached, bindingComponent);
    }

    public PrepaidRoamingPlanViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(PrepaidRoamingPlanViewModel viewModel);
}
