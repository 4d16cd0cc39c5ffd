/*
 * Inflates the item_pass_product layout and holds typed references to its title, price, discount
 * and footer views, including an ObliqueStrikeTextView for oldPriceText. A PassDetailViewModel
 * reaches the subclass through setViewModel; the two inflate overloads differ only in whether a
 * binding component is supplied.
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

import app.internet.passes.PassDetailViewModel;
import app.resources2.ResourceIdsPrimary;
import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;

public abstract class PlanDetailBinding extends ViewDataBinding {

    public final TextView discountText;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    public final LinearLayout priceLayout;

    public final TextView priceText;

    public final RelativeLayout rootLayout;

    public final TextView titleText;

    public final RelativeLayout discountLayout;

    public final ObliqueStrikeTextView oldPriceText;

    protected PassDetailViewModel viewModel;

    /**
     * Arguments are matched by position: root, title, price layout, price, old price, discount
     * layout, discount, footer layout, footer. Four TextViews and same-typed layouts mean a
     * reordered call compiles but binds the wrong views.
     */
    protected PlanDetailBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, TextView textView2, ObliqueStrikeTextView obliqueStrikeTextView, RelativeLayout relativeLayout2, TextView textView3, LinearLayout linearLayout2, TextView textView4) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.priceLayout = linearLayout;
        this.priceText = textView2;
        this.oldPriceText = obliqueStrikeTextView;
        this.discountLayout = relativeLayout2;
        this.discountText = textView3;
        this.footerLayout = linearLayout2;
        this.footerText = textView4;
    }

    public static PlanDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The default component is fetched but not used; null is what reaches inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * z is attachToParent; when true the inflated root joins viewGroup at once.
     */
    public static PlanDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (PlanDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_pass_product, viewGroup, z, obj);
    }

    public abstract void setViewModel(PassDetailViewModel passDetailViewModel);
}
