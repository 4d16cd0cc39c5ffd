/*
 * Abstract data binding for a claimed-voucher row in the past rewards list, holding an image and
 * three text views and typed to a DetailViewModel. The static inflate pair wraps
 * ViewDataBinding.inflateInternal for the item layout. A concrete binding implements the abstract
 * setViewModel to push data into the views.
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
import rewards.history.DetailViewModel;

public abstract class DetailBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView detailView;
    protected DetailViewModel viewModel;

    protected DetailBinding(Object arg1, View arg2, int arg3, ImageView arg4, TextView arg5, TextView arg6, TextView arg7) {
        super(arg1, arg2, arg3);
        this.imageView = arg4;
        this.labelView = arg5;
        this.valueView = arg6;
        this.detailView = arg7;
    }

    /**
     * Delegates to the four-argument overload with a null component; root and attachToRoot pass
     * through unchanged.
     */
    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return DetailBinding.inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated row is
     * left unattached.
     */
    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DetailBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_rewards_revamp_past_rewards_voucher_claimed, root, attachToRoot, component);
    }


    /**
     * The single way this type takes its data; the concrete binding decides how each view is
     * refreshed.
     */
    public abstract void setViewModel(DetailViewModel arg1);
}
