/*
 * Abstract data binding for a favourite-location row: an icon plus title and subtitle text views,
 * set once by the constructor, with a FavouriteLocationItemViewModel slot. Static inflate methods
 * wrap ViewDataBinding.inflateInternal for the row layout. A concrete binding implements the
 * abstract setter to push the item's data into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.location.FavouriteLocationItemViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class IconBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected FavouriteLocationItemViewModel viewModel;

    protected IconBinding(Object arg1, View arg2, int arg3, ImageView arg4, TextView arg5, TextView arg6) {
        super(arg1, arg2, arg3);
        this.iconView = arg4;
        this.titleView = arg5;
        this.subtitleView = arg6;
    }

    /**
     * Uses a null binding component; parent and attachToParent reach the four-argument overload as
     * root and attachToRoot.
     */
    public static IconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return IconBinding.inflate(inflater, parent, attachToParent, null);
    }

    public static IconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the favourite-location row layout and returns its binding, cast
        // here to this type.
        return (IconBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.favouriteLocationItemLayout, root, attachToRoot, component);
    }

    public abstract void setViewModel(FavouriteLocationItemViewModel arg1);
}
