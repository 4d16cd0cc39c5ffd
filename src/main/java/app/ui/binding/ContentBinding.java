/*
 * Inflates the item_rewards_revamp_label layout into a binding whose subclass takes an
 * ItemLabelViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rewards2.ItemLabelViewModel;
import app.resources2.ResourceIdsPrimary;

public abstract class ContentBinding extends ViewDataBinding {

    protected ItemLabelViewModel viewModel;

    protected ContentBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The default component is looked up but discarded; null is what gets forwarded as the
        // component, and z is passed on as attachToParent.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (ContentBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.item_rewards_revamp_label, viewGroup, z, obj);
    }

    public abstract void setViewModel(ItemLabelViewModel itemLabelViewModel);
}
