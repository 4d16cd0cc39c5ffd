/*
 * Shows or hides a list item's root LinearLayout according to a VoucherViewModel's empty-state
 * LiveData. Bit 0 marks a change in that LiveData, bit 1 a new view model and bit 2 a full
 * invalidation. executeBindings clears the bits under the lock, re-registers the LiveData and
 * applies the visibility whenever any of the three is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import voucher.VoucherViewModel;

public class ItemBinding6 extends BaseListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed because the root is the only view this binding holds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Set to -1 in the constructor, then replaced by invalidateAll's 4 before any pass.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;

    public ItemBinding6(@NonNull DataBindingComponent component, @NonNull View root) {
        // The bindings array has one slot, the root.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBinding6(DataBindingComponent component, View root, Object[] bindings) {
        // One observed LiveData field, registered as id 0 in executeBindings.
        super(component, root, 1);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRoot = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only property id 0 marks bit 0 and asks the base class for a rebind.
     */
    private boolean onChangeObservable0(@NonNull MutableLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Any field id other than 0 is ignored and causes no rebind.
        if (i != 0) {
            return false;
        }
        return onChangeObservable0((MutableLiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the only variable id accepted, the same id that notifyPropertyChanged reports
        // below.
        if (12 != variableId) {
            return false;
        }
        setViewModel((VoucherViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.BaseListBinding
    public void setViewModel(@Nullable VoucherViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        boolean z;
        // Read and clear together, so a change during the pass sets a new bit instead of being
        // lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VoucherViewModel voucherViewModel = this.mViewModel;
        // 7 = 1 + 2 + 4 covers all three bits. For example, a new model alone gives j = 2, and 2 &
        // 7 = 2, so the LiveData is reloaded.
        if ((j & 7) != 0) {
            LiveData<Boolean> emptyState = voucherViewModel != null ? voucherViewModel.getEmptyState() : null;
            updateLiveDataRegistration(0, emptyState);
            // A null model or a null value becomes false.
            z = safeUnbox(emptyState != null ? emptyState.getValue() : null);
        } else {
            z = false;
        }
        if ((j & 7) != 0) {
            // Uses the same mask as the read, so the root is only updated when z was just
            // computed.
            ViewBindingAdapters.setVisibilityFromBool(this.mRoot, z);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, which the mask of 7 includes, so the next pass reloads and applies the
            // visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
