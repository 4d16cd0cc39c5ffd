/*
 * Holds the four views of a saved-location row and its view model. inflate builds the row with the
 * default binding component under the given parent. Subclasses implement setViewModel, and
 * getViewModel returns the stored field, which is null until something sets it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.com.selmezo.hotlink.R;
import replacelocation.FavouriteLocationItemViewModel;

/**
 * Base binding for one saved-location row: its image, selection icon, name and type.
 */
public abstract class SummaryBindingBase extends ViewDataBinding {

    public final ImageView summaryImage;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * This field is protected so a subclass's setViewModel can store into it.
     */
    protected FavouriteLocationItemViewModel viewModel;

    protected SummaryBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView summaryImage, ImageView iconView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.summaryImage = summaryImage;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static SummaryBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        // attached decides whether the row is added to parent immediately; either way, parent
        // supplies the layout params. For example, false suits a row that a RecyclerView attaches
        // itself.
        return (SummaryBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_replace_locations_item, parent, attached, DataBindingUtil.getDefaultComponent());
    }

    public FavouriteLocationItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(FavouriteLocationItemViewModel viewModel);
}
