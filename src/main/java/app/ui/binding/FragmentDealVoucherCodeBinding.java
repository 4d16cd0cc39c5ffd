/*
 * Keeps three views in step with DealVoucherCodeViewModel. The title, description and submit
 * button show the deal name, about text and voucher code, each read from its own LiveData. The
 * submit button and the header take click handlers from the same view model. setVariable (view
 * model replaced) and onFieldChange (a watched LiveData emitted) only set bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and redoes only the views whose bits are set,
 * and the constructor ends with invalidateAll so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import alertdialog2.DealVoucherCodeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_deal_voucher_code: maps its tagged views into the fields of ItemLayoutBinding
 * and binds the view model: the deal's name and about text, the voucher code on the button (a tap
 * copies it) and the header's close.
 */
public class FragmentDealVoucherCodeBinding extends ItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /** Bits: 1 deal name, 2 about text, 4 voucher code, 8 view model replaced, 16 full rebind. */
    private long mDirtyFlags = -1L;

    public FragmentDealVoucherCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 7 slots: the root at index 0 and the six tagged views at 1 to
        // 6, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDealVoucherCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData fields: 0 deal name, 1 about text, 2 voucher code.
        super(bindingComponent, root, 3
            , (Button) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Each view's tag is cleared once mapping is done, removing the markers mapBindings used
        // to locate it.
        this.submitButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone passes every mask in executeBindings (25, 26,
            // 28 and 24 all contain 16), so any older bits would add nothing.
            mDirtyFlags = 16L;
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
        if (12 == variableId) {
            this.viewModel = (DealVoucherCodeViewModel) variable;
            synchronized (this) {
                // Bit 8 is in all four masks, so a new view model, or null, rebinds the three
                // texts and both click listeners.
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts, and only for slots 0 to 2. The slot number becomes the dirty bit,
        // so slot 2 (voucher code) sets 1L << 2 = 4, which only the 28 mask picks up.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and clear under the lock, so a LiveData change during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DealVoucherCodeViewModel viewModel = this.viewModel;
        LiveData<String> name = viewModel != null ? viewModel.getDealNameText() : null;
        LiveData<String> about = viewModel != null ? viewModel.getAboutLiveData() : null;
        LiveData<String> code = viewModel != null ? viewModel.getVoucherCodeLiveData() : null;
        // 25 is 16|8|1. For example, a new deal name sets bit 1, so only the title is
        // re-registered and redrawn, and the about text and code are left alone.
        if ((flags & 25L) != 0) {
            // Re-points observer slot 0 at the current LiveData so later emissions arrive at
            // onFieldChange as localFieldId 0; null removes the slot's earlier observer.
            updateLiveDataRegistration(0, name);
            TextViewBindingAdapter.setText(this.titleView, name != null ? name.getValue() : null);
        }
        if ((flags & 26L) != 0) {
            updateLiveDataRegistration(1, about);
            TextViewBindingAdapter.setText(this.descriptionView, about != null ? about.getValue() : null);
        }
        if ((flags & 28L) != 0) {
            updateLiveDataRegistration(2, code);
            TextViewBindingAdapter.setText(this.submitButton, code != null ? code.getValue() : null);
        }
        if ((flags & 24L) != 0) {
            // Listeners change only on a view model swap or a full rebind (24 is 16|8); with no
            // view model both clicks are cleared.
            this.submitButton.setOnClickListener(viewModel != null ? viewModel::onCopyVoucherCode : null);
            this.headerLayout.setOnClickListener(viewModel != null ? viewModel::onCloseClicked : null);
        }
    }
}
