/*
 * Abstract data-binding class for layout_troubleshoot_action_item. It exposes three icons (left,
 * center and right) and five text views for the title, subtitle, price, discount and footer. It
 * keeps a TroubleshootActionViewModel in mViewModel for subclasses to bind. Instances are built by
 * the inflate pair, which delegates to ViewDataBinding.inflateInternal with that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import troubleshoot.TroubleshootActionViewModel;

public abstract class ProductBinding extends ViewDataBinding {
    public final ImageView centerIcon;
    public final TextView discountText;
    public final TextView footerText;
    public final ImageView leftIcon;
    public final TextView priceText;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    protected TroubleshootActionViewModel mViewModel;

    /**
     * The eight views arrive with the icons first and the text views after them, and each is
     * stored exactly as passed, with no null checks.
     */
    protected ProductBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, TextView titleText, TextView subtitleText, TextView priceText, TextView discountText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(TroubleshootActionViewModel viewModel);

    /**
     * Drops the result of getDefaultComponent and passes null, so the binding is created with no
     * binding component.
     */
    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToRoot, null);
    }

    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return (ProductBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_troubleshoot_action_item, parent, attachToRoot, bindingComponent);
    }
}
