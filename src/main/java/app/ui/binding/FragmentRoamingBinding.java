/*
 * Fills the roaming country list from a RoamingViewModel. setViewModel, or a change to the
 * filtered-countries LiveData, sets a bit and requests a rebind. executeBindings then clears the
 * bits and re-registers that LiveData in slot 0. When the LiveData holds a list, it builds the
 * list adapter with the view model's search text and navigator. The thumb, fast scroller and
 * recycler views are handed to FastScrollBinding, which holds the fields read here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import my.com.selmezo.hotlink.model.RoamingItem;
import roaming.RoamingViewModel;

/**
 * Binding of fragment_roaming: maps its tagged views into the fields of FastScrollBinding and shows the view
 * model's filtered countries (LiveData slot 0, bit 0x1) in the list, after its search row (view model 0x2,
 * full refresh 0x4).
 */
public class FragmentRoamingBinding extends FastScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public FragmentRoamingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four views: 0 is the root, 1 is the thumb, 2 is the fast scroller and 3 is the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRoamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the filtered countries.
        super(bindingComponent, root, 1
            , (FastScrollerThumbView) bindings[1]
            , (FastScrollerView) bindings[2]
            , (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.thumbView.setTag(null);
        this.fastScrollerViewRoaming.setTag(null);
        this.recyclerViewRoaming.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x7 mask in executeBindings, so a full rebind re-reads the
            // countries.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setViewModel((RoamingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RoamingViewModel viewModel) {
        // Stored in the inherited viewModel field, which executeBindings reads back.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; only a whole-value change (fieldId 0) sets 0x1 and requests a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoamingViewModel viewModel = this.viewModel;
        // Any of the three bits re-reads the list, because one mask covers them all.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<List<RoamingItem>> countries = viewModel != null ? viewModel.getFilteredCountries() : null;
            // With no view model, slot 0 is registered with null, so the previous model's list
            // stops triggering rebinds.
            updateLiveDataRegistration(0, countries);
            // An empty list is not null, so it still reaches the adapter; a null value leaves the
            // list view as it was.
            List<RoamingItem> shown = countries != null ? countries.getValue() : null;
            // The list is built once the countries are there, with the search text typed so far.
            if (shown != null) {
                // shown can be non-null only when viewModel was non-null, so the calls on
                // viewModel here have a model to act on.
                ViewBindingAdapters.setRoamingAdapter(recyclerViewRoaming, shown, viewModel.getSearchText(), viewModel.getNavigator());
            }
        }
    }
}
