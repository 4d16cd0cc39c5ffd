/*
 * Abstract data-binding class for the item_quick_link_prelogin layout. It exposes that layout's
 * single ImageView and keeps a LandingPageQuickLinkItemViewModel, which concrete subclasses apply
 * in setViewModel. The two inflate overloads build an instance through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import hotlink.quicklink.LandingPageQuickLinkItemViewModel;

public abstract class BannerBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    protected LandingPageQuickLinkItemViewModel viewModel;

    protected BannerBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(LandingPageQuickLinkItemViewModel viewModel);

    /**
     * Calls getDefaultComponent but drops its result, so the inflated binding is always created
     * with a null binding component.
     */
    public static BannerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToRoot, null);
    }

    /**
     * The cast throws ClassCastException if the binding that inflateInternal creates for this
     * layout is not a BannerBinding2.
     */
    public static BannerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return (BannerBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_quick_link_prelogin, parent, attachToRoot, bindingComponent);
    }
}
