/*
 * Abstract data-binding base with no view fields. It holds a SegmentInformationItemModel in the
 * protected viewModel field, with a getter and an abstract setter. The static inflate helpers
 * create the binding for the item_segment_information layout through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.resources2.ResourceIdsPrimary;
import app.segment.SegmentInformationItemModel;

abstract public class SegmentBindingBase extends androidx.databinding.ViewDataBinding {

    // variables
    protected SegmentInformationItemModel viewModel;

    protected SegmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public SegmentInformationItemModel getViewModel() {
        // This is null until some setViewModel implementation stores a model, since this class
        // never assigns it.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SegmentInformationItemModel viewModel);

    @NonNull
    public static SegmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // This delegates with a null binding component rather than the default one.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SegmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ResourceIdsPrimary.item_segment_information selects the layout, and the cast to this
        // type relies on that layout's generated binding.
        return (SegmentBindingBase)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_segment_information, root, attachToRoot, component);
    }
}
