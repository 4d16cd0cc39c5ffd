/*
 * Binds one rewards-preferences subcategory row to a RewardsPreferenceSubcategoryItemViewModel.
 * Its icon, text colour and title LiveData sit in slots 0 to 2 and feed an ImageView and a
 * TextView, and a root click is forwarded to the view model's onClick. A new view model,
 * invalidateAll or a change in any registered LiveData sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings tests all five bits with one mask, so any of them re-reads everything,
 * re-registers the three slots and rewrites every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.widget.TextView;
import android.widget.ImageView;
import rewards.RewardsPreferenceSubcategoryItemViewModel;

/**
 * Binding of item_rewards_preferences_subcategory: maps its tagged views into the fields of ItemRewardsPreferenceSubcategoryBinding and holds its variable.
 */
public class ItemRewardsPreferencesSubcategoryBinding extends ItemRewardsPreferenceSubcategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Tagged view 1, the subcategory icon.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Tagged view 2, the title; the text colour is set on it too.
     */
    @NonNull
    private final TextView mboundView2;
    // Bits 0x1 to 0x4 mark the observed LiveData, 0x8 the variable, 0x10 a full rebind
    private long mDirtyFlags = -1L;

    public ItemRewardsPreferencesSubcategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRewardsPreferencesSubcategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the upper bound tested in onFieldChange.
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into 0x10, so the first pass registers all three slots.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 12 is the only one bound; any other id returns false.
        if (12 == variableId) {
            setViewModel((RewardsPreferenceSubcategoryItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RewardsPreferenceSubcategoryItemViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Example: the constructed flags 0x10 become 0x18 here. 0x18 & 0x1f is nonzero, so the
            // next pass rewrites every view and resets the flags to 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Reused between passes; setValue repoints it at the current view model, or returns null for
     * none.
     */
    private OnClickListenerImpl mViewModelOnClick;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so bits set while the views are
            // written are kept for the next pass.
            mDirtyFlags = 0L;
        }
        RewardsPreferenceSubcategoryItemViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelIconLiveData = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextColorLiveData = null;
        java.lang.Integer viewModelTextColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
        java.lang.String viewModelTitle = null;
        OnClickListenerImpl viewModelOnClick = null;

        // Example: the text colour LiveData changes and onFieldChange(1, ..., 0) sets 0x2. Since
        // 0x2 & 0x1f is nonzero, the icon and title are read, re-registered and written as well.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClick = ((mViewModelOnClick == null) ? (mViewModelOnClick = new OnClickListenerImpl()) : mViewModelOnClick).setValue(viewModel);
            }
            if (viewModel != null) {
                // read viewModel.getIcon
                viewModelIconLiveData = viewModel.getIcon();
            }
            // With no view model the LiveData is null, which unregisters slot 0 and leaves the
            // icon null. Changes are delivered to onFieldChange only while the binding has a
            // lifecycle owner.
            updateLiveDataRegistration(0, viewModelIconLiveData);
            if (viewModelIconLiveData != null) {
                viewModelIcon = viewModelIconLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getTextColor
                viewModelTextColorLiveData = viewModel.getTextColor();
            }
            updateLiveDataRegistration(1, viewModelTextColorLiveData);
            if (viewModelTextColorLiveData != null) {
                viewModelTextColor = viewModelTextColorLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getTitle
                viewModelTitleLiveData = viewModel.getTitle();
            }
            updateLiveDataRegistration(2, viewModelTitleLiveData);
            if (viewModelTitleLiveData != null) {
                viewModelTitle = viewModelTitleLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            ViewBindingAdapters.setSafeClick(this.getRoot(), viewModelOnClick);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIcon);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            // safeUnbox yields 0 for a null colour, the fully transparent colour int.
            this.mboundView2.setTextColor(safeUnbox(viewModelTextColor));
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private RewardsPreferenceSubcategoryItemViewModel value;

        public OnClickListenerImpl setValue(RewardsPreferenceSubcategoryItemViewModel value) {
            this.value = value;
            // A null view model gives a null listener, so the root is not left with one holding
            // nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
