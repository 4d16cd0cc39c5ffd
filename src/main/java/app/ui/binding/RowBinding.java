/*
 * Abstract binding base for the segment popup intro item layout. Both inflate overloads end in
 * inflateInternal with that layout id. The generated subclass implements setViewModel to fill
 * viewModel, which getViewModel returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import app.segment.SegmentPopupIntroItemModel;

public abstract class RowBinding extends ViewDataBinding {

    @Nullable
    protected SegmentPopupIntroItemModel viewModel;

    protected RowBinding(Object Object0, View View0, int int0) {
        super(Object0, View0, int0);
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's generated binding extends RowBinding.
        return (RowBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_segment_popup_intro, root, attachToRoot, bindingComponent);
    }

    public SegmentPopupIntroItemModel getViewModel() {
        // Returns null until a model has been stored.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SegmentPopupIntroItemModel viewModel);

}
