/*
 * Binds one DetailViewModel to a row made of a clickable root, an image and three text views. Both
 * setViewModel and invalidateAll set a dirty bit and request a rebind. executeBindings later takes
 * those bits, reads the image URL, short title, name, date text and click handler from the view
 * model, and pushes them into the views. No LiveData or observable field is registered, so the
 * views refresh only when a view model is set or everything is invalidated. One click listener
 * instance is kept across rebinds and re-pointed at the current view model each time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import rewards.history.DetailViewModel;

/**
 * Binding of item_rewards_revamp_past_rewards_voucher_claimed: maps its tagged views into the fields of DetailBinding and holds its variable.
 */
public class ItemRewardsRevampPastRewardsVoucherClaimedBinding extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 marks a variable change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ItemRewardsRevampPastRewardsVoucherClaimedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root plus the four tagged views, and the private constructor
        // casts them in that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRewardsRevampPastRewardsVoucherClaimedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Run last so that the first frame binds every view from the two-bit mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since a full rebind already covers any pending variable
            // bit.
            mDirtyFlags = 0x2L;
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
        // Only id 12 is handled. Any other id returns false so the caller can tell that the
        // variable was not consumed.
        if (12 == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Marks the bit before requesting the rebind, so the scheduled executeBindings sees the
        // change.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private OnClickListenerImpl mViewModelOnClick;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a view model set while this pass runs
        // marks bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelShortTitle = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDateText = null;
        OnClickListenerImpl viewModelOnClick = null;

        // 0x3 joins the variable bit 0x1 and the full-rebind bit 0x2, so either one re-reads all
        // five values.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model every value stays null, so the views get null text, a null image
            // URL and a null listener.
            if (viewModel != null) {
                // read viewModel.getImageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.getShortTitle
                viewModelShortTitle = viewModel.getShortTitle();
                // read viewModel.getName
                viewModelName = viewModel.getName();
                // read viewModel.getDateText
                viewModelDateText = viewModel.getDateText();
                // read viewModel::onClick
                viewModelOnClick = ((mViewModelOnClick == null) ? (mViewModelOnClick = new OnClickListenerImpl()) : mViewModelOnClick).setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setSafeClick(this.getRoot(), viewModelOnClick);
            ViewBindingAdapters.loadImageUrl(this.imageView, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.labelView, viewModelShortTitle);
            TextViewBindingAdapter.setText(this.valueView, viewModelName);
            TextViewBindingAdapter.setText(this.detailView, viewModelDateText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DetailViewModel value;

        public OnClickListenerImpl setValue(DetailViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is handed on unless a target
            // exists.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
