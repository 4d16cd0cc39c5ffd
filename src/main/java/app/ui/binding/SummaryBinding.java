/*
 * Abstract data-binding holder for a postpaid plan summary item: the subclass constructor supplies
 * two layouts, a RecyclerView and five text views, a concrete subclass implements setViewModel for
 * a PostpaidPlanItemViewModel, and inflate creates an instance from one fixed layout resource with
 * no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.postpaid.plan.PostpaidPlanItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class SummaryBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView title;

    public final TextView subtitle;

    public final LinearLayout footer;

    public final RecyclerView itemList;

    public final TextView amount;

    public final TextView caption;

    public final TextView note;

    /**
     * Set by the subclass's setViewModel; nothing in this base class reads it.
     */
    protected PostpaidPlanItemViewModel viewModel;

    protected SummaryBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, TextView title, TextView subtitle, LinearLayout footer, RecyclerView itemList, TextView amount, TextView caption, TextView note) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.itemList = itemList;
        this.amount = amount;
        this.caption = caption;
        this.note = note;
    }

    public abstract void setViewModel(PostpaidPlanItemViewModel postpaidPlanItemViewModel);

    /**
     * Delegates with a null binding component; unlike the other inflate helpers, no parent or
     * attach flag is taken.
     */
    public static SummaryBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    public static SummaryBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root is returned unattached and its
        // layout parameters from the layout file are not applied; the cast requires this layout to
        // be bound to a subclass of this type.
        return (SummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_postpaid_plan, null, false, bindingComponent);
    }
}
