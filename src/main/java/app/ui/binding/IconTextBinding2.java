/*
 * Abstract data-binding holder for a highlight row of one icon and one label, bound to a
 * HighlightViewModel and inflated from the highlightItemLayout resource through the static inflate
 * methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rateplan.ui.HighlightViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final TextView labelText;

    protected HighlightViewModel viewModel;

    protected IconTextBinding2(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView iconView,
                               final TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public static IconTextBinding2 inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Uses a null binding component and defers to the two-argument overload.
        return inflate(inflater, null);
    }

    public static IconTextBinding2 inflate(final LayoutInflater inflater, final Object component) {
        // Creates the view detached, with no parent and attachToRoot false, so the caller attaches
        // the root itself.
        return (IconTextBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.highlightItemLayout, null, false,
                component);
    }

    public abstract void setViewModel(HighlightViewModel viewModel);

    /**
     * Returns whatever the protected field holds, which stays null unless the subclass's
     * setViewModel stores the model there.
     */
    public HighlightViewModel getViewModel() {
        return viewModel;
    }
}
