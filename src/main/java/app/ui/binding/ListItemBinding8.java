/*
 * Abstract base for the item_search_location layout. It keeps two icons, two text views and a
 * divider as public fields, holds a PredictionItemViewModel, and offers static inflate helpers
 * that return this type.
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

import app.resources2.ResourceIdsPrimary;
import app.searchlocation.PredictionItemViewModel;

public abstract class ListItemBinding8 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    // variables
    protected PredictionItemViewModel viewModel;

    /**
     * Arguments are stored by position. The two icons share a type, as do the two text views, so
     * passing them swapped still compiles.
     */
    protected ListItemBinding8(Object component, View view, int index, ImageView leftIcon,
                                                               ImageView rightIcon, TextView titleText, TextView descriptionText
            , View divider) {
        super(component, view, index);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.divider = divider;
    }

    @NonNull
    public static ListItemBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ListItemBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                               @Nullable Object component) {
        // The cast relies on the binding created for item_search_location being a
        // ListItemBinding8; a different class throws ClassCastException.
        return (ListItemBinding8) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_search_location, root, attachToRoot, component);
    }

    @Nullable
    public PredictionItemViewModel getCardModel() {
        return viewModel;
    }

    public abstract void setCardModel(@Nullable PredictionItemViewModel ListModel);
}
