/*
 * Abstract data-binding base that exposes a RecyclerView and holds a QuickLinkCategoryViewModel.
 * Its static inflate helpers inflate the item_quick_link_category layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import quicklink.QuickLinkCategoryViewModel;
import app.resources2.ResourceIdsPrimary;

abstract public class QuickLinkCategoryBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected QuickLinkCategoryViewModel mViewModel;

    protected QuickLinkCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public QuickLinkCategoryViewModel getViewModel() {
        // This may return null, since this class never assigns mViewModel.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable QuickLinkCategoryViewModel viewModel);

    @NonNull
    public static QuickLinkCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the process-wide default component from DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QuickLinkCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's generated binding extends this class. attachToRoot
        // follows LayoutInflater's rules.
        return (QuickLinkCategoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_quick_link_category, root, attachToRoot, component);
    }
}
