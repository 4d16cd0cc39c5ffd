/*
 * Binds a LoginTacViewModel to a code-entry screen. Twelve LiveData values, three click listeners
 * and one HTML text are pushed into an input field, buttons, labels, an icon and two progress
 * bars. A change to one of those LiveData values arrives through onFieldChange, which sets that
 * slot's bit in mDirtyFlags. setViewModel and invalidateAll set the two high bits instead. A
 * scheduled executeBindings snapshots and clears the bits under the lock, re-reads and
 * re-registers only the slots whose bit or a high bit is set, and then writes only the matching
 * views. Until a view model is set, each pass writes defaults: false, 0, null and no listeners.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import login.LoginTacViewModel;

/**
 * Extends MessageInputBinding, which holds viewModel, sendButton and messageInput. This class adds
 * the remaining views, the dirty-bit bookkeeping and the three reusable click listeners.
 */
public class ActionItemBinding extends MessageInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image and linearLayout resource ids to slots 11 and 12 of the 13-slot array that
     * mapBindings fills, so those two views are found by their id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.image, 11);
        sViewsWithIds.put(ResourceIds.linearLayout, 12);
    }
    // listeners
    private SecondaryClickListener secondaryListener;
    /**
     * Each listener is created the first time executeBindings needs it and then kept. Later passes
     * only call bind, which swaps the view model it forwards clicks to.
     */
    private PrimaryClickListener primaryListener;
    private TertiaryClickListener tertiaryListener;
    // bits 0x1..0x800: observed fields 0..11, 0x1000: view model, 0x2000: invalidate all
    private long mDirtyFlags = -1L;
    // views
    private final GuidelineBinding includedBinding;
    /**
     * Slot 0 is the root ConstraintLayout. Slots 3 to 9 hold the views that executeBindings
     * writes.
     */
    private final ConstraintLayout constraintRoot;
    private final ImageView imageView;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ProgressBar loadingProgress;
    private final TextView messageText;
    private final Button actionButton;
    private final ProgressBar secondaryProgress;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's bound views into a 13-slot array indexed by slot
        // number, and the private constructor then picks the views out of it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the count of observed fields, which matches local slots 0 to 11 used by
        // onFieldChange and updateLiveDataRegistration. It also passes the four views the base
        // class keeps, from slots 1, 2, 11 and 12.
        super(bindingComponent, root, 12
                , (ImageButton) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[12]
        );
        // Clearing each view's tag removes the binding marker mapBindings used to find it, leaving
        // the tag free for other use once the view is captured.
        this.sendButton.setTag(null);
        this.messageInput.setTag(null);
        // Slot 10 is the root of an included layout. When the layout lacks it, the field is left
        // null instead of failing.
        this.includedBinding = (bindings[10] != null) ? GuidelineBinding.bind((View) bindings[10]) : null;
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[6];
        this.loadingProgress.setTag(null);
        this.messageText = (TextView) bindings[7];
        this.messageText.setTag(null);
        this.actionButton = (Button) bindings[8];
        this.actionButton.setTag(null);
        this.secondaryProgress = (ProgressBar) bindings[9];
        this.secondaryProgress.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before any view model
        // is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x2000 is inside every mask used by
                // executeBindings, so any slot bits this overwrites are re-read and rewritten
                // anyway.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first pass clears the flags, and it is true
            // again after any change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings. Each slot
        // routes to a handler that sets bit 1 << slot; for example, slot 4 (timerText) sets 0x10.
        // Any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeResendEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTacValid((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatusColor((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeTacText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeTimerText((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeResendLabel((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeTimerDone((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeActionEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeStatusText((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeStatusIcon((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeSubmitting((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeResendTextColor((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResendEnabled(MutableLiveData<Boolean> ViewModelResendEnabled, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports. Returning true makes
        // the base class schedule a rebind. Each handler below follows this pattern with its own
        // bit, and any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTacValid(MutableLiveData<Boolean> ViewModelTacValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusColor(MutableLiveData<Integer> ViewModelStatusColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTacText(MutableLiveData<String> ViewModelTacText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTimerText(MutableLiveData<Integer> ViewModelTimerText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResendLabel(MutableLiveData<String> ViewModelResendLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTimerDone(MutableLiveData<Boolean> ViewModelTimerDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActionEnabled(MutableLiveData<Boolean> ViewModelActionEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusText(MutableLiveData<String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusIcon(MutableLiveData<Integer> ViewModelStatusIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubmitting(MutableLiveData<Integer> ViewModelSubmitting, int fieldId) {
        // submitting is an Integer LiveData, not a Boolean. Its value later drives two
        // visibilities rather than an enabled state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResendTextColor(MutableLiveData<Integer> ViewModelResendTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 12 is the only variable id this binding accepts, and it is the id setViewModel reports
        // through notifyPropertyChanged. Any other id returns false, so the caller can tell the
        // variable was not set.
        if (12 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for id 12.
            setViewModel((LoginTacViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the view model and schedules a rebind.
     */
    @Override
    public void setViewModel(LoginTacViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is inside every read and write mask of executeBindings. A new view model
            // therefore re-reads and re-registers all twelve LiveData slots and rebinds all three
            // listeners in the next pass.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 12 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives during
            // this pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Working from a local copy keeps one view model for the whole pass, even if setViewModel
        // runs meanwhile.
        LoginTacViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when the view model, its LiveData or the
        // LiveData's value is null. safeUnbox turns a null Boolean into false and a null Integer
        // into 0.
        boolean viewModelResendEnabledValue = false;
        int viewModelStatusColorValue = 0;
        SecondaryClickListener viewModelOnBackClicked = null;
        Spanned viewModelHtmlText = null;
        TertiaryClickListener viewModelOnRequestTacClicked = null;
        boolean viewModelTimerDoneValue = false;
        Integer viewModelStatusIconValue = null;
        String viewModelResendLabelValue = null;
        String viewModelTacTextValue = null;
        PrimaryClickListener viewModelOnSubmitClicked = null;
        boolean viewModelTacValidValue = false;
        String viewModelStatusTextValue = null;
        int viewModelResendTextColorValue = 0;
        boolean viewModelActionEnabledValue = false;
        int viewModelTimerTextValue = 0;
        int viewModelSubmittingValue = 0;

        // 0x3fff covers all fourteen bits: the twelve slot bits, the view-model bit and the
        // invalidate-all bit.
        if ((dirtyFlags & 0x3fffL) != 0) {

                // Each read block pairs one slot bit with 0x3000 and uses the same mask as its
                // write block below, so a value still at its default is never written. Example: a
                // change to resendLabel sets only 0x20, so only the 0x3020 blocks run and only
                // subtitleText's text is set.
                if ((dirtyFlags & 0x3001L) != 0) {
                    LiveData<Boolean> viewModelResendEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.resendEnabled
                            viewModelResendEnabled = viewModel.getResendEnabled();
                        }
                    // Registering under slot 0 replaces whatever LiveData the slot held before. A
                    // new view model's value is observed and the old one's is dropped, and a null
                    // LiveData just empties the slot.
                    updateLiveDataRegistration(0, viewModelResendEnabled);
                        // read viewModel.resendEnabled.getValue()
                        viewModelResendEnabledValue = ViewDataBinding.safeUnbox(viewModelResendEnabled != null ? viewModelResendEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    LiveData<Boolean> viewModelTacValid = null;
                        if (viewModel != null) {
                            // read viewModel.tacValid
                            viewModelTacValid = viewModel.getTacValid();
                            // read viewModel::onSubmitClicked
                            primaryListener = (primaryListener == null) ? new PrimaryClickListener() : primaryListener;
                            // The submit listener is bound here, not in the 0x3000 block, because
                            // the tacValid write block needs it too. Whenever 0x3000 is set this
                            // block also runs, so the 0x3000 write block can rely on it. With a
                            // null view model it stays null.
                            viewModelOnSubmitClicked = primaryListener.bind(viewModel);
                        }
                    updateLiveDataRegistration(1, viewModelTacValid);
                        // read viewModel.tacValid.getValue()
                        viewModelTacValidValue = ViewDataBinding.safeUnbox(viewModelTacValid != null ? viewModelTacValid.getValue() : null);
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    LiveData<Integer> viewModelStatusColor = null;
                        if (viewModel != null) {
                            // read viewModel.statusColor
                            viewModelStatusColor = viewModel.getStatusColor();
                        }
                    updateLiveDataRegistration(2, viewModelStatusColor);
                        // read viewModel.statusColor.getValue()
                        viewModelStatusColorValue = ViewDataBinding.safeUnbox(viewModelStatusColor != null ? viewModelStatusColor.getValue() : null);
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    LiveData<String> viewModelTacText = null;
                        if (viewModel != null) {
                            // read viewModel.tacText
                            viewModelTacText = viewModel.getTacText();
                        }
                    updateLiveDataRegistration(3, viewModelTacText);
                    // String values are passed on without unboxing, so a missing value reaches
                    // setText as null.
                    if (viewModelTacText != null) {
                        // read viewModel.tacText.getValue()
                        viewModelTacTextValue = viewModelTacText.getValue();
                    }
                }
                // The back and request-code listeners and the HTML text are not LiveData and have
                // no slot. They are re-read only when the view model changes or everything is
                // invalidated, so later changes to them are not picked up until then.
                if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                            // read viewModel::onBackClicked
                            secondaryListener = (secondaryListener == null) ? new SecondaryClickListener() : secondaryListener;
                            viewModelOnBackClicked = secondaryListener.bind(viewModel);
                            // read viewModel.htmlText
                            viewModelHtmlText = viewModel.getHtmlText();
                            // read viewModel::onRequestTacClicked
                            tertiaryListener = (tertiaryListener == null) ? new TertiaryClickListener() : tertiaryListener;
                            viewModelOnRequestTacClicked = tertiaryListener.bind(viewModel);
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    LiveData<Integer> viewModelTimerText = null;
                        if (viewModel != null) {
                            // read viewModel.timerText
                            viewModelTimerText = viewModel.getTimerText();
                        }
                    // timerText is an Integer LiveData. A missing value becomes 0 here, and that 0
                    // is what both visibility adapters receive.
                    updateLiveDataRegistration(4, viewModelTimerText);
                        // read viewModel.timerText.getValue()
                        viewModelTimerTextValue = ViewDataBinding.safeUnbox(viewModelTimerText != null ? viewModelTimerText.getValue() : null);
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    LiveData<String> viewModelResendLabel = null;
                        if (viewModel != null) {
                            // read viewModel.resendLabel
                            viewModelResendLabel = viewModel.getResendLabel();
                        }
                    updateLiveDataRegistration(5, viewModelResendLabel);
                    if (viewModelResendLabel != null) {
                        // read viewModel.resendLabel.getValue()
                        viewModelResendLabelValue = viewModelResendLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    LiveData<Boolean> viewModelTimerDone = null;
                        if (viewModel != null) {
                            // read viewModel.timerDone
                            viewModelTimerDone = viewModel.getTimerDone();
                        }
                    updateLiveDataRegistration(6, viewModelTimerDone);
                        // read viewModel.timerDone.getValue()
                        viewModelTimerDoneValue = ViewDataBinding.safeUnbox(viewModelTimerDone != null ? viewModelTimerDone.getValue() : null);
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    LiveData<Boolean> viewModelActionEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.actionEnabled
                            viewModelActionEnabled = viewModel.getActionEnabled();
                        }
                    updateLiveDataRegistration(7, viewModelActionEnabled);
                        // read viewModel.actionEnabled.getValue()
                        viewModelActionEnabledValue = ViewDataBinding.safeUnbox(viewModelActionEnabled != null ? viewModelActionEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    LiveData<String> viewModelStatusText = null;
                        if (viewModel != null) {
                            // read viewModel.statusText
                            viewModelStatusText = viewModel.getStatusText();
                        }
                    updateLiveDataRegistration(8, viewModelStatusText);
                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextValue = viewModelStatusText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    LiveData<Integer> viewModelStatusIcon = null;
                        if (viewModel != null) {
                            // read viewModel.statusIcon
                            viewModelStatusIcon = viewModel.getStatusIcon();
                        }
                    updateLiveDataRegistration(9, viewModelStatusIcon);
                    // statusIcon stays a boxed Integer, so a null value reaches
                    // setDrawableResource as null rather than 0.
                    if (viewModelStatusIcon != null) {
                        // read viewModel.statusIcon.getValue()
                        viewModelStatusIconValue = viewModelStatusIcon.getValue();
                    }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    LiveData<Integer> viewModelSubmitting = null;
                        if (viewModel != null) {
                            // read viewModel.submitting
                            viewModelSubmitting = viewModel.getSubmitting();
                        }
                    updateLiveDataRegistration(10, viewModelSubmitting);
                        // read viewModel.submitting.getValue()
                        viewModelSubmittingValue = ViewDataBinding.safeUnbox(viewModelSubmitting != null ? viewModelSubmitting.getValue() : null);
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    LiveData<Integer> viewModelResendTextColor = null;
                        if (viewModel != null) {
                            // read viewModel.resendTextColor
                            viewModelResendTextColor = viewModel.getResendTextColor();
                        }
                    updateLiveDataRegistration(11, viewModelResendTextColor);
                        // read viewModel.resendTextColor.getValue()
                        viewModelResendTextColorValue = ViewDataBinding.safeUnbox(viewModelResendTextColor != null ? viewModelResendTextColor.getValue() : null);
                }
        }
        // This block only runs together with the 0x3002 read block, so viewModelOnSubmitClicked is
        // already bound when the action button receives it. When the view model is null,
        // sendButton's click listener is cleared.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.sendButton.setOnClickListener(viewModelOnBackClicked);
            // The watcher call receives the view model itself, once per view-model change or full
            // invalidation, not on each LiveData update.
            ViewBindingAdapters.addTacWatcher(this.messageInput, viewModel);
            ViewBindingAdapters.setSafeClick(this.subtitleText, viewModelOnRequestTacClicked);
            ViewBindingAdapters.setLinkText(this.messageText, viewModelHtmlText);
            ViewBindingAdapters.setSafeClick(this.actionButton, viewModelOnSubmitClicked);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // The input's text follows tacText. The library's setText adapter skips the write when
            // the new text equals the current one.
            TextViewBindingAdapter.setText(this.messageInput, viewModelTacTextValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // tacValid drives both the input's submit-on-done adapter, which also receives the
            // submit listener, and the action button's enabled state, so the two follow the same
            // flag.
            ViewBindingAdapters.setSubmitOnDone(this.messageInput, viewModelTacValidValue, viewModelOnSubmitClicked);
            this.actionButton.setEnabled(viewModelTacValidValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            ViewBindingAdapters.setDrawableResource(this.imageView, viewModelStatusIconValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The image's visibility follows actionEnabled, while its drawable follows statusIcon;
            // each is rewritten only when its own bit or a high bit is dirty.
            ViewBindingAdapters.setImageVisibility(this.imageView, viewModelActionEnabledValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.titleText.setTextColor(viewModelStatusColorValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // subtitleText is written by five slot-specific blocks here and below, plus its click
            // listener in the 0x3000 block. Each write runs only when its own bit or a high bit is
            // dirty.
            this.subtitleText.setEnabled(viewModelResendEnabledValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelResendLabelValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.subtitleText.setTextColor(viewModelResendTextColorValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The subtitle and the loading progress bar receive the same timerText value, so both
            // visibilities change in the same pass. Example: a value of 30 reaches both adapters;
            // a null LiveData gives both 0.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.subtitleText, viewModelTimerTextValue);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingProgress, viewModelTimerTextValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            ViewBindingAdapters.setStrikeThrough(this.subtitleText, viewModelTimerDoneValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // submitting drives the action button and the secondary progress bar the same way
            // timerText drives the subtitle and the loading progress bar.
            ViewBindingAdapters.setVisibilityGoneIfPositive(this.actionButton, viewModelSubmittingValue);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.secondaryProgress, viewModelSubmittingValue);
        }
    }
// Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private LoginTacViewModel value;
        /**
         * bind stores the view model and returns this listener. It returns null when the view
         * model is null, so the views are handed null instead of a listener.
         */
        public PrimaryClickListener bind(LoginTacViewModel param){
                this.value = param;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onSubmitClicked(arg0);
        }
    }
    /**
     * Kept and rebound like PrimaryClickListener; executeBindings attaches it to sendButton, and
     * it forwards clicks to onBackClicked.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private LoginTacViewModel value;
        public SecondaryClickListener bind(LoginTacViewModel param){
                this.value = param;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onBackClicked(arg0);
        }
    }
    /**
     * Kept and rebound like PrimaryClickListener; executeBindings attaches it to subtitleText
     * through setSafeClick, and it forwards clicks to onRequestTacClicked.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private LoginTacViewModel value;
        public TertiaryClickListener bind(LoginTacViewModel param){
                this.value = param;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onRequestTacClicked(arg0);
        }
    }
}
