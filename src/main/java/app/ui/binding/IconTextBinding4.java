/*
 * Abstract binding for an icon-and-label layout. It holds the two views and a HighlightViewModel
 * variable that concrete subclasses bind through setModel. The static inflate methods build it
 * from ResourceIdsPrimary.iconTextLayout without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import postpaid.ui.HighlightViewModel;

public abstract class IconTextBinding4 extends ViewDataBinding {
    // Views
    public final TextView labelText;
    public final AppCompatImageView iconView;

    // Variables
    protected HighlightViewModel model;

    protected IconTextBinding4(Object bindingComponent, View root, int localFieldCount,
                               AppCompatImageView iconView,
                               TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public abstract void setModel(@Nullable HighlightViewModel model);

    /**
     * Passes a null binding component to the two-argument overload, which selects the default one.
     */
    public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToParent false, the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.iconTextLayout, null, false, bindingComponent);
    }
}
