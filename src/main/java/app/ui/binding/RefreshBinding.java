/*
 * Binds a BalanceViewModel to a screen inside a SwipeRefreshLayout, made of progress bars, text
 * views and a container. Ten LiveData values occupy observation slots 0–9 and set bits 0–9.
 * setViewModel sets bit 10 (0x400) and invalidateAll sets bit 11 (0x800). Every update mask
 * contains 0xc00, so either of those bits forces a full re-read. executeBindings snapshots and
 * clears the bits, re-reads only the matching LiveData, and unboxes Boolean and Integer values
 * with safeUnbox. It then pushes text and visibility into the views and passes the model to the
 * refresh layout.
 */
package app.ui.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshBinding extends RefreshLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ProgressBar mLoadingBar;
    @NonNull
    private final LinearLayout mEmptyContainer;
    @NonNull
    private final ProgressBar mPrimaryProgress;
    @NonNull
    private final TextView mSubtitleView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mDescriptionView;
    @NonNull
    private final TextView mFooterView;
    @NonNull
    private final ProgressBar mSpinner;
    @NonNull
    private final TextView mMessageView;
    @NonNull
    private final ProgressBar mSecondaryProgress;

    public RefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the refresh layout root in slot 0, and the ten bound child views in slots
        // 1–10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData slots, matching cases 0–9 of onFieldChange. The slot 0
        // refresh layout becomes the superclass's refreshLayout.
        super(bindingComponent, root, 10
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        // The field order differs from the slot order, so each cast must use the slot index shown
        // rather than its position among the fields.
        this.mPrimaryProgress = (android.widget.ProgressBar) bindings[1];
        this.mPrimaryProgress.setTag(null);
        this.mSecondaryProgress = (android.widget.ProgressBar) bindings[10];
        this.mSecondaryProgress.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mLoadingBar = (android.widget.ProgressBar) bindings[4];
        this.mLoadingBar.setTag(null);
        this.mEmptyContainer = (android.widget.LinearLayout) bindings[5];
        this.mEmptyContainer.setTag(null);
        this.mDescriptionView = (android.widget.TextView) bindings[6];
        this.mDescriptionView.setTag(null);
        this.mFooterView = (android.widget.TextView) bindings[7];
        this.mFooterView.setTag(null);
        this.mSpinner = (android.widget.ProgressBar) bindings[8];
        this.mSpinner.setTag(null);
        this.mMessageView = (android.widget.TextView) bindings[9];
        this.mMessageView.setTag(null);
        // The root's marker tag is cleared as well, after the child views.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 (0x800) is part of every mask in executeBindings, so it alone re-reads
                // all ten LiveData.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((app.balance.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.balance.BalanceViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is also part of every mask, so a new model re-registers all ten slots
            // and rebinds the refresh listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast must match the type of the LiveData registered in the same slot by
        // executeBindings. Slot 6 is cast to SpannableString, while slots 3 and 9 are cast to
        // Spannable.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.lifecycle.MutableLiveData<android.text.Spannable>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onField8Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onField9Changed((androidx.lifecycle.MutableLiveData<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0 (0x1) reaches only the 0xc01 blocks: maintenanceMessage is set as HTML on mTitleView.
     */
    private boolean onField0Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelMaintenanceMessage, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reaches the 0xc02 blocks: the dataLoading count sets the visibility of
     * mSecondaryProgress and mMessageView.
     */
    private boolean onField1Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> modelDataLoading, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reaches the 0xc04 blocks: the downtimeLoading count sets the visibility of
     * mPrimaryProgress.
     */
    private boolean onField2Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> modelDowntimeLoading, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) reaches the 0xc08 blocks: lastKnownSummary becomes the text of mDescriptionView.
     */
    private boolean onField3Changed(androidx.lifecycle.MutableLiveData<android.text.Spannable> modelLastKnownSummary, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reaches the 0xc10 blocks, which read the LiveData from getShowMaintenanceNotice
     * and set mLoadingBar's visibility.
     */
    private boolean onField4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 (0x20) reaches the 0xc20 blocks: the creditLoading count sets the visibility of
     * mFooterView and mSpinner.
     */
    private boolean onField5Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCreditLoading, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 (0x40) reaches the 0xc40 blocks: dataBalance becomes the text of mMessageView.
     */
    private boolean onField6Changed(androidx.lifecycle.MutableLiveData<android.text.SpannableString> modelDataBalance, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 (0x80) reaches the 0xc80 blocks: maintenanceTitle becomes the text of mSubtitleView.
     */
    private boolean onField7Changed(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelMaintenanceTitle, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 (0x100) reaches the 0xd00 blocks: showLastKnownNotice sets mEmptyContainer's
     * visibility.
     */
    private boolean onField8Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowLastKnownNotice, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 (0x200) reaches the 0xe00 blocks: creditBalance becomes the text of mFooterView.
     */
    private boolean onField9Changed(androidx.lifecycle.MutableLiveData<android.text.Spannable> modelCreditBalance, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive while views
        // update set fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. Those defaults are what the views receive when
        // the model or a LiveData is null.
        java.lang.CharSequence modelMaintenanceMessageGet = null;
        java.lang.Integer modelDataLoadingGet = null;
        java.lang.Integer modelDowntimeLoadingGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelDataLoading = null;
        int modelDowntimeLoadingGetBoxed = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> modelMaintenanceMessage = null;
        java.lang.Boolean modelLoadingGet = null;
        boolean modelLoadingGetBoxed = false;
        android.text.Spannable modelLastKnownSummaryGet = null;
        boolean modelShowLastKnownNoticeGetBoxed = false;
        android.text.Spannable modelCreditBalanceGet = null;
        java.lang.CharSequence modelMaintenanceTitleGet = null;
        java.lang.Boolean modelShowLastKnownNoticeGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelDowntimeLoading = null;
        app.balance.BalanceViewModel model = this.model;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> modelDataBalance = null;
        int modelCreditLoadingGetBoxed = 0;
        android.text.Spannable modelDataBalanceGet = null;
        androidx.lifecycle.LiveData<android.text.Spannable> modelCreditBalance = null;
        java.lang.Integer modelCreditLoadingGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCreditLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelShowLastKnownNotice = null;
        int modelDataLoadingGetBoxed = 0;
        androidx.lifecycle.LiveData<android.text.Spannable> modelLastKnownSummary = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> modelMaintenanceTitle = null;

        // 0xfff covers bits 0–11, the ten LiveData bits plus the model and full-refresh bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Worked case: dirty = 0x1 gives 0x1 & 0xc01 = 1, so this block runs. It gives 0x1 &
            // 0xc02 = 0, so the dataLoading block and all the others are skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                        if (model != null) {
                            // read model.maintenanceMessage
                            modelMaintenanceMessage = model.getMaintenanceMessage();
                        }
                        // The slot index must equal the case number in onFieldChange that casts to
                        // CharSequence.
                        updateLiveDataRegistration(0, modelMaintenanceMessage);


                        if (modelMaintenanceMessage != null) {
                            // read model.maintenanceMessage.getValue()
                            modelMaintenanceMessageGet = modelMaintenanceMessage.getValue();
                        }
                }
            if ((dirtyFlags & 0xc02L) != 0) {

                        if (model != null) {
                            // read model.dataLoading
                            modelDataLoading = model.getDataLoading();
                        }
                        updateLiveDataRegistration(1, modelDataLoading);


                        // A missing LiveData leaves the Integer null, and safeUnbox below turns
                        // null into 0.
                        if (modelDataLoading != null) {
                            // read model.dataLoading.getValue()
                            modelDataLoadingGet = modelDataLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.dataLoading.getValue())
                        modelDataLoadingGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelDataLoadingGet);
                }
            if ((dirtyFlags & 0xc04L) != 0) {

                        if (model != null) {
                            // read model.downtimeLoading
                            modelDowntimeLoading = model.getDowntimeLoading();
                        }
                        // Slot 2 is downtimeLoading; its unboxed value is the only input to
                        // mPrimaryProgress.
                        updateLiveDataRegistration(2, modelDowntimeLoading);


                        if (modelDowntimeLoading != null) {
                            // read model.downtimeLoading.getValue()
                            modelDowntimeLoadingGet = modelDowntimeLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.downtimeLoading.getValue())
                        modelDowntimeLoadingGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelDowntimeLoadingGet);
                }
            if ((dirtyFlags & 0xc08L) != 0) {

                        if (model != null) {
                            // read model.lastKnownSummary
                            modelLastKnownSummary = model.getLastKnownSummary();
                        }
                        updateLiveDataRegistration(3, modelLastKnownSummary);


                        if (modelLastKnownSummary != null) {
                            // read model.lastKnownSummary.getValue()
                            modelLastKnownSummaryGet = modelLastKnownSummary.getValue();
                        }
                }
            // Slot 4 holds whatever getShowMaintenanceNotice returns, although the locals are
            // named for loading.
            if ((dirtyFlags & 0xc10L) != 0) {

                        if (model != null) {
                            // read model.showMaintenanceNotice
                            modelLoading = model.getShowMaintenanceNotice();
                        }
                        updateLiveDataRegistration(4, modelLoading);


                        if (modelLoading != null) {
                            // read model.loading.getValue()
                            modelLoadingGet = modelLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.loading.getValue())
                        modelLoadingGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGet);
                }
            if ((dirtyFlags & 0xc20L) != 0) {

                        if (model != null) {
                            // read model.creditLoading
                            modelCreditLoading = model.getCreditLoading();
                        }
                        updateLiveDataRegistration(5, modelCreditLoading);


                        if (modelCreditLoading != null) {
                            // read model.creditLoading.getValue()
                            modelCreditLoadingGet = modelCreditLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.creditLoading.getValue())
                        modelCreditLoadingGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelCreditLoadingGet);
                }
            // Slot 6 is declared as SpannableString in the model but stored in a Spannable local,
            // which the text setter accepts.
            if ((dirtyFlags & 0xc40L) != 0) {

                        if (model != null) {
                            // read model.dataBalance
                            modelDataBalance = model.getDataBalance();
                        }
                        updateLiveDataRegistration(6, modelDataBalance);


                        if (modelDataBalance != null) {
                            // read model.dataBalance.getValue()
                            modelDataBalanceGet = modelDataBalance.getValue();
                        }
                }
            if ((dirtyFlags & 0xc80L) != 0) {

                        if (model != null) {
                            // read model.maintenanceTitle
                            modelMaintenanceTitle = model.getMaintenanceTitle();
                        }
                        updateLiveDataRegistration(7, modelMaintenanceTitle);


                        if (modelMaintenanceTitle != null) {
                            // read model.maintenanceTitle.getValue()
                            modelMaintenanceTitleGet = modelMaintenanceTitle.getValue();
                        }
                }
            // 0xd00 is 0x800 | 0x400 | 0x100: a full refresh, a new model, or a
            // showLastKnownNotice change.
            if ((dirtyFlags & 0xd00L) != 0) {

                        if (model != null) {
                            // read model.showLastKnownNotice
                            modelShowLastKnownNotice = model.getShowLastKnownNotice();
                        }
                        updateLiveDataRegistration(8, modelShowLastKnownNotice);


                        if (modelShowLastKnownNotice != null) {
                            // read model.showLastKnownNotice.getValue()
                            modelShowLastKnownNoticeGet = modelShowLastKnownNotice.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.showLastKnownNotice.getValue())
                        modelShowLastKnownNoticeGetBoxed = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLastKnownNoticeGet);
                }
            // 0xe00 is 0x800 | 0x400 | 0x200: a full refresh, a new model, or a creditBalance
            // change.
            if ((dirtyFlags & 0xe00L) != 0) {

                        if (model != null) {
                            // read model.creditBalance
                            modelCreditBalance = model.getCreditBalance();
                        }
                        updateLiveDataRegistration(9, modelCreditBalance);


                        if (modelCreditBalance != null) {
                            // read model.creditBalance.getValue()
                            modelCreditBalanceGet = modelCreditBalance.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {

            // The unboxed count goes to the adapter; a null value arrives as 0.
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mPrimaryProgress, modelDowntimeLoadingGetBoxed);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // One dataLoading count drives two views through opposite adapters, VisibleIfPositive
            // on the progress bar and GoneIfPositive on the message.
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mSecondaryProgress, modelDataLoadingGetBoxed);
            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.mMessageView, modelDataLoadingGetBoxed);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.mSubtitleView, modelMaintenanceTitleGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The maintenance message is set as HTML, while the maintenance title on mSubtitleView
            // is set as plain text.
            html.HtmlBindingAdapter.setHtmlText(this.mTitleView, modelMaintenanceMessageGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisibilityFromBool(this.mLoadingBar, modelLoadingGetBoxed);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisibilityFromBool(this.mEmptyContainer, modelShowLastKnownNoticeGetBoxed);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The summary is passed as a Spannable, so any spans it carries reach the TextView.
            TextViewBindingAdapter.setText(this.mDescriptionView, modelLastKnownSummaryGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // mFooterView's text comes from bit 9 and its visibility from bit 5, so either can
            // change without rewriting the other.
            TextViewBindingAdapter.setText(this.mFooterView, modelCreditBalanceGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            app.binding.adapters.ViewBindingAdapters.setVisibilityGoneIfPositive(this.mFooterView, modelCreditLoadingGetBoxed);
            // The same credit count is passed to the spinner with the opposite adapter from the
            // footer.
            app.binding.adapters.ViewBindingAdapters.setVisibilityVisibleIfPositive(this.mSpinner, modelCreditLoadingGetBoxed);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.mMessageView, modelDataBalanceGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // 0xc00 is set only by a new model or a full refresh, so the refresh layout is always
            // handed the current model, including null.
            app.binding.adapters.ViewBindingAdapters.setRefreshListener(this.refreshLayout, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.maintenanceMessage
        flag 1 (0x2L): model.dataLoading
        flag 2 (0x4L): model.downtimeLoading
        flag 3 (0x8L): model.lastKnownSummary
        flag 4 (0x10L): model.loading
        flag 5 (0x20L): model.creditLoading
        flag 6 (0x40L): model.dataBalance
        flag 7 (0x80L): model.maintenanceTitle
        flag 8 (0x100L): model.showLastKnownNotice
        flag 9 (0x200L): model.creditBalance
        flag 10 (0x400L): model
        flag 11 (0x800L): null
    flag mapping end*/
}
