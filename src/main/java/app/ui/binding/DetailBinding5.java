/*
 * Binds a credit-balance layout to a CreditBalanceViewModel. The constructor caches the inflated
 * views. setViewModel stores the model and marks it changed, and executeBindings reads the model's
 * LiveData values and pushes them into texts, visibilities, a list adapter and click listeners.
 * All of these share one long, mDirtyFlags, guarded by synchronized(this): LiveData observers set
 * bits 0x1 to 0x1000 through onFieldChange, setViewModel sets 0x2000 and invalidateAll sets
 * 0x4000. executeBindings takes and clears those bits, re-registers only the LiveData whose bits
 * are set, and then updates only the views that depend on them. The nested listener classes
 * forward clicks to the bound model and are reused across rebinds.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewBindingAdapters;
import app.creditbalance.CreditBalanceViewModel;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import java.util.List;

/**
 * Works through fields inherited from DialogButtonsBinding: positiveButton, negativeButton,
 * dividerTop, dividerBottom, and actionHandler, which holds the model that executeBindings reads.
 */
public class DetailBinding5 extends DialogButtonsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view that has an id but no binding expression gets a fixed slot in the bindings array.
        // Here the buttons_layout container lands in slot 20, which the private constructor passes
        // to the superclass as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.buttons_layout, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final RecyclerView mboundView17;
    @NonNull
    private final ProgressBar mboundView18;
    @NonNull
    private final Button mboundView19;
    @NonNull
    private final ImageButton mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final Button mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private RefreshClickListener mAppUiCreditCreditBalanceViewModelOnBuyValidityClickAndroidViewViewOnClickListener;
    /**
     * Each stub is created on first use in executeBindings and then kept. The model method each
     * one calls is shown in its class: BackClickListener calls onHelpClick, ShareClickListener
     * calls onHistoryClick, FollowClickListener calls startTopUp and ReportClickListener calls
     * onTopUpClick.
     */
    private BackClickListener mAppUiCreditCreditBalanceViewModelOnHelpClickAndroidViewViewOnClickListener;
    private ShareClickListener mAppUiCreditCreditBalanceViewModelOnHistoryClickAndroidViewViewOnClickListener;
    private FollowClickListener mAppUiCreditCreditBalanceViewModelStartTopUpAndroidViewViewOnClickListener;
    private ReportClickListener mAppUiCreditCreditBalanceViewModelOnTopUpClickAndroidViewViewOnClickListener;
    // dirty flag bits: one per observed LiveData (0x1..0x1000), 0x2000 for the view model, 0x4000 for invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of 21 views: indices 0 to 19 come
     * from binding tags and slot 20 from sViewsWithIds. The private constructor then takes the
     * views out by index.
     */
    public DetailBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching local field ids 0 to 12 in onFieldChange
        // and updateLiveDataRegistration. Each array index must hold the type it is cast to, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 13
            , (Button) bindings[11], (Button) bindings[13], (LinearLayout) bindings[20], (View) bindings[14], (View) bindings[12]
            );
        // Clearing the tag removes the binding tag that mapBindings used to find the view, so the
        // view's tag is free afterwards.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // Sets bit 0x4000 so that the first executeBindings runs every block, even before a model
        // is set. With a null model, each Boolean or Integer input unboxes to false or 0 and each
        // String input stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x4000 is part of every block mask in executeBindings, so this
        // one bit is enough to force a full pass.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((CreditBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreditBalanceViewModel ViewModel) {
        // Stored in the inherited actionHandler field, which executeBindings reads as its only
        // source of LiveData and click targets.
        this.actionHandler = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every block mask, so swapping the model re-reads every LiveData and
            // re-binds every listener.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding about property 12, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slot numbers passed to updateLiveDataRegistration. Slot 11 observes
        // the same getShowTopUpButton LiveData as slot 10 but has its own bit, 0x800. Unknown ids
        // return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyValidity((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelValidityCount((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelValidityText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowBonus((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCreditBalance((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelValidityIcon((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelBuyTitle((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelWalletDetails((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelShowTopUpButton((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelShowTopUpButtonImage((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelBonusTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBuyValidity(MutableLiveData ViewModelBuyValidity, int fieldId) {
        // LiveData observers report a change with fieldId 0. Only then is bit 0x1 set and true
        // returned, which makes the base class schedule a rebind. Each handler below works the
        // same way with its own bit, doubling from 0x2 for slot 1 up to 0x1000 for slot 12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidityCount(MutableLiveData ViewModelValidityCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidityText(MutableLiveData ViewModelValidityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBonus(MutableLiveData ViewModelShowBonus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditBalance(MutableLiveData ViewModelCreditBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidityIcon(MutableLiveData ViewModelValidityIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyTitle(MutableLiveData ViewModelBuyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletDetails(MutableLiveData ViewModelWalletDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTopUpButton(MutableLiveData ViewModelShowTopUpButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to slot 11. That slot is registered only in the executeBindings branch
     * where buyTitle is not empty, and its bit feeds only the 0x6900 masks.
     */
    private boolean onChangeViewModelShowTopUpButtonImage(MutableLiveData ViewModelShowTopUpButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusTitle(MutableLiveData ViewModelBonusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a LiveData change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass works on one model, even if setViewModel runs
        // meanwhile.
        CreditBalanceViewModel viewModel = actionHandler;
        boolean viewModelBuyTitleIsNotEmpty = false;
        boolean viewModelBuyTitleIsEmpty = false;
        boolean viewModelShowTopUpButtonGetValueNot = false;
        boolean viewModelShowTopUpButtonGetValue = false;
        java.lang.String viewModelBonusTitleGetValue = null;
        ReportClickListener viewModelOnTopUpClickAndroidViewViewOnClickListener = null;
        BackClickListener viewModelOnHelpClickAndroidViewViewOnClickListener = null;
        FollowClickListener viewModelStartTopUpAndroidViewViewOnClickListener = null;
        boolean viewModelBuyValidityGetValue = false;
        List viewModelWalletDetailsGetValue = null;
        RefreshClickListener viewModelOnBuyValidityClickAndroidViewViewOnClickListener = null;
        ShareClickListener viewModelOnHistoryClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelButtonTextGetValue = null;
        int viewModelLoadingGetValue = 0;
        boolean viewModelBuyValidityGetValueNot = false;
        LiveData viewModelBuyTitle = null;
        boolean viewModelShowBonusGetValue = false;
        int viewModelValidityIconGetValue = 0;
        java.lang.String viewModelBuyTitleGetValue = null;
        java.lang.String viewModelValidityTextGetValue = null;
        Spannable viewModelCreditBalanceGetValue = null;
        int viewModelValidityCountGetValue = 0;

        // 0x7fff covers bits 0x1 to 0x4000, that is every input bit. The derived bits from 0x8000
        // upward are set only inside this block.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Example: buyValidity holds true, so positiveButton's adapter gets true and both
            // dividers get false. A null value unboxes to false, so the dividers get true.
            if ((dirtyFlags & 0x6001L) != 0) {
                    LiveData viewModelBuyValidity = null;
                    if (viewModel != null) {
                        // read viewModel.buyValidity
                        viewModelBuyValidity = viewModel.getBuyValidity();
                    }
                    // Moves the observer in slot 0 onto the current model's LiveData and drops the
                    // previous one. Passing null unregisters, so after a model swap the old model
                    // no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelBuyValidity);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buyValidity.getValue())
                        viewModelBuyValidityGetValue = ViewDataBinding.safeUnbox(viewModelBuyValidity != null ? (Boolean) viewModelBuyValidity.getValue() : null);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buyValidity.getValue()))
                        viewModelBuyValidityGetValueNot = ViewDataBinding.safeUnbox(!viewModelBuyValidityGetValue);
            }


            if ((dirtyFlags & 0x6002L) != 0) {
                    LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Integer) viewModelLoading.getValue() : null);
            }


            if ((dirtyFlags & 0x6004L) != 0) {
                    LiveData viewModelValidityCount = null;
                    if (viewModel != null) {
                        // read viewModel.validityCount
                        viewModelValidityCount = viewModel.getValidityCount();
                    }
                    updateLiveDataRegistration(2, viewModelValidityCount);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validityCount.getValue())
                        viewModelValidityCountGetValue = ViewDataBinding.safeUnbox(viewModelValidityCount != null ? (Integer) viewModelValidityCount.getValue() : null);
            }


            if ((dirtyFlags & 0x6008L) != 0) {
                    LiveData viewModelButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelButtonText);


                    // Unlike the Boolean and Integer inputs, a String input stays null when its
                    // LiveData or its value is null, and setText then receives null.
                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = (java.lang.String) viewModelButtonText.getValue();
                    }
            }
            // Listeners are bound only with a non-null model. With a null model all five locals
            // stay null, and the write phase sets null on all five views.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                        // Each stub is created once and kept in its field. bind only swaps the
                        // model inside it, so every rebind reuses the same listener objects.
                        viewModelOnBuyValidityClickAndroidViewViewOnClickListener = ((mAppUiCreditCreditBalanceViewModelOnBuyValidityClickAndroidViewViewOnClickListener == null) ? (mAppUiCreditCreditBalanceViewModelOnBuyValidityClickAndroidViewViewOnClickListener = new RefreshClickListener()) : mAppUiCreditCreditBalanceViewModelOnBuyValidityClickAndroidViewViewOnClickListener).bind(viewModel);
                        viewModelOnHelpClickAndroidViewViewOnClickListener = ((mAppUiCreditCreditBalanceViewModelOnHelpClickAndroidViewViewOnClickListener == null) ? (mAppUiCreditCreditBalanceViewModelOnHelpClickAndroidViewViewOnClickListener = new BackClickListener()) : mAppUiCreditCreditBalanceViewModelOnHelpClickAndroidViewViewOnClickListener).bind(viewModel);
                        viewModelStartTopUpAndroidViewViewOnClickListener = ((mAppUiCreditCreditBalanceViewModelStartTopUpAndroidViewViewOnClickListener == null) ? (mAppUiCreditCreditBalanceViewModelStartTopUpAndroidViewViewOnClickListener = new FollowClickListener()) : mAppUiCreditCreditBalanceViewModelStartTopUpAndroidViewViewOnClickListener).bind(viewModel);
                        viewModelOnTopUpClickAndroidViewViewOnClickListener = ((mAppUiCreditCreditBalanceViewModelOnTopUpClickAndroidViewViewOnClickListener == null) ? (mAppUiCreditCreditBalanceViewModelOnTopUpClickAndroidViewViewOnClickListener = new ReportClickListener()) : mAppUiCreditCreditBalanceViewModelOnTopUpClickAndroidViewViewOnClickListener).bind(viewModel);
                        viewModelOnHistoryClickAndroidViewViewOnClickListener = ((mAppUiCreditCreditBalanceViewModelOnHistoryClickAndroidViewViewOnClickListener == null) ? (mAppUiCreditCreditBalanceViewModelOnHistoryClickAndroidViewViewOnClickListener = new ShareClickListener()) : mAppUiCreditCreditBalanceViewModelOnHistoryClickAndroidViewViewOnClickListener).bind(viewModel);
            }


            if ((dirtyFlags & 0x6010L) != 0) {
                    LiveData viewModelValidityText = null;
                    if (viewModel != null) {
                        // read viewModel.validityText
                        viewModelValidityText = viewModel.getValidityText();
                    }
                    updateLiveDataRegistration(4, viewModelValidityText);


                    if (viewModelValidityText != null) {
                        // read viewModel.validityText.getValue()
                        viewModelValidityTextGetValue = (java.lang.String) viewModelValidityText.getValue();
                    }
            }


            if ((dirtyFlags & 0x6020L) != 0) {
                    LiveData viewModelShowBonus = null;
                    if (viewModel != null) {
                        // read viewModel.showBonus
                        viewModelShowBonus = viewModel.getShowBonus();
                    }
                    updateLiveDataRegistration(5, viewModelShowBonus);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBonus.getValue())
                        viewModelShowBonusGetValue = ViewDataBinding.safeUnbox(viewModelShowBonus != null ? (Boolean) viewModelShowBonus.getValue() : null);
            }


            if ((dirtyFlags & 0x6040L) != 0) {
                    LiveData viewModelCreditBalance = null;
                    if (viewModel != null) {
                        // read viewModel.creditBalance
                        viewModelCreditBalance = viewModel.getCreditBalance();
                    }
                    updateLiveDataRegistration(6, viewModelCreditBalance);


                    if (viewModelCreditBalance != null) {
                        // read viewModel.creditBalance.getValue()
                        viewModelCreditBalanceGetValue = (Spannable) viewModelCreditBalance.getValue();
                    }
            }


            if ((dirtyFlags & 0x6080L) != 0) {
                    LiveData viewModelValidityIcon = null;
                    if (viewModel != null) {
                        // read viewModel.validityIcon
                        viewModelValidityIcon = viewModel.getValidityIcon();
                    }
                    updateLiveDataRegistration(7, viewModelValidityIcon);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.validityIcon.getValue())
                        viewModelValidityIconGetValue = ViewDataBinding.safeUnbox(viewModelValidityIcon != null ? (Integer) viewModelValidityIcon.getValue() : null);
            }


            // The mask includes 0x800, the slot-11 showTopUpButton bit, because the mboundView1
            // image flag combines buyTitle with that value. viewModelBuyTitle is declared outside
            // this block so that the 0x48000 block can reuse it.
            if ((dirtyFlags & 0x6900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buyTitle
                        viewModelBuyTitle = viewModel.getBuyTitle();
                    }
                    updateLiveDataRegistration(8, viewModelBuyTitle);


                    if (viewModelBuyTitle != null) {
                        // read viewModel.buyTitle.getValue()
                        viewModelBuyTitleGetValue = (java.lang.String) viewModelBuyTitle.getValue();
                    }


                    // A null buyTitle value leaves isEmpty false, so null counts as not empty:
                    // null gives isEmpty false, then isNotEmpty true, then bit 0x10_0000.
                    if (viewModelBuyTitleGetValue != null) {
                        // read viewModel.buyTitle.getValue().isEmpty()
                        viewModelBuyTitleIsEmpty = viewModelBuyTitleGetValue.isEmpty();
                    }


                        // read !viewModel.buyTitle.getValue().isEmpty()
                        viewModelBuyTitleIsNotEmpty = !viewModelBuyTitleIsEmpty;
                    // Derived bits record which branch a later && needs. A non-empty title sets
                    // 0x10_0000, which makes slot 11 read showTopUpButton. An empty title sets
                    // 0x8_0000 instead, and the image flag stays false.
                    if((dirtyFlags & 0x6900L) != 0) {
                        if(viewModelBuyTitleIsNotEmpty) {
                                dirtyFlags |= 0x10_0000L;
                        }
                        else {
                                dirtyFlags |= 0x8_0000L;
                        }
                    }
            }


            if ((dirtyFlags & 0x6200L) != 0) {
                    LiveData viewModelWalletDetails = null;
                    if (viewModel != null) {
                        // read viewModel.walletDetails
                        viewModelWalletDetails = viewModel.getWalletDetails();
                    }
                    updateLiveDataRegistration(9, viewModelWalletDetails);


                    if (viewModelWalletDetails != null) {
                        // read viewModel.walletDetails.getValue()
                        viewModelWalletDetailsGetValue = (List) viewModelWalletDetails.getValue();
                    }
            }


            // The mask includes 0x100 for buyTitle because the mboundView15 and mboundView16
            // visibilities combine both values.
            if ((dirtyFlags & 0x6500L) != 0) {
                    LiveData viewModelShowTopUpButton = null;
                    if (viewModel != null) {
                        // read viewModel.showTopUpButton
                        viewModelShowTopUpButton = viewModel.getShowTopUpButton();
                    }
                    updateLiveDataRegistration(10, viewModelShowTopUpButton);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTopUpButton.getValue())
                        viewModelShowTopUpButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowTopUpButton != null ? (Boolean) viewModelShowTopUpButton.getValue() : null);

                    // true sets 0x4_0000 and false sets 0x2_0000.
                    if((dirtyFlags & 0x6500L) != 0) {
                        if(viewModelShowTopUpButtonGetValue) {
                                dirtyFlags |= 0x4_0000L;
                        }
                        else {
                                dirtyFlags |= 0x2_0000L;
                        }
                    }

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTopUpButton.getValue())
                        viewModelShowTopUpButtonGetValueNot = !viewModelShowTopUpButtonGetValue;
                    // true sets 0x8000, which together with 0x4_0000 makes the 0x48000 test pass,
                    // so buyTitle is re-read only when showTopUpButton is true. When it is false,
                    // the || below is already true and the && already false, so buyTitle is not
                    // needed.
                    if((dirtyFlags & 0x6500L) != 0) {
                        if(!viewModelShowTopUpButtonGetValue) {
                                dirtyFlags |= 0x1_0000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }


            // 0x1000 is the slot-12 bit for bonusTitle, plus the model and invalidate bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    LiveData viewModelBonusTitle = null;
                    if (viewModel != null) {
                        // read viewModel.bonusTitle
                        viewModelBonusTitle = viewModel.getBonusTitle();
                    }
                    updateLiveDataRegistration(12, viewModelBonusTitle);


                    if (viewModelBonusTitle != null) {
                        // read viewModel.bonusTitle.getValue()
                        viewModelBonusTitleGetValue = (java.lang.String) viewModelBonusTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48000L) != 0) {


                // read viewModel.buyTitle
                viewModelBuyTitle = ((viewModel != null) ? viewModel.getBuyTitle() : viewModelBuyTitle);
                // Reached when showTopUpButton is true. For example, if only 0x400 changed, the
                // 0x6900 block was skipped, so buyTitle must be read here to get isEmpty. With a
                // null model it keeps whatever the earlier block read, which may be null.
                updateLiveDataRegistration(8, viewModelBuyTitle);


                if (viewModelBuyTitle != null) {
                    // read viewModel.buyTitle.getValue()
                    viewModelBuyTitleGetValue = (java.lang.String) viewModelBuyTitle.getValue();
                }


                if(viewModelBuyTitleGetValue != null) {
                    // read viewModel.buyTitle.getValue().isEmpty()
                    viewModelBuyTitleIsEmpty = viewModelBuyTitleGetValue.isEmpty();
                }
        }
        // Stays false unless buyTitle is non-empty. In that case the image flag below is false
        // anyway.
        boolean viewModelShowTopUpButtonImageGetValue = false;
        if ((dirtyFlags & 0x100000L) != 0) {


                // read viewModel.showTopUpButton
                LiveData viewModelShowTopUpButtonImage = ((viewModel != null) ? viewModel.getShowTopUpButton() : null);
                // Registers slot 11 to the same LiveData as slot 10, so a showTopUpButton change
                // sets both 0x400 and 0x800.
                updateLiveDataRegistration(11, viewModelShowTopUpButtonImage);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTopUpButton.getValue())
                viewModelShowTopUpButtonImageGetValue = ViewDataBinding.safeUnbox(viewModelShowTopUpButtonImage != null ? (Boolean) viewModelShowTopUpButtonImage.getValue() : null);
        }

        boolean viewModelShowTopUpButtonNotOrBuyTitleIsEmpty = false;
        boolean viewModelShowTopUpButtonAndBuyTitleIsEmpty = false;
        if ((dirtyFlags & 0x6500L) != 0) {
                // Works as !showTopUpButton || buyTitleIsEmpty. Examples: false gives true
                // whatever the title; true with "" gives true; true with "abc" gives false.
                viewModelShowTopUpButtonNotOrBuyTitleIsEmpty = ((viewModelShowTopUpButtonGetValueNot) ? (true) : (viewModelBuyTitleIsEmpty));
                // Works as showTopUpButton && buyTitleIsEmpty. A null title counts as non-empty,
                // so true with null gives false.
                viewModelShowTopUpButtonAndBuyTitleIsEmpty = ((!viewModelShowTopUpButtonGetValue) ? (false) : (viewModelBuyTitleIsEmpty));
        }
        boolean viewModelBuyTitleIsNotEmptyAndShowTopUpButton = false;
        if ((dirtyFlags & 0x6900L) != 0) {
                // true only when buyTitle is non-empty or null and the slot-11 showTopUpButton
                // value is true.
                viewModelBuyTitleIsNotEmptyAndShowTopUpButton = ((!viewModelBuyTitleIsNotEmpty) ? (false) : (viewModelShowTopUpButtonImageGetValue));
        }
        // batch finished
            if ((dirtyFlags & 0x6000L) != 0) {
                // Listeners change only with the model or invalidateAll. Three views go through
                // the setSafeClick adapter and two get setOnClickListener directly.
                ViewBindingAdapters.setSafeClick(this.positiveButton, viewModelStartTopUpAndroidViewViewOnClickListener);
                ViewBindingAdapters.setSafeClick(this.negativeButton, viewModelOnBuyValidityClickAndroidViewViewOnClickListener);
                ViewBindingAdapters.setSafeClick(this.mboundView19, viewModelOnTopUpClickAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(viewModelOnHistoryClickAndroidViewViewOnClickListener);
                this.mboundView8.setOnClickListener(viewModelOnHelpClickAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                // positiveButton gets buyValidity and both dividers get its negation, so exactly
                // one of the two groups receives true.
                ViewBindingAdapters.setVisibilityFromBool(this.positiveButton, viewModelBuyValidityGetValue);
                ViewBindingAdapters.setVisibilityFromBool(this.dividerTop, viewModelBuyValidityGetValueNot);
                ViewBindingAdapters.setVisibilityFromBool(this.dividerBottom, viewModelBuyValidityGetValueNot);
            }
            if ((dirtyFlags & 0x6900L) != 0) {
                ViewBindingAdapters.setImageVisibility(this.mboundView1, viewModelBuyTitleIsNotEmptyAndShowTopUpButton);
            }
            // Mask 0x6100 lies inside 0x6900, so whenever it matches, the 0x6900 read above has
            // already run and supplied the title. Slot-11 changes (0x800) do not touch these
            // views.
            if ((dirtyFlags & 0x6100L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView10, viewModelBuyTitleGetValue);
                // The top-up button and its container follow whether buyTitle has dividerTop, and are
                // driven by bit 0x100 alone.
                ViewBindingAdapters.setVisibilityGoneIfEmpty(this.mboundView19, viewModelBuyTitleGetValue);
                ViewBindingAdapters.setVisibilityIfNotEmptyString(this.mboundView9, viewModelBuyTitleGetValue);
            }
            // Uses the same mask as the block that computed both flags, so the flags are never
            // left at their default false when this runs.
            if ((dirtyFlags & 0x6500L) != 0) {
                ViewBindingAdapters.setVisibilityFromBool(this.mboundView15, viewModelShowTopUpButtonNotOrBuyTitleIsEmpty);
                ViewBindingAdapters.setVisibilityFromBool(this.mboundView16, viewModelShowTopUpButtonAndBuyTitleIsEmpty);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                // The walletDetails List is passed as it is. It is null when the LiveData or its
                // value is null.
                ViewBindingAdapters.setEbAdapter(this.mboundView17, viewModelWalletDetailsGetValue);
            }
            // A null loading value unboxes to 0.
            if ((dirtyFlags & 0x6002L) != 0) {
                ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mboundView18, viewModelLoadingGetValue);
            }
            // mboundView19 takes its text from buttonText, while its visibility comes from
            // buyTitle and its click from the model.
            if ((dirtyFlags & 0x6008L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView19, viewModelButtonTextGetValue);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                // A null validityCount unboxes to 0.
                ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mboundView3, viewModelValidityCountGetValue);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelCreditBalanceGetValue);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, viewModelValidityTextGetValue);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                // The validityIcon Integer is applied as the text color of mboundView5, the same
                // view whose text comes from validityText. A null value unboxes to 0.
                this.mboundView5.setTextColor(viewModelValidityIconGetValue);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ViewBindingAdapters.setVisibilityFromBool(this.mboundView6, viewModelShowBonusGetValue);
            }
            // A null bonusTitle value reaches setText as null.
            if ((dirtyFlags & 0x7000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, viewModelBonusTitleGetValue);
            }
    }
    // Listener Stub Implementations
    public static class RefreshClickListener implements android.view.View.OnClickListener{
        /**
         * Calls onBuyValidityClick and is attached to negativeButton.
         */
        private CreditBalanceViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener instead of one that would
         * call a missing model. Each stub class below binds the same way.
         */
        public RefreshClickListener bind(CreditBalanceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model stored by the last bind, with no null check here.
            this.value.onBuyValidityClick(arg0);
        }
    }
    /**
     * Forwards to onHelpClick and is attached to mboundView8.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private CreditBalanceViewModel value;
        public BackClickListener bind(CreditBalanceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0);
        }
    }
    /**
     * Forwards to onTopUpClick and is attached to mboundView19 through setSafeClick.
     */
    public static class ReportClickListener implements android.view.View.OnClickListener{
        private CreditBalanceViewModel value;
        public ReportClickListener bind(CreditBalanceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTopUpClick(arg0);
        }
    }
    /**
     * Forwards to startTopUp and is attached to positiveButton through setSafeClick.
     */
    public static class FollowClickListener implements android.view.View.OnClickListener{
        private CreditBalanceViewModel value;
        public FollowClickListener bind(CreditBalanceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startTopUp(arg0);
        }
    }
    /**
     * Forwards to onHistoryClick and is attached to the mboundView2 image button.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private CreditBalanceViewModel value;
        public ShareClickListener bind(CreditBalanceViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHistoryClick(arg0);
        }
    }
}
