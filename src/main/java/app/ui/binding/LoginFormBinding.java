/*
 * Keeps a login form layout in step with a FormViewModel: a two-way text input, description and
 * helper texts, two check boxes, a login button's enabled state and visibility, a loading
 * indicator and five click targets. LiveData callbacks, setViewModel and invalidateAll only OR
 * bits into dirtyFlags and request a rebind. executeBindings then consumes a snapshot of those
 * bits, re-reads only the matching LiveData values, re-registers observers and updates the views.
 * The login button's enabled state is conditional, chosen through two extra bits (0x100, 0x200)
 * that exist only in the pass's local copy. textWatcher writes user edits back into inputText.
 */
package app.ui.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingAdapters;
import app.resources2.ResourceIds;
import app.ui.form.FormViewModel;

/**
 * The superclass SearchBarBinding2 holds searchInput, hintText, clearButton and the viewModel
 * field, plus the TextViews from slots 9, 11 and 10. This class owns the remaining views.
 */
public class LoginFormBinding extends SearchBarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places three layout ids at binding slots 9, 10 and 11, which the constructor passes to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.loginFormTitle, 9);
        sViewsWithIds.put(ResourceIds.loginFormFooter, 10);
        sViewsWithIds.put(ResourceIds.loginFormCaption, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Shown checked when termsAccepted is false or missing, since it receives the negated value.
     */
    @NonNull
    private final CheckBox rememberCheckBox;
    @NonNull
    private final TextView helperView;
    /**
     * Shows termsAccepted directly, with a missing value shown as unchecked.
     */
    @NonNull
    private final CheckBox termsCheckBox;
    /**
     * Both its enabled state (mask 0xc9) and its visibility (mask 0xe0) are bound.
     */
    @NonNull
    private final Button loginButton;
    @NonNull
    private final ProgressBar loadingIndicator;
    // listeners
    private app.ui.binding.LoginFormBinding.FirstClickListener firstListener;
    /**
     * Each listener is created on the first pass with a non-null view model, then reused and
     * re-pointed at the current model.
     */
    private app.ui.binding.LoginFormBinding.SecondClickListener secondListener;
    private app.ui.binding.LoginFormBinding.ThirdClickListener thirdListener;
    private app.ui.binding.LoginFormBinding.FourthClickListener fourthListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        // Called after the input's text changes. It reads the text as a String and stores it into
        // viewModel.getInputText(), writing nothing if the model or that LiveData is null. The
        // stored value returns as bit 0x2, and the next pass sets it on searchInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputText().getValue()
            //         is viewModel.getInputText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            FormViewModel viewModel = LoginFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInputText()
            androidx.lifecycle.MutableLiveData viewModelGetInputText = null;
            // viewModel.getInputText() != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGetInputText = viewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelGetInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {

                    viewModelGetInputText.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Holds bits 0 to 7 from the mapping below. Starts as -1 until the constructor's invalidateAll
     * sets 0x80, and is guarded by synchronized(this) afterwards. Bits 0x100 and 0x200 never reach
     * this field.
     */
    private long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 12-slot array, indices 0 to 11, with slots 9 to 11 taken from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observer slots, 0 to 5, used by onFieldChange and
        // updateLiveDataRegistration. The six views listed go into the superclass's fields.
        super(bindingComponent, root, 6
                , (EditText) bindings[6]
                , (TextView) bindings[3]
                , (ImageButton) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        this.searchInput.setTag(null);
        this.hintText.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rememberCheckBox = (CheckBox) bindings[2];
        this.rememberCheckBox.setTag(null);
        this.helperView = (TextView) bindings[4];
        this.helperView.setTag(null);
        this.termsCheckBox = (CheckBox) bindings[5];
        this.termsCheckBox.setTag(null);
        this.loginButton = (Button) bindings[7];
        this.loginButton.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[8];
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Tags the root with this binding, then schedules a full first pass.
        invalidateAll();
    }

    /**
     * flag mapping
     *   flag 0 (0x1L): submitEnabled
     *   flag 1 (0x2L): inputText
     *   flag 2 (0x4L): descriptionText
     *   flag 3 (0x8L): termsAccepted
     *   flag 4 (0x10L): helperText
     *   flag 5 (0x20L): loadingVisibility
     *   flag 6 (0x40L): viewModel
     *   flag 7 (0x80L): null
     *   flag 8 (0x100L): submitEnabled ? true : !termsAccepted == false
     *   flag 9 (0x200L): submitEnabled ? true : !termsAccepted == true
     */
    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has consumed every bit set by the constructor, an
        // onChange method or setViewModel.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 0x80 alone. Every value mask in executeBindings contains 0x80, so this
            // re-reads everything and also installs textWatcher.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 4 (helperText) sets 0x10. Slot 3 is registered
        // from two places in executeBindings but always with the same getter's result.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitEnabled((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeInputText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDescriptionText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeTermsAccepted((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeHelperText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeLoadingVisibility((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(MutableLiveData ViewModelSubmitEnabled, int fieldId) {
        // Only the whole-object id 0 marks the bit. Bit 0x1 is part of mask 0xc9, so a change
        // reruns the login button's enabled-state decision.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 updates only searchInput's text.
     */
    private boolean onChangeInputText(MutableLiveData ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionText(MutableLiveData ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0xc8 (both check boxes) and in 0xc9 (login enabled), so one change
     * updates all three views.
     */
    private boolean onChangeTermsAccepted(MutableLiveData ViewModelTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelperText(MutableLiveData ViewModelHelperText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0xe0, which drives both loginButton and loadingIndicator.
     */
    private boolean onChangeLoadingVisibility(MutableLiveData ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12, the id setViewModel also reports, is accepted. Other ids return
        // false and change nothing.
        switch(variableId) {
            case 12 :
                setViewModel((FormViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40, which is in every value mask, so the next pass rebinds every LiveData and
     * listener against the new model, which may be null. textWatcher is not reinstalled, because
     * it reads the field when it fires.
     */
    public void setViewModel(@Nullable FormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These null, false and 0 defaults are what reach the views for any value that is not read
        // in this pass, or is missing.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledViewModelGetSubmitEnabledGet = false;
        int viewModelLoadingVisibilityViewModelGetLoadingVisibilityGetjavaLangIntegerJavaLangObjectNullViewModelGetLoadingVisibilityGetjavaLangInteger0 = 0;
        java.lang.String viewModelHelperTextViewModelGetHelperTextGet = null;
        android.text.Spannable viewModelDescriptionTextViewModelGetDescriptionTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoadingVisibility = null;
        java.lang.String viewModelInputTextViewModelGetInputTextGet = null;
        androidx.lifecycle.MutableLiveData<android.text.Spannable> viewModelDescriptionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTermsAccepted = null;
        java.lang.Boolean viewModelTermsAcceptedGetValue = null;
        boolean safeUnboxViewModelTermsAcceptedGetValue = false;
        boolean notSafeUnboxViewModelTermsAcceptedGetValue = false;
        boolean safeUnboxNotSafeUnboxViewModelTermsAcceptedGetValue = false;
        boolean viewModelSubmitEnabledOrNotTermsAccepted = false;
        app.ui.binding.LoginFormBinding.FirstClickListener viewModelInputTextJavaLangStringViewModelFirstListenerSetViewModelViewModel = null;
        app.ui.binding.LoginFormBinding.SecondClickListener viewModelDescriptionTextViewModelSecondListenerSetViewModelViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHelperText = null;
        app.ui.binding.LoginFormBinding.ThirdClickListener viewModelDescriptionTextViewModelLoadingVisibilityViewModelThirdListenerSetViewModelViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
        app.ui.binding.LoginFormBinding.FourthClickListener viewModelHelperTextViewModelFourthListenerSetViewModelViewModel = null;

        FormViewModel viewModel = this.viewModel;
        // 0xff covers bits 0 to 7. Bit 0x100 can only become set inside this block, so an empty
        // snapshot updates no view.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc9 is submitEnabled (0x1), termsAccepted (0x8), viewModel and full invalidate.
            // After unboxing (null becomes false), true sets local bit 0x200 and false sets 0x100.
            // For example, a snapshot of just 0x8 still lands here, re-reads submitEnabled, and
            // sets 0x100 if it is false.
            if ((dirtyFlags & 0xc9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubmitEnabled()
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelSubmitEnabled);


                    // read ViewDataBinding.safeUnbox(viewModel.getSubmitEnabled().getValue())
                    viewModelSubmitEnabledViewModelGetSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
                if ((dirtyFlags & 0xc9L) != 0) {
                    if (viewModelSubmitEnabledViewModelGetSubmitEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Runs only on a model change or full invalidate. A null model leaves all four locals
            // null, which later clears the five click listeners.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        if (firstListener == null) {
                            firstListener = new app.ui.binding.LoginFormBinding.FirstClickListener();
                        }
                        viewModelInputTextJavaLangStringViewModelFirstListenerSetViewModelViewModel = firstListener.setViewModel(viewModel);

                        if (secondListener == null) {
                            secondListener = new app.ui.binding.LoginFormBinding.SecondClickListener();
                        }
                        viewModelDescriptionTextViewModelSecondListenerSetViewModelViewModel = secondListener.setViewModel(viewModel);

                        if (thirdListener == null) {
                            thirdListener = new app.ui.binding.LoginFormBinding.ThirdClickListener();
                        }
                        viewModelDescriptionTextViewModelLoadingVisibilityViewModelThirdListenerSetViewModelViewModel = thirdListener.setViewModel(viewModel);

                        if (fourthListener == null) {
                            fourthListener = new app.ui.binding.LoginFormBinding.FourthClickListener();
                        }
                        viewModelHelperTextViewModelFourthListenerSetViewModelViewModel = fourthListener.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputText()
                        viewModelInputText = viewModel.getInputText();
                    }
                    updateLiveDataRegistration(1, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.getInputText().getValue()
                        viewModelInputTextViewModelGetInputTextGet = viewModelInputText.getValue();
                    }
            }
            // The description is held as a Spannable, so any spans it carries reach hintText.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDescriptionText()
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(2, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read viewModel.getDescriptionText().getValue()
                        viewModelDescriptionTextViewModelGetDescriptionTextGet = viewModelDescriptionText.getValue();
                    }
            }
            // Reads termsAccepted once and derives both the plain value and its negation. A null
            // LiveData or value unboxes to false, which leaves termsCheckBox unchecked and
            // rememberCheckBox checked.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTermsAccepted()
                        viewModelTermsAccepted = viewModel.getTermsAccepted();
                    }
                    updateLiveDataRegistration(3, viewModelTermsAccepted);


                    if (viewModelTermsAccepted != null) {
                        // read viewModel.getTermsAccepted().getValue()
                        viewModelTermsAcceptedGetValue = viewModelTermsAccepted.getValue();
                    }
                    safeUnboxViewModelTermsAcceptedGetValue = ViewDataBinding.safeUnbox(viewModelTermsAcceptedGetValue);
                    notSafeUnboxViewModelTermsAcceptedGetValue = !safeUnboxViewModelTermsAcceptedGetValue;
                    safeUnboxNotSafeUnboxViewModelTermsAcceptedGetValue = ViewDataBinding.safeUnbox(notSafeUnboxViewModelTermsAcceptedGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHelperText()
                        viewModelHelperText = viewModel.getHelperText();
                    }
                    updateLiveDataRegistration(4, viewModelHelperText);


                    if (viewModelHelperText != null) {
                        // read viewModel.getHelperText().getValue()
                        viewModelHelperTextViewModelGetHelperTextGet = viewModelHelperText.getValue();
                    }
            }
            // A missing loadingVisibility reaches both adapters as 0.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLoadingVisibility()
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelLoadingVisibility);


                    // read ViewDataBinding.safeUnbox(viewModel.getLoadingVisibility().getValue())
                    viewModelLoadingVisibilityViewModelGetLoadingVisibilityGetjavaLangIntegerJavaLangObjectNullViewModelGetLoadingVisibilityGetjavaLangInteger0 = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
        }
        // when submitEnabled is false the enabled state falls back to !termsAccepted
        if ((dirtyFlags & 0x100L) != 0) {

                // Re-reads termsAccepted because the 0xc8 block may not have run. With a snapshot
                // of 0x1 alone and submitEnabled false, only 0xc9 matched. Without this read, the
                // negated value would keep its default false and the button would be disabled
                // whatever termsAccepted holds.
                if (viewModel != null) {
                    // read viewModel.getTermsAccepted()
                    viewModelTermsAccepted = viewModel.getTermsAccepted();
                }
                updateLiveDataRegistration(3, viewModelTermsAccepted);


                if (viewModelTermsAccepted != null) {
                    // read viewModel.getTermsAccepted().getValue()
                    viewModelTermsAcceptedGetValue = viewModelTermsAccepted.getValue();
                }
                safeUnboxViewModelTermsAcceptedGetValue = ViewDataBinding.safeUnbox(viewModelTermsAcceptedGetValue);
                notSafeUnboxViewModelTermsAcceptedGetValue = !safeUnboxViewModelTermsAcceptedGetValue;
        }

        if ((dirtyFlags & 0xc9L) != 0) {

                // Worked cases: submitEnabled false and termsAccepted false give !false = true, so
                // the button is enabled. submitEnabled false and termsAccepted true give false.
                // submitEnabled true gives true without consulting termsAccepted.
                viewModelSubmitEnabledOrNotTermsAccepted = ((viewModelSubmitEnabledViewModelGetSubmitEnabledGet) ? (true) : (notSafeUnboxViewModelTermsAcceptedGetValue));
        }
        // Runs only when inputText or the model changed, so typing that returns through
        // textWatcher sets the text it came from.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelInputTextViewModelGetInputTextGet);
        }
        // searchInput and termsCheckBox both get FirstClickListener and reach onSubmitClicked.
        // clearButton reaches onClearClicked, rememberCheckBox onRememberChecked and loginButton
        // onLoginClicked.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.searchInput.setOnClickListener(viewModelInputTextJavaLangStringViewModelFirstListenerSetViewModelViewModel);
            this.clearButton.setOnClickListener(viewModelDescriptionTextViewModelSecondListenerSetViewModelViewModel);
            this.rememberCheckBox.setOnClickListener(viewModelDescriptionTextViewModelLoadingVisibilityViewModelThirdListenerSetViewModelViewModel);
            this.termsCheckBox.setOnClickListener(viewModelInputTextJavaLangStringViewModelFirstListenerSetViewModelViewModel);
            this.loginButton.setOnClickListener(viewModelHelperTextViewModelFourthListenerSetViewModelViewModel);
        }
        // Only the last argument is given, so only the after-change callback is wired. It is
        // attached once per full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelDescriptionTextViewModelGetDescriptionTextGet);
        }
        // Both check boxes are written in the same pass from one reading of termsAccepted, so they
        // stay opposite each other.
        if ((dirtyFlags & 0xc8L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, safeUnboxNotSafeUnboxViewModelTermsAcceptedGetValue);
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, safeUnboxViewModelTermsAcceptedGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.helperView, viewModelHelperTextViewModelGetHelperTextGet);
        }
        // Uses the result computed just above. Its mask matches that computation's, so the local
        // is always fresh when used.
        if ((dirtyFlags & 0xc9L) != 0) {

            this.loginButton.setEnabled(viewModelSubmitEnabledOrNotTermsAccepted);
        }
        // Both adapters receive the same unboxed number, so the login button and the loading
        // indicator are updated in the same pass from one value.
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingAdapters.setVisibilityGoneIfPositive(this.loginButton, viewModelLoadingVisibilityViewModelGetLoadingVisibilityGetjavaLangIntegerJavaLangObjectNullViewModelGetLoadingVisibilityGetjavaLangInteger0);
            ViewBindingAdapters.setVisibilityVisibleIfPositive(this.loadingIndicator, viewModelLoadingVisibilityViewModelGetLoadingVisibilityGetjavaLangIntegerJavaLangObjectNullViewModelGetLoadingVisibilityGetjavaLangInteger0);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The form model clicks are forwarded to. It is set only with a non-null model from
         * executeBindings.
         */
        private FormViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, letting the caller clear a view's
         * listener by passing the result on.
         */
        public FirstClickListener setViewModel(FormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from both searchInput and termsCheckBox, since executeBindings attaches this
            // one object to both views.
            this.value.onSubmitClicked(arg0); 
        }
    }
    /**
     * Same shape as FirstClickListener; attached to clearButton and forwards to onClearClicked.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private FormViewModel value;
        public SecondClickListener setViewModel(FormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClicked(arg0); 
        }
    }
    /**
     * Same shape; attached to rememberCheckBox and forwards to onRememberChecked.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private FormViewModel value;
        public ThirdClickListener setViewModel(FormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRememberChecked(arg0); 
        }
    }
    /**
     * Same shape; attached to loginButton and forwards to onLoginClicked.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private FormViewModel value;
        public FourthClickListener setViewModel(FormViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClicked(arg0); 
        }
    }
}
