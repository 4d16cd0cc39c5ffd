/*
 * Binds a PrileTecViewModel to a form layout made of an edit text two-way bound to msisdnData, a
 * denominations list, three loading indicators, a message, a count label, a submit button and
 * three click handlers. Seven LiveData slots set bits 0x1–0x40 in mDirtyFlags, a new model sets
 * 0x80 and a full invalidation 0x100. executeBindings snapshots that mask and reruns only the
 * overlapping steps. Typing flows back through searchTextAttrChanged into msisdnData, whose change
 * marks the binding dirty again. Count-label and submit-button visibility are derived from
 * msisdnData, amountSelected and submitLoading through extra local branch bits 0x200–0x4000.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import priletec.PrileTecViewModel;

import java.util.List;

/**
 * Extends InputBinding, which supplies the inputEditText and viewModel fields used here; the view
 * found by the input_footer id is also passed to it.
 */
@SuppressWarnings("all")
public class SearchFragmentBinding extends InputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // input_footer is the only view located by id; it fills index 11 of the 12-entry bindings
        // array.
        sViewsWithIds.put(R.id.input_footer, 11);
    }

    /**
     * These three listeners are created on the first pass that has a model and rebound, not
     * reallocated, on later passes.
     */
    @Nullable
    private SaveClickListener saveClickListener;
    @Nullable
    private BackClickListener backClickListener;
    @Nullable
    private DeleteClickListener deleteClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text changes and copies its current string into msisdnData; a null
        // model or null LiveData means the text is not stored. Storing the value fires slot 3,
        // which reruns setText under mask 0x188. TextViewBindingAdapter.setText returns early when
        // the text already matches, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.msisdnData
            //         is viewModel.msisdnData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            // localize variables for thread safety
            // viewModel
            priletec.PrileTecViewModel viewModel = SearchFragmentBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.msisdnData
                MutableLiveData<java.lang.String> viewModelMsisdnData = viewModel.getMsisdnData();
                if (viewModelMsisdnData != null) {
                    // read viewModel.msisdnData.setValue(callbackArg_0)
                    viewModelMsisdnData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1–0x40 stand for slots 0–6, 0x80 for a new model and 0x100 for a full invalidation;
     * 0x200–0x4000 exist only on the local copy in executeBindings. It starts all set and is
     * replaced by 0x100 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final ProgressBar topProgress;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final ProgressBar centerProgress;
    @NonNull
    private final ImageButton saveButton;
    @NonNull
    private final ProgressBar bottomProgress;
    @NonNull
    private final RecyclerView resultsList;
    @NonNull
    private final TextView countText;
    @NonNull
    private final Button submitButton;

    /**
     * Slots match the registrations in executeBindings: 0 balanceLoading, 1 submitLoading, 2
     * amountSelected, 3 msisdnData, 4 denominations, 5 denominationLoading and 6 balanceText. Each
     * handler sets bit 1 << slot, so slot 6 → 0x40.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCount((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeResults((MutableLiveData<List>) object, fieldId);
            case 6 :
                return onChangeCenterProgress((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) marks the bit; any other id returns false and
     * requests no rebind.
     */
    private boolean onChangeCenterProgress(MutableLiveData<Integer> ViewModelCenterProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResults(MutableLiveData<List> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(MutableLiveData<String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(MutableLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings fills 12 entries: index 11 through the id table and the rest from binding tags.
     */
    public SearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 sizes the observed-slot table to slots 0–6; entries 4 and 11 go to the superclass
        // as the edit text and the footer view.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.inputEditText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.topProgress = (android.widget.ProgressBar) bindings[10];
        this.topProgress.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.centerProgress = (android.widget.ProgressBar) bindings[3];
        this.centerProgress.setTag(null);
        this.saveButton = (android.widget.ImageButton) bindings[5];
        this.saveButton.setTag(null);
        this.bottomProgress = (android.widget.ProgressBar) bindings[6];
        this.bottomProgress.setTag(null);
        this.resultsList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.resultsList.setTag(null);
        this.countText = (android.widget.TextView) bindings[8];
        this.countText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[9];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The first pass triggered here is also the one that installs the text watcher, because
        // that step runs only under 0x100.
        invalidateAll();
    }

    /**
     * Assigns 0x100 outright. Every read and apply mask includes 0x100, so dropping other pending
     * bits loses no update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Only id 12 is accepted and cast to the model type; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((priletec.PrileTecViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x80 so every read and apply step reruns against the new model. It leaves 0x100 clear,
     * so the existing text watcher is kept rather than installed again.
     */
    public void setViewModel(@Nullable PrileTecViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    /**
     * Reads come first and record derived branch bits on the local dirtyFlags. The count and
     * submit rules then consume those bits, and the view updates run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock so a change arriving during the pass sets a new
        // bit instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        priletec.PrileTecViewModel viewModel1 = this.viewModel;
        int viewModelBalanceLoading = 0;
        LiveData<Integer> viewModelSubmitLoading1 = null;
        Integer viewModelSubmitLoadingValue = null;
        int viewModelSubmitLoading = 0;
        String viewModelMsisdnDataValue = null;
        boolean msisdnDataEmpty = false;
        boolean msisdnDataNotEmpty = false;
        List viewModelDenominationsValue = null;
        SaveClickListener saveButtonViewModelOnCancelClick = null;
        BackClickListener backButtonViewModelOnSelectClick = null;
        DeleteClickListener submitButtonViewModelOnSubmitClick = null;
        int viewModelDenominationLoading = 0;
        String viewModelBalanceTextValue = null;

        // 0x1ff covers every slot, model and invalidation bit.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Integer> viewModelBalanceLoading1 = null;
                if (viewModel1 != null) {
                    // read viewModel.balanceLoading
                    viewModelBalanceLoading1 = viewModel1.getBalanceLoading();
                }
                updateLiveDataRegistration(0, viewModelBalanceLoading1);

                // read safeUnbox(viewModel.balanceLoading.getValue())
                viewModelBalanceLoading = ViewDataBinding.safeUnbox(viewModelBalanceLoading1 != null ? viewModelBalanceLoading1.getValue() : null);
            }

            // Keeps both the boxed value and its unboxed form; the boxed value serves as a
            // fallback in the submit rule below.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.submitLoading
                    viewModelSubmitLoading1 = viewModel1.getSubmitLoading();
                }
                updateLiveDataRegistration(1, viewModelSubmitLoading1);

                if (viewModelSubmitLoading1 != null) {
                    // read viewModel.submitLoading.getValue()
                    viewModelSubmitLoadingValue = viewModelSubmitLoading1.getValue();
                }
                // read safeUnbox(viewModel.submitLoading.getValue())
                viewModelSubmitLoading = ViewDataBinding.safeUnbox(viewModelSubmitLoadingValue);
            }

            // Runs on slot 1, 2 or 3 changes or a model or full refresh, because msisdnData gates
            // the count and submit rules that also use amountSelected and submitLoading.
            // msisdnDataEmpty is true only for a non-null empty string, so null counts as not
            // empty.
            if ((dirtyFlags & 0x18eL) != 0) {
                LiveData<String> viewModelMsisdnData = null;
                if (viewModel1 != null) {
                    // read viewModel.msisdnData
                    viewModelMsisdnData = viewModel1.getMsisdnData();
                }
                updateLiveDataRegistration(3, viewModelMsisdnData);

                if (viewModelMsisdnData != null) {
                    // read viewModel.msisdnData.getValue()
                    viewModelMsisdnDataValue = viewModelMsisdnData.getValue();
                }
                // read viewModel.msisdnData.getValue() != null ? viewModel.msisdnData.getValue().isEmpty() : false
                if (viewModelMsisdnDataValue != null) {
                    msisdnDataEmpty = viewModelMsisdnDataValue.isEmpty();
                }
                // With 0x18c dirty, an empty number picks 0x400 and anything else picks 0x200,
                // which later enables the amountSelected count rule. For example, "" → 0x400,
                // while "0812" or null → 0x200.
                if ((dirtyFlags & 0x18cL) != 0) {
                    if (msisdnDataEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                msisdnDataNotEmpty = !msisdnDataEmpty;
                if ((dirtyFlags & 0x18eL) != 0) {
                    // Always true inside this block. It sets 0x1000 for a non-empty or null
                    // number, so amountSelected is read below, and 0x800 otherwise.
                    dirtyFlags |= !msisdnDataEmpty ? 0x1000L : 0x800L;
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<? extends List> viewModelDenominations = null;
                if (viewModel1 != null) {
                    // read viewModel.denominations
                    viewModelDenominations = viewModel1.getDenominations();
                }
                updateLiveDataRegistration(4, viewModelDenominations);

                if (viewModelDenominations != null) {
                    // read viewModel.denominations.getValue()
                    viewModelDenominationsValue = viewModelDenominations.getValue();
                }
            }

            // Listeners are bound only with a non-null model; otherwise they stay null and are
            // passed as null in the apply step.
            if ((dirtyFlags & 0x180L) != 0 && viewModel1 != null) {
                // read new SaveClickListener().bind(viewModel::onCancelClick)
                if (saveClickListener == null) {
                    saveClickListener = new SaveClickListener();
                }
                saveButtonViewModelOnCancelClick = saveClickListener.bind(viewModel1);

                // read new BackClickListener().bind(viewModel::onSelectClick)
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                }
                backButtonViewModelOnSelectClick = backClickListener.bind(viewModel1);

                // read new DeleteClickListener().bind(viewModel::onSubmitClick)
                if (deleteClickListener == null) {
                    deleteClickListener = new DeleteClickListener();
                }
                submitButtonViewModelOnSubmitClick = deleteClickListener.bind(viewModel1);
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Integer> viewModelDenominationLoading1 = null;
                if (viewModel1 != null) {
                    // read viewModel.denominationLoading
                    viewModelDenominationLoading1 = viewModel1.getDenominationLoading();
                }
                updateLiveDataRegistration(5, viewModelDenominationLoading1);

                // read safeUnbox(viewModel.denominationLoading.getValue())
                viewModelDenominationLoading = ViewDataBinding.safeUnbox(viewModelDenominationLoading1 != null ? viewModelDenominationLoading1.getValue() : null);
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> viewModelBalanceText = null;
                if (viewModel1 != null) {
                    // read viewModel.balanceText
                    viewModelBalanceText = viewModel1.getBalanceText();
                }
                updateLiveDataRegistration(6, viewModelBalanceText);

                if (viewModelBalanceText != null) {
                    // read viewModel.balanceText.getValue()
                    viewModelBalanceTextValue = viewModelBalanceText.getValue();
                }
            }
        }

        boolean amountSelected;
        boolean countVisible;
        // amountSelected is read, and registered on slot 2, only when the number is non-empty or
        // null; a null value unboxes to false. When 0x200 is set the count label starts as the
        // inverse of amountSelected.
        if ((dirtyFlags & 0x1200L) != 0) {
            LiveData<Boolean> viewModelAmountSelected1 = null;
            if (viewModel1 != null) {
                // read viewModel.amountSelected
                viewModelAmountSelected1 = viewModel1.getAmountSelected();
            }
            updateLiveDataRegistration(2, viewModelAmountSelected1);

            // read safeUnbox(viewModel.amountSelected.getValue())
            amountSelected = ViewDataBinding.safeUnbox(viewModelAmountSelected1 != null ? viewModelAmountSelected1.getValue() : null);
            if ((dirtyFlags & 0x200L) != 0) {
                countVisible = !amountSelected;
            } else {
                countVisible = false;
            }
        } else {
            amountSelected = false;
            countVisible = false;
        }

        // the count is shown while no number is entered, otherwise while no amount is selected
        if ((dirtyFlags & 0x18cL) != 0) {
            // Trace: "" → true; "0812" with amountSelected false → true from the step above;
            // "0812" with it true → false. The forced false in the else branch is never applied,
            // because the count-label step uses the same 0x18c mask.
            if (msisdnDataEmpty) {
                countVisible = true;
            }
        } else {
            countVisible = false;
        }

        // Submit rule, step one: an empty number forces amountSelected off. Then 0x4000 (selected)
        // or 0x2000 (not selected) decides whether submitLoading is checked.
        long submitDirtyFlags = dirtyFlags & 0x18eL;
        if (submitDirtyFlags != 0) {
            if (!msisdnDataNotEmpty) {
                amountSelected = false;
            }
            if (submitDirtyFlags != 0) {
                if (amountSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            amountSelected = false;
        }

        boolean submitVisible;
        // Submit can be shown only when submitLoading unboxes to 0. If the LiveData is null, the
        // boxed value read earlier is used and a null becomes 0. So loading 0 → true and loading 1
        // → false.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel1 != null) {
                // read viewModel.submitLoading
                viewModelSubmitLoading1 = viewModel1.getSubmitLoading();
            }
            submitVisible = true;
            updateLiveDataRegistration(1, viewModelSubmitLoading1);

            // read safeUnbox(viewModel.submitLoading.getValue())
            viewModelSubmitLoading = ViewDataBinding.safeUnbox(viewModelSubmitLoading1 != null ? viewModelSubmitLoading1.getValue() : viewModelSubmitLoadingValue);
            if (viewModelSubmitLoading != 0) {
                submitVisible = false;
            }
        } else {
            submitVisible = false;
        }

        long submitDirtyFlags2 = dirtyFlags & 0x18eL;
        // Final gate: submit is hidden unless its inputs were dirty this pass and an amount is
        // selected. Trace: "0812", selected, loading 0 → visible; "" → hidden whatever else;
        // "0812", selected, loading 2 → hidden.
        if (submitDirtyFlags2 == 0 || !amountSelected) {
            submitVisible = false;
        }

        // Mask 0x188 covers a slot 3 change or a model or full refresh, which pushes msisdnData
        // into the edit text.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(inputEditText, viewModelMsisdnDataValue);
        }
        // The watcher feeding searchTextAttrChanged is attached only on full invalidation, so a
        // new model reuses the same watcher; the three null arguments leave the before-, on- and
        // after-change hooks unset.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, searchTextAttrChanged);
        }
        // backButton forwards to onSelectClick and saveButton to onCancelClick, both cleared with
        // null when there is no model. submitButton gets onSubmitClick through setSafeClick.
        if ((dirtyFlags & 0x180L) != 0) {
            this.backButton.setOnClickListener(backButtonViewModelOnSelectClick);
            this.saveButton.setOnClickListener(saveButtonViewModelOnCancelClick);
            ViewBindingAdapters.setSafeClick(submitButton, submitButtonViewModelOnSubmitClick);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(topProgress, viewModelSubmitLoading);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(messageText, viewModelBalanceTextValue);
        }
        // One balanceLoading value drives two views: messageText through the GoneIfPositive
        // adapter and centerProgress through the VisibleIfPositive adapter.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapters.setVisibilityGoneIfPositive(messageText, viewModelBalanceLoading);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(centerProgress, viewModelBalanceLoading);
        }
        // denominationLoading is used the same way, pairing bottomProgress (VisibleIfPositive)
        // with resultsList (GoneIfPositive).
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapters.setVisibilityVisibleIfPositive(bottomProgress, viewModelDenominationLoading);
            ViewBindingAdapters.setVisibilityGoneIfPositive(resultsList, viewModelDenominationLoading);
        }
        // The adapter step gets the denominations list, possibly null, together with the model.
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingAdapters.setTopUpAmountAdapter(resultsList, viewModelDenominationsValue, viewModel1);
        }
        // Uses the same 0x18c mask under which countVisible was derived, so the label is only
        // updated with a computed value.
        if ((dirtyFlags & 0x18cL) != 0) {
            ViewBindingAdapters.setVisibilityFromBool(countText, countVisible);
        }
        // submitDirtyFlags2 is 0x18e, so submit visibility is refreshed whenever submitLoading,
        // amountSelected or msisdnData changes, or on a model or full refresh.
        if (submitDirtyFlags2 != 0) {
            ViewBindingAdapters.setVisibilityFromBool(submitButton, submitVisible);
        }
    }

    /**
     * Forwards clicks to the bound model's onCancelClick and is attached to saveButton. bind
     * returns null for a null model, so no listener is handed out without one.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener {
        private priletec.PrileTecViewModel value;
        public SaveClickListener bind(priletec.PrileTecViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);

        }
    }
    /**
     * Same pattern, forwarding clicks to onSelectClick; it is attached to backButton.
     */
    public static class BackClickListener implements android.view.View.OnClickListener {
        private priletec.PrileTecViewModel value;
        public BackClickListener bind(priletec.PrileTecViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onSubmitClick; it is passed to submitButton through
     * setSafeClick.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener {
        private priletec.PrileTecViewModel value;
        public DeleteClickListener bind(priletec.PrileTecViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
}
