/*
 * Keeps a report-issue form layout in step with a ReportIssueViewModel. Fourteen LiveData values
 * drive the form's text, visibility, option backgrounds and submit button, and five text fields
 * write user edits back into the view model. Each LiveData change arrives in onFieldChange, which
 * sets one bit in mDirtyFlags and asks for a rebind. setViewModel and invalidateAll set the high
 * bits that force every value to be read again. executeBindings takes and clears the bits under
 * the lock, reads only the values whose bits are set, re-registers their observers and pushes the
 * results to the views.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import compat.ContextIcons;
import app.resources2.AppDrawables;
import res.AppStrings;
import app.resources2.ResourceIds;
import reportissue.ReportIssueViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import java.util.List;

public class FormBinding3 extends AutocompleteFormBinding {

    /**
     * No included layouts, so mapBindings gets null here and only fills slots from tags and from
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by tag; slots 18 and 19 are
     * the last two of the 20 that the public constructor asks mapBindings to fill.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 18 is read back in the private constructor as the ConstraintLayout handed to the
        // superclass, and slot 19 as its TextView, so these numbers must match those casts.
        sViewsWithIds.put(ResourceIds.formLayout, 18);
        sViewsWithIds.put(ResourceIds.infoText, 19);
    }

    // listeners
    private OnClickListenerImpl1 submitClickListener;
    /**
     * Each listener field starts null, is created on the first pass that has a view model and is
     * then reused, with setValue pointing it at the current view model on every later pass.
     */
    private OnClickListenerImpl2 callCenterClickListener;
    private OnClickListenerImpl3 chatClickListener;
    private OnClickListenerImpl4 optionANoClickListener;
    private OnClickListenerImpl5 optionAYesClickListener;
    private OnClickListenerImpl6 optionBYesClickListener;
    private OnClickListenerImpl7 cancelClickListener;
    private OnClickListenerImpl8 optionBNoClickListener;
    private OnClickListenerImpl9 helpClickListener;

    // inverse binding callbacks
    private InverseBindingListener bTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.issueType
            String mFirstFieldText = TextViewBindingAdapter.getTextString(mFirstField);
            // Runs on each text change in mFirstField once executeBindings attaches it. mViewModel
            // is read at change time, so the edit goes to whichever view model is current. The
            // write comes back through onFieldChange as flag 0x10, and the next pass sets the same
            // text on mFirstField.
            ReportIssueViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmIssueType = viewModel.getIssueType();
                if (vmIssueType != null) {
                    vmIssueType.setValue(mFirstFieldText);
                }
            }
        }
    };
    private InverseBindingListener cTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.issueCategory
            String mSecondFieldText = TextViewBindingAdapter.getTextString(mSecondField);
            // Writes mSecondField's text into getFeedback(), the same LiveData that
            // executeBindings observes as local field 1 and shows in mSecondField. A null view
            // model or null LiveData drops the edit.
            ReportIssueViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmIssueCategory = viewModel.getFeedback();
                if (vmIssueCategory != null) {
                    vmIssueCategory.setValue(mSecondFieldText);
                }
            }
        }
    };
    /**
     * Two-way path from fifthInput1, shown for the "other" issue type, into viewModel.otherIssueText.
     * A null view model or null LiveData drops the edit.
     */
    private InverseBindingListener inputTwoCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.otherIssueText
            String fifthInputText = TextViewBindingAdapter.getTextString(fifthInput1);
            ReportIssueViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmName = viewModel.getOtherIssueText();
                if (vmName != null) {
                    // This LiveData is the one registered as local field 12, so the edit returns
                    // as flag 0x1000 and the next pass sets the same text back on fifthInput1.
                    vmName.setValue(fifthInputText);
                }
            }
        }
    };
    private InverseBindingListener inputThreeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.notes
            String sixthInputText = TextViewBindingAdapter.getTextString(sixthInput1);
            // Pushes sixthInput1's text into getNotes(), observed as local field 5, so the write
            // returns as flag 0x20. A null view model or null LiveData drops the edit.
            ReportIssueViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmNotes = viewModel.getNotes();
                if (vmNotes != null) {
                    vmNotes.setValue(sixthInputText);
                }
            }
        }
    };
    private InverseBindingListener inputFourCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.otherDetails
            String fourthInputText = TextViewBindingAdapter.getTextString(fourthInput1);
            // Pushes fourthInput1's text into getOtherDetails(), observed as local field 7, so the
            // write returns as flag 0x80. As with the other callbacks, a null view model or null
            // LiveData drops the edit.
            ReportIssueViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vmOtherDetails = viewModel.getOtherDetails();
                if (vmOtherDetails != null) {
                    vmOtherDetails.setValue(fourthInputText);
                }
            }
        }
    };

    /**
     * One bit per pending change, following the flag mapping below; every read and write is under
     * synchronized(this). The initial all-ones value is replaced by 0x8000 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;
    /**
     * These views are read from fixed slots of the bindings array in the private constructor; each
     * slot index must match the cast type there.
     */
    private final ImageButton examineButton;
    private final EditText fifthInput1;
    private final EditText sixthInput1;
    private final TextView text5;
    private final TextView text6;
    private final EditText fourthInput1;
    private final Button submitButton2;
    private final ProgressBar progressBar;
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;
    private final TextView secondLabel;
    private final TextView firstLabel2;
    private final TextView secondLabel2;
    private final TextView firstHint;
    private final TextView secondHint;

    /**
     * mapBindings walks the view tree under root and fills a 20-slot array, indices 0 to 19, from
     * view tags and from sViewsWithIds.
     */
    public FormBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
    }

    private FormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of observed local fields, ids 0-13. It must match the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 14
                , (ConstraintLayout) bindings[18]
                , (AutoCompleteTextView) bindings[10]
                , (AutoCompleteTextView) bindings[9]
                , (TextView) bindings[19]
        );
        // Clears the tag mapBindings used to locate each view. Fields 0 to 17 are set this way,
        // while slots 18 and 19 are found by id.
        this.mFirstField.setTag(null);
        this.mSecondField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.examineButton = (ImageButton) bindings[1];
        this.examineButton.setTag(null);
        this.fifthInput1 = (EditText) bindings[11];
        this.fifthInput1.setTag(null);
        this.sixthInput1 = (EditText) bindings[12];
        this.sixthInput1.setTag(null);
        this.text5 = (TextView) bindings[13];
        this.text5.setTag(null);
        this.text6 = (TextView) bindings[14];
        this.text6.setTag(null);
        this.fourthInput1 = (EditText) bindings[15];
        this.fourthInput1.setTag(null);
        this.submitButton2 = (Button) bindings[16];
        this.submitButton2.setTag(null);
        this.progressBar = (ProgressBar) bindings[17];
        this.progressBar.setTag(null);
        this.firstContainer = (LinearLayout) bindings[2];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[3];
        this.secondContainer.setTag(null);
        this.secondLabel = (TextView) bindings[4];
        this.secondLabel.setTag(null);
        this.firstLabel2 = (TextView) bindings[5];
        this.firstLabel2.setTag(null);
        this.secondLabel2 = (TextView) bindings[6];
        this.secondLabel2.setTag(null);
        this.firstHint = (TextView) bindings[7];
        this.firstHint.setTag(null);
        this.secondHint = (TextView) bindings[8];
        this.secondHint.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass, which reads every LiveData and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are replaced by 0x8000. Every mask in
        // executeBindings includes 0x8000, so the next pass recomputes every view value and also
        // attaches the text watchers.
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; the flags only return to zero when executeBindings takes
        // them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isSecondStep
        flag 1 (0x2L): viewModel.issueCategory
        flag 2 (0x4L): viewModel.isOptionA
        flag 3 (0x8L): viewModel.callCenterText
        flag 4 (0x10L): viewModel.issueType
        flag 5 (0x20L): viewModel.notes
        flag 6 (0x40L): viewModel.submitState
        flag 7 (0x80L): viewModel.otherDetails
        flag 8 (0x100L): viewModel.isNameVisible
        flag 9 (0x200L): viewModel.chatText
        flag 10 (0x400L): viewModel.isOptionB
        flag 11 (0x800L): viewModel.isSubmitEnabled
        flag 12 (0x1000L): viewModel.name
        flag 13 (0x2000L): viewModel.helpText
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
     */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 12 is the view model. Any other id returns false so the caller knows this
        // binding does not hold that variable; a value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((ReportIssueViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReportIssueViewModel ViewModel) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x4000 is part of every mask in executeBindings, so swapping the view model
            // re-reads and re-registers all fourteen LiveData values and rebinds the listeners.
            // Unlike invalidateAll, it does not reattach the text watchers.
            mDirtyFlags |= 0x4000L;
        }
        // Tells any observers of this binding that variable 12 changed, before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings (0 to
        // 13), and each case sets the matching bit from the flag mapping. An unknown id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsSecondStep((MutableLiveData<Boolean>) object
                        , fieldId);
            case 1:
                return onChangeViewModelIssueCategory((MutableLiveData<String>) object
                        , fieldId);
            case 2:
                return onChangeViewModelIsOptionA((MutableLiveData<Boolean>) object
                        , fieldId);
            case 3:
                return onChangeViewModelCallCenterText((MutableLiveData<String>) object
                        , fieldId);
            case 4:
                return onChangeViewModelIssueType((MutableLiveData<String>) object
                        , fieldId);
            case 5:
                return onChangeViewModelNotes((MutableLiveData<String>) object
                        , fieldId);
            case 6:
                return onChangeViewModelSubmitState((MutableLiveData<Integer>) object
                        , fieldId);
            case 7:
                return onChangeViewModelOtherDetails((MutableLiveData<String>) object
                        , fieldId);
            case 8:
                return onChangeViewModelIsNameVisible((LiveData<Boolean>) object
                        , fieldId);
            case 9:
                return onChangeViewModelChatText((MutableLiveData<String>) object
                        , fieldId);
            case 10:
                return onChangeViewModelIsOptionB((MutableLiveData<Boolean>) object
                        , fieldId);
            case 11:
                return onChangeViewModelIsSubmitEnabled((MutableLiveData<Boolean>) object
                        , fieldId);
            case 12:
                return onChangeViewModelName((MutableLiveData<String>) object
                        , fieldId);
            case 13:
                return onChangeViewModelHelpText((MutableLiveData<String>) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. It ORs bit 0x20 so the next pass re-reads getNotes() and
     * rewrites sixthInput1; any other fieldId returns false.
     */
    private boolean onChangeViewModelNotes(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 makes the next pass re-read getOptionB() and reset the backgrounds of text5 and
     * text6.
     */
    private boolean onChangeViewModelIsOptionB(MutableLiveData<Boolean> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass re-read getOptionA() and reset the backgrounds of firstHint and
     * secondHint.
     */
    private boolean onChangeViewModelIsOptionA(MutableLiveData<Boolean> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 makes the next pass re-read getIsOtherIssue() and reset fifthInput1's visibility.
     */
    private boolean onChangeViewModelIsNameVisible(LiveData<Boolean> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 falls inside the 0xc001 and 0xc801 masks, so it refreshes the submit text, both
     * containers and the submit button's enabled state.
     */
    private boolean onChangeViewModelIsSecondStep(MutableLiveData<Boolean> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 recomputes only the submit button's enabled state, through the 0xc801 mask.
     */
    private boolean onChangeViewModelIsSubmitEnabled(MutableLiveData<Boolean> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000 sits in mask 0xe000, so it refreshes secondLabel's text.
     */
    private boolean onChangeViewModelHelpText(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 sits in mask 0xd000, so it refreshes fifthInput1's text from getOtherIssueText().
     */
    private boolean onChangeViewModelName(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes fourthInput1's text.
     */
    private boolean onChangeViewModelOtherDetails(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 re-applies the submit state to both the submit button and the progress bar.
     */
    private boolean onChangeViewModelSubmitState(MutableLiveData<Integer> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes mFirstField's text.
     */
    private boolean onChangeViewModelIssueType(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes firstLabel2's text.
     */
    private boolean onChangeViewModelCallCenterText(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes mSecondField's text from getFeedback().
     */
    private boolean onChangeViewModelIssueCategory(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 refreshes secondLabel2's text.
     */
    private boolean onChangeViewModelChatText(MutableLiveData<String> object
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ReportIssueViewModel viewModel = mViewModel;
        OnClickListenerImpl2 callCenterListener;
        OnClickListenerImpl4 optionANoListener;
        OnClickListenerImpl8 optionBNoListener;
        boolean showSecondContainer;
        OnClickListenerImpl6 optionBYesListener;
        LiveData vmIsSecondStep;
        List issueTypes;
        OnClickListenerImpl1 submitListener;
        OnClickListenerImpl3 chatListener;
        boolean vmIsSubmitEnabledGet;
        String vmOtherDetailsGet;
        boolean vmIsNameVisibleGet;
        OnClickListenerImpl7 cancelListener;
        Drawable optionANoBackground;
        List issueCategories;
        Drawable optionAYesBackground;
        String vmCallCenterTextGet;
        Drawable optionBNoBackground;
        String vmChatTextGet;
        Drawable optionBYesBackground;
        // value used for the submit button when isSubmitEnabled is set
        boolean enabledValue;
        String vmHelpTextGet;
        String submitButtonText;
        OnClickListenerImpl5 optionAYesListener;
        String vmNotesGet;
        OnClickListenerImpl9 helpListener;
        String vmIssueTypeGet;
        Boolean vmIsSecondStepValue;
        String vmIssueCategoryGet;
        String vmNameGet;
        boolean vmIsSecondStepGet;
        int vmSubmitStateGet;

        // 0xffff covers the sixteen base flags. If none is set, the else branch nulls every local
        // and no later check passes, so no view is touched.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // 0xc001 is flag 0 plus the view-model (0x4000) and full-rebind (0x8000) bits; every
            // block below uses the same pattern with its own low bit.
            long isSecondStepDirty = dirtyFlags & 0xc001L;
            if (isSecondStepDirty != 0L) {
                if (viewModel != null) {
                    // read viewModel.isSecondStep
                    vmIsSecondStep = viewModel.getIsSubmitting();
                } else {
                    vmIsSecondStep = null;
                }
                // Replaces whatever was observed under id 0 with this LiveData. Passing null stops
                // observing, so a missing view model leaves nothing registered.
                updateLiveDataRegistration(0, vmIsSecondStep);
                if (vmIsSecondStep != null) {
                    vmIsSecondStepValue = (Boolean) vmIsSecondStep.getValue();
                } else {
                    vmIsSecondStepValue = null;
                }
                // safeUnbox turns a null Boolean into false. A LiveData with no value yet
                // therefore behaves as false: Next text, firstContainer hidden and secondContainer
                // shown.
                vmIsSecondStepGet = ViewDataBinding.safeUnbox(vmIsSecondStepValue);
                if (isSecondStepDirty != 0L) {
                    if (vmIsSecondStepGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                Resources resources;
                int textId;
                // The label follows getIsSubmitting(). For example, true gives actionSubmit and
                // false gives actionNext, both loaded from the submit button's resources.
                if (vmIsSecondStepGet) {
                    resources = submitButton2.getResources();
                    textId = AppStrings.actionSubmit;
                } else {
                    resources = submitButton2.getResources();
                    textId = AppStrings.actionNext;
                }
                submitButtonText = resources.getString(textId);
                // secondContainer is always the opposite of firstContainer, so exactly one of them
                // is made visible when flag 0 is dirty.
                showSecondContainer = ViewDataBinding.safeUnbox(!vmIsSecondStepGet);
            } else {
                showSecondContainer = false;
                vmIsSecondStepGet = false;
                submitButtonText = null;
                vmIsSecondStep = null;
                vmIsSecondStepValue = null;
            }
            // Listeners and item lists are built only when the view model or a full rebind is
            // dirty and a view model exists. Otherwise they stay null, and the 0xc000 block then
            // binds null listeners and null item lists.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                OnClickListenerImpl1 submitImpl = submitClickListener;
                if (submitImpl == null) {
                    submitImpl = new OnClickListenerImpl1();
                    submitClickListener = submitImpl;
                }
                // setValue returns null for a null view model, so a view is never given a listener
                // that points at nothing.
                submitListener = submitImpl.setValue(viewModel);
                OnClickListenerImpl2 callCenterImpl = callCenterClickListener;
                if (callCenterImpl == null) {
                    callCenterImpl = new OnClickListenerImpl2();
                    callCenterClickListener = callCenterImpl;
                }
                callCenterListener = callCenterImpl.setValue(viewModel);
                OnClickListenerImpl3 chatImpl = chatClickListener;
                if (chatImpl == null) {
                    chatImpl = new OnClickListenerImpl3();
                    chatClickListener = chatImpl;
                }
                chatListener = chatImpl.setValue(viewModel);
                OnClickListenerImpl4 optionANoImpl = optionANoClickListener;
                if (optionANoImpl == null) {
                    optionANoImpl = new OnClickListenerImpl4();
                    optionANoClickListener = optionANoImpl;
                }
                optionANoListener = optionANoImpl.setValue(viewModel);
                OnClickListenerImpl5 optionAYesImpl = optionAYesClickListener;
                if (optionAYesImpl == null) {
                    optionAYesImpl = new OnClickListenerImpl5();
                    optionAYesClickListener = optionAYesImpl;
                }
                optionAYesListener = optionAYesImpl.setValue(viewModel);
                OnClickListenerImpl6 optionBYesImpl = optionBYesClickListener;
                if (optionBYesImpl == null) {
                    optionBYesImpl = new OnClickListenerImpl6();
                    optionBYesClickListener = optionBYesImpl;
                }
                optionBYesListener = optionBYesImpl.setValue(viewModel);
                OnClickListenerImpl7 cancelImpl = cancelClickListener;
                if (cancelImpl == null) {
                    cancelImpl = new OnClickListenerImpl7();
                    cancelClickListener = cancelImpl;
                }
                cancelListener = cancelImpl.setValue(viewModel);
                // The issue type and category lists are plain getters, not observed LiveData.
                // Changes to them reach the dropdowns only when the view model is replaced or
                // everything is invalidated.
                issueTypes = viewModel.getIssueTypes();
                OnClickListenerImpl8 optionBNoImpl = optionBNoClickListener;
                if (optionBNoImpl == null) {
                    optionBNoImpl = new OnClickListenerImpl8();
                    optionBNoClickListener = optionBNoImpl;
                }
                optionBNoListener = optionBNoImpl.setValue(viewModel);
                OnClickListenerImpl9 helpImpl = helpClickListener;
                if (helpImpl == null) {
                    helpImpl = new OnClickListenerImpl9();
                    helpClickListener = helpImpl;
                }
                helpListener = helpImpl.setValue(viewModel);
                issueCategories = viewModel.getIssueCategories();
            } else {
                helpListener = null;
                optionBNoListener = null;
                cancelListener = null;
                submitListener = null;
                callCenterListener = null;
                chatListener = null;
                optionANoListener = null;
                optionAYesListener = null;
                optionBYesListener = null;
                issueTypes = null;
                issueCategories = null;
            }
            // Bit 0x2 is paired with getFeedback(), which is registered as id 1; that is also the
            // LiveData that cTextCallback writes.
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData vmIssueCategory;
                if (viewModel != null) {
                    // read viewModel.issueCategory
                    vmIssueCategory = viewModel.getFeedback();
                } else {
                    vmIssueCategory = null;
                }
                updateLiveDataRegistration(1, vmIssueCategory);
                if (vmIssueCategory != null) {
                    vmIssueCategoryGet = (String) vmIssueCategory.getValue();
                } else {
                    vmIssueCategoryGet = null;
                }
            } else {
                vmIssueCategoryGet = null;
            }
            long optionADirty = dirtyFlags & 0xc004L;
            if (optionADirty != 0L) {
                LiveData vmIsOptionA;
                if (viewModel != null) {
                    // read viewModel.isOptionA
                    vmIsOptionA = viewModel.getOptionA();
                } else {
                    vmIsOptionA = null;
                }
                updateLiveDataRegistration(2, vmIsOptionA);
                // A null LiveData or null value unboxes to false.
                boolean vmIsOptionAGet = ViewDataBinding.safeUnbox(vmIsOptionA != null ? (Boolean) vmIsOptionA.getValue() : null);
                if (optionADirty != 0L) {
                    dirtyFlags |= vmIsOptionAGet ? 0x8000000L : 0x4000000L;
                }
                // The two hints form a yes/no pair with exactly one selected. For example,
                // getOptionA() true gives firstHint optionSelected and secondHint
                // optionUnselected; false or null gives the reverse.
                if (vmIsOptionAGet) {
                    optionAYesBackground = ContextIcons.getDrawable(firstHint.getContext(), AppDrawables.optionSelected);
                } else {
                    optionAYesBackground = ContextIcons.getDrawable(firstHint.getContext(), AppDrawables.optionUnselected);
                }
                if ((dirtyFlags & 0xc004L) != 0L) {
                    dirtyFlags |= !vmIsOptionAGet ? 0x2000000L : 0x1000000L;
                }
                if (!vmIsOptionAGet) {
                    optionANoBackground = ContextIcons.getDrawable(secondHint.getContext(), AppDrawables.optionSelected);
                } else {
                    optionANoBackground = ContextIcons.getDrawable(secondHint.getContext(), AppDrawables.optionUnselected);
                }
            } else {
                optionANoBackground = null;
                optionAYesBackground = null;
            }
            // Call-center text is read from getCallCenterText() and observed as id 3; a null view
            // model yields null text.
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData vmCallCenterText;
                if (viewModel != null) {
                    // read viewModel.callCenterText
                    vmCallCenterText = viewModel.getCallCenterText();
                } else {
                    vmCallCenterText = null;
                }
                updateLiveDataRegistration(3, vmCallCenterText);
                if (vmCallCenterText != null) {
                    vmCallCenterTextGet = (String) vmCallCenterText.getValue();
                } else {
                    vmCallCenterTextGet = null;
                }
            } else {
                vmCallCenterTextGet = null;
            }
            // Issue type is observed as id 4, the same LiveData that bTextCallback writes when the
            // user edits mFirstField.
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData vmIssueType;
                if (viewModel != null) {
                    // read viewModel.issueType
                    vmIssueType = viewModel.getIssueType();
                } else {
                    vmIssueType = null;
                }
                updateLiveDataRegistration(4, vmIssueType);
                if (vmIssueType != null) {
                    vmIssueTypeGet = (String) vmIssueType.getValue();
                } else {
                    vmIssueTypeGet = null;
                }
            } else {
                vmIssueTypeGet = null;
            }
            // Notes are observed as id 5 and shown in sixthInput1.
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData vmNotes;
                if (viewModel != null) {
                    // read viewModel.notes
                    vmNotes = viewModel.getNotes();
                } else {
                    vmNotes = null;
                }
                updateLiveDataRegistration(5, vmNotes);
                if (vmNotes != null) {
                    vmNotesGet = (String) vmNotes.getValue();
                } else {
                    vmNotesGet = null;
                }
            } else {
                vmNotesGet = null;
            }
            // The submit state is an Integer LiveData, observed as id 6.
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData vmSubmitState;
                if (viewModel != null) {
                    // read viewModel.submitState
                    vmSubmitState = viewModel.getReportIssueLoading();
                } else {
                    vmSubmitState = null;
                }
                updateLiveDataRegistration(6, vmSubmitState);
                // A missing view model, LiveData or value unboxes to 0, and that 0 is what the
                // submit button and progress bar adapters receive.
                vmSubmitStateGet = ViewDataBinding.safeUnbox(vmSubmitState != null ? (Integer) vmSubmitState.getValue() : null);
            } else {
                vmSubmitStateGet = 0;
            }
            // Other details are observed as id 7 and shown in fourthInput1.
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData vmOtherDetails;
                if (viewModel != null) {
                    // read viewModel.otherDetails
                    vmOtherDetails = viewModel.getOtherDetails();
                } else {
                    vmOtherDetails = null;
                }
                updateLiveDataRegistration(7, vmOtherDetails);
                if (vmOtherDetails != null) {
                    vmOtherDetailsGet = (String) vmOtherDetails.getValue();
                } else {
                    vmOtherDetailsGet = null;
                }
            } else {
                vmOtherDetailsGet = null;
            }
            // Bit 0x100 is paired with getIsOtherIssue(), registered as id 8. Its unboxed value
            // (null becomes false) decides whether fifthInput1 is visible.
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData vmIsNameVisible;
                if (viewModel != null) {
                    // read viewModel.isNameVisible
                    vmIsNameVisible = viewModel.getIsOtherIssue();
                } else {
                    vmIsNameVisible = null;
                }
                updateLiveDataRegistration(8, vmIsNameVisible);
                vmIsNameVisibleGet = ViewDataBinding.safeUnbox(vmIsNameVisible != null ? (Boolean) vmIsNameVisible.getValue() : null);
            } else {
                vmIsNameVisibleGet = false;
            }
            // Chat text is observed as id 9 and shown in secondLabel2.
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData vmChatText;
                if (viewModel != null) {
                    // read viewModel.chatText
                    vmChatText = viewModel.getChatText();
                } else {
                    vmChatText = null;
                }
                updateLiveDataRegistration(9, vmChatText);
                if (vmChatText != null) {
                    vmChatTextGet = (String) vmChatText.getValue();
                } else {
                    vmChatTextGet = null;
                }
            } else {
                vmChatTextGet = null;
            }
            long optionBDirty = dirtyFlags & 0xc400L;
            // Same pattern as option A: text5 is selected when getOptionB() is true, and text6 is
            // selected when it is false or null.
            if (optionBDirty != 0L) {
                LiveData vmIsOptionB;
                if (viewModel != null) {
                    // read viewModel.isOptionB
                    vmIsOptionB = viewModel.getOptionB();
                } else {
                    vmIsOptionB = null;
                }
                updateLiveDataRegistration(10, vmIsOptionB);
                boolean vmIsOptionBGet = ViewDataBinding.safeUnbox(vmIsOptionB != null ? (Boolean) vmIsOptionB.getValue() : null);
                if (optionBDirty != 0L) {
                    dirtyFlags |= vmIsOptionBGet ? 0x800000L : 0x400000L;
                }
                if (vmIsOptionBGet) {
                    optionBYesBackground = ContextIcons.getDrawable(text5.getContext(), AppDrawables.optionSelected);
                } else {
                    optionBYesBackground = ContextIcons.getDrawable(text5.getContext(), AppDrawables.optionUnselected);
                }
                if ((dirtyFlags & 0xc400L) != 0L) {
                    dirtyFlags |= !vmIsOptionBGet ? 0x20000L : 0x10000L;
                }
                if (!vmIsOptionBGet) {
                    optionBNoBackground = ContextIcons.getDrawable(text6.getContext(), AppDrawables.optionSelected);
                } else {
                    optionBNoBackground = ContextIcons.getDrawable(text6.getContext(), AppDrawables.optionUnselected);
                }
            } else {
                optionBNoBackground = null;
                optionBYesBackground = null;
            }
            // Mask 0xc801 includes flag 0 as well as flag 11, so a change in either
            // getIsSubmitting() or getIsSubmitEnabled() recomputes the button's enabled state.
            long submitEnabledDirty = dirtyFlags & 0xc801L;
            if (submitEnabledDirty != 0L) {
                LiveData vmIsSubmitEnabled;
                if (viewModel != null) {
                    // read viewModel.isSubmitEnabled
                    vmIsSubmitEnabled = viewModel.getIsSubmitEnabled();
                } else {
                    vmIsSubmitEnabled = null;
                }
                updateLiveDataRegistration(11, vmIsSubmitEnabled);
                vmIsSubmitEnabledGet = ViewDataBinding.safeUnbox(vmIsSubmitEnabled != null ? (Boolean) vmIsSubmitEnabled.getValue() : null);
                if (submitEnabledDirty != 0L) {
                    // Bit 0x40000 is outside the sixteen base flags and lives only in this local
                    // copy. Setting it when the value is false makes the step after the main block
                    // read getIsSubmitting() for the fallback.
                    if (vmIsSubmitEnabledGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                vmIsSubmitEnabledGet = false;
            }
            // Mask 0xd000 is flag 12 plus bits 14 and 15; the value comes from
            // getOtherIssueText(), registered as id 12.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData vmName;
                if (viewModel != null) {
                    // read viewModel.otherIssueText
                    vmName = viewModel.getOtherIssueText();
                } else {
                    vmName = null;
                }
                updateLiveDataRegistration(12, vmName);
                if (vmName != null) {
                    vmNameGet = (String) vmName.getValue();
                } else {
                    vmNameGet = null;
                }
            } else {
                vmNameGet = null;
            }
            // Mask 0xe000 is flag 13 plus bits 14 and 15. enabledValue is set to true on every
            // branch here and in the outer else.
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData vmHelpText;
                if (viewModel != null) {
                    // read viewModel.helpText
                    vmHelpText = viewModel.getHelpText();
                } else {
                    vmHelpText = null;
                }
                updateLiveDataRegistration(13, vmHelpText);
                if (vmHelpText != null) {
                    vmHelpTextGet = (String) vmHelpText.getValue();
                    enabledValue = true;
                } else {
                    vmHelpTextGet = null;
                    enabledValue = true;
                }
            } else {
                vmHelpTextGet = null;
                enabledValue = true;
            }
        } else {
            // Nothing was dirty, so every local is a placeholder and none of the view updates
            // below runs.
            enabledValue = true;
            optionAYesListener = null;
            cancelListener = null;
            vmIssueTypeGet = null;
            vmIssueCategoryGet = null;
            vmNameGet = null;
            issueCategories = null;
            issueTypes = null;
            optionBYesListener = null;
            chatListener = null;
            callCenterListener = null;
            submitListener = null;
            optionANoListener = null;
            helpListener = null;
            optionBNoListener = null;
            vmIsSecondStep = null;
            vmChatTextGet = null;
            vmCallCenterTextGet = null;
            vmHelpTextGet = null;
            vmSubmitStateGet = 0;
            showSecondContainer = false;
            submitButtonText = null;
            vmOtherDetailsGet = null;
            vmIsSecondStepValue = null;
            vmIsSecondStepGet = false;
            vmNotesGet = null;
            vmIsNameVisibleGet = false;
            vmIsSubmitEnabledGet = false;
            optionANoBackground = null;
            optionAYesBackground = null;
            optionBNoBackground = null;
            optionBYesBackground = null;
        }
        // submit button enabled: isSubmitEnabled ? true : isSecondStep
        boolean submitEnabled;
        // Runs only when getIsSubmitEnabled() was read as false. It reads getIsSubmitting() again,
        // re-registering id 0, so the fallback uses a fresh value even when flag 0 itself was not
        // dirty.
        if ((dirtyFlags & 0x40000L) != 0L) {
            LiveData isSecondStepData = viewModel != null ? viewModel.getIsSubmitting() : vmIsSecondStep;
            submitEnabled = false;
            updateLiveDataRegistration(0, isSecondStepData);
            // When there is no view model and no LiveData, this falls back to the Boolean read
            // earlier in the pass, which may be null and unboxes to false.
            vmIsSecondStepGet = ViewDataBinding.safeUnbox(isSecondStepData != null ? (Boolean) isSecondStepData.getValue() : vmIsSecondStepValue);
            if ((dirtyFlags & 0xc001L) != 0L) {
                dirtyFlags = vmIsSecondStepGet ? dirtyFlags | 0x200000L : dirtyFlags | 0x100000L;
            }
        } else {
            submitEnabled = false;
        }
        long submitEnabledFlags = dirtyFlags & 0xc801L;
        if (submitEnabledFlags != 0L) {
            // For example, isSubmitEnabled false and getIsSubmitting() true gives enabled true;
            // isSubmitEnabled true gives enabledValue, which is true; both false gives false.
            submitEnabled = !vmIsSubmitEnabledGet ? vmIsSecondStepGet : enabledValue;
        }
        // batch finished
        if ((dirtyFlags & 0xc010L) != 0L) {
            // Writes the observed issue type into the first dropdown. This is the forward half of
            // the round trip with bTextCallback.
            TextViewBindingAdapter.setText(mFirstField, vmIssueTypeGet);
        }
        // Re-wires every view that needs the view model or a click handler whenever the view model
        // changes or everything is invalidated. Without a view model, each setOnClick gets null
        // and each setItems gets a null list.
        if ((dirtyFlags & 0xc000L) != 0L) {
            ViewBindingAdapters.bindViewModel(mFirstField, viewModel);
            ViewBindingAdapters.setItems(mFirstField, issueTypes);
            ViewBindingAdapters.bindViewModel(mSecondField, viewModel);
            ViewBindingAdapters.setItems(mSecondField, issueCategories);
            ViewBindingAdapters.setOnClick(examineButton, cancelListener);
            ViewBindingAdapters.bindViewModel(fifthInput1, viewModel);
            ViewBindingAdapters.bindViewModel(sixthInput1, viewModel);
            ViewBindingAdapters.setOnClick(text5, optionBYesListener);
            ViewBindingAdapters.setOnClick(text6, optionBNoListener);
            ViewBindingAdapters.bindViewModel(fourthInput1, viewModel);
            ViewBindingAdapters.setOnClick(submitButton2, submitListener);
            ViewBindingAdapters.bindViewModel(secondLabel, viewModel);
            ViewBindingAdapters.setOnClick(secondLabel, helpListener);
            ViewBindingAdapters.bindViewModel(firstLabel2, viewModel);
            ViewBindingAdapters.setOnClick(firstLabel2, callCenterListener);
            ViewBindingAdapters.bindViewModel(secondLabel2, viewModel);
            ViewBindingAdapters.setOnClick(secondLabel2, chatListener);
            ViewBindingAdapters.setOnClick(firstHint, optionAYesListener);
            ViewBindingAdapters.setOnClick(secondHint, optionANoListener);
        }
        // Watchers are attached only on a pass with bit 0x8000, which only invalidateAll sets. A
        // new view model alone reuses the existing callbacks, and those read mViewModel when they
        // fire.
        if ((dirtyFlags & 0x8000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(mFirstField, null, null, null, bTextCallback);
            TextViewBindingAdapter.setTextWatcher(mSecondField, null, null, null, cTextCallback);
            TextViewBindingAdapter.setTextWatcher(fifthInput1, null, null, null, inputTwoCallback);
            TextViewBindingAdapter.setTextWatcher(sixthInput1, null, null, null, inputThreeCallback);
            TextViewBindingAdapter.setTextWatcher(fourthInput1, null, null, null, inputFourCallback);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // Shows the getFeedback() value in the second dropdown.
            TextViewBindingAdapter.setText(mSecondField, vmIssueCategoryGet);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            // Shows getOtherIssueText() in fifthInput1.
            TextViewBindingAdapter.setText(fifthInput1, vmNameGet);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            // fifthInput1's visibility follows getIsOtherIssue(); a null value hides it through
            // the false unbox.
            ViewBindingAdapters.setVisible(fifthInput1, vmIsNameVisibleGet);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(sixthInput1, vmNotesGet);
        }
        // Option B backgrounds are applied as a pair so text5 and text6 never both show the same
        // state after a pass.
        if ((dirtyFlags & 0xc400L) != 0L) {
            ViewBindingAdapters.setBackground(text5, optionBYesBackground);
            ViewBindingAdapters.setBackground(text6, optionBNoBackground);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(fourthInput1, vmOtherDetailsGet);
        }
        if (submitEnabledFlags != 0L) {
            // Uses the result computed from the same 0xc801 mask, so the button's enabled state
            // changes only on passes where that result was recalculated.
            submitButton2.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(submitButton2, submitButtonText);
            // firstContainer shows when getIsSubmitting() is true and secondContainer when it is
            // false, matching the Submit and Next labels set just above.
            ViewBindingAdapters.setVisible(firstContainer, vmIsSecondStepGet);
            ViewBindingAdapters.setVisible(secondContainer, showSecondContainer);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // The same integer drives both views. When the view model or LiveData is missing, they
            // receive 0.
            ViewBindingAdapters.setSubmitState(submitButton2, vmSubmitStateGet);
            ViewBindingAdapters.setProgressState(progressBar, vmSubmitStateGet);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            // secondLabel shows the help text and, from the 0xc000 block, opens help on click.
            TextViewBindingAdapter.setText(secondLabel, vmHelpTextGet);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(firstLabel2, vmCallCenterTextGet);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(secondLabel2, vmChatTextGet);
        }
        // Option A backgrounds are applied together, mirroring the option B pair above.
        if ((dirtyFlags & 0xc004L) != 0L) {
            ViewBindingAdapters.setBackground(firstHint, optionAYesBackground);
            ViewBindingAdapters.setBackground(secondHint, optionANoBackground);
        }
    }

    /**
     * Click handler for submitButton2 that forwards to onSubmitClick. setValue returns null for a
     * null view model, so the caller attaches no listener in that case. onClick calls the stored
     * view model directly without a null check.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl1 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }

    /**
     * Click handler for firstLabel2 that forwards to onCallCenterClick on the stored view model;
     * same setValue contract as the submit listener.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl2 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallCenterClick(arg0);
        }
    }

    /**
     * Click handler for secondLabel2 that forwards to onChatClick on the stored view model.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl3 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChatClick(arg0);
        }
    }

    /**
     * Click handler for secondHint, the "no" half of option A, that forwards to onOptionANoClick.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl4 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionANoClick(arg0);
        }
    }

    /**
     * Click handler for firstHint, the "yes" half of option A, that forwards to onOptionAYesClick.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl5 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionAYesClick(arg0);
        }
    }

    /**
     * Click handler for text5, the "yes" half of option B, that forwards to onOptionBYesClick.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl6 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionBYesClick(arg0);
        }
    }

    /**
     * Click handler for examineButton that forwards to onCancelClick on the stored view model.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl7 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }

    /**
     * Click handler for text6, the "no" half of option B, that forwards to onOptionBNoClick.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl8 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOptionBNoClick(arg0);
        }
    }

    /**
     * Click handler for secondLabel that forwards to onHelpClick; as with the others, one instance
     * is reused per binding and retargeted by setValue.
     */
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private ReportIssueViewModel value;

        public OnClickListenerImpl9 setValue(ReportIssueViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0);
        }
    }

}
