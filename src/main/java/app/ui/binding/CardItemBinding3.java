/*
 * Abstract data-binding holder for a pass-purchase add-on item: a card containing a frame, an
 * image, a linear layout and two text views, bound to an AddOnItemViewModel. The static inflate
 * methods build it from the item_pass_purchase_add_on layout, and concrete subclasses implement
 * setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import addon.AddOnItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class CardItemBinding3 extends ViewDataBinding {
    public final CardView cardContainer;

    public final FrameLayout frameContainer;

    public final ImageView imageView;

    public final LinearLayout linearContainer;

    public final TextView subtitleText;

    public final TextView titleText;

    protected AddOnItemViewModel viewModel;

    protected CardItemBinding3(final Object bindingComponent, final View root, final int localFieldCount, final CardView cardContainer,
                               final FrameLayout frameContainer, final ImageView imageView, final LinearLayout linearContainer, final TextView subtitleText,
                               final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static CardItemBinding3 inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, so the two-argument overload does the
        // inflation.
        return inflate(inflater, null);
    }

    public static CardItemBinding3 inflate(final LayoutInflater inflater, final Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to its
        // container itself. The cast relies on the layout producing this binding type.
        return (CardItemBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_pass_purchase_add_on, null, false,
                component);
    }

    public abstract void setViewModel(AddOnItemViewModel viewModel);
}
