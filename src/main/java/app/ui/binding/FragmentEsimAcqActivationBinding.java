/*
 * Drives the eSIM acquisition activation form from EsimAcquisitionViewModel in both directions.
 * Four text inputs (order id, MSISDN, new IC last six, passport last six) are filled from the view
 * model's LiveData, and four afterTextChanged lambdas write typed text back and call
 * updateValidation. executeBindings also shows the title, enables submit, switches between the IC
 * and passport inputs, shows the hint when any id is invalid, fills the MSISDN dropdown, and wires
 * next and close through two reusable listener objects. setViewModel and onFieldChange only set
 * bits; any set bit makes executeBindings re-read all eight LiveData, and only the watcher install
 * waits for the full-rebind bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import esim.ui.EsimAcquisitionViewModel;

/**
 * Binding of fragment_esim_acq_activation: maps its tagged views into the fields of SearchFormBinding and holds its variable.
 */
public class FragmentEsimAcqActivationBinding extends SearchFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Each field writes what is typed back to its LiveData and checks the form again.
    @NonNull
    private final TextViewBindingAdapter.AfterTextChanged mInputFieldAfterChanged;
    @NonNull
    private final TextViewBindingAdapter.AfterTextChanged mSuggestionInputAfterChanged;
    @NonNull
    private final TextViewBindingAdapter.AfterTextChanged mFromFieldAfterChanged;
    @NonNull
    private final TextViewBindingAdapter.AfterTextChanged mToFieldAfterChanged;
    // Bits 0x1 to 0x80 mark the observed LiveData, 0x100 the variable, 0x200 a full rebind
    private long mDirtyFlags = -1L;

    public FragmentEsimAcqActivationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and eleven tagged views at 1 to 11, cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentEsimAcqActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData slots, matching bits 0x1 to 0x80.
        super(bindingComponent, root, 8
            , (ImageButton) bindings[1]
            , (Button) bindings[2]
            , (EditText) bindings[3]
            , (AutoCompleteTextView) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        this.clearButton.setTag(null);
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.suggestionInput.setTag(null);
        this.fromField.setTag(null);
        this.toField.setTag(null);
        this.swapIcon.setTag(null);
        this.resultContainer.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        // The lambda reads this.viewModel when the text changes, not when it is built, so it
        // follows a later setViewModel without being reinstalled; with no view model the typed
        // text is dropped.
        mInputFieldAfterChanged = s -> {
            EsimAcquisitionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getOrderId().setValue(s.toString());
                viewModel.updateValidation();
            }
        };
        mSuggestionInputAfterChanged = s -> {
            EsimAcquisitionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getMsisdn().setValue(s.toString());
                viewModel.updateValidation();
            }
        };
        mFromFieldAfterChanged = s -> {
            EsimAcquisitionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getNewIcLast6().setValue(s.toString());
                viewModel.updateValidation();
            }
        };
        mToFieldAfterChanged = s -> {
            EsimAcquisitionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getPassportLast6().setValue(s.toString());
                viewModel.updateValidation();
            }
        };
        setRootTag(root);
        // Starting from 0x200 makes the first pass install the four watchers as well as bind every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits; 0x200 already passes the 0x3ff mask, so nothing is lost.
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
        // Only id 12 is accepted; any other id returns false and marks nothing.
        if (12 == variableId) {
            setViewModel((EsimAcquisitionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EsimAcquisitionViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // 0x100 passes the 0x3ff mask, so a new view model, or null, re-reads all eight
            // LiveData and re-points the click targets.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; the variable and a full rebind take the next two.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 8) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1L << n; for example, submitEnabled in slot 5 sets 0x20.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Kept across passes so each button keeps the same listener object, and setValue just
     * re-points it at the current view model.
     */
    private OnNextClickedListenerImpl mViewModelOnNextClicked;
    private OnCloseClickedListenerImpl mViewModelOnCloseClicked;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; changes during the pass set new bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EsimAcquisitionViewModel viewModel = this.viewModel;
        java.util.List<java.lang.String> viewModelOptions = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOrderIdLiveData = null;
        java.lang.String viewModelOrderId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMsisdnLiveData = null;
        java.lang.String viewModelMsisdn = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewIcLast6LiveData = null;
        java.lang.String viewModelNewIcLast6 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassportLast6LiveData = null;
        java.lang.String viewModelPassportLast6 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabledLiveData = null;
        java.lang.Boolean viewModelSubmitEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNewIcLiveData = null;
        java.lang.Boolean viewModelIsNewIc = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnyIdInvalidLiveData = null;
        java.lang.Boolean viewModelAnyIdInvalid = null;
        OnCloseClickedListenerImpl viewModelOnCloseClicked = null;
        OnNextClickedListenerImpl viewModelOnNextClicked = null;

        // 0x3ff covers all ten bits, so any change re-reads every value below. For example, a new
        // title (0x10) also re-sets the four input texts and the visibilities.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // With a view model, each listener object is created once and pointed at it. Without
            // one, both locals stay null and null is what reaches setSafeClick.
            if (viewModel != null) {
                // read viewModel.getOptions
                viewModelOptions = viewModel.getOptions();
                // read viewModel::onCloseClicked
                viewModelOnCloseClicked = ((mViewModelOnCloseClicked == null) ? (mViewModelOnCloseClicked = new OnCloseClickedListenerImpl()) : mViewModelOnCloseClicked).setValue(viewModel);
                // read viewModel::onNextClicked
                viewModelOnNextClicked = ((mViewModelOnNextClicked == null) ? (mViewModelOnNextClicked = new OnNextClickedListenerImpl()) : mViewModelOnNextClicked).setValue(viewModel);
            }
            if (viewModel != null) {
                // read viewModel.getOrderId
                viewModelOrderIdLiveData = viewModel.getOrderId();
            }
            // Slot numbers 0 to 7 here must match the bit layout on mDirtyFlags; a null LiveData
            // (no view model) removes any earlier observer for the slot.
            updateLiveDataRegistration(0, viewModelOrderIdLiveData);
            if (viewModelOrderIdLiveData != null) {
                viewModelOrderId = viewModelOrderIdLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getMsisdn
                viewModelMsisdnLiveData = viewModel.getMsisdn();
            }
            updateLiveDataRegistration(1, viewModelMsisdnLiveData);
            if (viewModelMsisdnLiveData != null) {
                viewModelMsisdn = viewModelMsisdnLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getNewIcLast6
                viewModelNewIcLast6LiveData = viewModel.getNewIcLast6();
            }
            updateLiveDataRegistration(2, viewModelNewIcLast6LiveData);
            if (viewModelNewIcLast6LiveData != null) {
                viewModelNewIcLast6 = viewModelNewIcLast6LiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getPassportLast6
                viewModelPassportLast6LiveData = viewModel.getPassportLast6();
            }
            updateLiveDataRegistration(3, viewModelPassportLast6LiveData);
            if (viewModelPassportLast6LiveData != null) {
                viewModelPassportLast6 = viewModelPassportLast6LiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getTitle
                viewModelTitleLiveData = viewModel.getTitle();
            }
            updateLiveDataRegistration(4, viewModelTitleLiveData);
            if (viewModelTitleLiveData != null) {
                viewModelTitle = viewModelTitleLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getSubmitEnabled
                viewModelSubmitEnabledLiveData = viewModel.getSubmitEnabled();
            }
            updateLiveDataRegistration(5, viewModelSubmitEnabledLiveData);
            if (viewModelSubmitEnabledLiveData != null) {
                viewModelSubmitEnabled = viewModelSubmitEnabledLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getIsNewIc
                viewModelIsNewIcLiveData = viewModel.getIsNewIc();
            }
            updateLiveDataRegistration(6, viewModelIsNewIcLiveData);
            if (viewModelIsNewIcLiveData != null) {
                viewModelIsNewIc = viewModelIsNewIcLiveData.getValue();
            }
            if (viewModel != null) {
                // read viewModel.getAnyIdInvalid
                viewModelAnyIdInvalidLiveData = viewModel.getAnyIdInvalid();
            }
            updateLiveDataRegistration(7, viewModelAnyIdInvalidLiveData);
            if (viewModelAnyIdInvalidLiveData != null) {
                viewModelAnyIdInvalid = viewModelAnyIdInvalidLiveData.getValue();
            }
        }
        // Watchers go on only in a full rebind; they read this.viewModel themselves, so a swapped
        // view model needs no new watchers.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, mInputFieldAfterChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.suggestionInput, null, null, mSuggestionInputAfterChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.fromField, null, null, mFromFieldAfterChanged, null);
            TextViewBindingAdapter.setTextWatcher(this.toField, null, null, mToFieldAfterChanged, null);
        }
        // batch finished
        if ((dirtyFlags & 0x3ffL) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelTitle);
            // The watchers are attached before these calls. On the first pass, a setText that
            // changes an input fires its watcher, which writes the same value back and calls
            // updateValidation. The rebind that follows finds the text unchanged, and
            // TextViewBindingAdapter.setText then leaves the view alone.
            TextViewBindingAdapter.setText(this.inputField, viewModelOrderId);
            TextViewBindingAdapter.setText(this.suggestionInput, viewModelMsisdn);
            TextViewBindingAdapter.setText(this.fromField, viewModelNewIcLast6);
            TextViewBindingAdapter.setText(this.toField, viewModelPassportLast6);
            // The new IC field shows for a new IC and the passport field for a passport.
            ViewBindingAdapters.setVisibilityFromBool(this.fromField, safeUnbox(viewModelIsNewIc));
            // safeUnbox turns a null Boolean into false, so until isNewIc has a value fromField is
            // hidden and toField shown; true swaps them.
            ViewBindingAdapters.setVisibilityFromBool(this.toField, !safeUnbox(viewModelIsNewIc));
            // The hint shows only when anyIdInvalid holds true; null hides it.
            ViewBindingAdapters.setVisibilityFromBool(this.hintText, safeUnbox(viewModelAnyIdInvalid));
            // Submit stays disabled until submitEnabled holds true.
            this.submitButton.setEnabled(safeUnbox(viewModelSubmitEnabled));
            ViewBindingAdapters.setSafeClick(this.submitButton, viewModelOnNextClicked);
            ViewBindingAdapters.setSafeClick(this.clearButton, viewModelOnCloseClicked);
            // With a null option list or no view model, setDropDownItems is skipped, so the
            // dropdown keeps whatever items it had.
            if (viewModelOptions != null) {
                ViewBindingAdapters.setDropDownItems(this.suggestionInput, viewModelOptions);
            }
        }
    }

    public static class OnCloseClickedListenerImpl implements View.OnClickListener {
        private EsimAcquisitionViewModel value;

        public OnCloseClickedListenerImpl setValue(EsimAcquisitionViewModel value) {
            this.value = value;
            // The field is overwritten even with null, but this is returned for chaining only when
            // value is non-null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click and its view to the view model stored by the last setValue.
            this.value.onCloseClicked(view);
        }
    }
    public static class OnNextClickedListenerImpl implements View.OnClickListener {
        private EsimAcquisitionViewModel value;

        public OnNextClickedListenerImpl setValue(EsimAcquisitionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Same pattern as the close listener, forwarding to onNextClicked.
            this.value.onNextClicked(view);
        }
    }
}
