/*
 * Keeps typed references to the views of the document summary layout: positive and negative
 * buttons, four selection item includes, a header include, an icon, a divider and four text views.
 * It is created through the static inflate methods. Callers then pass a UiState and a
 * SummaryViewModel through the abstract setters, and the protected fields of matching types hold
 * those values.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.viewmodel4.UiState;
import app.faceid.viewmodel.SummaryViewModel;

public abstract class DocumentSummaryBinding extends ViewDataBinding {

    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final SelectionItemBinding item1;
    public final SelectionItemBinding item2;
    public final SelectionItemBinding item3;
    public final SelectionItemBinding item4;
    public final HeaderBinding header;
    public final ImageView icon;
    public final View divider;

    public final TextView title;
    public final TextView subtitle;
    public final TextView hint;
    public final TextView footer;

    protected UiState viewModel;
    protected SummaryViewModel summaryState;

    protected DocumentSummaryBinding(
            Object obj, View view, int i,
            AppCompatButton button,
            AppCompatButton button2,
            SelectionItemBinding item1,
            SelectionItemBinding item2,
            SelectionItemBinding item3,
            SelectionItemBinding item4,
            HeaderBinding headerbinding,
            ImageView imageview,
            View view2,
            TextView title,
            TextView subtitle,
            TextView hint,
            TextView footer) {
        // The int is the base class's count of observed fields. button and button2 become
        // positiveButton and negativeButton in that order, and the four items keep their argument
        // order.
        super(obj, view, i);
        positiveButton = button;
        negativeButton = button2;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        header = headerbinding;
        icon = imageview;
        divider = view2;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.footer = footer;
    }

    public static DocumentSummaryBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutinflater, viewgroup, flag, null);
    }

    /**
     * Inflates LayoutIds.documentSummary under viewgroup, attaching only when flag is true. The
     * cast fails unless that layout's binding extends this class.
     */
    public static DocumentSummaryBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, Object obj) {
        return (DocumentSummaryBinding) ViewDataBinding.inflateInternal(layoutinflater, LayoutIds.documentSummary, viewgroup, flag, obj);
    }

    public abstract void setViewModel(UiState uistate);

    /**
     * In DocumentSummaryBindingImpl, the SummaryViewModel given here receives both button clicks
     * and is handed to all four items as their callback.
     */
    public abstract void setSummaryState(SummaryViewModel viewmodelsummaryviewmodel);

}
