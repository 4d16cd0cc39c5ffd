/*
 * Fills one last-purchase row from a LastPurchasePassViewModel: the offer title goes to
 * txtOfferTitle, the amount text goes to a second TextView, and a click on the root is forwarded
 * to the view model's onClick. setViewModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and writes
 * all three views in one pass. The view model's values are read once per pass, and none of them is
 * watched for later changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.lastpurchase.LastPurchasePassViewModel;

/**
 * Binding of item_last_purchase: maps its tagged views into the fields of LastPurchaseBinding and holds its variable.
 */
public class ItemLastPurchaseBinding extends LastPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView2;
    // 0x1 marks a variable change, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ItemLastPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns three entries indexed by binding tag: 0 is
        // the root, 1 the offer title and 2 the amount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLastPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange never reporting a change. The offer
        // title view is handed up to LastPurchaseBinding, which exposes it as txtOfferTitle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.txtOfferTitle.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2. Because executeBindings tests 0x3, this bit
            // alone still rewrites every view.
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
        // Only variable id 12 is accepted. Any other id returns false, which tells the caller that
        // this layout lacks that variable.
        if (12 == variableId) {
            setViewModel((LastPurchasePassViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LastPurchasePassViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Example: right after construction the flags are 0x2, and this makes them 0x3. The
            // next executeBindings reads 0x3 and clears the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reused across passes: each pass points its value at the current view model instead of
     * creating a new listener.
     */
    private OnClickListenerImpl mViewModelOnClick;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. A change that arrives while the
            // views are being written therefore sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LastPurchasePassViewModel viewModel = this.viewModel;
        java.lang.String viewModelOfferTitle = null;
        android.text.Spannable viewModelAmountText = null;
        OnClickListenerImpl viewModelOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the title, amount text and listener all stay null, and those
            // nulls are still written below.
            if (viewModel != null) {
                // read viewModel.getOfferTitle
                viewModelOfferTitle = viewModel.getOfferTitle();
                // read viewModel.getAmountText
                viewModelAmountText = viewModel.getAmountText();
                // read viewModel::onClick
                viewModelOnClick = ((mViewModelOnClick == null) ? (mViewModelOnClick = new OnClickListenerImpl()) : mViewModelOnClick).setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setSafeClick(this.getRoot(), viewModelOnClick);
            TextViewBindingAdapter.setText(this.txtOfferTitle, viewModelOfferTitle);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAmountText);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LastPurchasePassViewModel value;

        public OnClickListenerImpl setValue(LastPurchasePassViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the root is given a null listener rather than
            // one holding nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
