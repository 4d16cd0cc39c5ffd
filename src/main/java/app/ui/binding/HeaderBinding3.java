/*
 * Base binding for a layout holding one logo image, typed to BoosterItemViewModel. Subclasses
 * implement setViewModel, and getViewModel returns the stored field. The static inflate methods
 * inflate ResourceIdsPrimary.header and return its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.renroto.BoosterItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class HeaderBinding3 extends ViewDataBinding {

    public final ImageView logoImage;

    protected BoosterItemViewModel viewModel;

    protected HeaderBinding3(Object bindingComponent, View root, int localFieldCount,
        ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(BoosterItemViewModel viewModel);

    /**
     * Returns the last view model stored, or null before any has been set.
     */
    public BoosterItemViewModel getViewModel() {
        return viewModel;
    }

    public static HeaderBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static HeaderBinding3 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the header layout into root, attaching it only when
        // attachToRoot is true. The cast fails if that layout's binding is not a HeaderBinding3.
        return (HeaderBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.header,
            root, attachToRoot, bindingComponent);
    }
}
