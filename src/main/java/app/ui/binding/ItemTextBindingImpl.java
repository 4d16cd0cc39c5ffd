/*
 * Shows three LiveData values of a TextViewModel in three text views and rewrites only the views
 * whose source changed. Setting the view model or invalidating marks all three slots. A change in
 * one LiveData reaches onFieldChange and marks only that slot. executeBindings then re-registers
 * each dirty slot's LiveData under its local id, reads its current value and writes it to the
 * matching text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import wallet.TextViewModel;

/**
 * Binding of item_credit_wallet: the wallet's name, its expiry text and its balance, each from the
 * view model's LiveData. Dirty bits: 0x1 name, 0x2 expiry, 0x4 balance, 0x8 view model, 0x10
 * invalidate-all.
 */
public class ItemTextBindingImpl extends ItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces them with 0x10
     * alone.
     */
    private long mDirtyFlags = -1L;

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: root 0, name 1, expiry 2, balance 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData fields: name at local id 0, expiry 1, balance 2.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x10 appears in every read mask and covers all
            // three views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 12 sets the view model. Any other id reports false.
        if (12 == variableId) {
            setViewModel((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 sits in each of the masks 0x19, 0x1A and 0x1C, so a new view model re-reads and
            // rewrites all three views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of one of the three LiveData marks its bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, a balance change arrives with localFieldId 2 and sets 1 << 2 = 0x4,
            // which only the 0x1C mask matches.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the base class that the change needs a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TextViewModel viewModel = this.viewModel;
        String name = null;
        String expiry = null;
        // Kept as a CharSequence so the value reaches setText without being turned into a String.
        CharSequence balance = null;

        // 0x19 = name 0x1 | view model 0x8 | invalidate 0x10, so an expiry-only change (0x2) skips
        // this block.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> nameData = viewModel != null ? viewModel.getNameLiveData() : null;
            // Passing null unregisters the observer kept from a previous view model.
            updateLiveDataRegistration(0, nameData);
            if (nameData != null) {
                // getValue is null until the LiveData holds a value, and that null is written to
                // the view as is.
                name = nameData.getValue();
            }
        }
        // 0x1A = expiry 0x2 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1AL) != 0) {
            LiveData<String> expiryData = viewModel != null ? viewModel.getExpiryLiveData() : null;
            updateLiveDataRegistration(1, expiryData);
            if (expiryData != null) {
                expiry = expiryData.getValue();
            }
        }
        // 0x1C = balance 0x4 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1CL) != 0) {
            LiveData<? extends CharSequence> balanceData = viewModel != null ? viewModel.getBalanceLiveData() : null;
            updateLiveDataRegistration(2, balanceData);
            if (balanceData != null) {
                balance = balanceData.getValue();
            }
        }

        // These checks reuse the read masks, so a view is written only when its value was read in
        // this pass. Otherwise the null default would wipe text that did not change.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, expiry);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, balance);
        }
    }
}
