/*
 * Abstract binding for the item_reward_internet_pass layout. It exposes ten views as public final
 * fields, among them an ObliqueStrikeTextView, and holds an ItemViewModel for subclasses. setItem
 * is left abstract, and the two inflate overloads create the layout through the data-binding
 * library without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.com.selmezo.maxishotlinkui.util.ObliqueStrikeTextView;

import app.resources2.ResourceIdsPrimary;
import app.shop.ItemViewModel;

public abstract class PriceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final ObliqueStrikeTextView strikePriceView;
    @NonNull
    public final RelativeLayout priceLayout;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView footerView;
    // variables
    protected ItemViewModel viewModel;

    protected PriceBinding(Object bindingComponent, View view, int localFieldCount
            , RelativeLayout rootLayout
            , TextView nameView
            , TextView originalPriceView
            , ObliqueStrikeTextView strikePriceView
            , RelativeLayout priceLayout
            , TextView discountView
            , LinearLayout detailsLayout
            , TextView infoView
            , TextView captionView
            , TextView footerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.originalPriceView = originalPriceView;
        this.strikePriceView = strikePriceView;
        this.priceLayout = priceLayout;
        this.discountView = discountView;
        this.detailsLayout = detailsLayout;
        this.infoView = infoView;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    /**
     * Subclasses decide how the item is stored and which of the views it updates.
     */
    public abstract void setItem(@Nullable ItemViewModel item);

    @NonNull
    public static PriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component when the caller has none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a detached view. With no
        // parent, LayoutInflater has nothing to build layout parameters from, so the caller must
        // supply them when adding the view. The cast requires the layout's binding to extend
        // PriceBinding.
        return (PriceBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_reward_internet_pass, null, false, component
        );
    }
}
