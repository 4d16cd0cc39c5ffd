/*
 * Binds a QuickLinksMoreViewModel to a layout made of a progress bar, the RecyclerView held by
 * RecyclerListBinding and one included tab decoration. The view model's loading state and
 * quick-link category list are observed under local field ids 0 and 1. Changes to them set bits
 * 0x1 and 0x2; setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings reads only the
 * flagged values, applies them through ViewBindingAdapters, then binds the included layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIdsPrimary;
import quicklink.QuickLinksMoreViewModel;

public class ProgressListBinding2 extends RecyclerListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included layout sits on the root and its binding lands in slot 3 of the four-slot
        // array. Slots 0–2 are the root, the progress bar and the RecyclerView.
        sIncludes.setIncludes(0, new String[]{"include_tab_decor"}, new int[]{3}, new int[]{ResourceIdsPrimary.include_tab_decor});
        sViewsWithIds = null;
    }

    private final LinearContainerBinding mIncludeTabDecor;
    private final LinearLayout mRootLayout;
    private final ProgressBar mProgressBar;
    /**
     * Pending-update bits: 0x1 is the loading state, 0x2 the category list, 0x4 the view model and
     * 0x8 a full refresh.
     */
    private long mDirtyFlags;

    public ProgressListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids, one per LiveData registration. The RecyclerView
        // is handed to the base class, which exposes it as recyclerView.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        // Assigned only after the super call returns, as Java requires; invalidateAll below then
        // replaces -1 with 0x8.
        this.mDirtyFlags = -1;
        this.mIncludeTabDecor = (LinearContainerBinding) bindings[3];
        setContainedBinding(this.mIncludeTabDecor);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[1];
        this.mProgressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLiveData(@NonNull LiveData localMutableLiveData, int localFieldId) {
        // fieldId 0 marks a value change on the LiveData registered under slot 0, the loading
        // state. Other ids return false; the next handler does the same for slot 1 and bit 0x2.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData2(@NonNull LiveData localMutableLiveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeLiveData2((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included binding observes LiveData with the same lifecycle.
        this.mIncludeTabDecor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((QuickLinksMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuickLinksMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both update masks, so a new view model rereads both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take the flags and clear them under the lock, so a change arriving mid-pass gets its
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuickLinksMoreViewModel viewModel = this.viewModel;

        int progressInt = 0;
        List categoryList = null;
        MutableLiveData liveData = null;
        MutableLiveData liveData2 = null;

        if ((dirtyFlags & 0xfL) != 0L) {

            // Mask 0xd is set by a full refresh, the view model or the loading state.
            if ((dirtyFlags & 0xdL) != 0L) {

                if (viewModel != null) {
                    liveData = viewModel.getLoadingState();
                }

                updateLiveDataRegistration(0, liveData);

                Integer progressValue = liveData != null ? (Integer) liveData.getValue() : null;
                // A null state unboxes to 0. That one integer then drives both the progress bar
                // and the list, for example 1 as positive for both and 0 as non-positive for both.
                progressInt = ViewDataBinding.safeUnbox(progressValue);
            }

            if ((dirtyFlags & 0xeL) != 0L) {

                if (viewModel != null) {
                    liveData2 = viewModel.getQuickLinkCategories();
                }

                updateLiveDataRegistration(1, liveData2);

                // The list is passed on unchanged, null included, along with the view model.
                categoryList = liveData2 != null ? (List) liveData2.getValue() : null;
            }

        }

        if ((dirtyFlags & 0xdL) != 0L) {

            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mProgressBar, progressInt);
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.recyclerView, progressInt);
        }

        if ((dirtyFlags & 0xeL) != 0L) {
            //setup recyclerView
            ViewBindingAdapters.setQuickLinkAdapter(this.recyclerView, categoryList, viewModel);
        }

        // The included layout is bound after this one on every pass.
        executeBindingsOn(this.mIncludeTabDecor);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending when the included binding has unapplied changes.
        if (mIncludeTabDecor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone, contained in both masks, forces a full reread; the include is invalidated
            // as well.
            mDirtyFlags = 0x8L;
        }
        mIncludeTabDecor.invalidateAll();
        requestRebind();
    }
}
