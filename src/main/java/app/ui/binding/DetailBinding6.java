/*
 * Keeps the views of one detail layout in step with a SosTopUpViewModel through Android data
 * binding. The constructor maps the inflated views. setViewModel, or a change in any of the
 * nineteen observed LiveData values, sets a bit in dirtyFlags and asks for a rebind, and
 * onFieldChange routes each LiveData change by its local id to a handler that marks that value's
 * bit. executeBindings then takes and clears the pending bits under the object's lock. It reads
 * only the LiveData those bits need, keeps an observer on each one it reads, derives visibilities
 * such as showing the confirm button only while unconfirmed with an item selected, and writes just
 * the affected views. The click listeners forward taps to the view model's onConfirmClick and
 * onGotItClick.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup3.SosTopUpViewModel;

/**
 * Binds one SosTopUpViewModel to the detail layout. Every live value it reads owns one bit in
 * dirtyFlags, and executeBindings() updates only the views whose bits are set.
 */
public class DetailBinding6 extends ItemDetailBinding3  {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // Maps five view ids to fixed slots 28 through 32 of the array that mapBindings fills. The
        // private constructor casts those slots and passes them to the base class, so these slot
        // numbers and those casts must stay in step, within the 33 slots requested.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.infoLabel, 28);
        viewsWithIds.put(ResourceIds.infoRow, 29);
        viewsWithIds.put(ResourceIds.infoValue, 30);
        viewsWithIds.put(ResourceIds.noteText, 31);
        viewsWithIds.put(ResourceIds.divider, 32);
    }
    // views
    private final RelativeLayout headerLayout;
    /**
     * Slot 10. Filled by setLoanAdapterAlt with the list from getMultiLoan whenever bit 0x4 or a
     * full rebind is pending.
     */
    private final RecyclerView itemsList;
    private final RelativeLayout footerLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView thirdLabel;
    private final TextView fourthLabel;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final TextView statusText;
    private final LinearLayout actionsLayout;
    private final TextView badgeText;
    private final Button actionButton;
    private final ProgressBar loadingBar;
    private final TextView countText;
    private final ProgressBar countProgress;
    private final ProgressBar sideProgress;
    private final TextView messageText;
    private final LinearLayout optionsLayout;
    /**
     * Slot 8. Filled by setLoanAdapter with the list from getLoanList whenever bit 0x4000 or a
     * full rebind is pending.
     */
    private final RecyclerView optionsList;
    private final LinearLayout panelLayout;
    /**
     * Slot 0 of the mapped array. Its tag is cleared in the constructor, and no binding below
     * writes to it.
     */
    private final NestedScrollView scrollContainer;
    // variables
    private PrimaryClickListener primaryClickListener;
    /**
     * Both listener fields start null and are created on the first pass that has a non-null view
     * model. They are then reused on every later pass, so one instance of each lives as long as
     * this binding.
     */
    private SecondaryClickListener secondaryClickListener;
    // bits 0x1..0x40000 mark changed live data of the view model, 0x80000 the view model itself
    private long dirtyFlags = -1L;

    // Listener Stub Implementations
    public static class PrimaryClickListener implements View.OnClickListener{
        /**
         * Set on every rebind that includes the view-model bit, so a tap always reaches the model
         * bound most recently.
         */
        private SosTopUpViewModel viewModel;
        /**
         * Returns null for a null model, so the caller passes null to the button setters and no
         * listener stays attached that could call a null model.
         */
        public PrimaryClickListener setValue(SosTopUpViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs only on a listener that setValue returned as non-null, so viewModel is set
            // here.
            this.viewModel.onConfirmClick(arg0);
        }
    }
    /**
     * Same pattern as PrimaryClickListener, but forwards to onGotItClick. executeBindings attaches
     * this single instance to three views: closeButton, secondaryButton and actionButton.
     */
    public static class SecondaryClickListener implements View.OnClickListener{
        private SosTopUpViewModel viewModel;
        public SecondaryClickListener setValue(SosTopUpViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onGotItClick(arg0);
        }
    }
    // End Listener Stub Implementations

    public DetailBinding6(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 33 slots, indices 0 through 32, which covers the highest slot, 32,
        // used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includes, viewsWithIds));
    }
    private DetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 matches the local field ids 0 through 18 that onFieldChange dispatches. The base
        // class receives nine views from slots 32, 2, 20, 28 through 31, 12 and 13, and
        // closeButton, title, status and contentLayout, used in this class, are among its fields.
        super(bindingComponent, root, 19
            , (View) bindings[32]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Each view's tag is cleared once its reference is stored, because the tag only served to
        // locate the view during mapping.
        this.closeButton.setTag(null);
        this.title.setTag(null);
        this.status.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.itemsList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.itemsList.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[11];
        this.footerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[14];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[15];
        this.subtitleText.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[16];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[17];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[18];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[19];
        this.fourthLabel.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[21];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.Button) bindings[22];
        this.secondaryButton.setTag(null);
        this.statusText = (android.widget.TextView) bindings[23];
        this.statusText.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[24];
        this.actionsLayout.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[25];
        this.badgeText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[26];
        this.actionButton.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[27];
        this.loadingBar.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.countProgress = (android.widget.ProgressBar) bindings[4];
        this.countProgress.setTag(null);
        this.sideProgress = (android.widget.ProgressBar) bindings[5];
        this.sideProgress.setTag(null);
        this.messageText = (android.widget.TextView) bindings[6];
        this.messageText.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[7];
        this.optionsLayout.setTag(null);
        this.optionsList = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.optionsList.setTag(null);
        this.panelLayout = (android.widget.LinearLayout) bindings[9];
        this.panelLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Tags the root so the binding can later be found again from that view.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass of executeBindings() can touch all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it, so 0x100000 replaces any pending bits.
                // Every mask in executeBindings contains 0x100000, so the next pass re-reads every
                // LiveData and rewrites every view.
                dirtyFlags = 0x100000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and onFieldChanged handlers use, so a bit
            // set on another thread is seen. Before the first pass the field is non-zero, either
            // -1 or 0x100000.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell the variable was not applied, and the same id is passed to
        // notifyPropertyChanged in setViewModel.
        if (12 == variableId) {
            setViewModel((SosTopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x80000. Every mask in executeBindings() includes this bit, so a new view model rebinds
     * everything, including the click listeners.
     */
    public void setViewModel(SosTopUpViewModel ViewModel) {
        // Stored before the bit is raised, so the pass triggered by requestRebind reads the new
        // model and not the old one.
        this.viewData = ViewModel;
        synchronized(this) {
            // OR keeps the LiveData bits already pending, so a change that arrived just before a
            // model swap still updates its views.
            dirtyFlags |= 0x80000L;
        }
        // Tells listeners of this binding that variable 12 changed.
        notifyPropertyChanged(12);
        // Schedules executeBindings. Because 0x80000 is in every mask, that pass re-registers all
        // nineteen observers on the new model's LiveData.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so case
        // n must match the registration with id n. An unknown id returns false, and no bit is set.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onFieldChanged1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onFieldChanged2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onFieldChanged3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onFieldChanged4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onFieldChanged5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onFieldChanged6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onFieldChanged7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onFieldChanged8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onFieldChanged9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onFieldChanged10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onFieldChanged11((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onFieldChanged12((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onFieldChanged13((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onFieldChanged14((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onFieldChanged15((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onFieldChanged16((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onFieldChanged17((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 18 :
                return onFieldChanged18((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises bit 0x1. Returning true lets the base class schedule a rebind, while
     * any other fieldId returns false and leaves dirtyFlags alone. Handlers 1 through 18 follow
     * the same rule with bits 0x2 up to 0x40000, each doubling the last.
     */
    private boolean onFieldChanged0(androidx.lifecycle.MutableLiveData ViewModelConfirmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged1(androidx.lifecycle.MutableLiveData ViewModelPendingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged2(androidx.lifecycle.MutableLiveData ViewModelDataLoansLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged3(androidx.lifecycle.MutableLiveData ViewModelCreditFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged4(androidx.lifecycle.MutableLiveData ViewModelSosLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged5(androidx.lifecycle.MutableLiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged6(androidx.lifecycle.MutableLiveData ViewModelHasDebt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged7(androidx.lifecycle.MutableLiveData ViewModelConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged8(androidx.lifecycle.MutableLiveData ViewModelLoadFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged9(androidx.lifecycle.MutableLiveData ViewModelItemDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged10(androidx.lifecycle.MutableLiveData ViewModelBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged11(androidx.lifecycle.MutableLiveData ViewModelDataLoansVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged12(androidx.lifecycle.MutableLiveData ViewModelCreditLoansVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged13(androidx.lifecycle.MutableLiveData ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged14(androidx.lifecycle.MutableLiveData ViewModelCreditLoansLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged15(androidx.lifecycle.MutableLiveData ViewModelTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged16(androidx.lifecycle.MutableLiveData ViewModelCreditAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged17(androidx.lifecycle.MutableLiveData ViewModelErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest observed bit, 0x40000. Besides its own mask it appears in 0x1e0080, 0x1c0080 and
     * 0x1c0100, so a change in selection also re-reads the confirmed state and the load-failed
     * state.
     */
    private boolean onFieldChanged18(androidx.lifecycle.MutableLiveData ViewModelItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets bits for the next pass instead of being lost or cleared.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the model once, so the whole pass uses one consistent model even if setViewModel
        // runs during it.
        SosTopUpViewModel viewModel = viewData;
        boolean itemSelected;
        boolean notItemSelected;
        List dataLoans;
        Spannable totalText;
        boolean dataLoansVisible;
        List creditLoans;
        Boolean itemSelectedValue;
        Spannable creditFeeText;
        androidx.lifecycle.LiveData confirmedLive;
        String amountText;
        Boolean loadFailedValue;
        SecondaryClickListener secondaryListener;
        boolean contentVisible;
        Spannable creditAmountText;
        boolean creditLoansVisible;
        String errorMessage;
        boolean noDebt;
        int sosLoading;
        boolean hasDebt;
        boolean notConfirmed;
        PrimaryClickListener primaryListener;
        Boolean confirmedValue;
        Spannable balanceText;
        boolean confirmed;
        int confirmLoading;
        androidx.lifecycle.LiveData loadFailedLive;
        String itemDetailText;
        androidx.lifecycle.LiveData itemSelectedLive;
        boolean loadFailed;
        int pendingCount;

        // After invalidateAll the flags equal 0x100000, which passes this test and every inner
        // mask, so each block below runs. Bits above 0x1fffff are never pending on entry; they are
        // set only on the local copy during this pass.
        if ((dirtyFlags & 0x1fffffL) != 0L) {
            // Each mask here is 0x180000 plus one LiveData bit. Example: if only getConfirmLoading
            // changed, the flags are 0x1, and 0x1 & 0x180001 is non-zero while every other
            // LiveData block is skipped. Only loadingBar is then written further down.
            if ((dirtyFlags & 0x180001L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getConfirmLoading();
                } else {
                    live = null;
                }
                // Moves the observer for local id 0 onto this LiveData, or drops it when live is
                // null, so later changes reach onFieldChanged0.
                updateLiveDataRegistration(0, live);
                // safeUnbox turns a null value, a missing LiveData or a missing model into 0.
                confirmLoading = ViewDataBinding.safeUnbox(live != null ? (Integer) live.getValue() : null);
            } else {
                confirmLoading = 0;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getPendingCount();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(1, live);
                pendingCount = ViewDataBinding.safeUnbox(live != null ? (Integer) live.getValue() : null);
            } else {
                pendingCount = 0;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getMultiLoan();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(2, live);
                if (live != null) {
                    dataLoans = (List) live.getValue();
                } else {
                    dataLoans = null;
                }
            } else {
                dataLoans = null;
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getCreditFeeText();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(3, live);
                if (live != null) {
                    creditFeeText = (Spannable) live.getValue();
                } else {
                    creditFeeText = null;
                }
            } else {
                creditFeeText = null;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getSosLoading();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(4, live);
                sosLoading = ViewDataBinding.safeUnbox(live != null ? (Integer) live.getValue() : null);
            } else {
                sosLoading = 0;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getErrorMessage();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(5, live);
                if (live != null) {
                    errorMessage = (String) live.getValue();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getHasDebt();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(6, live);
                hasDebt = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : null);
                // noDebt is simply the inverse of hasDebt. With no model both unbox to false and
                // true, so the first two labels stay visible.
                noDebt = ViewDataBinding.safeUnbox(!hasDebt);
            } else {
                hasDebt = false;
                noDebt = false;
            }
            // Mask 0x1e0080 also covers bits 0x40000 and 0x20000, so the confirmed state is
            // re-read when the selection or the error-visible value changes. Example: flags
            // 0x20000 pass this test and the 0x1a0080 test. If unconfirmed, 0x4000000 is set so
            // errorVisible is read below. The 0x1c0080 and 0x180080 tests fail, so contentVisible
            // stays false and the views it controls are not written.
            if ((dirtyFlags & 0x1e0080L) != 0L) {
                if (viewModel != null) {
                    confirmedLive = viewModel.getConfirmed();
                } else {
                    confirmedLive = null;
                }
                updateLiveDataRegistration(7, confirmedLive);
                if (confirmedLive != null) {
                    confirmedValue = (Boolean) confirmedLive.getValue();
                } else {
                    confirmedValue = null;
                }
                confirmed = ViewDataBinding.safeUnbox(confirmedValue);
                notConfirmed = !confirmed;
                // Bit 0x4000000, set only while unconfirmed, is what later allows getErrorVisible
                // to be read. 0x2000000 marks the confirmed case and is not tested again.
                if ((dirtyFlags & 0x1a0080L) != 0L) {
                    if (!confirmed) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Bit 0x10000000, set only while unconfirmed, later forces the selection to be
                // read. This covers a pass where only bit 0x80 changed, because 0x80 alone fails
                // the 0x1c0100 selection mask.
                if ((dirtyFlags & 0x1c0080L) != 0L) {
                    if (!confirmed) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // contentVisible only tracks notConfirmed. It is left false when the pass was not
                // triggered by bit 0x80, the model or a full rebind, and in that case the views it
                // drives are not written.
                if ((dirtyFlags & 0x180080L) != 0L) {
                    contentVisible = ViewDataBinding.safeUnbox(notConfirmed);
                } else {
                    contentVisible = false;
                }
            } else {
                confirmedLive = null;
                confirmedValue = null;
                confirmed = false;
                notConfirmed = false;
                contentVisible = false;
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                if (viewModel != null) {
                    loadFailedLive = viewModel.getLoadFailed();
                } else {
                    loadFailedLive = null;
                }
                updateLiveDataRegistration(8, loadFailedLive);
                if (loadFailedLive != null) {
                    loadFailedValue = (Boolean) loadFailedLive.getValue();
                } else {
                    loadFailedValue = null;
                }
                loadFailed = ViewDataBinding.safeUnbox(loadFailedValue);
            } else {
                loadFailedLive = null;
                loadFailedValue = null;
                loadFailed = false;
            }
            if ((dirtyFlags & 0x180200L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getItemDetailText();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(9, live);
                if (live != null) {
                    itemDetailText = (String) live.getValue();
                } else {
                    itemDetailText = null;
                }
            } else {
                itemDetailText = null;
            }
            // Listeners are refreshed only on a model change or a full rebind. A null model leaves
            // both null, and the click block below then clears the listeners on the buttons.
            if ((dirtyFlags & 0x180000L) != 0L && viewModel != null) {
                PrimaryClickListener primary = this.primaryClickListener;
                if (primary == null) {
                    primary = new PrimaryClickListener();
                    this.primaryClickListener = primary;
                }
                primaryListener = primary.setValue(viewModel);
                SecondaryClickListener secondary = this.secondaryClickListener;
                if (secondary == null) {
                    secondary = new SecondaryClickListener();
                    this.secondaryClickListener = secondary;
                }
                secondaryListener = secondary.setValue(viewModel);
            } else {
                primaryListener = null;
                secondaryListener = null;
            }
            if ((dirtyFlags & 0x180400L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getBalanceText();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(10, live);
                if (live != null) {
                    balanceText = (Spannable) live.getValue();
                } else {
                    balanceText = null;
                }
            } else {
                balanceText = null;
            }
            if ((dirtyFlags & 0x180880L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getDataLoansVisible();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(11, live);
                dataLoansVisible = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : null);
                // Sets local bit 0x400000 when visible and 0x200000 when hidden. Only 0x400000 is
                // tested later, where it makes the confirmed state be read for showPanel.
                dirtyFlags |= dataLoansVisible ? 0x400000L : 0x200000L;
            } else {
                dataLoansVisible = false;
            }
            if ((dirtyFlags & 0x181080L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getCreditLoansVisible();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(12, live);
                creditLoansVisible = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : null);
                // Same scheme for the credit list: 0x40000000 when visible, which makes the
                // confirmed state be read for showOptions, and 0x20000000 otherwise.
                dirtyFlags |= creditLoansVisible ? 0x40000000L : 0x20000000L;
            } else {
                creditLoansVisible = false;
            }
            if ((dirtyFlags & 0x182000L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getAmountText();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(13, live);
                if (live != null) {
                    amountText = (String) live.getValue();
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getLoanList();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(14, live);
                if (live != null) {
                    creditLoans = (List) live.getValue();
                } else {
                    creditLoans = null;
                }
            } else {
                creditLoans = null;
            }
            if ((dirtyFlags & 0x188000L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getTotalText();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(15, live);
                if (live != null) {
                    totalText = (Spannable) live.getValue();
                } else {
                    totalText = null;
                }
            } else {
                totalText = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                androidx.lifecycle.LiveData live;
                if (viewModel != null) {
                    live = viewModel.getCreditAmountText();
                } else {
                    live = null;
                }
                updateLiveDataRegistration(16, live);
                if (live != null) {
                    creditAmountText = (Spannable) live.getValue();
                } else {
                    creditAmountText = null;
                }
            } else {
                creditAmountText = null;
            }
            // Mask 0x1c0100 also includes the load-failed bit 0x100, because status and title
            // visibility combine selection and load failure. Example: flags 0x100 with nothing
            // selected set 0x800000 and 0x100000000. The second bit makes the loadFailed block
            // below compute notLoadFailed for showStatus.
            if ((dirtyFlags & 0x1c0100L) != 0L) {
                if (viewModel != null) {
                    itemSelectedLive = viewModel.getItemSelected();
                } else {
                    itemSelectedLive = null;
                }
                updateLiveDataRegistration(18, itemSelectedLive);
                if (itemSelectedLive != null) {
                    itemSelectedValue = (Boolean) itemSelectedLive.getValue();
                } else {
                    itemSelectedValue = null;
                }
                itemSelected = ViewDataBinding.safeUnbox(itemSelectedValue);
                if (itemSelected) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
                notItemSelected = !itemSelected;
                // 0x100000000 means not selected, which leads to the status path. 0x80000000 means
                // selected; the title path instead depends on 0x1000000, set just above.
                if ((dirtyFlags & 0x1c0100L) != 0L) {
                    dirtyFlags |= !itemSelected ? 0x100000000L : 0x80000000L;
                }
            } else {
                notItemSelected = false;
                itemSelected = false;
                itemSelectedValue = null;
                itemSelectedLive = null;
            }
        } else {
            // When no tracked bit is pending, every value takes its default. Every later block
            // either uses a mask inside 0x1fffff or tests a bit set only in the branch above, so
            // nothing is read or written.
            dataLoans = null;
            creditFeeText = null;
            amountText = null;
            creditAmountText = null;
            totalText = null;
            itemDetailText = null;
            balanceText = null;
            primaryListener = null;
            secondaryListener = null;
            loadFailedLive = null;
            itemSelectedLive = null;
            itemSelectedValue = null;
            creditLoans = null;
            errorMessage = null;
            confirmedLive = null;
            confirmedValue = null;
            loadFailedValue = null;
            contentVisible = false;
            hasDebt = false;
            noDebt = false;
            pendingCount = 0;
            confirmLoading = 0;
            confirmed = false;
            notConfirmed = false;
            sosLoading = 0;
            loadFailed = false;
            dataLoansVisible = false;
            creditLoansVisible = false;
            notItemSelected = false;
            itemSelected = false;
        }
        // Runs only when a list was found visible. It fills in notConfirmed when the pass did not
        // read it itself. Example: flags 0x800 with getDataLoansVisible true set 0x400000, so
        // getConfirmed is read here and showPanel becomes notConfirmed; if the list is hidden,
        // showPanel is false without a read.
        if ((dirtyFlags & 0x40400000L) != 0L) {
            androidx.lifecycle.LiveData live = viewModel != null ? viewModel.getConfirmed() : confirmedLive;
            updateLiveDataRegistration(7, live);
            confirmed = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : confirmedValue);
            notConfirmed = !confirmed;
            if ((dirtyFlags & 0x1a0080L) != 0L) {
                if (!confirmed) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x1c0080L) != 0L) {
                if (!confirmed) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        boolean notLoadFailed;
        // Needed only for an unselected item. Without a model it falls back to the LiveData and
        // value captured above, which are null, so loadFailed is false and notLoadFailed is true.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                loadFailedLive = viewModel.getLoadFailed();
            }
            updateLiveDataRegistration(8, loadFailedLive);
            if (loadFailedLive != null) {
                loadFailedValue = (Boolean) loadFailedLive.getValue();
            }
            loadFailed = ViewDataBinding.safeUnbox(loadFailedValue);
            notLoadFailed = !loadFailed;
        } else {
            notLoadFailed = false;
        }
        boolean showPanel;
        // A visible data list shows the panel only while unconfirmed; otherwise it is hidden.
        if ((dirtyFlags & 0x180880L) != 0L && dataLoansVisible) {
            showPanel = notConfirmed;
        } else {
            showPanel = false;
        }
        boolean showOptions;
        if ((dirtyFlags & 0x181080L) != 0L) {
            // Same rule for the credit list: visible and unconfirmed shows optionsLayout, and any
            // other combination hides it.
            showOptions = creditLoansVisible ? notConfirmed : false;
        } else {
            showOptions = false;
        }
        long itemSelectedDirty = dirtyFlags & 0x1c0100L;
        boolean showStatus;
        if (itemSelectedDirty != 0L) {
            // Status shows only for an unselected item that did not fail to load. Example: not
            // selected and loadFailed false gives true, while selected gives false whatever
            // loadFailed holds.
            showStatus = notItemSelected ? notLoadFailed : false;
        } else {
            showStatus = false;
        }
        boolean errorVisible;
        // errorVisible is read only while unconfirmed. When confirmed it stays false and its
        // observer is not registered on this pass.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            androidx.lifecycle.LiveData live;
            if (viewModel != null) {
                live = viewModel.getErrorVisible();
            } else {
                live = null;
            }
            updateLiveDataRegistration(17, live);
            errorVisible = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : null);
        } else {
            errorVisible = false;
        }
        // Ensures itemSelected is current for showPrimary. Without a model it falls back to
        // itemSelectedValue captured in the main branch, which may be null and then unboxes to
        // false.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (viewModel != null) {
                itemSelectedLive = viewModel.getItemSelected();
            }
            updateLiveDataRegistration(18, itemSelectedLive);
            itemSelected = ViewDataBinding.safeUnbox(itemSelectedLive != null ? (Boolean) itemSelectedLive.getValue() : itemSelectedValue);
            if (itemSelectedDirty != 0L) {
                if (itemSelected) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        long secondaryDirty = dirtyFlags & 0x1a0080L;
        boolean showSecondary;
        if (secondaryDirty != 0L) {
            // The second button requires both unconfirmed and errorVisible. Example: unconfirmed
            // with errorVisible true gives true, and confirmed gives false.
            showSecondary = !notConfirmed ? false : errorVisible;
        } else {
            showSecondary = false;
        }
        long primaryDirty = dirtyFlags & 0x1c0080L;
        boolean showPrimary;
        if (primaryDirty != 0L) {
            // The first button requires unconfirmed and a selected item. Example: unconfirmed with
            // itemSelected false gives false.
            showPrimary = notConfirmed ? itemSelected : false;
        } else {
            showPrimary = false;
        }
        // Bit 0x1000000 means a selected item. The load-failed state is read again so
        // notLoadFailed can decide the title's visibility on the next step.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            androidx.lifecycle.LiveData live = viewModel != null ? viewModel.getLoadFailed() : loadFailedLive;
            updateLiveDataRegistration(8, live);
            loadFailed = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : loadFailedValue);
            notLoadFailed = !loadFailed;
        }
        long titleDirty = dirtyFlags & 0x1c0100L;
        // the title is shown only for a selected item that did not fail to load
        if (titleDirty == 0L || !itemSelected) {
            notLoadFailed = false;
        }

        // Rebinds the listeners only on a model change or a full rebind. primaryButton goes
        // through setSafeClick, while closeButton, secondaryButton and actionButton all share the
        // single SecondaryClickListener.
        if ((dirtyFlags & 0x180000L) != 0L) {
            this.closeButton.setOnClickListener(secondaryListener);
            ViewBindingAdapters.setSafeClick(this.primaryButton, primaryListener);
            this.secondaryButton.setOnClickListener(secondaryListener);
            this.actionButton.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 0x182000L) != 0L) {
            // The title's text comes from getAmountText (bit 0x2000), separately from its
            // visibility below.
            TextViewBindingAdapter.setText(this.title, amountText);
        }
        if (titleDirty != 0L) {
            // Both views depend on the 0x1c0100 bits, so they are updated together whenever the
            // selection, the load failure or the model changes.
            ViewBindingAdapters.setVisibilityFromBool(this.title, notLoadFailed);
            ViewBindingAdapters.setVisibilityFromBool(this.statusText, showStatus);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.status, contentVisible);
            ViewBindingAdapters.setVisibilityFromBool(this.headerLayout, contentVisible);
            ViewBindingAdapters.setVisibilityFromBool(this.footerLayout, contentVisible);
            // actionsLayout and actionButton follow confirmed, while the other views in this block
            // follow its inverse, so one group is driven to show as the other is driven to hide.
            ViewBindingAdapters.setVisibilityFromBool(this.actionsLayout, confirmed);
            ViewBindingAdapters.setVisibilityFromBool(this.actionButton, confirmed);
            ViewBindingAdapters.setVisibilityFromBool(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            // The model is passed along with the list, so the adapter gets the model bound in this
            // pass together with the new data.
            ViewBindingAdapters.setLoanAdapterAlt(this.itemsList, dataLoans, viewModel);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, creditAmountText);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, creditFeeText);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            // Labels one and two follow noDebt and labels three and four follow hasDebt. These are
            // exact inverses here, because both come from one read.
            ViewBindingAdapters.setVisibilityFromBool(this.firstLabel, noDebt);
            ViewBindingAdapters.setVisibilityFromBool(this.secondLabel, noDebt);
            ViewBindingAdapters.setVisibilityFromBool(this.thirdLabel, hasDebt);
            ViewBindingAdapters.setVisibilityFromBool(this.fourthLabel, hasDebt);
        }
        if ((dirtyFlags & 0x188000L) != 0L) {
            // The total is written to both the second and fourth labels, so it appears whichever
            // debt pair is visible.
            TextViewBindingAdapter.setText(this.secondLabel, totalText);
            TextViewBindingAdapter.setText(this.fourthLabel, totalText);
        }
        if (primaryDirty != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.primaryButton, showPrimary);
        }
        if (secondaryDirty != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.secondaryButton, showSecondary);
        }
        if ((dirtyFlags & 0x180200L) != 0L) {
            TextViewBindingAdapter.setText(this.badgeText, itemDetailText);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            // The integer from getConfirmLoading is passed as it is. With no model it is 0.
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingBar, confirmLoading);
        }
        if ((dirtyFlags & 0x180400L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, balanceText);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            // The same count drives both views through opposite adapters, so countText and
            // countProgress switch together when the count changes.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.countText, pendingCount);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.countProgress, pendingCount);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.sideProgress, sosLoading);
        }
        if ((dirtyFlags & 0x180020L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, errorMessage);
        }
        if ((dirtyFlags & 0x180100L) != 0L) {
            // Its text comes from errorMessage (bit 0x20) and its visibility from loadFailed (bit
            // 0x100), so each part updates on its own bit.
            ViewBindingAdapters.setVisibilityFromBool(this.messageText, loadFailed);
        }
        if ((dirtyFlags & 0x181080L) != 0L) {
            ViewBindingAdapters.setVisibilityFromBool(this.optionsLayout, showOptions);
        }
        if ((dirtyFlags & 0x184000L) != 0L) {
            ViewBindingAdapters.setLoanAdapter(this.optionsList, creditLoans, viewModel);
        }
        if ((dirtyFlags & 0x180880L) != 0L) {
            // Uses the same 0x180880 mask under which showPanel was computed, so the panel is
            // rewritten whenever its list visibility, the confirmed state or the model changes.
            ViewBindingAdapters.setVisibilityFromBool(this.panelLayout, showPanel);
        }
    }
}
