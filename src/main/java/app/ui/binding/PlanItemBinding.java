/*
 * Abstract binding for a list item showing a plan or pass: title, subtitle, price, footer, a
 * struck-through text, a badge and a details container. It holds a PassItemViewModel that
 * subclasses set through the abstract setter. Static inflate methods build it from a fixed layout
 * resource through inflateInternal.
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
import app.ui.passes.PassItemViewModel;
import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;

public abstract class PlanItemBinding extends ViewDataBinding {
    public final RelativeLayout badgeLayout;
    public final TextView footerView;
    public final LinearLayout detailsLayout;
    public final TextView priceView;
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;
    public final ObliqueStrikeTextView strikeText;
    public final TextView titleView;
    protected PassItemViewModel viewModel;

    /**
     * The arguments map in order to root, title, subtitle, strike text, badge, price, details and
     * footer.
     */
    protected PlanItemBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, TextView textView, TextView textView2, ObliqueStrikeTextView obliqueStrikeTextView, RelativeLayout relativeLayout2, TextView textView3, LinearLayout linearLayout, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.strikeText = obliqueStrikeTextView;
        this.badgeLayout = relativeLayout2;
        this.priceView = textView3;
        this.detailsLayout = linearLayout;
        this.footerView = textView4;
    }

    /**
     * The result of getDefaultComponent is discarded, and null is passed as the binding component.
     * z is forwarded as the attach-to-parent flag.
     */
    public static PlanItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static PlanItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object bindingComponent) {
        // item_pass_other_product is the layout this binding inflates; the cast assumes the
        // layout's generated binding extends this class.
        return (PlanItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_pass_other_product, viewGroup, z, bindingComponent);
    }

    /**
     * Returns whatever a subclass stored; this is null until setViewModel has assigned the field.
     */
    public PassItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(PassItemViewModel passItemViewModel);
}
