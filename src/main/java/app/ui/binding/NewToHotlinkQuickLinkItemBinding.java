/*
 * Base class for the quick-link card binding. It holds the icon, title and validity views handed
 * in by the subclass constructor and the card's view model. It also inflates the card layout
 * through the data-binding framework, which creates the concrete binding that implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hotlink.quicklink.NewToHotlinkQuickLinkItemViewModel;
import my.com.selmezo.hotlink.R;

/**
 * Base binding for one quick-link card on the new-to-hotlink screen.
 */
public abstract class NewToHotlinkQuickLinkItemBinding extends ViewDataBinding {

    public final ImageView quickLinkIcon;
    public final TextView quickLinkTitle;
    public final TextView quickLinkValidity;

    protected NewToHotlinkQuickLinkItemViewModel viewModel;

    protected NewToHotlinkQuickLinkItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView quickLinkIcon, TextView quickLinkTitle, TextView quickLinkValidity) {
        super(bindingComponent, root, localFieldCount);
        this.quickLinkIcon = quickLinkIcon;
        this.quickLinkTitle = quickLinkTitle;
        this.quickLinkValidity = quickLinkValidity;
    }

    public static NewToHotlinkQuickLinkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        // Uses the default binding component. The cast relies on the framework building this
        // layout's binding as a subclass of this class.
        return (NewToHotlinkQuickLinkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_to_hotlink_quick_link, parent, attached, DataBindingUtil.getDefaultComponent());
    }

    public NewToHotlinkQuickLinkItemViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before the first call.
        return viewModel;
    }

    public abstract void setViewModel(NewToHotlinkQuickLinkItemViewModel viewModel);
}
