/*
 * Abstract data-binding holder for a promo history item with an image and four text views, bound
 * to a PromoItem and inflated from promoItemLayout.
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
import rewards.history.PromoItem;

public abstract class InfoItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView detailText;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    protected PromoItem viewModel;

    protected InfoItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView imageView,
                              final TextView detailText, final TextView footerText, final TextView subtitleText, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.detailText = detailText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static InfoItemBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                          final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards the parent and attach flag unchanged and adds a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static InfoItemBinding inflate(final LayoutInflater inflater, final ViewGroup root,
                                          final boolean attachToRoot, final Object component) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters and the caller attaches the view later.
        return (InfoItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.promoItemLayout, root, attachToRoot,
                component);
    }

    public abstract void setViewModel(PromoItem viewModel);

    /**
     * Returns the protected field, so it is null until a subclass's setViewModel stores the item
     * there.
     */
    public PromoItem getViewModel() {
        return viewModel;
    }
}
