package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.rewards.deal.DealDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of fragment_deal_details: maps its tagged views into the fields of BaseScrollBinding and
 * shows the deal of its DealDetailViewModel (name, about, description, expiry, terms, and the
 * price on the action button). Slots 0 to 7 observe the name, about, description, expiry label,
 * expiry text, terms, price text and action enabled; bit 0x100 is the view model, 0x200 a full
 * rebind.
 */
public class FragmentDealDetailsBinding extends BaseScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView aboutText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView expiryLabelText;
    @NonNull
    private final TextView expiryText;
    @NonNull
    private final TextView termsText;
    @NonNull
    private final Button actionButton;
    private CloseClickListener mCloseClickListener;
    private ActionClickListener mActionClickListener;
    // Bit flags marking which bound values need to be rebound
    private long mDirtyFlags = -1L;

    public FragmentDealDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDealDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ScrollView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentScroll.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.aboutText = (TextView) bindings[6];
        this.aboutText.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.expiryLabelText = (TextView) bindings[8];
        this.expiryLabelText.setTag(null);
        this.expiryText = (TextView) bindings[9];
        this.expiryText.setTag(null);
        this.termsText = (TextView) bindings[10];
        this.termsText.setTag(null);
        this.actionButton = (Button) bindings[11];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is in every mask, so a full rebind sets every view.
            mDirtyFlags = 0x200L;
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
        // 12 is the view-model variable id that BaseFragment sets.
        if (12 == variableId) {
            setBindingData((DealDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setBindingData(@Nullable DealDetailViewModel bindingData) {
        this.bindingData = bindingData;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 2^n; only fieldId 0, a change of the whole value, marks it stale.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the LiveData in the slot and returns its value; a null view model unregisters it. */
    private Object observe(int slot, @Nullable LiveData<?> liveData) {
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DealDetailViewModel viewModel = this.bindingData;
        String dealName = null;
        String about = null;
        String description = null;
        String expiryLabel = null;
        String expiry = null;
        String terms = null;
        String priceText = null;
        Boolean actionEnabled = null;
        CloseClickListener closeClickListener = null;
        ActionClickListener actionClickListener = null;

        // Each mask is 0x300 (view model or full rebind) plus the slot's own bit.
        if ((dirtyFlags & 0x301L) != 0) {
            dealName = (String) observe(0, viewModel != null ? viewModel.getDealName() : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            about = (String) observe(1, viewModel != null ? viewModel.getAbout() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            description = (String) observe(2, viewModel != null ? viewModel.getDescription() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            expiryLabel = (String) observe(3, viewModel != null ? viewModel.getExpiryLabel() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            expiry = (String) observe(4, viewModel != null ? viewModel.getExpiryText() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            terms = (String) observe(5, viewModel != null ? viewModel.getTermsAndConditions() : null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            priceText = (String) observe(6, viewModel != null ? viewModel.getPriceText() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            actionEnabled = (Boolean) observe(7, viewModel != null ? viewModel.getActionEnabled() : null);
        }
        // Listeners follow the view model only; each instance is made once and retargeted.
        if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
            if (mCloseClickListener == null) {
                mCloseClickListener = new CloseClickListener();
            }
            closeClickListener = mCloseClickListener.setValue(viewModel);
            if (mActionClickListener == null) {
                mActionClickListener = new ActionClickListener();
            }
            actionClickListener = mActionClickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            ViewBindingAdapters.setSafeClick(this.actionButton, actionClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, dealName);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.aboutText, about);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.expiryLabelText, expiryLabel);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.expiryText, expiry);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.termsText, terms);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The action button carries the deal's price, its status when it can't be taken, or
            // the downloaded label.
            TextViewBindingAdapter.setText(this.actionButton, priceText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapters.setViewEnabled(this.actionButton, actionEnabled);
        }
    }

    /**
     * Each click listener holds one view model. setValue returns null for a null view model, so
     * the view gets no listener.
     */
    public static class CloseClickListener implements View.OnClickListener {
        private DealDetailViewModel value;

        public CloseClickListener setValue(DealDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCloseClick(view);
        }
    }

    public static class ActionClickListener implements View.OnClickListener {
        private DealDetailViewModel value;

        public ActionClickListener setValue(DealDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onDealActionClick(view);
        }
    }
}
