/*
 * Abstract binding for the inbox item layout: three TextViews and an ImageView are exposed as
 * public final fields, and itemModel holds a nullable InboxItemViewModel. The three-argument
 * inflate goes through the four-argument one with a null component, so both paths end in
 * inflateInternal with ResourceIdsPrimary.itemLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import inbox.InboxItemViewModel;

/**
 * Model has type {@link InboxItemViewModel}
 */
public abstract class ItemBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    // variables
    @Nullable
    protected InboxItemViewModel itemModel;

    /**
     * Views are taken in the order title, icon, subtitle, value, and a subclass must pass them in
     * that order, since three share the TextView type and a swap still compiles.
     */
    protected ItemBinding5(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates with no binding component.
     */
    public static ItemBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull

    public static ItemBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A ClassCastException results if the inflated layout's binding is not an ItemBinding5.
        return (ItemBinding5)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.itemLayout, root, attachToRoot, bindingComponent);
    }

    public abstract void setItemModel(@Nullable InboxItemViewModel itemModel);

}
