/*
 * Inflates the item_digital_plan row without a parent and holds its label, value, detail, arrow
 * and container views; callers then pass a WelviZoItemViewModel to setViewModel, which subclasses
 * implement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.welvizo.WelviZoItemViewModel;
import app.resources2.ResourceIdsPrimary;

/**
 * Binds one digital-plan list row to a WelviZoItemViewModel.
 */
public abstract class ListItemBinding3 extends ViewDataBinding {

    public final ImageView arrowIcon;

    public final TextView detailText;

    public final LinearLayout itemLayout;

    public final TextView labelText;

    public final TextView valueText;

    protected WelviZoItemViewModel viewModel;

    /**
     * Parameters run label, layout, value, detail, arrow; the three text views share a type, so a
     * misordered call still compiles.
     */
    protected ListItemBinding3(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, ImageView imageView) {
        super(obj, view, i);
        this.labelText = textView;
        this.itemLayout = linearLayout;
        this.valueText = textView2;
        this.detailText = textView3;
        this.arrowIcon = imageView;
    }

    public static ListItemBinding3 inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static ListItemBinding3 inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attachToParent false, the root is neither attached nor given
        // parent layout params, so the caller must add it to a container.
        return (ListItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_digital_plan, null, false, obj);
    }

    public abstract void setViewModel(WelviZoItemViewModel welviZoItemViewModel);
}
