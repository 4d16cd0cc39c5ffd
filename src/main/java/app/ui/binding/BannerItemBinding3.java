/*
 * Abstract data-binding holder for a banner row: the subclass constructor hands in the seven child
 * views, inflate builds an instance from one fixed layout resource through
 * ViewDataBinding.inflateInternal, and a concrete subclass implements setViewModel to push a
 * BannerViewModel into those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rewards2.BannerViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class BannerItemBinding3 extends ViewDataBinding {

    public final ImageView arrow;

    public final ImageView badge;

    public final TextView description;

    public final ImageView icon;

    public final TextView name;

    public final TextView price;

    public final TextView status;

    /**
     * Holds the model stored by the subclass's setViewModel; nothing in this base class reads it.
     */
    protected BannerViewModel viewModel;

    protected BannerItemBinding3(Object bindingComponent, View view, int localFieldCount, ImageView icon, ImageView badge, ImageView arrow, TextView name, TextView description, TextView price, TextView status) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.arrow = arrow;
        this.name = name;
        this.description = description;
        this.price = price;
        this.status = status;
    }

    public abstract void setViewModel(BannerViewModel bannerViewModel);

    /**
     * Delegates with a null binding component; attachToParent decides whether the inflated root is
     * added to viewGroup.
     */
    public static BannerItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    public static BannerItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only if this layout resource is bound to a subclass of this type,
        // otherwise a ClassCastException is thrown here.
        return (BannerItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_rewards_revamp_voucher_claimed, viewGroup, attachToParent, bindingComponent);
    }
}
