/*
 * Binds one compact reward row to a RewardViewModel. The item's image URL LiveData feeds the
 * picture, and a tap on the row calls the item's onRewardClick. setItem and onFieldChange only set
 * dirty bits and request a rebind; executeBindings then uses the bits to decide whether to reload
 * the image, rewire the click, or both. One RewardClickListener is created on first need and
 * reused, with its target swapped on each item change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.rewards.RewardViewModel;

/**
 * Binds the compact reward row: the reward's picture, and a tap that selects the reward. Dirty
 * bits: 0x1 the image URL LiveData, 0x2 the item, 0x4 a full rebind.
 */
public class ImageItemBindingImpl extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private RewardClickListener rewardClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * rebind.
     */
    private long mDirtyFlags = -1;

    public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 view slots: root at 0, image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData field, slot 0 for the image URL.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setItem((RewardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RewardViewModel item) {
        // The field is set before the dirty bit, so the next executeBindings reads the new item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the image URL, is observed, and only its whole-value change (fieldId 0)
        // marks 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardViewModel item = this.item;
        String imageUrl = null;
        RewardClickListener rewardClick = null;

        // Any of the three bits triggers the image path. With dirtyFlags 0x1 (URL changed) the
        // image reloads, and because 0x1 & 0x6 is 0 the click listener stays as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            // Re-registering moves the observer to the new item's URL; a null item unregisters it.
            LiveData<String> data = item != null ? item.getImageUrl() : null;
            updateLiveDataRegistration(0, data);
            imageUrl = data != null ? data.getValue() : null;
        }
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            // Reuses the one listener instance, creating it on first need; setValue points it at
            // the new item.
            rewardClick = ((rewardClickListener == null) ? (rewardClickListener = new RewardClickListener()) : rewardClickListener).setValue(item);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null URL, including the case where no item is bound, goes to the adapter as null.
            ViewBindingAdapters.loadImageUrlOrHide(this.image, imageUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no item, rewardClick stays null and the row's click listener is removed.
            this.rootLayout.setOnClickListener(rewardClick);
        }
    }

    // Listener Stub Implementations
    public static class RewardClickListener implements View.OnClickListener {
        private RewardViewModel value;

        public RewardClickListener setValue(RewardViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click listener instead of
            // installing one with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRewardClick(view);
        }
    }
}
