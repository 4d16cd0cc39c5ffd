/*
 * Binds one bill row layout to a BillDetailsViewModel. Six LiveData values from the model become
 * text in six views, and two buttons get listeners that forward clicks to onPayNowClick and
 * onCheckPdfClick. Changes are recorded as bits in dirtyFlags and followed by a rebind request: an
 * observer registered through updateLiveDataRegistration reports through onFieldChange,
 * setViewModel sets the model bit, and invalidateAll sets the full-refresh bit. executeBindings
 * later takes and clears all bits under the lock, re-reads only the values whose masks match, and
 * writes only the matching views.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;
import app.bill.BillDetailsViewModel;
import app.binding.adapters.ViewBindingAdapters;

public class RowItemBinding extends ShopItemBaseBinding  {

    /**
     * No included layouts, so mapBindings builds no nested bindings for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 9 to 13 in the bindings
        // array. Slots 0 to 8 are found through their layout tags, which is why 14 is the size
        // passed to mapBindings.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.header_text, 9);
        sViewIds.put(R.id.header_layout, 10);
        sViewIds.put(R.id.details_layout, 11);
        sViewIds.put(R.id.details_text, 12);
        sViewIds.put(R.id.footer_text, 13);
    }
    // views
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final Button actionButton3;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private PrimaryClickListener primaryListener;
    /**
     * Both listener fields are created on the first pass that has a model and are reused
     * afterwards; later passes only call withModel to change the model they forward to.
     */
    @Nullable
    private SecondaryClickListener secondaryListener;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root once, fills the 14 slots from tags and sViewIds, and hands the
     * array to the private constructor.
     */
    public RowItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewIds));
    }

    private RowItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 is the number of local observable slots, matching localFieldId 0 to 5 in
        // onFieldChange. The base class receives eight views from the array, including the
        // untagged ones in slots 9 to 13.
        super(bindingComponent, root, 6
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (Button) bindings[3]
                , (TextView) bindings[13]
        );
        // Each tagged view has its tag cleared once it is captured; setRootTag then marks the root
        // with this binding.
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[5];
        this.detailText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.summaryText = (TextView) bindings[7];
        this.summaryText.setTag(null);
        this.actionButton3 = (Button) bindings[8];
        this.actionButton3.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit and requests a rebind, so the first pass writes every
        // view and listener even before a model is set.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The localFieldId is the slot that executeBindings registered a LiveData under: 0 rate
        // plan name, 1 bill date, 2 getMsisdn3, 3 account number, 4 credit limit, 5 amount due.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onObservable0Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onObservable1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onObservable2Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onObservable3Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onObservable4Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onObservable5Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Each slot handler only ORs in its own bit (slot 0 is 0x1, slot 5 is 0x20) and ignores any
     * other fieldId. The new value is not read here; executeBindings fetches it again from the
     * LiveData.
     */
    private boolean onObservable0Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onObservable1Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onObservable2Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onObservable3Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable4Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 uses 0x20, the highest LiveData bit; 0x40 belongs to setViewModel and 0x80 to
     * invalidateAll.
     */
    private boolean onObservable5Changed(final androidx.lifecycle.MutableLiveData Observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only variable id 12, the id setViewModel also reports, is accepted. A value that is not
        // a BillDetailsViewModel fails the cast with ClassCastException, and any other id returns
        // false.
        if (12 == variableId) {
            setViewModel((BillDetailsViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets 0x40, which every mask in executeBindings includes, so all six
     * values and both listeners are taken again from the new model. Passing null makes the next
     * pass drop every LiveData registration and set all texts and listeners to null.
     */
    public void setViewModel(@Nullable final BillDetailsViewModel newValue) {
        this.viewModel = newValue;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String vmRatePlanNameGetValue;
        String vmBillDateGetValue;
        String vmMsisdnGetValue;
        String vmAccountNumberGetValue;
        Spannable vmCreditLimitGetValue;
        Spannable vmAmountDueGetValue;
        PrimaryClickListener primaryClickListener;
        SecondaryClickListener secondaryClickListener;
        // Bits are read and cleared under one lock, so a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // The model is read once, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        app.bill.BillDetailsViewModel viewModel = this.viewModel;


        // Bits 0x1 to 0x20 are the six LiveData slots in onFieldChange order, 0x40 is the model
        // and 0x80 is the full refresh; 0xFF covers them all. Every mask below is one LiveData bit
        // plus 0xC0, for example 0xC8 = account number 0x8 + model 0x40 + refresh 0x80.
        if ((dirtyFlags & 0xFFL) != 0) {
            // Listeners depend only on the model. With 0x40 or 0x80 set and a model present, the
            // cached listeners are pointed at that model; otherwise both stay null.
            if ((dirtyFlags & 0xC0L) != 0 && viewModel != null) {
                final app.bill.BillDetailsViewModel viewModelCreatePayNowListenerAndSetAuto2 = viewModel;
                if (this.primaryListener == null) {
                    this.primaryListener = new PrimaryClickListener();
                }
                primaryClickListener = this.primaryListener.withModel(viewModelCreatePayNowListenerAndSetAuto2);
                if (this.secondaryListener == null) {
                    this.secondaryListener = new SecondaryClickListener();
                }
                secondaryClickListener = this.secondaryListener.withModel(viewModelCreatePayNowListenerAndSetAuto2);
            }
            else {
                primaryClickListener = null;
                secondaryClickListener = null;
            }
            if ((dirtyFlags & 0xC1L) != 0) {
                final app.bill.BillDetailsViewModel viewModelRatePlanName = viewModel;
                // Registering slot 0 again each time this block runs moves the observer from the
                // old model's LiveData to the current one, or drops it when the model or the
                // LiveData is null.
                final androidx.lifecycle.LiveData vmRatePlanNameLiveDataVmRatePlanName = (viewModelRatePlanName != null) ? viewModelRatePlanName.getRatePlanName() : null;
                updateLiveDataRegistration(0, vmRatePlanNameLiveDataVmRatePlanName);
                // A null model, a null LiveData or an unset value all end as null text.
                vmRatePlanNameGetValue = (vmRatePlanNameLiveDataVmRatePlanName != null) ? (String) vmRatePlanNameLiveDataVmRatePlanName.getValue() : null;
            }
            else {
                vmRatePlanNameGetValue = null;
            }
            if ((dirtyFlags & 0xC2L) != 0) {
                final app.bill.BillDetailsViewModel viewModelBillDate = viewModel;
                final androidx.lifecycle.LiveData vmBillDateLiveDataVmBillDate = (viewModelBillDate != null) ? viewModelBillDate.getBillDate() : null;
                updateLiveDataRegistration(1, vmBillDateLiveDataVmBillDate);
                vmBillDateGetValue = (vmBillDateLiveDataVmBillDate != null) ? (String) vmBillDateLiveDataVmBillDate.getValue() : null;
            }
            else {
                vmBillDateGetValue = null;
            }
            if ((dirtyFlags & 0xC4L) != 0) {
                final app.bill.BillDetailsViewModel viewModelMsisdn = viewModel;
                final androidx.lifecycle.LiveData vmMsisdnLiveDataVmMsisdn = (viewModelMsisdn != null) ? viewModelMsisdn.getMsisdn3() : null;
                updateLiveDataRegistration(2, vmMsisdnLiveDataVmMsisdn);
                vmMsisdnGetValue = (vmMsisdnLiveDataVmMsisdn != null) ? (String) vmMsisdnLiveDataVmMsisdn.getValue() : null;
            }
            else {
                vmMsisdnGetValue = null;
            }
            if ((dirtyFlags & 0xC8L) != 0) {
                final app.bill.BillDetailsViewModel viewModelAccountNumber = viewModel;
                final androidx.lifecycle.LiveData vmAccountNumberLiveDataVmAccountNumber = (viewModelAccountNumber != null) ? viewModelAccountNumber.getAccountNumber() : null;
                updateLiveDataRegistration(3, vmAccountNumberLiveDataVmAccountNumber);
                vmAccountNumberGetValue = (vmAccountNumberLiveDataVmAccountNumber != null) ? (String) vmAccountNumberLiveDataVmAccountNumber.getValue() : null;

            }
            else {
                vmAccountNumberGetValue = null;
            }
            if ((dirtyFlags & 0xD0L) != 0) {
                final app.bill.BillDetailsViewModel viewModelCreditLimit = viewModel;
                final androidx.lifecycle.LiveData vmCreditLimitLiveDataVmCreditLimit = (viewModelCreditLimit != null) ? viewModelCreditLimit.getCreditLimit() : null;
                updateLiveDataRegistration(4, vmCreditLimitLiveDataVmCreditLimit);
                // Credit limit and amount due are cast to Spannable rather than String, so styled
                // text reaches setText with its spans.
                vmCreditLimitGetValue = (vmCreditLimitLiveDataVmCreditLimit != null) ? (Spannable) vmCreditLimitLiveDataVmCreditLimit.getValue() : null;
            }
            else {
                vmCreditLimitGetValue = null;
            }
            if ((dirtyFlags & 0xE0L) != 0) {
                final app.bill.BillDetailsViewModel viewModelAmountDue = viewModel;
                final androidx.lifecycle.LiveData vmAmountDueLiveDataVmAmountDue = (viewModelAmountDue != null) ? viewModelAmountDue.getAmountDue() : null;
                updateLiveDataRegistration(5, vmAmountDueLiveDataVmAmountDue);
                vmAmountDueGetValue = (vmAmountDueLiveDataVmAmountDue != null) ? (Spannable) vmAmountDueLiveDataVmAmountDue.getValue() : null;
            }
            else {
                vmAmountDueGetValue = null;
            }

        }
        else {
            vmRatePlanNameGetValue = null;
            vmBillDateGetValue = null;
            vmMsisdnGetValue = null;
            vmAccountNumberGetValue = null;
            vmCreditLimitGetValue = null;
            vmAmountDueGetValue = null;
            primaryClickListener = null;
            secondaryClickListener = null;
        }

        // Each view is written only when its own mask matched. Example: only the account number
        // LiveData changes, so dirtyFlags is 0x8, and titleView alone is set; the nulls assigned
        // in the skipped blocks are never applied.
        if ((dirtyFlags & 0xC8L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vmAccountNumberGetValue);
        }
        if ((dirtyFlags & 0xC4L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, vmMsisdnGetValue);
        }
        // Uses the same 0xC0 test as the listener block, so the null listeners from its else
        // branches reach the buttons only on a model change or a full refresh. actionButton gets
        // the secondary listener directly, while actionButton3 gets the primary one through
        // ViewBindingAdapters.setSafeClick.
        if ((dirtyFlags & 0xC0L) != 0) {
            this.actionButton.setOnClickListener(secondaryClickListener);
            ViewBindingAdapters.setSafeClick(this.actionButton3, primaryClickListener);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, vmRatePlanNameGetValue);
        }
        if ((dirtyFlags & 0xD0L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, vmCreditLimitGetValue);
        }
        if ((dirtyFlags & 0xC2L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, vmBillDateGetValue);
        }
        if ((dirtyFlags & 0xE0L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, vmAmountDueGetValue);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending LiveData bits are replaced. 0x80 alone passes
            // every mask in executeBindings, so the next pass rebuilds all views.
            this.dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, including the 0x80 left by the
            // constructor before the first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Listener
    public static class PrimaryClickListener implements View.OnClickListener {

        /**
         * Holds the model until the next withModel call. withModel returns null for a null model,
         * so a null model never gets bound as a listener that onClick would dereference.
         */
        private BillDetailsViewModel viewModel;

        public PrimaryClickListener withModel(final BillDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onPayNowClick on the model stored by the last withModel
            // call.
            this.viewModel.onPayNowClick(view);
        }
    }
    public static class SecondaryClickListener implements View.OnClickListener {

        private BillDetailsViewModel viewModel;

        /**
         * Same pattern as PrimaryClickListener: the model is stored, and null comes back when
         * there is no model.
         */
        public SecondaryClickListener withModel(final BillDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onCheckPdfClick.
            this.viewModel.onCheckPdfClick(view);
        }
    }
}
