/*
 * Abstract data-binding holder for a card row with a logo, an image, a heading and a body text;
 * the subclass constructor supplies the four views, inflate creates an instance from one fixed
 * layout, and a concrete subclass implements setViewModel for a CardViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import card.CardViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class CardItemBinding5 extends ViewDataBinding {

    public final TextView body;

    public final TextView heading;

    public final ImageView image;

    public final ImageView logo;

    /**
     * Set by the subclass's setViewModel; the base class never reads it.
     */
    protected CardViewModel viewModel;

    protected CardItemBinding5(Object bindingComponent, View view, int localFieldCount, ImageView logo, ImageView image, TextView heading, TextView body) {
        super(bindingComponent, view, localFieldCount);
        this.logo = logo;
        this.image = image;
        this.heading = heading;
        this.body = body;
    }

    public abstract void setViewModel(CardViewModel cardViewModel);

    /**
     * Delegates with a null binding component; attachToParent decides whether the new root joins
     * viewGroup.
     */
    public static CardItemBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    public static CardItemBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast requires this layout resource to be bound to a subclass of this type.
        return (CardItemBinding5) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.layout_manage_locations_item, viewGroup, attachToParent, bindingComponent);
    }
}
