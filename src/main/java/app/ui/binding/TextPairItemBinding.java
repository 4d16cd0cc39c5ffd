/*
 * Abstract binding for a two-text list item (title and subtitle), created from the item_credit
 * layout by static inflate methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;

public abstract class TextPairItemBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The first TextView becomes titleView and the second becomes subtitleView.
     */
    protected TextPairItemBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * The default component lookup result is unused, and null is passed as the binding component.
     */
    public static TextPairItemBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static TextPairItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attach set to false, so the caller must add the root view to
        // a container.
        return (TextPairItemBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_credit, null, false, bindingComponent);
    }
}
